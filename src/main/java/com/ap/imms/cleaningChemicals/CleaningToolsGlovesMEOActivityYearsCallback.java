/*
 * Handles the Retrofit reply to the years request for CleaningToolsGlovesMEOActivity by writing
 * the activity's package-visible fields directly. On "200" it rebuilds owner.yearsList as a
 * placeholder followed by [YearId, YearName] rows, installs a CustomAdapter on yearsSpinner and
 * selects the row for the current financial year. That selection fires the activity's listener,
 * which then fetches phases. Other outcomes end in an alert, and "205" gives a dialog that leads
 * to login.
 */
package com.ap.imms.cleaningChemicals;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.adapters.CustomAdapter;
import com.ap.imms.beans.CleaningChemicalsYearsList;
import com.ap.imms.beans.CleaningChemicalsYearsResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CleaningToolsGlovesMEOActivityYearsCallback implements Callback<CleaningChemicalsYearsResponse> {
	/**
	 * The activity whose fields and dialogs this callback reads and changes; it is held until the
	 * call finishes.
	 */
	final CleaningToolsGlovesMEOActivity owner;

	public CleaningToolsGlovesMEOActivityYearsCallback(CleaningToolsGlovesMEOActivity owner) {
		this.owner = owner;
	}

	/**
	 * Dismisses the "205" dialog and opens login with CLEAR_TOP, leaving the activity itself
	 * unfinished.
	 */
	private void loginOnClickAction(Dialog dialog, View view) {
		dialog.dismiss();
		Intent intent = new Intent(owner, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		owner.startActivity(intent);
	}

	@Override
	public void onFailure(Call<CleaningChemicalsYearsResponse> call, Throwable t) {
		// The progress dialog is dismissed only if it is showing and the activity is not
		// finishing; both callbacks use the same guard.
		if (!this.owner.isFinishing() && this.owner.Asyncdialog != null && this.owner.Asyncdialog.isShowing()) {
			this.owner.Asyncdialog.dismiss();
		}

		this.owner.AlertUser(this.owner.getResources().getString(R.string.failure_msg));
	}

	@Override
	public void onResponse(Call<CleaningChemicalsYearsResponse> call, Response<CleaningChemicalsYearsResponse> response) {
		if (!this.owner.isFinishing() && this.owner.Asyncdialog != null && this.owner.Asyncdialog.isShowing()) {
			this.owner.Asyncdialog.dismiss();
		}

		if (response.isSuccessful() && response.body() != null) {
			if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
				ArrayList<CleaningChemicalsYearsList> yearsArrayList = response.body().getYearsList();
				// A new list is built for each reply with the placeholder at index 0, so
				// yearsArrayList item i becomes spinner position i + 1.
				this.owner.yearsList = new ArrayList<>();
				this.owner.yearsList.add(this.owner.selectList);
				if (yearsArrayList != null && yearsArrayList.size() > 0) {
					for (int i = 0; i < yearsArrayList.size(); ++i) {
						ArrayList<String> yearItem = new ArrayList<>();
						yearItem.add(0, yearsArrayList.get(i).getYearId());
						yearItem.add(1, yearsArrayList.get(i).getYearName());
						String yearId = yearsArrayList.get(i).getYearId();
						// Expects each YearId to have at least four characters. Its prefix is
						// compared with currentFY, and a match at i = 1 selects position 2. A
						// later match overwrites an earlier one, and no match keeps the previous
						// selectedYear.
						if (yearId.subSequence(0, 4).equals(this.owner.currentFY)) {
							this.owner.selectedYear = i + 1;
						}

						this.owner.yearsList.add(yearItem);
					}

					CustomAdapter spinnerAdapter = new CustomAdapter(this.owner, this.owner.yearsList);
					this.owner.yearsSpinner.setAdapter(spinnerAdapter);
					// Selecting a non-zero position makes the activity set yearId and call
					// hitPhasesService.
					this.owner.yearsSpinner.setSelection(this.owner.selectedYear);
				} else {
					// With no years, the spinner's adapter is left as it was, and the user only
					// sees the no-data alert.
					this.owner.AlertUser(this.owner.getResources().getString(R.string.no_data_found));
				}
			} else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
				Typeface font_Times = Typeface.createFromAsset(this.owner.getAssets(), "fonts/times.ttf");
				Dialog alertDialog = (new CustomAlert()).showAlertDialog(this.owner, font_Times, response.body().getStatus());
				ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
				ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
				yesButton.setVisibility(View.GONE);
				noButton.setOnClickListener(view -> loginOnClickAction(alertDialog, view));
			} else if (response.body().getStatus() != null) {
				// Any other response code with a Status shows that text; without one, the generic
				// failure message is shown.
				this.owner.AlertUser(response.body().getStatus());
			} else {
				this.owner.AlertUser(this.owner.getResources().getString(R.string.failure_msg));
			}
		} else {
			this.owner.AlertUser(this.owner.getResources().getString(R.string.failure_msg));
		}

	}
}
