/*
 * Screen for sending a notification, with a title and message, either to a group picked by
 * designation from a spinner or to one individual id. On create it looks up the views and at once
 * requests the designation list. The reply fills dataList and the spinner, and each spinner pick
 * writes the matching id into selectedItem. Submit runs validate and, if it passes, posts a JSON
 * request carrying the session fields, selectedItem, the individual id, the title and the message.
 * Both requests share the progress dialog, the view model and the same session and connectivity
 * checks. Private handlers are reached from outside listener objects through the public static
 * forward methods.
 */
package com.ap.imms.director;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.MiscHelpers;
import app.util.ViewStateUtils;

import support.ExceptionHelper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.ViewClickDispatcher;
import com.ap.imms.ai.ConfirmDialogDispatcher;
import com.ap.imms.atr.ActionClickListener;
import com.ap.imms.atr.ActivityDialogActionListener;
import com.ap.imms.cleaningChemicals.CleaningClickDispatcher;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.StatusCheckedChangeListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.clicks.MultiDialogClickRouter;
import androidx.appcompat.app.AppCompatActivity;

public class SendNotification extends AppCompatActivity {

    private RadioGroup radioGroup;
    private RadioButton groupRadio, individualRadio;
    private Spinner groupSpinner;
    private EditText individualId, title, message;
    private LinearLayout groupLayout, individualLayout;
    private Button submit;
    /**
     * Progress dialog shown while a request is in flight; the response callbacks dismiss it.
     */
    private ProgressDialog AsyncDialog;
    /**
     * Obtained through ViewModelProvider, so it is scoped to this activity.
     */
    private CommonViewModel viewModel;

