/*
 * Records one class section's attendance as a head count plus a location-tagged photo, exchanged
 * with a server through Retrofit. onCreate builds the views, sets up fused location and loads the
 * class list; choosing a class fetches its sections, and choosing a section fetches any stored
 * record, which is shown read-only when it has an image. Capture runs in a fixed order:
 * permission, a location settings check, location updates until accuracy beats the permissible
 * value, a confirm dialog, then the camera. The photo is rotated, shrunk, date-stamped and
 * Base64-encoded into image, and Submit validates the form and posts it with the saved
 * coordinates.
 */
package com.ap.imms.headmaster;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.MiscHelpers;
import app.util.RequestBuilder;
import app.util.ViewHelper;
import app.util.ViewStateUtils;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.ClaasesDatum;
import com.ap.imms.beans.SectionsDatum;
import com.ap.imms.beans.StudentAttendanceClassFetchingRequest;
import com.ap.imms.beans.StudentAttendanceClassFetchingResponse;
import com.ap.imms.beans.StudentAttendanceSectionFetchingRequest;
import com.ap.imms.beans.StudentAttendanceSectionFetchingResponse;
import com.ap.imms.beans.StudentsAttendanceCaptureDataFetchingRequest;
import com.ap.imms.beans.StudentsAttendanceCaptureDataFetchingResponse;
import com.ap.imms.beans.StudentsAttendanceCaptureDataSubmissionRequest;
import com.ap.imms.beans.StudentsAttendanceCaptureDataSubmissionResponse;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.Position_Point_WRT_Polygon;
import com.ap.imms.helper.TouchImageView;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.location.LocationServices;

/**
 * The fields below are shared by every callback in the activity (Retrofit callbacks, the location
 * callback, dialog buttons and onActivityResult), each of which reads or overwrites image, bp and
 * the coordinates on the main thread.
 */
