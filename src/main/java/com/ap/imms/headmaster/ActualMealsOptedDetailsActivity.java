/*
 * Shows each class's enrolled, attended and meals-opted counts for the headmaster's school and
 * lets the user enter and edit the actual meals count per class. Rows come from the local
 * MasterDB. The server is asked only when the DB has none or the user taps refresh, and its rows
 * are written to the DB and then read back. Save stores edited rows with flag "S". Submit sends
 * them to the server and marks them "Y" on success, or stores them as "S" and queues a background
 * submission when offline. Rows flagged "Y" are read-only and hide both action buttons.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ErrorMessageBuilder;
import app.util.ViewHelper;
import support.ExceptionHelper;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.ActualMealsOptedData;
import com.ap.imms.beans.ActualMealsOptedFetchingRequest;
import com.ap.imms.beans.ActualMealsOptedFetchingResponse;
import com.ap.imms.beans.ActualMealsOptedSubmissionRequest;
import com.ap.imms.beans.ActualMealsSubmissionData;
import com.ap.imms.beans.ActualMealsSubmissionResponse;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.ap.imms.workmanager.ActualMealsOptedWorker;
import com.ap.imms.workmanager.SavedActualMealsNotification;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.appcompat.app.AppCompatActivity;
import androidx.work.WorkManager;
import androidx.work.OneTimeWorkRequest;

public class ActualMealsOptedDetailsActivity extends AppCompatActivity {

    /**
     * List that renders one row per entry of actualMealsOptedListDB through
     * ActualMealsOptedDataAdapter.
     */
    private RecyclerView attendanceDetailsRv;

    /**
     * Rows from the last server fetch; used only to write them into the DB before they are
     * re-read.
     */
    ArrayList<ActualMealsOptedData> actualMealsOptedDataList = new ArrayList<>();
    /**
     * Rows as read from MasterDB; the adapter, validate, the watchers and both submit paths all
     * read or edit this same list in place.
     */
    ArrayList<ActualMealsOptedData> actualMealsOptedListDB = new ArrayList<>();

    private TextView enrolledTotalValue;
    private TextView attendedTotalValue;
    private TextView mealsOptedTotalValue;
    private TextView actualMealsOptedTotalValue;

    /**
     * Running column totals shown below the list; loadData adds to them without zeroing first, so
     * only the refresh handler resets them.
     */
    private int enrolledTotalCount=0;
    private int attendedTotalCount=0;
    private int mealsOptedTotalCount=0;
    private int actualMealsOptedTotalCount=0;

    private TextView moduleNameTv;
    private TextView schoolNameTv;

    private Button saveBtn;
    private Button submitBtn;
    private FloatingActionButton refreshBtn;

    private ScrollView parentScrollview;
    private LinearLayout buttonsLayout;



    /**
     * Created in initViews, which must run before any DB read in onCreate.
     */
    MasterDB masterDB;
    ProgressDialog progressDialog;

    /**
     * Requires initViews first, because the DB and views it sets are used right away. If the DB
     * already holds rows they are shown without any network call; otherwise they are fetched from
     * the server.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actual_meals_opted_details);
        initViews();
        actualMealsOptedListDB = masterDB.getActualMealsOptedDetails();
        // An empty DB means nothing was cached yet, so the server fetch fills it and calls
        // loadData itself.
        if(actualMealsOptedListDB.size() == 0){
            getActualMealsOptedData();
        } else{
            loadData();
        }


        // Submit runs validate first and asks for confirmation; only the yes button calls
        // hitSubmitService.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(validate()){
                    Typeface type = Typeface.createFromAsset(getAssets(),
                            "fonts/times.ttf");
                    final Dialog dialog = new CustomAlert().showAlertDialog(ActualMealsOptedDetailsActivity.this, type, "Do you want to submit?");
                    ImageView yes_button = (ImageView) dialog.findViewById(R.id.yes);
                    ImageView no_button = (ImageView) dialog.findViewById(R.id.no);

                    yes_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            hitSubmitService();
                        }
                    });
                    no_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        // Save follows the same validate-then-confirm steps as submit but calls handleSave, which
        // stays local.
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(validate()){
                    Typeface type = Typeface.createFromAsset(getAssets(),
                            "fonts/times.ttf");
                    final Dialog dialog = new CustomAlert().showAlertDialog(ActualMealsOptedDetailsActivity.this, type, "Do you want to save?");
                    ImageView yes_button = (ImageView) dialog.findViewById(R.id.yes);
                    ImageView no_button = (ImageView) dialog.findViewById(R.id.no);

                    yes_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            handleSave();
                        }
                    });
                    no_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        // Hides the list and buttons until the new fetch's loadData shows them again.
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentScrollview.setVisibility(View.GONE);
                saveBtn.setVisibility(View.GONE);
                submitBtn.setVisibility(View.GONE);

                // enqueue returns at once and Retrofit on Android delivers the callback later on
                // the main thread, so the zeroing below still happens before loadData adds the
                // fresh rows.
                getActualMealsOptedData();

                // Without this reset, loadData would add the fresh rows on top of the old sums,
                // e.g. an enrolled total of 120 would show 240 after one refresh.
                enrolledTotalCount=0;
                attendedTotalCount=0;
                mealsOptedTotalCount=0;
                actualMealsOptedTotalCount=0;
            }
        });

    }

    /**
     * Fetches the class rows for the logged-in user's session. On response code "200" with at
     * least one row, it stores them with a normalized submitted flag and calls loadData. Code
     * "205" sends the user to login. Any other code shows the server status or a generic failure
     * message. With no connection it only alerts, so the views stay hidden.
     */
    private void getActualMealsOptedData() {
        ActualMealsOptedFetchingRequest actualMealsOptedFetchingRequest = new ActualMealsOptedFetchingRequest();
        actualMealsOptedFetchingRequest.setUserId(Common.getUserName());
        actualMealsOptedFetchingRequest.setVersion(Common.getVersion());
        actualMealsOptedFetchingRequest.setSessionId(Common.getSessionId());
        actualMealsOptedFetchingRequest.setModule("GET CLASSWISE ATTENDANCE DETAILS");

        // The progress dialog is shown only when a request is actually sent, and each callback
        // path dismisses it.
        if (Common.isConnectedToInternet(ActualMealsOptedDetailsActivity.this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            new RestAdapter(ActualMealsOptedDetailsActivity.this).createService(ApiCall.class).getActualMealsOptedDetails(actualMealsOptedFetchingRequest).enqueue(new Callback<ActualMealsOptedFetchingResponse>() {
                @Override
                public void onResponse(Call<ActualMealsOptedFetchingResponse> call, Response<ActualMealsOptedFetchingResponse> response) {
                    // Dismissing is guarded because the activity may be finishing by the time the
                    // callback arrives.
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {

                            // Clears the previous list before the field is pointed at the
                            // response's list.
                            actualMealsOptedDataList.clear();
                            actualMealsOptedDataList = response.body().getActualMealsOptedDataList();
                            // Anything other than an explicit "Y" is stored as not submitted
                            String IsSubmitted;
                            if(response.body().getIsSubmitted() != null && response.body().getIsSubmitted().equalsIgnoreCase("Y")){
                                IsSubmitted="Y";
                            } else if(response.body().getIsSubmitted() != null && response.body().getIsSubmitted().equalsIgnoreCase("N")){
                                IsSubmitted="N";
                            } else{
                                IsSubmitted="N";
                            }

                            // An empty result is not written to the DB, so the screen stays hidden
                            // and a later launch will fetch again.
                            if (actualMealsOptedDataList.size() != 0) {
                                masterDB.insertActualMealsOptedDetails(actualMealsOptedDataList,IsSubmitted);
                                loadData();
                            } else {
                                AlertUser("No data found");
                            }
                        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {

                            // Response code "205" shows the server's status with only the no
                            // button, which opens LoginActivity.
                            Typeface type = Typeface.createFromAsset(getAssets(),
                                    "fonts/times.ttf");
                            final Dialog dialog = new CustomAlert().showAlertDialog(ActualMealsOptedDetailsActivity.this, type, response.body().getStatus());
                            ImageView yes_button = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView no_button = (ImageView) dialog.findViewById(R.id.no);

                            yes_button.setVisibility(View.GONE);
                            no_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(ActualMealsOptedDetailsActivity.this, LoginActivity.class);
                                    // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
                                    // LoginActivity instance in the task.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            });

                        } else {
                            // A blank or null server status falls back to the app's generic
                            // failure string.
                            if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
                                AlertUser(response.body().getStatus());
                            } else {
                                AlertUser(getResources().getString(R.string.failure_msg));
                            }
                        }
                    } else {
                        AlertUser(getResources().getString(R.string.failure_msg));
                    }
                }

                @Override
                public void onFailure(Call<ActualMealsOptedFetchingResponse> call, Throwable t) {

                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    AlertUser(getResources().getString(R.string.failure_msg));
                }
            });
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }

    }

    /**
     * Binds views, creates the progress dialog and the DB helper, and hides the list, action
     * buttons and refresh button until loadData runs.
     */
    private void initViews() {
        attendanceDetailsRv = findViewById(R.id.attendanceDetailsRv);

        saveBtn = findViewById(R.id.saveButton);
        submitBtn = findViewById(R.id.submitAC);

        // Not cancelable, so the user cannot dismiss it while a request is in flight.
        progressDialog = new ProgressDialog(ActualMealsOptedDetailsActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        masterDB = new MasterDB(ActualMealsOptedDetailsActivity.this);

        enrolledTotalValue = (TextView) findViewById(R.id.enrollTotalValue);
        attendedTotalValue = (TextView) findViewById(R.id.attendedTotalValue);
        mealsOptedTotalValue = (TextView) findViewById(R.id.mealsOptedTotalValue);
        actualMealsOptedTotalValue = (TextView) findViewById(R.id.actualOptedTotalValue);

        ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(ActualMealsOptedDetailsActivity.this::onLogoutClicked);
        ImageView profileButton = findViewById(R.id.detailsButton);
        profileButton.setOnClickListener(ActualMealsOptedDetailsActivity.this::onDashboardClicked);

        moduleNameTv = findViewById(R.id.hmHeader);
        schoolNameTv = findViewById(R.id.sNameHMHeader);
        // The school name is read from the first element of the first entry of
        // Common.getSchoolDetailsHM(), and only when bindHeader returns a positive value.
        if (ViewHelper.bindHeader(moduleNameTv) > 0) {
            schoolNameTv.setText((CharSequence) ((ArrayList) Common.getSchoolDetailsHM().get(0)).get(0));
        }

        parentScrollview = (ScrollView) findViewById(R.id.parentScrollView);
        buttonsLayout = findViewById(R.id.buttonsLayout);

        refreshBtn = (FloatingActionButton) findViewById(R.id.refreshButton);

        parentScrollview.setVisibility(View.GONE);
        saveBtn.setVisibility(View.GONE);
        submitBtn.setVisibility(View.GONE);
        refreshBtn.setVisibility(View.GONE);

    }
    /**
     * CLEAR_TOP returns to an existing DashBoard instance by closing the activities above it.
     */
    private void onDashboardClicked(View v) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void onLogoutClicked(View v) {
        Common.logoutService(ActualMealsOptedDetailsActivity.this);
    }

    /**
     * Re-reads rows from the DB, adds each row's four counts to the running totals, and attaches a
     * new adapter. It then shows the list and refresh button and shows save/submit only if the
     * first row's flag is not "Y". Each count must parse as an integer, and at least one row must
     * exist because the flag is read from row 0.
     */
    void loadData(){

        // The old list is cleared before the field is replaced, so the DB list is always the
        // source for what is shown.
        actualMealsOptedListDB.clear();
        actualMealsOptedListDB=masterDB.getActualMealsOptedDetails();

        // Example: two classes with enrolled 40 and 35 give enrolledTotalCount 75, assuming it was
        // 0 before the call.
        for(int i=0;i<actualMealsOptedListDB.size();i++){
            enrolledTotalCount=enrolledTotalCount+Integer.parseInt(actualMealsOptedListDB.get(i).getEnrolledCount());
            attendedTotalCount=attendedTotalCount+Integer.parseInt(actualMealsOptedListDB.get(i).getAttendedCount());
            mealsOptedTotalCount=mealsOptedTotalCount+Integer.parseInt(actualMealsOptedListDB.get(i).getMealsOptedCount());
            actualMealsOptedTotalCount=actualMealsOptedTotalCount+Integer.parseInt(actualMealsOptedListDB.get(i).getActualMealsOptedCount());
        }
        enrolledTotalValue.setText(String.valueOf(enrolledTotalCount));
        attendedTotalValue.setText(String.valueOf(attendedTotalCount));
        mealsOptedTotalValue.setText(String.valueOf(mealsOptedTotalCount));
        actualMealsOptedTotalValue.setText(String.valueOf(actualMealsOptedTotalCount));

        // A new adapter is created on each load, so it binds to the freshly read
        // actualMealsOptedListDB.
        ActualMealsOptedDataAdapter actualMealsOptedDataAdapter=new ActualMealsOptedDataAdapter();
        ExceptionHelper.setLinearLayout(1, attendanceDetailsRv);
        attendanceDetailsRv.setAdapter(actualMealsOptedDataAdapter);

        // The refresh button first appears here, so it is hidden until some data has been shown.
        parentScrollview.setVisibility(View.VISIBLE);
        refreshBtn.setVisibility(View.VISIBLE);
        // Already submitted data can no longer be saved or submitted
        if(actualMealsOptedListDB.get(0).getFlag().equalsIgnoreCase("Y")){
            saveBtn.setVisibility(View.GONE);
            submitBtn.setVisibility(View.GONE);
        } else{
            saveBtn.setVisibility(View.VISIBLE);
            submitBtn.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Checks rows in list order and stops at the first bad one, naming its class in the alert.
     * Empty input fails first, so parseInt below never sees an empty string. Example: attended 30
     * and actual 32 fails, while actual 30 passes.
     */
    private boolean validate() {
        for (int i = 0; i < actualMealsOptedListDB.size(); i++) {
            if (actualMealsOptedListDB.get(i).getActualMealsOptedCount().equalsIgnoreCase("")) {
                AlertUser("Please enter the actual meals availed count for Class - " + actualMealsOptedListDB.get(i).getClassName());
                return false;
            }
            if (Integer.parseInt(actualMealsOptedListDB.get(i).getActualMealsOptedCount()) > Integer.parseInt(actualMealsOptedListDB.get(i).getAttendedCount())) {
                AlertUser("Actual meals availed count should not be greater than the attended count for Class - " + actualMealsOptedListDB.get(i).getClassName());
                return false;
            }
        }
        return true;
    }

    /**
     * Builds one submission entry per DB row with its class id and four counts. When online it
     * posts them, and on code "200" the rows are marked "Y" only once the user taps yes, and then
     * the screen closes. When offline it saves the rows as "S" and queues an
     * ActualMealsOptedWorker that needs a connected network.
     */
    private void hitSubmitService() {
        ActualMealsOptedSubmissionRequest actualMealsOptedSubmissionRequest=new ActualMealsOptedSubmissionRequest();
        actualMealsOptedSubmissionRequest.setUserId(Common.getUserName());
        actualMealsOptedSubmissionRequest.setSessionId(Common.getSessionId());
        actualMealsOptedSubmissionRequest.setVersion(Common.getVersion());
        actualMealsOptedSubmissionRequest.setModule("SUBMIT ACTUAL MEALS OPTED DATA");

        // Counts are copied as strings exactly as held in the list, including edits made through
        // the row watchers.
        ArrayList<ActualMealsSubmissionData> actualMealsSubmissionDataArrayList=new ArrayList<>();
        for (int i=0;i<actualMealsOptedListDB.size();i++){
            ActualMealsSubmissionData actualMealsSubmissionData=new ActualMealsSubmissionData();
            actualMealsSubmissionData.setClassId(actualMealsOptedListDB.get(i).getClassId());
            actualMealsSubmissionData.setEnrolledCount(actualMealsOptedListDB.get(i).getEnrolledCount());
            actualMealsSubmissionData.setAttendedCount(actualMealsOptedListDB.get(i).getAttendedCount());
            actualMealsSubmissionData.setMealsOptedCount(actualMealsOptedListDB.get(i).getMealsOptedCount());
            actualMealsSubmissionData.setActualMealsOptedCount(actualMealsOptedListDB.get(i).getActualMealsOptedCount());

            actualMealsSubmissionDataArrayList.add(actualMealsSubmissionData);
        }
        actualMealsOptedSubmissionRequest.setActualMealsSubmissionDataList(actualMealsSubmissionDataArrayList);

        // The connectivity check decides between an immediate request and a deferred background
        // job.
        if(Common.isConnectedToInternet(ActualMealsOptedDetailsActivity.this)){
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            new RestAdapter(ActualMealsOptedDetailsActivity.this).createService(ApiCall.class).submitActualMealsOptedDetails(actualMealsOptedSubmissionRequest).enqueue(new Callback<ActualMealsSubmissionResponse>() {
                @Override
                public void onResponse(Call<ActualMealsSubmissionResponse> call, Response<ActualMealsSubmissionResponse> response) {
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                            Typeface type = Typeface.createFromAsset(getAssets(),
                                    "fonts/times.ttf");
                            // Code "200" shows only the yes button, so the DB update and finish
                            // happen only through that tap.
                            final Dialog dialog = new CustomAlert().showAlertDialog(ActualMealsOptedDetailsActivity.this, type, response.body().getStatus());
                            ImageView yes_button = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView no_button = (ImageView) dialog.findViewById(R.id.no);

                            no_button.setVisibility(View.GONE);
                            yes_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // Marking rows "Y" makes a later visit show them read-only
                                    // with no save/submit buttons.
                                    masterDB.saveAndUpdateActualMealsOptedDetails(actualMealsOptedListDB, "Y");
                                    finish();
                                }
                            });
                        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                            // Session response "205" is handled the same way as in the fetch: only
                            // the no button, leading to LoginActivity.
                            Typeface type = Typeface.createFromAsset(getAssets(),
                                    "fonts/times.ttf");
                            final Dialog dialog = new CustomAlert().showAlertDialog(ActualMealsOptedDetailsActivity.this, type, response.body().getStatus());
                            ImageView yes_button = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView no_button = (ImageView) dialog.findViewById(R.id.no);

                            yes_button.setVisibility(View.GONE);
                            no_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(ActualMealsOptedDetailsActivity.this, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            });

                        } else {
                            if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
                                AlertUser(response.body().getStatus());
                            } else {
                                AlertUser(getResources().getString(R.string.failure_msg));
                            }
                        }
                    } else {
                        AlertUser(getResources().getString(R.string.failure_msg));
                    }
                }

                @Override
                public void onFailure(Call<ActualMealsSubmissionResponse> call, Throwable t) {
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    AlertUser(getResources().getString(R.string.failure_msg));
                }
            });
        } else{
            // The dialog only closes the screen on yes; the save and the work enqueue below run
            // right away, whether or not it is tapped.
            Typeface type = Typeface.createFromAsset(getAssets(),
                    "fonts/times.ttf");
            final Dialog dialog = new CustomAlert().showAlertDialog(ActualMealsOptedDetailsActivity.this, type, "No Internet Connection. Data will be submitted once connection is restored");
            ImageView yes_button = (ImageView) dialog.findViewById(R.id.yes);
            ImageView no_button = (ImageView) dialog.findViewById(R.id.no);

            no_button.setVisibility(View.GONE);
            yes_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });

            // Rows are stored as "S" before queueing, so the background job can find the same
            // values in the DB.
            masterDB.saveAndUpdateActualMealsOptedDetails(actualMealsOptedListDB, "S");

            // Queue the submission to run once a network connection is available
            HashMap<String, String> input = new HashMap<String, String>();
            input.put("UserId", Common.getUserName());
            input.put("SessionId", Common.getSessionId());
            input.put("Version", Common.getVersion());
            input.put("SchoolId", Common.getSchoolId());
            // Only the first row's class id is passed as input to the worker.
            input.put("ClassId", actualMealsOptedListDB.get(0).getClassId());

            androidx.work.Data data = new androidx.work.Data(input);
            androidx.work.Data.toByteArrayInternal(data);
            // The tag includes the user name, so this user's queued submissions can be found or
            // cancelled by tag through WorkManager.
            androidx.work.WorkRequest.Builder workRequestBuilder = new OneTimeWorkRequest.Builder(ActualMealsOptedWorker.class)
                    .addTag("ActualMealsSubmission" + Common.getUserName())
                    .setInputData(data);
            androidx.work.Constraints.Builder constraintsBuilder = new androidx.work.Constraints.Builder();
            // WorkManager holds the one-time job until the device has a connected network, then
            // runs it.
            constraintsBuilder.setRequiredNetworkType(androidx.work.NetworkType.CONNECTED);
            androidx.work.WorkRequest workRequest = workRequestBuilder.setConstraints(constraintsBuilder.build())
                    .build();
            WorkManager.getInstance(ActualMealsOptedDetailsActivity.this)
                    .enqueue(workRequest);
        }
    }

    /**
     * Saves the edited rows locally with flag "S". If that succeeds it queues a
     * SavedActualMealsNotification job with no network requirement and tells the user the data
     * will not be auto submitted. If the save fails, an alert is shown and the screen stays open.
     */
    private void handleSave() {
        // Nothing is queued unless the DB helper reports success.
        if(masterDB.saveAndUpdateActualMealsOptedDetails(actualMealsOptedListDB,"S")){

            // Key spelling differs from hitSubmitService's input map ("userId" and "schoolId"
            // here, "UserId" and "SchoolId" there), so the two maps are not interchangeable.
            final HashMap<String, String> mapValues = new HashMap<>();
            mapValues.put("userId", Common.getUserName());
            mapValues.put("SessionId", Common.getSessionId());
            mapValues.put("Version", Common.getVersion());
            mapValues.put("schoolId", Common.getSchoolId());
            androidx.work.Data inputData = new androidx.work.Data(mapValues);
            androidx.work.Data.toByteArrayInternal(inputData);
            androidx.work.WorkRequest.Builder notificationRequestBuilder = new OneTimeWorkRequest.Builder(SavedActualMealsNotification.class)
                    .addTag("SavedActualMealsNotification" + Common.getUserName())
                    .setInputData(inputData);
            androidx.work.Constraints.Builder notificationConstraintsBuilder = new androidx.work.Constraints.Builder();
            // NOT_REQUIRED lets this job run without any connection, unlike the submission job.
            notificationConstraintsBuilder.setRequiredNetworkType(androidx.work.NetworkType.NOT_REQUIRED);
            androidx.work.WorkRequest notificationRequest = notificationRequestBuilder.setConstraints(notificationConstraintsBuilder.build())
                    .build();
            WorkManager.getInstance(ActualMealsOptedDetailsActivity.this)
                    .enqueue(notificationRequest);

            Typeface type = Typeface.createFromAsset(getAssets(),
                    "fonts/times.ttf");
            // The screen closes only when the user taps yes on this dialog.
            final Dialog dialog = new CustomAlert().showAlertDialog(ActualMealsOptedDetailsActivity.this, type, "Data saved successfully. This saved data won't be auto submitted");
            ImageView yes_button = (ImageView) dialog.findViewById(R.id.yes);
            ImageView no_button = (ImageView) dialog.findViewById(R.id.no);

            no_button.setVisibility(View.GONE);
            yes_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
        }
        else{
            AlertUser("Data not saved properly");
        }
    }

    /**
     * Shows msg in the shared custom dialog with only the no button visible, which just dismisses
     * it; used for every non-navigating message here.
     */
    void AlertUser(String msg) {
        Typeface type = Typeface.createFromAsset(getAssets(),
                "fonts/times.ttf");
        final Dialog dialog = new CustomAlert().showAlertDialog(ActualMealsOptedDetailsActivity.this, type, msg);
        ImageView yes_button = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no_button = (ImageView) dialog.findViewById(R.id.no);

        yes_button.setVisibility(View.GONE);
        no_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Binds each row of actualMealsOptedListDB to an item view and writes edits to the actual
     * count back into that same list and the running total.
     */
    public class ActualMealsOptedDataAdapter extends RecyclerView.Adapter<ActualMealsOptedDataAdapter.ViewHolder> {

        /**
         * Inflates the row layout through ErrorMessageBuilder.inflate with attachToRoot false, as
         * RecyclerView needs.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = ErrorMessageBuilder.inflate(parent, R.layout.actual_meals_opted_details_item, parent, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        /**
         * Fills a row's fields and reattaches the count watcher. The EditText is disabled for rows
         * flagged "Y". The old watcher is removed before setText, so filling a recycled view
         * neither changes the total nor writes into another row.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            // Each row is enabled or disabled from its own flag.
            if(actualMealsOptedListDB.get(holder.getAbsoluteAdapterPosition()).getFlag().equalsIgnoreCase("Y")){
                holder.actualMealsOptedCountValue.setEnabled(false);
            } else{
                holder.actualMealsOptedCountValue.setEnabled(true);
            }

            holder.classNameValue.setText(actualMealsOptedListDB.get(holder.getAbsoluteAdapterPosition()).getClassName());
            holder.enrolledCountValue.setText(actualMealsOptedListDB.get(holder.getAbsoluteAdapterPosition()).getEnrolledCount());
            holder.attendedCountValue.setText(actualMealsOptedListDB.get(holder.getAbsoluteAdapterPosition()).getAttendedCount());
            holder.mealsOptedCountValue.setText(actualMealsOptedListDB.get(holder.getAbsoluteAdapterPosition()).getMealsOptedCount());
            // A recycled holder still carries the watcher of the row it last showed; removing it
            // keeps that row's data untouched.
            if (holder.countWatcher != null) {
                holder.actualMealsOptedCountValue.removeTextChangedListener(holder.countWatcher);
            }
            // Setting the text before the new watcher is added keeps the binding from being
            // counted as an edit.
            holder.actualMealsOptedCountValue.setText(actualMealsOptedListDB.get(holder.getAbsoluteAdapterPosition()).getActualMealsOptedCount());

            // Keeps the running total in sync: the old value is subtracted before the edit and the new one added after
            holder.countWatcher = new TextWatcher() {
                // Subtracts the field's value as it stood before the edit, so the total drops this
                // row's old count.
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // An empty field adds nothing to the total, so nothing is subtracted.
                    if(s.length()>0){
                        actualMealsOptedTotalCount=actualMealsOptedTotalCount-Integer.parseInt(holder.actualMealsOptedCountValue.getText().toString().trim());
                        actualMealsOptedTotalValue.setText(String.valueOf(actualMealsOptedTotalCount));
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Example: the total is 100 including this row's "2", and the user types "25".
                    // Before the edit, 2 is subtracted (98); after it, 25 is added (123), and "25"
                    // is stored on the row.
                    if(s.length()>0){
                        actualMealsOptedTotalCount=actualMealsOptedTotalCount+Integer.parseInt(s.toString().trim());
                        actualMealsOptedTotalValue.setText(String.valueOf(actualMealsOptedTotalCount));
                        actualMealsOptedListDB.get(holder.getAbsoluteAdapterPosition()).setActualMealsOptedCount(s.toString());
                    } else{
                        // Clearing the field stores an empty count, which validate then rejects
                        // before save or submit.
                        actualMealsOptedListDB.get(holder.getAbsoluteAdapterPosition()).setActualMealsOptedCount("");
                    }
                }
            };
            holder.actualMealsOptedCountValue.addTextChangedListener(holder.countWatcher);
        }

        /**
         * Returns 0 for a null or empty list, otherwise one item per DB row.
         */
        @Override
        public int getItemCount() {
            if(actualMealsOptedListDB==null || actualMealsOptedListDB.size()==0){
                return 0;
            } else {
                return actualMealsOptedListDB.size();
            }
        }

        /**
         * Caches the row's views and the watcher currently attached to its EditText.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView classNameValue;
            private TextView enrolledCountValue;
            private TextView attendedCountValue;
            private TextView mealsOptedCountValue;
            private EditText actualMealsOptedCountValue;
            /**
             * Kept so onBindViewHolder can detach it before binding another row.
             */
            private TextWatcher countWatcher;

            public ViewHolder(View itemView) {
                super(itemView);

                classNameValue = (TextView) itemView.findViewById(R.id.classNameValue);
                enrolledCountValue = (TextView) itemView.findViewById(R.id.enrolledCountValue);
                attendedCountValue = (TextView) itemView.findViewById(R.id.attendedCountValue);
                mealsOptedCountValue = (TextView) itemView.findViewById(R.id.mealsOptedCountValue);
                actualMealsOptedCountValue = (EditText) itemView.findViewById(R.id.actualMealsOptedCountValue);
            }
        }
    }

    /**
     * Checks device integrity on every resume, not just at launch. Each of "Rooted", "Tampered"
     * and "DeveloperOptions" shows an exit dialog with its own message; any other result leaves
     * the screen usable.
     */
    @Override
    public void onResume() {
        super.onResume();

        String message= MyApplication.checkDeviceIntegrity(this);
        if(message.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        }
        else if(message.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        }
        else if(message.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }
}
