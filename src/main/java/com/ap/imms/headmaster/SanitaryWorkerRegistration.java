/*
 * Registers or edits an Ayah, CCH or watchman record: name, mobile, Aadhaar, bank, category, shoe
 * size, active status with a joining or termination date, and a photo. Taking the photo first
 * waits for a location fix whose accuracy is below Common's permissible limit, then opens the
 * camera screen, whose result CaptureResultListener turns into imageStr. Typing a full IFSC code
 * fetches the bank name, and Submit runs validate and then posts one JSON request for watchmen or
 * another for Ayah and CCH. A reply of 200 clears the form and leads to the details screen; 205
 * leads back to login once the alert closes.
 */
package com.ap.imms.headmaster;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.CustomAdapter;
import com.ap.imms.helper.AESEncryption;
import com.ap.imms.helper.CameraActivity;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.Verhoeff;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.location.LocationServices;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Fields here are shared by the form listeners, the location callback and CaptureResultListener;
 * several are package-visible because that listener reads and writes them directly.
 */
public class SanitaryWorkerRegistration extends AppCompatActivity {
    private TextView hmHeader, sNameHMHeader, districtHMHeader, schoolIDHMHeader;
    private TextView sanitaryWorkerId, mobileNumberId, aadhaarNumberId;
    private TextView sanitaryWorkerIdTV;
    private TextView swIdTv;
    private EditText sanitaryWorker, phoneNumber, aadhaarNumber, ifscCode, bankName, accountNumber, confirmAccountNumber, cfmsVendorCode, pfmsVendorCode, categoryET;
    private RadioGroup radioGroup;
    private RadioButton yesRadio, noRadio;
    private Button submit, cancel;
    private ImageView headerImage;
    /**
     * Empty for a new worker and set from the swId extra when editing. Its length picks the
     * date-picker limits and which JoiningDate and TerminationDate pair both submit requests send.
     * clearData empties it, so a later submit counts as a new record.
     */
    private String swId = "";
    /**
     * Active status: "Y", "N", or empty until a radio button is chosen. While empty, the date
     * picker refuses to open and validate stops with an alert.
     */
    private String radio = "";
    /**
     * Trimmed copies of IFSC, bank name and account number, written only at the end of a passing
     * validate; the submit requests send these, not the live field text.
     */
    private String bank, ifsc, account;
    /**
     * Shared dd-MM-yyyy formatter used to show picked dates and to parse the joining date from the
     * intent.
     */
    private SimpleDateFormat dateFormatter;
    /**
     * Holds the last picked date and starts at the current time; the picker opens on it, so a
     * second pick starts where the first ended.
     */
    private Calendar cal;
    private TextView joiningDate, dateView;
    private LinearLayout swIdLayout, pfmsVendorLayout, categoryETLayout, shoeSizeLayout;
    private ProgressDialog AsyncDialog;
    private AlertDialog alertDialog;
    /**
     * Joining date text from the intent in edit mode; it is shown in the date field and parsed
     * into joiningdateStr.
     */
    private String joiningDateValue = "";
    private String aadhar = "";
    /**
     * Second copy of that joining date, sent as JoiningDate only when there is no swId and the
     * status is N; on a new form it stays empty.
     */
    private String joiningDateValueString = "";
    private CommonViewModel viewModel;
    private Date date;
    private Boolean mRequestingLocationUpdates = false;
    private LocationCallback mLocationCallback;
    /**
     * Taken from the fix accepted in updateLocationUI or on Capture; showDialog opens the camera
     * only when all three are nonzero.
     */
    private double latitude, longitude, accuracy;
    private Location mCurrentLocation;
    private LocationRequest mLocationRequest;
    /**
     * selectedCategory is column 1 of the chosen category row; categoryId and categoryName come
     * from the intent to restore the choice; shoeSizeId is column 0 of the chosen shoe-size row,
     * or empty for position 0.
     */
    private String selectedCategory = "", categoryId = "", categoryName = "", shoeSizeId = "";
    private Spinner categories, shoeSizeSpinner;
    /**
     * Rows from Common: column 0 holds an id, and for categories column 1 holds the name that is
     * shown and compared. Position 0 is what clearData selects and what the listeners treat as no
     * choice.
     */
    private ArrayList<ArrayList<String>> categoriesList=new ArrayList<>(), shoeSizeList=new ArrayList<>();
    /**
     * joiningdateStr is the joining date in epoch millis. It is now after initializeViews, the
     * parsed intent date in edit mode, and 0 after clearData, where 0 tells the picker no date is
     * known.
     */
    private long joiningdateStr = 0, terminationDateStr = 0;
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationSettingsRequest mLocationSettingsRequest;
    /**
     * Location updates are requested every 10 000 ms, and the fastest interval is half of that, 5
     * 000 ms, so fixes can arrive sooner when the provider has them.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    /**
     * Request code passed to the settings resolution; onActivityResult restarts updates only for
     * this code with RESULT_OK.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * msg is the latest accuracy as Double text; subStringAccuracy is its first four characters
     * when the text has five or more.
     */
    private String mLastUpdateTime, msg, subStringAccuracy;
    /**
     * selectedPos and selctedShoeSizePos record restored positions in edit mode; spinnerPos
     * follows the category spinner and picks the row whose id and name are submitted.
     */
    private int selectedPos = 0, spinnerPos = 0;
    private int selctedShoeSizePos = 0;
    private CommonSharedPreference commonSharedPreference;

    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    /**
     * activityResultLauncher is registered in onCreate with CaptureResultListener, and openCamera
     * launches the camera screen through it.
     */
    Uri outputFileUri; private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Set by CaptureResultListener for each capture; onDestroy disposes it so a photo finishing
     * after the screen is gone does not reach its views.
     */
    DisposableObserver<Bitmap> imageObserver;
    /**
     * Base64 JPEG text of the current photo, sent as CapturedImage and empty when no photo exists;
     * in edit mode it is loaded from shared preferences.
     */
    String imageStr = "";
    /**
     * yes once a photo has been shown, no otherwise; validate requires yes only for status Y.
     */
    String imageAvailable = "no";
    /**
     * Temp file the camera screen writes to; CaptureResultListener checks that it exists and reads
     * it through processImage.
     */
    File file1;
    private String imageFileName;
    ImageView captureImage;
    /**
     * The Aadhaar field only ever shows a masked form, so the typed digits live in these two
     * mirrors and adhaarNum. validate checks adhaarNum, and both submit requests encrypt it.
     */
    private StringBuilder adhaarNumInstance = new StringBuilder();
    private StringBuilder baseAdhaarNumInstance = new StringBuilder();
    private String adhaarNum = "";

