/*
 * Lists school dropout students by secretariat, lets the user record a dropout reason for one
 * student, and submits that reason together with a fresh device location fix. onCreate binds
 * views, sets up the location clients and then loads reasons, secretariats and students through
 * getDummyData, which fills the spinner row lists. Choosing a secretariat filters students into
 * the recycler, a row tap opens a bottom sheet, and its submit button runs validate, asks for
 * location permission and starts location updates. Each fix reaches updateLocationUI, and the
 * first one accurate enough stops updates and sends the request through Retrofit. The fields
 * secretariatId, studentId and reasonId carry the user's choices across these callbacks, and
 * Asyncdialog stays up from the submit tap until the network reply or a permission denial.
 */
package com.ap.imms.school_dropout;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.CustomAdapter;
import com.ap.imms.adapters.SchoolDropoutStudentsAdapter;
import com.ap.imms.beans.SchoolDropoutReasonsData;
import com.ap.imms.beans.SchoolDropoutSecretariatsData;
import com.ap.imms.beans.SchoolDropoutStudentSubmitRequest;
import com.ap.imms.beans.SchoolDropoutStudentSubmitResponse;
import com.ap.imms.beans.SchoolDropoutStudentsData;
import com.ap.imms.beans.SchoolDropoutStudentsFetchingRequest;
import com.ap.imms.beans.SchoolDropoutStudentsFetchingResponse;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;


import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationServices;

/**
 * Receives row taps from SchoolDropoutStudentsAdapter through onItemClick, because
 * getStudentsDetails registers this activity as the adapter's click listener.
 */
public class SchoolDropoutStudentsActivity extends AppCompatActivity implements SchoolDropoutStudentsAdapter.ItemClickListener {
    private Spinner secretariatSpinner, reasonSpinner;
    private TextView noDataFoundTv, hmHeader, studentName, sNameHMHeader,moduleName;
    private RecyclerView studentsDataRv;
    private Button submitBtn;
    private ProgressDialog progressDialog, Asyncdialog;
    /**
     * Raw reason beans from the fetch response; reason spinner position i maps to index i - 1
     * here, because spinner row 0 is the Select header.
     */
    private ArrayList<SchoolDropoutReasonsData> dropoutReasonsList = new ArrayList<>();
    /**
     * Raw secretariat beans; secretariat spinner position i maps to index i - 1 here, for the same
     * header offset as the reasons.
     */
    private ArrayList<SchoolDropoutSecretariatsData> dropoutSecretariatsList = new ArrayList<>();
    /**
     * Every student from the fetch response, across all secretariats; getStudentsDetails filters
     * it by secretariat id.
     */
    private ArrayList<SchoolDropoutStudentsData> dropoutStudentsList = new ArrayList<>();
    /**
     * Students of the currently chosen secretariat; it is cleared and refilled on each selection,
     * and the adapter positions passed to onItemClick index into this list.
     */
    private ArrayList<SchoolDropoutStudentsData> secretariatStudentsList = new ArrayList<>();
    /**
     * Search result list; when the search text is empty it is the same list object as
     * secretariatStudentsList rather than a copy.
     */
    private ArrayList<SchoolDropoutStudentsData> filteredStudentsList = new ArrayList<>();
    /**
     * Spinner rows for reasons: each inner list is [id, name], and index 0 holds selectList, so
     * three reasons give four rows.
     */
    private ArrayList<ArrayList<String>> reasonsList = new ArrayList<>();
    /**
     * Spinner rows for secretariats in the same [id, name] shape, with selectList as the header at
     * index 0.
     */
    private ArrayList<ArrayList<String>> secretariatsList = new ArrayList<>();
    /**
     * Header row ["-1", "Select"], filled in initViews; initViews must run before the fetch, or
     * the header added to the row lists would be this empty initial list.
     */
    private ArrayList<String> selectList = new ArrayList<>();
    private SchoolDropoutStudentsAdapter adapter;

    private EditText searchStudentEt, otherReasonEt;

    /**
     * Current selections, with the empty string meaning nothing chosen; updateLocationUI reads
     * them when it builds the submit request, so they must still be set when the location fix
     * arrives.
     */
    private String secretariatId = "", studentId = "", reasonId = "", otherReason = "";

