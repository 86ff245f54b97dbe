/*
 * Shows or records one PTM report for the school named in the header. On creation it fetches saved
 * details and meal types from the server, then either locks the form because it was already
 * submitted, or opens it for entry. Typing the meal count fills in plates and glasses. Tapping the
 * image offers gallery or camera. The camera path first runs a permission check, a location
 * settings check and fused location updates until accuracy is good enough, then launches
 * CameraActivity. One activity-result handler serves both picture sources: it rotates, scales,
 * date-stamps and Base64-encodes the JPEG into imageStr, which submitMegaPTMDetails sends with the
 * form fields.
 */
package com.ap.imms.headmaster;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.CustomAdapter;
import com.ap.imms.beans.CommonList;
import com.ap.imms.beans.MegaPTMFetchingRequest;
import com.ap.imms.beans.MegaPTMFetchingResponse;
import com.ap.imms.beans.MegaPTMSubmissionRequest;
import com.ap.imms.beans.MegaPTMSubmissionResponse;
import com.ap.imms.helper.CameraActivity;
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
import com.google.android.gms.location.LocationSettingsStatusCodes;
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
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.location.LocationServices;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * State lives in fields because network, location, dialog and activity-result callbacks write it
 * and validate or submit read it later. Retrofit callbacks, location updates on the main looper
 * and view listeners all arrive on the main thread, so these fields are not touched concurrently.
 */
public class MegaPTMActivity extends AppCompatActivity {

    /**
     * Prefix of the last temp file made by openCamera; it stays empty until the first capture.
     */
    private String imageFileName = "";
    /**
     * Base64 JPEG sent on submit. It is set from the server image when the record was already
     * submitted, or from a processed picture, and stays empty if neither happened.
     */
    String imageStr = "";
    /**
     * Camera output file. CameraActivity receives it as an extra and the result handler decodes
     * the picture back from it.
     */
    File file1;
    /**
     * "N" means camera and "Y" means gallery. It is set just before launching, so the shared
     * result handler knows which branch to run.
     */
    String galleryFlag = "";
    private Uri outputFileUri;
    ProgressDialog progressDialog;
    private TextView schoolNameTv, schoolIdTv;
    TextView dateOfPTMConductedTv;
    EditText noOfMembersAttendedEt, noOfMealsProvidedEt;
    Spinner mealTypeSpinner;
    /**
     * Server id of the chosen meal type. Empty means nothing is chosen, and validate rejects that.
     */
    String mealTypeProvidedId = "";
    TextView noOfPlatesUtilizedTv, noOfGlassesUtilizedTv;
    /**
     * Rows of [id, name] bound to the spinner. Row 0 is the selectList placeholder, so a row index
     * equals its spinner position.
     */
    final ArrayList<ArrayList<String>> mealTypesList = new ArrayList<>();
    /**
     * Placeholder row ["-1", "Select"], built in initViews before any fetch reply adds it to
     * mealTypesList.
     */
    ArrayList<String> selectList = new ArrayList<>();
    /**
     * "Y" when the server reports the record as already submitted; that value locks every input.
     */
    String isSubmitted = "";
    ArrayList<CommonList> mealTypesDataList = new ArrayList<>();
    /**
     * Index of the saved meal type in mealTypesList, or -1 when no row matches.
     */
    int selectedMealTypePostion = -1;
    ImageView uploadImageIV;
    Button submitBtn;
    private Location mCurrentLocation;
    private String mLastUpdateTime;
    /**
     * Updates are requested every 10 s; the fastest interval below is half that, 5 s.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;

    // whether location updates have been requested
    private Boolean mRequestingLocationUpdates = false;
    /**
     * Request code for the location settings resolution dialog; onActivityResult matches it to
     * restart updates.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;

    /**
     * Coordinates of the accepted fix. gallery() resets them to 0.0, and showDialog requires all
     * three to be non-zero before opening the camera.
     */
    private double latitude = 0.0, longitude = 0.0, accuracy = 0.0;
    private AlertDialog capturedImageAlertDialog;
    /**
     * Accuracy of the latest fix as text, e.g. "12.345678". subStringAccuracy keeps its first four
     * characters, "12.3", when msg has five or more, and otherwise keeps the whole string.
     */
    private String msg = "";
    private String subStringAccuracy;

