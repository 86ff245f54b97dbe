/*
 * Runs the login screen: it restores remembered credentials, can offer a fingerprint unlock, and
 * then either posts the credentials (or a single-sign-on session passed in by intent) to the login
 * service or, when offline, checks them against the local MasterDB. A successful server reply
 * reaches parseJson1, which copies the returned flags into the static Common holder and
 * CommonSharedPreference, writes user, school and bad-photo rows to MasterDB, and opens
 * SupplierDashboard or DashBoard depending on designation. onCreate must create sharedPreference
 * and then call initialisingViews before anything reads the URLs filled from the native getters,
 * the progress dialog or the preference fields. Play Core immediate updates are checked at start
 * and resumed on every onResume, which also stops the app when the device integrity check reports
 * root, tampering or developer options.
 */
package com.ap.imms.imms;

import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.ap.imms.MyApplication;
import com.ap.imms.beans.CaptchaRequest;
import com.ap.imms.beans.CaptchaResponse;
import com.ap.imms.dagger.AppModule;
import com.ap.imms.dagger.DaggerAppComponent;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.AESEncryption;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.RequestSingleton;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.ap.imms.supplierModules.SupplierDashboard;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;


import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.StringRequest;

/**
 * Activity that owns the whole login flow; every network callback and dialog handler below runs on
 * its instance and shares its fields, so the fields act as the state passed between steps.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Passed to startUpdateFlowForResult so onActivityResult can tell the result of the in-app
     * update flow apart from other results.
     */
    private static final int IMMEDIATE_APP_UPDATE_REQ_CODE = 123;
    /**
     * Request code used only when opening the system date settings; onActivityResult does not
     * branch on it, so returning from settings triggers nothing here.
     */
    private static final int MEDIA_RECORDER_REQUEST = 0;
    public final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Shared progress dialog, created non-cancellable in initialisingViews; the service calls show
     * it and the response, error and alert paths dismiss it, so every new exit path must dismiss
     * it too.
     */
    ProgressDialog AsyncDialog;
    private TextInputEditText username, password;
    private Button submit;
    private CheckBox remember;
    private TextView forgotPassword;
    private AlertDialog alert;
    /**
     * After a submit or a biometric unlock, userId holds the user ID and pass holds the SHA-512
     * hex of the password; the offline MasterDB lookups and the login request body read these,
     * never the raw password.
     */
    private String userId = "", pass = "";
    private RelativeLayout loginLayout;
    /**
     * One entry of loadingList used as the progress dialog message; picked in initialisingViews
     * and picked again on every onResume.
     */
    private String random = "";
    private String[] loadingList;
    private TextView versionTv;
    /**
     * Session ID returned by the latest 200 login response; parseJson1 stores it in Common and in
     * the saved user row.
     */
    String sessionId = "";
    private CommonSharedPreference sharedPreference;
    /**
     * Permission set checked and requested below API 33; it still includes external storage
     * writing.
     */
    private final String[] requiredPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Permission set used from API 33 (TIRAMISU) on, where storage writing is left out and
     * POST_NOTIFICATIONS is added.
     */
    private final String[] requiredPermissionsN = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS
    };
    String deviceId;
    SharedPreferences sharedPreferences;
    /**
     * Second CommonSharedPreference on this activity, created in initialisingViews; it carries the
     * module flags and JWT token, while sharedPreference (created in onCreate) stores the service
     * URL.
     */
    private CommonSharedPreference preference;
    private AppUpdateManager appUpdateManager;
    /**
     * Read from the "type" intent extra with default 0; only the value 1 allows the biometric
     * prompt when saved credentials exist.
     */
    int type = 0;
    /**
     * Rebuilt by each parseJson1 call; it receives at most one detailed row, taken from the last
     * school in the response.
     */
    private final ArrayList<ArrayList<String>> schoolDetailsHM = new ArrayList<>();
    /**
     * Parses the last-login text returned by MasterDB.checkLoginTime, which is expected as
     * day-month-year with 24-hour time; text in any other shape raises ParseException in
     * proceedToLogin.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
    MasterDB masterDB;
    /**
     * Starts as "N" and is replaced by the server value or by column 16 of the locally stored user
     * row before it is passed to DashBoard.
     */
    private String cookingCostFlag = "N";
    /**
     * proceedToLogin compares this case-insensitively with "Not a Robot"; any other value blocks
     * the online login with a captcha failure alert.
     */
    private String robotFlag = "Not a Robot";
    private String userResponseToken = "";
    private ImageView refreshBtn;
    private EditText captchaET;
    ImageView onlineCaptchaValue;
    private TextView offlineCaptchaValue;
    /**
     * Text of the most recent locally generated captcha, also shown in offlineCaptchaValue.
     */
    private String offlineCaptcha = "";
    private TextView changePassword;
    /**
     * Filled from the "UserName" and "SessionId" intent extras; when both are non-null the
     * activity runs single sign-on instead of the form, and the back key and alert buttons close
     * the whole task.
     */
    String usname = "", sessId = "";

    static {
        // Loads the native "imms" library when the class is initialised, before any getNativeKey
        // method runs; without it those calls would throw UnsatisfiedLinkError.
        System.loadLibrary("imms");
    }

    /**
     * Shows a one-button CustomAlert whose button only dismisses the dialog; unlike
     * AlertUserNegative it never finishes the task in single-sign-on mode.
     */
    final void AlertUser(String msg) {
        // The font is loaded from assets on every call, so the alert always uses the same face as
        // the other dialogs here.
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(this, face, msg);
        ImageView yes = dialog.findViewById(com.ap.imms.R.id.yes);
        ImageView no = dialog.findViewById(com.ap.imms.R.id.no);
        // Hiding the yes button leaves a single acknowledgement button, which is the no view wired
        // below.
        yes.setVisibility(View.GONE);
        no.setOnClickListener(view -> dismissAlert(dialog, view));
    }

    /**
     * Returns false at the first permission that is not granted and true only when every entry of
     * the list for this SDK level is granted, so one denied permission blocks submit.
     */
    private boolean arePermissionGranted() {
        // From API 33 the notification permission replaces storage writing, so the list has to
        // match the one requestPermissions asks for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (String permission : requiredPermissionsN) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }

        } else {
            for (String permission : requiredPermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    // ================= BIOMETRIC CHECK =================
    private int checkBiometric() {
        // canAuthenticate with BIOMETRIC_WEAK returns a status code instead of throwing; the
        // caller only prompts on BIOMETRIC_SUCCESS, so missing hardware or no enrolled fingerprint
        // silently skips the prompt.
        BiometricManager biometricManager = BiometricManager.from(this);
        return biometricManager.canAuthenticate(BIOMETRIC_WEAK);
    }

    private void checkUpdate() {
        // The info lookup is asynchronous and only its success is handled; a failed lookup leaves
        // the login screen usable with no update prompt.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> handleUpdateInfo(appUpdateInfo));
    }

    /**
     * Clears any typed captcha and picks the captcha source by connectivity: a server image when
     * online, a locally generated text otherwise, showing only the matching view; the refresh
     * button calls it.
     */
    private void connectionCheck() {
        captchaET.setText("");
        if (isConnectedToInternet()) {
            generateOnlineCaptcha();
            onlineCaptchaValue.setVisibility(View.VISIBLE);
            offlineCaptchaValue.setVisibility(View.GONE);
        } else {
            generateOfflineCaptcha();
            onlineCaptchaValue.setVisibility(View.GONE);
            offlineCaptchaValue.setVisibility(View.VISIBLE);
        }
    }

    private void generateOfflineCaptcha() {
        // Alphabet of 36 characters: the 26 capital letters followed by the digits.
        char[] chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890".toCharArray();
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        // The loop stops once the builder holds exactly six characters, so every local captcha has
        // length six.
        while (sb.length() < 6) {
            // nextFloat is in [0,1), so multiplying by 36 and truncating gives an index from 0 to
            // 35; for example 0.5 gives 18, which picks 'S'.
            char c = chars[(int) (random.nextFloat() * chars.length)];
            sb.append(c);
        }
        offlineCaptcha = sb.toString();
        offlineCaptchaValue.setText(offlineCaptcha);
    }

    /**
     * Builds the captcha request from the device ANDROID_ID, the version Common got from the
     * native getter and the module "GET CAPTCHA", shows the progress dialog and enqueues the
     * Retrofit call; the reply goes to CaptchaResponseCallback.
     */
    private void generateOnlineCaptcha() {
        CaptchaRequest captchaRequest = new CaptchaRequest();
        // ANDROID_ID is read fresh from the secure settings for each request rather than from the
        // deviceId field.
        captchaRequest.setDeviceId(Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));
        captchaRequest.setVersion(Common.getVersion());
        captchaRequest.setModule("GET CAPTCHA");

        AsyncDialog.show();
        RestAdapter api = new RestAdapter(LoginActivity.this);
        Call<CaptchaResponse> call = api.createService(ApiCall.class).getCaptcha(captchaRequest);
        call.enqueue(new CaptchaResponseCallback(this));
    }

    /**
     * Binds the views, fills the Common endpoints from the native getters, prepares the progress
     * dialog, restores remembered credentials, may start the fingerprint prompt and may start
     * single sign-on at once; onCreate relies on it to assign refreshBtn, forgotPassword and
     * submit before wiring their listeners.
     */
    private void initialisingViews() {
        loginLayout = findViewById(com.ap.imms.R.id.linear);
        username = findViewById(com.ap.imms.R.id.userEt);
        password = findViewById(com.ap.imms.R.id.passEt);
        submit = findViewById(com.ap.imms.R.id.submitBt);
        remember = findViewById(com.ap.imms.R.id.remember);
        forgotPassword = findViewById(com.ap.imms.R.id.forgotPasswordTv);
        preference = new CommonSharedPreference(LoginActivity.this);
        // hitService and proceedForSingleSignOn post to Common.getUrl(), so these setters must run
        // before any login can start.
        Common.setUrl(getNativeKey9());
        String serviceUrl = getNativeKey10();
        // sharedPreference is created in onCreate before this method runs; calling
        // initialisingViews earlier would fail here on a null field.
        sharedPreference.setKeyServiceUrl(serviceUrl);
        Common.setUrl1(serviceUrl);
        Common.setVideoURL(getNativeKey11());
        Common.setSignedDocUploadURL(getNativeKey12());
        Common.setVersion(getNativeKey13());
        Common.setBiometricVerificationURL(getNativeKey15());
        Common.fineRiceURL(getNativeKey16());
        versionTv = findViewById(com.ap.imms.R.id.app_version);
        // Built after setVersion so the label shows the version returned by the native getter.
        String versionText = getResources().getString(com.ap.imms.R.string.version) + Common.getVersion();
        versionTv.setText(versionText);
        loadingList = getResources().getStringArray(com.ap.imms.R.array.loading_list);
        Random random = new Random();
        // nextInt(length) picks a uniform index, for example 2 out of a five-entry array; an empty
        // loading_list array would make nextInt throw.
        int randomInt = random.nextInt(loadingList.length);
        this.random = loadingList[randomInt];
        SpannableString content = new SpannableString(getResources().getString(com.ap.imms.R.string.forgot_password));
        // The underline spans the whole forgot-password text, from 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        forgotPassword.setText(content);
        type = getIntent().getIntExtra("type", 0);
        // A non-cancellable dialog that ignores outside taps keeps the user on the screen while a
        // request is in flight.
        AsyncDialog = new ProgressDialog(LoginActivity.this);
        AsyncDialog.setMessage(this.random);
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);

        // LoginSharedPref holds the AES-encrypted user ID and password only when "remember" was
        // ticked; empty strings mean nothing was saved, so decryption is skipped for them.
        SharedPreferences preferences = getSharedPreferences("LoginSharedPref", Context.MODE_PRIVATE);
        String username2 = preferences.getString("userId", "");
        String password2 = preferences.getString("password", "");
        try {
            if (!username2.isEmpty()) {
                username2 = AESEncryption.decrypt(username2);
            }
            if (!password2.isEmpty()) {
                password2 = AESEncryption.decrypt(password2);
            }
        } catch (Exception e) {
            // A stored value that fails to decrypt is rethrown as RuntimeException, which ends
            // activity creation.
            throw new RuntimeException(e);
        }
        if (!username2.isEmpty()) {
            username.setText(username2);
        }
        if (!password2.isEmpty()) {
            try {
                password.setText(password2);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        // Ticking remember whenever a user ID was restored keeps the credentials saved on the next
        // submit unless the user unticks it.
        if (!username2.isEmpty()) {
            remember.setChecked(true);
        }

        // The fingerprint shortcut needs type 1 from the launching intent plus both a saved user
        // ID and a saved password.
        if (type == 1 && username2.length() > 0 && password2.length() > 0) {
            int canAuthenticate = checkBiometric();
            if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) {
                // Hashes the saved plaintext password and sets userId exactly as onSubmitClick
                // would, so proceedToLogin's offline lookups and the request body match a manual
                // login.
                pass = SHA512(password2);
                userId = username2;
                // The main executor makes the callbacks run on the UI thread, which the toasts and
                // proceedToLogin need.
                Executor executor = ContextCompat.getMainExecutor(LoginActivity.this);
                BiometricPrompt.AuthenticationCallback biometricPrompt = new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        // Errors include the user tapping "Use Login credentials", which leaves
                        // the form filled for a manual submit.
                        super.onAuthenticationError(errorCode, errString);
                        Toast.makeText(getApplicationContext(), "Authentication error: " + errString, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        Toast.makeText(getApplicationContext(), "Authentication succeeded!", Toast.LENGTH_SHORT).show();
                        // Only a successful authentication continues to login; the activity is the
                        // same one that built the prompt, so all fields set above are in place.
                        proceedToLogin();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // Called for each rejected fingerprint while the prompt stays open; the
                        // user may try again.
                        super.onAuthenticationFailed();
                        Toast.makeText(getApplicationContext(), "Authentication failed", Toast.LENGTH_SHORT).show();
                    }
                };
                BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder()
                        .setTitle("IMMS")
                        .setSubtitle("Log in using your Fingerprint")
                        .setNegativeButtonText("Use Login credentials");
                BiometricPrompt.PromptInfo promptInfo = builder.build();
                BiometricPrompt biometricPromptInstance =
                        new BiometricPrompt(this, executor, biometricPrompt);
                biometricPromptInstance.authenticate(promptInfo);
            }
        }
        // The captcha views are bound after the biometric block; onCreate uses refreshBtn only
        // after this method returns.
        onlineCaptchaValue = findViewById(com.ap.imms.R.id.captcha_iv);
        offlineCaptchaValue = findViewById(com.ap.imms.R.id.captchaTv);
        captchaET = findViewById(com.ap.imms.R.id.captcha_et);
        refreshBtn = findViewById(com.ap.imms.R.id.refresh_iv);
        Intent intent = getIntent();
        if (intent != null) {
            usname = intent.getStringExtra("UserName");
            sessId = intent.getStringExtra("SessionId");
            // Both extras present means a single-sign-on launch: the form is hidden and login
            // starts at once, with userId and pass still empty.
            if (usname != null && sessId != null) {
                loginLayout.setVisibility(View.GONE);
                proceedToLogin();
            }
        }
    }

    @Override
    @SuppressLint("HardwareIds")
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialisingViews looks up the views.
        setContentView(com.ap.imms.R.layout.activity_login_new);
        sharedPreference = new CommonSharedPreference(LoginActivity.this);
        // Common carries a placeholder user name until a login replaces it.
        Common.setUserName("username");
        sharedPreferences = getSharedPreferences("DEVICEID", MODE_PRIVATE);
        deviceId = sharedPreferences.getString("DeviceId", "");
        alert = new AlertDialog.Builder(LoginActivity.this).create();
        // Dagger injection into this activity runs before initialisingViews and any login path.
        DaggerAppComponent.builder()
                .appModule(new AppModule(LoginActivity.this))
                .build()
                .Inject(LoginActivity.this);

        // The permission request is asynchronous and onCreate continues without waiting;
        // onSubmitClick checks again and asks again if anything is still missing.
        if (!arePermissionGranted()) {
            requestPermissions();
        }
        initialisingViews();
        // The update manager is created before checkUpdate and before the first onResume, which
        // uses it too.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        checkUpdate();
        // Marks that no login has completed in this session.
        Common.setLoginFlag(false);

        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectionCheck();
            }
        });

        // <<<OPPON MOBILE AUTO START>>>>
        if (android.os.Build.MANUFACTURER.equalsIgnoreCase("oppo")) {
            try {
                Intent intent = new Intent();
                intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
                startActivity(intent);
            } catch (Exception e) {
                try {
                    Intent intent = new Intent();
                    intent.setClassName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity");
                    startActivity(intent);
                } catch (Exception ex) {
                    try {
                        Intent intent = new Intent();
                        intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");
                        startActivity(intent);
                    } catch (Exception exx) {
                        exx.printStackTrace();
                    }
                }
            }
        }
        // Subscribes to the general topic; the completion result is read but nothing depends on
        // it.
        FirebaseMessaging.getInstance().subscribeToTopic("generalProduction")
                .addOnCompleteListener(task -> task.isSuccessful());
        // The token arrives asynchronously; login requests read whatever token Common holds when
        // they are built.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> handleFcmToken(task));
        String androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Listeners are set last, after initialisingViews has bound forgotPassword and submit.
        forgotPassword.setOnClickListener(view -> openForgotPassword(view));
        submit.setOnClickListener(view -> onSubmitClick(view));
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // In single-sign-on mode back closes the whole task at once; otherwise the user must
        // confirm exit.
        if (usname != null) {
            finishAffinity();
        } else {
            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            Dialog dialog = alert.showAlertDialog(this, face, "Do you want to exit");
            ImageView yes = dialog.findViewById(com.ap.imms.R.id.yes);
            ImageView no = dialog.findViewById(com.ap.imms.R.id.no);
            // Yes exits the process through confirmExit; no only dismisses the dialog.
            yes.setOnClickListener(view -> confirmExit(dialog, view));
            no.setOnClickListener(view -> dismissDialogOnly(dialog, view));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The integrity check runs on every resume, so a device that becomes rooted or enables
        // developer options is caught on return to this screen.
        String integrityCheckResponse = MyApplication.checkDeviceIntegrity(LoginActivity.this);
        // Each failing verdict shows an exit dialog; any other verdict lets the screen work
        // normally.
        if (integrityCheckResponse.equalsIgnoreCase("Rooted")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(LoginActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (integrityCheckResponse.equalsIgnoreCase("Tampered")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(LoginActivity.this, "This app has been tampered. The application will not run");
        } else if (integrityCheckResponse.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(LoginActivity.this, "Please disable Developer Options to use the app.");
        } else {
            Random random = new Random();
            // loadingList was filled in initialisingViews during onCreate, which always runs
            // before the first onResume.
            int randomInt = random.nextInt(loadingList.length);
            this.random = loadingList[randomInt];
            // On resume only an already-started immediate update is resumed; new updates are
            // offered by checkUpdate in onCreate.
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> handleUpdateResult(appUpdateInfo));
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Decodes Base64 text into bytes and then into a Bitmap; malformed Base64 is caught and gives
     * null, and BitmapFactory also returns null for bytes that are not an image.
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

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the update request code is handled; other results, including return from date
        // settings, pass through untouched.
        if (requestCode == IMMEDIATE_APP_UPDATE_REQ_CODE) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                checkUpdate();
            }
        }
    }

    /**
     * Returns the SHA-512 digest of the password as lowercase hex, always 128 characters; an empty
     * string is returned only if the algorithm is unavailable. getBytes uses the platform default
     * charset.
     */
    public String SHA512(String passwordToHash) {
        String generatedPassword = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            byte[] bytes = md.digest(passwordToHash.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte aByte : bytes) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1,
                // giving a zero-padded pair; for example byte 0x0a gives 10 + 256 = 266, "10a",
                // then "0a".
                sb.append(Integer.toString((aByte & 0xff) + 0x100, 16).substring(1));
            }
            generatedPassword = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (generatedPassword != null) {
            return generatedPassword;
        }
        return "";
    }

    /**
     * Each getNativeKey method returns a string from the imms library; initialisingViews feeds
     * them into the Common endpoint and version setters.
     */
    public native String getNativeKey9();

    public native String getNativeKey10();

    public native String getNativeKey11();

    public native String getNativeKey12();

    public native String getNativeKey13();

    public native String getNativeKey15();

    public native String getNativeKey16();

    /**
     * Asks for the same SDK-specific list arePermissionGranted checks, so a grant of everything
     * requested makes the check pass.
     */
    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                    this, requiredPermissionsN, 0);
        } else {
            ActivityCompat.requestPermissions(
                    this, requiredPermissions, 0);
        }
    }

    /**
     * Online, it requires the captcha flag and then routes to single sign-on or hitService;
     * offline, it checks MasterDB and, on a match, fills Common and preferences from the stored
     * row and opens the dashboard directly.
     */
    public void proceedToLogin() {
        if (isConnectedToInternet()) {
            if (robotFlag.equalsIgnoreCase("Not a Robot")) {
                // A null change-password key skips the last-login check and goes straight to
                // routing.
                if (preference.getKeyChangePasswordSuccess() != null && !preference.getKeyChangePasswordSuccess().equalsIgnoreCase("Y")) {
                    String lastLogin = masterDB.checkLoginTime(userId, pass);
                    // Every branch of this check, including a parse failure, ends in the same
                    // choice between proceedForSingleSignOn and hitService.
                    if (lastLogin != null && lastLogin.trim().length() > 0) {
                        try {
                            Date d1 = simpleDateFormat.parse(lastLogin);
                            Date d2 = new Date();
                            long different;
                            if (d1 != null) {
                                // The absolute difference covers a stored time later than the
                                // device clock; a null parse result counts as zero.
                                different = Math.abs(d2.getTime() - d1.getTime());
                            } else {
                                different = 0;
                            }
                            // Whole hours from milliseconds by integer division: 10,800,000 ms
                            // divided by 3,600,000 gives 3.
                            long hours = different / (60 * 60 * 1000);
                            if (usname != null && sessId != null) {

                                proceedForSingleSignOn(sessId);

                            } else {
                                hitService();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            if (usname != null && sessId != null) {
                                proceedForSingleSignOn(sessId);
                            } else {
                                hitService();
                            }
                        }
                    } else {
                        if (usname != null && sessId != null) {
                            proceedForSingleSignOn(sessId);
                        } else {
                            hitService();
                        }
                    }
                } else {
                    if (usname != null && sessId != null) {
                        proceedForSingleSignOn(sessId);
                    } else {
                        hitService();
                    }
                }

            } else {
                AlertUserNegative("Captcha Authentication failed. Try again");
            }

        } else {
            // MasterDB answers with a flag: "Y" means the stored credentials match, "S" shows an
            // incorrect-password alert, and anything else asks the user to go online.
            String flag;
            if (usname != null && sessId != null) {
                flag = masterDB.checkSuperAppUserLogin(usname);
            } else {
                flag = masterDB.checkUserLogin(userId, pass);
            }
            if (flag.equalsIgnoreCase("Y")) {
                ArrayList<ArrayList<String>> mdmSchoolDetailsall = new ArrayList<>();
                ArrayList<String> rowData;
                if (usname != null && sessId != null) {
                    rowData = masterDB.checkSuperAppLogin(usname);
                    // For a single-sign-on user the stored row's first column becomes userId, so
                    // the school lookup below uses the stored ID.
                    userId = rowData.get(0);
                } else {
                    rowData = masterDB.checkLogin(userId, pass);
                }
                mdmSchoolDetailsall = masterDB.getMDMSchoolDetails(userId);
                if (rowData.size() > 0) {
                    // The stored user row is read by fixed column positions; parseJson1 builds the
                    // list MasterDB saves, so a change to that list's order changes what these
                    // indices return.
                    Common.setUserName(userId);
                    Common.setDesignation(rowData.get(2));
                    Common.setSessionId(rowData.get(11));
                    Common.setIsSwatchaFlag(Boolean.parseBoolean(rowData.get(9)));
                    Common.setSsmsFlag(Boolean.parseBoolean(rowData.get(8)));
                    Common.setMdmFlag(Boolean.parseBoolean(rowData.get(7)));
                    Common.setDistrictID(rowData.get(4));
                    Common.setDistrictName(rowData.get(5));
                    Common.setMandalId(rowData.get(6));
                    Common.setLastLogin(rowData.get(14));
                    Common.setIncineratorFlag(rowData.get(15));
                    cookingCostFlag = rowData.get(16);
                    Common.setEggChikkiCBFlag(rowData.get(17));
                    Common.setRiceCBFlag(rowData.get(18));
                    Common.setChikkiCBFlag(rowData.get(19));
                    Common.setDietFlag(rowData.get(20));
                    Common.setKichidiPongalFlag(rowData.get(21));
                    Common.setIsMobileNoRequired(rowData.get(22));
                    preference.setKeySanitaryFlag(rowData.get(23));
                    preference.setJrCollegeFlag(rowData.get(24));
                    preference.setKeyWatchmenFlag(rowData.get(25));
                    preference.setKeyAnganwadiFlag(rowData.get(26));
                    preference.setKeyKitchenUtensilsFlag(rowData.get(27));
                    preference.setKeyImageCaptureModule(rowData.get(28));
                    preference.setKeyTmfInspectionFormModule(rowData.get(29));
                    preference.setKeyIsJrCollegeLogin(rowData.get(30));

                    // The first MDM school row's first column becomes the current school ID.
                    if (mdmSchoolDetailsall.size() > 0) {
                        Common.setSchoolDetailsHM(mdmSchoolDetailsall);
                        Common.setSchoolId(mdmSchoolDetailsall.get(0).get(0));
                    }
                    if (usname != null) {
                        preference.setKeyAppUsername(usname);
                    } else {
                        preference.setKeyAppUsername("");
                    }
                    // Designation "Supplier", compared case-insensitively, opens SupplierDashboard
                    // without remarks or cooking-cost extras; every other designation opens
                    // DashBoard.
                    if (Common.getDesignation().equalsIgnoreCase("Supplier")) {
                        Intent i = new Intent(this, SupplierDashboard.class);
                        i.putExtra("messageId", rowData.get(13));
                        i.putExtra("isFirstTime", rowData.get(10));
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(this, DashBoard.class);
                        i.putExtra("remarks", rowData.get(12));
                        i.putExtra("messageId", rowData.get(13));
                        i.putExtra("isFirstTime", rowData.get(10));
                        i.putExtra("CookingCostFlag", cookingCostFlag);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                }
            } else if (flag.equalsIgnoreCase("S")) {
                // Dismisses the shared dialog before showing the blocking alert; dismiss on a
                // dialog that is not showing does nothing.
                AsyncDialog.dismiss();
                new AlertDialog.Builder(LoginActivity.this).setCancelable(false)
                        .setTitle(getResources().getString(com.ap.imms.R.string.app_name)).setMessage(
                                "Incorrect Password").setNegativeButton("OK", (dialogInterface, which) -> handleSessionExit(dialogInterface, which)).show();
            } else {
                AsyncDialog.dismiss();
                new AlertDialog.Builder(LoginActivity.this).setCancelable(false)
                        .setTitle(getResources().getString(com.ap.imms.R.string.app_name)).setMessage(
                                "Please Turn On Internet and try again").setNegativeButton("OK", (dialogInterface, which) -> handleLoginDismiss(dialogInterface, which)).show();
            }
        }

    }

    /**
     * Posts a single-sign-on login for usname with the given session ID, version and FCM token;
     * the reply goes to parseJson1 with flag "Single" and failures go to handleSingleSignOnError.
     */
    public void proceedForSingleSignOn(final String sessionID) {
        String url = Common.getUrl();
        AsyncDialog.setMessage(random);
        AsyncDialog.show();

        JSONObject json = new JSONObject();
        try {
            json.put("AppUserId", usname);
            json.put("Module", "SingleSignOn");
            json.put("IsSingleSignOnFlag", "Y");
            json.put("Version", Common.getVersion());
            json.put("SessionID", sessionID);
            json.put("FcmId", Common.getFcmToken());
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUserNegative(e.getMessage() + " Please try again later");

            return;
        }
        final String mRequestBody = json.toString();

        // A temporary queue is created only to reach the disk cache and drop any entry for this
        // URL, then stopped; the real request goes through RequestSingleton.
        RequestQueue cacheQueue = Volley.newRequestQueue(getApplicationContext());
        DiskBasedCache cache = (DiskBasedCache) cacheQueue.getCache();
        cache.remove(url);
        cacheQueue.stop();
        // Method 1 is Volley's Request.Method.POST.
        Request<String> request = new StringRequest(1, url, response -> handleSingleSignOnResponse(response),
                error -> handleSingleSignOnError(error)) {
            @Override
            public byte[] getBody() {
                // Overriding getBody sends the prepared JSON text as UTF-8 instead of Volley's
                // form-encoded parameters.
                return mRequestBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };

        request.setShouldCache(false);
        // 120-second timeout, zero retries and no backoff, so a login post is sent once.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 0, 0.0F));
        RequestSingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * Handles a login reply for both paths; flag "Direct" means a form login and "Single" a
     * single-sign-on login. It branches on Response_Code 200, then a Status containing "change
     * password", then codes 201 and 204, then anything else.
     */
    private void parseJson1(String response, String flag) {
        try {
            ArrayList<String> userDetails = new ArrayList<>();
            ArrayList<ArrayList<String>> schoolDetailsall = new ArrayList<>();
            ArrayList<ArrayList<String>> badPhotoDetailsall = new ArrayList<>();
            ArrayList<ArrayList<String>> mdmSchoolDetailsall = new ArrayList<>();
            boolean insertUdiseFlag = true;
            boolean insertUserFlag = true;
            boolean insertMdmSchoolFlag = true;
            boolean insertBadPhotoFlag = true;

            JSONObject jsonobj = new JSONObject(response);

            String status = jsonobj.optString("Status");
            // optString returns "" for a missing key, so a reply without Response_Code reaches the
            // later branches.
            String insertFlag = jsonobj.optString("Response_Code");

            if (insertFlag != null && insertFlag.equalsIgnoreCase("200")) {
                if (usname != null) {
                    // In single-sign-on mode the server's UserName replaces userId, so the stored
                    // rows and Crashlytics use the server's ID.
                    userId = jsonobj.optString("UserName");
                }
                FirebaseCrashlytics.getInstance().setUserId(userId);
                String remarks = jsonobj.optString("Remarks");
                sessionId = jsonobj.optString("SessionId");
                String messageId = jsonobj.optString("Message_Id");
                String isFirstTime = jsonobj.optString("IsFirstTime");
                String designation = jsonobj.optString("Designation");
                // Only "Y", in any letter case, becomes true; a missing or other value is false.
                boolean mdmMessage = jsonobj.optString("IS_MDM").equalsIgnoreCase("Y");
                boolean ssmsMessage = jsonobj.optString("IS_SSMS").equalsIgnoreCase("Y");
                boolean isswatchaFlag = jsonobj.optString("IS_Swachatha_Programme").equalsIgnoreCase("Y");
                String districtId = jsonobj.optString("District_ID");
                String districtName = jsonobj.optString("District_Name");
                String mandalId = jsonobj.optString("Mandal_ID");
                String lastLogin = jsonobj.optString("Last_Login");
                String incineratorFlag = jsonobj.optString("IS_INCINERATOR_VM");
                cookingCostFlag = jsonobj.optString("CookingCostFlag");
                String eggChikkiFlag = jsonobj.optString("EggCBFlag");
                String riceFlag = jsonobj.optString("RiceCBFlag");
                String chikkiFlag = jsonobj.optString("ChikkiCBFlag");
                String dietFlag = jsonobj.optString("DietFlag");
                String kichidiPongalFlag = jsonobj.optString("KichidiPongalFlag");
                String isMobileNoRequired = jsonobj.optString("IsMobileNoRequired");
                String supplySanitaryNapkinFlag = jsonobj.optString("SanitaryNapkinFlag");
                String jrCollegeFlag = jsonobj.optString("IS_JUNIOR_COLLEGE");
                String watchmenFlag = jsonobj.optString("WATCHMEN_FLAG");
                String anganwadiFlag = jsonobj.optString("ANGANWADI_FLAG");
                String kitchenUtensilsFlag = jsonobj.optString("KITCHEN_UTENSILS_FLAG");
                String imageCaptureFlag = jsonobj.optString("ImageCaptureVisibilityFlag");
                String tmfInspectionFormFlag = jsonobj.optString("TMFInspectionFormVisibilityFlag");
                String isJrCollegeLogin = jsonobj.optString("IsJrCollege");
                String jwtToken = jsonobj.optString("JWTToken");
                String isClusterHMLogin = jsonobj.optString("IsClusterHM");


                preference.setKeySanitaryFlag(supplySanitaryNapkinFlag);
                preference.setJrCollegeFlag(jrCollegeFlag);
                preference.setKeyWatchmenFlag(watchmenFlag);
                preference.setKeyAnganwadiFlag(anganwadiFlag);
                preference.setKeyKitchenUtensilsFlag(kitchenUtensilsFlag);
                preference.setKeyImageCaptureModule(imageCaptureFlag);
                preference.setKeyTmfInspectionFormModule(tmfInspectionFormFlag);
                preference.setKeyIsJrCollegeLogin(isJrCollegeLogin);
                preference.setKeyJwtToken(jwtToken);
                preference.setKeyClusterHM(isClusterHMLogin);

                // A form login takes the user name from the text field; single sign-on takes it
                // from the reply.
                if (flag.equalsIgnoreCase("Direct")) {
                    Common.setUserName(userId);
                    Common.setUserName(username.getText().toString());
                } else {
                    Common.setUserName(jsonobj.optString("UserName"));
                }
                Common.setLastLogin(lastLogin);
                Common.setDesignation(designation);
                Common.setSessionId(sessionId);
                Common.setIsSwatchaFlag(isswatchaFlag);
                Common.setSsmsFlag(ssmsMessage);
                Common.setMdmFlag(mdmMessage);
                Common.setDistrictID(districtId);
                Common.setDistrictName(districtName);
                Common.setMandalId(mandalId);
                Common.setIncineratorFlag(incineratorFlag);
                Common.setEggChikkiCBFlag(eggChikkiFlag);
                Common.setRiceCBFlag(riceFlag);
                Common.setChikkiCBFlag(chikkiFlag);
                Common.setDietFlag(dietFlag);
                Common.setKichidiPongalFlag(kichidiPongalFlag);
                Common.setIsMobileNoRequired(isMobileNoRequired);
                String schoolId = "";
                // Clearing first keeps rows from an earlier reply in the same activity out of this
                // login.
                schoolDetailsHM.clear();
                JSONArray schoolArray = jsonobj.optJSONArray("Schools_List");
                if (schoolArray != null) {
                    // Each school becomes a 15-column UDISE row; Common's school ID and mandal ID
                    // are overwritten on every pass, so after three schools they hold the third
                    // school's values.
                    for (int i = 0; i < schoolArray.length(); i++) {
                        ArrayList<String> rowData = new ArrayList<>();
                        JSONObject schoolObj = schoolArray.getJSONObject(i);
                        rowData.add(schoolObj.optString("School_ID"));
                        schoolId = schoolObj.optString("School_ID");
                        Common.setSchoolId(schoolId);
                        rowData.add(schoolObj.optString("School_Name"));
                        rowData.add(districtId);
                        rowData.add(districtName);
                        String mandalCodeFromSchool = schoolObj.optString("Mandal_ID");
                        // The user-level mandal ID is taken from a school only while it is still
                        // empty, so normally the first school with a non-empty value supplies it.
                        if (mandalId.length() == 0) {
                            mandalId = mandalCodeFromSchool;
                        }
                        rowData.add(mandalCodeFromSchool);
                        Common.setMandalId(mandalCodeFromSchool); //---------need to check
                        rowData.add(schoolObj.optString("Mandal_Name"));
                        rowData.add(schoolObj.optString("Panchayat"));
                        rowData.add(schoolObj.optString("NoOfBoysBlocks"));
                        rowData.add(schoolObj.optString("NoOfGirlsBlocks"));
                        rowData.add(schoolObj.optString("SubmitFlag"));
                        rowData.add(schoolObj.optString("WaterSourceFlag"));
                        rowData.add(userId);
                        rowData.add(schoolObj.optString("Latitude"));
                        rowData.add(schoolObj.optString("Longitude"));
                        rowData.add(schoolObj.optString("Distance"));
                        schoolDetailsall.add(rowData);
                        // Only the last school in the array gets the 22-column detailed row, so
                        // schoolDetailsHM holds at most one entry.
                        if (i == schoolArray.length() - 1) {
                            ArrayList<String> schoolRowData = new ArrayList<>();
                            schoolRowData.add(schoolObj.optString("School_ID"));
                            schoolRowData.add(schoolObj.optString("School_Name"));
                            schoolRowData.add(schoolObj.optString("SchoolType"));
                            schoolRowData.add(districtId);
                            schoolRowData.add(districtName);
                            schoolRowData.add(schoolObj.optString("Mandal_Name"));
                            schoolRowData.add(schoolObj.optString("TaggedShop"));
                            schoolRowData.add(schoolObj.optString("Enrollment"));
                            schoolRowData.add(schoolObj.optString("HeadMaster"));
                            schoolRowData.add(schoolObj.optString("TaggedUid"));
                            schoolRowData.add(schoolObj.optString("NoOfBoysBlocks"));
                            schoolRowData.add(schoolObj.optString("NoOfGirlsBlocks"));
                            schoolRowData.add(schoolObj.optString("SubmitFlag"));
                            schoolRowData.add(userId);
                            schoolRowData.add(schoolObj.optString("Latitude"));
                            schoolRowData.add(schoolObj.optString("Longitude"));
                            schoolRowData.add(schoolObj.optString("Distance"));
                            schoolRowData.add(schoolObj.optString("HMMobile"));
                            schoolRowData.add(schoolObj.optString("SHGName"));
                            schoolRowData.add(schoolObj.optString("SHGPhone"));
                            schoolRowData.add(schoolObj.optString("SHGAadhaar"));
                            schoolRowData.add(schoolObj.optString("Mandal_ID"));
                            schoolDetailsHM.add(schoolRowData);
                        }
                    }
                    // Common's detailed school list is replaced only when the reply has a
                    // Schools_List array.
                    Common.setSchoolDetailsHM(schoolDetailsHM);
                }
                // Each bad-photo entry becomes a seven-column row tagged with userId.
                JSONArray subArray = jsonobj.optJSONArray("BadPhotoDetails");
                if (subArray != null) {
                    for (int i = 0; i < subArray.length(); i++) {
                        ArrayList<String> rowData = new ArrayList<>();
                        JSONObject subJson = subArray.getJSONObject(i);
                        rowData.add(subJson.optString("SchoolID"));
                        rowData.add(subJson.optString("StudentType"));
                        rowData.add(subJson.optString("Block"));
                        rowData.add(subJson.optString("ToiletType"));
                        rowData.add(subJson.optString("MEO_Remark"));
                        rowData.add(subJson.optString("DEO_Remark"));
                        rowData.add(userId);
                        badPhotoDetailsall.add(rowData);
                    }
                }
                // The 32 user values are appended in a fixed order and MasterDB receives them as
                // one positional list, so reordering changes what each stored column holds.
                userDetails.add(userId);
                userDetails.add(pass);
                userDetails.add(designation);
                userDetails.add(Common.getVersion());
                userDetails.add(districtId);
                userDetails.add(districtName);
                userDetails.add(mandalId);
                userDetails.add(String.valueOf(mdmMessage));
                userDetails.add(String.valueOf(ssmsMessage));
                userDetails.add(String.valueOf(isswatchaFlag));
                userDetails.add(isFirstTime);
                userDetails.add(sessionId);
                userDetails.add(remarks);
                userDetails.add(messageId);
                userDetails.add(lastLogin);
                userDetails.add(incineratorFlag);
                userDetails.add(cookingCostFlag);
                userDetails.add(eggChikkiFlag);
                userDetails.add(riceFlag);
                userDetails.add(chikkiFlag);
                userDetails.add(dietFlag);
                userDetails.add(kichidiPongalFlag);
                userDetails.add(isMobileNoRequired);
                userDetails.add(supplySanitaryNapkinFlag);
                userDetails.add(jrCollegeFlag);
                userDetails.add(watchmenFlag);
                userDetails.add(anganwadiFlag);
                userDetails.add(kitchenUtensilsFlag);
                userDetails.add(imageCaptureFlag);
                userDetails.add(tmfInspectionFormFlag);
                // A form login stores an empty string in the app-username position.
                if (usname != null) {
                    userDetails.add(usname);
                } else {
                    userDetails.add("");
                }
                userDetails.add(isJrCollegeLogin);
                // Each insert runs only when there is data; the flags start true, so an empty
                // section never blocks navigation.
                if (schoolDetailsall.size() > 0) {
                    insertUdiseFlag = masterDB.insertUdiseDetails(schoolDetailsall);
                }
                // Single-sign-on logins use their own user table, selected by both extras being
                // non-null.
                if (usname != null && sessId != null) {
                    insertUserFlag = masterDB.insertSuperAppUserDetails(userDetails);
                } else {
                    insertUserFlag = masterDB.insertUserDetails(userDetails);
                }

                if (badPhotoDetailsall.size() > 0) {
                    insertBadPhotoFlag = masterDB.insertMasterPhotoDetails(badPhotoDetailsall, designation);
                }

                if (schoolDetailsHM.size() > 0) {
                    insertMdmSchoolFlag = masterDB.insertMDMSchoolDetails(schoolDetailsHM);
                }
                // The dialog is touched only while the activity is not finishing, so a reply
                // arriving during shutdown does not dismiss a dialog whose window is going away.
                if (!isFinishing()) {
                    if (AsyncDialog != null) {
                        if (AsyncDialog.isShowing()) {
                            AsyncDialog.dismiss();
                        }
                    }
                }
                // Navigation needs all four inserts to succeed; otherwise one alert names the
                // first failure in the order school, user, MDM school, bad photo.
                if (insertUdiseFlag && insertUserFlag && insertBadPhotoFlag && insertMdmSchoolFlag) {
                    if (usname != null) {
                        preference.setKeyAppUsername(usname);
                    } else {
                        preference.setKeyAppUsername("");
                    }
                    if (Common.getDesignation().equalsIgnoreCase("Supplier")) {
                        Intent intent = new Intent(LoginActivity.this, SupplierDashboard.class);
                        intent.putExtra("messageId", messageId);
                        intent.putExtra("isFirstTime", isFirstTime);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(LoginActivity.this, DashBoard.class);
                        intent.putExtra("remarks", remarks);
                        intent.putExtra("messageId", messageId);
                        intent.putExtra("isFirstTime", isFirstTime);
                        intent.putExtra("CookingCostFlag", cookingCostFlag);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                } else {
                    if (!insertUdiseFlag) {
                        AlertUserNegative("School Data not inserted properly");
                    } else if (!insertUserFlag) {
                        AlertUserNegative("User Data not inserted properly");
                    } else if (!insertMdmSchoolFlag) {
                        AlertUserNegative("MDM School Data not inserted properly");
                    } else {
                        AlertUserNegative("Bad blocks Data not inserted properly");
                    }
                }
                // Subscribes to a topic named after the designation once the 200 reply is
                // processed, whether or not the inserts succeeded.
                FirebaseMessaging.getInstance().subscribeToTopic(Common.getDesignation())
                        .addOnCompleteListener(task -> task.isSuccessful());
            } else if (status.toLowerCase().contains("change password")) {
                AsyncDialog.dismiss();
                new AlertDialog.Builder(LoginActivity.this).setCancelable(false)
                        .setTitle(getResources().getString(com.ap.imms.R.string.app_name)).setMessage(status)
                        .setNegativeButton("Change Password", (dialogInterface, which) -> openChangePassword(dialogInterface, which)).show();
            } else if (insertFlag != null && insertFlag.equalsIgnoreCase("201")) {
                AsyncDialog.dismiss();
                AlertUserNegative(status);
            } else if (insertFlag != null && insertFlag.equalsIgnoreCase("204")) {
                AsyncDialog.dismiss();
                try {
                    new AlertDialog.Builder(LoginActivity.this).setCancelable(false)
                            .setTitle(getResources().getString(com.ap.imms.R.string.app_name)).setMessage(status)
                            .setNegativeButton("Update", (dialogInterface, which) -> openPlayStore(dialogInterface, which)).show();
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                    AlertUserNegative(ex.getMessage());
                }
            } else {
                AsyncDialog.dismiss();
                AlertUserNegative(status);
            }
        } catch (JSONException je) {
            AsyncDialog.dismiss();
            je.printStackTrace();
            AlertUserNegative(je.toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Posts the form login with the user ID text from the field and the hashed password from pass;
     * the reply goes to parseJson1 with flag "Direct" through handleLoginResponse.
     */
    private void hitService() {
        String url = Common.getUrl();
        AsyncDialog.setMessage(random);
        AsyncDialog.show();

        JSONObject json = new JSONObject();
        try {
            // The user ID is read from the field at send time, not from the userId field.
            json.put("UserID", username.getText().toString());
            json.put("Password", pass);
            json.put("Module", "DEOMEOLOGIN");
            json.put("Version", Common.getVersion());
            json.put("FcmId", Common.getFcmToken());
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUserNegative(e.getMessage() + " Please try again later");
            return;
        }
        final String mRequestBody = json.toString();

        // Same cache handling as proceedForSingleSignOn: a throwaway queue drops any cached reply
        // for this URL before the real request.
        RequestQueue cacheQueue = Volley.newRequestQueue(getApplicationContext());
        DiskBasedCache cache = (DiskBasedCache) cacheQueue.getCache();
        cache.remove(url);
        cacheQueue.stop();
        Request<String> request = new StringRequest(1, url, response -> handleLoginResponse(response),
                error -> handleLoginError(error)) {
            @Override
            public byte[] getBody() {
                return mRequestBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        request.setShouldCache(false);
        // One attempt with a 120-second timeout, matching the single-sign-on request.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 0, 0.0F));
        RequestSingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * Checks the user ID first and stops there, so only one error is shown at a time; both checks
     * use trimmed text, for example "   " counts as empty.
     */
    private boolean validate() {
        String user = username.getText().toString().trim();
        if (user.isEmpty()) {
            username.setError(getResources().getString(com.ap.imms.R.string.user_error));
            username.requestFocus();
            return false;
        }
        // This local pass only tests emptiness; onSubmitClick hashes the untrimmed field text into
        // the field of the same name.
        String pass = password.getText().toString().trim();
        if (pass.isEmpty()) {
            password.setError(getResources().getString(com.ap.imms.R.string.pass_error));
            password.requestFocus();
            return false;
        }
        return true;
    }

    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info;
        if (connectivity != null) {
            info = connectivity.getActiveNetworkInfo();
            // A network that is still connecting counts as connected; a missing connectivity
            // service or no active network gives false.
            return info != null && info.isConnectedOrConnecting();
        } else
            return false;
    }

    /**
     * Stores the FCM token in Common only when the token task succeeded; a failed task leaves the
     * previous value.
     */
    private static void handleFcmToken(Task<String> task) {
        if (!task.isSuccessful()) {
            return;
        }
        String token = task.getResult();
        Common.setFcmToken(token);
    }

    /**
     * Order: permissions, field checks, hashing into userId and pass, automatic-time check, then
     * proceedToLogin followed by saving credentials; proceedToLogin returns before any network
     * reply, so the credentials are saved whatever the login outcome.
     */
    private void onSubmitClick(View view) {
        if (arePermissionGranted()) {
            if (validate()) {
                userId = username.getText().toString();
                pass = SHA512(password.getText().toString());
                // Login proceeds only when the device takes its time automatically; otherwise the
                // user is sent to the date settings.
                boolean dateTimeFlag = Common.isTimeAutomatic(getApplicationContext());
                if (dateTimeFlag) {
                    proceedToLogin();
//===============Save userId and password Encrypted to Relogin Shared Preferences== Start==
                    SharedPreferences.Editor editor = getSharedPreferences("ReloginSharedPref", Context.MODE_PRIVATE).edit();
                    try {
                        editor.putString("userId", AESEncryption.encrypt(username.getText().toString()));
                        editor.putString("password", AESEncryption.encrypt(password.getText().toString()));
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    editor.apply();
//===============Save userId and password Encrypted to Relogin Shared Preferences== End===
//===============Save userId and password Encrypted to Login Shared Preferences== Start==
                    SharedPreferences.Editor loginPreferences = getSharedPreferences("LoginSharedPref", Context.MODE_PRIVATE).edit();
                    // LoginSharedPref keeps the encrypted values only while remember is ticked;
                    // unticking stores empty strings, which initialisingViews treats as nothing
                    // saved.
                    if (remember.isChecked()) {
                        try {
                            loginPreferences.putString("userId", AESEncryption.encrypt(username.getText().toString()));
                            loginPreferences.putString("password", AESEncryption.encrypt(password.getText().toString()));
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    } else {
                        loginPreferences.putString("userId", "");
                        loginPreferences.putString("password", "");
                    }
                    loginPreferences.apply();
//===============Save userId and password Encrypted to Login Shared Preferences== End===
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false)
                            .setMessage("Please check and enable Auto Time and Date Settings!!")
                            .setTitle(getResources().getString(com.ap.imms.R.string.app_name))
                            .setPositiveButton(getResources().getString(com.ap.imms.R.string.ok),
                                    (dialogInterface, which) -> openDateSettings(dialogInterface, which));
                    AlertDialog dialog = builder.show();
                }
            }
        } else {
            requestPermissions();
        }
    }

    /**
     * Starts the immediate update flow when an update is available and immediate updates are
     * allowed, or when one is already in progress; any other state does nothing.
     */
    private void handleUpdateInfo(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            startUpdateFlow(appUpdateInfo);
        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            startUpdateFlow(appUpdateInfo);
        }
    }

    private void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, LoginActivity.this, IMMEDIATE_APP_UPDATE_REQ_CODE);
        } catch (IntentSender.SendIntentException e) {
            // A failed launch of the update flow is shown as a toast and login stays usable.
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Used by onResume to bring back an immediate update that is already in progress, so leaving
     * the update screen does not skip it.
     */
    private void handleUpdateResult(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {

            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, LoginActivity.this, IMMEDIATE_APP_UPDATE_REQ_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Like AlertUser, but its button goes to handleAlertNegative, which also closes the task in
     * single-sign-on mode.
     */
    private void AlertUserNegative(String msg) {
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(this, face, msg);
        ImageView yes = dialog.findViewById(com.ap.imms.R.id.yes);
        ImageView no = dialog.findViewById(com.ap.imms.R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(view -> handleAlertNegative(dialog, view));
    }

    private void handleAlertNegative(Dialog dialog, View view) {
        // A single-sign-on launch has no form to return to, so dismissing an error closes the
        // whole task.
        if (usname != null && sessId != null) {
            dialog.dismiss();
            finishAffinity();
        } else {
            dialog.dismiss();
        }
    }

    private static void dismissDialogOnly(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Opens ForgotPassword with the current user ID and password text as extras.
     */
    private void openForgotPassword(View view) {
        Intent i = new Intent(getApplicationContext(), ForgotPassword.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("userId", username.getText().toString());
        i.putExtra("password", password.getText().toString());
        startActivity(i);
    }

    private static void dismissAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * finishAffinity closes this task's activities, then System.exit(0) ends the process.
     */
    private void confirmExit(Dialog dialog, View view) {
        dialog.dismiss();
        finishAffinity();
        System.exit(0);
    }

    private void openDateSettings(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The result comes back to onActivityResult, which ignores this request code, so the user
        // must press submit again.
        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), MEDIA_RECORDER_REQUEST);
    }

    /**
     * On a network error the dialog is dismissed if still showing, the error is recorded in
     * Crashlytics and a generic server-connection alert is shown.
     */
    private void handleLoginError(VolleyError error) {
        com.android.volley.VolleyError volleyError = error;
        if (!isFinishing() && AsyncDialog != null && AsyncDialog.isShowing()) {
            AsyncDialog.dismiss();
        }
        FirebaseCrashlytics.getInstance().recordException(volleyError);
        AlertUserNegative(getResources().getString(com.ap.imms.R.string.server_connection_error));

    }

    private void openPlayStore(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Opens the app's listing through a market-scheme URI for this package.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ap.imms"));
        startActivity(intent);
    }

    /**
     * Opens ChangePassword with the current field values as extras, after closing the
     * change-password dialog.
     */
    private void openChangePassword(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent i = new Intent(getApplicationContext(), ChangePassword.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("userId", username.getText().toString());
        i.putExtra("password", password.getText().toString());
        startActivity(i);
    }

    private void handleLoginResponse(String response) {

            // Resets the dialog message before parsing; parseJson1 is what dismisses it.
            AsyncDialog.setMessage(random);
            parseJson1(response, "Direct");
    }

    private void handleSingleSignOnResponse(String response) {

            // Same as handleLoginResponse, but the "Single" flag makes parseJson1 take the user
            // name from the reply.
            AsyncDialog.setMessage(random);
            parseJson1(response, "Single");
    }

    /**
     * Same handling as handleLoginError, for the single-sign-on request.
     */
    private void handleSingleSignOnError(VolleyError error) {
        com.android.volley.VolleyError volleyError = error;
                if (!isFinishing() && AsyncDialog != null && AsyncDialog.isShowing()) {
                    AsyncDialog.dismiss();
                }
                FirebaseCrashlytics.getInstance().recordException(volleyError);
                AlertUserNegative(getResources().getString(com.ap.imms.R.string.server_connection_error));

    }

    /**
     * Handles OK on the offline "Incorrect Password" alert: in single-sign-on mode it closes the
     * task, otherwise it only dismisses.
     */
    private void handleSessionExit(DialogInterface dialog, int which) {
        if (usname != null && sessId != null) {
            dialog.dismiss();
            finishAffinity();
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Handles OK on the offline "turn on internet" alert with the same rule: close the task in
     * single-sign-on mode, otherwise only dismiss.
     */
    private void handleLoginDismiss(DialogInterface dialog, int which) {
        if (usname != null && sessId != null) {
            dialog.dismiss();
            finishAffinity();
        } else {
            dialog.dismiss();
        }
    }

}
