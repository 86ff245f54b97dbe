/*
 * Handles the server's reply to a breakfast answer submission made from
 * YogandhraBreakfastActivity, working on the activity's own progress dialog and alert helper.
 * Every outcome first closes the progress dialog, then picks what to show from the response code.
 * Code "200" shows the server status with a single Yes button, and "205" shows it with a single No
 * button. Each button's listener is a dispatcher object that reaches back through the public
 * static methods here to open NewDashboard or LoginActivity. Any other code, an unsuccessful HTTP
 * reply, an empty body or a network failure ends in a plain alert.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ap.imms.R;
import com.ap.imms.beans.CommonResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.NewDashboard;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the answer submission. Its code handling mirrors the fetch callback, except that
 * "200" shows the server status with only the Yes button.
 */
class YogandhraBreakfastSubmitCallback implements Callback<CommonResponse> {
    /**
     * Every dialog, resource, asset and navigation call goes through this activity, so the
     * callback is only usable while the activity is alive.
     */
    final YogandhraBreakfastActivity host;

    public YogandhraBreakfastSubmitCallback(YogandhraBreakfastActivity host) {
        this.host = host;
    }

    /**
     * Static forwarder, so the click dispatchers built below can reach the private dashboard
     * handler with just this callback, the dialog and the clicked view.
     */
    public static void goToDashboard(YogandhraBreakfastSubmitCallback callback, Dialog dialog, View view) {
        callback.openDashboardFromAlert(dialog, view);
    }

    /**
     * Static forwarder to the private login handler, used the same way as goToDashboard.
     */
    public static void goToLogin(YogandhraBreakfastSubmitCallback callback, Dialog dialog, View view) {
        callback.openLoginFromAlert(dialog, view);
    }

    /**
     * Opens NewDashboard, not the DashBoard class used by the activity's own navigateToDashboard.
     */
    private void openDashboardFromAlert(Dialog dialog, View view) {
        // The alert is dismissed before the new screen starts, so its window is not left attached
        // to the activity.
        dialog.dismiss();
        Intent iOpenDashboard = new Intent(host, NewDashboard.class);
        // CLEAR_TOP drops any activities above an existing NewDashboard in the back stack instead
        // of stacking a second copy.
        iOpenDashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        host.startActivity(iOpenDashboard);
    }

    private void openLoginFromAlert(Dialog dialog, View view) {
        dialog.dismiss();
        Intent i1 = new Intent(host, LoginActivity.class);
        i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        host.startActivity(i1);
    }

    @Override
    public void onFailure(@NonNull Call<CommonResponse> call,
                          @NonNull Throwable t) {
        // The progress dialog is touched only while the activity is not finishing; dismissing a
        // dialog whose activity is going away can throw.
        if (!host.isFinishing()) {
            if (host.progressDialog != null && host.progressDialog.isShowing()) {
                host.progressDialog.dismiss();
            }
        }
        // A network or conversion failure gets the generic failure text; the throwable itself is
        // not shown.
        host.AlertUser(host.getResources().getString(R.string.failure_msg));
    }

    @Override
    public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
        // The submit dialog was shown in onSuccess, and it is closed here before any alert
        // appears.
        if (!host.isFinishing()) {
            if (host.progressDialog != null && host.progressDialog.isShowing()) {
                host.progressDialog.dismiss();
            }
        }

        // An HTTP error or an empty body falls through to the generic failure alert at the end.
        if (response.isSuccessful() && response.body() != null) {

            // On "200" only Yes is shown, and on "205" only No. Each button's listener captures
            // this callback and the dialog.
            if (response.body().getResponseCode() != null && response.body().
                    getResponseCode().equalsIgnoreCase("200")) {

                // The font is loaded from assets on each response, and the alert text is drawn in
                // it.
                Typeface typeface = Typeface.createFromAsset(host.getAssets(), "fonts/times.ttf");

                CustomAlert customAlert = new CustomAlert();
                Dialog builder = customAlert.showAlertDialog(host, typeface,
                        response.body().getStatus());
                ImageView imageViewYes, imageViewNo;
                imageViewYes = builder.findViewById(R.id.yes);
                imageViewNo = builder.findViewById(R.id.no);
                // Hiding No leaves Yes as the only way to close the dialog.
                imageViewNo.setVisibility(View.GONE);
                // The number passed in selects which handler the dispatcher runs when Yes is
                // tapped.
                imageViewYes.setOnClickListener(new MultiTargetClickDispatcher(this, 4, builder));

            } else if (response.body().getResponseCode() != null
                    && response.body().getResponseCode().equalsIgnoreCase("205")) {
                Typeface typeface = Typeface.createFromAsset(host.getAssets(), "fonts/times.ttf");

                CustomAlert customAlert = new CustomAlert();
                Dialog builder = customAlert.showAlertDialog(host, typeface,
                        response.body().getStatus());
                ImageView imageViewYes, imageViewNo;
                imageViewYes = builder.findViewById(R.id.yes);
                imageViewNo = builder.findViewById(R.id.no);
                // Here Yes is hidden, so No is the only way out.
                imageViewYes.setVisibility(View.GONE);
                // Built like the Yes listener in the "200" branch, but with a different dispatcher
                // class and selector.
                imageViewNo.setOnClickListener(new DialogDateClickDispatcher(this, 2, builder));

            } else {
                // An empty status counts as absent, so the user always gets some message.
                if (response.body().getStatus() != null && !response.body().
                        getStatus().equalsIgnoreCase("")) {
                    host.AlertUser(response.body().getStatus());
                } else {
                    host.AlertUser(host.getResources().getString(R.string.failure_msg));
                }
            }

        } else {
            // Reached when the HTTP call did not succeed or carried no body.
            host.AlertUser(host.getResources().getString(R.string.failure_msg));
        }
    }
}
