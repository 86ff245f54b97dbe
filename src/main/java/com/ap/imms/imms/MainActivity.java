/*
 * Runs the main screen after login: it sets up a toolbar, a navigation drawer whose header shows
 * the user name and designation read from Common, and a NavController with four top-level
 * destinations. Logout runs from the options menu: hitLogoutService checks the session and
 * connectivity, sends a JSON request through CommonViewModel, and on success hands the reply to
 * parseLogoutJson, whose confirm button calls handleLogoutResponse to decide whether to open
 * LoginActivity. The progress dialog and the view model are both created in onCreate and shared by
 * this logout path. Missing permissions are requested on create, and the device integrity check
 * runs on every resume.
 */
package com.ap.imms.imms;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;

import support.ExceptionHelper;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.databinding.ActivityMainBinding;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.google.android.material.navigation.NavigationView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import base.BaseActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    /**
     * Request code for the single batch permission request made from onCreate.
     */
    private static final int MEDIA_RECORDER_REQUEST = 0;

    /**
     * Built once in onCreate and reused by onSupportNavigateUp, so the up button treats the same
     * four destinations as top level.
     */
    private AppBarConfiguration mAppBarConfiguration;
    private CommonViewModel viewModel;

    /**
     * Progress dialog created in onCreate; the logout callbacks, the offline branch and
     * parseLogoutJson dismiss it, but only the callbacks first check that it is showing and the
     * activity is not finishing.
     */
    private ProgressDialog AsyncDialog;
    private ActivityMainBinding binding;

    /**
     * Checked together by arePermissionGranted and requested as one batch, so a single missing
     * entry re-requests the whole array.
     */
    private final String[] requiredPermissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
    };

    /**
     * One-button error dialog: the yes icon is hidden and the no icon only dismisses, so the user
     * stays on this screen.
     */
    private void AlertUserNegative(String message) {
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog alertdialog = new CustomAlert().showAlertDialog(this, typeFace, message);
        ImageView yes = alertdialog.findViewById(R.id.yes);
        ImageView no = alertdialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(v -> alertdialog.dismiss());
    }

    /**
     * Three outcomes: with no session id, a non-cancelable timeout dialog leads to login; when
     * online, the logout request is sent; when offline, the app goes straight to login without
     * contacting the server.
     */
    private void hitLogoutService() {

        if (Common.getSessionId() == null) {

            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    (dialog, which) -> openLoginScreen(dialog, which));
            alertDialog.show();

        } else {

            if (Common.isConnectedToInternet(getApplicationContext())) {

                String url = Common.getUrl();
                JSONObject loJSrequest = RequestBuilder.newRequest(AsyncDialog);

                try {
                    loJSrequest.put("UserID", Common.getUserName());
                    loJSrequest.put("SessionId", Common.getSessionId());
                    loJSrequest.put("Module", "Logout");
                    loJSrequest.put("Version", Common.getVersion());

                    String body = loJSrequest.toString();

                    // The callbacks run after the request completes; the showing and finishing
                    // checks keep a late reply from dismissing a dialog whose window is already
                    // gone.
                    viewModel.ServiceHit("", body, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !MainActivity.this.isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            AlertUserNegative(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(message, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !MainActivity.this.isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            parseLogoutJson(result);
                        }
                    });

                } catch (JSONException e) {
                    // A failure while adding fields leaves the request unsent and reports the
                    // error in the one-button dialog.
                    AlertUserNegative(ErrorMessageBuilder.build(e, ExceptionHelper.startMessage(e), " Please try again later"));
                }

            } else {
                AsyncDialog.dismiss();

                // Clear-top means that if LoginActivity is already in the back stack, the
                // activities above it, including this one, are removed.
                Intent loIn = new Intent(MainActivity.this, LoginActivity.class);
                loIn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(loIn);
            }
        }
    }

    /**
     * Button handler for the session-timeout dialog; it opens login with the same clear-top flag
     * as the other exits.
     */
    private void openLoginScreen(DialogInterface dialog, int which) {
        Intent homeIntent = new Intent(getApplicationContext(), LoginActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
    }

    /**
     * Only the codes "200" or "205", compared ignoring case, move to the login screen; any other
     * code, for example "500", just closes the dialog and the user stays here.
     */
    private void handleLogoutResponse(Dialog dialog, String responseCode, View view) {
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("200") || responseCode.equalsIgnoreCase("205")) {
            Intent loIn = new Intent(MainActivity.this, LoginActivity.class);
            loIn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(loIn);
        }
    }

    private void parseLogoutJson(String results) {
        AsyncDialog.dismiss();
        JSONObject json;
        try {
            json = new JSONObject(results);
            // optString turns a missing key into an empty string, so a reply without Response_Code
            // matches neither accepted code and the dialog then only closes.
            String responseCode = json.optString("Response_Code");
            String status = json.optString("Status");

            Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog alertdialog = new CustomAlert().showAlertDialog(MainActivity.this, typeFace, status);
            ImageView yes = alertdialog.findViewById(R.id.yes);
            ImageView no = alertdialog.findViewById(R.id.no);
            // Only the yes icon stays visible, so the dialog can close only through
            // handleLogoutResponse.
            no.setVisibility(View.GONE);
            yes.setOnClickListener(v -> handleLogoutResponse(alertdialog, responseCode, v));

        } catch (JSONException e) {
            // A malformed response shows an error dialog, and the user stays on this screen.
            e.printStackTrace();
            AlertUserNegative(ErrorMessageBuilder.build(e, ExceptionHelper.startMessage(e), " Please try again later"));
        }
    }

    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, requiredPermissions, MEDIA_RECORDER_REQUEST);
    }

    /**
     * Returns false at the first permission that is not granted, so true means every entry in
     * requiredPermissions is granted.
     */
    public boolean arePermissionGranted() {
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Scoped to this activity; hitLogoutService uses it for the logout network call.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);

        AsyncDialog = new ProgressDialog(this);
        AsyncDialog.setMessage("Please wait...");
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);

        // Access the header views
        View headerView = navigationView.getHeaderView(0);
        TextView navUsername = headerView.findViewById(R.id.nav_username);
        TextView navDesignation = headerView.findViewById(R.id.nav_designation);

        String userName = getResources().getString(R.string.username_) + " " + Common.getUserName();
        String designation = getResources().getString(R.string.designation_) + " " + Common.getDesignation();
        navUsername.setText(userName);
        navDesignation.setText(designation);

        // These destinations show the drawer icon instead of an up arrow; they are copied into a
        // Set because AppBarConfiguration.Builder takes one here.
        int[] topLevelDestinationIds = new int[]{R.id.nav_home, R.id.nav_noticeBoard, R.id.nav_youtube, R.id.nav_notification};
        Set<Integer> topLevelDestinations = new HashSet<>();

        for (int id : topLevelDestinationIds) {
            topLevelDestinations.add(id);
        }

        mAppBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations).setOpenableLayout(drawer).build();
        // The lookup depends on the layout set by setContentView above, which contains the nav
        // host.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);

        // Asked on every onCreate while any permission is missing; no permission result is handled
        // in this class.
        if (!arePermissionGranted()) {
            requestPermissions();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // Both handled items still fall through to super, whose result is returned.
        if (id == R.id.logout) {

            hitLogoutService();

        } else if (id == R.id.notification) {

            Intent intent = new Intent(this, NotificationListActivity.class);
            // Clear-top removes activities above an existing NotificationListActivity instead of
            // stacking another copy on top of them.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a change made while the app was paused, such as turning on
        // developer options, is caught on return. Only the three strings below, compared ignoring
        // case, open the exit dialog; any other result lets the screen continue.
        String message = MyApplication.checkDeviceIntegrity(this);

        if (message.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(MainActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (message.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(MainActivity.this, "This app has been tampered. The application will not run");
        } else if (message.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(MainActivity.this, "Please disable Developer Options to use the app.");
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        // At a top-level destination the drawer opens; elsewhere the controller navigates up.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration) || super.onSupportNavigateUp();
    }
}
