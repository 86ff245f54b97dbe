/*
 * Handles the reply to a save or update request. On code 200 it stores the returned record id,
 * relabels the button to Update and shows the generate-acknowledgement link. It then shows the
 * server Status in a close-only alert. Code 205 leads to login after the alert, and other codes
 * and failures show the server Status or the generic message.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.beans.KUSubmissionResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for save and update.
 */
class KitchenUtensilsSubmitCallback implements Callback<KUSubmissionResponse> {
    final KitchenUtensilsReceiptActivity owner;

    public KitchenUtensilsSubmitCallback(KitchenUtensilsReceiptActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onFailure(Call<KUSubmissionResponse> call, Throwable th) {
        // progressDialog is dismissed without a null or showing check, so it must be set before
        // the request.
        this.owner.progressDialog.dismiss();
        this.owner.AlertUser(this.owner.getResources().getString(R.string.failure_msg));
    }

    @Override
    public void onResponse(Call<KUSubmissionResponse> call, Response<KUSubmissionResponse> response) {
        // Progress is dismissed in both branches before any alert.
        if (!response.isSuccessful() || response.body() == null) {
            this.owner.progressDialog.dismiss();
            this.owner.AlertUser(this.owner.getResources().getString(R.string.failure_msg));
        } else {
            this.owner.progressDialog.dismiss();
            // The code is compared as text, ignoring case. A null code falls through to the Status
            // or generic branches.
            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                // The returned id is kept, so the next submit reads Update and acknowledgement
                // requests carry it.
                this.owner.kitchenUtensilsId = response.body().getKitchenUtensilsId();
                // Plain text here, unlike the underlined label $6 sets.
                this.owner.ackDownload.setText(this.owner.getResources().getString(R.string.generate_acknowledgement));
                // The link is shown so that the next tap can ask for an acknowledgement for the id
                // just stored.
                this.owner.ackDownload.setVisibility(View.VISIBLE);
                // Update matches what the data callback shows for a saved record, so the label
                // stays the same after a reload.
                this.owner.submit.setText(this.owner.getResources().getString(R.string.update));
                Typeface typeface = Typeface.createFromAsset(this.owner.getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                KitchenUtensilsReceiptActivity kitchenUtensilsReceiptActivity = this.owner;
                // The alert shows the server Status. Closing it only dismisses, because the fields
                // above are already updated.
                Dialog dialog = alert.showAlertDialog(kitchenUtensilsReceiptActivity, typeface, response.body().getStatus());
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> dialog.dismiss());
            } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                // 205 opens login when the alert is dismissed.
                Typeface typeface = Typeface.createFromAsset(this.owner.getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                KitchenUtensilsReceiptActivity kitchenUtensilsReceiptActivity = this.owner;
                Dialog dialog = alert.showAlertDialog(kitchenUtensilsReceiptActivity, typeface, response.body().getStatus());
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> {
                    dialog.dismiss();
                    Intent in = new Intent(this.owner, LoginActivity.class);
                    // As in the other callbacks, this brings an existing login activity forward
                    // and clears those above it.
                    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.owner.startActivity(in);
                });
            } else if (response.body().getStatus() != null) {
                // A non-null Status is shown even if it is empty. Only a null Status uses the
                // generic text.
                this.owner.AlertUser(response.body().getStatus());
            } else {
                this.owner.AlertUser(this.owner.getResources().getString(R.string.failure_msg));
            }
        }
    }
}
