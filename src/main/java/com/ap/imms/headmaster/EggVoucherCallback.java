/*
 * Handles the server reply to a voucher request from the egg indent screen. On an HTTP success
 * with Response_Code 200 and a non-empty link, it stores the voucher id and link on the activity
 * and passes the link to downloadAcknowledgement. Other replies show a CustomAlert with only the
 * No button, and both instance steps dismiss that alert and finish the screen.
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

class EggVoucherCallback
implements Callback<VoucherResponse> {
    final EggIndentNewActivity activity;

    public EggVoucherCallback(EggIndentNewActivity eggIndentNewActivity) {
        this.activity = eggIndentNewActivity;
    }

    @Override
    public void onFailure(Call<VoucherResponse> call, Throwable t) {
        // Assumes the progress dialog was created before the call was queued; it is dismissed
        // without the checks onResponse makes.
        this.activity.Asyncdialog.dismiss();
        ErrorLogger.handleFailure(t, this.activity.getApplicationContext(), 1);
    }

    @Override
    public void onResponse(Call<VoucherResponse> call, Response<VoucherResponse> response) {
        if (!this.activity.isFinishing() && this.activity.Asyncdialog != null && this.activity.Asyncdialog.isShowing()) {
            this.activity.Asyncdialog.dismiss();
        }
        if (response.isSuccessful()) {
            if (response.body() != null && response.body().getResponse_Code() != null && response.body().getResponse_Code().equalsIgnoreCase("200")) {
                // A 200 reply with a null or empty link does nothing further: the progress dialog
                // is already gone and no alert is shown.
                if (response.body().getVoucherGenerationLink() != null && !"".equalsIgnoreCase(response.body().getVoucherGenerationLink())) {
                    // Both values go onto activity fields before the download starts.
                    this.activity.voucherID = response.body().getVoucherId();
                    this.activity.voucherLink = response.body().getVoucherGenerationLink();
                    // Re-reads the stored link; the empty case is reported through the screen's
                    // AlertUser.
                    if (this.activity.voucherLink == null || this.activity.voucherLink.equalsIgnoreCase("")) {
                        this.activity.AlertUser("Voucher URL is not valid");
                    } else {
                        this.activity.downloadAcknowledgement(this.activity.voucherLink);
                    }
                }
            } else {
                Typeface tf2 = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                // Also reached when the body is null, and a generic message is then shown.
                Dialog dialog = alert.showAlertDialog(this.activity, tf2, response.body() != null ? response.body().getStatus() : "Unable to fetch data, try after some time.");
                ImageView yes = (ImageView)dialog.findViewById(R.id.yes);
                ImageView no = (ImageView)dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                // Error alerts keep only No; its listener holds this callback and the dialog for
                // the static entry points below.
                no.setOnClickListener(new ViewClickListener(this, dialog, 14));
            }
        } else {
            Typeface tf2 = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            Dialog dialog = alert.showAlertDialog(this.activity, tf2, "Unable to fetch data, try after some time.");
            ImageView yes = (ImageView)dialog.findViewById(R.id.yes);
            ImageView no = (ImageView)dialog.findViewById(R.id.no);
            yes.setVisibility(View.GONE);
            no.setOnClickListener(new CallbackClickRouter(this, dialog, 15));
        }
    }

    /**
     * Dismissing first avoids leaving the dialog attached to the window of a finishing activity.
     */
    private void dismissAndFinishInstance(Dialog dialog, View viewRef) {
        dialog.dismiss();
        this.activity.finish();
    }

    private void dismissAndFinishAgainInstance(Dialog dialog, View viewRef) {
        dialog.dismiss();
        this.activity.finish();
    }

    // Click entry points invoked by the dialog click listeners
    public static void dismissAndFinishAgain(EggVoucherCallback callback, Dialog dialog, View viewRef) {
        callback.dismissAndFinishAgainInstance(dialog, viewRef);
    }

    /**
     * Static forwarders that let a listener holding this callback reach its private
     * dismiss-and-finish steps.
     */
    public static void dismissAndFinish(EggVoucherCallback callback, Dialog dialog, View viewRef) {
        callback.dismissAndFinishInstance(dialog, viewRef);
    }
}
