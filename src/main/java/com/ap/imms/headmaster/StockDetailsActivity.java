/*
 * Shows a headmaster screen with the school header and stock and dealer details fetched from a
 * server. onCreate binds the views, sends one request through CommonViewModel, and attaches click
 * listener objects built with this activity and numeric codes. On success the response goes to
 * parseJson, which fills the details when Response_Code is 200 and otherwise shows Status in an
 * alert whose handling can lead to login or finish. A missing session or no network stops the
 * request early and shows a dialog. Every resume checks device integrity and can show an exit
 * dialog.
 */
package com.ap.imms.headmaster;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import support.ExceptionHelper;
import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;
import app.util.ViewHelper;
import app.util.ViewStateUtils;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class StockDetailsActivity extends BaseActivity {


    private TextView shopNumSD;
    private TextView dealerNameSD;
    private TextView dealerDistrictSD;
    private TextView mandalSD;
    private TextView contactNumSD;
    private TextView todayRiceSD;
    /**
     * Non-cancelable progress dialog passed to RequestBuilder.startRequest and dismissed by the
     * response callbacks, parseJson and the offline branch.
     */
    private ProgressDialog Asyncdialog;
    private CommonViewModel viewModel;
    private TextView hmHeader;
    private TextView districtHMHeader;
    private TextView sNameHMHeader;
    private TextView schoolIDHMHeader;

    /**
     * Single-button alert in the Times font from assets: the no button is hidden and the yes click
     * goes to a DialogViewClickRouter built with this dialog and code 23.
     */
    private  void AlertUser(String msg){
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog alertDialog = new CustomAlert().showAlertDialog(this, typeFace, msg);
        ImageView yes = alertDialog.findViewById(R.id.yes);
        ImageView no = alertDialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        yes.setOnClickListener(new DialogViewClickRouter(alertDialog, 23));
    }

    /**
     * The public static methods take the activity explicitly and forward to its private handlers,
     * giving other classes a way to call them.
     */
    public  static void finishAfterDialog(StockDetailsActivity sdA, DialogInterface dialog, int which) {
        sdA.dismissAndFinish(dialog, which);
    }

    public  static void dismissDialog(Dialog alertDialog, View v) {
        closeDialog(alertDialog, v);
    }

    public  static void openLoginFromDialog(StockDetailsActivity sdA, DialogInterface dialog, int which) {
        sdA.redirectToLogin(dialog, which);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_details);

        // Views and the view model must exist before hitService, which reads Asyncdialog and
        // viewModel.
        initializeViews();

        hitService();

        ImageView dashboardButton = (ImageView) findViewById(R.id.detailsButton);
        ImageView logOutButton = (ImageView) findViewById(R.id.logoutButton);

        logOutButton.setOnClickListener(new ActivityClickDispatcher(this, 27));

        dashboardButton.setOnClickListener(new ViewClickDispatcher(29, this));

        contactNumSD.setOnClickListener(new MultiActivityClickListener(this, 3));
    }
    private void initializeViews(){

        hmHeader = findViewById(R.id.hmHeader);
        schoolIDHMHeader = findViewById(R.id.schoolIDHMHeader);
        sNameHMHeader = findViewById(R.id.sNameHMHeader);
        districtHMHeader = findViewById(R.id.districtHMHeader);

        // When initHeader returns a positive value, the first row of Common.getSchoolDetailsHM
        // supplies columns 0, 1 and 5 to the school ID, name and district views.
        if(ViewHelper.initHeader(hmHeader) > 0) {
            schoolIDHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(0));
            sNameHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(1));
            districtHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(5));
        }

        shopNumSD = (TextView)findViewById(R.id.shopNumSD);
        dealerNameSD = (TextView)findViewById(R.id.dealerNameSD);
        dealerDistrictSD = (TextView)findViewById(R.id.dealerDistrictSD);
        mandalSD = (TextView)findViewById(R.id.mandalSD);
        contactNumSD = (TextView)findViewById(R.id.contactNumSD);
        todayRiceSD  = (TextView)findViewById(R.id.todayRiceSD);

        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        // A provider scoped to this activity returns the same CommonViewModel across configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }
    public  static void dialContactNumber(StockDetailsActivity sdA, View v) {

        sdA.dialContact(v);
    }

    public  static void logoutOnClick(StockDetailsActivity sdA, View v) {

        sdA.logout(v);
    }


    public  static void handleParseDialogClick(StockDetailsActivity sdA, Dialog alertDialog, JSONObject jsonObject, View v) {
        sdA.dismissAndRoute(alertDialog, jsonObject, v);
    }

    public  static void openDashboardOnClick(StockDetailsActivity sdA, View v) {
        sdA.openDashboardScreen(v);
    }

    private  static void closeDialog(Dialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    private void redirectToLogin(DialogInterface dialog, int which) {

        Intent dashboard = new Intent(getApplicationContext(), LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing instance of the target
        // in the task instead of stacking another copy.
        dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dashboard);
    }

    private void dismissAndFinish(DialogInterface dialog, int which) {

        // The dialog is dismissed before finish so it is not left attached to a window that is
        // going away.
        dialog.dismiss();
        finish();
    }
    private void logout(View v) {
        Common.logoutService(this);
    }

    private void openDashboardScreen(View v) {


        Intent dashboard = new Intent(getApplicationContext(), DashBoard.class);
        dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dashboard);

    }

    private void dialContact(View v) {


        // Dials only when the contact view has text; ACTION_DIAL opens the dialer with the number
        // filled in and does not place the call, so text 12345 becomes the URI tel:12345.
        if(contactNumSD.getText().toString().length() > 0 ){
            Intent dial = new Intent("android.intent.action.DIAL");
            dial.setData(Uri.parse("tel:" + contactNumSD.getText().toString()));
            startActivity(dial);
        }



    }

    private void dismissAndRoute(Dialog alertDialog, JSONObject jsonObject, View v) {
        alertDialog.dismiss();
        // Any code containing 205, such as 205 or 1205, sends the user to login; every other code
        // closes this screen, including a missing key, which optString turns into an empty string.
        if(jsonObject.optString("Response_Code").toLowerCase().contains("205")){
            Intent i = new Intent(StockDetailsActivity.this, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }else{
            finish();
        }
    }

    private void parseJson(String response) {
        Asyncdialog.dismiss();
        try {

            JSONObject object = new JSONObject(response);
            // optString gives an empty string for a missing key, so a response without Status
            // shows an empty message in the error branch.
            String status = object.optString("Status");

            // Only code 200, compared ignoring case, fills the details; anything else, including a
            // missing code, takes the alert branch.
            if(object.optString("Response_Code").equalsIgnoreCase("200")){
                shopNumSD.setText(object.optString("ShopNumber"));
                dealerNameSD.setText(object.optString("DealerName"));
                dealerDistrictSD.setText(object.optString("DistrictName"));
                mandalSD.setText(object.optString("MandalName"));
                String contactNumText = object.optString("Contact");

                // The whole contact text is underlined to mark it as tappable, and dialContact
                // later reads this same text.
                SpannableString content = new SpannableString(contactNumText);
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                contactNumSD.setText(content);

                todayRiceSD.setText(object.optString("TodayRiceCB"));
            }else{
                Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog alertDialog = new CustomAlert().showAlertDialog(this, typeFace, status);
                ImageView yes = alertDialog.findViewById(R.id.yes);
                ImageView no = alertDialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                // The listener gets the dialog and the parsed object, the same arguments that
                // handleParseDialogClick takes.
                yes.setOnClickListener(new DialogConfirmClickListener(this, alertDialog, object, 5));
            }
        } catch (JSONException e) {
            // A malformed body shows the exception text in the single-button alert.
            e.printStackTrace();
            AlertUser(e.toString());

        }
    }

    /**
     * Sets each detail view to a fixed label string and reads no server data.
     */
    private void sampleData() {

        shopNumSD.setText("ShopNumber");
        dealerNameSD.setText("DealerName");
        dealerDistrictSD.setText("District");
        mandalSD.setText("Mandal");
        contactNumSD.setText("Contact");
        todayRiceSD.setText("TodayRiceCB");

    }

    public void hitService() {

        // With no session id the request is never sent: a non-cancelable dialog with one OK button
        // is shown and the method returns.
        if(Common.getSessionId()==null){
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(StockDetailsActivity.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new MultiTargetDialogButtonListener(22, this));
            alertDialog.show();
            return;
        }
        if(isConnectedToInternet()) {
            Common.getUrl();
            // The user, module, version and session fields are added to the JSON returned by
            // RequestBuilder.startRequest, which is given the progress dialog.
            JSONObject baseRequest =   RequestBuilder.startRequest(Asyncdialog);
            try {
                baseRequest.put("UserID", Common.getUserName());
                baseRequest.put("Module", "MDM Stock");
                baseRequest.put("Version", Common.getVersion());
                baseRequest.put("SessionId", Common.getSessionId());
                String request = baseRequest.toString();

                // The callbacks run later, and both dismiss the progress dialog only when it is
                // showing and the activity is not finishing, so a window that is going away is
                // left alone.
                viewModel.ServiceHit("", request, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        if ((Asyncdialog != null) && (Asyncdialog.isShowing()) && !isFinishing()) {

                            Asyncdialog.dismiss();
                        }
                        // The user sees a fixed connection message while the raw message is passed
                        // to ErrorLogger along with Toast.LENGTH_LONG.
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.log(message, getApplicationContext(), Toast.LENGTH_LONG);
                        return;
                    }

                    @Override
                    public void onSuccess(String message) {
                        if ((Asyncdialog != null) && (Asyncdialog.isShowing()) && !isFinishing()) {

                            Asyncdialog.dismiss();
                        }
                        parseJson(message);
                    }
                });
            }catch (JSONException e){

                // A failure while adding fields to the request becomes a user message through
                // ErrorMessageBuilder and is shown in the single-button alert.
                String mesage = ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later");
                AlertUser(mesage);
            }
        }
        else {
            // Offline: the progress dialog is dismissed and a non-cancelable alert asks the user
            // to turn on internet.
            Asyncdialog.dismiss();
            new AlertDialog.Builder(this).setCancelable(false)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage("Please Turn On Internet and try again")
                    .setNegativeButton("OK", new HeadmasterDialogClickDispatcher(19,this)).show();
        }
    }

    public boolean isConnectedToInternet() {
        // Returns true only when an active network is connected or connecting; with no active
        // network, getActiveNetworkInfo returns null and the result is false.
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();

        if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }



    @Override
    public void  onSaveInstanceState(Bundle bundle){
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);

        // After a state restore, a null session id or a reported length of 0 sends the user to
        // LoginActivity with CLEAR_TOP.
        if(Common.getSessionId()==null || ViewStateUtils.getSessionIdLength()==0){
            Intent dashboard = new Intent(getApplicationContext(), LoginActivity.class);
            dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(dashboard);
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, not only on create; each of the three recognised results,
        // matched ignoring case, shows an exit dialog with its own message, and any other result
        // lets the screen run.
        String result = MyApplication.checkDeviceIntegrity(this);
        if(result.equalsIgnoreCase("Rooted")){
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");

        }else if(result.equalsIgnoreCase("Tampered")){
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");

        }else if(result.equalsIgnoreCase("DeveloperOptions")){
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }
}
