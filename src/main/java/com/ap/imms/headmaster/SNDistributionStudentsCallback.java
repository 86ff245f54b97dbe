/*
 * Handles the student-list response for the distribution activity after closing its progress
 * dialog. With "200" it replaces the host's student list. If the list is non-empty, it binds it to
 * the recycler through the host's inner adapter and shows the list and search field. An empty
 * list, and code "205", each show a one-button alert whose tap dismisses it and starts another
 * activity with FLAG_ACTIVITY_CLEAR_TOP. Other codes show the status or the generic failure text,
 * as do transport failures and unsuccessful or empty replies.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ap.imms.R;
import com.ap.imms.beans.SNDistributionStudentsResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the student-list response. A non-empty list replaces the host's list and is shown with
 * search enabled. An empty list offers only a return to the phases screen, and "205" leads to
 * login.
 */
class SNDistributionStudentsCallback implements Callback<SNDistributionStudentsResponse> {
    /**
     * The distribution activity whose student list, recycler, search field and progress dialog
     * this callback updates. It is set once in the constructor.
     */
    final SanitaryNapkinsDistributionActivity host;

    public SNDistributionStudentsCallback(SanitaryNapkinsDistributionActivity activity) {
        host = activity;
    }

    /**
     * Returns to the phases screen with no extras. The host is not finished here.
     */
    private final void openReceiptPhasesFromStudents(Dialog dialog, View it) {
        dialog.dismiss();
        Intent intent = new Intent(this.host, SanitaryNapkinsReceiptPhasesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.host.startActivity(intent);
    }

    /**
     * Dismisses the alert and opens login; activities above an existing LoginActivity are removed.
     */
    private final void openLoginFromStudents(Dialog dialog, View it) {
        dialog.dismiss();
        Intent intent = new Intent(this.host, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.host.startActivity(intent);
    }

    @Override
    public void onFailure(Call<SNDistributionStudentsResponse> call, Throwable t) {
        // The dismiss is skipped when the host is finishing, the dialog is null or it is already
        // hidden, so the failure alert still appears.
        if (!host.isFinishing() && host.progressDialog != null && host.progressDialog.isShowing()) {
            host.progressDialog.dismiss();
        }

        host.AlertUser(host.getResources().getString(R.string.failure_msg));
    }

    @Override
    public void onResponse(Call<SNDistributionStudentsResponse> call, Response<SNDistributionStudentsResponse> response) {

        if (!host.isFinishing() && host.progressDialog != null && host.progressDialog.isShowing()) {
            host.progressDialog.dismiss();
        }

        // A non-2xx reply or missing body goes straight to the generic failure text at the end.
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                // The search watcher filters this list, so replacing it also resets what search
                // works on.
                host.studentsDataList = response.body().getStudentsDataList();
                // With no students, the recycler and search field keep their current visibility,
                // and the alert below is shown instead.
                if (host.studentsDataList.size() > 0) {
                    // host.new is needed because the adapter is an inner class, so each instance
                    // is bound to this host activity.
                    SanitaryNapkinsDistributionActivity.SNDistributionStudentsAdapter stdNameAdapter = host.new SNDistributionStudentsAdapter(host, host.studentsDataList);
                    // A grid with span 1 lays the students out in a single column.
                    host.studentNamesRV.setLayoutManager(new GridLayoutManager(host, 1));
                    // Setting a new adapter replaces whatever the recycler showed from an earlier
                    // load.
                    host.studentNamesRV.setAdapter(stdNameAdapter);
                    host.studentNamesRV.setVisibility(View.VISIBLE);
                    // Search is shown only when there are students to filter.
                    host.searchViewEt.setVisibility(View.VISIBLE);
                } else {
                    Typeface typeface = Typeface.createFromAsset(host.getAssets(), "fonts/times.ttf");
                    // A fixed text is shown rather than the server status.
                    Dialog dialog = (new CustomAlert()).showAlertDialog(host, typeface, "No Data found");
                    ImageView yes = dialog.findViewById(R.id.yes);
                    ImageView no = dialog.findViewById(R.id.no);
                    yes.setVisibility(View.GONE);
                    no.setOnClickListener(view -> openReceiptPhasesFromStudents(dialog, view));
                }
            } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                Typeface typeface = Typeface.createFromAsset(host.getAssets(), "fonts/times.ttf");
                // Code "205" shows the server status, and its only button leads to login.
                Dialog dialog = (new CustomAlert()).showAlertDialog(host, typeface, response.body().getStatus());
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view -> openLoginFromStudents(dialog, view));
            } else if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
                // Reached for any other code, including a null one, when the status is non-blank.
                host.AlertUser(response.body().getStatus());
            } else {
                host.AlertUser(host.getResources().getString(R.string.failure_msg));
            }
        } else {
            // Also the path for 2xx replies whose body is null.
            host.AlertUser(host.getResources().getString(R.string.failure_msg));
        }
    }
}
