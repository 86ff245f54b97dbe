/*
 * Shows a screen that loads ragi and jaggery allocation figures from the server, lets the user
 * enter the received quantity of each, and sends everything back as one submission. onCreate calls
 * initViews and then hitRjData, whose ServiceHit callback passes the reply to parseJson. parseJson
 * fills the views, stores month and year, and uses Is_Submitted to decide whether the inputs stay
 * editable. Submitting runs validate, then a confirmation dialog, then hitSubmitService, which
 * reads month, year and the six displayed values, with parseSubmitJson handling the reply. In both
 * replies code 200 means success and 205 leads to LoginActivity, and onResume runs a device
 * integrity check every time the screen returns.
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;
import app.util.ViewHelper;
import support.ExceptionHelper;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no saved instance state, so every creation of this activity fetches the figures from the
 * server again through hitRjData.
 */
public class RagiJaggeryReceiptActivity extends AppCompatActivity {
    private TextView schoolIDHMHeader;
    private TextView districtHMHeader;
    private TextView sNameHMHeader;
    private TextView hmHeader;
    /**
     * Despite the name, this input holds the received ragi value: parseJson prefills it from
     * Ragi_Received_Value, validate requires it and hitSubmitService sends it as
     * RagiReceivedValue.
     */
    private EditText ragiClosingBalance;
    private EditText jaggeryClosingBalance;
    /**
     * One non-cancelable progress dialog is shared by the load and the submit request, so the user
     * cannot touch the screen while either is running.
     */
    private ProgressDialog Asyncdialog;
    private ImageView headerImage;
    /**
     * parseJson fills these allocation fields and defaults them to "0", and hitSubmitService sends
     * their displayed text back unchanged.
     */
    private TextView ragiGrossAllocation;
    private TextView jaggeryGrossAllocation;
    private TextView ragiNetAllocation;
    private TextView jaggeryNetAllocation;
    private TextView jaggeryMonthYear;
    private TextView ragiMonthYear;
    private Button submit;
    /**
     * parseJson sets month and year from a 200 load reply, and hitSubmitService joins them with no
     * separator into Month_Year. They stay "" until such a reply arrives.
     */
    private String month = "";
    private String year = "";
    private String monthYearValue = "";
    private Calendar calendar;
    private TextView monthYear;
    /**
     * Scoped to this activity by ViewModelProvider, so it is the same instance across
     * configuration changes. Both requests go through its ServiceHit.
     */
    private CommonViewModel viewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ragi_jaggery_receipt);
        // initViews must run before hitRjData, because hitRjData needs viewModel and Asyncdialog
        // and parseJson writes into the views found here.
        initViews();
        hitRjData();
        ImageView logout = (ImageView) findViewById(R.id.logoutButton);

        logout.setOnClickListener(this::logout);
        headerImage.setOnClickListener(this::openDashboard);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // validate shows its own alert and focuses the empty field, so a failed check only
                // needs to skip the dialog.
                if (validate()) {
                    final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    // The confirmation dialog comes between validation and the network call. Only
                    // its yes button leads to hitSubmitService.
                    final Dialog alertDialog = new CustomAlert().showAlertDialog(RagiJaggeryReceiptActivity.this, typeface, "Do you want to submit?");

                    ImageView successButton = (ImageView) alertDialog.findViewById(R.id.yes);
                    ImageView failureButton = (ImageView) alertDialog.findViewById(R.id.no);

                    failureButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });

                    successButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The confirmation is dismissed before the request starts, so it does
                            // not sit on top of the progress dialog.
                            alertDialog.dismiss();

                            hitSubmitService();
                        }
                    });
                }
            }
        });


    }


    private void initViews() {
        hmHeader = findViewById(R.id.hmHeader);
        schoolIDHMHeader = (TextView) findViewById(R.id.schoolIDHMHeader);
        sNameHMHeader = (TextView) findViewById(R.id.sNameHMHeader);
        districtHMHeader = (TextView) findViewById(R.id.districtHMHeader);

        // The header is filled only when hmHeader reports child views. It uses the first row of
        // the school details: index 0 goes to the ID, 1 to the name and 5 to the district.
        if (ViewHelper.getChildCount(hmHeader) > 0) {
            schoolIDHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(0));
            sNameHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(1));
            districtHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(5));
        }

        Asyncdialog = new ProgressDialog(RagiJaggeryReceiptActivity.this);
        Asyncdialog.setMessage("Please wait...");
        // Blocking both back-press cancel and outside touches keeps the user from editing or
        // resubmitting while a request is running.
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        headerImage = (ImageView) findViewById(R.id.detailsButton);
        ragiGrossAllocation = (TextView) findViewById(R.id.ragi_gross);
        jaggeryGrossAllocation = (TextView) findViewById(R.id.jaggery_gross);

        ragiNetAllocation = (TextView) findViewById(R.id.ragi_net);
        jaggeryNetAllocation = (TextView) findViewById(R.id.jaggery_net);

        ragiMonthYear = (TextView) findViewById(R.id.monthYear);


        ragiClosingBalance = (EditText) findViewById(R.id.ragi_cb);
        jaggeryClosingBalance = (EditText) findViewById(R.id.jaggery_cb);
        submit = (Button) findViewById(R.id.ragi_jaggery_submit);

        // The listeners attached in onCreate call hitSubmitService, which relies on this
        // viewModel.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);

    }

    private void openDashboard(View view) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if DashBoard is already in the task, every activity above
        // it, including this one, is finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void hitRjData() {
        // There are three outcomes: with no session id, a session-timeout dialog leads to login;
        // when offline, an alert's only button closes this screen; otherwise the load request is
        // sent.
        if (Common.getSessionId() != null) {
            if (isConnectedToInternet()) {
                Common.getUrl();
                // The request object comes from RequestBuilder, which is given the progress
                // dialog. The user, module name, version and session id are added to it before
                // sending.
                JSONObject params = RequestBuilder.createRequest(Asyncdialog);

                try {

                    params.put("UserID", Common.getUserName());
                    params.put("Module", "GET RAGI JAGGERY RECEIPT DATA");
                    params.put("Version", Common.getVersion());
                    params.put("SessionId", Common.getSessionId());


                    String encodeString = params.toString();
                    viewModel.ServiceHit("", encodeString, new CommonRepository.ResponseListener() {
                        @Override
                        public void onSuccess(String data) {
                            // The dialog is dismissed only while it is showing and the activity is
                            // not finishing, so the callback never touches a window belonging to
                            // an activity that is going away.
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !RagiJaggeryReceiptActivity.this.isFinishing()) {
                                Asyncdialog.dismiss();
                            }

                            parseJson(data);
                        }

                        @Override
                        public void onError(String errorMessage) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !RagiJaggeryReceiptActivity.this.isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            // On a transport error the user sees a generic server message and the
                            // screen stays open with whatever the views held before. The raw error
                            // goes only to ErrorLogger.
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.logError(errorMessage, getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    });
                } catch (
                        JSONException e) {
                    // A failed put ends here, and no request is sent.
                    AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.getMessage(e), " Please try again later"));
                }
            } else {
                final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog alertDialog = new CustomAlert().showAlertDialog(RagiJaggeryReceiptActivity.this, typeface,
                        getResources().getString(R.string.switch_on_internet));

                ImageView successButton = (ImageView) alertDialog.findViewById(R.id.yes);
                ImageView failureButton = (ImageView) alertDialog.findViewById(R.id.no);

                // Only the no button remains, and it closes the screen, because this screen cannot
                // work without its data.
                successButton.setVisibility(View.GONE);

                failureButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        finish();
                    }
                });

            }
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(RagiJaggeryReceiptActivity.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            // The dialog cannot be cancelled, so OK, which opens LoginActivity with CLEAR_TOP, is
            // the only way out of it.
            alertDialog.setCancelable(false);

            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            alertDialog.show();
        }
    }

    private void parseJson(String response) {
        // The progress dialog is dismissed again here, so it is closed no matter which path led to
        // parsing.
        Asyncdialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);

            // optString returns "" for a missing key rather than null, which is why the length
            // checks below can treat an absent field as empty.
            String statusMessage = json.optString("Status");
            String resCode = json.optString("Response_Code");

            // In the 200 case, missing allocations show "0", but missing received values stay ""
            // so that validate forces the user to type them. For example, a reply without
            // Ragi_Received_Value leaves the ragi input empty and blocks submission.
            if (resCode.equalsIgnoreCase("200")) {
                if(json.optString("RagiGrossAllocation").length() == 0){
                    ragiGrossAllocation.setText("0");
                }else {
                    ragiGrossAllocation.setText(json.optString("RagiGrossAllocation"));
                }

                if(json.optString("Jaggery_Received_Value").length() == 0){
                    jaggeryClosingBalance.setText("");
                }else{
                    jaggeryClosingBalance.setText(json.optString("Jaggery_Received_Value"));

                }
                if(json.optString("Ragi_Received_Value").length() == 0){
                    ragiClosingBalance.setText("");
                }else{
                    ragiClosingBalance.setText(json.optString("Ragi_Received_Value"));
                }
                if(json.optString("JaggeryGrossAllocation").length() == 0){
                    jaggeryGrossAllocation.setText("0");
                }else{
                    jaggeryGrossAllocation.setText(json.optString("JaggeryGrossAllocation"));
                }

                if(json.optString("RagiNetAllocation").length() == 0){
                    ragiNetAllocation.setText("0");
                }else{
                    ragiNetAllocation.setText(json.optString("RagiNetAllocation"));
                }
                if(json.optString("JaggeryNetAllocation").length() == 0){
                    jaggeryNetAllocation.setText("0");
                }else{
                    jaggeryNetAllocation.setText(json.optString("JaggeryNetAllocation"));
                }

                // Y locks both inputs and hides submit; N or E unlocks them and shows submit. Any
                // other value, including a missing key, leaves the views as they already are.
                if (json.optString("Is_Submitted").equalsIgnoreCase("Y")) {
                    ragiClosingBalance.setEnabled(false);
                    jaggeryClosingBalance.setEnabled(false);
                    submit.setVisibility(View.GONE);
                } else if (json.optString("Is_Submitted").equalsIgnoreCase("N") || json.optString("Is_Submitted").equalsIgnoreCase("E")) {
                    ragiClosingBalance.setEnabled(true);
                    jaggeryClosingBalance.setEnabled(true);
                    submit.setVisibility(View.VISIBLE);
                }
                // These are kept only for hitSubmitService, which concatenates them into
                // Month_Year.
                month = json.optString("Month");
                year = json.optString("Year");

                String text = json.optString("IndentName");
                // IndentName replaces the text of hmHeader, the same view whose children decided
                // whether the header was filled in initViews.
                hmHeader.setText(text);
            } else if (resCode.equalsIgnoreCase("205")) {
                if (statusMessage != null) {
                    final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    final Dialog alertDialog = new CustomAlert().showAlertDialog(RagiJaggeryReceiptActivity.this, typeface, statusMessage);

                    ImageView successButton = (ImageView) alertDialog.findViewById(R.id.yes);
                    ImageView failureButton = (ImageView) alertDialog.findViewById(R.id.no);

                    failureButton.setVisibility(View.GONE);

                    successButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            finish();
                            Intent intent = new Intent(RagiJaggeryReceiptActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
                }
            } else if (statusMessage.length() > 0) {
                final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog alertDialog = new CustomAlert().showAlertDialog(RagiJaggeryReceiptActivity.this, typeface,
                        statusMessage);

                ImageView successButton = (ImageView) alertDialog.findViewById(R.id.yes);
                ImageView failureButton = (ImageView) alertDialog.findViewById(R.id.no);

                failureButton.setVisibility(View.GONE);

                successButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        finish();
                    }
                });

            } else {
                // With no usable code and no message, a fixed text is shown. Its only button, no,
                // closes the screen.
                final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog alertDialog = new CustomAlert().showAlertDialog(RagiJaggeryReceiptActivity.this, typeface,
                        "Unable to fetch data, try after some time.");

                ImageView successButton = (ImageView) alertDialog.findViewById(R.id.yes);
                ImageView failureButton = (ImageView) alertDialog.findViewById(R.id.no);

                successButton.setVisibility(View.GONE);

                failureButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        finish();
                    }
                });
            }
        } catch (JSONException e) {
            // A reply that is not JSON shows the exception text, and the screen stays open with
            // the views unchanged.
            e.printStackTrace();
            AlertUser(e.toString());
        }
    }

    /**
     * Builds a plain JSONObject rather than one from RequestBuilder, shows the progress dialog
     * itself and sends the module name, Month_Year and the six values. The callbacks pass the
     * reply to parseSubmitJson or report a connection error.
     */
    final void hitSubmitService() {
        if (Common.getSessionId() != null) {
            if (isConnectedToInternet()) {
                Common.getUrl();
                Asyncdialog.show();
                // Concatenating the two strings means a missing month or year simply disappears
                // from Month_Year; both empty give "".
                String Month_Year_val = month
                        + year;
                JSONObject params = new JSONObject();

                try {

                    params.put("UserID", Common.getUserName());
                    params.put("Module", "RAGI JAGGERY RECEIPT SUBMISSION");
                    params.put("Version", Common.getVersion());
                    params.put("SessionId", Common.getSessionId());
                    params.put("Month_Year", Month_Year_val);

                    // All six values go out as raw displayed text with no numeric parsing, so an
                    // allocation defaulted to "0" is sent as "0".
                    params.put("RagiReceivedValue", ragiClosingBalance.getText().toString());
                    params.put("JaggeryReceivedValue", jaggeryClosingBalance.getText().toString());
                    params.put("RagiGrossAllocation", ragiGrossAllocation.getText().toString());
                    params.put("JaggeryGrossAllocation", jaggeryGrossAllocation.getText().toString());
                    params.put("RagiNetAllocation", ragiNetAllocation.getText().toString());
                    params.put("JaggeryNetAllocation", jaggeryNetAllocation.getText().toString());

                    String encodeString = params.toString();

                    viewModel.ServiceHit("", encodeString, new CommonRepository.ResponseListener() {
                        @Override
                        public void onSuccess(String data) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !RagiJaggeryReceiptActivity.this.isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseSubmitJson(data);
                        }

                        @Override
                        public void onError(String errorMessage) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !RagiJaggeryReceiptActivity.this.isFinishing()) {
                                Asyncdialog.dismiss();
                            }

                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.logError(errorMessage, getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    });
                } catch (
                        Exception e) {
                    e.printStackTrace();
                }

            } else {
                // When offline the screen stays open with the user's input intact, so they can
                // turn on the connection and press submit again.
                Asyncdialog.dismiss();
                AlertUser("Please Turn On Internet and try again");

            }
        } else {
            // This is the same session-timeout handling as in hitRjData: a non-cancelable dialog
            // whose OK opens LoginActivity.
            AlertDialog alertDialog = new AlertDialog.Builder(RagiJaggeryReceiptActivity.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);

            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Code 200 shows Status, and OK opens HMDashboardNewActivity with CLEAR_TOP. Code 205 shows
     * Status, and OK opens LoginActivity. Other codes show Status in a plain alert and keep the
     * screen; an empty Status or non-JSON reply gives the generic server error.
     */
    private void parseSubmitJson(String response) {
        try {
            JSONObject json = new JSONObject(response);
            String resCode = json.optString("Response_Code");
            String statusMessage = json.optString("Status");
            // The null check on resCode never matters, because optString gives "" for a missing
            // key; an empty code falls through to the later branches.
            if (resCode != null && resCode.equalsIgnoreCase("200")) {
                final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog alertDialog = new CustomAlert().showAlertDialog(RagiJaggeryReceiptActivity.this, typeface,
                        json.optString("Status"));
                ImageView successButton = (ImageView) alertDialog.findViewById(R.id.yes);
                ImageView failureButton = (ImageView) alertDialog.findViewById(R.id.no);

                failureButton.setVisibility(View.GONE);

                successButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent intent = new Intent(RagiJaggeryReceiptActivity.this, HMDashboardNewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    }
                });
            } else if (resCode != null && resCode.equalsIgnoreCase("205")) {
                final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog alertDialog = new CustomAlert().showAlertDialog(RagiJaggeryReceiptActivity.this, typeface,
                        json.optString("Status"));

                ImageView successButton = (ImageView) alertDialog.findViewById(R.id.yes);
                ImageView failureButton = (ImageView) alertDialog.findViewById(R.id.no);

                failureButton.setVisibility(View.GONE);

                successButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(RagiJaggeryReceiptActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            } else if (statusMessage.length() > 0) {
                AlertUser(statusMessage);

            } else {

                AlertUser(getResources().getString(R.string.server_connection_error));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(getResources().getString(R.string.server_connection_error));
        }
    }

    private void logout(View v) {
        // Logout is handed entirely to Common.logoutService, with this activity as the context.
        Common.logoutService(this);
    }

    /**
     * Shows a one-button message whose button only dismisses the dialog. Nothing navigates away or
     * finishes the screen.
     */
    private void AlertUser(String val) {
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog alertDialog = new CustomAlert().showAlertDialog(RagiJaggeryReceiptActivity.this, typeface,
                val);

        ImageView successButton = (ImageView) alertDialog.findViewById(R.id.yes);
        ImageView failureButton = (ImageView) alertDialog.findViewById(R.id.no);

        failureButton.setVisibility(View.GONE);

        successButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Checks only that both received inputs are non-empty, without any numeric check. Ragi is
     * checked first, so if both are empty only the ragi alert appears and the ragi field gets
     * focus.
     */
    final boolean validate() {

        if (ragiClosingBalance.getText().length() == 0 || ragiClosingBalance.getText().toString().equalsIgnoreCase("")) {
            AlertUser("Please enter received value for Ragi");
            ragiClosingBalance.requestFocus();
            return false;
        }
        if (jaggeryClosingBalance.getText().length() == 0 || jaggeryClosingBalance.getText().toString().equalsIgnoreCase("")) {
            AlertUser("Please enter received value for Jaggery");
            jaggeryClosingBalance.requestFocus();
            return false;
        }


        return true;

    }

    /**
     * A network that is still connecting counts as connected, so a request may be sent and then
     * fail into onError.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, not just at creation. Results of Rooted, Tampered and
        // DeveloperOptions each show an exit dialog; any other result lets the screen continue.
        String result = MyApplication.checkDeviceIntegrity(RagiJaggeryReceiptActivity.this);
        if (result.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(RagiJaggeryReceiptActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (result.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(RagiJaggeryReceiptActivity.this, "This app has been tampered. The application will not run");
        } else if (result.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(RagiJaggeryReceiptActivity.this, "Please disable Developer Options to use the app.");
        }

    }
}
