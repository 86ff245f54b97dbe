/*
 * Shows and submits a form of kitchen utensil counts, where each utensil type has an aluminium
 * input, a steel input and a read-only total. On creation the views and a CommonViewModel are set
 * up, then a fetch request is sent. parseDataJson reads the reply's Flag and does one of three
 * things: fills the form and leaves it editable behind an Update button, fills it and locks it
 * with the button hidden, or leaves it empty and editable behind a Submit button. Twelve text
 * watchers keep each total view in step with its aluminium and steel pair through
 * ViewHelper.computeTotal. Pressing the button runs validate, asks for confirmation, then
 * hitSubmitService posts every count and total, and parseSubmitJson picks the next screen from the
 * response code.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;
import app.util.ViewHelper;

import support.ExceptionHelper;

import base.BaseActivity;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.NewDashboard;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in the view fields below, so the server reply, the watchers and the submit
 * payload all read and write the same widgets.
 */
public class KitchenUtensilsAvailabilityActivity extends BaseActivity {

    /**
     * Read-only totals, one per utensil type. hitSubmitService sends their text as the *_Quantity
     * values, so whatever a watcher or parseDataJson last wrote into them is what gets submitted.
     */
    private TextView totalPlate, totalCookingVessel, totalGaritalu, totalHastalu, totalBucket, totalBasin, moduleNameTv;

    /**
     * An aluminium field and a steel field per utensil type. Each pair drives one total view, and
     * each field maps to one request key in hitSubmitService and one reply key in parseDataJson.
     */
    private EditText steelPlateEt, steelCookingVesselEt, almnHastaluEt, almnBucketEt, almnBasinEt,
            steelBucketEt, steelGaritaluEt, steelHastaluEt, steelBasinEt,
            almnPlateEt,almnCookingVesselEt,almnGaritaluEt;

    private Button submitButton;
    /**
     * Built once in initViews and shared by both requests. Every dismissal checks isShowing first,
     * so the repeated dismiss calls from a callback and then a parser do no harm.
     */
    private ProgressDialog Asyncdialog;
    /**
     * Obtained in initViews from ViewModelProvider, scoped to this activity. It must exist before
     * either request method runs, because both send through it.
     */
    private CommonViewModel viewModel;


