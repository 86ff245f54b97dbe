/*
 * Handles the reply to EggCBActivity.hitSubmissionService, and every path first closes the
 * progress dialog. A body with response code "200" shows the server's status and, once
 * acknowledged, closes the activity. Any other code, an empty body or an HTTP error shows a
 * message and leaves the form open for another try. A transport failure only logs the throwable.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import app.util.ErrorLogger;
import app.util.MiscHelpers;
import app.util.ViewHelper;

import com.ap.imms.R;
import com.ap.imms.beans.EggCBSubmissionResponse;
import com.ap.imms.helper.CustomAlert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EggCBSubmissionCallback implements Callback<EggCBSubmissionResponse> {
    @Override
    public void onResponse(Call<EggCBSubmissionResponse> call, Response<EggCBSubmissionResponse> response) {
        if (activity.Asyncdialog != null && activity.Asyncdialog.isShowing()) {
            activity.Asyncdialog.dismiss();
        }
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // Success is judged by the body's response code text, not just the HTTP status.
                if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                    Typeface tf = Typeface.createFromAsset(activity.getAssets(),
                            "fonts/times.ttf");
                    Dialog dialog = new CustomAlert().showAlertDialog(
                            activity, tf, response
                                    .body().getStatus());
                    ImageView yes = dialog.findViewById(R.id.yes);
                    ImageView no = dialog
                            .findViewById(R.id.no);
                    // Only the yes image stays visible, so acknowledging success always goes
                    // through dismissAndFinish.
                    no.setVisibility(View.GONE);
                    yes.setOnClickListener(v -> dismissAndFinish(dialog, v));
                } else {
                    Typeface tf = Typeface.createFromAsset(activity.getAssets(),
                            "fonts/times.ttf");
                    Dialog dialog = new CustomAlert().showAlertDialog(
                            activity, tf, response
                                    .body().getStatus());
                    ImageView yes = dialog.findViewById(R.id.yes);
                    ImageView no = dialog
                            .findViewById(R.id.no);
                    // The server's status is shown with only the no image, which dismisses the
                    // alert and keeps the entered values.
                    yes.setVisibility(View.GONE);
                    no.setOnClickListener(v -> closeSubmitAlert(dialog, v));
                }
            } else {
                // Reached when the HTTP call succeeded but no body was parsed.
                Typeface tf = Typeface.createFromAsset(activity.getAssets(),
                        "fonts/times.ttf");
                Dialog dialog = new CustomAlert()
                        .showAlertDialog(
                                activity,
                                tf,
                                "Unable to submit the data. Please try again");
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog
                        .findViewById(R.id.no);
                ViewHelper.setVisibilityAndBindClick(yes, View.GONE, dialog, 2, no);
            }
        } else {
            Typeface tf = Typeface.createFromAsset(activity.getAssets(),
                    "fonts/times.ttf");
            Dialog dialog = new CustomAlert()
                    .showAlertDialog(activity, tf,
                            "Unable to submit the data. Please try again");
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog
                    .findViewById(R.id.no);
            MiscHelpers.setVisibilityAndBindClick(yes, View.GONE, dialog, 6, no);
        }
    }

    /**
     * Set once in the constructor; used for the progress dialog, the assets, the alert context and
     * finishing.
     */
    final EggCBActivity activity;

    public EggCBSubmissionCallback(EggCBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<EggCBSubmissionResponse> call, Throwable t) {
        // No alert is shown for a transport failure; the progress dialog closes and the form stays
        // filled.
        if (activity.Asyncdialog != null && activity.Asyncdialog.isShowing()) {
            activity.Asyncdialog.dismiss();
        }
        ErrorLogger.logError(t, activity.getApplicationContext(), 1);
    }

    /**
     * Finishing removes the closing-balance screen once the user acknowledges the successful
     * submission.
     */
    private void dismissAndFinish(Dialog dialog, View v) {
        dialog.dismiss();
        activity.finish();
    }
    private static void closeErrorAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void closeSuccessAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void closeSubmitAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }



}
