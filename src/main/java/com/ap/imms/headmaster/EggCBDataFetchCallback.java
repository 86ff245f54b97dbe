/*
 * Handles the reply to the closing-balance fetch started by EggCBActivity.hitDataService, holding
 * the activity to reach its package-private fields. It first closes the progress dialog. On a
 * "200" response code it prefills the form; otherwise it shows the server's status or a generic
 * fetch error in a one-button alert. A transport failure only closes the dialog and logs the
 * throwable.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import app.util.ErrorLogger;
import app.util.MiscHelpers;
import app.util.ViewHelper;
import app.util.ViewStateUtils;

import com.ap.imms.R;
import com.ap.imms.beans.EggCBDataFetchingResponse;
import com.ap.imms.helper.CustomAlert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EggCBDataFetchCallback implements Callback<EggCBDataFetchingResponse> {
    @Override
    public void onResponse(Call<EggCBDataFetchingResponse> call, Response<EggCBDataFetchingResponse> response) {
        // isFinishing is checked so the dialog is not dismissed for an activity that is already
        // closing.
        if (!activity.isFinishing() && activity.Asyncdialog != null && activity.Asyncdialog.isShowing()) {
            activity.Asyncdialog.dismiss();
        }
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // The response code is compared as text, so only "200" in the body counts; an HTTP
                // success carrying any other code goes to the status alert.
                if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                    String cbStatus = response.body().getClosingBalance();
                    // NA means no balance is saved yet, so every input is cleared, including both
                    // radio buttons.
                    if (cbStatus != null && cbStatus.equalsIgnoreCase("NA")) {
                        activity.closingBalance.setText("");
                        activity.chikkiCountEt.setText("");
                        activity.chikkiYes.setChecked(false);
                        activity.chikkiNo.setChecked(false);
                    } else {
                        // A null closing balance with code 200 matches neither branch and leaves
                        // the form unchanged.
                        if (cbStatus != null && !cbStatus.equalsIgnoreCase("NA")) {
                            activity.closingBalance.setText(cbStatus);
                            String isChikkiExpired = response.body().getIsChikkiExpired();
                            // Checking a button this way also fires the activity's radio group
                            // listener, which sets chikkiRadio and shows or hides the count field.
                            if ("Y".equalsIgnoreCase(isChikkiExpired)) {
                                activity.chikkiYes.setChecked(true);
                            } else if ("N".equalsIgnoreCase(isChikkiExpired)) {
                                activity.chikkiNo.setChecked(true);
                            }
                            // Filled whenever present, also for Eggs, where the count layout is
                            // hidden.
                            String chikkiCount = response.body().getChikkiCount();
                            if (chikkiCount != null) {
                                activity.chikkiCountEt.setText(chikkiCount);
                            }
                        }
                    }
                } else {
                    Typeface tf = Typeface.createFromAsset(activity.getAssets(),
                            "fonts/times.ttf");
                    Dialog dialog = new CustomAlert().showAlertDialog(
                            activity, tf, response
                                    .body().getStatus());
                    ImageView yes = dialog.findViewById(R.id.yes);
                    ImageView no = dialog
                            .findViewById(R.id.no);
                    ViewHelper.setVisibilityAndBindClick(yes, View.GONE, dialog, 1, no);
                }
            } else {
                Typeface tf = Typeface.createFromAsset(activity.getAssets(),
                        "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(
                        activity, tf, "Unable to fetch the data. Please try again");
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog
                        .findViewById(R.id.no);
                MiscHelpers.setVisibilityAndBindClick(yes, View.GONE, dialog, 5, no);
            }
        } else {
            Typeface tf = Typeface.createFromAsset(activity.getAssets(),
                    "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(
                    activity, tf, "Unable to fetch the data. Please try again");
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog
                    .findViewById(R.id.no);
            ViewStateUtils.setVisibilityAndBindClick(yes, View.GONE, dialog, 1, no);
        }

    }

    /**
     * Set once in the constructor; every callback method reaches the activity's fields through it.
     */
    final EggCBActivity activity;

    public EggCBDataFetchCallback(EggCBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<EggCBDataFetchingResponse> call, Throwable t) {
        // Only closes the dialog and logs the error; the user gets no alert for a failed fetch.
        if (activity.Asyncdialog != null && activity.Asyncdialog.isShowing()) {
            activity.Asyncdialog.dismiss();
        }
        ErrorLogger.logError(t, activity.getApplicationContext(), 1);

    }

    private static void closeDataAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }
    private static void closeFailureAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }
    private static void closeUnableAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }

}
