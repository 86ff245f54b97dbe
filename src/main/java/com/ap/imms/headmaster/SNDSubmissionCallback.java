/*
 * Handles the server's reply to a distribution submission and drives the activity that sent it.
 * Every outcome first closes the activity's progress dialog, if it is still showing and the
 * activity is not finishing. A response code of "200" shows the returned status with a single
 * button that clears the chosen student and reloads the students of the same class. A code of
 * "205" shows the status with a single button that opens the login screen. Any other reply shows
 * the returned status text, or the generic failure string when that status is blank or the call
 * itself failed.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.beans.SNDSubmissionResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SNDSubmissionCallback implements Callback<SNDSubmissionResponse> {
    /**
     * The activity whose package-visible fields (dialogs, list views, student list, chosen ids)
     * this callback reads and resets.
     */
    final SanitaryNapkinsDistributionActivity host;

    public SNDSubmissionCallback(SanitaryNapkinsDistributionActivity activity) {
        host = activity;
    }

    /**
     * Clears the chosen student and reloads the same class, so the student just submitted is
     * redrawn as submitted.
     */
    private final void resetAndReloadStudents(Dialog dialog, View it) {
        dialog.dismiss();
        this.host.indentAlertDialog.dismiss();
        this.host.studentNamesRV.setVisibility(View.GONE);
        this.host.searchViewEt.setVisibility(View.GONE);
        this.host.studentsDataList.clear();
        // Blanking both ids leaves no selected student until another row is tapped, since
        // showStudentIndentDetails sets them again.
        this.host.studentAdhaarId = "";
        this.host.studentId = "";
        // classId on the host is left unchanged, so this request fetches the same class that was
        // just submitted for.
        this.host.hitStudentsService();
    }

    /**
     * Used for code "205": it leaves the indent dialog open and moves to LoginActivity.
     */
    private final void openLoginFromSubmit(Dialog dialog, View it) {
        dialog.dismiss();
        Intent intent = new Intent(this.host, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing
        // LoginActivity are removed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.host.startActivity(intent);
    }

    @Override
    public void onFailure(Call<SNDSubmissionResponse> call, Throwable t) {
        // The isFinishing check keeps this from touching a dialog whose window is being torn down.
        if (!host.isFinishing() && host.progressDialog != null && host.progressDialog.isShowing()) {
            host.progressDialog.dismiss();
        }

        // Any transport failure gives the same generic message; the Throwable is not shown to the
        // user.
        host.AlertUser(host.getResources().getString(R.string.failure_msg));
    }

    @Override
    public void onResponse(Call<SNDSubmissionResponse> call, Response<SNDSubmissionResponse> response) {

        if (!host.isFinishing() && host.progressDialog != null && host.progressDialog.isShowing()) {
            host.progressDialog.dismiss();
        }

        // An HTTP error or an empty body is treated like a network failure.
        if (response.isSuccessful() && response.body() != null) {
            // Codes are compared as strings, ignoring case. A null code skips both branches and
            // falls through to the status-text check.
            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                Typeface typeface = Typeface.createFromAsset(host.getAssets(), "fonts/times.ttf");
                Dialog dialog = (new CustomAlert()).showAlertDialog(host, typeface, response.body().getStatus());
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                // Only the "yes" button stays visible, so the only way out of this dialog is the
                // reset and reload.
                no.setVisibility(View.GONE);
                yes.setOnClickListener(view -> resetAndReloadStudents(dialog, view));
            } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                Typeface typeface = Typeface.createFromAsset(host.getAssets(), "fonts/times.ttf");
                Dialog dialog = (new CustomAlert()).showAlertDialog(host, typeface, response.body().getStatus());
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                // Hiding "yes" leaves "no" as the only button, and it leads to the login screen
                // instead of just closing.
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view -> openLoginFromSubmit(dialog, view));
            } else if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
                host.AlertUser(response.body().getStatus());
            } else {
                host.AlertUser(host.getResources().getString(R.string.failure_msg));
            }
        } else {
            host.AlertUser(host.getResources().getString(R.string.failure_msg));
        }
    }
}
