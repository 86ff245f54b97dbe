/*
 * Shows one school's ayah or watchman attendance for confirmation. The user picks a worker from a
 * spinner, reviews and marks each day present or absent, enters a salary and submits it. A flag
 * read from Common picks one of two parallel flows, ayah or watchman. Each flow has a names call,
 * a details call and a submission call, all sent through Retrofit and answered on callbacks. The
 * names call runs from onCreate and fills the spinner, and picking a name starts the details call.
 * That call loads the salary, the day count and the attendance list that the inner DataAdapter
 * renders. The adapter's radio listeners rewrite statuses in the shared list and keep the shared
 * count field in step, and validate and the submit call read that same state.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.ViewHelper;

import support.ExceptionHelper;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.AyahAttendance;
import com.ap.imms.beans.AyahDetails;
import com.ap.imms.beans.AyahDetailsRequest;
import com.ap.imms.beans.AyahDetailsResponse;
import com.ap.imms.beans.AyahDetailsSubmissionRequest;
import com.ap.imms.beans.AyahDetailsSubmissionResponse;
import com.ap.imms.beans.AyahNameDetailsResponse;
import com.ap.imms.beans.AyahNamesRequest;
import com.ap.imms.beans.WatchManAttendance;
import com.ap.imms.beans.WatchManDetails;
import com.ap.imms.beans.WatchManDetailsSubRequest;
import com.ap.imms.beans.WatchMenDetailsRequest;
import com.ap.imms.beans.WatchMenDetailsResponse;
import com.ap.imms.beans.WatchMenNamesRequest;
import com.ap.imms.beans.WatchNameResponse;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;

import logging.RequestLogger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One set of fields serves both flows: ayahId and ayahName also hold the watchman's id and name
 * when the watchman flag is set, and the names, attendance and submit methods all read and write
 * these shared fields.
 */
