/*
 * Handles the reply to the indent submission. A body with Response_Code 200 shows the server's
 * status with a single confirm button, while a non-200 body or an HTTP error shows a message with
 * a single dismiss button. A transport failure only dismisses the progress dialog and reports the
 * throwable, so the user sees no message. Each static handler dismisses its dialog and finishes
 * the activity.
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

class ChikkiPhaseSubmitCallback implements Callback<AhyaPaymentDetailsSubmissionResponse>
{
    final ChikkiIndentNewActivity activity;

    public ChikkiPhaseSubmitCallback(ChikkiIndentNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AhyaPaymentDetailsSubmissionResponse> call, Response<AhyaPaymentDetailsSubmissionResponse> response) {
        // Asyncdialog was shown by hitSubmitService and is closed before any result dialog.
        if (activity.Asyncdialog!=null && activity.Asyncdialog.isShowing()) activity.Asyncdialog.dismiss();
        if (response.isSuccessful()) {
            // Success needs a body with code 200; the text shown is the server's status.
            if (response.body()!=null && response.body().getResponse_Code()!=null && response.body().getResponse_Code().equalsIgnoreCase("200")) {
                final Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                final Dialog alertDialog = new CustomAlert().showAlertDialog(activity, font, response.body().getStatus());
                final ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                final ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                noButton.setVisibility(View.GONE);
                yesButton.setOnClickListener(new DialogButtonClickListener(this, alertDialog, 10));
            }
            else {
                final Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                // A null body falls back to the generic text.
                final Dialog alertDialog = new CustomAlert().showAlertDialog(activity, font, response.body()!=null ? response.body().getStatus() : "Unable to fetch data, try after some time.");
                final ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                final ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                yesButton.setVisibility(View.GONE);
                noButton.setOnClickListener(new ViewClickListener(this, alertDialog, 8));
            }
        }
        else {
            final Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
            final Dialog alertDialog = new CustomAlert().showAlertDialog(activity, font, "Unable to fetch data, try after some time.");
            final ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
            final ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
            yesButton.setVisibility(View.GONE);
            noButton.setOnClickListener(new CallbackClickRouter(this, alertDialog, 10));
        }
    }

    @Override
    public void onFailure(final Call<AhyaPaymentDetailsSubmissionResponse> call, final Throwable t) {
        if (activity.Asyncdialog!=null&&activity.Asyncdialog.isShowing()) activity.Asyncdialog.dismiss();
        // No dialog follows, so the screen stays as it was with the entered values intact.
        ErrorLogger.report(t, activity.getApplicationContext(), 1);
    }

    public static void onSubmitDialogDismiss(ChikkiPhaseSubmitCallback callback, Dialog dialog, View view) {
        dialog.dismiss();
        callback.activity.finish();
    }
    public static void onSubmitDialogClose(ChikkiPhaseSubmitCallback callback, Dialog dialog, View view) {
        dialog.dismiss();
        callback.activity.finish();
    }
    /**
     * finish() only schedules closing, so the lines after it still run. They lock the submit
     * button, quantity and photo for as long as the screen remains visible.
     */
    public static void onSubmitSuccessConfirm(ChikkiPhaseSubmitCallback callback, Dialog dialog, View view) {
        dialog.dismiss();
        callback.activity.finish();
        callback.activity.alreadySubmitted.setVisibility(View.VISIBLE);
        callback.activity.submit.setClickable(false);
        callback.activity.submit.setEnabled(false);
        callback.activity.submit.setBackgroundResource(R.drawable.disable_button_bg);
        callback.activity.suppliedQty.setClickable(false);
        callback.activity.suppliedQty.setEnabled(false);
        callback.activity.imageBtn.setClickable(false);
    }
}