    /**
     * DesignationId of the chosen spinner row, or "" while "Select" is chosen; it is sent as
     * DesignationId on submit.
     */
    private String selectedItem = "";
    /**
     * One row of [DesignationId, DesignationName] per designation, in spinner order minus the
     * leading "Select". The whole list is replaced on each successful designation reply.
     */
    private ArrayList<ArrayList<String>> dataList = new ArrayList<>();
    /**
     * Spinner labels: "Select" followed by each DesignationName, so label i matches dataList row i
     * - 1.
     */
    private ArrayList<String> adapterList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_notification);

        // initialisingViews must run first, because the designation request shows AsyncDialog and
        // calls viewModel, and both are created there.
        initialisingViews();
        hitDesignationService();

        groupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the "Select" entry, which has no row in dataList.
                if (position != 0) {
                    // Example: with labels [Select, A, B], picking position 2 reads dataList row
                    // 1, whose element 0 is B's DesignationId.
                    selectedItem = dataList.get(position - 1).get(0);
                } else {
                    selectedItem = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        radioGroup.setOnCheckedChangeListener(new StatusCheckedChangeListener(this, 2));

        submit.setOnClickListener(new ViewClickDispatcher(13, this));
    }

    private void initialisingViews() {
        radioGroup = findViewById(R.id.radioGroup);
        groupRadio = findViewById(R.id.groupRadio);
        individualRadio = findViewById(R.id.individualRadio);

        groupSpinner = findViewById(R.id.groupSpinner);

        individualId = findViewById(R.id.individualId);
        title = findViewById(R.id.title);
        message = findViewById(R.id.message);

        groupLayout = findViewById(R.id.groupLayout);
        individualLayout = findViewById(R.id.individualLayout);

        submit = findViewById(R.id.submit);

        AsyncDialog = new ProgressDialog(this);
        AsyncDialog.setMessage("Please wait...");
        // Neither the back key nor outside taps can close it, so it stays up until code dismisses
        // it.
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);

        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    private void onRadioChecked(RadioGroup group, int checkedId) {
        // Group mode shows the spinner layout and individual mode shows the id field, each hiding
        // the other. If neither radio is checked, both layouts keep their current visibility.
        if (groupRadio.isChecked()) {
            groupLayout.setVisibility(View.VISIBLE);
            individualLayout.setVisibility(View.GONE);
        } else if (individualRadio.isChecked()) {
            groupLayout.setVisibility(View.GONE);
            individualLayout.setVisibility(View.VISIBLE);
        }
    }

    // Entry point for the shared listener classes.
    public static void forwardRadioCheckedChange(SendNotification notification, RadioGroup group, int checkedId) {
        notification.onRadioChecked(group, checkedId);
    }

    private void onSubmitClick(View v) {
        // When validate fails it has already shown the alert for the first bad field, so nothing
        // more is done here.
        if (validate()) {
            hitSubmissionService();
        }
    }

    // Entry point for the shared listener classes.
    public static void forwardSubmitClick(SendNotification notification, View view) {
        notification.onSubmitClick(view);
    }

    private void hitSubmissionService() {
        // There are three outcomes. No session id shows a non-cancelable session-timeout alert. No
        // connection shows the switch-on-internet alert. Otherwise the request is built and sent
        // with the progress dialog up.
        if (Common.getSessionId() == null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog alertDialog = builder.create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);

            // The OK button is the only way out of this non-cancelable alert; its click is handled
            // by ConfirmDialogDispatcher with selector 11.
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new ConfirmDialogDispatcher(11, this));
            alertDialog.show();

        } else if (Common.isConnectedToInternet(this)) {

            Common.getUrl();

            // Shown before the request is sent; both onError and onSuccess dismiss it.
            AsyncDialog.show();

            try {
                JSONObject parentObj = new JSONObject();

                parentObj.put("UserID", Common.getUserName());
                parentObj.put("Module", "Send Notification");
                parentObj.put("Version", Common.getVersion());
                parentObj.put("SessionId", Common.getSessionId());
                // Sent in both modes. In individual mode it is whatever the spinner last set, or
                // "" if it still shows Select.
                parentObj.put("DesignationId", selectedItem);

                // Group mode sends an empty IndividualId even if the id field still holds text
                // from an earlier individual choice.
                if (groupRadio.isChecked())
                    parentObj.put("IndividualId", "");
                else
                    parentObj.put("IndividualId", individualId.getText().toString());

                parentObj.put("Title", title.getText().toString());
                parentObj.put("Message", message.getText().toString());

                String reqString = parentObj.toString();
                viewModel.ServiceHit("", reqString
                        , new CommonRepository.ResponseListener() {

                            @Override
                            public void onError(String message) {
                                // Dismisses only while the dialog is showing and the activity is
                                // not finishing, so a reply handled after the user leaves does not
                                // touch a closing window.
                                if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                    AsyncDialog.dismiss();
                                }
                                // The user sees only a generic server error, while the raw message
                                // is passed to ErrorLogger.
                                AlertUser(getResources().getString(R.string.server_connection_error));
                                ErrorLogger.log(message, getApplicationContext(), 1);
                            }

                            @Override
                            public void onSuccess(String result) {
                                if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                    AsyncDialog.dismiss();
                                }

                                // The dialog is already closed before parsing, so every parse
                                // outcome starts without the progress spinner.
                                parseSubmitJson(result);
                            }
                        });
            } catch (JSONException ex) {
                // A JSONException here comes from building the request body; its description is
                // combined with a retry hint for the alert.
                String errorMsg = ErrorMessageBuilder.buildMessage
                        (ex, ExceptionHelper.describe(ex), " Please try again later");
                AlertUser(errorMsg);
            }

        } else {
            AsyncDialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    private void hitDesignationService() {
        // Same checks and flow as hitSubmissionService, but the body carries only the session
        // fields with module "Designation Fetching", and the reply goes to parseDesignationJson.
        if (Common.getSessionId() == null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog alertDialog = builder.create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);

            // The session-timeout OK here is handled by MultiDialogClickRouter with selector 14,
            // not by the submit path's dispatcher.
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new MultiDialogClickRouter(14, this));
            alertDialog.show();

        } else if (Common.isConnectedToInternet(this)) {

            Common.getUrl();

            // Shown before the request so the spinner cannot be used before its list arrives.
            AsyncDialog.show();

            try {
                JSONObject parentObj = new JSONObject();

                parentObj.put("UserID", Common.getUserName());
                parentObj.put("Module", "Designation Fetching");
                parentObj.put("Version", Common.getVersion());
                parentObj.put("SessionId", Common.getSessionId());

                String reqString = parentObj.toString();
                viewModel.ServiceHit("", reqString
                        , new CommonRepository.ResponseListener() {

                            @Override
                            public void onError(String message) {
                                if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                    AsyncDialog.dismiss();
                                }
                                AlertUser(getResources().getString(R.string.server_connection_error));
                                ErrorLogger.log(message, getApplicationContext(), 1);
                            }

                            @Override
                            public void onSuccess(String result) {
                                if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                    AsyncDialog.dismiss();
                                }

                                parseDesignationJson(result);
                            }
                        });
            } catch (JSONException ex) {
                String errorMsg = ErrorMessageBuilder.buildMessage
                        (ex, ExceptionHelper.describe(ex), " Please try again later");
                AlertUser(errorMsg);
            }

        } else {
            AsyncDialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    private void parseSubmitJson(String strResponse) {
        try {
            JSONObject jsonObject = new JSONObject(strResponse);
            // optString yields "" for a missing key, so a reply without Response_Code takes the
            // failure branch, and one without Status shows an empty message.
            String response_code = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");

            // Only "200", compared ignoring case, counts as success. The dialog then hides the no
            // image, leaving the yes image, whose click is handled by CleaningClickDispatcher with
            // selector 2.
            if (response_code.equalsIgnoreCase("200")) {
                AsyncDialog.dismiss();
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog dialog = alert.showAlertDialog(SendNotification.this, font, status);

                ImageView imageViewYes = dialog.findViewById(R.id.yes);
                ImageView imageViewNo = dialog.findViewById(R.id.no);
                imageViewNo.setVisibility(View.GONE);

                imageViewYes.setOnClickListener(new CleaningClickDispatcher(this, dialog, 2));
            } else {
                AsyncDialog.dismiss();
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog dialog = alert.showAlertDialog(SendNotification.this, font, status);

                ImageView imgYes = dialog.findViewById(R.id.yes);
                ImageView imgNo = dialog.findViewById(R.id.no);
                // On failure only the no image is visible; its listener receives the dialog and
                // the response code.
                imgYes.setVisibility(View.GONE);
                imgNo.setOnClickListener(new ActionClickListener(this, dialog, response_code, 7));
            }
        } catch (JSONException ex) {
            // Reply text that is not valid JSON lands here; the alert shows the exception
            // description with a retry hint.
            AsyncDialog.dismiss();
            ex.printStackTrace();
            AlertUser(ErrorMessageBuilder.buildMessage(ex, ExceptionHelper.describe(ex), " Please try again later"));
        }
    }

    private void onSubmitSuccessOk(Dialog dialog, View v) {
        // After a successful send there is nothing left on the form, so the dialog and then the
        // activity are closed.
        dialog.dismiss();
        finish();
    }

    // Entry point for the shared listener classes.
    public static void forwardSubmitSuccessClick(SendNotification notification, Dialog dialog, View view) {
        notification.onSubmitSuccessOk(dialog, view);
    }

    private void onSubmitSessionExpiredOk(DialogInterface dialog, int which) {
        // Goes back to login; FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
        // LoginActivity in the task.
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    // Entry point for the shared listener classes.
    public static void forwardSubmitSessionExpiredClick(SendNotification notification, DialogInterface dialog, int which) {
        notification.onSubmitSessionExpiredOk(dialog, which);
    }

    private void onSubmitFailureOk(Dialog dialog, String response_code, View v) {
        // A 205 reply sends the user to login. Any other failure just closes the dialog and leaves
        // the filled form for another try.
        dialog.dismiss();
        if (response_code.equalsIgnoreCase("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    // Entry point for the shared listener classes.
    public static void forwardSubmitFailureClick(SendNotification notification, Dialog dialog, String response_code, View view) {
        notification.onSubmitFailureOk(dialog, response_code, view);
    }

    private void parseDesignationJson(String strResponse) {
        try {
            JSONObject jsonObject = new JSONObject(strResponse);
            String response_code = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");

            if (response_code.equalsIgnoreCase("200")) {

                // Both lists are replaced rather than cleared, and "Select" goes in first, so
                // adapter position p always maps to dataList row p - 1.
                dataList = new ArrayList<>();
                adapterList = new ArrayList<>();

                adapterList.add("Select");

                JSONArray designationArray = jsonObject.optJSONArray("DesignationData");
                // optJSONArray returns null when DesignationData is missing or not an array; the
                // spinner then holds only "Select", which validate rejects in group mode.
                if (designationArray != null) {
                    for (int i = 0; i < designationArray.length(); i++) {
                        // getJSONObject throws if an element is not an object. The catch below
                        // then alerts, and the spinner keeps its previous adapter.
                        JSONObject addingObject = designationArray.getJSONObject(i);
                        ArrayList<String> items = new ArrayList<>();

                        items.add(addingObject.optString("DesignationId"));
                        items.add(addingObject.optString("DesignationName"));

                        adapterList.add(addingObject.optString("DesignationName"));
                        dataList.add(items);
                    }
                }

                // simple_list_item_1 renders the closed spinner and simple_spinner_dropdown_item
                // renders the open list.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                        android.R.layout.simple_list_item_1, adapterList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                groupSpinner.setAdapter(adapter);
            } else {
                // onSuccess has already dismissed the progress dialog, so only the status alert is
                // shown, with just its no image.
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog dialog = alert.showAlertDialog(SendNotification.this, font, status);

                ImageView imgYes = dialog.findViewById(R.id.yes);
                ImageView imgNo = dialog.findViewById(R.id.no);
                imgYes.setVisibility(View.GONE);
                imgNo.setOnClickListener(new ActivityDialogActionListener(this, dialog, response_code, 4));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            AlertUser(ErrorMessageBuilder.buildMessage(ex, ExceptionHelper.describe(ex), " Please try again later"));
        }
    }

    private void onDesignationFailureOk(Dialog dialog, String response_code, View v) {
        // Unlike the submit failure path, any non-205 failure here closes the activity instead of
        // leaving it open.
        dialog.dismiss();
        if (response_code.equalsIgnoreCase("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

    // Entry point for the shared listener classes.
    public static void forwardDesignationFailureClick(SendNotification notification, Dialog dialog, String response_code, View view) {
        notification.onDesignationFailureOk(dialog, response_code, view);
    }

    private void onSessionExpiredOk(DialogInterface dialog, int which) {
        // Same login redirect as onSubmitSessionExpiredOk, kept as its own handler for the
        // designation request's timeout alert.
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    // Entry point for the shared listener classes.
    public static void forwardDesignationSessionExpiredClick(SendNotification notification, DialogInterface dialog, int which) {
        notification.onSessionExpiredOk(dialog, which);
    }

    /**
     * Static because it needs only the dialog, not the activity.
     */
    private static void dismissAlertDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    // Entry point for the shared listener classes.
    public static void forwardAlertDismissClick(Dialog dialog, View view) {
        dismissAlertDialog(dialog, view);
    }

    private void AlertUser(String alertMsg) {
        // Shows alertMsg in the custom dialog with the bundled Times font. Visibility of the yes
        // and no images and their click handling are passed to
        // ErrorMessageBuilder.bindAlertButtons with selector 13.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(this, font, alertMsg);
        ImageView imgYes = dialog.findViewById(R.id.yes);
        ImageView imgNo = dialog.findViewById(R.id.no);
        ErrorMessageBuilder.bindAlertButtons(imgYes, View.GONE, dialog, 13, imgNo);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one alert shows at a
     * time. Example: in group mode with the spinner on Select, the group-choice alert shows and
     * the title is never checked.
     */
    public boolean validate() {

        boolean valid = true;

        if (!groupRadio.isChecked() && !individualRadio.isChecked()) {
            AlertUser("Please Select Type of Notification");

            valid = false;
        } else if (groupRadio.isChecked() && groupSpinner.getSelectedItemPosition() == 0) {

            AlertUser("Please Select the type of group notification");

            valid = false;
        } else if (individualRadio.isChecked() && MiscHelpers.textLength(individualId) == 0) {

            AlertUser("Please Enter the Individual Id");

            valid = false;
        } else if (ErrorMessageBuilder.textLength(title) == 0) {

            AlertUser("Please Enter the Notification Title");

            valid = false;
        } else if (ErrorMessageBuilder.textLength(message) == 0) {

            AlertUser("Please Enter the Notification Message");

            valid = false;
        }

        return valid;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, not just at first start. Only the three listed results,
        // compared ignoring case, show an exit alert; any other string lets the screen run.
        String deviceSafety_message = MyApplication.checkDeviceIntegrity(this);
        if (deviceSafety_message.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(
                    this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (deviceSafety_message.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(
                    this, "This app has been tampered. The application will not run");
        } else if (deviceSafety_message.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(
                    this, "Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After a state restore the session may be gone. A null or zero-length session id sends
        // the user to login rather than leaving a form whose requests would hit the
        // session-timeout alert.
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent intent = new Intent(getApplicationContext(),
                    LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
