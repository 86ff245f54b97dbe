/*
 * Shows server-provided gross allocations of ragi and jaggery, lets the user enter a closing
 * balance for each, and submits both balances with the derived net allocations. onCreate binds the
 * views through initViews, requests the month's data through CommonViewModel in hitServiceData,
 * and parseJson fills the fields and decides whether they can be edited. Two text watchers
 * recompute net as gross minus closing balance on every edit. The submit button runs validate,
 * asks for confirmation, sends the values in hitSubmitService, and parseSubmitJson routes the user
 * by response code. The month and year from the load response, and one shared progress dialog,
 * link the load and submit paths.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;
import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;
import app.util.ViewHelper;
import support.ExceptionHelper;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class MDMRagiJaggeryIndentActivity extends BaseActivity {

    /**
     * Bound to the details button in initViews; tapping it opens the dashboard.
     */
    private ImageView headerImage;
    /**
     * Hidden when the server reports the indent as not editable; otherwise its label switches
     * between submit and update.
     */
    private Button submit;
    /**
     * The three school fields are filled from Common's school details only when hmHeader already
     * has text at bind time; hmHeader itself is later overwritten with the server's IndentName.
     */
    private TextView schoolIDHMHeader, sNameHMHeader, districtHMHeader, hmHeader;
    /**
     * Gross values come from the server. Net values start equal to gross and are recomputed as
     * gross minus closing balance while the user types. Their displayed text is sent as-is on
     * submit.
     */
    private TextView ragiGrossAllocation, ragiNetAllocation, jaggeryGrossAllocation, jaggeryNetAllocation;
    private TextView ragiMonthYear, jaggeryMonthYear, monthYear;
    /**
     * The raw text of these fields is checked only for emptiness and is sent unchanged.
     */
    private EditText ragiClosingBalance, jaggeryClosingBalance;
    private Calendar calendar;
    /**
     * One progress dialog is shared by the load and submit requests. It is created non-cancelable
     * in initViews and dismissed by the response callbacks.
     */
    private ProgressDialog Asyncdialog;
    /**
     * Created in initViews, which must run before hitServiceData because that method dereferences
     * it.
     */
    private CommonViewModel viewModel;
    
    /**
     * Filled from the load response and joined with no separator into MonthYear on submit. They
     * stay empty if the load never succeeds, and submit then sends an empty MonthYear.
     */
    private String month = "", year = "", monthYearValue = "";
    
    /**
     * Shows a message in the custom dialog with only the yes button visible. Tapping it just
     * dismisses the dialog and leaves the screen as it was.
     */
    private void AlertUser(String msg) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(MDMRagiJaggeryIndentActivity.this, font, msg);
        ImageView btnYes = dialog.findViewById(R.id.yes);
        ImageView btnNo = dialog.findViewById(R.id.no);
        btnNo.setVisibility(View.GONE);
        btnYes.setOnClickListener(v -> dismissAlertBody(dialog, v));
    }
    
    private void hitData() {
        try {

            String response = "{\n" +
                    "   \"Response_Code\":\"200\",\n" +
                    "   \"Status\":\"SUCCESS\",\n" +
                    "   \"Ragi_Gross_Allocation\":\"175.2\",\n" +
                    "   \"Jaggery_Gross_Allocation\":\"175.2\"\n" +
                    "}";
            JSONObject dataObject = new JSONObject(response);
            if (dataObject.optString("Response_Code").equalsIgnoreCase("200")) {
                if (dataObject.optString("Ragi_Gross_Allocation").length() == 0) {
                    ragiGrossAllocation.setText("0");
                } else {
                    ragiGrossAllocation.setText(dataObject.optString("Ragi_Gross_Allocation"));
                }

                if (dataObject.optString("Jaggery_Gross_Allocation").length() == 0) {
                    jaggeryGrossAllocation.setText("0");
                } else {
                    jaggeryGrossAllocation.setText(dataObject.optString("Jaggery_Gross_Allocation"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the month's allocation data. A null session id stops here with a non-cancelable alert
     * whose only button leads to login. With no network it returns without any message. Otherwise
     * it builds the request through RequestBuilder, adds user, module, version and session, and
     * hands it to the ViewModel. The result arrives in parseJson or in onError.
     */
    private void hitServiceData() {
        if (Common.getSessionId() == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    MDMRagiJaggeryIndentActivity.this);
            AlertDialog alert11 = builder.create();
            alert11.setTitle(getResources().getString(R.string.app_name));
            // The message depends on whether the launching intent carried a non-empty
            // PendingIndentValue extra; null and empty both choose the session-timeout text.
            if (getIntent().getStringExtra("PendingIndentValue") != null && !getIntent().getStringExtra("PendingIndentValue").equalsIgnoreCase("")) {
                alert11.setMessage(getResources().getString(R.string.login_to_submit));
            } else {
                alert11.setMessage(getResources().getString(R.string.session_timeout));
            }
            alert11.setCancelable(false);
            // -2 is DialogInterface.BUTTON_NEGATIVE, so the single OK button sits in the negative
            // slot of the dialog.
            alert11.setButton(-2, getResources().getString(R.string.ok), this::openLoginOnSessionTimeout);
            alert11.show();
            return;
        }

        if (!isConnectedToInternet()) {
            return;
        }
        Common.getUrl();
        JSONObject rObj = RequestBuilder.buildRequest(Asyncdialog);
        try {
            rObj.put("UserID", Common.getUserName());
            // This module value marks the load request; the submission sends a different one.
            rObj.put("Module", "Ragi Jaggery Indent");
            rObj.put("Version", Common.getVersion());
            rObj.put("SessionId", Common.getSessionId());


            String requestData = rObj.toString();

            // Call Volley via ViewModel
            viewModel.ServiceHit("", requestData, new CommonRepository.ResponseListener() {
                @Override
                public void onError(String String) {
                    // Dismisses only when the dialog exists, is showing and the activity is not
                    // finishing, so a callback that arrives after the screen closes leaves it
                    // alone.
                    if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                        Asyncdialog.dismiss();
                    }

                    // The user sees a generic server error, while the raw error text goes to
                    // ErrorLogger.
                    AlertUser(getResources().getString(R.string.server_connection_error));
                    ErrorLogger.logError(String, getApplicationContext(), Toast.LENGTH_LONG);
                }

                @Override
                public void onSuccess(String response) {
                    if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                        Asyncdialog.dismiss();
                    }

                    parseJson(response);
                }
            });
        } catch (JSONException e) {

            // A failure while adding fields to the request surfaces as an alert built by
            // ErrorMessageBuilder, and no request is sent.
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.messageOf(e), " Please try again later"));
        }
    }
    /**
     * Sends the closing balances. The session check matches the load path, but its OK button uses
     * openLoginAfterSubmitTimeout. Unlike the load, a missing network is reported to the user.
     * Values are the raw field text: with gross 175.2 and closing 20, it sends RagiClosingBalance
     * "20" and RagiNetAllocation "155.2".
     */
    private void hitSubmitService() {
        if (Common.getSessionId() == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    MDMRagiJaggeryIndentActivity.this);
            AlertDialog alert11 = builder.create();
            alert11.setTitle(getResources().getString(R.string.app_name));
            if (getIntent().getStringExtra("PendingIndentValue") != null && !getIntent().getStringExtra("PendingIndentValue").equalsIgnoreCase("")) {
                alert11.setMessage(getResources().getString(R.string.login_to_submit));
            } else {
                alert11.setMessage(getResources().getString(R.string.session_timeout));
            }
            alert11.setCancelable(false);
            alert11.setButton(-2, getResources().getString(R.string.ok), this::openLoginAfterSubmitTimeout);
            alert11.show();
            return;
        }


        if (!isConnectedToInternet()) {
            Asyncdialog.dismiss();
            AlertUser("Please Turn On Internet and try again");
            return;
        }
        Common.getUrl();
        // The progress dialog is shown only after the session and network checks pass, so neither
        // early return leaves it on screen.
        Asyncdialog.show();
        String monthYear = month + year;
        JSONObject rObj = new JSONObject();
        try {
            rObj.put("UserID", Common.getUserName());
            rObj.put("Module", "RAGI JAGGERY INDENT SUBMISSION");
            rObj.put("Version", Common.getVersion());
            rObj.put("SessionId", Common.getSessionId());

            // For example, month "M" and year "Y" become "MY".
            rObj.put("MonthYear", monthYear);
            rObj.put("RagiClosingBalance", ragiClosingBalance.getText().toString());
            rObj.put("JaggeryClosingBalance", jaggeryClosingBalance.getText().toString());
            rObj.put("RagiNetAllocation", ragiNetAllocation.getText().toString());
            rObj.put("JaggeryNetAllocation", jaggeryNetAllocation.getText().toString());
            String requestData = rObj.toString();
            // Call Volley via ViewModel
            viewModel.ServiceHit("", requestData, new CommonRepository.ResponseListener() {
                @Override
                public void onError(String String) {
                    if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                        Asyncdialog.dismiss();
                    }

                    AlertUser(getResources().getString(R.string.server_connection_error));
                    ErrorLogger.logError(String, getApplicationContext(), Toast.LENGTH_LONG);
                }

                @Override
                public void onSuccess(String response) {
                    if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                        Asyncdialog.dismiss();
                    }
                    parseSubmitJson(response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Binds views, prepares the progress dialog and creates the ViewModel. onCreate relies on
     * these fields being set before it issues the load request and attaches listeners.
     */
    private void initViews() {
        hmHeader = (TextView) findViewById(R.id.hmHeader);
        schoolIDHMHeader = (TextView) findViewById(R.id.schoolIDHMHeader);
        sNameHMHeader = (TextView) findViewById(R.id.sNameHMHeader);
        districtHMHeader = (TextView) findViewById(R.id.districtHMHeader);
        // Reads indexes 0, 1 and 5 of the first row of Common.getSchoolDetailsHM() into the ID,
        // name and district views.
        if (ViewHelper.getTextLength(hmHeader) > 0) {
            schoolIDHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(0));
            sNameHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(1));
            districtHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(5));
        }
        Asyncdialog = new ProgressDialog(MDMRagiJaggeryIndentActivity.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        headerImage = (ImageView) findViewById(R.id.detailsButton);
        ragiGrossAllocation = (TextView) findViewById(R.id.ragi_grossAllocation);
        jaggeryGrossAllocation = (TextView) findViewById(R.id.jaggery_grossAllocation);
        ragiNetAllocation = (TextView) findViewById(R.id.ragi_netAllocation);
        jaggeryNetAllocation = (TextView) findViewById(R.id.jaggery_netAllocation);
        ragiMonthYear = (TextView) findViewById(R.id.monthYear);
        ragiClosingBalance = (EditText) findViewById(R.id.ragi_closingBalance);
        jaggeryClosingBalance = (EditText) findViewById(R.id.jaggery_closingBalance);
        submit = (Button) findViewById(R.id.ragi_submit);
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    private static void dismissAlertBody(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Opens login and finishes this screen, so Back does not return to the expired session here.
     */
    private void openLoginOnSessionTimeout(DialogInterface dialog, int which) {
        Intent intent = new Intent(MDMRagiJaggeryIndentActivity.this,
                LoginActivity.class);
        startActivity(intent);
        finish();
    }
    
    /**
     * Opens login with CLEAR_TOP, which removes activities above an existing login instance in the
     * task; this activity is not finished explicitly.
     */
    private void openLoginAfterSubmitTimeout(DialogInterface dialog, int which) {
        Intent logoutIntent = new Intent(getApplicationContext(),
                LoginActivity.class);
        logoutIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(logoutIntent);
    }
    
    /**
     * Logging out is handled entirely by Common.logoutService.
     */
    private void logout(View v) {
        Common.logoutService(MDMRagiJaggeryIndentActivity.this);
    }
    
    /**
     * Returns to DashBoard with CLEAR_TOP, which drops activities above an existing DashBoard
     * instance in the task.
     */
    private void openDashboard(View v) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private static void dismissCreateDialogBody(Dialog dialog, View v1) {
        dialog.dismiss();
    }

    /**
     * Handles the confirm-yes action and is the only caller of hitSubmitService in this class.
     */
    private void dismissAndResubmit(Dialog dialog, View v1) {
        dialog.dismiss();
        hitSubmitService();
    }

    /**
     * If validate fails, its alert is already showing and no confirmation appears. Otherwise yes
     * submits and no just closes the prompt.
     */
    private void onSubmitClicked(View view) {
        if (validate()) {
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            Dialog dialog = alert.showAlertDialog(MDMRagiJaggeryIndentActivity.this, font, "Do you want to submit?");
            ImageView btnYes = dialog.findViewById(R.id.yes);
            ImageView btnNo = dialog.findViewById(R.id.no);
            btnNo.setOnClickListener(v -> dismissCreateDialogBody(dialog, v));
            btnYes.setOnClickListener(v -> dismissAndResubmit(dialog, v));
        }

    }

    /**
     * Closes the message and finishes the activity, returning to the previous screen; used when a
     * load fails with a server message.
     */
    private void dismissAndFinishAfterParse(Dialog dialog, View v1) {
        dialog.dismiss();
        MDMRagiJaggeryIndentActivity.this.finish();
    }

    /**
     * Same effect; used when a load fails without a server message.
     */
    private void dismissAndCloseAfterParse(Dialog dialog, View v1) {
        dialog.dismiss();
        MDMRagiJaggeryIndentActivity.this.finish();
    }

    /**
     * Same effect; used when a submit fails without a server message.
     */
    private void dismissAndFinishAfterSubmit(Dialog dialog, View v1) {
        dialog.dismiss();
        MDMRagiJaggeryIndentActivity.this.finish();
    }

    private static void dismissSubmitDialogBody(Dialog dialog, View vv) {
        dialog.dismiss();
    }
    
    /**
     * Follows a 205 on submit: opens login with CLEAR_TOP without finishing this activity.
     */
    private void openLoginAfterSubmit(Dialog dialog, View vv) {
        dialog.dismiss();
        Intent sLogin = new Intent(
                MDMRagiJaggeryIndentActivity.this,
                LoginActivity.class);
        sLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(sLogin);
    }
    
    /**
     * Follows a 200 on submit: goes to HMDashboardNewActivity with CLEAR_TOP.
     */
    private void openDashboardAfterSubmit(Dialog dialog, View vv) {
        dialog.dismiss();
        Intent dashIntent = new Intent(
                MDMRagiJaggeryIndentActivity.this, HMDashboardNewActivity.class);
        dashIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dashIntent);
    }
    
    /**
     * Follows a 201 on submit, with the same destination as success.
     */
    private void openDashboardAfterSubmitError(Dialog dialog, View vv) {
        dialog.dismiss();
        Intent dash = new Intent(MDMRagiJaggeryIndentActivity.this,
                HMDashboardNewActivity.class);
        dash.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dash);
    }

    /**
     * Follows a 205 on load. startActivity still works after finish(), because finish only
     * schedules the teardown.
     */
    private void openLoginAfterParseError(Dialog dialog, View v1) {
        dialog.dismiss();
        MDMRagiJaggeryIndentActivity.this.finish();
        Intent loginIntent = new Intent(MDMRagiJaggeryIndentActivity.this,
                LoginActivity.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginIntent);
    }

    /**
     * Handles the load response. Code 200 fills the screen, 205 leads to login after a message,
     * and any other code shows the server's Status and closes the screen. Malformed JSON shows the
     * exception text in an alert.
     */
    private void parseJson(String response) {

        Asyncdialog.dismiss();

        try {
            JSONObject obj = new JSONObject(response);
            // Status is used as the dialog message for every non-200 code.
            String request = obj.optString("Status");
            if (obj.optString("Response_Code").equalsIgnoreCase("200")) {

                // Missing or empty gross values display as "0". For example, an absent
                // Ragi_Gross_Allocation shows gross 0 and net 0.
                if (obj.optString("Ragi_Gross_Allocation").length() == 0) {
                    ragiGrossAllocation.setText("0");
                } else {
                    ragiGrossAllocation.setText(obj.optString("Ragi_Gross_Allocation"));
                }

                if (obj.optString("Jaggery_Gross_Allocation").length() == 0) {
                    jaggeryGrossAllocation.setText("0");
                } else {
                    jaggeryGrossAllocation.setText(obj.optString("Jaggery_Gross_Allocation"));
                }
                // Net starts equal to gross. toPlainString avoids exponent notation, so a server
                // value of "1E+3" shows as 1000.
                BigDecimal ragiGross = new BigDecimal(ragiGrossAllocation.getText().toString());
                ragiNetAllocation.setText(ragiGross.toPlainString());
                BigDecimal jaggeryGross = new BigDecimal(jaggeryGrossAllocation.getText().toString());
                jaggeryNetAllocation.setText(jaggeryGross.toPlainString());
                // Kept for the submit request; an absent key gives an empty string.
                month = obj.optString("Month");
                year = obj.optString("Year");

                String IndentName = obj.optString("IndentName");
                hmHeader.setText(IndentName);
                // E and N both enable input and show the button, differing only in its label. Y
                // locks both fields and hides the button. Any other value leaves them as the
                // layout defines.
                String isEditable = obj.optString("IsEditable");
                if (isEditable.equalsIgnoreCase("E")) {//already data updated
                    ragiClosingBalance.setEnabled(true);
                    jaggeryClosingBalance.setEnabled(true);
                    submit.setText(getResources().getString(R.string.update));
                    submit.setVisibility(View.VISIBLE);

                } else if (isEditable.equalsIgnoreCase("N")) {//new entry
                    ragiClosingBalance.setEnabled(true);
                    jaggeryClosingBalance.setEnabled(true);
                    submit.setText(getResources().getString(R.string.submit));
                    submit.setVisibility(View.VISIBLE);
                } else if (isEditable.equalsIgnoreCase("Y")) {//not editable
                    ragiClosingBalance.setEnabled(false);
                    jaggeryClosingBalance.setEnabled(false);
                    submit.setVisibility(View.GONE);
                }


                // A value of "NA", in any case, clears the field. Setting the text fires any
                // attached watcher, which recomputes net from the gross just written. For example,
                // gross 175.2 with closing "20" yields net 155.2, while a cleared field resets net
                // to gross.
                String Ragi_ClosingBal = obj.optString("RagiClosingBalance");
                if (Ragi_ClosingBal.equalsIgnoreCase("NA")) {
                    ragiClosingBalance.setText("");
                } else {
                    ragiClosingBalance.setText(Ragi_ClosingBal);
                }
                String Jaggery_ClosingBal = obj.optString("JaggeryClosingBalance");
                if (Jaggery_ClosingBal.equalsIgnoreCase("NA")) {
                    jaggeryClosingBalance.setText("");
                } else {
                    jaggeryClosingBalance.setText(Jaggery_ClosingBal);
                }

            } else if (obj.optString("Response_Code").equalsIgnoreCase("205")) {

                // The user acknowledges the server's Status message and is then sent to login.
                if (request != null) {
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert alert = new CustomAlert();
                    Dialog dialog = alert.showAlertDialog(MDMRagiJaggeryIndentActivity.this, font, request);
                    ImageView btnYes = dialog.findViewById(R.id.yes);
                    ImageView btnNo = dialog.findViewById(R.id.no);

                    btnNo.setVisibility(View.GONE);
                    btnYes.setOnClickListener(v -> openLoginAfterParseError(dialog, v));
                }

            } else {

                // For other codes the server message is shown, and acknowledging it closes the
                // screen.
                if (request != null) {
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert alert = new CustomAlert();
                    Dialog dialog = alert.showAlertDialog(MDMRagiJaggeryIndentActivity.this, font, request);
                    ImageView btnYes = dialog.findViewById(R.id.yes);
                    ImageView btnNo = dialog.findViewById(R.id.no);
                    btnNo.setVisibility(View.GONE);

                    btnYes.setOnClickListener(v -> dismissAndFinishAfterParse(dialog, v));
                } else {
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert alert = new CustomAlert();
                    Dialog dialog = alert.showAlertDialog(MDMRagiJaggeryIndentActivity.this, font,
                            "Unable to fetch data, try after some time.");
                    ImageView btnNo = dialog.findViewById(R.id.yes);
                    ImageView btnYes = dialog.findViewById(R.id.no);
                    btnNo.setVisibility(View.GONE);
                    btnYes.setOnClickListener(v -> dismissAndCloseAfterParse(dialog, v));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(e.toString());
        }

    }

    /**
     * Routes by Response_Code after a submit. 200 and 201 go to HMDashboardNewActivity and 205
     * goes to login. Any other code only closes the message, so the entered balances stay and can
     * be resubmitted. Any exception, including malformed JSON, shows a generic failure alert.
     */
    private void parseSubmitJson(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            String ResponseCode = obj.optString("Response_Code");
            String Status = obj.optString("Status");

            if (ResponseCode != null && ResponseCode.equalsIgnoreCase("200")) {

                if (obj.optString("Status") != null) {
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert alert = new CustomAlert();
                    Dialog dialog = alert.showAlertDialog(MDMRagiJaggeryIndentActivity.this, font, Status);
                    ImageView btnYes = dialog.findViewById(R.id.yes);
                    ImageView btnNo = dialog.findViewById(R.id.no);

                    btnNo.setVisibility(View.GONE);
                    btnYes.setOnClickListener(v -> openDashboardAfterSubmit(dialog, v));
                }

            } else if (ResponseCode != null && ResponseCode.equalsIgnoreCase("205")) {

                if (obj.optString("Status") != null) {
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert alert = new CustomAlert();
                    Dialog dialog = alert.showAlertDialog(MDMRagiJaggeryIndentActivity.this, font, Status);
                    ImageView btnYes = dialog.findViewById(R.id.yes);
                    ImageView btnNo = dialog.findViewById(R.id.no);

                    btnNo.setVisibility(View.GONE);


                    btnYes.setOnClickListener(v -> openLoginAfterSubmit(dialog, v));
                }

            } else if (ResponseCode != null && ResponseCode.equalsIgnoreCase("201")) {

                if (obj.optString("Status") != null) {
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert alert = new CustomAlert();
                    Dialog dialog = alert.showAlertDialog(MDMRagiJaggeryIndentActivity.this, font, Status);
                    ImageView btnYes = dialog.findViewById(R.id.yes);
                    ImageView btnNo = dialog.findViewById(R.id.no);

                    btnNo.setVisibility(View.GONE);

                    btnYes.setOnClickListener(v -> openDashboardAfterSubmitError(dialog, v));
                }

            } else {

                // The dialog closes without navigating away, leaving the form intact for another
                // attempt.
                if (obj.optString("Status") != null) {
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert alert = new CustomAlert();
                    Dialog dialog = alert.showAlertDialog(MDMRagiJaggeryIndentActivity.this, font, obj.optString("Status"));
                    ImageView btnYes = dialog.findViewById(R.id.yes);
                    ImageView btnNo = dialog.findViewById(R.id.no);

                    btnNo.setVisibility(View.GONE);

                    btnYes.setOnClickListener(v -> dismissSubmitDialogBody(dialog, v));
                } else {
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert alert = new CustomAlert();
                    Dialog dialog = alert.showAlertDialog(MDMRagiJaggeryIndentActivity.this, font,
                            "Unable to submit data, try after some time.");
                    ImageView btnNo = dialog.findViewById(R.id.yes);
                    ImageView btnYes = dialog.findViewById(R.id.no);
                    btnNo.setVisibility(View.GONE);
                    btnYes.setOnClickListener(v -> dismissAndFinishAfterSubmit(dialog, v));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            AlertUser("Unable to submit data, try after some time.");
        }
    }

    /**
     * Checks only that each field is non-empty, ragi first, and focuses the first empty one.
     * Numeric format is not checked here, so a lone "-" passes and is sent as typed.
     */
    private boolean validate() {
        if (ragiClosingBalance.getText().length() == 0 || ragiClosingBalance.getText().toString().equalsIgnoreCase("")) {
            AlertUser("Please enter Closing Balance for Ragi");
            ragiClosingBalance.requestFocus();
            return false;
        }
        if (jaggeryClosingBalance.getText().length() == 0 || jaggeryClosingBalance.getText().toString().equalsIgnoreCase("")) {
            AlertUser("Please enter Closing Balance for Jaggery");
            jaggeryClosingBalance.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Returns true when an active network exists and is connected or connecting. A connecting
     * network counts as online, so a request can still fail and reach onError.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return (info != null && info.isConnectedOrConnecting());
    }

    /**
     * Binds the views and issues the load request, then attaches the watchers and click listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdmragi_jaggery_indent);
        initViews();
        hitServiceData();

        ImageView logout = findViewById(R.id.logoutButton);
        logout.setOnClickListener(this::logout);

        headerImage.setOnClickListener(this::openDashboard);

        // Recomputes the ragi net as gross minus closing balance on each change. Empty or
        // whitespace-only text shows net equal to gross. A lone "-" or "." does the same while the
        // user keeps typing. "-." or ".-" is replaced with "-0.". A leading "." gets a "0" prefix.
        // Anything unparsable clears the field and resets net to gross.
        ragiClosingBalance.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (ragiClosingBalance.getText().toString().trim().length() > 0) {
                        BigDecimal res;
                        if (ragiClosingBalance.getText().toString().length() == 1 && (ragiClosingBalance.getText().toString().equalsIgnoreCase("-") || ragiClosingBalance.getText().toString().equalsIgnoreCase("."))) {
                            // only a sign or a point typed so far
                            ragiNetAllocation.setText(ragiGrossAllocation.getText().toString());
                        } else if (ragiClosingBalance.getText().toString().equalsIgnoreCase("-.") || ragiClosingBalance.getText().toString().equalsIgnoreCase(".-")) {
                            // Setting the text fires this watcher again with "-0.". BigDecimal
                            // parses that as zero, so net then equals gross.
                            ragiClosingBalance.setText("-0.");
                        } else {
                            if (ragiClosingBalance.getText().toString().startsWith(".")) {
                                // The prefix re-enters this watcher with, for example, "0.5",
                                // which computes net. The outer call then reads the updated text
                                // and computes the same value again: gross 175.2 and ".5" give net
                                // 174.7.
                                ragiClosingBalance.setText("0" + ragiClosingBalance.getText().toString());
                            }
                            BigDecimal gross = ragiGrossAllocation.getText().toString().trim().length() > 0?new BigDecimal(ragiGrossAllocation.getText().toString()):BigDecimal.ZERO;
                            // Only the emptiness test trims. A value with surrounding spaces, such
                            // as " 5", makes BigDecimal throw and takes the catch path.
                            BigDecimal closingBal = ragiClosingBalance.getText().toString().trim().length() > 0?new BigDecimal(ragiClosingBalance.getText().toString()):BigDecimal.ZERO;

                            // BigDecimal subtraction is exact: 175.2 − 20 = 155.2. A negative
                            // closing balance raises net, so −5 gives 180.2. A closing balance
                            // above gross gives a negative net, so 200 gives −24.8.
                            res = gross.subtract(closingBal);
                            ragiNetAllocation.setText(res.toPlainString());
                        }
                        ragiClosingBalance.requestFocus(ragiClosingBalance.getText().toString().length() - 1);
                    } else {
                        ragiNetAllocation.setText(ragiGrossAllocation.getText().toString());
                    }

                } catch (NumberFormatException ne) {
                    // Text such as "1-" or "1.2.3" lands here. Clearing the field re-enters the
                    // watcher with empty text, which also resets net to gross.
                    ragiClosingBalance.setText("");
                    ragiNetAllocation.setText(ragiGrossAllocation.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Mirrors the ragi watcher step for step against the jaggery fields, with the same special
        // cases and the same re-entry on each setText.
        jaggeryClosingBalance.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (jaggeryClosingBalance.getText().toString().trim().length() > 0) {
                        BigDecimal res;
                        if (jaggeryClosingBalance.getText().toString().length() == 1 && (jaggeryClosingBalance.getText().toString().equalsIgnoreCase("-") || jaggeryClosingBalance.getText().toString().equalsIgnoreCase("."))) {
                            // only a sign or a point typed so far
                            jaggeryNetAllocation.setText(jaggeryGrossAllocation.getText().toString());
                        } else if (jaggeryClosingBalance.getText().toString().equalsIgnoreCase("-.") || jaggeryClosingBalance.getText().toString().equalsIgnoreCase(".-")) {
                            // Re-enters this watcher with "-0.", which parses as zero and leaves
                            // net equal to gross.
                            jaggeryClosingBalance.setText("-0.");
                        } else {
                            if (jaggeryClosingBalance.getText().toString().startsWith(".")) {
                                // As with ragi, ".25" becomes "0.25", and gross 175.2 then gives
                                // net 174.95.
                                jaggeryClosingBalance.setText("0" + jaggeryClosingBalance.getText().toString());
                            }
                            BigDecimal gross = jaggeryGrossAllocation.getText().toString().trim().length() > 0?new BigDecimal(jaggeryGrossAllocation.getText().toString()):BigDecimal.ZERO;
                            BigDecimal closingBal = jaggeryClosingBalance.getText().toString().trim().length() > 0?new BigDecimal(jaggeryClosingBalance.getText().toString()):BigDecimal.ZERO;

                            // Exact subtraction, e.g. gross 175.2 minus closing 175.2 gives net
                            // 0.0.
                            res = gross.subtract(closingBal);
                            jaggeryNetAllocation.setText(res.toPlainString());
                        }
                        jaggeryClosingBalance.requestFocus(jaggeryClosingBalance.getText().toString().length() - 1);
                    } else {
                        jaggeryNetAllocation.setText(jaggeryGrossAllocation.getText().toString());
                    }

                } catch (NumberFormatException ne) {
                    // Clearing the field re-enters the watcher with empty text, which resets the
                    // jaggery net to gross.
                    jaggeryClosingBalance.setText("");
                    jaggeryNetAllocation.setText(jaggeryGrossAllocation.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Every submission starts here and passes through validate and the confirmation prompt.
        submit.setOnClickListener(this::onSubmitClicked);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, not only at creation. The three
        // matched results, compared ignoring case, show an exit dialog; any other result lets the
        // screen run normally.
        String deviceIntegrityResult = MyApplication.checkDeviceIntegrity(MDMRagiJaggeryIndentActivity.this);
        if (deviceIntegrityResult.equalsIgnoreCase("Rooted")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(MDMRagiJaggeryIndentActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (deviceIntegrityResult.equalsIgnoreCase("Tampered")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(MDMRagiJaggeryIndentActivity.this, "This app has been tampered. The application will not run");
        } else if (deviceIntegrityResult.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(MDMRagiJaggeryIndentActivity.this, "Please disable Developer Options to use the app.");
        }

    }
}
