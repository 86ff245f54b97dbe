/*
 * Handles each reply in the one-at-a-time submission chain that submitImage starts. Every reply,
 * including a transport failure, advances the activity's count and adds to successCount or
 * failCount. The totals are then compared with imageList.size(): all succeeded, all failed, a mix
 * once every row is answered, or else the next row is sent.
 */
package com.ap.imms.imms;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.beans.AhyaPaymentDetailsSubmissionResponse;
import com.ap.imms.helper.CustomAlert;

import app.util.ErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SubmitResponseCallback implements Callback<AhyaPaymentDetailsSubmissionResponse> {

        final GeneralPhotoCaptureActivity activity;

        public SubmitResponseCallback(GeneralPhotoCaptureActivity activity) {
            this.activity = activity;
        }

    /**
     * Used only after full success: closing the alert ends the activity.
     */
    private void dismissAndFinish(Dialog dialog, View ignored) {
        dialog.dismiss();
        activity.finish();
    }

    @Override
        public void onFailure(Call<AhyaPaymentDetailsSubmissionResponse> call, Throwable t) {
            // A transport failure counts the image as failed and the chain carries on.
            activity.Asyncdialog.dismiss();
            ErrorLogger.logError(t, activity.getApplicationContext(), 1);
            // count advances before the end checks, so a further submitImage call sends the next
            // row.
            activity.count++;
            activity.failCount++;
            // The same end checks as onResponse, but with fixed messages and no success branch,
            // since this reply adds a failure.
            if (activity.failCount == activity.imageList.size()) {
                activity.AlertUser("Failed to submit data. Please try again");
            } else if ((activity.successCount + activity.failCount) == activity.imageList.size()) {
                activity.AlertUser("Data submitted partially.");
            } else {
                activity.submitImage();
            }
        }

        @Override
        public void onResponse(Call<AhyaPaymentDetailsSubmissionResponse> call, Response<AhyaPaymentDetailsSubmissionResponse> response) {

            activity.Asyncdialog.dismiss();

            // Advanced on every reply, whatever its outcome, so each row is sent exactly once.
            activity.count++;

            if (response.isSuccessful()) {
                if (response.body() != null) {

                    // Only a body with code "200" counts as success; an HTTP error, a null body or
                    // any other code counts as failure.
                    if (response.body().getResponse_Code() != null && response.body().getResponse_Code().equalsIgnoreCase("200")) {

                        activity.successCount++;
                    } else {
                        activity.failCount++;
                    }
                } else {
                    activity.failCount++;
                }

            } else {
                activity.failCount++;
            }


        // The checks run in this order: all succeeded, all failed, all answered with a mix,
        // otherwise the next row. For example, three images answered success, fail, success end
        // with successCount 2 and failCount 1; the sum is 3, so "Data submitted partially." is
        // shown.
        if (activity.successCount == activity.imageList.size()) {

                activity.Asyncdialog.dismiss();

                final Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                Dialog dialog;

                // On full success the last reply's status text is shown when it has a body;
                // closing the alert finishes the activity.
                if(response.body() != null) {
                    dialog = new CustomAlert().showAlertDialog(activity, font, response.body().getStatus());
                } else {
                    dialog = new CustomAlert().showAlertDialog(activity, font, "Data Submitted successfully");
                }

                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(view -> dismissAndFinish(dialog, view));

            } else if (activity.failCount == activity.imageList.size()) {

                activity.Asyncdialog.dismiss();

                // When every image failed, the last body's status is shown if there is one,
                // otherwise a fixed retry message, and the activity stays open.
                if(response.body() != null) {
                    activity.AlertUser(response.body().getStatus());
                } else {
                    activity.AlertUser("Failed to submit data. Please try again");
                }

            } else if ((activity.successCount + activity.failCount) == activity.imageList.size()) {

                activity.Asyncdialog.dismiss();
                activity.AlertUser("Data submitted partially.");

            } else {
                activity.submitImage();
            }
        }
    }
