/*
 * Handles the reply to the fetch started by CooksTrainingDetails.hitDataService and writes it
 * straight into that activity's fields. It first closes the spinner. On a successful body with
 * code "200" it copies each text value that is neither null nor "NA", so missing values leave the
 * inputs as they were. A non-null image list replaces activity.imageList, and the grid is rebuilt
 * only when that list has images. Any other code shows the server status in an alert, a failed or
 * empty response shows a generic alert, and a network failure goes to ErrorLogger.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import app.util.ErrorLogger;
import app.util.MiscHelpers;

import com.ap.imms.R;
import com.ap.imms.beans.CooksTrainingDataFetchingResponse;
import com.ap.imms.beans.Image;
import com.ap.imms.helper.CustomAlert;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CooksTrainingFetchCallback implements Callback<CooksTrainingDataFetchingResponse> {
    final CooksTrainingDetails activity;
    
    public CooksTrainingFetchCallback(final CooksTrainingDetails activity) {
        this.activity = activity;
    }

    /**
     * Closes the dialog only; static because it uses no activity state.
     */
    private static void onDismissClickAction(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Closes the dialog and finishes the activity, leaving the screen when the fetch reply was
     * unusable.
     */
    void onCloseClickAction(Dialog dialog, View view) {
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onFailure(final Call<CooksTrainingDataFetchingResponse> call, final Throwable t) {
        // Dismissed without the isShowing check used in onResponse; ErrorLogger then reports the
        // throwable through the application context.
        activity.AsyncDialog.dismiss();
        ErrorLogger.showError(t, activity.getApplicationContext(), 1);
    }

    @Override
    public void onResponse(final Call<CooksTrainingDataFetchingResponse> call, final Response<CooksTrainingDataFetchingResponse> response) {
        // The spinner closes before any branch runs, so it never stays on top of an alert.
        if (activity.AsyncDialog != null && activity.AsyncDialog.isShowing()) {
            activity.AsyncDialog.dismiss();
        }
        if (response.body() != null && response.isSuccessful()) {
            // The code is compared as text with case ignored; a null code falls to the status
            // alert.
            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                final CooksTrainingDataFetchingResponse cooksTrainingDataFetchingResponse = response.body();
                if (cooksTrainingDataFetchingResponse.getTraniningDate() != null && !cooksTrainingDataFetchingResponse.getTraniningDate().equalsIgnoreCase("NA")) {
                    activity.trainingDate.setText(cooksTrainingDataFetchingResponse.getTraniningDate());
                }
                if (cooksTrainingDataFetchingResponse.getTrainingVenue() != null && !cooksTrainingDataFetchingResponse.getTrainingVenue().equalsIgnoreCase("NA")) {
                    activity.trainingVenue.setText(cooksTrainingDataFetchingResponse.getTrainingVenue());
                }
                if (cooksTrainingDataFetchingResponse.getCooksAttended() != null && !cooksTrainingDataFetchingResponse.getCooksAttended().equalsIgnoreCase("NA")) {
                    activity.noOfCooksAttended.setText(cooksTrainingDataFetchingResponse.getCooksAttended());
                }
                if (cooksTrainingDataFetchingResponse.getTotalCooks() != null && !cooksTrainingDataFetchingResponse.getTotalCooks().equalsIgnoreCase("NA")) {
                    activity.totalCooks.setText(cooksTrainingDataFetchingResponse.getTotalCooks());
                }
                if (cooksTrainingDataFetchingResponse.getOtherParticipantsAttended() != null && !cooksTrainingDataFetchingResponse.getOtherParticipantsAttended().equalsIgnoreCase("NA")) {
                    activity.noOfOtherParticipants.setText(cooksTrainingDataFetchingResponse.getOtherParticipantsAttended());
                }
                // An empty list still replaces activity.imageList; the existing adapter reads that
                // field on every bind, so the grid follows it on its next redraw.
                if (cooksTrainingDataFetchingResponse.getImageList() != null) {
                    activity.imageList = (ArrayList<Image>)cooksTrainingDataFetchingResponse.getImageList();
                    if (activity.imageList != null && activity.imageList.size() > 0) {
                        activity.loadImageData();
                    }
                }
            }
            else {
                final Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                // Prefixing "" turns a null status into the text "null" instead of throwing.
                final Dialog alertDialog = new CustomAlert().showAlertDialog(activity, typeface, "" + response.body().getStatus());
                final ImageView imageView = (ImageView)alertDialog.findViewById(R.id.yes);
                MiscHelpers.setVisibilityAndBindClick(imageView, View.GONE, alertDialog, 3, (ImageView)alertDialog.findViewById(R.id.no));
            }
        }
        else {
            final Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
            final Dialog alertDialog = new CustomAlert().showAlertDialog(activity, typeface, "Something Went Wrong");
            final ImageView yesButton = (ImageView)alertDialog.findViewById(R.id.yes);
            final ImageView noButton = (ImageView)alertDialog.findViewById(R.id.no);
            yesButton.setVisibility(View.GONE);
            noButton.setOnClickListener(new DialogButtonClickListener(this, alertDialog, 15));
        }
    }
}
