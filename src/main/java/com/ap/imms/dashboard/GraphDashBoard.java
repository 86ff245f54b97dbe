/*
 * Fetches the dashboard chart data for the logged-in user from a web service, stores it in Common
 * and shows it as a row of swipeable tabs. onCreate builds the progress dialog and view model,
 * then hitService checks the session and the network before posting a JSON request through
 * CommonViewModel. A successful reply reaches parseJson, which turns six JSON arrays into lists of
 * string rows, hands them to Common and only then calls setupViewPager, whose fragments read those
 * lists back by designation. Error replies, network failures and a missing session each end in a
 * one-button alert, some of which send the user to LoginActivity or close this screen.
 */
package com.ap.imms.dashboard;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;

import base.BaseActivity;

import support.ExceptionHelper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.ap.imms.R;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.adapters.ViewPagerAdapter;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.NewDashboard;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphDashBoard extends BaseActivity {

    /**
     * Button with id menu_graph; a tap opens NewDashboard.
     */
    private Button fab;
    /**
     * Header view with id detailsButton; a tap opens DashBoard.
     */
    private ImageView  headerImage;
    /**
     * Wait dialog shared by the request path and both reply handlers, which dismiss it.
     */
    private ProgressDialog Asyncdialog;
    /**
     * Sends the dashboard request; created in initialisingViews from a ViewModelProvider scoped to
     * this activity.
     */
    private CommonViewModel viewModel;

    /**
     * Shows a message in the app's CustomAlert dialog with only the yes button visible; tapping it
     * just closes the dialog and leaves the user on this screen.
     */
    private void AlertUser(String error) {

        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        final Dialog mDialog=alert.showAlertDialog(GraphDashBoard.this,typeface,error);
        ImageView yes=(ImageView)mDialog.findViewById(R.id.yes);
        ImageView no=(ImageView)mDialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        yes.setOnClickListener(v -> mDialog.dismiss());
    }

    /**
     * Must run after setContentView, since it looks views up in activity_graph_dashboard, and
     * before hitService, which uses Asyncdialog and viewModel.
     */
    private void initialisingViews() {
        Asyncdialog = new ProgressDialog(GraphDashBoard.this);
        Asyncdialog.setMessage("Please wait...");
        // Neither back nor an outside tap can close the dialog, so it ends only where code calls
        // dismiss.
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        fab = findViewById(R.id.menu_graph);
        headerImage = findViewById(R.id.detailsButton);
        viewModel = new ViewModelProvider(GraphDashBoard.this).get(CommonViewModel.class);
    }

    /**
     * Delegates the whole logout flow to Common.logoutService; the clicked view is ignored.
     */
    private void logout(View v) {
        Common.logoutService(GraphDashBoard.this);
    }

    private void openDashBoard(View v) {
        Intent i = new Intent(getApplicationContext(), DashBoard.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if a DashBoard is already in the task, the activities
        // above it, this one included, are closed instead of a new copy being stacked.
        i.setFlags(i.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void openNewDashboard(View v) {
        Intent i = new Intent(getApplicationContext(), NewDashboard.class);
        // Same clear-top launch as openDashBoard, aimed at NewDashboard.
        i.setFlags(i.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void parseJson(String res) {
        // Dismissed here as well as in onSuccess, so the dialog is closed however parseJson is
        // reached.
        Asyncdialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(res);
            // optString yields an empty string for a missing key, so a reply without Status still
            // shows an alert, just with no text.
            String status = jsonObject.optString("Status");
            String responseCode = jsonObject.optString("Response_Code");
            // Only a Response_Code of 200, compared ignoring case, counts as success; any other
            // value, including an absent one, takes the alert branch.
            if (responseCode.equalsIgnoreCase("200")) {
                ArrayList<ArrayList<String>> dailyAttendanceData = new ArrayList<>();
                ArrayList<ArrayList<String>> monthlyInspectionData = new ArrayList<>();
                ArrayList<ArrayList<String>> mdmParameters = new ArrayList<>();
                ArrayList<ArrayList<String>> weeklyAttendance = new ArrayList<>();
                ArrayList<ArrayList<String>> schoolperformance = new ArrayList<>();
                ArrayList<ArrayList<String>> ATRSLA = new ArrayList<>();
                // optJSONArray gives null when a key is missing or not an array; the null checks
                // below then leave that list empty rather than failing.
                JSONArray daily = jsonObject.optJSONArray("dashboard_graphs");
                JSONArray Inspections = jsonObject.optJSONArray("monthly_inspection_data");
                JSONArray mdmParaArray = jsonObject.optJSONArray("mdm_parameters");
                JSONArray weeklyAttendenceArray = jsonObject.optJSONArray("weekly_attendence");
                JSONArray schoolperformanceArray = jsonObject.optJSONArray("school_performance_rating");
                JSONArray ATRSLAArray = jsonObject.optJSONArray("atrsla");
                if(daily != null) {
                    // Every row keeps a fixed column order that the fragments read by index: 0
                    // xParameter, 1 yParameter, 2 xAxisName, 3 yAxisName.
                    for (int i = 0; i < daily.length(); i++) {
                        ArrayList<String> dailyData = new ArrayList<>();
                        // getJSONObject throws JSONException if an element is not an object, which
                        // aborts the whole parse and lands in the catch below before anything is
                        // stored in Common.
                        JSONObject object = daily.getJSONObject(i);
                        dailyData.add(object.optString("xParameter"));
                        dailyData.add(object.optString("yParameter"));
                        dailyData.add(object.optString("xAxisName"));
                        dailyData.add(object.optString("yAxisName"));
                        dailyAttendanceData.add(dailyData);
                    }
                }
                if(Inspections != null) {
                    for (int i = 0; i < Inspections.length(); i++) {
                        ArrayList<String> monthlyData = new ArrayList<>();
                        JSONObject object = Inspections.getJSONObject(i);
                        monthlyData.add(object.optString("xParameter"));
                        monthlyData.add(object.optString("yParameter"));
                        monthlyData.add(object.optString("xAxisName"));
                        monthlyData.add(object.optString("yAxisName"));
                        // Index 4 holds Type; InspectionFragment reads it for HM users to split
                        // proposed rows from the rest.
                        monthlyData.add(object.optString("Type"));
                        monthlyInspectionData.add(monthlyData);
                    }
                }
                if(mdmParaArray != null) {
                    for (int i = 0; i < mdmParaArray.length(); i++) {
                        ArrayList<String> mdmData = new ArrayList<>();
                        JSONObject object = mdmParaArray.getJSONObject(i);
                        // MDM rows use a different layout: 0 ParameterName, 1 GoodPercentage, 2
                        // BadPercentage.
                        mdmData.add(object.optString("ParameterName"));
                        mdmData.add(object.optString("GoodPercentage"));
                        mdmData.add(object.optString("BadPercentage"));
                        mdmParameters.add(mdmData);
                    }
                }
                if(weeklyAttendenceArray != null) {
                    for (int i = 0; i < weeklyAttendenceArray.length(); i++) {
                        ArrayList<String> weeklyAttendenceData = new ArrayList<>();
                        JSONObject object = weeklyAttendenceArray.getJSONObject(i);
                        weeklyAttendenceData.add(object.optString("xParameter"));
                        weeklyAttendenceData.add(object.optString("yParameter"));
                        weeklyAttendenceData.add(object.optString("xAxisName"));
                        weeklyAttendenceData.add(object.optString("yAxisName"));
                        // Weekly rows also carry Type at index 4, which InspectionFragment
                        // compares with Completed for non-HM users.
                        weeklyAttendenceData.add(object.optString("Type"));
                        weeklyAttendance.add(weeklyAttendenceData);
                    }
                }
                if(schoolperformanceArray != null) {
                    for (int i = 0; i < schoolperformanceArray.length(); i++) {
                        // Same four-column layout as the daily rows, without Type.
                        ArrayList<String> schoolPerformanceRatingData = new ArrayList<>();
                        JSONObject object = schoolperformanceArray.getJSONObject(i);
                        schoolPerformanceRatingData.add(object.optString("xParameter"));
                        schoolPerformanceRatingData.add(object.optString("yParameter"));
                        schoolPerformanceRatingData.add(object.optString("xAxisName"));
                        schoolPerformanceRatingData.add(object.optString("yAxisName"));
                        schoolperformance.add(schoolPerformanceRatingData);
                    }
                }
                if(ATRSLAArray != null) {
                    for (int i = 0; i < ATRSLAArray.length(); i++) {
                        ArrayList<String> atrSlaData = new ArrayList<>();
                        JSONObject object = ATRSLAArray.getJSONObject(i);
                        atrSlaData.add(object.optString("xParameter"));
                        atrSlaData.add(object.optString("yParameter"));
                        atrSlaData.add(object.optString("xAxisName"));
                        atrSlaData.add(object.optString("yAxisName"));
                        ATRSLA.add(atrSlaData);
                    }
                }
                // All six lists are stored before the tabs are built, because the fragments pull
                // their data from Common rather than receiving it; a list whose array was absent
                // is stored empty, so a reply with no atrsla key stores an empty ATR list.
                Common.setDailyAttendanceData(dailyAttendanceData);
                Common.setMonthlyInspectionData(monthlyInspectionData);
                Common.setMdmParameters(mdmParameters);
                Common.setWeeklyAttendance(weeklyAttendance);
                Common.setSchoolPerformance(schoolperformance);
                Common.setAtrSLA(ATRSLA);
                // Attaches a fresh adapter on each successful reply, replacing any tabs already
                // shown.
                setupViewPager(viewPager);
            } else {
                // Non-200 reply: the server's Status text becomes the alert message.
                Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                final Dialog mDialog=alert.showAlertDialog(GraphDashBoard.this,typeface,status);
                ImageView yes=(ImageView)mDialog.findViewById(R.id.yes);
                ImageView no=(ImageView)mDialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(v -> {
                    mDialog.dismiss();
                    // Codes containing 205 send the user to LoginActivity; every other failure
                    // code closes this screen with finish.
                    if (responseCode.toLowerCase().contains("205")) {
                        Intent i = new Intent(GraphDashBoard.this, LoginActivity.class);
                        i.setFlags(i.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        finish();
                    }
                });
            }
        } catch (JSONException e) {
            // A malformed reply is reported with the exception text and leaves the user here
            // without tabs from this reply.
            e.printStackTrace();
            AlertUser(e.toString());
        }
    }

    /**
     * Assigned in onCreate and passed to setupViewPager from parseJson, so it has to be found
     * before a reply is handled there.
     */
    ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Chooses the tabs by the designation stored in Common, compared ignoring case.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        // HM users get three tabs: daily attendance, monthly inspections and MDM parameters.
        if (Common.getDesignation().equalsIgnoreCase("HM")) {
            adapter.addFragment(new DailyAttendanceFragment(), "Daily wise Attendance");
            adapter.addFragment(new InspectionFragment(), "Monthly Inspections");
            adapter.addFragment(new MDMParametersFragment(), "MDM Parameters");
        } else {
            // DEO and MEO users get InspectionFragment first, where it shows weekly attendance
            // instead of inspections; other non-HM designations skip it.
            if (Common.getDesignation().equalsIgnoreCase("DEO") || Common.getDesignation().equalsIgnoreCase("MEO")) {
                adapter.addFragment(new InspectionFragment(), "Attendance (Weekly)");
            }
            // Every non-HM user gets these three tabs, so DEO or MEO sees four and any other
            // designation three.
            adapter.addFragment(new SchoolPerformanceFragment(),"School Performance\nRating");
            adapter.addFragment(new MDMParametersFragment(), "Key Parameters");
            adapter.addFragment(new ATRFragment(), "ATR SLA");
        }

        viewPager.setAdapter(adapter);
    }

    /**
     * Posts the dashboard graph request; the outcome comes back through the listener, not as a
     * return value.
     */
    public void hitService() {

        // Only a null session id counts as expired here; the alert cannot be cancelled and its OK
        // button opens LoginActivity.
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(GraphDashBoard.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                i.setFlags(i.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            });
            alertDialog.show();
        } else {
            // Checked before building the request, so nothing is sent while offline.
            if (isConnectedToInternet()) {
                Common.getUrl();

                // The request starts from RequestBuilder, which is handed the progress dialog that
                // the reply handlers dismiss.
                JSONObject appInfo = RequestBuilder.newRequest(Asyncdialog);
                try {
                    appInfo.put("UserID", Common.getUserName());
                    // Module names this call as the graph dashboard request; the other fields
                    // identify the user, session, designation and app version.
                    appInfo.put("Module", "DashBoard Graph");
                    appInfo.put("SessionId", Common.getSessionId());
                    appInfo.put("Designation", Common.getDesignation());
                    appInfo.put("Version", Common.getVersion());

                    String payload = appInfo.toString();
                    viewModel.ServiceHit("", payload, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            // The user sees a generic server-connection message while the raw
                            // error text goes only to ErrorLogger.
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(error,getApplicationContext(),1);

                        }

                        @Override
                        public void onSuccess(String result) {

                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            // parseJson dismisses the dialog again; dismissing a dialog that is
                            // not showing has no effect.
                            parseJson(result);
                        }

                    });
                } catch (JSONException e) {
                    // A failure while building the request is shown to the user through
                    // ErrorMessageBuilder, and no request is sent.
                    AlertUser(ErrorMessageBuilder.build(e,ExceptionHelper.describe(e)," Please try again later"));
                }

            } else {
                // Offline: no request is made and OK only closes the alert, so the user stays here
                // with no tabs loaded until hitService runs again.
                Asyncdialog.dismiss();
                new AlertDialog.Builder(GraphDashBoard.this)
                        .setCancelable(false)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("Please Turn On Internet and try again")
                        .setNegativeButton("OK", (dialog, which) -> dialog.dismiss()).show();
            }
        }
    }

    /**
     * Counts a network that is still connecting as connected, so a request can still fail later
     * and reach onError.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Order matters: the layout must be set before initialisingViews looks up views, and
     * initialisingViews must run before hitService uses Asyncdialog and viewModel.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph_dashboard);
        initialisingViews();
        hitService();
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.simpleTabLayout);
        // setupWithViewPager follows later adapter changes, so the tabs appear once setupViewPager
        // attaches its adapter.
        tabLayout.setupWithViewPager(viewPager);

        ImageView logout=(ImageView)findViewById(R.id.logoutButton);
        logout.setOnClickListener(v -> logout(v));

        headerImage.setOnClickListener(v -> openDashBoard(v));

        fab.setOnClickListener(v -> openNewDashboard(v));
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A null or empty session id sends the user back to LoginActivity; unlike hitService, an
        // empty id also counts as missing here.
        if (Common.getSessionId() == null || Common.getSessionId().length() == 0) {
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            i.setFlags(i.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

}
