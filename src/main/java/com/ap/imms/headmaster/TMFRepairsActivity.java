/*
 * Collects a school's repair report. On "yes" the user picks a category and a repair type that
 * come from the server, enters one to five locations and takes one geotagged, time-stamped photo
 * per location, marking each as warranty or non-warranty. The radio starts hitCategoryService, the
 * category spinner starts hitSubCategoryService, and the location count builds the DataAdapter1
 * grid through loadImages. Tapping a slot runs the permission, location-settings and
 * fused-location steps until updateLocationUI accepts a fix, then showDialog, openCamera and the
 * camera callback, which writes a row into imageList at selectedPosition. onSubmitClick runs
 * validate and then submitService, and parseSubmitJson reloads the activity on a "200" reply.
 */
package com.ap.imms.headmaster;

import android.Manifest;
import android.annotation.TargetApi;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The form's state lives in fields of the activity and is reset by the radio, spinner and text
 * listeners set up in onCreate; CommonViewModel is used only to send the JSON requests.
 */
public class TMFRepairsActivity extends AppCompatActivity {


    private ImageView logoutBtn;
    private ImageView homeImage;
    private RadioButton noRadio, yesRadio;
    private RadioGroup radioGroup;

    private LinearLayout categoryLayout, subcategoryLayout, category_countlayout, subcategory_countlayout, hmContactLinear, othersLayout;
    private Spinner categorySpinner, subcategorySpinner;
    private TextView categoryCount, subCategoryCount;
    private EditText hmNumber, othersEdit;
    private RecyclerView recyclerView, imageRecyclerView;
    private LinearLayout headerLinear;

    /**
     * Rows of [CategoryId, CategoryName, SubCategoryCount]; index 0 is a ["-1", "Select"]
     * placeholder, so a category spinner position is also the index into this list.
     */
    private ArrayList<ArrayList<String>> categoryList = new ArrayList<ArrayList<String>>();
    /**
     * Rows of [SubCategoryId, SubCategoryName, SubCategoryCount] with no placeholder, so
     * subcategory spinner position i maps to index i - 1 here.
     */
    private ArrayList<ArrayList<String>> subCategoryList = new ArrayList<ArrayList<String>>();
    private ArrayList<ArrayList<String>> updatedSubCategoryList = new ArrayList<ArrayList<String>>();

    /**
     * Names shown by the category spinner, "Select" first, kept parallel to categoryList.
     */
    private ArrayList<String> spinnerList = new ArrayList<String>();
    /**
     * Names shown by the subcategory spinner: "Select" followed by the names from subCategoryList,
     * so it is one entry longer than that list.
     */
    private ArrayList<String> subCategorySpinnerList = new ArrayList<String>();

