/*
 * Lets a headmaster enter daily class-wise attendance and meal counts (meals, eggs, chikki, ragi
 * java) for one class category, then save them locally or submit them to the server. Rows come
 * from the local MasterDB cache. When the cache is empty, or on refresh, they come from an
 * "Attendance Fetching Classwise" call that parseJson turns into 18-entry string lists kept in
 * schoolListData. Picking a category in the spinner copies the matching rows into dataList.
 * DataAdapter shows them as editable fields whose watchers write back into those rows and keep the
 * running totals. Save and submit both run validate first; submit either posts online and handles
 * the reply in parseSubmitJson, or offline stores the rows and queues a WorkManager job that waits
 * for a network.
 */
package com.ap.imms.headmaster;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.dagger.AppModule;
import com.ap.imms.dagger.DaggerAppComponent;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.NonScrollListView;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.workmanager.AttendanceSubmission;
import com.ap.imms.workmanager.SavedAttendanceNotification;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util.ErrorLogger;
import app.util.RequestBuilder;
import app.util.ViewStateUtils;
import support.ExceptionHelper;
import androidx.work.WorkManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most screen state lives in fields shared by the spinner listener, the adapter's watchers and the
 * response parsers, so a change to the row layout or a flag must be made consistently across all
 * of them.
 */
public class AttendanceNewActivity extends BaseActivity {

    private ImageView headerImage;
    private TextView enrolTotal, attendanceTotal, mealsTotal, eggsTotal, chikkiTotal, eggsOpted, chikkiOpted;
    private NonScrollListView listView;
    private TextView schoolIDHMHeader, sNameHMHeader, districtHMHeader, enrollemnt, hmHeader, alreadySubmitted;
    private Spinner spinner;
    /**
     * Every loaded row for the school across all categories. Indices: 0 user, 1 school id, 2 date,
     * 3 category, 4 class, 5 enrolment, 6 saved flag, 7 attended, 8 meals, 9 eggs, 10 chikki, 11
     * egg option, 12 chikki option, 14 HM flag, 15 napkins flag, 16 ragi java option, 17 ragi java
     * count.
     */
    private ArrayList<ArrayList<String>> schoolListData = new ArrayList<>();
    /**
     * Rows of the selected category only, holding the same list objects as schoolListData, so an
     * edit made through an adapter watcher changes the row in both lists.
     */
    private ArrayList<ArrayList<String>> dataList = new ArrayList<>();
    private DataAdapter adapter;
    private ProgressDialog Asyncdialog;
    private Dialog alertDialog;
    private ArrayList<String> spinnerList;
    private Calendar calendar;
    /**
     * Running totals for the selected category: the spinner listener rebuilds them from the rows,
     * then each field watcher moves them by the size of every edit.
     */
    private int day, enrolTot = 0, mealsTot = 0, attdTot = 0, eggsTot = 0, chikkiTot = 0, ragiJavaTot = 0;
    private FloatingActionButton refresh;
    /**
     * eggsFlag, chikkiFlag and ragiJavaFlag decide whether the matching column, header total and
     * validation step are used; HMNapkinsFlag false makes the napkins dialog appear. Four of them
     * start true, so a value that is never read leaves those columns shown and no dialog.
     */
    private boolean enrollUpdateFlag, chikkiFlag = true, eggsFlag = true, hmFlag = false, HMNapkinsFlag = true, ragiJavaFlag = true;
    private LinearLayout linear, relative;
    private Button save, submitAC;
    /**
     * Filled by the Dagger injection in onCreate, so it is usable only after that call.
     */
    MasterDB masterDB;
    /**
     * Status text from the latest response; each parser shows it in its result dialog.
     */
    private String status;
    private LinearLayout hmContactLinear;
    /**
     * Fields of the napkins dialog, assigned again each time showAddNapkinsAlert builds a new
     * dialog.
     */
    private EditText hmNumber, hm_largeNapkins, hm_regularNapkinsr;
    /**
     * onSubmitClick replaces the list with one entry per validated submit attempt: enrolment total, attendance
     * total, meals total and school id. The list is written to the local DB after a successful
     * submit, or straight away when the submit is deferred offline.
     */
    private final ArrayList<ArrayList<String>> mdmList = new ArrayList<>();
    private TextView ragiJavaOpted, ragiJavaTotal;


    /**
     * Sends every service request on this screen; each caller passes its own listener that
     * dismisses the progress dialog and routes the reply to a parser.
     */
    private CommonViewModel viewModel;

