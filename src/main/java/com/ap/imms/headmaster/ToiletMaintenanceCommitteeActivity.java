/*
 * Runs a headmaster's form for a toilet maintenance committee. The form has eight required
 * entries: a name and a mobile number each for the convener, the PC chairman and two PC members.
 * Six optional roles follow, each also a name and a number. On create it wires up the views and
 * posts a fetch request through the shared view model, and a 200 reply fills the fields from the
 * first TMCData record and stores its tmcId. Submit runs validate first, and only when every check
 * passes does it post all twenty trimmed values together with tmcId. Both requests share one
 * non-cancelable progress dialog that the callbacks and parsers dismiss, and a missing session or
 * a 205 reply to a submission leads to the login screen.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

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
import app.util.RequestBuilder;
import app.util.ViewHelper;
import app.util.ViewStateUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is an instance field, so each new instance starts from a blank form with tmcId "NA".
 * The static methods near the end only dismiss the dialog they are given.
 */
public class ToiletMaintenanceCommitteeActivity extends BaseActivity {

    /**
     * The twenty inputs come in name and number pairs. The first eight (convener, PC chairman, PC
     * member 1, PC member 2) are required by validate and get red label marks. The other twelve
     * are optional, and validate checks only their numbers, never their names.
     */
    private EditText hmName, hmNumber, pcChairmanName, pcChairmanNumber, pcMember1Name, pcMember1No, pcMember2Name,
            pcMember2No, engineeringAssistantName, engineeringAssistantNo, educationAssistantName, educationAssistantNo,
            designatedTeacherName, designatedTeacherNo, femaleTeacherName, femaleTeacherNo, seniorGirlName, seniorGirlNo,
        seniorBoyName, seniorBoyNo;
    private Button submit;
    /**
     * One progress dialog serves both the fetch and the submit request. initialisingViews makes it
     * non-cancelable, so neither a back press nor an outside tap hides it while a request is
     * pending. Only the callbacks and parsers below dismiss it.
     */
    private ProgressDialog AsyncDialog;
    private ImageView headerImage;
    /**
     * Obtained in initialisingViews and used by both service methods through ServiceHit. It must
     * exist before hitDataService runs.
     */
    private CommonViewModel viewModel;
    /**
     * Committee id sent with every submission. Only parseDataJson replaces it, and only when the
     * fetch returns at least one TMCData record.
     */
    private String tmcId = "NA";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toilet_maintenance_committee);

        // Must run before hitDataService. That method shows AsyncDialog and calls viewModel, both
        // created here, and would otherwise dereference null fields.
        initialisingViews();

        // Issued on every onCreate, including a re-creation after a configuration change, so the
        // form is refilled from the server each time the activity is built.
        hitDataService();

        ImageView logoutButton = findViewById(R.id.logoutButton);

        logoutButton.setOnClickListener(this::logoutUser);
        headerImage.setOnClickListener(this::openDashboardScreen);
        // Submission always goes through submitWhenValid, so no request is sent unless every check
        // in validate passes.
        submit.setOnClickListener(this::submitWhenValid);

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs when the activity is rebuilt from saved state, for example after the process was
        // stopped in the background. A null session id, or ViewStateUtils.getSessionIdLength()
        // returning 0, sends the user to login. Only LoginActivity is started; this activity is
        // not finished here.
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent intn = new Intent(getApplicationContext(),
                    LoginActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, if a LoginActivity is already in the task, every
            // activity above it is closed and it comes to the top instead of a second copy being
            // stacked.
            intn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intn);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, not only at launch, so returning from the background runs the
        // integrity test again.
        String deviceStatus = MyApplication.checkDeviceIntegrity(this);

        // Three results, compared ignoring case, each open an exit dialog with their own message.
        // Any other string lets the screen carry on normally.
        if (deviceStatus.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        }else if (deviceStatus.equalsIgnoreCase("Tampered")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (deviceStatus.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Adds nothing to the bundle, so anything restored is only what the framework saves by
        // itself. onRestoreInstanceState uses the restore only to check the session.
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Returns the label's text with only its last character coloured red; a label ending in "*",
     * for example, shows a red asterisk. The text must not be empty: at length 0 the span would
     * start at -1 and setSpan throws. The method is public, but here it is applied only to the
     * eight required labels.
     */
    public SpannableString setMandatory(TextView textView) {
        SpannableString content = new SpannableString(textView.getText()
                .toString());
        content.setSpan(new ForegroundColorSpan(Color.RED), content.length() - 1,
                content.length(), 0);
        return content;
    }

    private void initialisingViews() {

        TextView headMaster = findViewById(R.id.hmHeader);
        TextView schoolID = findViewById(R.id.schoolIDHMHeader);
        TextView schName = findViewById(R.id.sNameHMHeader);
        TextView designation = findViewById(R.id.districtHMHeader);
        // The header text is set only when ViewHelper.countItems(headMaster) is positive.
        if (ViewHelper.countItems(headMaster) > 0) {
            // Read from the inside out. The innermost getPart takes schoolID,
            // Common.getSchoolDetailsHM().get(0).get(0) and 0. Element 1 of its result goes into a
            // second getPart with schName and 0, and element 5 of that result becomes
            // designation's text.
            designation.setText(ErrorMessageBuilder.getPart(schName, ErrorMessageBuilder.getPart(schoolID, Common.getSchoolDetailsHM().get(0).get(0), 0).get(1), 0).get(5));
        }

        TextView hmNameText = findViewById(R.id.headMasterId);
        TextView hmNumberText = findViewById(R.id.headMasterNoId);
        TextView pcChairmanNameTxt = findViewById(R.id.chairmanNameId);
        TextView pcChairmanNumberText = findViewById(R.id.chairmanNoId);
        TextView pcMember1NameTxt = findViewById(R.id.pcMember1NameId);
        TextView pcMember1NoText = findViewById(R.id.pcMember1NoId);
        TextView pcMember2NameTxt = findViewById(R.id.pcMember2NameId);
        TextView pcMember2NoText = findViewById(R.id.pcMember2NoId);
        TextView engineeringAssistantNameTxt = findViewById(R.id.engineeringAssistantNameId);
        TextView engineeringAssistantNoText = findViewById(R.id.engineeringAssistantNoId);
        TextView educationAssistantNameTxt = findViewById(R.id.educationAssistantNameId);
        TextView educationAssistantNoText = findViewById(R.id.educationAssistantNoId);
        TextView desiganatedTeacherNameTxt = findViewById(R.id.designatedTeacherNameId);
        TextView desiganatedTeacherNoText = findViewById(R.id.designatedTeacherNoId);
        TextView femaleTeacherNameTxt = findViewById(R.id.femaleTeacherNameId);
        TextView femaleTeacherNoText = findViewById(R.id.femaleTeacherNoId);
        TextView seniorGirlNameTxt = findViewById(R.id.seniorGirlNameId);
        TextView seniorGirlNoText = findViewById(R.id.seniorGirlNoId);
        TextView seniorBoyNameTxt = findViewById(R.id.seniorBoyNameId);
        TextView seniorBoyNoText = findViewById(R.id.seniorBoyNoId);

        // Input handles are kept in fields because the fetch, submit, parse and validate methods
        // all read or write them long after this method returns.
        headerImage = findViewById(R.id.detailsButton);
        hmName = findViewById(R.id.headMasterName);
        hmNumber = findViewById(R.id.headMasterNo);
        pcChairmanName = findViewById(R.id.chairmanName);
        pcChairmanNumber = findViewById(R.id.chairmanNo);
        pcMember1Name = findViewById(R.id.pcMember1Name);
        pcMember1No = findViewById(R.id.pcMember1No);
        pcMember2Name = findViewById(R.id.pcMember2Name);
        pcMember2No = findViewById(R.id.pcMember2No);
        engineeringAssistantName = findViewById(R.id.engineeringAssistantName);
        engineeringAssistantNo = findViewById(R.id.engineeringAssistantNo);
        educationAssistantName = findViewById(R.id.educationAssistantName);
        educationAssistantNo = findViewById(R.id.educationAssistantNo);
        designatedTeacherName = findViewById(R.id.designatedTeacherName);
        designatedTeacherNo = findViewById(R.id.designatedTeacherNo);
        femaleTeacherName = findViewById(R.id.femaleTeacherName);
        femaleTeacherNo = findViewById(R.id.femaleTeacherNo);
        seniorGirlName = findViewById(R.id.seniorGirlName);
        seniorGirlNo = findViewById(R.id.seniorGirlNo);
        seniorBoyName = findViewById(R.id.seniorBoyName);
        seniorBoyNo = findViewById(R.id.seniorBoyNo);

        submit = findViewById(R.id.submit);

        String pleaseWaitStr = "Please wait...";
        // Created here but shown only by the two service methods, just before each request is
        // posted.
        AsyncDialog = new ProgressDialog(this);
        AsyncDialog.setMessage(pleaseWaitStr);
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);

        // Red marks go on exactly the eight labels whose inputs validate treats as required.
        // Making a field required or optional means changing both places together.
        hmNameText.setText(setMandatory(hmNameText));
        hmNumberText.setText(setMandatory(hmNumberText));
        pcChairmanNameTxt.setText(setMandatory(pcChairmanNameTxt));
        pcChairmanNumberText.setText(setMandatory(pcChairmanNumberText));
        pcMember1NameTxt.setText(setMandatory(pcMember1NameTxt));
        pcMember1NoText.setText(setMandatory(pcMember1NoText));
        pcMember2NameTxt.setText(setMandatory(pcMember2NameTxt));
        pcMember2NoText.setText(setMandatory(pcMember2NoText));

        // ViewModelProvider scoped to this activity returns the same CommonViewModel across
        // configuration changes of the activity.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);

    }

    private void hitDataService() {
        // A null session id stops the fetch before any request. A non-cancelable alert offers only
        // OK, and openLoginAfterDataError handles that button.
        if (Common.getSessionId() == null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ToiletMaintenanceCommitteeActivity.this);
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), this::openLoginAfterDataError);
            alertDialog.show();
        } else {
            if (Common.isConnectedToInternet(this)) {
                Common.getUrl();
                // Shown before the body is built. Either callback below or parseDataJson dismisses
                // it.
                AsyncDialog.show();
                try {
                    // The fetch body carries only the user name, a module label, the version and
                    // the session id. The submission differs only in its Module value and the
                    // twenty form fields plus tmcId. Both requests pass an empty first argument to
                    // ServiceHit.
                    JSONObject job = new JSONObject();
                    job.put("UserID", Common.getUserName());
                    job.put("Module", "TMC Data Fetching");
                    job.put("Version", Common.getVersion());
                    job.put("SessionId", Common.getSessionId());
                    String myjson = job.toString();

                    // The listener's two methods split the outcome: onError for a failed call, and
                    // onSuccess with the raw response text for parsing.
                    viewModel.ServiceHit("", myjson, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            // The guard calls dismiss only when the dialog exists, is still
                            // showing and the activity is not finishing. A reply that comes in
                            // while the screen is closing therefore skips it.
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !ToiletMaintenanceCommitteeActivity.this.isFinishing())
                                AsyncDialog.dismiss();

                            // The user sees a fixed connection message, while the raw error text
                            // goes only to ErrorLogger.
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.logError(error, getApplicationContext(), Toast.LENGTH_LONG);
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !ToiletMaintenanceCommitteeActivity.this.isFinishing())
                                AsyncDialog.dismiss();

                            // All interpretation of the reply, including the code checks and any
                            // dialogs, happens in parseDataJson.
                            parseDataJson(response);
                        }
                    });
                } catch (JSONException e1) {
                    // Reached only if building the request body throws. The alert text joins the
                    // exception, its ExceptionHelper description and a fixed retry hint.
                    AlertUser(ErrorMessageBuilder.build(e1, ExceptionHelper.describe(e1), " Please try again later"));
                }
            } else {
                // Offline: no request is made. The CustomAlert layout hides its yes icon, so the
                // no icon is the only way out.
                AsyncDialog.dismiss();
                Typeface typeface = Typeface.createFromAsset(getAssets(),
                        "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog dialogg = alert.showAlertDialog(
                        this, typeface, getResources()
                                .getString(R.string.switch_on_internet));

                ImageView yes = dialogg.findViewById(R.id.yes);
                ImageView no = dialogg.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                // Its click goes to ToiletCommitteeDialogClickListener with a third argument of 0.
                // parseDataJson builds the same listener with 1 for a 205 reply.
                no.setOnClickListener(new ToiletCommitteeDialogClickListener(this, dialogg, 0));
            }
        }
    }

    private void hitSubmitService() {
        // Same session and connectivity gates as hitDataService. Offline, though, it shows a plain
        // AlertUser message that only dismisses, leaving the filled form as it is.
        if (Common.getSessionId() == null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ToiletMaintenanceCommitteeActivity.this);
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), this::openLoginAfterSubmitError);
            alertDialog.show();
        } else {
            if (Common.isConnectedToInternet(this)) {
                Common.getUrl();
                // Shown before the body is built. Dismissed by either callback or by
                // parseSubmitJson.
                AsyncDialog.show();
                try {
                    JSONObject job = new JSONObject();
                    job.put("UserID", Common.getUserName());
                    job.put("Module", "Toilet Maintenance Committee Submission");
                    job.put("Version", Common.getVersion());
                    job.put("SessionId", Common.getSessionId());
                    // Every one of the twenty fields is sent, optional ones included, so an
                    // untouched optional field goes out as an empty string after trim. The keys
                    // are the same strings parseDataJson reads back, so renaming a key means
                    // changing both methods.
                    job.put("hmName", hmName.getText().toString().trim());
                    job.put("hmNumber", hmNumber.getText().toString().trim());
                    job.put("PcChairmanName", pcChairmanName.getText().toString().trim());
                    job.put("PcChairmanNumber", pcChairmanNumber.getText().toString().trim());
                    job.put("PcMember1Name", pcMember1Name.getText().toString().trim());
                    job.put("PcMember1No", pcMember1No.getText().toString().trim());
                    job.put("PcMember2Name", pcMember2Name.getText().toString().trim());
                    job.put("PcMember2No", pcMember2No.getText().toString().trim());
                    job.put("EngineeringAssistantName", engineeringAssistantName.getText().toString().trim());
                    job.put("EngineeringAssistantNo", engineeringAssistantNo.getText().toString().trim());
                    job.put("EducationAssistantName", educationAssistantName.getText().toString().trim());
                    job.put("EducationAssistantNo", educationAssistantNo.getText().toString().trim());
                    job.put("DesignatedTeacherName", designatedTeacherName.getText().toString().trim());
                    job.put("DesignatedTeacherNo", designatedTeacherNo.getText().toString().trim());
                    job.put("FemaleTeacherName", femaleTeacherName.getText().toString().trim());
                    job.put("FemaleTeacherNo", femaleTeacherNo.getText().toString().trim());
                    job.put("SeniorGirlName", seniorGirlName.getText().toString().trim());
                    job.put("SeniorGirlNo", seniorGirlNo.getText().toString().trim());
                    job.put("SeniorBoyName", seniorBoyName.getText().toString().trim());
                    job.put("SeniorBoyNo", seniorBoyNo.getText().toString().trim());
                    // Sent as parseDataJson last set it, or as "NA" when no record has been
                    // fetched since this instance was created.
                    job.put("tmcId", tmcId);
                    String myjson = job.toString();

                    // Same callback pattern as the fetch, but a successful reply goes to
                    // parseSubmitJson instead.
                    viewModel.ServiceHit("", myjson, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !ToiletMaintenanceCommitteeActivity.this.isFinishing())
                                AsyncDialog.dismiss();

                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.logError(error, getApplicationContext(), Toast.LENGTH_LONG);
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !ToiletMaintenanceCommitteeActivity.this.isFinishing())
                                AsyncDialog.dismiss();

                            // The success and failure dialogs are built in parseSubmitJson from
                            // the server's Status text.
                            parseSubmitJson(response);
                        }
                    });
                } catch (JSONException e1) {
                    AlertUser(ErrorMessageBuilder.build(e1, ExceptionHelper.describe(e1), " Please try again later"));
                }
            } else {
                // Offline submission: nothing is sent, and the form keeps its contents so the user
                // can retry.
                AsyncDialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }
    }

    private void parseDataJson(String result) {

        try {
            JSONObject jobj = new JSONObject(result);
            // Response_Code is read with optString, so a numeric 200 and the string "200" both
            // match. A missing code becomes "" and falls into the non-200 branch.
            String code = jobj.optString("Response_Code");
            String message = jobj.optString("Status");
            if (code.equalsIgnoreCase("200")) {
                // Dismissed again although the success callback already did so; calling dismiss on
                // a dialog that is not showing has no effect.
                AsyncDialog.dismiss();
                JSONArray jarr = jobj.optJSONArray("TMCData");
                // An absent or empty TMCData means no saved committee yet: the form stays blank
                // and its fields stay enabled.
                if(jarr != null && jarr.length() > 0) {
                    // Only the first record is used, and any further elements of TMCData are
                    // ignored. getJSONObject throws if that element is not an object, and the
                    // catch below handles it.
                    JSONObject job = jarr.getJSONObject(0);
                    // optString gives an empty string for an absent key, so a partial record
                    // leaves those inputs blank rather than failing.
                    hmName.setText(job.optString("hmName"));
                    hmNumber.setText(job.optString("hmNumber"));
                    pcChairmanName.setText(job.optString("PcChairmanName"));
                    pcChairmanNumber.setText(job.optString("PcChairmanNumber"));
                    pcMember1Name.setText(job.optString("PcMember1Name"));
                    pcMember1No.setText(job.optString("PcMember1No"));
                    pcMember2Name.setText(job.optString("PcMember2Name"));
                    pcMember2No.setText(job.optString("PcMember2No"));
                    engineeringAssistantName.setText(job.optString("EngineeringAssistantName"));
                    engineeringAssistantNo.setText(job.optString("EngineeringAssistantNo"));
                    educationAssistantName.setText(job.optString("EducationAssistantName"));
                    educationAssistantNo.setText(job.optString("EducationAssistantNo"));
                    designatedTeacherName.setText(job.optString("DesignatedTeacherName"));
                    designatedTeacherNo.setText(job.optString("DesignatedTeacherNo"));
                    femaleTeacherName.setText(job.optString("FemaleTeacherName"));
                    femaleTeacherNo.setText(job.optString("FemaleTeacherNo"));
                    seniorGirlName.setText(job.optString("SeniorGirlName"));
                    seniorGirlNo.setText(job.optString("SeniorGirlNo"));
                    seniorBoyName.setText(job.optString("SeniorBoyName"));
                    seniorBoyNo.setText(job.optString("SeniorBoyNo"));
                    // optString returns "" when the key is missing, so tmcId can become "" here.
                    // It keeps "NA" only when TMCData is absent or empty.
                    tmcId = job.optString("tmcId");
                    // The eight required fields of a saved committee become read-only, while the
                    // optional fields stay editable and focus moves to the first of them.
                    hmName.setEnabled(false);
                    hmNumber.setEnabled(false);
                    pcChairmanName.setEnabled(false);
                    pcChairmanNumber.setEnabled(false);
                    pcMember1Name.setEnabled(false);
                    pcMember1No.setEnabled(false);
                    pcMember2Name.setEnabled(false);
                    pcMember2No.setEnabled(false);
                }

                // Runs for every 200 reply, with or without a record, so focus always ends on the
                // first optional name field.
                engineeringAssistantName.requestFocus();
            }else {
                AsyncDialog.dismiss();
                // Every non-200 reply toasts the Status text first. For a missing Status the toast
                // text is an empty string.
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                // Code 205 also opens a dialog with only the no icon visible. Its click is handed
                // to ToiletCommitteeDialogClickListener with a third argument of 1.
                if (code.equalsIgnoreCase("205")) {
                    Typeface typeface = Typeface.createFromAsset(getAssets(),
                            "fonts/times.ttf");
                    CustomAlert alert = new CustomAlert();
                    Dialog dialogg = alert.showAlertDialog(
                            this, typeface, message);

                    ImageView yes = dialogg.findViewById(R.id.yes);
                    ImageView no = dialogg.findViewById(R.id.no);
                    yes.setVisibility(View.GONE);
                    no.setOnClickListener(new ToiletCommitteeDialogClickListener(this, dialogg, 1));
                }
            }
        } catch (JSONException e) {
            // A response that is not valid JSON dismisses the progress dialog, prints the
            // trace and alerts the user.
            AsyncDialog.dismiss();
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }

    private void parseSubmitJson(String result) {

        try {
            JSONObject jobj = new JSONObject(result);
            String code = jobj.optString("Response_Code");
            String message = jobj.optString("Status");
            if (code.equalsIgnoreCase("200")) {
                AsyncDialog.dismiss();

                // Success: the server's Status text is shown with only the yes icon. Its click
                // goes to ToiletDialogClickListener with a second argument of 0.
                Typeface typeface = Typeface.createFromAsset(getAssets(),
                        "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog dialogg = alert.showAlertDialog(
                        this, typeface, message);

                ImageView yes = dialogg.findViewById(R.id.yes);
                ImageView no = dialogg.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(new ToiletDialogClickListener(dialogg, 0));

            } else {

                // Failure: the Status text is shown with only the no icon. The lambda captures
                // this reply's code, so the dialog later acts on the code it was built for.
                AsyncDialog.dismiss();
                Typeface typeface = Typeface.createFromAsset(getAssets(),
                        "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog dialogg = alert.showAlertDialog(
                        this, typeface, message);

                ImageView yes = dialogg.findViewById(R.id.yes);
                ImageView no = dialogg.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                // dismissAndOpenLoginOnCode always closes the dialog but opens login only for 205.
                // Any other failure code leaves the form open for correction.
                no.setOnClickListener(v -> dismissAndOpenLoginOnCode(dialogg, code, v));
            }
        } catch (JSONException e) {
            // As with the fetch, unparseable submit responses alert the user.
            AsyncDialog.dismiss();
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }

    /**
     * Shared single-button alert for local problems: validation messages, connection errors and
     * exceptions raised while building or parsing JSON. Each call loads the font asset again.
     */
    private void AlertUser(String message) { // set Message we want to show
        Typeface typeface = Typeface.createFromAsset(getAssets(),
                "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(this, typeface,
                message);

        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        // The only visible icon just dismisses, so the user returns to the form unchanged and
        // validate's requestFocus still applies.
        no.setOnClickListener(v -> dismissAlertDialog(dialog, v));
    }

    // Required numbers must have 10 digits, not be one digit repeated and start with 6-9;
    // optional numbers are checked the same way only when something was entered.
    public boolean validate() {
        // Checks run in a fixed order and stop at the first failure, so only one alert shows at a
        // time and focus goes to the failing field. Each required pair is checked as name, number
        // length, repeated-value list, then leading value, for the convener, chairman and two
        // members in turn. The optional numbers come after them.
        if (ErrorMessageBuilder.getTextLength(hmName) == 0) {
            AlertUser("Please Enter Head Master/Principal Convener Name");
            hmName.requestFocus();
            return false;
        }else if (ErrorMessageBuilder.getTextLength(hmNumber) < 10) {
            AlertUser("Please Enter Head Master/Principal Convener Mobile Number");
            hmNumber.requestFocus();
            return false;
        }else if ((RequestBuilder.parseNumber(hmNumber) == 6666666666L || RequestBuilder.parseNumber(hmNumber) == 7777777777L || RequestBuilder.parseNumber(hmNumber) == 8888888888L || RequestBuilder.parseNumber(hmNumber) == 9999999999L)) {
            AlertUser("Invalid Head Master/Principal Convener Mobile Number");
            hmNumber.requestFocus();
            return false;
        }else if ((TextRangeParser.parseIntRange(hmNumber, 0, 1) == 0 || TextRangeParser.parseIntRange(hmNumber, 0, 1) == 1 || TextRangeParser.parseIntRange(hmNumber, 0, 1) == 2 || TextRangeParser.parseIntRange(hmNumber, 0, 1) == 3 || TextRangeParser.parseIntRange(hmNumber, 0, 1) == 4
                || TextRangeParser.parseIntRange(hmNumber, 0, 1) == 5)) {
            AlertUser("Head Master/Principal Convener Mobile Number start with 9 or 8 or 7 or 6");
            hmNumber.requestFocus();
            return false;
        }else if (ErrorMessageBuilder.getTextLength(pcChairmanName) == 0) {
            AlertUser("Please Enter PC Chairman Name");
            pcChairmanName.requestFocus();
            return false;
        }else if (ErrorMessageBuilder.getTextLength(pcChairmanNumber) < 10) {
            AlertUser("Please Enter PC Chairman Mobile Number");
            pcChairmanNumber.requestFocus();
            return false;
        }else if ((RequestBuilder.parseNumber(pcChairmanNumber) == 6666666666L || RequestBuilder.parseNumber(pcChairmanNumber) == 7777777777L || RequestBuilder.parseNumber(pcChairmanNumber) == 8888888888L || RequestBuilder.parseNumber(pcChairmanNumber) == 9999999999L)) {
            AlertUser("Invalid PC Chairman Mobile Number");
            pcChairmanNumber.requestFocus();
            return false;
        }else if ((TextRangeParser.parseIntRange(pcChairmanNumber, 0, 1) == 0 || TextRangeParser.parseIntRange(pcChairmanNumber, 0, 1) == 1 || TextRangeParser.parseIntRange(pcChairmanNumber, 0, 1) == 2 || TextRangeParser.parseIntRange(pcChairmanNumber, 0, 1) == 3 || TextRangeParser.parseIntRange(pcChairmanNumber, 0, 1) == 4
                || TextRangeParser.parseIntRange(pcChairmanNumber, 0, 1) == 5)) {
            AlertUser("PC Chairman Mobile Number start with 9 or 8 or 7 or 6");
            pcChairmanNumber.requestFocus();
            return false;
        }else if (ErrorMessageBuilder.getTextLength(pcMember1Name) == 0) {
            AlertUser("Please Enter PC Member 1 Name");
            pcMember1Name.requestFocus();
            return false;
        }else if (ErrorMessageBuilder.getTextLength(pcMember1No) < 10) {
            AlertUser("Please Enter PC Member 1 Mobile Number");
            pcMember1No.requestFocus();
            return false;
        }else if ((RequestBuilder.parseNumber(pcMember1No) == 6666666666L || RequestBuilder.parseNumber(pcMember1No) == 7777777777L || RequestBuilder.parseNumber(pcMember1No) == 8888888888L || RequestBuilder.parseNumber(pcMember1No) == 9999999999L)) {
            AlertUser("Invalid PC Member 1 Mobile Number");
            pcMember1No.requestFocus();
            return false;
        }else if ((TextRangeParser.parseIntRange(pcMember1No, 0, 1) == 0 || TextRangeParser.parseIntRange(pcMember1No, 0, 1) == 1 || TextRangeParser.parseIntRange(pcMember1No, 0, 1) == 2 || TextRangeParser.parseIntRange(pcMember1No, 0, 1) == 3 || TextRangeParser.parseIntRange(pcMember1No, 0, 1) == 4
                || TextRangeParser.parseIntRange(pcMember1No, 0, 1) == 5)) {
            AlertUser("PC Member 1 Mobile Number start with 9 or 8 or 7 or 6");
            pcMember1No.requestFocus();
            return false;
        }else if (ErrorMessageBuilder.getTextLength(pcMember2Name) == 0) {
            AlertUser("Please Enter PC Member 2 Name");
            pcMember2Name.requestFocus();
            return false;
        }else if (ErrorMessageBuilder.getTextLength(pcMember2No) < 10) {
            AlertUser("Please Enter PC Member 2 Mobile Number");
            pcMember2No.requestFocus();
            return false;
        }else if ((RequestBuilder.parseNumber(pcMember2No) == 6666666666L || RequestBuilder.parseNumber(pcMember2No) == 7777777777L || RequestBuilder.parseNumber(pcMember2No) == 8888888888L || RequestBuilder.parseNumber(pcMember2No) == 9999999999L)) {
            AlertUser("Invalid PC Member 2 Mobile Number");
            pcMember2No.requestFocus();
            return false;
        }else if ((TextRangeParser.parseIntRange(pcMember2No, 0, 1) == 0 || TextRangeParser.parseIntRange(pcMember2No, 0, 1) == 1 || TextRangeParser.parseIntRange(pcMember2No, 0, 1) == 2 || TextRangeParser.parseIntRange(pcMember2No, 0, 1) == 3 || TextRangeParser.parseIntRange(pcMember2No, 0, 1) == 4
                || TextRangeParser.parseIntRange(pcMember2No, 0, 1) == 5)) {
            AlertUser("PC Member 2 Mobile Number start with 9 or 8 or 7 or 6");
            pcMember2No.requestFocus();
            return false;
        }else if (ErrorMessageBuilder.getTextLength(engineeringAssistantNo) > 0 && ErrorMessageBuilder.getTextLength(engineeringAssistantNo) < 10) {
            AlertUser("Please Enter Valid Engineering Assistant Mobile Number");
            engineeringAssistantNo.requestFocus();
            return false;
        } else if (ErrorMessageBuilder.getTextLength(engineeringAssistantNo) > 0 && (RequestBuilder.parseNumber(engineeringAssistantNo) == 6666666666L || RequestBuilder.parseNumber(engineeringAssistantNo) == 7777777777L || RequestBuilder.parseNumber(engineeringAssistantNo) == 8888888888L || RequestBuilder.parseNumber(engineeringAssistantNo) == 9999999999L)) {
            AlertUser("Invalid Engineering Assistant Mobile Number");
            engineeringAssistantNo.requestFocus();
            return false;
        }else if (ErrorMessageBuilder.getTextLength(engineeringAssistantNo) > 0 && (TextRangeParser.parseIntRange(engineeringAssistantNo, 0, 1) == 0 || TextRangeParser.parseIntRange(engineeringAssistantNo, 0, 1) == 1 || TextRangeParser.parseIntRange(engineeringAssistantNo, 0, 1) == 2 || TextRangeParser.parseIntRange(engineeringAssistantNo, 0, 1) == 3
                || TextRangeParser.parseIntRange(engineeringAssistantNo, 0, 1) == 4 || TextRangeParser.parseIntRange(engineeringAssistantNo, 0, 1) == 5)) {
            AlertUser("Engineering Assistant Mobile Number start with 9 or 8 or 7 or 6");
            engineeringAssistantNo.requestFocus();
            return false;
        }else if (ErrorMessageBuilder.getTextLength(educationAssistantNo) > 0 && ErrorMessageBuilder.getTextLength(educationAssistantNo) < 10) {
            AlertUser("Please Enter Valid Education Assistant Mobile Number");
            educationAssistantNo.requestFocus();
            return false;
        } else if (ErrorMessageBuilder.getTextLength(educationAssistantNo) > 0 && (RequestBuilder.parseNumber(educationAssistantNo) == 6666666666L || RequestBuilder.parseNumber(educationAssistantNo) == 7777777777L || RequestBuilder.parseNumber(educationAssistantNo) == 8888888888L || RequestBuilder.parseNumber(educationAssistantNo) == 9999999999L)) {
            AlertUser("Invalid Education Assistant Mobile Number");
            educationAssistantNo.requestFocus();
            return false;
        }else if (ErrorMessageBuilder.getTextLength(educationAssistantNo) > 0 && (TextRangeParser.parseIntRange(educationAssistantNo, 0, 1) == 0 || TextRangeParser.parseIntRange(educationAssistantNo, 0, 1) == 1 || TextRangeParser.parseIntRange(educationAssistantNo, 0, 1) == 2 || TextRangeParser.parseIntRange(educationAssistantNo, 0, 1) == 3
                || TextRangeParser.parseIntRange(educationAssistantNo, 0, 1) == 4 || TextRangeParser.parseIntRange(educationAssistantNo, 0, 1) == 5)) {
            AlertUser("Education Assistant Mobile Number start with 9 or 8 or 7 or 6");
            educationAssistantNo.requestFocus();
            return false;
        }else if (ErrorMessageBuilder.getTextLength(designatedTeacherNo) > 0 && ErrorMessageBuilder.getTextLength(designatedTeacherNo) < 10) {
            AlertUser("Please Enter Designated Teacher Mobile Number");
            designatedTeacherNo.requestFocus();
            return false;
        } else if (ErrorMessageBuilder.getTextLength(designatedTeacherNo) > 0 && (RequestBuilder.parseNumber(designatedTeacherNo) == 6666666666L || RequestBuilder.parseNumber(designatedTeacherNo) == 7777777777L || RequestBuilder.parseNumber(designatedTeacherNo) == 8888888888L || RequestBuilder.parseNumber(designatedTeacherNo) == 9999999999L)) {
            AlertUser("Invalid Designated Teacher Mobile Number");
            designatedTeacherNo.requestFocus();
            return false;
        }else if (ErrorMessageBuilder.getTextLength(designatedTeacherNo) > 0 && (TextRangeParser.parseIntRange(designatedTeacherNo, 0, 1) == 0 || TextRangeParser.parseIntRange(designatedTeacherNo, 0, 1) == 1 || TextRangeParser.parseIntRange(designatedTeacherNo, 0, 1) == 2 || TextRangeParser.parseIntRange(designatedTeacherNo, 0, 1) == 3
                || TextRangeParser.parseIntRange(designatedTeacherNo, 0, 1) == 4 || TextRangeParser.parseIntRange(designatedTeacherNo, 0, 1) == 5)) {
            AlertUser("Designated Teacher Mobile Number start with 9 or 8 or 7 or 6");
            designatedTeacherNo.requestFocus();
            return false;
        }else if (ErrorMessageBuilder.getTextLength(femaleTeacherNo) > 0 && ErrorMessageBuilder.getTextLength(femaleTeacherNo) < 10) {
            AlertUser("Please Enter Valid Female Teacher Mobile Number");
            femaleTeacherNo.requestFocus();
            return false;
        } else if (ErrorMessageBuilder.getTextLength(femaleTeacherNo) > 0 && (RequestBuilder.parseNumber(femaleTeacherNo) == 6666666666L || RequestBuilder.parseNumber(femaleTeacherNo) == 7777777777L || RequestBuilder.parseNumber(femaleTeacherNo) == 8888888888L || RequestBuilder.parseNumber(femaleTeacherNo) == 9999999999L)) {
            AlertUser("Invalid Female Teacher Mobile Number");
            femaleTeacherNo.requestFocus();
            return false;
        }else if (ErrorMessageBuilder.getTextLength(femaleTeacherNo) > 0 && (TextRangeParser.parseIntRange(femaleTeacherNo, 0, 1) == 0 || TextRangeParser.parseIntRange(femaleTeacherNo, 0, 1) == 1 || TextRangeParser.parseIntRange(femaleTeacherNo, 0, 1) == 2 || TextRangeParser.parseIntRange(femaleTeacherNo, 0, 1) == 3
                || TextRangeParser.parseIntRange(femaleTeacherNo, 0, 1) == 4 || TextRangeParser.parseIntRange(femaleTeacherNo, 0, 1) == 5)) {
            AlertUser("Female Teacher Mobile Number start with 9 or 8 or 7 or 6");
            femaleTeacherNo.requestFocus();
            return false;
        }else if (ErrorMessageBuilder.getTextLength(seniorGirlNo) > 0 && ErrorMessageBuilder.getTextLength(seniorGirlNo) < 10) {
            AlertUser("Please Enter valid Senior Girl Mobile Number");
            seniorGirlNo.requestFocus();
            return false;
        } else if (ErrorMessageBuilder.getTextLength(seniorGirlNo) > 0 && (RequestBuilder.parseNumber(seniorGirlNo) == 6666666666L || RequestBuilder.parseNumber(seniorGirlNo) == 7777777777L || RequestBuilder.parseNumber(seniorGirlNo) == 8888888888L || RequestBuilder.parseNumber(seniorGirlNo) == 9999999999L)) {
            AlertUser("Invalid Senior Girl Mobile Number");
            seniorGirlNo.requestFocus();
            return false;
        }else if (ErrorMessageBuilder.getTextLength(seniorGirlNo) > 0 && (TextRangeParser.parseIntRange(seniorGirlNo, 0, 1) == 0 || TextRangeParser.parseIntRange(seniorGirlNo, 0, 1) == 1 || TextRangeParser.parseIntRange(seniorGirlNo, 0, 1) == 2 || TextRangeParser.parseIntRange(seniorGirlNo, 0, 1) == 3
                || TextRangeParser.parseIntRange(seniorGirlNo, 0, 1) == 4 || TextRangeParser.parseIntRange(seniorGirlNo, 0, 1) == 5)) {
            AlertUser("Senior Girl Mobile Number start with 9 or 8 or 7 or 6");
            seniorGirlNo.requestFocus();
            return false;
        }else if (ErrorMessageBuilder.getTextLength(seniorBoyNo) > 0 && ErrorMessageBuilder.getTextLength(seniorBoyNo) < 10) {
            AlertUser("Please Enter Valid Senior Boy Mobile Number");
            seniorBoyNo.requestFocus();
            return false;
        } else if (ErrorMessageBuilder.getTextLength(seniorBoyNo) > 0 && (RequestBuilder.parseNumber(seniorBoyNo) == 6666666666L || RequestBuilder.parseNumber(seniorBoyNo) == 7777777777L || RequestBuilder.parseNumber(seniorBoyNo) == 8888888888L || RequestBuilder.parseNumber(seniorBoyNo) == 9999999999L)) {
            AlertUser("Invalid Senior Boy Mobile Number");
            seniorBoyNo.requestFocus();
            return false;
        }else if (ErrorMessageBuilder.getTextLength(seniorBoyNo) > 0 && (TextRangeParser.parseIntRange(seniorBoyNo, 0, 1) == 0 || TextRangeParser.parseIntRange(seniorBoyNo, 0, 1) == 1 || TextRangeParser.parseIntRange(seniorBoyNo, 0, 1) == 2 || TextRangeParser.parseIntRange(seniorBoyNo, 0, 1) == 3
                || TextRangeParser.parseIntRange(seniorBoyNo, 0, 1) == 4 || TextRangeParser.parseIntRange(seniorBoyNo, 0, 1) == 5)) {
            AlertUser("Senior Boy Mobile Number start with 9 or 8 or 7 or 6");
            seniorBoyNo.requestFocus();
            return false;
        }
        // Reached only when all eight required entries are filled and every entered number passed
        // its checks.
        return true;
    }

    /**
     * Static, with the View.OnClickListener shape. The lambda in AlertUser binds the dialog, so
     * the click closes that same dialog.
     */
    private static void dismissAlertDialog(Dialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * Its signature matches DialogInterface.OnClickListener, so it serves as the OK button of the
     * fetch session-timeout alert. It starts LoginActivity with CLEAR_TOP and does not finish this
     * activity itself.
     */
    private void openLoginAfterDataError(DialogInterface dialog, int which) {
        Intent intn = new Intent(getApplicationContext(), LoginActivity.class);
        intn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intn);
    }

    /**
     * Used by the submit failure dialog. The case-insensitive compare means only a code equal to
     * "205" moves on to login after the dismiss.
     */
    private void dismissAndOpenLoginOnCode(Dialog dialogg, String code, View view) {
        dialogg.dismiss();
        if(code.equalsIgnoreCase("205")) {
            Intent intn = new Intent(this, LoginActivity.class);
            intn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intn);
        }
    }

    /**
     * Package-private, so classes in this package can call it. It closes the given dialog, then
     * finish ends this screen.
     */
    void dismissDataDialogAndFinish(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    /**
     * Package-private as well. It closes the given dialog before starting LoginActivity with
     * CLEAR_TOP.
     */
    void dismissDataDialogAndOpenLogin(Dialog dialogg, View view) {
        dialogg.dismiss();
        Intent intn = new Intent(this, LoginActivity.class);
        intn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intn);
    }

    /**
     * Static and package-private; it only dismisses the dialog it is given.
     */
    static void dismissSubmitAlert(Dialog d, View view) {
        d.dismiss();
    }

    /**
     * Twin of openLoginAfterDataError, serving as the OK button of the submit session-timeout
     * alert.
     */
    private void openLoginAfterSubmitError(DialogInterface dialog, int which) {
        Intent intn = new Intent(getApplicationContext(), LoginActivity.class);
        intn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intn);
    }

    private void logoutUser(View view) {
        // The whole logout is delegated to Common.logoutService, with this activity as the
        // context.
        Common.logoutService(this);
    }

    /**
     * The header image opens DashBoard with CLEAR_TOP. If a DashBoard is already in the task, the
     * activities above it, this one included, are closed.
     */
    private void openDashboardScreen(View view) {
        Intent intn = new Intent(getApplicationContext(),
                DashBoard.class);
        intn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intn);
    }

    private void submitWhenValid(View view) {
        // validate shows its own alert and sets focus on failure, so nothing more is needed here
        // when it returns false.
        if (validate())
            hitSubmitService();
    }

}