    /**
     * AsyncDialog covers the three server calls; progressDialog covers the wait for a GPS fix and
     * shows the current accuracy.
     */
    private ProgressDialog AsyncDialog, progressDialog;
    private String imageStringFormat;
    private Button submit;
    private CommonViewModel viewModel;
    /**
     * "00" means nothing is selected and "0" means no locations; validate tests these values, and
     * they are what submitService sends after "No" is chosen.
     */
    private String categoryId = "00", subCategoryId = "00", subCategoryName = "", NoOfLocations = "0";
    /**
     * Spinner position of the chosen repair type, kept so validate can read its name from
     * subCategoryList at position - 1.
     */
    private int subCatSelectedPosition;
    /**
     * Temp file the camera app writes the full-size photo into; openCamera sets it and the result
     * callback reads it back.
     */
    File file1;
    Uri outputFileUri;
    private String imageFileName;
    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * activity is started.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    DataAdapter1 imageAdapter;
    /**
     * One row per captured photo: [base64 JPEG, latitude, longitude, accuracy, warranty type],
     * where the warranty type is "" until the user picks "Warranty" or "Non Warranty". Row n is
     * shown at adapter position n + 1.
     */
    ArrayList<ArrayList<String>> imageList = new ArrayList<>();
    /**
     * Adapter position of the tapped slot: 0 means the add slot, so the camera callback appends a
     * row; k > 0 means replace row k - 1.
     */
    int selectedPosition;
    private int mPosition;
    /**
     * Created once in initialisingViews and reused by showDialog for every accuracy prompt.
     */
    private AlertDialog alertDialog;
    /**
     * msg holds the fix accuracy as text; subStringAccuracy is its first four characters.
     */
    private String msg, subStringAccuracy;
    /**
     * Coordinates and accuracy of the fix the user accepted; the camera callback copies them into
     * the photo's row.
     */
    double latitude, accuracy, longitude;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tmf_repairs);

        // Views must be looked up before any listener below dereferences them, and initView must
        // build the location client and callback before onDestroy or the capture chain uses them.
        initialisingViews();

        initView();
        logoutBtn.setOnClickListener(this::logout);

        homeImage.setOnClickListener(this::openDashboard);

        submit.setOnClickListener(this::onSubmitClick);

        // "Yes" loads categories and hides submit until a repair type is chosen; "No" clears every
        // choice and photo so the request carries "00", "0" and an empty ImagesList, and shows
        // submit at once.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (yesRadio.isChecked()) {
                hitCategoryService();
                submit.setVisibility(View.GONE);
            } else if (noRadio.isChecked()) {
                categoryId = "00";
                subCategoryId = "00";
                subCategoryName = "";
                NoOfLocations = "0";
                imageList = new ArrayList<>();
                categorySpinner.setSelection(0);
                subcategorySpinner.setSelection(0);
                categoryLayout.setVisibility(View.GONE);
                subcategoryLayout.setVisibility(View.GONE);
                hmContactLinear.setVisibility(View.GONE);
                othersLayout.setVisibility(View.GONE);
                othersEdit.setVisibility(View.GONE);
                imageRecyclerView.setAdapter(null);
                imageRecyclerView.setVisibility(View.GONE);
                submit.setVisibility(View.VISIBLE);
                categoryCount.setVisibility(View.GONE);
                subCategoryCount.setVisibility(View.GONE);
                category_countlayout.setVisibility(View.GONE);
                subcategory_countlayout.setVisibility(View.GONE);
            }
        });

        // Any category change discards photos, the location count and the free-text repair name,
        // because they belong to the previous choice.
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                imageList = new ArrayList<>();
                imageRecyclerView.setAdapter(null);
                hmNumber.setText("");
                othersEdit.setText("");
                // Position 0 is the "Select" placeholder, which hides everything below the
                // category.
                if (i == 0) {
                    categoryId = "00";
                    subcategoryLayout.setVisibility(View.GONE);
                    hmContactLinear.setVisibility(View.GONE);
                    submit.setVisibility(View.GONE);
                } else {
                    subcategoryLayout.setVisibility(View.VISIBLE);
                    // No offset is needed because categoryList holds the placeholder at index 0
                    // too: the second real category, at spinner position 2, reads
                    // categoryList.get(2).
                    categoryId = categoryList.get(i).get(0);
                    if (categoryList.size() > 0) {
                        category_countlayout.setVisibility(View.VISIBLE);
                        categoryCount.setVisibility(View.VISIBLE);
                        // Built from the category name (index 1) followed by its
                        // submitted-locations count (index 2).
                        String categoryCountAll = categoryList.get(i).get(1) + " Category total locations submitted count: "
                                + categoryList.get(i).get(2);
                        categoryCount.setText(categoryCountAll);
                    }
                    // Fetches repair types for the new categoryId; parseSubCategoryJson then
                    // replaces the subcategory spinner's adapter.
                    hitSubCategoryService();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // hmNumber holds the number of locations; its value decides how many photos validate
        // demands.
        hmNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text resets the count to "0" and drops all photos.
                if (editable.toString().length() > 0) {
                    NoOfLocations = editable.toString();
                    // A value above 5 is rejected and the field cleared; that setText("") runs
                    // this watcher again with empty text, which resets NoOfLocations to "0".
                    if (Integer.parseInt(NoOfLocations) > 5) {
                        AlertUser("No of locations cannot be more than 5");
                        hmNumber.setText("");
                    } else {
                        // loadImages starts a fresh empty list on every accepted edit, so changing
                        // 3 to 2 (clearing the digit, then typing 2) discards all photos taken so
                        // far.
                        loadImages();
                    }
                } else {
                    NoOfLocations = "0";
                    imageList = new ArrayList<>();
                    imageRecyclerView.setAdapter(null);
                }

            }
        });

        // Mirrors the typed text into subCategoryName, replacing the name taken from the spinner,
        // so the request carries the user's own repair name for "Others".
        othersEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    subCategoryName = editable.toString();
                } else {
                    subCategoryName = "";
                }

            }
        });
        // Choosing a repair type clears the location count and photos, then shows the count field
        // and submit for a real entry.
        subcategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                subCatSelectedPosition = i;
                imageList = new ArrayList<>();
                hmNumber.setText("");
                imageRecyclerView.setAdapter(null);
                if (i == 0) {
                    hmContactLinear.setVisibility(View.GONE);
                    subCategoryId = "00";
                    subCategoryName = "";
                    submit.setVisibility(View.GONE);
                    othersLayout.setVisibility(View.GONE);
                    othersEdit.setVisibility(View.GONE);
                } else {
                    hmContactLinear.setVisibility(View.VISIBLE);
                    // Offset by one because subCategoryList has no placeholder: spinner position 1
                    // reads index 0.
                    subCategoryId = subCategoryList.get(i - 1).get(0);
                    subCategoryName = subCategoryList.get(i - 1).get(1);
                    hmContactLinear.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.VISIBLE);
                    othersLayout.setVisibility(View.GONE);
                    othersEdit.setVisibility(View.GONE);
                    if (subCategoryList != null && subCategoryList.size() > 0) {
                        subcategory_countlayout.setVisibility(View.VISIBLE);
                        subCategoryCount.setVisibility(View.VISIBLE);
                        String subCategoryCountAll = "Total locations submitted for " +
                                subCategoryList.get(i - 1).get(1) + " repairs: " + subCategoryList.get(i - 1).get(2);
                        subCategoryCount.setText(subCategoryCountAll);
                    }
                }
                // Tested on the spinner text after both branches, so the free-text field appears
                // only for an "Others" entry; "Select" at position 0 never matches.
                if (subCategorySpinnerList.get(i).equalsIgnoreCase("Others")) {
                    othersLayout.setVisibility(View.VISIBLE);
                    othersEdit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Turns the captured photo into a row of imageList: decode the temp file, undo EXIF
        // rotation, scale to 640 by 480, stamp the time, compress to JPEG at quality 70 and
        // base64-encode it.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            try {
                // The time drawn on the image is the time this result arrives, not a value read
                // from the photo.
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                        "dd/MM/yyy HH:mm:ss", Locale.US);
                String date1 = simpleDateFormat.format(calendar.getTime());
                Bitmap bmp1 = null;
                File imgFile1;

                // A cancelled or failed capture leaves bmp1 null, so scaleBitmap below throws and
                // the catch block shows the retry message.
                if (result.getResultCode() == RESULT_OK) {

                    String path1;
                    imgFile1 = file1;
                    if (imgFile1.exists()) {
                        path1 = file1.getAbsolutePath();
                        Bitmap myBitmap1 = BitmapFactory.decodeFile(path1);
                        bmp1 = myBitmap1;
                        // BitmapFactory does not apply the EXIF orientation tag, so the pixels are
                        // rotated here to show the photo upright; an undefined or normal tag
                        // leaves them as decoded.
                        ExifInterface ei1 = new ExifInterface(path1);
                        final int orientation1 = ei1.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_UNDEFINED);

                        switch (orientation1) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                bmp1 = rotateImage(myBitmap1, 90);
                                break;

                            case ExifInterface.ORIENTATION_ROTATE_180:
                                bmp1 = rotateImage(myBitmap1, 180);
                                break;

                            case ExifInterface.ORIENTATION_ROTATE_270:
                                bmp1 = rotateImage(myBitmap1, 270);
                                break;

                            case ExifInterface.ORIENTATION_NORMAL:
                            default:
                                break;
                        }
                    }
                }

                // scaleBitmap stretches to 640 by 480 whatever the source shape, so the width
                // exceeds the height and the stamping and storing below run.
                Bitmap scaledBitmap = scaleBitmap(bmp1, 640, 480);
                if (scaledBitmap.getWidth() > scaledBitmap.getHeight()) {
                    Canvas canvas1 = new Canvas(scaledBitmap);
                    canvas1.drawBitmap(scaledBitmap, 0, 0, null);
                    Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                    paint.getTypeface();
                    paint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                    paint.setARGB(0xff, 0xff, 0xff, 0xff);

                    Paint.FontMetrics fm = new Paint.FontMetrics();
                    int hd = scaledBitmap.getWidth();
                    float hd1 = paint.measureText(date1) + 340;
                    canvas1.drawRect(hd, 475, hd1, 455, paint);
                    Paint textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                    textPaint.setARGB(0xff, 0xff, 0x00, 0x00);
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    textPaint.setTextSize(15);
                    // Draws the time in red at 15 px, centred 90 px left of the right edge and 8
                    // px above the bottom; on the 640 by 480 image that is x = 550, y = 472.
                    canvas1.drawText(date1, scaledBitmap.getWidth() - 90, scaledBitmap.getHeight() - 8, textPaint);
                    textPaint.setTextSize(15);

                    canvas1.translate(scaledBitmap.getHeight() / 100.5f - 2, scaledBitmap.getHeight());
                    canvas1.rotate(-90f);
                    Bitmap bmp = new BitmapDrawable(getResources(), scaledBitmap).getBitmap();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Base64.DEFAULT wraps its output with a line break every 76 characters;
                    // submitService strips the escaped breaks again before sending.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                    byte[] imageBytes = baos.toByteArray();
                    // Slot 0 appends a new row with no warranty choice; any other slot overwrites
                    // row selectedPosition - 1 and clears its warranty choice, so a retaken photo
                    // must be classified again.
                    if (selectedPosition == 0) {
                        ArrayList<String> images = new ArrayList<>();
                        images.add(encodeImage(imageBytes));
                        images.add(String.valueOf(latitude));
                        images.add(String.valueOf(longitude));
                        images.add(String.valueOf(accuracy));
                        images.add("");
                        imageList.add(images);
                    } else {
                        imageList.get(selectedPosition - 1).set(0, encodeImage(imageBytes));
                        imageList.get(selectedPosition - 1).set(1, String.valueOf(latitude));
                        imageList.get(selectedPosition - 1).set(2, String.valueOf(longitude));
                        imageList.get(selectedPosition - 1).set(3, String.valueOf(accuracy));
                        imageList.get(selectedPosition - 1).set(4, "");
                    }
                    // The adapter reads imageList directly, so a full redraw is enough; an append
                    // adds one item since getItemCount is size + 1.
                    imageAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // A failure before the row is written leaves imageList as it was, and the user can
                // tap the slot again.
                e.printStackTrace();
                new AlertDialog.Builder(TMFRepairsActivity.this)
                        .setCancelable(false)
                        .setMessage("Please try again...")
                        .setNegativeButton("OK", (dialog, which) -> dialog.dismiss()).show();
            }
        });
    }


    @Override
    public void onResume() {
        // Checks the device on every resume; "Rooted", "Tampered" and "DeveloperOptions" each show
        // an exit dialog, and any other result lets the screen run.
        super.onResume();


        String Result = MyApplication.checkDeviceIntegrity(this);
        if (Result.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(TMFRepairsActivity.this, "The device has been rooted. The application won't run on rooted devices.");

        } else if (Result.equalsIgnoreCase("Tampered")) {

            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(TMFRepairsActivity.this, "This app has been tampered. The application will not run");

        } else if (Result.equalsIgnoreCase("DeveloperOptions")) {

            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(TMFRepairsActivity.this, "Please disable Developer Options to use the app.");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CHECK_SETTINGS comes back from the location-settings resolution dialog; once the
        // user enables location, the update request is retried. Other results are ignored,
        // including the storage-settings screen started with request code 0.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            startLocationUpdates();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops fixes from being delivered to this activity after it is gone.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }

    void logout(View view) {
        // Logout is handled entirely by Common.logoutService.
        Common.logoutService(TMFRepairsActivity.this);
    }

    /**
     * Inverse of encodeImage; returns null for text that fails to decode, which leaves the row's
     * ImageView empty.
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
     * The output contains line breaks from Base64.DEFAULT; submitService removes their escaped
     * form from the JSON.
     */
    public String encodeImage(byte[] imgArray) {
        return Base64.encodeToString(imgArray, Base64.DEFAULT);
    }

    private void openDashboard(View view) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        // CLEAR_TOP reuses an existing DashBoard in the task and finishes the activities above it,
        // this one included.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    void onSubmitClick(View view) {
        // validate shows its own alert for the first failed rule, so nothing more is done on
        // false.
        if (validate()) {
            submitService();


        }
    }

    /**
     * Creates a temp file in the app's external DCIM folder, wraps it in a FileProvider content
     * URI and asks a camera app to write the full-size photo there; the result arrives in the
     * activityResultLauncher callback, which reads file1. The authority "com.ap.imms.provider" has
     * to match the provider declared for the app.
     */
    public void openCamera() {
        imageFileName = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            long len = getFreeSpace();
            // getFreeSpace reports whole megabytes, so 5 MB or less free blocks the capture and
            // offers the storage settings screen.
            if (5 >= len) {
                new AlertDialog.Builder(TMFRepairsActivity.this)
                        .setCancelable(false)
                        .setMessage("Not enough space,delete some items and try again..")
                        .setNegativeButton("OK", (dialog, which) -> {
                            Intent intent = new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS);
                            startActivityForResult(intent, 0);
                        }).show();
            } else {

                file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), imageFileName);
                SimpleDateFormat time1 = new SimpleDateFormat("HHmmss");

                String timestamp = time1.format(System.currentTimeMillis());
                // Prefix from the time of day, such as "JPEG_143015_"; createTempFile adds a
                // random part, so two photos in the same second get different files.
                imageFileName = "JPEG_" + timestamp + "_";
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);

                try {
                    file1 = File.createTempFile(imageFileName, "jpg", storageDir);
                } catch (IOException e) {
                    e.printStackTrace();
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
                outputFileUri = FileProvider.getUriForFile(this, "com.ap.imms.provider", file1);

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activityResultLauncher.launch(intent);

            }
        } else {
            // Unmounted external storage gets the same message as low space, but without the
            // settings screen.
            new AlertDialog.Builder(TMFRepairsActivity.this)
                    .setCancelable(false)
                    .setMessage("Not enough space,delete some items and try again..")
                    .setNegativeButton("OK", (dialog, which) -> {
                    }).show();
        }
    }

    /**
     * Three outcomes: no session sends the user to LoginActivity, no network shows an alert,
     * otherwise the form is posted with module "TMF Repairs Data Submission" and the reply goes to
     * parseSubmitJson.
     */
    private void submitService() {

        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(
                    TMFRepairsActivity.this);
            androidx.appcompat.app.AlertDialog alertDialog1 = alert.create();
            alertDialog1
                    .setTitle(TMFRepairsActivity.this.getResources().getString(
                            R.string.app_name));
            alertDialog1.setMessage(TMFRepairsActivity.this.getResources()
                    .getString(R.string.session_timeout));
            alertDialog1.setCancelable(false);
            alertDialog1.setButton(DialogInterface.BUTTON_NEGATIVE,
                    TMFRepairsActivity.this.getResources().getString(R.string.ok), (dialog, which) -> {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    });

            alertDialog1.show();
        } else if (Common.isConnectedToInternet(TMFRepairsActivity.this)) {
            Common.getUrl();

            // All three requests go through ServiceHit with an empty first argument; they differ
            // only in the Module value and the fields sent.
            String Module = "TMF Repairs Data Submission";
            AsyncDialog.show();
            JSONObject requestObj = new JSONObject();


            try {
                requestObj.put("Module", Module);
                requestObj.put("SchoolId", Common.getSchoolId());
                requestObj.put("SessionId", Common.getSessionId());
                requestObj.put("UserID", Common.getUserName());
                requestObj.put("Version", Common.getVersion());
                requestObj.put("CategoryId", categoryId);
                requestObj.put("SubCategoryId", subCategoryId);
                requestObj.put("SubCategoryName", subCategoryName);
                requestObj.put("NoOfLocations", NoOfLocations);

                // One object per imageList row, taking its five entries in order as Image,
                // Latitude, Longitude, Accuracy and WarrantyType; after "No" the array is empty.
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < imageList.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Image", imageList.get(i).get(0));
                    jsonObject.put("Latitude", imageList.get(i).get(1));
                    jsonObject.put("Longitude", imageList.get(i).get(2));
                    jsonObject.put("Accuracy", imageList.get(i).get(3));
                    jsonObject.put("WarrantyType", imageList.get(i).get(4));
                    jsonArray.put(jsonObject);
                }
                requestObj.put("ImagesList", jsonArray);
                String jsonData = requestObj.toString();

                // JSONObject.toString escapes "/" as "\/" and the base64 line breaks as "\n";
                // these replacements restore the slashes and delete the breaks, so each image is
                // sent as one unbroken base64 run.
                jsonData = jsonData.replace("\\/", "/");
                jsonData = jsonData.replace("\\n", "");
                viewModel.ServiceHit("", jsonData, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String e) {
                        // Guarded by isShowing and isFinishing, so a reply that arrives after the
                        // activity closes does not touch its dialog.
                        if (AsyncDialog != null) {
                            if (AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                        }
                        // The user sees a generic message, and the raw error text follows as a
                        // toast.
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        Toast.makeText(getApplicationContext(), e, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (AsyncDialog != null) {
                            if (AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                        }
                        parseSubmitJson(data);
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
                AlertUser(e.getMessage() + " Please try again later");

            }


        } else {
            AsyncDialog.dismiss();

            new AlertDialog.Builder(TMFRepairsActivity.this)
                    .setCancelable(false)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage("Please Turn On Internet and try again")
                    .setNegativeButton("OK", (dialog, which) -> dialog.dismiss()).show();

        }

    }

    /**
     * Applies the rules in order and alerts on the first failure: category, repair type, text for
     * "Others", a non-zero count, at most 5, one photo per location, and a warranty choice on
     * every photo. With "No" checked every check is skipped. For example, a count of "3" with two
     * photos fails with "Please capture the Images for all repair locations".
     */
    private boolean validate() {

        updatedSubCategoryList = new ArrayList<>();
        if (yesRadio.isChecked()) {
            if (categoryId.equalsIgnoreCase("00")) {
                AlertUser("Please select category");
                return false;
            } else if (subCategoryId.equalsIgnoreCase("00")) {
                AlertUser("Please select type of repair");
                return false;
            } else if (subCategoryList.get(subCatSelectedPosition - 1).get(1).equalsIgnoreCase("Others") &&
                    othersEdit.getText().toString().trim().length() == 0) {
                AlertUser("Please enter other repair");
                return false;
            } else if (NoOfLocations != null && (NoOfLocations.length() == 0 || NoOfLocations.equalsIgnoreCase("0"))) {
                AlertUser("Please enter No Of Locations");
                return false;
            } else if (Integer.parseInt(NoOfLocations) > 5) {
                AlertUser("Number of repair locations has to be less than 5");
                return false;
            } else if (imageList != null) {
                int count = 0;
                try {
                    count = Integer.parseInt(NoOfLocations);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Exception" + e, Toast.LENGTH_LONG).show();
                }
                // The match must be exact: a count of "3" fails with either two or four rows.
                if (imageList.size() != count) {
                    AlertUser("Please capture the Images for all repair locations");
                    return false;
                } else {
                    // "" in slot 4 means no warranty radio has been picked for that photo.
                    for (int i = 0; i < imageList.size(); i++) {
                        if (imageList.get(i).get(4).length() == 0) {
                            AlertUser("Please select whether the repair comes under warranty or non warranty");
                            return false;
                        }
                    }
                }
            }
        } else if (noRadio.isChecked()) {

        }
        return true;
    }

    /**
     * Looks up the views, creates the two progress dialogs and the reusable alertDialog, hides
     * every form section until "Yes" is chosen, and gets the CommonViewModel.
     */
    private void initialisingViews() {
        logoutBtn = findViewById(R.id.logoutButton);
        homeImage = findViewById(R.id.detailsButton);
        AsyncDialog = new ProgressDialog(TMFRepairsActivity.this);
        AsyncDialog.setMessage("Please wait...");
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);
        alertDialog = new AlertDialog.Builder(TMFRepairsActivity.this).create();
        submit = findViewById(R.id.submit);

        radioGroup = findViewById(R.id.radioGroup);
        yesRadio = findViewById(R.id.yesRadio);
        noRadio = findViewById(R.id.noRadio);

        categoryLayout = findViewById(R.id.categoryLayout);
        subcategoryLayout = findViewById(R.id.subcategoryLayout);
        hmContactLinear = findViewById(R.id.hmContactLinear);
        othersLayout = findViewById(R.id.othersLayout);

        categorySpinner = findViewById(R.id.categorySpinner);
        subcategorySpinner = findViewById(R.id.subcategorySpinner);
        othersEdit = findViewById(R.id.othersEdit);
        progressDialog = new ProgressDialog(TMFRepairsActivity.this);
        progressDialog.setMessage("please wait .. ");
        progressDialog.setCancelable(false);
        categoryLayout.setVisibility(View.GONE);
        subcategoryLayout.setVisibility(View.GONE);
        hmContactLinear.setVisibility(View.GONE);
        othersLayout.setVisibility(View.GONE);
        othersEdit.setVisibility(View.GONE);
        submit.setVisibility(View.GONE);
        hmNumber = findViewById(R.id.hmNumber);
        imageRecyclerView = findViewById(R.id.imageRecyclerView);

        category_countlayout = findViewById(R.id.category_countlayout);
        subcategory_countlayout = findViewById(R.id.subcategory_countlayout);

        categoryCount = findViewById(R.id.category_count);
        subCategoryCount = findViewById(R.id.subcategory_count);
        // Scoped to this activity through ViewModelProvider, so the same instance outlives
        // configuration changes.
        viewModel = new ViewModelProvider(TMFRepairsActivity.this).get(CommonViewModel.class);

    }

    /**
     * Loads the categories with module "TMF Repairs Category List": with no session it sends the
     * user to login, offline it alerts, and a reply goes to parseCategoryJson.
     */
    private void hitCategoryService() {

        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(TMFRepairsActivity.this);
            androidx.appcompat.app.AlertDialog alertDialog1 = alert.create();
            alertDialog1.setTitle(TMFRepairsActivity.this.getResources().getString(R.string.app_name));
            alertDialog1.setMessage(TMFRepairsActivity.this.getResources().getString(R.string.session_timeout));
            alertDialog1.setCancelable(false);
            alertDialog1.setButton(DialogInterface.BUTTON_NEGATIVE, TMFRepairsActivity.this.getResources().getString(R.string.ok), (dialog, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });

            alertDialog1.show();
        } else if (Common.isConnectedToInternet(TMFRepairsActivity.this)) {
            Common.getUrl();

            String Module = "TMF Repairs Category List";

            AsyncDialog.show();

            try {
                JSONObject requestObj = new JSONObject();
                requestObj.put("UserID", Common.getUserName());
                requestObj.put("Module", Module);
                requestObj.put("SessionId", Common.getSessionId());
                requestObj.put("Version", Common.getVersion());
                requestObj.put("SchoolId", Common.getSchoolId());

                String jsonData = requestObj.toString();
                viewModel.ServiceHit("", jsonData, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String e) {
                        if (AsyncDialog != null) {
                            if (AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        Toast.makeText(getApplicationContext(), e, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (AsyncDialog != null) {
                            if (AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                        }
                        parseCategoryJson(data);
                    }
                });


            } catch (JSONException e) {
                e.printStackTrace();
                AlertUser(e.getMessage() + " Please try again later");

            }


        } else {
            AsyncDialog.dismiss();
            AlertUser(this.getResources().getString(R.string.switch_on_internet));

        }


    }

    /**
     * Same pattern as hitCategoryService, but it sends the current categoryId, so it must run
     * after the category spinner has set it.
     */
    private void hitSubCategoryService() {

        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(TMFRepairsActivity.this);
            androidx.appcompat.app.AlertDialog alertDialog1 = alert.create();
            alertDialog1.setTitle(TMFRepairsActivity.this.getResources().getString(R.string.app_name));
            alertDialog1.setMessage(TMFRepairsActivity.this.getResources().getString(R.string.session_timeout));
            alertDialog1.setCancelable(false);
            alertDialog1.setButton(DialogInterface.BUTTON_NEGATIVE, TMFRepairsActivity.this.getResources().getString(R.string.ok), (dialog, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            alertDialog1.show();
        } else if (Common.isConnectedToInternet(TMFRepairsActivity.this)) {
            Common.getUrl();

            String Module = "TMF Repairs Sub Category List";

            AsyncDialog.show();

            try {
                JSONObject requestObj = new JSONObject();
                requestObj.put("UserID", Common.getUserName());
                requestObj.put("Module", Module);
                requestObj.put("SessionId", Common.getSessionId());
                requestObj.put("Version", Common.getVersion());
                requestObj.put("SchoolId", Common.getSchoolId());
                requestObj.put("CategoryId", categoryId);
                String jsonData = requestObj.toString();
                viewModel.ServiceHit("", jsonData, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String e) {
                        if (AsyncDialog != null) {
                            if (AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        Toast.makeText(getApplicationContext(), e, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (AsyncDialog != null) {
                            if (AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                        }
                        parseSubCategoryJson(data);
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
                AlertUser(e.getMessage() + " Please try again later");

            }


        } else {
            AsyncDialog.dismiss();
            AlertUser(this.getResources().getString(R.string.switch_on_internet));

        }


    }

    /**
     * Shows a one-button CustomAlert in the bundled times.ttf font; the dialog's "no" image is
     * hidden and "yes" only closes it.
     */
    private void AlertUser(String alert) {

        Typeface type = Typeface.createFromAsset(getAssets(),"fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(TMFRepairsActivity.this, type, alert);
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        yes.setOnClickListener(v -> dialog.dismiss());
    }


    /**
     * "200" rebuilds categoryList and spinnerList from CategoryList. A code containing "205" shows
     * Status and sends the user to LoginActivity on OK, and any other code just shows Status.
     * Unparsable JSON shows the exception text.
     */
    private void parseCategoryJson(String responseString) {
        try {
            JSONObject rootObj = new JSONObject(responseString);
            String Response_Code = rootObj.optString("Response_Code");
            String Status = rootObj.optString("Status");
            if (Response_Code.equalsIgnoreCase("200")) {
                categoryList = new ArrayList<>();
                spinnerList = new ArrayList<>();
                JSONArray rows = rootObj.optJSONArray("CategoryList");
                if (rows != null) {
                    // Placeholder row so that spinner positions and categoryList indexes line up;
                    // its "-1" id is never sent, since position 0 sets categoryId to "00".
                    ArrayList<String> defSelect = new ArrayList<>();
                    defSelect.add("-1");
                    defSelect.add("Select");
                    categoryList.add(defSelect);
                    spinnerList.add("Select");
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        ArrayList<String> list = new ArrayList<>();
                        list.add(row.optString("CategoryId"));
                        list.add(row.optString("CategoryName"));
                        list.add(row.optString("SubCategoryCount"));
                        spinnerList.add(row.optString("CategoryName"));
                        categoryList.add(list);
                    }
                }
                // spinnerList is empty only when CategoryList is missing, which reports "No Data
                // Found"; an empty array still yields a spinner holding just "Select".
                if (spinnerList.size() > 0) {
                    ArrayAdapter<String> courseAdapter = new ArrayAdapter<>(TMFRepairsActivity.this,
                            android.R.layout.simple_list_item_1, spinnerList);
                    courseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    categorySpinner.setAdapter(courseAdapter);
                    categoryLayout.setVisibility(View.VISIBLE);
                } else {
                    AlertUser("No Data Found");
                }
            } else if (Response_Code.toLowerCase().contains("205")) {
                Typeface type = Typeface.createFromAsset(getAssets(),"fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(TMFRepairsActivity.this, type, Status);
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(v -> {
                    dialog.dismiss();
                    Intent intent = new Intent(TMFRepairsActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                });
            } else {
                AlertUser(Status);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(e.toString());
        }
    }

    /**
     * Handles the same codes as parseCategoryJson, but adds no placeholder to subCategoryList;
     * only the spinner text gets "Select", which is why the subcategory listener subtracts one.
     */
    private void parseSubCategoryJson(String responseString) {
        try {
            JSONObject rootObj = new JSONObject(responseString);
            String Response_Code = rootObj.optString("Response_Code");
            String Status = rootObj.optString("Status");
            if (Response_Code.equalsIgnoreCase("200")) {
                subCategoryList = new ArrayList<>();
                subCategorySpinnerList = new ArrayList<>();
                JSONArray rows = rootObj.optJSONArray("SubCategoryList");
                if (rows != null) {
                    ArrayList<String> defSelect = new ArrayList<>();
                    subCategorySpinnerList.add("Select");
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        ArrayList<String> list = new ArrayList<>();
                        list.add(row.optString("SubCategoryId"));
                        list.add(row.optString("SubCategoryName"));
                        list.add(row.optString("SubCategoryCount"));
                        subCategorySpinnerList.add(row.optString("SubCategoryName"));
                        subCategoryList.add(list);
                    }
                }
                // Reports "No Data Found" when SubCategoryList is missing or empty.
                if (subCategoryList.size() > 0 && subCategorySpinnerList != null && subCategorySpinnerList.size() > 0) {
                    ArrayAdapter<String> subcourseAdapter = new ArrayAdapter<>(TMFRepairsActivity.this,
                            android.R.layout.simple_list_item_1, subCategorySpinnerList);
                    subcourseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    subcategorySpinner.setAdapter(subcourseAdapter);
                    categoryLayout.setVisibility(View.VISIBLE);

                } else {
                    AlertUser("No Data Found");

                }
            } else if (Response_Code.toLowerCase().contains("205")) {
                Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(TMFRepairsActivity.this, type, Status);
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(v -> {
                    dialog.dismiss();
                    Intent intent = new Intent(TMFRepairsActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                });
            } else {
                AlertUser(Status);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(e.toString());
        }
    }

    /**
     * Shows the server's Status whatever the code; the code is acted on only when the user taps
     * OK, in onSubmitResultClick.
     */
    private void parseSubmitJson(String responseString) {
        AsyncDialog.dismiss();
        try {
            JSONObject rootObj = new JSONObject(responseString);

            String Status = rootObj.optString("Status");
            String Response_Code = rootObj.optString("Response_Code");

            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(TMFRepairsActivity.this, type, Status);
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);
            no.setVisibility(View.GONE);
            yes.setOnClickListener(v -> onSubmitResultClick(dialog, Response_Code, v));
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(e.toString());
        }
    }

    /**
     * "200" restarts this activity with its own intent, giving an empty form; any other code only
     * closes the dialog, so the user can correct the form and resubmit.
     */
    void onSubmitResultClick(Dialog dialog, String responseCode, View view1) {
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("200")) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
    }

    /**
     * Free space on external storage in whole megabytes, or 0 when no storage path is available.
     * For example, 4096-byte blocks with 2,560 available give 10,485,760 bytes, and the integer
     * division by 1,048,576 gives 10. getBlockSizeLong and getAvailableBlocksLong need API 18,
     * hence the annotation.
     */
    @TargetApi(18)
    public static long getFreeSpace() {
        long avail;
        if ((Environment.getExternalStorageDirectory() != null)
                && (Environment.getExternalStorageDirectory().getPath() != null)) {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // free space in megabytes
            avail = stat.getBlockSizeLong() * stat.getAvailableBlocksLong() / (1024L * 1024L);
        } else {
            avail = 0;
        }

        return avail;
    }

    /**
     * postRotate turns about the origin and createBitmap moves the result into the rotated bounds,
     * so a 4000 by 3000 image rotated 90 degrees comes back as 3000 by 4000; filtering is on for
     * smoother edges.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * Width and height are scaled independently, so the aspect ratio is not kept: 4000 by 3000
     * uses 0.16 on both axes, while 3000 by 4000 uses about 0.213 across and 0.12 down. No
     * filtering is applied, and a null bm throws.
     */
    public static Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {

        int width = bm.getWidth();

        int height = bm.getHeight();

        float scaleWidth = ((float) newWidth) / width;

        float scaleHeight = ((float) newHeight) / height;

        Matrix mtx = new Matrix();
        mtx.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bm, 0, 0, width, height, mtx, false);
    }

    /**
     * Location state set up by initView; mCurrentLocation holds the latest fix and is cleared
     * after each capture or retry, so every photo waits for a fresh fix.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    private Location mCurrentLocation;

    // control variables
    private Boolean mRequestingLocationUpdates = Boolean.FALSE;

    /**
     * Request code passed to startResolutionForResult and matched in onActivityResult.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Fixes are requested every 10 s and accepted as often as every 5 s.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    // location last updated time
    private String mLastUpdateTime;


    /**
     * Builds the fused client, the settings client, a callback that stores the latest fix and
     * calls updateLocationUI, and a high-accuracy request; the settings request wraps that request
     * so checkLocationSettings can test for it.
     */
    private void initView() {

        // initialize the necessary libraries
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(TMFRepairsActivity.this);
        mSettingsClient = LocationServices.getSettingsClient(TMFRepairsActivity.this);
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

        // Location settings request
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }


    /**
     * Asks for fine location through Dexter. On grant the settings check and updates start; on
     * denial the waiting dialog is closed and nothing else happens.
     */
    public void startLocationButtonClick() {

        Dexter.withContext(this)
                .withPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION)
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
     * Checks the device location settings before asking for updates, so a disabled setting is
     * handled first through onLocationSettingsFailure. Listeners tied to the activity are dropped
     * when it stops.
     */
    private void startLocationUpdates() {

        mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(this, locationSettingsResponse -> onLocationSettingsSuccess(locationSettingsResponse))
                .addOnFailureListener(this, e -> onLocationSettingsFailure(e));
    }

    void onLocationSettingsSuccess(LocationSettingsResponse locationSettingsResponse) {

        // Looper.myLooper() is the main looper here, since the success listener runs on the main
        // thread, so fixes reach updateLocationUI on the UI thread.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                mLocationCallback, Looper.myLooper());
        // Usually does nothing yet, as mCurrentLocation stays null until the first fix arrives.
        updateLocationUI();
    }

    void onLocationSettingsFailure(Exception e) {
        progressDialog.dismiss();

        // Settings-check failures arrive as ApiException. RESOLUTION_REQUIRED shows the system
        // dialog, whose answer returns to onActivityResult; SETTINGS_CHANGE_UNAVAILABLE shows a
        // toast; other codes fall through.
        final int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                // Location settings are not satisfied.
                try {
                    // Show the dialog that lets the user change the location settings.
                    ResolvableApiException rae = (ResolvableApiException) e;
                    rae.startResolutionForResult(TMFRepairsActivity.this, REQUEST_CHECK_SETTINGS);

                } catch (IntentSender.SendIntentException sie) {
                }

                break;

            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                // Location settings are not satisfied. However, we have no way
                // to fix the
                // settings so we won't show the dialog.
                final String errorMessage = "Location settings are inadequate, and cannot be " + "fixed here. Fix in Settings.";

                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
        updateLocationUI();
    }

    /**
     * Runs on each fix. The waiting dialog is shown again with the latest accuracy, and once
     * accuracy drops below Common.getPermissibleAccuracyForPhoto() updates stop, the coordinates
     * are stored and showDialog asks whether to capture. With a limit of 20, a fix of 35.2 only
     * updates the message, while 12.7 brings up the prompt.
     */
    private void updateLocationUI() {
        if (mCurrentLocation != null && !isFinishing()) {
            progressDialog.dismiss();
            msg = Double.toString(mCurrentLocation.getAccuracy());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("please wait ..accuracy is " + msg);
            progressDialog.show();
            if (mCurrentLocation.getAccuracy() < Common.getPermissibleAccuracyForPhoto()) {
                progressDialog.dismiss();
                stopLocationButtonClick();
                latitude = mCurrentLocation.getLatitude();
                longitude = mCurrentLocation.getLongitude();
                accuracy = mCurrentLocation.getAccuracy();

                // Accuracy is a float shown through Double.toString, so 12.7 becomes
                // "12.699999809265137" and is cut to "12.6"; a short text such as "8.0" is kept
                // whole.
                if (msg.length() >= 5) {
                    subStringAccuracy = msg.substring(0, 4);
                } else {
                    subStringAccuracy = msg;
                }
                showDialog();

                stopLocationButtonClick();

            }
        }
    }

    /**
     * Stops the stream of fixes, so no further updateLocationUI call brings the waiting dialog
     * back while the capture prompt or the camera is up.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    /**
     * Stopping location updates
     */
    public void stopLocationUpdates() {
        // removeLocationUpdates completes asynchronously; the completion listener takes no action.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(TMFRepairsActivity.this, task -> {
                });
    }

    /**
     * The reused alertDialog is reset each time; "Capture" leads to onAccuracyCaptureConfirmed and
     * "Try for more accuracy" leads to startCaptureAfterSettings.
     */
    public void showDialog() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog.setCancelable(false);

        alertDialog.setTitle(R.string.app_name);
        alertDialog.setMessage("Accuracy has reached" + mCurrentLocation.getAccuracy() + " " + "meters" + ", do you want to capture?");
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Capture", (dialog, which) -> onAccuracyCaptureConfirmed(dialog, which));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Try for more accuracy", (dialog, which) -> startCaptureAfterSettings(dialog, which));
        alertDialog.show();
    }

    /**
     * Clearing mCurrentLocation stops the old fix from passing the next check; then the whole
     * permission, settings and updates chain starts again.
     */
    void startCaptureAfterSettings(DialogInterface dialog, int which) {
        mCurrentLocation = null;
        progressDialog.show();
        startLocationButtonClick();
        dialog.dismiss();
    }

    /**
     * Re-reads the coordinates from the accepted fix and treats a zero latitude, longitude or
     * accuracy as not captured. On success updates stop and the camera opens; mCurrentLocation is
     * then cleared so the next photo waits for a new fix.
     */
    void onAccuracyCaptureConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();

        latitude = mCurrentLocation.getLatitude();
        longitude = mCurrentLocation.getLongitude();
        accuracy = mCurrentLocation.getAccuracy();

        if (msg.length() >= 5) {
            subStringAccuracy = msg.substring(0, 4);
        } else {
            subStringAccuracy = msg;
        }

        if (latitude != 0 && longitude != 0 && accuracy != 0) {
            stopLocationButtonClick();
            openCamera();
        } else {
            new AlertDialog.Builder(TMFRepairsActivity.this)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage("Geo Coordinates are not captured")
                    .setNegativeButton("OK", (alert, button) -> alert.dismiss()).show();
        }
        mCurrentLocation = null;
    }

    /**
     * Every call starts an empty imageList and a new adapter, which is why any change to the
     * location count discards earlier photos; the grid has one column.
     */
    private void loadImages() {

        imageList = new ArrayList<>();
        imageRecyclerView.setVisibility(View.VISIBLE);
        imageAdapter = new DataAdapter1();
        imageRecyclerView.setLayoutManager(new GridLayoutManager(TMFRepairsActivity.this, 1));
        imageRecyclerView.setAdapter(imageAdapter);

    }

    /**
     * Position 0 is the add slot, without delete button or warranty radios; position k > 0 shows
     * imageList row k - 1, so two photos give three items.
     */
    public class DataAdapter1 extends RecyclerView.Adapter<DataAdapter1.ViewHolder> {


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tmf_repair_image_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder NoViewHolder, int position) {
            if (position != 0) {
                NoViewHolder.imageView.setImageBitmap(StringToBitMap(imageList.get(position - 1).get(0)));
                // The listener is removed first, so the radios can be set from the stored value
                // without a listener firing.
                NoViewHolder.radioGroup.setOnCheckedChangeListener(null);
                String warrantyType = imageList.get(position - 1).get(4);
                if (warrantyType.equals("Warranty")) {
                    NoViewHolder.radioGroup.check(NoViewHolder.warrantyRadio.getId());
                } else if (warrantyType.equals("Non Warranty")) {
                    NoViewHolder.radioGroup.check(NoViewHolder.nWarrantyRadio.getId());
                } else {
                    NoViewHolder.radioGroup.clearCheck();
                }
            } else {
                NoViewHolder.deleteBtn.setVisibility(View.GONE);
                NoViewHolder.radioGroup.setVisibility(View.GONE);
            }


            // Stores the user's choice in slot 4 of row position - 1, which validate later
            // requires to be non-empty; at position 0 the group is hidden, so the user cannot
            // reach this listener there.
            NoViewHolder.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                if (NoViewHolder.warrantyRadio.isChecked()) {
                    imageList.get(position - 1).set(4, "Warranty");
                } else if (NoViewHolder.nWarrantyRadio.isChecked()) {
                    imageList.get(position - 1).set(4, "Non Warranty");
                }
            });

            // Used both to add a photo from slot 0 and to retake one from a row; once imageList
            // holds as many rows as locations, or 5, every tap is refused, retakes included.
            NoViewHolder.imageView.setOnClickListener(v -> {
                int count = 0;
                try {
                    // A count that is not a number shows a toast and leaves count at 0.
                    count = Integer.parseInt(NoOfLocations);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Exception" + e, Toast.LENGTH_LONG).show();

                }
                if (imageList.size() == count) {
                    AlertUser("You cannot capture more than " + count + " images");
                } else if (imageList.size() == 5) {
                    AlertUser("You cannot capture more than 5 images");
                } else {
                    // Read later by the camera callback, so it must be set before the location and
                    // camera steps start.
                    selectedPosition = position;
                    progressDialog.show();
                    progressDialog.setMessage("please wait .. ");
                    progressDialog.setCancelable(false);

                    // When permissions are missing, Common asks for them and the user must tap
                    // again after granting.
                    if (Common.arePermissionGranted(getApplicationContext())) {
                        startLocationButtonClick();
                    } else {
                        progressDialog.dismiss();
                        Common.requestPermissions(TMFRepairsActivity.this);
                    }

                }


            });

            NoViewHolder.deleteBtn.setOnClickListener(v -> onDeleteClicked(position, v));
        }

        /**
         * Removing a row shifts later rows up one position, so the whole list is redrawn to rebind
         * every holder at its new position.
         */
        void onDeleteClicked(int position, View view) {
            imageList.remove(position - 1);
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * One view type per position means a holder is only reused at the same position, so the
         * position captured in its listeners matches what it shows.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            // One extra item for the add slot.
            return imageList.size() + 1;
        }


        /**
         * Holds the photo, delete button and warranty radios of one item; warrantyRadio is bound
         * to R.id.proctorRadio and nWarrantyRadio to R.id.niineRadio.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView imageView, deleteBtn;
            RadioButton warrantyRadio, nWarrantyRadio;
            RadioGroup radioGroup;


            public ViewHolder(View view) {
                super(view);
                imageView = (ImageView) view.findViewById(R.id.imageBtn);
                deleteBtn = (ImageView) view.findViewById(R.id.deleteBtn);
                warrantyRadio = view.findViewById(R.id.proctorRadio);
                nWarrantyRadio = view.findViewById(R.id.niineRadio);
                radioGroup = view.findViewById(R.id.radioGroup);
            }
        }
    }

}
