/*
 * Handles the class-list response for the distribution activity after closing its progress dialog.
 * With "200" it stores the returned classes on the host. When at least one class arrives, it fills
 * the class spinner with a "Select" row followed by the class names in list order. "201", "205"
 * and an empty list each show a one-button alert whose tap dismisses it and starts another
 * activity with FLAG_ACTIVITY_CLEAR_TOP. Other codes show the status or the generic failure text,
 * as do transport failures and unsuccessful or empty replies.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.beans.SNDistributionClassesResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the class-list response and fills the spinner. "201" and an empty list both lead back to
 * the receipt phases screen; "205" leads to login.
 */
class SNDistributionClassesCallback implements Callback<SNDistributionClassesResponse> {
    /**
     * The distribution activity whose class list, spinner and progress dialog this callback
     * updates. It is set once in the constructor.
     */
    final SanitaryNapkinsDistributionActivity host;

    public SNDistributionClassesCallback(SanitaryNapkinsDistributionActivity activity) {
        host = activity;
    }

    /**
     * Used for an empty "200" list. Unlike openReceiptPhasesWithModule, it starts the phases
     * screen without any extra.
     */
    private final void openReceiptPhases(Dialog dialog, View it) {
        dialog.dismiss();
        Intent intent = new Intent(this.host, SanitaryNapkinsReceiptPhasesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.host.startActivity(intent);
    }

    /**
     * Used for code "201". It adds the "ModuleName" extra set to "Distribution" before starting
     * the phases screen.
     */
    private final void openReceiptPhasesWithModule(Dialog dialog, View it) {
        dialog.dismiss();
        Intent intent = new Intent(this.host, SanitaryNapkinsReceiptPhasesActivity.class);
        intent.putExtra("ModuleName", "Distribution");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.host.startActivity(intent);
    }

    /**
     * Dismisses the alert and opens login. The host itself is not finished.
     */
    private final void openLoginFromClasses(Dialog dialog, final View it) {
        dialog.dismiss();
        Intent intent = new Intent(this.host, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.host.startActivity(intent);
    }

    @Override
    public void onFailure(Call<SNDistributionClassesResponse> call, Throwable t) {
        // The dismiss is skipped when the host is finishing, the dialog is null or it is already
        // hidden, so the failure alert still appears.
        if (!host.isFinishing() && host.progressDialog != null && host.progressDialog.isShowing()) {
            host.progressDialog.dismiss();
        }

        host.AlertUser(host.getResources().getString(R.string.failure_msg));
    }

    @Override
    public void onResponse(Call<SNDistributionClassesResponse> call, Response<SNDistributionClassesResponse> response) {

        if (!host.isFinishing() && host.progressDialog != null && host.progressDialog.isShowing()) {
            host.progressDialog.dismiss();
        }

        // A non-2xx reply or missing body goes straight to the generic failure text at the end.
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                // Replaces the host's list. The spinner listener indexes it with i - 1, so its
                // order must match the spinner rows built below.
                host.classesDataList = response.body().getClassesDataList();
                // An empty list leaves the spinner's existing adapter untouched and only shows the
                // alert below.
                if (host.classesDataList.size() > 0) {

                    List<String> classNamesList = new ArrayList<>();
                    // Placeholder at position 0, which the spinner listener treats as "no class".
                    classNamesList.add("Select");

                    // Example: with classes A and B the rows become Select, A, B, so spinner row 2
                    // maps to classesDataList index 1.
                    for (int index = 0; index < host.classesDataList.size(); ++index) {
                        classNamesList.add(host.classesDataList.get(index).getClassName());
                    }

                    // simple_list_item_1 draws the closed spinner and the dropdown resource draws
                    // the open list. Setting the adapter replaces any rows from an earlier load.
                    ArrayAdapter<String> classArrayAdapter = new ArrayAdapter<>(host, android.R.layout.simple_list_item_1, classNamesList);
                    classArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    host.classSpinner.setAdapter(classArrayAdapter);
                } else {

                    // With no classes, the user's only way on is back to the receipt phases
                    // screen.
                    Typeface typeface = Typeface.createFromAsset(host.getAssets(), "fonts/times.ttf");
                    // A fixed text is shown here instead of the server status.
                    Dialog dialog = (new CustomAlert()).showAlertDialog(host, typeface, "No Data found");
                    ImageView yes = dialog.findViewById(R.id.yes);
                    ImageView no = dialog.findViewById(R.id.no);
                    yes.setVisibility(View.GONE);
                    no.setOnClickListener(view -> openReceiptPhases(dialog, view));

                }
            } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("201")) {
                // Code "201" shows the server status. Its only button returns to the phases screen
                // with the module extra.
                Typeface typeface = Typeface.createFromAsset(host.getAssets(), "fonts/times.ttf");
                Dialog dialog = (new CustomAlert()).showAlertDialog(host, typeface, response.body().getStatus());
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view -> openReceiptPhasesWithModule(dialog, view));
            } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                // Code "205" shows the server status, and its only button leads to login.
                Typeface typeface = Typeface.createFromAsset(host.getAssets(), "fonts/times.ttf");
                Dialog dialog = (new CustomAlert()).showAlertDialog(host, typeface, response.body().getStatus());
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view -> openLoginFromClasses(dialog, view));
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
