/*
 * Records a school's incinerator status as three dependent yes/no answers plus a reason, loading
 * any saved answers first and posting edits back. onCreate binds the views, requests the saved
 * record through hitDataService and wires the listeners. parseDataJson checks the radios, and the
 * change handlers show, hide and clear the dependent rows. The string fields hold "Y", "N" or
 * empty, and together with the visibility of the reason rows they form the state that validate and
 * hitSubmitService read. Both requests go through the same view-model call and treat Response_Code
 * "200" as success and "205" as a cue to return to login.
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
import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.ViewHelper;
import support.ExceptionHelper;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IncineratorActivity extends BaseActivity {
    private TextView reasonText;
    private Spinner reasonSpinner;
    private EditText reasonEdit;
    private LinearLayout incineratorInstalledLayout,incineratorWorkingLayout,reasonSpinnerLayout,otherReasonsLayout;
    private RadioButton incineratorAvailableYesRadio, incineratorAvailableNoRadio,incineratorInstalledYesRadio,incineratorInstalledNoRadio;
    private RadioButton incineratorWorkingYesRadio,incineratorWorkingNoRadio;
    private RadioGroup incineratorAvailableRadioGroup,incineratorInstalledRadioGroup,incineratorWorkingRadioGroup;
    /**
     * Each answer is "Y", "N" or empty, and empty means unanswered, which validate detects with
     * length()==0. reasonData holds the last spinner label other than "Others", or the reason
     * loaded from the server. The submit request reads the reason from the views instead.
     */
    private String incineratorAvailable="",incineratorInstalled="",incineratorWorking="",reasonData="";
    /**
     * Spinner labels. parseDataJson looks saved reasons up by exact label, so a stored reason
     * selects its item only if it matches one of these strings.
     */
    private ArrayList<String> spinnerList = new ArrayList<>();
    private Button submit;
    /**
     * Shown before each request. Every response path dismisses it before showing any result
     * dialog.
     */
    private ProgressDialog AsyncDialog;
    /**
     * Created in initialisingViews, so it exists before hitDataService first uses it.
     */
    private CommonViewModel viewModel;

    /**
     * Builds and posts the current answers. A missing session id shows a non-cancelable timeout
     * dialog instead, and its OK button reopens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP, so no
     * request is built.
     */
    private void hitSubmitService() {
        if (Common.getSessionId()==null){
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(IncineratorActivity.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            });
            alertDialog.show();
        } else {
            if (Common.isConnectedToInternet(this)) {
                Common.getUrl();

                // The callbacks below dismiss this dialog only if it is still showing and the
                // activity is not finishing, which avoids touching a dialog whose window is being
                // torn down.
                AsyncDialog.show();
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("UserID", Common.getUserName());
                    jo.put("Module", "Incinerator Data Submission");
                    jo.put("Version", Common.getVersion());
                    jo.put("SessionId", Common.getSessionId());
                    jo.put("SchoolId", Common.getSchoolId());
                    jo.put("IncineratorAvailable", incineratorAvailable);
                    jo.put("IncineratorInstalled", incineratorInstalled);
                    jo.put("IncineratorWorking", incineratorWorking);

                    // The reason comes from whichever input is in use: the free-text box when
                    // "Others" revealed it, otherwise the spinner's label. When no reason row is
                    // shown, the handlers have reset the spinner to position 0, so the label sent
                    // is "Select".
                    if (otherReasonsLayout.getVisibility() == View.VISIBLE) {
                        jo.put("Reason", reasonEdit.getText().toString());
                    } else {
                        jo.put("Reason", reasonSpinner.getSelectedItem().toString());
                    }
                    String Data = jo.toString();
                    // The response arrives through the listener, and onSuccess passes the raw body
                    // to parseSubmitJson for the status dialog.
                    viewModel.ServiceHit("", Data, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            if ((AsyncDialog!=null)&&(AsyncDialog.isShowing())){
                                if (!isFinishing()){
                                    AsyncDialog.dismiss();
                                }
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(error,getApplicationContext(),1);
                        }
                        @Override
                        public void onSuccess(String result) {
                            if ((AsyncDialog!=null)&&(AsyncDialog.isShowing())){
                                if (!isFinishing()){
                                    AsyncDialog.dismiss();
                                }
                            }
                            parseSubmitJson(result);
                        }
                    });
                }catch (JSONException es){
                    // A failure while building the JSON never reaches the network and is shown to
                    // the user as a built message.
                    AlertUser(ErrorMessageBuilder.build(es,ExceptionHelper.describe(es)," Please try again later"));
                }
            } else {
                // Without connectivity the request is skipped and the user is asked to switch on
                // internet, while the form stays open for a retry.
                AsyncDialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }
    }

    /**
     * Shows the server's Status text in a CustomAlert either way. On "200" only the yes icon
     * remains, and tapping it closes this screen. Any other code leaves only the no icon, and
     * "205" additionally routes to login.
     */
    private void parseSubmitJson(String result) {
        try {
            JSONObject jo = new JSONObject(result);
            String response_out = jo.optString("Response_Code");
            String status = jo.optString("Status");
            if (response_out.equalsIgnoreCase("200")) {
                AsyncDialog.dismiss();
                Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog mDialog = alert.showAlertDialog(IncineratorActivity.this, face, status);
                ImageView yes = (ImageView) mDialog.findViewById(R.id.yes);
                ImageView no = (ImageView) mDialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(v -> {
                    mDialog.dismiss();
                    // Finishing here drops the filled form after a successful save.
                    finish();
                });
            } else {
                AsyncDialog.dismiss();
                Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog mDialog = alert.showAlertDialog(IncineratorActivity.this, face, status);
                ImageView yes = (ImageView) mDialog.findViewById(R.id.yes);
                ImageView no = (ImageView) mDialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view -> {
                    mDialog.dismiss();
                    // Code "205" is the one non-success code that sends the user back to
                    // LoginActivity with the back stack above it cleared.
                    if (response_out.equalsIgnoreCase("205")) {
                        Intent i = new Intent(IncineratorActivity.this, LoginActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                });
            }
        } catch (JSONException e) {
            // A body that is not valid JSON only dismisses the progress dialog and prints the
            // trace, so the user sees no message.
            AsyncDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Shows a single-button notice: the yes icon is hidden and the no icon just dismisses the
     * dialog, leaving the activity as it was.
     */
    private void AlertUser(String message){
        Typeface face  = Typeface.createFromAsset(getAssets(),"fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog mDialog = alert.showAlertDialog(IncineratorActivity.this,face,message);

        ImageView yes = (ImageView) mDialog.findViewById(R.id.yes);
        ImageView no = (ImageView) mDialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(v -> mDialog.dismiss());
    }

    /**
     * Fetches the saved incinerator record with the same session and connectivity checks as
     * submit. The request carries only identity fields and the "Incinerator Data Fetching" module
     * name.
     */
    private void hitDataService(){
        if (Common.getSessionId()==null){
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(IncineratorActivity.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            });
            alertDialog.show();
        }else {
            if (Common.isConnectedToInternet(this)) {
                Common.getUrl();
                AsyncDialog.show();
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("UserID", Common.getUserName());
                    jo.put("Module", "Incinerator Data Fetching");
                    jo.put("Version", Common.getVersion());
                    jo.put("SessionId", Common.getSessionId());
                    jo.put("SchoolId", Common.getSchoolId());
                    String Data = jo.toString();
                    viewModel.ServiceHit("", Data, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            if ((AsyncDialog!=null)&&(AsyncDialog.isShowing())){
                                if (!isFinishing()){
                                    AsyncDialog.dismiss();
                                }
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(error,getApplicationContext(),1);
                        }

                        @Override
                        public void onSuccess(String result) {
                            if ((AsyncDialog!=null)&&(AsyncDialog.isShowing())){
                                if (!isFinishing()){
                                    AsyncDialog.dismiss();
                                }
                            }
                            parseDataJson(result);
                        }
                    });
                }catch (JSONException es){
                    AlertUser(ErrorMessageBuilder.build(es,ExceptionHelper.describe(es)," Please try again later"));
                }
            } else {
                // Unlike the submit path, this offline alert's button also finishes the activity,
                // so the form is never shown without the fetch having been attempted.
                AsyncDialog.dismiss();
                Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog mDialog = alert.showAlertDialog(IncineratorActivity.this, face, getResources().getString(R.string.switch_on_internet));
                ImageView yes = (ImageView) mDialog.findViewById(R.id.yes);
                ImageView no = (ImageView) mDialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> {
                    mDialog.dismiss();
                    finish();
                });
            }
        }

    }

    /**
     * Fills the form from the first element of Incineratordetails on "200". Other codes show
     * Status, with "205" routing to login as in parseSubmitJson.
     */
    private void parseDataJson(String result) {
        try {
            JSONObject jo = new JSONObject(result);
            String response_code = jo.optString("Response_Code");
            String Status = jo.optString("Status");
            if (response_code.equalsIgnoreCase("200")) {
                AsyncDialog.dismiss();
                JSONArray mJsonArray = jo.optJSONArray("Incineratordetails");
                // When the response has no Incineratordetails array, the form stays blank and the
                // button keeps its original label, so the user enters a new record.
                if (mJsonArray!=null) {
                    JSONObject mJsonObject = mJsonArray.getJSONObject(0);
                    incineratorAvailable = mJsonObject.optString("IncineratorAvailable");
                    incineratorInstalled = mJsonObject.optString("IncineratorInstalled");
                    incineratorWorking = mJsonObject.optString("IncineratorWorking");
                    reasonData = mJsonObject.optString("Reason");

                    // If the change listeners are registered by the time this runs, each
                    // setChecked runs its handler. The groups are checked top-down because the
                    // availability handler clears the two groups below it, and the installed
                    // handler clears the working group.
                    if (incineratorAvailable.equalsIgnoreCase("Y")) {
                        incineratorAvailableYesRadio.setChecked(true);
                    } else if (incineratorAvailable.equalsIgnoreCase("N")) {
                        incineratorAvailableNoRadio.setChecked(true);
                    }

                    if (incineratorInstalled.equalsIgnoreCase("Y")) {
                        incineratorInstalledYesRadio.setChecked(true);
                    } else if (incineratorInstalled.equalsIgnoreCase("N")) {
                        incineratorInstalledNoRadio.setChecked(true);

                        // For example, a saved reason "Repairs" is found at index 4 and selected
                        // directly. A saved reason "Broken lid" is not in the list, so index is
                        // -1, "Others" at index 7 (size 8 minus 1) is selected and the text goes
                        // into the free-text box.
                        if (reasonData.length() > 0) {
                            int index = spinnerList.indexOf(reasonData);
                            reasonSpinner.setSelection(index);
                            if (index == -1) {
                                otherReasonsLayout.setVisibility(View.VISIBLE);
                                reasonSpinner.setSelection(spinnerList.size() - 1);
                                reasonEdit.setText(reasonData);
                            }
                        } else {
                            // A record saved without a reason hides the spinner row, so validate
                            // will not demand a reason when it is resubmitted unchanged.
                            reasonSpinnerLayout.setVisibility(View.GONE);
                        }
                    }

                    // The same reason lookup repeats here because a "not working" record uses the
                    // same spinner and box as a "not installed" one. The service returns a single
                    // Reason for either case.
                    if (incineratorWorking.equalsIgnoreCase("Y")) {
                        incineratorWorkingYesRadio.setChecked(true);
                    } else if (incineratorWorking.equalsIgnoreCase("N")){
                        incineratorWorkingNoRadio.setChecked(true);
                        if (reasonData.length() > 0) {
                            int index = spinnerList.indexOf(reasonData);
                            reasonSpinner.setSelection(index);
                            if (index == -1) {
                                otherReasonsLayout.setVisibility(View.VISIBLE);
                                reasonSpinner.setSelection(spinnerList.size() - 1);
                                reasonEdit.setText(reasonData);
                            }
                        } else {
                            reasonSpinnerLayout.setVisibility(View.GONE);
                        }
                    }

                    // The relabel tells the user they are editing an existing record. The same
                    // submit request is sent either way.
                    submit.setText("Update");
                }
            } else {
                AsyncDialog.dismiss();
                Typeface face  = Typeface.createFromAsset(getAssets(),"fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog mDialog = alert.showAlertDialog(IncineratorActivity.this,face,Status);
                ImageView yes = (ImageView) mDialog.findViewById(R.id.yes);
                ImageView no= (ImageView) mDialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view -> {
                    mDialog.dismiss();
                    if (response_code.equalsIgnoreCase("205")){
                        Intent i = new Intent(IncineratorActivity.this, LoginActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                });
            }
        } catch (JSONException e) {
            AsyncDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Binds every view, hides the dependent rows, fills the reason spinner and creates the
     * progress dialog and view model. onCreate must call this before hitDataService, which uses
     * AsyncDialog and viewModel.
     */
    private void initialisingViews(){

        TextView headerView = (TextView) findViewById(R.id.hmHeader);
        TextView schoolIdTextView = (TextView) findViewById(R.id.schoolIDHMHeader);
        TextView schoolNameTextView = (TextView) findViewById(R.id.sNameHMHeader);
        TextView districtTextView= (TextView) findViewById(R.id.districtHMHeader);
        // The header fields are filled only when bindHeader returns a positive value. Otherwise
        // they keep their layout defaults.
        if (ViewHelper.bindHeader(headerView)>0) {
            // the helper sets the given text and hands back the school details row for the next field
            ArrayList schoolDetails = (ArrayList) ErrorMessageBuilder.setTextAndGetRow(schoolIdTextView,
                    (CharSequence) ((ArrayList) Common.getSchoolDetailsHM().get(0)).get(0), 0);
            ArrayList districtDetails = (ArrayList) ErrorMessageBuilder.setTextAndGetRow(schoolNameTextView,
                    (CharSequence) schoolDetails.get(1), 0);
            // The district text is element 5 of the row returned after the school name is set.
            districtTextView.setText((CharSequence) districtDetails.get(5));
        }

        incineratorInstalledLayout = (LinearLayout) findViewById(R.id.incineratorInstalledLayout);
        incineratorWorkingLayout = (LinearLayout) findViewById(R.id.incineratorWorkingLayout);
        reasonSpinnerLayout = (LinearLayout) findViewById(R.id.reasonSpinnerLayout);
        otherReasonsLayout = (LinearLayout) findViewById(R.id.otherReasonsLayout);

        incineratorAvailableRadioGroup = (RadioGroup) findViewById(R.id.incineratorAvailableRadioGroup);
        incineratorInstalledRadioGroup = (RadioGroup) findViewById(R.id.incineratorInstalledRadioGroup);
        incineratorWorkingRadioGroup = (RadioGroup) findViewById(R.id.incineratorWorkingRadioGroup);

        incineratorAvailableYesRadio =(RadioButton) findViewById(R.id.incineratorAvailableYesRadio);
        incineratorAvailableNoRadio = (RadioButton) findViewById(R.id.incineratorAvailableNoRadio);

        incineratorInstalledYesRadio =(RadioButton) findViewById(R.id.incineratorInstalledYesRadio);
        incineratorInstalledNoRadio = (RadioButton) findViewById(R.id.incineratorInstalledNoRadio);

        incineratorWorkingYesRadio = (RadioButton) findViewById(R.id.incineratorWorkingYesRadio);
        incineratorWorkingNoRadio = (RadioButton) findViewById(R.id.incineratorWorkingNoRadio);

        reasonText = (TextView) findViewById(R.id.reasonText);
        reasonSpinner = (Spinner) findViewById(R.id.reasonSpinner);
        reasonEdit = (EditText) findViewById(R.id.reasonEdit);
        submit = (Button) findViewById(R.id.submit);

        // Only the availability question is visible at first. The radio handlers reveal each later
        // row as answers are given.
        incineratorInstalledLayout.setVisibility(View.GONE);
        incineratorWorkingLayout.setVisibility(View.GONE);
        reasonSpinnerLayout.setVisibility(View.GONE);
        otherReasonsLayout.setVisibility(View.GONE);

        // Order matters: index 0 "Select" is the placeholder that validate rejects, and the last
        // item "Others" is the one that opens the free-text box and that parseDataJson falls back
        // to.
        spinnerList = new ArrayList<>();
        spinnerList.add("Select");
        spinnerList.add("No security");
        spinnerList.add("No closed toilet");
        spinnerList.add("No power connection");
        spinnerList.add("Repairs");
        spinnerList.add("HIIL Not responding in fixing");
        spinnerList.add("Removed Due To Nadu Nedu Works");
        spinnerList.add("Others");

        ArrayAdapter<String> adapter = null;
        adapter = new ArrayAdapter<>(IncineratorActivity.this, android.R.layout.simple_list_item_1, spinnerList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        reasonSpinner.setAdapter(adapter);

        // The dialog cannot be cancelled by back or an outside touch, so the form cannot be edited
        // while a request is in flight.
        AsyncDialog = new ProgressDialog(this);
        AsyncDialog.setMessage("Please wait...");
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);

        // Scoped to this activity, so the same CommonViewModel instance serves both the fetch and
        // the submit.
        viewModel  = new ViewModelProvider(IncineratorActivity.this).get(CommonViewModel.class);

    }

    private void logout(View view){
        Common.logoutService(IncineratorActivity.this);
    }

    private void openDashBoard(View view){
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    /**
     * Y reveals the installed question and clears both lower groups, so the later answers must be
     * given again. clearCheck fires the lower handlers with nothing checked, and each of them does
     * nothing then. N hides every dependent row and resets the answers and the reason.
     */
    private void onAvailableChanged(RadioGroup group, int checkedId) {
        if (incineratorAvailableYesRadio.isChecked()){
            incineratorAvailable = "Y";
            incineratorInstalledLayout.setVisibility(View.VISIBLE);
            incineratorInstalledRadioGroup.clearCheck();
            incineratorWorkingRadioGroup.clearCheck();
        } else if (incineratorAvailableNoRadio.isChecked()){
            incineratorAvailable = "N";
            incineratorInstalledLayout.setVisibility(View.GONE);
            incineratorWorkingLayout.setVisibility(View.GONE);
            reasonSpinnerLayout.setVisibility(View.GONE);
            otherReasonsLayout.setVisibility(View.GONE);

            incineratorInstalledRadioGroup.clearCheck();
            incineratorWorkingRadioGroup.clearCheck();

            incineratorInstalled = "";
            incineratorWorking = "";
            reasonData = "";
            reasonEdit.setText("");
            reasonSpinner.setSelection(0);
        }
    }

    /**
     * Y moves on to the working question and hides and resets the reason. N ends the chain: it
     * blanks the working answer, hides that row and shows the reason spinner, relabelled for "not
     * installing".
     */
    private void onInstalledChanged(RadioGroup group, int checkedId) {

        if (incineratorInstalledYesRadio.isChecked()){
            incineratorInstalled = "Y";
            incineratorWorkingLayout.setVisibility(View.VISIBLE);
            reasonSpinnerLayout.setVisibility(View.GONE);
            reasonSpinner.setSelection(0);
            otherReasonsLayout.setVisibility(View.GONE);
            incineratorWorkingRadioGroup.clearCheck();
            if (incineratorWorkingNoRadio.isChecked()){
                reasonSpinnerLayout.setVisibility(View.VISIBLE);
            }
        } else if (incineratorInstalledNoRadio.isChecked()){
            incineratorInstalled = "N";
            incineratorWorking = "";
            incineratorWorkingLayout.setVisibility(View.GONE);
            incineratorWorkingRadioGroup.clearCheck();
            reasonSpinner.setSelection(0);
            otherReasonsLayout.setVisibility(View.GONE);
            reasonSpinnerLayout.setVisibility(View.VISIBLE);
            // reasonText is shared by both reason cases, so its label tells the user which
            // question the reason answers.
            reasonText.setText("Reason for not installing");
        }
    }

    /**
     * N shows the reason row relabelled for "not working" and empties the free-text box, but keeps
     * the spinner's current pick. Y hides the row and resets the spinner to "Select".
     */
    private void onWorkingChanged(RadioGroup group, int checkedId) {
        if (incineratorWorkingYesRadio.isChecked()){
            incineratorWorking = "Y";
            reasonSpinnerLayout.setVisibility(View.GONE);
            reasonSpinner.setSelection(0);
            otherReasonsLayout.setVisibility(View.GONE);
        } else if (incineratorWorkingNoRadio.isChecked()){
            incineratorWorking = "N";
            reasonSpinnerLayout.setVisibility(View.VISIBLE);
            reasonEdit.setText("");
            reasonText.setText("Reason for not Working");
        }
    }

    /**
     * Nothing is sent unless validate passes. validate itself shows the alert for the first
     * missing answer.
     */
    private void onSubmitClicked(View view) {
        if (validate()){
            hitSubmitService();
        }
    }

    /**
     * Runs the checks in form order and stops at the first failure with its alert. For example,
     * available "Y", installed "N" and the spinner still on "Select" passes the first three checks
     * and fails with "Please select the reason".
     */
    private boolean validate() {

        if (incineratorAvailable.length()==0){
            AlertUser("Please select whether incinerator available or not");
            return false;
        }

        if (incineratorAvailable.equalsIgnoreCase("Y") && incineratorInstalled.length()==0){
            AlertUser("Please Select whether incinerator is installed or not");
            return false;
        }

        if (incineratorInstalled.equalsIgnoreCase("Y") && incineratorWorking.length()==0){
            AlertUser("Please select whether incinerator is working or not");
            return false;
        }

        if (reasonSpinnerLayout.getVisibility() == View.VISIBLE && reasonSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")){
            AlertUser("Please select the reason");
            return false;
        }

        // Applies only while "Others" has revealed the box. The box counts as empty when
        // textLength returns 0, and focus is then moved to it.
        if (otherReasonsLayout.getVisibility() == View.VISIBLE && ErrorMessageBuilder.textLength(reasonEdit) == 0){
            AlertUser("Please enter the reason");
            reasonEdit.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * The layout and views are bound before the fetch starts because the fetch uses the dialog and
     * the view model. The radio and spinner listeners are attached afterwards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_incinerator);
        initialisingViews();
        hitDataService();
        ImageView detailsButton  = (ImageView) findViewById(R.id.detailsButton);
        ImageView logoutButton = (ImageView) findViewById(R.id.logoutButton);

        logoutButton.setOnClickListener(v -> logout(v));
        detailsButton.setOnClickListener(v-> openDashBoard(v));

        incineratorAvailableRadioGroup.setOnCheckedChangeListener((group,checkedId)->onAvailableChanged(group,checkedId));
        incineratorInstalledRadioGroup.setOnCheckedChangeListener((group,checkedId)->onInstalledChanged(group,checkedId));
        incineratorWorkingRadioGroup.setOnCheckedChangeListener((group,checkedId)->onWorkingChanged(group,checkedId));

        reasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any label other than "Others", including the "Select" placeholder, is stored in
                // reasonData and clears the free text. "Others" only reveals the box and leaves
                // its text, so a reason loaded by parseDataJson stays visible.
                if (!spinnerList.get(position).equalsIgnoreCase("Others")) {
                    reasonData = spinnerList.get(position);
                    otherReasonsLayout.setVisibility(View.GONE);
                    reasonEdit.setText("");
                } else {
                    otherReasonsLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        submit.setOnClickListener(v->onSubmitClicked(v));
    }

    /**
     * Re-checks the device state each time the screen resumes. "Rooted", "Tampered" and
     * "DeveloperOptions" each show their own message through showAlertDialogToExit, and any other
     * value lets the screen run normally.
     */
    @Override
    public void onResume() {
        super.onResume();
        String deviceState = MyApplication.checkDeviceIntegrity(this);
        if (deviceState.equalsIgnoreCase("Rooted")){
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this,
                    "The device has been rooted. The application won't run on rooted devices.");
        } else if (deviceState.equalsIgnoreCase("Tampered")){
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this,
                    "This app has been tampered. The application will not run");
        } else if (deviceState.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this,
                    "Please disable Developer Options to use the app.");
        }
    }
}