    /**
     * Shows a one-button notice: the No image is hidden and Yes only closes the dialog, leaving
     * the user on the form.
     */
    private void AlertUser(String msg) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog alertDialog = new CustomAlert().showAlertDialog(KitchenUtensilsAvailabilityActivity.this, font, msg);
        ImageView imgYes = alertDialog.findViewById(R.id.yes);
        ImageView imgNo = alertDialog.findViewById(R.id.no);
        imgNo.setVisibility(View.GONE);
        imgYes.setOnClickListener(v -> alertDialog.dismiss());
    }
    /**
     * Loads any saved utensil counts for the user. The request carries the same identity keys as
     * the submission, but a Module string that asks for the data instead of saving it; the reply
     * goes to parseDataJson.
     */
    private void hitKitchenUtensilsData() {
        // A missing session id means the user must sign in again, so no request is built at all in
        // that case.
        if (Common.getSessionId() == null) {
            final AlertDialog alertDialog = new AlertDialog.Builder(
                    this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            // The dialog cannot be cancelled, so OK, which opens the login screen, is the only way
            // out of it.
            alertDialog.setCancelable(false);
            alertDialog.setButton(android.app.AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    (dialog, which) -> {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                        // LoginActivity in the task and brings it to the front.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    });
            alertDialog.show();
        } else {
            // The request is sent only while a network is connected or connecting.
            if (isConnectedToInternet()) {
                Common.getUrl();
                // RequestBuilder supplies the base JSON object, built with the shared progress
                // dialog; the identity and module keys are added to it below.
                JSONObject jsonObject = RequestBuilder.createRequest(Asyncdialog);
                try {
                    jsonObject.put("UserId", Common.getUserName());
                    // Only this Module value separates the fetch from the submission; both go
                    // through the same ServiceHit call.
                    jsonObject.put("Module", "Availability of Kitchen Utensils Data");
                    jsonObject.put("Version", Common.getVersion());
                    jsonObject.put("SessionId", Common.getSessionId());

                    String jsonData = jsonObject.toString();

                    viewModel.ServiceHit("", jsonData, new CommonRepository.ResponseListener() {
                        @Override
                        public void onSuccess(String response) {
                            // The isFinishing check avoids touching the dialog window of an
                            // activity that is closing when the reply arrives.
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            // Parsing runs only after the dialog is gone, so the form changes and
                            // any alert are not hidden behind the progress spinner.
                            parseDataJson(response);
                        }

                        @Override
                        public void onError(String error) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            // Network or server failures show one generic message, and the raw
                            // error text goes to ErrorLogger instead of to the user.
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(error, getApplicationContext(), 1);
                        }
                    });
                } catch (JSONException e) {
                    // JSONObject.put throws JSONException, and that exception reaches this handler
                    // before any request is sent; it is turned into a user message.
                    AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.getMessage(e), " Please try again later"));
                }
            }
        }
    }

    /**
     * Sends every count, with the same session and connectivity guards as the fetch. Each value
     * goes out as a trimmed string, and a field that validate does not check can go out as an
     * empty string.
     */
    private void hitSubmitService() {
        if (Common.getSessionId() == null) {
            final AlertDialog alertDialog = new AlertDialog.Builder(
                    this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(android.app.AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    (dialog, which) -> {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    });
            alertDialog.show();
        } else {
            if (isConnectedToInternet()) {
                Common.getUrl();
                JSONObject jsonObject = RequestBuilder.createRequest(Asyncdialog);
                try {
                    jsonObject.put("UserId", Common.getUserName());
                    jsonObject.put("Version", Common.getVersion());
                    jsonObject.put("SessionId", Common.getSessionId());

                    // This Module value marks the request as a save, as opposed to the fetch in
                    // hitKitchenUtensilsData.
                    jsonObject.put("Module", "Availability of Kitchen Utensils Submission");
                    // Each utensil type sends a *_Steel and a *_Aluminium key, read straight from
                    // the matching input field.
                    jsonObject.put("Plate_Steel", steelPlateEt.getText().toString().trim());
                    jsonObject.put("Plate_Aluminium", almnPlateEt.getText().toString().trim());
                    jsonObject.put("CookingVessels_Steel", steelCookingVesselEt.getText().toString().trim());
                    jsonObject.put("CookingVessels_Aluminium", almnCookingVesselEt.getText().toString().trim());
                    jsonObject.put("Hastalu_Steel", steelHastaluEt.getText().toString().trim());
                    jsonObject.put("Hastalu_Aluminium", almnHastaluEt.getText().toString().trim());
                    jsonObject.put("Garitalu_Aluminium", almnGaritaluEt.getText().toString().trim());
                    jsonObject.put("Garitalu_Steel", steelGaritaluEt.getText().toString().trim());
                    jsonObject.put("Bucket_for_Sambar_Steel", steelBucketEt.getText().toString().trim());
                    jsonObject.put("Bucket_for_Sambar_Aluminium", almnBucketEt.getText().toString().trim());
                    jsonObject.put("Basin_Steel", steelBasinEt.getText().toString().trim());
                    jsonObject.put("Basin_Aluminium", almnBasinEt.getText().toString().trim());

                    // The totals are read from the total views rather than added up here, so they
                    // depend on the watchers having updated those views after the last edit.
                    jsonObject.put("Basin_Quantity", totalBasin.getText().toString().trim());
                    jsonObject.put("Bucket_for_Sambar_Quantity", totalBucket.getText().toString().trim());
                    jsonObject.put("Garitalu_Quantity", totalGaritalu.getText().toString().trim());
                    jsonObject.put("Hastalu_Quantity", totalHastalu.getText().toString().trim());
                    jsonObject.put("CookingVessels_Quantity", totalCookingVessel.getText().toString().trim());
                    jsonObject.put("Plate_Quantity", totalPlate.getText().toString().trim());

                    String jsonData = jsonObject.toString();

                    // The reply goes to parseSubmitJson, which picks the next screen from its
                    // Response_Code.
                    viewModel.ServiceHit("", jsonData, new CommonRepository.ResponseListener() {
                        @Override
                        public void onSuccess(String response) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseSubmitJson(response);
                        }

                        @Override
                        public void onError(String error) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(error, getApplicationContext(), 1);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Offline: any progress dialog still showing is closed, and the user is asked to
                // turn on the network and press Submit again.
                if (!isFinishing() && Asyncdialog != null && Asyncdialog.isShowing()) {
                    Asyncdialog.dismiss();
                }
                AlertUser("Please Turn On Internet and try again");
            }
        }}

    /**
     * Binds all widgets, builds the progress dialog and the view model. onCreate calls this before
     * the first request, because both requests depend on Asyncdialog and viewModel.
     */
    private void initViews() {

        almnBasinEt = findViewById(R.id.alu_basin_et);
        almnBucketEt = findViewById(R.id.alu_bucket_et);
        almnGaritaluEt = findViewById(R.id.alu_garitalu_et);
        almnHastaluEt = findViewById(R.id.alu_hastalu_et);
        almnPlateEt = findViewById(R.id.alu_plate_et);
        almnCookingVesselEt = findViewById(R.id.alu_cooking_vessels_et);
        steelBasinEt = findViewById(R.id.steel_basin_et);
        steelBucketEt = findViewById(R.id.steel_bucket_et);
        steelGaritaluEt = findViewById(R.id.steel_garitalu_et);
        steelHastaluEt = findViewById(R.id.steel_hastalu_et);
        steelPlateEt = findViewById(R.id.steel_plate_et);
        steelCookingVesselEt = findViewById(R.id.steel_cooking_vessels_et);
        submitButton = findViewById(R.id.submit_utensils);

        totalPlate = findViewById(R.id.plate_count);
        totalCookingVessel = findViewById(R.id.cooking_vessel_count);
        totalGaritalu = findViewById(R.id.garitalu_count);
        totalHastalu = findViewById(R.id.hastalu_count);
        totalBucket = findViewById(R.id.bucket_count);
        totalBasin = findViewById(R.id.basin_count);
        moduleNameTv = findViewById(R.id.hmHeader);
        // The header shows the kitchen utensils string with "(MDM)" appended.
        moduleNameTv.setText(getResources().getString( R.string. kitchen_utensils)+"(MDM)");

        // Not cancelable by back press or outside touch, so only the response code paths can close
        // it.
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        ImageView detailsButton = findViewById(R.id.detailsButton);
        // The details icon opens DashBoard and the logout icon runs Common.logoutService; both are
        // wired through the method references below.
        detailsButton.setOnClickListener(this::openDashboardFromView);

        ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(this::logoutFromView);
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }
    /**
     * Applies the fetch reply. Response_Code 200 shapes the form from Flag, 205 sends the user to
     * login, and any other code shows Status and closes the screen.
     */
    private void parseDataJson(String jsonData) {

        try {
            JSONObject jsonObject= new JSONObject(jsonData);
            String status=jsonObject.optString("Status");
            // Response codes are compared as case-insensitive strings, so "200" must arrive as
            // that exact text.
            if (jsonObject.optString("Response_Code")!=null&&jsonObject.optString("Response_Code").equalsIgnoreCase("200")) {

                // onSuccess has already tried to dismiss the dialog; the isShowing check makes
                // this second attempt a no-op.
                if (!isFinishing()) {
                    if (Asyncdialog != null && Asyncdialog.isShowing()) {
                        Asyncdialog.dismiss();
                    }
                }
               String flag= jsonObject.optString("Flag");
               // Flag E means counts already exist and may still be changed: the fields are filled
               // and enabled, and the button reads Update.
               if (flag!=null&&flag.equalsIgnoreCase("E")){
                   // setText on an input field fires its watcher, which rewrites the pair's total.
                   // The totals are set after all twelve fields, so the server's Quantity values
                   // are what remain on screen.
                   almnPlateEt.setText(jsonObject.optString("Plate_Aluminium"));
                   steelPlateEt.setText(jsonObject.optString("Plate_Steel"));
                   almnCookingVesselEt.setText(jsonObject.optString("CookingVessels_Aluminium"));
                   steelCookingVesselEt.setText(jsonObject.optString("CookingVessels_Steel"));
                   almnHastaluEt.setText(jsonObject.optString("Hastalu_Aluminium"));
                   steelHastaluEt.setText(jsonObject.optString("Hastalu_Steel"));
                   almnGaritaluEt.setText(jsonObject.optString("Garitalu_Aluminium"));
                   steelGaritaluEt.setText(jsonObject.optString("Garitalu_Steel"));
                   almnBucketEt.setText(jsonObject.optString("Bucket_for_Sambar_Aluminium"));
                   steelBucketEt.setText(jsonObject.optString("Bucket_for_Sambar_Steel"));
                   almnBasinEt.setText(jsonObject.optString("Basin_Aluminium"));
                   steelBasinEt.setText(jsonObject.optString("Basin_Steel"));

                   // These run after the input fields, so they overwrite any totals the watchers
                   // computed during the fills above.
                   totalPlate.setText(jsonObject.optString("Plate_Quantity"));
                   totalCookingVessel.setText(jsonObject.optString("CookingVessels_Quantity"));
                   totalHastalu.setText(jsonObject.optString("Hastalu_Quantity"));
                   totalGaritalu.setText(jsonObject.optString("Garitalu_Quantity"));
                   totalBucket.setText(jsonObject.optString("Bucket_for_Sambar_Quantity"));
                   totalBasin.setText(jsonObject.optString("Basin_Quantity"));
                   // Enabling is explicit, because an earlier Y reply may have left the fields
                   // disabled.
                   almnBasinEt.setEnabled(true);
                   almnBucketEt.setEnabled(true);
                   almnHastaluEt.setEnabled(true);
                   almnGaritaluEt.setEnabled(true);
                   almnCookingVesselEt.setEnabled(true);
                   almnPlateEt.setEnabled(true);
                   steelBasinEt.setEnabled(true);
                   steelBucketEt.setEnabled(true);
                   steelGaritaluEt.setEnabled(true);
                   steelHastaluEt.setEnabled(true);
                   steelCookingVesselEt.setEnabled(true);
                   steelPlateEt.setEnabled(true);
                   // Only the label changes; the click still goes through showSubmitConfirmation
                   // and hitSubmitService with the same Module string.
                   submitButton.setText(getResources().getString( R.string.update));
                   submitButton.setVisibility(View.VISIBLE);
               }else if(flag!=null&&flag.equalsIgnoreCase("Y")){
                   almnPlateEt.setText(jsonObject.optString("Plate_Aluminium"));
                   steelPlateEt.setText(jsonObject.optString("Plate_Steel"));
                   almnCookingVesselEt.setText(jsonObject.optString("CookingVessels_Aluminium"));
                   steelCookingVesselEt.setText(jsonObject.optString("CookingVessels_Steel"));
                   almnHastaluEt.setText(jsonObject.optString("Hastalu_Aluminium"));
                   steelHastaluEt.setText(jsonObject.optString("Hastalu_Steel"));
                   almnGaritaluEt.setText(jsonObject.optString("Garitalu_Aluminium"));
                   steelGaritaluEt.setText(jsonObject.optString("Garitalu_Steel"));
                   almnBucketEt.setText(jsonObject.optString("Bucket_for_Sambar_Aluminium"));
                   steelBucketEt.setText(jsonObject.optString("Bucket_for_Sambar_Steel"));
                   almnBasinEt.setText(jsonObject.optString("Basin_Aluminium"));
                   steelBasinEt.setText(jsonObject.optString("Basin_Steel"));

                   totalPlate.setText(jsonObject.optString("Plate_Quantity"));
                   totalCookingVessel.setText(jsonObject.optString("CookingVessels_Quantity"));
                   totalHastalu.setText(jsonObject.optString("Hastalu_Quantity"));
                   totalGaritalu.setText(jsonObject.optString("Garitalu_Quantity"));
                   totalBucket.setText(jsonObject.optString("Bucket_for_Sambar_Quantity"));
                   totalBasin.setText(jsonObject.optString("Basin_Quantity"));
                   almnBasinEt.setEnabled(false);
                   almnBucketEt.setEnabled(false);
                   almnHastaluEt.setEnabled(false);
                   almnGaritaluEt.setEnabled(false);
                   almnCookingVesselEt.setEnabled(false);
                   almnPlateEt.setEnabled(false);
                   steelBasinEt.setEnabled(false);
                   steelBucketEt.setEnabled(false);
                   steelGaritaluEt.setEnabled(false);
                   steelHastaluEt.setEnabled(false);
                   steelCookingVesselEt.setEnabled(false);
                   steelPlateEt.setEnabled(false);
                  // With the button gone, showSubmitConfirmation cannot be reached, and no
                  // submission can be made from this state.
                  submitButton.setVisibility(View.GONE);
               }else if(flag!=null&&flag.equalsIgnoreCase("N")){
                   almnBasinEt.setEnabled(true);
                   almnBucketEt.setEnabled(true);
                   almnHastaluEt.setEnabled(true);
                   almnGaritaluEt.setEnabled(true);
                   almnCookingVesselEt.setEnabled(true);
                   almnPlateEt.setEnabled(true);
                   steelBasinEt.setEnabled(true);
                   steelBucketEt.setEnabled(true);
                   steelGaritaluEt.setEnabled(true);
                   steelHastaluEt.setEnabled(true);
                   steelCookingVesselEt.setEnabled(true);
                   steelPlateEt.setEnabled(true);
                   submitButton.setText(getResources().getString( R.string.submit));
                   submitButton.setVisibility(View.VISIBLE);
               }
            } else if(jsonObject.optString("Response_Code").equalsIgnoreCase("205")){
                if (status!=null) {

                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    Dialog alertDialog = new CustomAlert().showAlertDialog(KitchenUtensilsAvailabilityActivity.this, font, status);
                    ImageView imgYes = alertDialog.findViewById(R.id.yes);
                    ImageView imgNo = alertDialog.findViewById(R.id.no);
                    imgNo.setVisibility(View.GONE);
                    imgYes.setOnClickListener(view -> dismissFinishAndOpenLogin(alertDialog, view));
                }
            }else {
                if (status!=null) {

                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    Dialog alertDialog = new CustomAlert().showAlertDialog(KitchenUtensilsAvailabilityActivity.this, font, status);
                    ImageView imgYes = alertDialog.findViewById(R.id.yes);
                    ImageView imgNo = alertDialog.findViewById(R.id.no);
                    imgNo.setVisibility(View.GONE);
                    imgYes.setOnClickListener(v -> { alertDialog.dismiss(); finish(); });
                }else {
                    // This variant hides Yes and puts the close action on the No image instead.
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    Dialog alertDialog = new CustomAlert().showAlertDialog(KitchenUtensilsAvailabilityActivity.this, font, "Unable to fetch data, try after some time.");
                    ImageView imgYes = alertDialog.findViewById(R.id.yes);
                    ImageView imgNo = alertDialog.findViewById(R.id.no);
                    imgYes.setVisibility(View.GONE);
                    imgNo.setOnClickListener(v -> { alertDialog.dismiss(); finish(); });
                }}
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(e.toString());

        }

    }

    /**
     * Routes after a save. 200 opens NewDashboard, 205 opens login, 201 opens
     * HMDashboardNewActivity, and any other code shows Status and keeps the user on the form. Each
     * route waits for OK on a dialog that shows the Status text.
     */
    private void parseSubmitJson(String jsonData) {
        try {
            JSONObject jsonObject= new JSONObject(jsonData);
            String responseCode = jsonObject.optString("Response_Code");
            String status=jsonObject.optString("Status");
            if (responseCode!=null&&responseCode.equalsIgnoreCase("200")) {

                if (jsonObject.optString("Status")!=null) {
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    Dialog alertDialog = new CustomAlert().showAlertDialog(KitchenUtensilsAvailabilityActivity.this, font, status);
                    ImageView imgYes = alertDialog.findViewById(R.id.yes);
                    ImageView imgNo = alertDialog.findViewById(R.id.no);
                    imgNo.setVisibility(View.GONE);
                    // Success leads to NewDashboard with CLEAR_TOP; this activity is not finished
                    // here.
                    imgYes.setOnClickListener(view -> dismissAndOpenNewDashboard(alertDialog, view));
                }
            } else if(responseCode!=null&&responseCode.equalsIgnoreCase("205")){
                if (jsonObject.optString("Status")!=null) {

                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    Dialog alertDialog = new CustomAlert().showAlertDialog(KitchenUtensilsAvailabilityActivity.this, font, status);
                    ImageView imgYes = alertDialog.findViewById(R.id.yes);
                    ImageView imgNo = alertDialog.findViewById(R.id.no);
                    imgNo.setVisibility(View.GONE);
                    // Unlike the 205 path in parseDataJson, this one opens login without finishing
                    // this activity first.
                    imgYes.setOnClickListener(view -> dismissAndOpenLogin(alertDialog, view));
                }
            }else if(responseCode!=null&&responseCode.equalsIgnoreCase("201")){
                if (jsonObject.optString("Status")!=null) {
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    Dialog alertDialog = new CustomAlert().showAlertDialog(KitchenUtensilsAvailabilityActivity.this, font, status);
                    ImageView imgYes = alertDialog.findViewById(R.id.yes);
                    ImageView imgNo = alertDialog.findViewById(R.id.no);
                    imgNo.setVisibility(View.GONE);
                    // Code 201 goes to HMDashboardNewActivity instead of NewDashboard.
                    imgYes.setOnClickListener(view -> dismissAndOpenDashboard(alertDialog, view));
            }}else {
                if (jsonObject.optString("Status")!=null) {

                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    Dialog alertDialog = new CustomAlert().showAlertDialog(KitchenUtensilsAvailabilityActivity.this, font, jsonObject.optString("Status"));
                    ImageView imgYes = alertDialog.findViewById(R.id.yes);
                    ImageView imgNo = alertDialog.findViewById(R.id.no);
                    imgNo.setVisibility(View.GONE);
                    imgYes.setOnClickListener(view -> {
                        alertDialog.dismiss();
                    });
                }else {
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    // This fallback hides Yes, and its No image both closes the dialog and
                    // finishes the activity.
                    Dialog alertDialog = new CustomAlert().showAlertDialog(KitchenUtensilsAvailabilityActivity.this, font, "Unable to submit data, try after some time.");
                    ImageView imgYes = alertDialog.findViewById(R.id.yes);
                    ImageView imgNo = alertDialog.findViewById(R.id.no);
                    imgYes.setVisibility(View.GONE);
                    imgNo.setOnClickListener(v -> { alertDialog.dismiss(); finish(); });
                }}
        }
        catch (Exception e) {
            e.printStackTrace();
            AlertUser("Unable to submit data, try after some time.");
        }
    }

    /**
     * The order matters. Views and the view model come first, then the fetch is sent, then the
     * watchers are registered. Watchers registered here also fire on the later setText calls made
     * by parseDataJson.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kitchen_utensils_availability);

        // Must run first: hitKitchenUtensilsData uses Asyncdialog and viewModel, which are null
        // until this returns.
        initViews();

        hitKitchenUtensilsData();

        // Keeps totalPlate in step with the plate pair. Example: aluminium holds "4" and the user
        // types "6" here, giving computeTotal(4, 6, totalPlate). Clearing this field then gives
        // computeTotal(4, 0, totalPlate).
        steelPlateEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Integer.parseInt needs digit-only text; any other text throws
                // NumberFormatException out of this watcher.
                if (s!=null&&s.toString().trim().length()>0){
                    if (!almnPlateEt.getText().toString().equalsIgnoreCase("")){
                        ViewHelper.computeTotal(Integer.parseInt(almnPlateEt.getText().toString().trim()), Integer.parseInt(String.valueOf(s)), totalPlate);
                    } else {
                        // Only this field has a value, so it is passed as the first count with 0
                        // for the missing aluminium one.
                        if (almnPlateEt!=null&&almnPlateEt.getText().toString().equalsIgnoreCase("")){
                            ViewHelper.computeTotal(Integer.parseInt(String.valueOf(s)), 0, totalPlate);
                        }
                    }
                }else {
                    if (!almnPlateEt.getText().toString().equalsIgnoreCase("")){
                        ViewHelper.computeTotal(Integer.parseInt(almnPlateEt.getText().toString().trim()), 0, totalPlate);
                    }else {
                        // When both plate fields are empty, the total is set to "0" directly,
                        // without calling computeTotal.
                        if (almnPlateEt!=null&&almnPlateEt.getText().toString().equalsIgnoreCase("")){
                            totalPlate.setText(String.valueOf(0));
                        }
                    }}
            }
        });

        // The mirror of the steel plate watcher, with this aluminium value passed first. Example:
        // steel "6" and aluminium typed "3" give computeTotal(3, 6, totalPlate).
        almnPlateEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                if (s!=null&&s.toString().trim().length()>0){
                    if (!steelPlateEt.getText().toString().equalsIgnoreCase("")){
                        ViewHelper.computeTotal(Integer.parseInt(String.valueOf(s)), Integer.parseInt(steelPlateEt.getText().toString().trim()), totalPlate);
                    } else {
                        if (steelPlateEt.getText().toString().equalsIgnoreCase("")){
                            ViewHelper.computeTotal(Integer.parseInt(String.valueOf(s)), 0, totalPlate);
                        }
                    }
                }else {
                    if (!steelPlateEt.getText().toString().equalsIgnoreCase("")){
                        ViewHelper.computeTotal(Integer.parseInt(steelPlateEt.getText().toString().trim()), 0, totalPlate);
                    }else {
                        // Reached when this field was just cleared and steel is also empty, so the
                        // plate total shows 0.
                        if (steelPlateEt.getText().toString().equalsIgnoreCase("")){
                            totalPlate.setText(String.valueOf(0));
                        }
                    }}
            }
        });
        // Cooking vessel pair, aluminium side. It follows the same four cases as the plate
        // watchers, written to totalCookingVessel.
        almnCookingVesselEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {

                if (s!=null&&s.toString().trim().length()>0){
                    if (!steelCookingVesselEt.getText().toString().equalsIgnoreCase("")){
                        ViewHelper.computeTotal(Integer.parseInt(String.valueOf(s)), Integer.parseInt(steelCookingVesselEt.getText().toString().trim()), totalCookingVessel);
                    } else {
                        if (steelCookingVesselEt!=null&&steelCookingVesselEt.getText().toString().equalsIgnoreCase("")){
                            ViewHelper.computeTotal(Integer.parseInt(String.valueOf(s)), 0, totalCookingVessel);
                        }
                    }
                }else {
                    if (!steelCookingVesselEt.getText().toString().equalsIgnoreCase("")){
                        ViewHelper.computeTotal(Integer.parseInt(steelCookingVesselEt.getText().toString().trim()), 0, totalCookingVessel);
                    }else {
                        if (steelCookingVesselEt!=null&&steelCookingVesselEt.getText().toString().equalsIgnoreCase("")){
                            totalCookingVessel.setText(String.valueOf(0));
                        }
                    }}
            }
        });
        // Cooking vessel pair, steel side. Aluminium is passed first when present; otherwise this
        // value stands alone with 0.
        steelCookingVesselEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {

                if (s!=null&&s.toString().trim().length()>0) {
                    if (!almnCookingVesselEt.getText().toString().equalsIgnoreCase("")) {
                        ViewHelper.computeTotal(Integer.parseInt(almnCookingVesselEt.getText().toString().trim()), Integer.parseInt(String.valueOf(s)), totalCookingVessel);
                    } else {
                        if (almnCookingVesselEt != null && almnCookingVesselEt.getText().toString().equalsIgnoreCase("")) {
                            ViewHelper.computeTotal(Integer.parseInt(String.valueOf(s)), 0, totalCookingVessel);
                        }
                    }
                }else{
                    if (!almnCookingVesselEt.getText().toString().equalsIgnoreCase("")){
                        ViewHelper.computeTotal(Integer.parseInt(almnCookingVesselEt.getText().toString().trim()), 0, totalCookingVessel);
                    }else {
                        if (almnCookingVesselEt!=null&&almnCookingVesselEt.getText().toString().equalsIgnoreCase("")){
                            totalCookingVessel.setText(String.valueOf(0));
                        }
                    }}
                }
        });
        // Hastalu pair, aluminium side. Both empty gives "0"; one side empty passes 0 for the
        // missing count.
        almnHastaluEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                if (s!=null&&s.toString().trim().length()>0){
                    if (!steelHastaluEt.getText().toString().equalsIgnoreCase("")){
                        ViewHelper.computeTotal(Integer.parseInt(String.valueOf(s)), Integer.parseInt(steelHastaluEt.getText().toString().trim()), totalHastalu);
                    } else {
                        if (steelHastaluEt!=null&&steelHastaluEt.getText().toString().equalsIgnoreCase("")){
                            ViewHelper.computeTotal(Integer.parseInt(String.valueOf(s)), 0, totalHastalu);
                        }
                    }
                }else{
                    if (!steelHastaluEt.getText().toString().equalsIgnoreCase("")){
                        ViewHelper.computeTotal(Integer.parseInt(steelHastaluEt.getText().toString().trim()), 0, totalHastalu);
                    }else {
                        if (steelHastaluEt!=null&&steelHastaluEt.getText().toString().equalsIgnoreCase("")){
                            totalHastalu.setText(String.valueOf(0));
                        }
                    }}

            }
        });
        // Hastalu pair, steel side, writing to the same totalHastalu view as the aluminium
        // watcher.
        steelHastaluEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {

                if (s!=null&&s.toString().trim().length()>0) {
                    if (!almnHastaluEt.getText().toString().equalsIgnoreCase("")) {
                        ViewHelper.computeTotal(Integer.parseInt(almnHastaluEt.getText().toString().trim()), Integer.parseInt(String.valueOf(s)), totalHastalu);
                    } else {
                        if (almnHastaluEt != null && almnHastaluEt.getText().toString().equalsIgnoreCase("")) {
                            ViewHelper.computeTotal(Integer.parseInt(String.valueOf(s)), 0, totalHastalu);
                        }
                    }
                } else{
                    if (!almnHastaluEt.getText().toString().equalsIgnoreCase("")){
                        ViewHelper.computeTotal(Integer.parseInt(almnHastaluEt.getText().toString().trim()), 0, totalHastalu);
                    }else {
                        if (almnHastaluEt!=null&&almnHastaluEt.getText().toString().equalsIgnoreCase("")){
                            totalHastalu.setText(String.valueOf(0));
                        }
                    }}
                }
        });
        // Garitalu pair, aluminium side. Example: steel "2" and aluminium typed "5" give
        // computeTotal(5, 2, totalGaritalu).
        almnGaritaluEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {

                if (s!=null&&s.toString().trim().length()>0){
                    if (!steelGaritaluEt.getText().toString().equalsIgnoreCase("")){
                        ViewHelper.computeTotal(Integer.parseInt(String.valueOf(s)), Integer.parseInt(steelGaritaluEt.getText().toString().trim()), totalGaritalu);
                    }else {
                        if (steelGaritaluEt!=null&&steelGaritaluEt.getText().toString().equalsIgnoreCase("")){
                            ViewHelper.computeTotal(Integer.parseInt(String.valueOf(s)), 0, totalGaritalu);
                        }
                    }
                }else {
                    if (!steelGaritaluEt.getText().toString().equalsIgnoreCase("")){
                        ViewHelper.computeTotal(Integer.parseInt(steelGaritaluEt.getText().toString().trim()), 0, totalGaritalu);
                    }else {
                        if (steelGaritaluEt!=null&&steelGaritaluEt.getText().toString().equalsIgnoreCase("")){
                            totalGaritalu.setText(String.valueOf(0));
                        }
                    }}
                }
        });
        // Garitalu pair, steel side. It reads the aluminium field on each change, so whichever
        // field changed last sets the total.
        steelGaritaluEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {

                if (s!=null&&s.toString().trim().length()>0){
                    if (!almnGaritaluEt.getText().toString().equalsIgnoreCase("")){
                        ViewHelper.computeTotal(Integer.parseInt(almnGaritaluEt.getText().toString().trim()), Integer.parseInt(String.valueOf(s)), totalGaritalu);
                    }else {
                        if (almnGaritaluEt!=null&&almnGaritaluEt.getText().toString().equalsIgnoreCase("")){
                            ViewHelper.computeTotal(Integer.parseInt(String.valueOf(s)), 0, totalGaritalu);
                        }
                    }
                }else {
                    if (!almnGaritaluEt.getText().toString().equalsIgnoreCase("")){
                        ViewHelper.computeTotal(Integer.parseInt(almnGaritaluEt.getText().toString().trim()), 0, totalGaritalu);
                    }else {
                        if (almnGaritaluEt!=null&&almnGaritaluEt.getText().toString().equalsIgnoreCase("")){
                            totalGaritalu.setText(String.valueOf(0));
                        }
                    }}
                }
        });
        // Bucket pair, aluminium side, feeding totalBucket, which is submitted as
        // Bucket_for_Sambar_Quantity.
        almnBucketEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {

                if (s!=null&&s.toString().trim().length()>0){
                    if (!steelBucketEt.getText().toString().equalsIgnoreCase("")){
                        ViewHelper.computeTotal(Integer.parseInt(String.valueOf(s)), Integer.parseInt(steelBucketEt.getText().toString().trim()), totalBucket);
                    }else {
                        if (steelBucketEt!=null&&steelBucketEt.getText().toString().equalsIgnoreCase("")){
                            ViewHelper.computeTotal(Integer.parseInt(String.valueOf(s)), 0, totalBucket);
                        }
                    }
                }else {
                    if (!steelBucketEt.getText().toString().equalsIgnoreCase("")){
                        ViewHelper.computeTotal(Integer.parseInt(steelBucketEt.getText().toString().trim()), 0, totalBucket);
                    }else {
                        if (steelBucketEt!=null&&steelBucketEt.getText().toString().equalsIgnoreCase("")){
                            totalBucket.setText(String.valueOf(0));
                        }
                    }}
            }
        });
        // Bucket pair, steel side, with the same empty and non-empty cases as the other watchers.
        steelBucketEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {

                if (s!=null&&s.toString().trim().length()>0){
                    if (!almnBucketEt.getText().toString().equalsIgnoreCase("")){
                        ViewHelper.computeTotal(Integer.parseInt(almnBucketEt.getText().toString().trim()), Integer.parseInt(String.valueOf(s)), totalBucket);
                    }else {
                        if (almnBucketEt!=null&&almnBucketEt.getText().toString().equalsIgnoreCase("")){
                            ViewHelper.computeTotal(Integer.parseInt(String.valueOf(s)), 0, totalBucket);
                        }
                    }
                }else {
                    if (!almnBucketEt.getText().toString().equalsIgnoreCase("")){
                        ViewHelper.computeTotal(Integer.parseInt(almnBucketEt.getText().toString().trim()), 0, totalBucket);
                    }else {
                        if (almnBucketEt!=null&&almnBucketEt.getText().toString().equalsIgnoreCase("")){
                            totalBucket.setText(String.valueOf(0));
                        }
                    }}
            }
        });
        // Basin pair, aluminium side, feeding totalBasin, which is submitted as Basin_Quantity.
        almnBasinEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {

                if (s!=null&&s.toString().trim().length()>0){
                    if (!steelBasinEt.getText().toString().equalsIgnoreCase("")){
                        ViewHelper.computeTotal(Integer.parseInt(String.valueOf(s)), Integer.parseInt(steelBasinEt.getText().toString().trim()), totalBasin);
                    }else {
                        if (steelBasinEt!=null&&steelBasinEt.getText().toString().equalsIgnoreCase("")){
                            ViewHelper.computeTotal(Integer.parseInt(String.valueOf(s)), 0, totalBasin);
                        }
                    }
                }else {
                    if (!steelBasinEt.getText().toString().equalsIgnoreCase("")){
                        ViewHelper.computeTotal(Integer.parseInt(steelBasinEt.getText().toString().trim()), 0, totalBasin);
                    }else {
                        if (steelBasinEt!=null&&steelBasinEt.getText().toString().equalsIgnoreCase("")){
                            totalBasin.setText(String.valueOf(0));
                        }
                    }}
            }
        });
        // Basin pair, steel side. Example: aluminium "1" and steel typed "8" give computeTotal(1,
        // 8, totalBasin).
        steelBasinEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {

                if (s!=null&&s.toString().trim().length()>0){
                    if (!almnBasinEt.getText().toString().equalsIgnoreCase("")){
                        int steelBasin = Integer.parseInt(String.valueOf(s));
                        ViewHelper.computeTotal(Integer.parseInt(almnBasinEt.getText().toString().trim()), steelBasin, totalBasin);
                    } else {
                        if (almnBasinEt!=null&&almnBasinEt.getText().toString().equalsIgnoreCase("")){
                            ViewHelper.computeTotal(Integer.parseInt(String.valueOf(s)), 0, totalBasin);
                        }
                    }
                }else {
                    if (!almnBasinEt.getText().toString().equalsIgnoreCase("")){
                        ViewHelper.computeTotal(Integer.parseInt(almnBasinEt.getText().toString().trim()), 0, totalBasin);
                    }
                    else {
                    if (almnBasinEt!=null&&almnBasinEt.getText().toString().equalsIgnoreCase("")){
                        totalBasin.setText(String.valueOf(0));
                    }
                }
            }
        }});
        // The button never submits directly; every press goes through validate and a confirmation
        // dialog first.
        submitButton.setOnClickListener(this::showSubmitConfirmation);
    }

    /**
     * Opens DashBoard with CLEAR_TOP, so an existing DashBoard instance is reused and the
     * activities above it are closed.
     */
    private void openDashboardFromView(View view) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Logout is handled entirely by Common.logoutService, given this activity as its context.
     */
    private void logoutFromView(View view) {
        Common.logoutService(this);
    }

    /**
     * The No action on the submit confirmation only closes it and leaves the form as entered.
     */
    private static void cancelSubmitDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The Yes action on the confirmation closes it before sending, so the dialog is gone before
     * any reply alert appears.
     */
    private void dismissAndResubmit(Dialog dialog, View view) {
        dialog.dismiss();
        hitSubmitService();
    }

    /**
     * Shows the confirmation only after validate passes. On failure, validate has already shown
     * its own alert naming the empty field.
     */
    private void showSubmitConfirmation(View view) {
        if (validate()) {

            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog alertDialog = new CustomAlert().showAlertDialog(KitchenUtensilsAvailabilityActivity.this, font,"Do you want to submit?");
            ImageView imgYes = alertDialog.findViewById(R.id.yes);
            ImageView imgNo =  alertDialog.findViewById(R.id.no);
            imgNo.setOnClickListener(v -> cancelSubmitDialog(alertDialog, v));
            imgYes.setOnClickListener(v -> dismissAndResubmit(alertDialog, v));
        }
    }

    /**
     * Finishing before startActivity removes this screen from the back stack, so Back from login
     * does not return to a form whose session has ended.
     */
    private void dismissFinishAndOpenLogin(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Leaves this activity in place under NewDashboard unless CLEAR_TOP removes it.
     */
    private void dismissAndOpenNewDashboard(Dialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(this, NewDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Opens login without finishing this activity.
     */
    private void dismissAndOpenLogin(Dialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Target for the 201 submit code, opened with CLEAR_TOP like the other routes.
     */
    private void dismissAndOpenDashboard(Dialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(this, HMDashboardNewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Runs on every resume, not only at start, so a device state that changes while the app is in
     * the background is caught on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Three results trigger the exit dialog, compared case-insensitively; any other result
        // lets the screen continue.
        String result = MyApplication.checkDeviceIntegrity(this);
        if (result.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (result.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (result.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    /**
     * Returns true while a network is connected or still connecting, and false when there is no
     * active network at all.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && (activeNetwork.isConnectedOrConnecting());
    }

    /**
     * Checks the aluminium plate, steel plate, aluminium cooking vessel and steel cooking vessel
     * fields in that order. It stops at the first empty one with a named alert; the other eight
     * fields are not checked here.
     */
    private boolean validate() {

        if (almnPlateEt.getText().toString().equalsIgnoreCase("")) {
            AlertUser("Please enter no.of aluminium plates");
            return false;
        } else if (steelPlateEt.getText().toString().equalsIgnoreCase("")) {
            AlertUser("Please enter no.of steel plates ");
            return false;
        }else if (almnCookingVesselEt.getText().toString().equalsIgnoreCase("")) {
            AlertUser("Please enter no.of aluminium cooking vessels");
            return false;
        } else if (steelCookingVesselEt.getText().toString().equalsIgnoreCase("")) {
            AlertUser("Please enter no.of steel cooking vessels");
            return false;
        } else {
            return true;
        }
    }
}
