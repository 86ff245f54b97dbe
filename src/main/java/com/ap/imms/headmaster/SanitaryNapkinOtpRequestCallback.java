/*
 * Handles the server's reply to an OTP request and switches the activity between its otp view and
 * its submit_ll section. Each outcome dismisses progressDialog1 if it is showing. Code 200 shows
 * the server status and, once acknowledged, reveals submit_ll and starts the resend timer. Code
 * 205 offers only a button that returns to LoginActivity. Any other code, an unsuccessful HTTP
 * reply, a null body or a network failure keeps the otp view and shows an alert.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.beans.CommonResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SanitaryNapkinOtpRequestCallback implements Callback<CommonResponse> {
    final SanitaryNapkinReceiptActivity activity;

    public SanitaryNapkinOtpRequestCallback(SanitaryNapkinReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

        // isFinishing is checked so the dialog is not touched on an activity that is closing.
        if (!activity.isFinishing() && activity.progressDialog1 != null) {
            if (activity.progressDialog1.isShowing()) {
                activity.progressDialog1.dismiss();
            }
        }

        if (response.isSuccessful() && response.body() != null) {
            // Response codes are compared as strings, and a null code falls through to the generic
            // branch.
            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {

                Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");

                CustomAlert alert = new CustomAlert();
                final Dialog dialog = alert.showAlertDialog(activity, typeface, response.body().getStatus());

                final ImageView mYes = (ImageView) dialog.findViewById(R.id.yes);
                final ImageView mNo = (ImageView) dialog.findViewById(R.id.no);

                // With No hidden, Yes is the only button, and the view switch waits until it is
                // pressed.
                mNo.setVisibility(View.GONE);
                mYes.setVisibility(View.VISIBLE);

                mYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        // The resend timer starts from this tap, not from when the response
                        // arrived.
                        activity.submit_ll.setVisibility(View.VISIBLE);
                        activity.otp.setVisibility(View.GONE);
                        activity.startResendOtpTimer();
                    }
                });

            } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {

                // For 205 the otp view is restored before the dialog appears, and the dialog's
                // only button leads back to login.
                activity.submit_ll.setVisibility(View.GONE);
                activity.otp.setVisibility(View.VISIBLE);

                Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");

                CustomAlert alert = new CustomAlert();
                final Dialog dialog = alert.showAlertDialog(activity, typeface, response.body().getStatus());

                final ImageView mYes = (ImageView) dialog.findViewById(R.id.yes);
                final ImageView mNo = (ImageView) dialog.findViewById(R.id.no);

                mYes.setVisibility(View.GONE);

                mNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        Intent intent = new Intent(activity, LoginActivity.class);
                        // If a LoginActivity is already in the task, CLEAR_TOP brings it forward
                        // and finishes the activities above it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                    }
                });


            } else {
                activity.submit_ll.setVisibility(View.GONE);
                activity.otp.setVisibility(View.VISIBLE);

                // A null or empty status falls back to the generic failure_msg string.
                if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
                    activity.AlertUser(response.body().getStatus());
                } else {
                    activity.AlertUser(activity.getResources().getString(R.string.failure_msg));
                }

            }
        } else {
            activity.submit_ll.setVisibility(View.GONE);
            activity.otp.setVisibility(View.VISIBLE);

            activity.AlertUser(activity.getResources().getString(R.string.failure_msg));

        }
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {

        // A network failure resets the views the same way a rejected response does.
        activity.submit_ll.setVisibility(View.GONE);
        activity.otp.setVisibility(View.VISIBLE);

        if (!activity.isFinishing() && activity.progressDialog1 != null) {
            if (activity.progressDialog1.isShowing()) {
                activity.progressDialog1.dismiss();

            }
        }
        activity.AlertUser(activity.getResources().getString(R.string.failure_msg));
    }
}
