/*
 * Applies the server's reply to an ayah attendance submission. Any reply that carries a response
 * code shows the server's status in a dialog, and the follow-up action waits until its yes button
 * is pressed. On "200" the sent rows are marked submitted and the submit button may be hidden; on
 * "205" the login screen opens. A body without a code finishes the activity after its alert, an
 * HTTP error leaves the screen open, and onFailure only logs.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.util.ErrorLogger;

import com.ap.imms.R;
import com.ap.imms.beans.AyahAttendanceDataSubmissionResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to an ayah submission. It follows the same flow as WatchmanSubmissionCallback,
 * but for ayah rows.
 */
class AyahSubmissionCallback implements Callback<AyahAttendanceDataSubmissionResponse> {

    /**
     * The screen whose row lists, submit count, flags and adapter the yes-button handler updates.
     */
    final AyahAttendanceActivity activity;

    public AyahSubmissionCallback(AyahAttendanceActivity ayahAttendanceActivity) {
        activity = ayahAttendanceActivity;
    }

    @Override
    public void onResponse(@NonNull Call<AyahAttendanceDataSubmissionResponse> call, @NonNull Response<AyahAttendanceDataSubmissionResponse> response) {
        activity.Asyncdialog.dismiss();
        if (response.body() != null && response.isSuccessful()) {
            if (response.body().getResponseCode() != null) {
                // Copied into a local so the button lambda, which runs later, can read it.
                String responseCode = response.body().getResponseCode();
                Typeface type = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(activity, type, response.body().getStatus());
                ImageView yesImgBtn = (ImageView) dialog.findViewById(R.id.yes);
                ImageView noImgBtn = (ImageView) dialog.findViewById(R.id.no);
                // Only the yes button is kept. A code other than "200" or "205" just closes the
                // dialog and leaves the rows unchanged.
                noImgBtn.setVisibility(View.GONE);

                yesImgBtn.setOnClickListener(v -> {
                    dialog.dismiss();
                    // On "200", the sent rows, which are shared with ayahAttendanceData, are
                    // flagged "Y" and redrawn disabled. The submit button is hidden once every row
                    // is submitted.
                    if (responseCode.equalsIgnoreCase("200")) {


                        for (int i = 0; i < activity.updatedAyahAttendanceData.size(); i++) {
                            activity.updatedAyahAttendanceData.get(i).setAttendanceSubmittedFlag("Y");
                        }
                        // Worked case: with ten rows, a count of ten from getSubmitCount sets
                        // submitFlag to "Y" and hides the button. A count of seven leaves both as
                        // they were.
                        activity.submitCount = activity.getSubmitCount();
                        if (activity.submitCount == activity.ayahAttendanceData.size()) {
                            activity.submitFlag = "Y";
                            activity.submit.setVisibility(View.GONE);
                        }
                        activity.adapter.notifyDataSetChanged();
                    } else if (responseCode.equalsIgnoreCase("205")) {
                        // FLAG_ACTIVITY_CLEAR_TOP is set on the login intent; this screen itself
                        // calls no finish() here.
                        activity.startActivity(new Intent(activity, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                });
            } else {
                // A body without a response code closes the screen once the message is dismissed.
                Typeface type = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(activity, type, response.body().getStatus());
                ImageView yesImgBtn = (ImageView) dialog.findViewById(R.id.yes);
                ImageView noImgBtn = (ImageView) dialog.findViewById(R.id.no);
                yesImgBtn.setVisibility(View.GONE);

                noImgBtn.setOnClickListener(v -> {
                    dialog.dismiss();
                    activity.finish();
                });
            }
        } else {
            // For an HTTP error or an empty body, the screen stays open for another try.
            Typeface type = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(activity, type, "Something Went Wrong");
            ImageView yesImgBtn = (ImageView) dialog.findViewById(R.id.yes);
            ImageView noImgBtn = (ImageView) dialog.findViewById(R.id.no);
            yesImgBtn.setVisibility(View.GONE);

            noImgBtn.setOnClickListener(v -> dialog.dismiss());
        }
    }

    @Override
    public void onFailure(Call<AyahAttendanceDataSubmissionResponse> call, Throwable t) {
        // No alert is shown on failure. The rows keep their unsubmitted flags, so submit can be
        // pressed again.
        activity.Asyncdialog.dismiss();
        ErrorLogger.logError(t, activity.getApplicationContext(), 1);
    }
}
