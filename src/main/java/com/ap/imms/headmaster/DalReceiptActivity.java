/*
 * Lets a headmaster record how many dal packets each class received, attach a geotagged,
 * date-stamped photo, and submit both. The server's class rows are loaded into classList and shown
 * through DataAdapter, whose edits write back into that list and keep totalText current. Tapping
 * the image starts location updates; once a reading is accurate enough, the camera opens and its
 * photo is rotated, scaled, stamped and stored in image as Base64. Submit runs validate, then
 * sends the rows, the photo and the stored coordinates, and parseSubmissionJson closes the screen
 * or returns to login.
 */
package com.ap.imms.headmaster;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.Position_Point_WRT_Polygon;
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
import com.google.android.gms.tasks.Task;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State here is shared between network callbacks, the list adapter and the location flow. Location
 * callbacks come on the looper that requested them, which here is the main one, because the
 * request is made from a success listener bound to this activity.
 */
public class DalReceiptActivity extends AppCompatActivity {

    private static final String TAG = DalReceiptActivity.class.getSimpleName();
    /**
     * Request code given to startResolutionForResult when the settings check fails with
     * RESOLUTION_REQUIRED.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Updates are requested every 10,000 ms. The fastest interval is half of that, 5,000 ms, so
     * locations obtained for other apps may arrive twice as often.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    private TextView totalText;
    /**
     * Sum of packets received over all rows. parseDataJson rebuilds it from the server values, and
     * the received-field watcher adjusts it by the old and new values, so it has to be reset to 0
     * before each reload, as parseDataJson does.
     */
    private int total = 0;
    private AlertDialog alertDialog;
    private Location mCurrentLocation;
    private LocationRequest mLocationRequest;
    private Boolean mRequestingLocationUpdates = false;
    private TextView reports;
    private String mLastUpdateTime;
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationCallback mLocationCallback;
    private DataAdapter adapter;
    private Button submit;
    /**
     * One row per class, each a list of six strings: 0 category, 1 enrollment, 2 unit quantity, 3
     * packets received, 4 packets to be received, 5 the packets received as loaded, which never
     * changes and is the base for the displayed to-be-received figure. The adapter edits indexes
     * 1, 3 and 4 in place, and validate and hitSubmitService read them.
     */
    private ArrayList<ArrayList<String>> classList = new ArrayList<>();
    private ProgressDialog progressDialog,AsyncDialog;
    private CommonViewModel viewModel;
    /**
     * Base64 JPEG of the last processed photo. It stays empty until a camera result is handled,
     * and validate refuses to submit while it is empty.
     */
    String image ="";
    private LocationSettingsRequest mLocationSettingsRequest;
    private String msg;
    /**
     * Coordinates and accuracy of the accepted location, sent with the submission. They stay 0.0
     * until updateLocationUI or the Capture button stores a reading.
     */
    private double latitude=0.0;
    private double longitude=0.0;
    private double accuracy=0.0;
    private String subStringAccuracy;
    private RecyclerView recyclerView;
    ImageView imageView;
    Uri outputFileUri;
    /**
     * Camera output file. openCamera must set it before the launcher fires, because the result
     * callback reads the photo back from this path.
     */
    File file1;
    private String imageFileName;
    private final int MAX_IMAGE_SIZE = 20000;
    /**
     * Receives the camera result. It is registered in onCreate because activity result launchers
     * must be registered before the activity is started.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initialisingViews has to run first: init, the click listeners and hitDataService all use
        // the views, dialogs and view model it creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dal_receipt);
        initialisingViews();
        init();
        hitDataService();
        // The image tap does not open the camera directly. It gathers a location first, and the
        // camera opens only from showDialog once accuracy is good enough.
        imageView.setOnClickListener(v -> {
            progressDialog.show();
            progressDialog.setMessage("please wait .. ");
            progressDialog.setCancelable(false);
            // Without the permissions checked by Common, the wait dialog closes and a request is
            // made. The user then has to tap again after granting.
            if (Common.arePermissionGranted(getApplicationContext())) {
                startLocationButtonClick();
            } else {
                progressDialog.dismiss();
                Common.requestPermissions(this);
            }
        });
        reports.setOnClickListener(v -> {
            Intent intent = new Intent(this, DalReceiptReportActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        // Each validation failure shows its own message, and only data that passes reaches the
        // network.
        submit.setOnClickListener(v -> {
            if (validate()) {
                hitSubmitService();
            }
        });
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult o) {
                int resultCode = o.getResultCode();
                // A cancelled capture leaves image unchanged, so an earlier photo still counts for
                // submission.
                if (resultCode == RESULT_OK) {
                    try {
                        if (file1.exists()) {
                            String imagePath = file1.getAbsolutePath();
                            Bitmap bm = BitmapFactory.decodeFile(imagePath);
                            ExifInterface ei = new ExifInterface(file1.getAbsolutePath());
                            // Camera apps often record the sensor orientation in EXIF instead of
                            // rotating the pixels. Rotating by the recorded angle makes the bitmap
                            // upright. ORIENTATION_UNDEFINED and the flip values fall through the
                            // switch unchanged.
                            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                            switch(orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    bm = rotateImage(bm, 90);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    bm = rotateImage(bm, 180);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    bm = rotateImage(bm, 270);
                                    break;
                            }

                            // Every photo is forced to 640 by 480 whatever its aspect ratio. For
                            // example, 3000 by 4000 after rotation is scaled by about 0.213
                            // horizontally and 0.12 vertically. The fixed size keeps the encoded
                            // payload small and gives the stamp positions below a known frame.
                            Bitmap bitmap = scaleBitmap(bm,640,480);

                            // Display the selected image.
                            Calendar c = Calendar.getInstance();

                            // Three y letters still print the full year in SimpleDateFormat, so
                            // the stamp reads day/month/full year followed by 24-hour time.
                            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyy HH:mm:ss");

                            String formattedDate = df.format(c.getTime());

                            // After scaling to 640 by 480 the width exceeds the height, so this
                            // branch runs for any decoded photo. image is assigned only inside it.
                            if(bitmap.getWidth()>bitmap.getHeight()){
                                Canvas canvas = new Canvas(bitmap);

                                canvas.drawBitmap(bitmap, 0f, 0f, null);

                                Paint paintidthdate = new Paint(Paint.FILTER_BITMAP_FLAG);

                                Typeface typeface = paintidthdate.getTypeface();
                                paintidthdate.setTypeface(Typeface.create("Arial",
                                        Typeface.NORMAL));
                                paintidthdate.setARGB(255, 255, 255, 255);
                                Paint.FontMetrics fm = new Paint.FontMetrics();
                                float top = bitmap.getWidth();
                                float bot = 475;
                                float right = 340 + paintidthdate.measureText(formattedDate);
                                float left = 455;
                                canvas.drawRect(top, bot, right, left, paintidthdate);

                                Paint TextPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                TextPaint.setARGB(255, 255, 0, 0);
                                TextPaint.setTextAlign(Paint.Align.CENTER);
                                TextPaint.setTextSize(15);
                                // The red timestamp is centred 90 px from the right edge and 8 px
                                // above the bottom, at (550, 472) on a 640 by 480 bitmap. It is
                                // drawn straight into the scaled bitmap, so the stamp becomes part
                                // of the uploaded image.
                                canvas.drawText(formattedDate, bitmap.getWidth() - 90, bitmap.getHeight() - 8, TextPaint);

                                TextPaint.setTextSize(15);
                                canvas.translate(bitmap.getHeight() / 100.5f - 2, bitmap.getHeight());
                                canvas.rotate(-90);

                                Drawable d = new BitmapDrawable(getResources(), bitmap);
                                // The preview shows the stamped bitmap, so the user sees the same
                                // picture that is encoded below.
                                imageView.setImageDrawable(d);

                                Bitmap bitmap1 = new BitmapDrawable(getResources(), bitmap).getBitmap();

                                ByteArrayOutputStream streams = new ByteArrayOutputStream();
                                // JPEG quality 70 keeps the Base64 string in the submission
                                // request small.
                                bitmap1.compress(Bitmap.CompressFormat.JPEG, 70, streams);
                                byte[] imageInByte = streams.toByteArray();

                                image = encodeImage(imageInByte);
                            }
                        }
                    }
                    catch(Exception e){
                        e.printStackTrace();
                        new AlertDialog.Builder(DalReceiptActivity.this).setCancelable(false).setMessage("Please try again...")
                                .setNegativeButton("OK", (dialogInterface, which) -> dialogInterface.dismiss()).show();
                    }
                }

            }
        });
    }


    private void checkDistance() {

        double distance = Position_Point_WRT_Polygon.distance(Common.getSchoolLat(), String.valueOf(latitude),
                Common.getSchoolLong(), String.valueOf(longitude));

        if(Common.getSchoolDistance()!=null &&
                Common.getSchoolDistance().length()!=0) {
            if (distance > Double.parseDouble(Common.getSchoolDistance())) {
                AlertUser("Please be within the permissible distance of the school");
            } else {
                showDialog();
            }
        }
        else {
            AlertUser("Permissible distance not found ");
        }
    }
    /**
     * Binds the header, navigation, list, total and submit views, and creates the dialogs and view
     * model that every later step uses.
     */
    private void initialisingViews() {
        TextView headerText      = findViewById(R.id.hmHeader);
        TextView sIdHeader        = findViewById(R.id.schoolIDHMHeader);
        TextView sNameHeader        = findViewById(R.id.sNameHMHeader);
        TextView districtHeader   = findViewById(R.id.districtHMHeader);

        TextView user=headerText;

        // The header is filled only when the layout's header text is non-empty. School id, name
        // and district come from indexes 0, 1 and 5 of the first row of Common's headmaster school
        // details, so that row must exist at that point.
        if (user.getText().length() > 0) {
            TextView id = sIdHeader;
            id.setText(Common.getSchoolDetailsHM().get(0).get(0));

            TextView sName = sNameHeader;
            sName.setText(Common.getSchoolDetailsHM().get(0).get(1));

            TextView district = districtHeader;
            district.setText(Common.getSchoolDetailsHM().get(0).get(5));

        }

        ImageView back         = findViewById(R.id.detailsButton);
        ImageView dashboard    = findViewById(R.id.logoutButton);

        // The logoutButton view triggers Common's logout. The back view returns to DashBoard with
        // CLEAR_TOP, which drops the activities stacked above it.
        dashboard.setOnClickListener(v -> Common.logoutService(this));
        back.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), DashBoard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        imageView = findViewById(R.id.imageBtn);
        recyclerView = findViewById(R.id.recyclerView);
        totalText = findViewById(R.id.total);
        reports = findViewById(R.id.reports);
        submit = findViewById(R.id.submit);

