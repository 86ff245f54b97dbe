/*
 * Handles the server reply to a voucher flag update sent from the egg indent screen. The progress
 * dialog is closed first. An HTTP success with Response_Code 200 shows a fixed download
 * confirmation with only Yes, and any other reply shows the server status or a retry message with
 * only No. Three instance steps, identical in effect, dismiss the alert and finish the screen, and
 * static forwarders expose them to dialog listeners.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import app.util.ErrorLogger;

import com.ap.imms.R;
import com.ap.imms.beans.AhyaPaymentDetailsSubmissionResponse;
import com.ap.imms.helper.CustomAlert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EggVoucherFlagCallback
implements Callback<AhyaPaymentDetailsSubmissionResponse> {
    final EggIndentNewActivity activity;

    public EggVoucherFlagCallback(EggIndentNewActivity eggIndentNewActivity) {
        this.activity = eggIndentNewActivity;
    }

    @Override
    public void onFailure(Call<AhyaPaymentDetailsSubmissionResponse> call, Throwable t) {
        // Requires the progress dialog to exist; unlike onResponse there is no null or showing
        // check.
        this.activity.Asyncdialog.dismiss();
        ErrorLogger.handleFailure(t, this.activity.getApplicationContext(), 1);
    }

    @Override
    public void onResponse(Call<AhyaPaymentDetailsSubmissionResponse> call, Response<AhyaPaymentDetailsSubmissionResponse> response) {
        // Skips the dismissal while finishing or when no dialog is showing.
        if (!this.activity.isFinishing() && this.activity.Asyncdialog != null && this.activity.Asyncdialog.isShowing()) {
            this.activity.Asyncdialog.dismiss();
        }
        if (response.isSuccessful()) {
            // Success needs all three: a body, a non-null code, and that code equal to 200
            // ignoring case.
            if (response.body() != null && response.body().getResponse_Code() != null && response.body().getResponse_Code().equalsIgnoreCase("200")) {
                Typeface tf2 = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                // The confirmation text is fixed here rather than taken from the server status,
                // which the failure branch uses.
                Dialog dialog = alert.showAlertDialog(this.activity, tf2, "Voucher downloaded successfully.");
                ImageView yes = (ImageView)dialog.findViewById(R.id.yes);
                ImageView no = (ImageView)dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                // Each alert gets its own listener class built with the callback, the dialog and a
                // code.
                yes.setOnClickListener(new MultiTargetDialogClickListener(this, dialog, 16));
            } else {
                Typeface tf2 = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                // Reached also when the body is null, and a fixed message is then shown.
                Dialog dialog = alert.showAlertDialog(this.activity, tf2, response.body() != null ? response.body().getStatus() : "Unable to fetch data, try after some time.");
                ImageView yes = (ImageView)dialog.findViewById(R.id.yes);
                ImageView no = (ImageView)dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(new DialogTargetClickListener(this, dialog, 12));
            }
        } else {
            Typeface tf2 = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            Dialog dialog = alert.showAlertDialog(this.activity, tf2, "Unable to fetch data, try after some time.");
            ImageView yes = (ImageView)dialog.findViewById(R.id.yes);
            ImageView no = (ImageView)dialog.findViewById(R.id.no);
            yes.setVisibility(View.GONE);
            // For a non-2xx HTTP reply the body is not read at all, and the message is the fixed
            // retry text.
            no.setOnClickListener(new DialogButtonClickListener(this, dialog, 19));
        }
    }

    /**
     * Dismissing before finish() keeps the alert from outliving the activity's window.
     */
    private void dismissAndFinishFirstInstance(Dialog dialog, View viewRef) {
        dialog.dismiss();
        this.activity.finish();
    }

    private void dismissAndFinishSecondInstance(Dialog dialog, View viewRef) {
        dialog.dismiss();
        this.activity.finish();
    }

    private void dismissAndFinishThirdInstance(Dialog dialog, View viewRef) {
        dialog.dismiss();
        this.activity.finish();
    }

    // Click entry points invoked by the dialog click listeners
    public static void dismissAndFinishFirst(EggVoucherFlagCallback callback, Dialog dialog, View viewRef) {
        callback.dismissAndFinishFirstInstance(dialog, viewRef);
    }

    /**
     * Each forwarder calls the matching private step on the given callback, which must not be
     * null.
     */
    public static void dismissAndFinishSecond(EggVoucherFlagCallback callback, Dialog dialog, View viewRef) {
        callback.dismissAndFinishSecondInstance(dialog, viewRef);
    }

    public static void dismissAndFinishThird(EggVoucherFlagCallback callback, Dialog dialog, View viewRef) {
        callback.dismissAndFinishThirdInstance(dialog, viewRef);
    }
}
