/*
 * Handles the reply to the sanitary napkin data fetch for SanitaryNapkinsActivity. It always
 * dismisses the activity's progress dialog first. On an HTTP success whose body carries response
 * code "200", it replaces the activity's dataList with the returned records. Any other reply shows
 * an alert whose only button closes the dialog and finishes the activity. A transport failure is
 * passed to ErrorLogger with the long toast duration and leaves the screen open.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ap.imms.R;
import com.ap.imms.beans.SanitaryNapkinsDataFetchingResponse;
import com.ap.imms.helper.CustomAlert;

import app.util.ErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SanitaryNapkinsFetchCallback implements Callback<SanitaryNapkinsDataFetchingResponse> {
    /**
     * Held so the callback can reach the activity's progress dialog, dataList and finish.
     */
    final SanitaryNapkinsActivity activity;

    public SanitaryNapkinsFetchCallback(SanitaryNapkinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<SanitaryNapkinsDataFetchingResponse> call, Throwable t) {
        // On failure dataList is left as it was, so the form offers no stored values.
        activity.AsyncDialog.dismiss();
        ErrorLogger.log(t, activity.getApplicationContext(), Toast.LENGTH_LONG);
    }

    @Override
    public void onResponse(Call<SanitaryNapkinsDataFetchingResponse> call, Response<SanitaryNapkinsDataFetchingResponse> response) {
        activity.AsyncDialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null && response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                // A null list keeps the previous dataList. The form is not refreshed here: stored
                // values appear only when a later supplier choice calls loadData.
                if (response.body().getSanitaryNapkinsData() != null)
                    activity.dataList = response.body().getSanitaryNapkinsData();
            } else {
                Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                // With a body but no "200" code, the server's status text is shown; with no body,
                // a fixed message is shown.
                String status = response.body() != null ? response.body().getStatus() : "Something went wrong";
                Dialog dialog = new CustomAlert().showAlertDialog(activity, font, status);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                // Only the no icon stays, and it finishes the activity, so the screen is not left
                // open without its data.
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view -> {
                    dialog.dismiss();
                    activity.finish();
                });
            }
        } else {  //Some error occured on Server Side
            Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(activity, font, "Something went wrong");
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);
            yes.setVisibility(View.GONE);
            no.setOnClickListener(view -> {
                dialog.dismiss();
                activity.finish();
            });
        }
    }
}
