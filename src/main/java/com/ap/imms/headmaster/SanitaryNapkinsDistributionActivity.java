/*
 * Runs the sanitary napkin distribution screen. It loads the classes for the phase passed in the
 * intent and the students of the chosen class, lets the user search those students, and opens one
 * student's indent so received counts can be entered. It then checks location and fingerprint
 * before a verification request is posted. Control passes through chained asynchronous steps:
 * Retrofit callbacks; a Dexter permission check; a location-settings check and fused location
 * updates; an accuracy prompt; then the RD service device-info and capture intents, whose result
 * is sent for biometric verification. Shared fields carry state between steps: classId, studentId,
 * studentAdhaarId and PIDXML hold the current selection and capture, latitude and longitude hold
 * the accepted fix, and one progressDialog is shown and dismissed by many steps. Several fields
 * and methods are package-visible so that callback classes in this package can read and reset
 * them.
 */
package com.ap.imms.headmaster;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.SNDBiometricVerificationRequest;
import com.ap.imms.beans.SNDBiometricVerificationResponse;
import com.ap.imms.beans.SNDSubmissionRequest;
import com.ap.imms.beans.SNDSubmissionResponse;
import com.ap.imms.beans.SNDistributionClassesData;
import com.ap.imms.beans.SNDistributionClassesRequest;
import com.ap.imms.beans.SNDistributionClassesResponse;
import com.ap.imms.beans.SNDistributionStudentsData;
import com.ap.imms.beans.SNDistributionStudentsRequest;
import com.ap.imms.beans.SNDistributionStudentsResponse;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.Opts;
import com.ap.imms.helper.PidOptions;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;
import org.json.XML;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import retrofit2.Call;

public class SanitaryNapkinsDistributionActivity extends BaseActivity {

    /**
     * The selection listener treats position 0 as "no class" and maps position i to
     * classesDataList entry i - 1.
     */
    Spinner classSpinner;
    /**
     * Reused for the accuracy prompt; showDialog dismisses it if it is showing and configures it
     * again each time.
     */
    private AlertDialog alertDialog;
    /**
     * Starts as an empty dialog created in initViews, so dismiss calls made before any student is
     * opened have a target. showStudentIndentDetails replaces it for each student.
     */
    AlertDialog indentAlertDialog;
    private Button verifyBtn;
    private EditText largeNapkinsReceivedEt,regularNapkinsReceivedEt;
    EditText searchViewEt;
    RecyclerView studentNamesRV;
    private ImageView cancelAlert;
    private TextView studentIdTv,studentNameTv,largeNapkinsIndentTv,regularNapkinsIndentTv,totalIndentTv,totalReceivedTv,schoolNameTv,moduleName,noDataFoundTv;

    private CommonSharedPreference sharedPreference;

    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    /**
     * Latest fix from the location callback. It is set back to null after the user chooses Capture
     * or retries, so an older fix is not reused for the next prompt.
     */
    private Location mCurrentLocation;
    private String mLastUpdateTime;
    private Boolean mRequestingLocationUpdates = false;

    /**
     * All start at 0.0; onCaptureAccuracyConfirmed treats a 0.0 in any of the three as "not
     * captured".
     */
    private double latitude,longitude,accuracy;
    /**
     * msg holds the latest accuracy as text. subStringAccuracy keeps at most its first four
     * characters; for example "12.3456" becomes "12.3".
     */
    private String msg,subStringAccuracy ;

    /**
     * Location updates are requested every 10 seconds and accepted no more often than every 5
     * seconds.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000;

    private Date date;
    private String imageFileName;

    /**
     * The three request codes route results in onActivityResult: device info first, then capture,
     * plus the location-settings resolution.
     */
    private static final int CAPTURE_INFO = 2;
    private static final int DEVICE_INFO = 1;
    private static final int REQUEST_CHECK_SETTINGS = 100;

    /**
     * PIDXML is the raw capture result sent for verification. phaseId comes from the intent and is
     * sent as the indent id.
     */
    private String classId= "",PIDXML= "",phaseId="";
    /**
     * Set when a student's dialog opens; SNDSubmissionCallback blanks both after a successful
     * submission.
     */
    String studentId="",studentAdhaarId ="";
    private final String image="",receivedImageString="";

    ArrayList<SNDistributionClassesData> classesDataList = new ArrayList<>();
    /**
     * Full list for the current class and the source for the search filter; it is cleared whenever
     * the class changes.
     */
    ArrayList<SNDistributionStudentsData> studentsDataList = new ArrayList<>();
    /**
     * When the search box is empty this becomes the same list object as studentsDataList, not a
     * copy.
     */
    private ArrayList<SNDistributionStudentsData> filteredStudentsList = new ArrayList<>();
    ProgressDialog progressDialog;

