/*
 * Lets a logged-in user change their password. onCreate wires the form, and submitForm runs
 * validations; only when every check passes does hitService send the user id, mobile number and
 * SHA-512 hex digests of the old and new passwords through the shared CommonViewModel. The reply
 * arrives asynchronously in a listener, which hands successful bodies to parseJson. A
 * Response_Code of 200 records success in CommonSharedPreference and leads to LoginActivity, while
 * any other code or an unparseable body clears that flag and shows a message.
 * onRestoreInstanceState and onResume guard the screen against a lost session and failed
 * device-integrity checks.
 */
package com.ap.imms.imms;

import base.BaseActivity;
import support.ExceptionHelper;
import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.MiscHelpers;
import app.util.RequestBuilder;
import app.util.ViewStateUtils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.CustomAlert;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePassword extends BaseActivity {
    /**
     * Form inputs; username is prefilled in initialisingViews from the launching intent's "userId"
     * extra.
     */
    private EditText username, mobileNumber, oldPassword, newPassword, confirmPassword;
    private Button submit;
    /**
     * Non-cancelable progress dialog shared by hitService, both service callbacks and parseJson,
     * each of which dismisses it when its path ends.
     */
    private ProgressDialog Asyncdialog;
    private CommonViewModel viewModel;
    private CommonSharedPreference sharedPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must run before the listeners below, because submit and the other views are only
        // assigned inside initialisingViews.
        initialisingViews();
        findViewById(R.id.logoutButton).setOnClickListener(v -> onLogoutClicked(ChangePassword.this, v));
        submit.setOnClickListener(v -> onSubmitClicked(ChangePassword.this, v));
    }

    /**
     * Static forwarders keep each click lambda to a single call on the activity instance.
     */
    private static void onLogoutClicked(ChangePassword changePassword, View view) {
        changePassword.logout(view);
    }

    private static void onSubmitClicked(ChangePassword changePassword, View view) {
        changePassword.submitForm(view);
    }

    private void initialisingViews() {
        username = findViewById(R.id.Username);
        mobileNumber = findViewById(R.id.mobileId);
        oldPassword = findViewById(R.id.oldPasswordId);
        newPassword = findViewById(R.id.newPasswordId);
        confirmPassword = findViewById(R.id.confirmPasswordId);
        submit = findViewById(R.id.buttonId);
        username.setText(getIntent().getStringExtra("userId"));
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        // The details button is hidden on this screen, leaving logout as the only header action.
        findViewById(R.id.detailsButton).setVisibility(View.GONE);
        sharedPreference = new CommonSharedPreference(this);
        // Scoped to this activity, so the same CommonViewModel instance survives configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);

    }

    private void logout(View v) {
        Common.logoutService(this);
    }

    private void submitForm(View v) {
        // Nothing is sent unless every validation passes; otherwise validations has already
        // flagged the failing field.
        if (validations()) {
            hitService();
        }
    }

    /**
     * this method is used to validations
     *
     * @return true or false(if user not entered all fields correctly)
     */
    public boolean validations() {
        // Checks run in a fixed order and stop at the first failure, so only one field shows an
        // error at a time. A field fails when either length helper reports zero.
        if (MiscHelpers.textLength(username) == 0 || ErrorMessageBuilder.trimmedLength(username) == 0) {
            username.setError("Please enter username");
            return false;
        } else if (MiscHelpers.textLength(oldPassword) == 0 || ErrorMessageBuilder.trimmedLength(oldPassword) == 0) {
            oldPassword.setError("Please enter Old Password");
            return false;
        } else if (MiscHelpers.textLength(newPassword) == 0 || ErrorMessageBuilder.trimmedLength(newPassword) == 0) {
            newPassword.setError("Please enter New Password");
            return false;
        } else {
            // The lookaheads require at least 8 characters plus one lowercase letter, one
            // uppercase letter, one digit and one non-word character. For example, "Abcdef1!"
            // passes, but "Abcdefg1" fails because \W excludes letters, digits and '_'.
            String regex = "^(?=.{8,}$)(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])(?=.*\\W).*$";
            if (!newPassword.getText().toString().matches(regex)) {
                newPassword.requestFocus();
                newPassword.setError("New Password length should be min 8 characters and it should have min 1 number, 1 lower case , 1 upper case and 1 special character");
                return false;
            } else if (MiscHelpers.textLength(confirmPassword) == 0 || ErrorMessageBuilder.trimmedLength(confirmPassword) == 0) {
                confirmPassword.requestFocus();
                confirmPassword.setError("Confirm Password shouldn't be empty");
                return false;
            } else if (!confirmPassword.getText().toString().matches(regex)) {
                confirmPassword.requestFocus();
                confirmPassword.setError("Confirm password length should be min 8 characters and it should have min 1 number, 1 lower case , 1 upper case and 1 special character");
                return false;
            } else if (!confirmPassword.getText().toString().equals(newPassword.getText().toString())) {
                confirmPassword.requestFocus();
                confirmPassword.setError("New Password and Confirm Password should be same");
                return false;
            }

            return true;
        }


    }

    @Override
    public void
    onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // If the activity was recreated without a session id, the user is sent back to
        // LoginActivity; this activity itself is not finished here.
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the three recognised results open an exit dialog; any other returned string lets
        // the screen continue.
        String message = MyApplication.checkDeviceIntegrity(this);
        if (message.equalsIgnoreCase("Rooted")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (message.equalsIgnoreCase("Tampered")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (message.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);


    }

    private static void dismissAlertDialog(DialogInterface dialog, int which) { dialog.dismiss(); }
    private void AlertUser(String str) {
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(this);
        alert.setCancelable(false);
        alert.setTitle(getResources().getString(R.string.app_name));
        alert.setMessage(str);
        // OK only dismisses the dialog, leaving the user on the form to correct the input and
        // resubmit.
        alert.setNegativeButton("OK", com.ap.imms.imms.ChangePassword::onAlertUserDialogOk);
        alert.show();
    }

    private static void onAlertUserDialogOk(DialogInterface dialog, int which) {
        dismissAlertDialog(dialog, which);
    }

    private static void dismissServiceDialog(DialogInterface dialog, int which) { dialog.dismiss(); }

    static void onHitServiceDialogOk(DialogInterface dialog, int which) { dismissServiceDialog(dialog, which); }

    /**
     * Runs when OK is pressed on the success dialog. It stores "Y" as the change-password success
     * flag, then opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void finishAfterPasswordChange(DialogInterface dialog, int which) {
        dialog.dismiss();
        sharedPreference.setKeyChangePasswordSuccess("Y");
        Intent i = new Intent(ChangePassword.this, LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * this method is used to parse the json response coming from server
     */
    private void parseJson(String response) {
        String Status;
        try {
            JSONObject job = new JSONObject(response);
            // optString returns an empty string for missing keys, so a body without Response_Code
            // falls to the final branch and shows Status, which may be blank.
            Status = job.optString("Status");
            String responseCode = job.optString("Response_Code");
            // The code is compared as text, so a Response_Code sent as the string "200" or the
            // number 200 both match.
            if (responseCode.equalsIgnoreCase("200")) {
                Asyncdialog.dismiss();
                androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(ChangePassword.this);
                alert.setCancelable(false);
                alert.setTitle(getResources().getString(R.string.app_name));
                alert.setMessage("Successfully Submitted");
                // The dialog is non-cancelable, so the only way out is OK, which completes the
                // flow in finishAfterPasswordChange.
                alert.setNegativeButton("OK", (dialog, which) -> onParseJsonDialogOk(ChangePassword.this, dialog, which));
                alert.show();
            } else if (responseCode.equalsIgnoreCase("202")) {
                Asyncdialog.dismiss();
                sharedPreference.setKeyChangePasswordSuccess("");
                AlertUser(Status);
            } else {
                Asyncdialog.dismiss();
                sharedPreference.setKeyChangePasswordSuccess("");
                AlertUser(Status);

            }
        } catch (JSONException e) {
            // A body that is not a JSON object also clears the flag, and the exception text is
            // shown to the user.
            Asyncdialog.dismiss();
            e.printStackTrace();
            sharedPreference.setKeyChangePasswordSuccess("");
            AlertUser(e.toString());
        }
    }

    private static void onParseJsonDialogOk(ChangePassword o, DialogInterface dialog, int which) {
        o.finishAfterPasswordChange(dialog, which);
    }


    /**
     * Returns the lowercase hex SHA-512 digest of the string's bytes in the platform default
     * charset, 128 characters long, or an empty string if the algorithm is unavailable.
     */
    public String SHA512(String toHash) {
        String hash = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-512");
            byte[] bytes = digest.digest(toHash.getBytes());
            StringBuilder stringBuilder = new StringBuilder();
            for (byte aByte : bytes) {
                // Adding 0x100 forces three hex digits, so substring(1) keeps a zero-padded pair.
                // Byte 0x0A gives 266 = "10a" -> "0a", and byte -1 gives 255 + 256 = 511 = "1ff"
                // -> "ff".
                stringBuilder.append(Integer.toString((aByte & 0xff) + 0x100, 16).substring(1));
            }
            hash = stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hash;
    }

    /**
     * this method is used to hit server
     */
    public void hitService() {
        // When offline, no request is built and only the turn-on-internet alert appears.
        if (isConnectedToInternet()) {
            Common.getUrl();
            Asyncdialog.setMessage("Please wait");
            // The request object comes from RequestBuilder, which is given the progress dialog;
            // the fields below are added to it.
            JSONObject job = RequestBuilder.newRequest(Asyncdialog);
            String message;
            try {
                job.put("UserID", username.getText().toString());
                job.put("MobileNumber", mobileNumber.getText().toString());
                // Both passwords are put into the request only as SHA-512 hex digests.
                job.put("Old_Password", SHA512(oldPassword.getText().toString()));
                job.put("New_Password", SHA512(newPassword.getText().toString()));
                job.put("Module", "CHANGE PASSWORD");
                job.put("Version", Common.getVersion());
                message = job.toString();
                // ServiceHit returns at once; the result arrives later in one of the two listener
                // methods.
                viewModel.ServiceHit("", message, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {

                        // The dismiss is skipped if the dialog is not showing or the activity is
                        // finishing, which covers a callback that arrives after the screen has
                        // closed.
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing())
                            Asyncdialog.dismiss();
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        // The raw error goes to ErrorLogger, while the user sees only the generic
                        // server_connection_error string.
                        ErrorLogger.log(message, getApplicationContext(), 1);

                    }

                    @Override
                    public void onSuccess(String successResponse) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing())
                            Asyncdialog.dismiss();
                        // parseJson also dismisses the dialog on each of its branches.
                        parseJson(successResponse);

                    }
                });
            } catch (JSONException e) {
                // Reached only if adding a field to the request fails; the user sees a message
                // asking them to try again later.
                AlertUser(ErrorMessageBuilder.buildMessage(e, ExceptionHelper.startMessage(e), " Please try again later"));

            }
        } else {
            Asyncdialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle(getResources().getString(R.string.app_name));
            builder.setMessage("Please Turn On Internet and try again").setNegativeButton("OK", ChangePassword::onHitServiceDialogOk);
            final AlertDialog dialog = builder.create();
            dialog.show();

        }
    }

    /**
     * Returns true when the active network is connected or still connecting. A missing
     * ConnectivityManager or no active network gives false.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = null;
        if (connectivity != null) netInfo = connectivity.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


}
