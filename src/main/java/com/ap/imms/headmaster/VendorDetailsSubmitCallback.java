/*
 * Handles the reply to the vendor details submission sent by
 * VendorRegistrationActivity.submitVendorRegistration. Both callbacks first dismiss the activity's
 * AsyncDialog. A 200 reply shows the server's status in an alert whose yes button leads to the
 * dashboard; other replies show an alert with the status text or a generic message and leave the
 * form as entered, and transport failures go to ErrorLogger.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.util.ErrorLogger;

import com.ap.imms.R;
import com.ap.imms.beans.VendorRegDataSubResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.NewDashboard;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VendorDetailsSubmitCallback implements Callback<VendorRegDataSubResponse> {
  final VendorRegistrationActivity activity;

  public VendorDetailsSubmitCallback(VendorRegistrationActivity activity) {
    this.activity = activity;
  }

  /**
   * Static bridge for a lambda: dismisses the dialog, opens NewDashboard with
   * FLAG_ACTIVITY_CLEAR_TOP and finishes the activity.
   */
  public static void openDashboardAfterDismiss(VendorDetailsSubmitCallback callback, Dialog dialog, View view) {
    callback.dismissAndOpenDashboard(dialog, view);
  }

  private void dismissAndOpenDashboard(Dialog dialog, View view) {
    dialog.dismiss();
    Intent intent = new Intent(this.activity, NewDashboard.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    this.activity.startActivity(intent);
    this.activity.finish();
  }

  @Override
  public void onResponse(Call<VendorRegDataSubResponse> call, Response<VendorRegDataSubResponse> response) {
    this.activity.AsyncDialog.dismiss();
    // A null body is handled like an HTTP failure, so getResponseCode is never called on null.
    if (response.isSuccessful() && response.body() != null) {
      if (response.body().getResponseCode().equalsIgnoreCase("200")) {
        Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();
        Dialog dialog = customAlert.showAlertDialog(this.activity, typeface, response.body().getStatus());
        ImageView yes = (ImageView)dialog.findViewById(R.id.yes);
        ImageView no = (ImageView)dialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        // Yes dismisses the alert and opens DashBoard through the activity's openDashboard, which
        // does not finish the registration screen.
        yes.setOnClickListener(v -> { dialog.dismiss(); VendorRegistrationActivity.openDashboard(this.activity, v); });
      } else {
        this.activity.AlertUser(response.body().getStatus());
        return;
      } 
    } else {
      this.activity.AlertUser("Something Went Wrong");
    } 
  }

  @Override
  public void onFailure(Call<VendorRegDataSubResponse> call, Throwable throwable) {
    // The entered form stays as it was, so the user can press the button again.
    this.activity.AsyncDialog.dismiss();
    ErrorLogger.logError(throwable, this.activity.getApplicationContext(), Toast.LENGTH_LONG);
  }
}
