/*
 * Handles the reply to the years request. On code 200, it rebuilds the activity's yearsList as the
 * placeholder row plus one [id, name] row per year, then sets the spinner adapter and selects the
 * current financial year. Setting that selection starts the phase request through the year
 * listener. The shared progress dialog is closed on failure and on every response. A 205 code
 * leads to login, and any other code shows the server Status or a generic failure message.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.adapters.CustomAdapter;
import com.ap.imms.beans.CleaningChemicalsYearsList;
import com.ap.imms.beans.CleaningChemicalsYearsResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class KitchenUtensilsYearsCallback implements Callback<CleaningChemicalsYearsResponse> {
    /**
     * The activity whose package-visible fields (yearsList, selectedYear, the spinner, the dialog)
     * this callback reads and writes.
     */
    final KitchenUtensilsReceiptActivity owner;

    public KitchenUtensilsYearsCallback(KitchenUtensilsReceiptActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onFailure(Call<CleaningChemicalsYearsResponse> call, Throwable th) {
        // The dismiss is skipped when the activity is finishing, so no dialog is touched after it
        // goes away.
        if (!this.owner.isFinishing() && this.owner.progressDialog != null && this.owner.progressDialog.isShowing()) {
            this.owner.progressDialog.dismiss();
        }
        this.owner.AlertUser(this.owner.getResources().getString(R.string.failure_msg));
    }

    @Override
    public void onResponse(Call<CleaningChemicalsYearsResponse> call, Response<CleaningChemicalsYearsResponse> response) {
        if (!this.owner.isFinishing() && this.owner.progressDialog != null && this.owner.progressDialog.isShowing()) {
            this.owner.progressDialog.dismiss();
        }
        // HTTP errors and empty bodies both show the generic failure message before any field is
        // changed.
        if (!response.isSuccessful() || response.body() == null) {
            this.owner.AlertUser(this.owner.getResources().getString(R.string.failure_msg));
            return;
        }
        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
            ArrayList<CleaningChemicalsYearsList> yearsList1 = response.body().getYearsList();
            // The list is rebuilt with the placeholder before the empty check, so an empty year
            // list leaves only the placeholder while the spinner keeps its old adapter.
            this.owner.yearsList = new ArrayList<>();
            this.owner.yearsList.add(this.owner.selectList);
            if (yearsList1 == null || yearsList1.size() <= 0) {
                this.owner.AlertUser(this.owner.getResources().getString(R.string.no_data_found));
                return;
            }
            for (int i = 0; i < yearsList1.size(); i++) {
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(yearsList1.get(i).getYearId());
                arrayList.add(yearsList1.get(i).getYearName());
                // Compares the first four characters of the year id with currentFY and offsets by
                // one for the placeholder. For example, if the id at loop index 2 starts with
                // currentFY, selectedYear becomes 3. If several ids match, the last one wins.
                if (yearsList1.get(i).getYearId().subSequence(0, 4).equals(this.owner.currentFY)) {
                    this.owner.selectedYear = i + 1;
                }
                this.owner.yearsList.add(arrayList);
            }
            CustomAdapter yearsAdapter = new CustomAdapter(this.owner, this.owner.yearsList);
            this.owner.yearsSpinner.setAdapter(yearsAdapter);
            // Selecting a real year fires the year listener, which then requests that year's
            // phases.
            this.owner.yearsSpinner.setSelection(this.owner.selectedYear);
        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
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
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.owner.startActivity(in);
            });
        } else if (response.body().getStatus() != null) {
            this.owner.AlertUser(response.body().getStatus());
        } else {
            this.owner.AlertUser(this.owner.getResources().getString(R.string.failure_msg));
        }
    }
}
