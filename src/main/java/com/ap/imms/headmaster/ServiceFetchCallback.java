/*
 * Handles the reply to the indent request sent by RagiJaggeryIndentActivity.hitServiceData. It
 * fills the same package-visible allotment, gross and net fields as DataFetchCallback, but only
 * for an HTTP success whose code is "200" and whose status is "SUCCESS". A "205" code, or "200"
 * with another status, shows the server status and lets handleAlertConfirm choose between
 * LoginActivity and closing the screen. A non-2xx HTTP reply or any other code shows a generic
 * error whose only button finishes the activity. A transport failure closes the progress dialog
 * and reports the error, leaving the screen open.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.Anganwadi.UiHelper;
import com.ap.imms.R;
import com.ap.imms.beans.RagiJaggeryIndentResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ServiceFetchCallback implements Callback<RagiJaggeryIndentResponse> {
    private final RagiJaggeryIndentActivity activity;

    public ServiceFetchCallback(RagiJaggeryIndentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RagiJaggeryIndentResponse> call, Response<RagiJaggeryIndentResponse> response) {
        // Dismisses only when the dialog is showing, since the reply to the other request, handled
        // by DataFetchCallback, may already have closed it.
        if (activity.Asyncdialog != null && activity.Asyncdialog.isShowing()) {
            activity.Asyncdialog.dismiss();
        }
        // HTTP 2xx responses are handled here; any other status gets the generic error.
        if (response.isSuccessful()) {
            RagiJaggeryIndentResponse serviceData = response.body();
            // "200" must match exactly (ignoring case), while "205" is matched with contains, so
            // any code holding those three characters takes this branch.
            if (serviceData.getResponseCode() != null && (serviceData.getResponseCode().equalsIgnoreCase("200") || serviceData.getResponseCode().contains("205"))) {
                if (serviceData.getResponseCode().equalsIgnoreCase("200") && serviceData.getStatus() != null && serviceData.getStatus().equalsIgnoreCase("SUCCESS")) {
                    // Empty per-group strings become "0", so the sums below can parse the field
                    // text.
                    if (serviceData.getRagiGross1to5().length() == 0) {
                        activity.ragiAllotted1to5.setText("0");
                    } else {
                        activity.ragiAllotted1to5.setText(serviceData.getRagiGross1to5());
                    }
                    if (serviceData.getRagiGross6to7().length() == 0) {
                        activity.ragiAllotted6to8.setText("0");
                    } else {
                        activity.ragiAllotted6to8.setText(serviceData.getRagiGross6to7());
                    }
                    if (serviceData.getRagiGross8to10().length() == 0) {
                        activity.ragiAllotted9to10.setText("0");
                    } else {
                        activity.ragiAllotted9to10.setText(serviceData.getRagiGross8to10());
                    }
                    // Rounded to two decimals from the field texts: 7.5 + 2.25 + 0 = 9.75, times
                    // 100 is 975, shown as "9.75".
                    double ragiGA = Math.round((Double.parseDouble(activity.ragiAllotted1to5.getText().toString()) +
                            Double.parseDouble(activity.ragiAllotted6to8.getText().toString()) +
                            Double.parseDouble(activity.ragiAllotted9to10.getText().toString()))*100.0)/100.0;

                    activity.ragiGrossAllocation.setText(String.valueOf(ragiGA));
                    // Net starts as gross until the closing-balance watcher subtracts an entered
                    // value.
                    activity.ragiNetAllocation.setText(String.valueOf(ragiGA));

                    if (serviceData.getJaggeryGross1to5().length() == 0) {
                        activity.jaggeryAllotted1to5.setText("0");
                    } else {
                        activity.jaggeryAllotted1to5.setText(serviceData.getJaggeryGross1to5());
                    }
                    if (serviceData.getJaggeryGross6to7().length() == 0) {
                        activity.jaggeryAllotted6to8.setText("0");
                    } else {
                        activity.jaggeryAllotted6to8.setText(serviceData.getJaggeryGross6to7());
                    }
                    if (serviceData.getJaggeryGross8to10().length() == 0) {
                        activity.jaggeryAllotted9to10.setText("0");
                    } else {
                        activity.jaggeryAllotted9to10.setText(serviceData.getJaggeryGross8to10());
                    }
                    // Same rounding for jaggery, with the "0" defaults counted from the fields.
                    double jaggeryGA = Math.round((Double.parseDouble(activity.jaggeryAllotted1to5.getText().toString()) +
                            Double.parseDouble(activity.jaggeryAllotted6to8.getText().toString()) +
                            Double.parseDouble(activity.jaggeryAllotted9to10.getText().toString()))*100.0)/100.0;
                    activity.jaggeryGrossAllocation.setText(String.valueOf(jaggeryGA));
                    activity.jaggeryNetAllocation.setText(String.valueOf(jaggeryGA));
                } else {
                    // Code "205", or code "200" with any other status, shows that status; confirming goes through
                    // handleAlertConfirm.
                    Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + "times" + ".ttf");
                    CustomAlert customAlert = new CustomAlert();
                    Dialog dialog = customAlert.showAlertDialog(activity, typeface, serviceData.getStatus());
                    ImageView ok_btn = dialog.findViewById(R.id.yes);
                    ImageView cancelBtn = dialog.findViewById(R.id.no);
                    cancelBtn.setVisibility(View.GONE);
                    // The response is captured so the handler can check its code when the button
                    // is pressed.
                    ok_btn.setOnClickListener(v -> handleAlertConfirm(dialog,serviceData,v));
                }
            } else {
                // A code other than "200" or "205" gets a generic error with only the no button, which
                // closes the screen.
                Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + "times" + ".ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(activity, typeface, "Unable to fetch data, try after some time.");
                ImageView ok_btn = dialog.findViewById(R.id.yes);
                ImageView cancelBtn = dialog.findViewById(R.id.no);
                ok_btn.setVisibility(View.GONE);
                cancelBtn.setOnClickListener(v -> closeOnDismiss(dialog,v));
            }
        } else {
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + "times" + ".ttf");
            CustomAlert customAlert = new CustomAlert();
            Dialog dialog = customAlert.showAlertDialog(activity, typeface, "Unable to fetch data, try after some time.");
            ImageView ok_btn = dialog.findViewById(R.id.yes);
            ImageView cancelBtn = dialog.findViewById(R.id.no);
            ok_btn.setVisibility(View.GONE);
            cancelBtn.setOnClickListener(v -> closeOnDismiss(dialog,v));
        }
    }

    /**
     * Runs when the yes button of the status alert is pressed.
     */
    private void handleAlertConfirm(Dialog dialog, RagiJaggeryIndentResponse serviceData, View v) {
        dialog.dismiss();
        // Uses contains on the lower-cased code, matching the branch test above. On "205" the
        // login screen opens without this activity being finished; a "200" with another status
        // finishes the activity instead.
        if (serviceData.getResponseCode().toLowerCase().contains("205")) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } else {
            activity.finish();
        }
    }

    /**
     * Used by both generic-error alerts; the no button closes the screen.
     */
    private void closeOnDismiss(Dialog dialog, View v) {
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onFailure(Call<RagiJaggeryIndentResponse> call, Throwable t) {
        // The fields stay empty unless the DataFetchCallback reply fills them.
        activity.Asyncdialog.dismiss();
        UiHelper.showNetworkError(t, activity.getApplicationContext(),1);
    }
}
