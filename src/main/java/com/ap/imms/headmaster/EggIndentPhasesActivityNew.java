/*
 * Lists the egg indent phases for the logged-in user, grouped under month headings, and opens the
 * indent entry screen for any phase the server has enabled. onCreate calls initViews, which builds
 * the progress dialog and finds the RecyclerView before calling hitPhasesService. That method
 * checks the session and connectivity, posts an EggIndentPhaseRequest through Retrofit and, on a
 * 200 response with non-empty lists, attaches DataAdapter1. The adapter reads phaseList, a field
 * the callback replaces before the adapter is set. Each error path shows a CustomAlert whose only
 * visible button closes this activity.
 */
package com.ap.imms.headmaster;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.EggIndentPhaseRequest;
import com.ap.imms.beans.EggPhasesResponse;
import com.ap.imms.beans.MonthYear;
import com.ap.imms.beans.Phase;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;

import base.BaseActivity;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EggIndentPhasesActivityNew extends BaseActivity {

	/**
	 * Shown while the phase request is in flight and dismissed in both Retrofit callbacks; it
	 * cannot be cancelled by back or by touching outside.
	 */
	ProgressDialog Asyncdialog;
	RecyclerView recyclerView;
	/**
	 * Kept in server order, which matters because the adapter decides month headings by comparing
	 * each phase only with the one just before it.
	 */
	List<Phase> phaseList = new ArrayList<Phase>();
	List<MonthYear> monthYearList = new ArrayList<MonthYear>();
	private AlertDialog alert;
	private boolean serviceFlag = false;
	/**
	 * Set only when the response carries a non-null value; otherwise it keeps its previous value,
	 * which is null before the first response.
	 */
	String voucherFlag;
	String submittedPahseFlag;
	private DateFormatSymbols dfs = new DateFormatSymbols();
	/**
	 * Full month names in the default locale, indexed from 0, so a month string of "1" maps to
	 * index 0.
	 */
	private String[] months = dfs.getMonths();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_egg_indent_phases_new);
		initViews();
	}

	/**
	 * Informational alert: the confirm button only dismisses it, the cancel button is hidden, and
	 * the activity stays open.
	 */
	private void AlertUser(String msg) {
		final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
		final Dialog dialog = new CustomAlert().showAlertDialog(EggIndentPhasesActivityNew.this, tf, msg);
		final ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
		final ImageView no = (ImageView) dialog.findViewById(R.id.no);
		yes.setOnClickListener(v -> dialog.dismiss());
		no.setVisibility(View.GONE);
	}

	private void hitPhasesService() {
		// A null session id sends the user to login instead of calling the server; the dialog's
		// only button starts LoginActivity and finishes this screen.
		if (Common.getSessionId() == null) {
			androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(
					this).create();
			alertDialog.setTitle(getResources().getString(R.string.app_name));
			// The message asks the user to log in to submit when the launching intent carries a
			// non-empty PendingIndentValue extra, and reports a session timeout otherwise.
			if (getIntent().getStringExtra("PendingIndentValue") != null && !getIntent().getStringExtra("PendingIndentValue").equalsIgnoreCase(""))
				alertDialog.setMessage(getResources().getString(R.string.login_to_submit));
			else
				alertDialog.setMessage(getResources().getString(R.string.session_timeout));
			alertDialog.setCancelable(false);
			// -2 is DialogInterface.BUTTON_NEGATIVE; because the dialog is not cancelable, this
			// button is the only way out.
			alertDialog.setButton(-2, getResources().getString(R.string.ok), (dialogInterface, which) -> goToLogin());
			alertDialog.show();
		} else {
			if (Common.isConnectedToInternet(EggIndentPhasesActivityNew.this)) {
				Asyncdialog.show();
				EggIndentPhaseRequest request = new EggIndentPhaseRequest(Common.getUserName(), "EGG INDENT PHASE LIST",
						Common.getVersion(), Common.getSessionId());
				final Call<EggPhasesResponse> eggPhasesCall = new RestAdapter(EggIndentPhasesActivityNew.this)
						.createService(ApiCall.class).getPhases(request);

				eggPhasesCall.enqueue(new Callback<EggPhasesResponse>() {
					@Override
					public void onResponse(@NonNull Call<EggPhasesResponse> call, @NonNull Response<EggPhasesResponse> response) {
						// The check on isFinishing skips the dismiss when the response arrives
						// after the activity has started closing.
						if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
							Asyncdialog.dismiss();
						}
						if (response.isSuccessful()) {
							// A body with no status is handled like a failed HTTP call: a generic
							// message, then the screen closes.
							if (response.body() != null && response.body().getStatus() != null) {
								if (response.body() != null && response.body().getResponse_Code() != null
										&& response.body().getResponse_Code().equalsIgnoreCase("200")) {
									// The adapter is attached only when both the phase list and
									// the month-year list are non-empty; otherwise the screen
									// stays blank with no message.
									if (response.body().getPhaseList() != null && response.body().getPhaseList().size() > 0) {
										phaseList = response.body().getPhaseList();
										if (response.body().getMonthYearList() != null && response.body().getMonthYearList().size() > 0) {
											monthYearList = response.body().getMonthYearList();
											DataAdapter1 adapter = new DataAdapter1();
											LinearLayoutManager layoutManager = new LinearLayoutManager(
													EggIndentPhasesActivityNew.this);
											recyclerView.setLayoutManager(layoutManager);
											recyclerView.setAdapter(adapter);
										}
									}
									// The flags are captured for any 200 response, even one that
									// carried no phases.
									if (response.body().getVocher_Flag() != null)
										voucherFlag = response.body().getVocher_Flag();
									if (response.body().getPhaseSubmittedFlag() != null)
										submittedPahseFlag = response.body().getPhaseSubmittedFlag();

								} else {
									// Non-200 codes show the server's own status text, and the no
									// button, which closes this screen, is the only action.
									final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
									final Dialog dialog = new CustomAlert().showAlertDialog(EggIndentPhasesActivityNew.this, tf, response.body().getStatus());
									final ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
									final ImageView no = (ImageView) dialog.findViewById(R.id.no);
									yes.setVisibility(View.GONE);
									no.setOnClickListener(v -> dismissAndFinish(dialog));

								}
							} else {
								final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
								final Dialog dialog = new CustomAlert().showAlertDialog(EggIndentPhasesActivityNew.this, tf, "Unable to fetch data, try after some time.");
								final ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
								final ImageView no = (ImageView) dialog.findViewById(R.id.no);
								yes.setVisibility(View.GONE);
								no.setOnClickListener(v -> dismissAndFinish(dialog));
							}
						} else {
							final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
							final Dialog dialog = new CustomAlert().showAlertDialog(EggIndentPhasesActivityNew.this, tf, "Unable to fetch data, try after some time.");
							final ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
							final ImageView no = (ImageView) dialog.findViewById(R.id.no);
							yes.setVisibility(View.GONE);
							no.setOnClickListener(v -> dismissAndFinish(dialog));
						}
					}

					@Override
					public void onFailure(@NonNull Call<EggPhasesResponse> call, @NonNull Throwable t) {
						if (!isFinishing() && Asyncdialog != null && Asyncdialog.isShowing()) {
							Asyncdialog.dismiss();
						}
						// A network failure only shows a toast with the exception message; the
						// activity stays open with an empty list and offers no retry.
						Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
					}

				});

			} else {
				// When offline, no request is sent, and dismissing the alert closes the screen.
				final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
				final Dialog dialog = new CustomAlert().showAlertDialog(EggIndentPhasesActivityNew.this, tf, getResources().getString(R.string.switch_on_internet));
				final ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
				final ImageView no = (ImageView) dialog.findViewById(R.id.no);
				yes.setVisibility(View.GONE);
				no.setOnClickListener(v -> dismissAndFinish(dialog));
			}
		}
	}

	/**
	 * Asyncdialog and recyclerView must exist before hitPhasesService runs, because the request
	 * shows the dialog and the response fills the view.
	 */
	private void initViews() {
		ImageView detailsButton = (ImageView) findViewById(R.id.detailsButton);
		View logoutButton = findViewById(R.id.logoutButton);
		logoutButton.setOnClickListener(v -> logout());

		detailsButton.setOnClickListener(v -> openDashboard());

		Asyncdialog = new ProgressDialog(EggIndentPhasesActivityNew.this);
		Asyncdialog.setMessage("Please wait...");
		Asyncdialog.setCancelable(false);
		Asyncdialog.setCanceledOnTouchOutside(false);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

		alert = new AlertDialog.Builder(this).create();
		hitPhasesService();
	}

	/**
	 * Binds one row per phase from phaseList, each with a button for the phase and a month heading
	 * shown only at the start of a month.
	 */
	public class DataAdapter1 extends RecyclerView.Adapter<DataAdapter1.ViewHolder> {

		public class ViewHolder extends RecyclerView.ViewHolder {
			TextView monthYear;
			Button phase;

			public ViewHolder(View v) {
				super(v);
				monthYear = (TextView) v.findViewById(R.id.monthYear);
				phase = (Button) v.findViewById(R.id.phase);

			}
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.phases, parent, false);
			ViewHolder viewHolder = new ViewHolder(view);
			return viewHolder;
		}

		@Override
		public void onBindViewHolder(final ViewHolder holder, final int position) {
			String dateUpdate = "";
			// The first row always gets a heading. Each later row gets one only if its month
			// string differs from the previous row's. For months "3", "3", "4", headings appear at
			// rows 0 and 2, as "March" or "April" followed by the year.
			if (position == 0) {
				// getMonth must be a numeric string from 1 to 12; non-numeric text makes parseInt
				// throw NumberFormatException.
				int mon = Integer.parseInt(phaseList.get(position).getMonth());
				dateUpdate = months[mon - 1];
				holder.monthYear.setVisibility(View.VISIBLE);
				holder.monthYear.setText(dateUpdate + " " + phaseList.get(position).getYear());
			} else if (phaseList.get(position).getMonth().equalsIgnoreCase(phaseList.get(position - 1).getMonth())) {
				holder.monthYear.setVisibility(View.GONE);
			} else {
				int mon = Integer.parseInt(phaseList.get(position).getMonth());
				dateUpdate = months[mon - 1];
				holder.monthYear.setVisibility(View.VISIBLE);
				holder.monthYear.setText(dateUpdate + " " + phaseList.get(position).getYear());
			}

			holder.phase.setText(phaseList.get(position).getPhaseName());
			holder.phase.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Only a flag of "Y", in any case, opens the phase; a null or any other flag
					// shows the notice instead.
					if (phaseList.get(position).getFlag() != null
							&& phaseList.get(position).getFlag().equalsIgnoreCase("Y")) {
						// number of phases in the same month as the selected one
						int phaseCount = 0;
						// Counts every phase in the list with the same month string, not only
						// adjacent ones. For months "3", "3", "4", tapping either March phase
						// gives a phaseCount of 2.
						for (int i = 0; i < phaseList.size(); i++) {
							if (phaseList.get(position).getMonth().equalsIgnoreCase(phaseList.get(i).getMonth())) {
								phaseCount++;
							}
						}
						// The extra keys, including the spelling PhaseNmae, are what the receiving
						// activity gets; renaming any key changes what it receives. Quantity is
						// always sent as "0".
						Intent intent = new Intent(EggIndentPhasesActivityNew.this, EggIndentNewActivity.class);
						intent.putExtra("PhaseId", phaseList.get(position).getPhaseId());
						intent.putExtra("PhaseNmae", phaseList.get(position).getPhaseName());
						intent.putExtra("Quantity", "0");
						intent.putExtra("Month", phaseList.get(position).getMonth());
						intent.putExtra("Year", phaseList.get(position).getYear());
						intent.putExtra("PhaseCount", phaseCount);
						intent.putExtra("ExpiryDateFlag", phaseList.get(position).getExpiryDateFlag());
						startActivity(intent);
					} else {
						AlertUser("Every Phase will be enabled 5 days before the given dates");
					}
				}
			});

		}

		@Override
		public int getItemCount() {
			// Returns 0 when phaseList is null or empty, so binding is never attempted on an empty
			// list.
			int val = 0;
			if (phaseList != null && phaseList.size() > 0) {
				val = phaseList.size();
			}
			return val;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Returning the position gives every row its own view type, so a holder is never recycled
		 * into a different position.
		 */
		@Override
		public int getItemViewType(int position) {
			return position;
		}

	}

	private void goToLogin() {
		Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Used by the error alerts so that dismissing also closes this screen.
	 */
	private void dismissAndFinish(Dialog dialog) {
		dialog.dismiss();
		finish();
	}

	private void logout() {
		Common.logoutService(this);
	}

	private void openDashboard() {
		Intent intent = new Intent(getApplicationContext(), DashBoard.class);
		// FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing DashBoard in the task, this
		// one included; otherwise a new DashBoard is started on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including the first one after onCreate. The three results are
		// matched case-insensitively, and any other result lets the screen continue.
		String detect = MyApplication.checkDeviceIntegrity(this);
		if (detect.equalsIgnoreCase("Rooted")) {
			new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
		} else if (detect.equalsIgnoreCase("Tampered")) {
			new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
		} else if (detect.equalsIgnoreCase("DeveloperOptions")) {
			new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
		}
	}
}
