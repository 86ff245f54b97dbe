/*
 * Handles the reply to the years-list call made by CleaningChemicalsMEOActivity, reading and
 * writing that activity's fields directly. Both onFailure and onResponse first close the
 * activity's progress dialog if it is still showing. onResponse then branches on the HTTP result
 * and on the body's response code. Code 200 rebuilds the year rows and the spinner and preselects
 * the current financial year. Code 205 shows the body's status in a CustomAlert dialog. Any other
 * code shows the status text, or a stock failure message when there is none.
 * dismissAndRelaunchLogin, reached through the static onDialogOkClick, closes a given dialog and
 * starts LoginActivity.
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

class CleaningChemicalsMEOActivity$9 implements Callback<CleaningChemicalsYearsResponse> {

    /**
     * The owning activity; this callback directly changes its yearsList, selectedYear and
     * yearsSpinner, and reads its Asyncdialog, selectList and currentFY.
     */
    final CleaningChemicalsMEOActivity meoActivity;

    public CleaningChemicalsMEOActivity$9(CleaningChemicalsMEOActivity self) {
        this.meoActivity = self;
    }

    /**
     * Static entry point that takes the callback as an explicit argument, so an outside listener
     * holding it can run the private dismiss-and-relaunch step.
     */
    public static void onDialogOkClick(CleaningChemicalsMEOActivity$9 this0, Dialog dialog, View v) {
        this0.dismissAndRelaunchLogin(dialog, v);
    }

    /**
     * Dismisses the dialog before starting LoginActivity from the owning activity, with the flag
     * value set below.
     */
    private void dismissAndRelaunchLogin(Dialog dialog, View v) {
        dialog.dismiss();
        Intent intent = new Intent(meoActivity, LoginActivity.class);
        intent.setFlags(67108864);
        meoActivity.startActivity(intent);
    }

    @Override
    public void onFailure(Call<CleaningChemicalsYearsResponse> call, Throwable t) {
        // Dismissal is skipped when the activity is finishing or the dialog is null or already
        // hidden, so the call never touches a window that is going away; the failure alert is
        // shown in every case.
        if (!meoActivity.isFinishing() && meoActivity.Asyncdialog != null && meoActivity.Asyncdialog.isShowing()) {
            meoActivity.Asyncdialog.dismiss();
        }
        meoActivity.AlertUser(meoActivity.getResources().getString(R.string.failure_msg));
    }

    @Override
    public void onResponse(Call<CleaningChemicalsYearsResponse> call, Response<CleaningChemicalsYearsResponse> response) {
        if (!meoActivity.isFinishing() && meoActivity.Asyncdialog != null && meoActivity.Asyncdialog.isShowing()) {
            meoActivity.Asyncdialog.dismiss();
        }
        // A non-2xx HTTP status or a null body gets the generic failure alert and returns, so the
        // branches below can call body() without checking for null again.
        if (!response.isSuccessful() || response.body() == null) {
            meoActivity.AlertUser(meoActivity.getResources().getString(R.string.failure_msg));
            return;
        }
        // Codes are compared as strings, ignoring case; a null code skips both the 200 and 205
        // branches and falls through to the status check.
        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
            ArrayList<CleaningChemicalsYearsList> yearsList = response.body().getYearsList();
            // The list is rebuilt from scratch on each reply, and slot 0 always holds selectList,
            // so server entries start at index 1.
            meoActivity.yearsList = new ArrayList();
            meoActivity.yearsList.add(meoActivity.selectList);
            if (yearsList != null && yearsList.size() > 0) {
                for (int i = 0; i < yearsList.size(); i++) {
                    // Each spinner row is a two-element list, with the year id at index 0 and the
                    // year name at index 1.
                    ArrayList item = new ArrayList();
                    item.add(yearsList.get(i).getYearId());
                    item.add(yearsList.get(i).getYearName());
                    // Matches when the first four characters of the id equal currentFY, and adds 1
                    // to skip the selectList slot. For example, if the entry at i = 2 matches,
                    // selectedYear becomes 3. If several entries match, the last one wins; if none
                    // match, selectedYear keeps its earlier value.
                    if (yearsList.get(i).getYearId().subSequence(0, 4).equals(meoActivity.currentFY)) {
                        meoActivity.selectedYear = i + 1;
                    }
                    meoActivity.yearsList.add(item);
                }
                // A new adapter is built over the rebuilt list on every successful reply,
                // replacing any earlier one.
                CustomAdapter adapter = new CustomAdapter(meoActivity, meoActivity.yearsList);
                meoActivity.yearsSpinner.setAdapter(adapter);
                // Applied after the adapter is set, so the index refers to the new rows.
                meoActivity.yearsSpinner.setSelection(meoActivity.selectedYear);
            } else {
                // With an empty or missing list, yearsList holds only selectList, but the spinner
                // keeps whatever adapter it had before.
                meoActivity.AlertUser(meoActivity.getResources().getString(R.string.no_data_found));
            }
        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
            // Loads the font asset on each 205 reply and shows the body's status text through
            // CustomAlert.
            Typeface font = Typeface.createFromAsset(meoActivity.getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            Dialog dialog = alert.showAlertDialog(meoActivity, font, response.body().getStatus());
            ImageView ok = dialog.findViewById(R.id.yes);
            ImageView cancel = dialog.findViewById(R.id.no);
            // The yes image is set to visibility 8, and only the no image gets a listener, built
            // from this callback, the dialog and 0.
            ok.setVisibility(8);
            cancel.setOnClickListener(new DialogClickListenerOK(this, dialog, 0));
        } else if (response.body().getStatus() != null) {
            meoActivity.AlertUser(response.body().getStatus());
        } else {
            meoActivity.AlertUser(meoActivity.getResources().getString(R.string.failure_msg));
        }
    }
}
