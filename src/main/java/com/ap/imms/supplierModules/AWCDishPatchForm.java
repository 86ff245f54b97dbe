/*
 * Drives a supplier screen that loads a dispatch form from the server, lets the user pick the
 * schools it covers and submits the dispatch. initView reads stock point, phase, mandal, godown
 * and date values from the StockAvailabilityDetails intent extra, and hitService posts some of
 * them through CommonViewModel. parseJson turns the reply into form rows, vehicle details and
 * godown school rows, and mirrors the school rows into checkBoxList with every school flagged Y.
 * The school link opens a dialog whose adapter shares checkBoxList. The submit button runs
 * validate, then a confirmation dialog from AlertUsers, then hitSubmitService, whose reply
 * parseSubmitJson handles; response code 200 means success and 205 leads to LoginActivity.
 */
package com.ap.imms.supplierModules;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;

import support.ExceptionHelper;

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
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.AWCDishPatchFormAdapter;
import com.ap.imms.adapters.AWCDispatchSchoolsListAdapter;
import com.ap.imms.beans.AWCDispatchFormData;
import com.ap.imms.beans.AWCGodownDetails;
import com.ap.imms.beans.AWCVehicleDetails;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import base.BaseActivity;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AWCDishPatchForm extends BaseActivity {

    /**
     * Dialog listing the godown schools; it is held in a field so showAlertDialogue can skip
     * reopening while it is already showing, and so its close button can dismiss it.
     */
    private AlertDialog alertDialog;
    private TextView dialog_dismiss, noData, schoolData;
    private RecyclerView recyclerView, custom_students;
    /**
     * These are filled once in initView from the intent extra. month and year come from splitting
     * date, and parseJson later overwrites date with a month-name form for display.
     */
    private String mandalName,stockPointName, selectPhase, phaseId, date, month, year, status, godownRegistrationNo,mandalID;
    private AWCDishPatchFormAdapter adapter;
    private AWCDispatchSchoolsListAdapter customAdapter;
    /**
     * One progress dialog shared by the load and submit requests. It is built non-cancelable in
     * initView, so each response path has to dismiss it.
     */
    private ProgressDialog Asyncdialog;
    private SimpleDateFormat dateFormatter;
    private Calendar cal;
    private ImageView headerImage;
    private CommonViewModel viewModel;
    private Button submitBtn;
    /**
     * Confirmation dialog from AlertUsers, kept so hitSubmitService and the static
     * dismissAlertUsersDialog can close it after the user answers.
     */
    private Dialog dialog;
    /**
     * These three lists are filled only by the parse methods and are appended to, never cleared,
     * so each successful load adds to what is already held.
     */
    private ArrayList<AWCDispatchFormData> formDataArrayList = new ArrayList<>();
    private ArrayList<AWCVehicleDetails> awcVehicleDetailsList = new ArrayList<>();
    private ArrayList<AWCGodownDetails> awcGodownDetailsList = new ArrayList<>();

    // each entry: school name, indent value, selected flag ("Y"), school id
    private ArrayList<ArrayList<String>> checkBoxList = new ArrayList<>();

    /**
     * Becomes true the first time the school link is tapped; validate refuses to submit until
     * then, even though every school starts out flagged Y.
     */
    private boolean schoolsClick=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before hitService because the request reads mandalID and
        // godownRegistrationNo and needs viewModel and Asyncdialog, all set there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awcdish_patch_form);
        initView();

        // schoolData is looked up before hitService is called because the success path of
        // parseJson changes its visibility.
        schoolData = (TextView) findViewById(R.id.schoolData);
        SpannableString content = new SpannableString("Select school details");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        schoolData.setText(content);
        schoolData.setMovementMethod(LinkMovementMethod.getInstance());
        schoolData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Recorded before the dialog opens so that validate knows the user has at least
                // seen the school list.
                schoolsClick=true;

                showAlertDialogue();


            }
        });

        // The form is requested once per onCreate; the adapters are only built when the reply
        // arrives.
        hitService();

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // validate shows its own alert on failure, so nothing more happens here when it
                // returns false.
                if(validate()){

                    ArrayList<String> array=new ArrayList<>();
                    long totalStudents=0L;
                    // Only entries flagged Y count. For example, two selected schools with indent
                    // values 40 and 60 give an array of size 2 and a total of 100, while
                    // unselected entries are skipped entirely.
                    for(int i=0;i<checkBoxList.size();i++){
                        if(checkBoxList.get(i).get(2).equalsIgnoreCase("Y")){

                            array.add(checkBoxList.get(i).get(0));
                            // Long.parseLong needs each selected indent value to be plain digits,
                            // and the sum is kept in a long.
                            totalStudents=(totalStudents+Long.parseLong(checkBoxList.get(i).get(1)));
                        }
                    }

                    // The user confirms here; the request itself is only sent from the yes button
                    // that AlertUsers wires to hitSubmitService.
                    AlertUsers("You are submitting Dispatch for "+array.size()+" schools and "+totalStudents+" Eggs,Do you want to submit");
                }

            }
        });

    }

    /**
     * Loads the form definition for the mandal and godown chosen earlier. With no session it
     * offers only a path back to login. With no network it closes the screen once the user presses
     * OK. Otherwise it posts the request and hands the reply string to parseJson.
     */
    private void hitService() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog builder = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            builder.setTitle(getResources().getString(R.string.app_name));
            builder.setMessage(getResources()
                    .getString(R.string.session_timeout));
            builder.setCancelable(false);
            builder.setButton(DialogInterface.BUTTON_NEGATIVE,
                    getResources().getString(R.string.ok),
                    (dialogInterface, which) -> {
                        Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(loginIntent);
                    });
            builder.show();
        } else {
            // This uses the activity's own connectivity check, while hitSubmitService uses
            // Common.isConnectedToInternet.
            if (isConnectedToInternet()) {

                Common.getUrl();
                // RequestBuilder.newRequest receives the progress dialog and returns the JSON
                // object that the request fields are added to.
                JSONObject json = RequestBuilder.newRequest(Asyncdialog);
                try {

                    json.put("Username", Common.getUserName());
                    json.put("Module", "AWC Dispatch Get Form Data");
                    json.put("Session_Id", Common.getSessionId());
                    json.put("Version", Common.getVersion());
                    json.put("MandalID", mandalID);
                    json.put("godownRegistrationNo", godownRegistrationNo);

                    String inputString = json.toString();

                    // The listener runs on reply. Both branches dismiss the progress dialog only
                    // if it is showing and the activity is not finishing, so they do not touch a
                    // window that is being torn down.
                    viewModel.ServiceHit("", inputString, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String response) {
                            if (Asyncdialog != null
                                    && Asyncdialog.isShowing()
                                    && !AWCDishPatchForm.this.isFinishing()) {
                                Asyncdialog.dismiss();
                            }

                            AlertUser(getResources().getString(R.string.server_connection_error));
                            // The raw error response goes to ErrorLogger after the user has been
                            // alerted.
                            ErrorLogger.logError(response,
                                    getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String response) {

                            if (Asyncdialog != null && Asyncdialog.isShowing()
                                    && !AWCDishPatchForm.this.isFinishing()) {
                                Asyncdialog.dismiss();
                            }

                            parseJson(response);
                        }
                    });

                } catch (JSONException je) {
                    AlertUser(ErrorMessageBuilder.build(je,
                            ExceptionHelper.describe(je),
                            " Please try again later"));
                }

            } else {
                if (Asyncdialog != null && Asyncdialog.isShowing()) {
                    Asyncdialog.dismiss();
                }
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("Please Turn On Internet and try again")
                        .setNegativeButton("OK",
                                (dialogInterface, which) -> {
                                    dialogInterface.dismiss();
                                    // The screen cannot work offline, so it closes rather than
                                    // staying on an empty form.
                                    finish();
                                })
                        .show();
            }
        }
    }

    /**
     * Parses the form-load reply. Response_Code 200 fills the form, vehicle and godown lists and
     * builds the form adapter. 205 shows the Status message with one button that opens
     * LoginActivity. Any other code shows the message with one button that finishes the activity.
     * Any exception, including a missing array, ends in a generic alert.
     */
    private void parseJson(String resp){
        if (Asyncdialog != null && Asyncdialog.isShowing()) {
            Asyncdialog.dismiss();
        }
        JSONObject json;
        try {
            json = new JSONObject(resp);

            String message = json.optString("Status");
            String responseCode = json.optString("Response_Code");
            if (responseCode.equalsIgnoreCase("200")) {

                // getJSONArray throws when AWC_Disaptch is absent, which sends control to the
                // catch below.
                JSONArray jsonArray = json.getJSONArray("AWC_Disaptch");

                for (int j = 0; j < jsonArray.length(); j++) {

                    JSONObject jsonArray1 = jsonArray
                            .optJSONObject((j));

                    AWCDispatchFormData awcDispatchFormData = new AWCDispatchFormData();
                    awcDispatchFormData
                            .setCat_Id(jsonArray1
                                    .optString("Cat_Id"));
                    awcDispatchFormData
                            .setCat_Name(jsonArray1
                                    .optString("Cat_Name"));
                    awcDispatchFormData
                            .setHint(jsonArray1.optString("Hint"));
                    awcDispatchFormData
                            .setInput_Allowed_Values(jsonArray1
                                    .optString("Input_Allowed_Values"));
                    awcDispatchFormData
                            .setInput_Type(jsonArray1.optString("Input_Type"));
                    awcDispatchFormData
                            .setIs_Mandatory(jsonArray1
                                    .optString("Is_Mandatory"));
                    awcDispatchFormData
                            .setMaximum_Length(jsonArray1
                                    .optString("Maximum_Length"));
                    awcDispatchFormData
                            .setMaximum_Value(jsonArray1
                                    .optString("Maximum_Value"));
                    awcDispatchFormData
                            .setMinimum_Value(jsonArray1
                                    .optString("Minimum_Value"));
                    awcDispatchFormData
                            .setModule_Name(jsonArray1
                                    .optString("Module_Name"));
                    // Each form row starts with an empty value; the form adapter's rows are what
                    // later fill it, and validate treats an empty value as not entered.
                    awcDispatchFormData.setValue("");
                    formDataArrayList.add(awcDispatchFormData);
                }

                // optJSONArray yields null when the key is absent. The loop then throws, and the
                // outer catch ends parsing and shows a message to the user.
                JSONArray vehicleDetailsJsonArray = json.optJSONArray("Vehicle_Details");

                for(int i=0;i<vehicleDetailsJsonArray.length();i++){

                    JSONObject jsonObject=vehicleDetailsJsonArray.optJSONObject(i);

                    AWCVehicleDetails awcVehicleDetails=new AWCVehicleDetails();
                    awcVehicleDetails.setVehicleRegNo(jsonObject.optString("VehicleRegNo"));
                    awcVehicleDetails.setVehicleType(jsonObject.optString("VehicleType"));

                    awcVehicleDetailsList.add(awcVehicleDetails);

                }

                JSONArray godownJsonArray = json.optJSONArray("Godown_Details");

                for(int i=0;i<godownJsonArray.length();i++){

                    JSONObject jsonObject=godownJsonArray.optJSONObject(i);

                    AWCGodownDetails awcGodownDetails=new AWCGodownDetails();
                    awcGodownDetails.setIndentValue(jsonObject.optString("IndentValue"));
                    awcGodownDetails.setPhase(jsonObject.optString("Phase"));
                    // setPhase is called twice in a row, so the stored phase is whatever PhaseId
                    // holds.
                    awcGodownDetails.setPhase(jsonObject.optString("PhaseId"));
                    awcGodownDetails.setSchoolId(jsonObject.optString("SchoolId"));
                    awcGodownDetails.setSchoolName(jsonObject.optString("SchoolName"));

                    awcGodownDetailsList.add(awcGodownDetails);
                }

                // Builds one checkBoxList entry per godown school, in the same order as
                // awcGodownDetailsList, so a position in one list matches the same school in the
                // other.
                for(int j=0;j<awcGodownDetailsList.size();j++) {

                    ArrayList<String> list = new ArrayList<>();
                    list.add(awcGodownDetailsList.get(j).getSchoolName());
                    list.add(awcGodownDetailsList.get(j).getIndentValue());
                    // Every school starts selected, so a user who opens the list and changes
                    // nothing submits all of them.
                    list.add("Y");
                    list.add(awcGodownDetailsList.get(j).getSchoolId());
                    checkBoxList.add(list);
                }


                if (formDataArrayList != null) {
                    schoolData.setVisibility(View.VISIBLE);
                    DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();
                    String[] months = dateFormatSymbols.getMonths();
                    // Turns the numeric month into a display label. For example, month text 03
                    // parses to 3 and picks index 2, the third name in the default locale's month
                    // list, followed by a space and the year. A month outside 1 to 12 throws and
                    // lands in the catch.
                    date=months[Integer.parseInt(month)-1] + " "+year;
                    Context context = getApplicationContext();
                    LinearLayoutManager llm = new LinearLayoutManager(context);
                    llm.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(llm);
                    // The form adapter gets the display values and the vehicle list alongside
                    // formDataArrayList; the submit step reads each row's value back from that
                    // same list.
                    adapter = new AWCDishPatchFormAdapter(AWCDishPatchForm.this, formDataArrayList, stockPointName, selectPhase, date,mandalName, awcVehicleDetailsList);
                    recyclerView.setAdapter(adapter);
                }else {

                    schoolData.setVisibility(View.GONE);
                    AlertUser(" No Data");

                }
            }


                else if (responseCode.equalsIgnoreCase("205")) {
                // Code 205 offers only the yes button, which clears the stack above LoginActivity
                // and opens it.
                Typeface fontType = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog alertD = alert.showAlertDialog(AWCDishPatchForm.this, fontType, message);
                ImageView yes = (ImageView) alertD
                        .findViewById(R.id.yes);
                ImageView no = (ImageView) alertD.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(view -> {
                    alertD.dismiss();
                    Intent loginIntent = new Intent(AWCDishPatchForm.this, LoginActivity.class);
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(loginIntent);
                });

            } else {
                // Any other code hides yes, and the no button closes this screen after the
                // message.
                Typeface fontType = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog alertD = alert.showAlertDialog(AWCDishPatchForm.this, fontType, message);
                ImageView yes = (ImageView) alertD
                        .findViewById(R.id.yes);
                ImageView no = (ImageView) alertD.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view -> {
                    alertD.dismiss();
                    finish();
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
            AlertUser("Unable to load the form details. Please try again later");
        }
    }

    /**
     * Parses a reply that is already a JSONObject, reading Respose_Code, Response_Message and the
     * AWC Disaptch array. Its godown rows get no PhaseId, its checkBoxList entries have only three
     * items with no school id, and date is not reformatted. Exceptions are only printed.
     */
    private void parseJson(JSONObject json){
        if (Asyncdialog != null && Asyncdialog.isShowing()) {
            Asyncdialog.dismiss();
        }
        try {
            // The message is kept in the status field so the 205 and error dialogs below can show
            // it.
            status = json.optString("Response_Message");
            if (json.optString("Respose_Code").equalsIgnoreCase("200")) {

                JSONArray jsonArray = json.getJSONArray("AWC Disaptch");

                for (int j = 0; j < jsonArray.length(); j++) {

                    JSONObject jsonArray1 = jsonArray
                            .optJSONObject((j));

                    AWCDispatchFormData awcDispatchFormData = new AWCDispatchFormData();
                    awcDispatchFormData
                            .setCat_Id(jsonArray1
                                    .optString("Cat_Id"));
                    awcDispatchFormData
                            .setCat_Name(jsonArray1
                                    .optString("Cat_Name"));
                    awcDispatchFormData
                            .setHint(jsonArray1.optString("Hint"));
                    awcDispatchFormData
                            .setInput_Allowed_Values(jsonArray1
                                    .optString("Input_Allowed_Values"));
                    awcDispatchFormData
                            .setInput_Type(jsonArray1.optString("Input_Type"));
                    awcDispatchFormData
                            .setIs_Mandatory(jsonArray1
                                    .optString("Is_Mandatory"));
                    awcDispatchFormData
                            .setMaximum_Length(jsonArray1
                                    .optString("Maximum_Length"));
                    awcDispatchFormData
                            .setMaximum_Value(jsonArray1
                                    .optString("Maximum_Value"));
                    awcDispatchFormData
                            .setMinimum_Value(jsonArray1
                                    .optString("Minimum_Value"));
                    awcDispatchFormData
                            .setModule_Name(jsonArray1
                                    .optString("Module_Name"));
                    awcDispatchFormData.setValue("");
                    formDataArrayList.add(awcDispatchFormData);
                }

                JSONArray vehicleDetailsJsonArray = json.optJSONArray("Vehicle_Details");

                for(int i=0;i<vehicleDetailsJsonArray.length();i++){

                    JSONObject jsonObject=vehicleDetailsJsonArray.optJSONObject(i);

                    AWCVehicleDetails awcVehicleDetails=new AWCVehicleDetails();
                    awcVehicleDetails.setVehicleRegNo(jsonObject.optString("VehicleRegNo"));
                    awcVehicleDetails.setVehicleType(jsonObject.optString("VehicleType"));

                    awcVehicleDetailsList.add(awcVehicleDetails);

                }

                JSONArray godownJsonArray = json.optJSONArray("Godown_Details");

                for(int i=0;i<godownJsonArray.length();i++){

                    JSONObject jsonObject=godownJsonArray.optJSONObject(i);

                    AWCGodownDetails awcGodownDetails=new AWCGodownDetails();
                    awcGodownDetails.setSchoolId(jsonObject.optString("SchoolId"));
                    awcGodownDetails.setSchoolName(jsonObject.optString("SchoolName"));
                    awcGodownDetails.setIndentValue(jsonObject.optString("IndentValue"));
                    awcGodownDetails.setPhase(jsonObject.optString("Phase"));

                    awcGodownDetailsList.add(awcGodownDetails);
                }

                for(int j=0;j<awcGodownDetailsList.size();j++) {

                    ArrayList<String> list = new ArrayList<>();
                    list.add(awcGodownDetailsList.get(j).getSchoolName());
                    list.add(awcGodownDetailsList.get(j).getIndentValue());
                    list.add("Y");
                    // Entries built here hold school name, indent value and flag only, so index 3
                    // is not available on them.
                    checkBoxList.add(list);
                }


                if (formDataArrayList != null) {
                    Context context = getApplicationContext();
                    LinearLayoutManager llm = new LinearLayoutManager(context);
                    llm.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(llm);
                    adapter = new AWCDishPatchFormAdapter(AWCDishPatchForm.this, formDataArrayList, stockPointName, selectPhase, date,mandalName, awcVehicleDetailsList);
                    recyclerView.setAdapter(adapter);
                }
            }


                else if (json.optString("Respose_Code").equalsIgnoreCase("205")) {
                Typeface fontType = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog alertD = alert.showAlertDialog(AWCDishPatchForm.this, fontType, status);
                ImageView yes = (ImageView) alertD
                        .findViewById(R.id.yes);
                ImageView no = (ImageView) alertD.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(view -> {
                    alertD.dismiss();
                    Intent loginIntent = new Intent(AWCDishPatchForm.this, LoginActivity.class);
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(loginIntent);
                });

            } else {
                Typeface fontType = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog alertD = alert.showAlertDialog(AWCDishPatchForm.this, fontType, status);
                ImageView yes = (ImageView) alertD
                        .findViewById(R.id.yes);
                ImageView no = (ImageView) alertD.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view -> {
                    alertD.dismiss();
                    finish();
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches the click listener shape so AlertUser can pass it as a lambda; the view argument is
     * not used.
     */
    private void dismissAlertDialog(Dialog alertD, View view) {
        alertD.dismiss();
    }

    /**
     * Static entry points for the click routers (ai), which hold this
     * screen and reach its handlers through them.
     */
    public static void dismissAlertUsersDialog(AWCDishPatchForm form, View view) { form.dialog.dismiss(); }

    /**
     * Static route from a dialog callback signature to openLogin on the given form; the dialog and
     * which arguments are ignored.
     */
    public static void goToLoginFromService(AWCDishPatchForm form, DialogInterface dialog, int which) { form.openLogin(); }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes an existing LoginActivity in the task come to the front with
     * the activities above it finished, instead of stacking a new copy on top.
     */
    private void openLogin() {
        Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginIntent);
    }

    /**
     * Binds views, builds the progress dialog, reads the selection passed in the intent, wires the
     * header buttons and obtains the view model. Everything later in the screen depends on this
     * having run first.
     */
    private void initView() {

        recyclerView = findViewById(R.id.AWCDispatchFormRV);
        headerImage = findViewById(R.id.detailsButton);
        submitBtn = findViewById(R.id.submitawc_btn);
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        if (getIntent() != null) {
            JSONArray stockDetailsArray;
            JSONObject jsonObject;
            try {

                // The extra is a JSON string whose StockAvailabilityDetails array carries the
                // earlier selection. Only a JSONException is caught here, and in that case all the
                // selection fields stay null.
                jsonObject = new JSONObject(getIntent().getStringExtra("StockAvailabilityDetails"));
                stockDetailsArray = jsonObject.optJSONArray("StockAvailabilityDetails");

                // Each pass overwrites the same fields, so if the array has several objects the
                // last one wins.
                for (int i = 0; i < stockDetailsArray.length(); i++) {

                    JSONObject jsonObject1=stockDetailsArray.optJSONObject(i);

                    stockPointName = jsonObject1.optString("stockPointName");
                    selectPhase = jsonObject1.optString("selectPhase");
                    phaseId=jsonObject1.optString("phaseId");
                    godownRegistrationNo=jsonObject1.optString("godownRegistrationNo");
                    mandalID=jsonObject1.optString("mandalId");
                    mandalName=jsonObject1.optString("mandalName");
                    date=jsonObject1.optString("date");

                    // date is expected to look like year-month-day with hyphens. Index 0 becomes
                    // year and index 1 becomes month, and a value with no hyphen throws
                    // ArrayIndexOutOfBoundsException here.
                    String[] dateSplit=date.split("-");
                    month=dateSplit[1];
                    year=dateSplit[0];
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        cal = Calendar.getInstance();
        dateFormatter = new SimpleDateFormat("yyyy-MM", Locale.US);


        ImageView logout_button = findViewById(R.id.logoutButton);
        logout_button.setOnClickListener(this::logout);
        headerImage.setOnClickListener(this::openDashboard);

        // The view model is scoped to this activity, so both service calls go through the same
        // CommonViewModel instance.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);

    }

    /**
     * getActiveNetworkInfo returns null when no network is active, which gives false here. A
     * network that is still connecting counts as connected.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Returns to SupplierDashboard, clearing any activities above it in the task.
     */
    private void openDashboard(View view) {
        Intent dashBoardIntent = new Intent(getApplicationContext(),
                SupplierDashboard.class);
        dashBoardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dashBoardIntent);
    }

    private void logout(View view) {
        Common.logoutService(AWCDishPatchForm.this);
    }

    /**
     * Shows a one-button notice whose yes button only dismisses it. The dialog is local, so
     * nothing else can close it.
     */
    private void AlertUser(String message) {
        Typeface fontType = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();

        Dialog alertD = alert.showAlertDialog(AWCDishPatchForm.this, fontType, message);
        ImageView yes = (ImageView) alertD
                .findViewById(R.id.yes);
        ImageView no = (ImageView) alertD.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        yes.setOnClickListener(view -> dismissAlertDialog(alertD, view));
    }

    /**
     * Shows the submit confirmation and stores it in dialog. Yes sends the data, and no just
     * closes it, leaving the form as it was for more edits.
     */
    private void AlertUsers(String message) {
        Typeface fontType = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();

        dialog = alert.showAlertDialog(AWCDishPatchForm.this, fontType, message);
        ImageView yes = (ImageView) dialog
                .findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        yes.setOnClickListener(view -> hitSubmitService());
        no.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Returns true when every character equals the first. For example, 5555555555 gives true and
     * 5555555556 gives false. A single character also gives true, because the loop starts at index
     * 1.
     */
    private boolean isAllNumbersEqual(String num) {
        int n = num.length();
        for (int i = 1; i < n; i++)
            if (num.charAt(i) != num.charAt(0))
                return false;
        return true;
    }

    /**
     * Sends the dispatch. It first closes the confirmation dialog, then checks the session and
     * network, builds the request from the form rows and the selected schools, and routes the
     * reply to parseSubmitJson.
     */
    private void hitSubmitService() {
        dialog.dismiss();

        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog builder = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            builder.setTitle(getResources().getString(R.string.app_name));
            builder.setMessage(getResources()
                    .getString(R.string.session_timeout));
            builder.setCancelable(false);
            builder.setButton(DialogInterface.BUTTON_NEGATIVE,
                    getResources().getString(R.string.ok),
                    (dialogInterface, which) -> {
                        Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(loginIntent);
                    });
            builder.show();
        } else {
            if (Common.isConnectedToInternet(AWCDishPatchForm.this)) {

                Common.getUrl();
                Asyncdialog.setMessage("Submitting details...");
                // Reuses the shared progress dialog with a new message; each reply path below
                // dismisses it.
                Asyncdialog.show();

                try {

                    JSONObject json = new JSONObject();

                    json.put("User_Name", Common.getUserName());
                    json.put("Version", Common.getVersion());
                    json.put("Module", "AWC Dispatch Data Submission");
                    json.put("Session_Id", Common.getSessionId());
                    json.put("PhaseId",phaseId);
                    json.put("month",month);
                    json.put("year",year);
                    json.put("mandalId",mandalID);
                    json.put("godownRegistrationNo",godownRegistrationNo);
                    // One object per form row, in list order, each carrying Cat_Id and its value.
                    JSONArray jsonArray = new JSONArray();

                    for (int i = 0; i < formDataArrayList.size(); i++) {

                        JSONObject jo = new JSONObject();
                        jo.put("Cat_Id", formDataArrayList.get(i).getCat_Id());

                        // category 710 is sent with the selected phase id
                        if (formDataArrayList.get(i).getCat_Id().equalsIgnoreCase("710")) {
                            jo.put("Value", phaseId);
                        }else{

                            jo.put("Value", formDataArrayList.get(i).getValue());
                        }

                        jsonArray.put(jo);
                    }

                    json.put("AWCDispatch_Details", jsonArray);

                    JSONArray array = new JSONArray();
                    // Only entries flagged Y are sent, and each sends the school id from index 3
                    // with the indent value from index 1. An unselected entry still gets an empty
                    // object, but that object is never added to the array.
                    for (int j = 0; j < checkBoxList.size(); j++) {

                        JSONObject jo=new JSONObject();
                        if (checkBoxList.get(j).get(2).equalsIgnoreCase("Y")) {

                            jo.put("SchoolId", checkBoxList.get(j).get(3));
                            jo.put("IndentValue", checkBoxList.get(j).get(1));
                            array.put(jo);
                        }
                    }

                    json.put("AWCDispatchSchools_Details",array);

                    String inputString = json.toString();

                    viewModel.ServiceHit("", inputString, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String response) {

                            if (Asyncdialog != null
                                    && Asyncdialog.isShowing()
                                    && !AWCDishPatchForm.this.isFinishing()) {
                                Asyncdialog.dismiss();
                            }

                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.logError(response,
                                    getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String response) {

                           if (Asyncdialog != null && Asyncdialog.isShowing()
                                    && !AWCDishPatchForm.this.isFinishing()) {
                                Asyncdialog.dismiss();
                            }

                            parseSubmitJson(response);
                        }
                    });


                } catch (Exception e) {
                    // Any failure while building the request only dismisses the progress dialog
                    // and prints the trace; the user sees no alert.
                    Asyncdialog.dismiss();
                    e.printStackTrace();
                }


            } else {
                // The confirmation dialog is already gone at this point, so the user resubmits
                // from the form.
                AlertUser("Please Turn On Internet and try again");
            }

        }
    }

    /**
     * Handles the submit reply. On 200 the Status message leads back to SupplierDashboard. On any
     * other code the message has only a no button, which also opens LoginActivity when the code is
     * 205. If parsing fails, the user is told to check the dispatch status before submitting
     * again.
     */
    private void parseSubmitJson(String response){

        JSONObject json;
        try {
            json = new JSONObject(response);
            String resCode = json.optString("Response_Code");
            String message = json.optString("Status");
            if (resCode.equalsIgnoreCase("200")) {
                Asyncdialog.dismiss();
                Typeface fontType = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog alertD = alert.showAlertDialog(AWCDishPatchForm.this, fontType, message);
                ImageView yes = (ImageView) alertD
                        .findViewById(R.id.yes);
                ImageView no = (ImageView) alertD.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        alertD.dismiss();
                        Intent dashBoardIntent = new Intent(AWCDishPatchForm.this, SupplierDashboard.class);
                        dashBoardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(dashBoardIntent);
                    }
                });
            } else {
                Asyncdialog.dismiss();
                Typeface fontType = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog alertD = alert.showAlertDialog(AWCDishPatchForm.this, fontType, message);
                ImageView yes = (ImageView) alertD
                        .findViewById(R.id.yes);
                ImageView no = (ImageView) alertD.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view -> {
                    alertD.dismiss();
                    // resCode is captured by the lambda, so the check runs when the button is
                    // pressed, with the code from this reply.
                    if (resCode.equalsIgnoreCase("205")) {
                        Intent loginIntent = new Intent(AWCDishPatchForm.this, LoginActivity.class);
                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(loginIntent);
                    }
                });
            }

        } catch (Exception e) {
            Asyncdialog.dismiss();
            e.printStackTrace();
            AlertUser("Unable to read the server response. Please check the dispatch status before submitting again");
        }
    }


    /**
     * Checks the rows in list order and stops at the first failure with an alert. A mandatory Edit
     * row or Dropdown row must not be empty. A mandatory row with Cat_Id 709 must be ten digits
     * starting with 6 to 9 and must not be one repeated digit. After that, the school list must
     * have been opened and at least one school must be flagged Y.
     */
    private boolean validate() {

        for (int i = 0; i < formDataArrayList.size(); i++) {

            if(formDataArrayList.get(i).getIs_Mandatory().equalsIgnoreCase("Y")&&formDataArrayList.get(i).getInput_Type().equalsIgnoreCase("Edit")&&formDataArrayList.get(i).getValue().equalsIgnoreCase("")){

                AlertUser("Please enter "+formDataArrayList.get(i).getCat_Name());
                return  false;
            }else if(formDataArrayList.get(i).getIs_Mandatory().equalsIgnoreCase("Y")&&formDataArrayList.get(i).getInput_Type().equalsIgnoreCase("Dropdown")&&formDataArrayList.get(i).getValue().equalsIgnoreCase("")){

                AlertUser("Please "+formDataArrayList.get(i).getCat_Name()+" type");
                return false;

            }else if(formDataArrayList.get(i).getIs_Mandatory().equalsIgnoreCase("Y")&&formDataArrayList.get(i).getCat_Id().equalsIgnoreCase("709")&&!(formDataArrayList.get(i).getValue().matches("[6-9][0-9]{9}$"))){

                AlertUser("Please enter valid "+formDataArrayList.get(i).getCat_Name());
                return false;
            }else if(formDataArrayList.get(i).getIs_Mandatory().equalsIgnoreCase("Y")&&formDataArrayList.get(i).getCat_Id().equalsIgnoreCase("709")&&(isAllNumbersEqual(formDataArrayList.get(i).getValue()))){

                AlertUser("Invalid "+formDataArrayList.get(i).getCat_Name());
                return false;
            }
        }

        // The order here means a user who never opened the school list is asked to open it, even
        // though all schools start selected.
        if(!schoolsClick){

            AlertUser("Click on the Schools Data to choose the schools included in dispatch");
            return false;

        }else if(!schoolsSelected()){

            AlertUser("Please select atleast one school for dispatching ");
            return false;

        }else {

            return true;
        }

    }

    /**
     * Returns true as soon as one entry is flagged Y. An empty checkBoxList, or one with no Y
     * flags, gives false.
     */
    private boolean schoolsSelected(){

        boolean schoolSelected=false;

        for(int j=0;j<checkBoxList.size();j++){

            if(checkBoxList.get(j).get(2).equalsIgnoreCase("Y")){

                schoolSelected=true;
                break;

            }

        }
        return schoolSelected;
    }


    /**
     * Shows the school list in a non-cancelable dialog. It returns early if the dialog is already
     * up, so a second tap does not stack another copy.
     */
    private void showAlertDialogue() {
        if (alertDialog != null && alertDialog.isShowing() && !AWCDishPatchForm.this.isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(R.layout.custom_students_alert, null);
        builder.setView(v);

        custom_students = v.findViewById(R.id.custom_students);
        dialog_dismiss = v.findViewById(R.id.dialog_dismiss);
        noData = v.findViewById(R.id.noData);

        ExceptionHelper.applyLayoutManager(1,
                custom_students);
        custom_students.setHasFixedSize(true);

        // The same checkBoxList instance goes to the adapter, so any flag changes it makes are
        // what validate and hitSubmitService read. Because the list outlives the dialog,
        // selections remain when the dialog is reopened.
        customAdapter = new AWCDispatchSchoolsListAdapter(awcGodownDetailsList, this,checkBoxList);

        custom_students.setAdapter(customAdapter);

        dialog_dismiss.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // This is the only way to close the list, since outside taps and back are disabled
                // below.
                alertDialog.dismiss();

            }
        });

        // The dialog is created only after the click listener is set, and the listener reads the
        // field when clicked, so it dismisses this new instance.
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        String str = MyApplication.checkDeviceIntegrity(this);
        if (str.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(AWCDishPatchForm.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (str.equalsIgnoreCase("Tampered")) {
            CustomAlert customAlert2 = new CustomAlert();
            customAlert2.showAlertDialogToExit(AWCDishPatchForm.this, "This app has been tampered. The application will not run");
        } else if (str.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert customAlert3 = new CustomAlert();
            customAlert3.showAlertDialogToExit(AWCDishPatchForm.this, "Please disable Developer Options to use the app.");
        }

    }


}
