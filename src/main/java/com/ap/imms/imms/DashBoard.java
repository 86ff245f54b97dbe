package com.ap.imms.imms;

import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;
import app.util.ViewHelper;
import app.util.ViewStateUtils;

import support.ExceptionHelper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import base.BaseActivity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.Anganwadi.CleaningChemicalsAnganwadiDashboard;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.dagger.AppModule;
import com.ap.imms.dagger.DaggerAppComponent;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.jrCollegeModules.JrCollegeDashboard;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for the main menu. Its fields hold views, the prompt dialogs, and the answer flags that
 * pass from the dialog listeners to the request builders.
 */
public class DashBoard extends BaseActivity {
    private ImageView detailsButton;
    private ImageView notificationButton;
    /**
     * Progress dialog used by most service calls. initialisingViews gives it a random loading
     * message, and hitDataService and parseDataJson later change that message.
     */
    private ProgressDialog AsyncDialog;
    /**
     * The contact-details dialog. It is not cancelable, so parseHMJson dismisses it on "200" and
     * hitHmService's offline branch finishes the activity instead.
     */
    private Dialog alertDialog1;
    private TextView detailsTv;
    private TextInputEditText hmName;
    private TextInputEditText hmNumber;
    /**
     * Holds whichever of the first-time, cooking-cost or kichidi/pongal dialogs was created most
     * recently. parseJson, parseCookingJson and parsePongalJson dismiss it on success, so each of
     * them closes the prompt assigned here last.
     */
    private Dialog alertDialog;
    /**
     * Answer buttons of the first-time dialog. showAlert assigns them, and its proceed handler
     * reads them.
     */
    private RadioButton yes, no;
    /**
     * The cooking-cost dialog has four yes/no pairs: pairs 1 and 3 are the two honorarium
     * questions, and pairs 2 and 4 are the two cooking-cost questions.
     */
    private RadioButton yes1, no1;
    private RadioButton yes2, no2;
    private RadioButton yes3, no3;
    private RadioButton yes4, no4;
    private CardView mdm;
    private CardView ssms;
    private CardView callCenter;
    private FloatingActionButton syncBtn;
    private CardView anganwadi, jrCollegeMDM;
    private TextView lastLogin;
    private TextView usernameTv;
    private TextView designationTv;
    private ImageView logoutButton;
    private TextView noticeBoard;
    private TextView sendNotification;
    private TextView graphDashboard;
    private TextView youtubeLink;
    private TextView changePassword;
    private AlertDialog alert;
    /**
     * Answer flags hold "Y" or "N" once a radio button is chosen and stay "" until then. radioFlag
     * goes to hitService; radioFlag1 to radioFlag4 go to hitCookingService.
     */
    private String radioFlag = "", radioFlag1 = "", radioFlag2 = "", radioFlag3 = "", radioFlag4 = "";
    /**
     * Message id passed in by the caller's intent and sent back unchanged as "Message_Id" in the
     * first-time submission. It is null when the extra is absent.
     */
    private String messageId = "";
    private String remarksStr = "";
    private String designation = "";
    /**
     * Chooses where the user goes after logout. With "logout" they return to LoginActivity; with
     * "exit" they go to the home screen and every activity of the task is finished. With any other
     * value, no navigation happens.
     */
    private String logoutFlag = "";
    /**
     * Separate progress dialog used only by the contact-details submission (hitHmService), with a
     * fixed "Please wait..." message.
     */
    private ProgressDialog Asyncdialog;
    MasterDB masterDB;
    /**
     * Napkins flag copied from the data download into Common.
     */
    private String HMNapkinsFlag = "";
    /**
     * Answers of the kichidi/pongal dialog, "Y" or "N", sent as "Kichidi" and "HotPongal".
     */
    private String kichidiFlag = "";
    private String pongalFlag = "";
    /**
     * Detail rows for the school an HM user manages. parseDataJson appends one 22-field row per
     * successful download, then passes the list to Common and to the local database.
     */
    private final ArrayList<ArrayList<String>> schoolDetailsHM = new ArrayList<>();
    /**
     * Runtime permissions checked in onCreate. They are requested as a group if any single one is
     * missing.
     */
    private final String[] requiredPermissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Request code passed with the permission request. It only identifies the request in the
     * system's permission callback.
     */
    private static final int MEDIA_RECORDER_REQUEST = 0;
    /**
     * "Y" when the launching intent asks for the cooking-cost prompt. It falls back to "N" when
     * the extra is missing.
     */
    private String cookingCostFlag = "N";
    private ArrayList<String> userDetails;
    /**
     * Second column of the stored user row from masterDB.checkUser. It stays "" when no stored
     * user exists.
     */
    private String loginPassword = "";
    /**
     * Set to true when the SSMS card started the data download, so parseDataJson opens the SSMS
     * dashboard instead of only showing a "Data update completed" toast.
     */
    private boolean ssmsServiceHit = false;
    private CommonSharedPreference preference;
    private CommonViewModel viewModel;

    /**
     * Shows the app's custom alert with only the confirm icon visible. Tapping it closes the
     * alert. The font is loaded from the app's assets on every call.
     */
    private void AlertUser(String message) {
        Typeface font = Typeface.createFromAsset(getAssets(),
                "fonts/times.ttf");

        CustomAlert customAlert = new CustomAlert();

        Dialog alert = customAlert.showAlertDialog(DashBoard.this, font, message);
        ImageView yesView = alert.findViewById(R.id.yes);
        ImageView noView = alert.findViewById(R.id.no);
        noView.setVisibility(View.GONE);
        yesView.setOnClickListener(view -> alert.dismiss());
    }

    /**
     * Same as AlertUser, but only the negative icon is visible and it closes the alert. Most
     * validation and error messages use this one.
     */
    private void AlertUserNegative(String message) {
        Typeface font = Typeface.createFromAsset(getAssets(),
                "fonts/times.ttf");

        CustomAlert customAlert = new CustomAlert();

        Dialog alert = customAlert.showAlertDialog(DashBoard.this, font, message);
        ImageView yesView = alert.findViewById(R.id.yes);
        ImageView noView = alert.findViewById(R.id.no);
        yesView.setVisibility(View.GONE);
        noView.setOnClickListener(view -> alert.dismiss());

    }

