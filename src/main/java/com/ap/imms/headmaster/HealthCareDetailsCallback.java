/*
 * Handles the reply to the healthcare details request. On a "200" response code with a non-empty
 * list, it stores the list on the activity, seeds each item's changed status from its server
 * status, relabels the submit button "Update" when any item already has a status other than "NS",
 * and installs a new adapter. An empty list, a non-200 code or an unsuccessful HTTP reply instead
 * shows a one-button alert whose close button dismisses it and finishes the activity. Both
 * onResponse and onFailure first dismiss the progress dialog the activity showed before
 * enqueueing; onFailure then only logs the throwable.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import app.util.ErrorLogger;

import com.ap.imms.R;
import com.ap.imms.beans.HealthCareDetailsResponse;
import com.ap.imms.helper.CustomAlert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.ExceptionHelper;

/**
 * Reads and writes package-private fields of the activity directly, so it must stay in the same
 * package as HealthCareServicesActivity.
 */
class HealthCareDetailsCallback implements Callback<HealthCareDetailsResponse> {

    final HealthCareServicesActivity activity;

    public HealthCareDetailsCallback(HealthCareServicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<HealthCareDetailsResponse> call, Response<HealthCareDetailsResponse> response) {

        // Guarded so a reply that arrives after the activity began finishing, or when the dialog
        // is not showing, skips the dismiss.
        if (!activity.isFinishing() && activity.Asyncdialog != null && activity.Asyncdialog.isShowing()) {
            activity.Asyncdialog.dismiss();
        }
        if (response.isSuccessful()) {
            // The null checks run before equalsIgnoreCase, so a missing body or code falls to the
            // status alert instead of throwing; this code is a string in the body, separate from
            // the HTTP status tested above.
            if (response.body() != null && response.body().getResponse_Code() != null && response.body().getResponse_Code().equalsIgnoreCase("200")) {
                if (response.body().getComponentDetailsList() != null && response.body().getComponentDetailsList().size() > 0) {
                    // Replaces the activity's list reference rather than appending; the adapter
                    // built below reads this same list, so it must be set first.
                    activity.componentDetailsList = response.body().getComponentDetailsList();

                    boolean isAnyWorkCompleted = false;

                    // start from the server status so changes can be detected before submitting
                    for (int i = 0; i < activity.componentDetailsList.size(); i++) {
                        activity.componentDetailsList.get(i).setChangedStatus(activity.componentDetailsList.get(i).getStatus());
                    }
                    // Example: statuses [NS, R, NS] stop at index 1 and the button reads Update;
                    // [NS, NS] leaves the label from the layout.
                    for (int i = 0; i < activity.componentDetailsList.size(); i++) {
                        if (!activity.componentDetailsList.get(i).getStatus().equalsIgnoreCase("NS")) {
                            isAnyWorkCompleted = true;
                            break;
                        }
                    }
                    if (isAnyWorkCompleted) {
                        activity.submit.setText("Update");
                    }


                    // A fresh adapter per reply; as an inner class it is created through the
                    // activity instance and reads componentDetailsList from it.
                    activity.adapter = activity.new HealthcareAdapter();
                    ExceptionHelper.setup(1, activity.recyclerView);
                    activity.recyclerView.setAdapter(activity.adapter);

                } else {
                    // Reached when the code is 200 but the list is null or empty.
                    Typeface custom_font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                    Dialog dialog = new CustomAlert().showAlertDialog(activity, custom_font, "No Data Found");
                    ImageView yes_Btn = dialog.findViewById(R.id.yes);
                    ImageView no_Btn = dialog.findViewById(R.id.no);
                    yes_Btn.setVisibility(View.GONE);
                    no_Btn.setOnClickListener(v -> onNoDataDialogClosed(dialog, v));
                }
            } else {
                Typeface custom_font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                // A non-200 code shows the server's status text; "Something went wrong" is used
                // only when the body is null.
                Dialog dialog = new CustomAlert().showAlertDialog(activity, custom_font, response.body() != null ? response.body().getStatus() : "Something went wrong");
                ImageView yes_Btn = dialog.findViewById(R.id.yes);
                ImageView no_Btn = dialog.findViewById(R.id.no);
                yes_Btn.setVisibility(View.GONE);
                no_Btn.setOnClickListener(v -> onDetailsStatusDialogClosed(dialog, v));
            }
        } else {
            // Reached for an HTTP status outside the success range, where no body is read.
            Typeface custom_font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(activity, custom_font, "Something went wrong");
            ImageView yes_Btn = dialog.findViewById(R.id.yes);
            ImageView no_Btn = dialog.findViewById(R.id.no);
            yes_Btn.setVisibility(View.GONE);
            no_Btn.setOnClickListener(v -> onDetailsErrorDialogClosed(dialog, v));
        }
    }

    /**
     * Each of the three close handlers dismisses the alert and finishes the activity, so no error
     * path leaves the screen open with an empty list.
     */
    private void onDetailsStatusDialogClosed(Dialog dialog, View view) {
        dialog.dismiss();
        activity.finish();
    }

    private void onNoDataDialogClosed(Dialog dialog, View view) {
        dialog.dismiss();
        activity.finish();
    }

    private void onDetailsErrorDialogClosed(Dialog dialog, View view) {
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onFailure(Call<HealthCareDetailsResponse> call, Throwable t) {
        if (!activity.isFinishing() && activity.Asyncdialog != null && activity.Asyncdialog.isShowing()) {
            activity.Asyncdialog.dismiss();
        }
        // No alert is shown on failure; the throwable goes to the logger with the application
        // context.
        ErrorLogger.log(t, activity.getApplicationContext(), 1);
    }
}
