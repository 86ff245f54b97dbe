/*
 * Shows a headmaster's stock report: a header with school details and the date, a commodity
 * spinner, and a list of stock cards. onCreate wires the views and sends two service requests
 * through the shared CommonViewModel. The "Stock Report CommodityList" reply fills the spinner
 * through parseJson, and the "Stock Report" reply fills the card list through parseItemJson. The
 * spinner listener only records spinnerPos, and the submit button re-sends the stock request only
 * when a non-placeholder entry is chosen. Session checks, connectivity checks and device-integrity
 * checks on resume can send the user to login or show blocking alerts.
 */
package com.ap.imms.headmaster;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.StockReportAdapter;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import base.BaseActivity;
import support.ExceptionHelper;
import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.ViewStateUtils;
import app.util.RequestBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the parsed service data in fields so that the spinner, the list adapter and the click
 * handlers all read the same lists; the lists are rebuilt whenever a response arrives.
 */
public class StockReportActivity extends BaseActivity{
    private TextView hmHeader, schoolIDHMHeader, sNameHMHeader, districtHMHeader;
    private Button submitSR;
    /**
     * Mirrors the spinner's selected index; 0 is the "-Select-" placeholder that parseJson puts
     * first, so 0 means no commodity is chosen.
     */
    private int spinnerPos = 0;
    /**
     * Three levels: one entry per card, each card a list of rows, each row a two-element [label,
     * value] list, which is the shape StockReportAdapter receives.
     */
    private ArrayList<ArrayList<ArrayList<String>>> listData;
    /**
     * commodityData holds [name, id] pairs in spinner order; cardList is only a working buffer for
     * the card being built in parseItemJson.
     */
    private ArrayList<ArrayList<String>> commodityData, cardList;
    private ArrayList<String> spinnerList;
    private ListView stockList;
    private Spinner commoditySpinnerAC;
    private CommonViewModel viewModel;
    /**
     * Built non-cancelable in initializeViews and shared by both requests; each response path
     * dismisses it.
     */
    private ProgressDialog Asyncdialog;


    /**
     * Shows a single-button alert: the Yes image only dismisses the dialog and the No image is
     * hidden, so the user cannot pick between choices.
     */
    private void AlertUser(String message) {

        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();
        Dialog alertDialog = customAlert.showAlertDialog(StockReportActivity.this, type, message);
        ImageView Yes = (ImageView) alertDialog.findViewById(R.id.yes);
        ImageView No = (ImageView) alertDialog.findViewById(R.id.no);

        Yes.setOnClickListener(v -> alertDialog.dismiss());
        No.setVisibility(View.GONE);
    }


