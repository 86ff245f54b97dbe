/*
 * Shows a head master's attendance report for one month. The user picks a month, which is written
 * into the date view; the submit button then calls hitService, which checks the session and
 * network, builds a JSON request and sends it through the shared CommonViewModel. The reply comes
 * back through a ResponseListener to parseJson, which either fills listAR with one row per day or
 * shows the server's Status text in a one-button alert. The progress dialog Asyncdialog is shared
 * by the request and every reply path, and each path dismisses it. On every resume a device
 * integrity check may block the screen with an exit dialog.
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
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.AttendanceAdapter;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;
import app.util.ViewHelper;
import app.util.ViewStateUtils;
import support.ExceptionHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceReportActivity extends AppCompatActivity {
    private Calendar cal;
    private SimpleDateFormat dateFormatter;
    private TextView hmHeader, schoolIDHMHeader, sNameHMHeader, districtHMHeader, date, monthYear;
    private LinearLayout monthYearLayout;
    private ListView listAR;
    private Button submit;
    /**
     * Created once in initializeViews and passed to RequestBuilder.startRequest; the reply
     * callbacks, parseJson and the offline branch all dismiss it.
     */
    private ProgressDialog Asyncdialog;
    /**
     * Rebuilt on every successful reply: row 0 holds the column labels, and each later row holds
     * the five values of one attendance record in the same order.
     */
    private ArrayList<ArrayList<String>> schoolListData;
    private CommonViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_report);
        initializeViews();
        onCreateListeners();
    }

    private void initializeViews() {

        hmHeader = findViewById(R.id.hmHeader);
        schoolIDHMHeader = findViewById(R.id.schoolIDHMHeader);
        sNameHMHeader = findViewById(R.id.sNameHMHeader);
        districtHMHeader = findViewById(R.id.districtHMHeader);
        monthYearLayout = findViewById(R.id.monthYearLayout1);
        monthYear = findViewById(R.id.monthYear1);
        // School ID, name and district come from row 0 of the school details, columns 0, 1 and 5,
        // and are filled only when fillHeader reports a positive count.
        if (ViewHelper.fillHeader(hmHeader) > 0) {
            schoolIDHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(0));
            sNameHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(1));
            districtHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(5));
        }

        date = findViewById(R.id.date);
        submit = findViewById(R.id.submitBtn);

        cal = Calendar.getInstance();
        // Locale.US keeps the month as an English three-letter abbreviation on any device
        // language, so the same "MMM-yyyy" text shape reaches the server.
        dateFormatter = new SimpleDateFormat("MMM-yyyy", Locale.US);

        //getting current month and year
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM-yyyy", Locale.US);
        String cmonth = sdf.format(c.getTime());
        monthYear.setText(cmonth);

        listAR=findViewById(R.id.listAR);

        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        // Scoped to this activity, so the same CommonViewModel instance is returned after a
        // configuration change.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    private void onCreateListeners() {
        View dashBoard = findViewById(R.id.detailsButton);
        View logout=findViewById(R.id.logoutButton);
        logout.setOnClickListener(v->logoutOnClick(v));

        dashBoard.setOnClickListener(v->openDashboard(v));

        submit.setOnClickListener(v->submitOnClick(v));

        date.setOnClickListener(v->showMonthPickerOnClick(v));
    }

    private void submitOnClick(View v) {
        hitService();
    }

    //logout onClick listener
    private void logoutOnClick(View v) {
        Common.logoutService(this);

    }

    private void openDashboard(View v) {
        Intent dashBoard1 = new Intent(getApplicationContext(), DashBoard.class);
        dashBoard1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dashBoard1);
    }

    private void showMonthPickerOnClick(View v) {

        Calendar c1 = Calendar.getInstance();
        // The picker opens on the current month and year, and the chosen pair is passed to
        // updateMonthYearText.
        com.whiteelephant.monthpicker.MonthPickerDialog.Builder builder = new com.whiteelephant.monthpicker.MonthPickerDialog.Builder(
                this, (selectedMonth, selectedYear) -> updateMonthYearText(selectedMonth, selectedYear), c1.get(Calendar.YEAR), c1.get(Calendar.MONTH));
        builder.setActivatedMonth(c1.get(Calendar.MONTH));
        builder.setActivatedYear(c1.get(Calendar.YEAR));
        // Selectable months run from month 0 of the minimum year up to the current year.
        builder.setMinYear(2019);
        builder.setMinMonth(0);
        builder.setMaxYear(c1.get(Calendar.YEAR));
        builder.setTitle("Select Month and Year");
        Dialog dialog1 = builder.build();
        dialog1.show();

    }

    private void onDatePicked(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        cal.set(year, monthOfYear, dayOfMonth);
        date.setText(dateFormatter.format(cal.getTime()));
    }

    /**
     * The month argument is 0-based, as Calendar expects, so 1 gives "Feb". The resulting text is
     * what hitService later sends as "Month".
     */
    void updateMonthYearText(int month, int year) {
        Calendar c = Calendar.getInstance();
        // Fixing the day at 1 stops a lenient roll into the next month. For example, today's day
        // 31 with a 30-day month picked would otherwise show the following month.
        c.set(year, month, 1);

        SimpleDateFormat sdf = new SimpleDateFormat("MMM-yyyy", Locale.US);
        String monthYearString = sdf.format(c.getTime());
        date.setText(monthYearString);
    }

    private void openLoginOnClick(DialogInterface dialog, int id) {
        Intent loginScr = new Intent(getApplicationContext(), LoginActivity.class);
        // With CLEAR_TOP, any activities stacked above an existing LoginActivity in the task are
        // finished.
        loginScr.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginScr);
    }

    private static void dismissDialogOnClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }


    private void onResponseCodeDialogClick(Dialog dialog, JSONObject parentObject, View v) {
        dialog.dismiss();

        // Only the code "205" sends the user to login. Any other non-200 code, for example "500",
        // just closes the alert and leaves the screen open.
        if (parentObject.optString("Response_Code").equalsIgnoreCase("205")) {

            Intent i = new Intent(this,
                    LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    private void parseJson(String result) {

        // Dismissed here as well, so every parse outcome, including the JSON error path, ends with
        // the progress dialog closed.
        Asyncdialog.dismiss();
        try {
            JSONObject parentObject = new JSONObject(result);

            String Status = parentObject.optString("Status");

            // The code is compared as a string. A missing Response_Code reads as "" through
            // optString and falls into the error branch, which shows Status, itself "" if that key
            // is absent.
            if (parentObject.optString("Response_Code").equalsIgnoreCase("200")) {
                // getJSONArray throws if "AttendanceDetails" is missing, so a 200 reply without it
                // ends in the catch block's alert.
                JSONArray AttendanceData = parentObject.getJSONArray("AttendanceDetails");

                // An empty array clears the adapter, so no rows from an earlier month stay on
                // screen.
                if (AttendanceData.length() > 0) {
                    int l = AttendanceData.length();
                    int i = 0;
                    // A new list replaces the old one, so the rows of a previously fetched month
                    // are dropped. For example, three records produce four rows: the header plus
                    // three data rows.
                    schoolListData = new ArrayList<>();
                    ArrayList<String> namesList = new ArrayList<>();
                    namesList.add("Date");
                    namesList.add("Total Attendance");
                    namesList.add("Meals Availed");
                    namesList.add("Eggs Availed");
                    namesList.add("Chikki Availed");
                    schoolListData.add(namesList);
                    while (i < l) {
                        ArrayList<String> namesList1 = new ArrayList<>();
                        // optString turns a missing field into "", so a record lacking
                        // "EggsAvailed" still yields a five-column row.
                        namesList1.add(AttendanceData.getJSONObject(i).optString("Date"));
                        namesList1.add(AttendanceData.getJSONObject(i).optString("NoOfStudentsAttended"));
                        namesList1.add(AttendanceData.getJSONObject(i).optString("MealsAvailed"));
                        namesList1.add(AttendanceData.getJSONObject(i).optString("EggsAvailed"));
                        namesList1.add(AttendanceData.getJSONObject(i).optString("ChikkiAvailed"));
                        schoolListData.add(namesList1);
                        i++;
                    }

                    AttendanceAdapter adapter = new AttendanceAdapter(this, schoolListData);
                    listAR.setAdapter(adapter);

                } else {
                    listAR.setAdapter(null);
                }
            } else {

                // Failure branch: the server's Status text is shown with the asset font, and only
                // the OK button stays visible.
                Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

                Dialog dialog = new CustomAlert().showAlertDialog(AttendanceReportActivity.this, type, Status);
                ImageView ok = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);

                ok.setOnClickListener(v -> onResponseCodeDialogClick(dialog, parentObject, v));

            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The exception text itself is shown to the user.
            AlertUser(e.toString());
        }
    }

    /**
     * One-button alert whose OK only closes it, used for parse, request-building and connection
     * errors.
     */
    private void AlertUser(String message) {
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog1 = new CustomAlert().showAlertDialog(AttendanceReportActivity.this, type, message);
        ImageView ok = dialog1.findViewById(R.id.yes);
        ImageView no = dialog1.findViewById(R.id.no);
        no.setVisibility(View.GONE);

        ok.setOnClickListener(v -> dismissAlertOnClick(dialog1, v));
    }

    private static void dismissAlertOnClick(Dialog dialog1, View v) {
        dialog1.dismiss();
    }

    public void hitService() {

        // A null session makes a non-cancelable dialog whose only button opens LoginActivity; no
        // request is sent.
        if (Common.getSessionId() == null) {

            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> openLoginOnClick(dialog, which));
            alertDialog.show();

        } else {

            if (isConnectedToInternet()) {
                Common.getUrl();
                // RequestBuilder receives the progress dialog and returns the base request object,
                // to which the user, module, session, version and month fields are added.
                JSONObject jsonObject = RequestBuilder.startRequest(Asyncdialog);
                try {
                    jsonObject.put("UserID", Common.getUserName());
                    jsonObject.put("Module", "Attendance Reports");
                    jsonObject.put("SessionId", Common.getSessionId());
                    jsonObject.put("Version", Common.getVersion());
                    // The month is read back from the date view's text, so it is whatever the
                    // picker last wrote there.
                    jsonObject.put("Month", date.getText().toString());
                    String data = jsonObject.toString();

                    viewModel.ServiceHit("", data, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String Error) {

                            // The isShowing and isFinishing checks keep the callback from touching
                            // the dialog once it is closed or the activity is finishing.
                            if (Asyncdialog != null && Asyncdialog.isShowing() &&
                                    !isFinishing()) {
                                Asyncdialog.dismiss();
                            }

                            // The user sees a generic server connection message, while the raw
                            // error is passed to ErrorLogger.
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.showMessage(Error, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() &&
                                    !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseJson(result);

                        }
                    });
                } catch (JSONException e1) {
                    // Only put can fail here. The alert text is built from the exception, its
                    // prefix and a retry hint.
                    AlertUser(ErrorMessageBuilder.build(e1, ExceptionHelper.prefix(e1), " Please try again later"));
                }
            } else {
                // Offline path: the progress dialog is dismissed in case it is showing, and a
                // non-cancelable notice asks the user to turn on internet.
                Asyncdialog.dismiss();
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setCancelable(false);
                alertDialog.setTitle(getResources().getString(R.string.app_name));
                alertDialog.setMessage("Please Turn On Internet and try again");
                alertDialog.setNegativeButton("OK",
                        (dialog, which) -> dismissDialogOnClick(dialog, which));
                alertDialog.show();
            }
        }
    }

    public boolean isConnectedToInternet() {
        // Returns false when there is no active network (null). A network that is still connecting
        // counts as connected.
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After state restore the session held by Common may be gone; a null id or a zero session
        // length sends the user to LoginActivity.
        String sessionID = Common.getSessionId();

        if (sessionID == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent loginScr = new Intent(getApplicationContext(), LoginActivity.class);
            loginScr.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(loginScr);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. Only the three values "Rooted", "Tampered" and "DeveloperOptions",
        // matched without case, show an exit dialog; any other result lets the screen run.
        String debugCheck = MyApplication.checkDeviceIntegrity(this);
        if (debugCheck.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(AttendanceReportActivity.this,
                    "The device has been rooted. The application won't run on rooted devices.");
        } else if (debugCheck.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(AttendanceReportActivity.this,
                    "This app has been tampered. The application will not run");
        } else if (debugCheck.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(AttendanceReportActivity.this, "Please disable Developer Options to use the app.");
        }
    }

}
