/*
 * Handles the submit reply for CooksTrainingDetails. It closes the spinner and finishes the
 * activity on code "200". Otherwise it shows the server status in an alert, or asks the user to
 * try again after a failed or empty response; network failures go to ErrorLogger.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import app.util.ViewHelper;
import app.util.ErrorLogger;

import com.ap.imms.R;
import com.ap.imms.beans.TMFRepairSubmissionResponse;
import com.ap.imms.helper.CustomAlert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CooksTrainingSubmitCallback implements Callback<TMFRepairSubmissionResponse> {
    final CooksTrainingDetails activity;
    
    public CooksTrainingSubmitCallback(final CooksTrainingDetails activity) {
        this.activity = activity;
    }

    private static void onDismissClickAction(Dialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void onFailure(final Call<TMFRepairSubmissionResponse> call, final Throwable t) {
        // Closed without the isShowing check used in onResponse.
        activity.AsyncDialog.dismiss();
        ErrorLogger.showError(t, activity.getApplicationContext(), 1);
    }

    @Override
    public void onResponse(final Call<TMFRepairSubmissionResponse> call, final Response<TMFRepairSubmissionResponse> response) {
        if (activity.AsyncDialog != null && activity.AsyncDialog.isShowing()) {
            activity.AsyncDialog.dismiss();
        }
        if (response.body() != null && response.isSuccessful()) {
            // Success ends the screen at once, with no confirmation shown.
            if (response.body().getResponse_Code() != null && response.body().getResponse_Code().equalsIgnoreCase("200")) {
                activity.finish();
                return;
            }
            final Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
            final Dialog alertDialog = new CustomAlert().showAlertDialog(activity, typeface, "" + response.body().getStatus());
            final ImageView imageView = (ImageView)alertDialog.findViewById(R.id.yes);
            ViewHelper.setVisibilityAndBindClick(imageView, View.GONE, alertDialog,0,(ImageView)alertDialog.findViewById(R.id.no));
        }
        else {
            // The activity stays open with its entered data, so the user can submit again.
            activity.AlertUser("Unable to submit data. Please try again");
        }
    }
}
