/*
 * Handles the server's reply to the watchman submission sent by
 * AyahAttendanceActivity.hitWatchMenSubmit, working directly on that activity's shared fields.
 * Every path first dismisses the progress dialog. When a response code is present, the server
 * status is shown. Only when the user taps yes does code 200 mark the sent rows submitted and
 * refresh the list, or code 205 send the user to LoginActivity; other codes just close the dialog.
 * Replies without a body, unsuccessful replies and network failures show error alerts.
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
import com.ap.imms.beans.WatchManAttendanceSubResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WatchmanSubmissionCallback implements Callback<WatchManAttendanceSubResponse> {

    /**
     * The screen whose dialogs this callback shows and whose state it updates.
     */
    final AyahAttendanceActivity activity;

    public WatchmanSubmissionCallback(AyahAttendanceActivity ayahAttendanceActivity) {
        activity = ayahAttendanceActivity;
    }

    @Override
    public void onResponse(@NonNull Call<WatchManAttendanceSubResponse> call, @NonNull Response<WatchManAttendanceSubResponse> response) {
        activity.Asyncdialog.dismiss();
        // Both checks are needed: isSuccessful reflects the HTTP status, while body() can still be
        // null on a successful reply.
        if (response.body() != null && response.isSuccessful()) {
            if (response.body().getResponseCode() != null) {
                String responseCode = response.body().getResponseCode();
                Typeface type = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(activity, type, response.body().getStatus());
                ImageView yesImgBtn = (ImageView) dialog.findViewById(R.id.yes);
                ImageView noImgBtn = (ImageView) dialog.findViewById(R.id.no);
                noImgBtn.setVisibility(View.GONE);

                yesImgBtn.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (responseCode.equalsIgnoreCase("200")) {


                        // These are the same objects held in watchAttendanceData, because validate
                        // added references. The flag change therefore shows there too and locks
                        // those rows on redraw.
                        for (int i = 0; i < activity.updatedWatchMenAttenData.size(); i++) {
                            activity.updatedWatchMenAttenData.get(i).setAttendanceSubmittedFlag("Y");
                        }
                        // Worked case: with 4 watchmen, 1 submitted earlier and 2 sent now, the
                        // count is 3, so the button stays. When all 4 are submitted, the button is
                        // hidden and submitFlag becomes Y.
                        activity.submitCount = activity.getSubmitCount();
                        if (activity.submitCount == activity.watchAttendanceData.size()) {
                            activity.submitFlag = "Y";
                            activity.submit.setVisibility(View.GONE);
                        }
                        // Rebinds the rows so the newly submitted ones show disabled radios.
                        activity.adapter.notifyDataSetChanged();
                    } else if (responseCode.equalsIgnoreCase("205")) {
                        // CLEAR_TOP returns to an existing LoginActivity and closes the screens
                        // above it.
                        activity.startActivity(new Intent(activity, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                });
            } else {
                // Without a response code the status is still shown, and closing the alert ends
                // the activity.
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
            Typeface type = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(activity, type, "Something Went Wrong");
            ImageView yesImgBtn = (ImageView) dialog.findViewById(R.id.yes);
            ImageView noImgBtn = (ImageView) dialog.findViewById(R.id.no);
            yesImgBtn.setVisibility(View.GONE);

            noImgBtn.setOnClickListener(v -> dialog.dismiss());
        }
    }

    @Override
    public void onFailure(@NonNull Call<WatchManAttendanceSubResponse> call, @NonNull Throwable t) {
        activity.Asyncdialog.dismiss();
        // Uses the activity's single-button alert. The screen and its marks stay, so the user can
        // submit again.
        activity.AlertUser(activity.getResources().getString(R.string.server_connection_error));
        ErrorLogger.logError(t, activity.getApplicationContext(), 1);


    }
}
