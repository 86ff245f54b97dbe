/*
 * Handles the reply to the vendor details fetch started by
 * VendorRegistrationActivity.checkVendorReg and writes straight into that activity's
 * package-visible fields. Both callbacks first dismiss the activity's AsyncDialog, which the
 * activity showed before enqueuing. A 200 reply prefills the form, decrypts the Aadhaar number
 * into the activity's digit builders and masked field, and picks submit or update by whether a
 * vendor name came back; a 'No Data Found' status only reveals submit. An unsuccessful HTTP reply
 * shows an alert that closes the screen, and a transport failure goes to ErrorLogger.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.util.ErrorLogger;

import com.ap.imms.R;
import com.ap.imms.beans.VendorRegDataFetchResponse;
import com.ap.imms.helper.AESEncryption;
import com.ap.imms.helper.CustomAlert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VendorDetailsFetchCallback implements Callback<VendorRegDataFetchResponse> {
    /**
     * Activity whose views and fields this callback fills; its initialisingViews must already have
     * run so the views and AsyncDialog exist.
     */
    final VendorRegistrationActivity activity;

    public VendorDetailsFetchCallback(VendorRegistrationActivity activity) {
      this.activity = activity;
    }

    /**
     * Static bridge for a lambda: dismisses the dialog, then finishes the activity.
     */
    public static void finishAfterDismiss(VendorDetailsFetchCallback callback, Dialog dialog, View view) {
      callback.dismissAndFinish(dialog, view);
    }

    private void dismissAndFinish(Dialog dialog, View view) {
      dialog.dismiss();
      this.activity.finish();
    }

    @Override
    public void onResponse(Call<VendorRegDataFetchResponse> call, Response<VendorRegDataFetchResponse> response) {
      // Dismissed before any branch, so the progress dialog closes whatever the reply is.
      this.activity.AsyncDialog.dismiss();
      if (response.isSuccessful()) {
        if (response.body() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
          VendorRegDataFetchResponse vendorRegDataFetchResponse = response.body();
          this.activity.vendorName.setText(vendorRegDataFetchResponse.getVendorName());
          // A saved vendor name means a record exists, so only update shows.
          // Otherwise only submit shows.
          if (!vendorRegDataFetchResponse.getVendorName().isEmpty()) {
            this.activity.btn_submit.setVisibility(View.GONE);
            this.activity.btn_update.setVisibility(View.VISIBLE);
          } else {
            this.activity.btn_submit.setVisibility(View.VISIBLE);
            this.activity.btn_update.setVisibility(View.GONE);
          } 
          this.activity.fatherHusbandName.setText(vendorRegDataFetchResponse.getFatherHusbandName());
          this.activity.date.setText(vendorRegDataFetchResponse.getDob().substring(0, 10));
          this.activity.panNo.setText(vendorRegDataFetchResponse.getPANNumber());
          String aadhaarNumber = vendorRegDataFetchResponse.getAadhaarNumber();
          try {
            // The Aadhaar number arrives encrypted; if decryption throws, an alert shows and every
            // field from here down stays unfilled.
            this.activity.resposneAadhaar = AESEncryption.decrypt(aadhaarNumber);
          } catch (Exception e) {
            this.activity.AlertUser("Something went wrong. Please try again");
            return;
          } 
          // Both builders must hold the decrypted digits before the masked text is set, because
          // that setText fires the activity's TextWatcher, which sees equal lengths, changes
          // neither builder and copies adhaarNumInstance into s_aadharNo.
          this.activity.adhaarNumInstance = new StringBuilder(this.activity.resposneAadhaar);
          this.activity.responseAdhaarNumInstance = new StringBuilder(this.activity.resposneAadhaar);
          // Each word character with at least four more after it becomes X, so 123456789012 shows
          // as XXXXXXXX9012, the same mask the watcher builds.
          String masked = this.activity.resposneAadhaar.replaceAll("\\w(?=\\w{4})", "X");
          this.activity.aadharNo.setText(masked);
          this.activity.tanNo.setText(vendorRegDataFetchResponse.getTANNumber());
          this.activity.tinNo.setText(vendorRegDataFetchResponse.getTINNumber());
          this.activity.serviceTaxNo.setText(vendorRegDataFetchResponse.getServiceTaxNo());
          this.activity.address1.setText(vendorRegDataFetchResponse.getAddress1());
          this.activity.address2.setText(vendorRegDataFetchResponse.getAddress2());
          this.activity.address3.setText(vendorRegDataFetchResponse.getAddress3());
          this.activity.city.setText(vendorRegDataFetchResponse.getCity());
          this.activity.country.setText(vendorRegDataFetchResponse.getCountry());
          this.activity.state.setText(vendorRegDataFetchResponse.getState());
          this.activity.district.setText(vendorRegDataFetchResponse.getDistrict());
          this.activity.pincode.setText(vendorRegDataFetchResponse.getPincode());
          this.activity.mobile.setText(vendorRegDataFetchResponse.getMobile());
          this.activity.phone.setText(vendorRegDataFetchResponse.getPhone());
          this.activity.email.setText(vendorRegDataFetchResponse.getEmail());
          this.activity.bankname.setText(vendorRegDataFetchResponse.getBankName());
          this.activity.ifsccode.setText(vendorRegDataFetchResponse.getIFSCCode());
          this.activity.accountNumber.setText(vendorRegDataFetchResponse.getAccountNumber());
          this.activity.btn_update.setVisibility(vendorRegDataFetchResponse.getVendorName().isEmpty() ? View.GONE : View.VISIBLE);
        } else {
          // This status only makes submit visible, with no alert and the form left empty.
          if (response.body() != null && response.body().getStatus().equalsIgnoreCase("No Data Found")) {
            this.activity.btn_submit.setVisibility(View.VISIBLE);
            return;
          } 
          // Reached for a null body or a response code other than 200 with another status.
          this.activity.AlertUser("No Data Found");
        } 
      } else {
        Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();
        // An unsuccessful HTTP reply gets an alert with only the no button; tapping it dismisses
        // the alert and finishes the activity through its finishAfterDismiss.
        Dialog dialog = customAlert.showAlertDialog(this.activity, typeface, "Something Went Wrong");
        ImageView yes = (ImageView)dialog.findViewById(R.id.yes);
        ImageView no = (ImageView)dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(v -> VendorRegistrationActivity.finishAfterDismiss(this.activity, dialog, v));
      } 
    }

    @Override
    public void onFailure(Call<VendorRegDataFetchResponse> call, Throwable throwable) {
      // The form stays empty; the throwable goes to ErrorLogger with the application context.
      this.activity.AsyncDialog.dismiss();
      ErrorLogger.logError(throwable, this.activity.getApplicationContext(), Toast.LENGTH_LONG);
    }
  }
