/*
 * Shows the sanitary napkin receipt phases for a year picked from a spinner. On creation it reads
 * the module name from the intent and posts one request to the phases service. On a "200" reply it
 * fills the spinner with a "Select" entry followed by each year name, and it stores the full phase
 * list. Picking a year copies the phases with a matching year id into a filtered list that backs
 * the RecyclerView adapter; picking "Select", or a year with no phases, hides the list. Other
 * response codes, request failures and a missing connection end in alert dialogs, and onResume
 * repeats a device integrity check each time the screen returns.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.SanitaryNapkinsReceiptPhasesAdapter;
import com.ap.imms.beans.SanitaryNapkinsPhaseData;
import com.ap.imms.beans.SanitaryNapkinsPhasesRequest;
import com.ap.imms.beans.SanitaryNapkinsPhasesResponse;
import com.ap.imms.beans.SanitaryNapkinsYearData;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SanitaryNapkinsReceiptPhasesActivity extends AppCompatActivity {

    /**
     * Shown while the service call runs and dismissed in both callbacks. It cannot be cancelled,
     * so the user waits for a reply or a failure.
     */
    ProgressDialog progressDialog;
    private RecyclerView phasesRecyclerView;
    Spinner yearsSpinner;
    /**
     * Holds every phase from the last "200" reply, across all years. It is replaced by the
     * response's own list object rather than filled, so after the call it may be a different list.
     */
    ArrayList<SanitaryNapkinsPhaseData> sanitaryNapkinsPhaseDataList =new ArrayList<>();
    /**
     * Holds only the chosen year's phases. This same list object is handed to the adapter, so it
     * is cleared and refilled in place, never reassigned.
     */
    private ArrayList<SanitaryNapkinsPhaseData> filteredPhasesList =new ArrayList<>();
    /**
     * Year entries in reply order. Spinner position n maps to index n-1, because position 0 is the
     * "Select" placeholder.
     */
    ArrayList<SanitaryNapkinsYearData> sanitaryNapkinsYearDataList=new ArrayList<>();
    /**
     * Sent as the request's sub module and passed to every adapter. If the "ModuleName" extra is
     * absent, getStringExtra leaves this null.
     */
    private String moduleName = "";
    private String yearId="";

    private void initViews() {
        phasesRecyclerView = findViewById(R.id.phasesRecyclerView);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(view -> Common.logoutService(SanitaryNapkinsReceiptPhasesActivity.this));

        ImageView detailsButton = findViewById(R.id.detailsButton);
        detailsButton.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), DashBoard.class);
            // With CLEAR_TOP, an existing DashBoard in the back stack is brought forward and the
            // activities above it, including this one, are closed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        if (getIntent() != null) {
            moduleName = getIntent().getStringExtra("ModuleName");
        }

        yearsSpinner = findViewById(R.id.yearsSpinner);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sanitary_napkins_receipt_phases);
        initViews();
        // The call is asynchronous and its callback runs on the main thread after onCreate
        // returns. That means the selection listener below is attached before the spinner receives
        // its adapter.
        hitSanitaryNapkinsPhasesService();

        yearsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: with years A and B, the spinner holds Select, A, B. Picking B is
                // position 2, which reads index 1 of the year list.
                if (position != 0) {
                    yearId=sanitaryNapkinsYearDataList.get(position-1).getYearId();

                    // Empty when the reply carried no phases, or when no "200" reply has arrived.
                    if (sanitaryNapkinsPhaseDataList.size()>0) {
                        filteredPhasesList.clear();
                        for (int i = 0; i < sanitaryNapkinsPhaseDataList.size(); i++) {
                            // Year ids are matched as strings, ignoring case.
                            if (sanitaryNapkinsPhaseDataList.get(i).getYearId().equalsIgnoreCase(yearId)) {
                                filteredPhasesList.add(sanitaryNapkinsPhaseDataList.get(i));
                            }
                        }
                        if (filteredPhasesList.size() > 0) {
                            // A new adapter and layout manager are set on every selection. The
                            // adapter shares filteredPhasesList, so later clears also empty what
                            // it shows.
                            SanitaryNapkinsReceiptPhasesAdapter sanitaryNapkinsReceiptPhasesAdapter =
                                    new SanitaryNapkinsReceiptPhasesAdapter(SanitaryNapkinsReceiptPhasesActivity.this, filteredPhasesList, moduleName);
                            phasesRecyclerView.setLayoutManager(new LinearLayoutManager(SanitaryNapkinsReceiptPhasesActivity.this, LinearLayoutManager.VERTICAL, false));
                            phasesRecyclerView.setAdapter(sanitaryNapkinsReceiptPhasesAdapter);
                            phasesRecyclerView.setVisibility(View.VISIBLE);
                        }else {
                            AlertUser("No phases found for the selected year");
                            filteredPhasesList.clear();
                            phasesRecyclerView.setAdapter(null);
                            phasesRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        AlertUser("No phases data found");
                        filteredPhasesList.clear();
                        phasesRecyclerView.setAdapter(null);
                        phasesRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // Also reached right after the adapter is set, because a spinner normally
                    // reports its initial selection of position 0. The list therefore starts
                    // hidden.
                    filteredPhasesList.clear();
                    phasesRecyclerView.setAdapter(null);
                    phasesRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void hitSanitaryNapkinsPhasesService() {
        SanitaryNapkinsPhasesRequest sanitaryNapkinsPhasesRequest = new SanitaryNapkinsPhasesRequest();
        sanitaryNapkinsPhasesRequest.setUserId(Common.getUserName());
        // A fixed module string, sent along with the user name, session id and version taken from
        // Common.
        sanitaryNapkinsPhasesRequest.setModule("GET SANITARY NAPKIN PHASES");
        sanitaryNapkinsPhasesRequest.setSessionId(Common.getSessionId());
        sanitaryNapkinsPhasesRequest.setVersion(Common.getVersion());
        sanitaryNapkinsPhasesRequest.setSubModule(moduleName);

        // Without a connection no request is sent and no progress dialog appears; only the alert
        // is shown.
        if (Common.isConnectedToInternet(SanitaryNapkinsReceiptPhasesActivity.this)) {
            progressDialog.show();
            RestAdapter restAdapter = new RestAdapter(SanitaryNapkinsReceiptPhasesActivity.this);
            ApiCall api = restAdapter.createService(ApiCall.class);
            Call<SanitaryNapkinsPhasesResponse> call = api.getSNPhases(sanitaryNapkinsPhasesRequest);
            call.enqueue(new Callback<SanitaryNapkinsPhasesResponse>() {
                @Override
                public void onResponse(Call<SanitaryNapkinsPhasesResponse> call, Response<SanitaryNapkinsPhasesResponse> response) {

                    // The progress dialog is dismissed unless the activity is finishing.
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    // A screen the user has left gets no alert: its window token is gone.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    if (response.isSuccessful() && (response.body() != null)) {
                        // The code is compared as a string, ignoring case. A null code skips both
                        // code branches and falls to the status text check.
                        if ((response.body().getResponseCode() != null) && response.body().getResponseCode().equalsIgnoreCase("200")) {
                            sanitaryNapkinsYearDataList.clear();
                            // The field now points at the response's list. It is null when the
                            // reply has no years, which takes the else branch below.
                            sanitaryNapkinsYearDataList = response.body().getSanitaryNapkinsYearDataList();
                            List<String> category = new ArrayList<String>();
                            // The placeholder that makes spinner positions one higher than year
                            // indexes.
                            category.add("Select");
                            if (sanitaryNapkinsYearDataList != null && sanitaryNapkinsYearDataList.size() > 0) {
                                for (int i = 0; i < sanitaryNapkinsYearDataList.size(); i++) {
                                    category.add(sanitaryNapkinsYearDataList.get(i).getYearName());
                                }
                                ArrayAdapter yearDataAdapter =
                                        new ArrayAdapter(SanitaryNapkinsReceiptPhasesActivity.this, android.R.layout.simple_spinner_dropdown_item, category);
                                yearDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                yearsSpinner.setAdapter(yearDataAdapter);
                            }
                            else {
                                // With no years the user can only leave: the dialog's single
                                // visible button dismisses it and finishes this activity.
                                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                CustomAlert alert = new CustomAlert();
                                Dialog dialog = alert.showAlertDialog(SanitaryNapkinsReceiptPhasesActivity.this, tf, response.body().getStatus());
                                ImageView yes = dialog.findViewById(R.id.yes);
                                ImageView no = dialog.findViewById(R.id.no);
                                yes.setVisibility(View.GONE);
                                no.setOnClickListener(v -> {
                                    dialog.dismiss();
                                    finish();
                                });
                            }
                            sanitaryNapkinsPhaseDataList.clear();
                            // Stored even when no years came back. The Retrofit callback and
                            // spinner selection both run on the main thread, so this is set before
                            // any year can be chosen. A response without a phase list keeps the
                            // cleared list.
                            if (response.body().getSanitaryNapkinsPhaseDataList() != null) {
                                sanitaryNapkinsPhaseDataList = response.body().getSanitaryNapkinsPhaseDataList();
                            }
                        } else if ((response.body().getResponseCode() != null) && (response.body().getResponseCode().equalsIgnoreCase("205"))) {
                            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert alert = new CustomAlert();
                            Dialog dialog = alert.showAlertDialog(SanitaryNapkinsReceiptPhasesActivity.this, tf, response.body().getStatus());
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(v -> {
                                dialog.dismiss();
                                Intent intent = new Intent(SanitaryNapkinsReceiptPhasesActivity.this, LoginActivity.class);
                                intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            });
                        } else if((response.body().getStatus()!=null)&&!response.body().getStatus().equalsIgnoreCase("")) {
                            AlertUser(response.body().getStatus());
                        }else {
                            AlertUser(getResources().getString(R.string.failure_msg));
                        }
                    } else {
                        // Reached on a non-2xx HTTP status or an empty body.
                        AlertUser(getResources().getString(R.string.failure_msg));
                    }
                }

                @Override
                public void onFailure(Call<SanitaryNapkinsPhasesResponse> call, Throwable t) {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    AlertUser(getResources().getString(R.string.failure_msg));
                }
            });
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Used by every plain alert here. It shows a CustomAlert dialog in the bundled Times font with
     * the yes button hidden, so the only action is the no button, which just dismisses it.
     */
    final void AlertUser(String text) {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(SanitaryNapkinsReceiptPhasesActivity.this, tf, text);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from other screens. Each of the three statuses
        // shows an exit dialog with its own message; any other status does nothing.
        String status = MyApplication.checkDeviceIntegrity(this);
        if (status.equalsIgnoreCase("Rooted")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (status.equalsIgnoreCase("Tampered")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (status.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }
}
