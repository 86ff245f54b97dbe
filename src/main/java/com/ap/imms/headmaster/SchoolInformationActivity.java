/*
 * Shows a headmaster's school record and lets the user edit the headmaster, SHG and nominee names,
 * phones and Aadhaar numbers, then sends them to the server. onCreate looks up the views, fills
 * the identity fields from the cached school row in Common, requests the stored Aadhaar details,
 * and wires the buttons: update unlocks the editable fields, cancel locks them again, and submit
 * validates and sends. Each Aadhaar field shows only a masked form, while the typed digits live in
 * paired StringBuilder fields and the matching *AdhaarId strings, which hitSubmitService encrypts
 * before sending. Server replies go through CommonViewModel.ServiceHit to parseJson or
 * parseSubmitJson, whose alert button opens login, finishes the screen, or, after a successful
 * submit, writes the new values into the cached row and opens MDMRiceReceiptActivity.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.SchoolAadhaarFetchingRequest;
import com.ap.imms.helper.AESEncryption;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.Verhoeff;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import support.ExceptionHelper;
import androidx.lifecycle.ViewModelProvider;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;
import app.util.ViewStateUtils;
import base.BaseActivity;

/**
 * Activity for viewing and editing one school's record; all of its state is per screen, and only
 * the cached row in Common outlives it.
 */
public class SchoolInformationActivity extends BaseActivity {

    /**
     * Identity fields; loadData fills them from the cached school row, and enableFields never
     * unlocks them.
     */
    private EditText schoolID, schoolName, schoolType, district, mandal, taggedShop, enrollment;
    /**
     * The nine fields enableFields unlocks and disableFields locks; hitSubmitService reads the
     * name and phone fields directly, but the three Aadhaar fields only show a mask and their
     * digits come from the *AdhaarId strings.
     */
    EditText headMaster, taggedUId, phoneNo, shgName, shgPhone, shgaadhaar, nomineeName, nomineeaadhaar, nomineePhone;

    private LinearLayout linear1, linear2, spinnerLayout;
    private Button update, cancel, submit;
    /**
     * Shared progress dialog, built non-cancelable in initializeViews; it must exist before any
     * request method runs, because each one shows or dismisses it.
     */
    ProgressDialog Asyncdialog;
    private CommonViewModel viewModel;
    private Spinner spinner;
    /**
     * Rebuilt by parseJson on a successful shop-list reply, with "Select" always as the first
     * entry.
     */
    private ArrayList<String> spinnerList = new ArrayList<>();
    /**
     * Unmasked headmaster Aadhaar digits, copied from hmBaseAadhaarNumInstance after every edit
     * and reset to empty when the field is cleared; validate checks it and hitSubmitService
     * encrypts it.
     */
    String hmAdhaarId = "";
    String shgAdhaarId = "";
    String nomineeAdhaarId = "";
    /**
     * The two builders for each Aadhaar field are edited in step and hold the same digits: the
     * first one is used to build the masked text, the second one is copied into the matching
     * *AdhaarId string.
     */
    StringBuilder hmAdhaarNumInstance = new StringBuilder();
    StringBuilder hmBaseAadhaarNumInstance = new StringBuilder();

    /**
     * SHG Aadhaar digits, kept the same way as the headmaster's; shgAdhaarId is sent but validate
     * does not check it.
     */
    StringBuilder shgAdhaarNumInstance = new StringBuilder();
    StringBuilder shgBaseAadhaarNumInstance = new StringBuilder();

    /**
     * Nominee Aadhaar digits, kept the same way; nomineeAdhaarId is sent but validate does not
     * check it.
     */
    StringBuilder nomineeAdhaarNumInstance = new StringBuilder();
    StringBuilder nomineeBaseAadhaarNumInstance = new StringBuilder();

