/*
 * Lets the user record whether a vending machine was received, installed and working, and if not,
 * why. onCreate builds the views, fetches any saved record through the shared CommonViewModel, and
 * wires three radio groups into a cascade where each answer shows or hides the next question and
 * the reason section. parseDataJson fills the form by checking radio buttons, so the same
 * listeners rebuild the visible cascade. validate checks only the sections that are visible, and
 * hitSubmitService then posts the answer fields plus the VM_ID from the fetch. A "200" response
 * code means success; on a failed call, "205" sends the user back to the login screen.
 */
package com.ap.imms.headmaster;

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
import android.widget.TextView;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import base.BaseActivity;
import support.ExceptionHelper;
import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.ViewHelper;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VendingMachineStatus extends BaseActivity {

    private RadioGroup vendingMcReceivedRadioGroup, vendingInstalledRadioGroup, vendingWorkingRadioGroup;
    private RadioButton vendingAvailableYesRadio, vendingAvailableNoRadio, vendingInstalledYesRadio, vendingInstalledNoRadio, vendingWorkingYesRadio, vendingWorkingNoRadio;
    /**
     * Visibility of these sections is the form's state: validate only checks visible sections, and
     * hitSubmitService picks the reason source from otherReasonsLayout's visibility.
     */
    private LinearLayout vendingInstalledLayout, vendingWorkingLayout, reasonSpinnerLayout, otherReasonsLayout;
    private Spinner reasonSpinner;
    private EditText reasonEdit;
    private Button submit;
    private CommonViewModel viewModel;
    private TextView reasonText;
    private ProgressDialog AsyncDialog;
    /**
     * Answer codes are "Y", "N" or "" for unanswered. They are written by the radio listeners and
     * by parseDataJson, and the first three are sent as they stand on submit; reasonData is never
     * read when submitting, because the reason is taken from the views.
     */
    private String  vendingAvailable = "", vendingInstalled = "", vendingWorking = "", reasonData = "";
    /**
     * Index 0 "Select" is the placeholder that validate rejects, and "Others" must stay last,
     * because parseDataJson selects size()-1 for reasons not in the list.
     */
    private ArrayList<String> spinnerList = new ArrayList<>();
    /**
     * Stays "NA" unless the fetched record carries a non-empty VM_ID; it is sent with every
     * submission either way.
     */
    private String VM_ID = "NA";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vending_machine_status);

        // Must run before hitDataService, which uses the progress dialog and view model created in
        // initialisingViews.
        initialisingViews();
        hitDataService();
        ImageView dashBoard = findViewById(R.id.detailsButton), logout  = findViewById(R.id.logoutButton);
        logout.setOnClickListener(v -> performLogout(v));
        dashBoard.setOnClickListener(v -> openDashboardScreen(v));

        // Answering Yes reveals the installed question and clears both later groups so they must
        // be answered again; clearCheck leaves no button checked, so the other listeners' branches
        // do not run.
        vendingMcReceivedRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (vendingAvailableYesRadio.isChecked()) {
                vendingAvailable = "Y";
                vendingInstalledLayout.setVisibility(View.VISIBLE);
                vendingInstalledRadioGroup.clearCheck();
                vendingWorkingRadioGroup.clearCheck();
            } else if (vendingAvailableNoRadio.isChecked()) {
               // Answering No hides every dependent section and resets the later answers to "", so
               // validate stops after the first question and the submission carries empty
               // installed and working fields.
               vendingAvailable = "N"; vendingInstalledLayout.setVisibility(View.GONE); vendingWorkingLayout.setVisibility(View.GONE); reasonSpinnerLayout.setVisibility(View.GONE); otherReasonsLayout.setVisibility(View.GONE);
               vendingInstalledRadioGroup.clearCheck(); vendingWorkingRadioGroup.clearCheck(); vendingInstalled = ""; vendingWorking = ""; reasonData = ""; reasonEdit.setText(""); reasonSpinner.setSelection(0);
            }
        });
        vendingInstalledRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (vendingInstalledYesRadio.isChecked()) {
                // Installed Yes moves on to the working question and hides the reason until
                // working is answered No.
                vendingInstalled = "Y"; vendingWorkingLayout.setVisibility(View.VISIBLE); reasonSpinnerLayout.setVisibility(View.GONE); reasonSpinner.setSelection(0); otherReasonsLayout.setVisibility(View.GONE); vendingWorkingRadioGroup.clearCheck(); if (vendingWorkingNoRadio.isChecked()) { reasonSpinnerLayout.setVisibility(View.VISIBLE);}
            } else if (vendingInstalledNoRadio.isChecked()) {
                // Installed No skips the working question entirely and asks for the reason at
                // once, relabelled for the not-installed case.
                vendingInstalled = "N"; vendingWorkingLayout.setVisibility(View.GONE); vendingWorkingRadioGroup.clearCheck(); reasonSpinner.setSelection(0); otherReasonsLayout.setVisibility(View.GONE); vendingWorking = ""; reasonSpinnerLayout.setVisibility(View.VISIBLE); reasonText.setText("Reason for not installing");
            }
        });

        vendingWorkingRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (vendingWorkingYesRadio.isChecked()) {
                // Working Yes needs no reason, so the reason section is hidden and the spinner
                // reset to "Select".
                vendingWorking = "Y"; reasonSpinnerLayout.setVisibility(View.GONE); reasonSpinner.setSelection(0); otherReasonsLayout.setVisibility(View.GONE);
            } else if (vendingWorkingNoRadio.isChecked()) {
                // The same reason spinner serves both the not-installed and not-working cases;
                // only its label changes.
                vendingWorking = "N"; reasonSpinnerLayout.setVisibility(View.VISIBLE); reasonEdit.setText(""); reasonText.setText("Reason for not Working");
            }
        });

        reasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any item except "Others", including the "Select" placeholder, becomes reasonData
                // and clears typed text; "Others" only reveals the text box and leaves reasonData
                // unchanged. For example, picking "Repairs" sets reasonData to "Repairs" and hides
                // the box.
                if (!spinnerList.get(position).equalsIgnoreCase("others")) {
                    reasonData = spinnerList.get(position);
                    otherReasonsLayout.setVisibility(View.GONE); reasonEdit.setText("");
                } else {
                    otherReasonsLayout.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Nothing is sent unless every visible question has an answer.
        submit.setOnClickListener(v -> submitIfValid(v));
    }

    private void performLogout(View v) {
        Common.logoutService(VendingMachineStatus.this);
    }

    private void openDashboardScreen(View v) {
        // With CLEAR_TOP, an existing dashboard in the task is brought forward and the activities
        // above it, this one included, are finished.
        Intent a = new Intent(getApplicationContext(), DashBoard.class); a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); startActivity(a);
    }

    private void submitIfValid(View v) {
        if (validate()) {
            hitSubmitService();
        }
    }

    private void initialisingViews(){

        TextView hmHeading = findViewById(R.id.hmHeader), schoolIdHMHeader = findViewById(R.id.schoolIDHMHeader), sNameHMHeader = findViewById(R.id.sNameHMHeader), districtHMHeader = findViewById(R.id.districtHMHeader);
        // The school header is filled only when the helper reports at least one header row;
        // otherwise the header views keep their layout text.
        if (ViewHelper.headerRowCount(hmHeading) > 0) {
            // Each helper call fills one header view and hands back the school details row for the next one
            ArrayList hmHeader = (ArrayList) Common.getSchoolDetailsHM().get(0);
            ArrayList afterSchoolId = (ArrayList) ErrorMessageBuilder.setTextAndGetDetails(schoolIdHMHeader, (CharSequence) hmHeader.get(0), 0);
            ArrayList afterSchoolName = (ArrayList) ErrorMessageBuilder.setTextAndGetDetails(sNameHMHeader, (CharSequence) afterSchoolId.get(1), 0);
            districtHMHeader.setText((CharSequence) afterSchoolName.get(5));
        }

        vendingInstalledLayout = findViewById(R.id.vendingInstalledLayout);  vendingWorkingLayout = findViewById(R.id.vendingWorkingLayout);  reasonSpinnerLayout = findViewById(R.id.reasonSpinnerLayout);  otherReasonsLayout = findViewById(R.id.otherReasonsLayout);
        vendingMcReceivedRadioGroup = findViewById(R.id.vendingMcReceivedRadioGroup); vendingInstalledRadioGroup = findViewById(R.id.vendingInstalledRadioGroup); vendingWorkingRadioGroup = findViewById(R.id.vendingWorkingRadioGroup);
        vendingAvailableYesRadio = findViewById(R.id.vendingAvailableYesRadio); vendingAvailableNoRadio = findViewById(R.id.vendingAvailableNoRadio); vendingInstalledYesRadio = findViewById(R.id.vendingInstalledYesRadio);
        vendingInstalledNoRadio = findViewById(R.id.vendingInstalledNoRadio); vendingWorkingYesRadio = findViewById(R.id.vendingWorkingYesRadio); vendingWorkingNoRadio = findViewById(R.id.vendingWorkingNoRadio);
        reasonText = findViewById(R.id.reasonText);  reasonSpinner = findViewById(R.id.reasonSpinner);  reasonEdit = findViewById(R.id.reasonEdit);  submit =  findViewById(R.id.submit);
        // Only the first question shows at start; the others appear through the radio listeners or
        // the prefill.
        vendingInstalledLayout.setVisibility(View.GONE); vendingWorkingLayout.setVisibility(View.GONE); reasonSpinnerLayout.setVisibility(View.GONE); otherReasonsLayout.setVisibility(View.GONE);

        // The order here fixes the spinner positions used by setSelection(0) and
        // setSelection(size()-1).
        spinnerList = new ArrayList<>(); spinnerList.add("Select"); spinnerList.add("No security");spinnerList.add("No power connection");spinnerList.add("Repairs");spinnerList.add("HIIL Not responding in fixing");spinnerList.add("Removed Due To Nadu Nedu Works");spinnerList.add("Others");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, spinnerList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); reasonSpinner.setAdapter(adapter);

        // The progress dialog cannot be cancelled, so the user cannot act while a request runs;
        // both service calls share it and this view model.
        AsyncDialog = new ProgressDialog(this); AsyncDialog.setMessage("Please wait..."); AsyncDialog.setCancelable(false); AsyncDialog.setCanceledOnTouchOutside(false); viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    private void hitDataService() {

        String sessionId = Common.getSessionId() ;
        // Without a session no request is made; the alert's only button opens the login screen.
        if(sessionId == null) {
            AlertDialog sessionExpired = new AlertDialog.Builder(VendingMachineStatus.this).create();
            sessionExpired.setTitle(getResources().getString(R.string.app_name)); sessionExpired.setMessage(getResources().getString(R.string.session_timeout)); sessionExpired.setCancelable(false);
            sessionExpired.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent i = new Intent(getApplicationContext(), LoginActivity.class); i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); startActivity(i);
            }); sessionExpired.show();
        } else if (Common.isConnectedToInternet(this)) {

            Common.getUrl();
            AsyncDialog.show();

            try {
                // Request body for the fetch; the school id selects which record comes back.
                JSONObject paramObject = new JSONObject();
                paramObject.put("UserID", Common.getUserName());
                paramObject.put("Module", "Vending Machine Status Data Fetching");
                paramObject.put("Version", Common.getVersion());
                paramObject.put("SessionId",Common.getSessionId());
                paramObject.put("SchoolId", Common.getSchoolId());
                String data = paramObject.toString();

                viewModel.ServiceHit("", data, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String error) {
                        // The dialog is dismissed only while it is showing and the activity is not
                        // finishing.
                        if (AsyncDialog != null && AsyncDialog.isShowing()) {
                            if (!isFinishing()){
                                AsyncDialog.dismiss();
                            }
                        }
                        // The user sees a generic message while the raw error text goes to
                        // ErrorLogger.
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.report(error, getApplicationContext(),1);
                    }

                    @Override
                    public void onSuccess(String results) {
                        if (AsyncDialog != null && AsyncDialog.isShowing()) {
                            if (!isFinishing()){
                                AsyncDialog.dismiss();
                            }
                        }
                        parseDataJson(results);
                    }
                });

            } catch (JSONException e) {
                String errorMessage = ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later");
                AlertUser(errorMessage);
            }
        }
        else {
            // Offline, the screen cannot load its data, so the alert's only button closes the
            // activity.
            AsyncDialog.dismiss();
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(VendingMachineStatus.this, font, getResources().getString(R.string.switch_on_internet));
            ImageView yesButton = dialog.findViewById(R.id.yes), noButton = dialog.findViewById(R.id.no);
            yesButton.setVisibility(View.GONE);
            noButton.setOnClickListener(v -> {dialog.dismiss(); finish();});
        }
    }

    private void parseDataJson(String results) {
        try {
            JSONObject object = new JSONObject(results);
            String responseCode = object.optString("Response_Code"), Status = object.optString("Status");
            // Only "200" fills the form; a "200" response without a VendingMachineDetails array
            // leaves the form blank with the button still labelled for a first submission.
            if (responseCode.equalsIgnoreCase("200")) {
               AsyncDialog.dismiss();
                JSONArray superTestArray = object.optJSONArray("VendingMachineDetails");
                if(superTestArray != null) {
                    // Only the first element of the array is used.
                    JSONObject dataObject = superTestArray.getJSONObject(0);
                    vendingAvailable = dataObject.optString("VendingAvailable"); vendingInstalled = dataObject.optString("VendingInstalled"); vendingWorking = dataObject.optString("VendingWorking"); reasonData = dataObject.optString("Reason");
                    if (dataObject.optString("VM_ID").length() >0) {VM_ID = dataObject.optString("VM_ID"); }
                    // Groups are set in cascade order because each listener clears the groups
                    // after it: available Yes clears installed and working, then installed Yes
                    // shows the working group, then working No shows the reason.
                    if (vendingAvailable.equalsIgnoreCase("Y")) {
                        vendingAvailableYesRadio.setChecked(true);
                    } else if (vendingAvailable.equalsIgnoreCase("N")) {
                        vendingAvailableNoRadio.setChecked(true);
                    }

                    if (vendingInstalled.equalsIgnoreCase("Y")) {
                        vendingInstalledYesRadio.setChecked(true);
                    } else if (vendingInstalled.equalsIgnoreCase("N")) {
                        vendingInstalledNoRadio.setChecked(true);
                    }

                    if (vendingWorking.equalsIgnoreCase("Y")) {
                        vendingWorkingYesRadio.setChecked(true);
                    } else if (vendingWorking.equalsIgnoreCase("N")) {
                        vendingWorkingNoRadio.setChecked(true);
                    }

                    // A reason found in the list is selected directly. An unknown reason such as
                    // "Flooded" gives index -1, so the spinner is moved to "Others" at index 6 and
                    // the text box shows "Flooded".
                    if (reasonData.length() > 0) {
                        int index = spinnerList.indexOf(reasonData); reasonSpinner.setSelection(index);
                        if (index == ((-1))) {
                            otherReasonsLayout.setVisibility(View.VISIBLE); reasonSpinner.setSelection(spinnerList.size() -1); reasonEdit.setText(reasonData);
                        }
                    }
                    else {
                        // An empty saved reason hides the reason section even if the radio cascade
                        // showed it.
                        reasonSpinnerLayout.setVisibility(View.GONE);
                    }
                    // A loaded record turns the button label into "Update"; the same submit call
                    // runs either way.
                    submit.setText("Update");
                }
            } else {
                AsyncDialog.dismiss();
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                // Any other response code shows the server's Status text; its single button also
                // handles "205".
                Dialog dialog = new CustomAlert().showAlertDialog(VendingMachineStatus.this, font, Status);
                ImageView yesButton = dialog.findViewById(R.id.yes), noButton = dialog.findViewById(R.id.no);
                yesButton.setVisibility(View.GONE);
                noButton.setOnClickListener(v -> { redirectToLoginOnDataError(dialog, responseCode, v); });
            }
        } catch (JSONException e) {
            // A malformed fetch response only closes the progress dialog and leaves the form as it
            // was.
            AsyncDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Single-button alert whose button only closes it; used for validation, network and parse
     * messages.
     */
    private void AlertUser(String errorMessage) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(VendingMachineStatus.this, font, errorMessage);
        ImageView yesButton = dialog.findViewById(R.id.yes), noButton = dialog.findViewById(R.id.no);
        yesButton.setVisibility(View.GONE); noButton.setOnClickListener(v -> dismissAlertDialog(dialog, v));
    }

    private void redirectToLoginOnDataError(Dialog dialog, String code, View v) {
        dialog.dismiss();
        // "205" is treated as a session problem and returns the user to the login screen; other
        // codes just close the alert.
        if (code.equalsIgnoreCase("205")) {
            Intent i = new Intent(VendingMachineStatus.this, LoginActivity.class); i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); startActivity(i);
        }
    }

    private static void dismissAlertDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Checks follow the cascade and stop at the first failure, so the user sees one message at a
     * time. For example, with available Yes and installed No, the working group is hidden and
     * skipped, and the spinner must not be on "Select".
     */
    private boolean validate() {
        if (vendingAvailable.length() == 0) {
            AlertUser("Please select whether Vending Machine is available or not"); return false;
        }

        if (vendingInstalledLayout.getVisibility() == View.VISIBLE) {
            if (!vendingInstalledYesRadio.isChecked() && !vendingInstalledNoRadio.isChecked()) {
                AlertUser("Please Select whether Vending Machine is installed or not"); return false;
            }
        }

        if (vendingWorkingLayout.getVisibility() == View.VISIBLE) {
            if (!vendingWorkingYesRadio.isChecked() && !vendingWorkingNoRadio.isChecked()) {
                AlertUser("Please select whether Vending Machine is working or not"); return false;
            }
        }

        if (reasonSpinnerLayout.getVisibility() == View.VISIBLE) {
            // The "Select" placeholder counts as no reason chosen.
            if (reasonSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                AlertUser("Please select the reason"); return false;
            }
        }

        if (otherReasonsLayout.getVisibility() == View.VISIBLE) {
            // "Others" needs typed text; focus moves to the box so the user can type straight
            // away.
            if (ErrorMessageBuilder.textLength(reasonEdit) == 0) {
                AlertUser("Please enter the reason"); reasonEdit.requestFocus(); return false;
            }
        }
        return true;
    }

    private void hitSubmitService() {

        String sessionId = Common.getSessionId() ;
        // Same session and connectivity checks as the fetch, but here they run on each submit tap.
        if(sessionId == null) {
            AlertDialog sessionExpired = new AlertDialog.Builder(VendingMachineStatus.this).create();
            sessionExpired.setTitle(getResources().getString(R.string.app_name)); sessionExpired.setMessage(getResources().getString(R.string.session_timeout)); sessionExpired.setCancelable(false);
            sessionExpired.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent i = new Intent(getApplicationContext(), LoginActivity.class); i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); startActivity(i);
            }); sessionExpired.show();
        } else if (Common.isConnectedToInternet(this)) {

            Common.getUrl();
            AsyncDialog.show();

            try {
                JSONObject paramObject = new JSONObject();
                paramObject.put("UserID", Common.getUserName());
                paramObject.put("Module","Vending Machine Data Submission");
                paramObject.put("Version", Common.getVersion());
                paramObject.put("SessionId",Common.getSessionId());
                paramObject.put("SchoolId", Common.getSchoolId());
                // The answer strings are sent as they stand; after available No the installed and
                // working fields are "".
                paramObject.put("VendingMachineAvailable", vendingAvailable);
                paramObject.put("VendingMachineInstalled", vendingInstalled);
                paramObject.put("VendingMachineWorking", vendingWorking);

                // Typed text is sent when the "Others" box is visible, otherwise the spinner's
                // item. With every answer Yes, the listeners have reset the spinner to index 0, so
                // "Select" is sent.
                if (otherReasonsLayout.getVisibility() == View.VISIBLE) {
                    paramObject.put("Reason", reasonEdit.getText().toString());
                } else {
                    paramObject.put("Reason", reasonSpinner.getSelectedItem().toString());
                }
                
                paramObject.put("VM_ID", VM_ID);

                String data = paramObject.toString();

                viewModel.ServiceHit("", data, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String error) {
                        if (AsyncDialog != null && AsyncDialog.isShowing()) {
                            if (!isFinishing()){
                                AsyncDialog.dismiss();
                            }
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.report(error, getApplicationContext(),1);
                    }

                    @Override
                    public void onSuccess(String results) {
                        if (AsyncDialog != null && AsyncDialog.isShowing()) {
                            if (!isFinishing()){
                                AsyncDialog.dismiss();
                            }
                        }
                        parseSubmitJson(results);
                    }
                });

            } catch (JSONException e) {
                String errorMessage = ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later");
                AlertUser(errorMessage);
            }
        }
        else {
            // Unlike the fetch, being offline here keeps the screen open, so the entered answers
            // survive a retry.
            AsyncDialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    private void parseSubmitJson(String results) {
        try {
            JSONObject object = new JSONObject(results);
            String responseCode = object.optString("Response_Code"), Status = object.optString("Status");
            // On success only the confirm button is shown, and it closes this screen.
            if (responseCode.equalsIgnoreCase("200")) {
                AsyncDialog.dismiss();
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(VendingMachineStatus.this, font, Status);
                ImageView yesButton = dialog.findViewById(R.id.yes), noButton = dialog.findViewById(R.id.no);
                noButton.setVisibility(View.GONE);
                yesButton.setOnClickListener(v -> { finishAfterSubmit(dialog, v); });
            } else {
                // On failure the form stays open with its answers; "205" also sends the user to
                // login.
                AsyncDialog.dismiss();
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(VendingMachineStatus.this, font, Status);
                ImageView yesButton = dialog.findViewById(R.id.yes), noButton = dialog.findViewById(R.id.no);
                yesButton.setVisibility(View.GONE);
                noButton.setOnClickListener(v -> { redirectToLoginAfterSubmitError(dialog, responseCode, v); });
            }
        } catch (JSONException e) {
            AsyncDialog.dismiss();
            e.printStackTrace();
            // A malformed submit response also closes the progress dialog but, unlike the fetch,
            // tells the user.
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }

    private void finishAfterSubmit(Dialog dialog, View v) {
        dialog.dismiss();
        // Closing the screen returns to the activity beneath it.
        finish();
    }

    private void redirectToLoginAfterSubmitError(Dialog dialog, String code, View v) {
        dialog.dismiss();
        if (code.equalsIgnoreCase("205")) {
            Intent i = new Intent(VendingMachineStatus.this, LoginActivity.class); i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); startActivity(i);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground. Each of the three listed results shows an exit
        // alert; any other result lets the screen run.
        String isDeviceRooted = MyApplication.checkDeviceIntegrity(this);
        if (isDeviceRooted.equalsIgnoreCase("Rooted"))
            new CustomAlert().showAlertDialogToExit(VendingMachineStatus.this, "The device has been rooted. " + "The application won't run on rooted devices.");
        else if (isDeviceRooted.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(VendingMachineStatus.this, "This app has been tampered. " + "The application will not run");
        } else if (isDeviceRooted.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }
}