    /**
     * Returns false at the first permission not yet granted, so it returns true only when all five
     * are granted.
     */
    private boolean arePermissionGranted() {
        for (String permission : requiredPermissions) {
            int result = ContextCompat.checkSelfPermission(this, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sends the four cooking-cost answers. If there is no session, a non-cancelable dialog sends
     * the user to LoginActivity. If the device is offline, the progress dialog is dismissed and
     * the user is asked to turn on internet. Otherwise the request is posted and the reply goes to
     * parseCookingJson.
     */
    private void hitCookingService() {

        // A null session id means the login state is gone. The OK button starts LoginActivity with
        // CLEAR_TOP, so any instance of it already in the back stack is brought forward and the
        // activities above it are removed.
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialogBox = new androidx.appcompat.app.AlertDialog.Builder(DashBoard.this).create();
            alertDialogBox.setTitle(getResources().getString(R.string.app_name));
            alertDialogBox.setMessage(getResources().getString(R.string.session_timeout));
            alertDialogBox.setCancelable(false);
            alertDialogBox.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            alertDialogBox.show();

        } else {
            if (isConnectedToInternet()) {

                Common.getUrl();
                JSONObject jsonObject = RequestBuilder.newRequest(AsyncDialog);
                try {
                    jsonObject.put("UserID", Common.getUserName());
                    jsonObject.put("SessionId", Common.getSessionId());
                    jsonObject.put("Module", "Cooking Cost Data Submission");
                    jsonObject.put("Version", Common.getVersion());
                    jsonObject.put("SchoolId", Common.getSchoolId());
                    // Mapping of flags to fields: radioFlag1→CCHHonorarium1,
                    // radioFlag2→CookingCost1, radioFlag3→CCHHonorarium2, radioFlag4→CookingCost2.
                    // The dialog only calls this method after all four groups have an answer, so
                    // none of these are "".
                    jsonObject.put("CCHHonorarium1", radioFlag1);
                    jsonObject.put("CookingCost1", radioFlag2);
                    jsonObject.put("CCHHonorarium2", radioFlag3);
                    jsonObject.put("CookingCost2", radioFlag4);

                    String json = jsonObject.toString();
                    // Both callbacks dismiss the progress dialog only if it is showing and the
                    // activity is not finishing, so a reply that arrives after the screen closes
                    // does not touch a dead window.
                    viewModel.ServiceHit("", json, new CommonRepository.ResponseListener() {
                        @Override
                        public void onSuccess(String data) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            parseCookingJson(data);
                        }

                        @Override
                        public void onError(String errorMessage) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                        }
                    });
                } catch (JSONException e) {
                    // The JSON error is turned into a readable message with the common helpers and
                    // shown with the negative alert. The progress dialog is left as it is.
                    String message = ErrorMessageBuilder.build(e, ExceptionHelper.messageBuilder(e), " Please try again later");
                    AlertUserNegative(message);
                }

            } else {
                // Offline path: no request is sent. The user is asked to enable internet, and the
                // cooking-cost dialog stays open for another attempt.
                AsyncDialog.dismiss();
                new AlertDialog.Builder(DashBoard.this).setCancelable(false)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("Please Turn On Internet and try again")
                        .setNegativeButton("OK", (dialog, which) -> dialog.dismiss())
                        .show();
            }
        }
    }

