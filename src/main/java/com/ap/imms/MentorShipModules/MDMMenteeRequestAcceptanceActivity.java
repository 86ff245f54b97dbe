/*
 * Lets a mentor pick a mentorship phase, review the mentee requests raised for it, mark each one
 * approved or rejected and submit the decisions. Setup in onCreate fires the phase-listing
 * request, and PhaseListingCallback fills the spinner. Choosing a phase calls
 * getRequestRaisedByMentee, and MenteeListCallback installs the adapter the user edits. Submit
 * runs validateAndSubmit, which collects the flagged rows and sends them through
 * setApproveRejectRequest to ApproveRejectCallback, and that callback reloads the list on success.
 * The callbacks share state with this activity through package-visible fields: progressDialog,
 * phaseId, the request lists, the adapter, and the dialog and yes button set by AlertSuccess.
 */
package com.ap.imms.MentorShipModules;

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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.GetMenteeRequestAdapter;
import com.ap.imms.beans.AproveReject;
import com.ap.imms.beans.GetApproveRejectRequest;
import com.ap.imms.beans.GetPhaseListingRequest;
import com.ap.imms.beans.GetRequestRaisedByMentee;
import com.ap.imms.beans.MenteeRequestList;
import com.ap.imms.beans.PhasesList;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MDMMenteeRequestAcceptanceActivity extends AppCompatActivity implements GetMenteeRequestAdapter.ItemClickListener {

    RecyclerView mentorsRecyclerView;
    /**
     * Set by AlertSuccess to the button of the latest success dialog, so ApproveRejectCallback can
     * replace its click action.
     */
    ImageView yes;
    private ImageView no;
    /**
     * Latest dialog from AlertSuccess; AlertUser keeps its own local dialog and does not touch
     * this one.
     */
    Dialog dialog;
    /**
     * Shared with the three callbacks, which dismiss it when a reply or failure arrives.
     */
    ProgressDialog progressDialog;
    ImageView logoutButton;
    ImageView headerImage;
    GetMenteeRequestAdapter getMentorRaisedRequestAdapter;
    Spinner phaseSpinner;
    /**
     * Empty until a real phase is chosen; ApproveRejectCallback reads it to reload the same phase
     * after a successful submit.
     */
    String phaseId = "";
    /**
     * Holds the list from the last mentee-list reply, then the adapter's current data at submit
     * time.
     */
    ArrayList<MenteeRequestList> mRequestRaisedByMenteeList = new ArrayList<>();
    /**
     * Rebuilt on each submit from the rows marked approve or reject; getGetApproveRejectRequest
     * turns it into the request body.
     */
    ArrayList<MenteeRequestList> mFinalRequestRaisedByMenteeList = new ArrayList<>();
    Button submit;
    /**
     * Phases in server order; spinner position n maps to index n - 1 because position 0 is a
     * placeholder.
     */
    ArrayList<PhasesList> mPhaseList = new ArrayList<>();

    private TextView schoolIdTv, schoolNameTv;
    TextView rewardPointsTv;
    LinearLayout rewardPointsLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdmmentee_request_acceptance);
        // The views must be bound here before the listeners below are attached to them, and this
        // call also starts the phase-listing request.
        initialisingViews();
        logoutButton.setOnClickListener(v -> Common.logoutService(this));
        headerImage.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), DashBoard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        phaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select Phase" entry added by PhaseListingCallback; for
                // example, position 3 reads mPhaseList.get(2) and loads that phase's requests.
                if (position != 0) {
                    phaseId = mPhaseList.get(position - 1).getPhaseId();
                    getRequestRaisedByMentee(phaseId);
                } else {
                    phaseId = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                phaseId = "";
            }
        });
        submit.setOnClickListener(this::validateAndSubmit);
    }


    private void initialisingViews() {
        progressDialog = new ProgressDialog(this);
        phaseSpinner = (Spinner) findViewById(R.id.phaseSpinner);
        logoutButton = (ImageView) findViewById(R.id.logoutButton);
        headerImage = (ImageView) findViewById(R.id.detailsButton);
        mentorsRecyclerView = (RecyclerView) findViewById(R.id.mentorsRecyclerView);
        submit = (Button) findViewById(R.id.submit);

        schoolIdTv = (TextView) findViewById(R.id.schoolIdTv);
        schoolNameTv = (TextView) findViewById(R.id.schoolNameTv);
        schoolIdTv.setText(Common.getSchoolId());
        // Shows the second field of the first entry returned by Common.getSchoolDetailsHM().
        schoolNameTv.setText(Common.getSchoolDetailsHM().get(0).get(1));


        rewardPointsTv = (TextView) findViewById(R.id.rewardPointsTv);
        rewardPointsLayout = (LinearLayout) findViewById(R.id.rewardPointsLayout);
        // Hidden until MenteeListCallback receives a list and fills in the reward points.
        rewardPointsLayout.setVisibility(View.GONE);


        GetPhaseListingRequest getPhaseListingRequest = new GetPhaseListingRequest();
        getPhaseListingRequest.setUserID(Common.getUserName());
        getPhaseListingRequest.setModule("GET MENTORSHIP PHASES LIST");
        getPhaseListingRequest.setVersion(Common.getVersion());
        getPhaseListingRequest.setSessionId(Common.getSessionId());
        new Gson().toJson(getPhaseListingRequest);

        // Without a connection no request is made and the spinner gets no adapter, while the
        // alert's button leaves the screen.
        if (Common.isConnectedToInternet(MDMMenteeRequestAcceptanceActivity.this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            // The user cannot dismiss the dialog, so it stays up until a callback dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            RestAdapter restAdapter = new RestAdapter(MDMMenteeRequestAcceptanceActivity.this);
            ApiCall getPhaseListingRequestCall = restAdapter.createService(ApiCall.class);
            getPhaseListingRequestCall.getPhaseListing(getPhaseListingRequest).enqueue(new PhaseListingCallback(this));
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Package-visible because both the spinner listener and ApproveRejectCallback call it; each
     * successful reply replaces the adapter.
     */
    final void getRequestRaisedByMentee(String phaseId) {
        GetRequestRaisedByMentee getRequestRaisedByMentee = new GetRequestRaisedByMentee();
        getRequestRaisedByMentee.setUserID(Common.getUserName());
        getRequestRaisedByMentee.setModule("GET MENTEE LIST");
        getRequestRaisedByMentee.setVersion(Common.getVersion());
        getRequestRaisedByMentee.setSessionId(Common.getSessionId());
        getRequestRaisedByMentee.setPhaseId(phaseId);
        new Gson().toJson(getRequestRaisedByMentee);

        if (Common.isConnectedToInternet(MDMMenteeRequestAcceptanceActivity.this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            RestAdapter restAdapter = new RestAdapter(MDMMenteeRequestAcceptanceActivity.this);
            ApiCall getPhaseListingRequestCall = restAdapter.createService(ApiCall.class);
            getPhaseListingRequestCall.getMenteeList(getRequestRaisedByMentee).enqueue(new MenteeListCallback(this));
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Does nothing before a mentee list has loaded, because the adapter is still null, and does
     * nothing for an empty list.
     */
    private void validateAndSubmit(View view) {
        mFinalRequestRaisedByMenteeList.clear();
        if (getMentorRaisedRequestAdapter == null) {
            return;
        }
        mRequestRaisedByMenteeList = getMentorRaisedRequestAdapter.onGetData();
        if (!(mRequestRaisedByMenteeList.isEmpty())) {
            int mCount = 0;
            for (MenteeRequestList menteeRequest : mRequestRaisedByMenteeList) {
                // Only rows flagged "A" or "R", in either letter case, are sent, and unflagged
                // rows are skipped.
                if ((menteeRequest.getFlag() != null) && ((menteeRequest.getFlag().equalsIgnoreCase("A")) || (menteeRequest.getFlag().equalsIgnoreCase("R")))) {
                    if (menteeRequest.getFlag() != null) {
                        if (menteeRequest.getFlag().equalsIgnoreCase("R")) {
                            // One reject without remarks stops the whole submission, so no rows
                            // are sent; for example, rows flagged A, R with a remark and R without
                            // one send nothing and name the third mentee.
                            if (menteeRequest.getRemark() == null || menteeRequest.getRemark().isEmpty()) {
                                AlertSuccess("Please enter remarks for " + menteeRequest.getMenteeName(), "1");
                                return;
                            }
                        }
                        MenteeRequestList menteeRequestList = new MenteeRequestList();
                        menteeRequestList.setMenteeName(menteeRequest.getMenteeName());
                        menteeRequestList.setStatus(menteeRequest.getFlag());
                        menteeRequestList.setMandalName(menteeRequest.getMandalName());
                        menteeRequestList.setRemark(menteeRequest.getRemark());
                        menteeRequestList.setRequestId(menteeRequest.getRequestId());

                        // The adapter's own row object is queued, so its flag, remark and request
                        // id are what get sent.
                        mFinalRequestRaisedByMenteeList.add(menteeRequest);
                        mCount++;
                    }
                }
            }
            // Reached when every row is unflagged, as in a list of three untouched rows.
            if (mCount == 0) {
                AlertSuccess("Please enter detail", "1");
            } else {
                if (!mFinalRequestRaisedByMenteeList.isEmpty()) {
                    setApproveRejectRequest();
                }
            }
        }
    }

    /**
     * Uses the same non-cancelable progress dialog as the other requests, and
     * ApproveRejectCallback dismisses it.
     */
    private void setApproveRejectRequest() {
        GetApproveRejectRequest getApproveRejectRequest = getGetApproveRejectRequest();
        new Gson().toJson(getApproveRejectRequest);

        if (Common.isConnectedToInternet(MDMMenteeRequestAcceptanceActivity.this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            RestAdapter restAdapter = new RestAdapter(MDMMenteeRequestAcceptanceActivity.this);
            ApiCall getPhaseListingRequestCall = restAdapter.createService(ApiCall.class);
            getPhaseListingRequestCall.getApproveRejectMentorRequest(getApproveRejectRequest).enqueue(new ApproveRejectCallback(this));
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Copies each queued row's flag into the status field along with its remark and request id;
     * for two rows flagged A and R, the body carries two entries in list order.
     */
    private GetApproveRejectRequest getGetApproveRejectRequest() {
        ArrayList<AproveReject> mAproveRejectList = new ArrayList<>();
        for (MenteeRequestList menteeRequestList : mFinalRequestRaisedByMenteeList) {
            AproveReject aproveReject = new AproveReject();
            aproveReject.setRemarks(menteeRequestList.getRemark());
            aproveReject.setStatus(menteeRequestList.getFlag());
            aproveReject.setRequestId(menteeRequestList.getRequestId());
            mAproveRejectList.add(aproveReject);
        }
        GetApproveRejectRequest getApproveRejectRequest = new GetApproveRejectRequest();
        getApproveRejectRequest.setUserID(Common.getUserName());
        getApproveRejectRequest.setVersion(Common.getVersion());
        getApproveRejectRequest.setModule("APPROVE REJECT MENTEE REQUEST");
        getApproveRejectRequest.setSessionId(Common.getSessionId());
        getApproveRejectRequest.setAproveRejectList(mAproveRejectList);
        return getApproveRejectRequest;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the check repeats each time the screen returns to the
        // foreground; each of the three matched results shows its message through
        // showAlertDialogToExit, and any other result lets the screen continue.
        String res = MyApplication.checkDeviceIntegrity(MDMMenteeRequestAcceptanceActivity.this);
        if (res.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(MDMMenteeRequestAcceptanceActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (res.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(MDMMenteeRequestAcceptanceActivity.this, "This app has been tampered. The application will not run");
        } else if (res.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(MDMMenteeRequestAcceptanceActivity.this, "Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onItemClick(MenteeRequestList menteeRequestList, String status, String requestId) {
    }

    /**
     * Stores the new dialog and yes button in fields so callers can change the yes action after
     * this returns; flag "1" or "-1" shows only yes, any other flag hides both buttons, and yes by
     * default just dismisses.
     */
    final void AlertSuccess(String message, String flag) {
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        dialog = alert.showAlertDialog(this, face, message);
        yes = (ImageView) dialog.findViewById(R.id.yes);
        no = (ImageView) dialog.findViewById(R.id.no);
        yes.setVisibility(View.VISIBLE);
        if (flag.equalsIgnoreCase("1") || flag.equalsIgnoreCase("-1")) {
            yes.setVisibility(View.VISIBLE);
            no.setVisibility(View.GONE);
        } else {
            yes.setVisibility(View.GONE);
            no.setVisibility(View.GONE);
        }
        yes.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Used for errors and server messages; its only visible button dismisses the dialog and calls
     * onBackPressed, so acknowledging the alert also leaves this screen.
     */
    final void AlertUser(String message) {
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(this, face, message);
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(v -> {
            dialog.dismiss();
            onBackPressed();
        });
    }
}
