/*
 * Runs the mentee's mentor-request screen: the user picks a phase, sees the requests already
 * raised for it, and raises or cancels a mentor request. onCreate builds the views, then fetches
 * the phase list and the district's mandal list. Choosing a phase loads the raised requests and
 * shows the add button, which opens a bottom sheet. In the sheet, choosing a mandal loads that
 * mandal's mentors, and save checks phaseId, mandalId and mentorId before submitting. The six
 * network methods share one progress dialog and branch on the same response codes, and
 * AlertSuccess leaves its dialog and buttons in fields that callers then wire up.
 */
package com.ap.imms.MentorShipModules;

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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.GetMentorRaisedRequestAdapter;
import com.ap.imms.beans.CancelMentorRequest;
import com.ap.imms.beans.CancelMentorResponse;
import com.ap.imms.beans.GetMandalListRequest;
import com.ap.imms.beans.GetMandalListResponse;
import com.ap.imms.beans.GetMentorListingRequest;
import com.ap.imms.beans.GetMentorListingResponse;
import com.ap.imms.beans.GetPhaseListingRequest;
import com.ap.imms.beans.GetPhaseListingResponse;
import com.ap.imms.beans.GetRequestRaisedByMentee;
import com.ap.imms.beans.GetRequestRaisedByMenteeResponse;
import com.ap.imms.beans.MandalList;
import com.ap.imms.beans.MentorsList;
import com.ap.imms.beans.PhasesList;
import com.ap.imms.beans.RequestsList;
import com.ap.imms.beans.SubmitMentorRequest;
import com.ap.imms.beans.SubmitMentorResponse;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import logging.RequestLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's click listener so that a cancel tap on a row of the raised-requests
 * list comes back to onItemClick with that row's RequestsList.
 */
public class MDMMentorSelectionActivity extends AppCompatActivity implements GetMentorRaisedRequestAdapter.ItemClickListener {
    /**
     * Set by AlertSuccess to the dialog it last showed; yes and no below hold that dialog's
     * buttons, so code that calls AlertSuccess and then attaches a listener to yes or no acts on
     * that dialog. AlertUser and the 205 branches use local variables with the same names and
     * leave these fields alone.
     */
    Dialog dialog;
    /**
     * Created once in initialisingViews and reused by all six network methods, which call show on
     * it without a null check, so it must exist before any request is sent.
     */
    ProgressDialog progressDialog;
    ImageView yes;
    ImageView no;
    /**
     * Shown or hidden by the phase spinner, and again by the mentor status flag in the
     * raised-requests response; it is the only way to open the add-mentor sheet.
     */
    FloatingActionButton addMentorBtn;
    ImageView logoutButton, headerImage;
    RecyclerView mentorsRecyclerView;
    Spinner phaseSpinner;
    /**
     * mandalSpinner and mentorSpinner are assigned only when showBottomSheet builds a sheet.
     * getMentorListRequest writes into mentorSpinner, and it is called only from the mandal
     * listener set up there, so the sheet exists by then.
     */
    Spinner mandalSpinner;
    Spinner mentorSpinner;

    BottomSheetDialog bottomSheetDialog;
    /**
     * Replaced each time the mentor list is rebuilt; the mentor listener sets it again to move the
     * spinner back to its first item after a rejected mentor is picked.
     */
    ArrayAdapter<String> mentorAdapter;

    /**
     * Spinner item 0 is a "Select ..." placeholder in each spinner filled from these lists, so
     * spinner position i maps to list index i - 1.
     */
    ArrayList<PhasesList> mPhaseList = new ArrayList<>();
    ArrayList<MandalList> mMandalList = new ArrayList<>();
    ArrayList<MentorsList> mMentorList = new ArrayList<>();
    ArrayList<RequestsList> mRequestRaisedByMenteeList = new ArrayList<>();

    /**
     * An empty string means nothing is chosen; the mandal listener and validateAndSubmitSheet test
     * these three ids for emptiness before fetching mentors or submitting.
     */
    String phaseId = "";
    private String mandalId = "";
    private String mentorId = "";
    private TextView schoolIdTv, schoolNameTv;