    /**
     * A new sheet is created on every row tap; the field keeps the latest one so the submit
     * handler can hide it.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * otherReasonLayout is bound from the latest bottom sheet; schoolNameLayout is hidden in
     * initViews.
     */
    private LinearLayout otherReasonLayout,schoolNameLayout;

    /**
     * Requested gap between location updates: 10000 ms.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * Half the normal interval, so updates may arrive as often as every 5000 ms.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    // bunch of location related apis
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Used to check whether device location settings meet mLocationSettingsRequest before updates
     * are requested.
     */
    private SettingsClient mSettingsClient;
    /**
     * High-accuracy request with the two intervals above, built in init.
     */
    private LocationRequest mLocationRequest;
    /**
     * Wraps mLocationRequest so checkLocationSettings can test it against the device settings.
     */
    private LocationSettingsRequest mLocationSettingsRequest;
    /**
     * Receives fixes and passes them on to updateLocationUI; onDestroy and stopLocationUpdates
     * remove this same instance.
     */
    private LocationCallback mLocationCallback;
    /**
     * Latest fix from the callback; updateLocationUI does nothing while it is null.
     */
    private Location mCurrentLocation;

    // boolean flag to toggle the ui
    private Boolean mRequestingLocationUpdates = false;

    /**
     * Local time of the latest fix, formatted by DateFormat's default time instance.
     */
    private String mLastUpdateTime = "";

    /**
     * Coordinates and accuracy copied from the first fix that passes the accuracy limit, then sent
     * as text.
     */
    private double latitude, longitude, accuracy;
    /**
     * msg receives the accuracy of each fix as a string in updateLocationUI.
     */
    private String msg, subStringAccuracy;
    /**
     * Day-month-year pattern with a fixed US locale, so digits do not depend on the device
     * language.
     */
    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    private Date date;
    /**
     * Request code passed to startResolutionForResult and matched in onActivityResult to restart
     * updates.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;

    /**
     * Shows the custom dialog in the times font with one button: the yes image is hidden and the
     * no image only dismisses, so this is an informational alert with no follow-up action.
     */
    private void AlertUser(String message) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog alertDialog = new CustomAlert().showAlertDialog(this, typeface, message);

        ImageView yes = (ImageView) alertDialog.findViewById(R.id.yes);
        ImageView no = (ImageView) alertDialog.findViewById(R.id.no);

        yes.setVisibility(View.GONE);

