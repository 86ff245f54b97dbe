/*
 * Drives a supplier screen that shows a stock availability form and submits the entered values.
 * initViews reads the header values and the row list from the launching Intent, onCreate binds
 * them to a vertical RecyclerView through StockAvailabilityFormAdapter, and the submit button runs
 * validate and then hitSubmitService. The submit request carries the godown, mandal, month and
 * year plus one Cat_Id and Value pair per row. parseSubmitJson turns the reply into a custom alert
 * that leads to the supplier dashboard, the login screen or back to the form. One shared
 * ProgressDialog covers the requests, a missing session id sends the user to login, and onResume
 * repeats a device integrity check each time the screen returns.
 */
package com.ap.imms.supplierModules;

import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;
import app.util.ErrorLogger;

import support.ExceptionHelper;

import android.app.AlertDialog;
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
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.StockAvailabilityFormAdapter;
import com.ap.imms.beans.StockAvailabilityFormDetails;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockAvailabilityForm extends base.BaseActivity {
    /**
     * Rows of the form, one per category; onCreate hands this same list to the adapter and
     * hitSubmitService reads Cat_Id and the value back from it, so the values sent are whatever
     * the row objects hold at submit time.
     */
    private ArrayList<StockAvailabilityFormDetails> formDetailsArrayList = new ArrayList<>();
    private RecyclerView recyclerView;
    private StockAvailabilityFormAdapter adapter;
    /**
     * Filled from the Intent in initViews. The first four and date are passed to the adapter for
     * display, while phaseId, godownRegistrationNo, mandalId, month and year go into the submit
     * request; status holds the message of a parsed list response.
     */
    private String stockPointName, selectPhase, totalIndent, totalAvailability, phaseId,
            godownRegistrationNo, mandalId, month, year, date, status;
    private ImageView headerImage;
    /**
     * Single progress dialog built in initViews with cancelling disabled, so it has to be
     * dismissed in code on every success, error and exception path; hitSubmitService reuses it
     * with its own message.
     */
    private ProgressDialog Asyncdialog;
    private Calendar cal;
    private SimpleDateFormat dateFormatter;
    /**
     * Obtained at the end of initViews; both service methods send their JSON string through its
     * ServiceHit and receive the reply in a ResponseListener.
     */
    private CommonViewModel viewModel;
    private Button submitBtn;

    /**
     * Turns a list response into form rows: on code 200 every element of the Stock Availability
     * array becomes a row with its metadata copied, then a new adapter is bound with the header
     * values. Rows are appended to the current list without clearing it, so calling this twice
     * with the same reply would list each category twice. When Response_Code is 205 the alert's
     * only button leads to login; any other code gives an alert whose only button closes the
     * screen. Parse errors are only printed.
     */
    private void parseJson(JSONObject res) {
        // Progress is closed before parsing so it goes away even when the reply fails to parse.
        if (Asyncdialog != null && Asyncdialog.isShowing())
            Asyncdialog.dismiss();
        try {
            status = res.optString("Response_Message");
            if (res.optString("Respose_Code").equalsIgnoreCase("200")) {
                JSONArray jsonArrayMain2 = res.getJSONArray("Stock Availability");

                for (int i = 0; i < jsonArrayMain2.length(); i++) {
                    JSONObject jsonObjMain = jsonArrayMain2.optJSONObject(i);
                    StockAvailabilityFormDetails details = new StockAvailabilityFormDetails();
                    details.setCat_Id(jsonObjMain.optString("Cat_Id"));
                    details.setCat_Name(jsonObjMain.optString("Cat_Name"));
                    details.setHint(jsonObjMain.optString("Hint"));
                    details.setInput_Allowed_Values(jsonObjMain.optString("Input_Allowed_Values"));
                    details.setInput_Type(jsonObjMain.optString("Input_Type"));
                    details.setIs_Mandatory(jsonObjMain.optString("Is_Mandatory"));
                    details.setMaximum_Length(jsonObjMain.optString("Maximum_Length"));
                    details.setMaximum_Value(jsonObjMain.optString("Maximum_Value"));
                    details.setMinimum_Value(jsonObjMain.optString("Minimum_Value"));
                    details.setModule_Name(jsonObjMain.optString("Module_Name"));
                    // Each new row starts with an empty value, which validate treats as not filled
                    // in for mandatory Edit rows.
                    details.setValue("");
                    formDetailsArrayList.add(details);
                }
                if (formDetailsArrayList != null) {
                    RecyclerView.LayoutManager layoutMgr = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutMgr);
                    adapter = new StockAvailabilityFormAdapter(StockAvailabilityForm.this, formDetailsArrayList,
                            stockPointName, selectPhase, totalIndent, totalAvailability, date);
                    recyclerView.setAdapter(adapter);
                }
            } else if (res.optString("Response_Code").equalsIgnoreCase("205")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(StockAvailabilityForm.this, typeface, status);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(v -> dismissDialogAndGoToLogin(dialog, v));
            } else {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(StockAvailabilityForm.this, typeface, status);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> dismissDialogAndFinishActivity(dialog, v));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Reads a reply string and shows its Response_Message in a custom alert: for a 205 code the
     * only button is yes and it leads to login, for any code other than 200 and 205 the only
     * button is no and it finishes this screen. A malformed string is caught and only printed, so
     * no alert appears.
     */
    private void parseJson(String jsonResponce) {
        if (Asyncdialog != null && Asyncdialog.isShowing())
            Asyncdialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(jsonResponce);
            String responseMessage = jsonObject.optString("Response_Message");

            if (jsonObject.optString("Respose_Code").equalsIgnoreCase("200")) {

            } else if (jsonObject.optString("Respose_Code").equalsIgnoreCase("205")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(StockAvailabilityForm.this, typeface, responseMessage);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(v -> dismissDialogAndLogin(dialog, v));
            } else {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(StockAvailabilityForm.this, typeface, responseMessage);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> dismissDialogAndFinish(dialog, v));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Shows a custom alert in the bundled Times font with only the yes button, which just closes
     * it; used for validation messages, connection errors and request-building failures, so it
     * never leaves the screen.
     */
    private void AlertUser(String message) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(
                StockAvailabilityForm.this,
                typeface,
                message);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        yes.setOnClickListener(v -> dismissDialog(dialog, v));
    }


    /**
     * Requests the form details: without a session id it shows a non-cancelable timeout dialog
     * whose OK opens login, offline it shows a dialog whose OK finishes this activity, and
     * otherwise it adds user name, module, session id and version to the object
     * RequestBuilder.create returns and routes the reply to parseJson(String).
     */
    private void hitService() {
        if (Common.getSessionId() == null) {
            final androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(StockAvailabilityForm.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialogInterface, which) -> goToLogin(dialogInterface, which));
            alertDialog.show();
        } else if (isConnectedToInternet()) {
            Common.getUrl();
            final JSONObject requestJAstrologerObj = RequestBuilder.create(Asyncdialog);
            try {
                requestJAstrologerObj.put("User_Name", Common.getUserName());
                requestJAstrologerObj.put("Module", "STOCK AVAILABILITY FORM DETAILS");
                requestJAstrologerObj.put("Session_Id", Common.getSessionId());
                requestJAstrologerObj.put("Version", Common.getVersion());
                String requestDATA = requestJAstrologerObj.toString();
                viewModel.ServiceHit("", requestDATA, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        // The isFinishing check keeps the dismiss from running on a closing
                        // activity; the user sees a generic connection error while the raw message
                        // only goes to ErrorLogger.
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !StockAvailabilityForm.this.isFinishing())
                            Asyncdialog.dismiss();
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.log(message, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String jsonObject) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !StockAvailabilityForm.this.isFinishing())
                            Asyncdialog.dismiss();
                        parseJson(jsonObject);
                    }
                });
            } catch (JSONException e) {
                // A failed put means no request is sent; the user sees the exception's description
                // followed by a retry hint instead.
                AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
            }
        } else {
            if (Asyncdialog != null && Asyncdialog.isShowing())
                Asyncdialog.dismiss();
            AlertDialog.Builder alert = new AlertDialog.Builder(StockAvailabilityForm.this)
                    .setCancelable(false)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage("Please Turn On Internet and try again")
                    .setNegativeButton("OK", (dialogInterface, which) -> dismissDialogInterfaceAndFinish(dialogInterface, which));
            alert.show();
        }
    }


    /**
     * Sends the entered form. It checks the session id first and connectivity second, through
     * Common rather than isConnectedToInternet; offline it only shows an alert, so the user stays
     * on the form and can retry. The progress dialog is shown before the request is built so the
     * catch block can dismiss it if building fails.
     */
    private void hitSubmitService() {
        if (Common.getSessionId() == null) {
            final androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(StockAvailabilityForm.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialogInterface, which) -> goToLoginFromSubmit(dialogInterface, which));
            alertDialog.show();
        } else if (Common.isConnectedToInternet(StockAvailabilityForm.this)) {
            Common.getUrl();
            // Overwrites the Please wait text set in initViews; the shared dialog keeps this
            // message afterwards.
            Asyncdialog.setMessage("Submitting details...");
            Asyncdialog.show();

            try {
                JSONObject requestObj = new JSONObject();
                requestObj.put("User_Name", Common.getUserName());
                requestObj.put("Version", Common.getVersion());
                requestObj.put("Module", "Stock Availability Data Submission");
                requestObj.put("Session_Id", Common.getSessionId());
                requestObj.put("godownRegistrationNo", godownRegistrationNo);
                requestObj.put("mandalId", mandalId);
                requestObj.put("month", month);
                requestObj.put("year", year);
                // One object per row, in list order; for example rows with ids 701 and 710 holding
                // 12 and 5 send 701 with 12 and 710 with phaseId, so the 5 is not sent.
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < formDetailsArrayList.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Cat_Id", formDetailsArrayList.get(i).getCat_Id());
                    // category 710 is sent with the phase id instead of the entered value
                    if (formDetailsArrayList.get(i).getCat_Id().equalsIgnoreCase("710")) {
                        jsonObject.put("Value", phaseId);
                    } else {
                        jsonObject.put("Value", formDetailsArrayList.get(i).getValue());
                    }
                    jsonArray.put(jsonObject);
                }
                requestObj.put("StockAvailability_Details", jsonArray);
                String requestDATA = requestObj.toString();
                viewModel.ServiceHit("", requestDATA, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        // Same cleanup as the listing call: progress closed unless the activity is
                        // finishing, a generic connection error shown and the detail logged; the
                        // row values stay in place for another try.
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !StockAvailabilityForm.this.isFinishing())
                            Asyncdialog.dismiss();
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.log(message, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String jsonObject) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !StockAvailabilityForm.this.isFinishing())
                            Asyncdialog.dismiss();
                        parseSubmitJson(jsonObject);
                    }
                });
            } catch (Exception e) {
                // Any failure while building or sending the request closes the progress dialog
                // shown above and is only printed, with no message to the user.
                Asyncdialog.dismiss();
                e.printStackTrace();
            }
        } else {
            AlertUser("Please Turn On Internet and try again");
        }
    }

    /**
     * Looks up the views, builds the shared progress dialog and copies the launch data into
     * fields; it must run before anything in onCreate uses recyclerView, submitBtn, the header
     * fields or the row list.
     */
    private void initViews() {
        recyclerView = findViewById(R.id.stockAvailabilityFormRV);
        headerImage = findViewById(R.id.detailsButton);
        ImageView logout = findViewById(R.id.logoutButton);
        submitBtn = findViewById(R.id.submit_btn);
        Asyncdialog = new ProgressDialog(StockAvailabilityForm.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        if (getIntent() != null) {
            JSONObject stockAvailabilityDetails = null;
            try {
                // The extra is a JSON string whose StockAvailabilityDetails array is walked in
                // full, each element overwriting the same fields, so with several elements the
                // last one's values are kept.
                stockAvailabilityDetails = new JSONObject(getIntent().getStringExtra("StockAvailabilityDetails"));
                JSONArray jsonArray = stockAvailabilityDetails.optJSONArray("StockAvailabilityDetails");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    stockPointName = jsonObject.optString("stockPointName");
                    selectPhase = jsonObject.optString("selectPhase");
                    totalIndent = jsonObject.optString("totalIndent");
                    totalAvailability = jsonObject.optString("totalAvailability");
                    phaseId = jsonObject.optString("phaseId");
                    godownRegistrationNo = jsonObject.optString("godownRegistrationNo");
                    mandalId = jsonObject.optString("mandalId");
                    month = jsonObject.optString("month");
                    year = jsonObject.optString("year");
                    // Month is a 1-based number turned into a month name from the default locale:
                    // month "3" gives index 2, so in an English locale date becomes "March "
                    // followed by the year string.
                    date = new DateFormatSymbols().getMonths()[Integer.parseInt(month) - 1] + " " + year;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The row list comes from a separate serializable extra and replaces the empty list
            // created with the field; if that extra is absent the field becomes null, which
            // onCreate checks before building the adapter.
            formDetailsArrayList = (ArrayList<StockAvailabilityFormDetails>) getIntent().getSerializableExtra("formDetailsArrayList");
        }
        logout.setOnClickListener(v -> logoutFromView(v));
        headerImage.setOnClickListener(v -> openDashboard(v));
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    private static void dismissDialog(Dialog dialog,View v){ dialog.dismiss(); }

    /**
     * Static entry point for the click routers (adapters), which hold this screen and reach its
     * handler through it.
     */
    public static void handleClick(StockAvailabilityForm form, View v) { form.openDashboard(v); }
    /**
     * Closes the alert and opens login with FLAG_ACTIVITY_CLEAR_TOP, so if a login activity is
     * already in the task the activities above it, this one included, are closed.
     */
    private void dismissDialogAndLogin(Dialog dialog,View v){
        dialog.dismiss();
        Intent login=new Intent(this, LoginActivity.class);
        login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(login);
    }
    /**
     * Closes the alert and then the activity, returning to the screen below it in the back stack.
     */
    private void dismissDialogAndFinish(Dialog dialog,View v){
        dialog.dismiss();
        finish();
    }
    /**
     * DialogInterface form of the same step, for the standard AlertDialog button in hitService's
     * offline branch.
     */
    private void dismissDialogInterfaceAndFinish(DialogInterface dialog,int which){
        dialog.dismiss();
        finish();
    }
    /**
     * OK handler of the session-timeout dialog in hitSubmitService; a standard AlertDialog button
     * already closes its dialog, so this only opens login with the clear-top flag.
     */
    private void goToLoginFromSubmit(DialogInterface dialogInterface,int i){
        Intent intent=new Intent(getApplicationContext(),LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    /**
     * Hands logout to Common.logoutService with this activity as context.
     */
    private void logoutFromView(View v){Common.logoutService(this);}
    /**
     * Opens the supplier dashboard with clear-top, so if one is already in the task the activities
     * above it, including this form, are closed.
     */
    private void openDashboard(View v){Intent intent=new Intent(getApplicationContext(), SupplierDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);}

    private void dismissDialogAndFinishActivity(Dialog dialog,View v){
        dialog.dismiss();
        finish();
    }

    /**
     * Same as goToLoginFromSubmit, wired to hitService's session-timeout dialog.
     */
    private void goToLogin(DialogInterface dialogInterface,int i){
        Intent intent=new Intent(getApplicationContext(),LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void dismissDialogAndGoToLogin(Dialog dialog,View v){
        dialog.dismiss();
        Intent intent=new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    /**
     * Used by the failure branch of parseSubmitJson: the alert always closes, and only code 205
     * moves on to login, so any other failure code leaves the user on the form with the values
     * still entered.
     */
    private void dismissAndLoginOnCode(Dialog dialog,String code,View v){
        dialog.dismiss();
        if (code.equalsIgnoreCase("205")){
            Intent intent=new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    //parsing the submit json response
    private void parseSubmitJson(String jsonObj) {
        try {
            JSONObject jsonObject = new JSONObject(jsonObj);
            String ResponseCode = jsonObject.optString("Response_Code");
            // The message shown comes from the Status field, not Response_Message as in the list
            // replies.
            String ResponseMessage = jsonObject.optString("Status");
            // Success shows the status with only yes, whose click returns to the supplier
            // dashboard with clear-top; a failure shows only no, handled by dismissAndLoginOnCode.
            if (ResponseCode.equalsIgnoreCase("200")) {
                Asyncdialog.dismiss();
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(
                        StockAvailabilityForm.this,
                        typeface,
                        ResponseMessage);

                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(StockAvailabilityForm.this, SupplierDashboard.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            } else {
                Asyncdialog.dismiss();
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(
                        StockAvailabilityForm.this,
                        typeface,
                        ResponseMessage);

                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> dismissAndLoginOnCode(dialog, ResponseCode, v));
            }
        } catch (Exception e) {
            // A reply that is not valid JSON is only printed; the progress dialog is closed but no
            // alert is shown.
            Asyncdialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Checks only rows whose mandatory flag is "Y" and whose input type is "Edit", both compared
     * ignoring case; other rows pass whatever they hold. The first such row with an empty value
     * stops the scan with an alert naming its category, so at most one message shows per press. An
     * empty list returns true.
     */
    private boolean validate() {
        for (int i = 0; i < formDetailsArrayList.size(); i++) {
            if (formDetailsArrayList.get(i).getIs_Mandatory().equalsIgnoreCase("Y")) {
                if (formDetailsArrayList.get(i).getInput_Type().equalsIgnoreCase("Edit")) {
                    if (formDetailsArrayList.get(i).getValue().equalsIgnoreCase("")) {
                        AlertUser("Please enter " + formDetailsArrayList.get(i).getCat_Name());
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Reports true when there is an active network that is connected or still connecting, so a
     * connection in progress counts as online; no active network gives false.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        return (activeNetwork != null) && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * The layout must be set before initViews looks up views. The adapter is bound only when the
     * Intent supplied a row list; each submit press runs the full validation again before sending.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_availability_form);

        initViews();
        if (formDetailsArrayList != null) {
            RecyclerView.LayoutManager layoutMgr = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutMgr);
            StockAvailabilityFormAdapter adapter = new StockAvailabilityFormAdapter(StockAvailabilityForm.this, formDetailsArrayList,
                    stockPointName, selectPhase, totalIndent, totalAvailability, date);
            recyclerView.setAdapter(adapter);
        }


        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    hitSubmitService();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just at start, so returning from the settings screen checks
        // the device again. Rooted, Tampered and DeveloperOptions, compared ignoring case, each
        // show an exit dialog with their own message; any other result lets the screen continue.
        String response = MyApplication.checkDeviceIntegrity(this);
        if (response.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (response.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (response.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }
}
