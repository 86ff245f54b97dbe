/*
 * Handles the server's reply to a godown registration submission for GodownRegistrationActivity.
 * It first closes the activity's shared progress dialog, which hitSubmitService showed, and then
 * picks an alert by response code. A "200" reply shows the returned status with only the yes
 * button, which opens SupplierDashboard. A "205" reply shows the status with only the no button,
 * which opens LoginActivity. Any other code shows the server status text, or the generic failure
 * string when that status is null or empty, and transport failures or unsuccessful or bodiless
 * HTTP replies also end in the generic failure alert.
 */
package com.ap.imms.supplierModules;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.beans.GodownRegSubmissionResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GodownRegSubmissionCallback implements Callback<GodownRegSubmissionResponse> {
   /**
    * Held for the callback's lifetime; it supplies the progress dialog, assets, resources and the
    * AlertUser helper used by every branch.
    */
   final GodownRegistrationActivity activity;

   public GodownRegSubmissionCallback(GodownRegistrationActivity activity) {
      this.activity = activity;
   }

   /**
    * Bound only to the yes button of the "200" alert, so reaching the dashboard requires that
    * confirmation.
    */
   private void openSupplierDashboard(Dialog dialog, View view) {
      dialog.dismiss();
      Intent intent = new Intent(this.activity, SupplierDashboard.class);
      // With CLEAR_TOP, if SupplierDashboard is already in the task, the activities above it,
      // including this registration screen, are closed instead of another dashboard being stacked.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      this.activity.startActivity(intent);
   }

   /**
    * Bound only to the no button of the "205" alert; the CLEAR_TOP flag likewise clears screens
    * above an existing LoginActivity.
    */
   private void redirectToLogin(Dialog dialog, View view) {
      dialog.dismiss();
      Intent intent = new Intent(this.activity, LoginActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      this.activity.startActivity(intent);
   }

   @Override
   public void onFailure(Call<GodownRegSubmissionResponse> call, Throwable e) {
      // Checking isFinishing first avoids touching the dialog of an activity that is being torn
      // down, and the null and isShowing checks make the dismiss a no-op when there is nothing to
      // close.
      if (!this.activity.isFinishing() && this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
         this.activity.progressDialog.dismiss();
      }

      GodownRegistrationActivity failedActivity = this.activity;
      failedActivity.AlertUser(failedActivity.getResources().getString(R.string.failure_msg));
   }

   @Override
   public void onResponse(Call<GodownRegSubmissionResponse> call, Response<GodownRegSubmissionResponse> response) {
      if (!this.activity.isFinishing() && this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
         this.activity.progressDialog.dismiss();
      }

      if (response.isSuccessful() && response.body() != null) {
         GodownRegSubmissionResponse submissionResponse = response.body();
         // Codes arrive as strings and are compared case-insensitively; a null code skips both
         // code branches and falls through to the status-text checks.
         if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
            Typeface customFont = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
            Dialog dialog = (new CustomAlert()).showAlertDialog(this.activity, customFont, response.body().getStatus());
            View yesImage = (ImageView)dialog.findViewById(R.id.yes);
            ImageView noImage = (ImageView)dialog.findViewById(R.id.no);
            // Hiding the no button leaves yes as the only control on the alert, and that control
            // leads to the dashboard.
            noImage.setVisibility(View.GONE);
            yesImage.setOnClickListener(v -> openSupplierDashboard(dialog, v));
         } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
            Typeface customFont = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
            Dialog dialog = (new CustomAlert()).showAlertDialog(this.activity, customFont, response.body().getStatus());
            ImageView yesImage = (ImageView)dialog.findViewById(R.id.yes);
            ImageView noImage = (ImageView)dialog.findViewById(R.id.no);
            yesImage.setVisibility(View.GONE);
            noImage.setOnClickListener(v -> redirectToLogin(dialog, v));
         } else if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
            this.activity.AlertUser(response.body().getStatus());
         } else {
            GodownRegistrationActivity failedActivity = this.activity;
            failedActivity.AlertUser(failedActivity.getResources().getString(R.string.failure_msg));
         }
      } else {
         // Covers non-2xx HTTP replies and successful replies with no body alike.
         GodownRegistrationActivity failedActivity = this.activity;
         failedActivity.AlertUser(failedActivity.getResources().getString(R.string.failure_msg));
      }

   }
}