    /**
     * Must run after setContentView, because every findViewById here depends on the inflated
     * activity_stock_report layout.
     */
    private void initializeViews() {
        hmHeader = findViewById(R.id.hmHeader);
        schoolIDHMHeader = findViewById(R.id.schoolIDHMHeader);
        sNameHMHeader = findViewById(R.id.sNameHMHeader);
        districtHMHeader = findViewById(R.id.districtHMHeader);

        // The school details are filled in only when hmHeader already carries text from the
        // layout; an empty header leaves the three detail views as inflated.
        if (hmHeader.length() > 0) {
            // Row 0 of the headmaster school details supplies the school ID at index 0, the name
            // at index 1 and the district at index 5, so that row needs at least six entries.
            schoolIDHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(0));   //0,1,5
            sNameHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(1));
            districtHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(5));
        }

        stockList = findViewById(R.id.stockList);
        commoditySpinnerAC = findViewById(R.id.commoditySpinnerAC);
        submitSR = findViewById(R.id.submitSR);
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        // The header reads "<module name> as on <today>", with today formatted as two-digit day,
        // month and four-digit year separated by dashes; Locale.US keeps the digits ASCII on any
        // device locale.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String date2 = df.format(c.getTime());
        String moduleWithDate = Common.getModuleName() + " as on " + date2;
        hmHeader.setText(moduleWithDate);
        // Scoped to this activity, so both downloadItemData and hitService send their requests
        // through the same view model instance.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    /**
     * Dialog Action Listeners
     */
    private void openLoginFromDownload(DialogInterface dialog, int which) {
        // Runs from the session-timeout dialog in downloadItemData; CLEAR_TOP removes any
        // activities above an existing LoginActivity in the back stack.
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    private void exitFromDownload(DialogInterface dialog, int which) {
        // Runs from the offline dialog in downloadItemData; it closes the whole screen, unlike the
        // offline dialog in hitService, which only closes itself.
        dialog.dismiss();
        finish();
    }


    private void openLoginFromHitService(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    private static void dismissHitServiceDialog(DialogInterface dialog, int which) {
        // Runs from the offline dialog in hitService; the activity stays open, so the user can
        // still reach the stock download.
        dialog.dismiss();
    }


    void onLogoutClick(View view) {
        // Logout is fully handled by Common.logoutService with this activity as context.
        Common.logoutService(StockReportActivity.this);
    }

    /**
     * View Click Listeners
     */
    private void openDashBoard(View view) {
        // Goes back to the dashboard, clearing anything stacked above it when it is already in the
        // back stack.
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    private void retryDownloadIfSelected(View view) {
        // Position 0 is the placeholder, so pressing submit before a commodity is chosen does
        // nothing.
        if (spinnerPos != 0)
            downloadItemData();
    }


    private void onParseItemJsonClick(Dialog alertDialog, JSONObject jsonObject, View view) {
        alertDialog.dismiss();
        // A Response_Code containing 205 sends the user to login; any other non-200 code closes
        // this screen after the alert.
        String message = jsonObject.optString("Response_Code");
        if (message.toLowerCase().contains("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }


    private void onParseJsonClick(Dialog alertDialog, JSONObject jsonObject, View view) {
        alertDialog.dismiss();
        // Same branching as onParseItemJsonClick, but it is attached to the alert for a failed
        // commodity-list response.
        String message = jsonObject.optString("Response_Code");
        if (message.toLowerCase().contains("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }


    private void parseItemJson(String data) {
        // The isFinishing check avoids dismissing a dialog while the activity is being torn down;
        // the success callback has usually dismissed it already.
        if (!isFinishing() && Asyncdialog != null && Asyncdialog.isShowing()) {
            Asyncdialog.dismiss();
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            String responseStatus = jsonObject.optString("Status");
            // Only a Response_Code of exactly 200, case-insensitive, counts as success; anything
            // else shows the Status text in an alert.
            if (jsonObject.optString("Response_Code").equalsIgnoreCase("200")) {

                // getJSONArray throws when StockList is missing or is not an array, which reaches
                // the catch below and is shown to the user.
                JSONArray itemsArray = jsonObject.getJSONArray("StockList");

                // An empty StockList leaves listData and the list's existing adapter unchanged, so
                // earlier cards stay visible.
                if (itemsArray.length() > 0) {
                    listData = new ArrayList<>();

                    // Each stock object becomes one card, and each of its keys becomes one [label,
                    // value] row.
                    for (int i = 0; i < itemsArray.length(); i++) {
                        JSONObject itemObject = itemsArray.getJSONObject(i);
                        cardList = new ArrayList<>();
                        // Rows follow the key order returned by the JSONObject iterator, not a
                        // fixed field order.
                        Iterator<String> keys = itemObject.keys();
                        while (keys.hasNext()) {
                            ArrayList<String> cardKeyVal = new ArrayList<>();
                            String key = keys.next();
                            // Values whose string form is the literal "null", such as JSON null,
                            // are left out, so cards can have different row counts.
                            if (!itemObject.optString(key).equals("null")) {
                                // Labels are derived from keys: for example "Received_Percent"
                                // with value 80 becomes the row ["Received %", "80"], because
                                // underscores become spaces and "Percent" becomes "%".
                                String keyText = key.replaceAll("_", " ");
                                if (key.contains("Percent"))
                                    keyText = keyText.replaceAll("Percent", "%");
                                cardKeyVal.add(keyText);
                                cardKeyVal.add(itemObject.optString(key));
                                cardList.add(cardKeyVal);
                            }
                        }
                        listData.add(cardList);
                    }
                    // A new adapter is set on each successful parse rather than refreshing the old
                    // one.
                    StockReportAdapter stockReportAdapter = new StockReportAdapter(this, listData);
                    stockList.setAdapter(stockReportAdapter);
                }
            } else {
                // The alert text is the server's Status field, and its only button decides between
                // login and closing through onParseItemJsonClick.
                Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog alertDialog = customAlert.showAlertDialog(this, type, responseStatus);
                ImageView Yes = (ImageView) alertDialog.findViewById(R.id.yes);
                ImageView No = (ImageView) alertDialog.findViewById(R.id.no);

                Yes.setOnClickListener(v -> onParseItemJsonClick(alertDialog, jsonObject, v));
                No.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // Parse failures show the exception text to the user in a plain alert and leave the
            // current list untouched.
            e.printStackTrace();
            AlertUser(e.toString());
        }
    }


    private void parseJson(String data) {
        // Unlike parseItemJson, this dismisses without checking isShowing or isFinishing.
        Asyncdialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(data);
            String responseStatus = jsonObject.optString("Status");
            // Success again requires Response_Code 200; an empty CommodityList leaves the spinner
            // adapter unchanged.
            if (jsonObject.optString("Response_Code").equalsIgnoreCase("200")) {

                JSONArray commodityArray = jsonObject.getJSONArray("CommodityList");

                if (commodityArray.length() > 0) {
                    commodityData = new ArrayList<>();

                    // The placeholder takes index 0 with id "00", so each real commodity sits at
                    // its spinner position: with two commodities returned, position 1 is the first
                    // one and position 2 the second.
                    ArrayList<String> commoditySelect = new ArrayList<>();
                    commoditySelect.add("-Select-");
                    commoditySelect.add("00");
                    commodityData.add(commoditySelect);

                    // Each commodity contributes its CommodityName and CommodityId; optString
                    // yields an empty string for a missing field instead of throwing.
                    for (int i = 0; i < commodityArray.length(); i++) {
                        ArrayList<String> commodityValues = new ArrayList<>();
                        commodityValues.add(commodityArray.getJSONObject(i).optString("CommodityName"));
                        commodityValues.add(commodityArray.getJSONObject(i).optString("CommodityId"));
                        commodityData.add(commodityValues);

                    }

                    // spinnerList holds only the names (index 0 of each pair), in the same order
                    // as commodityData, so spinnerPos indexes both lists.
                    spinnerList = new ArrayList<>();
                    for (int i = 0; i < commodityData.size(); i++)
                        spinnerList.add(commodityData.get(i).get(0));

                    // The closed spinner uses simple_list_item_1 and the open list uses the
                    // dropdown layout.
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                            android.R.layout.simple_list_item_1, spinnerList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    commoditySpinnerAC.setAdapter(adapter);
                }
            } else {
                Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog alertDialog = customAlert.showAlertDialog(this, type, responseStatus);
                ImageView Yes = (ImageView) alertDialog.findViewById(R.id.yes);
                ImageView No = (ImageView) alertDialog.findViewById(R.id.no);

                Yes.setOnClickListener(v -> onParseJsonClick(alertDialog, jsonObject, v));
                No.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(e.toString());
        }
    }


    private void sampleItemData() {
        if (commodityData.get(spinnerPos).get(1).equalsIgnoreCase("01")) {
            listData = new ArrayList<>();
            cardList = new ArrayList<>();

            ArrayList<String> cardKeyVal = new ArrayList<>();
            cardKeyVal.add("SchoolName");
            cardKeyVal.add("abc");
            cardList.add(cardKeyVal);
            cardKeyVal = new ArrayList<>();
            cardKeyVal.add("Alloted Qty");
            cardKeyVal.add("abc");
            cardList.add(cardKeyVal);
            cardKeyVal = new ArrayList<>();
            cardKeyVal.add("Recieved Qty");
            cardKeyVal.add("abc");
            cardList.add(cardKeyVal);
            listData.add(cardList);
        } else if (commodityData.get(spinnerPos).get(1).equalsIgnoreCase("02")) {
            listData = new ArrayList<>();
            cardList = new ArrayList<>();

            ArrayList<String> eggsValue = new ArrayList<>();
            eggsValue.add("Date");
            eggsValue.add("abc");
            cardList.add(eggsValue);

            eggsValue = new ArrayList<>();
            eggsValue.add("Opening Balance");
            eggsValue.add("abc");
            cardList.add(eggsValue);

            eggsValue = new ArrayList<>();
            eggsValue.add("Recieved Qty");
            eggsValue.add("abc");
            cardList.add(eggsValue);
            listData.add(cardList);


            cardList = new ArrayList<>();
            eggsValue = new ArrayList<>();
            eggsValue.add("Date");
            eggsValue.add("abc1");
            cardList.add(eggsValue);

            eggsValue = new ArrayList<>();
            eggsValue.add("Opening Balance");
            eggsValue.add("abc1");
            cardList.add(eggsValue);

            eggsValue = new ArrayList<>();
            eggsValue.add("Recieved Qty");
            eggsValue.add("abc1");
            cardList.add(eggsValue);
            listData.add(cardList);


        } else if (commodityData.get(spinnerPos).get(1).equalsIgnoreCase("03")) {

            listData = new ArrayList<>();
            cardList = new ArrayList<>();

            ArrayList<String> oilValue = new ArrayList<>();
            oilValue.add("Date");
            oilValue.add("abc");
            cardList.add(oilValue);

            oilValue = new ArrayList<>();
            oilValue.add("Recieved Qty");
            oilValue.add("abc");
            cardList.add(oilValue);
            listData.add(cardList);

            cardList = new ArrayList<>();
            oilValue = new ArrayList<>();
            oilValue.add("Date");
            oilValue.add("abc1");
            cardList.add(oilValue);

            oilValue = new ArrayList<>();
            oilValue.add("Recieved Qty");
            oilValue.add("abc1");
            cardList.add(oilValue);

            listData.add(cardList);
        }
        StockReportAdapter stockReportAdapter = new StockReportAdapter(this, listData);
        stockList.setAdapter(stockReportAdapter);
    }


    private void sampleSpinnerData() {

        commodityData = new ArrayList<>();

        ArrayList<String> commodityValues = new ArrayList<>();
        commodityValues.add("Rice");
        commodityValues.add("01");
        commodityData.add(commodityValues);


        commodityValues = new ArrayList<>();
        commodityValues.add("Eggs");
        commodityValues.add("02");
        commodityData.add(commodityValues);

        commodityValues = new ArrayList<>();
        commodityValues.add("Oil");
        commodityValues.add("03");
        commodityData.add(commodityValues);


        spinnerList = new ArrayList<>();
        for (int i = 0; i < commodityData.size(); i++) {
            spinnerList.add(commodityData.get(i).get(0));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, spinnerList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        commoditySpinnerAC.setAdapter(adapter);
    }


    public void downloadItemData() {

        // A null session id means the login session is gone; the OK button then goes to login, and
        // no request is sent.
        if (Common.getSessionId() == null) {

            // Non-cancelable, so the dialog can only be left through its OK button.
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            // Setting OK Button
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), this::openLoginFromDownload);
            // Showing Alert Message
            alertDialog.show();

        } else if (isConnectedToInternet()) {
            Common.getUrl();
            // RequestBuilder supplies the base request object, and the four fields below are added
            // to it; Module "Stock Report" selects the stock list rather than the commodity list.
            JSONObject jsoninput = RequestBuilder.createRequest(Asyncdialog);
            try {
                jsoninput.put("UserID", Common.getUserName());
                jsoninput.put("Module", "Stock Report");
                jsoninput.put("Version", Common.getVersion());
                jsoninput.put("SessionId", Common.getSessionId());
                String jsoninput_String = jsoninput.toString();

                // The reply reaches parseItemJson through onSuccess; onError shows the generic
                // server-connection message and logs the raw error text.
                viewModel.ServiceHit("", jsoninput_String, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String error) {
                        // Each callback dismisses the progress dialog first so that a following
                        // alert is not hidden behind it.
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing())
                            Asyncdialog.dismiss();
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.log(error, getApplicationContext(), Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing())
                            Asyncdialog.dismiss();
                        parseItemJson(response);

                    }
                });

            } catch (JSONException e) {
                // A failure while adding request fields is reported to the user, and no request is
                // sent.
                AlertUser(ErrorMessageBuilder.buildMessage(e, ExceptionHelper.getDetails(e), " Please try again later"));
            }
        } else {
            // Offline: the progress dialog is dismissed before the alert, whose OK button closes
            // the activity through exitFromDownload.
            Asyncdialog.dismiss();
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage("Please Turn On Internet and try again")
                    .setNegativeButton("OK", this::exitFromDownload)
                    .show();
        }
    }


    public void hitService() {

        // Same session and connectivity flow as downloadItemData, but it requests the commodity
        // list and its offline alert does not close the screen.
        if (Common.getSessionId() == null) {

            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            // Setting OK Button
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), this::openLoginFromHitService);
            // Showing Alert Message
            alertDialog.show();

        } else if (isConnectedToInternet()) {
            Common.getUrl();
            JSONObject jsoninput = RequestBuilder.createRequest(Asyncdialog);
            try {
                jsoninput.put("UserID", Common.getUserName());
                // This module name returns the CommodityList array that parseJson turns into
                // spinner entries.
                jsoninput.put("Module", "Stock Report CommodityList");
                jsoninput.put("Version", Common.getVersion());
                jsoninput.put("SessionId", Common.getSessionId());
                String jsoninput_String = jsoninput.toString();

                // On success the reply goes to parseJson; on error the same server-connection
                // alert and log are used as for the stock request.
                viewModel.ServiceHit("", jsoninput_String, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String error) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing())
                            Asyncdialog.dismiss();
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.log(error, getApplicationContext(), Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing())
                            Asyncdialog.dismiss();
                        parseJson(response);

                    }
                });

            } catch (JSONException e) {
                AlertUser(ErrorMessageBuilder.buildMessage(e, ExceptionHelper.getDetails(e), " Please try again later"));
            }
        } else {
            // The offline alert's OK only dismisses itself, so the activity stays open with
            // whatever the spinner last held.
            Asyncdialog.dismiss();
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage("Please Turn On Internet and try again")
                    .setNegativeButton("OK", StockReportActivity::dismissHitServiceDialog)
                    .show();
        }
    }

    /**
     * Reports true while a network is still connecting as well as when it is connected, so a
     * request can start before the link is fully up.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection at all, which is checked before
        // isConnectedOrConnecting is called.
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        return ((activeNetwork != null) && (activeNetwork.isConnectedOrConnecting()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initializeViews must come after setContentView and before the two requests, because they
        // use Asyncdialog and viewModel.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_report);
        initializeViews();

        // These are called before the listeners below are attached, while spinnerPos is still 0.
        hitService();
        downloadItemData();

        ImageView detailsButton = findViewById(R.id.detailsButton);
        ImageView logoutButton = findViewById(R.id.logoutButton);

        /**
         * logoutButton device click listener
         */
        logoutButton.setOnClickListener(this::onLogoutClick);

        detailsButton.setOnClickListener(this::openDashBoard);

        // Selecting an item only stores its position; nothing loads until the submit button is
        // pressed.
        commoditySpinnerAC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerPos = position;
            }

        });

        // Submit re-sends the stock request only for a real commodity selection.
        submitSR.setOnClickListener(this::retryDownloadIfSelected);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);
        // After the process is restored, a missing or empty session id means the user must log in
        // again before this screen is used.
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The device check runs on every resume, so a change made while the app was in the
        // background is caught on return.
        String deviceStatus = MyApplication.checkDeviceIntegrity(StockReportActivity.this);
        // Each of the three statuses shows an exit alert with its own message; any other status
        // lets the screen carry on.
        if (deviceStatus.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(StockReportActivity.this,
                    "The device has been rooted. The application won't run on rooted devices.");

        } else if (deviceStatus.equalsIgnoreCase("Tampered")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(StockReportActivity.this, "This app has been tampered. The application will not run");

        } else if (deviceStatus.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(StockReportActivity.this, "Please disable Developer Options to use the app.");
        }
    }

}
