/*
 * Handles the reply to the form-data request that getMandalGodownData sends. After closing the
 * activity's progress dialog, a "200" reply replaces the activity's question and option lists with
 * the server's lists and serializes the whole response to JSON. LibraryContentView then renders
 * that JSON into firstComposable, with the activity as the form listener. A "205" reply shows the
 * status with only the no button, which leads to LoginActivity. Other codes show the server
 * status, or the generic failure string when the status is null or empty, and transport failures
 * and unsuccessful or bodiless replies also show the generic failure.
 */
package com.ap.imms.supplierModules;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;

import com.ap.imms.R;
import com.ap.imms.beans.GodownRegMandalGodownFetchingResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.LibraryContentView;
import com.ap.imms.imms.LoginActivity;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MandalGodownDataCallback implements Callback<GodownRegMandalGodownFetchingResponse> {
   final GodownRegistrationActivity activity;

   public MandalGodownDataCallback(GodownRegistrationActivity activity) {
      this.activity = activity;
   }

   /**
    * Same navigation as the submission callback's login redirect: dismiss the alert, then return
    * to LoginActivity with CLEAR_TOP.
    */
   private void redirectToLogin(Dialog dialog, View view) {
      dialog.dismiss();
      Intent intent = new Intent(this.activity, LoginActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      this.activity.startActivity(intent);
   }

   @Override
   public void onFailure(Call<GodownRegMandalGodownFetchingResponse> call, Throwable e) {
      // The same guarded dismiss as in onResponse, because a failure also ends the spinner that
      // getMandalGodownData showed.
      if (!this.activity.isFinishing() && this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
         this.activity.progressDialog.dismiss();
      }

      GodownRegistrationActivity failedActivity = this.activity;
      failedActivity.AlertUser(failedActivity.getResources().getString(R.string.failure_msg));
   }

   @Override
   public void onResponse(Call<GodownRegMandalGodownFetchingResponse> call, Response<GodownRegMandalGodownFetchingResponse> response) {
      // Dismissal happens before any branching, so the spinner closes whether the form renders or
      // an alert appears.
      if (!this.activity.isFinishing() && this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
         this.activity.progressDialog.dismiss();
      }

      if (response.isSuccessful() && response.body() != null) {
         GodownRegMandalGodownFetchingResponse fetchingResponse = response.body();
         if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
            // Clearing happens before reassignment, so anything still holding the old list objects
            // sees them empty rather than stale.
            this.activity.dynamicQuestionsList.clear();
            this.activity.dynamicOptionsList.clear();
            this.activity.dynamicQuestionsList = fetchingResponse.getMandalsGodownsQuestionsList();
            this.activity.dynamicOptionsList = fetchingResponse.getOptionsList();
            // The library receives the entire response as Gson serializes it, not only the two
            // lists, so the form it draws follows the response bean's serialized fields.
            String dynamicControls = (new Gson()).toJson(fetchingResponse);
            LibraryContentView.Companion companion = LibraryContentView.Companion;
            ComposeView composeView = this.activity.firstComposable;
            GodownRegistrationActivity listener = this.activity;
            // Passing the activity as the listener is what routes later form events back to its
            // onConfirmStatus, onError and onSuccess methods.
            companion.setContent(composeView, dynamicControls, listener);
         } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
            Typeface customFont = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
            Dialog dialog = (new CustomAlert()).showAlertDialog(this.activity, customFont, response.body().getStatus());
            ImageView yesImage = (ImageView)dialog.findViewById(R.id.yes);
            ImageView noImage = (ImageView)dialog.findViewById(R.id.no);
            // With yes hidden, the no button is the only way out, and it leads to the login
            // screen.
            yesImage.setVisibility(View.GONE);
            noImage.setOnClickListener(v -> redirectToLogin(dialog, v));
         } else if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
            this.activity.AlertUser(response.body().getStatus());
         } else {
            GodownRegistrationActivity failedActivity = this.activity;
            failedActivity.AlertUser(failedActivity.getResources().getString(R.string.failure_msg));
         }
      } else {
         GodownRegistrationActivity failedActivity = this.activity;
         failedActivity.AlertUser(failedActivity.getResources().getString(R.string.failure_msg));
      }

   }
}