public class AyahConfirmationActivity extends BaseActivity {
	private LinearLayout SpinnerLayout;
	private TextView reasonText;
	/**
	 * Progress dialog shown while any request is in flight; every onResponse and onFailure here
	 * dismisses it first, and it cannot be cancelled by back or outside touches, so the user
	 * cannot start a second request meanwhile.
	 */
	ProgressDialog AsyncDialog;
	private ImageView logoutBtn, homeImage;
	Spinner nameSpinner;
	/**
	 * Spinner entries: "Select" at index 0, then names in the order the names response listed
	 * them, so spinner position p maps to index p - 1 of the matching names list.
	 */
	ArrayList<String> spinnerList = new ArrayList<>();
	RecyclerView recyclerView;
	DataAdapter adapter;
	/**
	 * Replaced as a whole by each successful names response; the spinner listener reads the
	 * selected worker's id, name and submitted flag from it.
	 */
	List<AyahDetails> ayahNamesData = new ArrayList<>();
	List<WatchManDetails> watchNamesData = new ArrayList<>();
	/**
	 * Replaced by each ayah details response; the adapter edits its elements' statuses in place,
	 * validate checks them, and the submission request sends this same list.
	 */
	List<AyahAttendance> ayahAttendanceData = new ArrayList<>();
	private List<AyahAttendance> updatedAyahAttendanceData = new ArrayList<>();
	/**
	 * Watchman counterpart of the ayah attendance list, filled by the watchman details response
	 * and sent by the watchman submission.
	 */
	List<WatchManAttendance> watchManAttendanceData = new ArrayList<>();
	private List<WatchManAttendance> updatedWatchManAttendanceData = new ArrayList<>();
	LinearLayout statusHeaders;
	Button submit;
	/**
	 * Copied from the selected name entry; "N" leaves submit visible and salary editable, "Y"
	 * hides submit, disables salary and radio buttons and shows the confirmation text.
	 */
	String isSubmitted = "N";
	/**
	 * Made visible only when the loaded worker is already submitted; hidden again when "Select" is
	 * chosen.
	 */
	TextView attendanceConfirmationStatus;
	EditText salaryET;
	private TextView salaryTv, daysTv;
	TextView daysCountTv;
	private LinearLayout salaryLayout, daysLayout;
	/**
	 * Filled from the details response, then overwritten with the form's current text just before
	 * a submission request is built, so the request carries what the user sees.
	 */
	String salary = "", attendedDays = "";
	private String ayahId, ayahName, salaryResponse = "", attendedDay = "";
	/**
	 * Number of rows marked "P" in the active attendance list; validate uses it to decide whether
	 * a non-zero salary is allowed.
	 */
	private int count = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ayah_confirmation);
		// Views, including the logout and home buttons, are assigned here, so this call must come
		// before the click listeners below are attached.
		initialisingViews();
		logoutBtn.setOnClickListener(v -> logoutUser(v));
		homeImage.setOnClickListener(v -> openDashBoard(v));
		// Any flag value other than "Y" (case ignored) runs the ayah flow; "Y" runs the watchman
		// flow.
		if (!Common.getIsWatchMen().equalsIgnoreCase("Y")) {
			hitAyahNamesService();
		} else {
			hitWatchMenNames();
		}
	}

	/**
	 * Binds every view, sets header texts for the active flow, prepares the progress dialog and
	 * wires the spinner and submit listeners; all later methods rely on the fields it assigns.
	 */
	private void initialisingViews() {
		TextView hmHeader = findViewById(R.id.hmHeader);
		TextView schoolIdHeader = findViewById(R.id.schoolIDHMHeader);
		TextView sNameHeader = findViewById(R.id.sNameHMHeader);
		TextView districtHeader = findViewById(R.id.districtHMHeader);
		if (!Common.getIsWatchMen().equalsIgnoreCase("Y")) {
			hmHeader.setText(R.string.ayahModuleName);
		} else {
			hmHeader.setText(R.string.watchmen_attendance_confirm);
		}
		// Header values come from row 0 of the school details table, using columns 0, 1 and 5;
		// with no rows the headers keep their layout text.
		if (Common.getSchoolDetailsHM().size() > 0) {
			schoolIdHeader.setText(Common.getSchoolDetailsHM().get(0).get(0));
			sNameHeader.setText(Common.getSchoolDetailsHM().get(0).get(1));
			districtHeader.setText(Common.getSchoolDetailsHM().get(0).get(5));
		}
		logoutBtn = findViewById(R.id.logoutButton);
		homeImage = findViewById(R.id.detailsButton);
		SpinnerLayout = findViewById(R.id.reasonSpinnerLayout);
		nameSpinner = findViewById(R.id.reasonSpinner);
		submit = findViewById(R.id.submit);
		recyclerView = findViewById(R.id.recyclerView);
		statusHeaders = findViewById(R.id.statusHeaders);
		attendanceConfirmationStatus = findViewById(R.id.ayahAttendanceConfirmationText);
		salaryET = findViewById(R.id.salaryEt);
		salaryTv = findViewById(R.id.salaryTv);
		daysTv = findViewById(R.id.daysAttendedTv);
		daysCountTv = findViewById(R.id.daysCountTv);
		salaryLayout = findViewById(R.id.salaryLinear);
		daysLayout = findViewById(R.id.dayslayout);
		reasonText = findViewById(R.id.reasonText);
		if (Common.getIsWatchMen().equalsIgnoreCase("Y")) {
			reasonText.setText(R.string.watchMen_name);
		} else {
			reasonText.setText(R.string.ayahname);
		}
		AsyncDialog = new ProgressDialog(this);
		AsyncDialog.setMessage("Please wait...");
		AsyncDialog.setCancelable(false);
		AsyncDialog.setCanceledOnTouchOutside(false);
		// Setting a new adapter on the spinner selects position 0 ("Select"), which takes the
		// hiding branch below, so the detail panels stay hidden until a real name is chosen.
		nameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Both strings hold the same item text; each flow compares its own copy against
				// "Select".
				String name = parent.getItemAtPosition(position).toString();
				String watchName = parent.getItemAtPosition(position).toString();
				if (!Common.getIsWatchMen().equalsIgnoreCase("Y")) {
					if (!name.equalsIgnoreCase("Select")) {
						// position 0 is the "Select" entry, so data is offset by one
						ayahId = ayahNamesData.get(position - 1).getAyahID();
						ayahName = ayahNamesData.get(position - 1).getAyahName();
						isSubmitted = ayahNamesData.get(position - 1).getIsSubmitted();
						// The details call is asynchronous, so the visibility changes and resets
						// below run first and the response values written later in its callback
						// take their place.
						hitAyahDetailsService(ayahId);
						salaryLayout.setVisibility(View.VISIBLE);
						daysLayout.setVisibility(View.VISIBLE);
						recyclerView.setVisibility(View.VISIBLE);
						statusHeaders.setVisibility(View.VISIBLE);
						submit.setVisibility(View.VISIBLE);
						// count is cleared here, recounted from the loaded marks when the adapter
						// is created, and recounted again whenever a radio button changes.
						count = 0;
						daysCountTv.setText(String.valueOf(count));
						salaryET.setText("");
					} else {
						salaryLayout.setVisibility(View.GONE);
						daysLayout.setVisibility(View.GONE);
						recyclerView.setVisibility(View.GONE);
						attendanceConfirmationStatus.setVisibility(View.GONE);
						statusHeaders.setVisibility(View.GONE);
						submit.setVisibility(View.GONE);
					}
				} else {
					if (!watchName.equalsIgnoreCase("Select")) {
						// The watchman id and name go into the same fields the ayah flow uses, so
						// the watchman details and submit calls read them from there.
						ayahId = watchNamesData.get(position - 1).getWatchManID();
						ayahName = watchNamesData.get(position - 1).getWatchManName();
						isSubmitted = watchNamesData.get(position - 1).getIsSubmitted();
						hitWathMenDetailsService(ayahId);
						salaryLayout.setVisibility(View.VISIBLE);
						daysLayout.setVisibility(View.VISIBLE);
						recyclerView.setVisibility(View.VISIBLE);
						statusHeaders.setVisibility(View.VISIBLE);
						submit.setVisibility(View.VISIBLE);
						count = 0;
						daysCountTv.setText(String.valueOf(count));
						salaryET.setText("");
					} else {
						salaryLayout.setVisibility(View.GONE);
						daysLayout.setVisibility(View.GONE);
						recyclerView.setVisibility(View.GONE);
						attendanceConfirmationStatus.setVisibility(View.GONE);
						statusHeaders.setVisibility(View.GONE);
						submit.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// The form values are copied into the fields only after validation passes, so a rejected
		// attempt leaves the previously loaded salary and days untouched.
		submit.setOnClickListener(v -> {
			if (validate()) {
				attendedDays = daysCountTv.getText().toString();
				salary = salaryET.getText().toString();
				if (!Common.getIsWatchMen().equalsIgnoreCase("Y")) {
					hitSubmitService();
				} else {
					hitWatchManSubmitService();
				}
			}
		});
	}

	/**
	 * Checks run in this order and the first failure shows an alert and returns false: every row
	 * must carry a status, salary must be non-empty, a zero count needs the salary field to match
	 * "0", and the salary must not exceed 6000. Example: count 0 with "500" is rejected, count 0
	 * with "0" passes, and count 3 with "6001" fails on the cap.
	 */
	private boolean validate() {
		if (!Common.getIsWatchMen().equalsIgnoreCase("Y")) {
			updatedAyahAttendanceData = new ArrayList<>();
			for (int j = 0; j < ayahAttendanceData.size(); j++) {
				// An empty status marks an unmarked day; the alert names that day by the first 11
				// characters of its date text.
				if (ayahAttendanceData.get(j).getAyahStatus().equalsIgnoreCase("")) {
					AlertUser("Please capture Ayah attendance of " + ayahAttendanceData.get(j).getDate().substring(0, 11));
					return false;
				}
			}
			if (salaryET.getText().toString().equalsIgnoreCase("")) {
				AlertUser("Please enter salary to be paid");
				return false;
			}
			// With no day marked present, only a salary field that matches "0" is accepted.
			if (count == 0 && !ErrorMessageBuilder.matchesText(salaryET, "0")) {
				AlertUser("Salary to be paid cannot be more than 0");
				return false;
			}
			// The integer read from the field through ViewHelper is compared with the upper limit
			// of 6000.
			if (ViewHelper.getIntValue(salaryET) > 6000) {
				AlertUser("Salary can't be more than six thousand");
				return false;
			}
		} else {
			// Watchman branch with the same order of checks, run against the watchman attendance
			// list and its status getter.
			updatedWatchManAttendanceData = new ArrayList<>();
			for (int j = 0; j < watchManAttendanceData.size(); j++) {
				if (watchManAttendanceData.get(j).getWatchManStatus().equalsIgnoreCase("")) {
					AlertUser("Please capture watchMan attendance of " + watchManAttendanceData.get(j).getDate().substring(0, 11));
					return false;
				}
			}
			if (salaryET.getText().toString().equalsIgnoreCase("")) {
				AlertUser("Please enter salary to be paid");
				return false;
			}
			if (count == 0 && !ErrorMessageBuilder.matchesText(salaryET, "0")) {
				AlertUser("Salary to be paid cannot be more than 0");
				return false;
			}
			if (ViewHelper.getIntValue(salaryET) > 6000) {
				AlertUser("Salary can't be more than six thousand");
				return false;
			}
		}
		return true;
	}

	/**
	 * Single-button alert: the yes image is hidden and the no image only dismisses, so after a
	 * validation message the screen stays open for correction.
	 */
	private void AlertUser(String message) {
		final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
		final Dialog dialog = new CustomAlert().showAlertDialog(AyahConfirmationActivity.this, tf, message);
		ImageView ok = dialog.findViewById(R.id.no);
		ImageView ok1 = dialog.findViewById(R.id.yes);
		ok1.setVisibility(View.GONE);
		ok.setOnClickListener(v -> closeDialog(dialog, v));
	}

	private static void closeDialog(Dialog dialog, View view) {
		dialog.dismiss();
	}

	//Hits Ayah Names Service
	private void hitAyahNamesService() {
		// No session id means the session is gone; a non-cancelable alert whose negative button
		// (DialogInterface.BUTTON_NEGATIVE is -2) opens the login screen.
		if (Common.getSessionId() == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			AlertDialog alert = builder.create();
			alert.setTitle(getResources().getString(R.string.app_name));
			alert.setMessage(getResources().getString(R.string.session_timeout));
			alert.setCancelable(false);
			alert.setButton(-2, getResources().getString(R.string.ok), (dialogInterface, i) -> redirectToLoginFromAyahNames(dialogInterface, i));
			alert.show();
		} else {
			// Without connectivity no request is made and the dialog shown below finishes the
			// screen once dismissed.
			if (Common.isConnectedToInternet(AyahConfirmationActivity.this)) {
				AsyncDialog.show();
				// Each request carries an operation label, school id, session id, user name and
				// app version; the request is logged before it is sent.
				AyahNamesRequest request = new AyahNamesRequest("AYAH NAMES FETCHING OLD", Common.getSchoolId(), Common.getSessionId(), Common.getUserName(), Common.getVersion());
				new RequestLogger().log(request);
				new RestAdapter(this).createService(ApiCall.class).getAyahNamesData(request).enqueue(new Callback<AyahNameDetailsResponse>() {
					@Override
					public void onResponse(Call<AyahNameDetailsResponse> call, Response<AyahNameDetailsResponse> response) {
						AsyncDialog.dismiss();
						// Three gates in order: a non-null, successful HTTP body, then response
						// code "200", then a non-null names list; failing any one shows an alert
						// whose OK dismisses and finishes the activity.
						if (response.body() != null && response.isSuccessful()) {
							if (response.body().getResponseCode().equalsIgnoreCase("200")) {
								if (response.body().getAyahNamesData() != null) {
									ayahNamesData = response.body().getAyahNamesData();
									// Rebuilt from scratch so a repeated load cannot leave old
									// names behind; an empty names list still yields a spinner
									// holding only "Select".
									spinnerList = new ArrayList<>();
									spinnerList.add("Select");
									if (ayahNamesData != null && ayahNamesData.size() > 0) {
										for (int j = 0; j < ayahNamesData.size(); j++) {
											spinnerList.add(ayahNamesData.get(j).getAyahName());
										}
									}
									ArrayAdapter<String> adapter = new ArrayAdapter<>(AyahConfirmationActivity.this, android.R.layout.simple_list_item_1, spinnerList);
									adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									nameSpinner.setAdapter(adapter);
								} else {
									final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
									final Dialog dialog = new CustomAlert().showAlertDialog(AyahConfirmationActivity.this, tf, "No Data Found");
									ImageView ok = dialog.findViewById(R.id.no);
									ImageView ok1 = dialog.findViewById(R.id.yes);
									ok1.setVisibility(View.GONE);
									ok.setOnClickListener(v -> {
										dialog.dismiss();
										finish();
									});
								}
							} else {
								final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
								final Dialog dialog = new CustomAlert().showAlertDialog(AyahConfirmationActivity.this, tf, response.body().getStatus() + "");
								ImageView ok = dialog.findViewById(R.id.no);
								ImageView ok1 = dialog.findViewById(R.id.yes);
								ok1.setVisibility(View.GONE);
								ok.setOnClickListener(v -> {
									dialog.dismiss();
									finish();
								});
							}
						} else {
							final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
							final Dialog dialog = new CustomAlert().showAlertDialog(AyahConfirmationActivity.this, tf, "Something Went Wrong");
							ImageView ok = dialog.findViewById(R.id.no);
							ImageView ok1 = dialog.findViewById(R.id.yes);
							ok1.setVisibility(View.GONE);
							ok.setOnClickListener(v -> {
								dialog.dismiss();
								finish();
							});
						}
					}

					@Override
					public void onFailure(Call<AyahNameDetailsResponse> call, Throwable t) {
						AsyncDialog.dismiss();
						ErrorLogger.log(t, getApplicationContext(), 1);
					}
				});
			} else {
				// Here the yes image is hidden and the no image acts as OK, finishing the activity
				// after dismissing the dialog.
				final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
				final Dialog dialog = new CustomAlert().showAlertDialog(AyahConfirmationActivity.this, tf, getResources().getString(R.string.switch_on_internet));
				ImageView ok = dialog.findViewById(R.id.yes);
				ImageView ok1 = dialog.findViewById(R.id.no);
				ok.setVisibility(View.GONE);
				ok1.setOnClickListener(v -> dismissAndFinishAyahNames(dialog, v));
			}
		}
	}

	//Hits Ayah Details Service
	private void hitAyahDetailsService(String ayahId) {
		if (Common.getSessionId() == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			AlertDialog alert = builder.create();
			alert.setTitle(getResources().getString(R.string.app_name));
			alert.setMessage(getResources().getString(R.string.session_timeout));
			alert.setCancelable(false);
			alert.setButton(-2, getResources().getString(R.string.ok), (dialogInterface, i) -> redirectToLoginFromAyahDetails(dialogInterface, i));
			alert.show();
		} else {
			if (Common.isConnectedToInternet(AyahConfirmationActivity.this)) {
				AsyncDialog.show();
				AyahDetailsRequest request = new AyahDetailsRequest("AYAH DETAILS FETCHING OLD", Common.getSchoolId(), Common.getSessionId(), Common.getUserName(), Common.getVersion(), ayahId);
				new RequestLogger().log(request);
				new RestAdapter(this).createService(ApiCall.class).getAyahDetailsData(request).enqueue(new Callback<AyahDetailsResponse>() {
					@Override
					public void onResponse(Call<AyahDetailsResponse> call, Response<AyahDetailsResponse> response) {
						AsyncDialog.dismiss();
						if (response.body() != null && response.isSuccessful()) {
							// Salary is trimmed before display; a null salary leaves the field as
							// the spinner listener cleared it.
							if (response.body().getSalary() != null) {
								salary = response.body().getSalary().trim();
								salaryET.setText(salary);
							}
							// The day count is shown as the server sent it; the adapter built
							// below recounts the shared count field from the marks but does not
							// write this view, so the shown number changes only when a radio
							// button is toggled.
							if (response.body().getAttendedDays() != null) {
								attendedDays = response.body().getAttendedDays();
								daysCountTv.setText(attendedDays);
							}
							if (response.body().getAyahAttendance() != null) {
								ayahAttendanceData = response.body().getAyahAttendance();
								statusHeaders.setVisibility(View.VISIBLE);
								// Creating the adapter recounts the rows marked "P" through its constructor.
								adapter = new DataAdapter();
								ExceptionHelper.configureLayout(1, recyclerView);
								recyclerView.setAdapter(adapter);
								// A flag that is neither "N" nor "Y" leaves submit and salary as
								// the spinner listener set them.
								if (isSubmitted.equalsIgnoreCase("N")) {
									submit.setVisibility(View.VISIBLE);
									attendanceConfirmationStatus.setVisibility(View.GONE);
									salaryET.setEnabled(true);
								} else if (isSubmitted.equalsIgnoreCase("Y")) {
									salaryET.setEnabled(false);
									attendanceConfirmationStatus.setVisibility(View.VISIBLE);
									submit.setVisibility(View.GONE);
								}
							} else {
								final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
								final Dialog dialog = new CustomAlert().showAlertDialog(AyahConfirmationActivity.this, tf, "No Data Found");
								ImageView ok = dialog.findViewById(R.id.no);
								ImageView ok1 = dialog.findViewById(R.id.yes);
								ok1.setVisibility(View.GONE);
								ok.setOnClickListener(v -> {
									dialog.dismiss();
									finish();
								});
							}
						} else {
							final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
							final Dialog dialog = new CustomAlert().showAlertDialog(AyahConfirmationActivity.this, tf, "Something Went Wrong");
							ImageView ok = dialog.findViewById(R.id.no);
							ImageView ok1 = dialog.findViewById(R.id.yes);
							ok1.setVisibility(View.GONE);
							ok.setOnClickListener(v -> {
								dialog.dismiss();
								finish();
							});
						}
					}

					@Override
					public void onFailure(Call<AyahDetailsResponse> call, Throwable t) {
						AsyncDialog.dismiss();
						ErrorLogger.log(t, getApplicationContext(), 1);
					}
				});
			} else {
				final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
				final Dialog dialog = new CustomAlert().showAlertDialog(AyahConfirmationActivity.this, tf, getResources().getString(R.string.switch_on_internet));
				ImageView ok = dialog.findViewById(R.id.yes);
				ImageView ok1 = dialog.findViewById(R.id.no);
				ok.setVisibility(View.GONE);
				ok1.setOnClickListener(v -> dismissAndFinishAyahDetails(dialog, v));
			}
		}
	}

	//Hits Ayah Submission Service
	private void hitSubmitService() {
		if (Common.getSessionId() == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			AlertDialog alert = builder.create();
			alert.setTitle(getResources().getString(R.string.app_name));
			alert.setMessage(getResources().getString(R.string.session_timeout));
			alert.setCancelable(false);
			alert.setButton(-2, getResources().getString(R.string.ok), (dialogInterface, i) -> redirectToLoginFromSubmit(dialogInterface, i));
			alert.show();
		} else {
			if (Common.isConnectedToInternet(AyahConfirmationActivity.this)) {
				AsyncDialog.show();
				// The attendance list is sent with the statuses the adapter wrote into it,
				// together with the salary and day count strings copied from the form.
				AyahDetailsSubmissionRequest request = new AyahDetailsSubmissionRequest("Ayah Attendance Confirmation Submission", Common.getSchoolId(), Common.getSessionId(), Common.getUserName(), Common.getVersion(), ayahId, ayahAttendanceData, ayahName, salary, attendedDays);
				new RestAdapter(this).createService(ApiCall.class).submitAyahDetailsData(request).enqueue(new Callback<AyahDetailsSubmissionResponse>() {
					@Override
					public void onResponse(Call<AyahDetailsSubmissionResponse> call, Response<AyahDetailsSubmissionResponse> response) {
						AsyncDialog.dismiss();
						// Any non-null successful body shows the server's status text, and its OK
						// finishes the activity whatever that text says.
						if (response.body() != null && response.isSuccessful()) {
							final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
							final Dialog dialog = new CustomAlert().showAlertDialog(AyahConfirmationActivity.this, tf, response.body().getStatus());
							ImageView ok = dialog.findViewById(R.id.yes);
							ImageView ok1 = dialog.findViewById(R.id.no);
							ok1.setVisibility(View.GONE);
							ok.setOnClickListener(v -> dismissAndFinishSubmit(dialog, v));
						} else {
							final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
							final Dialog dialog = new CustomAlert().showAlertDialog(AyahConfirmationActivity.this, tf, "Something Went Wrong");
							ImageView ok = dialog.findViewById(R.id.no);
							ImageView ok1 = dialog.findViewById(R.id.yes);
							ok1.setVisibility(View.GONE);
							ok.setOnClickListener(v -> {
								dialog.dismiss();
								finish();
							});
						}
					}

					@Override
					public void onFailure(Call<AyahDetailsSubmissionResponse> call, Throwable t) {
						// Checks that the dialog exists and is showing before dismissing it,
						// unlike the other failure handlers, which dismiss it directly.
						if (AsyncDialog != null && AsyncDialog.isShowing()) {
							AsyncDialog.dismiss();
						}
						ErrorLogger.log(t, getApplicationContext(), 1);
					}
				});
			} else {
				final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
				final Dialog dialog = new CustomAlert().showAlertDialog(AyahConfirmationActivity.this, tf, getResources().getString(R.string.switch_on_internet));
				ImageView ok = dialog.findViewById(R.id.yes);
				ImageView ok1 = dialog.findViewById(R.id.no);
				ok.setVisibility(View.GONE);
				ok1.setOnClickListener(v -> dismissAndFinishSubmit(dialog, v));
			}
		}
	}

	/**
	 * Shared OK handler for the offline alert of the ayah names call: closes the dialog and ends
	 * the activity.
	 */
	private void dismissAndFinishAyahNames(Dialog dialog, View view) {
		dialog.dismiss();
		finish();
	}

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing login screen in the task;
	 * this screen is not finished explicitly here.
	 */
	private void redirectToLoginFromAyahNames(DialogInterface dialogInterface, int i) {
		Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	private void dismissAndFinishAyahDetails(Dialog dialog, View view) {
		dialog.dismiss();
		finish();
	}

	private void redirectToLoginFromAyahDetails(DialogInterface dialogInterface, int i) {
		Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Logout is handed entirely to Common.
	 */
	private void logoutUser(View view) {
		Common.logoutService(this);
	}

	/**
	 * Reopens the dashboard; with CLEAR_TOP, screens above an existing dashboard in the task are
	 * removed.
	 */
	private void openDashBoard(View view) {
		Intent intent = new Intent(getApplicationContext(), DashBoard.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Renders the outer activity's attendance list directly, choosing the ayah or watchman list by
	 * the flag on each call; it must be created after that list has been assigned, because its
	 * constructor counts from it.
	 */
	public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {
		public DataAdapter() {
			// Recounts from scratch; comparing from the "P" literal tolerates null statuses.
			// Example: statuses P, A, P and "" give a count of 2.
			count = 0;
			if (!(Common.getIsWatchMen().equalsIgnoreCase("Y"))) {
				for (AyahAttendance attendance : ayahAttendanceData) {
					if ("P".equalsIgnoreCase(attendance.getAyahStatus())) {
						count++;
					}
				}
			} else {
				for (WatchManAttendance attendance : watchManAttendanceData) {
					if ("P".equalsIgnoreCase(attendance.getWatchManStatus())) {
						count++;
					}
				}
			}
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Each row is built from the shared attendance row layout holding a date text and a
			// present/absent radio group.
			View view = ErrorMessageBuilder.inflateView(parent, R.layout.ayah_attendance_list, parent, false);
			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, final int position) {
			if (!(Common.getIsWatchMen().equalsIgnoreCase("Y"))) {
				// Only the first 11 characters of the date text are shown.
				holder.date.setText(ayahAttendanceData.get(position).getDate().substring(0, 11));
				// The old listener is removed before clearCheck and setChecked, so a recycled
				// row's listener cannot write its previous row's status or recount during binding.
				holder.radioGroup.setOnCheckedChangeListener(null);
				holder.radioGroup.clearCheck();
				// A null status or any value other than P or A leaves both radio buttons
				// unchecked.
				if (ayahAttendanceData.get(position).getAyahStatus() != null) {
					if (ayahAttendanceData.get(position).getAyahStatus().equalsIgnoreCase("P")) {
						holder.presentRadio.setChecked(true);
					} else if (ayahAttendanceData.get(position).getAyahStatus().equalsIgnoreCase("A")) {
						holder.absentRadio.setChecked(true);
					}
				}
				// The listener captures this bind's position and writes the new status into that
				// element, then recounts the whole list. Example: five rows with three P;
				// switching one P to A sets count and the day text to 2.
				holder.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
					if (checkedId == R.id.presentRadio) {
						ayahAttendanceData.get(position).setAyahStatus("P");
						// Recounting the full list rather than adding or subtracting one keeps
						// count correct when the same choice fires more than once.
						count = 0;
						for (int i = 0; i < ayahAttendanceData.size(); i++) {
							if (ayahAttendanceData.get(i).getAyahStatus().equalsIgnoreCase("P")) {
								count++;
							}
						}
						daysCountTv.setText(String.valueOf(count));

					} else if (checkedId == R.id.absentRadio) {
						ayahAttendanceData.get(position).setAyahStatus("A");
						count = 0;
						for (int i = 0; i < ayahAttendanceData.size(); i++) {
							if (ayahAttendanceData.get(i).getAyahStatus().equalsIgnoreCase("P")) {
								count++;
							}
						}
						daysCountTv.setText(String.valueOf(count));
					}
				});
				// A submitted worker's rows are disabled so the loaded marks cannot be changed;
				// unsubmitted rows are not explicitly re-enabled here.
				if (isSubmitted.equalsIgnoreCase("Y")) {
					holder.radioGroup.setEnabled(false);
					holder.presentRadio.setEnabled(false);
					holder.absentRadio.setEnabled(false);
				}
			} else {
				// Watchman branch, the same binding steps applied to the watchman attendance list
				// and its status fields.
				holder.date.setText(watchManAttendanceData.get(position).getDate().substring(0, 11));
				holder.radioGroup.setOnCheckedChangeListener(null);
				holder.radioGroup.clearCheck();
				if (watchManAttendanceData.get(position).getWatchManStatus() != null) {
					if (watchManAttendanceData.get(position).getWatchManStatus().equalsIgnoreCase("P")) {
						holder.presentRadio.setChecked(true);
					} else if (watchManAttendanceData.get(position).getWatchManStatus().equalsIgnoreCase("A")) {
						holder.absentRadio.setChecked(true);
					}
				}
				// Same write-and-recount listener as the ayah branch, using the watchman status
				// setter and getter.
				holder.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
					if (checkedId == R.id.presentRadio) {
						watchManAttendanceData.get(position).setWatchManStatus("P");
						count = 0;
						for (int i = 0; i < watchManAttendanceData.size(); i++) {
							if (watchManAttendanceData.get(i).getWatchManStatus().equalsIgnoreCase("P")) {
								count++;
							}
						}
						daysCountTv.setText(String.valueOf(count));
					} else if (checkedId == R.id.absentRadio) {
						watchManAttendanceData.get(position).setWatchManStatus("A");
						count = 0;
						for (int i = 0; i < watchManAttendanceData.size(); i++) {
							if (watchManAttendanceData.get(i).getWatchManStatus().equalsIgnoreCase("P")) {
								count++;
							}
						}
						daysCountTv.setText(String.valueOf(count));

					}
				});
				if (isSubmitted.equalsIgnoreCase("Y")) {
					holder.radioGroup.setEnabled(false);
					holder.presentRadio.setEnabled(false);
					holder.absentRadio.setEnabled(false);
				}
			}
		}

		@Override
		public int getItemCount() {
			// Returns 0 when the active list is null or empty, so an adapter created before any
			// data arrives shows no rows.
			int itemCount = 0;
			if (!(Common.getIsWatchMen().equalsIgnoreCase("Y"))) {
				if (ayahAttendanceData != null && ayahAttendanceData.size() > 0) {
					itemCount = ayahAttendanceData.size();
				}
			} else {
				if (watchManAttendanceData != null && watchManAttendanceData.size() > 0) {
					itemCount = watchManAttendanceData.size();
				}
			}
			return itemCount;
		}

		/**
		 * Caches the date text and the radio controls of one attendance row, looked up once when
		 * the row view is created.
		 */
		public class ViewHolder extends RecyclerView.ViewHolder {
			RadioButton presentRadio, absentRadio;
			TextView date;
			RadioGroup radioGroup;

			public ViewHolder(View itemView) {
				super(itemView);
				date = itemView.findViewById(R.id.ayah_attended_date);
				presentRadio = itemView.findViewById(R.id.presentRadio);
				absentRadio = itemView.findViewById(R.id.absentRadio);
				radioGroup = itemView.findViewById(R.id.radioGroup);
			}
		}
	}

	/**
	 * Runs on every resume, including right after onCreate; the three integrity results "Rooted",
	 * "Tampered" and "DeveloperOptions" show an exit dialog, and any other result lets the screen
	 * continue.
	 */
	@Override
	public void onResume() {
		super.onResume();
		String deviceIntegrityStatus = MyApplication.checkDeviceIntegrity(this);
		if (deviceIntegrityStatus.equalsIgnoreCase("Rooted")) {
			CustomAlert alert = new CustomAlert();
			alert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
		} else if (deviceIntegrityStatus.equalsIgnoreCase("Tampered")) {
			CustomAlert alert = new CustomAlert();
			alert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");
		} else if (deviceIntegrityStatus.equalsIgnoreCase("DeveloperOptions")) {
			CustomAlert alert = new CustomAlert();
			alert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
		}
	}

	// Hit WatchMen Names Service
	private void hitWatchMenNames() {
		if (Common.getSessionId() == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			AlertDialog alert = builder.create();
			alert.setTitle(getResources().getString(R.string.app_name));
			alert.setMessage(getResources().getString(R.string.session_timeout));
			alert.setCancelable(false);
			alert.setButton(-2, getResources().getString(R.string.ok), (dialogInterface, i) -> redirectToLoginFromWatchMenNames(dialogInterface, i));
			alert.show();
		} else {
			if (Common.isConnectedToInternet(AyahConfirmationActivity.this)) {
				AsyncDialog.show();
				WatchMenNamesRequest request = new WatchMenNamesRequest("WATCHMEN NAMES FETCHING", Common.getSchoolId(), Common.getSessionId(), Common.getUserName(), Common.getVersion());
				new RequestLogger().log(request);
				new RestAdapter(this).createService(ApiCall.class).getWatchManName(request).enqueue(new Callback<WatchNameResponse>() {
					@Override
					public void onResponse(Call<WatchNameResponse> call, Response<WatchNameResponse> response) {
						AsyncDialog.dismiss();
						if (response.body() != null && response.isSuccessful()) {
							if (response.body().getResponseCode().equalsIgnoreCase("200")) {
								if (response.body().getWatchManNamesData() != null) {
									// Index j of this list matches spinner position j + 1, which
									// the spinner listener relies on.
									watchNamesData = response.body().getWatchManNamesData();
									spinnerList = new ArrayList<>();
									spinnerList.add("Select");
									if (watchNamesData != null && watchNamesData.size() > 0) {
										for (int j = 0; j < watchNamesData.size(); j++) {
											spinnerList.add(watchNamesData.get(j).getWatchManName());
										}
									}
									ArrayAdapter<String> adapter = new ArrayAdapter<>(AyahConfirmationActivity.this, android.R.layout.simple_list_item_1, spinnerList);
									adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									nameSpinner.setAdapter(adapter);
								} else {
									final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
									final Dialog dialog = new CustomAlert().showAlertDialog(AyahConfirmationActivity.this, tf, "No Data Found");
									ImageView ok = dialog.findViewById(R.id.no);
									ImageView ok1 = dialog.findViewById(R.id.yes);
									ok1.setVisibility(View.GONE);
									ok.setOnClickListener(v -> {
										dialog.dismiss();
										finish();
									});
								}
							} else {
								final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
								final Dialog dialog = new CustomAlert().showAlertDialog(AyahConfirmationActivity.this, tf, response.body().getStatus() + "");
								ImageView ok = dialog.findViewById(R.id.no);
								ImageView ok1 = dialog.findViewById(R.id.yes);
								ok1.setVisibility(View.GONE);
								ok.setOnClickListener(v -> {
									dialog.dismiss();
									finish();
								});
							}
						} else {
							final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
							final Dialog dialog = new CustomAlert().showAlertDialog(AyahConfirmationActivity.this, tf, "Something Went Wrong");
							ImageView ok = dialog.findViewById(R.id.no);
							ImageView ok1 = dialog.findViewById(R.id.yes);
							ok1.setVisibility(View.GONE);
							ok.setOnClickListener(v -> {
								dialog.dismiss();
								finish();
							});
						}
					}

					@Override
					public void onFailure(Call<WatchNameResponse> call, Throwable t) {
						AsyncDialog.dismiss();
						ErrorLogger.log(t, getApplicationContext(), 1);
					}
				});
			} else {
				final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
				final Dialog dialog = new CustomAlert().showAlertDialog(AyahConfirmationActivity.this, tf, getResources().getString(R.string.switch_on_internet));
				ImageView ok = dialog.findViewById(R.id.yes);
				ImageView ok1 = dialog.findViewById(R.id.no);
				ok.setVisibility(View.GONE);
				ok1.setOnClickListener(v -> dismissAndFinishWatchMenNames(dialog, v));
			}
		}
	}

	// Hit WatchMen Details Service
	private void hitWathMenDetailsService(String ayahId) {
		if (Common.getSessionId() == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			AlertDialog alert = builder.create();
			alert.setTitle(getResources().getString(R.string.app_name));
			alert.setMessage(getResources().getString(R.string.session_timeout));
			alert.setCancelable(false);
			alert.setButton(-2, getResources().getString(R.string.ok), (dialogInterface, i) -> redirectToLoginFromWatchMenDetails(dialogInterface, i));
			alert.show();
		} else {
			if (Common.isConnectedToInternet(AyahConfirmationActivity.this)) {
				AsyncDialog.show();
				WatchMenDetailsRequest request = new WatchMenDetailsRequest("WATCHMEN DETAILS FETCHING", Common.getSchoolId(), Common.getSessionId(), Common.getUserName(), Common.getVersion(), ayahId);
				new RestAdapter(this).createService(ApiCall.class).getWatchManDetailsData(request).enqueue(new Callback<WatchMenDetailsResponse>() {
					@Override
					public void onResponse(Call<WatchMenDetailsResponse> call, Response<WatchMenDetailsResponse> response) {
						AsyncDialog.dismiss();
						if (response.body() != null && response.isSuccessful()) {
							if (response.body().getSalary() != null) {
								salary = response.body().getSalary().trim();
								salaryET.setText(salary);
							}
							if (response.body().getAttendedDays() != null) {
								attendedDays = response.body().getAttendedDays();
								daysCountTv.setText(attendedDays);
							}
							// A null watchman attendance list counts as no data; confirming the
							// alert closes the screen.
							if (response.body().getWatchManAttendances() != null) {
								watchManAttendanceData = response.body().getWatchManAttendances();
								statusHeaders.setVisibility(View.VISIBLE);
								adapter = new DataAdapter();
								ExceptionHelper.configureLayout(1, recyclerView);
								recyclerView.setAdapter(adapter);

								if (isSubmitted.equalsIgnoreCase("N")) {
									submit.setVisibility(View.VISIBLE);
									attendanceConfirmationStatus.setVisibility(View.GONE);
									salaryET.setEnabled(true);
								} else if (isSubmitted.equalsIgnoreCase("Y")) {
									salaryET.setEnabled(false);
									attendanceConfirmationStatus.setVisibility(View.VISIBLE);
									submit.setVisibility(View.GONE);
								}
							} else {
								final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
								final Dialog dialog = new CustomAlert().showAlertDialog(AyahConfirmationActivity.this, tf, "No Data Found");
								ImageView ok = dialog.findViewById(R.id.no);
								ImageView ok1 = dialog.findViewById(R.id.yes);
								ok1.setVisibility(View.GONE);
								ok.setOnClickListener(v -> {
									dialog.dismiss();
									finish();
								});
							}
						} else {
							final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
							final Dialog dialog = new CustomAlert().showAlertDialog(AyahConfirmationActivity.this, tf, "Something Went Wrong");
							ImageView ok = dialog.findViewById(R.id.no);
							ImageView ok1 = dialog.findViewById(R.id.yes);
							ok1.setVisibility(View.GONE);
							ok.setOnClickListener(v -> {
								dialog.dismiss();
								finish();
							});
						}
					}

					@Override
					public void onFailure(Call<WatchMenDetailsResponse> call, Throwable t) {
						AsyncDialog.dismiss();
						ErrorLogger.log(t, getApplicationContext(), 1);
					}
				});
			} else {
				final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
				final Dialog dialog = new CustomAlert().showAlertDialog(AyahConfirmationActivity.this, tf, getResources().getString(R.string.switch_on_internet));
				ImageView ok = dialog.findViewById(R.id.yes);
				ImageView ok1 = dialog.findViewById(R.id.no);
				ok.setVisibility(View.GONE);
				ok1.setOnClickListener(v -> dismissAndFinishWatchMenDetails(dialog, v));
			}
		}
	}

	// Hit WatchMen,s Submission Service
	private void hitWatchManSubmitService() {
		if (Common.getSessionId() == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			AlertDialog alert = builder.create();
			alert.setTitle(getResources().getString(R.string.app_name));
			alert.setMessage(getResources().getString(R.string.session_timeout));
			alert.setCancelable(false);
			alert.setButton(-2, getResources().getString(R.string.ok), (dialogInterface, i) -> redirectToLoginFromWatchManSubmit(dialogInterface, i));
			alert.show();
		} else {
			if (Common.isConnectedToInternet(AyahConfirmationActivity.this)) {
				AsyncDialog.show();
				// The argument order differs from the ayah submission request: name, salary and
				// days come before the attendance list.
				WatchManDetailsSubRequest request = new WatchManDetailsSubRequest("WatchMen Attendance Confirmation Submission", Common.getSchoolId(), Common.getSessionId(), Common.getUserName(), Common.getVersion(), ayahId, ayahName, salary, attendedDays, watchManAttendanceData);
				new RequestLogger().log(request);
				new RestAdapter(this).createService(ApiCall.class).submitWatchManDetailsData(request).enqueue(new Callback<AyahDetailsSubmissionResponse>() {
					@Override
					public void onResponse(Call<AyahDetailsSubmissionResponse> call, Response<AyahDetailsSubmissionResponse> response) {
						AsyncDialog.dismiss();
						// Shows the server's status text; OK dismisses and finishes the activity.
						if (response.body() != null && response.isSuccessful()) {

							final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
							final Dialog dialog = new CustomAlert().showAlertDialog(AyahConfirmationActivity.this, tf, response.body().getStatus());
							ImageView ok = dialog.findViewById(R.id.yes);
							ImageView ok1 = dialog.findViewById(R.id.no);
							ok1.setVisibility(View.GONE);
							ok.setOnClickListener(v -> dismissAndFinishWatchManSubmit(dialog, v));
						} else {

							final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
							final Dialog dialog = new CustomAlert().showAlertDialog(AyahConfirmationActivity.this, tf, "Something Went Wrong");
							ImageView ok = dialog.findViewById(R.id.no);
							ImageView ok1 = dialog.findViewById(R.id.yes);
							ok1.setVisibility(View.GONE);
							ok.setOnClickListener(v -> {
								dialog.dismiss();
								finish();
							});
						}
					}

					@Override
					public void onFailure(Call<AyahDetailsSubmissionResponse> call, Throwable t) {
						// Dismisses only when the dialog is still showing, then logs the transport
						// error; no alert is shown.
						if (AsyncDialog != null && AsyncDialog.isShowing()) {
							AsyncDialog.dismiss();
						}
						ErrorLogger.log(t, getApplicationContext(), 1);
					}
				});
			} else {

				// Offline path: nothing is sent, and dismissing this dialog finishes the screen.
				final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
				final Dialog dialog = new CustomAlert().showAlertDialog(AyahConfirmationActivity.this, tf, getResources().getString(R.string.switch_on_internet));
				ImageView ok = dialog.findViewById(R.id.yes);
				ImageView ok1 = dialog.findViewById(R.id.no);
				ok.setVisibility(View.GONE);
				ok1.setOnClickListener(v -> dismissAndFinishWatchManSubmit(dialog, v));
			}
		}
	}

	/**
	 * OK handler for the ayah submission result and for its offline alert: closes the dialog and
	 * ends the activity.
	 */
	private void dismissAndFinishSubmit(Dialog dialog, View view) {
		dialog.dismiss();
		finish();
	}

	/**
	 * Session-timeout handler for the ayah submission; opens login with CLEAR_TOP.
	 */
	private void redirectToLoginFromSubmit(DialogInterface dialogInterface, int i) {
		Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * OK handler for the watchman submission result and its offline alert.
	 */
	private void dismissAndFinishWatchManSubmit(Dialog dialog, View view) {
		dialog.dismiss();
		finish();
	}

	/**
	 * Session-timeout handler for the watchman submission; opens login with CLEAR_TOP.
	 */
	private void redirectToLoginFromWatchManSubmit(DialogInterface dialogInterface, int i) {
		Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * OK handler for the offline alert of the watchman names call.
	 */
	private void dismissAndFinishWatchMenNames(Dialog dialog, View view) {
		dialog.dismiss();
		finish();
	}

	/**
	 * Session-timeout handler for the watchman names call.
	 */
	private void redirectToLoginFromWatchMenNames(DialogInterface dialogInterface, int i) {
		Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * OK handler for the offline alert of the watchman details call.
	 */
	private void dismissAndFinishWatchMenDetails(Dialog dialog, View view) {
		dialog.dismiss();
		finish();
	}

	/**
	 * Session-timeout handler for the watchman details call; like the others it starts login and
	 * leaves this activity unfinished.
	 */
	private void redirectToLoginFromWatchMenDetails(DialogInterface dialogInterface, int i) {
		Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
}
