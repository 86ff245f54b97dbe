/*
 * Handles the server reply to the donation submission that DonationsRequiredActivity sends. The
 * activity's progress dialog is dismissed on every reply and on failure. A successful reply with a
 * body shows the server's status text with only the yes button, while a missing body or an error
 * code shows a fixed error with only the no button. Either button closes the alert and finishes
 * the activity, and a failure is logged without any alert.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import app.util.ErrorLogger;

import com.ap.imms.R;
import com.ap.imms.beans.DonationsRequiredSubmissionResponse;
import com.ap.imms.helper.CustomAlert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DonationsSubmitCallback implements Callback<DonationsRequiredSubmissionResponse> {
    final DonationsRequiredActivity activity;

    public DonationsSubmitCallback(DonationsRequiredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<DonationsRequiredSubmissionResponse> call, Response<DonationsRequiredSubmissionResponse> response) {
        activity.AsyncDialog.dismiss();
        if (response.body() != null && response.isSuccessful()) {
            Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
            // The message is whatever status string the server returns, so the wording of both
            // acceptance and rejection comes from the server.
            Dialog alertDialog = new CustomAlert().showAlertDialog(activity, font, response.body().getStatus());
            ImageView yes_btn = (ImageView) alertDialog.findViewById(R.id.yes);
            ImageView no_btn = (ImageView) alertDialog.findViewById(R.id.no);
            // Unlike the error branch, the yes button stays and the no button is hidden.
            no_btn.setVisibility(View.GONE);
            yes_btn.setOnClickListener(v -> dismissSubmitSuccessAndFinishAction(alertDialog, v));
        } else {
            Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
            Dialog alertDialog = new CustomAlert().showAlertDialog(activity, font, "Something Went Wrong");
            ImageView yes_btn = (ImageView) alertDialog.findViewById(R.id.yes);
            ImageView no_btn = (ImageView) alertDialog.findViewById(R.id.no);
            yes_btn.setVisibility(View.GONE);
            no_btn.setOnClickListener(v -> dismissSubmitErrorAndFinishAction(alertDialog, v));
        }
    }

    @Override
    public void onFailure(Call<DonationsRequiredSubmissionResponse> call, Throwable t) {
        activity.AsyncDialog.dismiss();
        // The activity stays open with its entered values; only the progress dialog closes and the
        // throwable is logged.
        ErrorLogger.log(t, activity.getApplicationContext(), 1);
    }

    private void dismissSubmitSuccessAndFinishAction(Dialog alertDialog, View v) {
        alertDialog.dismiss();
        activity.finish();
    }

    private void dismissSubmitErrorAndFinishAction(Dialog alertDialog, View v) {
        alertDialog.dismiss();
        activity.finish();
    }
}
