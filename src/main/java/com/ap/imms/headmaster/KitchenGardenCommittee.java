/*
 * Shows a form of committee members (three parents, the head master, two science teachers, two
 * students and an assistant, each with a name and a mobile number), loads the stored values from a
 * service, checks edits and posts them back. onCreate binds the views, then sends a fetch through
 * CommonViewModel.ServiceHit, and parseDataJson copies the first returned record into the fields.
 * The submit button runs validate and, only if it passes, hitSubmissionService, whose reply
 * parseSubmitJson turns into a dialog leading to a dashboard or the login screen. Both requests
 * share one progress dialog and the kgcId field, which the fetch sets and the submission sends
 * back.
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
import android.text.TextUtils;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KitchenGardenCommittee extends BaseActivity {
    /**
     * Eighteen input fields, one name and one mobile per member. The same set is filled by
     * parseDataJson, checked by validate and sent by hitSubmissionService, so adding a member
     * means changing all three methods plus initialisingViews.
     */
    private EditText parentCommitteeName1;
    private EditText parentCommitteeMobile1;
    private EditText parentCommitteeName2;
    private EditText parentCommitteeMobile2;
    private EditText parentCommitteeName3;
    private EditText parentCommitteeMobile3;
    private EditText headMasterNameEdit;
    private EditText headMasterMobileNumber;
    private EditText scienceTeacherName1;
    private EditText scienceTeacher1MobileNumber;
    private EditText scienceTeacherName2;
    private EditText scienceTeacher2MobileNumber;
    private EditText student1Name;
    private EditText student1_MobileNumber;
    private EditText student2Name;
    private EditText student2_MobileNumber;
    private EditText assistantName;
    private EditText assistantMobileNumber;
    /**
     * Its label is switched to the update string when the fetch returns a non-empty KgcId; its
     * click runs validateAndSubmit.
     */
    private Button submit;
    /**
     * Tapping this header image opens DashBoard through openDashboard.
     */
    private ImageView headerImage;
    /**
     * One progress dialog shared by the fetch and the submission; it is shown before each request
     * and every response path dismisses it.
     */
    private ProgressDialog AsyncDialog;
    /**
     * Record id sent with every submission. It stays "NA" unless the fetch reply carries a
     * non-empty KgcId, so a school with no stored record submits "NA".
     */
    private String kgcId = "NA";
    /**
     * Created in initialisingViews; both network calls go through its ServiceHit method, so it
     * must exist before hitDataService runs.
     */
    private CommonViewModel viewModel;

    /**
     * Binds the layout's views to the fields and creates the progress dialog and view model.
     * onCreate calls it before hitDataService and before setting click listeners, since both use
     * what it creates.
     */
    private void initialisingViews() {
        TextView headMasterIdNumber = findViewById(R.id.hmHeader);
        TextView schoolId = findViewById(R.id.schoolIDHMHeader);
        TextView sName = findViewById(R.id.sNameHMHeader);
        TextView districtHeader = findViewById(R.id.districtHMHeader);

        // The school header is filled only when the hmHeader text is non-blank. It reads row 0 of
        // Common.getSchoolDetailsHM, putting column 0 into the school id view, column 1 into the
        // name view and column 5 into the district view, so that list needs at least one row of
        // six or more entries.
        if (TextUtils.getTrimmedLength(headMasterIdNumber.getText()) > 0) {
            ArrayList<ArrayList<String>> schoolDetails = Common.getSchoolDetailsHM();
            String headerId = schoolDetails.get(0).get(0);
            schoolId.setText(headerId);
            String headerSchoolName = schoolDetails.get(0).get(1);
            sName.setText(headerSchoolName);
            String headerDistrict = schoolDetails.get(0).get(5);
            districtHeader.setText(headerDistrict);
        }

        TextView parentCommitteeText1 = findViewById(R.id.parentCommitteeText1);
        TextView parentCommitteeText1Mobile = findViewById(R.id.parentCommitteeText1Mobile);
        TextView headMasterId = findViewById(R.id.headMasterId);
        TextView headMasterMobileId = findViewById(R.id.headMasterMobileId);
        TextView scienceTeacherId1 = findViewById(R.id.scienceTeacherId1);
        TextView scienceTeacher1MobileId = findViewById(R.id.scienceTeacher1MobileId);
        TextView strudentId1 = findViewById(R.id.strudentId1);
        TextView student1NoId = findViewById(R.id.student1NoId);
        TextView assistantId = findViewById(R.id.assistantId);
        TextView assistantMobileNumberId = findViewById(R.id.assistantMobileNumberId);

        headerImage = findViewById(R.id.detailsButton);
        parentCommitteeName1 = findViewById(R.id.parentCommitteeName1);
        parentCommitteeMobile1 = findViewById(R.id.parentCommitteeMobile1);
        parentCommitteeName2 = findViewById(R.id.parentCommitteeName2);
        parentCommitteeMobile2 = findViewById(R.id.parentCommitteeMobile2);
        parentCommitteeName3 = findViewById(R.id.parentCommitteeName3);
        parentCommitteeMobile3 = findViewById(R.id.parentCommitteeMobile3);
        headMasterNameEdit = findViewById(R.id.headMasterNameEdit);
        headMasterMobileNumber = findViewById(R.id.headMasterMobileNumber);
        scienceTeacherName1 = findViewById(R.id.scienceTeacherName1);
        scienceTeacher1MobileNumber = findViewById(R.id.scienceTeacher1MobileNumber);
        scienceTeacherName2 = findViewById(R.id.scienceTeacherName2);
        scienceTeacher2MobileNumber = findViewById(R.id.scienceTeacher2MobileNumber);
        student1Name = findViewById(R.id.student1Name);
        student1_MobileNumber = findViewById(R.id.student1_MobileNumber);
        student2Name = findViewById(R.id.student2Name);
        student2_MobileNumber = findViewById(R.id.student2_MobileNumber);
        assistantName = findViewById(R.id.assistantName);
        assistantMobileNumber = findViewById(R.id.assistantMobileNumber);
        submit = findViewById(R.id.submit);

        // Neither back press nor an outside touch can close it, so the form cannot be used while a
        // request is running; only the response handlers close it.
        AsyncDialog = new ProgressDialog(this);
        AsyncDialog.setMessage("Please wait...");
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);

        // ViewModelProvider scoped to this activity returns the same CommonViewModel for the
        // activity's lifetime, including after configuration changes.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    /**
     * Shows a message in a CustomAlert dialog with the yes image hidden, leaving only the no
     * image, which just dismisses it. The activity stays open, so typed values survive; used for
     * validation failures and connection errors.
     */
    private void AlertUser(String errMsg) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        final Dialog dialog = alert.showAlertDialog(this, font, errMsg);
        ImageView yesButton = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        yesButton.setVisibility(View.GONE);
        no.setOnClickListener(view -> dismissAlert(dialog, view));
    }

    /**
     * Fetches the stored record for the current school. It checks, in order, that a session exists
     * and that the device is online; only then does it show the progress dialog and send the
     * request.
     */
    private void hitDataService() {
        // With no session id the request is not sent; a non-cancelable alert is shown whose OK
        // button goes to LoginActivity through redirectToLogin.
        if (Common.getSessionId() == null) {
            AlertDialog alert = new AlertDialog.Builder(KitchenGardenCommittee.this).create();
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.session_timeout));
            alert.setCancelable(false);
            alert.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), this::redirectToLogin);
            alert.show();
            return;
        }

        if (Common.isConnectedToInternet(KitchenGardenCommittee.this)) {
            Common.getUrl();
            AsyncDialog.show();
            try {
                // Request body holds the user name, the fixed module name for fetching, the app
                // version, session id and school id. Its JSON text is passed as the second
                // ServiceHit argument with an empty first argument.
                JSONObject jsonParams = new JSONObject();
                jsonParams.put("UserID", Common.getUserName());
                jsonParams.put("Module", "KGC Data Fetching");
                jsonParams.put("Version", Common.getVersion());
                jsonParams.put("SessionId", Common.getSessionId());
                jsonParams.put("SchoolId", Common.getSchoolId());
                String url1 = jsonParams.toString();
                viewModel.ServiceHit("", url1, new CommonRepository.ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        // The dialog is dismissed only while it is showing and the activity is not
                        // finishing, so a reply that arrives after the screen closes does not
                        // touch a dialog whose window is going away.
                        if (AsyncDialog != null && AsyncDialog.isShowing()) {
                            if (!KitchenGardenCommittee.this.isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                        }
                        // Parsing runs on success regardless of the reply's own Response_Code;
                        // parseDataJson decides between filling the form and reporting an error.
                        parseDataJson(response);
                    }

                    @Override
                    public void onError(String message) {
                        if (AsyncDialog != null && AsyncDialog.isShowing()) {
                            if (!KitchenGardenCommittee.this.isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                        }
                        // A failed call shows the generic server error dialog plus a long toast
                        // with the listener's own message text.
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();

                    }
                });
            } catch (JSONException e1) {
                // Only JSONObject.put can throw inside this try; the exception's text is shown
                // with a retry suggestion appended.
                String errorData = e1 + " Please try again later";
                AlertUser(errorData);
            }
        } else {
            // Offline path: the progress dialog was not shown, so this dismiss only guards.
            // Closing the alert below also finishes the activity, unlike the offline path of
            // hitSubmissionService, which keeps the form open.
            AsyncDialog.dismiss();

            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            final Dialog dialog = alert.showAlertDialog(KitchenGardenCommittee.this, font, getResources().getString(R.string.switch_on_internet));
            ImageView yesButton1 = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);
            yesButton1.setVisibility(View.GONE);
            no.setOnClickListener(view -> closeDialogAndFinish(dialog, view));
        }
    }

    /**
     * Posts the form. It uses the same session and connectivity checks as hitDataService; the
     * session alert's OK button goes through redirectToLoginFromSubmission instead.
     */
    private void hitSubmissionService() {
        if (Common.getSessionId() == null) {
            AlertDialog alert = new AlertDialog.Builder(KitchenGardenCommittee.this).create();
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.session_timeout));
            alert.setCancelable(false);
            alert.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), this::redirectToLoginFromSubmission);
            alert.show();
            return;
        }

        if (Common.isConnectedToInternet(KitchenGardenCommittee.this)) {
            Common.getUrl();
            AsyncDialog.show();
            try {
                // Every field is trimmed before sending and a blank field is sent as an empty
                // string. KgcId carries the id from the fetch, or "NA" when the fetch returned
                // none.
                JSONObject jsonParams = new JSONObject();
                jsonParams.put("UserID", Common.getUserName());
                jsonParams.put("Module", "KITCHEN GARDEN COMMITTEE SUBMISSION");
                jsonParams.put("Version", Common.getVersion());
                jsonParams.put("SessionId", Common.getSessionId());
                jsonParams.put("SchoolId", Common.getSchoolId());
                jsonParams.put("ParentCommiteeMember_1", parentCommitteeName1.getText().toString().trim());
                jsonParams.put("ParentCommiteeMemberMobileNumber_1", parentCommitteeMobile1.getText().toString().trim());
                jsonParams.put("ParentCommiteeMember_2", parentCommitteeName2.getText().toString().trim());
                jsonParams.put("ParentCommiteeMemberMobileNumber_2", parentCommitteeMobile2.getText().toString().trim());
                jsonParams.put("ParentCommiteeMember_3", parentCommitteeName3.getText().toString().trim());
                jsonParams.put("ParentCommiteeMemberMobileNumber_3", parentCommitteeMobile3.getText().toString().trim());
                jsonParams.put("Head_Master", headMasterNameEdit.getText().toString().trim());
                jsonParams.put("Head_Master_MobileNumber", headMasterMobileNumber.getText().toString().trim());
                jsonParams.put("ScienceTeacher_1", scienceTeacherName1.getText().toString().trim());
                jsonParams.put("ScienceTeacherMobileNumber_1", scienceTeacher1MobileNumber.getText().toString().trim());
                jsonParams.put("ScienceTeacher_2", scienceTeacherName2.getText().toString().trim());
                jsonParams.put("ScienceTeacherMobileNumber_2", scienceTeacher2MobileNumber.getText().toString().trim());
                jsonParams.put("Student_1", student1Name.getText().toString().trim());
                jsonParams.put("StudentMobileNumber_1", student1_MobileNumber.getText().toString().trim());
                jsonParams.put("Student_2", student2Name.getText().toString().trim());
                jsonParams.put("StudentMobileNumber_2", student2_MobileNumber.getText().toString().trim());
                jsonParams.put("Assistant", assistantName.getText().toString().trim());
                jsonParams.put("AssistantMobileNumber", assistantMobileNumber.getText().toString().trim());
                jsonParams.put("KgcId", kgcId);

                String url1 = jsonParams.toString();

                // Reply handling mirrors the fetch: dismiss the dialog when it is safe, then hand
                // the raw text to parseSubmitJson.
                viewModel.ServiceHit("", url1, new CommonRepository.ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        if (AsyncDialog != null && AsyncDialog.isShowing()) {
                            if (!KitchenGardenCommittee.this.isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                        }
                        parseSubmitJson(response);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // Same guarded dismiss as in the success callback, followed by the generic
                        // server error dialog and a toast with the listener's message.
                        if (AsyncDialog != null && AsyncDialog.isShowing()) {
                            if (!KitchenGardenCommittee.this.isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_LONG).show();
                    }
                });
            } catch (JSONException e1) {
                String errorData = e1 + " Please try again later";
                AlertUser(errorData);
            }
        } else {
            // Offline: AlertUser leaves the activity open, so the values entered stay on screen
            // for another try.
            AsyncDialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Handles the fetch reply. A Response_Code of "200" fills the fields from the first KGCData
     * element; any other code toasts Status, and "205" also shows a dialog whose close button
     * leads to login.
     */
    private void parseDataJson(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // optString gives an empty string for a missing key, so a reply without Response_Code
            // takes the error branch.
            String response_Code = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");
            if (response_Code.equalsIgnoreCase("200")) {
                if (AsyncDialog != null && AsyncDialog.isShowing()) {
                    AsyncDialog.dismiss();
                }
                // optJSONArray returns null when KGCData is missing or not an array, which leaves
                // the fields empty and kgcId at "NA". Only element 0 is read; an empty array makes
                // getJSONObject throw, which lands in the catch below.
                JSONArray kgcArray = jsonObject.optJSONArray("KGCData");
                if (kgcArray != null) {
                    JSONObject kdcDetailsObj = kgcArray.getJSONObject(0);
                    // A missing key yields an empty string through optString, so an absent member
                    // empties that field rather than failing the whole reply.
                    parentCommitteeName1.setText(kdcDetailsObj.optString("parentCommitteeName1"));
                    parentCommitteeMobile1.setText(kdcDetailsObj.optString("parentCommitteeMobile1"));
                    parentCommitteeName2.setText(kdcDetailsObj.optString("parentCommitteeName2"));
                    parentCommitteeMobile2.setText(kdcDetailsObj.optString("parentCommitteeMobile2"));
                    parentCommitteeName3.setText(kdcDetailsObj.optString("parentCommitteeName3"));
                    parentCommitteeMobile3.setText(kdcDetailsObj.optString("parentCommitteeMobile3"));
                    headMasterNameEdit.setText(kdcDetailsObj.optString("headMasterName"));
                    headMasterMobileNumber.setText(kdcDetailsObj.optString("headMasterMobileNumber"));
                    scienceTeacherName1.setText(kdcDetailsObj.optString("scienceTeacherName1"));
                    scienceTeacher1MobileNumber.setText(kdcDetailsObj.optString("scienceTeacher1MobileNumber"));
                    scienceTeacherName2.setText(kdcDetailsObj.optString("scienceTeacherName2"));
                    scienceTeacher2MobileNumber.setText(kdcDetailsObj.optString("scienceTeacher2MobileNumber"));
                    student1Name.setText(kdcDetailsObj.optString("student1Name"));
                    student1_MobileNumber.setText(kdcDetailsObj.optString("student1_MobileNumber"));
                    student2Name.setText(kdcDetailsObj.optString("student2Name"));
                    student2_MobileNumber.setText(kdcDetailsObj.optString("student2_MobileNumber"));
                    assistantName.setText(kdcDetailsObj.optString("assistantName"));
                    assistantMobileNumber.setText(kdcDetailsObj.optString("assistantMobileNumber"));
                    // A non-empty KgcId means a record already exists: it is kept for the
                    // submission and the button is relabelled with the update string. Example:
                    // KgcId "12" sets kgcId to "12"; a missing KgcId keeps "NA" and the button
                    // label unchanged.
                    String kgcIdStr = kdcDetailsObj.optString("KgcId");
                    if (kgcIdStr.length() > 0) {
                        kgcId = kdcDetailsObj.optString("KgcId");
                        submit.setText(getResources().getString(R.string.update));
                    }
                }
            } else {
                // Any non-200 code shows the server's Status as a short toast first; "205" then
                // adds a blocking dialog.
                AsyncDialog.dismiss();
                Toast.makeText(getApplicationContext(), status, Toast.LENGTH_SHORT).show();
                if (response_Code.equalsIgnoreCase("205")) {
                    final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert alert = new CustomAlert();
                    final Dialog dialog1 = alert.showAlertDialog(KitchenGardenCommittee.this, font, status);
                    ImageView yes = dialog1.findViewById(R.id.yes);
                    ImageView no = dialog1.findViewById(R.id.no);
                    yes.setVisibility(View.GONE);
                    // Closing this dialog opens LoginActivity through dismissAndRedirectToLogin.
                    no.setOnClickListener(view -> dismissAndRedirectToLogin(dialog1, view));

                }

            }
        } catch (JSONException e1) {
            // A malformed reply only dismisses the dialog and logs the trace; no message is shown
            // and the form stays as it was.
            AsyncDialog.dismiss();
            e1.printStackTrace();
        }
    }

    /**
     * Handles the submission reply by showing Status in a CustomAlert. On "200" only the yes image
     * is shown and it opens HMDashboardNewActivity; otherwise only the no image is shown and
     * handleSubmitResult picks login for "205" and HMDashboardActivity for any other code.
     */
    private void parseSubmitJson(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Declared final because the no-button lambda below captures it.
            final String response_Code = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");
            if (response_Code.equalsIgnoreCase("200")) {
                AsyncDialog.dismiss();
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                final Dialog dialog = alert.showAlertDialog(KitchenGardenCommittee.this, font, status);
                ImageView yesButton = dialog.findViewById(R.id.yes);
                ImageView noButton = dialog.findViewById(R.id.no);
                noButton.setVisibility(View.GONE);
                yesButton.setOnClickListener(view -> openHmDashboardNew(dialog, view));
            } else {
                AsyncDialog.dismiss();
                final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                final Dialog dialog = alert.showAlertDialog(KitchenGardenCommittee.this, font, status);
                ImageView yesButton = dialog.findViewById(R.id.yes);
                ImageView noButton = dialog.findViewById(R.id.no);
                yesButton.setVisibility(View.GONE);
                noButton.setOnClickListener(view -> handleSubmitResult(dialog, response_Code, view));

            }
        } catch (JSONException e1) {
            // An unparseable reply dismisses the dialog, logs the trace and shows the generic
            // server error, leaving the user on the form.
            AsyncDialog.dismiss();
            e1.printStackTrace();
            AlertUser(getResources().getString(R.string.server_connection_error));
        }
    }

    /**
     * Order matters: initialisingViews must bind submit, headerImage and the dialog before
     * hitDataService and the click listeners use them. The fetch runs on every creation, so a
     * recreated activity refetches and its reply overwrites the fields with server values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kitchen_garden_committee);

        initialisingViews();
        hitDataService();
        ImageView logout = findViewById(R.id.logoutButton);
        logout.setOnClickListener(this::logout);
        headerImage.setOnClickListener(this::openDashboard);
        submit.setOnClickListener(this::validateAndSubmit);

    }

    /**
     * Runs the device check each time the screen comes back to the foreground, not only at
     * creation. A result of "Rooted", "Tampered" or "DeveloperOptions", in any letter case, shows
     * an exit dialog through CustomAlert.showAlertDialogToExit; any other string lets the screen
     * carry on.
     */
    @Override
    public void onResume() {
        super.onResume();
        String str = MyApplication.checkDeviceIntegrity(KitchenGardenCommittee.this);
        if (str.equalsIgnoreCase("Rooted")) {
            CustomAlert cAlert = new CustomAlert();
            cAlert.showAlertDialogToExit(KitchenGardenCommittee.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (str.equalsIgnoreCase("Tampered")) {
            CustomAlert cAlert = new CustomAlert();
            cAlert.showAlertDialogToExit(KitchenGardenCommittee.this, "This app has been tampered. The application will not run");
        } else if (str.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert cAlert = new CustomAlert();
            cAlert.showAlertDialogToExit(KitchenGardenCommittee.this, "Please disable Developer Options to use the app.");
        }
    }

    /**
     * Returns the TextView's text with only its last character coloured red. The span runs from
     * length minus one to length, so the text must be at least one character long.
     */
    public SpannableString setMandatory(TextView text) {
        SpannableString MandatoryString = new SpannableString(text.getText().toString());
        MandatoryString.setSpan(new ForegroundColorSpan(Color.RED), MandatoryString.length() - 1, MandatoryString.length(), 0);
        return MandatoryString;
    }

    /**
     * Returns true only when every check passes. The first failure shows its message, moves focus
     * to the field concerned where there is one, and returns false, so at most one message appears
     * per tap. Values are trimmed before each test.
     */
    public boolean validate() {

        // At least one of the nine names must be non-blank; mobile numbers alone do not satisfy
        // this check.
        if (TextUtils.isEmpty(parentCommitteeName1.getText().toString().trim())
                && TextUtils.isEmpty(parentCommitteeName2.getText().toString().trim())
                && TextUtils.isEmpty(parentCommitteeName3.getText().toString().trim())
                && TextUtils.isEmpty(headMasterNameEdit.getText().toString().trim())
                && TextUtils.isEmpty(scienceTeacherName1.getText().toString().trim())
                && TextUtils.isEmpty(scienceTeacherName2.getText().toString().trim())
                && TextUtils.isEmpty(student1Name.getText().toString().trim())
                && TextUtils.isEmpty(student2Name.getText().toString().trim())
                && TextUtils.isEmpty(assistantName.getText().toString().trim())) {
            AlertUser("Please Enter at least One Kitchen Garden Committee Member Name");
            return false;
        }
        // Each member's block runs only when that mobile is non-blank, so a name with no number
        // passes. Four checks follow in order: the matching name is present, the trimmed number
        // has at least 10 characters, it is not 6666666666, 7777777777, 8888888888 or 9999999999,
        // and its first character is not 0 to 5. Example: "98765" fails the length check,
        // "9999999999" the repeated-digit check, "5123456789" the first-digit check, and
        // "9876543210" passes.
        if (TextUtils.getTrimmedLength(parentCommitteeMobile1.getText()) > 0) {
            final String valMobileNumber = parentCommitteeMobile1.getText().toString().trim();
            if (TextUtils.getTrimmedLength(parentCommitteeName1.getText()) == 0) {
                AlertUser("Please Enter Parent Committee Name 1");
                parentCommitteeName1.requestFocus();
                return false;
            }

            // The minimum-length test comes before Long.parseLong, so a short entry gets the
            // length message first; no upper length bound is applied here.
            if (TextUtils.getTrimmedLength(parentCommitteeMobile1.getText()) < 10) {
                AlertUser("Please Enter valid Parent Committee Mobile Number 1");
                parentCommitteeMobile1.requestFocus();
                return false;
            }
            // The number is compared as a long, so the same ten repeated digits are matched
            // whatever way the text compares.
            if (TextUtils.getTrimmedLength(parentCommitteeMobile1.getText()) > 0 && ((Long.parseLong(valMobileNumber) == 6666666666l)
                    || (Long.parseLong(valMobileNumber) == 7777777777l)
                    || (Long.parseLong(valMobileNumber) == 8888888888l)
                    || (Long.parseLong(valMobileNumber) == 9999999999l))) {

                AlertUser("Invalid Parent Committee Mobile Number 1");
                parentCommitteeMobile1.requestFocus();
                return false;
            } else if (TextUtils.getTrimmedLength(parentCommitteeMobile1.getText()) > 0 && ((valMobileNumber.charAt(0) == '0') || (valMobileNumber.charAt(0) == '1')
                    || (valMobileNumber.charAt(0) == '2') || (valMobileNumber.charAt(0) == '3')
                    || (valMobileNumber.charAt(0) == '4') || (valMobileNumber.charAt(0) == '5'))) {

                AlertUser("Parent Committee Mobile Number start with 9 or 8 or 7 or 6");
                parentCommitteeMobile1.requestFocus();
                return false;
            }
        }
        // Same four checks as parent member 1; here the trimmed value is read only after the
        // length check has passed.
        if (TextUtils.getTrimmedLength(parentCommitteeMobile2.getText()) > 0) {
            if (TextUtils.getTrimmedLength(parentCommitteeName2.getText()) == 0) {
                AlertUser("Please Enter Parent Committee Name 2");
                parentCommitteeName2.requestFocus();
                return false;
            }

            if (TextUtils.getTrimmedLength(parentCommitteeMobile2.getText()) < 10) {
                AlertUser("Please Enter Valid Parent Committee 2 Mobile Number");
                parentCommitteeMobile2.requestFocus();
                return false;

            }
            final String valMobileNumber1 = parentCommitteeMobile2.getText().toString().trim();
            if (TextUtils.getTrimmedLength(parentCommitteeMobile2.getText()) > 0 && ((Long.parseLong(valMobileNumber1) == 6666666666l)
                    || (Long.parseLong(valMobileNumber1) == 7777777777l)
                    || (Long.parseLong(valMobileNumber1) == 8888888888l)
                    || (Long.parseLong(valMobileNumber1) == 9999999999l))) {

                AlertUser("Invalid Parent Committee 2 Mobile Number");
                parentCommitteeMobile2.requestFocus();
                return false;
            } else if (TextUtils.getTrimmedLength(parentCommitteeMobile2.getText()) > 0 && ((valMobileNumber1.charAt(0) == '0') || (valMobileNumber1.charAt(0) == '1')
                    || (valMobileNumber1.charAt(0) == '2') || (valMobileNumber1.charAt(0) == '3')
                    || (valMobileNumber1.charAt(0) == '4') || (valMobileNumber1.charAt(0) == '5'))) {

                AlertUser("Parent Committee 2 Mobile Number start with 9 or 8 or 7 or 6");
                parentCommitteeMobile2.requestFocus();
                return false;
            }
        }
        // Same pattern for the third parent member, with its own messages and focus target.
        if (TextUtils.getTrimmedLength(parentCommitteeMobile3.getText()) > 0) {
            if (TextUtils.getTrimmedLength(parentCommitteeName3.getText()) == 0) {
                AlertUser("Please Enter Parent Committee Name 3");
                parentCommitteeName3.requestFocus();
                return false;
            }

            if (TextUtils.getTrimmedLength(parentCommitteeMobile3.getText()) < 10) {
                AlertUser("Please Enter Valid Parent Committee 3 Mobile Number");
                parentCommitteeMobile3.requestFocus();
                return false;

            }
            final String valMobileNumber1 = parentCommitteeMobile3.getText().toString().trim();
            if (TextUtils.getTrimmedLength(parentCommitteeMobile3.getText()) > 0 && ((Long.parseLong(valMobileNumber1) == 6666666666l)
                    || (Long.parseLong(valMobileNumber1) == 7777777777l)
                    || (Long.parseLong(valMobileNumber1) == 8888888888l)
                    || (Long.parseLong(valMobileNumber1) == 9999999999l))) {

                AlertUser("Invalid Parent Committee 3 Mobile Number");
                parentCommitteeMobile3.requestFocus();
                return false;
            } else if (TextUtils.getTrimmedLength(parentCommitteeMobile3.getText()) > 0 && ((valMobileNumber1.charAt(0) == '0') || (valMobileNumber1.charAt(0) == '1')
                    || (valMobileNumber1.charAt(0) == '2') || (valMobileNumber1.charAt(0) == '3')
                    || (valMobileNumber1.charAt(0) == '4') || (valMobileNumber1.charAt(0) == '5'))) {

                AlertUser("Parent Committee 3 Mobile Number start with 9 or 8 or 7 or 6");
                parentCommitteeMobile3.requestFocus();
                return false;
            }
        }

        // Head master block: same order of checks, reported with head master messages.
        if (TextUtils.getTrimmedLength(headMasterMobileNumber.getText()) > 0) {
            if (TextUtils.getTrimmedLength(headMasterNameEdit.getText()) == 0) {
                AlertUser("Please Enter Head Master Name");
                headMasterNameEdit.requestFocus();
                return false;
            }
            if (TextUtils.getTrimmedLength(headMasterMobileNumber.getText()) < 10) {
                AlertUser("Please Enter valid Head Master Mobile Number");
                headMasterMobileNumber.requestFocus();
                return false;
            }


            final String valMobileNumber3 = headMasterMobileNumber.getText().toString().trim();
            if (TextUtils.getTrimmedLength(headMasterMobileNumber.getText()) > 0 && ((Long.parseLong(valMobileNumber3) == 6666666666l)
                    || (Long.parseLong(valMobileNumber3) == 7777777777l)
                    || (Long.parseLong(valMobileNumber3) == 8888888888l)
                    || (Long.parseLong(valMobileNumber3) == 9999999999l))) {

                AlertUser("Invalid Head Master Mobile Number");
                headMasterMobileNumber.requestFocus();
                return false;
            } else if (TextUtils.getTrimmedLength(headMasterMobileNumber.getText()) > 0 && ((valMobileNumber3.charAt(0) == '0')
                    || (valMobileNumber3.charAt(0) == '1') || (valMobileNumber3.charAt(0) == '2')
                    || (valMobileNumber3.charAt(0) == '3') || (valMobileNumber3.charAt(0) == '4')
                    || (valMobileNumber3.charAt(0) == '5'))) {

                AlertUser("Head Master Mobile Number should start with 9 or 8 or 7 or 6");
                headMasterMobileNumber.requestFocus();
                return false;
            }
        }


        // First science teacher: same checks; the name must be filled before the number is judged.
        if (TextUtils.getTrimmedLength(scienceTeacher1MobileNumber.getText()) > 0) {
            if (TextUtils.getTrimmedLength(scienceTeacherName1.getText()) == 0) {
                AlertUser("Please Enter Science Teacher 1 Name");
                scienceTeacherName1.requestFocus();
                return false;
            }
            if (TextUtils.getTrimmedLength(scienceTeacher1MobileNumber.getText()) < 10) {
                AlertUser("Please enter valid Science Teacher Mobile Number 1");
                scienceTeacher1MobileNumber.requestFocus();
                return false;
            }

            final String valMobileNumber2 = scienceTeacher1MobileNumber.getText().toString().trim();
            if (TextUtils.getTrimmedLength(scienceTeacher1MobileNumber.getText()) > 0 && ((Long.parseLong(valMobileNumber2) == 6666666666l) || (Long.parseLong(valMobileNumber2) == 7777777777l)
                    || (Long.parseLong(valMobileNumber2) == 8888888888l) || (Long.parseLong(valMobileNumber2) == 9999999999l))) {

                AlertUser("Invalid Science Teacher 1 Mobile Number");
                scienceTeacher1MobileNumber.requestFocus();
                return false;
            } else if (TextUtils.getTrimmedLength(scienceTeacher1MobileNumber.getText()) > 0 && ((valMobileNumber2.charAt(0) == '0') || (valMobileNumber2.charAt(0) == '1')
                    || (valMobileNumber2.charAt(0) == '2') || (valMobileNumber2.charAt(0) == '3')
                    || (valMobileNumber2.charAt(0) == '4') || (valMobileNumber2.charAt(0) == '5'))) {

                AlertUser("Science Teacher 1 Mobile Number start with 9 or 8 or 7 or 6");
                scienceTeacher1MobileNumber.requestFocus();
                return false;
            }
        }
        // Second science teacher: same checks, though its short-number message asks only to enter
        // the number.
        if (TextUtils.getTrimmedLength(scienceTeacher2MobileNumber.getText()) > 0) {
            if (TextUtils.getTrimmedLength(scienceTeacherName2.getText()) == 0) {
                AlertUser("Please Enter Science Teacher 2 Name");
                scienceTeacherName2.requestFocus();
                return false;
            }

            if (TextUtils.getTrimmedLength(scienceTeacher2MobileNumber.getText()) < 10) {

                AlertUser("Please Enter Science Teacher 2 Mobile Number");
                scienceTeacher2MobileNumber.requestFocus();
                return false;
            }
            final String valMobileNumber2 = scienceTeacher2MobileNumber.getText().toString().trim();
            if (
                    TextUtils.getTrimmedLength(scienceTeacher2MobileNumber.getText()) > 0
                            &&
                            ((Long.parseLong(valMobileNumber2) == 6666666666l) || (Long.parseLong(valMobileNumber2) == 7777777777l)
                                    || (Long.parseLong(valMobileNumber2) == 8888888888l) || (Long.parseLong(valMobileNumber2) == 9999999999l))) {

                AlertUser("Invalid Science Teacher 2 Mobile Number");
                scienceTeacher2MobileNumber.requestFocus();
                return false;

            } else if (TextUtils.getTrimmedLength(scienceTeacher2MobileNumber.getText()) > 0 && ((valMobileNumber2.charAt(0) == '0') || (valMobileNumber2.charAt(0) == '1')
                    || (valMobileNumber2.charAt(0) == '2') || (valMobileNumber2.charAt(0) == '3')
                    || (valMobileNumber2.charAt(0) == '4') || (valMobileNumber2.charAt(0) == '5'))) {
                AlertUser("Science Teacher 2 Mobile Number start with 9 or 8 or 7 or 6");
                scienceTeacher2MobileNumber.requestFocus();
                return false;
            }
        }

        // First student: same four checks with student messages.
        if (TextUtils.getTrimmedLength(student1_MobileNumber.getText()) > 0) {
            if (TextUtils.getTrimmedLength(student1Name.getText()) == 0) {
                AlertUser("Please Enter Student 1 Name");
                student1Name.requestFocus();
                return false;
            }

            if (TextUtils.getTrimmedLength(student1_MobileNumber.getText()) < 10) {
                AlertUser("Please Enter valid Student 1 Mobile Number");
                student1_MobileNumber.requestFocus();
                return false;
            }
            final String valMobileNumber4 = student1_MobileNumber.getText().toString().trim();
            if (TextUtils.getTrimmedLength(student1_MobileNumber.getText()) > 0 && ((Long.parseLong(valMobileNumber4) == 6666666666l)
                    || (Long.parseLong(valMobileNumber4) == 7777777777l)
                    || (Long.parseLong(valMobileNumber4) == 8888888888l)
                    || (Long.parseLong(valMobileNumber4) == 9999999999l))) {

                AlertUser("Invalid Student 1 Mobile Number");
                student1_MobileNumber.requestFocus();
                return false;
            } else if (TextUtils.getTrimmedLength(student1_MobileNumber.getText()) > 0 && ((valMobileNumber4.charAt(0) == '0') || (valMobileNumber4.charAt(0) == '1')
                    || (valMobileNumber4.charAt(0) == '2') || (valMobileNumber4.charAt(0) == '3')
                    || (valMobileNumber4.charAt(0) == '4') || (valMobileNumber4.charAt(0) == '5'))) {

                AlertUser("Student 1 Mobile Number start with 9 or 8 or 7 or 6");
                student1_MobileNumber.requestFocus();
                return false;
            }
        }
        // Second student: same four checks with student messages.
        if (TextUtils.getTrimmedLength(student2_MobileNumber.getText()) > 0) {
            if (TextUtils.getTrimmedLength(student2Name.getText()) == 0) {
                AlertUser("Please Enter Student 2 Name");
                student2Name.requestFocus();
                return false;
            }
            if (TextUtils.getTrimmedLength(student2_MobileNumber.getText()) < 10) {
                AlertUser("Please Enter Valid Student 2 Mobile Number");
                student2_MobileNumber.requestFocus();
                return false;
            }
            final String valMobileNumber5 = student2_MobileNumber.getText().toString().trim();
            if (TextUtils.getTrimmedLength(student2_MobileNumber.getText()) > 0 && ((Long.parseLong(valMobileNumber5) == 6666666666l)
                    || (Long.parseLong(valMobileNumber5) == 7777777777l)
                    || (Long.parseLong(valMobileNumber5) == 8888888888l)
                    || (Long.parseLong(valMobileNumber5) == 9999999999l))) {
                AlertUser("Invalid Student 2 Mobile Number");
                student2_MobileNumber.requestFocus();
                return false;
            } else if (TextUtils.getTrimmedLength(student2_MobileNumber.getText()) > 0 && ((valMobileNumber5.charAt(0) == '0') || (valMobileNumber5.charAt(0) == '1')
                    || (valMobileNumber5.charAt(0) == '2') || (valMobileNumber5.charAt(0) == '3')
                    || (valMobileNumber5.charAt(0) == '4') || (valMobileNumber5.charAt(0) == '5'))) {
                AlertUser("Student 2 Mobile Number start with 9 or 8 or 7 or 6");
                student2_MobileNumber.requestFocus();
                return false;
            }
        }
        // Assistant block is the last; reaching the return below means every non-blank mobile
        // passed all its checks.
        if (TextUtils.getTrimmedLength(assistantMobileNumber.getText()) > 0) {
            if (TextUtils.getTrimmedLength(assistantName.getText()) == 0) {
                AlertUser("Please Enter Assistant/VillageSecretariat Name");
                assistantName.requestFocus();
                return false;
            }
            if (TextUtils.getTrimmedLength(assistantMobileNumber.getText()) < 10) {
                AlertUser("Please Enter valid Assistant/VillageSecretariat Mobile Number");
                assistantMobileNumber.requestFocus();
                return false;
            }
            final String valMobileNumber6 = assistantMobileNumber.getText().toString().trim();
            if (TextUtils.getTrimmedLength(assistantMobileNumber.getText()) > 0 && ((Long.parseLong(valMobileNumber6) == 6666666666l)
                    || (Long.parseLong(valMobileNumber6) == 7777777777l)
                    || (Long.parseLong(valMobileNumber6) == 8888888888l)
                    || (Long.parseLong(valMobileNumber6) == 9999999999l))) {

                AlertUser("Invalid Assistant/VillageSecretariat Mobile Number");
                assistantMobileNumber.requestFocus();
                return false;
            } else if (TextUtils.getTrimmedLength(assistantMobileNumber.getText()) > 0 && ((valMobileNumber6.charAt(0) == '0') || (valMobileNumber6.charAt(0) == '1')
                    || (valMobileNumber6.charAt(0) == '2') || (valMobileNumber6.charAt(0) == '3')
                    || (valMobileNumber6.charAt(0) == '4') || (valMobileNumber6.charAt(0) == '5'))) {

                AlertUser("Assistant/VillageSecretariat Mobile Number should start with 9 or 8 or 7 or 6");
                assistantMobileNumber.requestFocus();
                return false;
            }
        }
        return true;

    }

    /**
     * Close handler for AlertUser's no image; only the dialog is closed and the screen stays open.
     */
    private static void dismissAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * OK handler for the fetch's session-timeout alert. FLAG_ACTIVITY_CLEAR_TOP brings an existing
     * LoginActivity in the task forward and removes the activities above it, this one included; if
     * none exists, a new one starts.
     */
    private void redirectToLogin(DialogInterface dialog, int which) {
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Close handler for the fetch's offline alert: dismisses it and finishes this activity.
     */
    private void closeDialogAndFinish(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    /**
     * OK handler for the submission's session-timeout alert; it opens LoginActivity with the same
     * clear-top flag as redirectToLogin.
     */
    private void redirectToLoginFromSubmission(DialogInterface dialog, int which) {
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Logout button handler; the work is done by Common.logoutService with this activity as
     * context.
     */
    private void logout(View view) {
        Common.logoutService(KitchenGardenCommittee.this);
    }

    /**
     * Header image handler: opens DashBoard with clear-top, so an existing DashBoard in the task
     * is brought forward and the activities above it are removed.
     */
    private void openDashboard(View view) {
        Intent i = new Intent(getApplicationContext(), DashBoard.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Submit click: the request is sent only when validate returns true; on failure validate has
     * already shown the reason.
     */
    private void validateAndSubmit(View view) {
        if (validate()) {
            hitSubmissionService();
        }
    }

    /**
     * Close handler for the fetch's "205" dialog: dismisses it and opens LoginActivity with
     * clear-top.
     */
    private void dismissAndRedirectToLogin(Dialog dialog, View view) {
        dialog.dismiss();
        Intent i = new Intent(KitchenGardenCommittee.this, LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Yes handler after a "200" submission reply: dismisses the dialog and opens
     * HMDashboardNewActivity with clear-top.
     */
    private void openHmDashboardNew(Dialog dialog, View view) {
        dialog.dismiss();
        Intent i = new Intent(getApplicationContext(), HMDashboardNewActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Runs when the no image of a failed-submission dialog is tapped. "205" goes to login, as in
     * the fetch path; every other code opens HMDashboardActivity. Example: code "500" dismisses
     * the dialog and opens HMDashboardActivity with clear-top.
     */
    private void handleSubmitResult(Dialog dialog, String response_Code, View view) {
        dialog.dismiss();
        if (response_Code.equalsIgnoreCase("205")) {
            Intent i = new Intent(KitchenGardenCommittee.this, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else {
            Intent i = new Intent(getApplicationContext(), HMDashboardActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }
}
