/*
 * Handles the reply to the godown registration submission sent by
 * NewGodownRegistrationActivity.hitSubmitService. It follows the same order as
 * QuestionnaireCallback: it dismisses the spinner, returns if the activity is going away, and then
 * branches on the response code. A "200" reply shows the server's status with a single button that
 * returns to GodownRegistrationActivity. A "205" reply leads to LoginActivity, and anything else
 * shows the status text or a generic failure.
 */
package com.ap.imms.supplierModules;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.beans.GodownRegSubmissionResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SubmissionCallback implements Callback<GodownRegSubmissionResponse> {
    /**
     * Kept so the callback can reach progressDialog and AlertUser on the submitting screen.
     */
    final NewGodownRegistrationActivity activity;

    public SubmissionCallback(NewGodownRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<GodownRegSubmissionResponse> call, Response<GodownRegSubmissionResponse> response) {
        if (!activity.isDestroyed() && activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // After this check no dialog can be opened on a closing window.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // A null body on a successful HTTP code is treated the same as an HTTP error.
        if (response.isSuccessful() && response.body() != null) {
            GodownRegSubmissionResponse questionsResponse = response.body();
            // The code is read as a string without case, so "200" must arrive exactly as those
            // digits.
            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog dialog = alert.showAlertDialog(activity, font, response.body().getStatus());
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                // This reverses the usual dialog setup: here "no" is hidden and "yes" carries the
                // action.
                no.setVisibility(View.GONE);
                yes.setOnClickListener(view -> {
                    dialog.dismiss();
                    // CLEAR_TOP returns to the existing registration list if it is in the task,
                    // which drops this form screen.
                    final Intent i = new Intent(activity, GodownRegistrationActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(i);
                });
            } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog dialog = alert.showAlertDialog(activity, font, response.body().getStatus());
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view -> {
                    dialog.dismiss();
                    Intent dashboard = new Intent(activity, LoginActivity.class);
                    dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(dashboard);
                });
            } else if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
                activity.AlertUser(response.body().getStatus());
            } else {
                activity.AlertUser(activity.getResources().getString(R.string.failure_msg));
            }
        } else {
            // Covers non-2xx HTTP codes and empty bodies.
            activity.AlertUser(activity.getResources().getString(R.string.failure_msg));
        }
    }

    @Override
    public void onFailure(Call<GodownRegSubmissionResponse> call, Throwable t) {
        if (!activity.isDestroyed() && activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.AlertUser(activity.getResources().getString(R.string.failure_msg));
    }
}
