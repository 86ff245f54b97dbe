/*
 * Handles the reply to the voucher-generation request for the chikki indent screen. It first
 * closes the activity's progress dialog. It then either stores the voucher id and link on the
 * activity and passes the link to downloadAcknowledgement, or shows a one-button error alert. Each
 * alert's button is bound to a listener built from this callback, the dialog and a number. State
 * is shared only through the activity's Asyncdialog, voucherID and voucherLink fields.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import app.util.ErrorLogger;

import com.ap.imms.R;
import com.ap.imms.beans.VoucherResponse;
import com.ap.imms.helper.CustomAlert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for GENERATE VOUCHER. A 200 response with a link starts the PDF download, and success
 * of that download then triggers the acknowledgement call.
 */
class ChikkiVoucherCallback implements Callback<VoucherResponse>
{
    /**
     * Screen whose progress dialog, fields and methods every branch uses. It is set once, in the
     * constructor.
     */
    final ChikkiIndentNewActivity activity;

    public ChikkiVoucherCallback(ChikkiIndentNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VoucherResponse> call, Response<VoucherResponse> response) {
        // Checked for null and for showing before it is dismissed, so a spinner that was never
        // created or is already closed is skipped.
        if (activity.Asyncdialog!=null && activity.Asyncdialog.isShowing()) activity.Asyncdialog.dismiss();
        // A null response and a non-success HTTP status both go to the generic alert in the outer
        // else.
        if (response!=null && response.isSuccessful()) {
            if (response.body()!=null && response.body().getResponse_Code()!=null && response.body().getResponse_Code().equalsIgnoreCase("200")) {
                // A 200 response with a null or empty link does nothing and shows no alert.
                if (response.body().getVoucherGenerationLink() != null && !"".equalsIgnoreCase(response.body().getVoucherGenerationLink())) {
                    // Both values are written to the activity before the link is handed on, so
                    // they outlive this callback.
                    activity.voucherID = response.body().getVoucherId();
                    activity.voucherLink =response.body().getVoucherGenerationLink();
                    if (activity.voucherLink!=null && !activity.voucherLink.equalsIgnoreCase("")) {
                        activity.downloadAcknowledgement(activity.voucherLink);
                    } else {
                        activity.AlertUser("Voucher URL is not valid");
                    }
                }
            }
            else {
                final Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                // An HTTP success whose Response_Code is missing or not "200" shows the server's
                // status. A null body shows the fixed fallback text instead.
                final Dialog alertDialog = new CustomAlert().showAlertDialog(activity, font, response.body() != null ? response.body().getStatus() : "Unable to fetch data, try after some time.");
                final ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                final ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                // Only the no button stays visible, so the alert has a single way out.
                yesButton.setVisibility(View.GONE);
                noButton.setOnClickListener(new MultiTargetDialogClickListener(this, alertDialog, 10));
            }
        }
        else {
            final Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
            final Dialog alertDialog = new CustomAlert().showAlertDialog(activity, font, "Unable to fetch data, try after some time.");
            final ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
            final ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
            yesButton.setVisibility(View.GONE);
            noButton.setOnClickListener(new DialogTargetClickListener(this, alertDialog, 6));
        }
    }

    @Override
    public void onFailure(final Call<VoucherResponse> call, final Throwable t) {
        // Failures are only logged. No alert is shown.
        activity.Asyncdialog.dismiss();
        ErrorLogger.report(t, activity.getApplicationContext(), 1);
    }

    /**
     * Both handlers finish the activity, so an error alert also closes the screen.
     */
    public static void onVoucherDismiss(ChikkiVoucherCallback callback, Dialog dialog, View view) {
        dialog.dismiss();
        callback.activity.finish();
    }

    public static void onVoucherConfirm(ChikkiVoucherCallback callback, Dialog dialog, View view) {
        dialog.dismiss();
        callback.activity.finish();
    }
}
