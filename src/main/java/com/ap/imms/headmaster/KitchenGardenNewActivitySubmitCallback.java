/*
 * Handles the submission reply for KitchenGardenNewActivity. It closes the progress dialog and
 * then branches on the response code. On "200" it shows the server status with only the yes image,
 * which opens HMDashboardNewActivity with FLAG_ACTIVITY_CLEAR_TOP. On "205" it shows the status
 * and sends the user to LoginActivity. Otherwise it shows the status text if present, or the
 * generic failure message for an empty status, an HTTP error, a missing body or a network failure.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.beans.KGDetailsSubmissionResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class KitchenGardenNewActivitySubmitCallback implements Callback<KGDetailsSubmissionResponse> {
   final KitchenGardenNewActivity outer;

    public KitchenGardenNewActivitySubmitCallback(KitchenGardenNewActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onResponse(Call<KGDetailsSubmissionResponse> call, Response<KGDetailsSubmissionResponse> response) {
        // Closed before any alert so that the alert is not covered; skipped once the activity is
        // finishing.
        if (!outer.isFinishing() && outer.progressDialog != null) {
            if (outer.progressDialog.isShowing()) {
                outer.progressDialog.dismiss();
            }
        }

        if (response.isSuccessful() && response.body() != null) {

            KGDetailsSubmissionResponse res = response.body();

            if (res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("200")) {
                Typeface font = Typeface.createFromAsset(outer.getAssets(), "fonts/times.ttf");

                Dialog d = new CustomAlert().showAlertDialog(outer, font, res.getStatus());
                ImageView yesImgView = (ImageView) d.findViewById(R.id.yes);
                ImageView noImgView = (ImageView) d.findViewById(R.id.no);
                // Success offers a single way out, which leaves this screen for the headmaster
                // dashboard.
                noImgView.setVisibility(View.GONE);

                yesImgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        d.dismiss();

                        Intent i = new Intent(outer, HMDashboardNewActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        outer.startActivity(i);
                    }
                });
            } else if (res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("205")) {
                Typeface font = Typeface.createFromAsset(outer.getAssets(), "fonts/times.ttf");

                Dialog d = new CustomAlert().showAlertDialog(outer, font, response.body().getStatus());
                ImageView yesImgView = (ImageView) d.findViewById(R.id.yes);
                ImageView noImgView = (ImageView) d.findViewById(R.id.no);
                yesImgView.setVisibility(View.GONE);

                // Closing the "205" message clears the activities above LoginActivity.
                noImgView.setOnClickListener(view -> {
                    d.dismiss();

                    Intent i = new Intent(outer, LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    outer.startActivity(i);
                });
            } else if (res.getStatus() != null && !res.getStatus().equalsIgnoreCase("")) {
                outer.AlertUser(response.body().getStatus());
            } else {
                outer.AlertUser(outer.getResources().getString(R.string.failure_msg));
            }
        } else {
            // An HTTP error or an empty body falls back to the generic failure text.
            outer.AlertUser(outer.getResources().getString(R.string.failure_msg));
        }
    }

    @Override
    public void onFailure(Call<KGDetailsSubmissionResponse> call, Throwable t) {
        // On a transport failure the form keeps its answers, so the user can submit again.
        if (!outer.isFinishing() && outer.progressDialog != null) {
            if (outer.progressDialog.isShowing()) {
                outer.progressDialog.dismiss();
            }
        }

        outer.AlertUser(outer.getResources().getString(R.string.failure_msg));
    }
}