    /**
     * Shows a single-button alert in the app font: the yes image is hidden and the no image closes
     * the dialog. CaptureResultListener also uses it for processing errors.
     */
    void AlertUser(final String msg) {
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog dialog = new CustomAlert().showAlertDialog(this, face, msg);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Returns the form to a blank new-record state: every input, the status, the stored bank
     * values, both date millis, swId, the photo and the shoe size are reset. Clearing the Aadhaar
     * text makes its watcher reset the mirrors and adhaarNum as well.
     */
    private void clearData() {
        sanitaryWorker.setText("");
        phoneNumber.setText("");
        aadhaarNumber.setText("");
        ifscCode.setText("");
        bankName.setText("");
        accountNumber.setText("");
        confirmAccountNumber.setText("");
        joiningDate.setText("");
        cfmsVendorCode.setText("");
        // Selecting position 0 runs the category listener, which takes selectedCategory from row 0
        // and hides the free-text field.
        categories.setSelection(0);
        pfmsVendorCode.setText("");
        shoeSizeSpinner.setSelection(0);
        // clearCheck fires the radio listener, but with neither button checked it only clears the
        // date text; radio itself is reset just below.
        radioGroup.clearCheck();
        swId = "";
        radio = "";
        ifsc = "";
        bank = "";
        account = "";
        joiningdateStr = 0;
        terminationDateStr = 0;
        swIdLayout.setVisibility(View.GONE);
        swIdTv.setText("");
        imageStr = "";
        imageAvailable = "no";
        shoeSizeId = "";
        captureImage.setImageDrawable(getResources().getDrawable(R.drawable.camera_icon1));
    }

    /**
     * Looks up the bank name for the code in the IFSC field. Without a session it offers a timeout
     * dialog that leads to login, and without a connection it alerts. Otherwise it shows the
     * progress dialog, posts the request through the view model and hands the reply to
     * parseBankJson.
     */
    private void hitBankService() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(SanitaryWorkerRegistration.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(Dialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    (dialog, which) -> openLoginFromBank(dialog, which));
            alertDialog.show();
        } else {
            if (Common.isConnectedToInternet(SanitaryWorkerRegistration.this)) {
                Common.getUrl();
                AsyncDialog.setMessage("Please wait...");
                AsyncDialog.show();
                try {
                    JSONObject data = new JSONObject();
                    data.put("UserID", Common.getUserName());
                    data.put("Module", "Bank Details");
                    data.put("IfscCode", ifscCode.getText().toString());
                    data.put("Version", Common.getVersion());
                    data.put("SessionId", Common.getSessionId());
                    String json = data.toString();

                    viewModel.ServiceHit("", json, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            // The progress dialog is dismissed only while it is showing and the
                            // activity is not finishing, since the reply can arrive after the user
                            // has left.
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            parseBankJson(result);
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertUser(e.getMessage() + " Please try again later");

                }

            } else {
                AsyncDialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }

        }

    }

    /**
     * Sends the user to login after a session timeout; FLAG_ACTIVITY_CLEAR_TOP brings an existing
     * login instance in the task to the top and closes the screens above it.
     */
    private void openLoginFromBank(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Posts an Ayah or CCH record built from the form and the values validate stored. It expects
     * validate to have passed, since it reads ifsc, bank and account and the category row at
     * spinnerPos. The session and connection checks match hitBankService, and the reply goes to
     * parseSubmitJson.
     */
    private void hitSubmitService() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(SanitaryWorkerRegistration.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(Dialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    (dialog, which) -> openLoginFromSubmit(dialog, which));
            alertDialog.show();
        } else {
            if (Common.isConnectedToInternet(SanitaryWorkerRegistration.this)) {
                Common.getUrl();
                AsyncDialog.setMessage("Please wait...");
                AsyncDialog.show();
                try {
                    JSONObject data = new JSONObject();
                    data.put("UserID", Common.getUserName());
                    data.put("Module", "Sanitary Worker Submission");
                    data.put("Version", Common.getVersion());
                    data.put("SessionId", Common.getSessionId());
                    // Flag is CCH when the module name equals the CCH details string and Ayah for
                    // every other module; the same comparison decides whether the PFMS code is
                    // sent.
                    if (Common.getModuleName().equalsIgnoreCase(getResources().getString(R.string.cch_details))) {
                        data.put("Flag", "CCH");
                    } else {
                        data.put("Flag", "Ayah");
                    }
                    data.put("WorkerName", sanitaryWorker.getText().toString());
                    data.put("MobileNumber", phoneNumber.getText().toString());
                    data.put("IfscCode", ifsc);
                    data.put("BankName", bank);
                    data.put("AccountNumber", account);
                    data.put("IsActive", radio);
                    data.put("SWId", swId);
                    // The id comes from column 0 of the row at the spinner position; the name is
                    // the list name unless the row is Others, in which case the typed category is
                    // sent.
                    data.put("CategoryId", categoriesList.get(spinnerPos).get(0));
                    if (selectedCategory.equalsIgnoreCase("Others")) {
                        data.put("CategoryName", categoryET.getText().toString());
                    } else {
                        data.put("CategoryName", categoriesList.get(spinnerPos).get(1));
                    }
                    // Only the unmasked mirror holds the real digits, so that is what gets
                    // encrypted; the field text would be mostly X.
                    data.put("AadhaarNumber", AESEncryption.encrypt(adhaarNum));

                    // Without swId, Y sends the picked date as joining and no termination, while N
                    // sends joiningDateValueString as joining and the picked date as termination.
                    // With swId, Y sends the picked date as joining, and N sends no joining date
                    // and the picked date as termination. For example, an edited record switched
                    // to N sends an empty JoiningDate and the picked termination date.
                    if (swId.length() == 0) {
                        if (radio.equalsIgnoreCase("Y")) {
                            data.put("JoiningDate", joiningDate.getText().toString());
                            data.put("TerminationDate", "");
                        } else {
                            data.put("JoiningDate", joiningDateValueString);
                            data.put("TerminationDate", joiningDate.getText().toString());
                        }
                    } else if (radio.equalsIgnoreCase("Y")) {
                        data.put("JoiningDate", joiningDate.getText().toString());
                        data.put("TerminationDate", "");
                    } else {
                        data.put("JoiningDate", "");
                        data.put("TerminationDate", joiningDate.getText().toString());
                    }
                    data.put("CFMSVendorCode", cfmsVendorCode.getText().toString());
                    if (Common.getModuleName().equalsIgnoreCase(getResources().getString(R.string.cch_details))) {
                        data.put("PFMSVendorCode", pfmsVendorCode.getText().toString());
                    } else {
                        data.put("PFMSVendorCode", "");
                    }
                    // imageStr may be empty for an inactive worker, since validate only demands a
                    // photo when the status is Y.
                    data.put("CapturedImage", imageStr);
                    String json = data.toString();
                    viewModel.ServiceHit("", json, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            parseSubmitJson(result);
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertUser(e.getMessage() + " Please try again later");

                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            } else {
                AsyncDialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }

    }

    /**
     * Same return to login as after a bank-lookup timeout, used when the Ayah or CCH submission
     * finds no session.
     */
    private void openLoginFromSubmit(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Builds the fused location client, the settings client, the fix callback and one location
     * request, then wraps the request into the settings request that startLocationUpdates checks.
     * It must run before any location call, and initializeViews calls it.
     */
    private void init() {

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);
        // Each delivered fix replaces mCurrentLocation, records the local time of the update and
        // is judged at once by updateLocationUI.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                mCurrentLocation = locationResult.getLastLocation();
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                updateLocationUI();
            }
        };

        mRequestingLocationUpdates = false;

        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(100);
        ArrayList locationRequests = new ArrayList();

        LocationRequest mLocationRequest = this.mLocationRequest;
        if (mLocationRequest != null) {
            locationRequests.add(mLocationRequest);
        }

        // The settings request carries just this one request, so the settings check asks only for
        // what these updates need.
        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).build();
    }

    /**
     * Binds every view, fills the header from the first school row, sets up the progress dialog,
     * marks required labels, loads both spinners and relabels the form for watchman or CCH mode.
     * It also calls init and builds the view model, so onCreate must call it before attaching
     * listeners or starting requests.
     */
    private void initializeViews() {

        hmHeader = findViewById(R.id.hmHeader);
        schoolIDHMHeader = findViewById(R.id.schoolIDHMHeader);
        sNameHMHeader = findViewById(R.id.sNameHMHeader);
        districtHMHeader = findViewById(R.id.districtHMHeader);

        // The header uses columns 0, 1 and 5 of the first school row for the school id, name and
        // district views; with no rows the header stays as laid out.
        if (Common.getSchoolDetailsHM().size() > 0) {
            schoolIDHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(0));
            sNameHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(1));
            districtHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(5));
        }

        sanitaryWorkerIdTV = findViewById(R.id.sanitaryWorkerIdTV);
        sanitaryWorkerId = findViewById(R.id.sanitaryWorkerNameId);
        mobileNumberId = findViewById(R.id.mobileNumberId);
        aadhaarNumberId = findViewById(R.id.aadhaarNoId);
        swIdTv = findViewById(R.id.sanitaryWorkerId);
        sanitaryWorker = findViewById(R.id.sanitaryWorkerName);
        phoneNumber = findViewById(R.id.mobileNumber);
        aadhaarNumber = findViewById(R.id.aadhaarNumber);
        ifscCode = findViewById(R.id.ifscCode);
        bankName = findViewById(R.id.bankName);
        accountNumber = findViewById(R.id.accountNumber);
        confirmAccountNumber = findViewById(R.id.confirmAccountNumber);
        radioGroup = findViewById(R.id.radioGroup);
        yesRadio = findViewById(R.id.yesRadio);
        noRadio = findViewById(R.id.noRadio);
        submit = findViewById(R.id.submit);
        cancel = findViewById(R.id.cancel);
        joiningDate = findViewById(R.id.date);
        dateView = findViewById(R.id.dateView);
        headerImage = findViewById(R.id.detailsButton);
        swIdLayout = findViewById(R.id.swIdLayout);
        swIdLayout.setVisibility(View.GONE);
        cfmsVendorCode = findViewById(R.id.vendorCode);
        pfmsVendorLayout = findViewById(R.id.pfmsVendorLayout);
        pfmsVendorCode = findViewById(R.id.pfmsVendorCode);
        categories = findViewById(R.id.categorySpinner);
        categoryETLayout = findViewById(R.id.categoryTVLayout);
        categoryET = findViewById(R.id.categoryET);
        shoeSizeLayout = findViewById(R.id.shoeSizeLayout);
        shoeSizeSpinner = findViewById(R.id.shoeSizeSpinner);
        captureImage = findViewById(R.id.captureImage);

        // One progress dialog serves the bank lookup, both submissions and the wait for a location
        // fix. It cannot be cancelled by back or by an outside touch, so it stays until the code
        // dismisses it.
        AsyncDialog = new ProgressDialog(this);
        AsyncDialog.setMessage("Please wait...");
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);
        cal = Calendar.getInstance();
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        // Both millis start at now; onCreate replaces joiningdateStr with the parsed joining date
        // in edit mode, and clearData sets both to 0.
        joiningdateStr = cal.getTimeInMillis();
        terminationDateStr = cal.getTimeInMillis();

        ImageView logOutButton = findViewById(R.id.logoutButton);
        logOutButton.setOnClickListener(this::logoutUser);

        headerImage.setOnClickListener(this::openDashBoard);

        // The last character of each label is colored red. This needs a non-empty label, since an
        // empty one gives a span start of -1 and setSpan throws.
        SpannableString sSanitaryWorkerId = new SpannableString(sanitaryWorkerId.getText().toString());
        sSanitaryWorkerId.setSpan(new ForegroundColorSpan(Color.RED), sSanitaryWorkerId.length() - 1, sSanitaryWorkerId.length(), 0);
        sanitaryWorkerId.setText(sSanitaryWorkerId);

        SpannableString sMobileNumberId = new SpannableString(mobileNumberId.getText().toString());
        sMobileNumberId.setSpan(new ForegroundColorSpan(Color.RED), sMobileNumberId.length() - 1, sMobileNumberId.length(), 0);
        mobileNumberId.setText(sMobileNumberId);

        SpannableString sAadhaarNumberId = new SpannableString(aadhaarNumberId.getText().toString());
        sAadhaarNumberId.setSpan(new ForegroundColorSpan(Color.RED), sAadhaarNumberId.length() - 1, sAadhaarNumberId.length(), 0);
        aadhaarNumberId.setText(sAadhaarNumberId);

        init();

        // Both lists come from Common and are handed to the adapters; the spinner listeners and
        // the submit requests index into these same lists.
        categoriesList = Common.getCategoriesList();
        CustomAdapter categoryAdapter = new CustomAdapter(this, categoriesList);
        categories.setAdapter(categoryAdapter);


        shoeSizeList = Common.getWatchmenShoeSizeList();
        CustomAdapter shoeSizeAdapter = new CustomAdapter(this, shoeSizeList);
        shoeSizeSpinner.setAdapter(shoeSizeAdapter);


        commonSharedPreference = new CommonSharedPreference(this);
        // The watchman flag decides the header and whether the shoe size row is visible; the CCH
        // block below runs after it, so CCH keeps its own labels.
        if (Common.getIsWatchMen().equalsIgnoreCase("Y")) {
            sanitaryWorkerIdTV.setText("WatchMan Id");
            sanitaryWorkerId.setText("WatchMan Name");
            mobileNumberId.setText("WatchMan Mobile Number");
            aadhaarNumberId.setText("WatchMan Aadhaar Number");
            hmHeader.setText(R.string.watchmen_reg);
            shoeSizeLayout.setVisibility(View.VISIBLE);
        } else {
            sanitaryWorkerIdTV.setText("Ayah Id");
            sanitaryWorkerId.setText("Ayah Name");
            mobileNumberId.setText("Ayah Mobile Number");
            aadhaarNumberId.setText("Ayah Aadhaar Number");
            hmHeader.setText(Common.getModuleName());
            shoeSizeLayout.setVisibility(View.GONE);
        }

        // The red last-character marks are applied again because setText with a string resource
        // replaces the earlier spanned text.
        if (Common.getModuleName().equalsIgnoreCase(getResources().getString(R.string.cch_details))) {
            sanitaryWorkerIdTV.setText(R.string.cchId);
            sanitaryWorkerId.setText(R.string.cch_name);
            mobileNumberId.setText(R.string.cch_mobileNumber);
            aadhaarNumberId.setText(R.string.cch_aadhaar);
            pfmsVendorLayout.setVisibility(View.VISIBLE);

            SpannableString sanityWorkerId = new SpannableString(sanitaryWorkerId.getText().toString());
            sanityWorkerId.setSpan(new ForegroundColorSpan(Color.RED), sanityWorkerId.length() - 1, sanityWorkerId.length(), 0);
            sanitaryWorkerId.setText(sanityWorkerId);

            SpannableString mobileNumberId1 = new SpannableString(mobileNumberId.getText().toString());
            mobileNumberId1.setSpan(new ForegroundColorSpan(Color.RED), mobileNumberId1.length() - 1, mobileNumberId1.length(), 0);
            mobileNumberId.setText(mobileNumberId1);

            SpannableString sAdhaarNumberId = new SpannableString(aadhaarNumberId.getText().toString());
            sAdhaarNumberId.setSpan(new ForegroundColorSpan(Color.RED), sAdhaarNumberId.length() - 1, sAdhaarNumberId.length(), 0);
            aadhaarNumberId.setText(sAdhaarNumberId);
        }



        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    private void logoutUser(View view) {
        Common.logoutService(this);
    }

    /**
     * The header image returns to the dashboard; CLEAR_TOP closes the screens above an existing
     * dashboard instance.
     */
    private void openDashBoard(View view) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Any status change clears the picked date, because a joining date and a termination date are
     * picked under different limits, and the caption above the date field switches to match. With
     * neither button checked, as after clearCheck, only the date is cleared.
     */
    private void handleRadioChanged(RadioGroup group, int checkedId) {
        joiningDate.setText("");
        if (yesRadio.isChecked()) {
            radio = "Y";
            dateView.setText(getResources().getString(R.string.joining_date));
        } else if (noRadio.isChecked()) {
            radio = "N";
            dateView.setText(getResources().getString(R.string.termination_date));
        }

    }

    /**
     * Stores the pick in cal so the next picker opens on it, then shows it as dd-MM-yyyy;
     * monthOfYear is zero-based, matching Calendar.
     */
    private void handleDatePicked(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        cal.set(year, monthOfYear, dayOfMonth);
        joiningDate.setText(dateFormatter.format(cal.getTime()));
    }

    /**
     * Refuses to open until a status is chosen. The picker opens on cal's date, and its limits
     * depend on the status and on whether the record already exists.
     */
    private void showDatePicker(DatePickerDialog.OnDateSetListener callback, View v) {

        if (radio != null && radio.equalsIgnoreCase("")) {
            AlertUser("Please choose Is Active or not");
        } else {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -(c.get(Calendar.DAY_OF_MONTH) - 1));

            int month = c.get(Calendar.MONTH);
            if (month == 0) {
                c.add(Calendar.MONTH, 3);
            } else if (month == 1) {
                c.add(Calendar.MONTH, 2);
            } else if (month == 2) {
                c.add(Calendar.MONTH, 1);
            } else if (month == 3) {
                c.add(Calendar.MONTH, 0);
            } else if (month == 4) {
                c.add(Calendar.MONTH, -1);
            } else if (month == 5) {
                c.add(Calendar.MONTH, -2);
            } else if (month == 6) {
                c.add(Calendar.MONTH, -3);
            } else if (month == 7) {
                c.add(Calendar.MONTH, -4);
            } else if (month == 8) {
                c.add(Calendar.MONTH, -5);
            } else if (month == 9) {
                c.add(Calendar.MONTH, -6);
            } else if (month == 10) {
                c.add(Calendar.MONTH, -7);
            } else if (month == 11) {
                c.add(Calendar.MONTH, -8);
            } else {
                c.add(Calendar.MONTH, -9);
            }
            c.add(Calendar.YEAR, -1);
            DatePickerDialog mDatePicker = new DatePickerDialog(this, callback, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
            mDatePicker.setTitle("Date");

            // Minimum: an existing record with a known joining date cannot pick earlier than that
            // date, and all other cases use the fixed floor built in calMinDate.
            if (swId.length() > 0) {
                if (joiningdateStr == 0) {
                    Calendar calMinDate = Calendar.getInstance();
                    calMinDate.set(2000, 0, 1);
                    mDatePicker.getDatePicker().setMinDate(calMinDate.getTimeInMillis());
                } else {
                    mDatePicker.getDatePicker().setMinDate(joiningdateStr);
                }
            } else {
                Calendar calMinDate = Calendar.getInstance();
                calMinDate.set(2000, 0, 1);
                mDatePicker.getDatePicker().setMinDate(calMinDate.getTimeInMillis());
            }
            // For status Y the maximum is the end of next month. Example: in month index 0, adding
            // one month gives month 1, whose actual maximum day is read, and set with calMonth + 1
            // lands on that last day. In month index 11 the value 12 rolls into month 0 of the
            // next year.
            if (radio != null && radio.equalsIgnoreCase("Y")) {
                Calendar maxaxDate = Calendar.getInstance(); // current date
                int calYear = maxaxDate.get(Calendar.YEAR);
                int calMonth = maxaxDate.get(Calendar.MONTH);
                int calDay = maxaxDate.get(Calendar.DAY_OF_MONTH);
                maxaxDate.add(Calendar.MONTH, +1);

                // last day of the next month
                int maxDate1 = maxaxDate.getActualMaximum(Calendar.DAY_OF_MONTH);
                maxaxDate.set(calYear, calMonth + 1, maxDate1);

                mDatePicker.getDatePicker().setMaxDate(maxaxDate.getTimeInMillis());
            } else if (radio != null && radio.equalsIgnoreCase("N")) {
                // For status N the maximum is today, except that an existing record whose joining
                // date is still in the future may pick up to that joining date instead.
                if (swId.length() > 0) {
                    if (joiningdateStr == 0) {
                        mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                    } else {
                        if (joiningdateStr > System.currentTimeMillis()) {
                            mDatePicker.getDatePicker().setMaxDate(joiningdateStr);
                        } else {
                            mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                        }
                    }
                } else {
                    mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                }
            }
            mDatePicker.show();

        }

    }

    /**
     * Prepares a temp file in the app's external DCIM folder and launches CameraActivity to fill
     * it; the result arrives in CaptureResultListener. When external storage is not mounted, or
     * free space is 5 MiB or less, it shows a dialog instead, and only the low-space dialog offers
     * the storage settings.
     */
    public void openCamera() {
        imageFileName = "";
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            long size = getFreeSpace();
            // getFreeSpace rounds down to whole MiB, so for example 5.9 MiB free reads as 5 and is
            // refused, while 6 MiB passes.
            if ((5) >= size) {
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setMessage(
                                "Not enough space,delete some items and try again..")
                        .setNegativeButton("OK",
                                (dialog, which) -> openMemoryCardSettings(dialog, which)).show();
            } else {
                file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), imageFileName);
                SimpleDateFormat dateFormatter = new SimpleDateFormat(
                        "HHmmss", Locale.US);
                Date now = new Date();
                // This is only a prefix: createTempFile appends a random number and the suffix, so
                // two captures in the same second still get different files.
                imageFileName = "JPEG_" + dateFormatter.format(now) + "_";
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
                try {
                    file1 = File.createTempFile(imageFileName, "jpg", storageDir);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Without a file there is nothing for the camera to write to, so the launch is
                    // abandoned.
                    AlertUser("Unable to create image file, please try again");
                    return;
                }
                if (!file1.exists()) {
                    try {
                        file1.createNewFile();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                outputFileUri = FileProvider.getUriForFile(SanitaryWorkerRegistration.this,
                        "com.ap.imms.provider", file1);
                Intent Imageintent = new Intent(this, CameraActivity.class);
                // The target File travels as a Serializable extra named file, with the back camera
                // requested through CameraFacing.
                Imageintent.putExtra("file", file1);
                Imageintent.putExtra("CameraFacing", "back");
                activityResultLauncher.launch(Imageintent);
            }
        }else {
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage(
                            "Not enough space,delete some items and try again..")
                    .setNegativeButton("OK", (dialog, which) -> {

                    }).show();
        }
    }

    /**
     * Opens the storage settings so space can be freed; its request code 0 is not acted on by
     * onActivityResult.
     */
    private void openMemoryCardSettings(DialogInterface dialog, int which) {
        startActivityForResult(
                new Intent(
                        Settings.ACTION_MEMORY_CARD_SETTINGS), 0);

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getFreeSpace() {
        StatFs stat = null;
        long freeSpace = 0;

        if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {

            stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            freeSpace = stat.getBlockSizeLong() * stat.getAvailableBlocksLong()
                    / (1024 * 1024);
        }
        return freeSpace;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sanitary_worker_registration);
        initializeViews();

        alertDialog = new AlertDialog.Builder(SanitaryWorkerRegistration.this).create();

        // The Registered extra is required: getStringExtra returns null when it is absent, and
        // calling equalsIgnoreCase on null throws.
        if (getIntent().getStringExtra("Registered").equalsIgnoreCase("Y")) {
            cancel.setVisibility(View.GONE);
            swId = getIntent().getStringExtra("swId");
            swIdLayout.setVisibility(View.VISIBLE);
            swIdTv.setText(swId);
            // Editing keeps the name and Aadhaar read-only, and Cancel is hidden, so an edit
            // cannot be cleared back into a new record.
            sanitaryWorker.setEnabled(false);
            sanitaryWorker.setBackgroundResource(R.drawable.edit_text_borders1);
            sanitaryWorker.setText(getIntent().getStringExtra("sanitaryWorker"));
            phoneNumber.setText(getIntent().getStringExtra("phoneNumber"));
            ifscCode.setText(getIntent().getStringExtra("ifscCode"));
            bankName.setText(getIntent().getStringExtra("bankName"));
            accountNumber.setText(getIntent().getStringExtra("accountNumber"));
            // Confirm account is filled with the same number so the match check in validate passes
            // without retyping.
            confirmAccountNumber.setText(getIntent().getStringExtra("accountNumber"));
            radio = getIntent().getStringExtra("radioValue");
            // The Aadhaar extra is encrypted; it is decrypted into adhaarNum, copied into both
            // mirrors and shown masked. The regex swaps every word character followed by at least
            // four more for X, so 123456789012 shows as XXXXXXXX9012. The Aadhaar watcher is
            // attached later, so setting this text does not touch the mirrors.
            String strAadhaarEncrypt = getIntent().getStringExtra("aadharNumber").trim();
            try {
                adhaarNum = AESEncryption.decrypt(strAadhaarEncrypt);
            } catch (Exception e) {
                // On a decryption failure adhaarNum keeps its empty start value, and validate
                // later rejects it as too short.
                AlertUser("Something went wrong. Please try again");
            }
            adhaarNumInstance = new StringBuilder(adhaarNum);
            baseAdhaarNumInstance = new StringBuilder(adhaarNum);
            String maskedAdhaarValue = adhaarNum.replaceAll("\\w(?=\\w{4})", "X");
            adhaarNum = String.valueOf(baseAdhaarNumInstance);
            aadhaarNumber.setText(maskedAdhaarValue);
            aadhaarNumber.setEnabled(false);
            joiningDateValue = getIntent().getStringExtra("joiningDate");
            joiningDateValueString = getIntent().getStringExtra("joiningDate");
            joiningDate.setText(joiningDateValue);
            categoryId = getIntent().getStringExtra("CategoryId");
            categoryName = getIntent().getStringExtra("CategoryName");
            cfmsVendorCode.setText(getIntent().getStringExtra("CFMSVendorCode"));
            shoeSizeId = getIntent().getStringExtra("ShoeSizeID");

            // The stored photo is read from shared preferences under a key chosen by worker type,
            // not from the intent; non-empty text counts as a captured photo.
            if (!Common.getIsWatchMen().equalsIgnoreCase("Y")) {
                imageStr = commonSharedPreference.getKeySanitaryWorkerDetailsImage();
            } else {
                imageStr = commonSharedPreference.getKeyWatchman_detailsImage();
            }
            if (imageStr.length() > 0) {
                captureImage.setImageBitmap(StringToBitMap(imageStr));
                imageAvailable = "yes";
            }

            // Each spinner is moved to the first row whose id column matches the stored id,
            // ignoring case; with no match it stays at position 0.
            if (categoriesList != null && categoriesList.size() > 0) {
                for (int i = 0; i < categoriesList.size(); i++) {
                    if (categoryId.equalsIgnoreCase(categoriesList.get(i).get(0))) {
                        selectedPos = i;
                        categories.setSelection(i);
                        break;
                    }
                }
            }

            if (shoeSizeList != null && shoeSizeList.size() > 0) {
                for (int i = 0; i < shoeSizeList.size(); i++) {
                    if (shoeSizeId.equalsIgnoreCase(shoeSizeList.get(i).get(0))) {
                        selctedShoeSizePos = i;
                        shoeSizeSpinner.setSelection(i);
                        break;
                    }
                }
            }

            // With category id 09 the stored category name is put into the free-text field.
            if (categoryId.equalsIgnoreCase("09")) {
                categoryET.setText(categoryName);
            }

            // Turns the dd-MM-yyyy joining date into millis for the picker limits; on a parse
            // failure joiningdateStr keeps the value set in initializeViews.
            if (joiningDateValue != null) {
                try {
                    joiningdateStr = new Date(String.valueOf(dateFormatter.parse(joiningDateValue))).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Any radio value other than Y, including N, checks No. The radio listener is attached
            // further down, so checking a button here does not clear the prefilled date.
            if (radio.equalsIgnoreCase("Y")) {
                yesRadio.setChecked(true);
                noRadio.setChecked(false);
                dateView.setText(getResources().getString(R.string.joining_date));
            } else {
                yesRadio.setChecked(false);
                noRadio.setChecked(true);
                dateView.setText(getResources().getString(R.string.termination_date));
            }

        } else {
            aadhaarNumber.setEnabled(true);
            cancel.setVisibility(View.VISIBLE);
        }

        // Runs in both modes; a missing PFMS extra gives null, which setText shows as empty.
        if (Common.getModuleName().equalsIgnoreCase(getResources().getString(R.string.cch_details))) {
            pfmsVendorCode.setText(getIntent().getStringExtra("PFMSVendorCode"));
        }

        // keeps the real Aadhaar digits aside and shows only the last digits unmasked
        aadhaarNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field never holds the real digits. adhaarNumInstance and
                // baseAdhaarNumInstance mirror what was typed, and adhaarNum is copied from them.
                // The text is then replaced with a masked form. Edits at the cursor are mirrored: a
                // grown text inserts the typed or pasted characters just before the cursor, and a
                // shrunk text deletes the character at the cursor. For example, typing
                // 123456789012 shows XXXXXXXX9012 while adhaarNum holds all twelve digits.
                if (!s.toString().isEmpty()) {
                    int cursorPosition = aadhaarNumber.getSelectionStart();
                    // The watcher is removed while it rewrites the text, otherwise its own setText
                    // would trigger it again with the masked X characters.
                    aadhaarNumber.removeTextChangedListener(this);
                    String value = s.toString();
                    // A single character left by a deletion is mirrored like any other deletion;
                    // otherwise the field was restarted, so both mirrors are reset to it.
                    if (value.length() == 1) {
                        if (value.length() < adhaarNumInstance.length()) {
                            adhaarNumInstance.deleteCharAt(cursorPosition);
                            baseAdhaarNumInstance.deleteCharAt(cursorPosition);
                        } else {
                            adhaarNumInstance = new StringBuilder(value);
                            baseAdhaarNumInstance = new StringBuilder(value);
                        }
                    } else if (value.length() > adhaarNumInstance.length()) {
                        // Example: the mirror holds 5 digits and a 6th is typed at the end, so
                        // value has length 6, the cursor is at 6, added is 1, and the character at
                        // index 5 is inserted at index 5 of both mirrors.
                        int added = value.length() - adhaarNumInstance.length();
                        adhaarNumInstance.insert(cursorPosition - added, value.substring(cursorPosition - added, cursorPosition));
                        baseAdhaarNumInstance.insert(cursorPosition - added, value.substring(cursorPosition - added, cursorPosition));
                    } else if (value.length() < adhaarNumInstance.length()) {
                        // After a single backspace the cursor sits at the removed character's
                        // index, so that index is deleted from both mirrors.
                        adhaarNumInstance.deleteCharAt(cursorPosition);
                        baseAdhaarNumInstance.deleteCharAt(cursorPosition);
                    }
                    value = String.valueOf(adhaarNumInstance);
                    adhaarNum = String.valueOf(baseAdhaarNumInstance);
                    StringBuilder stars = new StringBuilder();
                    // The first eight characters show as X and the rest stay visible, so up to
                    // eight typed digits show as all X.
                    if (value.length() <= 8) {
                        for (int i = 0; i < value.length(); i++) {
                            stars.append("X");
                        }
                    } else {
                        for (int i = 0; i < 8; i++) {
                            stars.append("X");
                        }
                        stars.append(value.substring(8));
                    }
                    aadhaarNumber.setText(stars.toString());
                    aadhaarNumber.setSelection(stars.length());
                    // The second setSelection wins, putting the cursor back where the user's edit
                    // left it.
                    aadhaarNumber.setSelection(cursorPosition);
                    aadhaarNumber.addTextChangedListener(this);
                } else {
                    // Clearing the field also clears both mirrors and the stored value, so the
                    // next entry starts from scratch.
                    adhaarNumInstance = new StringBuilder();
                    baseAdhaarNumInstance = new StringBuilder();
                    adhaarNum = "";
                }
            }
        });

        // Each change that leaves exactly 11 characters fires a bank lookup, and any other length
        // clears the bank name. The watcher is attached after the prefill, so an edited record
        // keeps its stored bank name until the code changes.
        ifscCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ifscCode.getText().toString().length() == 11) {
                    hitBankService();
                } else {
                    bankName.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Records the chosen row's name and index. The free-text category field shows only for a
        // non-first row named Others, and validate then requires it.
        categories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedCategory = categoriesList.get(position).get(1);
                spinnerPos = position;
                if (position != 0) {
                    if (selectedCategory.equalsIgnoreCase("Others")) {
                        categoryETLayout.setVisibility(View.VISIBLE);
                    } else {
                        categoryETLayout.setVisibility(View.GONE);
                    }
                } else {
                    categoryETLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Position 0 and no selection both leave shoeSizeId empty, which validate rejects for
        // watchmen.
        shoeSizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    shoeSizeId = shoeSizeList.get(position).get(0);
                } else {
                    shoeSizeId = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                shoeSizeId = "";

            }
        });

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> handleRadioChanged(group, checkedId));


        // Date clicks go through showDatePicker, which applies the status-dependent limits before
        // handleDatePicked stores the result.
        DatePickerDialog.OnDateSetListener dateSetListener = this::handleDatePicked;
        joiningDate.setOnClickListener(v -> showDatePicker(dateSetListener, v));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel is shown only for a new record.
                clearData();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless validate passes. Watchmen use their own request, which
                // sends ShoeSizeId and leaves out Flag and the PFMS code; every other worker type
                // uses hitSubmitService.
                if (validate()) {
                    if (Common.getIsWatchMen().equalsIgnoreCase("Y")) {
                        hitWatchMenSubmission();
                    } else {
                        hitSubmitService();
                    }
                }
            }
        });

        captureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress dialog covers the wait for an accurate fix. updateLocationUI later
                // replaces its message with the current accuracy, and the camera opens only from
                // the capture prompt.
                AsyncDialog.show();
                startLocationButtonClick();
            }
        });

        // Registered during onCreate because the activity result API requires registration before
        // the activity is started; openCamera launches through it.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new CaptureResultListener(this)

        );

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            startLocationUpdates();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageObserver != null) {
            imageObserver.dispose();
        }
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    @Override
    public void onResume() {
        super.onResume();

        String value = MyApplication.checkDeviceIntegrity(this);

        if (value.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this,"The device has been rooted. The application won't run on rooted devices.");
        } else if(value.equalsIgnoreCase("Tampered")){
            new CustomAlert().showAlertDialogToExit(this,"This app has been tampered. The application will not run");
        } else if (value.equalsIgnoreCase("DeveloperOptions")){
            new CustomAlert().showAlertDialogToExit(this,"Please disable Developer Options to use the app.");
        }
    }

    /**
     * Reads Response_Code and Status from the reply. On 200 the form is cleared and Status is
     * shown with only the yes image, which opens the details screen. Any other code shows Status
     * with only the no image, and closing it returns to login when the code is 205. An unparsable
     * reply only dismisses the progress dialog and shows nothing.
     */
    private void parseSubmitJson(String jsonString) {

        try {
            JSONObject object = new JSONObject(jsonString);
            String responseCode = object.optString("Response_Code");
            String Status = object.optString("Status");
            if (responseCode.equalsIgnoreCase("200")) {
                AsyncDialog.dismiss();
                clearData();
                Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(this, face, Status);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent intent = new Intent(SanitaryWorkerRegistration.this, SanitaryWorkerDetails.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            } else {
                AsyncDialog.dismiss();
                Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(this, face, Status);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> handleSubmitParseDismiss(dialog, responseCode, v));
            }

        } catch (JSONException e) {
            AsyncDialog.dismiss();
            e.printStackTrace();
        }

    }

    /**
     * Closes the alert; only 205 leads back to login, while other codes leave the form as it was
     * so it can be corrected and sent again.
     */
    private void handleSubmitParseDismiss(Dialog dialog, String responseCode, View v) {
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * On 200 the bank name comes from the reply's BankName. On other codes Status is shown, and
     * closing it returns to login for 205. An unparsable reply is only logged, leaving the bank
     * name as it was.
     */
    private void parseBankJson(String jsonString) {

        try {
            JSONObject object = new JSONObject(jsonString);
            String responseCode = object.optString("Response_Code");
            String Status = object.optString("Status");

            if (responseCode.equalsIgnoreCase("200")) {
                bankName.setText(object.optString("BankName"));
            } else {
                Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(this, face, Status);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> handleBankParseDismiss(dialog, responseCode, v));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void handleBankParseDismiss(Dialog dialog, String responseCode, View v) {
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Decodes Base64 text into a bitmap. Invalid Base64 makes decode throw
     * IllegalArgumentException, which is caught here to return null; valid Base64 that is not an
     * image makes BitmapFactory return null.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Called on an IO thread by CaptureResultListener. It decodes the file, turns it upright from
     * the EXIF orientation and stretches it to 1366 by 768. When the result is wider than tall, it
     * draws the current date and time in red near the bottom-right corner. Errors propagate to the
     * observer's onError.
     */
    final Bitmap processImage(File imgFile) throws IOException {
        Bitmap d = null;
        try {
            d = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            ExifInterface exif = new ExifInterface(imgFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case 6:
                    // Rotation builds a new bitmap, so width and height swap for the 90 and 270
                    // cases before scaling.
                    d = rotateImage(d, 90);
                    break;
                case 3:
                    d = rotateImage(d, 180);
                    break;
                case 8:
                    d = rotateImage(d, 270);
                    break;

                default:
                    break;
            }
            // Both axes are scaled independently, so the aspect ratio is not kept. Example: a 4000
            // × 3000 photo is scaled by 0.3415 horizontally and 0.256 vertically.
            d = scaleBitmap(d, 1366, 768);
            Calendar c = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "dd/MM/yyy HH:mm:ss", Locale.getDefault());
            String dateTime = dateFormat.format(c.getTime());
            // stamps the capture time onto landscape photos
            if (d.getWidth() > d.getHeight()) {
                Bitmap dest = d;
                Bitmap src = d;

                Canvas cs = new Canvas(dest);
                cs.drawBitmap(src, 0f, 0f, null);
                Paint dp = new Paint(Paint.FILTER_BITMAP_FLAG);

                dp.getTypeface();
                dp.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                dp.setARGB(0xFF, 0xFF, 0xFF, 0xFF);
                Paint.FontMetrics textDimensions = new Paint.FontMetrics();
                float textLimit = dp.measureText(dateTime) + 1366 - 300;
                cs.drawRect(d.getWidth(), 763, textLimit, 743, dp);
                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                paint.setARGB(0xFF, 0xff, 0x00, 0x00);
                paint.setTextAlign(Paint.Align.CENTER);

                paint.setTextSize(15);
                // The stamp is centered 90 px left of the right edge, with its baseline 8 px above
                // the bottom. On a 1366 × 768 image that is x 1276, y 760, at text size 15.
                cs.drawText(dateTime, d.getWidth() - 90, d.getHeight() - 8, paint);

                paint.setTextSize(15);
                cs.translate(((float) d.getHeight() / 100.5f) - 2f, d.getHeight());
                cs.rotate(-90);
            }
        } catch (Exception e) {
            throw e;
        }
        return d;
    }

    /**
     * Base64.DEFAULT wraps the output with line breaks; StringToBitMap decodes with the same flag,
     * which accepts them.
     */
    public String encodeImage(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Checks the form in a fixed order and stops at the first problem with an alert, focusing the
     * field where one is named. Only when every check passes does it copy the trimmed IFSC, bank
     * name and account number into the fields the submit requests send.
     */
    private boolean validate() {

        if (sanitaryWorker.getText().toString().trim().length() == 0) {
            // The missing-name text names an Ayah for the sanitary worker module, and otherwise a
            // WatchMan or a CCH by the watchman flag.
            if (Common.getModuleName().equalsIgnoreCase(getResources().getString(R.string.sanitary_worker_details))) {
                AlertUser("Please enter Ayah name");
            } else {
                if (Common.getIsWatchMen().equalsIgnoreCase("Y")) {
                    AlertUser("Please enter WatchMan name");
                } else {
                    AlertUser("Please enter CCH name");
                }
            }
            sanitaryWorker.requestFocus();
            return false;
        } else if (phoneNumber.getText().toString().trim().length() < 10) {
            // Fewer than ten characters fails. The next two checks parse the text as a number and
            // read its first character, so they expect digits from here on.
            AlertUser("Please enter Mobile Number");
            phoneNumber.requestFocus();
            return false;
        } else if (Long.parseLong(phoneNumber.getText().toString()) == 6666666666L ||
                Long.parseLong(phoneNumber.getText().toString()) == 7777777777L ||
                Long.parseLong(phoneNumber.getText().toString()) == 8888888888L ||
                Long.parseLong(phoneNumber.getText().toString()) == 9999999999L) {
            // Reached for ten repeated 6s, 7s, 8s or 9s.
            if (Common.getIsWatchMen().equalsIgnoreCase("Y")) {
                AlertUser("Invalid Watchman Mobile Number");
            } else {
                AlertUser("Invalid Ayah Mobile Number");
            }
            phoneNumber.requestFocus();
            return false;
        }
        else if (Integer.parseInt(phoneNumber.getText().toString().substring(0, 1)) == 0 || Integer.parseInt(phoneNumber.getText().toString().substring(0, 1)) == 1 || Integer.parseInt(phoneNumber.getText().toString().substring(0, 1)) == 2 ||
                Integer.parseInt(phoneNumber.getText().toString().substring(0, 1)) == 3 || Integer.parseInt(phoneNumber.getText().toString().substring(0, 1)) == 4 || Integer.parseInt(phoneNumber.getText().toString().substring(0, 1)) == 5) {
            // Reached when the first digit is 0 to 5, so only numbers starting with 6 to 9 get
            // past.
            if (Common.getIsWatchMen().equalsIgnoreCase("Y")) {
                AlertUser("Watchman Mobile Number should start with 9 or 8 or 7 or 6");
            } else {
                AlertUser("Ayah Mobile Number should start with 9 or 8 or 7 or 6");
            }
            phoneNumber.requestFocus();
            return false;
        }
        else if (adhaarNum.trim().length() < 12) {
            // The length and Verhoeff checksum tests use the mirrored digits in adhaarNum, not the
            // masked field text.
            AlertUser("Please enter valid Aadhaar number");
            return false;
        } else if (!Verhoeff.validateVerhoeff(adhaarNum.trim())) {
            AlertUser("Please enter valid Aadhaar ID");
            return false;
        }
         else if (selectedCategory.equalsIgnoreCase("select")) {
            // A category named select counts as no choice.
            AlertUser("Please select any Category from the list");
            categories.requestFocus();
            return false;
        } else if (selectedCategory.equalsIgnoreCase("Others") && categoryET.getText().toString().trim().length() == 0) {
            AlertUser("Please enter the category for others");
            categoryET.requestFocus();
            return false;
        } else if (Common.getIsWatchMen().equalsIgnoreCase("Y") && (shoeSizeId.equalsIgnoreCase("") || shoeSizeId.equalsIgnoreCase("NA"))) {
            // Only watchmen need a shoe size; an empty id or NA is rejected.
            AlertUser("Please select any Shoe size");
            shoeSizeSpinner.requestFocus();
            return false;
        } else if (ifscCode.getText().toString().trim().length() == 0) {
            AlertUser("Please enter IFSC code");
            ifscCode.requestFocus();
            return false;
        } else if (ifscCode.getText().toString().trim().length() < 11) {
            AlertUser("Please enter valid IFSC code");
            ifscCode.requestFocus();
            return false;
        } else if (accountNumber.getText().toString().trim().length() == 0) {
            AlertUser("Please enter Account number");
            accountNumber.requestFocus();
            return false;
        } else if (accountNumber.getText().toString().length() < 8) {
            AlertUser("Please enter valid Account number");
            accountNumber.requestFocus();
            return false;
        } else if (confirmAccountNumber.getText().toString().trim().length() == 0) {
            AlertUser("Please enter Confirm Account number");
            accountNumber.requestFocus();
            return false;
        } else if (!confirmAccountNumber.getText().toString().trim().equalsIgnoreCase(accountNumber.getText().toString().trim())) {
            AlertUser("Account number and confirm account number should be the same");
            confirmAccountNumber.requestFocus();
            return false;
        } else if (radio.equalsIgnoreCase("")) {
            AlertUser("Please select the active status");
            return false;
        } else if (joiningDate.getText().toString().length() == 0) {
            if (yesRadio.isChecked()) {
                AlertUser("Please select joining date");
            } else {
                AlertUser("Please select termination date");
            }
            return false;
        } else if (radio.equalsIgnoreCase("Y") && imageAvailable.equalsIgnoreCase("no")) {
            // A photo is demanded only for status Y, so an inactive worker can be saved without
            // one.
            AlertUser("Please capture photo");
            captureImage.requestFocus();
            return false;
        }
        // These copies are made only after every check has passed, so the submit requests send
        // bank values that went through the checks.
        ifsc = ifscCode.getText().toString().trim();
        bank = bankName.getText().toString().trim();
        account = accountNumber.getText().toString().trim();
        return true;
    }

    /**
     * Asks for coarse location through Dexter. A grant starts updates, and when a rationale is due
     * the request simply continues without showing one.
     */
    public void startLocationButtonClick() {
        Dexter.withContext(this)
                .withPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();

                    }


                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Any denial dismisses the progress dialog; a permanent one also tells
                        // the user the permission is needed.
                        AsyncDialog.dismiss();
                        if (response.isPermanentlyDenied()) {
                            AlertUser("Please allow location permission in Settings to capture photo");
                        }

                    }


                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }

                })
                .check();
    }

    /**
     * Marks updates as off and removes them; called once a fix is accepted and before the camera
     * opens.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    /**
     * Checks the location settings and, once they are satisfied, requests location updates.
     */
    private void startLocationUpdates() {
        Task settingsTask = mSettingsClient.checkLocationSettings(mLocationSettingsRequest);
        settingsTask.addOnSuccessListener(this, locationSettingsResponse -> {
            // The success listener runs on the main thread, so Looper.myLooper() here is the main
            // looper and fixes reach the callback on the UI thread.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
            // If an earlier fix is still held it is judged at once; after Capture or a retry it is
            // null, and the first callback fix is awaited.
            updateLocationUI();
        });
        settingsTask.addOnFailureListener(this, this::handleLocationSettingsFailure);
    }


    /**
     * Removes location updates from the FusedLocationApi.
     */
    public void stopLocationUpdates() {

        (mFusedLocationClient.removeLocationUpdates(mLocationCallback)).addOnCompleteListener( SanitaryWorkerRegistration.this,
                task -> {
                });
    }

    /**
     * Shows the current accuracy and offers the capture once it is good enough.
     */
    private void updateLocationUI() {
        // Runs for every fix while updates are on, and after settings failures; with no fix yet or
        // a finishing screen it does nothing.
        if (mCurrentLocation != null && !isFinishing()) {
            if (AsyncDialog != null && AsyncDialog.isShowing()) {
                AsyncDialog.dismiss();
            }

            msg = Double.toString(mCurrentLocation.getAccuracy());
            // The waiting dialog is dismissed and shown again so the new accuracy text appears.
            AsyncDialog.setCancelable(false);
            AsyncDialog.setMessage("please wait ..accuracy is " + msg);
            AsyncDialog.show();
            // Example: with a permissible limit of 20 m, an accuracy of 12.5 stops updates and
            // opens the capture prompt, while 35.0 keeps waiting.
            if (mCurrentLocation.getAccuracy() < Common.getPermissibleAccuracyForPhoto()) {
                AsyncDialog.dismiss();
                stopLocationButtonClick();
                latitude = mCurrentLocation.getLatitude();
                longitude = mCurrentLocation.getLongitude();
                accuracy = mCurrentLocation.getAccuracy();
                // msg is the Double text of the accuracy, so 12.345678 becomes 12.3, and shorter
                // text such as 8.25 is kept whole.
                if (msg.length() >= 5) {
                    subStringAccuracy = msg.substring(0, 4);
                } else {
                    subStringAccuracy = msg;
                }
                showDialog();
            }
        }
    }

    /**
     * Resolvable failures open the system dialog, whose answer returns through onActivityResult
     * under REQUEST_CHECK_SETTINGS; an unavailable change only toasts. The waiting dialog is
     * dismissed first in every case.
     */
    private void handleLocationSettingsFailure(Exception e) {
        AsyncDialog.dismiss();
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            case 6: // resolution required
                try {
                    // Show the dialog that lets the user change the location settings.
                    ResolvableApiException rae = (ResolvableApiException) e;
                    rae.startResolutionForResult(SanitaryWorkerRegistration.this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sie) {
                }
                break;
            case 8502: // settings change unavailable
                String errorMessage = "Location settings are inadequate, and cannot be " +
                        "fixed here. Fix in Settings.";

                Toast.makeText(SanitaryWorkerRegistration.this, errorMessage, Toast.LENGTH_LONG).show();
        }
        // Called in every case so a fix already held is still judged.
        updateLocationUI();
    }

    /**
     * Reuses the single AlertDialog made in onCreate: it is dismissed if showing, then its title,
     * message and both buttons are set again before showing. The message uses the raw float
     * accuracy, not the shortened text.
     */
    public void showDialog() {

        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.app_name);
        StringBuilder acc = new StringBuilder("Accuracy has reached");
        acc.append(mCurrentLocation.getAccuracy());
        acc.append(" meters, do you want to capture?");
        alertDialog.setMessage(acc.toString());
        // Capture re-reads the fix and opens the camera only when latitude, longitude and accuracy
        // are all nonzero, so a fix at exactly 0.0 on either axis is reported as not captured. The
        // fix is cleared either way, so the next round starts from a fresh callback.
        alertDialog.setButton2("Capture", (dialog, which) -> {
            dialog.dismiss();
            if (mCurrentLocation != null) {
                latitude = mCurrentLocation.getLatitude();
                longitude = mCurrentLocation.getLongitude();
                accuracy = mCurrentLocation.getAccuracy();

            }
            if (msg.length() >= 5) {
                subStringAccuracy = msg.substring(0, 4);
            } else {
                subStringAccuracy = msg;
            }
            if (latitude != 0.0 && longitude != 0.0 && accuracy != 0.0) {
                stopLocationButtonClick();
                openCamera();

            } else {
                AlertDialog alertDialog1 = new AlertDialog.Builder(SanitaryWorkerRegistration.this).setCancelable(false).setTitle(R.string.app_name)
                        .setMessage("Geo Coordinates are not captured").setNegativeButton("OK",
                                (dialog1, which1) -> dialog1.dismiss()).show();
            }

            mCurrentLocation = null;

        });
        // Retry drops the current fix, shows the waiting dialog again and reruns the permission
        // and update chain.
        alertDialog.setButton("Try for more accuracy", (dialog, which) -> {
            mCurrentLocation = null;
            AsyncDialog.show();
            startLocationButtonClick();
            dialog.dismiss();

        });
        alertDialog.show();
    }

    /**
     * Posts a watchman record with the same session, connection and date-mapping pattern as
     * hitSubmitService, adding ShoeSizeId and leaving out Flag and the PFMS code. Failures while
     * building the request dismiss the progress dialog and alert rather than throwing.
     */
    private void hitWatchMenSubmission() {

        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(SanitaryWorkerRegistration.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(Dialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    (dialog, which) -> openLoginFromWatchMen(dialog, which));
            alertDialog.show();
        } else {
            if (Common.isConnectedToInternet(SanitaryWorkerRegistration.this)) {
                Common.getUrl();
                AsyncDialog.setMessage("Please wait...");
                AsyncDialog.show();
                try {
                    JSONObject data = new JSONObject();
                    data.put("UserID", Common.getUserName());
                    data.put("Module", "Watchmen Data Submission");
                    data.put("Version", Common.getVersion());
                    data.put("SessionId", Common.getSessionId());
                    data.put("WorkerName", sanitaryWorker.getText().toString());
                    data.put("MobileNumber", phoneNumber.getText().toString());
                    data.put("IfscCode", ifsc);
                    data.put("BankName", bank);
                    data.put("AccountNumber", account);
                    data.put("IsActive", radio);
                    data.put("SWId", swId);
                    data.put("CategoryId", categoriesList.get(spinnerPos).get(0));
                    if (selectedCategory.equalsIgnoreCase("Others")) {
                        data.put("CategoryName", categoryET.getText().toString());
                    } else {
                        data.put("CategoryName", categoriesList.get(spinnerPos).get(1));
                    }
                    // As in the Ayah request, only the encrypted mirror of the Aadhaar digits is
                    // sent.
                    data.put("AadhaarNumber", AESEncryption.encrypt(adhaarNum));

                    if (swId.length() == 0) {
                        if (radio.equalsIgnoreCase("Y")) {
                            data.put("JoiningDate", joiningDate.getText().toString());
                            data.put("TerminationDate", "");
                        } else {
                            data.put("JoiningDate", joiningDateValueString);
                            data.put("TerminationDate", joiningDate.getText().toString());
                        }
                    } else if (radio.equalsIgnoreCase("Y")) {
                        data.put("JoiningDate", joiningDate.getText().toString());
                        data.put("TerminationDate", "");
                    } else {
                        data.put("JoiningDate", "");
                        data.put("TerminationDate", joiningDate.getText().toString());
                    }
                    data.put("CFMSVendorCode", cfmsVendorCode.getText().toString());
                    data.put("CapturedImage", imageStr);
                    if (Common.getIsWatchMen().equalsIgnoreCase("Y")) {
                        data.put("ShoeSizeId", shoeSizeId);
                    } else {
                        data.put("ShoeSizeId", "");
                    }
                    String json = data.toString();

                    viewModel.ServiceHit("", json, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            parseWatchMenSubmitJson(result);
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                    AsyncDialog.dismiss();
                    AlertUser(e.getMessage() + " Please try again later");

                } catch (Exception e) {
                    AsyncDialog.dismiss();
                    AlertUser("Something went wrong. Please try again");
                }


            } else {
                AsyncDialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }


    }

    /**
     * Same return to login as the other session timeouts, used when the watchman submission finds
     * no session.
     */
    private void openLoginFromWatchMen(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Handles the watchman reply the same way parseSubmitJson handles the Ayah and CCH one: 200
     * clears the form and leads to the details screen, and 205 leads to login once the alert
     * closes.
     */
    private void parseWatchMenSubmitJson(String jsonString) {

        try {
            JSONObject object = new JSONObject(jsonString);
            String responseCode = object.optString("Response_Code");
            String Status = object.optString("Status");
            if (responseCode.equalsIgnoreCase("200")) {
                AsyncDialog.dismiss();
                clearData();
                Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(this, face, Status);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent intent = new Intent(SanitaryWorkerRegistration.this, SanitaryWorkerDetails.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            } else {
                AsyncDialog.dismiss();
                Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(this, face, Status);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> handleWatchMenParseDismiss(dialog, responseCode, v));
            }

        } catch (JSONException e) {
            AsyncDialog.dismiss();
            e.printStackTrace();
        }

    }

    private void handleWatchMenParseDismiss(Dialog dialog, String responseCode, View v) {
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Stretches the bitmap to reqWidth by reqHeight with a separate factor per axis and no
     * filtering. Example: 2000 × 1000 to 1366 × 768 uses factors 0.683 and 0.768.
     */
    public static Bitmap scaleBitmap(Bitmap bm, int reqWidth, int reqHeight) {
        int orgWidth = bm.getWidth();
        int orgHeight = bm.getHeight();
        float scaleWidth = (float) reqWidth / orgWidth;
        float scaleHeight = (float) reqHeight / orgHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bm, 0, 0, orgWidth, orgHeight, matrix, false);
    }

    /**
     * Returns a new filtered bitmap turned clockwise by angle degrees; for 90 or 270 the width and
     * height swap.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {

        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

}
