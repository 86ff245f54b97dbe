/*
 * Retrofit callback that fills CleaningToolsMEOActivity's year spinner from a
 * CleaningChemicalsYearsResponse. Both callbacks first dismiss the activity's progress dialog if
 * it is showing and the activity is not finishing. On code "200" it rebuilds the activity's
 * yearsList, with selectList placed first, and preselects the entry whose id starts with
 * currentFY. Code "205" shows the server status in a dialog whose only button is wired to a
 * CleaningToolsDialogClickListener. Any other outcome shows the status text or a generic failure
 * message through the activity's AlertUser.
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

class CleaningToolsMEOActivity$9 implements Callback<CleaningChemicalsYearsResponse> {
    final CleaningToolsMEOActivity this$0;

    public CleaningToolsMEOActivity$9(CleaningToolsMEOActivity activity) {
        this.this$0 = activity;
    }

    /**
     * Public static entry point that lets a listener object call the private onSessionExpiredOk.
     */
    public static void sessionExpiredOkBridge(CleaningToolsMEOActivity$9 callback, Dialog dialog, View view) {
        callback.onSessionExpiredOk(dialog, view);
    }

    /**
     * Closes the dialog and opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP, started from the
     * outer activity.
     */
    private void onSessionExpiredOk(Dialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(this.this$0, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.this$0.startActivity(intent);
    }

    @Override
    public void onFailure(Call<CleaningChemicalsYearsResponse> call, Throwable t) {
        if (!this.this$0.isFinishing() && this.this$0.Asyncdialog != null && this.this$0.Asyncdialog.isShowing()) {
            this.this$0.Asyncdialog.dismiss();
        }

        this.this$0.AlertUser(this.this$0.getResources().getString(R.string.failure_msg));
    }

    @Override
    public void onResponse(Call<CleaningChemicalsYearsResponse> call, Response<CleaningChemicalsYearsResponse> response) {
        if (!this.this$0.isFinishing() && this.this$0.Asyncdialog != null && this.this$0.Asyncdialog.isShowing()) {
            this.this$0.Asyncdialog.dismiss();
        }

        // An unsuccessful HTTP status or an empty body both end in the generic failure message.
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                ArrayList<CleaningChemicalsYearsList> yearsList = response.body().getYearsList();
                this.this$0.yearsList = new ArrayList<>();
                // selectList sits at spinner index 0, so each server year is offset by one in
                // yearsList.
                this.this$0.yearsList.add(this.this$0.selectList);
                if (yearsList != null && yearsList.size() > 0) {
                    for (int i = 0; i < yearsList.size(); ++i) {
                        ArrayList<String> year = new ArrayList<>();
                        year.add(yearsList.get(i).getYearId());
                        year.add(yearsList.get(i).getYearName());
                        // The first four characters of each year id are compared with currentFY,
                        // so every id must be non-null and at least four characters long. With the
                        // offset, a match at server index i = 1 sets selectedYear to 2. If several
                        // years match, the last one wins; if none match, selectedYear keeps its
                        // earlier value.
                        if (yearsList.get(i).getYearId().subSequence(0, 4).equals(this.this$0.currentFY)) {
                            this.this$0.selectedYear = i + 1;
                        }

                        this.this$0.yearsList.add(year);
                    }

                    CustomAdapter adapter = new CustomAdapter(this.this$0, this.this$0.yearsList);
                    this.this$0.yearsSpinner.setAdapter(adapter);
                    this.this$0.yearsSpinner.setSelection(this.this$0.selectedYear);
                } else {
                    this.this$0.AlertUser(this.this$0.getResources().getString(R.string.no_data_found));
                }
            } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                Typeface font = Typeface.createFromAsset(this.this$0.getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this.this$0, font, response.body().getStatus());
                ImageView okBtn = (ImageView) dialog.findViewById(R.id.yes);
                ImageView cancelBtn = (ImageView) dialog.findViewById(R.id.no);
                okBtn.setVisibility(View.GONE);
                cancelBtn.setOnClickListener(new CleaningToolsDialogClickListener(this, dialog, 1));
            } else if (response.body().getStatus() != null) {
                this.this$0.AlertUser(response.body().getStatus());
            } else {
                this.this$0.AlertUser(this.this$0.getResources().getString(R.string.failure_msg));
            }
        } else {
            this.this$0.AlertUser(this.this$0.getResources().getString(R.string.failure_msg));
        }

    }
}
