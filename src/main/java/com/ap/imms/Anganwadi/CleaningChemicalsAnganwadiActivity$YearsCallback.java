/*
 * Handles the Retrofit result of the financial-years request for
 * CleaningChemicalsAnganwadiActivity. Every outcome first closes the activity's progress dialog if
 * it is still shown. It then fills the years spinner, shows an alert, or, for code 205, shows a
 * dialog whose no button leads to LoginActivity. Results are written straight into the activity's
 * yearsList, selectedYear and yearsSpinner fields. So selectList, currentFY and the spinner must
 * already be set when the response arrives.
 */
package com.ap.imms.Anganwadi;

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

class CleaningChemicalsAnganwadiActivity$YearsCallback implements Callback<CleaningChemicalsYearsResponse> {
    final CleaningChemicalsAnganwadiActivity activity;

    public CleaningChemicalsAnganwadiActivity$YearsCallback(CleaningChemicalsAnganwadiActivity outer) {
        this.activity = outer;
    }

    /**
     * Network or conversion failures get the generic failure message.
     */
    @Override
    public void onFailure(Call<CleaningChemicalsYearsResponse> call, Throwable t) {
        // The isFinishing check stops the dismiss from running on an activity that is being torn
        // down.
        if (!this.activity.isFinishing() && this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        CleaningChemicalsAnganwadiActivity outer = this.activity;
        outer.AlertUser(outer.getResources().getString(R.string.failure_msg));
    }

    @Override
    public void onResponse(Call<CleaningChemicalsYearsResponse> call, Response<CleaningChemicalsYearsResponse> response) {
        ArrayList<CleaningChemicalsYearsList> yearsList;
        if (!this.activity.isFinishing() && this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        if (response.isSuccessful() && response.body() != null) {
            CleaningChemicalsAnganwadiActivity outer;
            // Only a response code of "200", in any case, is treated as data. Codes are compared
            // as strings.
            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                yearsList = response.body().getYearsList();
                CleaningChemicalsAnganwadiActivity outer2 = this.activity;
                // The list is rebuilt on each response with selectList as entry 0, so the
                // spinner's first row is the placeholder and real years start at index 1.
                outer2.yearsList = new ArrayList<ArrayList<String>>();
                this.activity.yearsList.add(this.activity.selectList);
                // An empty or missing list shows the no-data alert. The adapter is left unchanged,
                // even though yearsList now holds only the placeholder.
                if (yearsList != null && yearsList.size() > 0) {
                    for (int i = 0; i < yearsList.size(); i++) {
                        ArrayList<String> temp = new ArrayList<>();
                        temp.add(yearsList.get(i).getYearId());
                        temp.add(yearsList.get(i).getYearName());
                        // The first four characters of each year id are compared with currentFY.
                        // For example, a match at loop index 2 sets selectedYear to 3, because the
                        // placeholder occupies index 0. An id shorter than four characters would
                        // make subSequence throw.
                        if (yearsList.get(i).getYearId().subSequence(0, 4).equals(this.activity.currentFY)) {
                            this.activity.selectedYear = i + 1;
                        }
                        this.activity.yearsList.add(temp);
                    }
                    CustomAdapter customAdapter = new CustomAdapter(this.activity, this.activity.yearsList);
                    this.activity.yearsSpinner.setAdapter(customAdapter);
                } else {
                    outer = this.activity;
                    outer.AlertUser(outer.getResources().getString(R.string.no_data_found));
                }
            } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                Typeface alertFont = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                final Dialog dialog = customAlert.showAlertDialog(this.activity, alertFont, response.body().getStatus());
                ImageView yesButton = dialog.findViewById(R.id.yes);
                ImageView noButton = dialog.findViewById(R.id.no);
                yesButton.setVisibility(View.GONE);
                noButton.setOnClickListener(new DialogActionClickListener( this, dialog, 2));
            } else if (response.body().getStatus() != null) {
                this.activity.AlertUser(response.body().getStatus());
            } else {
                outer = this.activity;
                outer.AlertUser(outer.getResources().getString(R.string.failure_msg));
            }
        } else {
            CleaningChemicalsAnganwadiActivity outer = this.activity;
            outer.AlertUser(outer.getResources().getString(R.string.failure_msg));
        }
    }

    public static void redirectToLogin(CleaningChemicalsAnganwadiActivity$YearsCallback callback, Dialog dltDialog2, View view1) {
        dltDialog2.dismiss();
        Intent logoutIntent = new Intent(callback.activity, LoginActivity.class);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP (0x04000000), so activities above an existing
        // LoginActivity are removed.
        logoutIntent.setFlags(67108864);
        callback.activity.startActivity(logoutIntent);
    }
}
