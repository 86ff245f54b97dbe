/*
 * Lets a headmaster record how many large and regular sanitary napkins were received against an
 * indent, confirm the entry with an OTP, attach two geotagged photos when the phase calls for
 * them, and generate or download an acknowledgement form. On create it loads the indent list from
 * the server through the shared view model, puts the first indent into a locked spinner, and sets
 * which fields and buttons are live from that row's flags. A submit runs validate, then the OTP
 * request, then the submit call with the entered OTP. Each photo first waits for a location fix
 * within the permissible accuracy before the camera opens. Server replies are parsed into the
 * activity's string fields, which the spinner listener, the submit request and the acknowledgement
 * actions all read.
 */
package com.ap.imms.headmaster;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.CustomAdapter;
import com.ap.imms.beans.RiceReceiptReceiveOTPRequest;
import com.ap.imms.helper.CameraActivity;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.fileCreate2;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All screen state lives in plain instance fields that the network callbacks, the spinner
 * listener, the location flow and the camera result read and overwrite in turn. What a field holds
 * at any moment depends on which of these ran last. For example, selectedIndent is set by
 * parseJson, can be reset by the spinner listener, and is read by validate, the submit request and
 * the acknowledgement calls.
 */
public class SanitaryNapkinReceiptActivity extends AppCompatActivity {

    private TextView requiredTotalNapCount;
    private TextView acknowledgementStatus;

    private TextView requiredLargeNapCount;
    private EditText receivedLargeCount;
    private EditText receivedRegularCount;
    private TextView totalReceivedCount;
    private ImageView headerImage;
    private AppCompatButton submit;
    /**
     * Rows parsed from the IndentValues array, indexed to match spinner positions. Row 0 is the
     * Select placeholder. Every later row keeps its fields in the order parseJson adds them: 0
     * indent id, 1 month and year, 2 to 4 required large, regular and total counts, 5
     * acknowledgement flag, 6 submitted state, 7 to 9 received counts, 10 acknowledgement flow, 11
     * acknowledgement URL, 12 and 13 the two saved photos. All index lookups elsewhere depend on
     * this order.
     */
    private ArrayList<ArrayList<String>> values = new ArrayList<>();

    /**
     * Values of the selected row, copied out of values. The required counts are sent back
     * unchanged in the submit request. The received values only seed the edit fields, because the
     * submit reads the fields themselves. All of them are reset to empty when the placeholder is
     * chosen or nothing is selected.
     */
    private String selectedIndent = "", requiredLargeNap = "", requiredRegularNap = "", requiredTotalNap = "",
            receivedLargeNap = "", receivedRegularNap = "", receivedTotalNap = "";

    private TextView requiredRegularNapCount;
    /**
     * Reused by the OTP request and by every download flow. Each flow assigns a new dialog to this
     * field, so a later dismiss call always reaches whichever dialog was created most recently.
     */
    android.app.ProgressDialog progressDialog1;

    /**
     * Blocking dialog shared by all server calls and by the wait for a location fix. It is built
     * non-cancelable in initViews. updateLocationUI rewrites its message to show the current
     * accuracy, so a later server call may show a different message unless it sets one first.
     */
    private ProgressDialog Asyncdialog;
    private TextView hmHeader;
    private TextView schoolIDHMHeader;
    private TextView sNameHMHeader;
    private TextView districtHMHeader;
    private TextView monthYear;
    private Spinner spinner;
    private Calendar calendar;
    private EditText otp_et;
    AppCompatButton otp;
    private AppCompatButton resendBtn;
    LinearLayout submit_ll;
    private TextView ackDownload;
    /**
     * The row's acknowledgement flag. Y means the form exists and can be downloaded. An empty
     * value means it can still be generated. The ackDownload click handler acts only on these two
     * values; any other value makes a click do nothing.
     */
    String acknowledgementFlag = "";
    /**
     * The row's submission state as the UI setup reads it. Y shows the saved counts and locks
     * them. E shows the saved counts but keeps them editable. N leaves the counts editable for a
     * first submit.
     */
    private String isSubmitted = "";
    /**
     * Download id returned by DownloadManager.enqueue. The completion receiver queries this id, so
     * it reads the status of this activity's own download only.
     */
    private long enqueue;
    /**
     * Completion receiver registered by downloadAcknowledgement. It is kept in a field so it can
     * be unregistered before a replacement is registered, and once more in onDestroy.
     */
    private BroadcastReceiver receiver;
    private String fileName = "";
    /**
     * Copied from the row's AckFlow value. When it is Y, the acknowledgement link and the submit
     * or update button can be shown. Any other value hides both.
     */
    private String allowAcknowledgement = "";
    String acknowledgementUrl = "";
    /**
     * Read from the launching intent in initViews. phaseId is sent with the receipt, submit and
     * flag requests. phaseFlag Y shows the two photo sections, makes validate require both photos,
     * and puts the photos into the submit body.
     */
    private String phaseId = "", phaseFlag = "";
    private ImageView hmAckReference, sanitaryStackRef, referenceImage;
    /**
     * Set by the two image click handlers before the location flow starts. The camera result reads
     * it to decide which image field and which preview receive the new photo.
     */
    String imageValue = "";
    private CountDownTimer countDownTimer;
    /**
     * Lock time for the resend button: 60000 ms counted down in ticks of 1000 ms, which gives a 60
     * second countdown shown one second at a time.
     */
    private final long COUNTDOWN_DURATION = 60000;
    private final long INTERVAL = 1000;
    // Location required constants.
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * Half the normal update interval, 10000 / 2 = 5000 ms. This is the fastest rate at which
     * location updates are accepted, even when other apps request fixes more often.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    /**
     * Request code passed to startResolutionForResult. onActivityResult restarts location updates
     * only when this code comes back with RESULT_OK.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;

    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    /**
     * Latest fix delivered by the location callback. captureLocationOnConfirm and
     * retryLocationCapture set it back to null, so the next photo cannot reuse an old fix.
     */
    private Location mCurrentLocation;

    private FusedLocationProviderClient mFusedLocationClient;

    private String mLastUpdateTime;

    private Boolean mRequestingLocationUpdates = false;
    /**
     * Coordinates and accuracy of the fix the user accepted. The camera result checks accuracy
     * against the permissible limit again before it keeps the photo. captureLocationOnConfirm
     * opens the camera only when latitude, longitude and accuracy are all non-zero.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private double accuracy = 0.0;
    Uri outputFileUri;
    /**
     * Accuracy text cut to four characters once the string is five characters or longer. For
     * example, 12.345678 becomes 12.3, while a shorter value such as 7.5 is kept whole.
     */
    private String subStringAccuracy;
    /**
     * Temporary JPEG file handed to CameraActivity, which writes the picture into it. The result
     * handler reads the file back and then deletes it.
     */
    File file1;

    private CommonViewModel viewModel;
    /**
     * msg holds the latest accuracy as text, written by updateLocationUI. imageFileName is the
     * JPEG prefix built in openCamera; the camera result reuses it to name the recompressed copy.
     */
    private String msg, imageFileName;
    private AlertDialog alertDialog, alertDialog1;

    // Image Upload
    String hmAcknowledgmentImageValue = "";
    String sanitaryStackImageValue = "";
    ImageView sanitaryStackImage, hmAcknowledgmentImage;
    private LinearLayout hmAcknowledgmentLayout, sanitaryStackLayout;
    private fileCreate2 fileCreator;

