/*
 * Handles the reply to the questionnaire fetch for NewGodownRegistrationActivity. Both entry
 * points first dismiss the activity's spinner, then stop if the activity is finishing or
 * destroyed. A successful body with code "200" stores the question list and draws the form by
 * passing the whole response, as JSON, to LibraryContentView. Code "205" shows an alert whose
 * button opens LoginActivity. Any other outcome shows the server's status text or a generic
 * failure message.
 */
package com.ap.imms.supplierModules;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.beans.GodownRegQuestionsFetchingResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.LibraryContentView;
import com.ap.imms.imms.LoginActivity;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class QuestionnaireCallback implements Callback<GodownRegQuestionsFetchingResponse> {
    /**
     * Holds the activity until the call completes so it can reach its package-private fields and
     * AlertUser.
     */
    final NewGodownRegistrationActivity activity;

    public QuestionnaireCallback(NewGodownRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<GodownRegQuestionsFetchingResponse> call, Response<GodownRegQuestionsFetchingResponse> response) {
        // The spinner is dismissed while the activity is not yet destroyed and the dialog is
        // showing, before any alert opens; nothing opens once the activity is closing.
        if (!activity.isDestroyed() && activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // Checked after the dismiss so a spinner on a finishing but not yet destroyed activity is
        // still closed.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        if (response.isSuccessful() && response.body() != null) {
            GodownRegQuestionsFetchingResponse questionsResponse = response.body();
            // Codes are strings compared without case; a null code skips both code branches and
            // falls through to the status check.
            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                activity.godownRegistrationQuestionsList.clear();
                // The clear acts on the previous list object, and the field then points at the
                // server's list.
                activity.godownRegistrationQuestionsList = questionsResponse.getRegQuestionsList();

                // The library is given the full response, not just the list, and this activity is
                // its listener for later form events.
                LibraryContentView.Companion.setContent(activity.firstComposable, new Gson().toJson(questionsResponse), activity);
            } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog dialog = alert.showAlertDialog(activity, font, response.body().getStatus());
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view -> {
                    dialog.dismiss();
                    Intent dashboard = new Intent(activity, LoginActivity.class);
                    dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(dashboard);
                });
            } else if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
                activity.AlertUser(response.body().getStatus());
            } else {
                activity.AlertUser(activity.getResources().getString(R.string.failure_msg));
            }
        } else {
            // Reached on an HTTP error code or an empty body.
            activity.AlertUser(activity.getResources().getString(R.string.failure_msg));
        }
    }

    @Override
    public void onFailure(Call<GodownRegQuestionsFetchingResponse> call, Throwable t) {
        if (!activity.isDestroyed() && activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.AlertUser(activity.getResources().getString(R.string.failure_msg));
    }
}
