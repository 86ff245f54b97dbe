/*
 * Handles the reply to the phases request for the chosen year. On code 200 it turns the phase list
 * into [phaseId, phaseName] rows, takes the first as phaseId, requests that phase's utensil data
 * and fills the phase spinner. Code 205 leads to login after the alert. Other codes show the
 * server Status or the generic message.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ap.imms.R;
import com.ap.imms.adapters.CustomAdapter;
import com.ap.imms.beans.KUPhasesResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the phases request.
 */
class KitchenUtensilsPhasesCallback implements Callback<KUPhasesResponse> {
    final KitchenUtensilsReceiptActivity owner;

    public KitchenUtensilsPhasesCallback(KitchenUtensilsReceiptActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onFailure(Call<KUPhasesResponse> call, Throwable th) {
        // The checks skip the dismiss when the activity is finishing, or progressDialog is null or
        // not showing.
        if (!this.owner.isFinishing() && this.owner.progressDialog != null && this.owner.progressDialog.isShowing()) {
            this.owner.progressDialog.dismiss();
        }
        // Failure shows the exception message in a toast rather than an alert.
        Toast.makeText(this.owner.getApplicationContext(), th.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<KUPhasesResponse> call, Response<KUPhasesResponse> response) {
        if (!this.owner.isFinishing() && this.owner.progressDialog != null && this.owner.progressDialog.isShowing()) {
            this.owner.progressDialog.dismiss();
        }
        if (response.body() == null || !response.isSuccessful()) {
            // HTTP errors and missing bodies end here with the generic alert, and no phase state
            // changes.
            this.owner.AlertUser(this.owner.getResources().getString(R.string.failure_msg));
            return;
        }
        // 200 builds phasesSpinnerData from [phaseId, phaseName] rows with no placeholder. A null
        // or empty list leaves phaseId and the spinner unchanged.
        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
            this.owner.phasesList = new ArrayList<>();
            // phasesSpinnerData is emptied before the list is checked. After an empty reply it
            // therefore no longer matches the adapter still on the spinner.
            this.owner.phasesSpinnerData = new ArrayList<>();
            this.owner.phasesList = response.body().getPhasesList();
            if (this.owner.phasesList != null && this.owner.phasesList.size() > 0) {
                for (int i = 0; i < this.owner.phasesList.size(); i++) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    // Index 0 of each row is the id that becomes phaseId, and index 1 is the name
                    // shown.
                    arrayList.add(this.owner.phasesList.get(i).getPhaseId());
                    arrayList.add(this.owner.phasesList.get(i).getPhaseName());
                    this.owner.phasesSpinnerData.add(arrayList);
                }
                //default dropdown selection
                this.owner.phaseId = this.owner.phasesSpinnerData.get(0).get(0);
                // With no placeholder, the first phase is taken as selected and its rows are
                // requested at once, before the adapter is set.
                this.owner.hitDataService();
                // phasesLayout is hidden after a non-empty load and is not shown again by this
                // callback.
                this.owner.phasesLayout.setVisibility(View.GONE);
                CustomAdapter phasesAdapter = new CustomAdapter(this.owner, this.owner.phasesSpinnerData);
                this.owner.phaseSpinner.setAdapter(phasesAdapter);
            }
        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
            // 205 routes to login when the alert is dismissed.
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
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing login activity in the task and closes
                // those above it.
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.owner.startActivity(in);
            });
        } else if (response.body().getStatus() != null) {
            // Any other code shows the server Status, even when it is empty. Only a null Status
            // uses the generic text.
            this.owner.AlertUser(response.body().getStatus());
        } else {
            this.owner.AlertUser(this.owner.getResources().getString(R.string.failure_msg));
        }
    }
}
