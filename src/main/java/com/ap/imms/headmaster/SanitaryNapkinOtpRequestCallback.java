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

/**
 * Retrofit callback whose outcome switches the screen between the submit section and the OTP
 * section.
 */
class SanitaryNapkinOtpRequestCallback implements Callback<CommonResponse> {
    final SanitaryNapkinReceiptActivity SanitaryNapkinReceiptActivity;

    public SanitaryNapkinOtpRequestCallback(com.ap.imms.headmaster.SanitaryNapkinReceiptActivity SanitaryNapkinReceiptActivity) {
        this.SanitaryNapkinReceiptActivity = SanitaryNapkinReceiptActivity;
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

        // The progress dialog is dismissed only while the activity is not finishing.
        if (!SanitaryNapkinReceiptActivity.isFinishing() && SanitaryNapkinReceiptActivity.progressDialog1 != null) {
            if (SanitaryNapkinReceiptActivity.progressDialog1.isShowing()) {
                SanitaryNapkinReceiptActivity.progressDialog1.dismiss();
            }
        }

        int code = response.code();

        // A non-2xx status or an empty body takes the generic failure branch.
        if (response.isSuccessful() && response.body() != null) {
            CommonResponse myResponse = response.body();
            // Response code "200" shows the status with only a Yes button. The submit section
            // appears and the resend timer starts only when Yes is tapped.
            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {

                Typeface typeface = Typeface.createFromAsset(SanitaryNapkinReceiptActivity.getAssets(), "fonts/times.ttf");

                CustomAlert alert = new CustomAlert();
                final Dialog dialog = alert.showAlertDialog(SanitaryNapkinReceiptActivity, typeface, response.body().getStatus());

                final ImageView mYes = (ImageView) dialog.findViewById(R.id.yes);
                final ImageView mNo = (ImageView) dialog.findViewById(R.id.no);

                mNo.setVisibility(View.GONE);
                mYes.setVisibility(View.VISIBLE);

                mYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        SanitaryNapkinReceiptActivity.submit_ll.setVisibility(View.VISIBLE);
                        SanitaryNapkinReceiptActivity.otp.setVisibility(View.GONE);
                        SanitaryNapkinReceiptActivity.startResendOtpTimer();
                    }
                });

            } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {

                SanitaryNapkinReceiptActivity.submit_ll.setVisibility(View.GONE);
                SanitaryNapkinReceiptActivity.otp.setVisibility(View.VISIBLE);

                Typeface typeface = Typeface.createFromAsset(SanitaryNapkinReceiptActivity.getAssets(), "fonts/times.ttf");

                CustomAlert alert = new CustomAlert();
                final Dialog dialog = alert.showAlertDialog(SanitaryNapkinReceiptActivity, typeface, response.body().getStatus());

                final ImageView mYes = (ImageView) dialog.findViewById(R.id.yes);
                final ImageView mNo = (ImageView) dialog.findViewById(R.id.no);

                mYes.setVisibility(View.GONE);

                mNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        Intent intent = new Intent(SanitaryNapkinReceiptActivity, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        SanitaryNapkinReceiptActivity.startActivity(intent);
                    }
                });


            } else {
                // Any other code, including a null one, shows the server status text if it is
                // non-empty, otherwise failure_msg.
                SanitaryNapkinReceiptActivity.submit_ll.setVisibility(View.GONE);
                SanitaryNapkinReceiptActivity.otp.setVisibility(View.VISIBLE);

                if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
                    SanitaryNapkinReceiptActivity.AlertUser(response.body().getStatus());
                } else {
                    SanitaryNapkinReceiptActivity.AlertUser(SanitaryNapkinReceiptActivity.getResources().getString(R.string.failure_msg));
                }

            }
        } else {
            SanitaryNapkinReceiptActivity.submit_ll.setVisibility(View.GONE);
            SanitaryNapkinReceiptActivity.otp.setVisibility(View.VISIBLE);

            SanitaryNapkinReceiptActivity.AlertUser(SanitaryNapkinReceiptActivity.getResources().getString(R.string.failure_msg));

        }
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {

        // A transport failure leaves the same layout as a rejected response: submit hidden, OTP
        // visible.
        SanitaryNapkinReceiptActivity.submit_ll.setVisibility(View.GONE);
        SanitaryNapkinReceiptActivity.otp.setVisibility(View.VISIBLE);

        if (!SanitaryNapkinReceiptActivity.isFinishing() && SanitaryNapkinReceiptActivity.progressDialog1 != null) {
            if (SanitaryNapkinReceiptActivity.progressDialog1.isShowing()) {
                SanitaryNapkinReceiptActivity.progressDialog1.dismiss();

            }
        }
        SanitaryNapkinReceiptActivity.AlertUser(SanitaryNapkinReceiptActivity.getResources().getString(R.string.failure_msg));
    }
}
