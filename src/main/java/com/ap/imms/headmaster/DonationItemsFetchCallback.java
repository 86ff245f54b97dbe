/*
 * Handles the server reply to the donation-item list request that DonationsRequiredActivity
 * starts, and writes the results straight into that activity's package-visible fields. Every
 * received reply first closes the activity's progress dialog. A successful reply with a list fills
 * spinnerList with a leading "Select" entry and then each item name in list order, so list index i
 * appears at spinner position i + 1, and attaches that list to itemSpinner. A reply with no body,
 * no list or an error code shows a one-button alert whose button finishes the activity; a call
 * failure is only logged.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import app.util.ErrorLogger;

import com.ap.imms.R;
import com.ap.imms.beans.DonationItemDetailsResponse;
import com.ap.imms.helper.CustomAlert;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DonationItemsFetchCallback implements Callback<DonationItemDetailsResponse> {
    final DonationsRequiredActivity activity;

    public DonationItemsFetchCallback(DonationsRequiredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<DonationItemDetailsResponse> call, Response<DonationItemDetailsResponse> response) {
        // Dismissed before any branch, so the progress dialog closes whether the reply carries
        // data, no data or an error.
        activity.AsyncDialog.dismiss();

        if (response.body() != null && response.isSuccessful()) {

            if (response.body().getDonationItemDetails() != null) {
                // Both activity fields are replaced rather than appended to, so the activity's
                // selection listener reads positions against this same list.
                activity.donationItemDetails = response.body().getDonationItemDetails();
                activity.spinnerList = new ArrayList<>();
                // Placeholder at position 0. validate rejects position 0 and the selection
                // listener skips this text, which shifts each real item down by one: three items
                // give a spinner list of size four.
                activity.spinnerList.add("Select");
                if (activity.donationItemDetails != null && activity.donationItemDetails.size() > 0) {
                    for (int i = 0, activityDonationItemDetailsSize = activity.donationItemDetails.size(); i < activityDonationItemDetailsSize; i++) {
                        activity.spinnerList.add(activity.donationItemDetails.get(i).getItemName());
                    }
                }
                ArrayAdapter<String> districtAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, activity.spinnerList);

                districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activity.itemSpinner.setAdapter(districtAdapter);

            } else {
                Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                Dialog alertDialog = new CustomAlert().showAlertDialog(activity, font, "No Data Found");
                ImageView yes_btn = (ImageView) alertDialog.findViewById(R.id.yes);
                ImageView no_btn = (ImageView) alertDialog.findViewById(R.id.no);
                // Only the no button stays visible, and it both closes the alert and finishes the
                // activity.
                yes_btn.setVisibility(View.GONE);
                no_btn.setOnClickListener(v -> dismissNoDataAndFinishAction(alertDialog, v));
            }

        } else {
            Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
            Dialog alertDialog = new CustomAlert().showAlertDialog(activity, font, "Something Went Wrong");
            ImageView yes_btn = (ImageView) alertDialog.findViewById(R.id.yes);
            ImageView no_btn = (ImageView) alertDialog.findViewById(R.id.no);
            yes_btn.setVisibility(View.GONE);
            no_btn.setOnClickListener(v -> dismissErrorAndFinishAction(alertDialog, v));
        }
    }

    @Override
    public void onFailure(Call<DonationItemDetailsResponse> call, Throwable t) {
        activity.AsyncDialog.dismiss();
        // No alert is shown on failure; the progress dialog closes and the throwable goes to
        // ErrorLogger with the application context.
        ErrorLogger.log(t, activity.getApplicationContext(), 1);
    }

    private void dismissNoDataAndFinishAction(Dialog alertDialog, View v) {
        alertDialog.dismiss();
        activity.finish();
    }

    private void dismissErrorAndFinishAction(Dialog alertDialog, View v) {
        alertDialog.dismiss();
        activity.finish();
    }
}
