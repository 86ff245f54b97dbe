/*
 * Handles the reply to the status submission. onResponse dismisses the activity's progress dialog,
 * then shows one alert: the server's status text on response code "200", the status or a generic
 * message on another code, or a generic message on an unsuccessful HTTP reply. Each alert's single
 * visible button dismisses it and finishes the activity. onFailure only dismisses the dialog if it
 * is showing and logs the throwable.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import app.util.ErrorLogger;

import com.ap.imms.R;
import com.ap.imms.beans.HealthCareSubmissionResponse;
import com.ap.imms.helper.CustomAlert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HealthCareSubmitCallback implements Callback<HealthCareSubmissionResponse> {

    final HealthCareServicesActivity activity;

    public HealthCareSubmitCallback(HealthCareServicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<HealthCareSubmissionResponse> call, Response<HealthCareSubmissionResponse> response) {
        // Unlike onFailure, this dismisses without a check; it relies on initViews having created
        // the dialog before any submission.
        activity.Asyncdialog.dismiss();
        if (response.isSuccessful()) {
            // Null checks come first so a missing body or code reaches the else branch instead of
            // throwing.
            if (response.body() != null && response.body().getResponse_Code() != null && response.body().getResponse_Code().equalsIgnoreCase("200")) {

                Typeface custom_font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(activity, custom_font, response.body().getStatus());
                ImageView yes_Btn = dialog.findViewById(R.id.yes);
                ImageView no_Btn = dialog.findViewById(R.id.no);
                // Success hides the no button and uses yes, the reverse of the two error alerts
                // below.
                no_Btn.setVisibility(View.GONE);
                yes_Btn.setOnClickListener(v -> onSuccessDialogClosed(dialog, v));
            } else {
                Typeface custom_font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                // "Something went wrong" is used only when the body is null.
                Dialog dialog = new CustomAlert().showAlertDialog(activity, custom_font, response.body() != null ? response.body().getStatus() : "Something went wrong");
                ImageView yes_Btn = dialog.findViewById(R.id.yes);
                ImageView no_Btn = dialog.findViewById(R.id.no);
                yes_Btn.setVisibility(View.GONE);
                no_Btn.setOnClickListener(v -> onStatusDialogClosed(dialog, v));
            }
        } else {
            Typeface custom_font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(activity, custom_font, "Something went wrong");
            ImageView yes_Btn = dialog.findViewById(R.id.yes);
            ImageView no_Btn = dialog.findViewById(R.id.no);
            yes_Btn.setVisibility(View.GONE);
            no_Btn.setOnClickListener(v -> onErrorDialogClosed(dialog, v));
        }
    }

    /**
     * All three handlers dismiss and finish, so a further edit means reopening the screen, whose
     * onCreate fetches the list again.
     */
    private void onSuccessDialogClosed(Dialog dialog, View view) {
        dialog.dismiss();
        activity.finish();
    }

    private void onErrorDialogClosed(Dialog dialog, View view) {
        dialog.dismiss();
        activity.finish();
    }

    private void onStatusDialogClosed(Dialog dialog, View view) {
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onFailure(Call<HealthCareSubmissionResponse> call, Throwable t) {
        if (!activity.isFinishing() && activity.Asyncdialog != null && activity.Asyncdialog.isShowing()) {
            activity.Asyncdialog.dismiss();
        }
        // No alert is shown; the throwable goes to the logger with the application context.
        ErrorLogger.log(t, activity.getApplicationContext(), 1);
    }
}