        // Underlining the report link text marks it as tappable.
        SpannableString content = new SpannableString(getResources().getString(R.string.dal_receipt_report));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        reports.setText(content);

        // AsyncDialog blocks input during both network calls. progressDialog is a separate dialog
        // for the location wait, so the two can be shown and dismissed independently.
        AsyncDialog         = new ProgressDialog(this);
        AsyncDialog.setMessage("Please wait...");
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);

        progressDialog = new ProgressDialog(this);

        // showDialog reuses this single AlertDialog, so repeated readings replace its content
        // instead of stacking new dialogs.
        alertDialog = new AlertDialog.Builder(this).create();

        // A ViewModelProvider scoped to this activity returns the same CommonViewModel across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    /**
     * Prepares the location objects that startLocationUpdates uses later: the fused client, the
     * settings client, the callback, and a settings request built from the same LocationRequest.
     * Building both from one request means the settings check matches exactly what is asked for.
     */
    private void init(){

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        mSettingsClient = LocationServices.getSettingsClient(this);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // Only the newest location in a batch is kept; updateLocationUI then decides
                // whether it is accurate enough.
                mCurrentLocation = locationResult.getLastLocation();

                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                updateLocationUI();
            }
        };

        mRequestingLocationUpdates = false;

        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        // 100 is the value of LocationRequest.PRIORITY_HIGH_ACCURACY.
        mLocationRequest.setPriority(100);

        ArrayList<LocationRequest> locationRequests = new ArrayList<>();

        LocationRequest locationRequestNeutral = mLocationRequest;

        if (locationRequestNeutral != null)
            locationRequests.add(locationRequestNeutral);

        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).build();
    }

    /**
     * Loads the class rows for the school. If there is no session id, the user is sent to login.
     * If there is no network, a dialog appears whose only button closes the screen. Otherwise the
     * request goes through the view model and the reply is passed to parseDataJson.
     */
    private void hitDataService() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            dialog.setTitle(getResources().getString(R.string.app_name));
            dialog.setMessage(getResources().getString(R.string.session_timeout));
            dialog.setCancelable(false);
            dialog.setButton(androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialogInterface, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            dialog.show();
        } else {
            if (Common.isConnectedToInternet(DalReceiptActivity.this)) {
                Common.getUrl();
                AsyncDialog.show();
                try {
                    JSONObject input = new JSONObject();
                    input.put("UserID", Common.getUserName());
                    input.put("Module", "Dal Receipt Data Fetching");
                    input.put("Version", Common.getVersion());
                    input.put("SessionId", Common.getSessionId());
                    String request = input.toString();
                    // Both callbacks dismiss AsyncDialog only while it is showing and the activity
                    // is not finishing, because dismissing a dialog whose window is already gone
                    // can throw.
                    viewModel.ServiceHit("", request, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if(AsyncDialog!=null && AsyncDialog.isShowing() && !isFinishing()){
                                AsyncDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onSuccess(String result) {
                            if(AsyncDialog!=null && AsyncDialog.isShowing() && !isFinishing()){
                                AsyncDialog.dismiss();
                            }
                            parseDataJson(result);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertUser(e.getMessage() + " Please try again later");

                }
            } else {
                AsyncDialog.dismiss();
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, font, getResources().getString(R.string.switch_on_internet));
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> {
                    dialog.dismiss();
                    finish();
                });

            }
        }
    }

    /**
     * Response_Code 200 rebuilds classList and the total from ClassList. Any other code shows
     * Status in a dialog whose button goes to login for 205 and closes the screen otherwise.
     */
    private void parseDataJson(String result) {
        try {
            JSONObject jsonObj = new JSONObject(result);
            String responseCode = jsonObj.optString("Response_Code");
            String status = jsonObj.optString("Status");
            if(responseCode.equalsIgnoreCase("200")) {
                classList = new ArrayList<>();
                JSONArray array = jsonObj.optJSONArray("ClassList");
                // If ClassList is absent, classList stays empty and the adapter and total are left
                // untouched, with no message shown.
                if(array==null){
                }else {
                    total = 0;
                    for (int i = 0; i < array.length(); i++) {

                        // The order of adds fixes the indexes that the adapter, validate and
                        // submission depend on. PacketsReceived is stored twice so that index 3
                        // can be edited while index 5 keeps the loaded value.
                        ArrayList<String> classDetails = new ArrayList<>();
                        classDetails.add(array.getJSONObject(i).optString("ClassCategory"));
                        classDetails.add(array.getJSONObject(i).optString("Enrollment"));
                        classDetails.add(array.getJSONObject(i).optString("UnitQuantity"));
                        classDetails.add(array.getJSONObject(i).optString("PacketsReceived"));
                        classDetails.add(array.getJSONObject(i).optString("PacketstobeReceived"));
                        classDetails.add(array.getJSONObject(i).optString("PacketsReceived"));

                        classList.add(classDetails);

                        // A blank or non-numeric received value counts as 0 toward the total. For
                        // example, rows with 10, an empty string and 5 give a total of 15.
                        int packets=0;
                        try{
                            packets = Integer.parseInt(classDetails.get(3));
                        }catch (Exception e){
                            packets = 0;
                            e.getMessage();
                        }

                        total = total + packets;
                    }
                    totalText.setText(String.valueOf(total));

                    // The adapter is created only when rows exist. An empty list clears the
                    // adapter and shows a dialog whose button closes the screen.
                    if(classList.size()>0){
                        adapter = new DataAdapter();
                        recyclerView.setLayoutManager(new LinearLayoutManager(this));
                        recyclerView.setAdapter(adapter);
                    }else{
                        recyclerView.setAdapter(null);
                        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        Dialog dialog1 = new CustomAlert().showAlertDialog(DalReceiptActivity.this, font, "No Data Found");
                        ImageView yes = (ImageView) dialog1.findViewById(R.id.yes);
                        ImageView no = (ImageView) dialog1.findViewById(R.id.no);
                        yes.setVisibility(View.GONE);
                        no.setOnClickListener(v -> finish());
                    }
                }
            }else{
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog1 = new CustomAlert().showAlertDialog(this, font, status);
                ImageView yes = (ImageView) dialog1.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog1.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> {
                    dialog1.dismiss();
                    if (responseCode.equalsIgnoreCase("205")) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        finish();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(e.getMessage() + " Please try again later");
        }
    }

    /**
     * Shows one editable row per classList entry and writes edits straight back into that list.
     * This makes classList, not the views, the data that validate and hitSubmitService read.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Every position gets its own view type, so RecyclerView never hands one row's holder to
         * another row. The TextWatchers added in onBindViewHolder capture their position, and the
         * enrollment ones are never removed, so this keeps each watcher writing only to its own
         * row of classList.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public DataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dal_receipt_list_item,parent,false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // Text is refreshed from classList on every bind. Index 5 is never displayed and stays
            // as loaded.
            holder.category.setText(classList.get(position).get(0));
            holder.enrollment.setText(classList.get(position).get(1));
            holder.unitQuantity.setText(classList.get(position).get(2));
            // The earlier received watcher is detached before setText, so restoring the stored
            // value on rebind does not run its subtract-and-add on total again. On the first bind
            // the text is set before any watcher exists, so the loaded value is counted only once,
            // by parseDataJson.
            if (holder.receivedWatcher != null) holder.received.removeTextChangedListener(holder.receivedWatcher);
            holder.received.setText(classList.get(position).get(3));
            holder.toBeReceived.setText(classList.get(position).get(4));

            // The displayed to-be-received value is the entered enrollment minus the loaded
            // received count at index 5: enrollment 40 with 10 already received shows 30. Index 4
            // itself is set to the enrollment text, and validate compares the received count
            // against that.
            holder.enrollment.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int enrollTemp = 0;
                    int packetsToBeReceived = 0;
                    int enrollTemp2 = 0;

                    try{
                        enrollTemp = Integer.parseInt(classList.get(position).get(5));
                    }catch (Exception e){
                        enrollTemp = 0;
                    }

                    // Empty text clears indexes 1 and 4, so validate then reports the enrollment
                    // as empty. The displayed figure becomes 0 minus the loaded received count.
                    if(s.length()>0){
                        classList.get(position).set(1,s.toString());
                        classList.get(position).set(4,s.toString());
                        enrollTemp2 = Integer.parseInt(s.toString());
                    }else{
                        classList.get(position).set(1,"");
                        classList.get(position).set(4,"");
                    }
                    packetsToBeReceived = enrollTemp2 - enrollTemp;
                    holder.toBeReceived.setText(String.valueOf(packetsToBeReceived));
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // Keeps total in step with this field: beforeTextChanged subtracts the old number and
            // afterTextChanged adds the new one. Changing 10 to 12 with a total of 25 goes 25, 15,
            // 27. Clearing the field subtracts the old value and adds nothing.
            holder.received.addTextChangedListener(holder.receivedWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // At this point the EditText still holds the old text, so parsing it removes
                    // that row's previous contribution.
                    if(charSequence.length()>0){
                        total = total - Integer.parseInt(holder.received.getText().toString());

                    }
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if(charSequence.length()>0){
                        // The raw text is stored as typed. validate later reads it with
                        // Double.parseDouble.
                        classList.get(position).set(3,charSequence.toString());
                    }else {
                        classList.get(position).set(3, "");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if(editable.length()>0){

                        total = total + Integer.parseInt(holder.received.getText().toString());
                    }
                    // The total label refreshes on every edit, including when the field is
                    // emptied.
                    totalText.setText(String.valueOf(total));
                }
            });
        }

        @Override
        public int getItemCount() {
            if(classList!=null && classList.size()>0)
                return classList.size();
            else
                return 0;
        }

        /**
         * Holds the row views and the received watcher attached last, so onBindViewHolder can
         * detach it before the holder is bound again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView category;
            EditText enrollment;
            TextView unitQuantity;
            TextView toBeReceived;
            EditText received;
            TextWatcher receivedWatcher;

            public ViewHolder(View itemView) {
                super(itemView);
                category = itemView.findViewById(R.id.category);
                enrollment = itemView.findViewById(R.id.enrollment);
                unitQuantity = itemView.findViewById(R.id.unitQuantity);
                toBeReceived = itemView.findViewById(R.id.packetsToBeReceived);
                received = itemView.findViewById(R.id.packetsReceived);
            }
        }

    }

    /**
     * Checks rows in order and stops at the first problem, with a message: empty enrollment, empty
     * received count, or received greater than index 4. A photo is also required. Returns true
     * only when every row passes and image is set; with an empty classList, only the photo is
     * needed.
     */
    private boolean validate(){

        for(int i=0;i<classList.size();i++){
            if(classList.get(i).get(1).trim().length()==0){
                AlertUser("Please enter the enrollment for "+classList.get(i).get(0));
                return false;
            }

            if(classList.get(i).get(3).trim().length()==0){
                AlertUser("Please enter the number of packets received for classes "+classList.get(i).get(0));
                // Only this case scrolls the list to the offending row.
                recyclerView.scrollToPosition(i);
                return false;
            }

            // Both values are compared as doubles, so 5 received against 4 fails while equal
            // values pass. Index 4 holds the server figure until the enrollment field is edited,
            // and the typed enrollment after that.
            if(Double.parseDouble(classList.get(i).get(3))>
                    Double.parseDouble(classList.get(i).get(4))){
                AlertUser("Number of packets received cannot be greater than number of " +
                        "packets to be received for classes "+classList.get(i).get(0));
                return false;
            }
        }

        if(image.isEmpty()){
            AlertUser("Please capture the image");
            return false;
        }

        return true;
    }
    /**
     * Sends the school id, each row's category, received count and enrollment, the photo and the
     * stored location; the reply goes to parseSubmissionJson. Session and network checks match
     * hitDataService, except that being offline only shows a message and keeps the screen open.
     */
    private void hitSubmitService() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            dialog.setTitle(getResources().getString(R.string.app_name));
            dialog.setMessage(getResources().getString(R.string.session_timeout));
            dialog.setCancelable(false);
            dialog.setButton(androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialogInterface, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            dialog.show();
        } else {
            if (Common.isConnectedToInternet(DalReceiptActivity.this)) {
                Common.getUrl();
                AsyncDialog.show();
                try {
                    JSONObject input = new JSONObject();
                    input.put("UserID", Common.getUserName());
                    input.put("Module", "Dal Receipt Data Submission");
                    input.put("Version", Common.getVersion());
                    input.put("SessionId", Common.getSessionId());
                    input.put("SchoolId",Common.getSchoolId());

                    JSONArray allClasses = new JSONArray();
                    for(int i=0;i<classList.size();i++){
                        JSONObject classObject = new JSONObject();
                        classObject.put("ClassCategory",classList.get(i).get(0));
                        classObject.put("PacketsReceived",classList.get(i).get(3));
                        classObject.put("Enrollment",classList.get(i).get(1));
                        allClasses.put(classObject);
                    }

                    input.put("ClassList",allClasses);
                    input.put("Image",image);
                    // These carry whatever the accepted reading stored, or 0.0 if none was taken.
                    // validate checks only the photo, which in this flow is taken after a reading.
                    input.put("Latitude",latitude);
                    input.put("Longitude",longitude);
                    input.put("Accuracy",accuracy);

                    String request = input.toString();
                    // JSONObject.toString writes each slash as backslash-slash. Base64.DEFAULT
                    // output contains slashes plus a line break every 76 characters, which appear
                    // as backslash-n. These replacements restore the slashes and remove the
                    // escaped breaks from the request text.
                    request = request.replace("\\/","/");
                    request = request.replace("\\n","");
                    viewModel.ServiceHit("", request, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if(AsyncDialog!=null && AsyncDialog.isShowing() && !isFinishing()){
                                AsyncDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onSuccess(String result) {
                            if(AsyncDialog!=null && AsyncDialog.isShowing() && !isFinishing()){
                                AsyncDialog.dismiss();
                            }
                            parseSubmissionJson(result);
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
     * Shows the returned Status with only the yes button visible. Its tap closes the screen when
     * Response_Code contains 200, goes to login when it contains 205, and otherwise just dismisses
     * so the user can submit again.
     */
    private void parseSubmissionJson(String result) {
        try {
            JSONObject jsonObj = new JSONObject(result);
            String responseCode = jsonObj.optString("Response_Code");
            String Status = jsonObj.optString("Status");


            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(this, font, Status);
            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
            ImageView no = (ImageView) dialog.findViewById(R.id.no);
            no.setVisibility(View.GONE);
            yes.setOnClickListener(v -> {
                dialog.dismiss();
                if (responseCode.toLowerCase().contains("200")) {
                    finish();
                } else if (responseCode.toLowerCase().contains("205")) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            // The outcome is unknown when the reply cannot be parsed, so the message points the
            // user to the report first.
            AlertUser("Unable to read the submission status. Please check the report before trying again.");
        }

    }

    /*this method is used for op capturing the photo*/
    public void openCamera() {
        // Needs mounted external storage and more than 5 MB free; otherwise a dialog is shown. The
        // OK button of the low-space dialog opens the storage settings.
        imageFileName = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getFreeSpace returns whole megabytes, so 5.9 MB free rounds down to 5 and is treated
            // as too little.
            if (5 >= getFreeSpace()) {
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setMessage("Not enough space,delete some items and try again..")
                        .setNegativeButton("OK", (dialogInterface, which) ->
                                startActivityForResult(new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS), 0))
                        .show();
            } else {
                file1 = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM), imageFileName);
                SimpleDateFormat df = new SimpleDateFormat("HHmmss");

                // The prefix is the time of day, for example JPEG_143005_. createTempFile adds a
                // random part and the suffix, so names stay unique within the folder.
                imageFileName = "JPEG_"+df.format(new Date()) +"_";
                // getExternalFilesDir is app-specific storage, so writing there needs no storage
                // permission.
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);

                try {
                    file1 = File.createTempFile(
                            imageFileName,  /* prefix */
                            "jpg",         /* suffix */
                            storageDir      /* directory */
                    );
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (!file1.exists()) {
                    try {
                        file1.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                outputFileUri = FileProvider.getUriForFile(
                        this, "com.ap.imms.provider",
                        file1);
                Intent newCarIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                newCarIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                // EXTRA_OUTPUT makes the camera write the full-size photo to file1 instead of
                // returning only a thumbnail.
                newCarIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activityResultLauncher.launch(newCarIntent);
            }
        } else {
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage("Not enough space,delete some items and try again..")
                    .setNegativeButton("OK", (dialogInterface, which) -> {
                    })
                    .show();
        }
    }
    /**
     * Returns available bytes on primary external storage divided by 1048576, the number of bytes
     * in a megabyte. For example, 1,000,000 free blocks of 4,096 bytes give 3,906. A null
     * directory or path returns 0, which openCamera treats as no space.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getFreeSpace() {
        if (Environment.getExternalStorageDirectory() == null || Environment.getExternalStorageDirectory().getPath() == null) {
            return 0;
        }
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // free space in megabytes
        return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong() / 1048576L;
    }
    /**
     * Checks that the device location settings satisfy mLocationSettingsRequest before asking for
     * updates. On success, updates start on the current looper and updateLocationUI runs with
     * whatever location is already held. On failure the wait dialog closes, and for
     * RESOLUTION_REQUIRED the system dialog for changing settings is shown.
     */
    private void startLocationUpdates() {
        Task<LocationSettingsResponse> locationSettingsResponseTask = mSettingsClient.checkLocationSettings(mLocationSettingsRequest);
        locationSettingsResponseTask.addOnSuccessListener(this, locationSettingsResponse -> {
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
            updateLocationUI();
        });
        locationSettingsResponseTask.addOnFailureListener(this, e -> {
            progressDialog.dismiss();
            // The settings client fails with ApiException, so the cast reads its status code.
            // Other status codes only refresh the UI.
            int statusCode = ((ApiException) e).getStatusCode();
            switch (statusCode) {
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        ((ResolvableApiException) e).startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException sie) {
                        // the settings dialog could not be shown; nothing else to do
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    Toast.makeText(this, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.", Toast.LENGTH_LONG).show();
                    break;
            }
            updateLocationUI();
        });
    }

    /**
     * Runs after each reading. While accuracy, in metres, is at or above Common's permissible
     * limit, the wait dialog shows the current value and updates continue. The first reading below
     * the limit stops updates, stores the coordinates and opens the capture prompt. Nothing
     * happens before the first reading or while the activity is finishing.
     */
    private void updateLocationUI() {

        if(mCurrentLocation!=null && !isFinishing()){
            progressDialog.dismiss();

            msg  = Double.toString((double)mCurrentLocation.getAccuracy());

            progressDialog.setCancelable(false);
            progressDialog.setMessage("please wait ..accuracy is " + msg);
            progressDialog.show();

            if(mCurrentLocation.getAccuracy()< Common.getPermissibleAccuracyForPhoto()){
                progressDialog.dismiss();
                stopLocationButtonClick();

                latitude = mCurrentLocation.getLatitude();
                longitude = mCurrentLocation.getLongitude();
                accuracy = mCurrentLocation.getAccuracy();

                // Accuracy text longer than four characters is cut to four: 12.345678 becomes
                // 12.3, while 7.5 stays 7.5.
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
     * Asks whether to take the photo at the current accuracy; mCurrentLocation must be non-null
     * when this is called. Capture copies the reading again and opens the camera only if latitude,
     * longitude and accuracy are all non-zero. Try for more accuracy clears the reading and
     * restarts updates. Both buttons clear mCurrentLocation so an old reading is not reused.
     */
    public void showDialog(){
        if (alertDialog.isShowing())
            alertDialog.dismiss();
        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.app_name);
        alertDialog.setMessage("Accuracy has reached" + mCurrentLocation.getAccuracy() + "meters, do you want to capture?");
        // setButton2 fills the negative button slot and setButton the positive one.
        alertDialog.setButton2("Capture", (dialogInterface, which) -> {
            dialogInterface.dismiss();
            latitude = mCurrentLocation.getLatitude();
            longitude = mCurrentLocation.getLongitude();
            accuracy = mCurrentLocation.getAccuracy();
            if (msg.length() >= 5) {
                subStringAccuracy = msg.substring(0, 4);
            } else {
                subStringAccuracy = msg;
            }
            // A value of exactly 0.0 in any of the three fields counts as not captured.
            if (latitude != 0.0 && longitude != 0.0 && accuracy != 0.0) {
                stopLocationButtonClick();
                openCamera();
            } else {
                new AlertDialog.Builder(this).setCancelable(false).setTitle(R.string.app_name)
                        .setMessage("Geo Coordinates are not captured")
                        .setNegativeButton("OK", (geoDialog, geoWhich) -> geoDialog.dismiss()).show();
            }
            mCurrentLocation = null;
        });
        alertDialog.setButton("Try for more accuracy", (dialogInterface, which) -> {
            mCurrentLocation = null;
            progressDialog.show();
            startLocationButtonClick();
            dialogInterface.dismiss();
        });
        alertDialog.show();
    }
    /**
     * Shows a message in CustomAlert with the yes button hidden; the no button only dismisses it.
     */
    private void AlertUser(String Message) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(this, font, Message);
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Asks Dexter for fine location on every call. When granted, it starts the settings check and
     * updates; when denied, it closes the wait dialog.
     */
    public void startLocationButtonClick() {

        Dexter.withContext(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();
                    }

                    @Override public void onPermissionDenied(PermissionDeniedResponse response) {
                        progressDialog.dismiss();
                    }

                    @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                             PermissionToken token) {

                    }
                }).check();
    }

    /**
     * Removal is asynchronous, and the empty completion listener ignores its result.
     */
    public void stopLocationUpdates() {

        mFusedLocationClient.removeLocationUpdates(mLocationCallback).addOnCompleteListener(this, task -> {
        });
    }

    /**
     * Called once a reading is accepted or Capture is pressed, so later readings do not bring the
     * prompt back.
     */
    public void stopLocationButtonClick() {

        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    /**
     * Scales each axis to the wanted size on its own, ignoring aspect ratio. Filtering is off, so
     * pixels are sampled without smoothing.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix m = new Matrix();
        m.postScale((float) wantedWidth / width, (float) wantedHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, m, false);
    }

    /**
     * Rotates around the origin, and createBitmap shifts the result back into view. A 90 degree
     * turn of a 4000 by 3000 bitmap gives 3000 by 4000.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }
    /**
     * Base64.DEFAULT inserts line breaks, which hitSubmitService strips after JSON escaping.
     */
    public String encodeImage(byte[] imageByteArray) {
        return Base64.encodeToString(imageByteArray, Base64.DEFAULT);
    }

    /**
     * If the activity is recreated while Common has no session id or an empty user name, the user
     * is sent to login, because this screen depends on that state.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (Common.getSessionId() == null || Common.getUserName().length()==0) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks device integrity on every resume. Each of the three listed results shows an exit
        // dialog; any other string lets the screen continue.
        String message = MyApplication.checkDeviceIntegrity(this);
        if(message.equalsIgnoreCase("Rooted")){
            new CustomAlert().showAlertDialogToExit(this,"The device has been rooted. The application " +
                    "won't run on rooted devices.");
        }else if(message.equalsIgnoreCase("Tampered")){
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The " +
                    "application will not run");
        }else if(message.equalsIgnoreCase("DeveloperOptions")){
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer " +
                    "Options to use the app.");
        }
    }

    /*takes the user to the app's settings*/

    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.ap.imms", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }


}