    /**
     * Set to "1" as a side effect of getPIDOptions.
     */
    private String ekycOption = "0";
    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sanitary_napkins_distribution);

        //SET THE VIEWS
        initViews();
        //SET THE LOCATION MANAGERS
        init();

        // Changing the class hides the search box and list and empties the old students before any
        // new fetch, so stale rows never show for a new class.
        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    // For example, spinner position 3 selects classesDataList.get(2).
                    classId = classesDataList.get(i -1).getClassId();
                    searchViewEt.setVisibility(View.GONE);
                    studentNamesRV.setVisibility(View.GONE);
                    studentsDataList.clear();
                    hitStudentsService();
                } else {
                    // Choosing the first entry clears the class and the list without making a
                    // request.
                    classId = "";
                    searchViewEt.setVisibility(View.GONE);
                    studentNamesRV.setVisibility(View.GONE);
                    studentsDataList.clear();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With no selection, only classId is reset; the list and views keep their current
                // state.
                classId = "";
            }
        });

        searchViewEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                // Case-insensitive substring match on either student id or name. For example,
                // typing "ra" keeps a student named "Ravi" and one whose id contains "RA".
                if (s.length() > 0) {
                    filteredStudentsList = new ArrayList<>();
                    for (int index = 0; index < studentsDataList.size(); index++) {
                        if ((studentsDataList.get(index).getStudentId().toLowerCase().contains(s.toString().toLowerCase())) || (studentsDataList.get(index).getStudentName().toLowerCase().contains(s.toString().toLowerCase()))) {
                            filteredStudentsList.add(studentsDataList.get(index));
                        }
                    }
                }else{
                    filteredStudentsList = studentsDataList;
                }

                // A new adapter is built on each keystroke; an empty result hides the list and
                // shows the no-data text.
                if(filteredStudentsList.size() > 0) {
                    SNDistributionStudentsAdapter stdNameAdapter = new SNDistributionStudentsAdapter(SanitaryNapkinsDistributionActivity.this,filteredStudentsList);
                    studentNamesRV.setAdapter(stdNameAdapter);
                    studentNamesRV.setVisibility(View.VISIBLE);
                    noDataFoundTv.setVisibility(View.GONE);
                }else{
                    studentNamesRV.setVisibility(View.GONE);
                    noDataFoundTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, not only at creation, so a state that changes while the screen
        // is paused is still caught. Each of the three named states shows a dialog meant to exit
        // the app.
        String deviceStatus = MyApplication.checkDeviceIntegrity(SanitaryNapkinsDistributionActivity.this);
        if(deviceStatus.equalsIgnoreCase("Rooted")){
            new CustomAlert().showAlertDialogToExit(SanitaryNapkinsDistributionActivity.this,"The device has been rooted. The application won't run on rooted devices.");
        }else if(deviceStatus.equalsIgnoreCase("Tampered")){
            new CustomAlert().showAlertDialogToExit(SanitaryNapkinsDistributionActivity.this,"This app has been tampered. The application will not run");
        }else if(deviceStatus.equalsIgnoreCase("DeveloperOptions")){
            new CustomAlert().showAlertDialogToExit(SanitaryNapkinsDistributionActivity.this,"Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onDestroy() {
        // Removes the callback so no location result reaches this activity after it is destroyed.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }

    /**
     * Package-visible so callbacks can report messages. Only the "no" button is shown, and it just
     * closes the dialog.
     */
    final void AlertUser(String message) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(SanitaryNapkinsDistributionActivity.this, typeface, message);
        final ImageView yes = dialog.findViewById(R.id.yes);
        final ImageView no = dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(view -> dialog.dismiss());
    }

    private void initViews() {
        schoolNameTv = findViewById(R.id.sNameHMHeader);
        moduleName = findViewById(R.id.hmHeader);
        // The header shows element 1 of the first school-details row, and only when that list is
        // not empty.
        if(Common.getSchoolDetailsHM().size() > 0) {
            schoolNameTv.setText(Common.getSchoolDetailsHM().get(0).get(1));
        }
        moduleName.setText(Common.getModuleName());

        classSpinner = findViewById(R.id.classSpinner);
        studentNamesRV = findViewById(R.id.studentsRecyclerView);
        searchViewEt = findViewById(R.id.searchViewEt);
        noDataFoundTv = findViewById(R.id.noDataFoundTv);
        noDataFoundTv.setVisibility(View.GONE);

        // Not cancelable, so the user cannot dismiss it while a request or location fix is
        // pending. Each request resets its message.
        progressDialog = new ProgressDialog(SanitaryNapkinsDistributionActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        alertDialog = new AlertDialog.Builder(SanitaryNapkinsDistributionActivity.this).create();

        sharedPreference = new CommonSharedPreference(SanitaryNapkinsDistributionActivity.this);

        // Placeholder, replaced when a student is opened.
        indentAlertDialog = new AlertDialog.Builder(SanitaryNapkinsDistributionActivity.this).create();

        //GET THE PHASE ID FROM THE INTENT
        Intent intent = getIntent();
        if(intent != null){
            // getStringExtra returns null when the extra is missing, and that value is then sent
            // as the indent id.
            phaseId = intent.getStringExtra("PhaseId");
        }

        //HIT THE CLASSES SERVICE
        hitClassesService();
    }

    /**
     * Builds the request from the session values held in Common, shows progress and enqueues it.
     * When offline, no request is made and only an alert is shown.
     */
    private void hitClassesService(){
        SNDistributionClassesRequest request = new SNDistributionClassesRequest();
        request.setUserName(Common.getUserName());
        request.setVersion(Common.getVersion());
        request.setModule("GET SANITARY NAPKIN DISTRIBUTION CLASS LIST");
        request.setSessionId(Common.getSessionId());

        if (Common.isConnectedToInternet(SanitaryNapkinsDistributionActivity.this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            RestAdapter restAdapter = new RestAdapter(SanitaryNapkinsDistributionActivity.this);
            ApiCall cr = restAdapter.createService(ApiCall.class);
            Call<SNDistributionClassesResponse> call = cr.getSNDistributionClasses(request);
            call.enqueue(new SNDistributionClassesCallback(SanitaryNapkinsDistributionActivity.this));
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Package-visible because SNDSubmissionCallback calls it after a successful submit. It uses
     * the current classId and phaseId, so calling it again reloads the same class.
     */
    final void hitStudentsService(){
        SNDistributionStudentsRequest request = new SNDistributionStudentsRequest();
        request.setUserId(Common.getUserName());
        request.setVersion(Common.getVersion());
        request.setSessionId(Common.getSessionId());
        request.setModule("GET SANITARY NAPKIN DISTRIBUTION STUDENT LIST");
        request.setClassId(classId);
        request.setIndentId(phaseId);

        if (Common.isConnectedToInternet(SanitaryNapkinsDistributionActivity.this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            RestAdapter restAdapter = new RestAdapter(SanitaryNapkinsDistributionActivity.this);
            ApiCall cr = restAdapter.createService(ApiCall.class);
            Call<SNDistributionStudentsResponse> call = cr.getSNDistributionStudents(request);
            call.enqueue(new SNDistributionStudentsCallback(SanitaryNapkinsDistributionActivity.this));
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Holds the list reference it is given, either the full list or a filtered one, without
     * copying it.
     */
    public class SNDistributionStudentsAdapter extends RecyclerView.Adapter<SNDistributionStudentsAdapter.ViewHolder>{
        private Context context;
        private ArrayList<SNDistributionStudentsData> studentsDataList = new ArrayList<>();

        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView studentIdValue,studentNameValue;
            private LinearLayout studentItem;
            private ImageView successIv;

            public ViewHolder(View itemView) {
                super(itemView);

                studentItem = itemView.findViewById(R.id.studentItem);
                studentIdValue = itemView.findViewById(R.id.studentIdValue);
                studentNameValue = itemView.findViewById(R.id.studentNameValue);
                successIv = itemView.findViewById(R.id.successIv);
            }
        }

        public SNDistributionStudentsAdapter(Context context, ArrayList<SNDistributionStudentsData> studentsDataList) {
            this.context = context;
            this.studentsDataList = studentsDataList;
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives zero rows.
            if (studentsDataList == null || studentsDataList.size() == 0)
                return 0;
            else
                return studentsDataList.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_names_item, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            holder.studentIdValue.setText(studentsDataList.get(holder.getAdapterPosition()).getStudentId());
            holder.studentNameValue.setText(studentsDataList.get(holder.getAdapterPosition()).getStudentName());
            // A flag of "Y" draws the row as submitted with the tick icon; any other value draws
            // it as pending.
            if(studentsDataList.get(holder.getAdapterPosition()).getIsSubmittedFlag().equalsIgnoreCase("Y")){
                holder.studentItem.setBackgroundResource(R.drawable.student_biometric_submitted);
                holder.successIv.setVisibility(View.VISIBLE);
            }else{
                holder.studentItem.setBackgroundResource(R.drawable.student_biometric_pending);
                holder.successIv.setVisibility(View.GONE);
            }

            holder.studentItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A student whose Aadhaar id is blank gets an alert instead of the indent
                    // dialog, since verification needs that id.
                    if(studentsDataList != null && !studentsDataList.get(position).getAdhaarId().equalsIgnoreCase("")){
                        showStudentIndentDetails(studentsDataList.get(holder.getPosition()));
                    }else if(studentsDataList != null && studentsDataList.get(position).getAdhaarId().equalsIgnoreCase("")){
                        AlertUser(getResources().getString(R.string.sanitary_no_aadhar));
                    }
                }
            });
        }
    }

    /**
     * Inflates a fresh dialog view each time and points the activity's view fields at it. This
     * lets validate and hitSubmitService read this student's inputs. It also records studentId and
     * studentAdhaarId for the later verification and submit requests.
     */
    private void showStudentIndentDetails(SNDistributionStudentsData studentsData){


        AlertDialog.Builder builder = new AlertDialog.Builder(SanitaryNapkinsDistributionActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        final View alertDialogView = inflater.inflate(R.layout.student_verification_layout, null);
        builder.setView(alertDialogView);
        largeNapkinsIndentTv = alertDialogView.findViewById(R.id.reqLargecount_tv);
        regularNapkinsIndentTv = alertDialogView.findViewById(R.id.reqRegNapcount_tv);
        totalIndentTv = alertDialogView.findViewById(R.id.totalReqCount_tv);
        largeNapkinsReceivedEt = alertDialogView.findViewById(R.id.receivedLargeCount_et);
        regularNapkinsReceivedEt = alertDialogView.findViewById(R.id.receivedRegCount_et);
        totalReceivedTv = alertDialogView.findViewById(R.id.totalRecCount_et);
        studentIdTv = alertDialogView.findViewById(R.id.studentIdValue);
        studentNameTv = alertDialogView.findViewById(R.id.studentNameValue);
        verifyBtn = alertDialogView.findViewById(R.id.verifyBtn);
        cancelAlert = alertDialogView.findViewById(R.id.cancelAlert);

        studentId = studentsData.getStudentId();
        studentAdhaarId = studentsData.getAdhaarId();
        largeNapkinsIndentTv.setText(studentsData.getLargeNapkinIndent());
        regularNapkinsIndentTv.setText(studentsData.getRegularNapkinIndent());
        totalIndentTv.setText(studentsData.getTotalIndent());
        largeNapkinsReceivedEt.setText(studentsData.getLargeNapkinsReceived());
        regularNapkinsReceivedEt.setText(studentsData.getRegularNapkinsReceived());
        totalReceivedTv.setText(studentsData.getTotalReceived());
        studentIdTv.setText(studentsData.getStudentId());
        studentNameTv.setText(studentsData.getStudentName());

        // "Y" makes the counts read-only and hides Verify; "N" allows editing. Any other flag
        // leaves the views as the layout defines them.
        if(studentsData.getIsSubmittedFlag().equalsIgnoreCase("Y")){
            largeNapkinsReceivedEt.setEnabled(false);
            regularNapkinsReceivedEt.setEnabled(false);
            verifyBtn.setVisibility(View.GONE);
        }else if(studentsData.getIsSubmittedFlag().equalsIgnoreCase("N")) {
            largeNapkinsReceivedEt.setEnabled(true);
            regularNapkinsReceivedEt.setEnabled(true);
            verifyBtn.setVisibility(View.VISIBLE);
        }

        cancelAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                indentAlertDialog.dismiss();
            }
        });

        verifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only when both counts are filled does the progress dialog appear and the
                // permission → settings → location chain start.
                if(validate()){
                    progressDialog.show();
                    startLocationButtonClick();
                }
            }
        });

        //ENABLE THE TOTAL RECEIVED TEXT DYNAMICALLY
        getTotalReceivedNapkins();

        // Replaces the previous indent dialog. It is not cancelable, so it closes only through
        // cancelAlert or the later flow.
        indentAlertDialog = builder.create();
        indentAlertDialog.setCanceledOnTouchOutside(false);
        indentAlertDialog.setCancelable(false);
        indentAlertDialog.show();
    }

    /**
     * Serializes a PidOptions object to an XML string with Simple XML; the capture intent takes
     * this string as PID_OPTIONS. The values are fixed: one finger count, a 50000 timeout and
     * pidVer "2.0". Any serialization exception returns null instead of throwing.
     */
    private String getPIDOptions() {
        try {
            Opts opts = new Opts();
            opts.fCount = "1";
            opts.iCount = "0";
            opts.fType = String.valueOf(2);
            opts.iType = "0";
            opts.pCount = "0";
            opts.pType = "0";
            opts.format = String.valueOf(0);
            opts.pidVer = "2.0";
            opts.timeout = "50000";
            opts.posh = "UNKNOWN";
            opts.env = "P";
            opts.wadh = "";
            ekycOption = "1";
            PidOptions pidOptions = new PidOptions();
            pidOptions.ver = "1.0";
            pidOptions.Opts = opts;
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            return writer.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * First of two RD service intents. If no app handles this action, startActivityForResult
     * throws and the catch shows the device alert.
     */
    private void startBiometric() {

        try {
            Intent intent = new Intent();
            intent.setAction("in.gov.uidai.rdservice.fp.INFO");
            startActivityForResult(intent, DEVICE_INFO);

        } catch (Exception e) {
            AlertUser("Device related application not installed or issue with device");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case CAPTURE_INFO:

                if (resultCode == Activity.RESULT_OK) {
                    try {
                        if (data != null) {
                            String result = data.getStringExtra("PID_DATA");
                            // The PID XML is converted to JSON and PidData.Resp.errCode and
                            // errInfo are read; only an errCode of "0" continues. A missing key
                            // throws and is reported by the outer catch.
                            JSONObject xmlResult = XML.toJSONObject(result);
                            String errorCode = ((JSONObject) ((JSONObject) xmlResult.get("PidData")).get("Resp")).get("errCode").toString();
                            String errorInfo = ((JSONObject) ((JSONObject) xmlResult.get("PidData")).get("Resp")).get("errInfo").toString();
                            if (!errorCode.equals("0")) {
                                AlertUser("Device not connected or not registered or " + errorInfo + " " + errorCode);
                            } else {
                                try {
                                    if (result != null) {
                                        // Stored in the field before the call, because
                                        // submitBiometricVerifyData reads PIDXML rather than
                                        // taking it as an argument.
                                        PIDXML = result;

                                        //SUBMIT ONLY BIOMETRIC VERIFY DETAILS
                                        submitBiometricVerifyData();

                                    } else {
                                        PIDXML = "";
                                        AlertUser("Finger print not captured -- " + resultCode);
                                    }

                                } catch (Exception ex) {
                                    AlertUser(ex.toString());
                                }
                            }
                        } else {
                            AlertUser("Failed : " + data.getStringExtra("PID_DATA"));
                        }

                    } catch (Exception ex) {
                        // If showing the alert itself throws, a plain dialog asks the user to
                        // retry, and its OK also closes the indent dialog.
                        try {
                            AlertUser(ex.toString());
                        } catch (Exception ex1) {

                            ex1.printStackTrace();
                            androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(SanitaryNapkinsDistributionActivity.this);
                            alert.setCancelable(false);
                            alert.setTitle(R.string.app_name);
                            alert.setMessage("Please try again");
                            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    indentAlertDialog.dismiss();
                                }
                            });

                            alert.show();
                        }
                    }
                } else {
                    try {
                        AlertUser("Failed : " + resultCode + "----" + data.getStringExtra("PID_DATA"));
                    } catch (Exception ex) {

                        ex.printStackTrace();
                        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(SanitaryNapkinsDistributionActivity.this);
                        alert.setCancelable(false);
                        alert.setTitle(R.string.app_name);
                        alert.setMessage("Please try again");
                        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                indentAlertDialog.dismiss();
                            }
                        });

                        alert.show();
                    }

                }
                break;
            // Extras are checked in order: DNC, then DNR, then RD_SERVICE_INFO missing or
            // containing "NOTREADY", then an empty DEVICE_INFO. Only when all four checks pass is
            // the capture intent launched.
            case DEVICE_INFO:
                try {

                    String dnc = data.getStringExtra("DNC");
                    String dnr = data.getStringExtra("DNR");
                    String rdsId = data.getStringExtra("RD_SERVICE_INFO");
                    String rdsDeviceId = data.getStringExtra("DEVICE_INFO");

                    if (dnc != null) {
                        AlertUser("Device not connected.");
                    } else if (dnr != null) {
                        AlertUser("Device not registered.");
                    } else if (rdsId == null || rdsId.contains("NOTREADY")) {
                        AlertUser("Device not registered/error");
                    } else {
                        if (rdsDeviceId == null || rdsDeviceId.equals("") || rdsDeviceId.isEmpty()) {
                            AlertUser("Device not connected/error");
                        } else {
                            try {
                                String strPIDOptions = getPIDOptions();
                                // The capture result returns under CAPTURE_INFO with its XML in
                                // the PID_DATA extra.
                                Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE", null);
                                intent.putExtra("PID_OPTIONS", strPIDOptions);
                                startActivityForResult(intent, CAPTURE_INFO);

                            } catch (Exception e) {
                                AlertUser("Device related application not installed or issue with device");
                            }

                        }
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(SanitaryNapkinsDistributionActivity.this);
                    alert.setCancelable(false);
                    alert.setTitle(R.string.app_name);
                    alert.setMessage("Please try again");
                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            indentAlertDialog.dismiss();
                        }
                    });

                    alert.show();
                }

                break;
            // The user accepted the settings change, so updates restart with progress shown.
            // Refusing leaves the chain stopped until Verify is tapped again.
            case REQUEST_CHECK_SETTINGS:
                if (resultCode == Activity.RESULT_OK) {
                    progressDialog.show();
                    startLocationUpdates();
                }
                break;
        }
    }

    /**
     * Sends the student id as the login id, together with the Aadhaar id, the captured PID XML,
     * the device's ANDROID_ID and the accepted coordinates. It uses RestAdapter's static
     * biometricVerificationService instead of the instance-based service the other requests use.
     */
    private void submitBiometricVerifyData() {

        SNDBiometricVerificationRequest request = new SNDBiometricVerificationRequest ();
        request.setLoginId(studentId);
        request.setVersion(Common.getVersion());
        request.setDeviceId(Settings.Secure.getString(SanitaryNapkinsDistributionActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID));
        request.setPidXML(PIDXML);
        // The doubles are sent as their default string form, for example 17.385 becomes "17.385".
        request.setLatitude(String.valueOf(latitude));
        request.setLongitude(String.valueOf(longitude));
        request.setModule("AADHAR AUTHENTICATION");
        request.setSessionId(Common.getSessionId());
        request.setAdhaarId(studentAdhaarId);
        request.setSubmitType("Mobile");

        if (Common.isConnectedToInternet(SanitaryNapkinsDistributionActivity.this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            ApiCall service = RestAdapter.biometricVerificationService(ApiCall.class);
            Call<SNDBiometricVerificationResponse> call = service.submitBiometricVerification(request);
            call.enqueue(new SNDBiometricVerificationCallback(SanitaryNapkinsDistributionActivity.this));
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Package-visible and reads the text of the views in the most recently opened indent dialog.
     * Counts are sent exactly as typed or shown, not as parsed numbers.
     */
    final void hitSubmitService(){

        SNDSubmissionRequest request = new SNDSubmissionRequest();
        request.setUserId(Common.getUserName());
        request.setVersion(Common.getVersion());
        request.setModule("SUBMIT SANITARY NAPKIN DISTRIBUTION DATA");
        request.setSessionId(Common.getSessionId());
        request.setLargeNapkinsIndent(largeNapkinsIndentTv.getText().toString());
        request.setRegularNapkinsIndent(regularNapkinsIndentTv.getText().toString());
        request.setTotalIndent(totalIndentTv.getText().toString());
        request.setLargeNapkinsReceived(largeNapkinsReceivedEt.getText().toString());
        request.setRegularNapkinsReceived(regularNapkinsReceivedEt.getText().toString());
        request.setTotalReceived(totalReceivedTv.getText().toString());
        request.setClassId(classId);
        request.setStudentId(studentId);
        request.setIndentId(phaseId);

        if (Common.isConnectedToInternet(SanitaryNapkinsDistributionActivity.this)) {
            progressDialog.setMessage("Submitting Indent details...");
            progressDialog.show();
            RestAdapter restAdapter = new RestAdapter(SanitaryNapkinsDistributionActivity.this);
            ApiCall cr = restAdapter.createService(ApiCall.class);
            Call<SNDSubmissionResponse> call = cr.submitSNDistributionData(request);
            call.enqueue(new SNDSubmissionCallback(SanitaryNapkinsDistributionActivity.this));
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Reports only the first blank field; whitespace-only counts as blank. Numeric content is not
     * checked here.
     */
    private boolean validate() {
        boolean valid = false;

        if (largeNapkinsReceivedEt.getText().toString().trim().length() == 0) {
            AlertUser("Please enter value for received Large Napkins count");
        } else if (regularNapkinsReceivedEt.getText().toString().trim().length() == 0) {
            AlertUser("Please enter value for received Regular Napkins count");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Creates the location client, settings client and callback once per activity. It builds a
     * high-accuracy request at the intervals above, and the settings request that checks the
     * device can meet it.
     */
    private void init() {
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
        mRequestingLocationUpdates = false;
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    // Nothing to do once the location updates have been removed.
    static void onStopLocationUpdatesComplete(Task<Void> task) {
    }

    /**
     * The device settings are checked before updates start; success and failure are handled by the
     * two methods below.
     */
    private void startLocationUpdates() {
        LocationSettingsRequest locationSettingsRequest = mLocationSettingsRequest;

        Task<LocationSettingsResponse> task = mSettingsClient.checkLocationSettings(locationSettingsRequest);
        // Listeners registered with an activity are removed when it stops and run on the main
        // thread, so Looper.myLooper() in the success path is the main looper.
        task.addOnSuccessListener(this, this::onLocationSettingsSuccess);

        task.addOnFailureListener(this, this::onLocationSettingsFailure);
    }

    private void onLocationSettingsSuccess(LocationSettingsResponse locationSettingsResponse) {
        FusedLocationProviderClient mFusedLocationClient = this.mFusedLocationClient;
        mFusedLocationClient.requestLocationUpdates(this.mLocationRequest, this.mLocationCallback, Looper.myLooper());
        this.updateLocationUI();
    }

    /**
     * Dismisses progress first, then branches on the status code. RESOLUTION_REQUIRED shows the
     * system prompt, whose answer returns as REQUEST_CHECK_SETTINGS; SETTINGS_CHANGE_UNAVAILABLE
     * shows a toast; any other code does neither.
     */
    void onLocationSettingsFailure(Exception exception) {
        this.progressDialog.dismiss();
        int statusCode = ((ApiException) exception).getStatusCode();

        switch (statusCode) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED /* 6 */:
                try {
                    ((ResolvableApiException)exception).startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException ex) {
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE /* 8502 */:
                String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }

        this.updateLocationUI();
    }

    /**
     * Reached from the Capture button. It copies the fix if one is still present; otherwise the
     * coordinates stored by updateLocationUI are kept. Coordinates that are still zero block the
     * capture; otherwise updates stop and the fingerprint flow starts.
     */
    private void onCaptureAccuracyConfirmed(DialogInterface dialogInterface, int id) {
        dialogInterface.dismiss();
        if (this.mCurrentLocation != null) {
            this.latitude = this.mCurrentLocation.getLatitude();
            this.longitude = this.mCurrentLocation.getLongitude();
            this.accuracy = this.mCurrentLocation.getAccuracy();
        }

        if (this.msg.length() >= 5) {
            this.subStringAccuracy = this.msg.substring(0, 4);
        } else {
            this.subStringAccuracy = this.msg;
        }

        // Any single zero counts as missing. For example, latitude 17.3 with longitude 0.0 is
        // rejected.
        if (this.latitude == 0.0 || this.longitude == 0.0 || this.accuracy == 0.0) {
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage("Geo Coordinates are not captured")
                    .setNegativeButton("OK", (dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            //START BIOMETRIC
            stopLocationButtonClick();
            startBiometric();
        }

        // Cleared in both branches, so the next Verify waits for a new fix.
        this.mCurrentLocation = null;
    }

    /**
     * Restarts the whole permission, settings and update chain with progress shown. Updates were
     * already stopped when the prompt appeared.
     */
    private void onRetryLocationClickImpl(DialogInterface dialogInterface, int id) {
        this.mCurrentLocation = null;
        progressDialog.show();
        this.startLocationButtonClick();
        dialogInterface.dismiss();
    }

    /**
     * Called from the location callback and both settings listeners, and does nothing until a fix
     * exists. Each fix updates the progress message. Only a fix strictly below
     * Common.getPermissibleAccuracyForPhoto() stops updates and prompts. For example, with a limit
     * of 20, a fix of 35.2 keeps waiting with "accuracy is 35.2"; a later fix of 12.5 stops
     * updates and shows the prompt.
     */
    private void updateLocationUI() {
        if (this.mCurrentLocation != null && !this.isFinishing()) {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }

            this.msg = Double.toString(this.mCurrentLocation.getAccuracy());
            this.progressDialog.setCancelable(false);
            this.progressDialog.setMessage("Please wait ..accuracy is " + this.msg);
            this.progressDialog.show();
            if (this.mCurrentLocation.getAccuracy() < Common.getPermissibleAccuracyForPhoto()) {
                this.progressDialog.dismiss();
                this.stopLocationButtonClick();
                this.latitude = this.mCurrentLocation.getLatitude();
                this.longitude = this.mCurrentLocation.getLongitude();
                this.accuracy = this.mCurrentLocation.getAccuracy();
                // "12.3456" becomes "12.3"; "8.0" (under five characters) is kept whole.
                if (this.msg.length() >= 5) {
                    this.subStringAccuracy = this.msg.substring(0, 4);
                } else {
                    this.subStringAccuracy = this.msg;
                }

                this.showDialog();
            }

        }
    }

    /**
     * setButton2 sets the negative button and setButton the positive one, so Capture and "Try for
     * more accuracy" sit in those two positions.
     */
    public void showDialog() {
        if (this.alertDialog.isShowing()) {
            this.alertDialog.dismiss();
        }

        this.alertDialog.setCancelable(false);
        this.alertDialog.setTitle(R.string.app_name);
        StringBuilder builder = new StringBuilder();
        this.alertDialog.setMessage(builder.append("Accuracy has reached").append(this.mCurrentLocation.getAccuracy()).append(" meters, do you want to capture?").toString());
        this.alertDialog.setButton2("Capture", this::onCaptureAccuracyConfirmed);
        this.alertDialog.setButton("Try for more accuracy", this::onRetryLocationClickImpl);
        this.alertDialog.show();
    }

    /**
     * Only coarse location permission is requested. If granted, the settings check and updates
     * follow. If denied, the progress dialog is dismissed; if permanently denied, an alert asks the
     * user to allow it.
     */
    @SuppressLint("MissingPermission")
    public void startLocationButtonClick() {
        Dexter.withContext(this).withPermission("android.permission.ACCESS_COARSE_LOCATION").withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse resp) {
                mRequestingLocationUpdates = true;
                startLocationUpdates();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse resp) {
                progressDialog.dismiss();
                if (resp.isPermanentlyDenied()) {
                    AlertUser("Please allow location permission in the app settings to continue.");
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest p, PermissionToken token) {
                // Continues straight to the system permission dialog without showing a custom
                // rationale.
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Clears the flag and removes location updates; called before the fingerprint flow and when
     * accuracy is reached.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    public void stopLocationUpdates() {
        // Removal completes asynchronously; the completion listener does nothing further.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback).addOnCompleteListener(this, SanitaryNapkinsDistributionActivity::onStopLocationUpdatesComplete);

    }

    /**
     * One watcher is shared by both count fields, so editing either one recomputes the total. A
     * blank field counts as 0. For example, large "3" and regular blank give 3; "4" and "5" give
     * 9; both blank give 0.
     */
    private void getTotalReceivedNapkins(){
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                // Not needed
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Not needed
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!largeNapkinsReceivedEt.getText().toString().equalsIgnoreCase("")
                        && !regularNapkinsReceivedEt.getText().toString().equalsIgnoreCase("")) {

                    int countLarge = Integer.parseInt(largeNapkinsReceivedEt.getText().toString());
                    int countRegular = Integer.parseInt(regularNapkinsReceivedEt.getText().toString());
                    int totalReceived = countLarge + countRegular;
                    totalReceivedTv.setText(String.valueOf(totalReceived));
                } else if (!largeNapkinsReceivedEt.getText().toString().equalsIgnoreCase("")
                        && regularNapkinsReceivedEt.getText().toString().equalsIgnoreCase("")) {

                    int countLarge = Integer.parseInt(largeNapkinsReceivedEt.getText().toString());
                    int countRegular = 0;
                    int totalReceived = countLarge + countRegular;
                    totalReceivedTv.setText(String.valueOf(totalReceived));

                } else if (largeNapkinsReceivedEt.getText().toString().equalsIgnoreCase("")
                        && !regularNapkinsReceivedEt.getText().toString().equalsIgnoreCase("")) {

                    int countLarge = 0;
                    int countRegular = Integer.parseInt(regularNapkinsReceivedEt.getText().toString());
                    int totalReceived = countLarge + countRegular;
                    totalReceivedTv.setText(String.valueOf(totalReceived));

                } else if (largeNapkinsReceivedEt.getText().toString().equalsIgnoreCase("")
                        && regularNapkinsReceivedEt.getText().toString().equalsIgnoreCase("")) {
                    int countLarge = 0;
                    int countRegular = 0;
                    int totalReceived = countLarge + countRegular;
                    totalReceivedTv.setText(String.valueOf(totalReceived));
                }
            }
        };

        largeNapkinsReceivedEt.addTextChangedListener(watcher);
        regularNapkinsReceivedEt.addTextChangedListener(watcher);
    }

}
