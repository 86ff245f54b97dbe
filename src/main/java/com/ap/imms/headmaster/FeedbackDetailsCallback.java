/*
 * Handles the reply to the feedback-status request sent by hitService, first closing the
 * activity's progress dialog. If the reply says feedback is submitted, it fills the counts and
 * school fields and shows an alert that finishes the activity. If the reply says it is not
 * submitted, it checks the FeedbackSubmission shared preferences, and a local record for today,
 * this user and this school brings up a similar alert. Error codes, empty or failed responses and
 * network failures show messages instead.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ap.imms.R;
import com.ap.imms.beans.FeedBackDetailsRes;
import com.ap.imms.helper.AESEncryption;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FeedbackDetailsCallback implements Callback<FeedBackDetailsRes> {

    final InspectionFeedbackActivity activity;
    /**
     * format and date are the ones hitService used for the request date, so the local check
     * compares against the same dd-MM-yyyy day that was requested.
     */
    final SimpleDateFormat format;
    final Date date;

    public FeedbackDetailsCallback(InspectionFeedbackActivity activity, SimpleDateFormat format, Date date) {
        this.activity = activity;
        this.format = format;
        this.date = date;
    }

    /**
     * Closes the alert and finishes the screen, for cases where nothing is left to enter.
     */
    private void dismissAndFinish(Dialog failed, View v) {
        failed.dismiss();
        activity.finish();
    }

    /**
     * Closes only the alert, so the form stays open after a server error status.
     */
    private static void dismissOnly(Dialog failed, View v) {
        failed.dismiss();
    }

    @Override
    public void onResponse(Call<FeedBackDetailsRes> call, Response<FeedBackDetailsRes> response) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        // Needs both a body and a 2xx status; anything else ends in the generic message at the
        // bottom.
        if (response.body() != null && response.isSuccessful()) {
            // Only a Response_Code of 200, compared ignoring case, counts as success; null or any
            // other code shows the server's Status text.
            if (response.body().getResponse_Code() != null &&
                    response.body().getResponse_Code().equalsIgnoreCase("200")) {
                if (response.body().getSubmitted().equalsIgnoreCase("Y")) {
                    activity.noOfChildren.setText(response.body().getChildren_count());
                    activity.noOfPcs.setText(response.body().getPCMembers_count());
                    activity.schoolIdValue.setText(Common.getSchoolId());
                    activity.schoolNameValue.setText(Common.getSchoolName());
                    Typeface face = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                    // Here the variable named no holds the R.id.yes view, which finishes the
                    // screen, and the R.id.no view is hidden.
                    final Dialog failed = new CustomAlert().showAlertDialog(activity, face, activity.getResources().getString(R.string.already_submitted_for_today));
                    ImageView no = failed.findViewById(R.id.yes);
                    ImageView yes = failed.findViewById(R.id.no);
                    yes.setVisibility(View.GONE);
                    no.setOnClickListener(v -> dismissAndFinish(failed, v));
                } else if (response.body().getSubmitted().equalsIgnoreCase("N")) {

                    // The server has nothing yet, so the record saved locally at submission is
                    // read; each missing key defaults to an empty string.
                    SharedPreferences sp = activity.getSharedPreferences("FeedbackSubmission", Context.MODE_PRIVATE);
                    String submitValue = sp.getString("isSubmitted", "");
                    String dateValue = sp.getString("Date", "");
                    String schoolIdv = sp.getString("SchoolID", "");
                    String userIdvv = sp.getString("UserID", "");
                    // SchoolID and UserID are stored encrypted; if decryption throws, both are
                    // reset to empty strings before the comparison.
                    try {
                        schoolIdv = AESEncryption.decrypt(schoolIdv);
                        userIdvv = AESEncryption.decrypt(userIdvv);
                    } catch (Exception e) {
                        schoolIdv = "";
                        userIdvv = "";
                    }

                    String userName = Common.getUserName();
                    // All four must hold, ignoring case: this date string equals the stored Date,
                    // isSubmitted is Y, the stored user is the logged-in name and the stored
                    // school is activity.school. Otherwise the form stays open for entry.
                    String currentDate = format.format(date);
                    // Time String
                    if (currentDate.equalsIgnoreCase(dateValue) && submitValue.equalsIgnoreCase("Y") && userName.equalsIgnoreCase(userIdvv) &&
                            schoolIdv.equalsIgnoreCase(activity.school)) {
                        String dateTime = sp.getString("Submitted", "");
                        // The alert appears only while the separate Submitted key is not Y.
                        if (!dateTime.equalsIgnoreCase("Y")) {
                            Typeface face = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                            final Dialog success = new CustomAlert().
                                    showAlertDialog(activity, face, activity.getResources().getString(R.string.already_submitted_for_today_feedback));
                            ImageView yesBtn = (ImageView) success.findViewById(R.id.yes);
                            ImageView noBtn = (ImageView) success.findViewById(R.id.no);
                            noBtn.setVisibility(View.GONE);
                            yesBtn.setOnClickListener(v -> dismissAndFinish(success, v));

                        }
                    }
                }

            } else {
                Typeface face = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");

                // Adding an empty string turns a null Status into the text null instead of
                // throwing.
                final Dialog failed = new CustomAlert().showAlertDialog(activity, face, response.body().getStatus() + "");

                ImageView yes = failed.findViewById(R.id.yes);
                ImageView no = failed.findViewById(R.id.no);

                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> dismissOnly(failed, v));
            }
        } else {
            Typeface face = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
            final Dialog failed = new CustomAlert().showAlertDialog(activity, face, "Something Went Wrong");
            ImageView yes = failed.findViewById(R.id.yes);
            ImageView no = failed.findViewById(R.id.no);

            yes.setVisibility(View.GONE);
            no.setOnClickListener(v -> dismissAndFinish(failed, v));

        }
    }

    @Override
    public void onFailure(Call<FeedBackDetailsRes> call, Throwable t) {
        // The progress closes and the throwable's message shows as a long toast; the screen stays
        // open.
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();

    }
}