    // Alert whose yes/no buttons are shown according to the key
    final void AlertSuccess(String status, String key) {
        // Key "1" leaves only yes visible, "-1" shows both, and any other key, such as "0", leaves
        // only no. No listener is set on yes here, so callers attach one after the call; for
        // example, the cancel confirmation passes "-1" and onItemClick then binds yes to the
        // cancel request.
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();
        dialog = customAlert.showAlertDialog(MDMMentorSelectionActivity.this,
                face, status);
        yes = dialog.findViewById(R.id.yes);
        no = dialog.findViewById(R.id.no);
        if (key.equalsIgnoreCase("1")) {
            yes.setVisibility(View.VISIBLE);
            no.setVisibility(View.GONE);
        } else if (key.equalsIgnoreCase("-1")) {
            yes.setVisibility(View.VISIBLE);
            no.setVisibility(View.VISIBLE);
        } else {
            yes.setVisibility(View.GONE);
            no.setVisibility(View.VISIBLE);
        }
        // No closes the dialog held in the dialog field, so it ends the confirmation or status
        // alert without any other action.
        no.setOnClickListener(this::dismissSuccessDialog);
    }

    /**
     * Alert message for user validation errors and failure responses
     */
    final void AlertUser(String status) {
        // Unlike AlertSuccess, this builds everything in local variables, so showing an error
        // never replaces the dialog, yes or no fields that another alert's listeners use.
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();
        Dialog dialog = customAlert.showAlertDialog(MDMMentorSelectionActivity.this,
                face, status);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setVisibility(View.VISIBLE);
        // The lambda captures this local dialog, so no closes exactly the alert it belongs to.
        no.setOnClickListener(v -> dismissAlertDialog(dialog, v));
    }

    //Item click listener for the cancel mentor request
    @Override
    public void onItemClick(RequestsList sResp, String key, String position) {
        // With an empty key the confirmation alert is raised first, so the yes listener attached
        // below lands on that alert's yes button.
        if (key.isEmpty()) {
            AlertSuccess("Are you sure, you want to cancel your request?", "-1");
        }
        // The cancel request is sent only when the user confirms with yes; the confirmation closes
        // right after the call is queued.
        yes.setOnClickListener(view -> {
            getCancelRequest(sResp, key, position);
            dialog.dismiss();
        });
    }