    /**
     * Shows msg in the app's custom dialog with the no button hidden, so the only action is yes,
     * which closes it; used for validation failures and error messages.
     */
    private void AlertUser(String msg) {

        Typeface type = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
        final Dialog dialog = new CustomAlert().showAlertDialog(this, type, msg);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        yes.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // When the activity is restored with no session (null id or a zero-length one), the user
        // is sent to login with CLEAR_TOP instead of working on a screen that cannot call the
        // service.
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the check repeats whenever the user returns. Each of the three
        // status values compared case-insensitively opens CustomAlert's exit dialog with its own
        // message; any other value lets the screen carry on.
        String status = MyApplication.checkDeviceIntegrity(this);
        if (status.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (status.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (status.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_new);
        // Injection must come before the cache read below, since it is what supplies masterDB.
        DaggerAppComponent.builder().appModule(new AppModule(this)).build().Inject(this);
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);

        initializeViews();

        // Check if data exists in local DB
        schoolListData = masterDB.getAttendanceDetails();
        // Only an empty cache triggers a fetch; otherwise the screen works from stored rows. Flags
        // are taken from the first row, which works because parseJson writes the same school-level
        // flag values into every row.
        if (schoolListData.size() == 0) {
            // No data in local DB, hit the service
            hitService();
        } else {
            // Data exists, use it
            eggsFlag = schoolListData.get(0).get(11).equalsIgnoreCase("Y");
            chikkiFlag = schoolListData.get(0).get(12).equalsIgnoreCase("Y");
            hmFlag = schoolListData.get(0).get(14).equalsIgnoreCase("Y");
            // Indices 16 and 15 are null-checked, unlike 11, 12 and 14, so a null there keeps the
            // default true.
            if (schoolListData.get(0).get(16) != null) {
                ragiJavaFlag = schoolListData.get(0).get(16).equalsIgnoreCase("Y");
            }
            if (schoolListData.get(0).get(15) != null) {
                HMNapkinsFlag = schoolListData.get(0).get(15).equalsIgnoreCase("Y");
            }
            // Set visibility based on flags
            if (eggsFlag) {
                eggsOpted.setVisibility(View.VISIBLE);
                eggsTotal.setVisibility(View.VISIBLE);
            } else {
                eggsOpted.setVisibility(View.GONE);
                eggsTotal.setVisibility(View.GONE);
            }
            if (chikkiFlag) {
                chikkiOpted.setVisibility(View.VISIBLE);
                chikkiTotal.setVisibility(View.VISIBLE);
            } else {
                chikkiOpted.setVisibility(View.GONE);
                chikkiTotal.setVisibility(View.GONE);
            }
            if (ragiJavaFlag) {
                ragiJavaOpted.setVisibility(View.VISIBLE);
                ragiJavaTotal.setVisibility(View.VISIBLE);
            } else {
                ragiJavaOpted.setVisibility(View.GONE);
                ragiJavaTotal.setVisibility(View.GONE);
            }
            // A false napkins flag opens a non-cancelable dialog that stays until a 200 reply to
            // the napkins request closes it.
            if (!HMNapkinsFlag) {
                showAddNapkinsAlert();
            }
        }

        // Logout
        ImageView logout = findViewById(R.id.logoutButton);
        logout.setOnClickListener(this::logout);

        // Dashboard
        headerImage.setOnClickListener(this::openDashboard);

        // Save
        save.setOnClickListener(this::onSaveClick);

        // On Item Selected
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position 0 is the "-Select-" placeholder, which hides the panel and refresh
                // button instead of loading rows.
                if (position != 0) {
                    refresh.show(null);
                    // Totals are zeroed and rebuilt from the rows because the watchers only ever
                    // add or remove the change of one field.
                    enrolTot = 0;
                    mealsTot = 0;
                    attdTot = 0;
                    eggsTot = 0;
                    chikkiTot = 0;
                    ragiJavaTot = 0;

                    dataList = new ArrayList<>();
                    ArrayList<String> shortList;
                    shortList = new ArrayList<>();
                    // Rows are matched on index 3 against the spinner text, ignoring case. For
                    // example, picking "6-8" with three rows whose enrolments are "30", "" and
                    // "25" gives enrolTot 55, with the blank one skipped.
                    for (int i = 0; i < schoolListData.size(); i++) {
                        shortList = schoolListData.get(i);
                        String className = spinnerList.get(position);
                        if (className.equalsIgnoreCase(shortList.get(3))) {
                            dataList.add(shortList);
                            // Blank counts are skipped rather than parsed, since Integer.parseInt
                            // throws on an empty string.
                            if (shortList.get(5).length() > 0) {
                                enrolTot = enrolTot + Integer.parseInt(shortList.get(5));
                            }
                            if (shortList.get(7).length() > 0) {
                                attdTot = attdTot + Integer.parseInt(shortList.get(7));
                            }
                            if (shortList.get(8).length() > 0) {
                                mealsTot = mealsTot + Integer.parseInt(shortList.get(8));
                            }
                            if (shortList.get(9).length() > 0) {
                                eggsTot = eggsTot + Integer.parseInt(shortList.get(9));
                            }
                            if (shortList.get(10).length() > 0) {
                                chikkiTot = chikkiTot + Integer.parseInt(shortList.get(10));
                            }
                            if (shortList.get(17).length() > 0) {
                                ragiJavaTot = ragiJavaTot + Integer.parseInt(shortList.get(17));
                            }
                        }
                    }
                    enrolTotal.setText(String.valueOf(enrolTot));
                    attendanceTotal.setText(String.valueOf(attdTot));
                    mealsTotal.setText(String.valueOf(mealsTot));
                    eggsTotal.setText(String.valueOf(eggsTot));
                    chikkiTotal.setText(String.valueOf(chikkiTot));
                    ragiJavaTotal.setText(String.valueOf(ragiJavaTot));
                    // Index 6 of the first row stands for the whole category: "Y" shows the
                    // already-submitted note and relabels the button to Update.
                    if (dataList.size() > 0) {
                        if (dataList.get(0).get(6).equalsIgnoreCase("Y")) {
                            alreadySubmitted.setVisibility(View.VISIBLE);
                            submitAC.setText(getResources().getString(R.string.update));
                        } else {
                            alreadySubmitted.setVisibility(View.GONE);
                            submitAC.setText(getResources().getString(R.string.submit));
                        }
                        relative.setVisibility(View.VISIBLE);
                        // Installs a new adapter, so every row is inflated again from dataList.
                        loadData();
                    } else {
                        // When no row has this category, the panel's visibility is left as it was
                        // and only the alert is shown.
                        AlertUser("No Classes found");
                    }
                } else {
                    refresh.hide(null);
                    relative.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Refresh
        refresh.setOnClickListener(this::onRefreshClick);

        // Submit
        submitAC.setOnClickListener(this::onSubmitClick);
    }

    /**
     * A new dialog is built on every call and kept in alertDialog so the reply parsers can dismiss
     * it; with cancel and outside-touch disabled, the proceed button is the only way forward.
     */
    private void showAddNapkinsAlert() {
        alertDialog = new Dialog(this);
        alertDialog.setContentView(R.layout.hm_napkins_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        hm_largeNapkins = alertDialog.findViewById(R.id.hm_largeNapkins);
        hm_regularNapkinsr = alertDialog.findViewById(R.id.hm_regularNapkinsr);
        hm_largeNapkins.requestFocus();
        Button proceedHM = alertDialog.findViewById(R.id.proceed);
        proceedHM.setOnClickListener(this::onProceedClick);

        alertDialog.show();
    }

    /**
     * Returns true when there is an active network that is connected or connecting, and false when
     * there is none; the request methods use it to choose between a live call and their offline
     * branch.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Must run before the flag handling in onCreate, because that code sets visibility on views
     * found here.
     */
    private void initializeViews() {
        hmHeader = findViewById(R.id.hmHeader);
        schoolIDHMHeader = findViewById(R.id.schoolIDHMHeader);
        sNameHMHeader = findViewById(R.id.sNameHMHeader);
        districtHMHeader = findViewById(R.id.districtHMHeader);
        hmContactLinear = findViewById(R.id.hmContactLinear);
        // The contact row starts hidden; parseSubmitJson only hides it again after a successful
        // submit.
        hmContactLinear.setVisibility(View.GONE);
        hmHeader.setText(Common.getModuleName());
        enrollemnt = findViewById(R.id.enrollemnt);
        // The underline span covers the whole label so it reads as a link to the enrolment screen.
        SpannableString string = new SpannableString("Update Enrollment");
        string.setSpan(new UnderlineSpan(), 0, string.length(), 0);
        enrollemnt.setText(string);
        enrollemnt.setOnClickListener(this::openEnrollment);

        // Header text comes from the first school-details row, with id at 0, name at 1 and
        // district at 5; an empty list leaves the headers unchanged.
        if (Common.getSchoolDetailsHM().size() > 0) {
            schoolIDHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(0));
            sNameHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(1));
            districtHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(5));
        }

        submitAC = findViewById(R.id.submitAC);
        save = findViewById(R.id.saveButton);
        spinner = findViewById(R.id.spinner);
        listView = findViewById(R.id.listView);
        linear = findViewById(R.id.linear);
        relative = findViewById(R.id.relative);
        refresh = findViewById(R.id.refreshButton);
        enrolTotal = findViewById(R.id.enrolTotal);
        attendanceTotal = findViewById(R.id.attendanceTotal);
        mealsTotal = findViewById(R.id.mealsTotal);
        eggsTotal = findViewById(R.id.eggsTotal);
        chikkiTotal = findViewById(R.id.chikkiTotal);
        eggsOpted = findViewById(R.id.eggsOptedTv);
        chikkiOpted = findViewById(R.id.chikkiOptedTv);
        headerImage = findViewById(R.id.detailsButton);
        alreadySubmitted = findViewById(R.id.alreadySubmitted);

        // Initialize dialog for async operations
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        // Initialize spinner
        spinnerList = new ArrayList<>();
        spinnerList.add("-Select-");
        spinnerList.add("1-5");
        spinnerList.add("6-8");
        spinnerList.add("9-10");
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, spinnerList);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter2);

        // Day of week
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_WEEK);

        // Initialize date format
        String inputPattern = "yyyy-MM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        String str = inputFormat.format(new Date());

        ragiJavaOpted = findViewById(R.id.ragiJavaOptedTv);
        ragiJavaTotal = findViewById(R.id.ragiJavaTotal);
    }

    private void logout(View v) {
        Common.logoutService(this);
    }

    /**
     * Opens the dashboard with CLEAR_TOP, so an existing dashboard instance in the task is brought
     * back instead of stacking a new one.
     */
    private void openDashboard(View v) {
        Intent i = new Intent(getApplicationContext(), DashBoard.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Opens enrolment editing. Rows here are not reloaded on return, because they are read only in
     * onCreate or through refresh.
     */
    private void openEnrollment(View v) {
        Intent i = new Intent(getApplicationContext(), AttendanceEnrollNewActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Saving is allowed only when every row passes validate, so stored drafts always satisfy the
     * same count rules as a submit.
     */
    private void onSaveClick(View v) {
        if (validate()) {
            handleSave();
        }
    }

    /**
     * Resets the spinner to the placeholder and clears the list before fetching, so no stale rows
     * stay visible while parseJson replaces schoolListData.
     */
    private void onRefreshClick(View v) {
        spinner.setSelection(0);
        listView.setAdapter(null);
        relative.setVisibility(View.GONE);
        hitService();
    }

    /**
     * The totals stored in mdmList are the running fields, so they reflect the watchers' state at
     * the moment of the click.
     */
    private void onSubmitClick(View v) {
        if (validate()) {
            ArrayList<String> shortList = new ArrayList<>();
            shortList.add(String.valueOf(enrolTot));
            shortList.add(String.valueOf(attdTot));
            shortList.add(String.valueOf(mealsTot));
            shortList.add(Common.getSchoolId());
            mdmList.clear();
            mdmList.add(shortList);
            // Index 6 of the first row chooses the prompt text; in both cases handleSubmit runs
            // only after the user taps yes.
            if (dataList.get(0).get(6).equalsIgnoreCase("Y")) {
                Typeface type = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(this, type, "Data already submitted for today. Do you want to submit again?");
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                no.setOnClickListener(v1 -> dialog.dismiss());
                yes.setOnClickListener(v12 -> {
                    dialog.dismiss();
                    handleSubmit();
                });
            } else {
                Typeface type = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(this, type, "Do you want to submit?");
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                no.setOnClickListener(v13 -> dialog.dismiss());
                yes.setOnClickListener(v14 -> {
                    dialog.dismiss();
                    handleSubmit();
                });
            }
        }
    }

    /**
     * Writes the selected rows to MasterDB in a 15-entry layout that differs from the 18-entry
     * cached rows: user, school, today's date, spinner text, indices 4 to 12, the literal "S",
     * then index 17.
     */
    private void handleSave() {
        String inputPattern = "dd-MM-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.US);
        Date date = new Date();
        ArrayList<ArrayList<String>> data = new ArrayList<>();

        for (int d = 0; d < dataList.size(); d++) {
            ArrayList<String> attendanceDetails = new ArrayList<>();
            attendanceDetails.add(Common.getUserName());
            attendanceDetails.add(Common.getSchoolId());
            // Today's date as dd-MM-yyyy in US locale, so the digits are ASCII whatever the device
            // locale.
            attendanceDetails.add(inputFormat.format(date));
            attendanceDetails.add(spinner.getSelectedItem().toString());
            attendanceDetails.add(dataList.get(d).get(4));
            attendanceDetails.add(dataList.get(d).get(5));
            attendanceDetails.add(dataList.get(d).get(6));
            attendanceDetails.add(dataList.get(d).get(7));
            attendanceDetails.add(dataList.get(d).get(8));
            attendanceDetails.add(dataList.get(d).get(9));
            attendanceDetails.add(dataList.get(d).get(10));
            attendanceDetails.add(dataList.get(d).get(11));
            attendanceDetails.add(dataList.get(d).get(12));
            attendanceDetails.add("S");
            attendanceDetails.add(dataList.get(d).get(17));
            data.add(attendanceDetails);
        }
        // The success message and notification job only follow a write that reports true; a failed
        // write shows nothing.
        boolean b = masterDB.updateattendanceDetails(data, "S", "N", Common.getUserName(), Common.getSchoolId());
        if (b) {
            Map<String, Object> payload = new HashMap<>();
            payload.put("userId", Common.getUserName());
            payload.put("SessionId", Common.getSessionId());
            payload.put("Version", Common.getVersion());
            payload.put("schoolId", Common.getSchoolId());
            Data data2 = new Data(payload);
            Data.toByteArrayInternal(data2);
            // This job carries user, session, version and school id, with lower-case userId and
            // schoolId keys.
            OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(SavedAttendanceNotification.class)
                    .addTag("SavedAttendanceNotification")
                    .setInputData(data2);

            // Network constraint
            Constraints.Builder builder = new Constraints.Builder();
            // NOT_REQUIRED lets the notification worker run without a network; parseSubmitJson
            // cancels this tag after a successful submit.
            builder.setRequiredNetworkType(NetworkType.NOT_REQUIRED);

            Constraints myConstraints = builder.build();
            OneTimeWorkRequest oneTimeRequest = request
                    .setConstraints(myConstraints).build();

            WorkManager.getInstance(this).enqueue(oneTimeRequest);
            AlertUser("Saved Successfully");
        }
    }

    /**
     * Has three paths. A null session offers only a way back to login, an online device posts the
     * rows, and an offline device stores them and queues a job for later.
     */
    private void handleSubmit() {
        String sessionId = Common.getSessionId();
        if (sessionId == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog1, which) -> {
                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            });
            alertDialog.show();
        } else if (isConnectedToInternet()) {
            String postURL = Common.getUrl();
            // newRequest receives the progress dialog; each listener callback below dismisses it
            // when it is still showing and the activity is not finishing.
            JSONObject requestJson = RequestBuilder.newRequest(Asyncdialog);
            try {
                requestJson.put("UserID", Common.getUserName());
                requestJson.put("Module", "Attendance Submission");
                requestJson.put("Version", Common.getVersion());
                requestJson.put("SessionId", Common.getSessionId());
                // The category is taken from the first row, since every row in dataList was
                // filtered on the category chosen in the spinner.
                requestJson.put("ClassCategory", dataList.get(0).get(3));
                JSONArray jArray = new JSONArray();
                // Each class is sent as the raw strings of its row; validate has already checked
                // them and turned a blank enrolment into "0".
                for (int i = 0; i < dataList.size(); i++) {
                    JSONObject item = new JSONObject();
                    item.put("Class", dataList.get(i).get(4));
                    item.put("NoOfStudents", dataList.get(i).get(5));
                    item.put("NoOfStudentsAttended", dataList.get(i).get(7));
                    item.put("MealsAvailed", dataList.get(i).get(8));
                    item.put("EggsAvailed", dataList.get(i).get(9));
                    item.put("ChikkiAvailed", dataList.get(i).get(10));
                    item.put("RagiJavaAvailed", dataList.get(i).get(17));
                    jArray.put(item);
                }
                requestJson.put("AttendanceDetails", jArray);

                String jsonData = requestJson.toString();

                // Success goes to parseSubmitJson, which acts only after the user taps OK; failure
                // shows a connection error and reports it through ErrorLogger.
                viewModel.ServiceHit("", jsonData, new CommonRepository.ResponseListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseSubmitJson(result);
                    }

                    @Override
                    public void onError(String error) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.report(error, getApplicationContext(), 1);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Offline: the dialog's OK finishes the activity, but the rows below are stored
            // immediately, without waiting for that tap.
            Asyncdialog.dismiss();
            Typeface type = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
            final Dialog dialog = new CustomAlert().showAlertDialog(this, type, "No Internet Connection. Data will be submitted once connection is restored");
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);
            no.setVisibility(View.GONE);
            yes.setOnClickListener(v15 -> {
                dialog.dismiss();
                finish();
            });
            // Store the data locally and submit it once the network is back
            String inputPattern = "dd-MM-yyyy";
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.US);
            Date date = new Date();
            ArrayList<ArrayList<String>> data = new ArrayList<>();

            for (int d = 0; d < dataList.size(); d++) {
                ArrayList<String> attendanceDetails = new ArrayList<>();
                attendanceDetails.add(Common.getUserName());
                attendanceDetails.add(Common.getSchoolId());
                attendanceDetails.add(inputFormat.format(date));
                attendanceDetails.add(spinner.getSelectedItem().toString());
                attendanceDetails.add(dataList.get(d).get(4));
                attendanceDetails.add(dataList.get(d).get(5));
                attendanceDetails.add(dataList.get(d).get(6));
                attendanceDetails.add(dataList.get(d).get(7));
                attendanceDetails.add(dataList.get(d).get(8));
                attendanceDetails.add(dataList.get(d).get(9));
                attendanceDetails.add(dataList.get(d).get(10));
                attendanceDetails.add(dataList.get(d).get(11));
                attendanceDetails.add(dataList.get(d).get(12));
                attendanceDetails.add("S");
                attendanceDetails.add(dataList.get(d).get(17));
                data.add(attendanceDetails);
            }
            // The same "S" and "N" write as handleSave, followed by the mdmList totals row.
            masterDB.updateattendanceDetails(data, "S", "N", Common.getUserName(), Common.getSchoolId());
            masterDB.insertInspectionMDMDetailsAttendance(mdmList);
            // Keys here are UserId and SchoolId with a capital first letter, unlike handleSave's
            // userId and schoolId, and ClassCategory is added. Each payload's spelling has to stay
            // as it is for its own worker.
            Map<String, Object> payload = new HashMap<>();
            payload.put("UserId", Common.getUserName());
            payload.put("SessionId", Common.getSessionId());
            payload.put("Version", Common.getVersion());
            payload.put("SchoolId", Common.getSchoolId());
            payload.put("ClassCategory", dataList.get(0).get(3));
            Data data2 = new Data(payload);
            Data.toByteArrayInternal(data2);
            OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(AttendanceSubmission.class)
                    .addTag("AttendanceSubmission")
                    .setInputData(data2);

            // Run only when a network connection is available
            Constraints.Builder builder = new Constraints.Builder();
            // CONNECTED makes WorkManager hold the AttendanceSubmission job until a network is
            // available, then run it once.
            builder.setRequiredNetworkType(NetworkType.CONNECTED);

            Constraints myConstraints = builder.build();
            OneTimeWorkRequest oneTimeRequest = request
                    .setConstraints(myConstraints).build();

            WorkManager.getInstance(this).enqueue(oneTimeRequest);
        }
    }

    /**
     * Both napkin fields must be non-empty. The first empty one gets the error and focus, and the
     * request goes out only when both pass.
     */
    private void onProceedClick(View v) {
        if (ViewStateUtils.textLength(hm_largeNapkins) == 0) {
            hm_largeNapkins.setError("Please Enter Head Master Large Napkins");
            hm_largeNapkins.requestFocus();
        } else if (ViewStateUtils.textLength(hm_regularNapkinsr) == 0) {
            hm_regularNapkinsr.setError("Please Enter Head Master Regular Napkins");
            hm_regularNapkinsr.requestFocus();
        } else {
            hitHmNapkinsService();
        }
    }

    /**
     * A fresh adapter makes the list re-read dataList and inflate every row again.
     */
    private void loadData() {
        adapter = new DataAdapter(this, 0);
        listView.setAdapter(adapter);
    }

    /**
     * Backs the list without holding items of its own: getCount and getView read dataList
     * directly, so the list changes by replacing dataList and calling loadData.
     */
    public class DataAdapter extends ArrayAdapter<String> {
        LayoutInflater layoutInflater;

        public DataAdapter(Context context, int resource) {
            super(context, resource);
            layoutInflater = LayoutInflater.from(AttendanceNewActivity.this);
        }

        @Override
        public int getCount() {
            // A null or empty dataList shows no rows.
            if (dataList != null && !dataList.isEmpty()) {
                return dataList.size();
            } else {
                return 0;
            }
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // A new row is inflated on every call and the recycled view is ignored, so each
            // EditText carries exactly one watcher of each kind.
            view = layoutInflater.inflate(R.layout.attendance_list_item1, null);
            final ViewHolder holder = new ViewHolder();
            holder.className = view.findViewById(R.id.className);
            holder.enrol = view.findViewById(R.id.enrol);
            holder.attendance = view.findViewById(R.id.attendace);
            holder.meals = view.findViewById(R.id.meals);
            holder.eggs = view.findViewById(R.id.eggs);
            holder.chikki = view.findViewById(R.id.chikki);
            holder.ragiJava = view.findViewById(R.id.ragiJava);

            // Text is set before the watchers are attached. Attaching first would make
            // afterTextChanged add each initial value to totals the spinner listener already
            // built, counting it twice.
            holder.className.setText(dataList.get(position).get(4));
            holder.enrol.setText(dataList.get(position).get(5));
            holder.attendance.setText(dataList.get(position).get(7));
            holder.meals.setText(dataList.get(position).get(8));
            holder.eggs.setText(dataList.get(position).get(9));
            holder.chikki.setText(dataList.get(position).get(10));
            holder.ragiJava.setText(dataList.get(position).get(17));

            // Per-row columns follow the same flags as the header totals, so a hidden item has
            // neither a field nor a total.
            if (eggsFlag) {
                holder.eggs.setVisibility(View.VISIBLE);
            } else {
                holder.eggs.setVisibility(View.GONE);
            }
            if (chikkiFlag) {
                holder.chikki.setVisibility(View.VISIBLE);
            } else {
                holder.chikki.setVisibility(View.GONE);
            }
            if (ragiJavaFlag) {
                holder.ragiJava.setVisibility(View.VISIBLE);
            } else {
                holder.ragiJava.setVisibility(View.GONE);
            }

            // beforeTextChanged subtracts the old number and afterTextChanged adds the new one, so
            // the total moves by the change. With attdTot 40 and "12" edited to "15", it drops to
            // 28 and then rises to 43. Non-digit text makes parseInt throw.
            holder.attendance.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        attdTot = attdTot + Integer.parseInt(holder.attendance.getText().toString());
                    }
                    attendanceTotal.setText(String.valueOf(attdTot));
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                    // At this point s is the text before the edit, the same as getText, so an
                    // empty field subtracts nothing.
                    if (s.length() > 0) {
                        attdTot = attdTot - Integer.parseInt(holder.attendance.getText().toString());
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Stores the raw text into index 7 of the shared row, which validate, save and
                    // submit read later.
                    if (s.length() > 0) {
                        dataList.get(position).set(7, s.toString());
                    } else {
                        dataList.get(position).set(7, "");
                    }
                }
            });
            // Meals use the same subtract-then-add scheme and write their text into index 8.
            holder.meals.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        mealsTot = mealsTot + Integer.parseInt(holder.meals.getText().toString());
                    }
                    mealsTotal.setText(String.valueOf(mealsTot));
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                    if (s.length() > 0) {
                        mealsTot = mealsTot - Integer.parseInt(holder.meals.getText().toString());
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    if (s.length() > 0) {
                        dataList.get(position).set(8, s.toString());
                    } else {
                        dataList.get(position).set(8, "");
                    }
                }
            });
            // Eggs use the same scheme and write into index 9; the field is shown only when
            // eggsFlag is true.
            holder.eggs.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        eggsTot = eggsTot + Integer.parseInt(holder.eggs.getText().toString());
                    }
                    eggsTotal.setText(String.valueOf(eggsTot));
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                    if (s.length() > 0) {
                        eggsTot = eggsTot - Integer.parseInt(holder.eggs.getText().toString());
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    if (s.length() > 0) {
                        dataList.get(position).set(9, s.toString());
                    } else {
                        dataList.get(position).set(9, "");
                    }
                }
            });
            // Chikki uses the same scheme and writes into index 10; it is shown only when
            // chikkiFlag is true.
            holder.chikki.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        chikkiTot = chikkiTot + Integer.parseInt(holder.chikki.getText().toString());
                    }
                    chikkiTotal.setText(String.valueOf(chikkiTot));
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                    if (s.length() > 0) {
                        chikkiTot = chikkiTot - Integer.parseInt(holder.chikki.getText().toString());
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    if (s.length() > 0) {
                        dataList.get(position).set(10, s.toString());
                    } else {
                        dataList.get(position).set(10, "");
                    }
                }
            });
            // Ragi java uses the same scheme and writes into index 17; it is shown only when
            // ragiJavaFlag is true.
            holder.ragiJava.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        ragiJavaTot = ragiJavaTot + Integer.parseInt(holder.ragiJava.getText().toString());
                    }
                    ragiJavaTotal.setText(String.valueOf(ragiJavaTot));
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                    if (s.length() > 0) {
                        ragiJavaTot = ragiJavaTot - Integer.parseInt(holder.ragiJava.getText().toString());
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    if (s.length() > 0) {
                        dataList.get(position).set(17, s.toString());
                    } else {
                        dataList.get(position).set(17, "");
                    }
                }
            });
            return view;
        }

        /**
         * A plain bundle of one row's views built on each getView call; the watchers capture it,
         * so each reads its own row's fields.
         */
        public class ViewHolder {
            TextView className, enrol;
            EditText attendance, meals, eggs, chikki, ragiJava;
        }
    }

    /**
     * Fetches the school's class-wise rows and sends success to parseJson. A null session leads to
     * login, and offline the progress dialog is dismissed if showing and the OK dialog finishes
     * the activity.
     */
    private void hitService() {
        String sessionId = Common.getSessionId();
        if (sessionId == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog1, which) -> {
                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            });
            alertDialog.show();
        } else if (isConnectedToInternet()) {
            String postURL = Common.getUrl();
            JSONObject requestJson = RequestBuilder.newRequest(Asyncdialog);
            try {
                requestJson.put("UserID", Common.getUserName());
                requestJson.put("Module", "Attendance Fetching Classwise");
                requestJson.put("SessionId", Common.getSessionId());
                requestJson.put("Version", Common.getVersion());

                String jsonData = requestJson.toString();

                viewModel.ServiceHit("", jsonData, new CommonRepository.ResponseListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseJson(result);
                    }

                    @Override
                    public void onError(String error) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.report(error, getApplicationContext(), 1);
                    }
                });
            } catch (JSONException e) {
                // A JSON build error is turned into text by ExceptionHelper and ViewStateUtils and
                // shown with " Please try again later" appended.
                StringBuilder ers = ExceptionHelper.describe(e);
                AlertUser(ViewStateUtils.buildErrorMessage(e, ers, " Please try again later"));
            }
        } else {
            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                Asyncdialog.dismiss();
            }
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
            alertDialogBuilder.setMessage("Please Turn On Internet and try again").setNegativeButton("OK", (dialog, id) -> {
                dialog.dismiss();
                finish();
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * Sends the text of hmNumber as HmContactNumber under "HM MOBILENO SUBMISSION", with the reply
     * going to parseHMJson; session and offline handling match hitService.
     */
    private void hitHmService() {
        String sessionId = Common.getSessionId();
        if (sessionId == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog1, which) -> {
                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            });
            alertDialog.show();
        } else if (isConnectedToInternet()) {
            String postURL = Common.getUrl();
            JSONObject requestJson = RequestBuilder.newRequest(Asyncdialog);
            try {
                requestJson.put("UserID", Common.getUserName());
                requestJson.put("Module", "HM MOBILENO SUBMISSION");
                requestJson.put("SessionId", Common.getSessionId());
                requestJson.put("Version", Common.getVersion());
                requestJson.put("HmContactNumber", hmNumber.getText().toString());

                String jsonData = requestJson.toString();

                viewModel.ServiceHit("", jsonData, new CommonRepository.ResponseListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseHMJson(result);
                    }

                    @Override
                    public void onError(String error) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.report(error, getApplicationContext(), 1);
                    }
                });
            } catch (JSONException e) {
                StringBuilder ers = ExceptionHelper.describe(e);
                AlertUser(ViewStateUtils.buildErrorMessage(e, ers, " Please try again later"));
            }
        } else {
            Asyncdialog.dismiss();
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
            alertDialogBuilder.setMessage("Please Turn On Internet and try again").setNegativeButton("OK", (dialog, id) -> {
                dialog.dismiss();
                finish();
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * Posts the two napkin counts as entered text, which onProceedClick has already checked are
     * non-empty; success goes to parseHMNapkinsJson.
     */
    private void hitHmNapkinsService() {
        String sessionId = Common.getSessionId();
        if (sessionId == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog1, which) -> {
                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            });
            alertDialog.show();
        } else if (isConnectedToInternet()) {
            String postURL = Common.getUrl();
            JSONObject requestJson = RequestBuilder.newRequest(Asyncdialog);
            try {
                requestJson.put("UserID", Common.getUserName());
                requestJson.put("Module", "HM Sanitary Napkins");
                requestJson.put("SessionId", Common.getSessionId());
                requestJson.put("Version", Common.getVersion());
                requestJson.put("LargeNapkins", hm_largeNapkins.getText().toString());
                requestJson.put("RegularNapkins", hm_regularNapkinsr.getText().toString());

                String jsonData = requestJson.toString();

                viewModel.ServiceHit("", jsonData, new CommonRepository.ResponseListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseHMNapkinsJson(result);
                    }

                    @Override
                    public void onError(String error) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.report(error, getApplicationContext(), 1);
                    }
                });
            } catch (JSONException e) {
                StringBuilder ers = ExceptionHelper.describe(e);
                AlertUser(ViewStateUtils.buildErrorMessage(e, ers, " Please try again later"));
            }
        } else {
            // Offline, tapping OK finishes the activity.
            Asyncdialog.dismiss();
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
            alertDialogBuilder.setMessage("Please Turn On Internet and try again").setNegativeButton("OK", (dialog, id) -> {
                dialog.dismiss();
                finish();
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * Shows the Status text and acts only after OK. A 200 stores the HM flag in MasterDB, sets
     * index 6 of every selected row to "Y" and closes the napkins dialog; a 205 opens login. For
     * any code, a false HMNapkinsFlag then reopens the napkins dialog.
     */
    private void parseHMJson(String jsonStr) {
        try {
            JSONObject object = new JSONObject(jsonStr);
            String responseCode = object.optString("Response_Code");
            status = object.optString("Status");
            Typeface type = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
            final Dialog dialog = new CustomAlert().showAlertDialog(this, type, status);
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);
            no.setVisibility(View.GONE);
            yes.setOnClickListener(v -> {
                dialog.dismiss();
                if (responseCode.equalsIgnoreCase("200")) {
                    masterDB.updateHmFlag(Common.getSchoolId(), Common.getUserName());
                    hmFlag = true;
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).set(6, "Y");
                    }
                    alertDialog.dismiss();
                } else if (responseCode.equalsIgnoreCase("205")) {
                    Intent login = new Intent(this, LoginActivity.class);
                    login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(login);
                }
                if (!HMNapkinsFlag) {
                    showAddNapkinsAlert();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * After OK, a 200 stores the napkins flag in MasterDB, sets it in memory and at index 15 of
     * the selected rows, and closes the napkins dialog. Other codes leave that non-cancelable
     * dialog open for another try, and a 205 also opens login.
     */
    private void parseHMNapkinsJson(String jsonStr) {
        try {
            JSONObject object = new JSONObject(jsonStr);
            String responseCode = object.optString("Response_Code");
            status = object.optString("Status");
            Typeface type = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
            final Dialog dialog = new CustomAlert().showAlertDialog(this, type, status);
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);
            no.setVisibility(View.GONE);
            yes.setOnClickListener(v -> {
                dialog.dismiss();
                if (responseCode.equalsIgnoreCase("200")) {
                    masterDB.updateHmSanitaryFlag(Common.getSchoolId(), Common.getUserName());
                    HMNapkinsFlag = true;
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).set(15, "Y");
                    }
                    alertDialog.dismiss();
                } else if (responseCode.equalsIgnoreCase("205")) {
                    Intent login_act = new Intent(this, LoginActivity.class);
                    login_act.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(login_act);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the fetch reply into schoolListData and the option flags. With a 200 and
     * EnrollUpdateFlag "Y", the server's flags and rows replace the cache. With a 200 otherwise,
     * cached rows win and server data is used only when the cache is empty. A 205 goes to login
     * after OK.
     */
    private void parseJson(String jsonStr) {
        // The progress dialog is dismissed here too, not only in the listener, and only while the
        // activity is not finishing.
        if (!this.isFinishing()) {
            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                Asyncdialog.dismiss();
            }
        }
        try {
            JSONObject object = new JSONObject(jsonStr);
            status = object.optString("Status");
            if (object.optString("Response_Code").equalsIgnoreCase("200")) {
                // getJSONArray throws when AttendanceData is missing, which lands in the catch
                // below and shows the exception text.
                JSONArray jArray = object.getJSONArray("AttendanceData");
                enrollUpdateFlag = object.optString("EnrollUpdateFlag").equalsIgnoreCase("Y");
                hmFlag = object.optString("HmFlag").equalsIgnoreCase("Y");
                // EnrollUpdateFlag decides whether the server's data overrides the local cache.
                if (enrollUpdateFlag) {
                    eggsFlag = object.optString("IS_EGG").equalsIgnoreCase("Y");
                    chikkiFlag = object.optString("IS_CHIKKI").equalsIgnoreCase("Y");
                    enrollUpdateFlag = object.optString("EnrollUpdateFlag").equalsIgnoreCase("Y");
                    hmFlag = object.optString("HmFlag").equalsIgnoreCase("Y");
                    ragiJavaFlag = object.optString("Is_RagiJava").equalsIgnoreCase("Y");
                    if (eggsFlag) {
                        eggsOpted.setVisibility(View.VISIBLE);
                        eggsTotal.setVisibility(View.VISIBLE);
                    } else {
                        eggsOpted.setVisibility(View.GONE);
                        eggsTotal.setVisibility(View.GONE);
                    }
                    if (chikkiFlag) {
                        chikkiOpted.setVisibility(View.VISIBLE);
                        chikkiTotal.setVisibility(View.VISIBLE);
                    } else {
                        chikkiOpted.setVisibility(View.GONE);
                        chikkiTotal.setVisibility(View.GONE);
                    }
                    if (ragiJavaFlag) {
                        ragiJavaOpted.setVisibility(View.VISIBLE);
                        ragiJavaTotal.setVisibility(View.VISIBLE);
                    } else {
                        ragiJavaOpted.setVisibility(View.GONE);
                        ragiJavaTotal.setVisibility(View.GONE);
                    }
                    // An empty array leaves the existing schoolListData in place and writes
                    // nothing to the database.
                    if (jArray.length() > 0) {
                        schoolListData = new ArrayList<>();
                        ArrayList<String> shortList;
                        // Each row is stamped with the device's current date as dd-MM-yyyy, not
                        // with a date taken from the reply.
                        String inputPattern = "dd-MM-yyyy";
                        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.US);
                        Date date = new Date();
                        for (int i = 0; i < jArray.length(); i++) {
                            shortList = new ArrayList<>();
                            JSONObject innerObject = jArray.getJSONObject(i);
                            shortList.add(Common.getUserName());
                            shortList.add(Common.getSchoolId());
                            shortList.add(inputFormat.format(date));
                            shortList.add(innerObject.optString("ClassCategory"));
                            shortList.add(innerObject.optString("Class"));
                            shortList.add(innerObject.optString("NoOfStudents"));
                            shortList.add(innerObject.optString("Is_Attd_Saved"));
                            shortList.add(innerObject.optString("NoOfStudentsAttended"));
                            shortList.add(innerObject.optString("MealsAvailed"));
                            shortList.add(innerObject.optString("EggsAvailed"));
                            shortList.add(innerObject.optString("ChikkiAvailed"));
                            // Each row also carries school-level values: IS_EGG at 11, IS_CHIKKI
                            // at 12, "N" at 13, HmFlag at 14, "Y" at 15 and Is_RagiJava at 16.
                            // onCreate reads these back from the first cached row.
                            shortList.add(object.optString("IS_EGG"));
                            shortList.add(object.optString("IS_CHIKKI"));
                            shortList.add("N");
                            shortList.add(object.optString("HmFlag"));
                            shortList.add("Y");
                            shortList.add(object.optString("Is_RagiJava"));
                            shortList.add(innerObject.optString("RagiJavaAvailed"));
                            schoolListData.add(shortList);
                        }
                        // Once stored, the next onCreate finds cached rows and skips the fetch.
                        masterDB.insertattendanceDetails(schoolListData);
                    }
                } else {
                    // Without an enrolment update, whatever is already cached takes priority over
                    // the reply.
                    schoolListData = masterDB.getAttendanceDetails();
                    if (schoolListData.size() == 0) {
                        eggsFlag = object.optString("IS_EGG").equalsIgnoreCase("Y");
                        chikkiFlag = object.optString("IS_CHIKKI").equalsIgnoreCase("Y");
                        enrollUpdateFlag = object.optString("EnrollUpdateFlag").equalsIgnoreCase("Y");
                        hmFlag = object.optString("HmFlag").equalsIgnoreCase("Y");
                        ragiJavaFlag = object.optString("Is_RagiJava").equalsIgnoreCase("Y");
                        // HMNapkinsFlag is not read from this reply, so the dialog opens only if
                        // the flag was already false.
                        if (!HMNapkinsFlag) {
                            showAddNapkinsAlert();
                        }
                        if (eggsFlag) {
                            eggsOpted.setVisibility(View.VISIBLE);
                            eggsTotal.setVisibility(View.VISIBLE);
                        } else {
                            eggsOpted.setVisibility(View.GONE);
                            eggsTotal.setVisibility(View.GONE);
                        }
                        if (chikkiFlag) {
                            chikkiOpted.setVisibility(View.VISIBLE);
                            chikkiTotal.setVisibility(View.VISIBLE);
                        } else {
                            chikkiOpted.setVisibility(View.GONE);
                            chikkiTotal.setVisibility(View.GONE);
                        }
                        if (ragiJavaFlag) {
                            ragiJavaOpted.setVisibility(View.VISIBLE);
                            ragiJavaTotal.setVisibility(View.VISIBLE);
                        } else {
                            ragiJavaOpted.setVisibility(View.GONE);
                            ragiJavaTotal.setVisibility(View.GONE);
                        }

                        if (jArray.length() > 0) {
                            schoolListData = new ArrayList<>();
                            ArrayList<String> shortList;
                            String inputPattern = "dd-MM-yyyy";
                            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.US);
                            Date date = new Date();
                            for (int i = 0; i < jArray.length(); i++) {
                                shortList = new ArrayList<>();
                                JSONObject innerObject = jArray.getJSONObject(i);
                                shortList.add(Common.getUserName());
                                shortList.add(Common.getSchoolId());
                                shortList.add(inputFormat.format(date));
                                shortList.add(innerObject.optString("ClassCategory"));
                                shortList.add(innerObject.optString("Class"));
                                shortList.add(innerObject.optString("NoOfStudents"));
                                shortList.add(innerObject.optString("Is_Attd_Saved"));
                                shortList.add(innerObject.optString("NoOfStudentsAttended"));
                                shortList.add(innerObject.optString("MealsAvailed"));
                                shortList.add(innerObject.optString("EggsAvailed"));
                                shortList.add(innerObject.optString("ChikkiAvailed"));
                                shortList.add(object.optString("IS_EGG"));
                                shortList.add(object.optString("IS_CHIKKI"));
                                shortList.add("N");
                                shortList.add(object.optString("HmFlag"));
                                shortList.add("Y");
                                shortList.add(object.optString("Is_RagiJava"));
                                shortList.add(innerObject.optString("RagiJavaAvailed"));
                                schoolListData.add(shortList);
                            }
                            masterDB.insertattendanceDetails(schoolListData);
                        }
                    } else {
                        // Flags come from the first cached row, including index 16 for ragi java
                        // and index 15 for napkins.
                        eggsFlag = schoolListData.get(0).get(11).equalsIgnoreCase("Y");
                        chikkiFlag = schoolListData.get(0).get(12).equalsIgnoreCase("Y");
                        hmFlag = schoolListData.get(0).get(14).equalsIgnoreCase("Y");
                        ragiJavaFlag = schoolListData.get(0).get(16).equalsIgnoreCase("Y");
                        HMNapkinsFlag = schoolListData.get(0).get(15).equalsIgnoreCase("Y");
                        if (eggsFlag) {
                            eggsOpted.setVisibility(View.VISIBLE);
                            eggsTotal.setVisibility(View.VISIBLE);
                        } else {
                            eggsOpted.setVisibility(View.GONE);
                            eggsTotal.setVisibility(View.GONE);
                        }
                        if (chikkiFlag) {
                            chikkiOpted.setVisibility(View.VISIBLE);
                            chikkiTotal.setVisibility(View.VISIBLE);
                        } else {
                            chikkiOpted.setVisibility(View.GONE);
                            chikkiTotal.setVisibility(View.GONE);
                        }
                        if (ragiJavaFlag) {
                            ragiJavaOpted.setVisibility(View.VISIBLE);
                            ragiJavaTotal.setVisibility(View.VISIBLE);
                        } else {
                            ragiJavaOpted.setVisibility(View.GONE);
                            ragiJavaTotal.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (object.optString("Response_Code").equalsIgnoreCase("205")) {
                // A 205 shows Status with only the yes button; tapping it opens login with
                // CLEAR_TOP.
                Typeface type = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(this, type, status);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(v -> {
                    dialog.dismiss();
                    Intent i = new Intent(this, LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                });
            } else {
                // Any other code shows Status with only the no button, and tapping it finishes the
                // activity.
                Typeface type = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(this, type, status);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> {
                    dialog.dismiss();
                    finish();
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // A parse error shows the exception's own text in the alert.
            AlertUser(e.toString());
        }
    }

    /**
     * Waits for OK before acting. A 200 stores the rows, flags and mdmList, marks every row
     * submitted, cancels the pending saved-attendance work and relabels the button Update. A 205
     * opens login; other codes just close the dialog.
     */
    private void parseSubmitJson(String jsonStr) {
        try {
            JSONObject object = new JSONObject(jsonStr);
            String responseCode = object.optString("Response_Code");
            status = object.optString("Status");
            Typeface type = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
            final Dialog dialog = new CustomAlert().showAlertDialog(this, type, status);
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);
            no.setVisibility(View.GONE);
            yes.setOnClickListener(v -> {
                dialog.dismiss();
                if (responseCode.equalsIgnoreCase("200")) {
                    // dataList holds the full 18-entry rows here, not the 15-entry layout that
                    // handleSave and the offline branch build.
                    masterDB.updateattendanceDetails(dataList, "U", "Y", Common.getUserName(), Common.getSchoolId());
                    masterDB.updateHmFlag(Common.getSchoolId(), Common.getUserName());
                    masterDB.updateHmSanitaryFlag(Common.getSchoolId(), Common.getUserName());
                    masterDB.insertInspectionMDMDetailsAttendance(mdmList);
                    hmFlag = true;
                    HMNapkinsFlag = true;
                    hmContactLinear.setVisibility(View.GONE);
                    for (int i = 0; i < dataList.size(); i++) {
                        // Setting index 6 to "Y" makes the next submit on these rows ask whether
                        // to submit again.
                        dataList.get(i).set(6, "Y");
                    }
                    // Pairs with handleSave: the notification queued on save is dropped once the
                    // data reaches the server.
                    WorkManager.getInstance(this).cancelAllWorkByTag("SavedAttendanceNotification");
                    loadData();
                    alreadySubmitted.setVisibility(View.VISIBLE);
                    submitAC.setText(getResources().getString(R.string.update));
                } else if (responseCode.equalsIgnoreCase("205")) {
                    Intent login_act = new Intent(this, LoginActivity.class);
                    login_act.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(login_act);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks each row of dataList in order and stops at the first failure, with an alert naming
     * the class; an empty dataList passes. A blank enrolment is set to "0" in the row itself, so
     * later checks compare against 0 and submit sends "0".
     */
    private boolean validate() {
        for (int i = 0; i < dataList.size(); i++) {
            ArrayList<String> current = dataList.get(i);
            // Enrollment
            if (current.get(5) != null) {
                if (current.get(5).length() == 0) {
                    current.set(5, "0");
                }
            }
            // Attendance must be present and no more than enrolment: enrolment "30" with
            // attendance "32" fails with "cannot be greater than 30".
            if (current.get(7) != null) {
                if (current.get(7).length() == 0) {
                    AlertUser("Please enter number of students attended for class" + current.get(4));
                    return false;
                }
            } else {
                AlertUser("Please enter number of students attended for class" + current.get(4));
                return false;
            }
            if (Integer.parseInt(current.get(7)) > Integer.parseInt(current.get(5))) {
                AlertUser("Number of students attended for class " + current.get(4) + " cannot be greater than " + current.get(5));
                return false;
            }
            // Meals must be present and no more than enrolment or attendance. Enrolment 30,
            // attendance 28 and meals 29 passes the first limit but fails the second with "cannot
            // be greater than 28".
            if (current.get(8) != null) {
                if (current.get(8).length() == 0) {
                    AlertUser("Please enter number of meals availed for class " + current.get(4));
                    return false;
                }
            } else {
                AlertUser("Please enter number of meals availed for class " + current.get(4));
                return false;

            }
            if (Integer.parseInt(current.get(8)) > Integer.parseInt(current.get(5))) {
                AlertUser("Number of meals availed for class " + current.get(4) + " cannot be greater than " + current.get(5));
                return false;
            }
            if (Integer.parseInt(current.get(8)) > Integer.parseInt(current.get(7))) {
                AlertUser("Number of meals availed for class " + current.get(4) + " cannot be greater than " + current.get(7));
                return false;
            }
            // Eggs are required only when eggsFlag is true, and are then bounded by attendance
            // rather than enrolment.
            if (eggsFlag) {
                if (current.get(9) != null) {
                    if (current.get(9).length() == 0) {
                        AlertUser("Please enter number of eggs availed for class " + current.get(4));
                        return false;
                    }
                } else {
                    AlertUser("Please enter number of eggs availed for class " + current.get(4));
                    return false;
                }
            }
            if (eggsFlag) {
                if (Integer.parseInt(current.get(9)) > Integer.parseInt(current.get(7))) {
                    AlertUser("Number of eggs availed for class " + current.get(4) + " cannot be greater than " + current.get(7));
                    return false;
                }
            }
            // Chikki follows the same rule under chikkiFlag: required, and at most the attended
            // count.
            if (chikkiFlag) {
                if (current.get(10) != null) {
                    if (current.get(10).length() == 0) {
                        AlertUser("Please enter number of chikki availed for class " + current.get(4));
                        return false;
                    }
                } else {
                    AlertUser("Please enter number of chikki availed for class " + current.get(4));
                    return false;
                }
            }
            if (chikkiFlag) {
                if (Integer.parseInt(current.get(10)) > Integer.parseInt(current.get(7))) {
                    AlertUser("Number of chikki availed for class " + current.get(4) + " cannot be greater than " + current.get(7));
                    return false;
                }
            }
            if (Integer.parseInt(current.get(7)) > Integer.parseInt(current.get(5))) {
                AlertUser("Number of students attended for class " + current.get(4) + " cannot be greater than " + current.get(5));
                return false;
            }
            if (current.get(8) != null) {
                if (current.get(8).length() == 0) {
                    AlertUser("Please enter number of meals availed for class " + current.get(4));
                    return false;
                }
            } else {
                AlertUser("Please enter number of meals availed for class " + current.get(4));
                return false;
            }
            if (Integer.parseInt(current.get(8)) > Integer.parseInt(current.get(5))) {
                AlertUser("Number of meals availed for class " + current.get(4) + " cannot be greater than " + current.get(5));
                return false;
            }
            // Ragi java is required under ragiJavaFlag and must not exceed attendance; for example
            // attendance 20 with ragi java 21 fails.
            if (ragiJavaFlag) {
                if (current.get(17) != null) {
                    if (current.get(17).length() == 0) {
                        AlertUser("Please enter number of ragi java availed for class " + current.get(4));
                        return false;
                    }
                } else {
                    AlertUser("Please enter number of ragi java availed for class " + current.get(4));
                    return false;
                }
            }
            if (ragiJavaFlag) {
                if (Integer.parseInt(current.get(17)) > Integer.parseInt(current.get(7))) {
                    AlertUser("Number of ragi java availed for class " + current.get(4) + " cannot be greater than " + current.get(7));
                    return false;
                }
            }
        }
        // Reached only when every row passed every check that applies to it.
        return true;
    }
}
