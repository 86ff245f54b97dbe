/*
 * Shows a school's per-class attendance for a chosen date, lets the user edit attended, meals, egg
 * and chikki counts, and submits them for confirmation. Picking a date calls hitDataService, which
 * fills attendanceDataList from the server and builds a parallel updatedAttendanceDataList that
 * DataAdapter binds and whose text watchers edit in place. validate reads that same list, and
 * hitSubmissionService sends it together with dateStr and schoolCategory. The server's eggFlag,
 * chikkiFlag and confirmFlag decide which columns are visible, which are validated and whether
 * rows can still be edited. initialisingViews must run before any listener is attached, because it
 * assigns the views and helpers that every later step uses.
 */
package com.ap.imms.headmaster;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.MiscHelpers;
import app.util.ViewHelper;
import app.util.ViewStateUtils;

import support.ExceptionHelper;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.AttendanceConfirmationDataFetchingRequest;
import com.ap.imms.beans.AttendanceConfirmationDataFetchingResponse;
import com.ap.imms.beans.AttendanceConfirmationDataSubmissionRequest;
import com.ap.imms.beans.AttendanceConfirmationDataSubmissionResponse;
import com.ap.imms.beans.AttendanceDatum;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;

import logging.RequestLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceConfirmationActivity extends AppCompatActivity {
    private TextView headerSchoolNameLabelTv;
    Button confirm;
    /**
     * Uses the "dd-MM-yyyy" pattern with Locale.US, so digits stay ASCII on any device locale; the
     * same string is both shown and sent to the server.
     */
    private SimpleDateFormat dateFormatter;
    private TextView selectedDate;
    /**
     * Holds the last picked date and starts as the current time; it also seeds the picker's
     * initial selection, so reopening the picker lands on the previous choice.
     */
    private Calendar cal;
    /**
     * One shared, non-cancelable progress dialog; each request shows it and every response or
     * failure path dismisses it first.
     */
    ProgressDialog Asyncdialog;
    /**
     * Stays null until the user picks a date; both the fetch and the submission request send it.
     */
    private String dateStr;
    RecyclerView recyclerView;
    /**
     * Each flag is compared case-insensitively against "Y". eggFlag and chikkiFlag come from the
     * server and control both column visibility and validation; confirmFlag "Y" locks the row
     * inputs and hides the confirm button.
     */
    String eggFlag = "N", chikkiFlag = "N", confirmFlag = "N";
    TextView note, eggsOptedTv, chikkiOptedTv;
    LinearLayout linearLayout;
    /**
     * Rows exactly as the server returned them; replaced on every successful fetch.
     */
    List<AttendanceDatum> attendanceDataList = new ArrayList<>();
    /**
     * Working copies built from attendanceDataList; the adapter's text watchers edit these in
     * place, and validate and the submission request both read them.
     */
    List<AttendanceDatum> updatedAttendanceDataList = new ArrayList<>();
    /**
     * Recreated on each successful fetch; kept as a field so the submission callback can rebind
     * rows after confirming.
     */
    DataAdapter adapter;
    /**
     * Filled from the "SchoolCategory" intent extra in initialisingViews and sent with both
     * requests.
     */
    private String schoolCategory = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_confirmation);
        // Must come first: the listeners below call methods on selectedDate and confirm, which are
        // null until this assigns them.
        initialisingViews();

        android.widget.ImageView detailsButton = findViewById(R.id.detailsButton);

        android.widget.ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.logoutService(AttendanceConfirmationActivity.this);
            }
        });


        detailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dashBoardIntent = new Intent(getApplicationContext(), DashBoard.class);
                // With CLEAR_TOP, if DashBoard is already in the back stack, the activities above
                // it, including this one, are finished instead of a new copy being stacked.
                dashBoardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dashBoardIntent);
            }
        });
        // Every date pick overwrites cal and dateStr and refetches, which replaces both lists and
        // drops any unsaved edits.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The picker's month is 0-based, the same as Calendar's, so it passes straight
                // through.
                cal.set(year, month, day);
                dateStr = dateFormatter.format(cal.getTime());
                String stDate = dateStr;

                selectedDate.setText(stDate);

                hitDataService();
            }

        };

        selectedDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Lower bound for the picker: the current instant with only the year set to 2020
                // and the day set to 1. Month and time of day are kept, so on 15 August the
                // earliest selectable date is 1 August 2020.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, 2020);
                calendar.set(Calendar.DAY_OF_MONTH, 01);
                // The initial selection comes from cal, not from the bound calendar, so the picker
                // opens on today or on the last chosen date.
                DatePickerDialog dialog=new DatePickerDialog(AttendanceConfirmationActivity.this, date, cal
                        .get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                dialog.setTitle("Date");
                dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                // The maximum is the current time, so future dates cannot be picked.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validate shows its own alert for the first bad row and returns false; the
                // confirmation dialog appears only when every row passes. Ok starts the
                // submission, and Cancel just dismisses without touching any state.
                if (validate()) {
                    new AlertDialog.Builder(AttendanceConfirmationActivity.this).setCancelable(false)
                            .setTitle(getResources().getString(R.string.app_name))
                            .setMessage("Attendance once confirmed cannot be edited. Do you want to submit?")
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int which) {

                                    hitSubmissionService();
                                }
                            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).show();
                }
            }
        });
    }

    /**
     * Walks the rows in order and stops at the first problem, naming that row's class category in
     * the alert. Attended must be non-empty and not above enrolled, and meals must be non-empty
     * and not above attended. Chikki and egg counts are checked the same way, but only when their
     * flag is "Y". Counts are compared as ints. For example, enrolled 40, attended 35 and meals 36
     * passes the first check and fails the meals check. An empty list returns true.
     */
    private boolean validate() {
        for (int i = 0; i < updatedAttendanceDataList.size(); i++) {
            if (updatedAttendanceDataList.get(i).getNoOfStudentsAttended().isEmpty()) {
                AlertUser("Please enter attended students count for " + updatedAttendanceDataList.get(i).getClassCategory() + " class");
                return false;
            } else if (Integer.parseInt(updatedAttendanceDataList.get(i).getNoOfStudentsAttended()) > Integer.parseInt(updatedAttendanceDataList.get(i).getNoOfStudents())) {
                AlertUser("Students attended cannot be more than students enrolled for " + updatedAttendanceDataList.get(i).getClassCategory() + " class");
                return false;

            } else if (updatedAttendanceDataList.get(i).getMealsAvailed().isEmpty()) {
                AlertUser("Please enter number of meals availed for " + updatedAttendanceDataList.get(i).getClassCategory() + " class");
                return false;

            } else if (Integer.parseInt(updatedAttendanceDataList.get(i).getMealsAvailed()) > Integer.parseInt(updatedAttendanceDataList.get(i).getNoOfStudentsAttended())) {
                AlertUser("Meals availed cannot be more than students attended for " + updatedAttendanceDataList.get(i).getClassCategory() + " class");
                return false;

            }

            // When a flag is not "Y" its column is hidden in the list and its values are not
            // checked here at all.
            if (chikkiFlag.equalsIgnoreCase("Y")) {
                if (updatedAttendanceDataList.get(i).getChikkiAvailed().isEmpty()) {
                    AlertUser("Please enter number of chikkis availed for " + updatedAttendanceDataList.get(i).getClassCategory() + " class");
                    return false;

                } else if (Integer.parseInt(updatedAttendanceDataList.get(i).getChikkiAvailed()) > Integer.parseInt(updatedAttendanceDataList.get(i).getNoOfStudentsAttended())) {
                    AlertUser("Chikki availed cannot be more than students attended for " + updatedAttendanceDataList.get(i).getClassCategory() + " class");
                    return false;

                }
            }
            if (eggFlag.equalsIgnoreCase("Y")) {
                if (updatedAttendanceDataList.get(i).getEggsAvailed().isEmpty()) {
                    AlertUser("Please enter number of eggs availed for " + updatedAttendanceDataList.get(i).getClassCategory() + " class");
                    return false;

                } else if (Integer.parseInt(updatedAttendanceDataList.get(i).getEggsAvailed()) > Integer.parseInt(updatedAttendanceDataList.get(i).getNoOfStudentsAttended())) {
                    AlertUser("Eggs availed cannot be more than students attended for " + updatedAttendanceDataList.get(i).getClassCategory() + " class");
                    return false;

                }
            }
        }
        // Reached only after every row has passed, or immediately when there are no rows.
        return true;
    }

    /**
     * Sends the edited rows with the user, session, version, date, school id and category. When
     * there is no connection it sends nothing and only shows the switch_on_internet message.
     * Retrofit's enqueue delivers the callbacks on Android's main thread, so they can touch views
     * directly.
     */
    private void hitSubmissionService() {
        if (Common.isConnectedToInternet(AttendanceConfirmationActivity.this)) {
            Asyncdialog.show();

            AttendanceConfirmationDataSubmissionRequest request = new AttendanceConfirmationDataSubmissionRequest(Common.getUserName(), "Attendance Confirmation Data Submission", Common.getSessionId(),
                    Common.getVersion(), dateStr, Common.getSchoolId(), updatedAttendanceDataList, schoolCategory);
            // Logs the exact request object before it is sent.
            new RequestLogger().log(request);
            RestAdapter adapter = new RestAdapter(AttendanceConfirmationActivity.this);
            ApiCall taskManager = adapter.createService(ApiCall.class);
            Call<AttendanceConfirmationDataSubmissionResponse> call = taskManager.submitAttendanceConfirmationData(request);
            call.enqueue(new Callback<AttendanceConfirmationDataSubmissionResponse>() {
                @Override
                public void onResponse(Call<AttendanceConfirmationDataSubmissionResponse> call, final Response<AttendanceConfirmationDataSubmissionResponse> response) {
                    // Dismissed before any branch runs, so no outcome leaves the progress dialog
                    // on screen.
                    Asyncdialog.dismiss();
                    // Both a non-null body and an HTTP 2xx status are required; anything else gets
                    // the generic message.
                    if (response.body() != null && response.isSuccessful()) {
                        {
                            // Only a response code of "200" counts as accepted; any other code
                            // shows the server's status text instead.
                            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                                // Captured as final for the click listener below. The local
                                // confirmed state is applied only when the user taps the yes
                                // button of the status dialog.
                                final String responseCode = response.body().getResponseCode();
                                Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                CustomAlert alert = new CustomAlert();
                                Dialog dialog = alert.showAlertDialog(AttendanceConfirmationActivity.this, type, response.body().getStatus());
                                ImageView yesButton = dialog.findViewById(R.id.yes);
                                ImageView noButton = dialog.findViewById(R.id.no);
                                // Only the yes button stays visible, so the state change below is
                                // reached through that tap.
                                noButton.setVisibility(View.GONE);

                                yesButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();

                                        if (responseCode.equalsIgnoreCase("200")) {

                                            // Marks the date as confirmed locally without
                                            // refetching: confirm is hidden, the note is shown,
                                            // and a full rebind makes onBindViewHolder disable
                                            // every edit field.
                                            confirmFlag = "Y";
                                            confirm.setVisibility(View.GONE);
                                            note.setVisibility(View.VISIBLE);
                                            // Uses the field rather than the local RestAdapter
                                            // named adapter in this method, which shadows it.
                                            AttendanceConfirmationActivity.this.adapter.notifyDataSetChanged();
                                        } else if (responseCode.equalsIgnoreCase("205")) {
                                            Intent intent = new Intent(AttendanceConfirmationActivity.this, LoginActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                        }
                                    }
                                });
                            } else {
                                Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                CustomAlert alert = new CustomAlert();
                                Dialog dialog = alert.showAlertDialog(AttendanceConfirmationActivity.this, type, response.body().getStatus());
                                ImageView yesButton = dialog.findViewById(R.id.yes);
                                ImageView noButton = dialog.findViewById(R.id.no);
                                MiscHelpers.setVisibilityAndBindClick(yesButton, View.GONE, dialog, 0, noButton);
                            }
                        }
                    } else {
                        {
                            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert alert = new CustomAlert();
                            Dialog dialog = alert.showAlertDialog(AttendanceConfirmationActivity.this, type, "Something Went Wrong");
                            ImageView yesButton = dialog.findViewById(R.id.yes);
                            ImageView noButton = dialog.findViewById(R.id.no);
                            ViewStateUtils.setVisibilityAndBindClick(yesButton, View.GONE, dialog, 0, noButton);
                        }
                    }


                }

                @Override
                public void onFailure(Call<AttendanceConfirmationDataSubmissionResponse> call, Throwable t) {
                    Asyncdialog.dismiss();
                    // Reached on network or response-conversion failure; nothing else changes, so
                    // the rows remain editable and can be submitted again.
                    ErrorLogger.showFailure(t, getApplicationContext(), 1);


                }
            });
        } else {
            // With no connection the request is skipped entirely.
            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            Dialog dialog = alert.showAlertDialog(AttendanceConfirmationActivity.this, type, getResources().getString(R.string.switch_on_internet));
            ImageView yesButton = dialog.findViewById(R.id.yes);
            ImageView noButton = dialog.findViewById(R.id.no);
            MiscHelpers.setVisibilityAndBindClick(yesButton, View.GONE, dialog, 12, noButton);
        }
    }

    /**
     * Fetches the rows for dateStr. On a 200 response with data, it resets both lists, applies the
     * three flags to the views, copies the rows and installs a new adapter. Every error dialog
     * here offers only the no button, which finishes the activity. Without a connection no request
     * is made.
     */
    private void hitDataService() {
        if (Common.isConnectedToInternet(AttendanceConfirmationActivity.this)) {
            Asyncdialog.show();

            AttendanceConfirmationDataFetchingRequest request = new AttendanceConfirmationDataFetchingRequest(Common.getUserName(), "Attendance Confirmation Data Fetching", Common.getSessionId(),
                    Common.getVersion(), dateStr, Common.getSchoolId(), schoolCategory);

            RestAdapter adapter = new RestAdapter(AttendanceConfirmationActivity.this);
            ApiCall taskManager = adapter.createService(ApiCall.class);
            Call<AttendanceConfirmationDataFetchingResponse> call = taskManager.getAttendanceConfirmationData(request);
            call.enqueue(new Callback<AttendanceConfirmationDataFetchingResponse>() {
                @Override
                public void onResponse(Call<AttendanceConfirmationDataFetchingResponse> call, final Response<AttendanceConfirmationDataFetchingResponse> response) {
                    Asyncdialog.dismiss();
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                            // Both lists are reset before the data null check, so a 200 response
                            // without data leaves them empty while the error dialog shows.
                            attendanceDataList = new ArrayList<>();
                            updatedAttendanceDataList = new ArrayList<>();
                            if (response.body().getAttendanceData() != null) {
                                attendanceDataList = response.body().getAttendanceData();
                                // Overwritten on every successful fetch, so column visibility
                                // follows the date that was fetched most recently.
                                eggFlag = response.body().getIsEgg();
                                chikkiFlag = response.body().getIsChikki();
                                // When the server omits this flag, confirmFlag keeps its previous
                                // value, which starts as "N" and can be "Y" after an earlier
                                // submission or fetch.
                                if (response.body().getConfirmationFlag() != null)
                                    confirmFlag = response.body().getConfirmationFlag();

                                if (confirmFlag.equalsIgnoreCase("Y")) {
                                    confirm.setVisibility(View.GONE);
                                    note.setVisibility(View.VISIBLE);
                                } else {
                                    confirm.setVisibility(View.VISIBLE);
                                    note.setVisibility(View.GONE);
                                }
                                // Each row is copied through the AttendanceDatum copy constructor,
                                // so the watchers edit these new objects rather than the ones held
                                // in attendanceDataList.
                                updatedAttendanceDataList = new ArrayList<>(attendanceDataList.size());

                                for (int i = 0; i < attendanceDataList.size(); i++) {
                                    updatedAttendanceDataList.add(new AttendanceDatum(attendanceDataList.get(i)));
                                }

                                // These header labels follow the same flags that the adapter uses
                                // for each row's egg and chikki fields, so the headers and columns
                                // match.
                                if (eggFlag.equalsIgnoreCase("Y"))
                                    eggsOptedTv.setVisibility(View.VISIBLE);
                                else eggsOptedTv.setVisibility(View.GONE);

                                if (chikkiFlag.equalsIgnoreCase("Y"))
                                    chikkiOptedTv.setVisibility(View.VISIBLE);
                                else chikkiOptedTv.setVisibility(View.GONE);

                                // The list container stays hidden from initialisingViews until
                                // data arrives, and is hidden again on fetch failure.
                                linearLayout.setVisibility(View.VISIBLE);
                                // A fresh adapter per fetch, so binding starts over with the new
                                // list and flags.
                                AttendanceConfirmationActivity.this.adapter = new DataAdapter();
                                ExceptionHelper.applyLayoutManager(1, recyclerView);
                                recyclerView.setAdapter(AttendanceConfirmationActivity.this.adapter);
                            }
                            else {
                                Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                CustomAlert alert = new CustomAlert();
                                Dialog dialog = alert.showAlertDialog(AttendanceConfirmationActivity.this, type, "Something Went Wrong");
                                ImageView yesButton = dialog.findViewById(R.id.yes);
                                ImageView noButton = dialog.findViewById(R.id.no);
                                yesButton.setVisibility(View.GONE);
                                noButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });


                            }
                        } else if (response.body().getStatus() != null) {
                            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert alert = new CustomAlert();
                            Dialog dialog = alert.showAlertDialog(AttendanceConfirmationActivity.this, type, response.body().getStatus());
                            ImageView yesButton = dialog.findViewById(R.id.yes);
                            ImageView noButton = dialog.findViewById(R.id.no);
                            yesButton.setVisibility(View.GONE);
                            noButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                        } else {
                            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert alert = new CustomAlert();
                            Dialog dialog = alert.showAlertDialog(AttendanceConfirmationActivity.this, type, "Something Went Wrong");
                            ImageView yesButton = dialog.findViewById(R.id.yes);
                            ImageView noButton = dialog.findViewById(R.id.no);
                            yesButton.setVisibility(View.GONE);
                            noButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                        }
                    } else {
                        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        CustomAlert alert = new CustomAlert();
                        Dialog dialog = alert.showAlertDialog(AttendanceConfirmationActivity.this, type, "Something Went Wrong");
                        ImageView yesButton = dialog.findViewById(R.id.yes);
                        ImageView noButton = dialog.findViewById(R.id.no);
                        yesButton.setVisibility(View.GONE);
                        noButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                    }

                }

                @Override
                public void onFailure(Call<AttendanceConfirmationDataFetchingResponse> call, Throwable t) {
                    // Hides confirm and the list, so rows from an earlier date are neither shown
                    // nor submittable until a later fetch succeeds.
                    Asyncdialog.dismiss();
                    confirm.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.GONE);
                    ErrorLogger.showFailure(t, getApplicationContext(), 1);


                }
            });
        } else {
            // Without a connection the fetch is skipped, and closing the dialog exits the screen.
            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            Dialog dialog = alert.showAlertDialog(AttendanceConfirmationActivity.this, type, getResources().getString(R.string.switch_on_internet));
            ImageView yesButton = dialog.findViewById(R.id.yes);
            ImageView noButton = dialog.findViewById(R.id.no);
            yesButton.setVisibility(View.GONE);
            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
        }
    }

    /**
     * Assigns the views and helpers that the listeners and callbacks rely on: the header, list
     * widgets, calendar, formatter, progress dialog and the school-category label.
     */
    private void initialisingViews() {
        //setting header
        TextView hmHeader = findViewById(R.id.hmHeader);
        TextView schoolId = findViewById(R.id.schoolIDHMHeader);
        TextView sName = findViewById(R.id.sNameHMHeader);
        TextView districtHmHeader = findViewById(R.id.districtHMHeader);

        // The header text is filled only when the helper reports a count above zero; the row read
        // is the first entry of Common.getSchoolDetailsHM().
        if (ViewHelper.setHeaderAndGetDetailsCount(hmHeader) > 0) {
            // fills school id, name and district from the first school record
            ArrayList<?> schoolDetails = (ArrayList<?>) ErrorMessageBuilder.setTextAndGetSchoolRow(sName,
                    (CharSequence) ((ArrayList<?>) ErrorMessageBuilder.setTextAndGetSchoolRow(schoolId,
                            (CharSequence) ((ArrayList<?>) Common.getSchoolDetailsHM().get(0)).get(0), 0)).get(1), 0);
            // Element 5 of the returned school row is used as the district text.
            districtHmHeader.setText((CharSequence) schoolDetails.get(5));
        }

        selectedDate = findViewById(R.id.date);

        recyclerView = findViewById(R.id.recyclerView);

        confirm = findViewById(R.id.submit);
        eggsOptedTv = findViewById(R.id.eggsOptedTv);
        chikkiOptedTv = findViewById(R.id.chikkiOptedTv);
        linearLayout = findViewById(R.id.linearLayout1);
        note = findViewById(R.id.note);
        // Hidden until the first successful fetch, so nothing is editable before a date is chosen.
        linearLayout.setVisibility(View.GONE);

        // Starts at the current time, so the picker first opens on today.
        cal = Calendar.getInstance();
        dateFormatter = new SimpleDateFormat(
                "dd-MM-yyyy", Locale.US);

        Asyncdialog = new ProgressDialog(AttendanceConfirmationActivity.this);
        Asyncdialog.setMessage("Please wait...");
        // Neither back nor an outside touch can close it; only the request callbacks dismiss it.
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        headerSchoolNameLabelTv = findViewById(R.id.headerSchoolNameLabelTv);

        if(getIntent()!=null)
        {
            // The value is sent unchanged with both requests; "JC" (any case) switches the label
            // to "College Name", and any other value shows "School Name".
            schoolCategory = getIntent().getStringExtra("SchoolCategory");
            if(schoolCategory.equalsIgnoreCase("JC")){
                headerSchoolNameLabelTv.setText("College Name");
            }
            else {
                headerSchoolNameLabelTv.setText("School Name");
            }
        }
    }

    /**
     * Shows a message in the app's custom dialog using the times font asset; validate uses it to
     * report the first failing row.
     */
    private void AlertUser(String message) {
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(AttendanceConfirmationActivity.this, type, message);
        ImageView yes = dialog
                .findViewById(R.id.yes);
        ImageView no = dialog
                .findViewById(R.id.no);
        ViewHelper.setVisibilityAndBindClick(yes, View.GONE, dialog, 7, no);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the check is repeated after returning from the background as
        // well as at first start. "Rooted", "Tampered" and "DeveloperOptions" each show an exit
        // dialog; any other status lets the screen continue.
        String deviceStatusMsg = MyApplication.checkDeviceIntegrity(this);
        if (deviceStatusMsg.equalsIgnoreCase("Rooted")) {
            //the device is rooted, showing custom dialog
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(
                    this,
                    "The device has been rooted. The application won't run on rooted devices."
            );
        } else if (deviceStatusMsg.equalsIgnoreCase("Tampered")) {
            //app has been tampered
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(
                    this,
                    "This app has been tampered. The application will not run"
            );
        } else if (deviceStatusMsg.equalsIgnoreCase("DeveloperOptions")) {
            //developer options is on, showing custom dialog. The app won't run with the developer options on
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(
                    this,
                    "Please disable Developer Options to use the app."
            );
        }
    }

    /**
     * Binds rows of updatedAttendanceDataList by position and reads the activity's flags at bind
     * time, so changing a flag and notifying the adapter is enough to change every row.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

        @NonNull
        @Override
        public DataAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = ErrorMessageBuilder.inflate(parent, R.layout.attendance_confirmation_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // Values are read from the working copies, so edits already made survive a rebind.
            holder.className.setText(updatedAttendanceDataList.get(position).getClassCategory());
            holder.enrol.setText(updatedAttendanceDataList.get(position).getNoOfStudents());
            holder.attendace.setText(updatedAttendanceDataList.get(position).getNoOfStudentsAttended());
            holder.meals.setText(updatedAttendanceDataList.get(position).getMealsAvailed());
            holder.eggs.setText(updatedAttendanceDataList.get(position).getEggsAvailed());
            holder.chikki.setText(updatedAttendanceDataList.get(position).getChikkiAvailed());

            // With confirmFlag "Y" all four editable fields are disabled; the enrol field is
            // disabled permanently in the ViewHolder.
            if (confirmFlag.equalsIgnoreCase("Y")) {
                holder.attendace.setEnabled(false);
                holder.meals.setEnabled(false);
                holder.eggs.setEnabled(false);
                holder.chikki.setEnabled(false);
            } else {
                holder.attendace.setEnabled(true);
                holder.meals.setEnabled(true);
                holder.eggs.setEnabled(true);
                holder.chikki.setEnabled(true);
            }
            // Each row follows the same flags as the header labels, so hidden fields are also the
            // ones validate skips.
            if (eggFlag.equalsIgnoreCase("Y"))
                holder.eggs.setVisibility(View.VISIBLE);
            else holder.eggs.setVisibility(View.GONE);

            if (chikkiFlag.equalsIgnoreCase("Y"))
                holder.chikki.setVisibility(View.VISIBLE);
            else holder.chikki.setVisibility(View.GONE);

            // Every watcher writes the current text back into the row at the captured position,
            // storing empty text as "", which validate reports as missing.
            holder.enrol.addTextChangedListener(new TextWatcher() {
                @Override

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    if (s.length() > 0)
                        updatedAttendanceDataList.get(position).setNoOfStudents(s.toString());
                    else
                        updatedAttendanceDataList.get(position).setNoOfStudents("");
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            holder.attendace.addTextChangedListener(new TextWatcher() {
                @Override

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // For example, clearing the attended field stores "", and the next confirm tap
                    // stops at this row's attended check.
                    if (s.toString().length() > 0)
                        updatedAttendanceDataList.get(position).setNoOfStudentsAttended(s.toString());
                    else
                        updatedAttendanceDataList.get(position).setNoOfStudentsAttended("");
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            holder.meals.addTextChangedListener(new TextWatcher() {
                @Override

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    if (s.toString().length() > 0)
                        updatedAttendanceDataList.get(position).setMealsAvailed(s.toString());
                    else
                        updatedAttendanceDataList.get(position).setMealsAvailed("");
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            holder.eggs.addTextChangedListener(new TextWatcher() {
                @Override

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Egg and chikki watchers are attached even when their fields are hidden;
                    // validate ignores those values unless the flag is "Y".
                    if (s.toString().length() > 0)
                        updatedAttendanceDataList.get(position).setEggsAvailed(s.toString());
                    else
                        updatedAttendanceDataList.get(position).setEggsAvailed("");
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            holder.chikki.addTextChangedListener(new TextWatcher() {
                @Override

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    if (s.toString().length() > 0)
                        updatedAttendanceDataList.get(position).setChikkiAvailed(s.toString());
                    else
                        updatedAttendanceDataList.get(position).setChikkiAvailed("");
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty list, so an adapter attached before any data arrives
            // shows no rows.
            if (updatedAttendanceDataList != null && updatedAttendanceDataList.size() > 0)
                return updatedAttendanceDataList.size();
            else return 0;
        }

        @Override
        public long getItemId(int position) {
            // Stable ids are not enabled here, so this value only identifies the row by its
            // position.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, and RecyclerView reuses a holder only for the
            // same type, so a holder, and the position its watchers captured, always belongs to
            // the same row.
            return position;
        }

        /**
         * Looks up the six views once per holder; the enrol field is never editable because the
         * enrolled count comes from the server and is the upper bound for attended.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView className;
            EditText enrol, attendace, meals, eggs, chikki;


            public ViewHolder(View view) {
                super(view);
                className = (TextView) view.findViewById(R.id.className);
                        enrol = (EditText) view.findViewById(R.id.enrol);
                // This field is disabled here and never re-enabled in onBindViewHolder, unlike the
                // other four, which follow confirmFlag.
                enrol.setEnabled(false);
                        attendace = (EditText) view.findViewById(R.id.attendace);
                        meals = (EditText) view.findViewById(R.id.meals);
                        eggs = (EditText) view.findViewById(R.id.eggs);
                        chikki = (EditText) view.findViewById(R.id.chikki);

            }
        }
    }
}
