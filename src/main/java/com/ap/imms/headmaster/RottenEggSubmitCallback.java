/*
 * Closes the progress dialog unconditionally, then picks the alert by outcome: an HTTP success
 * with Response_Code 200 shows the server status with Yes, and any other reply shows the status or
 * a retry message with No. Three steps serve the buttons: dismissing only the alert, dismissing
 * the alert and the screen's bottom sheet, or dismissing the alert and finishing the screen.
 * Static forwarders let dialog listeners run the private ones.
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
 * Handles the response to the rotten egg details submission and shows a one-button alert for each
 * outcome.
 */
class RottenEggSubmitCallback
implements Callback<AhyaPaymentDetailsSubmissionResponse> {
    /**
     * Gives access to the progress dialog, the bottom sheet and finish().
     */
    final EggIndentNewActivity activity;

    public RottenEggSubmitCallback(EggIndentNewActivity eggIndentNewActivity) {
        this.activity = eggIndentNewActivity;
    }

    /**
     * The alert closes first and then the activity's bottom sheet, which must already exist or
     * this throws.
     */
    private void dismissAndDismissSheetInstance(Dialog dialog, View viewRef) {
        dialog.dismiss();
        this.activity.bottomSheetDialog.dismiss();
    }

    private static void dismiss(Dialog dialog, View viewRef) {
        dialog.dismiss();
    }

    /**
     * Unlike the sheet step, this ends the whole screen rather than only closing the bottom sheet.
     */
    private void dismissAndFinishInstance(Dialog dialog, View viewRef) {
        dialog.dismiss();
        this.activity.finish();
    }

    @Override
    public void onFailure(Call<AhyaPaymentDetailsSubmissionResponse> call, Throwable t) {
        // Requires Asyncdialog to have been created before the call; failures are reported through
        // ErrorLogger with no alert here.
        this.activity.Asyncdialog.dismiss();
        ErrorLogger.handleFailure(t, this.activity.getApplicationContext(), 1);
    }

    @Override
    public void onResponse(Call<AhyaPaymentDetailsSubmissionResponse> call, Response<AhyaPaymentDetailsSubmissionResponse> response) {
        // Dismissed without the null, showing and finishing checks that the other egg callbacks
        // make.
        this.activity.Asyncdialog.dismiss();
        if (response.isSuccessful()) {
            // A non-null body with a non-null Response_Code equal to 200, ignoring case, is the
            // only success path.
            if (response.body() != null && response.body().getResponse_Code() != null && response.body().getResponse_Code().equalsIgnoreCase("200")) {
                Typeface tf2 = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog dialog = alert.showAlertDialog(this.activity, tf2, response.body().getStatus());
                ImageView yes = (ImageView)dialog.findViewById(R.id.yes);
                ImageView no = (ImageView)dialog.findViewById(R.id.no);
                // Only the Yes button stays on the success alert.
                no.setVisibility(View.GONE);
                yes.setOnClickListener(new DialogButtonClickListener(this, dialog, 18));
            } else {
                Typeface tf2 = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                // This branch also runs when the body is null, and a fixed message is then shown.
                Dialog dialog = alert.showAlertDialog(this.activity, tf2, response.body() != null ? response.body().getStatus() : "Unable to fetch data, try after some time.");
                ImageView yes = (ImageView)dialog.findViewById(R.id.yes);
                ImageView no = (ImageView)dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                // This listener is built from the dialog alone, without the callback, unlike the
                // others in this class.
                no.setOnClickListener(new DialogViewClickRouter(dialog, 1));
            }
        } else {
            Typeface tf2 = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            Dialog dialog = alert.showAlertDialog(this.activity, tf2, "Unable to fetch data, try after some time.");
            ImageView yes = (ImageView)dialog.findViewById(R.id.yes);
            ImageView no = (ImageView)dialog.findViewById(R.id.no);
            yes.setVisibility(View.GONE);
            // On an HTTP error the body is ignored and the fixed retry text is shown.
            no.setOnClickListener(new CallbackClickRouter(this, dialog, 14));
        }
    }

    // Click entry points invoked by the dialog click listeners
    public static void dismissDialog(Dialog dialog, View viewRef) {
        dismiss(dialog, viewRef);
    }

    /**
     * Static forwarders run the private steps on the given callback; dismissDialog needs no
     * callback.
     */
    public static void dismissAndFinish(RottenEggSubmitCallback callback, Dialog dialog, View viewRef) {
        callback.dismissAndFinishInstance(dialog, viewRef);
    }

    public static void dismissAndDismissSheet(RottenEggSubmitCallback callback, Dialog dialog, View viewRef) {
        callback.dismissAndDismissSheetInstance(dialog, viewRef);
    }
}
