/*
 * Handles the server reply to a submission from the egg indent screen, first closing the progress
 * dialog and then showing a CustomAlert. An HTTP success whose body carries Response_Code 200
 * shows the server status with a single Yes button. Any other reply shows the server status or a
 * fixed retry message. clearAndFinishInstance locks the form controls and closes the screen, and
 * the public static methods give dialog listeners a way into these private steps.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import app.util.ErrorLogger;
import app.util.MiscHelpers;
import app.util.ViewStateUtils;

import com.ap.imms.R;
import com.ap.imms.beans.AhyaPaymentDetailsSubmissionResponse;
import com.ap.imms.helper.CustomAlert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EggPhaseSubmitCallback
implements Callback<AhyaPaymentDetailsSubmissionResponse> {
    final EggIndentNewActivity activity;

    public EggPhaseSubmitCallback(EggIndentNewActivity eggIndentNewActivity) {
        this.activity = eggIndentNewActivity;
    }

    @Override
    public void onFailure(Call<AhyaPaymentDetailsSubmissionResponse> call, Throwable t) {
        if (this.activity.Asyncdialog != null && this.activity.Asyncdialog.isShowing()) {
            this.activity.Asyncdialog.dismiss();
        }
        // Error display and logging are left to ErrorLogger; no alert is built here.
        ErrorLogger.handleFailure(t, this.activity.getApplicationContext(), 1);
    }

    @Override
    public void onResponse(Call<AhyaPaymentDetailsSubmissionResponse> call, Response<AhyaPaymentDetailsSubmissionResponse> response) {
        // Dismissal is skipped when the screen is finishing, when no progress dialog exists or
        // when it is already hidden.
        if (!this.activity.isFinishing() && this.activity.Asyncdialog != null && this.activity.Asyncdialog.isShowing()) {
            this.activity.Asyncdialog.dismiss();
        }
        if (response.isSuccessful()) {
            // The code is a string compared ignoring case, so a null code or any value other than
            // 200 goes to the else branch even on an HTTP success.
            if (response.body() != null && response.body().getResponse_Code() != null && response.body().getResponse_Code().equalsIgnoreCase("200")) {
                Typeface tf2 = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog dialog = alert.showAlertDialog(this.activity, tf2, response.body().getStatus());
                ImageView yes = (ImageView)dialog.findViewById(R.id.yes);
                ImageView no = (ImageView)dialog.findViewById(R.id.no);
                // A successful submission offers only Yes.
                no.setVisibility(View.GONE);
                // The listener holds this callback and the dialog, which are what the static entry
                // points below take.
                yes.setOnClickListener(new MultiTargetDialogClickListener(this, dialog, 15));
            } else {
                Typeface tf2 = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                // Reached also when the body is null, and the generic message is then shown.
                Dialog dialog = alert.showAlertDialog(this.activity, tf2, response.body() != null ? response.body().getStatus() : "Unable to fetch data, try after some time.");
                ImageView yes = (ImageView)dialog.findViewById(R.id.yes);
                ImageView no = (ImageView)dialog.findViewById(R.id.no);
                // Button setup in this branch and the next is done by shared helpers instead of
                // inline.
                MiscHelpers.setVisibilityAndBindClick(yes, 8, dialog, 7, no);
            }
        } else {
            Typeface tf2 = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            Dialog dialog = alert.showAlertDialog(this.activity, tf2, "Unable to fetch data, try after some time.");
            ImageView yes = (ImageView)dialog.findViewById(R.id.yes);
            ImageView no = (ImageView)dialog.findViewById(R.id.no);
            ViewStateUtils.setVisibilityAndBindClick(yes, 8, dialog, 2, no);
        }
    }

    private void clearAndFinishInstance(Dialog dialog, View viewRef) {
        // The submit button, quantity field, first image button and scan button are switched off
        // before finish(), since finish() only queues the close and the screen stays usable until
        // then.
        this.activity.alreadySubmitted.setVisibility(View.VISIBLE);
        this.activity.submit.setClickable(false);
        this.activity.submit.setEnabled(false);
        this.activity.submit.setBackgroundResource(R.drawable.disable_button_bg);
        this.activity.suppliedQty.setClickable(false);
        this.activity.suppliedQty.setEnabled(false);
        this.activity.imageBtn.setClickable(false);
        this.activity.scan.setVisibility(View.GONE);
        this.activity.scan.setEnabled(false);
        dialog.dismiss();
        this.activity.finish();
    }

    private static void dismissOnly(Dialog dialog, View viewRef) {
        dialog.dismiss();
    }

    private static void dismissOnlyAgain(Dialog dialog, View viewRef) {
        dialog.dismiss();
    }

    // Click entry points invoked by the dialog click listeners
    public static void dismissDialogAgain(Dialog dialog, View viewRef) {
        dismissOnlyAgain(dialog, viewRef);
    }

    public static void dismissDialog(Dialog dialog, View viewRef) {
        dismissOnly(dialog, viewRef);
    }

    /**
     * A static forwarder that lets a listener holding this callback run its private form-locking
     * step.
     */
    public static void clearAndFinish(EggPhaseSubmitCallback callback, Dialog dialog, View viewRef) {
        callback.clearAndFinishInstance(dialog, viewRef);
    }

}