    /**
     * Registered in onCreate, before the activity starts, because registerForActivityResult must
     * be called at that point. openCamera launches CameraActivity through it, and the registered
     * callback handles the captured photo.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

    // TextWatcher for counts
    private TextWatcher totalCountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        // Every branch treats an empty field as 0. For example, large 12 and regular empty shows
        // 12; large 12 and regular 30 shows 42; both empty shows 0. Setting the fields from server
        // data also fires this watcher. parseJson sets totalReceivedCount after both fields, so
        // the server's stored total is what finally shows.
        @Override
        public void afterTextChanged(Editable s) {
            if (!receivedLargeCount.getText().toString().equalsIgnoreCase("")
                    && !receivedRegularCount.getText().toString().equalsIgnoreCase("")) {

                int largeCount = Integer.parseInt(receivedLargeCount.getText().toString());
                int regularCount = Integer.parseInt( receivedRegularCount.getText().toString());
                int totalCount = largeCount + regularCount;
                totalReceivedCount.setText(String.valueOf(totalCount));

            }  else if (!receivedLargeCount.getText().toString().equalsIgnoreCase("")
                    && receivedRegularCount.getText().toString().equalsIgnoreCase("")) {

                int largeCount = Integer.parseInt(receivedLargeCount.getText().toString());
                int regularCount = Integer.parseInt( "0");
                int totalCount = largeCount + regularCount;
                totalReceivedCount.setText(String.valueOf(totalCount));

            } else if (receivedLargeCount.getText().toString().equalsIgnoreCase("")
                    && !receivedRegularCount.getText().toString().equalsIgnoreCase("")) {

                int largeCount = Integer.parseInt("0");
                int regularCount = Integer.parseInt( receivedRegularCount.getText().toString());
                int totalCount = largeCount + regularCount;
                totalReceivedCount.setText(String.valueOf(totalCount));

            } else if(receivedLargeCount.getText().toString().equalsIgnoreCase("")
                    && receivedRegularCount.getText().toString().equalsIgnoreCase("")){

                int largeCount = Integer.parseInt("0");
                int regularCount = Integer.parseInt("0");
                int totalCount = largeCount + regularCount;
                totalReceivedCount.setText(String.valueOf(totalCount));
            }
        }
    };

    /**
     * Shows a one-button message in the app font. The yes image is hidden and the no image only
     * closes the dialog, so the user stays on this screen. Error paths that must leave the screen
     * build their own dialog instead of calling this.
     */
    final void AlertUser(String mesaage){
        Typeface custom_font = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
        Dialog customDialog = new CustomAlert().showAlertDialog(SanitaryNapkinReceiptActivity.this, custom_font, mesaage);
        ImageView yes = customDialog.findViewById(com.ap.imms.R.id.yes);
        ImageView no = customDialog.findViewById(com.ap.imms.R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(v -> dismissAlert(customDialog, v));
    }

    //Display notification after acknowledgement download
    private void displayNotification(String title, String task) {
        // Posts a notification whose tap opens the system downloads list. The channel is created
        // on every call; createNotificationChannel with an existing id only updates that channel,
        // so repeated calls do not add channels.
        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent("android.intent.action.VIEW_DOWNLOADS");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Newer Android versions require an explicit mutability flag on a PendingIntent. IMMUTABLE
        // suits this intent because nothing is filled into it later.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationChannel mChannel = new NotificationChannel("workManager", "Work Manager", NotificationManager.IMPORTANCE_DEFAULT);
        mNotificationManager.createNotificationChannel(mChannel);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getApplicationContext(), "workManager")
                        .setContentTitle(title)
                        .setContentText(task)
                        .setAutoCancel(true)
                        .setDefaults(NotificationCompat.DEFAULT_SOUND)
                        .setSmallIcon(2131230943)
                        .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary))
                        .setColorized(true)
                        .setContentIntent(pendingIntent)
                        .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                                2131230943));
        // A fixed notification id is used, so each new notification replaces the previous one
        // instead of stacking in the shade.
        mNotificationManager.notify(191, mBuilder.build());
    }

    //In-App Download Acknowledgement Form
    final void downloadAcknowledgement() {

        // Queues acknowledgementUrl with DownloadManager, shows a horizontal progress dialog, and
        // registers a receiver that reacts when the download ends. The server flag update runs
        // only after a successful download.
        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri Download_Uri = Uri.parse(acknowledgementUrl);
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                | DownloadManager.Request.NETWORK_MOBILE);
        request.setTitle(getResources().getString(com.ap.imms.R.string.app_name));
        request.setDescription("Sanitary Napkins Acknowledgement downloading...");
        Random random = new Random();
        String name = "Voucher_"+random.nextInt(1000) + 1 ;
        // The PDF is saved into the public Downloads folder under a name with a random part, so
        // repeated downloads usually get different file names.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name+".pdf");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setNotificationVisibility(1);
        // The id returned here is the one the receiver below filters on when it queries the
        // download's status.
        enqueue = dm.enqueue(request);
        progressDialog1 = new android.app.ProgressDialog(SanitaryNapkinReceiptActivity.this);
        progressDialog1.setMessage("Downloading file. Please wait...");
        progressDialog1.setIndeterminate(false);
        progressDialog1.setMax(100);
        progressDialog1.setProgressStyle(android.app.ProgressDialog.STYLE_HORIZONTAL);
        progressDialog1.setCancelable(false);
        progressDialog1.show();

        // Any receiver left from an earlier call is unregistered first, so only one receiver
        // listens at a time and a repeated download does not register a second one.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();
                // This broadcast arrives for every finished download on the device. The query
                // below looks up this activity's own id from enqueue rather than the id carried in
                // the extra.
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    long downloadId = intent.getLongExtra(
                            DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(enqueue);
                    Cursor c = dm.query(query);
                    if (c.moveToFirst()) {
                        int columnIndex = c
                                .getColumnIndex(DownloadManager.COLUMN_STATUS);
                        // On success the dialog closes and the server is told the acknowledgement
                        // was handled. Failed or paused downloads only close the dialog and show a
                        // toast. Any other status leaves the dialog showing.
                        if (DownloadManager.STATUS_SUCCESSFUL == c
                                .getInt(columnIndex)) {
                            progressDialog1.dismiss();
                            Toast.makeText(context, "Download Completed", Toast.LENGTH_SHORT).show();
                            hitUpdateAcknowledgmentFlag();
                        } else if (DownloadManager.STATUS_FAILED == c
                                .getInt(columnIndex)) {
                            progressDialog1.dismiss();
                            Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();

                        } else if (DownloadManager.STATUS_PAUSED == c
                                .getInt(columnIndex)) {
                            progressDialog1.dismiss();
                            Toast.makeText(context, "Download Paused", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Closed on every path once the status has been read, including when the query
                    // returned no row.
                    c.close();
                }
            }
        };
        // ContextCompat.registerReceiver requires an explicit exported or not-exported flag. The
        // receiver stays registered until the next download replaces it or the activity is
        // destroyed.
        ContextCompat.registerReceiver(this, receiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);

    }

    //Get available external storage space in MB
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getFreeSpace() {
        // Returns free space on primary external storage in whole MB. Example: 4096-byte blocks
        // times 2,621,440 free blocks is 10,737,418,240 bytes, and dividing by 1,048,576 gives
        // 10240. The result stays 0 when the storage directory or its path is null.
        long availableSpace = 0L;
        if (Environment.getExternalStorageDirectory() != null) {
            File dir = Environment.getExternalStorageDirectory();
            if (dir.getPath() != null) {
                StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                long bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
                availableSpace = bytesAvailable / (1024 * 1024);
            }
        }

        return availableSpace;
    }

    //user entered received large napkins count and received regular napkins count,manipulate the sum of two values in received total napkins count
    private void getTotalReceivedNapkins(){

        // Called once from onCreate, after initViews has bound the two fields, so the total
        // follows every later edit and every setText from server data.
        receivedLargeCount.addTextChangedListener(totalCountWatcher);
        receivedRegularCount.addTextChangedListener(totalCountWatcher);
    }

    // do nothing
    private static void ignoreDialogClick(DialogInterface dialog, int which) {
    }

    // Hit Acknowledgement Service
    private void hitAcknowledgmentService() {
        // Asks the server to generate the acknowledgement for selectedIndent. A null session shows
        // a timeout dialog that opens the login screen. Without a connection it only shows a
        // message. Otherwise the reply goes to parseAcknowledgmentJson.
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(SanitaryNapkinReceiptActivity.this).create();
            alertDialog.setTitle(getResources().getString(com.ap.imms.R.string.app_name));
            alertDialog.setMessage(getResources().getString(com.ap.imms.R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(com.ap.imms.R.string.ok),
                    (dialog, which) -> {
                        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    });
            alertDialog.show();
        } else if (Common.isConnectedToInternet(SanitaryNapkinReceiptActivity.this)) {
            String URL = Common.getUrl();
            // The blocking dialog is shown before the request. Each reply path dismisses it only
            // if it is still showing and the activity is not finishing, so a late reply does not
            // touch a window that is gone.
            Asyncdialog.show();

            try {
                JSONObject jsonBody = new JSONObject();
                jsonBody.put("UserId", Common.getUserName());
                jsonBody.put("Module", "SANITARY NAPKIN ACKNOWLEDGEMENT GENERATION");
                jsonBody.put("Version", Common.getVersion());
                jsonBody.put("SessionId", Common.getSessionId());
                jsonBody.put("IndentId", selectedIndent);
                String requestBody = jsonBody.toString();


                viewModel.ServiceHit("", requestBody, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !SanitaryNapkinReceiptActivity.this.isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(com.ap.imms.R.string.server_connection_error));
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !SanitaryNapkinReceiptActivity.this.isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseAcknowledgmentJson(result);
                    }
                });
            } catch (JSONException e) {
                AlertUser(e.getMessage() + " Please try again later");
            }

        } else {
            Asyncdialog.dismiss();
            AlertUser(getResources().getString(com.ap.imms.R.string.switch_on_internet));

        }
    }

    //Hit OTP Service
    private void hitOTPService() {
        // Requests an OTP through Retrofit, sending the user, version, session and the device's
        // ANDROID_ID. A 200 reply hides the OTP button and shows the server message; closing that
        // message starts the 60 second resend lock. Any other code brings the OTP button back and
        // shows Status.
        RiceReceiptReceiveOTPRequest request = new RiceReceiptReceiveOTPRequest();
        request.setUserName(Common.getUserName());
        request.setVersion(Common.getVersion());
        request.setSessionId(Common.getSessionId());
        request.setModule("GET OTP FOR SANITARY NAPKIN RECEIPT");
        String id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        request.setDeviceId(id);

        if (Common.isConnectedToInternet(SanitaryNapkinReceiptActivity.this)) {
            progressDialog1 = new ProgressDialog(this);
            progressDialog1.setMessage("Please wait...");
            progressDialog1.setCancelable(false);
            progressDialog1.show();
            final RestAdapter mObj = new RestAdapter(this);
            mObj.createService(ApiCall.class).getOTPForSanitaryNapkinReceipt(request).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                    try {
                        // response.body() can be null for an error reply. That case, an unreadable
                        // body and bad JSON all fall into the catch below, which closes the wait
                        // dialog and shows the error text.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        String response_code = jsonObject.optString("Response_Code");
                        String Status = jsonObject.optString("Status");
                        String Message = jsonObject.optString("Message");
                        progressDialog1.dismiss();
                        if (response_code.equals("200")) {
                            otp.setVisibility(View.GONE);

                            final Dialog dialog = new Dialog(SanitaryNapkinReceiptActivity.this, R.style.full_screen_dialog);
                            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.transparent);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.custom_layout_alert_dialog);
                            TextView Title1 = dialog.findViewById(com.ap.imms.R.id.dialog_Title1);
                            TextView t2 = dialog.findViewById(com.ap.imms.R.id.dialog_Title2);
                            TextView Title3 = dialog.findViewById(com.ap.imms.R.id.dialog_Title3);
                            ImageView yes = dialog.findViewById(com.ap.imms.R.id.yes);
                            ImageView no = dialog.findViewById(com.ap.imms.R.id.no);
                            no.setVisibility(View.GONE);
                            t2.setVisibility(View.GONE);
                            Title3.setVisibility(View.GONE);
                            Title1.setText(Message);
                            yes.setOnClickListener(v-> {
                                dialog.dismiss();
                                startResendOtpTimer();
                            });
                            dialog.show();

                        } else {
                            otp.setVisibility(View.VISIBLE);
                            final Dialog dialog = new Dialog(SanitaryNapkinReceiptActivity.this, R.style.full_screen_dialog);
                            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.transparent);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.custom_layout_alert_dialog);
                            TextView Title1 = dialog.findViewById(com.ap.imms.R.id.dialog_Title1);
                            TextView t2 = dialog.findViewById(com.ap.imms.R.id.dialog_Title2);
                            TextView Title3 = dialog.findViewById(com.ap.imms.R.id.dialog_Title3);
                            ImageView yes = dialog.findViewById(com.ap.imms.R.id.yes);
                            ImageView no = dialog.findViewById(com.ap.imms.R.id.no);
                            no.setVisibility(View.GONE);
                            t2.setVisibility(View.GONE);
                            Title3.setVisibility(View.GONE);
                            Title1.setText(Status);
                            yes.setOnClickListener(v-> dialog.dismiss());
                            dialog.show();
                        }
                    } catch (JSONException | NullPointerException | IOException e) {
                        progressDialog1.dismiss();
                        e.printStackTrace();
                        AlertUser(e.getMessage() + " Please try again later");

                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    progressDialog1.dismiss();
                    AlertUser("Unable to send OTP to your registered mobile number please click on resend");
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // When offline, the OTP entry area that the click handler just made visible is hidden
            // again, and the OTP button is restored so the user can retry.
            submit_ll.setVisibility(View.GONE);
            otp.setVisibility(View.VISIBLE);
            AlertUser(getResources().getString(com.ap.imms.R.string.switch_on_internet));
        }
    }

    //Get Count details data from server
    private void hitSanitaryNapReceipt() {
        // Loads the indents for phaseId with SubModule RECEIPT and passes the reply to parseJson.
        // It runs from onCreate and again after a successful acknowledgement flag update, so the
        // screen is rebuilt from fresh server data both times.
        if (Common.getSessionId() == null) {

            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(SanitaryNapkinReceiptActivity.this).create();
            alertDialog.setTitle(getResources().getString(com.ap.imms.R.string.app_name));
            alertDialog.setMessage(getResources().getString(com.ap.imms.R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(com.ap.imms.R.string.ok),
                    (dialog, which) -> {

                        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);

                    });
            alertDialog.show();
        } else if (isConnectedToInternet()) {
            String url = Common.getUrl();
            Asyncdialog.setMessage("Please wait...");
            Asyncdialog.show();

                JSONObject jsonBody = new JSONObject();

                try {
                    jsonBody.put("UserID", Common.getUserName());
                    jsonBody.put("Module", "GET SANITARY NAPKIN RECEIPT");
                    jsonBody.put("Version", Common.getVersion());
                    jsonBody.put("SessionId", Common.getSessionId());
                    jsonBody.put("SubModule", "RECEIPT");
                    jsonBody.put("PhaseId", phaseId);
                    String requestBody = jsonBody.toString();

                    viewModel.ServiceHit("", requestBody, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !SanitaryNapkinReceiptActivity.this.isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(com.ap.imms.R.string.server_connection_error));
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !SanitaryNapkinReceiptActivity.this.isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseJson(result);
                        }
                    });

                } catch (JSONException e) {
                    AlertUser(e.getMessage() + " Please try again later");
                }

        } else {
            Typeface custom_font = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
            Dialog customDialog = new CustomAlert().showAlertDialog(SanitaryNapkinReceiptActivity.this, custom_font, getResources().getString(com.ap.imms.R.string.switch_on_internet));
            ImageView yes = customDialog.findViewById(com.ap.imms.R.id.yes);
            ImageView no = customDialog.findViewById(com.ap.imms.R.id.no);
            yes.setVisibility(View.GONE);
            // Without a connection this screen has no data to show, so closing the offline message
            // finishes the activity.
            no.setOnClickListener(v-> closeReceiptDialogAndExit(customDialog, v));
        }
    }

    //Submit Count details to server
    private void hitSubmitService() {
        // Sends the required counts, the received counts, the total and the typed OTP. The two
        // Base64 photos are included only when phaseFlag is Y; otherwise the photo keys are sent
        // as empty strings. The reply goes to parseSubmitJson.
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(SanitaryNapkinReceiptActivity.this).create();
            alertDialog.setTitle(getResources().getString(com.ap.imms.R.string.app_name));
            alertDialog.setMessage(getResources().getString(com.ap.imms.R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(com.ap.imms.R.string.ok),
                    (dialog, which) -> {
                        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);

                    });
            alertDialog.show();
        } else if (isConnectedToInternet()) {
            String url = Common.getUrl();
            Asyncdialog.setMessage("Please wait...");
            Asyncdialog.show();
            calendar = Calendar.getInstance();
            String CurMndate = new SimpleDateFormat("MMyyyy", Locale.US).format(calendar.getTime());
            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("UserID", Common.getUserName());
                jsonBody.put("Module", "SANITARY NAPKIN RECEIPT SUBMISSSION");
                jsonBody.put("Version", Common.getVersion());
                jsonBody.put("SessionId", Common.getSessionId());
                jsonBody.put("IndentId", selectedIndent);
                jsonBody.put("Large_Napkins_Required_Count", requiredLargeNap);
                jsonBody.put("Large_Napkins_Received_Count", receivedLargeCount.getText().toString().trim());
                jsonBody.put("Regular_Napkins_Required_Count", requiredRegularNap);
                jsonBody.put("Regular_Napkins_Received_Count", receivedRegularCount.getText().toString().trim());
                jsonBody.put("Total_Napkins_Required_Count", requiredTotalNap);
                // The total is read from the text view that the watcher keeps in sync, not
                // recomputed here. For example, fields of 12 and 30 send 42.
                jsonBody.put("Total_Napkins_Received_Count", totalReceivedCount.getText().toString().trim());
                jsonBody.put("PhaseId", phaseId);
                jsonBody.put("OTP", otp_et.getText().toString().trim());

                if (phaseFlag.equalsIgnoreCase("Y")) {
                    jsonBody.put("HM_Acknowledgement_Image", hmAcknowledgmentImageValue);
                    jsonBody.put("Sanitary_Napkins_Stack_Image", sanitaryStackImageValue);
                }
                else{
                    jsonBody.put("HM_Acknowledgement_Image", "");
                    jsonBody.put("Sanitary_Napkins_Stack_Image", "");
                }
                String requestBody = jsonBody.toString();
                viewModel.ServiceHit("", requestBody, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {

                        if (Asyncdialog != null && Asyncdialog.isShowing() && !SanitaryNapkinReceiptActivity.this.isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(com.ap.imms.R.string.server_connection_error));
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !SanitaryNapkinReceiptActivity.this.isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseSubmitJson(result);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Asyncdialog.dismiss();
            AlertUser("Please Turn On Internet and try again");

        }
    }

    //Update Acknowledgement Flag service in server
    private void hitUpdateAcknowledgmentFlag() {
        // Tells the server that the acknowledgement for selectedIndent and phaseId has been
        // handled. A 200 reply in parseAcknowledgmentFlagJson sets the local flag to Y and reloads
        // the receipt data.
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(SanitaryNapkinReceiptActivity.this).create();
            alertDialog.setTitle(getResources().getString(com.ap.imms.R.string.app_name));
            alertDialog.setMessage(getResources().getString(com.ap.imms.R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(com.ap.imms.R.string.ok),
                    (dialog, which) -> {

                        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);

                    });
            alertDialog.show();
        } else if (Common.isConnectedToInternet(SanitaryNapkinReceiptActivity.this)) {
            String url = Common.getUrl();
            Asyncdialog.setMessage("Please wait...");
            Asyncdialog.show();

                try {
                    JSONObject jsonBody = new JSONObject();
                    jsonBody.put("UserId", Common.getUserName());
                    jsonBody.put("Module", "SANITARY NAPKIN ACKNOWLEDGEMENT FLAG");
                    jsonBody.put("Version", Common.getVersion());
                    jsonBody.put("SessionId", Common.getSessionId());
                    jsonBody.put("IndentId", selectedIndent);
                    jsonBody.put("PhaseId", phaseId);
                    String requestBody = jsonBody.toString();

                    viewModel.ServiceHit("", requestBody, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {

                            if (Asyncdialog != null && Asyncdialog.isShowing() && !SanitaryNapkinReceiptActivity.this.isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(com.ap.imms.R.string.server_connection_error));
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !SanitaryNapkinReceiptActivity.this.isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseAcknowledgmentFlagJson(result);
                        }
                    });

                } catch (JSONException e) {
                    AlertUser(e.getMessage() + " Please try again later");
                }


        } else {
            Asyncdialog.dismiss();
            AlertUser(getResources().getString(com.ap.imms.R.string.switch_on_internet));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews must run before init and before the service call. It binds the views, reads
        // PhaseId and PhaseFlag, and creates the view model that hitSanitaryNapReceipt uses.
        super.onCreate(savedInstanceState);
        setContentView(com.ap.imms.R.layout.activity_sanitary_napkin_receipt);
        initViews();

        // This sets up the location client and request only. Location updates start later, when a
        // photo is requested.
        init();

        //Hit Receipt Service
        hitSanitaryNapReceipt();

        ImageView logoutButton = findViewById(com.ap.imms.R.id.logoutButton);
        logoutButton.setOnClickListener(v-> Common.logoutService(SanitaryNapkinReceiptActivity.this));

        headerImage.setOnClickListener(v-> openDashBoard(v));

        //Total counter handling
        getTotalReceivedNapkins();

        //Indent id spinner
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position 0 is the Select placeholder. Any other position copies that row into
                // the fields and then decides which counts, photos and buttons are live.
                if (0 != position) {
                    selectedIndent = values.get(position).get(0);
                    requiredLargeNap = values.get(position).get(2);
                    requiredRegularNap = values.get(position).get(3);
                    requiredTotalNap = values.get(position).get(4);
                    acknowledgementFlag = values.get(position).get(5);
                    isSubmitted = values.get(position).get(6);
                    allowAcknowledgement = values.get(position).get(10);
                    acknowledgementUrl = values.get(position).get(11);

                    requiredLargeNapCount.setText(requiredLargeNap);
                    requiredRegularNapCount.setText(requiredRegularNap);
                    requiredTotalNapCount.setText(requiredTotalNap);
                    // With AckFlow Y: submitted Y or E fills in the saved counts, with Y locking
                    // counts and photos and E keeping them editable. Then flag Y hides submit and
                    // offers the download, while any other flag turns submit into Update and
                    // offers generation. Submitted N shows editable counts with a Submit button
                    // and no acknowledgement link.
                    if (allowAcknowledgement != null && allowAcknowledgement.equalsIgnoreCase("Y")) {
                        if (isSubmitted != null && (isSubmitted.equalsIgnoreCase("Y") || (isSubmitted.equalsIgnoreCase("E")))) {

                            receivedLargeNap = values.get(position).get(7);
                            receivedRegularNap = values.get(position).get(8);
                            receivedTotalNap = values.get(position).get(9);

                            receivedLargeCount.setText(receivedLargeNap);
                            receivedRegularCount.setText(receivedRegularNap);
                            totalReceivedCount.setText(receivedTotalNap);
                            if(isSubmitted.equalsIgnoreCase("Y")) {
                                receivedLargeCount.setEnabled(false);
                                receivedRegularCount.setEnabled(false);
                                hmAcknowledgmentImage.setEnabled(false);
                                sanitaryStackImage.setEnabled(false);
                            }
                            else {
                                receivedLargeCount.setEnabled(true);
                                receivedRegularCount.setEnabled(true);
                                hmAcknowledgmentImage.setEnabled(true);
                                sanitaryStackImage.setEnabled(true);
                            }

                            if (acknowledgementFlag != null && acknowledgementFlag.equalsIgnoreCase("Y")) {
                                submit.setVisibility(View.GONE);
                                acknowledgementStatus.setVisibility(View.VISIBLE);
                                ackDownload.setText(getResources().getString(com.ap.imms.R.string.download_acknowledgement));
                                ackDownload.setVisibility(View.VISIBLE);
                            } else {
                                submit.setText(getResources().getString(com.ap.imms.R.string.update));
                                submit.setVisibility(View.VISIBLE);
                                ackDownload.setText(getResources().getString(com.ap.imms.R.string.generate_acknowledgement));
                                ackDownload.setVisibility(View.VISIBLE);
                            }

                        } else if (isSubmitted != null && isSubmitted.equalsIgnoreCase("N")) {

                            receivedLargeNap = values.get(position).get(7);
                            receivedRegularNap = values.get(position).get(8);
                            receivedTotalNap = values.get(position).get(9);

                            receivedLargeCount.setText(receivedLargeNap);
                            receivedRegularCount.setText(receivedRegularNap);
                            totalReceivedCount.setText(receivedTotalNap);
                            receivedLargeCount.setEnabled(true);
                            receivedRegularCount.setEnabled(true);
                            hmAcknowledgmentImage.setEnabled(true);
                            sanitaryStackImage.setEnabled(true);
                            acknowledgementStatus.setVisibility(View.GONE);
                            ackDownload.setVisibility(View.GONE);
                            submit.setText(getResources().getString(com.ap.imms.R.string.submit));
                            submit.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Without AckFlow Y neither submit nor the acknowledgement is offered, and
                        // only the counts and photo views follow the submitted state. For N the
                        // fields are only enabled; the row's received values are not copied into
                        // them.
                        submit.setVisibility(View.GONE);
                        ackDownload.setVisibility(View.GONE);
                        acknowledgementStatus.setVisibility(View.GONE);
                        if (isSubmitted != null && (isSubmitted.equalsIgnoreCase("Y") || (isSubmitted.equalsIgnoreCase("E")))) {

                            receivedLargeNap = values.get(position).get(7);
                            receivedRegularNap = values.get(position).get(8);
                            receivedTotalNap = values.get(position).get(9);

                            receivedLargeCount.setText(receivedLargeNap);
                            receivedRegularCount.setText(receivedRegularNap);
                            totalReceivedCount.setText(receivedTotalNap);
                            if(isSubmitted.equalsIgnoreCase("Y")) {
                                receivedLargeCount.setEnabled(false);
                                receivedRegularCount.setEnabled(false);
                                hmAcknowledgmentImage.setEnabled(false);
                                sanitaryStackImage.setEnabled(false);
                            }
                            else {
                                receivedLargeCount.setEnabled(true);
                                receivedRegularCount.setEnabled(true);
                                hmAcknowledgmentImage.setEnabled(true);
                                sanitaryStackImage.setEnabled(true);
                            }

                        } else if (isSubmitted != null && isSubmitted.equalsIgnoreCase("N")) {
                            receivedLargeCount.setEnabled(true);
                            receivedRegularCount.setEnabled(true);
                            hmAcknowledgmentImage.setEnabled(true);
                            sanitaryStackImage.setEnabled(true);
                        }
                    }
                } else {

                    // Choosing the placeholder clears every selected value, so validate reports
                    // that no indent is chosen and the acknowledgement actions have no URL to use.
                    selectedIndent = "";
                    requiredLargeNap = "";
                    requiredRegularNap = "";
                    requiredTotalNap = "";
                    receivedLargeNap = "";
                    receivedRegularNap = "";
                    receivedTotalNap = "";
                    allowAcknowledgement = "";
                    acknowledgementUrl = "";

                    requiredLargeNapCount.setText(requiredLargeNap);
                    requiredRegularNapCount.setText(requiredRegularNap);
                    requiredTotalNapCount.setText(requiredTotalNap);

                    receivedLargeCount.setText(receivedLargeNap);
                    receivedRegularCount.setText(receivedRegularNap);
                    totalReceivedCount.setText(receivedTotalNap);
                    ackDownload.setVisibility(View.GONE);
                    acknowledgementStatus.setVisibility(View.GONE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

                selectedIndent = "";
                requiredLargeNap = "";
                requiredRegularNap = "";
                requiredTotalNap = "";
                receivedLargeNap = "";
                receivedRegularNap = "";
                receivedTotalNap = "";
                allowAcknowledgement = "";
                acknowledgementUrl = "";

                requiredLargeNapCount.setText(requiredLargeNap);
                requiredRegularNapCount.setText(requiredRegularNap);
                requiredTotalNapCount.setText(requiredTotalNap);

                receivedLargeCount.setText(receivedLargeNap);
                receivedRegularCount.setText(receivedRegularNap);
                totalReceivedCount.setText(receivedTotalNap);
                ackDownload.setVisibility(View.GONE);
                acknowledgementStatus.setVisibility(View.GONE);

            }
        });

        // The OTP is requested only after validate passes, so the counts and any required photos
        // are in place before the user is asked to confirm the entry.
        otp.setOnClickListener(v-> {
            if (validate()) {
                submit_ll.setVisibility(View.VISIBLE);
                hitOTPService();
            }
        });

        // Follows the same path as the OTP button. startResendOtpTimer keeps this button disabled
        // until the 60 second countdown ends.
        resendBtn.setOnClickListener(v-> {
            if (validate()) {
                submit_ll.setVisibility(View.VISIBLE);
                hitOTPService();
            }
        });

        submit.setOnClickListener(v-> verifyOtpAndSubmit(v));
        ackDownload.setOnClickListener(v-> {
            // Flag Y means the form exists and only needs to be downloaded. An empty flag means it
            // still has to be generated. Any other flag value makes the click do nothing.
            if (acknowledgementFlag.equalsIgnoreCase("Y")) {

                final DownloadFileFromURL downloadFileFromURL = new DownloadFileFromURL();
                downloadFileFromURL.execute(acknowledgementUrl);

                // execute runs onPreExecute on this thread before it returns, so progressDialog1
                // here is the dialog that method just showed. It is swapped for one the back key
                // can cancel, and its cancel listener cancels the task. onPostExecute then
                // dismisses whichever dialog progressDialog1 holds at that time.
                progressDialog1.dismiss();
                progressDialog1 = new ProgressDialog(SanitaryNapkinReceiptActivity.this);
                progressDialog1.setMessage("Downloading Acknowledgement");
                progressDialog1.setIndeterminate(false);
                progressDialog1.setCanceledOnTouchOutside(false);
                progressDialog1.show();

                progressDialog1.setOnCancelListener(dialog-> downloadFileFromURL.cancel(true));

            } else if (acknowledgementFlag.equalsIgnoreCase("")) {
                hitAcknowledgmentService();
            }
        });
        // Records which photo is wanted and starts the location flow. The camera opens only after
        // a fix within the permissible accuracy has been confirmed in showDialog.
        hmAcknowledgmentImage.setOnClickListener(v-> {
            imageValue = "HMAcknowledgement";

            Asyncdialog.show();

            startLocationButtonClick();

        });

        sanitaryStackImage.setOnClickListener(v-> {
            imageValue = "SanitaryNapkinStack";

            Asyncdialog.show();

            startLocationButtonClick();

        });

        // The photo is kept only if the accepted accuracy is still below the permissible limit;
        // otherwise the user is asked to try again. A cancelled capture or missing data is
        // ignored.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {

                        if (accuracy < Common.getPermissibleAccuracyForPhoto()) {

                            stopLocationButtonClick();
                            Intent data = result.getData();

                            // CameraActivity writes the picture into file1, which was passed in
                            // the intent. The image is therefore read from that file, not from the
                            // returned data intent.
                            Bitmap myBitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());
                            Bitmap myImg;
                            if (myBitmap == null) {
                                return;
                            }
                            File rotateFile;
                            try {
                                // The bitmap is recompressed at JPEG quality 80 into a second file
                                // next to file1, then read back and scaled to 200 by 200 before a
                                // final quality-80 compression. The Base64 of those final bytes is
                                // what is stored and later sent.
                                rotateFile = new File(file1.getParentFile(), "rotated_image_" + imageFileName + ".jpg");
                                try (FileOutputStream rotateOut = new FileOutputStream(rotateFile)) {
                                    myBitmap.compress(Bitmap.CompressFormat.JPEG, 80, rotateOut);
                                }
                                Bitmap bitmap = BitmapFactory.decodeFile(rotateFile.getAbsolutePath());
                                myImg = scaleBitmap(bitmap, 200, 200);
                                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                myImg.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
                                String encodedAadharFrontFile = encodeImage(bytes.toByteArray());
                                // imageValue picks which field and which preview receive the
                                // result. The preview is decoded from the same Base64 string that
                                // will be submitted.
                                if (imageValue.equals("HMAcknowledgement")) {
                                    hmAcknowledgmentImageValue = encodedAadharFrontFile;
                                    hmAcknowledgmentImage.setImageBitmap(StringToBitMap(encodedAadharFrontFile));
                                } else if (imageValue.equals("SanitaryNapkinStack")) {
                                    sanitaryStackImageValue = encodedAadharFrontFile;
                                    sanitaryStackImage.setImageBitmap(StringToBitMap(encodedAadharFrontFile));
                                }

                                // Both temporary files are removed once their bytes are held in
                                // memory.
                                file1.delete();
                                rotateFile.delete();


                            } catch (IOException m) {
                                m.printStackTrace();
                            }
                            result = null;
                        } else {

                            AlertUser("Accuracy is not optimal, Please try again");

                        }
                    }
                }
        );

        // Each reference button opens a sample image so the user can see what the matching photo
        // should show.
        hmAckReference.setOnClickListener(v-> showReferenceImage(R.drawable.hm_acknowledgement_image_new));

        sanitaryStackRef.setOnClickListener(v-> showReferenceImage(R.drawable.sanitary_stock_image_new));

    }

    /**
     * CLEAR_TOP returns to an existing DashBoard in the back stack and closes the activities above
     * it, instead of stacking a new one.
     */
    private void openDashBoard(View v){
        Intent back = new Intent(getApplicationContext(), DashBoard.class);
        back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(back);
    }

    /**
     * Used when the receipt data cannot be loaded, so closing the dialog also closes this screen.
     */
    private void closeReceiptDialogAndExit(Dialog dialog_1, View v) {
        dialog_1.dismiss();
        finish();
    }

    /**
     * Only checks that an OTP has been typed. The value is sent as typed in the submit request.
     */
    private void verifyOtpAndSubmit(View v){
        if (otp_et.getText().toString().trim().isEmpty()) {
            AlertUser("Please enter OTP");
        } else {
            hitSubmitService();
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one message shows: indent, large
     * count, regular count, then the two photos only when phaseFlag is Y. A count of 0 passes;
     * only blank text fails.
     */
    private boolean validate() {
        if (selectedIndent.equalsIgnoreCase("")) {
            AlertUser("Please select the indent value");
            return false;
        }
        if (receivedLargeCount.getText().toString().trim().length() == 0) {
            AlertUser("Please enter value for received Large Napkins count");
            return false;
        }
        if (receivedRegularCount.getText().toString().trim().length() == 0) {
            AlertUser("Please enter value for received Regular Napkins count");
            return false;
        }
        if (phaseFlag.equalsIgnoreCase("Y") && hmAcknowledgmentImageValue.equalsIgnoreCase("")) {
            AlertUser("Please capture HM Acknowledgement Image");
            return false;
        }
        if (phaseFlag.equalsIgnoreCase("Y") && sanitaryStackImageValue.equalsIgnoreCase("")) {
            AlertUser("Please capture Sanitary Napkins Stock Image");
            return false;
        }
        return true;
    }

    /**
     * Returns to the phases screen after the submit error message is closed.
     */
    private void openPhasesFromSubmit(Dialog dialog_1, View v){
        dialog_1.dismiss();
        Intent btnClick = new Intent(SanitaryNapkinReceiptActivity.this, SanitaryNapkinsReceiptPhasesActivity.class);
        btnClick.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(btnClick);
    }

    /**
     * Code 205 sends the user to login. Any other code only closes the dialog and the user stays
     * on this screen.
     */
    private void handleAcknowledgmentError(Dialog dialog_1, String result, View v){
        dialog_1.dismiss();
        if (result.equalsIgnoreCase("205")) {
            Intent s = new Intent(SanitaryNapkinReceiptActivity.this, LoginActivity.class);
            s.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(s);
        }
    }

    /**
     * Unlike the acknowledgement handlers, any code other than 205 finishes the activity, because
     * here the receipt data itself failed to load.
     */
    private void handleJsonAlertClick(Dialog dialog_1, String result, View v){
        dialog_1.dismiss();
        if (result.equalsIgnoreCase("205")) {
            Intent xx = new Intent(SanitaryNapkinReceiptActivity.this, LoginActivity.class);
            xx.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(xx);
        } else {
            finish();
        }
    }

    /**
     * Same routing as handleAcknowledgmentError: 205 goes to login, and any other code only closes
     * the dialog.
     */
    private void handleAcknowledgmentFlagError(Dialog dialog_1, String result, View v){
        dialog_1.dismiss();
        if (result.equalsIgnoreCase("205")) {
            Intent s = new Intent(SanitaryNapkinReceiptActivity.this, LoginActivity.class);
            s.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(s);
        }
    }

    /**
     * Opens this app's details page in system settings, where a permanently denied location
     * permission can be granted again.
     */
    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.ap.imms", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * On a 200 reply the link changes to Download, submit is hidden, and the whole receipt is
     * reloaded so every field matches the server. Other codes show Status, and code 205 leads to
     * login.
     */
    final private void parseAcknowledgmentFlagJson(String result) {
        try {
            JSONObject jsonObj = new JSONObject(result);
            String responseCode = jsonObj.optString("Response_Code");
            String Status = jsonObj.optString("Status");

            if (responseCode.equalsIgnoreCase("200")) {

                acknowledgementStatus.setVisibility(View.VISIBLE);
                acknowledgementFlag = "Y";
                SpannableString content = new SpannableString(getResources().getString(com.ap.imms.R.string.download_acknowledgement));
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                ackDownload.setText(content);
                submit.setVisibility(View.GONE);
                hitSanitaryNapReceipt();

            } else {
                Typeface custom_font = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                final Dialog customDialog1 = new CustomAlert().showAlertDialog(SanitaryNapkinReceiptActivity.this, custom_font, Status);
                ImageView yes = customDialog1.findViewById(com.ap.imms.R.id.yes);
                ImageView no = customDialog1.findViewById(com.ap.imms.R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view-> handleAcknowledgmentFlagError(customDialog1, responseCode, view));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(SanitaryNapkinReceiptActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Non-200 replies show Status with a close button that sends code 205 to login. Other codes
     * leave the user on this screen.
     */
    final private void parseAcknowledgmentJson(String result) {
        try {
            JSONObject jsonObj = new JSONObject(result);
            String responseCode = jsonObj.optString("Response_Code");
            String Status = jsonObj.optString("Status");


            if (responseCode.equalsIgnoreCase("200")) {

                String AcknowledgementLink = jsonObj.optString("Acknowledgement_Link");

            } else {
                Typeface custom_font = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                final Dialog customDialog1 = new CustomAlert().showAlertDialog(SanitaryNapkinReceiptActivity.this, custom_font, Status);
                ImageView yes = customDialog1.findViewById(com.ap.imms.R.id.yes);
                ImageView no = customDialog1.findViewById(com.ap.imms.R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view-> handleAcknowledgmentError(customDialog1, responseCode, view));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(SanitaryNapkinReceiptActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rebuilds values from IndentValues with the placeholder at index 0, binds the list to the
     * spinner, and then selects and locks index 1. The first indent from the server is therefore
     * always the one being worked on.
     */
    final private void parseJson(String result) {
        Asyncdialog.dismiss();
        try {
            JSONObject jsonObj = new JSONObject(result);
            String responseCode = jsonObj.optString("Response_Code");
            String Status = jsonObj.optString("Status");
             if (responseCode != null && responseCode.equalsIgnoreCase("200")) {

                 // Replaced rather than cleared, so the adapter created below receives a new list.
                 values = new ArrayList<>();
                JSONArray jsonArray = jsonObj.optJSONArray("IndentValues");
                // An empty or missing array leaves the spinner and all fields as they were.
                if (jsonArray != null && jsonArray.length() > 0) {
                    //empty string added for Indent id spinner "select" string
                    ArrayList<String> arrayList = new ArrayList<>();
                    // The Select text sits at index 1, where each data row keeps its month and
                    // year. The remaining slots are padded with empty strings.
                    arrayList.add("-1");
                    arrayList.add("Select");
                    arrayList.add("");
                    arrayList.add("");
                    arrayList.add("");
                    arrayList.add("");
                    arrayList.add("");
                    arrayList.add("");
                    arrayList.add("");
                    arrayList.add("");
                    arrayList.add("");
                    arrayList.add("");
                    arrayList.add("");
                    arrayList.add("");
                    arrayList.add("");
                    values.add(arrayList);
                    // Each row stores the fields in a fixed order, and every index lookup in this
                    // class depends on that order.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ArrayList<String> valuesArrayList = new ArrayList<>();
                        valuesArrayList.add(jsonArray.getJSONObject(i).optString("Indent_Id"));
                        valuesArrayList.add(jsonArray.getJSONObject(i).optString("Month_Year"));
                        valuesArrayList.add(jsonArray.getJSONObject(i).optString("Large_Napkins_Required_Count"));
                        valuesArrayList.add(jsonArray.getJSONObject(i).optString("Regular_Napkins_Required_Count"));
                        valuesArrayList.add(jsonArray.getJSONObject(i).optString("Total_Napkins_Required_Count"));
                        valuesArrayList.add(jsonArray.getJSONObject(i).optString("AcknowledgmentFlag"));
                        valuesArrayList.add(jsonArray.getJSONObject(i).optString("IsSubmitted"));
                        valuesArrayList.add(jsonArray.getJSONObject(i).optString("Large_Napkins_Received_Count"));
                        valuesArrayList.add(jsonArray.getJSONObject(i).optString("Regular_Napkins_Received_Count"));
                        valuesArrayList.add(jsonArray.getJSONObject(i).optString("Total_Napkins_Received_Count"));
                        valuesArrayList.add(jsonArray.getJSONObject(i).optString("AckFlow"));
                        valuesArrayList.add(jsonArray.getJSONObject(i).optString("UploadedUrl"));
                        valuesArrayList.add(jsonArray.getJSONObject(i).optString("HMAcknowledgmentImage"));
                        valuesArrayList.add(jsonArray.getJSONObject(i).optString("SanitaryStockImage"));
                        values.add(valuesArrayList);
                    }

                    CustomAdapter customAdapter = new CustomAdapter(SanitaryNapkinReceiptActivity.this, values);
                    spinner.setAdapter(customAdapter);
                    spinner.setSelection(1);
                    spinner.setEnabled(false);

                    selectedIndent = values.get(1).get(0);
                    requiredLargeNap = values.get(1).get(2);
                    requiredRegularNap = values.get(1).get(3);
                    requiredTotalNap = values.get(1).get(4);
                    acknowledgementFlag = values.get(1).get(5);
                    isSubmitted = values.get(1).get(6);
                    allowAcknowledgement = values.get(1).get(10);
                    acknowledgementUrl = values.get(1).get(11);
                    // Saved photos come back from the server as Base64. A row that was already
                    // submitted therefore shows its images and passes the photo checks in validate
                    // without a new capture.
                    hmAcknowledgmentImageValue = values.get(1).get(12);
                    sanitaryStackImageValue = values.get(1).get(13);

                    requiredLargeNapCount.setText(requiredLargeNap);
                    requiredRegularNapCount.setText(requiredRegularNap);
                    requiredTotalNapCount.setText(requiredTotalNap);

                    if (hmAcknowledgmentImageValue.length() != 0)
                        hmAcknowledgmentImage.setImageBitmap(StringToBitMap(hmAcknowledgmentImageValue));
                    if (sanitaryStackImageValue.length() != 0)
                        sanitaryStackImage.setImageBitmap(StringToBitMap(sanitaryStackImageValue));
                    // Follows the same state rules as the spinner listener, with two differences:
                    // the photo views are not enabled or disabled here, and when the
                    // acknowledgement exists the OTP button is hidden rather than the submit
                    // button.
                    if (allowAcknowledgement != null && allowAcknowledgement.equalsIgnoreCase("Y")) {
                        if (isSubmitted != null && (isSubmitted.equalsIgnoreCase("Y") || (isSubmitted.equalsIgnoreCase("E")))) {

                            receivedLargeNap = values.get(1).get(7);
                            receivedRegularNap = values.get(1).get(8);
                            receivedTotalNap = values.get(1).get(9);

                            receivedLargeCount.setText(receivedLargeNap);
                            receivedRegularCount.setText(receivedRegularNap);
                            totalReceivedCount.setText(receivedTotalNap);
                            if(isSubmitted.equalsIgnoreCase("Y")) {
                                receivedLargeCount.setEnabled(false);
                                receivedRegularCount.setEnabled(false);
                            }
                            else {
                                receivedLargeCount.setEnabled(true);
                                receivedRegularCount.setEnabled(true);
                            }

                                if (acknowledgementFlag != null && acknowledgementFlag.equalsIgnoreCase("Y")) {
                                    otp.setVisibility(View.GONE);
                                acknowledgementStatus.setVisibility(View.VISIBLE);
                                ackDownload.setText(getResources().getString(com.ap.imms.R.string.download_acknowledgement));
                                ackDownload.setVisibility(View.VISIBLE);
                            } else {
                                  submit.setText(getResources().getString(com.ap.imms.R.string.update));
                                  submit.setVisibility(View.VISIBLE);
                                ackDownload.setText(getResources().getString(com.ap.imms.R.string.generate_acknowledgement));
                                ackDownload.setVisibility(View.VISIBLE);
                            }

                        } else if (isSubmitted != null && isSubmitted.equalsIgnoreCase("N")) {

                            receivedLargeNap = values.get(1).get(7);
                            receivedRegularNap = values.get(1).get(8);
                            receivedTotalNap = values.get(1).get(9);

                            receivedLargeCount.setText(receivedLargeNap);
                            receivedRegularCount.setText(receivedRegularNap);
                            totalReceivedCount.setText(receivedTotalNap);
                            receivedLargeCount.setEnabled(true);
                            receivedRegularCount.setEnabled(true);
                              acknowledgementStatus.setVisibility(View.GONE);
                            ackDownload.setVisibility(View.GONE);
                            submit.setText(getResources().getString(com.ap.imms.R.string.submit));
                            submit.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Without AckFlow Y the OTP button is hidden, so no submit can start from
                        // this screen.
                        otp.setVisibility(View.GONE);
                        ackDownload.setVisibility(View.GONE);
                        acknowledgementStatus.setVisibility(View.GONE);
                        if (isSubmitted != null && (isSubmitted.equalsIgnoreCase("Y") || (isSubmitted.equalsIgnoreCase("E")))) {

                            receivedLargeNap = values.get(1).get(7);
                            receivedRegularNap = values.get(1).get(8);
                            receivedTotalNap = values.get(1).get(9);

                            receivedLargeCount.setText(receivedLargeNap);
                            receivedRegularCount.setText(receivedRegularNap);
                            totalReceivedCount.setText(receivedTotalNap);
                            if(isSubmitted.equalsIgnoreCase("Y")) {
                                receivedLargeCount.setEnabled(false);
                                receivedRegularCount.setEnabled(false);
                            }
                            else {
                                receivedLargeCount.setEnabled(true);
                                receivedRegularCount.setEnabled(true);
                            }

                        } else if (isSubmitted != null && isSubmitted.equalsIgnoreCase("N")) {
                            receivedLargeCount.setEnabled(true);
                            receivedRegularCount.setEnabled(true);
                        }
                    }
                }
            } else if (responseCode != null && Status != null) {
                Typeface custom_font = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                final Dialog customDialog = new CustomAlert().showAlertDialog(SanitaryNapkinReceiptActivity.this, custom_font, Status);
                ImageView yes = customDialog.findViewById(com.ap.imms.R.id.yes);
                ImageView no = customDialog.findViewById(com.ap.imms.R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view-> handleJsonAlertClick(customDialog, responseCode, view));
            } else {
                Typeface custom_font = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                final Dialog customDialog = new CustomAlert().showAlertDialog(SanitaryNapkinReceiptActivity.this, custom_font,
                        "Unable to fetch data. Please try again");
                ImageView yes = customDialog.findViewById(com.ap.imms.R.id.yes);
                ImageView no = customDialog.findViewById(com.ap.imms.R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view-> {
                    customDialog.dismiss();
                    finish();
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

/**
 * A 200 reply shows Status and returns to the phases screen on OK. Code 205 leads to login. Other
 * codes show Status and keep the user here, so they can correct the entry and submit again.
 */
final private void parseSubmitJson(String result) {
        try {
            JSONObject jsonObj = new JSONObject(result);
            String responseCode = jsonObj.optString("Response_Code");
            String Status = jsonObj.optString("Status");
            if (responseCode != null && responseCode.equalsIgnoreCase("200")) {

                Typeface custom_font = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
              final Dialog customDialog = new CustomAlert().showAlertDialog(SanitaryNapkinReceiptActivity.this, custom_font, Status);
                ImageView yes = customDialog.findViewById(com.ap.imms.R.id.yes);
                ImageView no = customDialog.findViewById(com.ap.imms.R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(view-> {
                    customDialog.dismiss();
                    Intent i = new Intent(SanitaryNapkinReceiptActivity.this, SanitaryNapkinsReceiptPhasesActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                });

            } else if (responseCode != null && responseCode.equalsIgnoreCase("205")) {
                Typeface custom_font = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                final Dialog customDialog = new CustomAlert().showAlertDialog(SanitaryNapkinReceiptActivity.this, custom_font, Status);
                ImageView yes = customDialog.findViewById(com.ap.imms.R.id.yes);
                ImageView no = customDialog.findViewById(com.ap.imms.R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view-> {
                    customDialog.dismiss();
                    Intent xx = new Intent(SanitaryNapkinReceiptActivity.this, LoginActivity.class);
                    xx.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(xx);
                });
            } else {
                if (Status != null) {
                    AlertUser(Status);
                } else {
                    Typeface custom_font = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                    final Dialog customDialog = new CustomAlert().showAlertDialog(SanitaryNapkinReceiptActivity.this, custom_font,
                            getResources().getString(com.ap.imms.R.string.server_connection_error));
                    ImageView yes = customDialog.findViewById(com.ap.imms.R.id.yes);
                    ImageView no = customDialog.findViewById(com.ap.imms.R.id.no);
                    yes.setVisibility(View.GONE);
                    no.setOnClickListener(view-> openPhasesFromSubmit(customDialog, view));

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(getResources().getString(com.ap.imms.R.string.server_connection_error));
        }
    }

    //Initializing the views
    private void initViews() {
        // Binds every view, prepares the shared dialogs, reads the phase extras, shows or hides
        // the photo sections, and creates the view model. onCreate calls it first because later
        // steps use all of these.
        spinner = (Spinner) findViewById(com.ap.imms.R.id.indentSpinner);

        requiredLargeNapCount = (TextView) findViewById(com.ap.imms.R.id.reqLargecount_tv);
        requiredRegularNapCount = (TextView) findViewById(com.ap.imms.R.id.reqRegNapcount_tv);
        requiredTotalNapCount = (TextView) findViewById(com.ap.imms.R.id.totalReqCount_tv);
        receivedLargeCount = (EditText) findViewById(com.ap.imms.R.id.receivedLargeCount_et);
        receivedRegularCount = (EditText) findViewById(com.ap.imms.R.id.receivedRegCount_et);
        totalReceivedCount = (TextView) findViewById(com.ap.imms.R.id.totalRecCount_et);
        headerImage = (ImageView) findViewById(com.ap.imms.R.id.detailsButton);
        submit = (AppCompatButton) findViewById(com.ap.imms.R.id.sanitary_receipt_submit);
        otp = (AppCompatButton) findViewById(com.ap.imms.R.id.sanitary_receipt_otp);
        resendBtn = (AppCompatButton ) findViewById(com.ap.imms.R.id.resend_btn);
        otp_et = (EditText) findViewById(com.ap.imms.R.id.otp_et);
        submit_ll = (LinearLayout) findViewById(com.ap.imms.R.id.submit_ll);

        hmHeader = (TextView) findViewById(com.ap.imms.R.id.hmHeader);
        schoolIDHMHeader = (TextView) findViewById(com.ap.imms.R.id.schoolIDHMHeader);
        sNameHMHeader = (TextView) findViewById(com.ap.imms.R.id.sNameHMHeader);
        districtHMHeader = (TextView) findViewById(com.ap.imms.R.id.districtHMHeader);

        // The school id, name and district come from the first row of the HM school details, at
        // indexes 0, 1 and 5. They are filled only when hmHeader already has text; that check
        // happens before hmHeader is set to the module name below.
        if (hmHeader.getText().toString().length() > 0) {
            schoolIDHMHeader.setText((Common.getSchoolDetailsHM().get(0)).get(0));
            sNameHMHeader.setText((Common.getSchoolDetailsHM().get(0)).get(1));
            districtHMHeader.setText((Common.getSchoolDetailsHM().get(0)).get(5));
        }
        // Non-cancelable both by back and by an outside touch, so the user cannot act while a
        // request or location wait is running.
        Asyncdialog = new ProgressDialog(SanitaryNapkinReceiptActivity.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
        String CurMndate = new SimpleDateFormat("MMM-yyyy", Locale.US).format(calendar.getTime());
        String fourthTitleStr = Common.getModuleName();
        hmHeader.setText(fourthTitleStr);

        ackDownload = (TextView) findViewById(com.ap.imms.R.id.acknowledgement);
        acknowledgementStatus = (TextView) findViewById(com.ap.imms.R.id.acknowledgementStatus);
        // The two extras come from the screen that opened this activity. Every request that sends
        // phaseId, and every check on phaseFlag, uses these values.
        if(getIntent()!=null){
            phaseId = getIntent().getStringExtra("PhaseId");
            phaseFlag = getIntent().getStringExtra("PhaseFlag");
        }

        hmAcknowledgmentLayout = findViewById(com.ap.imms.R.id.hmAcknowledgementLayout);
        sanitaryStackLayout = findViewById(com.ap.imms.R.id.sanitaryStackLayout);
        hmAcknowledgmentImage = findViewById(com.ap.imms.R.id.hmAckImage);
        sanitaryStackImage = findViewById(com.ap.imms.R.id.sanitaryStackImage);
        hmAckReference = findViewById(com.ap.imms.R.id.hmAckSampleReference);
        sanitaryStackRef = findViewById(com.ap.imms.R.id.sanitaryStackReference);

        // alertDialog is built once here because showDialog reuses and reconfigures it each time,
        // dismissing it first if it is still showing.
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog1 = new AlertDialog.Builder(this).create();

        // phaseFlag Y shows both photo sections. Any other value hides them, which matches
        // validate skipping the photo checks.
        if(!phaseFlag.equalsIgnoreCase("") && phaseFlag.equalsIgnoreCase("Y")){
            hmAcknowledgmentLayout.setVisibility(View.VISIBLE);
            sanitaryStackLayout.setVisibility(View.VISIBLE);
        }
        else{
            hmAcknowledgmentLayout.setVisibility(View.GONE);
            sanitaryStackLayout.setVisibility(View.GONE);
        }

        // Scoped to this activity, so the same view model instance serves every service call made
        // from this screen.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    //Initializing the location client, callback and requests
    private void init() {
        // Sets high accuracy, an update every 10 s and none faster than every 5 s. The settings
        // request is built from this same request, so buildLocationSettingsRequest must run after
        // mLocationRequest is configured.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);
        createLocationCallback();
        mRequestingLocationUpdates = false;
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        buildLocationSettingsRequest();
    }

/**
 * Opens the system storage settings when free space is 5 MB or less, so the user can free some
 * before retrying.
 */
private void openMemoryCardSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(android.provider.Settings.ACTION_MEMORY_CARD_SETTINGS);
        startActivityForResult(intent, 0);
    }

    /**
     * Returns null when the Base64 is malformed, because decode throws and the catch returns null.
     * It also returns null when the bytes are not an image, because decodeByteArray returns null
     * then. Passing null to setImageBitmap clears the preview.
     */
    public Bitmap StringToBitMap(String image) {
        try {
            byte[] encodeByte = Base64.decode(image, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rotates around the origin. createBitmap with the matrix sizes the result to the rotated
     * bounds, so turning a 400 by 300 bitmap by 90 degrees yields 300 by 400.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    private void dismissAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Scales each axis on its own, so aspect ratio is not kept. For example, 4000 by 3000 gives
     * factors 200/4000 = 0.05 and 200/3000 = 0.0667, and both produce 200 pixels.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = 1f * newWidth / width;
        float scaleHeight = 1f * newHeight / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
    }

    /**
     * Inflates the reference layout, puts the chosen drawable into it, and shows it in a dialog
     * that closes on back or an outside touch. alertDialog1 is replaced on each call.
     */
    private void showReferenceImage(int drawableResId) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View reference_image_view = getLayoutInflater().inflate(R.layout.image_reference_layout, null);
        dialogBuilder.setView(reference_image_view);
        referenceImage = reference_image_view.findViewById(R.id.referenceImage);
        referenceImage.setImageResource(drawableResId);
        alertDialog1 = dialogBuilder.create();
        alertDialog1.setCanceledOnTouchOutside(true);
        alertDialog1.setCancelable(true);
        alertDialog1.show();
    }

    /**
     * Open device camera for capturing image
     */
    public void openCamera() {
        // Checks storage before creating a file. Unmounted external storage shows a message that
        // only closes. 5 MB or less free offers storage settings on OK. Otherwise a temp file is
        // created in the app's own DCIM folder, and CameraActivity is launched with that file and
        // the back camera.
        imageFileName = "";
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage("Not enough space,delete some items and try again..")
                    .setNegativeButton("OK", (dialog, id) -> ignoreDialogClick(dialog, id))
                    .show();
        } else if (5 >= getFreeSpace()) {
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage("Not enough space,delete some items and try again..")
                    .setNegativeButton("OK", (dialog, id) -> openMemoryCardSettings(dialog, id))
                    .show();
        } else {
            file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), imageFileName);
            @SuppressLint("SimpleDateFormat") SimpleDateFormat date = new SimpleDateFormat("HHmmss", Locale.getDefault());
            String timeStamp = date.format(new Date());
            // A timestamp prefix such as JPEG_143005_ for 14:30:05. The camera result reuses it to
            // name the recompressed copy.
            imageFileName = "JPEG_" + timeStamp + "_";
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
            Intent imageResult = new Intent(this, CameraActivity.class);
            imageResult.putExtra("file", file1);
            imageResult.putExtra("CameraFacing", "back");
            activityResultLauncher.launch(imageResult);
        }
    }

    /**
     * Reuses the single alertDialog. The Capture button, set through setButton2, is the negative
     * button and accepts this fix. The retry button, set through setButton, is the positive button
     * and keeps waiting for a better fix.
     */
    public void showDialog() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog.setCancelable(false);
        alertDialog.setTitle(com.ap.imms.R.string.app_name);
        alertDialog.setMessage("Accuracy has reached" + mCurrentLocation.getAccuracy() + "meters, do you want to capture?");
        alertDialog.setButton2("Capture", (dialog, which) -> captureLocationOnConfirm(dialog, which));
        alertDialog.setButton("Try for more accuracy", (dialog, which) -> retryLocationCapture(dialog, which));
        alertDialog.show();
    }

/**
 * Copies the fix and opens the camera only if latitude, longitude and accuracy are all non-zero.
 * It clears mCurrentLocation either way, so the next photo waits for a new fix.
 */
private void captureLocationOnConfirm(DialogInterface dialog, int which) {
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
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage("Geo Coordinates are not captured")
                    .setNegativeButton("OK", (d, id) -> d.dismiss())
                    .show();
        }
        mCurrentLocation = null;
    }

    /**
     * Shows the wait dialog again and restarts updates from a cleared fix, so the next prompt uses
     * a newer and possibly more accurate location.
     */
    private void retryLocationCapture(DialogInterface dialog, int which) {
        Asyncdialog.show();
        mCurrentLocation = null;
        startLocationButtonClick();
        dialog.dismiss();
    }

    /**
     * Shows the current accuracy and offers the capture once it is within the permissible range.
     */
    @SuppressLint("SetTextI18n")
    private void updateLocationUI() {
        // Runs for each new fix and also right after updates are requested, when mCurrentLocation
        // may still be null and nothing happens. Each fix shows its accuracy in the wait dialog.
        // Once accuracy drops below the permissible limit, updates stop, the fix is stored, and
        // the capture prompt appears.
        if (mCurrentLocation != null && !isFinishing()) {
            Asyncdialog.dismiss();
            msg = Double.toString(mCurrentLocation.getAccuracy());
            Asyncdialog.setCancelable(false);

            Asyncdialog.setMessage("Please wait..."+"Accuracy is " + msg);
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

    /**
     * Creates a callback for receiving location events.
     */
    private void createLocationCallback() {
        // Keeps only the last location of each delivered batch and then refreshes the accuracy
        // display.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                mCurrentLocation = locationResult.getLastLocation();
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                updateLocationUI();
            }
        };
    }

    /**
     * Uses a {@link LocationSettingsRequest.Builder} to build
     * a {@link LocationSettingsRequest} that is used for checking
     * if a device has the needed location settings.
     */
    private void buildLocationSettingsRequest() {
        // The settings check tests the device against the same high-accuracy request that will
        // later be used for updates.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        if (mLocationRequest != null) {
            builder.addLocationRequest(mLocationRequest);
        }
        mLocationSettingsRequest = builder.build();
    }

/**
 * Requests fine location through Dexter. A grant starts the settings check. A permanent denial
 * opens the app settings page. A plain denial only closes the wait dialog.
 */
public void startLocationButtonClick() {
        Dexter.withContext(this).withPermission(Manifest.permission.ACCESS_FINE_LOCATION).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                mRequestingLocationUpdates = true;
                startLocationUpdates();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                Asyncdialog.dismiss();
                if (response.isPermanentlyDenied()) {
                    // open device settings when the permission is
                    // denied permanently
                    openSettings();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
            }
        }).check();
    }

    /**
     * Stops receiving location updates.
     */
    public void stopLocationButtonClick() {
        // Stops updates so the callback no longer replaces mCurrentLocation while the capture
        // prompt or the camera is open.
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    /**
     * Checks the device location settings and then requests location updates.
     */
    private void startLocationUpdates() {
        // Updates are requested only after the device settings pass the check. The failure path
        // may ask the user to change settings and then comes back through onActivityResult.
        SettingsClient settingsClient = mSettingsClient;
        LocationSettingsRequest locationSettingsRequest = mLocationSettingsRequest;
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(locationSettingsRequest);
        task.addOnSuccessListener(this, this::onLocationSettingsSuccess);
        task.addOnFailureListener(this, this::onLocationSettingsFailure);
    }

    private void onLocationSettingsSuccess(LocationSettingsResponse locationSettingsResponse) {
        // Looper.myLooper is this thread's looper, so location callbacks arrive on the same thread
        // that registered them.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
        updateLocationUI();
    }

    /**
     * Casts the failure to ApiException. RESOLUTION_REQUIRED opens the system dialog for turning
     * on location. SETTINGS_CHANGE_UNAVAILABLE only shows a toast. Either way the wait dialog is
     * closed first.
     */
    private void onLocationSettingsFailure(Exception e) {
        Asyncdialog.dismiss();
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // Show the dialog by calling startResolutionForResult().
                    ResolvableApiException rae = (ResolvableApiException) e;
                    rae.startResolutionForResult(SanitaryNapkinReceiptActivity.this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sie) {
                    // The resolution could not be started; nothing else to do.
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
        updateLocationUI();
    }

    /**
     * Removes the location updates.
     */
    public void stopLocationUpdates() {
        // Removes the callback registered in onLocationSettingsSuccess. The empty completion
        // listener takes no action when removal finishes.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback).addOnCompleteListener(this, task -> { });
    }

    /**
     * Enqueues the acknowledgement download with the DownloadManager and
     * updates the acknowledgement state afterwards.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadFileFromURL extends AsyncTask<String, Integer, String> {

        /**
         * The constructor is private, but the enclosing activity can still call it, because an
         * outer class can access its inner class's private members.
         */
        private DownloadFileFromURL() {
        }

        /**
         * Runs on the UI thread before doInBackground. The ackDownload click handler replaces the
         * dialog shown here right after execute returns.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            Toast.makeText(SanitaryNapkinReceiptActivity.this, "Download initiated", Toast.LENGTH_SHORT).show();
            progressDialog1 = new ProgressDialog(SanitaryNapkinReceiptActivity.this);
            progressDialog1.setMessage("Downloading file. Please wait...");
            progressDialog1.setIndeterminate(false);
            progressDialog1.setMax(100);
            progressDialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog1.setCancelable(false);
            progressDialog1.show();
        }


        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            progressDialog1.setProgress(progress[0]);
        }

        /**
         * Enqueues the file download
         */
        @Override
        public String doInBackground(String... url) {
            // Only enqueues the request. DownloadManager performs the transfer afterwards, so a
            // null return means the request was accepted, not that the file has arrived. The text
            // of any exception is returned, and onPostExecute treats that as a failure.
            try {
                //Starting Download Manager
                Uri source = Uri.parse(url[0]);
                DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(source);
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                        | DownloadManager.Request.NETWORK_MOBILE);
                request.setTitle(getResources().getString(com.ap.imms.R.string.app_name));
                request.setDescription("Sanitary Napkins Acknowledgement downloaded successfully.");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                request.setNotificationVisibility(1);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Sanitary Napkins Acknowledgement" + ".pdf");
                request.setMimeType("*/*");
                manager.enqueue(request);
            } catch (Exception e) {
                return e.toString();
            }
            return null;
        }

        @Override
        public void onPostExecute(String file_url) {
            // dismiss the dialog after the file was downloaded
            progressDialog1.dismiss();
            // A non-null result carries the exception text from doInBackground. It is reported
            // with a fixed message, and the follow-up below is skipped.
            if (file_url != null) {
                if (!isFinishing()) {
                    AlertUser("Unable to download the acknowledgement. Please try again later");
                }
                return;
            }
            if (!isFinishing()) {
                // Flag Y shows the success notification and the download state. Any other flag
                // marks the acknowledgement on the server instead, through
                // hitUpdateAcknowledgmentFlag.
                if (acknowledgementFlag.equalsIgnoreCase("Y")) {
                    displayNotification("Sanitary Napkins Acknowledgment form", "Acknowledgement Form downloaded successfully");

                    acknowledgementStatus.setVisibility(View.VISIBLE);
                    acknowledgementFlag = "Y";
                    SpannableString content = new SpannableString(getResources().getString(com.ap.imms.R.string.download_acknowledgement));
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    ackDownload.setText(content);
                    submit.setVisibility(View.GONE);
                    Toast.makeText(SanitaryNapkinReceiptActivity.this, "Downloaded Successfully", Toast.LENGTH_LONG).show();
                } else {
                    //update Acknowledgement flag
                    hitUpdateAcknowledgmentFlag();
                }
            }
        }

    }

    /**
     * Enqueues the same request as DownloadFileFromURL. Exceptions from enqueue are caught and
     * null is still returned, so onPostExecute runs the same follow-up either way.
     */
    public class AsyncEcxample extends AsyncTask<String, Integer, String> {

        private AsyncEcxample() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressDialog1 = new ProgressDialog(SanitaryNapkinReceiptActivity.this);
            progressDialog1.setMessage("Downloading file. Please wait...");
            progressDialog1.setIndeterminate(false);
            progressDialog1.setMax(100);
            progressDialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog1.setCancelable(false);
            progressDialog1.show();
        }


        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            progressDialog1.setProgress(progress[0]);
        }

        @Override
        public String doInBackground(String... url) {
            try {
                //Starting Download Manager
                Uri source = Uri.parse(url[0]);
                DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(source);
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                        | DownloadManager.Request.NETWORK_MOBILE);
                request.setTitle(getResources().getString(com.ap.imms.R.string.app_name));
                request.setDescription("Sanitary Napkins Acknowledgement downloaded successfully.");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                request.setNotificationVisibility(1);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Sanitary Napkins Acknowledgement" + ".pdf");
                request.setMimeType("*/*");
                manager.enqueue(request);
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public void onPostExecute(String file_url) {
            super.onPostExecute(file_url);

            // dismiss the dialog after the file was downloaded
            progressDialog1.dismiss();
            if (!isFinishing()) {
                if (acknowledgementFlag.equalsIgnoreCase("Y")) {
                    displayNotification("Sanitary Napkins Acknowledgment form", "Acknowledgement Form downloaded successfully");

                    acknowledgementStatus.setVisibility(View.VISIBLE);
                    acknowledgementFlag = "Y";
                    SpannableString content = new SpannableString(getResources().getString(com.ap.imms.R.string.download_acknowledgement));
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    ackDownload.setText(content);
                    submit.setVisibility(View.GONE);
                    Toast.makeText(SanitaryNapkinReceiptActivity.this, "Downloaded Successfully", Toast.LENGTH_LONG).show();
                } else {
                    //update Acknowledgement flag
                    hitUpdateAcknowledgmentFlag();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Restarts location updates only after the user accepted the settings change asked for in
        // onLocationSettingsFailure.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            startLocationUpdates();
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered only if downloadAcknowledgement registered one. Location
        // updates are removed in case the activity closes while it is still waiting for a fix.
        super.onDestroy();
        //Unregister Receiver
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a change made while the app was in the background is caught
        // on return. Each of the three states shows a dialog that exits the app.
        String deviceStatus = MyApplication.checkDeviceIntegrity(this);
        if (deviceStatus.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (deviceStatus.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (deviceStatus.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    /**
     * Disables resend for 60 s and shows a countdown. onTick shows millisUntilFinished / 1000, so
     * 59999 ms shows 59s. onFinish enables the button again and restores its label and colours.
     */
    final void startResendOtpTimer() {
        resendBtn.setEnabled(false);
        resendBtn.setTextColor(ContextCompat.getColor(SanitaryNapkinReceiptActivity.this, com.ap.imms.R.color.white));
        resendBtn.setBackgroundResource(R.drawable.button_bg);
        resendBtn.setText("Resend OTP");
        countDownTimer = new CountDownTimer(COUNTDOWN_DURATION, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                resendBtn.setBackgroundResource(R.drawable.green_stoke_border);
                resendBtn.setText("Resend OTP in : " + seconds + "s");
                resendBtn.setTextColor(ContextCompat.getColor(SanitaryNapkinReceiptActivity.this, com.ap.imms.R.color.notifProgressColor));
            }

            @Override
            public void onFinish() {
                resendBtn.setEnabled(true);
                resendBtn.setTextColor(ContextCompat.getColor(SanitaryNapkinReceiptActivity.this, com.ap.imms.R.color.white));
                resendBtn.setBackgroundResource(R.drawable.button_bg);
                resendBtn.setText("Resend OTP");
            }
        }.start();
    }

    public String encodeImage(byte[] path) {
        // Base64.DEFAULT inserts line breaks every 76 characters. StringToBitMap decodes with the
        // same flag, so previews built from these strings decode correctly.
        return Base64.encodeToString(path, Base64.DEFAULT);
    }

    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager)
                this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network that is still connecting counts as connected, so a request may start before
        // the link is fully up.
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

}
