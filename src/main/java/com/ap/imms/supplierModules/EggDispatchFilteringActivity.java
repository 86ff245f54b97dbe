/*
 * Lets the user pick a phase, a godown and a mandal before opening the egg dispatch screen.
 * onCreate builds the views, sends one asynchronous Retrofit request for all dropdown data, then
 * attaches the listeners. A successful reply fills the phase and godown spinners at once but only
 * stores the mandal data; the mandal spinner is built later, each time a godown is chosen, from
 * the mandals whose godown id matches it. The chosen ids live in three string fields, and the
 * proceed button checks all three before passing them on as intent extras.
 */
package com.ap.imms.supplierModules;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.CustomAdapter;
import com.ap.imms.beans.EggDispatchDropdownFetchignRequest;
import com.ap.imms.beans.EggDispatchDropdownFetchignResponse;
import com.ap.imms.beans.EggDispatchGodownsData;
import com.ap.imms.beans.EggDispatchMandalsData;
import com.ap.imms.beans.EggDispatchPhasesData;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;

import base.BaseActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EggDispatchFilteringActivity extends BaseActivity {
    Spinner phasesSpinner, godownsSpinner;
    private Spinner mandalsSpinner;
    private LinearLayout mandalsLayout;
    /**
     * An empty string means nothing is chosen; the proceed button checks for it. The spinner
     * listeners set "" for the placeholder row, not its "-1" id.
     */
    private String phaseId = "", godownId = "", mandalId = "";
    ProgressDialog progressDialog;
    /**
     * Raw server data. The response replaces these references, so they may become null if the
     * reply leaves a list out.
     */
    ArrayList<EggDispatchPhasesData> phasesList = new ArrayList<>();
    ArrayList<EggDispatchGodownsData> godownsList = new ArrayList<>();
    ArrayList<EggDispatchMandalsData> mandalsList = new ArrayList<>();
    /**
     * Spinner rows, each a two-element list of [id, name]. Index 0 is always the placeholder
     * selectList, so spinner positions line up with indexes here.
     */
    ArrayList<ArrayList<String>> phasesSpinnerList = new ArrayList<>();
    ArrayList<ArrayList<String>> godownsSpinnerList = new ArrayList<>();
    private ArrayList<ArrayList<String>> mandalsSpinnerList = new ArrayList<>();
    ArrayList<String> selectList = new ArrayList<>();
    private Button proceedBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.activity_egg_dispatch_filtering);
        // Must run before getDropDownData, which shows progressDialog, and before addListeners,
        // which uses the spinner fields. Both are created only in initViews.
        initViews();

        getDropDownData();

        // Listeners are attached right after the call is queued and before any reply arrives.
        // Until the reply, the spinners have no adapter, so no selection can reach the row lists.
        addListeners();
    }

    /**
     * Asks the server for phases, godowns and mandals in one call. The session fields come from
     * Common, and the module string tells the server which data to return.
     */
    private void getDropDownData() {
        EggDispatchDropdownFetchignRequest request = new EggDispatchDropdownFetchignRequest();
        request.setUserName(Common.getUserName());
        request.setVersion(Common.getVersion());
        request.setSessionId(Common.getSessionId());
        request.setModule("GET GODOWN MANDAL DATA FOR EGG DISPATCH");

        // Without a connection no request is sent, the spinners stay empty, and only an alert is
        // shown.
        if (Common.isConnectedToInternet(this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            ApiCall service = new RestAdapter(this).createService(ApiCall.class);
            Call<EggDispatchDropdownFetchignResponse> call = service.getEggDispatchDropdownData(request);
            call.enqueue(new Callback<EggDispatchDropdownFetchignResponse>() {
                @Override
                public void onResponse(Call<EggDispatchDropdownFetchignResponse> call, Response<EggDispatchDropdownFetchignResponse> response) {
                    // The dialog is only dismissed while the activity is still alive, since
                    // touching the window of a finishing activity can fail. If it is finishing,
                    // the dialog is left as is.
                    if (!EggDispatchFilteringActivity.this.isFinishing()){
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    // An HTTP error or an empty body falls through to the generic failure message
                    // at the end.
                    if (response.isSuccessful() && response.body() != null) {
                        EggDispatchDropdownFetchignResponse data = response.body();
                        // Only a response code of "200" fills the dropdowns. "205" is treated as
                        // an expired session, and anything else shows the server's status text if
                        // there is one.
                        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                            phasesList = data.getPhasesList();
                            if (phasesList != null && phasesList.size()>0){
                                // Cleared first, so a repeated response rebuilds the rows instead
                                // of appending to old ones. Two phases, for example, give three
                                // rows: placeholder, phase 1, phase 2.
                                phasesSpinnerList.clear();
                                phasesSpinnerList.add(selectList);
                                for (int i=0; i<phasesList.size(); i++){
                                    ArrayList<String> list = new ArrayList<>();
                                    list.add(phasesList.get(i).getPhaseId()); list.add(phasesList.get(i).getPhaseName());
                                    phasesSpinnerList.add(list);
                                }
                                // Set only when at least one real row follows the placeholder.
                                // Otherwise the spinner keeps no adapter and the user is alerted.
                                if (phasesSpinnerList.size()>1){
                                    CustomAdapter adapter = new CustomAdapter(EggDispatchFilteringActivity.this, phasesSpinnerList);
                                    phasesSpinner.setAdapter(adapter);
                                }
                                else{AlertUser("No phases data found");
                                }
                            }
                            else{AlertUser("Phases list is not available");
                            }
                            // Godowns are handled the same way as phases and still run if the
                            // phase list was missing. In that case the user may see two alerts in
                            // a row.
                            godownsList = data.getGodownsList();
                            if (godownsList != null && godownsList.size()>0){
                                godownsSpinnerList.clear();
                                godownsSpinnerList.add(selectList);
                                for (int i=0; i<godownsList.size(); i++){
                                    ArrayList<String> list = new ArrayList<>();
                                    list.add(godownsList.get(i).getGodownId()); list.add(godownsList.get(i).getGodownName());
                                    godownsSpinnerList.add(list);
                                }
                                if (godownsSpinnerList.size()>1){
                                    CustomAdapter adapter = new CustomAdapter(EggDispatchFilteringActivity.this, godownsSpinnerList);
                                    godownsSpinner.setAdapter(adapter);
                                }
                                else{AlertUser("No godowns data found");
                                }
                            }
                            else{AlertUser("Godowns list is not available");
                            }
                            // Kept for the godown listener, which filters it per godown. No mandal
                            // spinner is built here.
                            mandalsList = data.getMandalsList();

                        }
                        else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                            // Session expired: send the user back to login
                            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            Dialog dialog = customAlert.showAlertDialog(EggDispatchFilteringActivity.this, tf, response.body().getStatus());
                            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView no = (ImageView) dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(v -> {
                                dialog.dismiss();
                                Intent intent = new Intent(EggDispatchFilteringActivity.this, LoginActivity.class);
                                // CLEAR_TOP drops the activities above an existing LoginActivity
                                // in the back stack, so the user cannot go back to this screen
                                // with an expired session.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            });
                        }
                        else if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")){
                            AlertUser(response.body().getStatus());
                        }
                        else {AlertUser(getResources().getString(R.string.failure_msg));}
                    }
                    else {AlertUser(getResources().getString(R.string.failure_msg));}
                }
                @Override
                public void onFailure(Call<EggDispatchDropdownFetchignResponse> call, Throwable t) {
                    if (!EggDispatchFilteringActivity.this.isFinishing()){
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    // Any network or parsing failure ends here, with the same generic message as a
                    // bad reply.
                    AlertUser(getResources().getString(R.string.failure_msg));
                }
            });
        }
        else {AlertUser(getResources().getString(R.string.switch_on_internet));}
    }

    private void initViews() {
        // One shared placeholder row, ["-1", "Select"]. The same instance is placed at index 0 of
        // all three spinner lists.
        selectList = new ArrayList<>(); selectList.add("-1"); selectList.add("Select");
        mandalsLayout = (LinearLayout) findViewById(R.id.mandalsLayout);
        phasesSpinner = (Spinner) findViewById(R.id.phaseSpinner);
        godownsSpinner = (Spinner) findViewById(R.id.godownSpinner);
        mandalsSpinner = (Spinner) findViewById(R.id.mandalsSpinner);
        proceedBtn = (Button) findViewById(R.id.submitBtn);
        // Not cancelable, by touch or by back, so the user cannot use the half-filled form while
        // the request is running.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void addListeners() {
        phasesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads column 0 of the row, the id, not the shown name.
                if (position != 0) {phaseId = phasesSpinnerList.get(position).get(0); }
                else {phaseId = "";}
            }
            @Override public void onNothingSelected(AdapterView<?> parent) { phaseId = ""; }
        });
        godownsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking a real godown rebuilds the mandal spinner from scratch for that godown.
                if (position != 0) {
                    godownId = godownsSpinnerList.get(position).get(0);
                    if (mandalsList!=null && mandalsList.size() >0) {
                        mandalsSpinnerList.clear();
                        mandalsSpinnerList.add(selectList);
                        for (int i = 0; i < mandalsList.size(); i++) {
                            ArrayList<String> list = new ArrayList<>();
                            // The godown ids are compared ignoring case. For example, after godown
                            // "G1" is picked, mandals stored with godownId "g1" are listed too. A
                            // row list is made on each pass but only added when the ids match.
                            if (mandalsList.get(i).getGodownId().equalsIgnoreCase(godownId)){
                                list.add(mandalsList.get(i).getMandalId());
                                list.add(mandalsList.get(i).getMandalName());
                                mandalsSpinnerList.add(list);
                            }
                        }
                        // Only the placeholder left means no mandal belongs to this godown. The
                        // layout is then hidden, and mandalId is cleared so the proceed button
                        // asks for a mandal.
                        if (mandalsSpinnerList.size() > 1) {
                            CustomAdapter adapter = new CustomAdapter(EggDispatchFilteringActivity.this, mandalsSpinnerList);
                            mandalsSpinner.setAdapter(adapter);
                            mandalsLayout.setVisibility(View.VISIBLE);
                        } else {
                            AlertUser("No Mandals data found");
                            mandalId = "";
                            mandalsLayout.setVisibility(View.GONE);
                        }
                    } else {
                        AlertUser("Mandals list is not available");
                        mandalId = "";
                        mandalsLayout.setVisibility(View.GONE);
                    }
                }
                else { godownId = "";mandalsLayout.setVisibility(View.GONE); }
            }
            @Override public void onNothingSelected(AdapterView<?> parent) { godownId = ""; }
        });
        mandalsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) { mandalId = mandalsSpinnerList.get(position).get(0); }
                else {mandalId = "";}
            }
            @Override public void onNothingSelected(AdapterView<?> parent) { mandalId = ""; }
        });
        proceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Checked in the order phase, godown, mandal; only the first missing value is
                // reported. None of the fields is ever null, since they start as "" and are only
                // set to row ids or "".
                if (phaseId.equalsIgnoreCase("")) {AlertUser("Please select Phase");return;}
                else if (godownId.equalsIgnoreCase("")) {AlertUser("Please select Godown name");return;
                }
                else if (mandalId.equalsIgnoreCase("")) {AlertUser("Please select Mandal"); return;}
                // The target screen gets the three ids as string extras under "PhaseId",
                // "GodownId" and "MandalId".
                Intent intent = new Intent(EggDispatchFilteringActivity.this, EggDispatchActivity.class);
                intent.putExtra("PhaseId", phaseId);
                intent.putExtra("GodownId", godownId);
                intent.putExtra("MandalId", mandalId);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows a message dialog with only the dismiss button visible, because the "yes" image is
     * hidden. It returns at once and does not wait for the user.
     */
    final void AlertUser(String text) {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();
        Dialog dialog = customAlert.showAlertDialog(EggDispatchFilteringActivity.this, tf, text);
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void onResume(){
        // This runs on every resume, so the check is repeated whenever the user comes back to this
        // screen. Any result other than the three matched strings lets the screen keep running.
        super.onResume();
        // Refuse to run on rooted, tampered or developer-mode devices
        String result = MyApplication.checkDeviceIntegrity(EggDispatchFilteringActivity.this);
        if (result.equalsIgnoreCase("Rooted"))
            new CustomAlert().showAlertDialogToExit(EggDispatchFilteringActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        else if (result.equalsIgnoreCase("Tampered"))
            new CustomAlert().showAlertDialogToExit(EggDispatchFilteringActivity.this, "This app has been tampered. The application will not run");
        else if (result.equalsIgnoreCase("DeveloperOptions"))
            new CustomAlert().showAlertDialogToExit(EggDispatchFilteringActivity.this, "Please disable Developer Options to use the app.");
    }
}