public class StudentsAttendanceCaptureActivity extends AppCompatActivity {
    private static final String TAG = StudentsAttendanceCaptureActivity.class.getSimpleName();
    /**
     * Request code passed to startResolutionForResult when the user can fix the location settings;
     * onActivityResult only acts on code 50, so coming back from that settings screen does not
     * restart location updates by itself.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;

    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    /**
     * Set once in init; the same instance is given to requestLocationUpdates and to every
     * removeLocationUpdates call, so it must not be replaced while updates may be running.
     */
    private LocationCallback mLocationCallback;
    /**
     * Latest fix, or null before the first update; it is set back to null after a capture is
     * confirmed or a retry is chosen, so each capture waits for a fresh fix.
     */
    private Location mCurrentLocation;
    // boolean flag to toggle updates location
    private Boolean mRequestingLocationUpdates = false;
    /**
     * Formatted wall-clock time of the last fix, written by the location callback and saved into
     * the instance state.
     */
    private String mLastUpdateTime;
    /**
     * Updates are asked for every 10000 ms and may arrive as often as every 5000 ms, half of that
     * interval.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    /**
     * Accuracy of the latest fix as produced by Double.toString, shown in the progress message and
     * cut down into subStringAccuracy.
     */
    private String msg;
    /**
     * Blocking dialog shown for the length of each server call and dismissed first in both
     * onResponse and onFailure; it cannot be cancelled, so the screen stays locked until the call
     * ends.
     */
    ProgressDialog Asyncdialog;
    /**
     * Labels backing the class spinner's adapter; the spinner's selected position is used as an
     * index into this list when requests are built, so the list must always be replaced together
     * with the adapter, as loadClassesAdapter does.
     */
    private ArrayList<String> classList = new ArrayList<>();
    /**
     * Labels backing the section spinner's adapter, indexed by the selected position in the same
     * way as classList and replaced together with its adapter in loadSectionsAdapter.
     */
    private ArrayList<String> sectionList = new ArrayList<>();
    private Spinner classSpinner,sectionSpinner;
    ImageView imageView;
    Button captureButton;
    EditText noOfStudents;
    Button submit;
    private ArrayAdapter adapter1;
    /**
     * File the camera writes the full-size photo into; created in openCamera and read back in
     * onActivityResult.
     */
    File file1;
    private Dialog alertDialog1;
    private AlertDialog alertDialog;
    private String imageFileName;
    /**
     * Content URI for file1 handed to the camera app; written to and read from the saved instance
     * state under the key file_uri.
     */
    Uri outputFileUri;
    /**
     * Shows the live accuracy while waiting for a good fix; the same instance is dismissed and
     * shown again on every location update.
     */
    private ProgressDialog progressDialog;
    private TouchImageView alertImage;
    private String subStringAccuracy;
    private String submitImage="";
    /**
     * Classes returned by the server; only each entry's class label is copied into classList.
     */
    List<ClaasesDatum> classesDataList = new ArrayList<>();
    List<SectionsDatum> sectionsDataList = new ArrayList<>();
    /**
     * Base64 text of the photo that is sent on submit; an empty value means no photo, which
     * validate rejects. It is set from a stored record or from the camera result and is cleared
     * whenever the section changes.
     */
    String image = "";
    /**
     * Values sent with the submission; they come from a stored record in hitDataService or from
     * the accepted fix, and stay 0.0 until then. onCaptureConfirmed refuses to open the camera
     * while any of the three is exactly zero.
     */
    double latitude = 0.0, longitude = 0.0, accuracy = 0.0;
    private final int MAX_IMAGE_SIZE = 20000;
    /**
     * Full-size bitmap of the current photo, shown in the zoom dialog; while it is null, tapping
     * the preview does nothing.
     */
    Bitmap bp = null;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_students_attendance_capture);
        // initializeViews creates Asyncdialog and the spinners that hitClassService uses at once,
        // so it must run before the class fetch starts.
        initializeViews();
        init();
        // The fixed class labels set in initializeViews are replaced by the server's list when the
        // response arrives.
        hitClassService();

        /**Class Spinner Selected Listener*/
        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any class change hides Submit until hitDataService confirms that the newly
                // chosen section has no stored record.
                submit.setVisibility(View.GONE);
                // Position 0 is the Select entry, so there are no sections to offer and the
                // section spinner is emptied; any other position fetches that class's sections.
                if(i == 0) {
                    sectionSpinner.setAdapter(null);
                } else {
                    hitSectionService();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        /**Section Spinner Selected Listener*/
        sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A new section starts with no photo and no count, so data captured for the
                // previous section cannot be submitted under this one; latitude, longitude and
                // accuracy are not reset here.
                imageView.setImageDrawable(null);
                bp = null;
                submitImage ="";
                image= "";
                noOfStudents.setText("");
                // Position 0 is the Select entry; any real section loads its stored record from
                // the server.
                if(i != 0) {
                    hitDataService();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        /**Submit Button Click*/
        submit.setOnClickListener(view -> {
            // The submission only goes out when the class, section, count and photo checks in
            // validate all pass.
            if(validate()) {
                hitSubmitService();
            }
        });

        imageView.setOnClickListener(view -> {
                // The zoom dialog opens only when a bitmap exists, either a decoded stored image
                // or a camera photo.
                if(bp!=null)
                {
                    showAlert();
                }
        });

        captureButton.setOnClickListener(view -> {
                // With the permissions already granted, the location step starts and the camera
                // opens only after a fix is accepted; without them, the accuracy dialog is closed
                // and the permissions are requested instead.
                if(Common.arePermissionGranted(getApplicationContext())) {
                    startLocationButtonClick();
                } else {
                    progressDialog.dismiss();
                    Common.requestPermissions(StudentsAttendanceCaptureActivity.this);
                }
        });
    }

    private void initializeViews() {
        TextView hmSchoolId = (TextView) findViewById(R.id.schoolIDHMHeader);
        TextView sName = (TextView)findViewById(R.id.sNameHMHeader);
        TextView districtName = (TextView) findViewById(R.id.districtHMHeader);
        TextView hmName = (TextView)findViewById(R.id.hmHeader);
        // The header is filled only when prepareHeader returns a positive value; the school id and
        // name views are passed to ErrorMessageBuilder.extractDetail in turn, and the district
        // text is taken from index 5 of the returned details.
        if(ViewHelper.prepareHeader(hmName)>0){
            ArrayList<String> details = ErrorMessageBuilder.extractDetail(sName,ErrorMessageBuilder.extractDetail(hmSchoolId,Common.getSchoolDetailsHM().get(0).get(0),0).get(1),0);
            districtName.setText(details.get(5));
        }
        ImageView logoutButton = (ImageView) findViewById(R.id.logoutButton);
        ImageView detailsButton = (ImageView) findViewById(R.id.detailsButton);
        logoutButton.setOnClickListener(view -> onLogoutClick(view));
        detailsButton.setOnClickListener(view -> onDashboardClick(view));


        // Shared blocking dialog for all server calls; it cannot be closed by the back key or by
        // an outside tap.
        Asyncdialog = new ProgressDialog(StudentsAttendanceCaptureActivity.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        classSpinner = (Spinner) findViewById(R.id.classSpinner);
        sectionSpinner = (Spinner) findViewById(R.id.sectionSpinner);
        imageView = (ImageView) findViewById(R.id.imageView);
        captureButton = (Button) findViewById(R.id.captureButton);
        noOfStudents = (EditText) findViewById(R.id.noOfStudents);

        submit =(Button)findViewById(R.id.submitButton);
        // Submit stays hidden until a section without a stored record has been loaded by
        // hitDataService.
        submit.setVisibility(View.GONE);

        progressDialog = new ProgressDialog(StudentsAttendanceCaptureActivity.this);
        // A single AlertDialog is created here and reused by showDialog for every capture prompt.
        alertDialog = new AlertDialog.Builder(StudentsAttendanceCaptureActivity.this).create();

        /** Class Spinner Values*/
        classList = new ArrayList<String>();
        // Default class labels used until the hitClassService response replaces them; index 0 is
        // the Select placeholder that the listeners and validate check for.
        classList.add("Select");
        classList.add("I");
        classList.add("II");
        classList.add("III");
        classList.add("IV");
        classList.add("V");
        classList.add("VI");
        classList.add("VII");
        classList.add("VIII");
        classList.add("IX");
        classList.add("X");
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, classList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        classSpinner.setAdapter(adapter);

        /**Section Spinner Values*/
        sectionList = new ArrayList<String>();
        // Default section labels used until loadSectionsAdapter replaces them; index 0 is again
        // the Select placeholder.
        sectionList.add("Select");
        sectionList.add("-");
        sectionList.add("A");
        sectionList.add("B");
        sectionList.add("C");
        sectionList.add("D");
        adapter1 = new ArrayAdapter(this, android.R.layout.simple_list_item_1, sectionList);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sectionSpinner.setAdapter(adapter1);
    }

    private void onDashboardClick(View view) {
        Intent i = new Intent(getApplicationContext(), DashBoard.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing dashboard in the back
        // stack instead of stacking a new copy on top of them.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void onLogoutClick(View view) {
        Common.logoutService(StudentsAttendanceCaptureActivity.this);
    }

    /**
     * Shows a one-button message: the yes button is hidden and the no button only dismisses, so
     * the activity stays open. It is used for validation, network and submission messages.
     */
    final void AlertUser(String message){
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert3 = new CustomAlert();
        Dialog alertDialog = alert3.showAlertDialog(StudentsAttendanceCaptureActivity.this, myCustomFont, message);
        ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
        ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
        yesButton.setVisibility(View.GONE);
        noButton.setOnClickListener(view -> {
                                        alertDialog.dismiss();
                                    }
        );
    }

    /**
     * Compares the distance between the school's stored coordinates and the current latitude and
     * longitude (passed as strings in that order) with the school's permissible distance. For
     * example, a limit of "100" with a distance of 120 only shows a message, while 80 opens the
     * capture prompt. A missing or empty limit also only shows a message.
     */
    private void checkDistance() {
        double distance = Position_Point_WRT_Polygon.distance(Common.getSchoolLat(), String.valueOf(latitude), Common.getSchoolLong(), String.valueOf(longitude));
        if (Common.getSchoolDistance() != null && Common.getSchoolDistance().length() != 0) {
            if (distance > Double.parseDouble(Common.getSchoolDistance())) {
                AlertUser("Please be within the permissible distance of the school");
            } else {
                showDialog();
            }
        } else {
            AlertUser("Permissible distance not found ");
        }
    }

    /**
     * The checks run in a fixed order (class, section, count, photo) and stop at the first failure
     * with its own message, so only one problem is reported at a time.
     */
    private boolean validate() {
        if(classSpinner.getSelectedItemPosition() == 0) {
            AlertUser("Please select class");
            return false;
        }

        if(sectionSpinner.getSelectedItemPosition() == 0) {
            AlertUser("Please select section");
            return false;
        }

        // The count is checked only for length, through MiscHelpers.textLength; focus moves to the
        // field so the user can type it at once.
        if(MiscHelpers.textLength(noOfStudents) == 0) {
            AlertUser("Please enter number of students attended");
            noOfStudents.requestFocus();
            return false;
        }

        // The photo counts as missing when image is empty, as it is after every section change
        // until a capture or stored record fills it.
        if(image!=null && image.length() == 0) {
            AlertUser("Please capture the image");
            return false;
        }

        return true;
    }

    final void loadClassesAdapter()
    {
        classList = new ArrayList<String>();
        classList.add("Select");
        for (int i = 0; i < classesDataList.size(); i++) {
            classList.add(classesDataList.get(i).getClass_());
        }
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, classList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        classSpinner.setAdapter(adapter);
    }

    /**
     * Rebuilds the section labels the same way, with Select at index 0 and server item k at
     * position k + 1, and resets the section selection through the new adapter.
     */
    final void loadSectionsAdapter() {
        sectionList = new ArrayList<String>();
        sectionList.add("Select");
        for (int i = 0; i < sectionsDataList.size(); i++) {
            sectionList.add(sectionsDataList.get(i).getSection());
        }
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, sectionList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sectionSpinner.setAdapter(adapter);
    }

    /**
     * Fetches the school's classes. Only a "200" code with a non-empty list replaces the spinner;
     * a "200" with an empty list keeps the current labels. Any other code, an empty body, an HTTP
     * error or no internet shows a dialog whose button also closes the activity, while onFailure
     * only logs.
     */
    private void hitClassService() {
        if (Common.isConnectedToInternet(StudentsAttendanceCaptureActivity.this)) {
            Asyncdialog.show();
            StudentAttendanceClassFetchingRequest request = new StudentAttendanceClassFetchingRequest(Common.getUserName(), "Get Classes", Common.getSchoolId(), Common.getSessionId(), Common.getVersion());

            (new Gson()).toJson(request);

            RestAdapter adapter = new RestAdapter(StudentsAttendanceCaptureActivity.this);
            ApiCall service = adapter.createService(ApiCall.class);
            Call<StudentAttendanceClassFetchingResponse> call_funtion = service.getStudentAttendanceClassData(request);
            call_funtion.enqueue(new Callback<StudentAttendanceClassFetchingResponse>() {
                @Override
                public void onResponse(Call<StudentAttendanceClassFetchingResponse> call, Response<StudentAttendanceClassFetchingResponse> response) {
                    Asyncdialog.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // Success means a response code equal to "200", ignoring case; a
                            // missing code falls into the error branch, which shows the server's
                            // status text.
                            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                                // A successful reply with no classes leaves the spinner with the
                                // labels it already has.
                                if (response.body().getClaasesData() != null && response.body().getClaasesData().size() > 0) {
                                    classesDataList = response.body().getClaasesData();
                                    loadClassesAdapter();
                                }
                            } else {
                                Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                CustomAlert alert3 = new CustomAlert();
                                Dialog alertDialog = alert3.showAlertDialog(StudentsAttendanceCaptureActivity.this, myCustomFont, response.body().getStatus());
                                ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                                ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                                yesButton.setVisibility(View.GONE);
                                // Closing this dialog also finishes the activity, and the same
                                // holds on every error path of this fetch except onFailure.
                                noButton.setOnClickListener(view -> finishOnClassDialogClick(alertDialog, view));
                            }
                        } else {
                            Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert alert3 = new CustomAlert();
                            Dialog alertDialog = alert3.showAlertDialog(StudentsAttendanceCaptureActivity.this, myCustomFont, "Unable to fetch the data. Please try again");
                            ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                            ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                            yesButton.setVisibility(View.GONE);
                            noButton.setOnClickListener(view -> finishOnClassDialogClick(alertDialog, view));
                        }
                    } else {
                        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        CustomAlert alert3 = new CustomAlert();
                        Dialog alertDialog = alert3.showAlertDialog(StudentsAttendanceCaptureActivity.this, myCustomFont, "Unable to fetch the data. Please try again");
                        ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                        ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                        yesButton.setVisibility(View.GONE);
                        noButton.setOnClickListener(view -> finishOnClassDialogClick(alertDialog, view));
                    }
                }

                @Override
                public void onFailure(Call<StudentAttendanceClassFetchingResponse> call, Throwable t) {
                    Asyncdialog.dismiss();
                    // Network and conversion failures are only logged through ErrorLogger; the
                    // activity stays open with the class labels it already had.
                    ErrorLogger.logError(t, getApplicationContext(), Toast.LENGTH_LONG);
                }
            });
        } else {
            Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert alert3 = new CustomAlert();
            Dialog alertDialog = alert3.showAlertDialog(StudentsAttendanceCaptureActivity.this, myCustomFont, getResources().getString(R.string.switch_on_internet));
            ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
            ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
            yesButton.setVisibility(View.GONE);
            noButton.setOnClickListener(view -> finishOnClassDialogClick(alertDialog, view));
        }
    }

    private void finishOnClassDialogClick(Dialog alertDialog, View view) {
        alertDialog.dismiss();
        finish();
    }

    static void dismissDialogOnClick(Dialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * Fetches the sections of the chosen class. Server errors only dismiss their dialog so another
     * class can be picked, while the no-internet case finishes the activity.
     */
    private void hitSectionService() {
        if (Common.isConnectedToInternet(StudentsAttendanceCaptureActivity.this)) {
            Asyncdialog.show();
            // The class label, not its position, is sent; it is looked up in classList at the
            // spinner's selected position, which is why that list must match the adapter.
            StudentAttendanceSectionFetchingRequest request = new StudentAttendanceSectionFetchingRequest(Common.getUserName(), "Get Sections", classList.get(classSpinner.getSelectedItemPosition()), Common.getSchoolId(), Common.getSessionId(), Common.getVersion());

            (new Gson()).toJson(request);

            RestAdapter adapter = new RestAdapter(StudentsAttendanceCaptureActivity.this);
            ApiCall service = adapter.createService(ApiCall.class);
            Call<StudentAttendanceSectionFetchingResponse> call_funtion = service.getStudentAttendanceSectionData(request);
            call_funtion.enqueue(new Callback<StudentAttendanceSectionFetchingResponse>() {
                @Override
                public void onResponse(Call<StudentAttendanceSectionFetchingResponse> call, Response<StudentAttendanceSectionFetchingResponse> response) {
                    Asyncdialog.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                                // A successful reply with an empty list leaves the section spinner
                                // as it was.
                                if (response.body().getSectionsData() != null && response.body().getSectionsData().size() > 0) {
                                    sectionsDataList = response.body().getSectionsData();
                                    loadSectionsAdapter();
                                }
                            } else {
                                Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                CustomAlert alert3 = new CustomAlert();
                                Dialog alertDialog = alert3.showAlertDialog(StudentsAttendanceCaptureActivity.this, myCustomFont, response.body().getStatus());
                                ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                                ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                                yesButton.setVisibility(View.GONE);
                                noButton.setOnClickListener(view -> dismissDialogOnClick(alertDialog, view));
                            }
                        } else {
                            Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert alert3 = new CustomAlert();
                            Dialog alertDialog = alert3.showAlertDialog(StudentsAttendanceCaptureActivity.this, myCustomFont, "Unable to fetch the data. Please try again");
                            ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                            ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                            yesButton.setVisibility(View.GONE);
                            noButton.setOnClickListener(view -> dismissDialogOnClick(alertDialog, view));
                        }
                    } else {
                        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        CustomAlert alert3 = new CustomAlert();
                        Dialog alertDialog = alert3.showAlertDialog(StudentsAttendanceCaptureActivity.this, myCustomFont, "Unable to fetch the data. Please try again");
                        ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                        ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                        yesButton.setVisibility(View.GONE);
                        noButton.setOnClickListener(view -> dismissDialogOnClick(alertDialog, view));
                    }
                }

                @Override
                public void onFailure(Call<StudentAttendanceSectionFetchingResponse> call, Throwable t) {
                    Asyncdialog.dismiss();
                    // Failures are only logged; the section spinner keeps its earlier contents.
                    ErrorLogger.logError(t, getApplicationContext(), Toast.LENGTH_LONG);
                }
            });
        } else {
            Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert alert3 = new CustomAlert();
            Dialog alertDialog = alert3.showAlertDialog(StudentsAttendanceCaptureActivity.this, myCustomFont, getResources().getString(R.string.switch_on_internet));
            ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
            ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
            yesButton.setVisibility(View.GONE);
            noButton.setOnClickListener(view -> finishOnSectionDialogClick(alertDialog, view));
        }
    }

    private void finishOnSectionDialogClick(Dialog alertDialog, View view) {
        alertDialog.dismiss();
        finish();
    }

    /**
     * Loads any record already stored for the chosen class and section, and decides from it
     * whether the form is open for entry or shown read-only.
     */
    private void hitDataService() {
        if (Common.isConnectedToInternet(StudentsAttendanceCaptureActivity.this)) {
            Asyncdialog.show();
            // Both labels are read from the backing lists at the spinners' selected positions, in
            // the same way as in the other requests.
            StudentsAttendanceCaptureDataFetchingRequest request = new StudentsAttendanceCaptureDataFetchingRequest(Common.getUserName(), "Students Attendance Capture Data Fetching", classList.get(classSpinner.getSelectedItemPosition()),sectionList.get(sectionSpinner.getSelectedItemPosition()), Common.getSchoolId(), Common.getSessionId(),  Common.getVersion());

            RestAdapter adapter = new RestAdapter(StudentsAttendanceCaptureActivity.this);
            ApiCall service = adapter.createService(ApiCall.class);
            Call<StudentsAttendanceCaptureDataFetchingResponse> call_funtion = service.getStudentAttendanceImageCaptureData(request);
            call_funtion.enqueue(new Callback<StudentsAttendanceCaptureDataFetchingResponse>() {
                @Override
                public void onResponse(Call<StudentsAttendanceCaptureDataFetchingResponse> call, Response<StudentsAttendanceCaptureDataFetchingResponse> response) {
                    Asyncdialog.dismiss();
                    if (response.isSuccessful()) {

                        if (response.body() != null) {
                            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                                // A stored image means attendance is already recorded: it is
                                // decoded for the preview and zoom, kept in image, and capture,
                                // submit and the count field are locked. Without one, the form is
                                // opened for a new capture.
                                if (response.body().getImage() != null && response.body().getImage().length() > 0) {
                                    bp = StringToBitMap(response.body().getImage());
                                    image = response.body().getImage();
                                    imageView.setImageBitmap(bp);
                                    captureButton.setVisibility(View.GONE);
                                    submit.setVisibility(View.GONE);
                                    noOfStudents.setEnabled(false);
                                } else {
                                    captureButton.setVisibility(View.VISIBLE);
                                    submit.setVisibility(View.VISIBLE);
                                    noOfStudents.setEnabled(true);
                                }

                                // Each value is overwritten only when the server sends non-empty
                                // text; otherwise the previous value stays, whether it came from
                                // an earlier record or from a GPS fix.
                                if (response.body().getLatitude() != null && response.body().getLatitude().length() > 0) {
                                    latitude = Double.parseDouble(response.body().getLatitude());
                                }

                                if (response.body().getLongitude() != null && response.body().getLongitude().length() > 0) {
                                    longitude = Double.parseDouble(response.body().getLongitude());
                                }

                                if (response.body().getAccuracy() != null && response.body().getAccuracy().length() > 0) {
                                    accuracy = Double.parseDouble(response.body().getAccuracy());
                                }

                                // A stored count is shown in the field; it was cleared by the
                                // section listener before this fetch started.
                                if (response.body().getStudentsAttended() != null && response.body().getStudentsAttended().length() > 0) {
                                    noOfStudents.setText(response.body().getStudentsAttended());
                                }
                            } else {
                                Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                CustomAlert alert3 = new CustomAlert();
                                Dialog alertDialog = alert3.showAlertDialog(StudentsAttendanceCaptureActivity.this, myCustomFont, response.body().getStatus());
                                ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                                ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                                yesButton.setVisibility(View.GONE);
                                noButton.setOnClickListener(view -> alertDialog.dismiss());
                            }
                        } else {
                            Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert alert3 = new CustomAlert();
                            Dialog alertDialog = alert3.showAlertDialog(StudentsAttendanceCaptureActivity.this, myCustomFont, "Unable to fetch the data. Please try again");
                            ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                            ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                            yesButton.setVisibility(View.GONE);
                            noButton.setOnClickListener(view -> alertDialog.dismiss());
                        }
                    } else {
                        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        CustomAlert alert3 = new CustomAlert();
                        Dialog alertDialog = alert3.showAlertDialog(StudentsAttendanceCaptureActivity.this, myCustomFont, "Unable to fetch the data. Please try again");
                        ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                        ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                        yesButton.setVisibility(View.GONE);
                        noButton.setOnClickListener(view -> alertDialog.dismiss());
                    }
                }

                @Override
                public void onFailure(Call<StudentsAttendanceCaptureDataFetchingResponse> call, Throwable t) {
                    Asyncdialog.dismiss();
                    // Failures are only logged; the form keeps the state the section listener left
                    // it in.
                    ErrorLogger.logError(t, getApplicationContext(), Toast.LENGTH_LONG);
                }
            });
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality argument of 100 has no effect,
     * then as Base64 with the DEFAULT flags, which wrap the output into lines.
     */
    public String BitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Reverses the Base64 step and decodes the bytes as an image. It returns null when the text is
     * not valid Base64, and BitmapFactory also gives null when the bytes are not a decodable
     * image, so a caller may store null in bp.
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
     * Sends the attendance record. The same class and section label lookups as the fetches are
     * used, the count is sent exactly as typed, and the coordinates go out as String.valueOf text,
     * so 16.5 becomes "16.5".
     */
    private void hitSubmitService() {
        if (Common.isConnectedToInternet(StudentsAttendanceCaptureActivity.this)) {
            Asyncdialog.show();
            // The request carries the user, school, session and version from Common together with
            // the form values and the Base64 image.
            StudentsAttendanceCaptureDataSubmissionRequest request = new StudentsAttendanceCaptureDataSubmissionRequest();
            request.setUserID(Common.getUserName());
            request.setModule("Students Attendance Data Submission");
            request.setClass_(classList.get(classSpinner.getSelectedItemPosition()));
            request.setSection(sectionList.get(sectionSpinner.getSelectedItemPosition()));
            request.setSchoolId(Common.getSchoolId());
            request.setSessionId(Common.getSessionId());
            request.setVersion(Common.getVersion());
            request.setStudentsAttended(noOfStudents.getText().toString());
            request.setImage(image);
            request.setLatitude(String.valueOf(latitude));
            request.setLongitude(String.valueOf(longitude));
            request.setAccuracy(String.valueOf(accuracy));

            RestAdapter adapter = new RestAdapter(StudentsAttendanceCaptureActivity.this);
            ApiCall service = adapter.createService(ApiCall.class);
            RequestBody userId1 = RequestBody.create(MediaType.parse("multipart/form.data"), Common.getUserName());
            RequestBody module = RequestBody.create(MediaType.parse("multipart/form.data"), "Students Attendance Data Submission");
            RequestBody mclass = RequestBody.create(MediaType.parse("multipart/form.data"), classList.get(classSpinner.getSelectedItemPosition()));
            RequestBody msection = RequestBody.create(MediaType.parse("multipart/form.data"), sectionList.get(sectionSpinner.getSelectedItemPosition()));
            RequestBody schoolId = RequestBody.create(MediaType.parse("multipart/form.data"), Common.getSchoolId());
            RequestBody sessionId = RequestBody.create(MediaType.parse("multipart/form.data"), Common.getSessionId());
            RequestBody version = RequestBody.create(MediaType.parse("multipart/form.data"), Common.getVersion());
            RequestBody studentsAttended = RequestBody.create(MediaType.parse("multipart/form.data"), noOfStudents.getText().toString());
            RequestBody lat = RequestBody.create(MediaType.parse("multipart/form.data"), String.valueOf(latitude));
            RequestBody lon = RequestBody.create(MediaType.parse("multipart/form.data"), String.valueOf(longitude));
            RequestBody accu = RequestBody.create(MediaType.parse("multipart/form.data"), String.valueOf(accuracy));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form.data"), file1);
            MultipartBody.Part image1 = MultipartBody.Part.createFormData("Image", file1.getName(), requestBody);

            // This call sends the request object filled above; its outcome decides whether the
            // screen closes or stays for another try.
            Call<StudentsAttendanceCaptureDataSubmissionResponse> call_funtion = service.submitStudentAttendanceImageCaptureData(request
            );

            call_funtion.enqueue(new Callback<StudentsAttendanceCaptureDataSubmissionResponse>() {
                @Override
                public void onResponse(Call<StudentsAttendanceCaptureDataSubmissionResponse> call, Response<StudentsAttendanceCaptureDataSubmissionResponse> response) {
                    Asyncdialog.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // On "200" a dialog with only the yes button shows the server's
                            // status, and tapping it finishes the activity; every other outcome
                            // goes through AlertUser and keeps the form filled so the user can
                            // retry.
                            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                                Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                CustomAlert alert3 = new CustomAlert();
                                Dialog alertDialog = alert3.showAlertDialog(StudentsAttendanceCaptureActivity.this, myCustomFont, response.body().getStatus());
                                ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                                ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                                noButton.setVisibility(View.GONE);
                                yesButton.setOnClickListener(view -> finishOnOkClick(alertDialog,view));
                            } else {
                                AlertUser(response.body().getStatus());
                            }
                        } else {
                            AlertUser("Unable to submit the data. Please try again");
                        }
                    } else {
                        AlertUser("Unable to submit the data. Please try again");
                    }
                }

                @Override
                public void onFailure(Call<StudentsAttendanceCaptureDataSubmissionResponse> call, Throwable t) {
                    Asyncdialog.dismiss();
                    ErrorLogger.logError(t, getApplicationContext(), Toast.LENGTH_LONG);
                    // A failed call is logged and also reported to the user, unlike the fetches,
                    // which only log.
                    AlertUser("Unable to submit the data. Please try again");
                }
            });
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    private void finishOnOkClick(Dialog alertDialog, View view) {
        alertDialog.dismiss();
        finish();
    }

    /**
     * Base64-encodes raw bytes with the DEFAULT flags; onActivityResult passes the JPEG bytes of
     * the stamped thumbnail here, and the result becomes the image field.
     */
    public String encodeImage(byte[] imagedata) {
        String encImage = Base64.encodeToString(imagedata,
                Base64.DEFAULT);
        return encImage;

    }

    /**
     * Reads the free space of the primary external storage through StatFs; getBlockSizeLong exists
     * from API level 18, hence the annotation, and MiscHelpers scales the block count with the
     * 1024 * 1024 factor. It returns 0 when the storage path is unavailable, which openCamera
     * treats as too little space.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getFreeSpace() {
        long freeSpace = 0L;
        if ((Environment.getExternalStorageDirectory() != null) &&
                (Environment.getExternalStorageDirectory().getPath() != null)) {
            StatFs stats = new StatFs(Environment.getExternalStorageDirectory().getPath());
            freeSpace = MiscHelpers.availableBlocksScaled(stats, stats.getBlockSizeLong(), (1024 * 1024));
        }
        return freeSpace;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for code 50, the code openCamera uses, is processed; a
        // cancelled camera leaves the earlier image and bp as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 50) {
                try {
                    if (file1.exists()) {
                        // The photo is decoded from the file the camera wrote at full size, and bp
                        // is replaced by a rotated copy when the EXIF data says the camera stored
                        // it turned.
                        bp = BitmapFactory.decodeFile(file1.getAbsolutePath());
                        ExifInterface exif = new ExifInterface(file1.getAbsolutePath());
                        // A missing tag reads as ORIENTATION_UNDEFINED, and like NORMAL and the
                        // mirrored values it takes the default branch, leaving the bitmap
                        // unrotated.
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_UNDEFINED);

                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                bp = rotateImage(bp, 90);
                                break;

                            case ExifInterface.ORIENTATION_ROTATE_180:
                                bp = rotateImage(bp, 180);
                                break;

                            case ExifInterface.ORIENTATION_ROTATE_270:
                                bp = rotateImage(bp, 270);
                                break;

                            case ExifInterface.ORIENTATION_NORMAL:
                            default:
                                break;
                        }

                        // calculate the width and height for thumbnail
                        int h1 = bp.getWidth() * 90 / 100;
                        // The thumbnail is 90% of the photo in each direction: h1 is 90% of the
                        // width and w1 90% of the height, passed as width then height. For
                        // example, a 4000x3000 photo gives 3600x2700, and extractThumbnail scales
                        // and centre-crops to that size.
                        int w1 = bp.getHeight() * 90 / 100;

                        // creating thumbnail
                        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bp, h1, w1);

                        Calendar c = Calendar.getInstance();
                        // The stamp is the time the result is processed, in day/month/year and
                        // 24-hour form, not a time read from the photo.
                        SimpleDateFormat df2 = new SimpleDateFormat("dd/MM/yyy HH:mm:ss", Locale.US);
                        String formattedDate1 = df2.format(c.getTime());
                        // The canvas draws straight into the thumbnail's pixels, so the stamp
                        // becomes part of the image that is encoded and uploaded.
                        Canvas cs = new Canvas(thumbnail);
                        cs.drawBitmap(thumbnail, 0f, 0f, null);

                        // White paint in Arial used for the rectangle drawn near the bottom edge
                        // before the text.
                        Paint tPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                        Typeface tface = tPaint.getTypeface();
                        tPaint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                        tPaint.setARGB(0xff, 0xff, 0xff, 0xff);
                        Paint.FontMetrics fm = new Paint.FontMetrics();
                        cs.drawRect(thumbnail.getWidth(), w1 - 5, tPaint.measureText(formattedDate1) + h1 - 300, w1 - 25, tPaint);

                        Paint m1Paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                        m1Paint.setARGB(0xff, 0xff, 0x00, 0x00);  //set a=opacity,r,g,b
                        m1Paint.setTextAlign(Paint.Align.CENTER);
                        m1Paint.setTextSize(15f);
                        // Red text at size 15, centred at 90 pixels from the right edge with its
                        // baseline 8 pixels above the bottom; on a 3600x2700 thumbnail that is x
                        // 3510 and y 2692.
                        cs.drawText(formattedDate1, thumbnail.getWidth() - 90, thumbnail.getHeight() - 8, m1Paint);
                        m1Paint.setTextSize(15f);
                        cs.translate((thumbnail.getHeight() / 100.5f - 2), thumbnail.getHeight());
                        cs.rotate(-90);

                        // The preview shows the stamped thumbnail, while bp keeps the full rotated
                        // photo for the zoom dialog.
                        imageView.setImageDrawable(new BitmapDrawable(getResources(), thumbnail));
                        Drawable yourDrawable = new BitmapDrawable(getResources(), thumbnail);
                        Bitmap bitmap = ((BitmapDrawable) yourDrawable).getBitmap();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // The stamped thumbnail is compressed as JPEG at quality 100 and
                        // Base64-encoded into image, which validate checks and submit sends.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                        image = encodeImage(stream.toByteArray());
                    }
                } catch (Exception e) {
                    // Any failure while decoding, reading EXIF or drawing shows a retry message;
                    // image keeps its earlier value because it is assigned last.
                    e.printStackTrace();
                    AlertDialog alertDialog1 = new AlertDialog.Builder(
                            StudentsAttendanceCaptureActivity.this).setCancelable(false).setMessage("Please try again...")
                            .setNegativeButton("OK", (dialog, which) -> dialog.dismiss())
                            .show();
                }
            }
        }
    }

    /**
     * Prepares an output file and launches the camera with request code 50. Mounted external
     * storage and more than 5 units of free space from getFreeSpace are required first.
     */
    public void openCamera() {
        imageFileName = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // A value of 5 or less counts as full; the OK button opens the storage settings with
            // request code 0, which onActivityResult does not act on.
            if (5L >= getFreeSpace()) {
                AlertDialog alertDialog1 = new AlertDialog.Builder(
                        StudentsAttendanceCaptureActivity.this).setCancelable(false).setMessage("Not enough space,delete some items and try again..")
                        .setNegativeButton("OK", (dialog, which) -> {

                            Intent intent = new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS);
                            startActivityForResult(intent, 0);
                        }).show();
            } else {
                // The file name is built from the prefix "JPEG_" and the current time in HHmmss
                // form.
                imageFileName = RequestBuilder.buildFileName("JPEG_", ViewStateUtils.formatNow(new SimpleDateFormat("HHmmss", Locale.US)), "_");

                file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), imageFileName);
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
                try {
                    // Replaces the DCIM path assigned just above with a temp file in the app's own
                    // external DCIM directory. If creation throws, the user is told and the
                    // camera is not opened.
                    file1 = File.createTempFile(imageFileName, "jpg", storageDir);
                } catch (IOException e) {
                    e.printStackTrace();
                    AlertUser("Unable to create image file, please try again");
                    return;
                }

                // createTempFile already creates the file, so this branch only runs if the file
                // has since disappeared.
                if (!file1.exists()) {
                    try {
                        file1.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // The authority string must match the FileProvider declared for the app, and
                // storageDir must be among that provider's configured paths, or getUriForFile
                // throws IllegalArgumentException.
                outputFileUri = FileProvider.getUriForFile(StudentsAttendanceCaptureActivity.this,
                        "com.ap.imms.provider",
                        file1);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // EXTRA_OUTPUT makes the camera write the full-size photo into file1 rather than
                // returning a small bitmap in the intent, which is why onActivityResult reads the
                // file and ignores data.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                //start camera with intent and request code
                startActivityForResult(intent, 50);
            }
        } else {
            AlertDialog alertDialog1 = new AlertDialog.Builder(
                    StudentsAttendanceCaptureActivity.this).setCancelable(false).setMessage("Not enough space,delete some items and try again..")
                    .setNegativeButton("OK", (dialog, which) -> {
                    })
                    .show();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Without a session id the user is sent to the login screen; otherwise the camera URI
        // saved in onSaveInstanceState is restored.
        if(Common.getSessionId()==null || ViewStateUtils.getSessionIdLength()  == 0) {
            Intent login = new Intent(getApplicationContext(),LoginActivity.class);
            login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(login);
        }else{
            outputFileUri  = savedInstanceState.getParcelable("file_uri");
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // This check runs on every resume, including the return from the camera; the three named
        // results each show a dialog that exits, and any other result lets the screen continue.
        String check = MyApplication.checkDeviceIntegrity(StudentsAttendanceCaptureActivity.this);
        if(check.equalsIgnoreCase("Rooted")) {
            CustomAlert alert3 = new CustomAlert();
            alert3.showAlertDialogToExit(StudentsAttendanceCaptureActivity.this,"The device has been rooted. The application won't run on rooted devices.");
        } else if(check.equalsIgnoreCase("Tampered")) {
            CustomAlert alert3 = new CustomAlert();
            alert3.showAlertDialogToExit(StudentsAttendanceCaptureActivity.this,"This app has been tampered. The application will not run");
        } else if(check.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert alert3 = new CustomAlert();
            alert3.showAlertDialogToExit(StudentsAttendanceCaptureActivity.this,"Please disable Developer Options to use the app.");
        }
    }

    public void stopLocationUpdates() {
        // Removes the shared callback; the completion listener is bound to the activity and takes
        // no action.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback).addOnCompleteListener(this, task -> {
        });
    }

    @Override
    protected void onDestroy() {
        // Updates are removed here so the callback does not keep firing once the activity is gone;
        // mFusedLocationClient was set in init, which onCreate always runs.
        mRequestingLocationUpdates = false;
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }


    private void startLocationUpdates() {
        // Begin by checking if the device has the necessary location settings.
        Task<LocationSettingsResponse> settingsTask = mSettingsClient.checkLocationSettings(mLocationSettingsRequest);
        // Updates are requested only after the settings check succeeds; both listeners are bound
        // to this activity, so they are dropped when it stops.
        settingsTask.addOnSuccessListener(this, locationSettingsResponse -> onLocationSettingsSatisfied(locationSettingsResponse));
        settingsTask.addOnFailureListener(this, e -> onLocationSettingsFailure(e));
    }

    private void onLocationSettingsSatisfied(LocationSettingsResponse locationSettingsResponse) {
        // The callback is delivered on the looper of the calling thread, here the main thread on
        // which the success listener runs, so updateLocationUI can touch dialogs directly.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
        // Called at once so a fix already held is evaluated; with no fix yet it does nothing.
        updateLocationUI();
    }

    private void onLocationSettingsFailure(Exception e) {
        // Any settings failure closes the accuracy dialog, so the screen is not left waiting for
        // updates that were never requested.
        progressDialog.dismiss();
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            // resolution required: ask the user to change the location settings
            case 6:
                try {
                    ((ResolvableApiException) e).startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sie) {
                }
                break;
            // settings change unavailable
            case 8502:
                Toast.makeText(this, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.", Toast.LENGTH_LONG).show();
                break;
        }
        // Usually a no-op here, since no update has arrived and mCurrentLocation is still null.
        updateLocationUI();
    }

    private void init() {
        // Both clients are bound to this activity and are used by startLocationUpdates and the
        // stop calls.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // location is received
                mCurrentLocation = locationResult.getLastLocation();
                // The time is formatted with the default locale's time style when each fix
                // arrives.
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());

                // Each fix is checked straight away against the permissible accuracy.
                updateLocationUI();
            }
        };

        mRequestingLocationUpdates = false;

        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        // High-accuracy priority asks for the most precise source, such as GPS, which is what the
        // accuracy threshold in updateLocationUI waits for.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        if(mLocationRequest!=null) {
            locationRequests.add(mLocationRequest);
        }

        // The settings request is built from the same LocationRequest, so the settings check tests
        // exactly what the updates will later ask for.
        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).build();
    }

    /**
     * opens settings
     */
    private void openSettings() {
        // Opens this app's details page in the system settings; FLAG_ACTIVITY_NEW_TASK starts it
        // in its own task.
        Intent intent = new Intent();
        intent.setAction(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package",
                "com.ap.imms", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Four values are saved, but onRestoreInstanceState reads back only file_uri.
        savedInstanceState.putParcelable("file_uri", outputFileUri);
        savedInstanceState.putBoolean("is_requesting_updates", mRequestingLocationUpdates);
        savedInstanceState.putParcelable("last_known_location", mCurrentLocation);
        savedInstanceState.putString("last_updated_on", mLastUpdateTime);

    }

    public void showDialog() {
        // The shared dialog is dismissed before it is reconfigured, so its message and buttons are
        // replaced rather than shown twice.
        if(alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.app_name);
        // The accuracy text is produced by ErrorMessageBuilder from the current location, the
        // leading and trailing phrases and the dialog itself.
        ErrorMessageBuilder.setAccuracyMessage(mCurrentLocation,
                new StringBuilder("Accuracy has reached"), "meters, do you want to capture?", alertDialog);
        // setButton2 and setButton are the older AlertDialog methods for the negative and positive
        // buttons; Capture goes on to the camera, while the other button waits for a better fix.
        alertDialog.setButton2("Capture", (dialog, which) -> onCaptureConfirmed(dialog, which));
        alertDialog.setButton("Try for more accuracy", (dialog, which) -> onRetryLocationClick(dialog, which));
        alertDialog.show();

    }

    public void startLocationButtonClick() {
        // Fine location is checked through Dexter: a grant sets the flag and starts the settings
        // check and updates, while a denial closes the accuracy dialog; no rationale is shown.
        Dexter.withContext(this).withPermission(Manifest.permission.ACCESS_FINE_LOCATION).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                mRequestingLocationUpdates = true;
                startLocationUpdates();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                progressDialog.dismiss();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {

            }
        }).check();
    }

    public void stopLocationButtonClick() {

            // The flag is cleared before updates are removed, in the same order as onDestroy.
            mRequestingLocationUpdates = false;
            stopLocationUpdates();
    }

    /**
     * Shows the current accuracy and asks to capture
     * once it is within the permissible accuracy
     */
    private void updateLocationUI() {
        // Runs on every fix; the isFinishing check keeps dialogs from being shown on an activity
        // that is closing. The progress dialog is dismissed and shown again so its message shows
        // the newest accuracy.
        if (mCurrentLocation != null && !isFinishing()) {

            progressDialog.dismiss();
            msg = Double.toString(mCurrentLocation.getAccuracy());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("please wait ..accuracy is "+ msg);
            progressDialog.show();
            // The comparison is strict: with a permissible value of 20, a fix of 19.9 is accepted
            // and 20.0 keeps waiting. On acceptance, updates stop and the coordinates are stored
            // before the prompt appears.
            if(mCurrentLocation.getAccuracy()<Common.getPermissibleAccuracyForPhoto()) {
                progressDialog.dismiss();
                stopLocationButtonClick();
                latitude = mCurrentLocation.getLatitude();
                longitude = mCurrentLocation.getLongitude();
                accuracy = mCurrentLocation.getAccuracy();
                // Long accuracy text is cut to its first four characters, so "12.345678" becomes
                // "12.3", while a short value such as "5.0" is kept whole.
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
     * Returns a new bitmap turned by degree through the matrix, with filtering on for smoother
     * edges; a 90 or 270 turn swaps the sides, so 4000x3000 becomes 3000x4000.
     */
    public static Bitmap rotateImage(Bitmap src, float degree) {
        // create new matrix object
        Matrix matrix = RequestBuilder.createRotationMatrix(degree);
        // create new bitmap object
        Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
                src.getHeight(), matrix, true);
        return bitmap;
    }
    /**
     * Clears the fix so only a new update can be accepted, shows the progress dialog again and
     * restarts the permission check and updates, which were stopped when the prompt appeared.
     */
    void onRetryLocationClick(final DialogInterface dialog, int which) {
        mCurrentLocation = null;
        progressDialog.show();
        startLocationButtonClick();
        dialog.dismiss();
    }
    private void onCaptureConfirmed(final DialogInterface dialog, int which) {
        dialog.dismiss();

        // mCurrentLocation must not be null here; it is set whenever the prompt comes from
        // updateLocationUI, and the coordinates are read again from that same fix.
        latitude = mCurrentLocation.getLatitude();
        longitude = mCurrentLocation.getLongitude();
        accuracy = mCurrentLocation.getAccuracy();
        if (msg.length() >= 5) {
            subStringAccuracy = msg.substring(0, 4);
        } else {
            subStringAccuracy = msg;
        }

        // A zero latitude, longitude or accuracy blocks the camera and shows a message instead;
        // otherwise updates are stopped and the camera opens.
        if((latitude!=0) && (longitude!=0) && (accuracy!=0)) {
            stopLocationButtonClick();
            openCamera();
        } else {
            AlertDialog alertDialog1 = new AlertDialog.Builder(StudentsAttendanceCaptureActivity.this).setCancelable(false).setTitle(R.string.app_name).setMessage("Geo Coordinates are not captured").setNegativeButton("OK", (dialog1, which1) -> {
                dialog1.dismiss();
            }).show();
        }

        // The fix is cleared in both branches, so the next capture has to wait for a new one.
        mCurrentLocation = null;
    }

    /**
     * Shows the full-size bp in a TouchImageView inside a new dialog each time; the dialog closes
     * on an outside tap.
     */
    private void showAlert() {

        alertDialog1 = new Dialog(StudentsAttendanceCaptureActivity.this, R.style.DialogSlideAnim);
        alertDialog1.setContentView(R.layout.students_image_layout);
        alertDialog1.setCanceledOnTouchOutside(true);

        alertImage = (TouchImageView) alertDialog1.findViewById(R.id.imageAlert);
        alertImage.setImageBitmap(bp);

        alertDialog1.show();
    }


    /**
     * Scales by separate factors for each axis without filtering. For example, 200x100 to 100x100
     * gives a scaleX of 0.5 and a scaleY of 1.0, and the result is 100x100.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float scaleX = (float) newWidth / width;
        float scaleY = (float) newHeight / height;

        Matrix matrix = ViewStateUtils.createScaleMatrix(scaleX, scaleY);

        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
    }
}
