/*
 * Shows the donor occasion records for the signed-in school and lets the user report, for each
 * record, whether the meal was provided. A 'Yes' needs a person count, a date within a week of the
 * occasion and a photo; a 'No' needs remarks. Records are fetched at start-up through
 * hitDonarDetails and DonorDetailsFetchCallback; tapping an unsubmitted row opens an entry dialog
 * whose submit button validates the input and sends it through hitSubmitService and
 * DonorDetailsSubmitCallback. A camera photo goes through a permission check, a location settings
 * check and location updates until accuracy is good enough, then a confirm dialog and the camera;
 * SubhadinBojanPhotoResultCallback then stamps the picture and stores it as base64 in imageStr,
 * while a gallery photo skips location and zeroes the coordinates. The helper classes read and
 * write this activity's package-level fields directly, so Asyncdialog, imageStr, galleryFlag,
 * file1, captureImageIv and donatation_detailsList are shared state.
 */
package com.ap.imms.headmaster;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ErrorMessageBuilder;
import app.util.MiscHelpers;
import app.util.ViewHelper;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.DonarDetailsAdapter;
import com.ap.imms.beans.Donatation_Details;
import com.ap.imms.beans.GetDonarDetailsRequest;
import com.ap.imms.beans.GetDonarDetailsResponse;
import com.ap.imms.beans.SubmitDonarDetailsReq;
import com.ap.imms.beans.SubmitDonarDetailsResponse;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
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

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.location.LocationServices;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class SubhadinBojanDetails extends AppCompatActivity implements DonarDetailsAdapter.OnItemClickListener {
    RecyclerView recyclerView;
    private DonarDetailsAdapter dataAdapter;
    /**
     * Shared progress dialog that the user cannot cancel, shown around network calls and location
     * waits. The fetch, submit and photo helpers dismiss it from their own callbacks.
     */
    ProgressDialog Asyncdialog;
    /**
     * Entry dialog for the row being edited. It is replaced on each row tap and dismissed by
     * DonorDetailsSubmitCallback after a successful submit.
     */
    Dialog donorDetailsDialog;
    /**
     * Copies of the dialog inputs, taken only once validation passes, because hitSubmitService
     * reads these fields rather than the views.
     */
    private String noOfPersons = "", remarksEntered = "", dateEntered = "";
    private Calendar cal;
    private SimpleDateFormat dateFormatter;
    /**
     * Base64 JPEG of the chosen photo. An empty string means no photo, which blocks a 'Yes'
     * submit, and each change of the yes/no answer resets it to empty.
     */
    String imageStr = "";
    boolean isValidate = false;

    /**
     * Camera output file. openCamera sets file1 before launching the camera, and the result
     * callback reads the picture back from it.
     */
    File file1, file2;
    Uri outputFileUri, outputFileUri1;
    ImageView captureImageIv;
    /**
     * Indexed by the same positions the adapter reports to onItemClick, so the submit callback can
     * flag the submitted row.
     */
    ArrayList<Donatation_Details> donatation_detailsList = new ArrayList<>();

    //Location
    private static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Location updates are requested every 10000 ms, and at most every 5000 ms (half of that) when
     * readings arrive faster.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    private String imageFileName = "", videoFileName = "";
    private String imageFileName1 = "";
    private String msg;
    private AlertDialog alertDialog;
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private Location mCurrentLocation;
    private String mLastUpdateTime;
    private Boolean mRequestingLocationUpdates = false;
    /**
     * Coordinates sent with a submission. On the camera path they come from an accepted location
     * reading; gallery() sets them to 0.0. They are sent as text via String.valueOf.
     */
    private double latitude, longitude, accuracy;
    private String subStringAccuracy;
    /**
     * 'N' selects the camera branch and 'Y' the gallery branch in
     * SubhadinBojanPhotoResultCallback; any other value leaves the photo null.
     */
    String galleryFlag = "";
    private String cameraOption = "";
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Id of the record whose dialog was opened last. It is kept here because the request is built
     * later, in hitSubmitService.
     */
    private String donorId = "";

    /**
     * Shows a message with only the 'no' control visible. Unlike the fetch callback's alerts,
     * closing it only dismisses the alert; the activity and any entry dialog stay open.
     */
    final void AlertUserNegative(String text) {

        String fontPath = "fonts/times.ttf";
        Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
        Dialog alertDialog = new CustomAlert().showAlertDialog(SubhadinBojanDetails.this, tf, text);
        ImageView yes = (ImageView) alertDialog.findViewById(R.id.yes);
        ImageView no = (ImageView) alertDialog.findViewById(R.id.no);

        yes.setVisibility(View.GONE);

        no.setOnClickListener(view -> alertDialog.dismiss());

    }

    /**
     * Free space of the external storage, scaled down by 1024 * 1024.
     *
     * @return the scaled free space, or 0 when the storage path is unavailable
     */
    public static long getFreeSpace() {
        long free = 0;
        if (Environment.getExternalStorageDirectory() != null) {
            if (Environment.getExternalStorageDirectory().getPath() != null) {
                final StatFs stat = new StatFs(
                        Environment.getExternalStorageDirectory().getPath());
                free = MiscHelpers.availableBlocksScaled(stat,
                        stat.getBlockSizeLong(), 1024 * 1024);
            }
        }
        return free;
    }

    /**
     * Returns a new bitmap rotated about its origin. createBitmap shifts the result back into
     * view, so a 90 or 270 degree turn of a 640 by 480 image gives 480 by 640.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Scales each axis on its own, so the aspect ratio is not kept. For example, 1280x960 scales
     * by 0.5 on both axes to 640x480, while a 3000x4000 portrait is squeezed into 640x480
     * landscape.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) wantedWidth / width, (float) wantedHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subhadin_bojan_details);

        //To initialize views
        initViews();

        // Location clients and the update request are built after the views. No updates are
        // received until startLocationButtonClick runs.
        init();

        // The result launcher has to be registered while the activity is being created, before it
        // starts. One launcher serves both the camera and the gallery intents.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SubhadinBojanPhotoResultCallback(this));

    }

    private void init() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(SubhadinBojanDetails.this);
        mSettingsClient = LocationServices.getSettingsClient(SubhadinBojanDetails.this);

        // Each delivered batch keeps only its latest location and passes it to updateLocationUI,
        // which decides whether accuracy is good enough to stop.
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

        // High-accuracy updates at the intervals above. updateLocationUI compares each reading
        // against Common.getPermissibleAccuracyForPhoto().
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        ArrayList list = new ArrayList();
        if (this.mLocationRequest != null) {
            list.add(this.mLocationRequest);
        }

        // startLocationUpdates checks this settings request before it asks for updates.
        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(list).build();
    }

    private void initViews() {
        TextView hmHeader, snameHeader, sidHeader, districtHeader;
        ImageView logOut, details;

        hmHeader = findViewById(R.id.hmHeader);
        sidHeader = findViewById(R.id.schoolIDHMHeader);
        snameHeader = findViewById(R.id.sNameHMHeader);
        districtHeader = findViewById(R.id.districtHMHeader);

        // Header text is filled only when ViewHelper.headerDetailsCount reports rows. Columns 0, 1
        // and 5 of the first school-details row fill the id, name and district views.
        if (ViewHelper.headerDetailsCount(hmHeader) > 0) {

            ArrayList<String> details1 = Common.getSchoolDetailsHM().get(0);
            sidHeader.setText(details1.get(0));
            snameHeader.setText(details1.get(1));
            districtHeader.setText(details1.get(5));
        }

        logOut = findViewById(R.id.logoutButton);
        logOut.setOnClickListener(view -> Common.logoutService(SubhadinBojanDetails.this));

        details = findViewById(R.id.detailsButton);
        details.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), DashBoard.class);
            // CLEAR_TOP returns to an existing dashboard instance by finishing the activities
            // above it, this one included.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        // Back and outside touches cannot cancel it, so it stays up until a callback dismisses it.
        Asyncdialog = new ProgressDialog(SubhadinBojanDetails.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        recyclerView = (RecyclerView) findViewById(R.id.donar_recyclerView);
        // Single reusable dialog for the accuracy confirmation; showDialog dismisses and
        // reconfigures it on each call.
        alertDialog = new AlertDialog.Builder(SubhadinBojanDetails.this).create();

        // The list is requested as soon as the views exist.
        hitDonarDetails();

    }

    /**
     * Without a session id, no request is sent and the user is sent to LoginActivity. Otherwise
     * the progress dialog is shown before the connectivity check, and dismissed again when
     * offline.
     */
    final void hitDonarDetails() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog builder = new androidx.appcompat.app.AlertDialog.Builder(SubhadinBojanDetails.this).create();
            builder.setTitle(getResources().getString(R.string.app_name));
            builder.setMessage(getResources().getString(R.string.session_timeout));
            builder.setCancelable(false);
            builder.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            builder.show();
        } else {

            Asyncdialog.show();
            if (Common.isConnectedToInternet(SubhadinBojanDetails.this)) {
                // The request carries the user name, a fixed screen label, the session id and the
                // app version, all read from Common.
                final GetDonarDetailsRequest getDonarDetailsRequest = new GetDonarDetailsRequest(Common.getUserName(), "Subhadin Bojan Details", Common.getSessionId(), Common.getVersion());

                Gson requestJson = new Gson();
                requestJson.toJson(getDonarDetailsRequest);

                RestAdapter restAdapter = new RestAdapter(SubhadinBojanDetails.this);
                ApiCall service = restAdapter.createService(ApiCall.class);
                Call<GetDonarDetailsResponse> call = service.getDonarDetails(getDonarDetailsRequest);

                // The result arrives later on DonorDetailsFetchCallback, which dismisses the
                // progress dialog in every branch.
                call.enqueue(new DonorDetailsFetchCallback(SubhadinBojanDetails.this));
            } else {
                if (Asyncdialog != null) {
                    if (Asyncdialog.isShowing()) {
                        Asyncdialog.dismiss();
                    }
                }
                //region Alert User for No Internet
                new AlertDialog.Builder(SubhadinBojanDetails.this)
                        .setCancelable(false)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("Please Turn On Internet and try again")
                        .setNegativeButton("OK", (dialog, which) -> {
                            // Offline at start-up, OK closes the activity as well as the alert.
                            dialog.dismiss();
                            finish();
                        })
                        .show();
                //endregion
            }
        }
    }

    @Override
    public void onItemClick(Donatation_Details item, int position) {
        // Rows flagged 'Y', by the server or by DonorDetailsSubmitCallback, only show an
        // information alert; the form is not reopened.
        if (item.getIs_Submitted() != null && item.getIs_Submitted().equalsIgnoreCase("Y")) {

            String fontPath = "fonts/times.ttf";
            Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
            Dialog alertDialog = new CustomAlert().showAlertDialog(SubhadinBojanDetails.this, tf, "Data Already Submitted");
            ImageView yes = (ImageView) alertDialog.findViewById(R.id.yes);
            ImageView no = (ImageView) alertDialog.findViewById(R.id.no);

            no.setVisibility(View.GONE);

            yes.setOnClickListener(view -> alertDialog.dismiss());
        } else {
            // Clearing the choice makes the user pick yes or no again, since submit rejects an
            // empty choice.
            item.setIsChecked("");
            donorDetailsDialog = new Dialog(SubhadinBojanDetails.this);
            donorDetailsDialog.setContentView(R.layout.donar_items_details);
            RadioGroup addInfoRadioGroup = (RadioGroup) donorDetailsDialog.findViewById(R.id.d_RadioGroup);
            RadioButton yesRadioButton = (RadioButton) donorDetailsDialog.findViewById(R.id.d_yes);
            RadioButton noRadioBtn = (RadioButton) donorDetailsDialog.findViewById(R.id.d_no);
            LinearLayout persons_layout = (LinearLayout) donorDetailsDialog.findViewById(R.id.persons_layout);
            TextView textViewDateList = (TextView) donorDetailsDialog.findViewById(R.id.billDateEt);
            // The date field starts at the occasion date, so a 'Yes' submit can pass without
            // opening the picker.
            textViewDateList.setText(item.getOcassionDate());
            LinearLayout remarks_layout = (LinearLayout) donorDetailsDialog.findViewById(R.id.remarks_layout);
            Button submit = (Button) donorDetailsDialog.findViewById(R.id.d_submit);
            Button cancel = (Button) donorDetailsDialog.findViewById(R.id.d_cancel);
            EditText persons = (EditText) donorDetailsDialog.findViewById(R.id.d_persons);
            EditText remarks = (EditText) donorDetailsDialog.findViewById(R.id.d_remarks);
            LinearLayout dateLayout = (LinearLayout) donorDetailsDialog.findViewById(R.id.dateLayout);
            LinearLayout imageLayout = (LinearLayout) donorDetailsDialog.findViewById(R.id.imageLayout);
            captureImageIv = (ImageView) donorDetailsDialog.findViewById(R.id.captureImageIv);
            donorDetailsDialog.setCancelable(false);

            donorId = item.getId();


            // Switching the answer clears every input and the photo, so nothing captured under the
            // other answer is sent. 'No' also clears the date, which only 'Yes' requires.
            addInfoRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == R.id.d_yes) {
                    item.setIsChecked("Yes");
                    persons_layout.setVisibility(View.VISIBLE);
                    dateLayout.setVisibility(View.VISIBLE);
                    imageLayout.setVisibility(View.VISIBLE);
                    remarks_layout.setVisibility(View.GONE);
                    persons.setText("");
                    textViewDateList.setText(item.getOcassionDate());
                    captureImageIv.setImageResource(R.drawable.camera_icon1);
                    imageStr = "";
                    remarks.setText("");
                } else if (checkedId == R.id.d_no) {
                    item.setIsChecked("No");
                    remarks_layout.setVisibility(View.VISIBLE);
                    persons_layout.setVisibility(View.GONE);
                    dateLayout.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                    persons.setText("");
                    textViewDateList.setText("");
                    remarks.setText("");
                    captureImageIv.setImageResource(R.drawable.camera_icon1);
                    imageStr = "";
                }
            });


            // cal holds the last picked date; the picker opens on it, or on today before any pick.
            cal = Calendar.getInstance();
            // Same dd-MM-yyyy pattern used to parse the occasion date, so a picked date and the
            // prefilled one share one format.
            dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    cal.set(year, monthOfYear, dayOfMonth);
                    String dateStr = dateFormatter.format(cal.getTime());
                    textViewDateList.setText(dateStr);

                }
            };

            // The picker allows dates within a week before or after the occasion date
            textViewDateList.setOnClickListener(view -> {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, -(calendar.get(Calendar.DATE) - 1));
                calendar.get(Calendar.MONTH);
                calendar.add(Calendar.MONTH, -9);
                calendar.add(Calendar.YEAR, -1);
                String ocassionDate = item.getOcassionDate();
                DateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                Date parsedDate;
                try {
                    // A missing or unparseable occasion date leaves parsedDate null. Then no min
                    // or max is set, and any date can be picked.
                    parsedDate = ocassionDate == null ? null : format.parse(ocassionDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    parsedDate = null;
                }
                Calendar minDate = Calendar.getInstance();
                if (parsedDate != null) {
                    minDate.setTime(parsedDate);
                }
                // With an occasion date D, the allowed range runs from D minus 7 days to D plus 7
                // days. Both bounds fall at midnight, since the parsed date carries no time.
                minDate.add(Calendar.DATE, -7);
                Calendar maxDate = Calendar.getInstance();
                if (parsedDate != null) {
                    maxDate.setTime(parsedDate);
                }
                maxDate.add(Calendar.DATE, 7);
                DatePickerDialog datePickerDialog = new DatePickerDialog(SubhadinBojanDetails.this, date,
                        cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.setTitle("Date");
                if (parsedDate != null) {
                    datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
                    datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
                }
                datePickerDialog.show();
            });

            // Tapping the image asks for camera or gallery; the chosen source later fills imageStr
            // through SubhadinBojanPhotoResultCallback.
            captureImageIv.setOnClickListener(new SubhadinBojanPhotoSourceClickListener(this));

            cancel.setOnClickListener(view -> donorDetailsDialog.dismiss());

            submit.setOnClickListener(view -> {

                // Checks run in order and stop at the first gap: for 'Yes', person count, then
                // date, then photo; for 'No', only remarks. Each failure shows a dismiss-only
                // alert and keeps the dialog open.
                isValidate = false;

                if (item.getIsChecked().equalsIgnoreCase("")) {
                    AlertUserNegative("Please select Subhadin Bojan Provided");
                    isValidate = false;
                } else if (item.getIsChecked().equalsIgnoreCase("Yes")) {
                    if (ErrorMessageBuilder.textEquals(persons, "")) {
                        AlertUserNegative("Please enter no of persons");
                        isValidate = false;
                    } else if (textViewDateList.getText().toString().trim().equalsIgnoreCase("")) {
                        AlertUserNegative("Please enter date");
                        isValidate = false;
                    } else if (imageStr.equalsIgnoreCase("")) {
                        AlertUserNegative("Please capture Image");
                        isValidate = false;
                    } else {
                        isValidate = true;
                    }
                } else if (item.getIsChecked().equalsIgnoreCase("No")) {
                    if (ErrorMessageBuilder.textEquals(remarks, "")) {
                        AlertUserNegative("Please enter remarks");
                        isValidate = false;
                    } else {
                        isValidate = true;
                    }
                }

                if (isValidate) {

                    // Hidden fields were emptied when the answer was chosen, so a 'No' sends empty
                    // persons and date, and a 'Yes' sends empty remarks.
                    noOfPersons = persons.getText().toString();
                    remarksEntered = remarks.getText().toString();
                    dateEntered = textViewDateList.getText().toString();

                    // position is passed on so the submit callback can flag the right row.
                    hitSubmitService(item, position);

                }
            });

            donorDetailsDialog.show();
        }
    }

    /**
     * Uses the same session and connectivity gate as hitDonarDetails, but shows the progress
     * dialog only once a connection is found.
     */
    private void hitSubmitService(final Donatation_Details item, int position) {

        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog builder = new androidx.appcompat.app.AlertDialog.Builder(SubhadinBojanDetails.this).create();
            builder.setTitle(getResources().getString(R.string.app_name));
            builder.setMessage(getResources().getString(R.string.session_timeout));
            builder.setCancelable(false);
            builder.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            builder.show();
        } else {
            if (Common.isConnectedToInternet(SubhadinBojanDetails.this)) {
                Asyncdialog.setMessage("Please wait...");
                Asyncdialog.show();

                // Besides the entered values, the request carries the record's donor name,
                // occasion date and its own person count, plus the base64 photo, the coordinates
                // and donorId.
                final SubmitDonarDetailsReq submitDonarDetailsReq = new SubmitDonarDetailsReq(Common.getUserName(), "Submit Subhadin Bojan Details", Common.getSessionId(), Common.getVersion(),
                        item.getIsChecked(), dateEntered, noOfPersons, remarksEntered, item.getDonar_Name(), item.getOcassionDate(), item.getNo_Of_Persons(), imageStr, String.valueOf(latitude),
                        String.valueOf(longitude), String.valueOf(accuracy), donorId);

                RestAdapter restAdapter = new RestAdapter(SubhadinBojanDetails.this);
                ApiCall service = restAdapter.createService(ApiCall.class);
                Call<SubmitDonarDetailsResponse> call = service.submitDonarDetails(submitDonarDetailsReq);
                call.enqueue(new DonorDetailsSubmitCallback(SubhadinBojanDetails.this, position));
            } else {
                if (Asyncdialog != null) {
                    if (Asyncdialog.isShowing()) {
                        Asyncdialog.dismiss();
                    }
                }
                //region Alert User for No Internet
                new AlertDialog.Builder(SubhadinBojanDetails.this)
                        .setCancelable(false)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("Please Turn On Internet and try again")
                        .setNegativeButton("OK", (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        })
                        .show();
                //endregion
            }
        }
    }

    /**
     * The device-integrity check runs on every resume. 'Rooted', 'Tampered' and 'DeveloperOptions'
     * each show CustomAlert's exit dialog; any other status lets the screen run.
     */
    @Override
    public void onResume() {
        super.onResume();

        String deviceIntegrityStatus = MyApplication.checkDeviceIntegrity(this);
        if (deviceIntegrityStatus.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(SubhadinBojanDetails.this, "The device has been rooted. The application won't run on rooted devices.");
        } else {
            if (deviceIntegrityStatus.equalsIgnoreCase("Tampered")) {
                new CustomAlert().showAlertDialogToExit(SubhadinBojanDetails.this, "This app has been tampered. The application will not run");
            } else if (deviceIntegrityStatus.equalsIgnoreCase("DeveloperOptions")) {
                new CustomAlert().showAlertDialogToExit(SubhadinBojanDetails.this, "Please disable Developer Options to use the app.");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CHECK_SETTINGS comes back from the settings resolution started in
        // startLocationUpdates. Once the user accepts, updates are requested again.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            startLocationUpdates();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the callback stops location readings from reaching updateLocationUI after the
        // activity is gone.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }

    public void openCamera() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // A result of 5 or less, in getFreeSpace's units, blocks capture; OK then opens the
            // storage settings screen.
            if (getFreeSpace() <= 5) {
                new AlertDialog.Builder(SubhadinBojanDetails.this)
                        .setCancelable(false)
                        .setMessage("Not enough space,delete some items and try again..")
                        .setNegativeButton("OK", (dialog, which) ->
                                startActivityForResult(new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS), 0))
                        .show();

            } else {
                file1 = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM), imageFileName);
                SimpleDateFormat simpleTimeDateFormat = new SimpleDateFormat("HHmmss");
                String time = simpleTimeDateFormat.format(new Date());

                // The base name is 'JPEG_' plus the current HHmmss time. createTempFile adds a
                // unique part and the suffix, so two captures in the same second do not collide.
                imageFileName = "JPEG_" + time + "_";

                // App-specific external directory; the camera app reaches it only through the
                // FileProvider URI below.
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);

                try {
                    file1 = File.createTempFile(imageFileName, "jpg", storageDir);
                } catch (IOException e) {
                    e.printStackTrace();
                    AlertUserNegative("Unable to create image file, please try again");
                    return;
                }
                if (!file1.exists()) {
                    try {
                        file1.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The authority string must match the FileProvider declared in the app manifest,
                // or getUriForFile throws.
                outputFileUri = FileProvider.getUriForFile(
                        this,
                        "com.ap.imms.provider",
                        file1);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // The result goes to SubhadinBojanPhotoResultCallback, which reads file1 because
                // galleryFlag is 'N' on this path.
                activityResultLauncher.launch(intent);

            }
        } else {
            // When external storage is not mounted, no file is created and only the space message
            // is shown, with an OK that does nothing else.
            new android.app.AlertDialog.Builder(SubhadinBojanDetails.this).setCancelable(false).setMessage("Not enough space,delete some items and try again..").setNegativeButton("OK", (dialog, which) -> {
            }).show();
        }
    }

    /**
     * Called by updateLocationUI once a location reading is accurate enough. It asks whether to
     * take the photo at the reported accuracy or to keep waiting.
     */
    public void showDialog() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.app_name);

        ErrorMessageBuilder.setAccuracyMessage(mCurrentLocation, new StringBuilder("Accuracy has reached"),
                " meters, do you want to capture?", alertDialog);

        // Capture re-reads the coordinates from the current reading and opens the camera only when
        // all three are non-zero. msg is cut to four characters, so '12.75' becomes '12.7' while
        // '8.0' stays whole.
        alertDialog.setButton2("Capture", (dialog, which) -> {
            dialog.dismiss();
            latitude = mCurrentLocation.getLatitude();
            longitude = mCurrentLocation.getLongitude();
            accuracy = mCurrentLocation.getAccuracy();
            if (msg.length() >= 5) {
                subStringAccuracy = msg.substring(0, 4);
            } else {
                subStringAccuracy = msg;
            }
            if (latitude != 0.0 && longitude != 0.0 && accuracy != 0.0) {
                // Updates stop before the camera opens, so no further reading reaches
                // updateLocationUI while the camera is up.
                stopLocationButtonClick();
                openCamera();
            } else {
                new AlertDialog.Builder(SubhadinBojanDetails.this)
                        .setCancelable(false)
                        .setTitle(R.string.app_name)
                        .setMessage("Geo Coordinates are not captured")
                        .setNegativeButton("OK", (dialogInterface, i) -> dialogInterface.dismiss())
                        .show();
            }
            // Clearing the reading makes the next attempt wait for a fresh one.
            mCurrentLocation = null;
        });

        // Retry discards the current reading, shows the progress dialog and runs the permission
        // and settings checks again.
        alertDialog.setButton("Try for more accuracy", (dialog, which) -> {
            mCurrentLocation = null;
            Asyncdialog.show();
            startLocationButtonClick();
            dialog.dismiss();
        });
        // show alert dialog
        alertDialog.show();
    }

    /**
     * Base64.DEFAULT wraps the output with a line break every 76 characters; that text is what
     * imageStr holds and sends.
     */
    public String encodeImage(byte[] bytes) {
        String encImage = Base64.encodeToString(bytes, Base64.DEFAULT);

        return encImage;
    }

    /**
     * A gallery picture carries no live location, so the coordinates are zeroed and sent as 0.0.
     * The same launcher callback handles the pick, branching on galleryFlag 'Y'.
     */
    public void gallery() {
        latitude = 0.0;
        longitude = 0.0;
        accuracy = 0.0;

        Intent galleryIntent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        );
        activityResultLauncher.launch(galleryIntent);
    }

    /**
     * Returns null when the text is not valid Base64; decodeByteArray also returns null for bytes
     * that are not an image.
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
     * Turns a content URI into a file path using the DATA column of the first row. The cursor is
     * closed even when reading throws.
     */
    public String getPath(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        try {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        } finally {
            cursor.close();
        }
    }

    /**
     * Fine location permission is checked through Dexter. When granted, updates start and
     * updateLocationUI drives the rest of the capture flow.
     */
    public void startLocationButtonClick() {
        Dexter.withContext(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Any denial, temporary or permanent, dismisses the progress dialog.
                        Asyncdialog.dismiss();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

                    }
                })
                .check();
    }

    /**
     * Clears the requesting flag and removes the location callback; the completion listener does
     * nothing further.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    public void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, task -> {
                });
    }

    /**
     * Updates are requested only after the device's location settings pass the check built in
     * init(). The callback runs on the calling thread's Looper.
     */
    private void startLocationUpdates() {

        SettingsClient settingsClient = mSettingsClient;
        LocationSettingsRequest easyLocation = mLocationSettingsRequest;
        Task settingsTask = settingsClient.checkLocationSettings(easyLocation);
        settingsTask.addOnSuccessListener(this, locationSettingsResponse -> {
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
            updateLocationUI();
        });
        // On failure the progress dialog is dismissed. Code 6 starts the system resolution dialog,
        // whose answer returns to onActivityResult; code 8502 shows a toast; other codes show
        // nothing.
        settingsTask.addOnFailureListener(this, e -> {
            Asyncdialog.dismiss();
            int statusCode = ((ApiException) e).getStatusCode();
            if (statusCode != 6) {
                if (statusCode == 8502) {
                    Toast.makeText(this, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.", Toast.LENGTH_LONG)
                            .show();
                }
            } else {
                try {
                    ((ResolvableApiException) e).startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sendIntentException) {
                }
            }
            updateLocationUI();
        });
    }


    /**
     * Runs for every location reading: it re-shows the progress dialog with the current accuracy.
     * Once accuracy drops below Common.getPermissibleAccuracyForPhoto(), it stops updates, stores
     * the reading and asks for confirmation. With a limit of 20, a reading at 35.2 only updates
     * the message, and a later one at 12.75 stops updates and opens showDialog.
     */
    private void updateLocationUI() {
        if (mCurrentLocation != null) {
            // No dialogs are touched while the activity is finishing.
            if (!isFinishing()) {
                Asyncdialog.dismiss();
                // msg keeps the full accuracy text; the capture steps trim it to four characters.
                msg = Double.toString((mCurrentLocation.getAccuracy()));
                Asyncdialog.setCancelable(false);
                Asyncdialog.setMessage("please wait ..accuracy is " + msg);
                Asyncdialog.show();
                if (mCurrentLocation.getAccuracy() < Common.getPermissibleAccuracyForPhoto()) {
                    Asyncdialog.dismiss();
                    stopLocationButtonClick();
                    latitude = mCurrentLocation.getLatitude();
                    longitude = mCurrentLocation.getLongitude();
                    accuracy = mCurrentLocation.getAccuracy();
                    if (msg.length() >= 5) {
                        subStringAccuracy = msg.substring(0, 4);
                    } else {
                        subStringAccuracy = msg;
                    }
                    showDialog();
                }
            }
        }
    }

}
