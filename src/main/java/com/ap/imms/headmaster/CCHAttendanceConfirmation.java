/*
 * Fetches and shows the SHG name, SHG account number and stored CCH count for the current school,
 * and lets the user confirm or change the count and submit it. onCreate builds the views, the
 * shared progress dialog and the view model, loads the current data at once, and only sends the
 * count when validate passes. Both requests go through the same CommonViewModel with a JSON body
 * that differs only in its Module text and the added NoOfCCH field. Their replies go to parseJson
 * or parseSubmitJson, where a Response_Code of 200 is success and 205 leads to the login screen.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import support.ExceptionHelper;
import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;

import base.BaseActivity;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CCHAttendanceConfirmation extends BaseActivity {

    private ImageView logoutBtn, homeImage;
    /**
     * One non-cancelable progress dialog is shared by the fetch and the submit request, so the
     * user cannot touch the form while either call is in flight.
     */
    private ProgressDialog AsyncDialog;
    private Button submit;
    private TextView shgName, shgAccountNumber, monthYear;
    /**
     * Holds the count the user confirms; parseJson fills it from the server and hitSubmitService
     * reads it back as trimmed text.
     */
    private EditText cchCount;
    private CommonViewModel viewModel;

    /**
     * Shows a message with only the dismiss button, since the yes button is hidden; it is used for
     * validation messages, connection errors and JSON failures, none of which need a choice.
     */
    private void AlertUser(String data){
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        final Dialog dialog = alert.showAlertDialog(CCHAttendanceConfirmation.this, font, data);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Must run after initialisingViews, because it uses AsyncDialog and viewModel, which are only
     * created there.
     */
    private void hitService(){
        // With no session id, no request is built; the non-cancelable alert can only be closed by
        // its button, which opens LoginActivity with CLEAR_TOP so any instance already in the task
        // comes to the front with the activities above it closed.
        if (Common.getSessionId()==null){
            final AlertDialog alertDialog = new AlertDialog.Builder(CCHAttendanceConfirmation.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, this.getResources().getString(R.string.ok), (dialog, which) -> {
                Intent ins=new Intent(getApplicationContext(), LoginActivity.class);
                ins.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ins);
            });alertDialog.show();
        }else {
            if (Common.isConnectedToInternet(this)){
                Common.getUrl();
                // The progress dialog is shown before the body is built, so a JSONException here
                // is reported through AlertUser.
                AsyncDialog.show();
                try {
                    JSONObject jObj=new JSONObject();
                    jObj.put("UserID", Common.getUserName());
                    jObj.put("Module", "CCH Attendance Confirmation Data Fetching");
                    jObj.put("SessionId", Common.getSessionId());
                    jObj.put("Version", Common.getVersion());
                    jObj.put("SchoolId", Common.getSchoolId());

                    String body = jObj.toString();
                    // The response is delivered to the listener, and the dialog is closed in both
                    // branches before any alert so the alert is not hidden behind it.
                    viewModel.ServiceHit("", body, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            // The isFinishing check keeps dismiss from running on an activity that
                            // is already closing, which can happen when the reply arrives late.
                            if (AsyncDialog!=null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(error, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String responseData) {
                            if (AsyncDialog!=null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            parseJson(responseData);
                        }
                    });
                } catch (JSONException e) {
                    AlertUser(ErrorMessageBuilder.appendMessage(e, ExceptionHelper.describe(e), " Please try again later"));
                }
            } else {
                AsyncDialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }
    }

    /**
     * Same flow as hitService, but the Module text marks the request as a submission, the body
     * carries NoOfCCH and the reply goes to parseSubmitJson.
     */
    private void hitSubmitService(){
        if (Common.getSessionId()==null){
            final AlertDialog alertDialog = new AlertDialog.Builder(CCHAttendanceConfirmation.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, this.getResources().getString(R.string.ok), (dialog, which) -> {
                Intent ins=new Intent(getApplicationContext(), LoginActivity.class);
                ins.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ins);
            });alertDialog.show();
        }else {
            if (Common.isConnectedToInternet(this)){
                Common.getUrl();
                AsyncDialog.show();
                try {
                    JSONObject jObj=new JSONObject();
                    jObj.put("UserID", Common.getUserName());
                    jObj.put("Module", "CCH Attendance Confirmation Data Submission");
                    jObj.put("SessionId", Common.getSessionId());
                    jObj.put("Version", Common.getVersion());
                    jObj.put("SchoolId", Common.getSchoolId());
                    // Sent as the trimmed string the user typed, for example " 12 " goes as "12";
                    // onCreate only calls this method after validate has checked the value.
                    jObj.put("NoOfCCH", cchCount.getText().toString().trim());

                    String body = jObj.toString();
                    viewModel.ServiceHit("", body, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            if (AsyncDialog!=null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(error, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String responseData) {
                            if (AsyncDialog!=null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            parseSubmitJson(responseData);
                        }
                    });
                } catch (JSONException e) {
                    AlertUser(ErrorMessageBuilder.appendMessage(e, ExceptionHelper.describe(e), " Please try again later"));
                }
            } else {
                AsyncDialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }
    }

    /**
     * Binds every view and creates the objects the request methods need, so onCreate must call it
     * before hitService or any click handler.
     */
    private void initialisingViews(){
        TextView hmTitle = findViewById(R.id.hmHeader);
        TextView schoolIDHMHeader = findViewById(R.id.schoolIDHMHeader);
        TextView schoolNameHMHeader = findViewById(R.id.sNameHMHeader);
        TextView districtHMHeader = findViewById(R.id.districtHMHeader);

        hmTitle.setText(R.string.cch_attendance_confirmation);
        // The size check keeps get(0) from failing when no school rows are loaded, in which case
        // the header fields keep their layout text.
        if (Common.getSchoolDetailsHM().size()>0){
            // Fills school id, school name and district from the first school row
            districtHMHeader.setText((CharSequence) ((ArrayList) ErrorMessageBuilder.setTextAndGetRow(schoolNameHMHeader,
                    (CharSequence) ((ArrayList) ErrorMessageBuilder.setTextAndGetRow(schoolIDHMHeader,
                    (CharSequence) ((ArrayList) Common.getSchoolDetailsHM().get(0)).get(0), 0)).get(1), 0)).get(5));
        }

        logoutBtn = findViewById(R.id.logoutButton);
        homeImage = findViewById(R.id.detailsButton);
        // Created once here and reused by both requests instead of making a new dialog per call.
        AsyncDialog = new ProgressDialog(this);
        AsyncDialog.setMessage("Please wait...");
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);
        submit = findViewById(R.id.submit);
        shgName = findViewById(R.id.shgName);
        shgAccountNumber = findViewById(R.id.shgAccountNumber);
        cchCount = findViewById(R.id.cchCount);
        monthYear = findViewById(R.id.monthYear);

        Calendar cal = Calendar.getInstance();
        // Shows the current month as two-digit month, dash, four-digit year, so month 7 shows as
        // 07 before the year; Locale.US keeps the digits ASCII whatever the device locale.
        SimpleDateFormat df = new SimpleDateFormat("MM-yyyy", Locale.US);
        String formattedDate = df.format(cal.getTime());
        monthYear.setText(formattedDate);
        // ViewModelProvider ties the view model to this activity, so the same instance survives a
        // configuration change.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    /**
     * Sorts the fetch reply into three cases by Response_Code: 200 fills the form, a code
     * containing 205 leads to login, and every other code shows Status and closes the screen.
     */
    private void parseJson(String responseData){
        try {
            JSONObject resultObj = new JSONObject(responseData);
            String responseCode = resultObj.optString("Response_Code");
            String responseStatus = resultObj.optString("Status");

            // optString gives an empty string when a key is absent, so a missing SHGName or
            // SHGAccountNumber clears that field rather than failing.
            if (responseCode.equalsIgnoreCase("200")){
                shgAccountNumber.setText(resultObj.optString("SHGAccountNumber"));
                shgName.setText(resultObj.optString("SHGName"));
                resultObj.optString("NoOfCCH");
                // A JSON null comes back from optString as the text "null"; this check leaves the
                // count field as typed instead of showing that word.
                if (!resultObj.optString("NoOfCCH").equalsIgnoreCase("null")){
                    cchCount.setText(resultObj.optString("NoOfCCH"));
                }
            }else if(resultObj.optString("Response_Code").toLowerCase().contains("205")){
                // Only the yes button stays visible, so the user cannot close the dialog and stay
                // on the screen; the button opens LoginActivity with CLEAR_TOP.
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                final Dialog dialog = alert.showAlertDialog(CCHAttendanceConfirmation.this, font, responseStatus);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(view -> {
                    dialog.dismiss();
                    Intent ins=new Intent(CCHAttendanceConfirmation.this, LoginActivity.class);
                    ins.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(ins);
                });
            }else {
                // For any other code the Status text is shown with only the no button, and closing
                // it also finishes the activity, since the form has no data to work on.
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                final Dialog dialog = alert.showAlertDialog(CCHAttendanceConfirmation.this, font, responseStatus);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view -> {
                    dialog.dismiss();
                    finish();
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.appendMessage(e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }

    /**
     * Unlike parseJson, the Status text is always shown first, and the code only decides what
     * happens when the yes button is pressed.
     */
    private void parseSubmitJson(String responseData){
        try {
            JSONObject resultObj = new JSONObject(responseData);
            String responseCode = resultObj.optString("Response_Code");
            String responseStatus = resultObj.optString("Status");
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            final Dialog dialog = alert.showAlertDialog(CCHAttendanceConfirmation.this, font, responseStatus);
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);
            no.setVisibility(View.GONE);
            yes.setOnClickListener(view -> {
                dialog.dismiss();
                // On 200 the screen closes; on 205 the user goes to login; for any other code the
                // dialog just closes and the form stays, so the user can change the count and
                // submit again.
                if(responseCode.equalsIgnoreCase("200")){
                    finish();
                }else if(responseCode.equalsIgnoreCase("205")){
                    Intent ins=new Intent(CCHAttendanceConfirmation.this, LoginActivity.class);
                    ins.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(ins);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.appendMessage(e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }

    /**
     * Returns false after telling the user why, so hitSubmitService only runs for text that parses
     * as a non-zero int.
     */
    private boolean validate(){
        try {
            // An empty or all-space entry shows a prompt and moves focus to the field so the user
            // can type at once.
            if (cchCount.getText().toString().trim().length() == 0){
                AlertUser("Please enter CCH count");
                cchCount.requestFocus();
                return false;
            }else if (Integer.parseInt(cchCount.getText().toString().trim()) == 0){
                AlertUser("CCH count cannot be zero");
                return false;
            }
        } catch (Exception e) {
            AlertUser("Invalid value");
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cch_attendance_confirmation);

        // Must come right after setContentView, since the listeners and hitService below rely on
        // the fields it sets.
        initialisingViews();

        // Logout Button
        logoutBtn.setOnClickListener(view -> Common.logoutService(CCHAttendanceConfirmation.this));

        // Home Image
        homeImage.setOnClickListener(view -> {
            final Intent intent=new Intent(getApplicationContext(), DashBoard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        // The current data is requested before the submit listener is attached; both the fetch and
        // a submit share AsyncDialog.
        hitService();

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()){
                    hitSubmitService();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the three results Rooted, Tampered and DeveloperOptions show an exit dialog,
        // compared without regard to case; any other result lets the screen carry on.
        String message = MyApplication.checkDeviceIntegrity(this);
        if (message.equalsIgnoreCase("Rooted")){
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");

        }else if (message.equalsIgnoreCase("Tampered")){
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        }else if(message.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }
}
