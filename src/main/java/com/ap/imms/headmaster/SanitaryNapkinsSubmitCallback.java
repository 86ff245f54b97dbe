/*
 * Handles the server's reply to a sanitary napkin data submission for SanitaryNapkinsActivity, and
 * dismisses its AsyncDialog first on every path. A 2xx reply whose body carries code "200" shows
 * the server status and closes the screen. Any other body code shows the status and keeps the
 * form. A 2xx reply with no body, or a transport failure, shows a connect message. A non-2xx reply
 * shows fixed text whose only button closes the screen.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ap.imms.R;
import com.ap.imms.beans.SanitaryNapkinsDataSubmissionResponse;
import com.ap.imms.helper.CustomAlert;

import app.util.ErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SanitaryNapkinsSubmitCallback implements Callback<SanitaryNapkinsDataSubmissionResponse> {
    final SanitaryNapkinsActivity activity;

    public SanitaryNapkinsSubmitCallback(SanitaryNapkinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<SanitaryNapkinsDataSubmissionResponse> call, Throwable t) {
        // AsyncDialog is dismissed with no null or showing check, so the activity must have
        // created it before this call was enqueued.
        activity.AsyncDialog.dismiss();
        ErrorLogger.log(t, activity.getApplicationContext(), Toast.LENGTH_LONG);
        // Unlike a non-2xx reply, a transport failure does not finish the activity here, so the
        // entered data remains for another attempt.
        activity.AlertUser("Unable to connect to Server. Please try again");
    }

    @Override
    public void onResponse(Call<SanitaryNapkinsDataSubmissionResponse> call, Response<SanitaryNapkinsDataSubmissionResponse> response) {
        activity.AsyncDialog.dismiss();
        if (response.isSuccessful()) {
            // A 2xx reply without a body gets the same message as a transport failure.
            if (response.body() != null) {
                // The "200" here is the response code in the body, separate from the HTTP status.
                // It is compared as text.
                if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                    // On success, acknowledging the status message closes the screen.
                    Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                    Dialog dialog = new CustomAlert().showAlertDialog(activity, font, response.body().getStatus());
                    ImageView yes = dialog.findViewById(R.id.yes);
                    ImageView no = dialog.findViewById(R.id.no);
                    no.setVisibility(View.GONE);
                    yes.setOnClickListener(view -> {
                        dialog.dismiss();
                        activity.finish();
                    });
                } else {
                    // The server rejected the submission. The message only dismisses, so the form
                    // stays open for correction and resubmission.
                    activity.AlertUser(response.body().getStatus());
                }
            } else
                activity.AlertUser("Unable to connect to Server. Please try again");
        } else {  //Some error occured on Server Side
            // A non-2xx status ignores any body, shows fixed text and hides Yes. No is then the
            // only way out, and it finishes the activity and discards the form.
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