    /**
     * Sends the user's name, version, session and the clicked row's request id. On a 200 response
     * it reloads the raised-requests list for the current phaseId, so the list reflects the
     * cancel.
     */
    private void getCancelRequest(RequestsList sResp, String key, String position) {
        CancelMentorRequest dataRequest = new CancelMentorRequest();
        dataRequest.setUserID(Common.getUserName());
        dataRequest.setModule("CANCEL MENTOR REQUEST");
        dataRequest.setVersion(Common.getVersion());
        dataRequest.setSessionId(Common.getSessionId());
        dataRequest.setRequestId(sResp.getRequestId());

        // The request is logged before the connectivity check, so it is logged even when nothing
        // is sent.
        new RequestLogger().log(dataRequest);
        // Offline, no call is made and the user is only asked to switch on the internet.
        if (Common.isConnectedToInternet(MDMMentorSelectionActivity.this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            // Made non-cancelable so the user cannot act on the screen while the call is in
            // flight; both callbacks dismiss it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);

            // A new adapter and service are built for this call, as in the other network methods.
            RestAdapter adapter = new RestAdapter(this);
            ApiCall api = adapter.createService(ApiCall.class);
            Call<CancelMentorResponse> response = api.getCancelMentorRequest(dataRequest);
            response.enqueue(new Callback<CancelMentorResponse>() {
                // Network or conversion failures arrive here; the progress dialog goes away and
                // the generic failure message is shown.
                @Override
                public void onFailure(Call<CancelMentorResponse> call, Throwable t) {
                    // The progress dialog is dismissed only while the activity is not finishing,
                    // so a window that is being torn down is not touched.
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    AlertUser(getResources().getString(R.string.failure_msg));
                }

                @Override
                public void onResponse(Call<CancelMentorResponse> call, Response<CancelMentorResponse> response) {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    // A non-2xx HTTP status or an empty body goes straight to the generic failure.
                    // Otherwise responseCode "200" is success, "205" sends the user to login, and
                    // anything else shows the server status, or the generic text when that status
                    // is null or blank.
                    if (response.isSuccessful() && response.body() != null) {
                        //checks whether success or failed
                        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {

                            // The success alert has only yes. Tapping it refetches the requests
                            // for the current phaseId and closes the alert.
                            AlertSuccess(response.body().getStatus(), "1");
                            no.setVisibility(View.GONE);
                            yes.setOnClickListener(view -> {
                                getRequestRaisedByMentee(phaseId);
                                dialog.dismiss();
                            });
                            // The response body is logged only on success, through its toString.
                            new RequestLogger().log(response.body().toString());
                        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                            //User sees the status message and then clicks on OK to reach Login page.
                            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            // Session branch: a separate dialog with yes hidden is built from
                            // locals, so the shared fields stay untouched. Its no button closes it
                            // and opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP, which finishes
                            // any activities above an existing LoginActivity in the task.
                            CustomAlert customAlert = new CustomAlert();
                            Dialog dialog = customAlert.showAlertDialog(MDMMentorSelectionActivity.this,
                                    face, response.body().getStatus());
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(view -> {
                                dialog.dismiss();
                                Intent intent = new Intent(MDMMentorSelectionActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            });
                        } else if (response.body().getStatus() == null || response.body().getStatus().equalsIgnoreCase("")) {
                            AlertUser(getResources().getString(R.string.failure_msg));
                        } else {
                            AlertUser(response.body().getStatus());
                        }
                    } else {
                        AlertUser(getResources().getString(R.string.failure_msg));
                    }
                }
            });
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    //***** Api call for Mandal spinner ****
    private void getMandalList() {
        // Fetches the district's mandals and only caches them in mMandalList; no spinner is filled
        // here. showBottomSheet reads the cache when the sheet opens, so a sheet opened before
        // this response arrives offers only the "Select Mandal" placeholder.
        GetMandalListRequest dataRequest = new GetMandalListRequest();
        dataRequest.setModule("GET MENTORSHIP MANDALS LIST");
        dataRequest.setVersion(Common.getVersion());
        dataRequest.setSessionId(Common.getSessionId());
        dataRequest.setDistrictId(Common.getDistrictID());
        dataRequest.setUserID(Common.getUserName());

        new RequestLogger().log(dataRequest);
        if (Common.isConnectedToInternet(MDMMentorSelectionActivity.this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);

            RestAdapter adapter = new RestAdapter(this);
            ApiCall api = adapter.createService(ApiCall.class);
            Call<GetMandalListResponse> response = api.getMandalListRequest(dataRequest);
            response.enqueue(new Callback<GetMandalListResponse>() {
                @Override
                public void onFailure(Call<GetMandalListResponse> call, Throwable t) {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    AlertUser(getResources().getString(R.string.failure_msg));
                }

                @Override
                public void onResponse(Call<GetMandalListResponse> call, Response<GetMandalListResponse> response) {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        //checks whether success or failed
                        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                            // A null list shows a no-only alert. A non-null empty list is stored
                            // as it is, and the sheet then shows just the placeholder.
                            if (response.body().getMandalList() != null) {
                                mMandalList.clear();
                                // clear empties the previous list object, and the field then
                                // points at the list from the response.
                                mMandalList = response.body().getMandalList();
                                new RequestLogger().log(mMandalList);

                            } else {
                                AlertSuccess("No mandal list found", "0");
                            }
                        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                            //User sees the status message and then clicks on OK to reach Login page.
                            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            Dialog dialog = customAlert.showAlertDialog(MDMMentorSelectionActivity.this,
                                    face, response.body().getStatus());
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(view -> {
                                dialog.dismiss();
                                Intent intent = new Intent(MDMMentorSelectionActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            });
                        } else if (response.body().getStatus() == null || response.body().getStatus().equalsIgnoreCase("")) {
                            AlertUser(getResources().getString(R.string.failure_msg));
                        } else {
                            // Other status codes with a message use the one-button success alert
                            // here, and yes just closes it, where the other methods use AlertUser.
                            AlertSuccess(response.body().getStatus(), "1");
                            yes.setOnClickListener(view -> dialog.dismiss());
                        }
                    } else {
                        AlertUser(getResources().getString(R.string.failure_msg));
                    }
                }
            });
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    // ***** Api call for Mentor spinner *******
    private void getMentorListRequest(String manId) {
        // Sends the current phaseId with the mandal id that was passed in. The reply fills
        // mentorSpinner directly, and mMentorList keeps the matching MentorsList entries that the
        // mentor listener reads by index.
        GetMentorListingRequest dataRequest = new GetMentorListingRequest();
        dataRequest.setUserID(Common.getUserName());
        dataRequest.setModule("GET MENTORS LIST");
        dataRequest.setVersion(Common.getVersion());
        dataRequest.setSessionId(Common.getSessionId());
        dataRequest.setPhaseId(phaseId);
        dataRequest.setMandalId(manId);

        new RequestLogger().log(dataRequest);
        if (Common.isConnectedToInternet(MDMMentorSelectionActivity.this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            RestAdapter adapter = new RestAdapter(this);
            ApiCall api = adapter.createService(ApiCall.class);
            Call<GetMentorListingResponse> response = api.getMentorListing(dataRequest);
            response.enqueue(new Callback<GetMentorListingResponse>() {
                @Override
                public void onFailure(Call<GetMentorListingResponse> call, Throwable t) {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    AlertUser(getResources().getString(R.string.failure_msg));
                }

                @Override
                public void onResponse(Call<GetMentorListingResponse> call, Response<GetMentorListingResponse> response) {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        // The cached mentors are cleared before the response code is checked, so a
                        // 205 reply also leaves no stale mentors behind.
                        mMentorList.clear();
                        List<String> mentorListItem = new ArrayList<>();
                        //checks whether success or failed
                        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")
                                && !response.body().getMentorsList().isEmpty()) {
                            // Success needs code "200" and a non-empty list. A 200 reply with an
                            // empty list falls through to the last branch, which resets the
                            // spinner and shows the status.
                            mMentorList.clear();
                            mMentorList = response.body().getMentorsList();
                            // The placeholder takes position 0. For example, mentors A and B give
                            // items [Select Mentor, A, B], and picking position 2 reads
                            // mMentorList.get(1), which is B.
                            mentorListItem.add("Select Mentor");
                            for (int i = 0; i < mMentorList.size(); i++) {
                                mentorListItem.add(mMentorList.get(i).getMentorName());
                            }
                            // A new adapter is assigned, and mentorAdapter now refers to it, so
                            // the rejected-mentor reset in the mentor listener brings back this
                            // list.
                            mentorAdapter = new ArrayAdapter<>(MDMMentorSelectionActivity.this, android.R.layout.simple_spinner_dropdown_item, mentorListItem);
                            mentorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mentorSpinner.setAdapter(mentorAdapter);
                        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                            //User sees the status message and then clicks on OK to reach Login page.
                            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            Dialog dialog = customAlert.showAlertDialog(MDMMentorSelectionActivity.this,
                                    face, response.body().getStatus());
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(view -> {
                                dialog.dismiss();
                                Intent intent = new Intent(MDMMentorSelectionActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            });
                        } else {
                            // On any other outcome the mentor spinner is cut back to the
                            // placeholder, so mentors from a previously chosen mandal cannot be
                            // picked; the message comes from the status or the generic text.
                            mMentorList.clear();
                            mentorListItem.add("Select Mentor");
                            mentorAdapter = new ArrayAdapter<>(MDMMentorSelectionActivity.this, android.R.layout.simple_spinner_dropdown_item, mentorListItem);
                            mentorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mentorSpinner.setAdapter(mentorAdapter);
                            if (response.body().getStatus() == null || response.body().getStatus().equalsIgnoreCase("")) {
                                AlertUser(getResources().getString(R.string.failure_msg));
                            } else {
                                AlertUser(response.body().getStatus());
                            }
                        }
                    } else {
                        AlertUser(getResources().getString(R.string.failure_msg));
                    }
                }
            });
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    //***************** Api call for Phase List *****************
    private void getPhaseList() {
        // Fetches the phases and replaces the placeholder-only adapter that onCreate puts on
        // phaseSpinner. The phase listener maps its positions back into mPhaseList.
        GetPhaseListingRequest dataRequest = new GetPhaseListingRequest();
        dataRequest.setUserID(Common.getUserName());
        dataRequest.setModule("GET MENTORSHIP PHASES LIST");
        dataRequest.setVersion(Common.getVersion());
        dataRequest.setSessionId(Common.getSessionId());

        new RequestLogger().log(dataRequest);
        if (Common.isConnectedToInternet(MDMMentorSelectionActivity.this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);

            RestAdapter adapter = new RestAdapter(this);
            ApiCall api = adapter.createService(ApiCall.class);
            Call<GetPhaseListingResponse> response = api.getPhaseListing(dataRequest);
            response.enqueue(new Callback<GetPhaseListingResponse>() {
                @Override
                public void onFailure(Call<GetPhaseListingResponse> call, Throwable t) {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    AlertUser(getResources().getString(R.string.failure_msg));
                }

                @Override
                public void onResponse(Call<GetPhaseListingResponse> call, Response<GetPhaseListingResponse> response) {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        //checks whether success or failed
                        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")
                                && !response.body().getPhasesList().isEmpty()) {
                            // Reached only for code "200" with a non-empty list. A 200 reply with
                            // an empty list shows the status instead and leaves the
                            // placeholder-only spinner in place.
                            mPhaseList.clear();
                            mPhaseList = response.body().getPhasesList();
                            List<String> categories = new ArrayList<>();
                            // Position 0 stays the placeholder; for phases P1 and P2 the items are
                            // [Select Phase, P1, P2].
                            categories.add("Select Phase");
                            for (int i = 0; i < mPhaseList.size(); i++) {
                                categories.add(mPhaseList.get(i).getPhaseName());
                            }

                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(MDMMentorSelectionActivity.this, android.R.layout.simple_spinner_dropdown_item, categories);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            phaseSpinner.setAdapter(dataAdapter);
                            new RequestLogger().log(mPhaseList);
                        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                            //User sees the status message and then clicks on OK to reach Login page.
                            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            Dialog dialog = customAlert.showAlertDialog(MDMMentorSelectionActivity.this,
                                    face, response.body().getStatus());
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(view -> {
                                dialog.dismiss();
                                Intent intent = new Intent(MDMMentorSelectionActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            });
                        } else if (response.body().getStatus() == null || response.body().getStatus().equalsIgnoreCase("")) {
                            AlertUser(getResources().getString(R.string.failure_msg));
                        } else {
                            AlertUser(response.body().getStatus());
                        }
                    } else {
                        AlertUser(getResources().getString(R.string.failure_msg));
                    }
                }
            });
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    // Api call for the requests raised by the mentee, shown in the recycler view
    final void getRequestRaisedByMentee(String phaseIdKey) {
        // Loads the requests raised for the given phase into the recycler view. It is called when
        // a phase is picked and again after a successful submit or cancel, always with the current
        // phaseId.
        GetRequestRaisedByMentee dataRequest = new GetRequestRaisedByMentee();
        dataRequest.setUserID(Common.getUserName());
        dataRequest.setModule("GET REQUESTS RAISED BY MENTEE");
        dataRequest.setVersion(Common.getVersion());
        dataRequest.setSessionId(Common.getSessionId());
        dataRequest.setPhaseId(phaseIdKey);

        new RequestLogger().log(dataRequest);
        if (Common.isConnectedToInternet(MDMMentorSelectionActivity.this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);

            RestAdapter adapter = new RestAdapter(this);
            ApiCall api = adapter.createService(ApiCall.class);
            Call<GetRequestRaisedByMenteeResponse> response = api.getRequestRaiseByMentee(dataRequest);
            response.enqueue(new Callback<GetRequestRaisedByMenteeResponse>() {
                @Override
                public void onFailure(Call<GetRequestRaisedByMenteeResponse> call, Throwable t) {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    AlertUser(getResources().getString(R.string.failure_msg));
                }

                @Override
                public void onResponse(Call<GetRequestRaisedByMenteeResponse> call, Response<GetRequestRaisedByMenteeResponse> response) {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        //checks whether success or failed
                        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                            // A mentor status flag of "N" hides the add button; any other value,
                            // including null, shows it. This overrides the visibility that the
                            // phase listener set just before the call.
                            if (response.body().getMentorStatusFlag() != null && response.body().getMentorStatusFlag().equalsIgnoreCase("N")) {
                                addMentorBtn.setVisibility(View.GONE);
                            } else {
                                addMentorBtn.setVisibility(View.VISIBLE);
                            }
                            mRequestRaisedByMenteeList.clear();
                            // The response's list becomes the field, and a new adapter is built
                            // with this activity as its click listener, so row cancel taps reach
                            // onItemClick.
                            mRequestRaisedByMenteeList = response.body().getRequestsList();
                            GetMentorRaisedRequestAdapter adapter = new GetMentorRaisedRequestAdapter(MDMMentorSelectionActivity.this, mRequestRaisedByMenteeList, MDMMentorSelectionActivity.this);
                            mentorsRecyclerView.setAdapter(adapter);
                            new RequestLogger().log(mRequestRaisedByMenteeList);
                        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("202")) {
                            AlertSuccess(response.body().getStatus(), "0");
                            no.setOnClickListener(view -> onBackPressed());
                            addMentorBtn.setVisibility(View.GONE);
                        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            Dialog dialog = customAlert.showAlertDialog(MDMMentorSelectionActivity.this,
                                    face, response.body().getStatus());
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(view -> {
                                dialog.dismiss();
                                Intent intent = new Intent(MDMMentorSelectionActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            });
                        } else if (response.body().getStatus() == null || response.body().getStatus().equalsIgnoreCase("")) {
                            AlertUser(getResources().getString(R.string.failure_msg));
                        } else {
                            AlertUser(response.body().getStatus());
                        }
                    } else {
                        AlertUser(getResources().getString(R.string.failure_msg));
                    }
                }
            });
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    // ***************Api call for all sheet values***************
    private void getSubmitMentorRequest() {
        // Submits the phaseId, mandalId and mentorId chosen in the sheet. It is called only from
        // validateAndSubmitSheet, after all three have been checked as non-empty.
        SubmitMentorRequest dataRequest = new SubmitMentorRequest();
        dataRequest.setUserID(Common.getUserName());
        dataRequest.setModule("SUBMIT MENTOR REQUEST");
        dataRequest.setVersion(Common.getVersion());
        dataRequest.setSessionId(Common.getSessionId());
        dataRequest.setPhaseId(phaseId);
        dataRequest.setMandalId(mandalId);
        dataRequest.setMentorId(mentorId);

        new RequestLogger().log(dataRequest);
        if (Common.isConnectedToInternet(MDMMentorSelectionActivity.this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);

            RestAdapter adapter = new RestAdapter(this);
            ApiCall api = adapter.createService(ApiCall.class);
            Call<SubmitMentorResponse> response = api.getSubmitMentorRequest(dataRequest);
            response.enqueue(new Callback<SubmitMentorResponse>() {
                @Override
                public void onFailure(Call<SubmitMentorResponse> call, Throwable t) {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    AlertUser(getResources().getString(R.string.failure_msg));
                }

                @Override
                public void onResponse(Call<SubmitMentorResponse> call, Response<SubmitMentorResponse> response) {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        //checks whether success or failed
                        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                            // On success yes refetches the raised requests for the same phase so
                            // the new request shows in the list, then closes the alert.
                            AlertSuccess(response.body().getStatus(), "1");
                            yes.setOnClickListener(view -> {
                                getRequestRaisedByMentee(phaseId);
                                dialog.dismiss();
                            });
                        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                            //User sees the status message and then clicks on OK to reach Login page.
                            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            Dialog dialog = customAlert.showAlertDialog(MDMMentorSelectionActivity.this,
                                    face, response.body().getStatus());
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(view -> {
                                dialog.dismiss();
                                Intent intent = new Intent(MDMMentorSelectionActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            });
                        } else if (response.body().getStatus() == null || response.body().getStatus().equalsIgnoreCase("")) {
                            AlertUser(getResources().getString(R.string.failure_msg));
                        } else {
                            AlertUser(response.body().getStatus());
                        }
                    } else {
                        AlertUser(getResources().getString(R.string.failure_msg));
                    }
                }
            });
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Basic page initialization functions
     */
    private void initialisingViews() {
        // The progress dialog is created before the two fetches at the end of this method, because
        // both show it right away.
        progressDialog = new ProgressDialog(this);
        phaseSpinner = findViewById(R.id.phaseSpinner);
        addMentorBtn = findViewById(R.id.add_mentor_btn);
        logoutButton = findViewById(R.id.logoutButton);
        headerImage = findViewById(R.id.detailsButton);
        mentorsRecyclerView = findViewById(R.id.mentorsRecyclerView);
        schoolIdTv = findViewById(R.id.schoolIdTv);
        schoolNameTv = findViewById(R.id.schoolNameTv);

        schoolIdTv.setText(Common.getSchoolId());
        // Needs a first row with at least two entries in the school details, since it reads row 0,
        // column 1 for the school name.
        schoolNameTv.setText(Common.getSchoolDetailsHM().get(0).get(1));


        // Both lists are requested at startup: phases fill phaseSpinner when they arrive, and
        // mandals are only cached for the bottom sheet.
        getPhaseList();
        getMandalList();

    }

    /**
     * Main Super on create of the page
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initialisingViews looks up views and starts the fetches.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdmmentor_selection);
        initialisingViews();

        // Listeners are attached after initialisingViews has found the views; the add button opens
        // a new bottom sheet on each tap.
        logoutButton.setOnClickListener(this::logout);
        headerImage.setOnClickListener(this::openDashboard);
        addMentorBtn.setOnClickListener(this::openAddMentorSheet);

        // Until the phase list arrives the spinner holds only this placeholder, so no phase can be
        // picked yet.
        List<String> categories = new ArrayList<>();
        categories.add("Select Phase");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        phaseSpinner.setAdapter(dataAdapter);
        phaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i maps to mPhaseList index i - 1. With phases P1 and P2, picking
                // position 2 sets phaseId to P2's id, shows the add button and loads P2's
                // requests, whose response can hide the button again.
                if (i != 0) { // if any phase from the phase list is selected
                    phaseId = mPhaseList.get(i - 1).getPhaseId();
                    addMentorBtn.setVisibility(View.VISIBLE);
                    getRequestRaisedByMentee(phaseId);
                } else {
                    // Going back to the placeholder clears phaseId and hides the add button, so
                    // the sheet cannot be opened without a phase.
                    phaseId = "";
                    addMentorBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                phaseId = "";
                addMentorBtn.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onResume() {
        // The device check runs on every resume. "Rooted", "Tampered" and "DeveloperOptions",
        // compared without case, each show an exit dialog; any other result lets the screen run.
        super.onResume();
        String rootedStr = MyApplication.checkDeviceIntegrity(this);
        if (rootedStr.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (rootedStr.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (rootedStr.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    /**
     * Logout is left to Common.logoutService with this activity as context.
     */
    private void logout(View v) {
        Common.logoutService(this);
    }

    /**
     * Opens the dashboard with FLAG_ACTIVITY_CLEAR_TOP, so an existing DashBoard in the task comes
     * forward and the activities above it, this screen among them, are finished.
     */
    private void openDashboard(View v) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Used by AlertUser; it closes the dialog it is given, not the shared dialog field.
     */
    private static void dismissAlertDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Closes whatever dialog the field holds when the button is tapped.
     */
    private void dismissSuccessDialog(View v) {
        dialog.dismiss();
    }

    /**
     * Function to handle Add Mentor request
     *
     * @param v Current selected view
     */
    private void openAddMentorSheet(View v) {
        // A new sheet is built on each tap; see showBottomSheet.
        showBottomSheet();
    }

    // Data validation for Add Mentor Request
    private void validateAndSubmitSheet(BottomSheetDialog bottomSheetDialog, View v) {
        // Checks run in the order phase, mandal, mentor, and only the first empty one is reported;
        // for example, a chosen phase and mandal with the mentor spinner on "Select Mentor" gives
        // "Please select mentor". The sheet stays open on error so the user can fix the choice.
        if (phaseId.isEmpty()) {
            AlertUser("Please select phase");
        } else if (mandalId.isEmpty()) {
            AlertUser("Please select mandal");
        } else if (mentorId.isEmpty()) {
            AlertUser("Please select mentor");
        } else {
            // The submit is queued before the sheet is closed; the result arrives later as its own
            // alert.
            getSubmitMentorRequest();
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Builds a new add-mentor sheet and points the mandalSpinner and mentorSpinner fields at its
     * views. The mandal items come from the mMandalList cache, and mentors are fetched only once a
     * mandal is picked.
     */
    private void showBottomSheet() {
        // Initializing the bottom sheet
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.add_mentor_layout);
        bottomSheetDialog.show();

        // Views are looked up after setContentView, since the sheet's views exist only then.
        AppCompatButton saveBtn = bottomSheetDialog.findViewById(R.id.save_btn);
        mandalSpinner = bottomSheetDialog.findViewById(R.id.mandalSpinner);
        mentorSpinner = bottomSheetDialog.findViewById(R.id.mentorSpinner);

        List<String> mandalListItem = new ArrayList<>();
        // Both branches start with the placeholder, so an empty cache gives a spinner that offers
        // only "Select Mandal".
        if (!mMandalList.isEmpty()) {
            mandalListItem.add("Select Mandal");
            for (int i = 0; i < mMandalList.size(); i++) {
                mandalListItem.add(mMandalList.get(i).getMandalName());
            }
        } else {
            mandalListItem.add("Select Mandal");
        }
        //create an adaptor for mandal list
        ArrayAdapter<String> mandalAdapter;
        mandalAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, mandalListItem);
        mandalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mandalSpinner.setAdapter(mandalAdapter);


        // The mentor spinner starts with only its placeholder; getMentorListRequest fills it after
        // a mandal is chosen.
        List<String> mentorListItem = new ArrayList<>();
        mentorListItem.add("Select Mentor");
        //create an adaptor for mentor list
        mentorAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, mentorListItem);
        mentorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mentorSpinner.setAdapter(mentorAdapter);

        //listener for mandal spinner selected item
        mandalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i maps to mMandalList index i - 1. The mandal id is stored even without
                // a phase, but mentors are fetched only when phaseId is set, because the mentor
                // request needs both ids.
                if (i != 0) { // if any mandal from the mandal list is selected
                    mandalId = mMandalList.get(i - 1).getMandalId();
                    if (phaseId.equalsIgnoreCase("")) {
                        // A no-only alert asks for the phase first; the mentor spinner keeps its
                        // placeholder.
                        AlertSuccess("Please select Phase", "0");
                    } else {
                        getMentorListRequest(mandalId);
                    }
                } else {
                    // The placeholder clears mandalId, so validation then reports a missing
                    // mandal.
                    mandalId = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                mandalId = "";
            }
        });

        mentorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) { // if any mentor from the mentor list is selected
                    // Same mapping as the other spinners: position i reads mMentorList index i -
                    // 1, and the placeholder clears mentorId.
                    mentorId = mMentorList.get(i - 1).getMentorId();
                } else {
                    mentorId = "";
                }

                // The chosen mentor is found in the cached list by id. If its isSelectable flag is
                // "N", the user is told to pick another mentor, and setting the adapter again
                // moves the spinner back to its first item.
                for (MentorsList mentorsList : mMentorList) {
                    if (Objects.equals(mentorsList.getMentorId(), mentorId) && mentorsList.getIsSelectable().equalsIgnoreCase("N")) {
                        AlertUser("Mentor rejected your request, please select the different mentor");
                        mentorSpinner.setAdapter(mentorAdapter);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Losing the mentor selection clears mandalId, which validateAndSubmitSheet then
                // reports as a missing mandal.
                mandalId = "";
                mentorSpinner.setAdapter(mandalAdapter);
            }
        });

        // The save button passes this sheet along, so validateAndSubmitSheet can close it once the
        // request is sent.
        saveBtn.setOnClickListener(v -> validateAndSubmitSheet(bottomSheetDialog, v));
    }
}
