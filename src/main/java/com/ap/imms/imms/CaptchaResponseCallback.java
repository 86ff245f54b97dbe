/*
 * Handles the reply to the login screen's captcha request. It closes the activity's wait dialog,
 * then either shows the returned captcha image in the login form or reports the problem. Code
 * "200" turns the captcha string into a bitmap with the activity's own StringToBitMap. Code "205"
 * shows the server message with a single No button that restarts the login screen. Every other
 * reply or failure becomes an alert.
 */
package com.ap.imms.imms;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ap.imms.R;
import com.ap.imms.beans.CaptchaResponse;
import com.ap.imms.helper.CustomAlert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads and writes the package-private AsyncDialog and onlineCaptchaValue members of LoginActivity
 * directly, so it has to stay in the same package.
 */
class CaptchaResponseCallback implements Callback<CaptchaResponse> {
        final LoginActivity loginActivity;

        public CaptchaResponseCallback(LoginActivity activity) {
            loginActivity = activity;
        }

        /**
         * LoginActivity is started from itself with CLEAR_TOP, which clears anything stacked above
         * the login screen.
         */
        private void restartLogin(Dialog dialog, View view) {
            dialog.dismiss();
            Intent i = new Intent(loginActivity, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            loginActivity.startActivity(i);
        }

    @Override
        public void onResponse(@NonNull Call<CaptchaResponse> call, @NonNull Response<CaptchaResponse> response) {
            // The dialog is touched only while the activity is not finishing, to avoid dismissing
            // a dialog whose window is being torn down.
            if (!loginActivity.isFinishing()) {
                if (loginActivity.AsyncDialog != null) {
                    if (loginActivity.AsyncDialog.isShowing()) {
                        loginActivity.AsyncDialog.dismiss();
                    }
                }
            }
            // An unsuccessful HTTP reply or a missing body goes straight to the generic failure
            // alert.
            if (response.isSuccessful() && response.body() != null) {
                if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                    // Only this branch changes the captcha image; on every other outcome the
                    // previous image stays in place.
                    loginActivity.onlineCaptchaValue.setImageBitmap(loginActivity.StringToBitMap(response.body().getCaptchaValue()));

                } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                    Typeface face = Typeface.createFromAsset(loginActivity.getAssets(), "fonts/times.ttf");
                    CustomAlert alert = new CustomAlert();
                    Dialog dialog = alert.showAlertDialog(loginActivity, face, response.body().getResponseMessage());
                    ImageView yes = dialog.findViewById(R.id.yes);
                    ImageView no =dialog.findViewById(R.id.no);
                    // With Yes hidden, No is the only control left, and it restarts the login
                    // screen.
                    yes.setVisibility(View.GONE);
                    no.setOnClickListener(view -> restartLogin(dialog, view));

                } else {
                    // Any non-null message is shown as it is, even an empty one; only null falls
                    // back to the generic text.
                    if (response.body().getResponseMessage() != null) {
                        loginActivity.AlertUser(response.body().getResponseMessage());
                    } else {
                        loginActivity.AlertUser(loginActivity.getResources().getString(R.string.failure_msg));
                    }
                }
            } else {
                loginActivity.AlertUser(loginActivity.getResources().getString(R.string.failure_msg));
            }
        }

    @Override
        public void onFailure(@NonNull Call<CaptchaResponse> call, @NonNull Throwable t) {
            // Same guard as in onResponse, written as a single condition.
            if (!loginActivity.isFinishing() && loginActivity.AsyncDialog != null && loginActivity.AsyncDialog.isShowing()) {
                loginActivity.AsyncDialog.dismiss();
            }
            loginActivity.AlertUser(loginActivity.getResources().getString(R.string.failure_msg));
        }
    }
