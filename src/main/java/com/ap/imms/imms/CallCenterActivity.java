/*
 * Shows one call-centre ticket received through the "Data" string list extra, lets the user pick a
 * new status and type comments, and posts both as a JSON request through the shared view model.
 * onCreate wires the views, and then a submit tap runs validate and, only if it passes,
 * hitSubmitService. The server reply goes to parseJson, which shows the returned Status in a
 * custom dialog and, once that dialog is acknowledged, closes the screen on code 200 or returns to
 * login on 205. dataList is the shared state: it fills the labels and supplies the ticket number
 * sent with the request. Every resume checks device integrity and shows an exit dialog for rooted,
 * tampered or developer-options states.
 */
package com.ap.imms.imms;

import base.BaseActivity;
import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;
import app.util.ViewStateUtils;
import support.ExceptionHelper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are looked up in initialisingViews, so they stay null until onCreate has called it.
 */
public class CallCenterActivity extends BaseActivity {
    TextView ticketNo, ticketDate, customerName, customerMobile, ticketDetails;
    Spinner statusSpinner;
    EditText comments;

    private CommonViewModel viewModel;
    private Button submit;
    private ProgressDialog Asyncdialog;
    /**
     * Fixed status choices, where index 0, "Select", is a placeholder that validate rejects by
     * position, so the real statuses must stay after it.
     */
    private final ArrayList<String> spinnerList = new ArrayList<>();
    /**
     * Replaced by the intent extra, so it can become null when the extra is absent, and validate
     * guards against that case.
     */
    private ArrayList<String> dataList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_center);

        // Must run before the listeners below, because submit and customerMobile are still null
        // until it looks them up.
        initialisingViews();

        submit.setOnClickListener(v -> {
            if (validate()) {
                hitSubmitService();
            }
        });
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, and an
        // empty label does nothing.
        customerMobile.setOnClickListener(v -> {
            if (customerMobile.getText().toString().length() > 0) {
                Intent in = new Intent(Intent.ACTION_DIAL);
                in.setData(Uri.parse("tel:" + customerMobile.getText().toString()));
                startActivity(in);
            }
        });
    }



    private void initialisingViews() {
        ticketNo = findViewById(R.id.ticketNo);
        ticketDate = findViewById(R.id.ticketDate);
        customerName = findViewById(R.id.customerName);
        customerMobile = findViewById(R.id.mobileNo);
        ticketDetails = findViewById(R.id.ticketDetails);
        statusSpinner = findViewById(R.id.spinner);
        comments = findViewById(R.id.comments);
        submit = findViewById(R.id.submit);

        // Non-cancellable, so the user cannot back out while a request is pending, and each
        // response path dismisses it.
        Asyncdialog = new ProgressDialog(CallCenterActivity.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        spinnerList.add("Select");
        spinnerList.add("Open");
        spinnerList.add("Progress");
        spinnerList.add("Resolved");
        spinnerList.add("Close");
        spinnerList.add("Re Open");

        // The closed spinner uses the simple list row, while the open list uses the dropdown row
        // layout.
        ArrayAdapter<String> prg_Data = new ArrayAdapter<>(
                CallCenterActivity.this, android.R.layout.simple_list_item_1, spinnerList);
        prg_Data
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        statusSpinner.setAdapter(prg_Data);


        ImageView logout = findViewById(R.id.logoutButton);
        ImageView dashboard = findViewById(R.id.detailsButton);

        logout.setOnClickListener((View v) -> Common.logoutService(this));
        dashboard.setOnClickListener((View v) -> onDashboardClicked(this, v));

        // The list is read by position: 0 ticket number, 1 date, 2 name, 3 mobile, 4 details, so a
        // non-empty list needs at least five entries or a get below throws.
        dataList = getIntent().getStringArrayListExtra("Data");
        if (dataList != null && dataList.size() > 0) {
            ticketNo.setText(dataList.get(0));
            ticketDate.setText(dataList.get(1));
            customerName.setText(dataList.get(2));
            customerMobile.setText(dataList.get(3));
            ticketDetails.setText(dataList.get(4));
            // The mobile number is set a second time as an underlined span so it reads as
            // tappable, and this overwrites the plain text set just above.
            SpannableString content = new SpannableString(dataList.get(3));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            customerMobile.setText(content);
        }

        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        viewModel = new ViewModelProvider(CallCenterActivity.this).get(CommonViewModel.class);

    }

    private void hitSubmitService() {

        // With no session, an OK-only dialog sends the user to LoginActivity, and CLEAR_TOP drops
        // the activities stacked above an existing login instance.
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(
                    CallCenterActivity.this).create();
            alertDialogBuilder
                    .setTitle(getResources().getString(R.string.app_name));
            alertDialogBuilder.setMessage(getResources().getString(
                    R.string.session_timeout));
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder
                    .setButton(DialogInterface.BUTTON_NEGATIVE,
                            getResources().getString(R.string.ok),
                            (dialog, which) -> {
                                Intent i = new Intent(
                                        getApplicationContext(),
                                        LoginActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                startActivity(i);
                            });
            alertDialogBuilder.show();
        } else if (Common.isConnectedToInternet(CallCenterActivity.this)) {
            Common.getUrl();
            String Module = "Call Centre Data Submission";
            // The request object is built with the progress dialog passed in, and the fields below
            // are added to it.
            JSONObject request = RequestBuilder.createRequestObject(Asyncdialog);

            try {
                request.put("UserID", Common.getUserName());
                request.put("Module", Module);
                request.put("SessionId", Common.getSessionId());
                request.put("Version", Common.getVersion());
                request.put("Ticket_No", dataList.get(0));
                // The spinner text is sent as it appears, for example "Re Open" with its space,
                // and validate has already ruled out "Select".
                request.put("UpdatedTicketStatus", statusSpinner.getSelectedItem().toString());
                request.put("Comments", comments.getText().toString());

                String requestBody = request.toString();
                viewModel.ServiceHit("", requestBody, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        // The dismiss is skipped while the activity is finishing, so the dialog's
                        // window is not touched during teardown.
                        if (Asyncdialog != null && Asyncdialog.isShowing()) {
                            if (!CallCenterActivity.this.isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        // The user sees a generic connection message, while the raw error message
                        // is logged with code 1.
                        ErrorLogger.logError(message, getApplicationContext(), 1);

                    }

                    @Override
                    public void onSuccess(String result) {
                        if (Asyncdialog != null && Asyncdialog.isShowing()) {
                            if (!CallCenterActivity.this.isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                        }
                        // parseJson dismisses the dialog again without any check.
                        parseJson(result);
                    }
                });


            } catch (JSONException exp) {
                // Only the put calls can throw here, and the message combines the exception, its
                // stack trace and a retry hint.
                String error_message = ErrorMessageBuilder.buildErrorMessage(exp, ExceptionHelper.getStackTraceString(exp), " Please try again later");
                AlertUser(error_message);
            }
        } else {
            // The offline branch dismisses the progress dialog first, then shows a plain platform
            // dialog rather than the custom one.
            Asyncdialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle(getResources().getString(R.string.app_name));
            builder.setMessage("Please Turn On Internet and try again");
            builder.setNegativeButton("OK", (dialog, which) -> dialog.dismiss());
            builder.show();
        }
    }

    /**
     * Shows the status returned for the submission and handles its response code.
     */

    private void parseJson(String result) {
        // This dismiss is unconditional, unlike the guarded ones in the response callbacks.
        Asyncdialog.dismiss();

        try {
            JSONObject response = new JSONObject(result);
            // optString returns an empty string for a missing key, so only malformed JSON reaches
            // the catch. For example, {"Status":"Saved","Response_Code":"200"} shows "Saved" and
            // finishes the screen when OK is tapped.
            String Status = response.optString("Status");
            final String Response_Code = response.optString("Response_Code");

            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            final Dialog mCustomDialog = new CustomAlert().showAlertDialog(CallCenterActivity.this, font, Status);
            ImageView yes = (ImageView) mCustomDialog.findViewById(R.id.yes);
            ImageView no = (ImageView) mCustomDialog.findViewById(R.id.no);
            // The custom dialog layout has yes and no images, and hiding "no" leaves a single
            // acknowledge button.
            no.setVisibility(View.GONE);
            yes.setOnClickListener(v -> {
                mCustomDialog.dismiss();
                // if successfully saved then go to previous activity.
                if (Response_Code.equalsIgnoreCase("200")) {
                    finish();
                } else if (response.optString("Response_Code").equalsIgnoreCase("205")) {
                    Intent i = new Intent(CallCenterActivity.this, LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            String errorMessage = e.toString();
            AlertUser(errorMessage);
        }
    }

    /**
     * @param alert_message will display the message of alert to the user
     */
    private void AlertUser(String alert_message) {
        // The font is loaded from assets on every call, and each alert is a new dialog with only
        // its OK image active.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog mCustomDialog = new CustomAlert().showAlertDialog(CallCenterActivity.this, font, alert_message);
        ImageView yes = (ImageView) mCustomDialog.findViewById(R.id.yes);
        ImageView no = (ImageView) mCustomDialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        yes.setOnClickListener(v -> dismissAlert(mCustomDialog, v));
    }

    /**
     * Used as the OK handler for AlertUser, and the view argument is ignored.
     */
    public static void dismissAlert(Dialog mCustomDialog, View v) {
        mCustomDialog.dismiss();
    }

    /**
     * The checks run in order (ticket data, then status, then comments), and the first failure
     * shows its alert and returns false.
     */
    private boolean validate() {
        if (dataList == null || dataList.isEmpty()) {
            AlertUser("Ticket details are not available");
            return false;
        }
        if (statusSpinner.getSelectedItemPosition() == 0) {
            AlertUser("Please Select the status of the ticket");
            return false;
        } else if (ErrorMessageBuilder.getTextLength(comments) == 0) {
            AlertUser("Please Enter the comments for the ticket");
            // Focus moves to the comments box only when the comments check fails, so the user can
            // type straight away.
            comments.requestFocus();
            return false;
        }
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Any status other than the three listed leaves the screen running.
        String status = MyApplication.checkDeviceIntegrity(CallCenterActivity.this);
        if (status.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (status.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (status.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }

    }


    /**
     * Only the superclass state is saved, and dataList is read again from the intent when onCreate
     * runs after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);

        // After a restore the session may be gone, so an absent or zero-length session ID sends
        // the user back to login.
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent i = new Intent(getApplicationContext(),
                    LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(i);
        }

    }

    /**
     * A static dismiss handler with the DialogInterface click-listener signature.
     */
    public static void onDialogDismiss(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onLoginClicked(CallCenterActivity callCenterActivity, DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(callCenterActivity.getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        callCenterActivity.startActivity(intent);
    }

    /**
     * This one is wired to the dashboard image, and CLEAR_TOP reuses an existing DashBoard
     * instance, removing the activities above it.
     */
    public static void onDashboardClicked(CallCenterActivity callCenterActivity, View view) {
        Intent in = new Intent(callCenterActivity.getApplicationContext(), DashBoard.class);
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        callCenterActivity.startActivity(in);
    }

    /**
     * Repeats the dial listener from onCreate, with the same empty-number check.
     */
    public static void onDialClicked(CallCenterActivity callCenterActivity, View view) {
        if (callCenterActivity.customerMobile.getText().toString().length() > 0) {
            Intent in = new Intent(Intent.ACTION_DIAL);
            in.setData(Uri.parse("tel:" + callCenterActivity.customerMobile.getText().toString()));
            callCenterActivity.startActivity(in);
        }
    }

    /**
     * Repeats the submit listener, so validation always runs before any request is built.
     */
    public static void onSubmitClicked(CallCenterActivity callCenterActivity, View view) {
        if (callCenterActivity.validate()) {
            callCenterActivity.hitSubmitService();
        }
    }

    /**
     * Repeats the logout image handler, passing the activity to Common.logoutService.
     */
    public static void onLogoutClicked(CallCenterActivity callCenterActivity, View view) {
        Common.logoutService(callCenterActivity);
    }
}
