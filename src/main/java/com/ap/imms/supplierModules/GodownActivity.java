/*
 * Runs a registration form: it fetches field definitions from the server, keeps only those whose
 * module name matches the registration kind passed in the launching intent, and shows them in a
 * list. On submit it checks the form, captures a GPS fix and posts the entered values with the
 * coordinates. Control runs onCreate → hitService → parseJson to build the form. The submit button
 * then runs validate → permission check → location settings check → location updates →
 * updateLocationUI → hitSubmitService → parseSubmitJson. One shared progress dialog, Asyncdialog,
 * is shown and dismissed across these steps. The same ModuleDetails objects are held by the
 * adapter and read back by validate and the submit request.
 */
package com.ap.imms.supplierModules;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;

import support.ExceptionHelper;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.GodownRegistrationAdapter;
import com.ap.imms.beans.ModuleDetails;
import com.ap.imms.beans.RadioValues;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;


import base.BaseActivity;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.location.LocationServices;

/**
 * Screen state for one fetch and one or more submit attempts. Location results and network replies
 * arrive through callbacks that write into the fields below.
 */
public class GodownActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Registration kind taken from the "Registration" intent extra. It selects which fetched
     * fields are shown and which submission module name is sent.
     */
    private String Data = "";
    private CommonViewModel viewModel;
    private LinearLayout linearLayout;
    private Button submitBtn;
    private ImageView headerImage;
    /**
     * Status text of the last fetch reply, shown as the message of the non-200 dialogs in
     * parseJson.
     */
    private String status;
    //LOCATION
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * Half the normal interval, so 10000 / 2 = 5000 ms is the quickest rate at which fixes are
     * accepted.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    /**
     * Request code passed to startResolutionForResult and matched in onActivityResult to restart
     * location updates after the user fixes the settings.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    /**
     * Latest fix from the location callback; null until the first fix and after a capture or retry
     * clears it.
     */
    private Location mCurrentLocation;
    private Boolean mRequestingLocationUpdates = false;
    /**
     * Single progress dialog reused for "Please wait", "Capturing location" and "Submitting
     * details"; created in initViews, so it must exist before any request is made.
     */
    private ProgressDialog Asyncdialog;
    /**
     * Coordinates and accuracy sent with the submission; they stay 0.0 until a fix is accepted.
     */
    private double latitude=0.0;
    private double longitude=0.0;
    private double accuracy=0.0;
    /**
     * Accuracy of the last fix as text, e.g. 12.5 becomes "12.5".
     */
    private String msg;
    private String subStringAccuracy;
    private AlertDialog alertDialog;
    private String mLastUpdateTime;
    /**
     * Every field definition from the fetch reply, for all module names.
     */
    private ArrayList<ModuleDetails> moduleDetails = new ArrayList<>();
    /**
     * Subset of moduleDetails whose module name equals Data, in reply order; this order is the
     * order of Registration_Details in the submission.
     */
    private ArrayList<ModuleDetails> sortedModuleList = new ArrayList<>();
    /**
     * Choice values from the reply, each tagged with the Cat_Id of the field it belongs to; passed
     * whole to the adapter.
     */
    private ArrayList<RadioValues> spinnerValues = new ArrayList<>();
    private GodownRegistrationAdapter adapter;
    private int count = 0;
     /**
      * Used with String.matches, so the whole value must be ten digits starting with 6 to 9:
      * "9876543210" passes, while "5876543210" and "987654321" fail.
      */
     String MobilePattern = "[6-9][0-9]{9}$";
    /**
     * Shows a one-button message dialog with the OK action only dismissing it; the cancel image is
     * hidden.
     */
    private void AlertUser(String msg) {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog dialog = new CustomAlert().showAlertDialog(this, tf, msg);
        ImageView ok = dialog.findViewById(R.id.yes);
        ImageView cancel = dialog.findViewById(R.id.no);
        cancel.setVisibility(View.GONE);
        ok.setOnClickListener(v -> dialog.dismiss());
    }
    /**
     * Requests the field definitions for this user and session; the reply goes to parseJson on
     * success, or to an error alert and log on failure.
     */
    private void hitService(){
        // No session id means the session has ended, so the user is offered only a way back to the
        // login screen.
        if (Common.getSessionId()==null){
            androidx.appcompat.app.AlertDialog builder = new androidx.appcompat.app.AlertDialog.Builder(GodownActivity.this).create();
            builder.setTitle(getResources().getString(R.string.app_name));
            builder.setMessage(getResources().getString(R.string.session_timeout));
            builder.setCancelable(false);
            builder.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    (dialog, which) -> {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        // CLEAR_TOP brings an existing LoginActivity forward and removes the
                        // screens above it from the task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    });
            //Showing the alert dialog box
            builder.show();
        }
        else {
            // Uses this class's own connectivity check; the submit path uses Common's instead.
            if (isConnectedToInternet()) {// check for internet
                Common.getUrl();
                JSONObject obj = RequestBuilder.create(
                        Asyncdialog);
                try {
                    obj.put("User_Name", Common.getUserName());
                    // The Module value names the server operation; the same endpoint is used for
                    // submission with a different Module value.
                    obj.put("Module", "Fetch Module Details");
                    obj.put("Session_Id", Common.getSessionId());
                    obj.put("Version", Common.getVersion());

                    String body = obj.toString();

                    // Each callback first dismisses the progress dialog when it is still showing
                    // and the activity is alive, so no dialog is touched after finishing.
                    viewModel.ServiceHit("", body, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            // The raw error text goes to the log, while the user sees only the
                            // generic server error string.
                            ErrorLogger.log(message, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String message) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseJson(message);
                        }
                    });
                } catch (JSONException e) {
                    // Reached only if building the request object fails; no request is sent in
                    // that case.
                    String errorMessage = ErrorMessageBuilder.compose(e, ExceptionHelper.describe(e), " Please try again later");
                    AlertUser(errorMessage);
                }

            }
            else
            {
                if (Asyncdialog!=null&&Asyncdialog.isShowing())
                {
                    Asyncdialog.dismiss();
                }
                // Without a network the fetch cannot build the form, so OK closes the screen
                // rather than leaving it empty.
                new AlertDialog.Builder(this).setCancelable(false).setTitle(getResources().getString(R.string.app_name)).setMessage("Please Turn On Internet and try again").
                        setNegativeButton("OK", (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        }).show();
            }
        }
    }

    /**
     * Posts the filtered field values with the captured coordinates. It is called only after a fix
     * is accepted in updateLocationUI or onCaptureAccuracyClick.
     */
    private void hitSubmitService(){
        if (Common.getSessionId()==null){
            androidx.appcompat.app.AlertDialog builder = new androidx.appcompat.app.AlertDialog.Builder(GodownActivity.this).create();
            builder.setTitle(getResources().getString(R.string.app_name));
            builder.setMessage(getResources().getString(R.string.session_timeout));
            builder.setCancelable(false);
            builder.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    (dialog, which) -> {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    });
            //Showing the alert dialog box
            builder.show();
        }
        else {
if (Common.isConnectedToInternet(this)){
    Common.getUrl();

    // The same progress dialog that was dismissed when the fix arrived is shown again with a new
    // message.
    Asyncdialog.setMessage("Submitting details...");
    Asyncdialog.show();

    try {
        JSONObject obj = new JSONObject();
        obj.put("User_Name", Common.getUserName());
        obj.put("Version",Common.getVersion());
        // Any Data other than "Godown Registration", in any letter case, is sent as a vehicle
        // registration.
        if (Data.equalsIgnoreCase("Godown Registration")){
            obj.put("Module","Godown Registration Submission");
        }
        else{
            obj.put("Module","Vehicle Registration Submission");
        }
        obj.put("Session_Id",Common.getSessionId());
        // Coordinates are sent as text, e.g. 16.5 becomes "16.5".
        obj.put("Latitude",String.valueOf(latitude));
        obj.put("Longitude",String.valueOf(longitude));
        obj.put("Accuracy",String.valueOf(accuracy));
        // One {Cat_Id, Value} object per shown field, in list order, including empty values of
        // optional fields.
        JSONArray array = new JSONArray();
        for (int i = 0;i<sortedModuleList.size();i++){
            JSONObject object = new JSONObject();
            object.put("Cat_Id",sortedModuleList.get(i).getCatId());
            object.put("Value",sortedModuleList.get(i).getValue());
            array.put(object);
        }
        obj.put("Registration_Details",array);
        String body = obj.toString();

        viewModel.ServiceHit("",body,new CommonRepository.ResponseListener(){
            @Override
            public void onError(String message) {
                if (Asyncdialog!=null&&Asyncdialog.isShowing()&&!isFinishing())
                {
                    Asyncdialog.dismiss();
                }
                AlertUser(getResources().getString(R.string.server_connection_error));
                ErrorLogger.log(message, getApplicationContext(), 1);
            }

            @Override
            public void onSuccess(String message) {
                if (Asyncdialog!=null&&Asyncdialog.isShowing()&&!isFinishing())
                {
                    Asyncdialog.dismiss();
                }
                parseSubmitJson(message);
            }
        });

    } catch (Exception e) {
        // Any failure while building the request closes the progress dialog, so the screen does
        // not stay blocked.
        Asyncdialog.dismiss();
        e.printStackTrace();
    }
}
else {
    // Unlike the fetch path, going offline here leaves the screen open so the filled form is kept.
    AlertUser("Please Turn On Internet and try again");
}
        }
    }

    /**
     * True only when an active network exists and is connected or connecting; no active network
     * returns false.
     */
    public boolean isConnectedToInternet()

    {

        ConnectivityManager connectivityManager = (ConnectivityManager)

                getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        return info != null && info.isConnectedOrConnecting();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_godown);

        // initViews must run before hitService, because it creates the progress dialog and view
        // model that the request uses.
        initViews();
        initLocation();

        // Read before hitService so that parseJson can filter the reply by it.
        Data = getIntent().getStringExtra("Registration");

        hitService();

        ImageView logout = findViewById(R.id.logoutButton);
        logout.setOnClickListener(v -> Common.logoutService(GodownActivity.this));

        headerImage.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(),SupplierDashboard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        // Location capture starts only after the form passes validation; the submit itself happens
        // later from the location callbacks.
        submitBtn.setOnClickListener(v -> {
            if (validate()) {
                Asyncdialog.setMessage("Capturing location...");
                Asyncdialog.show();
                startLocationButtonClick();
            }
        });



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the location settings prompt restarts the settings check
        // and updates; a cancel does nothing further.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            startLocationUpdates();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the callback so location results stop arriving once the activity is gone.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, not only at start. Each of the three listed statuses shows an
        // exit dialog, and any other status lets the screen run.
        String deviceStatus = MyApplication.checkDeviceIntegrity(this);
        if (deviceStatus.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(GodownActivity.this,
                    "The device has been rooted. The application won't run on rooted devices.");
        } else if (deviceStatus.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(GodownActivity.this, "This app has been tampered. The application will not run");
        } else if (deviceStatus.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(GodownActivity.this, "Please disable Developer Options to use the app.");
        }
    }

    /**
     * Fills the field and choice lists from the fetch reply and attaches the adapter.
     * Response_Code 200 builds the form, 205 leads back to login, and any other code shows the
     * status and closes the screen on dismiss.
     */
    private void parseJson(String output) {
        if (Asyncdialog!=null&&Asyncdialog.isShowing()){
            Asyncdialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(output);
            // Kept in a field because the 205 and error dialogs show it.
            status = jsonObject.optString("Status");

            if (jsonObject.optString("Response_Code").equalsIgnoreCase("200")){
                // getJSONArray throws when Module_Details is missing; the catch below then only
                // prints the trace, leaving the list empty.
                JSONArray jsonArray = jsonObject.getJSONArray("Module_Details");
                for (int i = 0;i<jsonArray.length();i++){
                    JSONObject object = jsonArray.optJSONObject(i);
                    ModuleDetails details = new ModuleDetails();
                    details.setCatId(object.optString("Cat_Id"));
                    details.setCatName(object.optString("Cat_Name"));
                    details.setHint(object.optString("Hint"));
                    details.setInputAllowedValues(object.optString("Input_Allowed_Values"));
                    details.setInputType(object.optString("Input_Type"));
                    details.setIsMandatory(object.optString("Is_Mandatory"));
                    details.setMaxLength(object.optString("Maximum_Length"));
                    details.setMaxValue(object.optString("Maximum_Value"));
                    details.setMinValue(object.optString("Minimum_Value"));
                    details.setModuleName(object.optString("Module_Name"));
                    // Every field starts with an empty value, which is what validate treats as
                    // "not entered".
                    details.setValue("");
                    moduleDetails.add(details);
                }
                // optJSONArray returns null when Radio_Values is absent.
                JSONArray jsonArray1 = jsonObject.optJSONArray("Radio_Values");
                for (int i = 0;i<jsonArray1.length();i++){
                    JSONObject o = jsonArray1.optJSONObject(i);
                    RadioValues values = new RadioValues();
                    values.setCatId(o.optString("Cat_Id"));
                    values.setValue(o.optString("Value"));
                    spinnerValues.add(values);

                }
                // Case-insensitive match on module name, e.g. "godown registration" is kept when
                // Data is "Godown Registration".
                for (int i = 0 ;i<moduleDetails.size();i++){
                    if (moduleDetails.get(i).getModuleName().equalsIgnoreCase(Data)){
                        sortedModuleList.add(moduleDetails.get(i));
                    }
                }
                // The adapter is attached only when both filtered fields and choice values exist;
                // otherwise the list stays blank.
                if (sortedModuleList!=null && sortedModuleList.size()!=0){
                    if (spinnerValues!=null && spinnerValues.size()!= 0) {
                        RecyclerView.LayoutManager manager = new LinearLayoutManager(this.getApplicationContext());
                        recyclerView.setLayoutManager(manager);
                        GodownRegistrationAdapter adapter = new GodownRegistrationAdapter(sortedModuleList, spinnerValues,
                                GodownActivity.this);
                        recyclerView.setAdapter(adapter);
                    }
                }


            }
            else if (jsonObject.optString("Response_Code").equalsIgnoreCase("205")) {
                // 205 shows the status with an OK that returns to login.
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(GodownActivity.this, tf, status);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);

                yes.setOnClickListener(v -> {
                    dialog.dismiss();
                    Intent i = new Intent(GodownActivity.this, LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                });
            } else {
                // Any other code shows the status with only the cancel image, which closes this
                // screen.
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(GodownActivity.this, tf, status);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v ->
                {
                    dialog.dismiss();
                    finish();
                });

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles the submission reply. 200 shows the status and returns to the supplier dashboard;
     * other codes show the status, and 205 also returns to login when dismissed.
     */
    private void parseSubmitJson(String output) {
        try {
            JSONObject jsonObject = new JSONObject(output);
            String code = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");
            if (code.equalsIgnoreCase("200")){
                Asyncdialog.dismiss();
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(GodownActivity.this, tf, status);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);

                // CLEAR_TOP returns to an existing dashboard and drops this screen from the task.
                yes.setOnClickListener(v -> {
                    dialog.dismiss();
                    Intent i = new Intent(GodownActivity.this, SupplierDashboard.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                });
            }
            else {
                Asyncdialog.dismiss();
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(GodownActivity.this, tf, status);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v ->
                {
                    dialog.dismiss();
                    // Codes other than 200 and 205 only close the dialog, so the user stays on the
                    // form and can submit again.
                    if (code.equalsIgnoreCase("205")) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
            // A reply that is not valid JSON ends here with the progress dialog closed.
            Asyncdialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Looks up the views and creates the progress dialog and view model; it must run before any
     * request or submit click.
     */
    private void initViews() {
        recyclerView = findViewById(R.id.godownRV);
        linearLayout = findViewById(R.id.linearRV);
        submitBtn = findViewById(R.id.submitBtn);
        headerImage = findViewById(R.id.detailsButton);
        // The dialog cannot be dismissed by back or outside taps, so each step must close it
        // itself.
        Asyncdialog = new ProgressDialog(GodownActivity.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        // The provider ties the view model to this activity, so it persists across configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    /**
     * Checks each shown field in order and stops at the first failure with a message naming that
     * field. An empty or null list passes, so a form that never loaded submits with no details.
     */
    private boolean validate(){
        if (sortedModuleList!=null && sortedModuleList.size()!=0){
            for (int i =0;i<sortedModuleList.size();i++){
                // First rule: a mandatory text field left empty. Because the rules are chained
                // with else-if, only the first matching rule for a field is reported.
                if (sortedModuleList.get(i).getIsMandatory().equalsIgnoreCase("Y")&&
                        sortedModuleList.get(i).getValue().equalsIgnoreCase("") && sortedModuleList.get(i).getInputType().
                        equalsIgnoreCase("Edit")){//for edit text
                    AlertUser("Please enter "+sortedModuleList.get(i).getCatName());
                    return false;
                }
                else if (sortedModuleList.get(i).getIsMandatory().equalsIgnoreCase("Y")&&
                        sortedModuleList.get(i).getCatId().equalsIgnoreCase("687")&&
                        !sortedModuleList.get(i).getValue().matches("^([a-zA-Z_]{1,}\\d{1,})+|(\\d{1,}[a-zA-Z_]{1,})+$")){
                    // The pattern above must match the whole value: either runs of letters each
                    // followed by digits, or runs of digits each followed by letters. For example,
                    // "AB12" and "12AB" pass, while "ABCD" and "1234" fail.
                    AlertUser(sortedModuleList.get(i).getCatName()+" should be a combination of alphabets and numbers");
                    return false;
                }
                else if (sortedModuleList.get(i).getIsMandatory().equalsIgnoreCase("Y")&&
                        sortedModuleList.get(i).getCatId().equalsIgnoreCase("684")&&
                        !sortedModuleList.get(i).getValue().matches(MobilePattern)){//for mobile number
                    // A mandatory field with Cat_Id 684 must match MobilePattern.
                    AlertUser("Please enter valid "+sortedModuleList.get(i).getCatName());
                    return false;
                }
                else if (sortedModuleList.get(i).getIsMandatory().equalsIgnoreCase("Y")&&
                        sortedModuleList.get(i).getCatId().equalsIgnoreCase("684")&&
                        isAllNumbersEqual(sortedModuleList.get(i).getValue())){//for mobile number
                    // Runs only after the pattern passed, so it rejects ten repeated digits such
                    // as "9999999999".
                    AlertUser("Invalid "+sortedModuleList.get(i).getCatName());
                    return false;
                }

                else if (sortedModuleList.get(i).getIsMandatory().equalsIgnoreCase("Y")&&
                        sortedModuleList.get(i).getInputType().equalsIgnoreCase("Dropdown") &&
                        sortedModuleList.get(i).getValue().equalsIgnoreCase("")){
                    // Dropdown fields count as unselected while their value is still the initial
                    // empty string.
                    AlertUser("Please select "+sortedModuleList.get(i).getCatName());
                    return false;
                }
            }
        }
        // Reached when no field failed, or when the list is empty.
        return true;
    }
    /**
     * Compares every character with the first one, e.g. "7777" gives true and "7787" gives false.
     * An empty or one-character string also gives true.
     */
    private boolean isAllNumbersEqual(final String times) {
        final int length = times.length();
        for (int i = 1; i < length; ++i) {
            if (times.charAt(i) != times.charAt(0)) {
                return false;
            }
        }
        return true;
    }

    //LOCATION

    private void initLocation() {
        // reading the field loads the location services class before the clients are built
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Used to check that device location settings satisfy the request before updates start.
        mSettingsClient = LocationServices.getSettingsClient(this);

        // Each delivered batch stores its newest fix and runs the acceptance check in
        // updateLocationUI.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // getLastLocation is the most recent fix in the batch.
                mCurrentLocation = locationResult.getLastLocation();
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                updateLocationUI();


            }
        };

        // Starts with no updates requested; it is set true when permission is granted and false
        // when updates stop.
        mRequestingLocationUpdates = false;

        // Requests a fix every 10000 ms, never faster than every 5000 ms.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(100);

        ArrayList<LocationRequest> loca = new ArrayList<>();
        if (mLocationRequest != null) {
            loca.add(mLocationRequest);
        }
        // Wraps the single request so the settings check tests exactly what requestLocationUpdates
        // will ask for.
        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(loca).build();


    }

    /**
     * Listener for the "not captured" dialog; it only closes the dialog.
     */
    private static void onDismissDialogClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Static entry points for the click routers (ai, adapters, MentorShip, school_dropout), which
     * hold this screen and reach its handlers through them.
     */
    public static void handleClick(GodownActivity activity, View view) { activity.openActivity(SupplierDashboard.class); }

    /**
     * Opens the login screen with CLEAR_TOP through openActivity.
     */
    public static void onSubmitSessionExpiredClick(GodownActivity activity, DialogInterface dialog, int which) { activity.openActivity(LoginActivity.class); }

    /**
     * Only closes the given dialog.
     */
    public static void onAlertDismissClick(Dialog dialog, View view) { dialog.dismiss(); }

    /**
     * Completion handler with no action; it ignores the task result.
     */
    public static void onLocationUpdatesRemoved(Task<Void> task) { }

    /**
     * Shared launcher: it starts the given screen with CLEAR_TOP so existing instances are reused
     * and the screens above them are removed.
     */
    private void openActivity(Class<?> screen) {
        Intent intent = new Intent(getApplicationContext(), screen);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    /**
     * Settings are adequate, so updates start on the current thread's looper. The immediate
     * updateLocationUI call acts only if a fix is already held.
     */
    private void onLocationSettingsSuccess(LocationSettingsResponse apiResponse) {
        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                mLocationCallback, Looper.myLooper());
        updateLocationUI();

    }

    /**
     * The progress dialog is closed first because neither failure path continues the capture on
     * its own.
     */
    private void onLocationSettingsFailure(Exception e) {
        Asyncdialog.dismiss();
        // The cast assumes the settings task fails with an ApiException.
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // Ask the user to resolve the location settings problem
                    ResolvableApiException rae = (ResolvableApiException) e;
                    // The user's answer returns through onActivityResult with
                    // REQUEST_CHECK_SETTINGS.
                    rae.startResolutionForResult(GodownActivity.this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sie) {

                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                String errorMessage = "Location settings are inadequate, and cannot be " +
                        "fixed here. Fix in Settings.";
                // This status cannot be fixed from a dialog, so only a message is shown and
                // capture stops.
                Toast.makeText(GodownActivity.this, errorMessage, Toast.LENGTH_LONG).show();
        }

        // Does nothing unless a fix is already held.
        updateLocationUI();
    }

    /**
     * Accepts the current fix whatever its accuracy: it stores the coordinates, stops updates and
     * submits. The fix is then cleared so a later capture needs a fresh one.
     */
    private void onCaptureAccuracyClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        latitude = mCurrentLocation.getLatitude();
        longitude = mCurrentLocation.getLongitude();
        accuracy = mCurrentLocation.getAccuracy();
        // Keeps the first four characters when msg has five or more, e.g. "12.345" becomes "12.3",
        // while "3.5" stays whole.
        if (msg.length() >= 5) {
            subStringAccuracy = msg.substring(0,4);
        } else {
            subStringAccuracy = msg;
        }
        // A coordinate or accuracy of exactly 0.0 counts as not captured, and nothing is
        // submitted.
        if (latitude!=0.0 && longitude!=0.0 && accuracy!=0.0){
            stopLocationButtonClick();
            hitSubmitService();
        }
        else
        {
            new AlertDialog.Builder(this).setCancelable(false).setTitle(R.string.app_name).setMessage("Geo Coordinates are not captured").
                    setNegativeButton("OK", GodownActivity::onDismissDialogClick).show();
        }

        mCurrentLocation = null;
    }

    /**
     * Drops the current fix so the next delivered one is judged. It then shows the progress dialog
     * and restarts the permission and settings chain.
     */
    private void onRetryAccuracyClick(DialogInterface dialog, int id) {
        mCurrentLocation = null;
        Asyncdialog.show();
        startLocationButtonClick();
        dialog.dismiss();
    }
    /**
     * Starts capture by requesting fine location permission. Only a grant leads on to the settings
     * check and updates; a denial just closes the progress dialog.
     */
    private void startLocationButtonClick() {
        Dexter.withContext(this)
                .withPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                        // Marks updates as requested, then runs the settings check that leads to
                        // requestLocationUpdates.
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                        // Any denial closes the progress dialog.
                        Asyncdialog.dismiss();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                        Asyncdialog.dismiss();
                        // Hides the progress dialog and lets the permission request go on, so the
                        // system prompt can appear; a later grant still reaches
                        // onPermissionGranted.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Checks the settings asynchronously; the result lands in onLocationSettingsSuccess or
     * onLocationSettingsFailure, both tied to this activity's lifecycle.
     */
    private void startLocationUpdates() {
        Task settingsTask = mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest);
        settingsTask.addOnSuccessListener(this, response -> onLocationSettingsSuccess((LocationSettingsResponse) response));
        settingsTask.addOnFailureListener(this, this::onLocationSettingsFailure);


    }

    /**
     * Clears the requested flag and removes the callback.
     */
    private void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    /**
     * The removal is asynchronous; its completion handler takes no action.
     */
    private void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, task -> {
                });
    }

    /**
     * Judges each fix. The progress dialog closes on the first fix, but only a fix with accuracy
     * below Common.getPermissibleAccuracyForPhoto is stored and submitted. Worse fixes leave
     * updates running, so the next fix is judged the same way.
     */
    private void updateLocationUI() {
        if (mCurrentLocation != null && !isFinishing()) {
            Asyncdialog.dismiss();
            // Saved so the accuracy text is available to onCaptureAccuracyClick.
            msg = Double.toString(mCurrentLocation.getAccuracy());
            // Strictly below the limit: a fix with accuracy exactly equal to the limit keeps
            // waiting.
            if (mCurrentLocation.getAccuracy() < Common.getPermissibleAccuracyForPhoto()) {

                // Updates stop before submitting, so later fixes under the limit do not send the
                // form again.
                stopLocationButtonClick();
                latitude = mCurrentLocation.getLatitude();
                longitude = mCurrentLocation.getLongitude();
                accuracy = mCurrentLocation.getAccuracy();
                hitSubmitService();
            }
        }

    }

    /**
     * Builds a non-cancelable prompt from the current fix, with the text "Accuracy has reached"
     * and "meters, do you want to capture?" around it. Capture accepts the fix through
     * onCaptureAccuracyClick, and retry waits for a better one through onRetryAccuracyClick.
     */
    private void showDialog() {

        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.app_name);

        StringBuilder b = new StringBuilder();
        b.append("Accuracy has reached");
        // The message is assembled from the prefix, the current fix and the suffix, and set on
        // alertDialog by this helper.
        ErrorMessageBuilder.setAccuracyMessage(mCurrentLocation, b, "meters, do you want to capture?", alertDialog);
        alertDialog.setButton2("Capture", this::onCaptureAccuracyClick);
        alertDialog.setButton("Try for more accuracy", this::onRetryAccuracyClick);
        alertDialog.show();
    }

}
