/*
 * Handles the server's reply to the indent submission that
 * RagiJaggeryIndentActivity.hitSubmitService enqueues. After closing the shared progress dialog it
 * picks one of four alerts from the response code and status. "200" shows the status with a yes
 * button, and "205" shows it and leads to LoginActivity. Any other reply carrying a status shows
 * it with a no button, and the rest show a generic message. Every button handler closes the alert
 * and finishes the activity, so the screen closes after any server reply. A transport failure only
 * reports the error and keeps the screen open.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.Anganwadi.UiHelper;
import com.ap.imms.R;
import com.ap.imms.beans.RagiJaggerySubmissionResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SubmitResponseCallback implements Callback<RagiJaggerySubmissionResponse> {
    private final RagiJaggeryIndentActivity activity;

    public SubmitResponseCallback(RagiJaggeryIndentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RagiJaggerySubmissionResponse> call, Response<RagiJaggerySubmissionResponse> response) {
        // Closed first so the wait dialog is gone before any alert appears.
        activity.Asyncdialog.dismiss();
        // Fall back to an empty response so a missing body shows the generic error
        RagiJaggerySubmissionResponse serviceSubmissionData = response.body() != null ? response.body() : new RagiJaggerySubmissionResponse();
        // Code "200" shows the server's status text, and its yes button closes the screen.
        if (serviceSubmissionData.getResponseCode() != null && serviceSubmissionData.getResponseCode().equalsIgnoreCase("200")) {
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + "times" + ".ttf");
            CustomAlert customAlert = new CustomAlert();
            Dialog dialog = customAlert.showAlertDialog(activity, typeface, response.body().getStatus());
            ImageView ok_btn = dialog.findViewById(R.id.yes);
            ImageView cancelBtn = dialog.findViewById(R.id.no);
            cancelBtn.setVisibility(View.GONE);
            ok_btn.setOnClickListener(v -> closeOnSuccess(dialog,v));
        } else if (serviceSubmissionData.getResponseCode() != null && serviceSubmissionData.getResponseCode().equalsIgnoreCase("205")) {
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + "times" + ".ttf");
            CustomAlert customAlert = new CustomAlert();
            Dialog dialog = customAlert.showAlertDialog(activity, typeface, serviceSubmissionData.getStatus());
            ImageView ok_btn = dialog.findViewById(R.id.yes);
            ImageView cancelBtn = dialog.findViewById(R.id.no);
            cancelBtn.setVisibility(View.GONE);
            ok_btn.setOnClickListener(v -> redirectToLoginAndFinish(dialog,v));
        } else if (serviceSubmissionData.getStatus() != null) {
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + "times" + ".ttf");
            CustomAlert customAlert = new CustomAlert();
            Dialog dialog = customAlert.showAlertDialog(activity, typeface, response.body().getStatus());
            ImageView ok_btn = dialog.findViewById(R.id.yes);
            ImageView cancelBtn = dialog.findViewById(R.id.no);
            ok_btn.setVisibility(View.GONE);
            cancelBtn.setOnClickListener(v -> closeOnFailure(dialog,v));
        } else {
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + "times" + ".ttf");
            CustomAlert customAlert = new CustomAlert();
            Dialog dialog = customAlert.showAlertDialog(activity, typeface, "Unable to fetch data, try after some time.");
            ImageView ok_btn = dialog.findViewById(R.id.yes);
            ImageView cancelBtn = dialog.findViewById(R.id.no);
            ok_btn.setVisibility(View.GONE);
            cancelBtn.setOnClickListener(v -> closeOnError(dialog,v));
        }
    }

    /**
     * Finishing after a successful reply returns the user to whatever screen opened this one.
     */
    private void closeOnSuccess(Dialog dialog, View v) {
        dialog.dismiss();
        activity.finish();
    }

    private void redirectToLoginAndFinish(Dialog dialog, View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, LoginActivity.class);
        // CLEAR_TOP brings an existing LoginActivity forward and drops the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    private void closeOnFailure(Dialog dialog, View v) {
        dialog.dismiss();
        activity.finish();
    }

    private void closeOnError(Dialog dialog, View v) {
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onFailure(Call<RagiJaggerySubmissionResponse> call, Throwable t) {
        // The activity stays open, so the entered balances remain and submit can be pressed again.
        activity.Asyncdialog.dismiss();
        UiHelper.showNetworkError(t, activity.getApplicationContext(),1);
    }
}
