/*
 * Handles the biometric check response for the distribution activity, closing its progress dialog
 * first. "200" leads through an alert to the host's hitSubmitService, and "205" leads through an
 * alert to login. Any other code shows the response message through AlertUser, or the generic
 * failure text when that message is null or empty. Transport failures, non-2xx replies and missing
 * bodies also get the generic text. The host's layout views are never changed here.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.beans.SNDBiometricVerificationResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the biometric verification response. Only "200" moves on to submission, and only after
 * the user taps "yes". The text shown comes from getResponseMessage, not getStatus as in the other
 * callbacks.
 */
class SNDBiometricVerificationCallback implements Callback<SNDBiometricVerificationResponse> {
    /**
     * The distribution activity whose progress dialog, resources and submit call this callback
     * uses. It is set once in the constructor.
     */
    final SanitaryNapkinsDistributionActivity host;

    public SNDBiometricVerificationCallback(SanitaryNapkinsDistributionActivity activity) {
        host = activity;
    }

    /**
     * The submission reads its counts from the student dialog, which is still open at this point.
     */
    private final void submitAfterBiometric(Dialog dialog, View it) {
        dialog.dismiss();
        this.host.hitSubmitService();
    }

    private final void openLoginFromBiometric(Dialog dialog, View it) {
        dialog.dismiss();
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing LoginActivity. The host is
        // not finished here, so it stays below when no login instance exists.
        Intent intent = new Intent(this.host, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.host.startActivity(intent);
    }

    @Override
    public void onFailure(Call<SNDBiometricVerificationResponse> call, Throwable t) {
        // Same guard as in onResponse: the dismiss is skipped when the host is finishing, the
        // dialog is null or it is already hidden.
        if (!host.isFinishing() && host.progressDialog != null && host.progressDialog.isShowing()) {
            host.progressDialog.dismiss();
        }

        host.AlertUser(host.getResources().getString(R.string.failure_msg));
    }

    @Override
    public void onResponse(Call<SNDBiometricVerificationResponse> call, Response<SNDBiometricVerificationResponse> response) {

        if (!host.isFinishing() && host.progressDialog != null && host.progressDialog.isShowing()) {
            host.progressDialog.dismiss();
        }

        // A null body or non-2xx status skips every code check and ends at the generic failure
        // text below.
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                Typeface typeface = Typeface.createFromAsset(host.getAssets(), "fonts/times.ttf");
                Dialog dialog = (new CustomAlert()).showAlertDialog(host, typeface, response.body().getResponseMessage());
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                // The lambda captures this alert, so the tap closes exactly the dialog it belongs
                // to before submission starts.
                yes.setOnClickListener(view -> submitAfterBiometric(dialog, view));
            } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                Typeface typeface = Typeface.createFromAsset(host.getAssets(), "fonts/times.ttf");
                Dialog dialog = (new CustomAlert()).showAlertDialog(host, typeface, response.body().getResponseMessage());
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view -> openLoginFromBiometric(dialog, view));
            } else if (response.body().getResponseMessage() != null && !response.body().getResponseMessage().equalsIgnoreCase("")) {
                host.AlertUser(response.body().getResponseMessage());
            } else {
                host.AlertUser(host.getResources().getString(R.string.failure_msg));
            }
        } else {
            host.AlertUser(host.getResources().getString(R.string.failure_msg));
        }
    }
}
