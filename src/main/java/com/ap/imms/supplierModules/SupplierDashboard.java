/*
 * Shows the supplier home screen, whose visible buttons open godown registration and egg dispatch
 * screens, and runs the logout flow. Pressing back opens a Logout/Cancel dialog. Choosing Logout
 * clears the saved relogin credentials, sets logoutFlag and calls hitLogoutService. That method
 * either reports an expired session, navigates at once when offline, or posts a Logout request
 * through the shared CommonViewModel. The server reply goes to parseLogoutJson, whose alert button
 * hands the response code to handleLogoutResponse for the final navigation, and onResume re-checks
 * device integrity each time the screen comes back.
 */
package com.ap.imms.supplierModules;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;

import support.ExceptionHelper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplierDashboard extends AppCompatActivity {
    private ImageView headerImage, logOutBtn;
    private Button godownRegistration;
    private Button vehicleRegistration;
    private Button stockAvailability;
    private Button AWCDispatch;
    private CommonViewModel viewModel;
    /**
     * Holds the action that started the logout request; handleLogoutResponse and the offline
     * branch compare it case-insensitively with "logout" and "exit", and the empty default matches
     * neither, so no navigation happens.
     */
    private String logoutFlag = "";
    /**
     * Built in initialisingViews, so it is null until onCreate has run; both service callbacks
     * check it for null and for being shown before dismissing.
     */
    private ProgressDialog AsyncDialog;

    /**
     * Static entry points for the click routers (ai, atr), which reach the
     * private handlers below through them.
     */
    public static void onLogoutConfirmed(SupplierDashboard activity, DialogInterface dialog, int which) { activity.confirmLogout(dialog, which); }

    public static void onLogoutResponseClicked(SupplierDashboard activity, Dialog dialog, String responseCode, View view) { activity.handleLogoutResponse(dialog, responseCode, view); }

    /**
     * Backs the Cancel button of the logout dialog; it only closes the dialog and leaves the
     * credentials and logoutFlag untouched.
     */
    private static void dismissLogoutDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The flag is set before hitLogoutService because the offline branch reads it straight away;
     * apply writes the blanked userId and password to ReloginSharedPref in the background.
     */
    private void confirmLogout(DialogInterface dialog, int which) {
        logoutFlag = "logout";
        SharedPreferences preferences = getSharedPreferences("ReloginSharedPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userId", "");
        editor.putString("password", "");
        editor.apply();
        hitLogoutService();
    }

    /**
     * Runs from the session-timeout alert's OK button; FLAG_ACTIVITY_CLEAR_TOP removes any
     * activities stacked above an existing LoginActivity instead of adding a second one on top.
     */
    private void redirectToLoginAfterTimeout(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private static void dismissNegativeAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void handleLogoutResponse(Dialog dialog, String responseCode, View view) {
        dialog.dismiss();
        // Only "200" or "205" lead on; for example, "205" with logoutFlag "logout" opens
        // LoginActivity, while "500" just closes the alert and keeps the user on the dashboard.
        if (responseCode.equalsIgnoreCase("200") || responseCode.equalsIgnoreCase("205")) {
            if (logoutFlag.equalsIgnoreCase("logout")) {
                Intent intent = new Intent(SupplierDashboard.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (logoutFlag.equalsIgnoreCase("exit")) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                // Sends the user to the home screen and finishes this activity along with the ones
                // below it in the task that share its affinity.
                finishAffinity();
            }
        }
    }

    /**
     * Shows an error alert with the yes image hidden, so the no image is the only way to close it.
     */
    private void AlertUserNegative(String message) {
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(SupplierDashboard.this, face, message);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(view -> dismissNegativeAlert(dialog, view));
    }

    /**
     * Has three outcomes: a missing session shows a timeout alert, no network navigates locally,
     * and otherwise a Logout request goes to the server.
     */
    private void hitLogoutService() {
        // A null session id means no request is sent; the alert cannot be cancelled, so OK and its
        // redirect to login are the only way out.
        if (Common.getSessionId() == null) {
            AlertDialog alertDialog1 = new AlertDialog.Builder(SupplierDashboard.this).create();
            String functionAlert1 = this.getResources().getString(R.string.app_name);
            alertDialog1.setTitle(functionAlert1);
            functionAlert1 = this.getResources().getString(R.string.session_timeout);
            alertDialog1.setMessage(functionAlert1);
            alertDialog1.setCancelable(false);
            functionAlert1 =
                    this.getResources()
                            .getString(
                                    R.string.ok);
            alertDialog1.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    functionAlert1,
                    (dialog, which) -> redirectToLoginAfterTimeout(dialog, which));
            alertDialog1.show();
        } else {
            // The check reads the network state at call time, so a connection that drops
            // afterwards ends up in onError rather than in the offline branch.
            if (isConnectedToInternet()) {
                Common.getUrl();
                // The request is seeded by RequestBuilder from the progress dialog, and the four
                // fields below name the user, the session, the Logout module and the app version.
                JSONObject jsonObject = RequestBuilder.createRequest(AsyncDialog);
                try {
                    jsonObject.put("UserID", Common.getUserName());
                    jsonObject.put("SessionId", Common.getSessionId());
                    jsonObject.put("Module", "Logout");
                    jsonObject.put("Version", Common.getVersion());
                    final String data = jsonObject.toString();
                    viewModel.ServiceHit("", data, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            // The isFinishing check keeps the dialog from being touched once the
                            // activity is closing.
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            AlertUserNegative(
                                    getResources()
                                            .getString(R.string.server_connection_error));
                            // The raw failure text goes only to the error log; the user sees just
                            // the generic server-connection message.
                            ErrorLogger.logError(
                                    message, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String message) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            parseLogoutJson(message);
                        }
                    });
                } catch (JSONException e) {
                    // Reached only if a put fails, in which case no request is sent.
                    AlertUserNegative(
                            ErrorMessageBuilder.build(
                                    e, ExceptionHelper.getMessage(e), " Please try again later"));
                }
            } else {
                // Offline logout navigates locally with the same flag rules as
                // handleLogoutResponse, but without needing a success code from the server.
                if (AsyncDialog != null && AsyncDialog.isShowing()) {
                    AsyncDialog.dismiss();
                }
                if (logoutFlag.equalsIgnoreCase("logout")) {
                    Intent intent = new Intent(SupplierDashboard.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (logoutFlag.equalsIgnoreCase("exit")) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    startActivity(intent);
                    finishAffinity();
                }
            }
        }
    }

    /**
     * Turns the server reply into an alert: Status becomes the message, and the yes image captures
     * Response_Code for handleLogoutResponse. optString returns an empty string for a missing key,
     * so a reply without Response_Code closes without navigating.
     */
    private void parseLogoutJson(String data) {
        AsyncDialog.dismiss();
        try {
            JSONObject json = new JSONObject(data);
            String responsecode = json.optString("Response_Code");
            String functionalAlert = json.optString("Status");
            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            Dialog dialog = alert.showAlertDialog(SupplierDashboard.this, face, functionalAlert);
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);
            no.setVisibility(View.GONE);
            yes.setOnClickListener(view -> handleLogoutResponse(dialog, responsecode, view));
        } catch (JSONException e) {
            // A reply that is not valid JSON is printed and reported through the negative alert,
            // so no logout navigation takes place.
            e.printStackTrace();
            AlertUserNegative(
                    ErrorMessageBuilder.build(
                            e, ExceptionHelper.getMessage(e), " Please try again later"));
        }
    }

    /**
     * Must run before any listener is set in onCreate, because it assigns the buttons, the
     * progress dialog and the view model.
     */
    private void initialisingViews() {
        headerImage = findViewById(R.id.detailsButton);
        logOutBtn = findViewById(R.id.logoutButton);

        // The header and logout images are hidden, so the back button is the only way to reach the
        // logout dialog.
        headerImage.setVisibility(View.GONE);
        logOutBtn.setVisibility(View.GONE);

        godownRegistration = findViewById(R.id.godownRegistration);
        vehicleRegistration = findViewById(R.id.vehicleRegistration);
        // Vehicle registration and stock availability stay hidden, so their listeners in onCreate
        // are set but cannot be reached by a tap.
        vehicleRegistration.setVisibility(View.GONE);
        stockAvailability = findViewById(R.id.stockAvailability);
        stockAvailability.setVisibility(View.GONE);
        AWCDispatch = findViewById(R.id.AWCDispatch);

        AsyncDialog = new ProgressDialog(this);
        Resources res = getResources();
        String[] loadingList = res.getStringArray(R.array.loading_list);
        Random r = new Random();
        // Picks one loading message at random; with four entries in loading_list, nextInt(4)
        // returns an index from 0 to 3.
        String randomMessage = loadingList[r.nextInt(loadingList.length)];

        AsyncDialog = new ProgressDialog(this);
        AsyncDialog.setMessage(randomMessage);
        // Back presses and outside touches cannot close the progress dialog, so only the service
        // callbacks or parseLogoutJson dismiss it.
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);
        // A ViewModelProvider scoped to this activity returns the same CommonViewModel across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    private void showLogoutAlert() {
        AlertDialog alertDialog =
                new AlertDialog.Builder(SupplierDashboard.this).create();
        String functionAlert = SupplierDashboard.this.getResources().getString(R.string.app_name);
        alertDialog.setTitle(functionAlert);
        functionAlert = SupplierDashboard.this.getResources().getString(R.string.logout_or_exit);
        alertDialog.setMessage(functionAlert);
        // Logout sits on the negative button and Cancel on the positive one, and tapping outside
        // the dialog also closes it without logging out.
        alertDialog.setCancelable(true);
        alertDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE, "Logout",
                (dialog, which) -> confirmLogout(dialog, which));
        alertDialog.setButton(
                DialogInterface.BUTTON_POSITIVE, "Cancel",
                (dialog, which) -> dismissLogoutDialog(dialog, which));
        alertDialog.show();
    }

    /**
     * Returns false when the ConnectivityManager is unavailable or there is no active network, and
     * treats a network that is still connecting as connected.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (cm != null) {
            networkInfo = cm.getActiveNetworkInfo();
        }
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * super is never called, so back never closes the dashboard and always asks about logout.
     */
    @Override
    public void onBackPressed() {
        showLogoutAlert();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_dashboard);

        initialisingViews();

        godownRegistration.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent godownRegistration =
                                new Intent(getApplicationContext(), GodownRegistrationActivity.class);
                        // The Registration extra tells the opened screen which form to show, and
                        // CLEAR_TOP reuses an existing instance of it in the back stack.
                        godownRegistration.putExtra("Registration", "Godown Registration");
                        godownRegistration.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(godownRegistration);
                    }
                });

        vehicleRegistration.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Vehicle registration opens GodownActivity rather than the registration
                        // activity, passing "Vehicle Registration" as the Registration extra.
                        Intent vehicleRegistration = new Intent(getApplicationContext(), GodownActivity.class);
                        vehicleRegistration.putExtra("Registration", "Vehicle Registration");
                        vehicleRegistration.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(vehicleRegistration);
                    }
                });

        stockAvailability.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent =
                                new Intent(getApplicationContext(), StockAvailability.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mIntent);
                    }
                });

        AWCDispatch.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No CLEAR_TOP flag is set here, so each tap stacks a new
                        // EggDispatchFilteringActivity.
                        Intent StockAvailability =
                                new Intent(SupplierDashboard.this, EggDispatchFilteringActivity.class);
                        startActivity(StockAvailability);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a device that becomes rooted, tampered or has developer options
        // enabled is caught on return; any other status leaves the screen usable.
        String messageStatus = MyApplication.checkDeviceIntegrity(SupplierDashboard.this);
        if (messageStatus.equalsIgnoreCase("Rooted")) {
            new CustomAlert()
                    .showAlertDialogToExit(SupplierDashboard.this,
                            "The device has been rooted. The application won't run on rooted devices.");
        } else if (messageStatus.equalsIgnoreCase("Tampered")) {
            new CustomAlert()
                    .showAlertDialogToExit(SupplierDashboard.this,
                            "This app has been tampered. The application will not run");
        } else if (messageStatus.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert()
                    .showAlertDialogToExit(
                            SupplierDashboard.this,
                            "Please disable Developer Options to use the app.");
        }
    }
}
