/*
 * Handles the reply to the voucher-generation-flag request for the chikki indent screen. It first
 * closes the activity's progress dialog. It then shows one of three one-button alerts: a fixed
 * message when Response_Code is "200", the server's status or a fallback for any other code, and a
 * fallback for a non-success HTTP status. Each alert's visible button is bound to a listener built
 * from this callback, the dialog and a number. The static handlers at the end take the same
 * callback and dialog.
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

/**
 * Callback for VOUCHER GENERATION FLAG, sent after the PDF finished downloading. Every response
 * ends in an alert, and every dismiss handler in this class finishes the activity.
 */
class ChikkiVoucherFlagCallback implements Callback<AhyaPaymentDetailsSubmissionResponse>
{
    /**
     * Screen that owns Asyncdialog and is finished by the handlers. It is set once, in the
     * constructor.
     */
    final ChikkiIndentNewActivity activity;

    public ChikkiVoucherFlagCallback(ChikkiIndentNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AhyaPaymentDetailsSubmissionResponse> call, Response<AhyaPaymentDetailsSubmissionResponse> response) {
        // The null and isShowing checks skip a spinner that was never created or is already
        // closed.
        if (activity.Asyncdialog!=null && activity.Asyncdialog.isShowing()) activity.Asyncdialog.dismiss();
        // Only HTTP success is tested here. A non-success status goes to the fallback alert in the
        // outer else.
        if (response.isSuccessful()) {
            // On 200 the confirmation text is fixed. On any other code the server's status is
            // shown.
            if (response.body()!=null && response.body().getResponse_Code()!=null && response.body().getResponse_Code().equalsIgnoreCase("200")) {
                final Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                final Dialog alertDialog = new CustomAlert().showAlertDialog(activity, font, "Voucher downloaded successfully.");
                final ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                final ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                // On success the no button is hidden and the yes button kept, the reverse of both
                // error branches.
                noButton.setVisibility(View.GONE);
                yesButton.setOnClickListener(new DialogButtonClickListener(this, alertDialog, 11));
            }
            else {
                final Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                // A null body, or a body whose code is missing or not "200", lands here. The
                // status text is used only when a body exists.
                final Dialog alertDialog = new CustomAlert().showAlertDialog(activity, font, response.body() != null ? response.body().getStatus() : "Unable to fetch data, try after some time.");
                final ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                final ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                yesButton.setVisibility(View.GONE);
                noButton.setOnClickListener(new ViewClickListener(this, alertDialog, 9));
            }
        }
        else {
            final Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
            final Dialog alertDialog = new CustomAlert().showAlertDialog(activity, font, "Unable to fetch data, try after some time.");
            final ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
            final ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
            yesButton.setVisibility(View.GONE);
            // This branch uses a different listener class from the non-200 branch, though both are
            // built from this callback and the dialog.
            noButton.setOnClickListener(new CallbackClickRouter(this, alertDialog, 11));
        }
    }

    @Override
    public void onFailure(final Call<AhyaPaymentDetailsSubmissionResponse> call, final Throwable t) {
        // Failures are only logged. The downloaded PDF stays on the device even though the flag
        // call did not complete.
        activity.Asyncdialog.dismiss();
        ErrorLogger.report(t, activity.getApplicationContext(), 1);
    }

    /**
     * The three handlers have identical bodies: each closes the dialog first and then finishes the
     * activity, so the alert is gone before the screen closes.
     */
    public static void onDownloadDialogDismiss(ChikkiVoucherFlagCallback callback, Dialog dialog, View view) {
        dialog.dismiss();
        callback.activity.finish();
    }

    public static void onDownloadDialogClose(ChikkiVoucherFlagCallback callback, Dialog dialog, View view) {
        dialog.dismiss();
        callback.activity.finish();
    }
    public static void onDownloadDialogConfirm(ChikkiVoucherFlagCallback callback, Dialog dialog, View view) {
        dialog.dismiss();
        callback.activity.finish();
    }
}