    /**
     * Shows a one-button CustomAlert with the given message in the times font: the yes image is
     * hidden and the no image only dismisses the dialog, so the screen stays open. The offline,
     * validation and error paths all use it.
     */
    final void AlertUser(String Alert) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog markAlertDialog = new CustomAlert().showAlertDialog(SchoolInformationActivity.this, font, Alert);
        ImageView yes = markAlertDialog.findViewById(R.id.yes);
        ImageView no = markAlertDialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(view -> dismissAlertDialog(markAlertDialog, view));
    }

    /**
     * Fetches the three Aadhaar numbers with their names and phones through Retrofit.
     * SchoolAadhaarFetchCallback handles the reply. When offline, only an alert is shown and no
     * request is made.
     */
    private void getAadhaarData() {

        // The request carries the user, version, session and school ids from Common, and the
        // module name tells the server which details to return.
        SchoolAadhaarFetchingRequest schoolAadhaarFetchingRequest = new SchoolAadhaarFetchingRequest();
        schoolAadhaarFetchingRequest.setUserId(Common.getUserName());
        schoolAadhaarFetchingRequest.setVersion(Common.getVersion());
        schoolAadhaarFetchingRequest.setSessionId(Common.getSessionId());
        schoolAadhaarFetchingRequest.setModule("GET SCHOOL ADHAAR DETAILS");
        schoolAadhaarFetchingRequest.setSchoolId(Common.getSchoolId());
        // Uses Common's connectivity check, not this class's isConnectedToInternet; the progress
        // dialog is shown only when a request is actually made.
        if (Common.isConnectedToInternet(this)) {

            // The message is set again because the same dialog is shared by every request on this
            // screen.
            Asyncdialog.setMessage("Please wait...");
            Asyncdialog.show();
            RestAdapter restAdapter = new RestAdapter(this);
            ApiCall helloWorldAPI = restAdapter.createService(ApiCall.class);
            helloWorldAPI.getSchoolAadhaarDetails(schoolAadhaarFetchingRequest).enqueue(new SchoolAadhaarFetchCallback(this));
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Requests the school's FPS shop list through CommonViewModel.ServiceHit. A null session shows
     * a timeout dialog that leads to login; offline shows a dialog whose OK closes the screen;
     * otherwise the JSON built on RequestBuilder.buildWithConfig goes out, and the reply goes to
     * parseJson on success or to a server-error alert on failure.
     */
    private void hitService() {
        String session_id = Common.getSessionId();

        // A null session id means the user must log in again, so no request is built.
        if (session_id == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            // The dialog cannot be cancelled, so the only way out is OK, which opens LoginActivity
            // with CLEAR_TOP.
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), this::openLoginScreen);
            alertDialog.show();
        } else {
            if (isConnectedToInternet()) {
                String url = Common.getUrl();
                // The base JSON comes from RequestBuilder with the progress dialog passed in; the
                // keys below are added on top of it.
                JSONObject jsonParams = RequestBuilder.buildWithConfig(Asyncdialog);

                try {
                    jsonParams.put("UserID", Common.getUserName());
                    jsonParams.put("Module", "FPS List");
                    jsonParams.put("Version", Common.getVersion());
                    jsonParams.put("SessionId", Common.getSessionId());
                    jsonParams.put("SchoolId", Common.getSchoolId());

                    String json = jsonParams.toString();
                    String SERVICE_TYPE = "";
                    viewModel.ServiceHit(SERVICE_TYPE, json, new CommonRepository.ResponseListener() {
                        @Override
                        public void onSuccess(String result) {
                            // The dialog is dismissed only if it exists, is showing and the
                            // activity is not finishing, so a late reply does not touch a closing
                            // window.
                            if (Asyncdialog != null && Asyncdialog.isShowing())
                                if (!isFinishing())
                                    Asyncdialog.dismiss();

                            parseJson(result);
                        }

                        @Override
                        public void onError(String error) {
                            if (Asyncdialog != null && Asyncdialog.isShowing())
                                if (!isFinishing())
                                    Asyncdialog.dismiss();
                            AlertUser(getResources().getString(R.string.server_connection_error));
                        }
                    });
                } catch (JSONException e) {
                    // A JSONException while building the request becomes an alert whose text
                    // ErrorMessageBuilder builds from the exception, and no request is sent.
                    AlertUser(ErrorMessageBuilder.buildErrorMessage(e, ExceptionHelper.describe(e), " Please try again later"));
                }

            } else {
                // Offline: the progress dialog is dismissed even if it was never shown, and OK on
                // the non-cancelable alert ends the screen through finishAfterDismiss.
                Asyncdialog.dismiss();
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("Please Turn On Internet and try again")
                        .setNegativeButton("OK", this::finishAfterDismiss)
                        .show();
            }
        }
    }

    /**
     * Sends the edited headmaster, SHG and nominee details under the module "Update School
     * Details". It runs only after validate succeeds. It has the same session and offline branches
     * as hitService, except that offline OK only dismisses the alert so the user can retry, and a
     * reply goes to parseSubmitJson.
     */
    private void hitSubmitService() {
        String session_id = Common.getSessionId();

        if (session_id == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            // Timeout OK leads to LoginActivity with CLEAR_TOP, the same as for the shop-list
            // request.
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), this::openLoginAfterSubmit);
            alertDialog.show();
        } else {
            if (isConnectedToInternet()) {
                String url = Common.getUrl();
                JSONObject jsonParams = RequestBuilder.buildWithConfig(Asyncdialog);

                try {
                    jsonParams.put("UserID", Common.getUserName());
                    jsonParams.put("Module", "Update School Details");
                    jsonParams.put("Version", Common.getVersion());
                    jsonParams.put("SessionId", Common.getSessionId());
                    jsonParams.put("HeadMaster", headMaster.getText().toString());
                    jsonParams.put("HMMobile", phoneNo.getText().toString());
                    // The three Aadhaar values are taken from the *AdhaarId strings and encrypted
                    // with AESEncryption, because the fields themselves hold only X masks and the
                    // last digits.
                    jsonParams.put("TaggedUid", AESEncryption.encrypt(hmAdhaarId));
                    jsonParams.put("SHGName", shgName.getText().toString());
                    jsonParams.put("SHGPhone", shgPhone.getText().toString());
                    jsonParams.put("SHGAadhaar", AESEncryption.encrypt(shgAdhaarId));
                    jsonParams.put("FPSShopNo", "");
                    jsonParams.put("NomineeName", nomineeName.getText().toString());
                    jsonParams.put("NomineeAdhaar", AESEncryption.encrypt(nomineeAdhaarId));
                    jsonParams.put("NomineeMobileNumber", nomineePhone.getText().toString());

                } catch (JSONException e) {
                    // A JSONException stops the submit by rethrowing it unchecked; any other
                    // exception, such as one from encryption, shows an alert, and execution then
                    // goes on to the request below.
                    throw new RuntimeException(e);
                } catch (Exception e) {
                    AlertUser("Something went wrong. Please try again." + e.getLocalizedMessage());
                }

                String json = jsonParams.toString();
                String SERVICE_TYPE = "";
                viewModel.ServiceHit(SERVICE_TYPE, json, new CommonRepository.ResponseListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (Asyncdialog != null && Asyncdialog.isShowing())
                            if (!isFinishing())
                                Asyncdialog.dismiss();

                        // Every successful HTTP reply goes to parseSubmitJson, which decides from
                        // its Response_Code what happens next.
                        parseSubmitJson(result);
                    }

                    @Override
                    public void onError(String error) {
                        if (Asyncdialog != null && Asyncdialog.isShowing())
                            if (!isFinishing())
                                Asyncdialog.dismiss();
                        AlertUser(getResources().getString(R.string.server_connection_error));
                    }
                });

            } else {
                // Offline: the alert's OK only dismisses it, so the screen stays in edit mode with
                // the typed values.
                Asyncdialog.dismiss();
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("Please Turn On Internet and try again")
                        .setNegativeButton("OK", SchoolInformationActivity::dismissDialog)
                        .show();
            }
        }
    }

    /**
     * Looks up every view and sets the screen to view mode, with linear1 shown and linear2 and the
     * spinner layout hidden. It also builds the progress dialog, which back button or outside taps
     * cannot close, and the ViewModel; every other method depends on these fields being set.
     */
    private void initializeViews() {

        schoolID = (EditText) findViewById(R.id.schoolID);
        schoolName = (EditText) findViewById(R.id.schoolName);
        schoolType = (EditText) findViewById(R.id.schoolType);
        district = (EditText) findViewById(R.id.district);
        mandal = (EditText) findViewById(R.id.mandal);
        taggedShop = (EditText) findViewById(R.id.taggedShop);
        enrollment = (EditText) findViewById(R.id.enrollment);
        headMaster = (EditText) findViewById(R.id.headMaster);
        taggedUId = (EditText) findViewById(R.id.taggedUId);
        phoneNo = (EditText) findViewById(R.id.phoneNo);
        shgName = (EditText) findViewById(R.id.shgName);
        shgPhone = (EditText) findViewById(R.id.shgNumber);
        shgaadhaar = (EditText) findViewById(R.id.shgAadhaarId);
        nomineeName = (EditText) findViewById(R.id.nomineeName);
        nomineePhone = (EditText) findViewById(R.id.nomineeNumber);
        nomineeaadhaar = (EditText) findViewById(R.id.nomineeAadhaarId);

        linear1 = (LinearLayout) findViewById(R.id.linear1);
        linear2 = (LinearLayout) findViewById(R.id.linear2);
        spinnerLayout = (LinearLayout) findViewById(R.id.spinnerLayout);
        update = (Button) findViewById(R.id.update);
        cancel = (Button) findViewById(R.id.cancel);
        submit = (Button) findViewById(R.id.submit);
        spinner = (Spinner) findViewById(R.id.spinner);

        linear1.setVisibility(View.VISIBLE);
        linear2.setVisibility(View.GONE);
        spinnerLayout.setVisibility(View.GONE);

        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        // The ViewModel is scoped to this activity through ViewModelProvider.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);

    }

    /**
     * OK handler for the timeout dialog of hitService; it starts LoginActivity with CLEAR_TOP and
     * does not finish this screen itself.
     */
    private void openLoginScreen(DialogInterface dialog, int which) {
        Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginIntent);
    }

    /**
     * Logout button handler; the whole logout is done by Common.logoutService.
     */
    private void logoutUser(View view) {
        Common.logoutService(this);
    }

    /**
     * Details button handler; it opens DashBoard with CLEAR_TOP.
     */
    private void openDashboardScreen(View view) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Offline OK handler for the shop-list request; it dismisses the alert first and then ends
     * this screen.
     */
    private void finishAfterDismiss(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    /**
     * Timeout OK handler for hitSubmitService; like openLoginScreen, it opens LoginActivity with
     * CLEAR_TOP.
     */
    private void openLoginAfterSubmit(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Static because it touches only the dialog it is given; the offline alert of hitSubmitService
     * uses it.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Handler for loadData's "No Data Found" alert; the screen is closed because there is no row
     * to show.
     */
    private void dismissAndFinish(Dialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    /**
     * Handler for AlertUser's single button; it only dismisses the dialog.
     */
    private static void dismissAlertDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Update button handler. It enters edit mode: linear2 is shown, update is hidden, and the nine
     * editable fields are enabled and given the header_border background.
     */
    private void enableFields(View view) {
        linear2.setVisibility(View.VISIBLE);
        update.setVisibility(View.GONE);

        headMaster.setEnabled(true);
        phoneNo.setEnabled(true);
        taggedUId.setEnabled(true);
        shgName.setEnabled(true);
        shgPhone.setEnabled(true);
        shgaadhaar.setEnabled(true);
        nomineeName.setEnabled(true);
        nomineeaadhaar.setEnabled(true);
        nomineePhone.setEnabled(true);
        headMaster.setBackgroundResource(R.drawable.header_border);
        phoneNo.setBackgroundResource(R.drawable.header_border);
        taggedUId.setBackgroundResource(R.drawable.header_border);
        shgName.setBackgroundResource(R.drawable.header_border);
        shgPhone.setBackgroundResource(R.drawable.header_border);
        shgaadhaar.setBackgroundResource(R.drawable.header_border);
        nomineeName.setBackgroundResource(R.drawable.header_border);
        nomineeaadhaar.setBackgroundResource(R.drawable.header_border);
        nomineePhone.setBackgroundResource(R.drawable.header_border);

        // A "-" placeholder is cleared so the user starts typing into an empty field. Clearing it
        // runs the taggedUId watcher's empty branch, which resets the builders and hmAdhaarId.
        if (ErrorMessageBuilder.textEquals(taggedUId, "-")) {
            taggedUId.setText("");
        }
    }

    /**
     * Cancel button handler and the mirror of enableFields: update is shown again and the fields
     * are locked with the edit_text_borders1 background. Edited text is kept, not reverted.
     */
    private void disableFields(View view) {
        linear2.setVisibility(View.GONE);
        update.setVisibility(View.VISIBLE);

        headMaster.setEnabled(false);
        phoneNo.setEnabled(false);
        taggedUId.setEnabled(false);
        shgName.setEnabled(false);
        shgPhone.setEnabled(false);
        shgaadhaar.setEnabled(false);
        nomineeName.setEnabled(false);
        nomineeaadhaar.setEnabled(false);
        nomineePhone.setEnabled(false);
        headMaster.setBackgroundResource(R.drawable.edit_text_borders1);
        phoneNo.setBackgroundResource(R.drawable.edit_text_borders1);
        taggedUId.setBackgroundResource(R.drawable.edit_text_borders1);
        shgName.setBackgroundResource(R.drawable.edit_text_borders1);
        shgPhone.setBackgroundResource(R.drawable.edit_text_borders1);
        shgaadhaar.setBackgroundResource(R.drawable.edit_text_borders1);
        nomineeName.setBackgroundResource(R.drawable.edit_text_borders1);
        nomineeaadhaar.setBackgroundResource(R.drawable.edit_text_borders1);
        nomineePhone.setBackgroundResource(R.drawable.edit_text_borders1);
    }

    /**
     * Submit button handler; nothing is sent unless every check in validate passes.
     */
    private void submitIfValid(View view) {
        if (validate())
            hitSubmitService();
    }

    /**
     * Button handler for a failed shop-list reply. A Response_Code containing "205" in any case
     * opens LoginActivity; any other code, for example "500", only finishes this screen.
     */
    private void handleParseAlert(Dialog markAlertDialog, JSONObject jsonObject, View v) {
        markAlertDialog.dismiss();
        if (jsonObject.optString("Response_Code").toLowerCase().contains("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * Button handler after a submit reply. A code containing "205" opens login. A code containing
     * "200" writes the accepted values into row 0 of the cached school details and opens
     * MDMRiceReceiptActivity. Any other code only dismisses the alert and leaves the user in edit
     * mode. "205" is tested first, so a reply of "205" never takes the success path.
     */
    private void handleSubmitAlert(Dialog markAlertDialog, JSONObject jsonObject, View v) {
        markAlertDialog.dismiss();
        if (jsonObject.optString("Response_Code").toLowerCase().contains("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (jsonObject.optString("Response_Code").toLowerCase().contains("200")) {
            // Cached row positions written back: 8 headmaster name, 9 headmaster Aadhaar, 17 HM
            // phone, 18 to 20 SHG name, phone and Aadhaar. Nominee values are not stored in the
            // row.
            Common.getSchoolDetailsHM().get(0).set(8, headMaster.getText().toString());
            try {
                // The Aadhaar is stored encrypted, as sent; if encryption throws, the plain digits
                // are stored instead.
                Common.getSchoolDetailsHM().get(0).set(9, AESEncryption.encrypt(hmAdhaarId));
            } catch (Exception e) {
                Common.getSchoolDetailsHM().get(0).set(9, hmAdhaarId);
            }
            Common.getSchoolDetailsHM().get(0).set(17, phoneNo.getText().toString());
            Common.getSchoolDetailsHM().get(0).set(18, shgName.getText().toString());
            Common.getSchoolDetailsHM().get(0).set(19, shgPhone.getText().toString());
            try {
                Common.getSchoolDetailsHM().get(0).set(20, AESEncryption.encrypt(shgAdhaarId));
            } catch (Exception e) {
                Common.getSchoolDetailsHM().get(0).set(20, shgAdhaarId);
            }

            Intent intent = new Intent(this, MDMRiceReceiptActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Fills the identity fields from row 0 of Common.getSchoolDetailsHM at positions 0, 1, 2, 4, 5
     * and 7. A null or empty list shows "No Data Found", whose button closes the screen.
     */
    private void loadData() {
        if (Common.getSchoolDetailsHM() != null && Common.getSchoolDetailsHM().size() > 0) {
            schoolID.setText(Common.getSchoolDetailsHM().get(0).get(0));
            schoolName.setText(Common.getSchoolDetailsHM().get(0).get(1));
            schoolType.setText(Common.getSchoolDetailsHM().get(0).get(2));
            district.setText(Common.getSchoolDetailsHM().get(0).get(4));
            mandal.setText(Common.getSchoolDetailsHM().get(0).get(5));
            enrollment.setText(Common.getSchoolDetailsHM().get(0).get(7));
        } else {
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog markAlertDialog = new CustomAlert().showAlertDialog(this, font, "No Data Found");
            ImageView yes = markAlertDialog.findViewById(R.id.yes);
            ImageView no = markAlertDialog.findViewById(R.id.no);
            yes.setVisibility(View.GONE);
            no.setOnClickListener(view -> dismissAndFinish(markAlertDialog, view));
        }
    }

    /**
     * Parses the shop-list reply. An exact "200" code, ignoring case, rebuilds spinnerList; for
     * example, a reply with two shops gives three entries, "Select" followed by both ShopNo
     * values. Any other code shows the Status text with only the yes image visible, and pressing
     * it goes to handleParseAlert. Unparseable JSON shows the exception text.
     */
    private void parseJson(String responseBody) {
        Asyncdialog.dismiss();
        String status = "";
        try {
            JSONObject jsonObject = new JSONObject(responseBody);

            status = jsonObject.optString("Status");

            if (jsonObject.optString("Response_Code").equalsIgnoreCase("200")) {
                spinnerList = new ArrayList<>();
                spinnerList.add("Select");
                // A missing FPSShopDetails array leaves the list holding only "Select".
                JSONArray FPS = jsonObject.optJSONArray("FPSShopDetails");
                if (FPS != null)
                    for (int i = 0; i < FPS.length(); i++) {
                        // getJSONObject throws if an element is not an object, which ends the loop
                        // in the JSONException alert.
                        JSONObject jsonObject1 = FPS.getJSONObject(i);
                        spinnerList.add(jsonObject1.optString("ShopNo"));
                    }
            } else {
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog markAlertDialog = new CustomAlert().showAlertDialog(this, font, status);
                ImageView yes = markAlertDialog.findViewById(R.id.yes);
                ImageView no = markAlertDialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(view -> handleParseAlert(markAlertDialog, jsonObject, view));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(e.toString());
        }
    }

    /**
     * Shows the server's Status text for every submit reply, whatever its code, with only the yes
     * image visible. The decision on the code is made in handleSubmitAlert when the user taps yes,
     * so the text stays visible until then.
     */
    private void parseSubmitJson(String responseBody) {
        Asyncdialog.dismiss();
        String status = "";
        try {
            JSONObject jsonObject = new JSONObject(responseBody);

            status = jsonObject.optString("Status");
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog markAlertDialog = new CustomAlert().showAlertDialog(this, font, status);
            ImageView yes = markAlertDialog.findViewById(R.id.yes);
            ImageView no = markAlertDialog.findViewById(R.id.no);
            no.setVisibility(View.GONE);
            yes.setOnClickListener(view -> handleSubmitAlert(markAlertDialog, jsonObject, view));
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(e.toString());
        }
    }

    /**
     * Checks only the headmaster phone and Aadhaar, and stops at the first failure with its own
     * alert. An empty phone passes all three phone checks. A non-empty phone must have at least 10
     * characters, must not be one of the four repeated-digit numbers, and must not have 0 to 5 as
     * the leading value. For example, "5123456789" passes the first two checks and is rejected by
     * the third.
     */
    private boolean validate() {
        if ((ErrorMessageBuilder.textLength(phoneNo) > 0) &&
                (ErrorMessageBuilder.textLength(phoneNo) < 10)) {
            AlertUser("Please enter valid Headmaster Mobile Number");
            return false;
        }
        if ((ErrorMessageBuilder.textLength(phoneNo) > 0) &&
                (RequestBuilder.textAsLong(phoneNo) == 6666666666L || RequestBuilder.textAsLong(phoneNo) == 7777777777L
                        || RequestBuilder.textAsLong(phoneNo) == 8888888888L || RequestBuilder.textAsLong(phoneNo) == 9999999999L)) {
            AlertUser("Invalid HM Mobile Number");
            return false;
        }
        // The leading value is read with TextRangeParser.parseIntRange over range 0 to 1, and each
        // of 0 to 5 is rejected.
        if ((ErrorMessageBuilder.textLength(phoneNo) > 0) &&
                (TextRangeParser.parseIntRange(phoneNo, 0, 1) == 0 || TextRangeParser.parseIntRange(phoneNo, 0, 1) == 1 ||
                        TextRangeParser.parseIntRange(phoneNo, 0, 1) == 2 || TextRangeParser.parseIntRange(phoneNo, 0, 1) == 3 ||
                        TextRangeParser.parseIntRange(phoneNo, 0, 1) == 4 || TextRangeParser.parseIntRange(phoneNo, 0, 1) == 5)) {
            AlertUser("HM Mobile Number start with 9 or 8 or 7 or 6");
            return false;
        }

        // The length is checked before the checksum, so "12345" gets the length message; a string
        // of 12 or more characters goes on to the Verhoeff check.
        if (hmAdhaarId.length() < 12) {
            AlertUser("Headmaster Aadhaar Number should not less than 12");
            return false;
        }
        // Verhoeff.validateVerhoeff checks the trimmed digits.
        if (!Verhoeff.validateVerhoeff(hmAdhaarId.trim())) {
            AlertUser("Please enter valid Headmaster Aadhaar Number");
            return false;
        }
        return true;
    }

    /**
     * True when the active network is connected or still connecting; a missing ConnectivityManager
     * or no active network gives false. The two service methods use it, while getAadhaarData uses
     * Common's check.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Builds the screen, fills it, starts the Aadhaar request and then attaches the button
     * handlers and the three Aadhaar watchers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_information);

        // initializeViews() must run first, because loadData(), getAadhaarData() and its reply
        // handler use Asyncdialog and the fields looked up there.
        initializeViews();

        // The school's identity fields come from the cached school row; the reply handler only
        // fills the headmaster, SHG and nominee fields.
        loadData();

        // The request runs asynchronously; the handlers and watchers below are attached while it
        // is in flight.
        getAadhaarData();

        ImageView detailsButton = (ImageView) findViewById(R.id.detailsButton);
        ImageView logoutButton = (ImageView) findViewById(R.id.logoutButton);

        logoutButton.setOnClickListener(this::logoutUser);

        detailsButton.setOnClickListener(this::openDashboardScreen);

        // Update and cancel switch between edit and view mode; submit validates and then sends.
        update.setOnClickListener(this::enableFields);

        cancel.setOnClickListener(this::disableFields);

        submit.setOnClickListener(this::submitIfValid);

        // Each Aadhaar field keeps the typed digits in its builders and shows the first eight as X
        taggedUId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit. The field only ever shows the mask, so the real digits live
            // in hmAdhaarNumInstance and hmBaseAadhaarNumInstance, kept in step with each typed or
            // pasted edit. For the 12-digit entry 123456789012 the builders hold all twelve digits and
            // the field shows XXXXXXXX9012.
            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    // The cursor is read before the text is replaced, because setText moves it;
                    // the offsets below depend on this value.
                    int currentPosition = taggedUId.getSelectionStart();

                    // The watcher is detached so that its own setText below does not call
                    // afterTextChanged again; it is attached again once the mask is written.
                    taggedUId.removeTextChangedListener(this);

                    String s1 = s.toString();
                    // When the field holds a single character after a deletion, the deleted
                    // character is removed from the builders; otherwise both restart from it.
                    if (s1.length() == 1) {
                        if (s1.length() < hmAdhaarNumInstance.length()) {
                            hmAdhaarNumInstance.deleteCharAt(currentPosition);
                            hmBaseAadhaarNumInstance.deleteCharAt(currentPosition);
                        } else {
                            hmAdhaarNumInstance = new StringBuilder(s1);
                            hmBaseAadhaarNumInstance = new StringBuilder(s1);
                        }
                    } else if (s1.length() > hmAdhaarNumInstance.length()) {
                        // Typed or pasted characters are copied from just before the cursor into
                        // both builders. Example: the builders hold "1234567890" and the field
                        // shows "XXXXXXXX90". Typing 1 at the end gives s1 of length 11 with the
                        // cursor at 11, so added is 1 and "1" is inserted at index 10, giving
                        // "12345678901".
                        int added = s1.length() - hmAdhaarNumInstance.length();
                        hmAdhaarNumInstance.insert(currentPosition - added, s1.substring(currentPosition - added, currentPosition));
                        hmBaseAadhaarNumInstance.insert(currentPosition - added, s1.substring(currentPosition - added, currentPosition));
                    } else if (s1.length() < hmAdhaarNumInstance.length()) {
                        // A one-character deletion leaves the cursor at the removed index.
                        // Example: the builders hold "1234" and the field shows "XXXX". A
                        // backspace at the end gives "XXX" with the cursor at 3, so index 3 is
                        // removed, leaving "123".
                        hmAdhaarNumInstance.deleteCharAt(currentPosition);
                        hmBaseAadhaarNumInstance.deleteCharAt(currentPosition);
                    }

                    s1 = String.valueOf(hmAdhaarNumInstance);
                    hmAdhaarId = String.valueOf(hmBaseAadhaarNumInstance);

                    StringBuilder maskedAadhaar = new StringBuilder();
                    // Up to eight digits are all shown as X; past eight, the remaining digits are
                    // shown. For example, 5 digits give "XXXXX", and 10 digits such as 1234567890
                    // give "XXXXXXXX90".
                    if (s1.length() <= 8) {
                        for (int i = 0; i < s1.length(); i++) {
                            maskedAadhaar.append("X");
                        }
                    } else {
                        for (int i = 0; i < 8; i++) {
                            maskedAadhaar.append("X");
                        }
                        maskedAadhaar.append(s1.substring(8));
                    }

                    taggedUId.setText(maskedAadhaar.toString());
                    // The cursor goes to the end and then back to the saved position, so the caret
                    // stays where the user was editing.
                    taggedUId.setSelection(maskedAadhaar.length());
                    taggedUId.setSelection(currentPosition);
                    taggedUId.addTextChangedListener(this);
                } else {
                    // An empty field resets both builders and the id, so the next typed character
                    // starts a new number in the single-character branch.
                    hmAdhaarNumInstance = new StringBuilder();
                    hmBaseAadhaarNumInstance = new StringBuilder();
                    hmAdhaarId = "";
                }
            }
        });

        // Same masking as the headmaster watcher, working on the shg builders and shgAdhaarId.
        shgaadhaar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!s.toString().isEmpty()) {
                    int currentPosition = shgaadhaar.getSelectionStart();
                    shgaadhaar.removeTextChangedListener(this);

                    String s1 = s.toString();
                    // A single remaining character after a deletion is removed from the builders;
                    // otherwise both builders restart from that character.
                    if (s1.length() == 1) {
                        if (s1.length() < shgAdhaarNumInstance.length()) {
                            shgAdhaarNumInstance.deleteCharAt(currentPosition);
                            shgBaseAadhaarNumInstance.deleteCharAt(currentPosition);
                        } else {
                            shgAdhaarNumInstance = new StringBuilder(s1);
                            shgBaseAadhaarNumInstance = new StringBuilder(s1);
                        }
                    } else if (s1.length() > shgAdhaarNumInstance.length()) {
                        // The added digits are copied into both builders at the cursor offset, the
                        // same as in the headmaster watcher.
                        int added = s1.length() - shgAdhaarNumInstance.length();
                        shgAdhaarNumInstance.insert(currentPosition - added, s1.substring(currentPosition - added, currentPosition));
                        shgBaseAadhaarNumInstance.insert(currentPosition - added, s1.substring(currentPosition - added, currentPosition));
                    } else if (s1.length() < shgAdhaarNumInstance.length()) {
                        shgAdhaarNumInstance.deleteCharAt(currentPosition);
                        shgBaseAadhaarNumInstance.deleteCharAt(currentPosition);
                    }

                    s1 = String.valueOf(shgAdhaarNumInstance);
                    shgAdhaarId = String.valueOf(shgBaseAadhaarNumInstance);

                    StringBuilder maskedAadhaar = new StringBuilder();
                    if (s1.length() <= 8) {
                        for (int i = 0; i < s1.length(); i++) {
                            maskedAadhaar.append("X");
                        }
                    } else {
                        for (int i = 0; i < 8; i++) {
                            maskedAadhaar.append("X");
                        }
                        maskedAadhaar.append(s1.substring(8));
                    }

                    shgaadhaar.setText(maskedAadhaar.toString());
                    shgaadhaar.setSelection(maskedAadhaar.length());
                    shgaadhaar.setSelection(currentPosition);
                    shgaadhaar.addTextChangedListener(this);
                } else {
                    // An empty field resets the builders and shgAdhaarId.
                    shgAdhaarNumInstance = new StringBuilder();
                    shgBaseAadhaarNumInstance = new StringBuilder();
                    shgAdhaarId = "";
                }
            }
        });

        // Same masking again, working on the nominee builders and nomineeAdhaarId.
        nomineeaadhaar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!s.toString().isEmpty()) {
                    int currentPosition = nomineeaadhaar.getSelectionStart();
                    nomineeaadhaar.removeTextChangedListener(this);

                    String s1 = s.toString();
                    // Same single-character rule as the other two watchers.
                    if (s1.length() == 1) {
                        if (s1.length() < nomineeAdhaarNumInstance.length()) {
                            nomineeAdhaarNumInstance.deleteCharAt(currentPosition);
                            nomineeBaseAadhaarNumInstance.deleteCharAt(currentPosition);
                        } else {
                            nomineeAdhaarNumInstance = new StringBuilder(s1);
                            nomineeBaseAadhaarNumInstance = new StringBuilder(s1);
                        }
                    } else if (s1.length() > nomineeAdhaarNumInstance.length()) {
                        // Inserted digits are copied into both nominee builders at the cursor
                        // offset.
                        int added = s1.length() - nomineeAdhaarNumInstance.length();
                        nomineeAdhaarNumInstance.insert(currentPosition - added, s1.substring(currentPosition - added, currentPosition));
                        nomineeBaseAadhaarNumInstance.insert(currentPosition - added, s1.substring(currentPosition - added, currentPosition));
                    } else if (s1.length() < nomineeAdhaarNumInstance.length()) {
                        nomineeAdhaarNumInstance.deleteCharAt(currentPosition);
                        nomineeBaseAadhaarNumInstance.deleteCharAt(currentPosition);
                    }

                    s1 = String.valueOf(nomineeAdhaarNumInstance);
                    nomineeAdhaarId = String.valueOf(nomineeBaseAadhaarNumInstance);

                    StringBuilder maskedAadhaar = new StringBuilder();
                    if (s1.length() <= 8) {
                        for (int i = 0; i < s1.length(); i++) {
                            maskedAadhaar.append("X");
                        }
                    } else {
                        for (int i = 0; i < 8; i++) {
                            maskedAadhaar.append("X");
                        }
                        maskedAadhaar.append(s1.substring(8));
                    }

                    nomineeaadhaar.setText(maskedAadhaar.toString());
                    nomineeaadhaar.setSelection(maskedAadhaar.length());
                    nomineeaadhaar.setSelection(currentPosition);
                    nomineeaadhaar.addTextChangedListener(this);
                } else {
                    // An empty field resets the nominee builders and nomineeAdhaarId.
                    nomineeAdhaarNumInstance = new StringBuilder();
                    nomineeBaseAadhaarNumInstance = new StringBuilder();
                    nomineeAdhaarId = "";
                }
            }
        });
    }

    /**
     * After the system recreates the screen, a null session id, or a zero length reported by
     * ViewStateUtils.getSessionIdLength, sends the user to LoginActivity with CLEAR_TOP; this
     * screen is not finished here.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String session_id = Common.getSessionId();
        if (session_id == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(loginIntent);
        }
    }

    /**
     * The device is checked on every resume, not only at creation.
     * MyApplication.checkDeviceIntegrity returns a status string, and "Rooted", "Tampered" and
     * "DeveloperOptions", in any case, each show an exit dialog; any other status lets the screen
     * run.
     */
    @Override
    public void onResume() {
        super.onResume();
        String deviceStatus = MyApplication.checkDeviceIntegrity(SchoolInformationActivity.this);
        if (deviceStatus.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(SchoolInformationActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (deviceStatus.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(SchoolInformationActivity.this, "This app has been tampered. The application will not run");
        } else if (deviceStatus.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(SchoolInformationActivity.this, "Please disable Developer Options to use the app.");
        }
    }

    /**
     * Nothing is added to the bundle, so the Aadhaar builders and *AdhaarId strings are not
     * carried across recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
