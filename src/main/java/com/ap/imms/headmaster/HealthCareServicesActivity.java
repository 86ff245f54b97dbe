/*
 * Shows the healthcare components for the logged-in user, lets them mark each as resolved or not
 * resolved, and submits the result. onCreate builds the views and starts the details fetch;
 * HealthCareDetailsCallback fills componentDetailsList and installs the adapter. Each
 * ComponentDetails carries a server status and a changed status: the radio buttons write only the
 * changed status, validate compares the two, and submitService sends copies whose status is the
 * changed one. The progress dialog, list, adapter, recycler view and submit button are
 * package-private because the two callback classes use them. Device integrity is checked on every
 * resume.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ErrorMessageBuilder;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.ComponentDetails;
import com.ap.imms.beans.HealthCareDetailsReq;
import com.ap.imms.beans.HealthCareSubmissionReq;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;

import logging.RequestLogger;
import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HealthCareServicesActivity extends BaseActivity {

    RecyclerView recyclerView;
    HealthcareAdapter adapter;
    /**
     * Built once in initViews before any request; shown before each call is enqueued and dismissed
     * by the callbacks.
     */
    ProgressDialog Asyncdialog;
    /**
     * Starts empty so getItemCount and validate work before the first reply; the details callback
     * replaces it.
     */
    List<ComponentDetails> componentDetailsList = new ArrayList<>();
    Button submit;



    private ImageView headerImage;

    /**
     * Without a connection it shows an alert whose close button finishes the activity, since the
     * screen has no data to show.
     */
    private void hitService() {
        if (Common.isConnectedToInternet(this)) {
            Asyncdialog.show();
            // Carries the user name, the fixed request type "HEALTHCARE" and the app version.
            HealthCareDetailsReq req = new HealthCareDetailsReq(Common.getUserName(), "HEALTHCARE", Common.getVersion());
            new RequestLogger().log(req);
            new RestAdapter(HealthCareServicesActivity.this).createService(ApiCall.class).getHealthcareDetails(req).enqueue(
                    new HealthCareDetailsCallback(HealthCareServicesActivity.this)
            );

        } else {
            Asyncdialog.dismiss();

            Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(HealthCareServicesActivity.this, custom_font, getResources().getString(R.string.switch_on_internet));
            ImageView yes_Btn = dialog.findViewById(R.id.yes);
            ImageView no_Btn = dialog.findViewById(R.id.no);
            yes_Btn.setVisibility(View.GONE);
            no_Btn.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_care_services);
        // initViews ends by calling hitService, so the fetch starts during onCreate.
        initViews();


    }

    private void initViews() {


        ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(v -> onLogoutClicked(logoutButton));
        headerImage = findViewById(R.id.detailsButton);
        headerImage.setOnClickListener(v -> onDashboardClicked(headerImage));



        recyclerView=findViewById(R.id.recyclerView);
        // The progress dialog must exist before hitService runs at the end of this method, because
        // hitService calls show on it.
        Asyncdialog = new ProgressDialog(HealthCareServicesActivity.this);
        Asyncdialog.setMessage("Please wait...");
        // Neither back nor an outside touch closes it; only the callbacks or the offline branches
        // dismiss it.
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        submit = findViewById(R.id.healthcare_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validate shows its own alert when it fails, so nothing else is needed on that
                // path.
                if(validate()){
                    submitService();
                }
            }
        });

        // Kept last so every view and the dialog are ready when the callback touches them.
        hitService();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation; the comparisons ignore case, and any other
        // value lets the screen continue.
        String deviceStatus= MyApplication.checkDeviceIntegrity(this);
        if(deviceStatus.equalsIgnoreCase("Rooted")){
            new CustomAlert().showAlertDialogToExit(this,"The device has been rooted. The application won't run on rooted devices.");


        }else if(deviceStatus.equalsIgnoreCase("Tampered")){

            new CustomAlert().showAlertDialogToExit(this,"This app has been tampered. The application will not run");

        }else if(deviceStatus.equalsIgnoreCase("DeveloperOptions")){
            new CustomAlert().showAlertDialogToExit(this,"Please disable Developer Options to use the app.");

        }
    }

    private void onLogoutClicked(View v) {
        Common.logoutService(HealthCareServicesActivity.this);

    }

    private void onDashboardClicked(View view) {

        Intent i = new Intent(getApplicationContext(), DashBoard.class);
        // With CLEAR_TOP, if a DashBoard instance is already in the task, the activities above it,
        // including this one, are removed.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Reads the activity's componentDetailsList directly, so row count and contents follow
     * whatever list that field holds.
     */
    public class HealthcareAdapter extends RecyclerView.Adapter<HealthCareServicesActivity.HealthcareAdapter.ViewHolder> {

        @NonNull
        @Override
        public HealthCareServicesActivity.HealthcareAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = ErrorMessageBuilder.inflate(parent, R.layout.healthcare_list_item, parent, false);

            return new HealthCareServicesActivity.HealthcareAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            // "R" = resolved, "NR" = not resolved, "NS" = no status selected yet
            holder.componentName.setText(componentDetailsList.get(position).getName());
            // A status outside these three leaves the buttons as the recycled holder had them.
            if("R".equalsIgnoreCase(componentDetailsList.get(position).getStatus())){
                holder.resolved.setChecked(true);
            }else if ("NR".equalsIgnoreCase(componentDetailsList.get(position).getStatus())){
                holder.notResolved.setChecked(true);
            }else if ("NS".equalsIgnoreCase(componentDetailsList.get(position).getStatus())) {
                holder.notResolved.setChecked(false);
                holder.resolved.setChecked(false);
            }

            // Set after the checks above, so those setChecked calls do not go through it; the
            // captured position picks which item is written, and only the changed status changes,
            // leaving the server status for validate to compare.
            holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {


                    if (holder.resolved.isChecked()) {
                       componentDetailsList.get(position).setChangedStatus("R");
                    } else if(holder.notResolved.isChecked()) {
                        componentDetailsList.get(position).setChangedStatus("NR");

                    }else {
                        // Reached when the group ends with neither button checked.
                        componentDetailsList.get(position).setChangedStatus("NS");
                    }

                }
            });



        }

        @Override
        public int getItemCount() {
            // A null or empty list reports 0 rows.
            if (componentDetailsList != null && componentDetailsList.size() > 0) {
                return componentDetailsList.size();
            } else {
                return 0;
            }
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so RecyclerView only reuses a holder for the
            // same position.
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView componentName;
            RadioGroup radioGroup;
            RadioButton resolved, notResolved;

            /**
             * goodRadio backs "R" and badRadio backs "NR"; both must sit in radioGroup for the
             * change listener to fire.
             */
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                componentName=itemView.findViewById(R.id.item);
                radioGroup=itemView.findViewById(R.id.radioGroup);
                resolved=itemView.findViewById(R.id.goodRadio);
                notResolved=itemView.findViewById(R.id.badRadio);
            }
        }
    }

    private void submitService() {

        if (Common.isConnectedToInternet(this)) {
            Asyncdialog.show();
            // The copies carry only id, name and the changed status as status, so the list on
            // screen keeps both values.
            ArrayList<ComponentDetails> updateComponentDetailsList= new ArrayList<>();
            for (int i=0;i<componentDetailsList.size();i++){
                ComponentDetails componentDetails=new ComponentDetails();
                componentDetails.setID(componentDetailsList.get(i).getID());
                componentDetails.setName(componentDetailsList.get(i).getName());
                componentDetails.setStatus(componentDetailsList.get(i).getChangedStatus());
                updateComponentDetailsList.add(componentDetails);
            }
            // Same user and version as the fetch, with the request type "HEALTHCARE SUBMISSION"
            // and the copied list.
            HealthCareSubmissionReq req = new HealthCareSubmissionReq(Common.getUserName(), "HEALTHCARE SUBMISSION", Common.getVersion(), updateComponentDetailsList);
            new RequestLogger().log(req);
            new RestAdapter(HealthCareServicesActivity.this).createService(ApiCall.class).submitHealthCareDetails(req).enqueue(
                    new HealthCareSubmitCallback(HealthCareServicesActivity.this)
            );

        } else {
            Asyncdialog.dismiss();

            Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(HealthCareServicesActivity.this, custom_font, getResources().getString(R.string.switch_on_internet));
            ImageView yes_Btn = dialog.findViewById(R.id.yes);
            ImageView no_Btn = dialog.findViewById(R.id.no);
            yes_Btn.setVisibility(View.GONE);
            no_Btn.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });
        }
    }

    /**
     * Two passes: the first rejects any item whose changed status is still NS and names the first
     * one; the second needs at least one item whose changed status differs from its server status.
     * Example: server [R, NR] with changes [R, R] passes; changes equal to server fail with the
     * update prompt.
     */
    private boolean validate(){
        for (int i=0;i<componentDetailsList.size();i++){
            if(componentDetailsList.get(i).getChangedStatus().equalsIgnoreCase("NS")){
                AlertUser("Please select the status of "+componentDetailsList.get(i).getName());
                return false;
            }
        }
        boolean isAnyUpdateDone = false;
        for (int i=0;i<componentDetailsList.size();i++){
            if(!componentDetailsList.get(i).getStatus().equalsIgnoreCase(componentDetailsList.get(i).getChangedStatus())){
                isAnyUpdateDone = true;
                break;
            }
        }
        if(!isAnyUpdateDone){
            AlertUser("Please update the status of work and retry.");
            return false;
        }
        return true;

    }



    /**
     * The close button only dismisses the alert and leaves the activity open, so the user can
     * correct the selections and submit again.
     */
    private void AlertUser(String msg) {

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();

        Dialog dialog = customAlert.showAlertDialog(HealthCareServicesActivity.this, custom_font, msg);
        ImageView yes_Btn = dialog.findViewById(R.id.yes);
        ImageView no_Btn = dialog.findViewById(R.id.no);
        yes_Btn.setVisibility(View.GONE);

        no_Btn.setOnClickListener(v -> {

            dialog.dismiss();
        });

    }



}
