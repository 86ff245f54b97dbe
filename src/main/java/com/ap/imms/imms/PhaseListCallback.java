/*
 * Handles the reply to the phase-list request that hitService sends. A reply with code "200" fills
 * the activity's phaseList and gives the spinner "Select" followed by each phase name in order, so
 * spinner position p means phaseList index p - 1. A non-200 code, a null body or an HTTP error
 * shows an alert whose close image finishes the activity. A transport failure only closes the busy
 * dialog and logs the error.
 */
package com.ap.imms.imms;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.beans.GeneralPhotoCaptureResponse;
import com.ap.imms.helper.CustomAlert;

import java.util.ArrayList;

import app.util.ErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PhaseListCallback implements Callback<GeneralPhotoCaptureResponse> {

        /**
         * The activity whose busy dialog, phaseList, spinnerList and spinner this callback
         * updates.
         */
        final GeneralPhotoCaptureActivity activity;

        public PhaseListCallback(GeneralPhotoCaptureActivity activity) {
            this.activity = activity;
        }

    /**
     * The three dismiss helpers behave alike: they close the alert and then finish the activity.
     */
    private void dismissAndFinishOnError(Dialog dialog, View ignored) {
        dialog.dismiss();
        activity.finish();
    }

    private void dismissAndFinishOnNoData(Dialog dialog, View ignored) {
        dialog.dismiss();
        activity.finish();
    }

    private void dismissAndFinishOnStatus(Dialog dialog, View ignored) {
        dialog.dismiss();
        activity.finish();
    }

    @Override
        public void onFailure(Call<GeneralPhotoCaptureResponse> call, Throwable t) {
            // No alert is shown here; the error goes to ErrorLogger and the spinner stays without
            // phases.
            activity.Asyncdialog.dismiss();
            ErrorLogger.logError(t, activity.getApplicationContext(), 1);
        }

        @Override
        public void onResponse(Call<GeneralPhotoCaptureResponse> call, Response<GeneralPhotoCaptureResponse> response) {

            // The busy dialog is closed only while it is showing and the activity is not
            // finishing.
            if (activity.Asyncdialog != null && activity.Asyncdialog.isShowing() && !activity.isFinishing()) {
                activity.Asyncdialog.dismiss();
            }

            Dialog dialog;

            if (response.isSuccessful()) {

                if (response.body() != null) {

                    if (response.body().getResponse_Code() != null && response.body().getResponse_Code().equalsIgnoreCase("200")) {
                        activity.phaseList = response.body().getPhaseList();

                        // A "200" reply with a null or empty list leaves the spinner unchanged and
                        // shows no message.
                        if (activity.phaseList != null && activity.phaseList.size() > 0) {
                            activity.spinnerList = new ArrayList<>();
                            // The placeholder at index 0, which validate rejects as "Select".
                            activity.spinnerList.add(0, "Select");
                            for (int i = 1; i <= activity.phaseList.size(); i++) {
                                activity.spinnerList.add(activity.phaseList.get(i - 1).getPhaseName());
                            }

                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, activity.spinnerList);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            activity.phaseSpinner.setAdapter(dataAdapter);
                        }
                    } else {

                        // A successful HTTP reply with any other code shows the server's status
                        // text; only the "no" image is visible, and tapping it closes the screen.
                        final Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                        dialog = new CustomAlert().showAlertDialog(activity, font, response.body().getStatus());
                        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                        ImageView no = (ImageView) dialog.findViewById(R.id.no);
                        yes.setVisibility(View.GONE);
                        no.setOnClickListener(view -> dismissAndFinishOnStatus(dialog, view));

                    }
                } else {

                    final Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                    dialog = new CustomAlert().showAlertDialog(activity, font, "No Data found");
                    ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                    ImageView no = (ImageView) dialog.findViewById(R.id.no);
                    yes.setVisibility(View.GONE);
                    no.setOnClickListener(view -> dismissAndFinishOnNoData(dialog, view));
                }
            } else {

                final Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                // On an HTTP error the body's status is shown if present; otherwise the generic
                // "No Data found" text is used.
                if (response.body() != null && response.body().getStatus() != null) {
                    dialog = new CustomAlert().showAlertDialog(activity, font, response.body().getStatus());
                } else {
                    dialog = new CustomAlert().showAlertDialog(activity, font, "No Data found");
                }
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view -> dismissAndFinishOnError(dialog, view));
            }
        }
    }
