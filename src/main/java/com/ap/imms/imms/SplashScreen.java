/*
 * Runs the launch screen of the app. On creation it stores the device ID, runs root, signature and
 * debugger checks, and requests a Firebase messaging token. On each resume it reads a device
 * status and either blocks the app with a single-button alert or routes to a login screen, in most
 * paths after a 3 second delay that onPause cancels. proceedToLogin signs the user in online, by
 * posting a JSON body with a SHA-512 hex password over Volley, or offline, by matching that hash
 * against MasterDB. A successful online reply goes through onLoginResponse into parseJson1, which
 * fills the static Common holder, writes user, school and photo rows to MasterDB and opens
 * DashBoard.
 */
package com.ap.imms.imms;

import support.ExceptionHelper;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;
import app.clicks.ViewClickRouter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.RequestSingleton;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import rootcheck.RootChecker;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity {
    /**
     * Request code handled together with INTENT_AUTHENTICATE in onActivityResult, so both lead to
     * the same login-or-fallback choice.
     */
    static final int RESULT_ENABLE = 1;
    private static final String TAG = "SplashScreen";
    boolean flag1 = false;
    /**
     * Request code for the device credential screen opened in doesDeviceHaveSecuritySetup; its
     * result comes back through onActivityResult.
     */
    final int INTENT_AUTHENTICATE = 200;
    /**
     * Set from each SUCCESS response, pushed into Common and stored in the user row for offline
     * login.
     */
    String sessionId = "";
    KeyguardManager km;
    String rootedOrNot;
    String fcmId;
    String userName, password;
    private ProgressDialog AsyncDialog;
    private CommonSharedPreference sharedPreference;
    private AlertDialog alert;
    private MasterDB masterDB;
    private String userId, pass;
    private Dialog dialog;
    /**
     * Holds MDM rows built from the last entry of each server school list. As a field, it keeps
     * rows added by earlier successful responses handled by this same instance, and this whole
     * list is what goes to Common and to insertMDMSchoolDetails.
     */
    private final ArrayList<ArrayList<String>> schoolDetailsHM = new ArrayList<>();
    private final boolean isSSMSFlag = true;
    private final boolean isMDMFlag = true;
    String version;
    private boolean deviceSecurity;
    /**
     * Created during construction on the main thread, so its delayed navigations run on the UI
     * thread; onPause clears every pending post.
     */
    private final Handler splashHandler = new Handler();

    static {
        // Runs once when the class is loaded, before any instance exists; if the native library
        // cannot be found, System.loadLibrary throws UnsatisfiedLinkError and the activity cannot
        // start.
        System.loadLibrary("imms");
    }

    /**
     * Root check outcome from executeShellCommand, "yes" or "no", set in onCreate.
     */
    private String result = "";

    //function for showing alert dialog
    private void AlertUserNegative(String msg) {
        Typeface yesNoTypeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(this, yesNoTypeFace, msg);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        // The custom alert is reduced to one button: yes is hidden, so only the no button, wired
        // to a router with code 4, can close it.
        yes.setVisibility(View.GONE);
        no.setOnClickListener(new TargetDialogViewClickRouter(this, dialog, 4));
    }

    //检测frida
    private static boolean detectFrida() {
        // Asks the shell for the PID of a process with the given name. pidof prints nothing when
        // none matches, so readLine returns null and the answer is false. Any failure to start or
        // read the command also counts as not detected, and the finally block destroys the child
        // process on every path.
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("pidof frida-server");
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));
            String pid = bufferedReader.readLine();
            bufferedReader.close();
            return pid != null;
        } catch (Exception e) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    public static boolean isXposedOrFridaDetected() {
        // The file existence check runs first and short-circuits, so the shell command only runs
        // when that directory is absent.
        return new File("/data/data/de.robv.android.xposed.installer").exists() || detectFrida();
    }

    //debug detection..
    private String detect_threadCpuTimeNanos() {
        // Times a busy loop of one million empty iterations in thread CPU time, and answers
        // "nodebugger" when it takes under 10,000,000 ns (10 ms). For example, start 5,000,000 and
        // stop 9,000,000 give 4 ms, so "nodebugger".
        long start = Debug.threadCpuTimeNanos();
        for (int i = 0; i < 1000000; ++i)
            continue;
        long stop = Debug.threadCpuTimeNanos();

        if (stop - start < 10000000) {
            return "nodebugger";
        } else {
            return "debugger";
        }

    }

    private String executeShellCommand() {
        // RootChecker gets the application context rather than the activity; the same string is
        // cached in rootedOrNot.
        rootedOrNot = new RootChecker(getApplicationContext()).isRooted() ? "yes" : "no";
        return rootedOrNot;
    }

    /**
     * Static so the error path receives the activity explicitly. It closes the progress dialog
     * first so the alert is not left under it, then shows the raw Volley error text as a long
     * toast.
     */
    public static void handleProceedToLoginError(SplashScreen activity, VolleyError VE) {
        activity.AsyncDialog.dismiss();
        activity.AlertUserNegative(activity.getResources().getString(R.string.server_connection_error));
        Toast.makeText(activity.getApplicationContext(), VE.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash_new);
        alert = new AlertDialog.Builder(SplashScreen.this).create();
        // One progress dialog is created here and reused with different messages by proceedToLogin
        // and onLoginResponse; back presses and outside touches cannot cancel it.
        AsyncDialog = new ProgressDialog(this);
        AsyncDialog.setMessage("Please wait...");
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);

        masterDB = new MasterDB(SplashScreen.this);
        // The ANDROID_ID is written to shared preferences on every creation, before the security
        // checks run.
        String androidDeviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        sharedPreference = new CommonSharedPreference(this);
        sharedPreference.setKeyDeviceID(androidDeviceId);
        result = executeShellCommand(); //rooted detect
        securityTamperDetection(); //tampered  & debugging detect
        // Clears the login flag held in Common each time this screen is created.
        Common.setLoginFlag(false);

        // Token retrieval is asynchronous. storeFcmToken writes the token into Common only when
        // the task succeeds, and proceedToLogin sends whatever Common holds at the moment of the
        // request.
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener(SplashScreen::storeFcmToken);
    }

    public static void openChangePassword(SplashScreen activity, DialogInterface dialog12, int whichButton) {
        dialog12.dismiss();
        Intent i = new Intent(activity.getApplicationContext(),
                ChangePassword.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Empty userId and password extras are passed, so ChangePassword receives no credentials
        // from this screen.
        i.putExtra("userId", "");
        i.putExtra("password", "");
        activity.startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only three status values are matched, case-insensitively. Any other string counts as a
        // passing device and continues to navigation.
        String deviceStatus = MyApplication.checkDeviceIntegrity(this);
        if (deviceStatus.equalsIgnoreCase("Rooted")) {
            AlertUserNegative("The device has been rooted. The application won't run on rooted devices.");
        } else if (deviceStatus.equalsIgnoreCase("Tampered")) {
            AlertUserNegative("This app has been tampered. The application will not run");
        } else if (deviceStatus.equalsIgnoreCase("DeveloperOptions")) {
            AlertUserNegative("Please disable Developer Options to use the app.");
        } else {
            boolean flag = isAppInstalled("com.ap.schoolattendance");
            // When a username is already stored and the other package is installed, control passes
            // at once to that package's login activity in a new task. Otherwise this app's
            // LoginActivity opens after 3000 ms. With no stored username, openLoginScreen runs
            // after the same delay.
            if (!sharedPreference.getKeyAppUsername().isEmpty()) {
                if (flag) {
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClassName("com.ap.schoolattendance", "com.ap.schoolattendance.workflow.LoginActivity");
                    startActivity(intent);
                } else {
                    // This delayed block does the same as openLoginScreen: a type 1 extra plus
                    // CLEAR_TOP.
                    splashHandler.postDelayed(() -> {
                        Intent i = new Intent(SplashScreen.this, LoginActivity.class);
                        i.putExtra("type", 1);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }, 3000);
                }

            } else {
                splashHandler.postDelayed(() -> openLoginScreen(this), 3000);
            }
        }

    }

    @Override
    public void onPause() {
        // Removing every pending callback stops the delayed login launch if the screen leaves the
        // foreground within 3 seconds; onResume posts it again when the user returns.
        splashHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }


    public void proceedToLogin() {
        // Both branches use the same SHA-512 hex hash of password, so an offline login only
        // matches credentials whose hash an earlier successful online login stored.
        boolean isNetConnected = isConnectedToInternet();
        if (isNetConnected) {
            String getLoginurl = Common.getUrl();
            AsyncDialog.setMessage("Please wait User is logging in");
            AsyncDialog.show();
            Common.setUserName(userName);
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("UserID", userName);
                jsonObject.put("Password", SHA512(password));
                jsonObject.put("Module", "DEOMEOLOGIN");
                jsonObject.put("Version", Common.getVersion());
                // FcmId may still be an older value, or whatever Common starts with, if the token
                // request from onCreate has not completed.
                jsonObject.put("FcmId", Common.getFcmToken());

                final String mRequestBody = jsonObject.toString();

                // The anonymous subclass supplies the JSON body as UTF-8 bytes and sets the JSON
                // content type both as the body type and as an explicit header. Success goes to
                // onLoginResponse and errors go to BaseVolleyCallbackRouter.
                Request<String> loginRetryObj = new StringRequest(
                        Request.Method.POST, getLoginurl,
                        response -> onLoginResponse(this, response),
                        new BaseVolleyCallbackRouter(this)
                ) {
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
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        return headers;
                    }
                };

                // Caching is off. The retry policy gives a 20000 ms timeout, 0 retries and a 0.0
                // backoff multiplier, so each call sends exactly one login attempt.
                loginRetryObj.setShouldCache(false);

                loginRetryObj.setRetryPolicy(new DefaultRetryPolicy(20000,
                        0,
                        0.0F));
                RequestSingleton.getInstance(getApplicationContext()).addToRequestQueue(loginRetryObj);

            } catch (JSONException e) {
                AlertUserNegative(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
            }

        } else {
            // The indices read below match the order in which parseJson1 builds userDetailsList. 2
            // is designation; 4 to 6 are district ID, district name and mandal ID; 7 to 9 are the
            // MDM, SSMS and swachatha flags; 10 is the first-time flag; 11 is the session ID; 12
            // is remarks; 13 is the message ID; 14 is the last login; 15 is the incinerator flag.
            ArrayList<String> userDetailsList = masterDB.checkLogin(userName, SHA512(password));
            ArrayList<ArrayList<String>> schoolDetailsList = masterDB.getMDMSchoolDetails(userName);
            if (userDetailsList.size() > 0) {//this case is for offline login
                Common.setUserName(userName);
                Common.setDesignation(userDetailsList.get(2));
                Common.setSessionId(userDetailsList.get(11));
                // These flags were stored through String.valueOf as "true" or "false";
                // Boolean.parseBoolean reads any other text as false.
                Common.setIsSwatchaFlag(Boolean.parseBoolean(userDetailsList.get(9)));
                Common.setSsmsFlag(Boolean.parseBoolean(userDetailsList.get(8)));
                Common.setMdmFlag(Boolean.parseBoolean(userDetailsList.get(7)));
                Common.setDistrictID(userDetailsList.get(4));
                Common.setDistrictName(userDetailsList.get(5));
                Common.setMandalId(userDetailsList.get(6));
                Common.setLastLogin(userDetailsList.get(14));
                Common.setIncineratorFlag(userDetailsList.get(15));

                if (schoolDetailsList.size() > 0) {
                    Common.setSchoolDetailsHM(schoolDetailsList);
                    // The first stored MDM school becomes the current school ID. With no stored
                    // schools, the school list and ID in Common are left as they were.
                    Common.setSchoolId(schoolDetailsList.get(0).get(0));
                }
                Intent intent = new Intent(SplashScreen.this, DashBoard.class);
                intent.putExtra("remarks", userDetailsList.get(12));
                intent.putExtra("messageId", userDetailsList.get(13));
                intent.putExtra("isFirstTime", userDetailsList.get(10));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                // With no network and no stored match, the user is asked to go online; the OK
                // button uses DialogDismissClickListener with code 5.
                AsyncDialog.dismiss();
                new AlertDialog.Builder(SplashScreen.this).setCancelable(false)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("Please Turn On Internet and try again")
                        .setNegativeButton("OK", new DialogDismissClickListener(5))
                        .show();
            }

        }

    }

    /**
     * The status selects one of four outcomes. "SUCCESS", in any case, stores the profile and
     * opens the dashboard. A status containing "change password" offers ChangePassword. One
     * containing "version" offers a store update. Any other text is shown in the custom alert. The
     * checks run in that order, so a status mentioning both change password and version takes the
     * change password path.
     */
    private void parseJson1(String loginCheckResponse) {
        try {
            JSONObject jsonObject = new JSONObject(loginCheckResponse);
            // optString yields "" when Status is absent, and that falls through to the generic
            // alert with empty text.
            String statusResponse = jsonObject.optString("Status");
            ArrayList<ArrayList<String>> schoolDetailsList = new ArrayList<>();
            ArrayList<ArrayList<String>> schoolNamesList = new ArrayList<>();
            ArrayList<ArrayList<String>> badBlockList = new ArrayList<>();
            if (statusResponse.equalsIgnoreCase("SUCCESS")) {
                FirebaseCrashlytics.getInstance().setUserId(userName);
                sessionId = jsonObject.optString("SessionId");
                String designation = jsonObject.optString("Designation");
                String isFirstTime = jsonObject.optString("IsFirstTime");
                String MDMFlag = jsonObject.optString("IS_MDM");
                // Each flag is true only for "Y" or "y"; a missing key gives "" and therefore
                // false.
                boolean isMdmFlag = MDMFlag.equalsIgnoreCase("Y");
                String SSMSFlag = jsonObject.optString("IS_SSMS");
                boolean isSsmsFlag = SSMSFlag.equalsIgnoreCase("Y");
                String isSwatcha = jsonObject.optString("IS_Swachatha_Programme");
                boolean isSwatchaFlag = isSwatcha.equalsIgnoreCase("Y");
                String remarks = jsonObject.optString("Remarks");
                String messageId = jsonObject.optString("Message_Id");
                String districtName = jsonObject.optString("District_Name");
                String districtId = jsonObject.optString("District_ID");
                String mandalId = jsonObject.optString("Mandal_ID");
                String lastLogin = jsonObject.optString("Last_Login");
                String isIncineratorVM = jsonObject.optString("IS_INCINERATOR_VM");

                Common.setLastLogin(lastLogin);
                Common.setDesignation(designation);
                Common.setSessionId(sessionId);
                Common.setIsSwatchaFlag(isSwatchaFlag);
                Common.setSsmsFlag(isSsmsFlag);
                Common.setMdmFlag(isMdmFlag);
                Common.setDistrictID(districtId);
                Common.setDistrictName(districtName);
                Common.setMandalId(mandalId);
                Common.setIncineratorFlag(isIncineratorVM);

                JSONArray schoolDetailsArray = jsonObject.optJSONArray("Schools_List");
                // Each school becomes a 15-item row for insertUdiseDetails. The school ID and
                // mandal ID in Common are overwritten on each pass, so after the loop they hold
                // the last school's values.
                if (schoolDetailsArray != null) {

                    for (int i = 0; i < schoolDetailsArray.length(); i++) {

                        ArrayList<String> schoolDetailsDTO = new ArrayList<>();
                        JSONObject schoolDetails_data = schoolDetailsArray.getJSONObject(i);
                        String SchoolId = schoolDetails_data.optString("School_ID");
                        schoolDetailsDTO.add(SchoolId);
                        Common.setSchoolId(SchoolId);
                        schoolDetailsDTO.add(schoolDetails_data.optString("School_Name"));
                        schoolDetailsDTO.add(districtId);
                        schoolDetailsDTO.add(districtName);
                        String mandalID = schoolDetails_data.optString("Mandal_ID");//Mandal_ID
                        // When the top-level Mandal_ID is empty, the user-level mandalId falls
                        // back to the first non-empty school Mandal_ID. For example, a top-level
                        // "" with schools "12" and "15" leaves mandalId "12", while Common ends
                        // with "15".
                        if (mandalId.length() == 0) {
                            mandalId = mandalID;
                        }
                        schoolDetailsDTO.add(mandalID);
                        Common.setMandalId(mandalID);
                        schoolDetailsDTO.add(schoolDetails_data.optString("Mandal_Name"));
                        schoolDetailsDTO.add(schoolDetails_data.optString("Panchayat"));
                        schoolDetailsDTO.add(schoolDetails_data.optString("NoOfBoysBlocks"));
                        schoolDetailsDTO.add(schoolDetails_data.optString("NoOfGirlsBlocks"));
                        schoolDetailsDTO.add(schoolDetails_data.optString("SubmitFlag"));
                        schoolDetailsDTO.add(schoolDetails_data.optString("WaterSourceFlag"));
                        schoolDetailsDTO.add(userName);
                        schoolDetailsDTO.add(schoolDetails_data.optString("Latitude"));
                        schoolDetailsDTO.add(schoolDetails_data.optString("Longitude"));
                        schoolDetailsDTO.add(schoolDetails_data.optString("Distance"));
                        schoolDetailsList.add(schoolDetailsDTO);

                        // Only the final index builds the 22-item MDM row: for a list of 3
                        // schools, only i == 2 reaches this block.
                        if (i == (schoolDetailsArray.length() - 1)) { //only the last school's details are kept
                            ArrayList<String> schoolNamesDTO = new ArrayList<>();
                            schoolNamesDTO.add(schoolDetails_data.optString("School_ID"));
                            schoolNamesDTO.add(schoolDetails_data.optString("School_Name"));
                            schoolNamesDTO.add(schoolDetails_data.optString("SchoolType"));
                            schoolNamesDTO.add(districtId);
                            schoolNamesDTO.add(districtName);
                            schoolNamesDTO.add(schoolDetails_data.optString("Mandal_Name"));
                            schoolNamesDTO.add(schoolDetails_data.optString("TaggedShop"));
                            schoolNamesDTO.add(schoolDetails_data.optString("Enrollment"));
                            schoolNamesDTO.add(schoolDetails_data.optString("HeadMaster"));
                            schoolNamesDTO.add(schoolDetails_data.optString("TaggedUid"));
                            schoolNamesDTO.add(schoolDetails_data.optString("NoOfBoysBlocks"));
                            schoolNamesDTO.add(schoolDetails_data.optString("NoOfGirlsBlocks"));
                            schoolNamesDTO.add(schoolDetails_data.optString("SubmitFlag"));
                            schoolNamesDTO.add(userName);
                            schoolNamesDTO.add(schoolDetails_data.optString("Latitude"));
                            schoolNamesDTO.add(schoolDetails_data.optString("Longitude"));
                            schoolNamesDTO.add(schoolDetails_data.optString("Distance"));
                            schoolNamesDTO.add(schoolDetails_data.optString("HMMobile"));
                            schoolNamesDTO.add(schoolDetails_data.optString("SHGName"));
                            schoolNamesDTO.add(schoolDetails_data.optString("SHGPhone"));
                            schoolNamesDTO.add(schoolDetails_data.optString("SHGAadhaar"));
                            schoolNamesDTO.add(schoolDetails_data.optString("Mandal_ID")); //Mandal_ID

                            schoolDetailsHM.add(schoolNamesDTO);
                        }
                    }
                    // Also runs for an empty Schools_List, so Common then receives the field list
                    // with whatever rows earlier responses left in it.
                    Common.setSchoolDetailsHM(schoolDetailsHM);
                }

                // Each bad photo becomes a 7-item row ending with the user name; a missing array
                // leaves badBlockList empty and skips its insert.
                JSONArray badPhotosArray = jsonObject.optJSONArray("BadPhotoDetails");
                if (badPhotosArray != null) {
                    for (int i = 0; i < badPhotosArray.length(); i++) {
                        ArrayList<String> badPhotosList = new ArrayList<>();
                        // getJSONObject throws JSONException if an element is not an object, which
                        // lands in the catch below and abandons the rest of this response.
                        JSONObject badBlocks_data = badPhotosArray.getJSONObject(i);
                        badPhotosList.add(badBlocks_data.optString("SchoolID"));
                        badPhotosList.add(badBlocks_data.optString("StudentType"));
                        badPhotosList.add(badBlocks_data.optString("Block"));
                        badPhotosList.add(badBlocks_data.optString("ToiletType"));
                        badPhotosList.add(badBlocks_data.optString("MEO_Remark"));
                        badPhotosList.add(badBlocks_data.optString("DEO_Remark"));
                        badPhotosList.add(userName);
                        badBlockList.add(badPhotosList);
                    }
                }

                // The position of each entry here is what the offline branch of proceedToLogin
                // relies on when it reads the stored row back by index; adding or reordering items
                // shifts those reads.
                ArrayList<String> userDetailsList = new ArrayList<>();
                userDetailsList.add(userName);
                // Stores the hash rather than the plain password, so offline login compares hash
                // to hash.
                userDetailsList.add(SHA512(password));
                userDetailsList.add(designation);
                userDetailsList.add(Common.getVersion());
                userDetailsList.add(districtId);
                userDetailsList.add(districtName);
                userDetailsList.add(mandalId);
                userDetailsList.add(String.valueOf(isMdmFlag));
                userDetailsList.add(String.valueOf(isSsmsFlag));
                userDetailsList.add(String.valueOf(isSwatchaFlag));
                userDetailsList.add(isFirstTime);
                userDetailsList.add(sessionId);
                userDetailsList.add(remarks);
                userDetailsList.add(messageId);
                userDetailsList.add(lastLogin);
                userDetailsList.add(isIncineratorVM);

                // Each insert result defaults to true when there is nothing to insert, so empty
                // lists never block the dashboard.
                boolean ifSchoolDetailsInserted = true;
                if (schoolDetailsList.size() > 0) {
                    ifSchoolDetailsInserted = masterDB.insertUdiseDetails(schoolDetailsList);
                }

                // The user row is always inserted, and every insert runs before any result is
                // checked, so a failed school insert does not stop the later ones.
                boolean ifLoginDetailsInserted = masterDB.insertUserDetails(userDetailsList);
                boolean ifPhotosInserted = true;
                if (badBlockList.size() > 0) {
                    ifPhotosInserted = masterDB.insertMasterPhotoDetails(badBlockList, designation);
                }
                boolean ifMDMSchoolsDetailsInserted = true;
                if (schoolDetailsHM.size() > 0) {
                    ifMDMSchoolsDetailsInserted = masterDB.insertMDMSchoolDetails(schoolDetailsHM);
                }
                AsyncDialog.dismiss();
                if (ifSchoolDetailsInserted && ifLoginDetailsInserted && ifPhotosInserted
                        && ifMDMSchoolsDetailsInserted) {
                    Intent intent = new Intent(SplashScreen.this, DashBoard.class);
                    intent.putExtra("remarks", remarks);
                    intent.putExtra("messageId", messageId);
                    intent.putExtra("isFirstTime", isFirstTime);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                } else {
                    // Only the first failure in this order is reported: school, user, MDM school,
                    // then bad blocks.
                    if (!ifSchoolDetailsInserted) {
                        AlertUserNegative("School Data not inserted properly");
                    } else if (!ifLoginDetailsInserted) {
                        AlertUserNegative("User Data not inserted properly");
                    } else if (!ifMDMSchoolsDetailsInserted) {
                        AlertUserNegative("MDM School Data not inserted properly");
                    } else {
                        AlertUserNegative("Bad blocks Data not inserted properly");
                    }

                }
                // The topic subscription uses the designation now held in Common and runs on every
                // SUCCESS response, whether or not the inserts passed.
                String deviceToken = Common.getDesignation();
                FirebaseMessaging
                        .getInstance()
                        .subscribeToTopic(deviceToken)
                        .addOnCompleteListener(SplashScreen::consumeTaskResult);
            } else if (statusResponse.toLowerCase().contains("change password")) {
                AsyncDialog.dismiss();
                new AlertDialog.Builder(SplashScreen.this).setCancelable(false)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage(statusResponse)
                        .setNegativeButton("Change Password", new TargetDialogButtonRouter(6, this))
                        .show();
            } else if (statusResponse.toLowerCase().contains("version")) {
                AsyncDialog.dismiss();
                new AlertDialog.Builder(SplashScreen.this).setCancelable(false)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage(statusResponse)
                        .setNegativeButton("Update", new TargetDialogChoiceRouter(5, this))
                        .show();
            } else {
                AsyncDialog.dismiss();
                Typeface yesNoTypeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, yesNoTypeFace, statusResponse);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(new ViewClickRouter(19, this));
            }

        } catch (JSONException e) {
            // A malformed body closes the progress dialog and shows the exception text in the
            // single-button alert.
            AsyncDialog.dismiss();
            e.printStackTrace();
            AlertUserNegative(e.toString());
        }
    }

    /**
     * Volley delivers the response on the main thread, so parseJson1 and its database inserts run
     * there. The message change tells the user that the download step has started.
     */
    public static void onLoginResponse(SplashScreen activity, String response) {
        activity.AsyncDialog.setMessage("Please wait while downloading data");
        activity.parseJson1(response);
    }

    private static boolean isPatternSet(Context context) {
        ContentResolver cr = context.getContentResolver();
        try {
            // Reads the lock-pattern setting; only the value 1 counts as set, and a missing
            // setting is treated as no pattern.
            int lockPatternEnable = Settings.Secure.getInt(cr, Settings.Secure.LOCK_PATTERN_ENABLED);
            return lockPatternEnable == 1;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }

    }

    private boolean isPassOrPinSet(Context context) {
        // isKeyguardSecure is true for any secure lock method, pattern included, not only a PIN or
        // password.
        return km.isKeyguardSecure();
    }

    public static void dismissAlertAndExit(SplashScreen activity, Dialog dialog, View view) {
        dialog.dismiss();
        // finishAffinity closes this activity together with the activities below it in the task
        // that share its affinity.
        activity.finishAffinity();
    }

    public static void openLoginFromAlert(SplashScreen activity, View view) {
        // Unlike openLoginScreen, this adds no "type" extra.
        Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    //security check
    private String securityTamperDetection() {
        // checkAppSignature answers "yes" on a mismatch, "no" on a match and "" when the check
        // could not run. Only "yes" counts as tampering here, alongside an attached or awaited
        // debugger.
        String sigFlag1 = checkAppSignature(this);
        detect_threadCpuTimeNanos();
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger() || sigFlag1.equalsIgnoreCase("yes")) {
            return "yes";
        } else {
            return "no";
        }
    }

    //sha 512 hash as hex string
    public String SHA512(String passwordToHash) {
        StringBuilder hexString = null;
        try {
            // getBytes() uses the platform default charset, which is UTF-8 on Android, so the same
            // password yields the same hash online and offline.
            byte[] sha512 = MessageDigest.getInstance("SHA-512").digest(passwordToHash.getBytes());
            hexString = new StringBuilder();
            // Each byte becomes two lowercase hex digits by adding 0x100 and dropping the leading
            // "1". Byte 0x0f gives 271, "10f", "0f"; byte -1 gives 255 + 256 = 511, "1ff", "ff".
            // The 64-byte digest therefore becomes 128 characters.
            for (byte b : sha512)
                hexString.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
        } catch (NoSuchAlgorithmException exp) {
            exp.printStackTrace();
        }
        // Returns "" only when SHA-512 is unavailable; callers then send or compare that empty
        // string as the hash.
        return hexString != null ? hexString.toString() : "";
    }

    //signature check..
    @SuppressLint("PackageManagerGetSignatures")
    public String checkAppSignature(Context context) {
        String sigFlag = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Each signing certificate is hashed with SHA-256 and Base64-encoded. trim removes the
            // line break that Base64.DEFAULT appends before the comparison with the expected value
            // from Common. With several signatures the last one decides; with none, "" is
            // returned.
            for (Signature signature : packageInfo.signatures) {
                signature.toByteArray();
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                md.update(signature.toByteArray());
                String sign = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                sigFlag = (Common.getSIGNATURE().trim().equalsIgnoreCase(sign.trim())) ? "no" : "yes";
            }
        } catch (Exception e) {
            //assumes the app is legitimate
        }
        return sigFlag;
    }

    //security check
    public boolean doesDeviceHaveSecuritySetup(Context context) {
        // In the first two branches, the confirm-credential screen is opened with
        // INTENT_AUTHENTICATE, and its result arrives in onActivityResult. With no lock set, the
        // system screen for a new password is opened with plain startActivity, so no result
        // returns; flag1 records that this branch ran.
        boolean isDeviceSecured = false;
        if (isPassOrPinSet(context)) {
            if (km.isKeyguardSecure()) {
                Intent i = km.createConfirmDeviceCredentialIntent(getString(R.string.dialog_title_auth), null);
                startActivityForResult(i, INTENT_AUTHENTICATE);
            }
            isDeviceSecured = isPatternSet(context);
        } else if (isPatternSet(context)) {
            if (km.isKeyguardSecure()) {
                Intent i = km.createConfirmDeviceCredentialIntent(getString(R.string.dialog_title_auth), null);
                startActivityForResult(i, INTENT_AUTHENTICATE);
            }
            isDeviceSecured = isPassOrPinSet(context);
        } else {
            boolean b = true;
            flag1 = b;
            Intent intent = new Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
            startActivity(intent);
            if (isPatternSet(context)) {
                isDeviceSecured = isPatternSet(context);
            } else {
                isDeviceSecured = isPassOrPinSet(context);
            }
        }
        return isDeviceSecured;
    }

    //checks whether a package is installed
    public boolean isAppInstalled(String packageName) {
        // getPackageInfo throws NameNotFoundException for a package this app cannot see, which is
        // reported as not installed.
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // open play store
    public static void openPlayStoreUpdate(SplashScreen activity, DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        String packageName = "com.ap.imms";
        // Opens the store listing for the fixed package name through a market: URI after closing
        // the dialog.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    public static void consumeTaskResult(Task task) {
        if (!task.isSuccessful()) {
        }
    }

    /**
     * Only a successful task stores the token; on failure Common keeps whatever token it already
     * had.
     */
    public static void storeFcmToken(Task task) {
        if (!task.isSuccessful()) {
            return;
        }
        // The cast is needed because the task is a raw Task; for this task, getResult is the token
        // string.
        Common.setFcmToken((String) task.getResult());
    }

    public static void dismissDialog(DialogInterface dialog, int whichButton) {
        dialog.dismiss();

    }

    public static void openLoginScreen(SplashScreen activity) {
        Intent i = new Intent(activity, LoginActivity.class);
        // The type 1 extra and CLEAR_TOP match the delayed launch in onResume.
        i.putExtra("type", 1);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
    }

    //true when a network connection is active or being set up
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        if (connectivity != null) {
            activeNetwork = connectivity.getActiveNetworkInfo();
        }
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes share one branch. RESULT_OK runs proceedToLogin; any other result,
        // such as backing out of the credential screen, opens LoginActivity without the type
        // extra. Other codes go to the superclass.
        switch (requestCode) {
            case INTENT_AUTHENTICATE:
            case RESULT_ENABLE:
                if (resultCode == RESULT_OK) {
                    proceedToLogin();
                } else {
                    Intent i = new Intent(SplashScreen.this, LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
