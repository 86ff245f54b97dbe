/*
 * Lists the sanitary workers (CCH or Ayah module) or the watchmen for the current session, and
 * opens the registration screen for a new entry or a tapped one. onCreate builds the views and,
 * depending on Common.getIsWatchMen(), posts one fetch through CommonViewModel.ServiceHit. The
 * success callback hands the JSON to a parser that rebuilds dataList as rows of strings addressed
 * by position, then attaches DataAdapter, which reads dataList and swId straight from the
 * activity. Every request first checks for a session id and a connection, and keeps the shared
 * AsyncDialog showing until its callback runs. A bank lookup and a submit request are also built
 * here; submit relies on validate to fill the bank values it sends. When a reply carries response
 * code 205, closing its alert sends the user back to LoginActivity.
 */
package com.ap.imms.headmaster;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;
import app.util.ViewHelper;
import app.util.ViewStateUtils;
import app.util.MiscHelpers;
import support.ExceptionHelper;

import com.ap.imms.R;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.NonScrollListView;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SanitaryWorkerDetails extends base.BaseActivity {
    private NonScrollListView listView;
    private EditText sanitaryWorker, phoneNumber, confirmAccountNumber, aadhaarNumber, ifscCode, bankName, accountNumber;
    private RadioGroup radioGroup;
    private RadioButton yesRadio, noRadio;
    private Button cancel, submit;
    private TextView joiningDate, swIdTv, dateView, watchName;
    /**
     * Each row holds strings at fixed positions: 0 name, 1 mobile, 2 IsActive flag, 3 IFSC, 4
     * bank, 5 account, 6 SWId, 7 joining date, 8 termination date, 9 Aadhaar, 10 category id, 11
     * category name, 12 CFMS code. After that, sanitary rows hold 13 PFMS code, 14 image and 15 an
     * empty slot, while watchman rows hold 13 image and 14 shoe size id. Any code that reads a row
     * must use the index set of the active mode.
     */
    private ArrayList<ArrayList<String>> dataList = new ArrayList<>();
    /**
     * Category rows as [id, name]. The parsers put a ["00", "Select"] row at the head, before the
     * server entries.
     */
    private ArrayList<ArrayList<String>> categoriesList = new ArrayList<>();
    /**
     * Shoe size rows as [id, value] for watchmen. parseWatchMenDataJson adds rows to this list
     * without recreating it first.
     */
    private ArrayList<ArrayList<String>> shoeSizeList = new ArrayList<>();
    /**
     * swId is the id of the worker being edited, empty for a new one, and it also picks which list
     * row is highlighted. radio holds the active flag, compared with "Y", and an empty value fails
     * validation. ifsc, bank and account are filled only by validate and are sent by
     * hitSubmitService.
     */
    private String ifsc, bank, account, swId = "", radio = "", flag;
    /**
     * Index into dataList whose joining date is reused when a new entry is submitted as inactive.
     */
    private int selectedPos;
    /**
     * Shared progress dialog created in initializeViews. Each request shows it and its callback
     * dismisses it, so initializeViews must run before any request.
     */
    private ProgressDialog AsyncDialog;
    private ImageView headerImage, addWorkers;
    private CommonSharedPreference commonSharedPreference;
    private LinearLayout listLayout, swIdLayout;
    private SimpleDateFormat dateFormatter;
    private Calendar cal;
    private long joiningdateStr = 0, terminationDateStr = 0;
    /**
     * Replaced with a new map on every successful list fetch. It is passed to Common.setAccDetails
     * only when at least one row arrives.
     */
    private HashMap<String, String> accDetails = new HashMap<>();
    private CommonViewModel viewModel;


    /**
     * Shows msg in the custom alert with the bundled Times font. The yes icon is hidden and the no
     * icon only closes the dialog, leaving the activity open.
     */
    private void AlertUser(String msg) {
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog ad = new CustomAlert().showAlertDialog(SanitaryWorkerDetails.this, custom_font, msg);
        ImageView yes = ad.findViewById(R.id.yes);
        ImageView no = ad.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(view -> dismissAlertDialog(ad, view));
    }

    //Clear Data Frame
    private void clearData() {
        // Resets every form field, the stored values sent on submit and both date timestamps, and
        // hides the SW id row. Afterwards swId is empty, so the adapter highlights any row whose
        // SWId is also empty.
        sanitaryWorker.setText("");
        phoneNumber.setText("");
        aadhaarNumber.setText("");
        ifscCode.setText("");
        bankName.setText("");
        accountNumber.setText("");
        confirmAccountNumber.setText("");
        joiningDate.setText("");
        radioGroup.clearCheck();
        swId = "";
        radio = "";
        ifsc = "";
        bank = "";
        account = "";
        joiningdateStr = 0;
        terminationDateStr = 0;
        swIdLayout.setVisibility(View.GONE);
        swIdTv.setText("");
    }


    /**
     * Requests the CCH or Ayah list. Flag is "CCH" when the current module name equals the
     * cch_details string, and "Ayah" otherwise. Without a session id, it only shows a
     * non-cancelable timeout alert whose OK button opens LoginActivity with CLEAR_TOP.
     */
    private void getSanitaryWorkerData() {
        if (Common.getSessionId() == null) {
            AlertDialog alertbox = new AlertDialog.Builder(SanitaryWorkerDetails.this).create();
            alertbox.setTitle(getResources().getString(R.string.app_name));
            alertbox.setMessage(getResources().getString(R.string.session_timeout));
            alertbox.setCancelable(false);
            alertbox.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            });
            alertbox.show();
        } else {
            if (Common.isConnectedToInternet(this)) {
                Common.getUrl();
                // The progress dialog is shown before the body is built, so the user cannot
                // interact while the request is in flight.
                AsyncDialog.show();

                try {
                    JSONObject jsonBody = new JSONObject();
                    jsonBody.put("UserID", Common.getUserName());
                    jsonBody.put("Module", "Sanitary Worker Data Fetching");
                    jsonBody.put("Version", Common.getVersion());
                    jsonBody.put("SessionId", Common.getSessionId());
                    if (Common.getModuleName().equalsIgnoreCase(getResources().getString(R.string.cch_details))) {
                        jsonBody.put("Flag", "CCH");
                    } else {
                        jsonBody.put("Flag", "Ayah");
                    }
                    String requestBody = jsonBody.toString();

                    // Every request in this class passes an empty first argument. The requests
                    // differ only by their JSON body, chiefly the Module value. The reply goes to
                    // parseDataJson.
                    viewModel.ServiceHit("", requestBody, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            // Dismisses only when the dialog is showing and the activity is not
                            // finishing. Dismissing a dialog whose window has already gone can
                            // throw.
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            // The raw error text is handed to ErrorLogger in addition to the
                            // generic alert the user sees.
                            ErrorLogger.logError(error, SanitaryWorkerDetails.this.getApplicationContext(), Toast.LENGTH_LONG);
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            parseDataJson(response);
                        }
                    });

                } catch (JSONException e) {
                    // A JSONException here comes from building the body. No request was sent, and
                    // the failure is reported through AlertUser.
                    AlertUser(ErrorMessageBuilder.buildErrorMessage(e, ExceptionHelper.getExceptionMessage(e), " Please try again later"));
                }

            } else {
                // Offline path: closing this alert finishes the activity as well as the dialog, so
                // no empty list screen is left open.
                if (AsyncDialog != null && AsyncDialog.isShowing()) {
                    AsyncDialog.dismiss();
                }
                Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog ad = new CustomAlert().showAlertDialog(this, custom_font, getResources().getString(R.string.switch_on_internet));
                ImageView ok = ad.findViewById(R.id.yes);
                ImageView cancel = ad.findViewById(R.id.no);
                ok.setVisibility(View.GONE);
                cancel.setOnClickListener(view -> dismissAndFinish(ad, view));
            }
        }
    }

    //WatchMen Details
    private void getWatchMenData() {
        // Same flow as getSanitaryWorkerData, but it uses the watchmen module and sends no Flag
        // field. The reply goes to parseWatchMenDataJson, and the offline alert also finishes the
        // activity.
        if (Common.getSessionId() == null) {
            AlertDialog alertbox = new AlertDialog.Builder(SanitaryWorkerDetails.this).create();
            alertbox.setTitle(getResources().getString(R.string.app_name));
            alertbox.setMessage(getResources().getString(R.string.session_timeout));
            alertbox.setCancelable(false);
            alertbox.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            });
            alertbox.show();
        } else {
            if (Common.isConnectedToInternet(this)) {
                Common.getUrl();
                AsyncDialog.show();

                try {
                    JSONObject jsonBody = new JSONObject();
                    jsonBody.put("UserID", Common.getUserName());
                    jsonBody.put("Module", "Watchmen Data Fetching");
                    jsonBody.put("Version", Common.getVersion());
                    jsonBody.put("SessionId", Common.getSessionId());
                    String requestBody = jsonBody.toString();

                    viewModel.ServiceHit("", requestBody, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.logError(error, SanitaryWorkerDetails.this.getApplicationContext(), Toast.LENGTH_LONG);
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            parseWatchMenDataJson(response);
                        }
                    });

                } catch (JSONException e) {
                    AlertUser(ErrorMessageBuilder.buildErrorMessage(e, ExceptionHelper.getExceptionMessage(e), " Please try again later"));
                }

            } else {
                if (AsyncDialog != null && AsyncDialog.isShowing()) {
                    AsyncDialog.dismiss();
                }
                Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog ad = new CustomAlert().showAlertDialog(this, custom_font, getResources().getString(R.string.switch_on_internet));
                ImageView ok = ad.findViewById(R.id.yes);
                ImageView cancel = ad.findViewById(R.id.no);
                ok.setVisibility(View.GONE);
                cancel.setOnClickListener(view -> dismissWatchMenAndFinish(ad, view));
            }
        }
    }

    /**
     * Looks up the bank for the IFSC code typed in ifscCode, and parseBankJson fills bankName from
     * the reply. Unlike the list fetches, the offline branch dismisses the progress dialog and
     * leaves the activity open.
     */
    private void hitBankService() {
        if (Common.getSessionId() == null) {
            AlertDialog alertbox = new AlertDialog.Builder(SanitaryWorkerDetails.this).create();
            alertbox.setTitle(getResources().getString(R.string.app_name));
            alertbox.setMessage(getResources().getString(R.string.session_timeout));
            alertbox.setCancelable(false);
            alertbox.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            });
            alertbox.show();
        } else {
            if (Common.isConnectedToInternet(this)) {
                Common.getUrl();
                AsyncDialog.show();
                try {
                    JSONObject jsonBody = new JSONObject();
                    jsonBody.put("UserID", Common.getUserName());
                    jsonBody.put("Module", "Bank Details");
                    jsonBody.put("IfscCode", ifscCode.getText().toString());
                    jsonBody.put("Version", Common.getVersion());
                    jsonBody.put("SessionId", Common.getSessionId());
                    String requestBody = jsonBody.toString();
                    viewModel.ServiceHit("", requestBody, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.logError(error, SanitaryWorkerDetails.this.getApplicationContext(), Toast.LENGTH_LONG);
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            parseBankJson(response);
                        }
                    });
                } catch (JSONException e) {
                    AlertUser(ErrorMessageBuilder.buildErrorMessage(e, ExceptionHelper.getExceptionMessage(e), " Please try again later"));
                }
            } else {
                AsyncDialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }
    }

    /**
     * Sends the form as a sanitary worker submission. validate must run first, because ifsc, bank
     * and account are copied from the fields only there. radio and swId are sent as they stand.
     */
    private void hitSubmitService() {
        if (Common.getSessionId() == null) {
            AlertDialog alertbox = new AlertDialog.Builder(SanitaryWorkerDetails.this).create();
            alertbox.setTitle(getResources().getString(R.string.app_name));
            alertbox.setMessage(getResources().getString(R.string.session_timeout));
            alertbox.setCancelable(false);
            alertbox.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            });
            alertbox.show();
        } else {
            if (Common.isConnectedToInternet(this)) {
                Common.getUrl();
                AsyncDialog.show();

                try {
                    JSONObject jsonBody = new JSONObject();
                    jsonBody.put("UserID", Common.getUserName());
                    jsonBody.put("Module", "Sanitary Worker Submission");
                    jsonBody.put("Version", Common.getVersion());
                    jsonBody.put("SessionId", Common.getSessionId());
                    jsonBody.put("WorkerName", sanitaryWorker.getText().toString());
                    jsonBody.put("MobileNumber", phoneNumber.getText().toString());
                    jsonBody.put("IfscCode", ifsc);
                    jsonBody.put("BankName", bank);
                    jsonBody.put("AccountNumber", account);
                    jsonBody.put("IsActive", radio);
                    jsonBody.put("SWId", swId);
                    jsonBody.put("AadhaarNumber", aadhaarNumber.getText().toString());
                    // One date view serves both dates. Active entries send it as JoiningDate with
                    // an empty TerminationDate; inactive entries send it as TerminationDate. For a
                    // new entry (empty swId) marked inactive, JoiningDate comes from index 7 of
                    // the row at selectedPos. For example, selectedPos 2 with three loaded rows
                    // sends the third row's joining date, and with no rows loaded it sends an
                    // empty string.
                    if (swId.length() == 0) {
                        if (radio.equalsIgnoreCase("Y")) {
                            jsonBody.put("JoiningDate", joiningDate.getText().toString());
                            jsonBody.put("TerminationDate", "");
                        } else {
                            if (dataList.size() > 0) {
                                jsonBody.put("JoiningDate", dataList.get(selectedPos).get(7));
                            } else {
                                jsonBody.put("JoiningDate", "");
                            }
                            jsonBody.put("TerminationDate", joiningDate.getText().toString());
                        }
                    } else {
                        if (radio.equalsIgnoreCase("Y")) {
                            jsonBody.put("JoiningDate", joiningDate.getText().toString());
                            jsonBody.put("TerminationDate", "");
                        } else {
                            jsonBody.put("JoiningDate", "");
                            jsonBody.put("TerminationDate", joiningDate.getText().toString());
                        }
                    }
                    String requestBody = jsonBody.toString();

                    viewModel.ServiceHit("", requestBody, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.logError(error, SanitaryWorkerDetails.this.getApplicationContext(), Toast.LENGTH_LONG);
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            parseSubmitJson(response);
                        }
                    });

                } catch (JSONException e) {
                    AlertUser(ErrorMessageBuilder.buildErrorMessage(e, ExceptionHelper.getExceptionMessage(e), " Please try again later"));
                }

            } else {
                AsyncDialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));

            }
        }
    }

    /**
     * Binds the header and list views, and builds the non-cancelable progress dialog and the view
     * model. The list layout stays hidden until a parser finds at least one row.
     */
    private void initializeViews() {
        TextView hmHeader = findViewById(R.id.hmHeader);
        TextView schoolIDHM = findViewById(R.id.schoolIDHMHeader);
        TextView sNameHM = findViewById(R.id.sNameHMHeader);
        TextView districtHM = findViewById(R.id.districtHMHeader);
        // The header is filled only when hmHeader already has text. Each
        // ErrorMessageBuilder.setTextAndGetSchoolDetails call takes a view, a value and 0, and its
        // return is cast to a list. The first call gets element 0 of
        // Common.getSchoolDetailsHM().get(0). The second call gets element 1 of the first result,
        // and element 5 of the second result becomes the district text.
        if (ViewHelper.textLength(hmHeader) > 0) {
            districtHM.setText((CharSequence) ((ArrayList) ErrorMessageBuilder.setTextAndGetSchoolDetails(sNameHM,
                    (CharSequence) ((ArrayList) ErrorMessageBuilder.setTextAndGetSchoolDetails(schoolIDHM,
                    (CharSequence) ((ArrayList) Common.getSchoolDetailsHM().get(0)).get(0), 0)).get(1), 0)).get(5));
        }
        listView = findViewById(R.id.listView);
        listLayout = findViewById(R.id.listLayout);
        listLayout.setVisibility(View.GONE);
        headerImage = findViewById(R.id.detailsButton);
        AsyncDialog = new ProgressDialog(this);
        AsyncDialog.setMessage("Please wait...");
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);
        addWorkers = findViewById(R.id.addWorkers);
        commonSharedPreference = new CommonSharedPreference(this);

        // ViewModelProvider scopes the view model to this activity, so configuration changes of
        // the same activity reuse one instance.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    /**
     * Click target for the logout icon. The view argument exists only to match the listener
     * signature.
     */
    private void logout(View view) {
        Common.logoutService(SanitaryWorkerDetails.this);
    }

    /**
     * Runs when the bank error alert is closed. Code 205 opens LoginActivity with CLEAR_TOP; any
     * other code just closes the alert.
     */
    private void handleBankDialog(Dialog dialog, String responseCode, View view) {
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent i = new Intent(SanitaryWorkerDetails.this, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    /**
     * Static because it touches only the given dialog. The view parameter exists to fit the click
     * lambda.
     */
    private static void dismissAlertDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    //BankDetails API CallBack
    private void parseBankJson(String response) {
        // Handles the bank lookup reply: code 200 puts BankName into bankName, and any other code
        // shows Status. A malformed reply is only printed, so the bank name field keeps its old
        // text.
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optString yields an empty string when the key is missing, so a reply without
            // Response_Code takes the error branch.
            String responseCode = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");

            if (responseCode.equalsIgnoreCase("200")) {
                bankName.setText(jsonObject.optString("BankName"));
            } else {
                Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog ad = new CustomAlert().showAlertDialog(this, custom_font, status);
                ImageView ok = ad.findViewById(R.id.yes);
                ImageView cancel = ad.findViewById(R.id.no);
                ok.setVisibility(View.GONE);
                cancel.setOnClickListener(view -> handleBankDialog(ad, responseCode, view));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rule as handleBankDialog, applied to the alert of a failed CCH or Ayah list fetch.
     */
    private void handleDataDialog(Dialog dialog, String responseCode, View view) {
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent i = new Intent(SanitaryWorkerDetails.this, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    //CCH and AYAH Details
    private void parseDataJson(String response) {
        // On code 200, rebuilds dataList from SanitaryWorkerData, making one 16-entry row per
        // worker in the order listed for dataList. A new adapter is attached and the list layout
        // shown only when at least one row arrives. With zero rows, neither happens.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String responseCode = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");

            if (responseCode.equalsIgnoreCase("200")) {
                accDetails = new HashMap<>();
                dataList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.optJSONArray("SanitaryWorkerData");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        ArrayList<String> items = new ArrayList<>();
                        items.add(object.optString("WorkerName"));
                        items.add(object.optString("MobileNumber"));
                        items.add(object.optString("IsActive"));
                        items.add(object.optString("IfscCode"));
                        items.add(object.optString("BankName"));
                        items.add(object.optString("AccountNumber"));
                        items.add(object.optString("SWId"));
                        items.add(object.optString("JoiningDate"));
                        items.add(object.optString("TerminationDate"));
                        items.add(object.optString("AadhaarNumber"));
                        items.add(object.optString("CategoryId"));
                        items.add(object.optString("CategoryName"));
                        items.add(object.optString("CFMSVendorCode"));
                        items.add(object.optString("PFMSVendorCode"));
                        // optString returns the text "null" for a JSON null, so that case and a
                        // missing key both end up as an empty image entry.
                        if (object.optString("CapturedImage") != null && !object.optString("CapturedImage").equalsIgnoreCase("null")) {
                            items.add(object.optString("CapturedImage"));
                        } else {
                            items.add("");
                        }
                        // This placeholder fills index 15, the slot openRegistration reads as
                        // ShoeSizeID for non-watchman rows, so that read stays inside the row.
                        items.add("");
                        dataList.add(items);
                    }
                    if (dataList.size() > 0) {
                        Common.setAccDetails(accDetails);
                        // DataAdapter is given no items of its own; its count and its rows both
                        // come from dataList.
                        DataAdapter adapter = new DataAdapter(this, 0);
                        listView.setAdapter(adapter);
                        listLayout.setVisibility(View.VISIBLE);

                    }
                }

                // Categories are rebuilt on every fetch, starting with the ["00", "Select"] row.
                // They reach Common only when the reply contains a CategoriesList array.
                categoriesList = new ArrayList<>();
                ArrayList<String> array = new ArrayList<>();
                array.add("00");
                array.add("Select");
                categoriesList.add(array);
                JSONArray jsonArray1 = jsonObject.optJSONArray("CategoriesList");
                if (jsonArray1 != null) {
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JSONObject object = jsonArray1.getJSONObject(i);
                        ArrayList<String> items = new ArrayList<>();
                        items.add(object.optString("CategoryId"));
                        items.add(object.optString("CategoryName"));
                        categoriesList.add(items);
                    }
                    if (categoriesList != null) {
                        Common.setCategoriesList(categoriesList);
                    }
                }
            } else {
                // Error path: shows Status with only the no icon, whose handler returns to login
                // on 205.
                Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog ad = new CustomAlert().showAlertDialog(SanitaryWorkerDetails.this, custom_font, status);
                ImageView ok = ad.findViewById(R.id.yes);
                ImageView cancel = ad.findViewById(R.id.no);
                ok.setVisibility(View.GONE);
                cancel.setOnClickListener(view -> handleDataDialog(ad, responseCode, view));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the offline alert and ends the activity, because the list cannot be fetched.
     */
    private void dismissAndFinish(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    /**
     * Handles the header image click: opens DashBoard with CLEAR_TOP. If DashBoard is already in
     * the task, the activities above it are closed.
     */
    private void openDashBoard(View view) {
        Intent i = new Intent(getApplicationContext(), DashBoard.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Same rule as handleBankDialog, applied to the alert of a rejected submission.
     */
    private void handleSubmitDialog(Dialog d, String responseCode, View view) {
        d.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent i = new Intent(SanitaryWorkerDetails.this, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    //Parsing WatchMen Details From API to Local
    private void parseWatchMenDataJson(String response) {
        // Works like parseDataJson, with these differences: it reads WatchMenData and
        // WatchMenName, has no PFMS code, and stores ShoeSizeId last. That gives 15-entry rows
        // with the image at 13 and the shoe size id at 14. It also loads ShoeSize_List.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String responseCode = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");

            if (responseCode.equalsIgnoreCase("200")) {
                accDetails = new HashMap<>();
                dataList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.optJSONArray("WatchMenData");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        ArrayList<String> items = new ArrayList<>();
                        items.add(object.optString("WatchMenName"));
                        items.add(object.optString("MobileNumber"));
                        items.add(object.optString("IsActive"));
                        items.add(object.optString("IfscCode"));
                        items.add(object.optString("BankName"));
                        items.add(object.optString("AccountNumber"));
                        items.add(object.optString("SWId"));
                        items.add(object.optString("JoiningDate"));
                        items.add(object.optString("TerminationDate"));
                        items.add(object.optString("AadhaarNumber"));
                        items.add(object.optString("CategoryId"));
                        items.add(object.optString("CategoryName"));
                        items.add(object.optString("CFMSVendorCode"));
                        if (object.optString("CapturedImage") != null && !object.optString("CapturedImage").equalsIgnoreCase("null")) {
                            items.add(object.optString("CapturedImage"));
                        } else {
                            items.add("");
                        }
                        items.add(object.optString("ShoeSizeId"));
                        dataList.add(items);
                    }
                    if (dataList.size() > 0) {
                        Common.setAccDetails(accDetails);
                        DataAdapter adapter = new DataAdapter(this, 0);
                        listView.setAdapter(adapter);
                        listLayout.setVisibility(View.VISIBLE);

                    }
                }

                categoriesList = new ArrayList<>();
                ArrayList<String> array = new ArrayList<>();
                array.add("00");
                array.add("Select");
                categoriesList.add(array);
                // The same Select row object heads both the category list and the shoe size list.
                shoeSizeList.add(array);
                JSONArray jsonArray1 = jsonObject.optJSONArray("CategoriesList");
                if (jsonArray1 != null) {
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JSONObject object = jsonArray1.getJSONObject(i);
                        ArrayList<String> items = new ArrayList<>();
                        items.add(object.optString("CategoryId"));
                        items.add(object.optString("CategoryName"));
                        categoriesList.add(items);
                    }
                    if (categoriesList != null) {
                        Common.setCategoriesList(categoriesList);
                    }
                }
                // Shoe sizes are appended as [id, value]. Common receives the list only when the
                // array is present, and by then the list always holds at least the placeholder
                // row.
                JSONArray jsonArray2 = jsonObject.optJSONArray("ShoeSize_List");
                if (jsonArray2 != null) {
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject object = jsonArray2.getJSONObject(i);
                        ArrayList<String> items = new ArrayList<>();
                        items.add(object.optString("ShoeSizeId"));
                        items.add(object.optString("ShoeSizeValue"));
                        shoeSizeList.add(items);
                    }
                    if (shoeSizeList != null) {
                        if (shoeSizeList.size() > 0) {
                            Common.setWatchmenShoeSizeList(shoeSizeList);
                        }
                    }
                }
            } else {
                Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog ad = new CustomAlert().showAlertDialog(SanitaryWorkerDetails.this, custom_font, status);
                ImageView ok = ad.findViewById(R.id.yes);
                ImageView cancel = ad.findViewById(R.id.no);
                ok.setVisibility(View.GONE);
                cancel.setOnClickListener(view -> handleWatchMenDialog(ad, responseCode, view));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the offline alert of the watchmen fetch and ends the activity.
     */
    private void dismissWatchMenAndFinish(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    /**
     * Same rule as handleBankDialog, applied to the alert of a failed watchmen fetch.
     */
    private void handleWatchMenDialog(Dialog dialog, String responseCode, View view) {
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent i = new Intent(SanitaryWorkerDetails.this, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    /**
     * Closes the success alert after a submission; the form was already cleared before it was
     * shown.
     */
    private static void dismissSubmitDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * On code 200, clears the form and fetches the sanitary list again so it shows the saved
     * entry, then shows Status with only the yes icon visible. Any other code shows Status with
     * only the no icon, whose handler returns to login on 205.
     */
    private void parseSubmitJson(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String responseCode = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");

            if (responseCode.equalsIgnoreCase("200")) {
                // Calling dismiss on a dialog that is no longer showing has no effect, so this
                // follows the callback's own dismiss without harm. The refetch below shows the
                // dialog again.
                AsyncDialog.dismiss();
                clearData();
                getSanitaryWorkerData();
                Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog ad = new CustomAlert().showAlertDialog(SanitaryWorkerDetails.this, custom_font, status);
                ImageView ok = ad.findViewById(R.id.yes);
                ImageView cancel = ad.findViewById(R.id.no);
                cancel.setVisibility(View.GONE);
                ok.setOnClickListener(view -> dismissSubmitDialog(ad, view));
            } else {
                AsyncDialog.dismiss();
                Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog ad = new CustomAlert().showAlertDialog(SanitaryWorkerDetails.this, custom_font, status);
                ImageView ok = ad.findViewById(R.id.yes);
                ImageView cancel = ad.findViewById(R.id.no);
                ok.setVisibility(View.GONE);
                cancel.setOnClickListener(view -> handleSubmitDialog(ad, responseCode, view));
            }
        } catch (JSONException e) {
            AsyncDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Runs its checks in a fixed order and stops at the first failure. The failure is shown with
     * AlertUser, and for most fields focus moves to the offending input. Returns true only when
     * every check passes, and on success it also sets ifsc, bank and account for hitSubmitService.
     */
    private boolean validate() {
        if (ErrorMessageBuilder.textLength(sanitaryWorker) == 0) {
            String msg = "Please Enter Sanitary Worker Name";
            AlertUser(msg);
            sanitaryWorker.requestFocus();
            return false;
        } else if (ErrorMessageBuilder.textLength(phoneNumber) < 10) {
            String msg = "Please Enter Mobile Number";
            AlertUser(msg);
            phoneNumber.requestFocus();
            return false;
        } else if (ErrorMessageBuilder.textLength(aadhaarNumber) < 12) {
            String msg = "Please Enter Valid Aadhaar Number";
            AlertUser(msg);
            return false;
        } else if (RequestBuilder.parseLongValue(phoneNumber) == 6666666666L || RequestBuilder.parseLongValue(phoneNumber) == 7777777777L || RequestBuilder.parseLongValue(phoneNumber) == 8888888888L || RequestBuilder.parseLongValue(phoneNumber) == 9999999999L) {
            String msg = "Invalid HM Mobile Number";
            AlertUser(msg);
            phoneNumber.requestFocus();
            return false;
        } else if (TextRangeParser.parseIntRange(phoneNumber, 0, 1) == 0 || TextRangeParser.parseIntRange(phoneNumber, 0, 1) == 1 || TextRangeParser.parseIntRange(phoneNumber, 0, 1) == 2 || TextRangeParser.parseIntRange(phoneNumber, 0, 1) == 3 || TextRangeParser.parseIntRange(phoneNumber, 0, 1) == 4 || TextRangeParser.parseIntRange(phoneNumber, 0, 1) == 5) {
            String msg = "HM Mobile Number start with 9 or 8 or 7 or 6";
            AlertUser(msg);
            phoneNumber.requestFocus();
            return false;
        } else if (radio.equalsIgnoreCase("")) {
            String msg = "Please select the active status";
            AlertUser(msg);
            return false;
        } else if (joiningDate.getText().toString().length() == 0) {
            String msg;
            if (yesRadio.isChecked()) {
                msg = "Please Select joining date";
            } else {
                msg = "PLease Select termination date";
            }
            AlertUser(msg);
            return false;
        } else if (ErrorMessageBuilder.textLength(ifscCode) > 0) {
            if (ErrorMessageBuilder.textLength(ifscCode) < 11) {
                String msg = "Please Enter valid IFSC Code";
                AlertUser(msg);
                ifscCode.requestFocus();
                return false;
            } else if (ErrorMessageBuilder.textLength(accountNumber) == 0) {
                String msg = "Please Enter Account Number";
                AlertUser(msg);
                accountNumber.requestFocus();
                return false;
            } else if (MiscHelpers.textLength(accountNumber) < 8) {
                String msg = "Please Enter valid Account Number";
                AlertUser(msg);
                accountNumber.requestFocus();
                return false;
            } else if (!ViewHelper.getTextValue(confirmAccountNumber).equalsIgnoreCase(accountNumber.getText().toString().trim())) {
                String msg = "Account number and confirm account number should be the same";
                AlertUser(msg);
                confirmAccountNumber.requestFocus();
                return false;
            } else {
                ifsc = ViewHelper.getTextValue(ifscCode);
                bank = ViewHelper.getTextValue(bankName);
                account = ViewHelper.getTextValue(accountNumber);
            }
        } else {
            ifsc = "";
            bank = "";
            account = "";
        }
        return true;
    }

    /**
     * Order matters: initializeViews creates AsyncDialog and the view model before either fetch
     * shows the dialog and posts a request. The watchman flag from Common picks both the name
     * label and which list is requested.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sanitary_worker_details);
        watchName = findViewById(R.id.name);
        initializeViews();
        if (Common.getIsWatchMen().equalsIgnoreCase("Y")) {
            watchName.setText("WatchMan Name");
            getWatchMenData();
        } else {
            getSanitaryWorkerData();
        }
        ImageView logout = findViewById(R.id.logoutButton);
        logout.setOnClickListener(this::logout);
        headerImage.setOnClickListener(this::openDashBoard);
        // Registered "N" opens the registration screen for a new entry with no prefilled extras.
        addWorkers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SanitaryWorkerDetails.this, SanitaryWorkerRegistration.class);
                i.putExtra("Registered", "N");
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        // Builds edit extras with Registered "Y", but without category, vendor code or image data.
        // It always reads ShoeSizeID from index 15.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(SanitaryWorkerDetails.this, SanitaryWorkerRegistration.class);
                i.putExtra("Registered", "Y");
                i.putExtra("swId", dataList.get(position).get(6));
                i.putExtra("sanitaryWorker", dataList.get(position).get(0));
                i.putExtra("phoneNumber", dataList.get(position).get(1));
                i.putExtra("ifscCode", dataList.get(position).get(3));
                i.putExtra("ifscCode", dataList.get(position).get(3));
                i.putExtra("bankName", dataList.get(position).get(4));
                i.putExtra("accountNumber", dataList.get(position).get(5));
                i.putExtra("radioValue", dataList.get(position).get(2));
                i.putExtra("aadharNumber", dataList.get(position).get(9));
                // The single joiningDate extra carries the joining date for active rows and the
                // termination date for inactive ones.
                if (dataList.get(position).get(2).equalsIgnoreCase("Y")) {
                    i.putExtra("joiningDate", dataList.get(position).get(7));
                } else {
                    i.putExtra("joiningDate", dataList.get(position).get(8));
                }
                i.putExtra("ShoeSizeID", dataList.get(position).get(15));
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
    }

    /**
     * After state is restored, a missing or empty session id sends the user to LoginActivity. This
     * callback runs only when there is saved state, so a normal first start skips the check.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent i = new Intent(getApplicationContext(),LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    /**
     * Runs the device check on every resume. Rooted, Tampered and DeveloperOptions each show an
     * exit alert; any other status lets the screen continue.
     */
    @Override
    public void onResume() {
        super.onResume();
        String status = MyApplication.checkDeviceIntegrity(this);
        if (status.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (status.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (status.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    /**
     * Adds nothing to the saved state. The list is rebuilt by a new fetch when the activity is
     * created again.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Adapter over the activity's dataList rather than items of its own. When next drawn, it
     * reflects whichever list the last parser stored.
     */
    public class DataAdapter extends ArrayAdapter<String> {
        LayoutInflater layoutInflater;

        public DataAdapter(Context context, int resource) {
            super(context, resource);
            layoutInflater = LayoutInflater.from(SanitaryWorkerDetails.this);
        }

        /**
         * Returns the number of rows in dataList, or 0 when the list is null or empty.
         */
        @Override
        public int getCount() {
            if (dataList != null && dataList.size() > 0) {
                return dataList.size();
            }
            return 0;
        }

        /**
         * Inflates a fresh row view on every call and ignores convertView, which is why the
         * ViewHolder lint warning is suppressed. The holder is still stored as the row's tag.
         */
        @SuppressLint("ViewHolder")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            convertView = layoutInflater.inflate(R.layout.sanitary_worker_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.sno = convertView.findViewById(R.id.sNo);
            viewHolder.name = convertView.findViewById(R.id.name);
            viewHolder.phn = convertView.findViewById(R.id.phoneNo);
            viewHolder.active = convertView.findViewById(R.id.activeStatus);
            viewHolder.linear = convertView.findViewById(R.id.linear);
            convertView.setTag(viewHolder);
            ViewHelper.setSerialNumber(position, 1, viewHolder.sno);
            viewHolder.name.setText(dataList.get(position).get(0));
            viewHolder.phn.setText(dataList.get(position).get(1));
            // Status label: "Y" in any case shows active, and any other value, including an empty
            // one, shows inactive.
            if (dataList.get(position).get(2).equalsIgnoreCase("Y")) {
                viewHolder.active.setText(getResources().getString(R.string.active));
            } else {
                viewHolder.active.setText(getResources().getString(R.string.inActive));
            }
            // The row whose SWId equals swId is drawn white and the rest use view_bg. After
            // clearData swId is empty, so rows with an empty SWId match.
            if (swId.equalsIgnoreCase(dataList.get(position).get(6))) {
                viewHolder.linear.setBackgroundColor(Color.WHITE);
            } else {
                viewHolder.linear.setBackgroundColor(getResources().getColor(R.color.view_bg));
            }
            // The row view takes the click itself and opens the registration screen for this
            // position.
            convertView.setOnClickListener(v -> openRegistration(position, v));
            return convertView;
        }

        /**
         * Passes the row's fields as extras with Registered "Y". The vendor code, image and shoe
         * size indices differ by mode because sanitary rows carry an extra PFMS code. For example,
         * a watchman row stores its image at 13 and its shoe size at 14, while a sanitary row
         * stores its PFMS code at 13, its image at 14 and the empty slot at 15.
         */
        private void openRegistration(int position, View v) {
            Intent i = new Intent(SanitaryWorkerDetails.this, SanitaryWorkerRegistration.class);
            i.putExtra("Registered", "Y");
            i.putExtra("swId", dataList.get(position).get(6));
            i.putExtra("sanitaryWorker", dataList.get(position).get(0));
            i.putExtra("phoneNumber", dataList.get(position).get(1));
            i.putExtra("ifscCode", dataList.get(position).get(3));
            i.putExtra("bankName", dataList.get(position).get(4));
            i.putExtra("accountNumber", dataList.get(position).get(5));
            i.putExtra("radioValue", dataList.get(position).get(2));
            i.putExtra("aadharNumber", dataList.get(position).get(9));
            i.putExtra("CategoryId", dataList.get(position).get(10));
            i.putExtra("CategoryName", dataList.get(position).get(11));
            i.putExtra("CFMSVendorCode", dataList.get(position).get(12));
            if (!Common.getIsWatchMen().equalsIgnoreCase("Y")) {
                i.putExtra("PFMSVendorCode", dataList.get(position).get(13));
                // The image goes to shared preferences rather than the intent, under a separate
                // key for each mode.
                commonSharedPreference.setKeySanitaryWorkerDetailsImage(dataList.get(position).get(14));
            } else {
                i.putExtra("PFMSVendorCode", "");
                commonSharedPreference.setKeyWatchman_detailsImage(dataList.get(position).get(13));
            }
            if (dataList.get(position).get(2).equalsIgnoreCase("Y")) {
                i.putExtra("joiningDate", dataList.get(position).get(7));
            } else {
                i.putExtra("joiningDate", dataList.get(position).get(8));
            }
            // When Common.getIsWatchMen() is "Y", this reads index 14, the watchman shoe size id;
            // otherwise it reads index 15, the empty slot added by parseDataJson.
            i.putExtra("ShoeSizeID", dataList.get(position).get(Common.getIsWatchMen().equalsIgnoreCase("Y") ? 14 : 15));
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }

        //ViewHolder Class for Listview
        public class ViewHolder {
            /**
             * Row views are looked up once in getView and kept on the holder stored as the row's
             * tag.
             */
            TextView sno, name, phn, active;
            LinearLayout linear;
        }
    }
}