        no.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }

    /**
     * Builds the same location client, callback, request and settings request as init; calling
     * either one replaces all of these fields.
     */
    private void fetchLatLongAccuracy() {
        // initialize the necessary libraries

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        mSettingsClient = LocationServices.getSettingsClient(this);

        // Each delivered result keeps only its last location, stamps the time and hands control to
        // updateLocationUI, which may submit.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // location is received
                mCurrentLocation = locationResult.getLastLocation();
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                updateLocationUI();

            }
        };
        // Location is not available on creating activity
        mRequestingLocationUpdates = false;

        // location settings updates interval - 10sec
        mLocationRequest = new LocationRequest();

        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);

        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // The null check guards the list, so the settings request is built from at most this
        // single request.
        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        if (mLocationRequest != null) {
            locationRequests.add(mLocationRequest);
        }

        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).build();
    }

    /**
     * Fills a fetch request with the user name, version, session id and module name from Common,
     * then loads the screen data through getDummyData.
     */
    private void fetchSchoolDropoutData() {
        SchoolDropoutStudentsFetchingRequest request = new SchoolDropoutStudentsFetchingRequest();
        request.setUserId(Common.getUserName());
        request.setVersion(Common.getVersion());
        request.setSessionId(Common.getSessionId());
        request.setModule("GET SCHOOL DROPOUT STUDENTS DATA");

        getDummyData();
    }

    /**
     * Parses a JSON string held in this method into SchoolDropoutStudentsFetchingResponse with
     * Gson and branches on its response code: 200 fills the reason, secretariat and student lists,
     * 205 shows the status and then returns to login, any other non-empty status is shown as is,
     * and anything else shows the generic failure text.
     */
    private void getDummyData() {

        // Each student entry carries the SecretariatId that getStudentsDetails filters on, and the
        // Y/N SubmittedFlag that decides in showBottomsheet whether a reason can still be
        // submitted.
        String StringResponse = "{\n" +
                "    \"Response_Code\": \"200\",\n" +
                "    \"Status\": \"Success\",\n" +
                "    \"DropoutReasonsList\": [\n" +
                "        {\n" +
                "            \"ReasonId\": \"01\",\n" +
                "            \"ReasonName\": \"Reason1\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"ReasonId\": \"02\",\n" +
                "            \"ReasonName\": \"Reason2\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"ReasonId\": \"03\",\n" +
                "            \"ReasonName\": \"Other\"\n" +
                "        }\n" +
                "    ],\n" +
                "    \"SecretariatsList\": [\n" +
                "        {\n" +
                "            \"SecretariatId\": \"01\",\n" +
                "            \"SecretariatName\": \"Secretariat1\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"SecretariatId\": \"02\",\n" +
                "            \"SecretariatName\": \"Secretariat2\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"SecretariatId\": \"03\",\n" +
                "            \"SecretariatName\": \"Secretariat3\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"SecretariatId\": \"04\",\n" +
                "            \"SecretariatName\": \"Secretariat4\"\n" +
                "        }\n" +
                "    ],\n" +
                "    \"StudentsList\": [\n" +
                "        {\n" +
                "            \"SecretariatId\": \"01\",\n" +
                "            \"StudentId\": \"01\",\n" +
                "            \"StudentName\": \"Student101\",\n" +
                "            \"SubmittedFlag\": \"Y\",\n" +
                "            \"ReasonId\": \"01\",\n" +
                "            \"OtherReason\": \"None\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"SecretariatId\": \"01\",\n" +
                "            \"StudentId\": \"02\",\n" +
                "            \"StudentName\": \"Student201\",\n" +
                "            \"SubmittedFlag\": \"Y/N\",\n" +
                "            \"ReasonId\": \"01\",\n" +
                "            \"OtherReason\": \"None\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"SecretariatId\": \"02\",\n" +
                "            \"StudentId\": \"01\",\n" +
                "            \"StudentName\": \"Student102\",\n" +
                "            \"SubmittedFlag\": \"Y/N\",\n" +
                "            \"ReasonId\": \"01\",\n" +
                "            \"OtherReason\": \"None\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"SecretariatId\": \"02\",\n" +
                "            \"StudentId\": \"01\",\n" +
                "            \"StudentName\": \"Student202\",\n" +
                "            \"SubmittedFlag\": \"Y/N\",\n" +
                "            \"ReasonId\": \"01\",\n" +
                "            \"OtherReason\": \"None\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"SecretariatId\": \"03\",\n" +
                "            \"StudentId\": \"01\",\n" +
                "            \"StudentName\": \"Student103\",\n" +
                "            \"SubmittedFlag\": \"Y/N\",\n" +
                "            \"ReasonId\": \"01\",\n" +
                "            \"OtherReason\": \"None\"\n" +
                "        }\n" +
                "    ]\n" +
                "}";

        SchoolDropoutStudentsFetchingResponse schoolDropoutStudentsFetchingResponse = new Gson().fromJson(StringResponse, SchoolDropoutStudentsFetchingResponse.class);

        if (schoolDropoutStudentsFetchingResponse.getResponseCode() != null && schoolDropoutStudentsFetchingResponse.getResponseCode().equalsIgnoreCase("200")) {

            // The assignment inside the condition stores the response's reason list in
            // dropoutReasonsList whenever it is non-null, even when empty; the rows are rebuilt
            // only when it has entries, so reasonsList and dropoutReasonsList stay offset by
            // exactly one header row.
            if (schoolDropoutStudentsFetchingResponse.getDropoutReasonsList() != null && !(dropoutReasonsList = schoolDropoutStudentsFetchingResponse.getDropoutReasonsList()).isEmpty()) {
                reasonsList = new ArrayList<>();
                reasonsList.add(selectList);
                for (int i = 0; i < dropoutReasonsList.size(); i++) {
                    ArrayList<String> temp = new ArrayList<>();
                    temp.add(dropoutReasonsList.get(i).getReasonId());
                    temp.add(dropoutReasonsList.get(i).getReasonName());
                    reasonsList.add(temp);
                }

            }

            if (schoolDropoutStudentsFetchingResponse.getSecretariatsList() != null) {
                // Same pattern as the reasons: the response list replaces dropoutSecretariatsList,
                // and each secretariat becomes an [id, name] row after the header, so four
                // secretariats give five rows.
                if (!(dropoutSecretariatsList = schoolDropoutStudentsFetchingResponse.getSecretariatsList()).isEmpty()) {
                    secretariatsList = new ArrayList<>();
                    secretariatsList.add(selectList);
                    for (int i = 0; i < dropoutSecretariatsList.size(); i++) {
                        ArrayList<String> temp = new ArrayList<>();
                        temp.add(dropoutSecretariatsList.get(i).getSecretariatId());
                        temp.add(dropoutSecretariatsList.get(i).getSecretariatName());
                        secretariatsList.add(temp);
                    }

                    // The spinner adapter is set only when at least one real secretariat row
                    // follows the header.
                    if(secretariatsList.size()!=1) {
                        CustomAdapter customAdapter = new CustomAdapter(SchoolDropoutStudentsActivity.this, secretariatsList);
                        secretariatSpinner.setAdapter(customAdapter);

                        // With exactly one secretariat, its id is taken at once and the spinner is
                        // locked on row 1; with several, the id stays empty and row 0 is shown
                        // until the user picks one.
                        if(secretariatsList.size()==2){
                            secretariatId = secretariatsList.get(1).get(0);
                            secretariatSpinner.setSelection(1);
                            secretariatSpinner.setEnabled(false);

                        }else{
                            secretariatId ="";
                            secretariatSpinner.setSelection(0);
                            secretariatSpinner.setEnabled(true);

                        }
                    }
                } else {
                    // A present but empty secretariat list and a missing one get different alerts.
                    AlertUser("No Secretariats data is found");
                }
            } else {
                AlertUser("Secretariats Data is not available");
            }

            if (schoolDropoutStudentsFetchingResponse.getStudentsList() != null) {
                // The full student list is kept as is; it is only filtered when a secretariat is
                // selected.
                dropoutStudentsList = schoolDropoutStudentsFetchingResponse.getStudentsList();

            } else {
                AlertUser("Students Data is not available");
            }

        } else if (schoolDropoutStudentsFetchingResponse.getResponseCode() != null && schoolDropoutStudentsFetchingResponse.getResponseCode().equalsIgnoreCase("205")) {
            // Code 205 shows the response status in a one-button dialog whose dismissal opens
            // LoginActivity with FLAG_ACTIVITY_CLEAR_TOP.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            final Dialog alertDialog = new CustomAlert().showAlertDialog(this, typeface, schoolDropoutStudentsFetchingResponse.getStatus());
            ImageView yes = alertDialog.findViewById(R.id.yes);
            ImageView no = alertDialog.findViewById(R.id.no);

            yes.setVisibility(View.GONE);

            no.setOnClickListener(v -> {
                alertDialog.dismiss();
                Intent intent = new Intent(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
        } else if (schoolDropoutStudentsFetchingResponse.getStatus() != null && !schoolDropoutStudentsFetchingResponse.getStatus().equalsIgnoreCase("")) {
            // Any other code with non-empty status text shows that text; a blank or missing status
            // falls through to the generic failure message.
            AlertUser(schoolDropoutStudentsFetchingResponse.getStatus());
        } else {
            AlertUser(getResources().getString(R.string.failure_msg));
        }

    }

    /**
     * Scans every student and keeps those whose secretariat id matches, ignoring case; for id "02"
     * the two entries with SecretariatId "02" are kept. A match rebuilds the adapter and shows the
     * list and search box, while no match shows an alert and hides both.
     */
    private void getStudentsDetails(String secretariatId) {

        // Clearing first stops students of an earlier selection from staying in the list when the
        // secretariat changes.
        secretariatStudentsList.clear();
        for (int i = 0; i < dropoutStudentsList.size(); i++) {

            if (dropoutStudentsList.get(i).getSecretariatId().equalsIgnoreCase(secretariatId)) {
                secretariatStudentsList.add(dropoutStudentsList.get(i));
            }
        }
        if (!secretariatStudentsList.isEmpty()) {

            // A fresh adapter is bound to the rebuilt list each time, and the field keeps it.
            adapter = new SchoolDropoutStudentsAdapter(this, secretariatStudentsList);
            studentsDataRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            studentsDataRv.setAdapter(adapter);
            adapter.setClickListener(this);
            studentsDataRv.setVisibility(View.VISIBLE);
            searchStudentEt.setVisibility(View.VISIBLE);

        } else {
            // With no students for the chosen secretariat, the list and search box are hidden so
            // no rows from the earlier selection remain visible.
            AlertUser("Students data is not available for the selected Secretariat");
            studentsDataRv.setVisibility(View.GONE);
            searchStudentEt.setVisibility(View.GONE);
        }


    }


    /**
     * Order matters: initViews binds the spinner and fills selectList before the fetch reads them,
     * init prepares the location fields used at submit and in onDestroy, and the listeners are
     * attached only after the lists are loaded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_dropout_students);
        initViews();
        init();
        fetchSchoolDropoutData();

        secretariatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 0 is the Select header; row i maps to dropoutSecretariatsList index i - 1,
                // so row 2 gives the second secretariat's id.
                if (i != 0) {
                    secretariatId = dropoutSecretariatsList.get(i - 1).getSecretariatId();
                    // This checks only that some students exist overall; a secretariat with none
                    // of its own is reported inside getStudentsDetails.
                    if (!dropoutStudentsList.isEmpty()) {
                        getStudentsDetails(secretariatId);
                    } else {
                        AlertUser("Students Data is not available");
                    }

                } else {
                    // Going back to the header clears the id and hides the list and search box.
                    secretariatId = "";
                    studentsDataRv.setVisibility(View.GONE);
                    searchStudentEt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                secretariatId = "";
            }
        });

        searchStudentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Filters the current secretariat's students by case-insensitive substring on student
            // id or name, so typing "202" keeps Student202; empty text restores the whole
            // secretariat list, and an empty result swaps the list for the no-data text.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    filteredStudentsList = new ArrayList<>();
                    for (int ans = 0; ans < secretariatStudentsList.size(); ans++) {
                        if (secretariatStudentsList.get(ans).getStudentId().toLowerCase().contains(charSequence.toString().toLowerCase()) || secretariatStudentsList.get(ans).getStudentName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            filteredStudentsList.add(secretariatStudentsList.get(ans));
                        }
                    }
                } else {
                    filteredStudentsList = secretariatStudentsList;
                }
                if (!filteredStudentsList.isEmpty()) {

                    // This adapter is local and built on every keystroke; the adapter field still
                    // refers to the one created in getStudentsDetails.
                    SchoolDropoutStudentsAdapter adapter = new SchoolDropoutStudentsAdapter(SchoolDropoutStudentsActivity.this, filteredStudentsList);
                    studentsDataRv.setAdapter(adapter);
                    studentsDataRv.setVisibility(View.VISIBLE);
                    noDataFoundTv.setVisibility(View.GONE);

                } else {

                    studentsDataRv.setVisibility(View.GONE);
                    noDataFoundTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    /**
     * Binds the header, spinner, search box and recycler, creates both progress dialogs, builds
     * the ["-1", "Select"] header row and hides the school name layout.
     */
    @SuppressLint("SetTextI18n")
    private void initViews() {
        hmHeader = findViewById(R.id.hmHeader);
        hmHeader.setText("School Dropout Students");

        sNameHMHeader = findViewById(R.id.sNameHMHeader);
        secretariatSpinner = findViewById(R.id.secretariatSpinner);
        searchStudentEt = findViewById(R.id.searchViewEt);
        studentsDataRv = findViewById(R.id.studentsRV);
        // progressDialog cannot be cancelled by the back key or by touching outside it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Asyncdialog covers the location capture and the submit call; its cancelable flag and
        // message are set when submit is tapped.
        Asyncdialog = new ProgressDialog(this);

        // A new list replaces the field, so every row list built afterwards shares this one header
        // instance.
        selectList = new ArrayList<String>();
        selectList.add("-1");
        selectList.add("Select");

        noDataFoundTv = findViewById(R.id.noDataFoundTv);
        schoolNameLayout = findViewById(R.id.schoolNameLayout);

        schoolNameLayout.setVisibility(View.GONE);

    }

    /**
     * Creates the fused location client and settings client, a callback that stores each fix and
     * calls updateLocationUI, and a high-accuracy request at 10 s with 5 s fastest;
     * startLocationUpdates and onDestroy both depend on these fields being set here first.
     */
    private void init() {

        // initialize the necessary libraries
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        mSettingsClient = LocationServices.getSettingsClient(this);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // location is received
                mCurrentLocation = locationResult.getLastLocation();
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                updateLocationUI();

            }
        };
        // Location is not available on creating activity
        mRequestingLocationUpdates = false;

        // location settings updates interval - 10sec
        mLocationRequest = new LocationRequest();

        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);

        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        if (mLocationRequest != null) {
            locationRequests.add(mLocationRequest);
        }

        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).build();
    }

    /**
     * pos indexes secretariatStudentsList; the student id is stored for the submit request and the
     * bean is passed on to fill the sheet.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onItemClick(View view, int pos) {
        studentId = secretariatStudentsList.get(pos).getStudentId();
        showBottomsheet(secretariatStudentsList.get(pos));

    }

    /**
     * Builds a new bottom sheet for one student and rebinds the shared fields otherReasonLayout,
     * reasonSpinner, otherReasonEt and submitBtn to its views, which validate and updateLocationUI
     * read later. The sheet shows the student name, the reason spinner and the submit button.
     */
    private void showBottomsheet(SchoolDropoutStudentsData schoolDropoutStudentsData) {

        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.students_dropout_bottom_layout);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setDismissWithAnimation(true);

        otherReasonLayout = bottomSheetDialog.findViewById(R.id.otherReasonLayout);

        studentName = bottomSheetDialog.findViewById(R.id.studentNameTv);
        reasonSpinner = bottomSheetDialog.findViewById(R.id.reasonSpinner);
        otherReasonEt = bottomSheetDialog.findViewById(R.id.otherReasonEt);
        submitBtn = bottomSheetDialog.findViewById(R.id.submitBtn);

        studentName.setText(schoolDropoutStudentsData.getStudentName());


        // The reason spinner uses the header-prefixed rows; if the fetch produced no reasons, only
        // an alert is shown.
        if (!reasonsList.isEmpty()) {

            CustomAdapter customAdapter = new CustomAdapter(this, reasonsList);
            reasonSpinner.setAdapter(customAdapter);
        } else {
            AlertUser("Reasons list is not available");
        }
        // Only a SubmittedFlag of exactly "Y", ignoring case, hides the submit button; values such
        // as "Y/N" take the else branch, which enables the spinner and shows the button.
        if (schoolDropoutStudentsData.getSubmittedFlag() != null && schoolDropoutStudentsData.getSubmittedFlag().equalsIgnoreCase("Y")) {
            for (int i = 0; i < reasonsList.size(); i++) {
                if (reasonsList.get(i).get(0).equalsIgnoreCase(schoolDropoutStudentsData.getReasonId())) {
                    break;
                }
                reasonSpinner.setSelection(-1);
                reasonSpinner.setEnabled(false);
            }

            submitBtn.setVisibility(View.GONE);
        } else {
            reasonSpinner.setEnabled(true);
            submitBtn.setVisibility(View.VISIBLE);
        }


        // Row i maps to dropoutReasonsList index i - 1; the other-reason input is shown only when
        // the chosen reason id is an empty string, and the header row clears reasonId.
        reasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    reasonId = dropoutReasonsList.get(i - 1).getReasonId();

                    if (reasonId.equalsIgnoreCase("")) {
                        otherReasonLayout.setVisibility(View.VISIBLE);
                    } else {
                        otherReasonLayout.setVisibility(View.GONE);
                    }
                } else {
                    reasonId = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                reasonId = "";
            }
        });

        // After validate passes, this asks for permission and starts the location capture, hides
        // the sheet and shows the non-cancelable wait dialog until a reply or a permission denial
        // dismisses it.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (validate()) {

                    startLocationButtonClick();
                    // hide keeps the sheet and its views alive, so otherReasonEt can still be read
                    // when the location fix arrives and the request is built.
                    bottomSheetDialog.hide();

                    Asyncdialog.setCancelable(false);
                    Asyncdialog.setMessage("Please wait.. location is capturing");
                    Asyncdialog.show();


                }

            }
        });


        bottomSheetDialog.show();

    }

    /**
     * Checks the device location settings against mLocationSettingsRequest; on success, updates
     * are requested on the current thread's looper and delivered to mLocationCallback. When the
     * settings need a change, the system resolution dialog opens and its result comes back through
     * onActivityResult.
     */
    private void startLocationUpdates() {

        SettingsClient settingsClient = mSettingsClient;
        LocationSettingsRequest locationSettingsRequest = mLocationSettingsRequest;
        Task locationSettingsResponseTask = settingsClient.checkLocationSettings(
                locationSettingsRequest);

        locationSettingsResponseTask.addOnSuccessListener(this, locationSettingsResponse -> {
            // Requests location updates from the FusedLocationProviderApi.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
            // Runs once right away, so an earlier fix already held in mCurrentLocation can be used
            // without waiting for a new one.
            updateLocationUI();
        });
        locationSettingsResponseTask.addOnFailureListener(this, e -> {

            // The cast assumes the failure is an ApiException, which carries the settings status
            // code.
            int statusCode = ((ApiException) e).getStatusCode();
            switch (statusCode) {
                case LocationSettingsStatusCodes
                        .RESOLUTION_REQUIRED:
                    try {
                        // Show the dialog to let the user change the location settings
                        ResolvableApiException rae = (ResolvableApiException) e;
                        // The user's answer comes back to onActivityResult under
                        // REQUEST_CHECK_SETTINGS.
                        rae.startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException sie) {
                    }
                    break;
            }
            updateLocationUI();
        });

    }

    /**
     * Sends the submit request only when Common reports a connection; otherwise it shows the
     * switch-on-internet alert. Retrofit delivers both callbacks on the main thread, where each
     * first dismisses the wait dialog and then shows an alert.
     */
    @SuppressLint("MissingPermission")
    private void submitSchoolDropoutStudentRequest(SchoolDropoutStudentSubmitRequest schoolDropoutStudentSubmitRequest) {
        if (Common.isConnectedToInternet(this)) {

            new RestAdapter(this).createService(ApiCall.class).getSchoolDropoutStudentsDataSubmit(schoolDropoutStudentSubmitRequest).enqueue(new Callback<SchoolDropoutStudentSubmitResponse>() {
                @Override
                public void onFailure(Call<SchoolDropoutStudentSubmitResponse> call, Throwable t) {
                    // The isFinishing and isShowing checks keep the dismiss from running on a
                    // dialog that belongs to a closing activity or is already gone.
                    if (!isFinishing() && Asyncdialog != null && Asyncdialog.isShowing()) {
                        Asyncdialog.dismiss();
                    }

                    AlertUser(getResources().getString(R.string.failure_msg));
                }

                @Override
                public void onResponse(Call<SchoolDropoutStudentSubmitResponse> call, Response<SchoolDropoutStudentSubmitResponse> response) {

                    if (!isFinishing() && Asyncdialog != null && Asyncdialog.isShowing()) {
                        Asyncdialog.dismiss();
                    }

                    // A body is read only when the HTTP call succeeded and returned one; otherwise
                    // the generic failure text is shown.
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {

                            // response.message() is the HTTP status message from Retrofit's
                            // Response, not the status field of the body; the screen then closes
                            // through onBackPressed.
                            AlertUser(response.message());

                            onBackPressed();

                        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                            // As in the fetch, code 205 shows the body status and sends the user
                            // to LoginActivity with FLAG_ACTIVITY_CLEAR_TOP.
                            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            final Dialog alertDialog = new CustomAlert().showAlertDialog(SchoolDropoutStudentsActivity.this, typeface, response.body().getStatus());
                            ImageView yes = alertDialog.findViewById(R.id.yes);
                            ImageView no = alertDialog.findViewById(R.id.no);

                            yes.setVisibility(View.GONE);

                            no.setOnClickListener(v -> {
                                alertDialog.dismiss();
                                Intent intent = new Intent(SchoolDropoutStudentsActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            });
                        } else if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
                            AlertUser(response.body().getStatus());
                        } else {
                            AlertUser(getResources().getString(R.string.failure_msg));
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
     * Only a successful settings resolution restarts the location updates; any other request code
     * or result does nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            startLocationUpdates();
        }
    }

    /**
     * Removing the callback stops fixes from reaching updateLocationUI after the activity is gone;
     * this relies on init having set the client.
     */
    @Override
    protected void onDestroy() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }

    /**
     * Runs the device integrity check on every resume; a result of Rooted, Tampered or
     * DeveloperOptions shows an exit dialog with a matching message, and any other value lets the
     * screen continue.
     */
    @Override
    public void onResume() {
        super.onResume();
        String value = MyApplication.checkDeviceIntegrity(this);

        if (value.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(SchoolDropoutStudentsActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (value.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(SchoolDropoutStudentsActivity.this, "This app has been tampered. The application will not run");
        } else if (value.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(SchoolDropoutStudentsActivity.this, "Please disable Developer Options to use the app.");
        }


    }

    // here we are checking DEVICE PERMISSION IS GRANTED OR NOT
    public void startLocationButtonClick() {
        // Requesting ACCESS_COARSE_LOCATION using Dexter library
        Dexter.withContext(this)
                .withPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new PermissionListener() {
                    // Once permission is granted, the flag is set and the settings check plus
                    // updates begin, which lead to updateLocationUI.
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();

                    }

                    // On denial, no location is captured and nothing is submitted; dismissing the
                    // wait dialog returns control to the user.
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Asyncdialog.dismiss();

                    }

                    // This is left empty, so nothing is shown to explain why the permission is
                    // needed.
                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                    }
                }).check();
    }

    /**
     * Clears the requesting flag and removes updates; updateLocationUI calls this on the first
     * good fix, so one capture produces one submission.
     */
    public void stopLocationButtonClick() {

        mRequestingLocationUpdates = false;


        stopLocationUpdates();
    }

    /**
     * Removal happens asynchronously, and the completion listener takes no action.
     */
    public void stopLocationUpdates() {
        // Removing location updates
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, task -> {

                });
    }

    // UI updates only when location is updated
    private void updateLocationUI() {
        // Does nothing until a fix exists or while the activity is finishing. A fix whose accuracy
        // is below Common's limit stops the updates and submits one request; with a limit of 50, a
        // 30 m fix submits while an 80 m fix waits for the next update, roughly every 10 s.
        if (mCurrentLocation != null) {


            if (isFinishing())

                return;

            msg = Double.toString(mCurrentLocation.getAccuracy());
            // A fix that is not accurate enough is ignored, and the wait dialog stays up with the
            // capture message.
            if (mCurrentLocation.getAccuracy() < Common.getPermissibleAccuracyForPhoto()) {


                Asyncdialog.setMessage("please wait.. data is submitting");

                // Stopping before the request is built keeps later callbacks from submitting the
                // same student again.
                stopLocationButtonClick();

                latitude = mCurrentLocation.getLatitude();
                longitude = mCurrentLocation.getLongitude();
                accuracy = mCurrentLocation.getAccuracy();

                // The request takes the user, module, session and version from Common, and the ids
                // from the fields set by the spinners and the row tap.
                SchoolDropoutStudentSubmitRequest schoolDropoutStudentSubmitRequest = new SchoolDropoutStudentSubmitRequest();


                schoolDropoutStudentSubmitRequest.setUserId(Common.getUserName());
                schoolDropoutStudentSubmitRequest.setModule("SUBMIT SCHOOL DROPOUT STUDENT DATA");
                schoolDropoutStudentSubmitRequest.setSessionId(Common.getSessionId());
                schoolDropoutStudentSubmitRequest.setVersion(Common.getVersion());
                schoolDropoutStudentSubmitRequest.setSecretariatId(secretariatId);
                schoolDropoutStudentSubmitRequest.setStudentId(studentId);
                schoolDropoutStudentSubmitRequest.setReasonId(reasonId);
                // When the reason id is empty, the typed text from the sheet's otherReasonEt is
                // sent, trimmed; otherwise the otherReason field is sent.
                if (reasonId.equalsIgnoreCase("")){
                    schoolDropoutStudentSubmitRequest.setOtherReason(otherReasonEt.getText().toString().trim());
                }else {
                    schoolDropoutStudentSubmitRequest.setOtherReason(otherReason);

                }
                // Coordinates and accuracy are sent as Java's decimal text of the doubles, for
                // example "16.5" rather than a formatted number.
                schoolDropoutStudentSubmitRequest.setLatitude(String.valueOf(latitude));
                schoolDropoutStudentSubmitRequest.setLongitude((String.valueOf(longitude)));
                schoolDropoutStudentSubmitRequest.setAccuracy((String.valueOf(accuracy)));

                submitSchoolDropoutStudentRequest(schoolDropoutStudentSubmitRequest);


            }
        }
    }


    /**
     * Returns true only when reasonId is non-empty; an empty id shows the select-reason alert and
     * returns false, so no location capture starts.
     */
    private boolean validate() {

        boolean flag = false;
        if (reasonId.equalsIgnoreCase("")) {
            AlertUser("Please select reason for dropout");
        } else if (reasonId.equalsIgnoreCase("") && otherReasonEt.getText().toString().trim().isEmpty()) {
            AlertUser("Please enter value for Other reason");
        } else {
            flag = true;
        }
        return flag;
    }
}
