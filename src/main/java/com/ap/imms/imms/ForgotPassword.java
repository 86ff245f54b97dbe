/*
 * Runs a three-step password reset screen: send an OTP for a user ID and mobile number, verify the
 * typed OTP, then submit a new password hashed with SHA-512. The string FLAG holds the step ("A",
 * "B", "C"). Both validations() and hitForgotPasswordService() branch on it, to check the right
 * fields and to build the matching request. parseJsonForgotPassword moves FLAG forward and reveals
 * the next fields only on response code "200"; on any failure restoreVerifyStep keeps the user on
 * the verify step once an OTP has been sent. Resume runs a device integrity check, and back or a
 * restore without a session sends the user to LoginActivity.
 */
package com.ap.imms.imms;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;
import app.util.ViewStateUtils;

import support.ExceptionHelper;
import app.helpers.ChainFactory;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.R;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.google.android.material.textfield.TextInputLayout;

import base.BaseActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPassword extends BaseActivity {

    private EditText userName, mobileNumber, confirmPasswordId, otpId, newPassword;
    private Button button;
    private ProgressDialog Asyncdialog;
    private CommonViewModel viewModel;
    /**
     * Seconds shown by the resend countdown. onTick lowers it once per tick and onFinish resets it
     * to 30, so the next OTP send starts from 30 again.
     */
    private int counter = 30;
    /**
     * FLAG is the current step: "A" send OTP, "B" verify OTP, "C" reset password. otp keeps the
     * "OTP" field of the send response.
     */
    private String FLAG, otp;
    private LinearLayout resendOtpLayout;
    private TextView timer, resendOtp;
    private TextInputLayout newPasswordTextInput, confirmPassTextInput, OTPID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forgot_password);
        initialisingViews();
        // Every visit starts at the send-OTP step.
        FLAG = "A";

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (validations()) {

                    hitForgotPasswordService();

                }
            }
        });

        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend forces the send step, so validations() rechecks user and mobile and the
                // request goes out as "SEND OTP". If it fails, restoreVerifyStep sets "B" again
                // because the resend row is visible.
                FLAG = "A";
                if (validations()) {

                    hitForgotPasswordService();

                }
            }
        });

    }

    private void initialisingViews() {
        userName = findViewById(R.id.userName);
        mobileNumber = findViewById(R.id.mobileId);
        otpId = findViewById(R.id.otpId);
        resendOtp = findViewById(R.id.resendOtp);

        resendOtpLayout = findViewById(R.id.resendOtpLayout);
        // The resend row stays hidden until the first OTP send succeeds. restoreVerifyStep reads
        // its visibility as the sign that an OTP was already sent.
        resendOtpLayout.setVisibility(View.GONE);

        timer = findViewById(R.id.timer);
        newPassword = findViewById(R.id.newPassword);
        confirmPasswordId = findViewById(R.id.confirmPasswordId);
        button = findViewById(R.id.buttonId);

        newPasswordTextInput = findViewById(R.id.newPasswordTextInput);
        confirmPassTextInput = findViewById(R.id.confirmPassTextInput);
        // Password fields appear only after the OTP is verified.
        newPasswordTextInput.setVisibility(View.GONE);
        confirmPassTextInput.setVisibility(View.GONE);

        OTPID = findViewById(R.id.OTPID);

        // Prefills the user ID passed by the caller under "userId". A missing extra gives null,
        // which TextView shows as empty text.
        userName.setText(this.getIntent().getStringExtra("userId"));

        // One non-cancelable progress dialog is shared by every request, so the callbacks and the
        // error paths can dismiss it.
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);

    }


    private void AlertUser(String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
        alertDialogBuilder.setMessage(msg);
        alertDialogBuilder
                .setPositiveButton("OK", new DialogDismissClickListener(4));

        alertDialogBuilder.show();
    }

    /**
     * Only a "Response_Code" of "200" moves the flow forward. Any other code, "202" included, and
     * a missing field (optString gives "") show the server's "Status" text and restore the step. A
     * body that is not valid JSON shows the exception text instead.
     */
    private void parseJsonForgotPassword(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("Status");
            String responseCode = jsonObject.optString("Response_Code");

            if (responseCode.equalsIgnoreCase("200")) {
                Asyncdialog.dismiss();
                // Send step succeeded: user ID and mobile are locked so later steps send the same
                // values. The OTP field is shown, the button is relabelled for verifying, and the
                // resend link stays disabled until the countdown ends.
                if (FLAG.equalsIgnoreCase("A")) {
                    FLAG = "B";
                    userName.setEnabled(false);
                    mobileNumber.setEnabled(false);
                    otp = jsonObject.optString("OTP");
                    OTPID.setVisibility(View.VISIBLE);
                    otpId.setVisibility(View.VISIBLE);
                    button.setText(getResources().getString(R.string.verify_otp));
                    resendOtpLayout.setVisibility(View.VISIBLE);
                    resendOtp.setEnabled(false);

                    // 30 s countdown with 1 s ticks. The first tick fires on start and shows
                    // "(30)", the next "(29)", and so on. onFinish then clears the label, enables
                    // resend and shows it underlined in white.
                    new CountDownTimer(30000, 1000) {
                        @SuppressLint("SetTextI18n")
                        public void onTick(long millisUntilFinished) {
                            String c = "(" + counter + ")";
                            timer.setText(c);
                            counter--;
                        }

                        public void onFinish() {
                            counter = 30;
                            timer.setText("");
                            resendOtp.setEnabled(true);
                            resendOtp.setTextColor(getResources().getColor(R.color.white));
                            SpannableString content = new SpannableString(getResources().getString(R.string.resend_otp));
                            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                            resendOtp.setText(content);

                        }
                    }.start();
                } else if (FLAG.equalsIgnoreCase("B")) {

                    // OTP accepted: the OTP input is hidden and the new and confirm password
                    // fields are shown for the reset step.
                    FLAG = "C";
                    OTPID.setVisibility(View.GONE);

                    newPasswordTextInput.setVisibility(View.VISIBLE);
                    confirmPassTextInput.setVisibility(View.VISIBLE);

                    button.setText(getResources().getString(R.string.change_password));
                } else if (FLAG.equalsIgnoreCase("C")) {
                    // Reset accepted: a non-cancelable dialog confirms it, and OK returns to
                    // LoginActivity with CLEAR_TOP.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setTitle(getResources().getString(R.string.app_name));
                    builder.setMessage("Password changed successfully");

                    builder.setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            } else if (responseCode.equalsIgnoreCase("202")) {
                Asyncdialog.dismiss();
                restoreVerifyStep();
                AlertUser(status);
            } else {
                Asyncdialog.dismiss();
                restoreVerifyStep();
                AlertUser(status);
            }
        } catch (JSONException e) {
            Asyncdialog.dismiss();
            e.printStackTrace();
            restoreVerifyStep();
            AlertUser(e.toString());
        }
    }

    /**
     * After a failed resend (FLAG forced to "A" while the resend row is visible) this puts FLAG
     * back to "B", so the next button press verifies the OTP instead of sending a new one. On a
     * failed first send the row is still hidden, so FLAG stays "A". Steps "B" and "C" are left as
     * they are.
     */
    private void restoreVerifyStep() {
        if (FLAG.equalsIgnoreCase("A") && resendOtpLayout.getVisibility() == View.VISIBLE) {
            FLAG = "B";
        }
    }

    /**
     * Hex-encodes the SHA-512 digest of the message's default-charset bytes into 128 lowercase
     * characters. Each byte becomes (b & 0xff) + 0x100, a three-digit hex value, and substring(1)
     * keeps the last two digits with a leading zero. For example 0x0a gives 0x10a, "10a", then
     * "0a". Returns "" if the algorithm is unavailable.
     */
    public String SHA512(String message) {
        StringBuilder sb = null;
        try {
            MessageDigest md_obj = MessageDigest.getInstance("SHA-512");
            byte[] data = md_obj.digest(message.getBytes());
            sb = new StringBuilder();
            for (byte b : data) {
                sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sb != null ? sb.toString() : "";
    }

    private void hitForgotPasswordService() {
        // Offline: the dialog is dismissed, the step restored and the user alerted, with no
        // request sent.
        if (isConnectedToInternet()) {

            Common.getUrl();
            Asyncdialog.setMessage("Please wait");

            JSONObject jsonObject = RequestBuilder.createRequest(Asyncdialog);

            try {
                // Every step sends UserID, MobileNumber, Version and a Module naming the step.
                // Verify adds the typed OTP, and reset adds the two hashed passwords.
                if (FLAG.equalsIgnoreCase("A")) {
                    jsonObject.put("UserID", userName.getText().toString());
                    jsonObject.put("MobileNumber", mobileNumber.getText().toString());
                    jsonObject.put("Version", Common.getVersion());
                    jsonObject.put("Module", "SEND OTP");
                } else if (FLAG.equalsIgnoreCase("B")) {

                    // The resend row is hidden once verification is requested, so it can no longer
                    // be used after this point.
                    resendOtpLayout.setVisibility(View.GONE);

                    jsonObject.put("UserID", userName.getText().toString());
                    jsonObject.put("MobileNumber", mobileNumber.getText().toString());
                    jsonObject.put("OTP", otpId.getText().toString());
                    jsonObject.put("Version", Common.getVersion());

                    jsonObject.put("Module", "OTP VERIFICATION");
                } else if (FLAG.equalsIgnoreCase("C")) {
                    // new password hashing through SHA512 algorithm
                    jsonObject.put("UserID", userName.getText().toString());
                    jsonObject.put("MobileNumber", mobileNumber.getText().toString());
                    // Both fields are hashed separately. validations() has already required them
                    // to be equal, so the two hashes match.
                    jsonObject.put("New_Password", SHA512(newPassword.getText().toString()));
                    jsonObject.put("Confirm_Password", SHA512(confirmPasswordId.getText().toString()));
                    jsonObject.put("Version", Common.getVersion());
                    jsonObject.put("Module", "RESET PASSWORD");
                }
                String DATA = jsonObject.toString();

                // onError dismisses the dialog only while it is showing and the activity isn't
                // finishing. It then restores the step, shows a generic server error and logs the
                // raw message. onSuccess dismisses the same way, then hands the body to
                // parseJsonForgotPassword.
                viewModel.ServiceHit("", DATA, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        if (Asyncdialog != null) {
                            if (Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                        }
                        restoreVerifyStep();
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.showMessage(message,getApplicationContext(),1);

                    }

                    @Override
                    public void onSuccess(String response) {

                        if (Asyncdialog != null) {
                            if (Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                        }

                        parseJsonForgotPassword(response);

                    }
                });

            }  catch (JSONException e) {
                AlertUser(ErrorMessageBuilder.build(e,ExceptionHelper.describe(e)," Please try again later"));
            }
        } else {
            Asyncdialog.dismiss();
            restoreVerifyStep();
            AlertUser("Please Turn On Internet and try again");
        }
    }

    /**
     * True for a connected or connecting active network. False when the service or the active
     * network is null.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = (connectivity != null) ? connectivity.getActiveNetworkInfo() : null;
        return ((info != null) && info.isConnectedOrConnecting());
    }

    /**
     * Checks only the fields of the current step and returns true for an unknown FLAG. At "A" the
     * mobile number must be 10 digits starting with 6–9: "9876543210" passes, "5876543210" fails.
     * At "B" the OTP must be at least 4 long as measured by ErrorMessageBuilder.textLength. At "C"
     * the password needs 8 or more characters with a lower case letter, an upper case letter, a
     * digit and a non-word character, and the confirm field must match exactly. "Abcdef1!" passes,
     * but "Abcdefg1_" fails because underscore counts as a word character.
     */
    public boolean validations() {
        if (FLAG.equalsIgnoreCase("A")) {
            if (ChainFactory.isBlank(userName)) {
                userName.requestFocus();
                userName.setError("Username shouldn't be empty");
                return false;
            } else if (ChainFactory.isBlank(mobileNumber)) {
                mobileNumber.setError("Please enter 10 digit Mobile number");
                return false;
            } else if (!mobileNumber.getText().toString().trim().matches("^[6-9]\\d{9}$")) {
                mobileNumber.requestFocus();
                mobileNumber.setError("Please enter valid Mobile number");
                return false;
            }
        } else if (FLAG.equalsIgnoreCase("B")) {
            if (ErrorMessageBuilder.textLength(otpId) < 4) {
                otpId.requestFocus();
                otpId.setError("Please enter valid OTP");
                return false;
            }
        } else if (FLAG.equalsIgnoreCase("C")) {
            if (ChainFactory.isBlank(newPassword)) {
                newPassword.setError("Please enter New Password");
                return false;
            } else if (!newPassword.getText().toString().matches("^(?=.{8,}$)(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])(?=.*\\W).*$")) {
                newPassword.requestFocus();
                newPassword.setError("New Password length should be min 8 characters and it should have min 1 number, 1 lower case , 1 upper case and 1 special character");
                return false;
            } else if (!confirmPasswordId.getText().toString().equals(newPassword.getText().toString())) {
                confirmPasswordId.requestFocus();
                confirmPasswordId.setError("New Password and Confirm Password should be same");
                return false;
            }

        }
        return true;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this.getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only "Rooted", "Tampered" and "DeveloperOptions" show an exit dialog. Any other result
        // lets the screen run.
        String response = MyApplication.checkDeviceIntegrity(this);
        if (response.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this,
                    "The device has been rooted. The application won't run on rooted devices.");
         } else if (response.equalsIgnoreCase("Tampered")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");
         } else if (response.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
         }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
        // A restore with a null or zero-length session ID returns the user to LoginActivity.
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent intent = new Intent(this.getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