    /**
     * Downloads the user's school list ("Data Fetching"); parseDataJson handles the reply. When
     * offline, it can still open the SSMS dashboard if school details for this user are already
     * stored in masterDB. Otherwise it asks the user to turn on internet.
     */
    private void hitDataService() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialogBox = new androidx.appcompat.app.AlertDialog.Builder(DashBoard.this).create();
            alertDialogBox.setTitle(getResources().getString(R.string.app_name));
            alertDialogBox.setMessage(getResources().getString(R.string.session_timeout));
            alertDialogBox.setCancelable(false);
            alertDialogBox.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            alertDialogBox.show();
        } else {
            if (Common.isConnectedToInternet(DashBoard.this)) {
                Common.getUrl();
                // This message replaces the random loading text on the shared dialog.
                // parseDataJson then updates it for each school, and it stays changed for later
                // calls that use the same dialog.
                AsyncDialog.setMessage("Please wait while downloading data");
                JSONObject jsonObject = RequestBuilder.newRequest(AsyncDialog);
                try {
                    jsonObject.put("UserID", Common.getUserName());
                    jsonObject.put("SessionId", Common.getSessionId());
                    jsonObject.put("Module", "Data Fetching");
                    jsonObject.put("Version", Common.getVersion());

                    String json = jsonObject.toString();
                    viewModel.ServiceHit("", json, new CommonRepository.ResponseListener() {
                        @Override
                        public void onSuccess(String data) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            parseDataJson(data);
                        }

                        @Override
                        public void onError(String errorMessage) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    AsyncDialog.dismiss();
                    // Unlike the sibling methods, this error path builds its message from an empty
                    // StringBuilder instead of ExceptionHelper.messageBuilder.
                    String message = ErrorMessageBuilder.build(e, new StringBuilder(), " Please try again later");
                    AlertUserNegative(message);
                }
            } else {
                // Offline fallback: stored school details from an earlier download are enough. The
                // login flag is set so later SSMS taps skip the download, and the module is set
                // before opening NewDashboard.
                if (masterDB.getMDMSchoolDetails(Common.getUserName()).size() > 0) {
                    Common.setLoginFlag(true);
                    Common.setModule("SSMS");
                    Intent intent = new Intent(DashBoard.this, NewDashboard.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    AsyncDialog.dismiss();
                    new AlertDialog.Builder(DashBoard.this).setCancelable(false)
                            .setTitle(getResources().getString(R.string.app_name))
                            .setMessage("Please Turn On Internet and try again")
                            .setNegativeButton("OK", (dialog, which) -> dialog.dismiss())
                            .show();
                }
            }
        }
    }

    /**
     * Submits the name and mobile number typed in the contact dialog, along with the user's
     * designation, using the separate Asyncdialog. parseHMJson handles the reply. The contact
     * dialog's proceed handler only calls this after its checks pass.
     */
    private void hitHmService() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialogBox = new androidx.appcompat.app.AlertDialog.Builder(DashBoard.this).create();
            alertDialogBox.setTitle(getResources().getString(R.string.app_name));
            alertDialogBox.setMessage(getResources().getString(R.string.session_timeout));
            alertDialogBox.setCancelable(false);
            alertDialogBox.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            alertDialogBox.show();
        } else {
            if (isConnectedToInternet()) {
                Common.getUrl();
                JSONObject jsonObject = RequestBuilder.newRequest(Asyncdialog);
                try {
                    jsonObject.put("UserID", Common.getUserName());
                    jsonObject.put("Module", "MOBILENO SUBMISSION");
                    jsonObject.put("SessionId", Common.getSessionId());
                    jsonObject.put("Version", Common.getVersion());
                    // The number is sent untrimmed, exactly as it was typed. The proceed handler
                    // has already parsed it as a long, so it contains digits only.
                    jsonObject.put("ContactNumber", hmNumber.getText().toString());
                    jsonObject.put("Designation", Common.getDesignation());
                    jsonObject.put("HMName", hmName.getText().toString());

                    String json = jsonObject.toString();
                    viewModel.ServiceHit("", json, new CommonRepository.ResponseListener() {
                        @Override
                        public void onSuccess(String data) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseHMJson(data);
                        }

                        @Override
                        public void onError(String errorMessage) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                        }
                    });


                } catch (JSONException e) {
                    String message = ErrorMessageBuilder.build(e, ExceptionHelper.messageBuilder(e), " Please try again later");
                    AlertUser(message);
                }
            } else {
                // Offline: because the contact dialog cannot be cancelled, the OK button here
                // closes this activity instead of leaving the user stuck behind the form.
                Asyncdialog.dismiss();
                new AlertDialog.Builder(DashBoard.this).setCancelable(false)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("Please Turn On Internet and try again")
                        .setNegativeButton("OK", (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        })
                        .show();
            }
        }
    }

    /**
     * Tells the server the session is ending ("Logout"); parseLogoutJson navigates after the user
     * confirms the reply. When offline, it navigates at once according to logoutFlag and skips the
     * server call.
     */
    private void hitLogoutService() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialogBox = new androidx.appcompat.app.AlertDialog.Builder(DashBoard.this).create();
            alertDialogBox.setTitle(getResources().getString(R.string.app_name));
            alertDialogBox.setMessage(getResources().getString(R.string.session_timeout));
            alertDialogBox.setCancelable(false);
            alertDialogBox.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            alertDialogBox.show();
        } else {
            if (isConnectedToInternet()) {
                Common.getUrl();
                JSONObject jsonObject = RequestBuilder.newRequest(AsyncDialog);
                try {
                    jsonObject.put("UserID", Common.getUserName());
                    jsonObject.put("SessionId", Common.getSessionId());
                    jsonObject.put("Module", "Logout");
                    jsonObject.put("Version", Common.getVersion());

                    String json = jsonObject.toString();
                    viewModel.ServiceHit("", json, new CommonRepository.ResponseListener() {
                        @Override
                        public void onSuccess(String data) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            parseLogoutJson(data);
                        }

                        @Override
                        public void onError(String errorMessage) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                        }
                    });

                } catch (JSONException e) {
                    String message = ErrorMessageBuilder.build(e, ExceptionHelper.messageBuilder(e), " Please try again later");
                    AlertUserNegative(message);
                }
            } else {
                // The dialog may not be showing here (for example, when called from parseJson's
                // confirm button), so it is checked before dismissing.
                if (AsyncDialog != null && AsyncDialog.isShowing()) {
                    AsyncDialog.dismiss();
                }
                if (logoutFlag.equalsIgnoreCase("logout")) {
                    Intent i = new Intent(DashBoard.this, LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else if (logoutFlag.equalsIgnoreCase("exit")) {
                    // "exit" goes to the launcher home screen and finishes every activity in this
                    // task; "logout" only returns to LoginActivity.
                    Intent i = new Intent(Intent.ACTION_MAIN);
                    i.addCategory(Intent.CATEGORY_HOME);
                    startActivity(i);
                    finishAffinity();
                }
            }
        }
    }

    /**
     * Submits the kichidi and hot pongal answers for the current school ("KICHIDI HOTPONGAL DATA
     * SUBMISSION"); parsePongalJson handles the reply. The dialog calls it only after both radio
     * groups have an answer, so both flags are "Y" or "N".
     */
    private void hitPongalService() {

        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialogBox = new androidx.appcompat.app.AlertDialog.Builder(DashBoard.this).create();
            alertDialogBox.setTitle(getResources().getString(R.string.app_name));
            alertDialogBox.setMessage(getResources().getString(R.string.session_timeout));
            alertDialogBox.setCancelable(false);
            alertDialogBox.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            alertDialogBox.show();

        } else {
            if (isConnectedToInternet()) {
                Common.getUrl();
                JSONObject jsonObject = RequestBuilder.newRequest(AsyncDialog);
                try {
                    jsonObject.put("UserID", Common.getUserName());
                    jsonObject.put("SessionId", Common.getSessionId());
                    jsonObject.put("Module", "KICHIDI HOTPONGAL DATA SUBMISSION");
                    jsonObject.put("Version", Common.getVersion());
                    jsonObject.put("SchoolId", Common.getSchoolId());
                    jsonObject.put("Kichidi", kichidiFlag);
                    jsonObject.put("HotPongal", pongalFlag);

                    String json = jsonObject.toString();
                    viewModel.ServiceHit("", json, new CommonRepository.ResponseListener() {
                        @Override
                        public void onSuccess(String data) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            parsePongalJson(data);
                        }

                        @Override
                        public void onError(String errorMessage) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                        }
                    });

                } catch (JSONException e) {
                    String message = ErrorMessageBuilder.build(e, ExceptionHelper.messageBuilder(e), " Please try again later");
                    AlertUserNegative(message);
                }
            } else {
                AsyncDialog.dismiss();
                new AlertDialog.Builder(DashBoard.this).setCancelable(false)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("Please Turn On Internet and try again")
                        .setNegativeButton("OK", (dialog, which) -> dialog.dismiss())
                        .show();
            }

        }
    }


    /**
     * Sends the user's answer to the first-time question ("First Time") together with the message
     * id from the launching intent; parseJson handles the reply.
     */
    private void hitService() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialogBox = new androidx.appcompat.app.AlertDialog.Builder(DashBoard.this).create();
            alertDialogBox.setTitle(getResources().getString(R.string.app_name));
            alertDialogBox.setMessage(getResources().getString(R.string.session_timeout));
            alertDialogBox.setCancelable(false);
            alertDialogBox.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            alertDialogBox.show();
        } else {
            if (isConnectedToInternet()) {
                Common.getUrl();
                JSONObject jsonObject = RequestBuilder.newRequest(AsyncDialog);
                try {
                    jsonObject.put("UserID", Common.getUserName());
                    jsonObject.put("SessionId", Common.getSessionId());
                    jsonObject.put("Module", "First Time");
                    jsonObject.put("Version", Common.getVersion());
                    // radioFlag is "Y" or "N" because showAlert's proceed handler blocks the call
                    // until one button is checked.
                    jsonObject.put("StatusFlag", radioFlag);
                    jsonObject.put("Message_Id", messageId);


                    String json = jsonObject.toString();
                    viewModel.ServiceHit("", json, new CommonRepository.ResponseListener() {
                        @Override
                        public void onSuccess(String data) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            parseJson(data);
                        }

                        @Override
                        public void onError(String errorMessage) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                        }
                    });

                } catch (JSONException e) {
                    String message = ErrorMessageBuilder.build(e, ExceptionHelper.messageBuilder(e), " Please try again later");
                    AlertUserNegative(message);
                }
            } else {
                AsyncDialog.dismiss();
                new AlertDialog.Builder(DashBoard.this).setCancelable(false)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("Please Turn On Internet and try again")
                        .setNegativeButton("OK", (dialog, which) -> dialog.dismiss())
                        .show();
            }
        }
    }

    /**
     * Binds the views, builds both progress dialogs, and applies the visibility rules for the
     * module cards. It reads masterDB and the shared preferences, so it must run after the
     * dependency injection in onCreate. viewModel is created last; it is used only from click
     * handlers and later calls.
     */
    private void initialisingViews() {
        detailsButton = findViewById(R.id.detailsButton);
        logoutButton = findViewById(R.id.logoutButton);
        String[] loadingMsg = getResources().getStringArray(R.array.loading_list);
        Random r = new Random();
        // nextInt(length) gives an index from 0 to length-1. With four entries, for example, it
        // picks index 0, 1, 2 or 3. The string array must not be empty.
        String loadingStr = loadingMsg[r.nextInt(loadingMsg.length)];
        AsyncDialog = new ProgressDialog(DashBoard.this);
        AsyncDialog.setMessage(loadingStr);
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);
        mdm = findViewById(R.id.mdm);
        ssms = findViewById(R.id.ssms);
        callCenter = findViewById(R.id.callCenter);
        jrCollegeMDM = findViewById(R.id.jrCollegeMDM);
        syncBtn = findViewById(R.id.syncBtn);
        anganwadi = findViewById(R.id.anganwadi);
        preference = new CommonSharedPreference(this);
        // An empty stored app username shows the logout button. Otherwise the details button is
        // shown instead, and it launches an explicit activity in another package as a new task.
        if (preference.getKeyAppUsername().isEmpty()) {
            logoutButton.setVisibility(View.VISIBLE);
            detailsButton.setVisibility(View.GONE);
            logoutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLogoutAlert();
                }
            });
        } else {
            logoutButton.setVisibility(View.GONE);
            detailsButton.setVisibility(View.VISIBLE);
            // Opens the school attendance app
            detailsButton.setOnClickListener(view -> {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClassName("com.ap.schoolattendance", "com.ap.schoolattendance.workflow.MainActivity");
                startActivity(intent);
            });
        }


        usernameTv = findViewById(R.id.userName);
        designationTv = findViewById(R.id.designation);
        noticeBoard = findViewById(R.id.noticeBoard);
        graphDashboard = findViewById(R.id.graphDashboard);
        youtubeLink = findViewById(R.id.youtubeLink);
        sendNotification = findViewById(R.id.sendNotification);
        changePassword = findViewById(R.id.changePassword);
        lastLogin = findViewById(R.id.lastLogin);
        lastLogin.setText(Common.getLastLogin());
        designation = Common.getDesignation();
        Asyncdialog = new ProgressDialog(DashBoard.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        // Designation is made non-null here because many equalsIgnoreCase calls on it follow.
        if (designation == null)
            designation = "";
        usernameTv.setText(Common.getUserName());
        designationTv.setText(designation);
        // Each link label gets an UnderlineSpan from index 0 to its full length, so the whole text
        // is underlined.
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.notice_board));
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, spannableString.length(), 0);
        noticeBoard.setText(spannableString);
        // Unlike the other links, this label keeps the text from the layout and only adds the
        // underline.
        SpannableString spannableString1 = new SpannableString(sendNotification.getText().toString());
        UnderlineSpan underlineSpan1 = new UnderlineSpan();
        spannableString1.setSpan(underlineSpan1, 0, spannableString1.length(), 0);
        sendNotification.setText(spannableString1);
        SpannableString spannableString2 = new SpannableString(getResources().getString(R.string.dashboard));
        UnderlineSpan underlineSpan2 = new UnderlineSpan();
        spannableString2.setSpan(underlineSpan2, 0, spannableString2.length(), 0);
        graphDashboard.setText(spannableString2);
        SpannableString spannableString3 = new SpannableString(getResources().getString(R.string.youtube));
        UnderlineSpan underlineSpan3 = new UnderlineSpan();
        spannableString3.setSpan(underlineSpan3, 0, spannableString3.length(), 0);
        youtubeLink.setText(spannableString3);
        SpannableString spannableString4 = new SpannableString(getResources().getString(R.string.change_password));
        UnderlineSpan underlineSpan4 = new UnderlineSpan();
        spannableString4.setSpan(underlineSpan4, 0, spannableString4.length(), 0);
        changePassword.setText(spannableString4);
        notificationButton = findViewById(R.id.notificationButtonHeader);
        notificationButton.setVisibility(View.VISIBLE);
        // The call-centre card is always hidden here, so its click listener in onCreate only runs
        // if something else makes the card visible.
        callCenter.setVisibility(View.GONE);
        cookingCostFlag = getIntent().getStringExtra("CookingCostFlag");
        if (cookingCostFlag == null) {
            cookingCostFlag = "N";
        }
        // Null-safe check; "Y" in any letter case opens the contact-details form right away.
        if (Common.getIsMobileNoRequired() != null && Common.getIsMobileNoRequired().equalsIgnoreCase("Y")) {
            showHMContactAlert();
        }
        userDetails = new ArrayList<>();
        // The row from checkUser replaces the empty list. Index 1 is read only when the row exists
        // and is non-empty.
        userDetails = masterDB.checkUser();
        if (userDetails != null && userDetails.size() > 0) {
            loginPassword = userDetails.get(1);
        }

        alert = new AlertDialog.Builder(this).create();
        // Junior-college logins show the junior college card and hide the MDM and anganwadi cards.
        // SSMS is hidden for DC, JC, RJD, DIR and ADD DIR, and for HM it follows
        // Common.isSsmsFlag.
        if (!preference.getKeyIsJrCollegeLogin().equalsIgnoreCase("") && preference.getKeyIsJrCollegeLogin().equalsIgnoreCase("Y")) {
            jrCollegeMDM.setVisibility(View.VISIBLE);
            if (designation.equalsIgnoreCase("DC") || designation.equalsIgnoreCase("JC") ||
                    designation.equalsIgnoreCase("RJD") || designation.equalsIgnoreCase("DIR") ||
                    designation.equalsIgnoreCase("ADD DIR")) {
                ssms.setVisibility(View.GONE);
            } else {
                ssms.setVisibility(View.VISIBLE);
            }
            if (designation.equalsIgnoreCase("HM")) {
                if (Common.isSsmsFlag()) {
                    ssms.setVisibility(View.VISIBLE);
                } else {
                    ssms.setVisibility(View.GONE);
                }
            }
            mdm.setVisibility(View.GONE);
            anganwadi.setVisibility(View.GONE);
        }
        // Same condition again. For junior-college logins the result is the same as the block
        // above; its else branch holds all the rules for other logins.
        if (!preference.getKeyIsJrCollegeLogin().equalsIgnoreCase("") && preference.getKeyIsJrCollegeLogin().equalsIgnoreCase("Y")) {
            jrCollegeMDM.setVisibility(View.VISIBLE);
            if (designation.equalsIgnoreCase("DC") || designation.equalsIgnoreCase("JC") ||
                    designation.equalsIgnoreCase("RJD") || designation.equalsIgnoreCase("DIR") ||
                    designation.equalsIgnoreCase("ADD DIR")) {
                ssms.setVisibility(View.GONE);
            } else {
                ssms.setVisibility(View.VISIBLE);
            }
            if (designation.equalsIgnoreCase("HM")) {
                if (Common.isSsmsFlag()) {
                    ssms.setVisibility(View.VISIBLE);
                } else {
                    ssms.setVisibility(View.GONE);
                }
            }
            mdm.setVisibility(View.GONE);
            anganwadi.setVisibility(View.GONE);
        } else {
            jrCollegeMDM.setVisibility(View.GONE);
            // SW users never see the MDM card or the graph dashboard link. Other designations see
            // MDM, unless the HM rule below turns it off.
            if (designation.equalsIgnoreCase("SW")) {
                mdm.setVisibility(View.GONE);
                graphDashboard.setVisibility(View.GONE);

            } else {
                mdm.setVisibility(View.VISIBLE);

            }
            if (designation.equalsIgnoreCase("DC") || designation.equalsIgnoreCase("JC") || designation.equalsIgnoreCase("RJD")
                    || designation.equalsIgnoreCase("DIR") || designation.equalsIgnoreCase("ADD DIR")) {
                ssms.setVisibility(View.GONE);

            } else {
                ssms.setVisibility(View.VISIBLE);

            }
            // HM overrides the rules above. Example: HM with ssmsFlag true and mdmFlag false ends
            // with SSMS visible and MDM hidden. The anganwadi card is then set from its own stored
            // flag.
            if (designation.equalsIgnoreCase("HM")) {
                if (Common.isSsmsFlag()) {
                    ssms.setVisibility(View.VISIBLE);
                } else {
                    ssms.setVisibility(View.GONE);
                }
                if (Common.isMdmFlag()) {
                    mdm.setVisibility(View.VISIBLE);
                } else {
                    mdm.setVisibility(View.GONE);
                }
            }
            if (preference.getKeyAnganwadiFlag() != null && preference.getKeyAnganwadiFlag().equalsIgnoreCase("Y")) {
                anganwadi.setVisibility(View.VISIBLE);
            } else {
                anganwadi.setVisibility(View.GONE);
            }
        }
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    /**
     * Returns true only on the first call of each calendar day. It compares today's "dd-MM-yyyy"
     * string with the value kept in this activity's private preferences, then stores today's date.
     * A second call on the same day finds the stored string equal and returns false.
     */
    private boolean isEggChikkiFirstTime() {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        Date curDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String curDateStr = formatter.format(curDate);
        boolean isFirstTime = !curDateStr.equalsIgnoreCase(preferences.getString("EggChikkiLoginRanBefore1", ""));
        if (isFirstTime) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("EggChikkiLoginRanBefore1", curDateStr);
            editor.apply();
        }
        return isFirstTime;
    }

    /**
     * Cancelable logout confirmation. Choosing Logout clears the saved relogin user id and
     * password before calling the logout service, so they are cleared even if that call fails.
     */
    private void showLogoutAlert() {
        androidx.appcompat.app.AlertDialog alertDialogBox = new androidx.appcompat.app.AlertDialog.Builder(DashBoard.this).create();
        alertDialogBox.setTitle(getResources().getString(R.string.app_name));
        alertDialogBox.setMessage(getResources().getString(R.string.logout_or_exit));
        alertDialogBox.setCancelable(true);
        alertDialogBox.setButton(AlertDialog.BUTTON_NEGATIVE, "Logout", (dialog, which) -> {
            logoutFlag = "logout";
            SharedPreferences.Editor editor = getSharedPreferences("ReloginSharedPref", MODE_PRIVATE).edit();
            editor.putString("userId", "");
            editor.putString("password", "");
            editor.apply();
            hitLogoutService();
        });
        alertDialogBox.setButton(AlertDialog.BUTTON_POSITIVE, "Cancel", (dialog, which) -> dialog.dismiss());
        alertDialogBox.show();
    }

    /**
     * When an app username is stored, Back closes every activity in the task without logging out.
     * Otherwise it asks for logout confirmation.
     */
    @Override
    public void onBackPressed() {
        if (!preference.getKeyAppUsername().isEmpty()) {
            finishAffinity();
        } else {
            showLogoutAlert();
        }
    }

    /**
     * Order matters: the layout is set first, then dependencies are injected, then views are
     * initialised, and only then are listeners and prompts attached. The prompts opened below can
     * stack on top of each other: cooking cost or kichidi/pongal, the first-time question, and the
     * daily closing-balance notice.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        DaggerAppComponent.builder().appModule(new AppModule(this)).build().Inject(this);
        // The permission request is asynchronous; setup continues while the system dialog is
        // shown.
        if (!arePermissionGranted()) {
            requestPermissions();
        }
        initialisingViews();

        notificationButton.setOnClickListener(view -> {
            Intent intent = new Intent(DashBoard.this, NotificationListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        youtubeLink.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), Youtube.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        graphDashboard.setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://pmposhan.ap.gov.in/mdm"))));

        // For HM users the cooking-cost prompt takes priority. Kichidi/pongal is shown directly
        // only when cooking cost is not requested; otherwise parseCookingJson opens it after a
        // successful cooking-cost submission.
        if ("HM".equalsIgnoreCase(Common.getDesignation()) && cookingCostFlag != null && cookingCostFlag.equalsIgnoreCase("Y")) {
            showCookingCostAlert();
        } else if ("HM".equalsIgnoreCase(Common.getDesignation()) && Common.getKichidiPongalFlag().equalsIgnoreCase("N")) {
            showKichidiPongalAlert();
        }

        messageId = getIntent().getStringExtra("messageId");
        String isFirstTime = getIntent().getStringExtra("isFirstTime");

        remarksStr = getIntent().getStringExtra("remarks");
        // The constant goes first in the comparison, so a missing "isFirstTime" extra (null)
        // simply skips the prompt.
        if ("Y".equalsIgnoreCase(isFirstTime)) {
            showAlert();
        }

        // Once a day, HM users get a notice listing which closing-balance screens are enabled.
        // Each flag is null-checked, and " and " is added before an item only when an earlier item
        // is already present.
        if ("HM".equalsIgnoreCase(Common.getDesignation())) {
            boolean firstLoginToday = isEggChikkiFirstTime();
            if (firstLoginToday) {
                String item = "";

                if (Common.getEggChikkiCBFlag() != null && Common.getEggChikkiCBFlag().equalsIgnoreCase("Y")) {
                    item = "Egg";
                }
                if (Common.getChikkiCBFlag() != null && Common.getChikkiCBFlag().equalsIgnoreCase("Y")) {
                    if (item.length() > 0)
                        item += " and ";
                    item = ViewHelper.appendItem(item, "Chikki");
                }
                if (Common.getRiceCBFlag() != null && Common.getRiceCBFlag().equalsIgnoreCase("Y")) {
                    if (item.length() > 0)
                        item += " and ";
                    item = ViewHelper.appendItem(item, "Rice");
                }
                // No notice is shown when none of the three flags is "Y".
                if (item.length() > 0) {
                    androidx.appcompat.app.AlertDialog alertDialogBox = new androidx.appcompat.app.AlertDialog.Builder(DashBoard.this).create();
                    alertDialogBox.setTitle(getResources().getString(R.string.app_name));
                    alertDialogBox.setMessage(item + " closing balance entry screens are enabled. Please enter the details.");
                    alertDialogBox.setCancelable(true);
                    alertDialogBox.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> dialog.dismiss());
                    alertDialogBox.show();
                }
            }
        }

        noticeBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), NoticeBoard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });

        changePassword.setOnClickListener(view -> {
            Intent intent = new Intent(DashBoard.this, ChangePassword.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("userId", Common.getUserName());
            startActivity(intent);
        });

        // Sets the module to MDM before opening the shared NewDashboard screen.
        mdm.setOnClickListener(view -> {
            Common.setModule("MDM");
            Intent intent = new Intent(DashBoard.this, NewDashboard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        // If the school data has already been loaded (login flag set), SSMS opens directly.
        // Otherwise the data is downloaded first, with ssmsServiceHit telling parseDataJson to
        // open SSMS when it finishes.
        ssms.setOnClickListener(view -> {
            if (Common.isLoginFlag()) {
                Common.setModule("SSMS");
                Intent intent = new Intent(DashBoard.this, NewDashboard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                ssmsServiceHit = true;
                hitDataService();
            }
        });

        callCenter.setOnClickListener(view -> {
            Intent intent = new Intent(DashBoard.this, CallCenterListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        anganwadi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DashBoard.this, CleaningChemicalsAnganwadiDashboard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        jrCollegeMDM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DashBoard.this, JrCollegeDashboard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * Asks for all five permissions at once under request code 0. The system shows only the ones
     * not yet granted.
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, requiredPermissions, MEDIA_RECORDER_REQUEST);
    }


    /**
     * After the activity is restored, a missing session id or a zero session length sends the user
     * to LoginActivity, because every service call in this screen needs the session.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);

        }
    }

    /**
     * The device check runs on every resume, not only at creation. Each of the three known results
     * shows a dialog that exits; any other result lets the screen continue.
     */
    @Override
    public void onResume() {
        super.onResume();
        String result = MyApplication.checkDeviceIntegrity(this);

        if (result.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (result.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (result.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * First-time question dialog, showing the remarks text from the intent. The radio listener
     * keeps radioFlag in step with the choice, and Proceed refuses to submit until one option is
     * checked. The dialog is not closed on outside touches, but Back can still cancel it.
     */
    private void showAlert() {
        alertDialog = new Dialog(DashBoard.this, R.style.DialogSlideAnim);
        alertDialog.setContentView(R.layout.hm_custom_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        TextView remarksTextView = alertDialog.findViewById(R.id.remarks);
        RadioGroup radioGroup = alertDialog.findViewById(R.id.radioGroup);
        yes = alertDialog.findViewById(R.id.yesRadio);
        no = alertDialog.findViewById(R.id.noRadio);
        Button proceed = alertDialog.findViewById(R.id.proceed);
        remarksTextView.setText(remarksStr);

        radioGroup.setOnCheckedChangeListener((group, i) -> {
            if (yes.isChecked()) {
                radioFlag = "Y";
            } else if (no.isChecked()) {
                radioFlag = "N";
            }
        });

        proceed.setOnClickListener(view -> {
            if (!yes.isChecked() && !no.isChecked()) {
                AlertUserNegative("Please Select any option");
            } else {
                hitService();
            }
        });
        alertDialog.show();
    }

    /**
     * Cooking-cost dialog with four yes/no groups. It cannot be cancelled by Back or by outside
     * touches, so it stays until parseCookingJson gets "200" and dismisses it.
     */
    private void showCookingCostAlert() {
        alertDialog = new Dialog(DashBoard.this);
        alertDialog.setContentView(R.layout.hm_cooking_cost_layout);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        TextView remarksTextView1 = alertDialog.findViewById(R.id.remarks1);
        TextView remarksTextView2 = alertDialog.findViewById(R.id.remarks2);
        RadioGroup radioGroup1 = alertDialog.findViewById(R.id.radioGroup1);
        RadioGroup radioGroup2 = alertDialog.findViewById(R.id.radioGroup2);
        RadioGroup radioGroup3 = alertDialog.findViewById(R.id.radioGroup3);
        RadioGroup radioGroup4 = alertDialog.findViewById(R.id.radioGroup4);

        yes1 = alertDialog.findViewById(R.id.yesRadio1);
        no1 = alertDialog.findViewById(R.id.noRadio1);
        yes2 = alertDialog.findViewById(R.id.yesRadio2);
        no2 = alertDialog.findViewById(R.id.noRadio2);
        yes3 = alertDialog.findViewById(R.id.yesRadio3);
        no3 = alertDialog.findViewById(R.id.noRadio3);

        yes4 = alertDialog.findViewById(R.id.yesRadio4);
        no4 = alertDialog.findViewById(R.id.noRadio4);
        Button proceed = alertDialog.findViewById(R.id.proceed);

        radioGroup1.setOnCheckedChangeListener((radioGroup, i) -> {
            if (yes1.isChecked()) {
                radioFlag1 = "Y";
            } else if (no1.isChecked()) {
                radioFlag1 = "N";
            }
        });

        radioGroup2.setOnCheckedChangeListener((radioGroup, i) -> {
            if (yes2.isChecked()) {
                radioFlag2 = "Y";
            } else if (no2.isChecked()) {
                radioFlag2 = "N";
            }
        });

        radioGroup3.setOnCheckedChangeListener((radioGroup, i) -> {
            if (yes3.isChecked()) {
                radioFlag3 = "Y";
            } else if (no3.isChecked()) {
                radioFlag3 = "N";
            }
        });

        radioGroup4.setOnCheckedChangeListener((radioGroup, i) -> {
            if (yes4.isChecked()) {
                radioFlag4 = "Y";
            } else if (no4.isChecked()) {
                radioFlag4 = "N";
            }
        });

        // Checks run in the order 1, 3, 2, 4 (both honorarium questions, then both cooking-cost
        // questions), so the first unanswered question is the one reported.
        proceed.setOnClickListener(view -> {
            if (!yes1.isChecked() && !no1.isChecked()) {
                AlertUserNegative("Please Select status of  CCH Honorarium for August to November");
            } else if (!yes3.isChecked() && !no3.isChecked()) {
                AlertUserNegative("Please Select status of  CCH Honorarium for December");
            } else if (!yes2.isChecked() && !no2.isChecked()) {
                AlertUserNegative("Please Select status of Cooking Cost for August to November");
            } else if (!yes4.isChecked() && !no4.isChecked()) {
                AlertUserNegative("Please Select status of Cooking Cost for December");
            } else {
                hitCookingService();
            }
        });
        alertDialog.show();
    }

    /**
     * On "200" it closes the cooking-cost dialog, records completion in masterDB, and for HM users
     * whose kichidi/pongal flag is "N" opens that prompt next. Any other code shows the server's
     * Status text and leaves the dialog open for another attempt.
     */
    private void parseCookingJson(String jsonResponse) {
        AsyncDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            // optString returns "" for a missing key, so a reply without Response_Code falls into
            // the error branch.
            String store_response = jsonObject.optString("Response_Code");
            String store_data = jsonObject.optString("Status");
            if (store_response.equalsIgnoreCase("200")) {
                alertDialog.dismiss();
                masterDB.updateCookingCostFlag(Common.getUserName());
                if (Common.getDesignation().equalsIgnoreCase("HM") && Common.getKichidiPongalFlag().equalsIgnoreCase("N")) {
                    showKichidiPongalAlert();
                }
            } else {
                Typeface font = Typeface.createFromAsset(getAssets(),
                        "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog alert = customAlert.showAlertDialog(DashBoard.this, font, store_data);
                ImageView yesView = alert.findViewById(R.id.yes);
                ImageView noView = alert.findViewById(R.id.no);
                noView.setVisibility(View.GONE);
                yesView.setOnClickListener(view -> alert.dismiss());

            }
        } catch (JSONException e) {
            e.printStackTrace();
            String message = ErrorMessageBuilder.build(e, ExceptionHelper.messageBuilder(e), " Please try again later");
            AlertUserNegative(message);
        }

    }

    /**
     * Contact-details form. For HM, EWA or MEO, the heading and hints are prefixed with the
     * designation, for example "MEO Name". Other designations keep the texts from the layout. It
     * cannot be cancelled; it closes on a "200" reply, and when offline the activity finishes.
     */
    private void showHMContactAlert() {
        alertDialog1 = new Dialog(DashBoard.this);
        alertDialog1.setContentView(R.layout.hm_mobile_alert);
        alertDialog1.setCanceledOnTouchOutside(false);
        alertDialog1.setCancelable(false);
        detailsTv = alertDialog1.findViewById(R.id.detailsTv);
        hmName = alertDialog1.findViewById(R.id.hmName);
        hmNumber = alertDialog1.findViewById(R.id.hmNumber);
        if (Common.getDesignation() != null && Common.getDesignation().equalsIgnoreCase("HM")) {
            detailsTv.setText(Common.getDesignation() + " Details");
            hmName.setHint(Common.getDesignation() + " Name");
            hmNumber.setHint(Common.getDesignation() + " Mobile Number");
        } else if (Common.getDesignation() != null && Common.getDesignation().equalsIgnoreCase("EWA")) {
            detailsTv.setText(Common.getDesignation() + " Details");
            hmName.setHint(Common.getDesignation() + " Name");
            hmNumber.setHint(Common.getDesignation() + " Mobile Number");
        } else if (Common.getDesignation() != null && Common.getDesignation().equalsIgnoreCase("MEO")) {
            detailsTv.setText(Common.getDesignation() + " Details");
            hmName.setHint(Common.getDesignation() + " Name");
            hmNumber.setHint(Common.getDesignation() + " Mobile Number");
        }
        Button proceed = alertDialog1.findViewById(R.id.proceed);

        // Rejects repeated-digit numbers and numbers not starting with 6-9
        proceed.setOnClickListener(view -> {
            // Order of checks: an empty name first, then fewer than 10 characters after trimming;
            // only then is the number parsed. The check is only a minimum, so more than ten digits
            // passes it.
            if (hmName.getText().toString().trim().isEmpty()) {
                AlertUserNegative("Please enter " + Common.getDesignation() + " Name");
                hmName.requestFocus();
            } else if (hmNumber.getText().toString().trim().length() < 10) {
                AlertUserNegative("Mobile number length is less than 10");
                hmNumber.requestFocus();
            } else if (Long.parseLong(hmNumber.getText().toString()) != 6666666666L
                    && Long.parseLong(hmNumber.getText().toString()) != 7777777777L
                    && Long.parseLong(hmNumber.getText().toString()) != 8888888888L
                    && Long.parseLong(hmNumber.getText().toString()) != 9999999999L) {
                // Worked cases: "9876543210" is not one of the four repeated numbers and starts
                // with 9, so it is submitted. "5876543210" starts with 5 and gets the
                // starting-digit message. "7777777777" gets "Please enter valid mobile number".
                if (Integer.parseInt(hmNumber.getText().toString().substring(0, 1)) != 0
                        && Integer.parseInt(hmNumber.getText().toString().substring(0, 1)) != 1
                        && Integer.parseInt(hmNumber.getText().toString().substring(0, 1)) != 2
                        && Integer.parseInt(hmNumber.getText().toString().substring(0, 1)) != 3
                        && Integer.parseInt(hmNumber.getText().toString().substring(0, 1)) != 4
                        && Integer.parseInt(hmNumber.getText().toString().substring(0, 1)) != 5) {
                    hitHmService();
                } else {
                    AlertUserNegative("Mobile Number start with 9 or 8 or 7 or 6");
                    hmNumber.requestFocus();
                }
            } else {
                AlertUserNegative("Please enter valid mobile number");
                hmNumber.requestFocus();
            }
        });
        alertDialog1.show();
    }

    /**
     * Shows the server's Status text in all cases, and acts only when the user confirms. "200"
     * records in masterDB and in Common that the number is no longer needed, then closes the
     * contact form. "205" returns to LoginActivity. Any other code leaves the form open for
     * correction.
     */
    private void parseHMJson(String jsonResponse) {
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            String store_response = jsonObject.optString("Response_Code");
            String store_data = jsonObject.optString("Status");
            Typeface font = Typeface.createFromAsset(getAssets(),
                    "fonts/times.ttf");
            CustomAlert customAlert = new CustomAlert();
            Dialog alert = customAlert.showAlertDialog(DashBoard.this, font, store_data);
            ImageView yesView = alert.findViewById(R.id.yes);
            ImageView noView = alert.findViewById(R.id.no);
            noView.setVisibility(View.GONE);
            yesView.setOnClickListener(view -> {
                alert.dismiss();
                if (store_response.equalsIgnoreCase("200")) {
                    masterDB.updateMobileNUmberFlag(Common.getUserName());
                    Common.setIsMobileNoRequired("N");
                    alertDialog1.dismiss();
                } else if (store_response.equalsIgnoreCase("205")) {
                    Intent intent = new Intent(DashBoard.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the downloaded school list. Each school becomes a 15-field row for the UDISE table.
     * The last school also becomes a 22-field row in schoolDetailsHM for the MDM table. Field
     * order is positional, so it must match what the masterDB insert methods expect. On success it
     * opens SSMS or shows a completion toast; a non-200 reply shows Status, and "205" returns to
     * LoginActivity.
     */
    private void parseDataJson(String jsonResponse) {
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            String store_response = jsonObject.optString("Response_Code");
            String store_data = jsonObject.optString("Status");
            ArrayList<ArrayList<String>> udiseCodeList = new ArrayList<>();
            if (store_response.equalsIgnoreCase("200")) {
                if (!isFinishing()) {
                    if (AsyncDialog != null && AsyncDialog.isShowing()) {
                        AsyncDialog.dismiss();
                    }
                }
                HMNapkinsFlag = jsonObject.optString("HMNapkinsFlag");
                Common.setHMNapkinsFlag(HMNapkinsFlag);
                JSONArray ScArray_list = jsonObject.optJSONArray("Schools_List");
                // A missing "Schools_List" is reported and ends the parse without writing
                // anything. An empty array instead passes through: no rows are built, the inserts
                // are skipped, and the result counts as success.
                if (ScArray_list == null) {
                    if (AsyncDialog != null && AsyncDialog.isShowing()) {
                        AsyncDialog.dismiss();
                    }
                    AlertUserNegative("School Data not found");
                    return;
                } else {
                    for (int i = 0; i < ScArray_list.length(); i++) {
                        // Progress text counts from 1. With three schools it reads 1/3, 2/3, then
                        // 3/3.
                        AsyncDialog.setMessage("Please wait downloading "+(i+1)+"/"+ScArray_list.length());
                        ArrayList<String> udiseInnerList = new ArrayList<>();
                        JSONObject scObj1 = ScArray_list.getJSONObject(i);

                        udiseInnerList.add(scObj1.optString("School_ID"));
                        // School and mandal ids in Common are overwritten on each pass, so after
                        // the loop they hold the last school's values, the same school as the
                        // 22-field row.
                        Common.setSchoolId(scObj1.optString("School_ID"));
                        udiseInnerList.add(scObj1.optString("School_Name"));

                        // District id and name come from Common, not from the reply, so every row
                        // gets the logged-in user's district.
                        udiseInnerList.add(Common.getDistrictID());
                        udiseInnerList.add(Common.getDistrictName());
                        udiseInnerList.add(scObj1.optString("Mandal_ID"));
                        Common.setMandalId(scObj1.optString("Mandal_ID"));
                        udiseInnerList.add(scObj1.optString("Mandal_Name"));
                        udiseInnerList.add(scObj1.optString("Panchayat"));
                        udiseInnerList.add(scObj1.optString("NoOfBoysBlocks"));
                        udiseInnerList.add(scObj1.optString("NoOfGirlsBlocks"));
                        udiseInnerList.add(scObj1.optString("SubmitFlag"));
                        udiseInnerList.add(scObj1.optString("WaterSourceFlag"));
                        udiseInnerList.add(Common.getUserName());

                        udiseInnerList.add(scObj1.optString("Latitude"));
                        udiseInnerList.add(scObj1.optString("Longitude"));
                        udiseInnerList.add(scObj1.optString("Distance"));
                        udiseCodeList.add(udiseInnerList);

                        // Only the last entry of the array produces the detailed row; for a
                        // single-school HM that is the only school.
                        if (i == ScArray_list.length() - 1) {
                            ArrayList<String> schoolDetailsInner = new ArrayList<>();
                            schoolDetailsInner.add(scObj1.optString("School_ID"));
                            schoolDetailsInner.add(scObj1.optString("School_Name"));
                            schoolDetailsInner.add(scObj1.optString("SchoolType"));
                            schoolDetailsInner.add(Common.getDistrictID());
                            schoolDetailsInner.add(Common.getDistrictName());
                            schoolDetailsInner.add(scObj1.optString("Mandal_Name"));
                            schoolDetailsInner.add(scObj1.optString("TaggedShop"));
                            schoolDetailsInner.add(scObj1.optString("Enrollment"));
                            schoolDetailsInner.add(scObj1.optString("HeadMaster"));
                            schoolDetailsInner.add(scObj1.optString("TaggedUid"));
                            schoolDetailsInner.add(scObj1.optString("NoOfBoysBlocks"));
                            schoolDetailsInner.add(scObj1.optString("NoOfGirlsBlocks"));
                            schoolDetailsInner.add(scObj1.optString("SubmitFlag"));
                            schoolDetailsInner.add(Common.getUserName());
                            schoolDetailsInner.add(scObj1.optString("Latitude"));
                            schoolDetailsInner.add(scObj1.optString("Longitude"));
                            schoolDetailsInner.add(scObj1.optString("Distance"));
                            schoolDetailsInner.add(scObj1.optString("HMMobile"));
                            schoolDetailsInner.add(scObj1.optString("SHGName"));
                            schoolDetailsInner.add(scObj1.optString("SHGPhone"));
                            schoolDetailsInner.add(scObj1.optString("SHGAadhaar"));
                            schoolDetailsInner.add(scObj1.optString("Mandal_ID"));
                            schoolDetailsHM.add(schoolDetailsInner);
                        }
                    }
                }
                Common.setSchoolDetailsHM(schoolDetailsHM);
                // Each insert flag starts at true, so an empty list counts as success without a
                // database call. Both inserts must succeed before any navigation happens.
                boolean schoolUdiseCodeList = true;
                if (udiseCodeList.size() > 0) {
                    schoolUdiseCodeList = masterDB.insertUdiseDetails(udiseCodeList);
                }
                boolean schoolDetails = true;
                if (schoolDetailsHM.size() > 0) {
                    schoolDetails = masterDB.insertMDMSchoolDetails(schoolDetailsHM);
                }
                if (!isFinishing()) {
                    if (AsyncDialog != null && AsyncDialog.isShowing()) {
                        AsyncDialog.dismiss();
                    }
                }
                if (schoolUdiseCodeList && schoolDetails) {
                    if (ssmsServiceHit) {

                        Common.setLoginFlag(true);
                        Common.setModule("SSMS");
                        Intent intent = new Intent(DashBoard.this, NewDashboard.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        Toast.makeText(DashBoard.this, "Data update completed", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    AlertUserNegative("School Data not inserted properly");
                }
            } else {
                if (!isFinishing()) {
                    if (AsyncDialog != null && AsyncDialog.isShowing()) {
                        AsyncDialog.dismiss();
                    }
                }
                Typeface font = Typeface.createFromAsset(getAssets(),
                        "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog alert = customAlert.showAlertDialog(DashBoard.this, font, store_data);
                ImageView yesView = alert.findViewById(R.id.yes);
                ImageView noView = alert.findViewById(R.id.no);
                noView.setVisibility(View.GONE);
                yesView.setOnClickListener(view -> {
                    alert.dismiss();
                    if (store_response.equalsIgnoreCase("205")) {
                        Intent intent = new Intent(DashBoard.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            }
        } catch (JSONException e) {
            if (!isFinishing()) {
                if (AsyncDialog != null && AsyncDialog.isShowing()) {
                    AsyncDialog.dismiss();
                }
            }
            e.printStackTrace();
        }

    }

    /**
     * Kichidi/pongal dialog, which cannot be cancelled. The local radio buttons named yes1, no1,
     * yes2 and no2 shadow the cooking-cost fields of the same names, so the listeners here read
     * this dialog's own buttons.
     */
    private void showKichidiPongalAlert() {
        alertDialog = new Dialog(DashBoard.this);
        alertDialog.setContentView(R.layout.hm_kichidi_pongal_layout);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        RadioGroup radioGroup1 = alertDialog.findViewById(R.id.kichidiRadioGroup);
        RadioGroup radioGroup2 = alertDialog.findViewById(R.id.pongalRadioGroup);

        RadioButton yes1 = alertDialog.findViewById(R.id.kichidiYesRadio);
        RadioButton no1 = alertDialog.findViewById(R.id.kichidiNoRadio);

        RadioButton yes2 = alertDialog.findViewById(R.id.pongalYesRadio);
        RadioButton no2 = alertDialog.findViewById(R.id.pongalNoRadio);
        Button proceed = alertDialog.findViewById(R.id.proceed);

        radioGroup1.setOnCheckedChangeListener((radioGroup, i) -> {
            if (yes1.isChecked()) {
                kichidiFlag = "Y";
            } else if (no1.isChecked()) {
                kichidiFlag = "N";
            }
        });

        radioGroup2.setOnCheckedChangeListener((radioGroup, i) -> {
            if (yes2.isChecked()) {
                pongalFlag = "Y";
            } else if (no2.isChecked()) {
                pongalFlag = "N";
            }
        });

        // Kichidi is checked before pongal; the service is called only when both groups have an
        // answer.
        proceed.setOnClickListener(view -> {
            if (!yes1.isChecked() && !no1.isChecked()) {
                AlertUserNegative("Please Select status of  Kichidi");
            } else if (!yes2.isChecked() && !no2.isChecked()) {
                AlertUserNegative("Please Select status of  Pongal");
            } else {
                hitPongalService();
            }
        });
        alertDialog.show();
    }

    /**
     * On "200" it closes the dialog and records completion both in Common and in masterDB, so the
     * onCreate check on getKichidiPongalFlag no longer opens this prompt. Other codes show Status
     * and keep the dialog open.
     */
    private void parsePongalJson(String jsonResponse) {
        AsyncDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            String store_response = jsonObject.optString("Response_Code");
            String store_data = jsonObject.optString("Status");
            if (store_response.equalsIgnoreCase("200")) {
                alertDialog.dismiss();
                Common.setKichidiPongalFlag("Y");
                masterDB.updateKichidiPongalFlag(Common.getUserName());
            } else {
                Typeface font = Typeface.createFromAsset(getAssets(),
                        "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog alert = customAlert.showAlertDialog(DashBoard.this, font, store_data);
                ImageView yesView = alert.findViewById(R.id.yes);
                ImageView noView = alert.findViewById(R.id.no);
                noView.setVisibility(View.GONE);
                yesView.setOnClickListener(view -> alert.dismiss());

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the server's Status. After the user confirms a "200" or "205" reply, the session id is
     * cleared and the user is routed according to logoutFlag. For any other code the alert just
     * closes and the user stays here.
     */
    private void parseLogoutJson(String jsonResponse) {
        AsyncDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            String store_response = jsonObject.optString("Response_Code");
            String store_data = jsonObject.optString("Status");
            Typeface font = Typeface.createFromAsset(getAssets(),
                    "fonts/times.ttf");
            CustomAlert customAlert = new CustomAlert();
            Dialog alert = customAlert.showAlertDialog(DashBoard.this, font, store_data);
            ImageView yesView = alert.findViewById(R.id.yes);
            ImageView noView = alert.findViewById(R.id.no);
            noView.setVisibility(View.GONE);
            yesView.setOnClickListener(view -> {
                alert.dismiss();
                if (store_response.equalsIgnoreCase("200") || store_response.equalsIgnoreCase("205")) {
                    Common.setSessionId(null);
                    if (logoutFlag.equalsIgnoreCase("logout")) {
                        Intent intent = new Intent(DashBoard.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else if (logoutFlag.equalsIgnoreCase("exit")) {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        startActivity(intent);
                        finishAffinity();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * JSON parsing for response from server.
     */
    private void parseJson(String jsonResponse) {
        // Dismissing first is harmless even though the success callback already dismissed this
        // dialog.
        AsyncDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            String store_response = jsonObject.optString("Response_Code");
            String store_data = jsonObject.optString("Status");
            // "200" closes the first-time dialog. Any other code shows Status, and confirming it
            // starts the logout service.
            if (store_response.equalsIgnoreCase("200")) {
                alertDialog.dismiss();
            } else {
                Typeface font = Typeface.createFromAsset(getAssets(),
                        "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog alert = customAlert.showAlertDialog(DashBoard.this, font, store_data);
                ImageView yesView = alert.findViewById(R.id.yes);
                ImageView noView = alert.findViewById(R.id.no);
                noView.setVisibility(View.GONE);
                yesView.setOnClickListener(view -> {
                    alert.dismiss();
                    hitLogoutService();
                });

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when there is no connectivity manager or no active network. A network that is
     * still connecting counts as connected.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = null;

        if (connectivity != null) {
            networkInfo = connectivity.getActiveNetworkInfo();

        }

        return networkInfo != null && networkInfo.isConnectedOrConnecting();

    }


}
