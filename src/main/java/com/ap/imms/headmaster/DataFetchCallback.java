/*
 * Handles the reply to the indent-data request that RagiJaggeryIndentActivity.hitDataService
 * enqueues. It writes server figures straight into the activity's package-visible TextViews and
 * closes its shared progress dialog. On code "200" it fills the three per-group ragi and jaggery
 * allotment fields, sums each trio into gross and net allocation, and leaves the screen open for
 * the closing-balance watchers to work from. Other replies show a CustomAlert whose visible button
 * either sends the user to LoginActivity or finishes the activity. A transport failure only closes
 * the progress dialog and reports the error, so the screen stays as it is.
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

class DataFetchCallback implements Callback<RagiJaggeryIndentResponse> {
    /**
     * The activity whose fields this callback fills and which its button handlers finish or
     * redirect from.
     */
    private final RagiJaggeryIndentActivity activity;

    public DataFetchCallback(RagiJaggeryIndentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RagiJaggeryIndentResponse> call, Response<RagiJaggeryIndentResponse> response) {
        // Closed before any branch runs, so the wait dialog is gone whether the fields are filled
        // or an alert follows.
        activity.Asyncdialog.dismiss();
        RagiJaggeryIndentResponse serviceFetchData = response.body();
        if (serviceFetchData != null && serviceFetchData.getResponseCode() != null && serviceFetchData.getResponseCode().equalsIgnoreCase("200")) {
            // An empty string from the server is shown as "0", so the Double.parseDouble on the
            // field text below always has a number to read for that group.
            if (serviceFetchData.getRagiGross1to5().length() == 0) {
                activity.ragiAllotted1to5.setText("0");
            } else {
                activity.ragiAllotted1to5.setText(serviceFetchData.getRagiGross1to5());
            }
            if (serviceFetchData.getRagiGross6to7().length() == 0) {
                activity.ragiAllotted6to8.setText("0");
            } else {
                activity.ragiAllotted6to8.setText(serviceFetchData.getRagiGross6to7());
            }
            if (serviceFetchData.getRagiGross8to10().length() == 0) {
                activity.ragiAllotted9to10.setText("0");
            } else {
                activity.ragiAllotted9to10.setText(serviceFetchData.getRagiGross8to10());
            }
            // Reads back the three field texts rather than the response, so the "0" defaults
            // count. Math.round(x*100)/100.0 keeps two decimals: 1.234 + 2.0 + 0 = 3.234, times
            // 100 is 323.4, which rounds to 323 and gives 3.23.
            double ragiGA = Math.round((Double.parseDouble(activity.ragiAllotted1to5.getText().toString()) +
                    Double.parseDouble(activity.ragiAllotted6to8.getText().toString()) +
                    Double.parseDouble(activity.ragiAllotted9to10.getText().toString()))*100.0)/100.0;

            activity.ragiGrossAllocation.setText(String.valueOf(ragiGA));
            // Net starts equal to gross; the ragi closing-balance watcher later rewrites it as
            // gross minus the entered balance.
            activity.ragiNetAllocation.setText(String.valueOf(ragiGA));

            if (serviceFetchData.getJaggeryGross1to5().length() == 0) {
                activity.jaggeryAllotted1to5.setText("0");
            } else {
                activity.jaggeryAllotted1to5.setText(serviceFetchData.getJaggeryGross1to5());
            }
            if (serviceFetchData.getJaggeryGross6to7().length() == 0) {
                activity.jaggeryAllotted6to8.setText("0");
            } else {
                activity.jaggeryAllotted6to8.setText(serviceFetchData.getJaggeryGross6to7());
            }
            if (serviceFetchData.getJaggeryGross8to10().length() == 0) {
                activity.jaggeryAllotted9to10.setText("0");
            } else {
                activity.jaggeryAllotted9to10.setText(serviceFetchData.getJaggeryGross8to10());
            }

            // Same two-decimal rounding as the ragi total. For example 4.5 + 0 + 0.25 gives
            // "4.75", while a whole sum such as 5 is shown by String.valueOf as "5.0".
            double jaggeryGA = Math.round((Double.parseDouble(activity.jaggeryAllotted1to5.getText().toString()) +
                    Double.parseDouble(activity.jaggeryAllotted6to8.getText().toString()) +
                    Double.parseDouble(activity.jaggeryAllotted9to10.getText().toString()))*100.0)/100.0;
            activity.jaggeryGrossAllocation.setText(String.valueOf(jaggeryGA));
            activity.jaggeryNetAllocation.setText(String.valueOf(jaggeryGA));
        } else if (serviceFetchData != null && serviceFetchData.getResponseCode() != null && serviceFetchData.getResponseCode().equalsIgnoreCase("205")) {
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + "times" + ".ttf");
            CustomAlert customAlert = new CustomAlert();
            Dialog dialog = customAlert.showAlertDialog(activity, typeface, serviceFetchData.getStatus());
            ImageView ok_btn = dialog.findViewById(R.id.yes);
            ImageView cancelBtn = dialog.findViewById(R.id.no);
            cancelBtn.setVisibility(View.GONE);
            ok_btn.setOnClickListener(v -> redirectToLoginAndFinish(dialog,v));
        } else if (serviceFetchData != null && serviceFetchData.getStatus() != null && serviceFetchData.getStatus().equalsIgnoreCase("SUCCESS")) {
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + "times" + ".ttf");
            CustomAlert customAlert = new CustomAlert();
            Dialog dialog = customAlert.showAlertDialog(activity, typeface, serviceFetchData.getStatus());
            ImageView ok_btn = dialog.findViewById(R.id.yes);
            ImageView cancelBtn = dialog.findViewById(R.id.no);
            cancelBtn.setVisibility(View.GONE);
            ok_btn.setOnClickListener(v -> closeOnDismiss(dialog,v));
        } else {
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + "times" + ".ttf");
            CustomAlert customAlert = new CustomAlert();
            Dialog dialog = customAlert.showAlertDialog(activity, typeface, "Unable to fetch data, try after some time.");
            ImageView ok_btn = dialog.findViewById(R.id.yes);
            ImageView cancelBtn = dialog.findViewById(R.id.no);
            ok_btn.setVisibility(View.GONE);
            cancelBtn.setOnClickListener(v -> closeOnError(dialog,v));
        }
    }

    private void closeOnDismiss(Dialog dialog, View v) {
        dialog.dismiss();
        activity.finish();
    }

    private void redirectToLoginAndFinish(Dialog dialog, View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, LoginActivity.class);
        // CLEAR_TOP brings an existing LoginActivity forward and drops the activities above it;
        // the finish call also removes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    private void closeOnError(Dialog dialog, View v) {
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onFailure(Call<RagiJaggeryIndentResponse> call, Throwable t) {
        // On a transport failure the fields stay unfilled and the activity stays open; only the
        // progress dialog is closed before the error is shown.
        activity.Asyncdialog.dismiss();
        UiHelper.showNetworkError(t, activity.getApplicationContext(),1);
    }
}
