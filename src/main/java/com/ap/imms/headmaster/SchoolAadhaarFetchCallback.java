/*
 * Turns the Aadhaar fetch reply into screen state for SchoolInformationActivity, for three people
 * in a fixed order: headmaster, SHG and nominee. For each person, a non-empty encrypted Id is
 * decrypted into the activity's plain Id field, copied into its two StringBuilders and shown
 * masked beside the name and phone. An empty one leaves the plain Id as it was and reseeds both
 * builders from it. Body code "205" sends the user back to LoginActivity. Every other failure,
 * including a transport error, ends in AlertUser with the server status or failure_msg.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.beans.SchoolAadhaarFetchingResponse;
import com.ap.imms.helper.AESEncryption;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the Aadhaar fetch started by getAadhaarData(). It writes the decrypted numbers,
 * names and phones straight into the activity's fields.
 */
class SchoolAadhaarFetchCallback implements Callback<SchoolAadhaarFetchingResponse> {
    final SchoolInformationActivity activity;

    public SchoolAadhaarFetchCallback(SchoolInformationActivity activity) {
        this.activity = activity;
    }

    /**
     * If a LoginActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes every activity
     * above it, this one included, before it is shown.
     */
    private void dismissAndOpenLogin(Dialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void onResponse(Call<SchoolAadhaarFetchingResponse> call, Response<SchoolAadhaarFetchingResponse> response) {

        // The progress dialog is closed first on every reply, but only while the activity is not
        // finishing.
        if (!activity.isFinishing() && activity.Asyncdialog != null && activity.Asyncdialog.isShowing())
            activity.Asyncdialog.dismiss();
        // A non-2xx status or a missing body skips all parsing and shows failure_msg, leaving
        // every field untouched.
        if (response.isSuccessful() && response.body() != null) {

            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {

                String encryptedHmID = response.body().getHmAdhaarId();
                String encryptedShgID = response.body().getShgAdhaarId();
                String encryptedNomineeID = response.body().getNomineeAdhaarId();
                try {
                    // An empty encrypted value means no number is on record, and the builders are
                    // then seeded from the current Id string. A null value throws inside the try
                    // and ends in the generic alert.
                    if (!encryptedHmID.equalsIgnoreCase("")) {
                        // If decrypt throws, control goes to the catch before this person's
                        // builders and fields change.
                        activity.hmAdhaarId = AESEncryption.decrypt(encryptedHmID);
                        // The builders are filled before setText because the field's watcher runs
                        // on it. With equal lengths, the watcher changes neither builder and only
                        // redraws the mask from them.
                        activity.hmAdhaarNumInstance = new StringBuilder(activity.hmAdhaarId);
                        activity.hmBaseAadhaarNumInstance = new StringBuilder(activity.hmAdhaarId);
                        // Masks every word character that has at least four more after it, leaving
                        // the last four visible. 123456789012 becomes XXXXXXXX9012, which matches
                        // the watcher's mask for twelve digits.
                        String hmID = activity.hmAdhaarId.replaceAll("\\w(?=\\w{4})", "X");
                        activity.taggedUId.setText(hmID);
                        activity.headMaster.setText(response.body().getHmName());
                        activity.phoneNo.setText(response.body().getHmMobileNumber());
                    } else {
                        // Here the headmaster field's text is not touched, unlike the SHG and
                        // nominee branches. A null hmAdhaarId makes the StringBuilder constructor
                        // throw, which lands in the catch.
                        activity.hmAdhaarNumInstance = new StringBuilder(activity.hmAdhaarId);
                        activity.hmBaseAadhaarNumInstance = new StringBuilder(activity.hmAdhaarId);
                    }
                    // The three people are handled in order. A decrypt failure for SHG keeps the
                    // headmaster values already written and skips the SHG and nominee updates.
                    if (!encryptedShgID.equalsIgnoreCase("")) {
                        activity.shgAdhaarId = AESEncryption.decrypt(encryptedShgID);
                        activity.shgAdhaarNumInstance = new StringBuilder(activity.shgAdhaarId);
                        activity.shgBaseAadhaarNumInstance = new StringBuilder(activity.shgAdhaarId);
                        String shgID = activity.shgAdhaarId.replaceAll("\\w(?=\\w{4})", "X");
                        activity.shgaadhaar.setText(shgID);
                        activity.shgName.setText(response.body().getShgName());
                        activity.shgPhone.setText(response.body().getShgMobileNumber());
                    } else {
                        activity.shgAdhaarNumInstance = new StringBuilder(activity.shgAdhaarId);
                        activity.shgBaseAadhaarNumInstance = new StringBuilder(activity.shgAdhaarId);
                        // The current SHG Id is written after the builders are seeded from that
                        // same string, so builder and field lengths are equal when the watcher
                        // runs.
                        activity.shgaadhaar.setText(activity.shgAdhaarId);
                    }
                    if (!encryptedNomineeID.equalsIgnoreCase("")) {
                        activity.nomineeAdhaarId = AESEncryption.decrypt(encryptedNomineeID);
                        activity.nomineeAdhaarNumInstance = new StringBuilder(activity.nomineeAdhaarId);
                        activity.nomineeBaseAadhaarNumInstance = new StringBuilder(activity.nomineeAdhaarId);
                        String shgID = activity.nomineeAdhaarId.replaceAll("\\w(?=\\w{4})", "X");
                        activity.nomineeaadhaar.setText(shgID);
                        activity.nomineeName.setText(response.body().getNomineeName());
                        activity.nomineePhone.setText(response.body().getNomineeMobileNumber());
                    } else {
                        activity.nomineeAdhaarNumInstance = new StringBuilder(activity.nomineeAdhaarId);
                        activity.nomineeBaseAadhaarNumInstance = new StringBuilder(activity.nomineeAdhaarId);
                        // The nominee field gets its current plain Id in the same way as the SHG
                        // branch, with the builders seeded from it first.
                        activity.nomineeaadhaar.setText(activity.nomineeAdhaarId);
                    }
                } catch (Exception e) {
                    // Fields updated before the exception keep their new values. The alert does
                    // not roll them back.
                    activity.AlertUser("Something went wrong. Please try again");
                }
            } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                Dialog markAlertDialog = new CustomAlert().showAlertDialog(activity, font, response.body().getStatus());
                ImageView yes = markAlertDialog.findViewById(R.id.yes);
                ImageView no = markAlertDialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view -> dismissAndOpenLogin(markAlertDialog, view));
            } else if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
                activity.AlertUser(response.body().getStatus());
            } else {
                activity.AlertUser(activity.getResources().getString(R.string.failure_msg));
            }
        } else {
            activity.AlertUser(activity.getResources().getString(R.string.failure_msg));
        }
    }

    @Override
    public void onFailure(Call<SchoolAadhaarFetchingResponse> call, Throwable t) {
        // A transport failure uses the same guarded dismissal as onResponse and changes no field.
        if (!activity.isFinishing() && activity.Asyncdialog != null && activity.Asyncdialog.isShowing())
            activity.Asyncdialog.dismiss();
        activity.AlertUser(activity.getResources().getString(R.string.failure_msg));
    }
}