    /**
     * One dialog reused by showDialog, which dismisses it before reconfiguring so it never stacks.
     */
    private AlertDialog alertDialog;
    /**
     * Registered in onCreate because the result API only allows registration before the activity
     * starts. Both gallery() and openCamera() launch through it.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Shows msg in the app's custom dialog with only the "no" image visible. Tapping it just
     * dismisses the dialog and leaves the screen as it is.
     */
    final void AlertUser(String msg) {
        final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

        ImageView imageViewYes, imageViewNo;
        final Dialog dialog = new CustomAlert().showAlertDialog(MegaPTMActivity.this, tf, msg);
        imageViewYes = dialog.findViewById(R.id.yes);
        imageViewNo = dialog.findViewById(R.id.no);
        imageViewYes.setVisibility(View.GONE);
        imageViewNo.setOnClickListener(v -> dialog.dismiss());
    }


    /**
     * Builds the request from Common's user, version and session values and posts it only when
     * online; offline, it shows a notice and sends nothing. It relies on initViews having run,
     * because the reply writes into the views and progressDialog.
     */
    private void fetchMegaPTMDetails() {

        MegaPTMFetchingRequest megaPTMFetchingRequest = new MegaPTMFetchingRequest();
        megaPTMFetchingRequest.setUserId(Common.getUserName());
        megaPTMFetchingRequest.setVersion(Common.getVersion());
        megaPTMFetchingRequest.setModule("GET MEGA PTM DETAILS");
        megaPTMFetchingRequest.setSessionId(Common.getSessionId());

        if (Common.isConnectedToInternet(this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            ApiCall service = new RestAdapter(this).createService(ApiCall.class);
            Call<MegaPTMFetchingResponse> responseCall = service.fetchMegaPTMDetails(megaPTMFetchingRequest);
            responseCall.enqueue(new Callback<MegaPTMFetchingResponse>() {
                @Override
                public void onResponse(Call<MegaPTMFetchingResponse> call, Response<MegaPTMFetchingResponse> response) {

                    // Dismisses only while the activity is alive, so a reply arriving after finish
                    // does not touch a closing window.
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    if (response.isSuccessful() && response.body() != null) {
                        // "200" fills the form, "205" routes to login, and any other code shows
                        // the reply's status text, or the generic failure message if that text is
                        // empty.
                        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {

                            mealTypesDataList.clear();

                            // The server list replaces the field. A null or empty list leads to
                            // the "No Meal Types found" dialog, which closes the screen.
                            mealTypesDataList = response.body().getMealTypesDetails();

                            if (mealTypesDataList != null && !mealTypesDataList.isEmpty()) {

                                // The placeholder goes first, so spinner position n maps to server
                                // item n-1; position 1 is the first server meal type.
                                mealTypesList.add(selectList);
                                for (int i = 0; i < mealTypesDataList.size(); i++) {
                                    ArrayList<String> list = new ArrayList<>();
                                    list.add(mealTypesDataList.get(i).getId());
                                    list.add(mealTypesDataList.get(i).getName());
                                    mealTypesList.add(list);
                                }

                                // The PTM date is shown in both branches below; only the other
                                // fields depend on isSubmitted.
                                isSubmitted = response.body().getIsSubmitted();

                                dateOfPTMConductedTv.setText(response.body().getDateOfPTMConducted());

                                // An already-submitted record shows the saved values, disables
                                // every input and hides submit.
                                if (isSubmitted != null && isSubmitted.equalsIgnoreCase("Y")) {
                                    noOfMembersAttendedEt.setText(response.body().getNoOfMembersAttended());

                                    mealTypeProvidedId = response.body().getTypeOfMealProvided();
                                    selectedMealTypePostion = -1;
                                    // Matches the saved id case-insensitively. Rows [-1,Select],
                                    // [1,..], [2,..] with a saved id of "2" give position 2. With
                                    // no match, -1 stays and the placeholder is selected below.
                                    for (int i = 0; i < mealTypesList.size(); i++) {
                                        if (mealTypesList.get(i).get(0).equalsIgnoreCase(mealTypeProvidedId)) {
                                            selectedMealTypePostion = i;
                                            break;
                                        }
                                    }

                                    // The text watcher is already attached when this reply runs,
                                    // so this setText recomputes plates and glasses. The next two
                                    // lines then overwrite those with the server's values, so the
                                    // saved numbers win.
                                    noOfMealsProvidedEt.setText(response.body().getNoOfMealsProvided());
                                    noOfPlatesUtilizedTv.setText(response.body().getNoOfPlatesUtilized());
                                    noOfGlassesUtilizedTv.setText(response.body().getNoOfGlassesUtilized());

                                    // StringToBitMap returns null for bad data, and a null bitmap
                                    // simply clears the image view.
                                    if (response.body().getImage() != null && !response.body().getImage().equalsIgnoreCase("")) {
                                        imageStr = response.body().getImage();
                                        Bitmap bitmap = StringToBitMap(response.body().getImage());
                                        uploadImageIV.setImageBitmap(bitmap);
                                    }

                                    noOfMembersAttendedEt.setEnabled(false);
                                    mealTypeSpinner.setEnabled(false);
                                    noOfMealsProvidedEt.setEnabled(false);
                                    uploadImageIV.setEnabled(false);
                                    submitBtn.setVisibility(View.GONE);
                                }
                                else {
                                    // A record that is not yet submitted opens every input and
                                    // shows submit for entry.
                                    noOfMembersAttendedEt.setEnabled(true);
                                    mealTypeSpinner.setEnabled(true);
                                    noOfMealsProvidedEt.setEnabled(true);
                                    uploadImageIV.setEnabled(true);
                                    submitBtn.setVisibility(View.VISIBLE);
                                }

                                // The adapter is built after the list is filled. setSelection
                                // fires onItemSelected, which sets mealTypeProvidedId from the
                                // selected row; falling back to position 0 leaves it empty.
                                CustomAdapter customAdapter = new CustomAdapter(MegaPTMActivity.this, mealTypesList);
                                mealTypeSpinner.setAdapter(customAdapter);
                                if (selectedMealTypePostion != -1) {
                                    mealTypeSpinner.setSelection(selectedMealTypePostion);
                                }
                                else {
                                    mealTypeSpinner.setSelection(0);
                                }

                            }
                            else {
                                final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                ImageView imageViewYes, imageViewNo;
                                // Without meal types the form cannot be completed, so closing this
                                // dialog finishes the activity.
                                final Dialog dialog = new CustomAlert().showAlertDialog(MegaPTMActivity.this, tf, "No Meal Types found");

                                imageViewYes = dialog.findViewById(R.id.yes);
                                imageViewNo = dialog.findViewById(R.id.no);
                                imageViewYes.setVisibility(View.GONE);
                                imageViewNo.setOnClickListener(v -> {
                                    dialog.dismiss();
                                    finish();
                                });
                            }

                        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {

                            // Shows the server's status text; closing the dialog opens
                            // LoginActivity with CLEAR_TOP.
                            final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

                            ImageView imageViewYes, imageViewNo;
                            final Dialog dialog = new CustomAlert().showAlertDialog(MegaPTMActivity.this, tf, response.body().getStatus());
                            imageViewYes = dialog.findViewById(R.id.yes);
                            imageViewNo = dialog.findViewById(R.id.no);
                            imageViewYes.setVisibility(View.GONE);
                            imageViewNo.setOnClickListener(v -> {
                                dialog.dismiss();
                                Intent intent = new Intent(MegaPTMActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            });
                        } else if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
                            AlertUser(response.body().getStatus());
                        } else {
                            AlertUser(getResources().getString(R.string.failure_msg));
                        }
                    }
                    else {
                        // Reached on an HTTP error or an empty body.
                        AlertUser(getResources().getString(R.string.failure_msg));
                    }
                }

                @Override
                public void onFailure(Call<MegaPTMFetchingResponse> call, Throwable t) {
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Network or parsing failure; the form stays as it was.
                    AlertUser(getResources().getString(R.string.failure_msg));
                }
            });
        }
        else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Returns free space on shared external storage in whole MB, or 0 if the path is unavailable.
     * For example, 4096-byte blocks times 25600 available blocks is 104,857,600 bytes, which gives
     * 100. Integer division floors, so 5.9 MB reads as 5.
     */
    public static long getFreeSpace() {
        long freeSpace = 0L;
        if (Environment.getExternalStorageDirectory() != null) {
            if (Environment.getExternalStorageDirectory().getPath() != null) {
                StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                long bytesAvailable;
                long megAvailable = 0;
                bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
                megAvailable = bytesAvailable / (1024 * 1024);
                freeSpace = megAvailable;
            }
        }
        return freeSpace;
    }

    /**
     * Decodes a Base64 string into a bitmap.
     */
    public Bitmap StringToBitMap(String image){
        // Uses Base64.DEFAULT decoding. Any exception returns null, and BitmapFactory also returns
        // null for bytes that are not an image, so callers get null either way.
        try{
            byte [] encodeByte= Base64.decode(image,Base64.DEFAULT);
            Bitmap bitmap= BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Order matters: views first, then location clients, then the fetch. The listeners below are
     * attached before the fetch reply can run, because that reply is posted to this same main
     * thread and only runs after onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mega_ptmactivity);
        initViews();
        init();
        fetchMegaPTMDetails();


        mealTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so it clears the id; any other position reads
                // column 0, the server id.
                if (position != 0)
                    mealTypeProvidedId = mealTypesList.get(position).get(0);
                else mealTypeProvidedId = "";

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mealTypeProvidedId = "";
            }
        });

        noOfMealsProvidedEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Plates equal meals and glasses are twice meals: "25" gives 25 plates and 50
                // glasses. Empty text resets both to "0".
                if (!editable.toString().isEmpty()) {
                    int noOfMealsProvided = Integer.parseInt(editable.toString());
                    noOfPlatesUtilizedTv.setText(String.valueOf(noOfMealsProvided));
                    noOfGlassesUtilizedTv.setText(String.valueOf(noOfMealsProvided * 2));
                }
                else {
                    noOfPlatesUtilizedTv.setText("0");
                    noOfGlassesUtilizedTv.setText("0");
                }
            }
        });

        uploadImageIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AlertDialog.Builder(MegaPTMActivity.this)
                        .setCancelable(true)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("Do you want to pick image from gallery or do you want to capture?")
                        .setNegativeButton("Camera", (dialog, which) -> {
                            // The camera path needs the permissions Common checks. Without them
                            // the progress dialog closes, Common requests them, and the user has
                            // to tap again after granting.
                            galleryFlag = "N";
                            progressDialog.show();
                            progressDialog.setMessage("Please wait .. ");
                            progressDialog.setCancelable(false);
                            if (Common.arePermissionGranted(getApplicationContext()))
                                startLocationButtonClick();
                            else {
                                progressDialog.dismiss();
                                Common.requestPermissions(MegaPTMActivity.this);
                            }

                        })
                        .setPositiveButton("Gallery", (dialog, which) -> {
                            // The gallery path skips the location wait entirely.
                            galleryFlag = "Y";
                            gallery();
                        })
                        .show();
            }
        });

        // Handles results from both sources. The camera branch decodes file1 and applies EXIF
        // rotation. The gallery branch resolves the Uri to a path and stamps the file's
        // last-modified time instead of now. Both then scale, stamp, show and encode. Any
        // exception, such as an unresolved path, ends in a retry dialog that carries its message.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            try {
                Bitmap bmp = null;
                Bitmap resizedBitmap;
                Canvas canvas;
                Paint paint;
                final int w = 640, h = 480;
                // Stamp text such as "dd/MM/yyy HH:mm:ss" built from now; the gallery branch
                // replaces it with the file time.
                SimpleDateFormat dateFormatUK = new SimpleDateFormat("dd/MM/yyy HH:mm:ss", Locale.US);
                Calendar calendar = Calendar.getInstance();
                String formattedDate = dateFormatUK.format(calendar.getTime());

                if (result.getResultCode() == Activity.RESULT_OK) {

                    if (galleryFlag.equalsIgnoreCase("N")) {
                        // If the camera wrote no file, bmp stays null and scaling throws, which
                        // the catch below reports.
                        if (file1.exists()) {
                            bmp = BitmapFactory.decodeFile(file1.getAbsolutePath());
                            ExifInterface exif = new ExifInterface(file1.getAbsolutePath());
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                            // Only these three rotations are applied; any other orientation value,
                            // mirrored ones included, leaves the bitmap as decoded.
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    bmp = rotateImage(bmp, 90);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    bmp = rotateImage(bmp, 180);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    bmp = rotateImage(bmp, 270);
                                    break;
                            }
                        }
                    } else if (galleryFlag.equalsIgnoreCase("Y")) {
                        galleryFlag = "Y";
                        Intent data = result.getData();
                        Uri selectedImageUri = null;
                        if (data != null) {
                            selectedImageUri = data.getData();
                        }
                        String picturePath = getPath(selectedImageUri);
                        File file = new File(picturePath);
                        Date lastModDate = new Date(file.lastModified());

                        formattedDate = dateFormatUK.format(lastModDate);
                        bmp = BitmapFactory.decodeFile(picturePath);
                    }


                    // scaleBitmap returns exactly w by h, 640x480, so width exceeds height and
                    // this block runs for every picture.
                    resizedBitmap = scaleBitmap(bmp, w, h);
                    if (resizedBitmap.getWidth() > resizedBitmap.getHeight()) {
                        canvas = new Canvas(resizedBitmap);
                        canvas.drawBitmap(resizedBitmap, 0, 0, null);
                        paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                        paint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                        paint.setARGB(255, 255, 255, 255);

                        Paint.FontMetrics fm = new Paint.FontMetrics();

                        // The white rectangle's corners come from the right edge (640), y values
                        // 475 and 455, and the measured text width plus 340, giving a
                        // 20-pixel-tall band near the bottom behind the date.
                        float xCoordinate = resizedBitmap.getWidth();
                        float yCoordinate = 475;
                        float rectangleWidth = paint.measureText(formattedDate) + 340;
                        float rectangleHeight = 455;

                        canvas.drawRect(xCoordinate, yCoordinate, rectangleWidth, rectangleHeight, paint);
                        paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                        paint.setARGB(255, 255, 0, 0);
                        paint.setTextAlign(Paint.Align.CENTER);
                        paint.setTextSize(15);

                        // Red, 15-pixel, center-aligned text anchored at x = 640 - 90 = 550 and y
                        // = 480 - 8 = 472, near the bottom-right corner.
                        int y = resizedBitmap.getHeight() - 8;
                        int x = resizedBitmap.getWidth() - 90;

                        canvas.drawText(formattedDate, x, y, paint);
                        paint.setTextSize(15);
                        canvas.translate(resizedBitmap.getHeight() / 100.5f - 2, resizedBitmap.getHeight());
                        canvas.rotate(-90);
                        // The canvas drew into resizedBitmap in place, so the shown and compressed
                        // bitmap carries the stamp.
                        final BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), resizedBitmap);
                        uploadImageIV.setImageDrawable(new BitmapDrawable(getResources(), resizedBitmap));

                        Bitmap bitmap1 = bitmapDrawable.getBitmap();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // JPEG quality 70; the Base64 DEFAULT encoding inserts line breaks into
                        // imageStr.
                        bitmap1.compress(Bitmap.CompressFormat.JPEG, 70, stream);

                        byte[] imgBytes = stream.toByteArray();

                        imageStr = encodeImage(imgBytes);

                    }

                } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
                    Toast.makeText(MegaPTMActivity.this, "User cancelled photo capture", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MegaPTMActivity.this, "Failed to capture photo", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                new AlertDialog.Builder(MegaPTMActivity.this)
                        .setCancelable(false)
                        .setMessage("Please try again..." + e.getMessage())
                        .setNegativeButton("OK", (dialog, which) -> {
                            dialog.dismiss();
                        }).show();
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submission runs only after validate passes; validate has already shown its
                // message otherwise.
                if (validate()) {
                    submitMegaPTMDetails();
                }
            }
        });

    }

    /**
     * Only the location settings resolution is handled. On RESULT_OK, updates restart; on cancel,
     * nothing restarts and the progress dialog stays closed from onLocationSettingsFailure.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            startLocationUpdates();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes updates so the callback stops firing into a destroyed activity.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so returning from the background checks again. Three result
        // strings each show an exit dialog; any other result lets the screen continue.
        String result = MyApplication.checkDeviceIntegrity(this);

        if(result.equalsIgnoreCase("Rooted")){
            new CustomAlert().showAlertDialogToExit(MegaPTMActivity.this,"The device has been rooted. The application won't run on rooted devices.");
        }else if(result.equalsIgnoreCase("Tampered")){
            new CustomAlert().showAlertDialogToExit(MegaPTMActivity.this,"This app has been tampered. The application will not run");
        }else if(result.equalsIgnoreCase("DeveloperOptions")){
            new CustomAlert().showAlertDialogToExit(MegaPTMActivity.this,"Please disable Developer Options to use the app.");
        }
    }

    /**
     * Binds views, then builds the progress dialog, the placeholder row and the reusable alert.
     * The school name comes from row 0, column 1 of Common's school details, and only when that
     * list is not empty.
     */
    private void initViews() {
        schoolIdTv = findViewById(R.id.schoolIdTv);
        schoolNameTv = findViewById(R.id.schoolNameTv);
        dateOfPTMConductedTv = findViewById(R.id.dateOfPTMConductedTv);
        noOfMembersAttendedEt = findViewById(R.id.noOfMembersAttendedEt);
        mealTypeSpinner = findViewById(R.id.mealTypesSpinner);
        noOfMealsProvidedEt = findViewById(R.id.noOfMealsProvidedEt);
        noOfPlatesUtilizedTv = findViewById(R.id.noOfPlatesUtilizedTv);
        noOfGlassesUtilizedTv = findViewById(R.id.noOfWaterGlassesUtilizedTv);
        uploadImageIV = findViewById(R.id.uplaodImage);
        submitBtn = findViewById(R.id.submit);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        selectList = new ArrayList<>();
        selectList.add("-1");
        selectList.add("Select");

        alertDialog = new AlertDialog.Builder(MegaPTMActivity.this).create();

        schoolIdTv.setText(Common.getSchoolId());
        if (Common.getSchoolDetailsHM().size() > 0)
            schoolNameTv.setText(Common.getSchoolDetailsHM().get(0).get(1));

        ImageView detailsButton = findViewById(R.id.detailsButton);
        ImageView logout = findViewById(R.id.logoutButton);
        logout.setOnClickListener(this::logoutUser);
        detailsButton.setOnClickListener(this::goToDashboard);
    }

    /**
     * Prepares the location client, settings client, callback and request; nothing is requested
     * until startLocationUpdates runs.
     */
    private void init() {


        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Takes the newest fix of the batch and records the time it arrived.
                mCurrentLocation = locationResult.getLastLocation();
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                updateLocationUI();
            }
        };

        mRequestingLocationUpdates = false;

        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        // high-accuracy priority
        mLocationRequest.setPriority(100);

        // The settings check is built from the same LocationRequest, so it tests exactly what will
        // be requested later.
        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        if (mLocationRequest != null) {
            locationRequests.add(mLocationRequest);
        }
        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).build();
    }

    /**
     * Gallery pictures carry no location, so coordinates are reset to 0.0 and no fix from an
     * earlier camera attempt remains.
     */
    public void gallery() {
        latitude = 0.0;
        longitude = 0.0;
        accuracy = 0.0;
        // Picks from the shared-storage image collection.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activityResultLauncher.launch(galleryIntent);
    }

    /**
     * Returns the DATA column of the first row for uri. The finally block closes the cursor even
     * when reading throws.
     */
    public String getPath(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        try {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        } finally {
            cursor.close();
        }
    }

    /**
     * Requires mounted storage and more than 5 MB free: a reading of 5 shows the dialog linking to
     * storage settings, while 6 proceeds. It creates a temp file in the app-specific DCIM
     * directory with a prefix like "JPEG_142530_" from HHmmss, hands it to CameraActivity for the
     * back camera, and the result handler reads it back.
     */
    public void openCamera() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            long freeSpace = getFreeSpace();
            long required = 5;
            if (required >= freeSpace) {
                new AlertDialog.Builder(MegaPTMActivity.this)
                        .setCancelable(false)
                        .setMessage("Not enough space,delete some items and try again..")
                        .setNegativeButton("OK", this::launchMemoryCardSettings)
                        .show();
            } else {

                // This first path uses the name from the previous call, which is empty on the
                // first call. createTempFile below replaces it.
                file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), imageFileName);
                SimpleDateFormat time = new SimpleDateFormat("HHmmss");
                imageFileName = "JPEG_" + time.format(new Date()) + "_";
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
                try {
                    file1 = File.createTempFile(imageFileName, "jpg", storageDir);
                } catch (IOException e) {
                    e.printStackTrace();
                    AlertUser("Unable to create image file, please try again");
                    return;
                }


                // File.createTempFile already creates the empty file, so this block only runs if
                // that file vanished in between.
                if (!file1.exists()) {
                    try {
                        file1.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                outputFileUri = FileProvider.getUriForFile(MegaPTMActivity.this, "com.ap.imms.provider", file1);
                Intent intent = new Intent(this, CameraActivity.class);
                intent.putExtra("file", file1);
                intent.putExtra("CameraFacing", "back");

                activityResultLauncher.launch(intent);

            }
        } else {
            new AlertDialog.Builder(MegaPTMActivity.this)
                    .setCancelable(false)
                    .setMessage("Not enough space,delete some items and try again..")
                    .setNegativeButton("OK", (dialog, which) -> {
                    })
                    .show();
        }

    }

    /**
     * Builds a message from mCurrentLocation's accuracy, so it must be called while a fix is held,
     * as updateLocationUI does. "Capture" copies the fix and opens the camera only when all three
     * values are non-zero. "Try for more accuracy" discards the fix and restarts updates.
     */
    public void showDialog() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.app_name);
        StringBuilder builder = new StringBuilder("Accuracy has reached");
        builder.append(mCurrentLocation.getAccuracy());
        builder.append(" meters, do you want to capture?");
        alertDialog.setMessage(builder.toString());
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

            // A 0.0 value is treated as no usable fix, so the camera opens only with a non-zero
            // latitude, longitude and accuracy.
            if (latitude != 0.0 && longitude != 0.0 && accuracy != 0.0) {
                stopLocationButtonClick();

                openCamera();
            } else {
                new AlertDialog.Builder(MegaPTMActivity.this)
                        .setCancelable(false)
                        .setTitle(R.string.app_name)
                        .setMessage("Geo Coordinates are not captured")
                        .setNegativeButton("OK", (dialog3, which1) -> {
                            dialog3.dismiss();
                        })
                        .show();


            }

            // Clearing the fix means the next updateLocationUI does nothing until a fresh location
            // arrives.
            mCurrentLocation = null;

        });
        alertDialog.setButton("Try for more accuracy", (dialog, which) -> {
            mCurrentLocation = null;
            progressDialog.show();
            startLocationButtonClick();
            dialog.dismiss();

        });
        alertDialog.show();
    }

    /**
     * Asks for fine location through Dexter on each call. Granting runs the settings check and
     * then updates; denial only closes the progress dialog, so the wait ends without a fix.
     */
    public void startLocationButtonClick() {

        Dexter.withContext(this)
                .withPermission(
                        android.Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                   PermissionToken token) {
                    }
                }).check();

    }

    /**
     * Clears the flag and removes updates; called once accuracy is accepted or capture is chosen.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    public void stopLocationUpdates() {
        //Removes all location updates for the given callback.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, task -> ignoreStopResult());

    }

    /**
     * Checks device location settings first. Success requests updates through
     * onLocationSettingsOk; failure may show the system resolution dialog through
     * onLocationSettingsFailure.
     */
    private void  startLocationUpdates() {
        // check the location settings before requesting updates
        Task task = mSettingsClient.checkLocationSettings(mLocationSettingsRequest);

        task.addOnSuccessListener(this, locationSettingsResponse -> onLocationSettingsOk((LocationSettingsResponse) locationSettingsResponse));
        task.addOnFailureListener(this, e -> onLocationSettingsFailure(e));

    }

    /**
     * Updates are delivered on the calling thread's looper, the main one here. The
     * updateLocationUI call right after usually finds no fix yet and does nothing.
     */
    void onLocationSettingsOk(LocationSettingsResponse locationSettingsResponse) {

        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                mLocationCallback, Looper.myLooper());
        updateLocationUI();
    }

    private void logoutUser(View view) {
        Common.logoutService(MegaPTMActivity.this);
    }

    /**
     * Returns to DashBoard with CLEAR_TOP.
     */
    private void goToDashboard(View view) {
        Intent i = new Intent(getApplicationContext(), DashBoard.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Each fix shows its accuracy in the progress dialog. Once accuracy is below
     * Common.getPermissibleAccuracyForPhoto(), for example 8.5 against a limit of 10, updates stop
     * and showDialog offers the capture. Fixes above the limit keep the dialog up and wait for the
     * next update, roughly every 10 s. The whole step is skipped while the activity is finishing.
     */
    private void updateLocationUI() {
        if (mCurrentLocation != null) {
            if (!isFinishing()) {
                progressDialog.dismiss();
                msg = Double.toString(mCurrentLocation.getAccuracy());
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please wait ..accuracy is "+ msg);
                progressDialog.show();

                if (mCurrentLocation.getAccuracy() < Common.getPermissibleAccuracyForPhoto()) {
                    progressDialog.dismiss();
                    stopLocationButtonClick();
                    // accuracy is good enough: stop updates, keep the coordinates and offer to capture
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

    /**
     * Checks in order: attendees, meal type, then meals. The first failure shows its message and
     * returns false. Only these three fields are checked; the photo is not.
     */
    private boolean validate() {
        boolean valid = false;

        if (noOfMembersAttendedEt.getText().toString().trim().length() == 0) {
            AlertUser("Please enter the value for Number of participants attended for PTM");
        } else if (mealTypeProvidedId.equalsIgnoreCase("")) {
            AlertUser("Please select value for Meals provided by");
        } else if (noOfMealsProvidedEt.getText().toString().trim().length() == 0) {

            AlertUser("Please enter the value for Number of participants meals availed");
        } else

            valid = true;

        return valid;

    }

    /**
     * Sends each field as text: plates and glasses as derived, the date from the server, and
     * imageStr as currently held. A "200" reply shows the status with only the "yes" image, and
     * closing it finishes the activity; "205" routes to login as in the fetch.
     */
    private void submitMegaPTMDetails() {

        MegaPTMSubmissionRequest megaPTMSubmissionRequest = new MegaPTMSubmissionRequest();
        megaPTMSubmissionRequest.setUserId(Common.getUserName());
        megaPTMSubmissionRequest.setVersion(Common.getVersion());
        megaPTMSubmissionRequest.setModule("SUBMIT MEGA PTM DETAILS");
        megaPTMSubmissionRequest.setSessionId(Common.getSessionId());

        megaPTMSubmissionRequest.setDateOfPTMConducted(dateOfPTMConductedTv.getText().toString());
        megaPTMSubmissionRequest.setNoOfMembersAttended(noOfMembersAttendedEt.getText().toString().trim());
        megaPTMSubmissionRequest.setTypeOfMealProvided(mealTypeProvidedId);
        megaPTMSubmissionRequest.setNoOfMealsProvided(noOfMealsProvidedEt.getText().toString().trim());
        megaPTMSubmissionRequest.setNoOfPlatesUtilized(noOfPlatesUtilizedTv.getText().toString().trim());
        megaPTMSubmissionRequest.setNoOfGlassesUtilized(noOfGlassesUtilizedTv.getText().toString().trim());
        megaPTMSubmissionRequest.setImage(imageStr);


        if (Common.isConnectedToInternet(this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            ApiCall service = new RestAdapter(this).createService(ApiCall.class);
            Call<MegaPTMSubmissionResponse> responseCall = service.submitMegaPTMDetails(megaPTMSubmissionRequest);
            responseCall.enqueue(new Callback<MegaPTMSubmissionResponse>() {
                @Override
                public void onResponse(Call<MegaPTMSubmissionResponse> call, Response<MegaPTMSubmissionResponse> response) {

                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                            final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

                            ImageView imageViewYes, imageViewNo;
                            final Dialog dialog = new CustomAlert().showAlertDialog(MegaPTMActivity.this, tf, response.body().getStatus());
                            imageViewYes = dialog.findViewById(R.id.yes);
                            imageViewNo = dialog.findViewById(R.id.no);
                            imageViewNo.setVisibility(View.GONE);
                            imageViewYes.setOnClickListener(v -> {
                                dialog.dismiss();
                                finish();
                            });
                        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {

                            final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

                            ImageView imageViewYes, imageViewNo;
                            final Dialog dialog = new CustomAlert().showAlertDialog(MegaPTMActivity.this, tf, response.body().getStatus());
                            imageViewYes = dialog.findViewById(R.id.yes);
                            imageViewNo = dialog.findViewById(R.id.no);
                            imageViewYes.setVisibility(View.GONE);
                            imageViewNo.setOnClickListener(v -> {
                                dialog.dismiss();
                                Intent intent = new Intent(MegaPTMActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            });
                        } else if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
                            AlertUser(response.body().getStatus());
                        } else {
                            AlertUser(getResources().getString(R.string.failure_msg));
                        }
                    } else {
                        AlertUser(getResources().getString(R.string.failure_msg));
                    }
                }

                @Override
                public void onFailure(Call<MegaPTMSubmissionResponse> call, Throwable t) {
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    AlertUser(getResources().getString(R.string.failure_msg));
                }
            });
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }

    }


    private void onLocationSettingsFailure(Exception e) {
        progressDialog.dismiss();
        // Dismisses the progress dialog first. RESOLUTION_REQUIRED shows the system dialog, whose
        // result returns to onActivityResult with REQUEST_CHECK_SETTINGS.
        // SETTINGS_CHANGE_UNAVAILABLE shows a toast. Other codes do nothing further.
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    ResolvableApiException rae = (ResolvableApiException) e;
                    rae.startResolutionForResult(MegaPTMActivity.this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sie) {

                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                String errorMessage = "Location settings are inadequate, and cannot be " +
                        "fixed here. Fix in Settings.";
                Toast.makeText(MegaPTMActivity.this, errorMessage, Toast.LENGTH_LONG).show();
        }

        // Shows the last held fix, if any; with none held this returns at once.
        updateLocationUI();
    }

    private static void ignoreStopResult() {
        // nothing to do once the updates are removed
    }

    /**
     * Rotates by angle through a matrix, and createBitmap sizes the output to the rotated bounds:
     * 4000x3000 rotated 90 gives 3000x4000. Passing true smooths the resampling.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix1 = new Matrix();
        matrix1.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix1, true);
    }

    /**
     * Scales each axis by its own factor, so the result is exactly maxWidth by maxHeight. A
     * 3000x4000 source uses 640/3000 ≈ 0.213 and 480/4000 = 0.12 to become 640x480, so its aspect
     * ratio is not kept.
     */
    public static Bitmap scaleBitmap(Bitmap src, int maxWidth, int maxHeight) {
        int width = src.getWidth();
        int height = src.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale((float) maxWidth / width, (float) maxHeight / height);

        return Bitmap.createBitmap(src, 0, 0, width, height, matrix, false);
    }

    /**
     * Base64.DEFAULT adds padding and a line break every 76 output characters.
     */
    public String encodeImage(byte[] imageByteArray) {
        return Base64.encodeToString(imageByteArray, Base64.DEFAULT);
    }

    /**
     * Opens the system storage settings with request code 0, which onActivityResult does not act
     * on.
     */
    private void launchMemoryCardSettings(DialogInterface dialog, int which) {
        startActivityForResult(new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS), 0);
    }
}
