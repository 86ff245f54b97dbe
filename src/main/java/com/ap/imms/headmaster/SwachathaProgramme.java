/*
 * Shows a form where a headmaster records a person's name, a designation chosen from a spinner and
 * a mobile number, and sends it to a server. onCreate builds the views first, then fetches any
 * saved entry and the designation list through the shared CommonViewModel, and parseDataJson fills
 * the form and spinner from the reply. Submit runs validate and then hitSubmissionService, whose
 * reply parseSubmitJson turns into a dialog and a move to another screen. The fields
 * designationId, designationName, SP_ID and spinnerList carry the fetched data between these
 * steps, and one progress dialog is reused by both network calls.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;
import app.util.ViewHelper;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.CustomAdapter;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import java.util.ArrayList;

import base.BaseActivity;
import support.ExceptionHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SwachathaProgramme extends BaseActivity {
    private ImageView headerImage;
    private EditText nodaNameEdit, mobileNumberId;
    private Spinner spinner;
    private Button submit;
    private ProgressDialog AsyncDialog;
    /**
     * Each inner list is an id and a name pair, and index 0 is always the placeholder with id "-1"
     * and name "Select", so spinner positions match indexes here. It stays null until a fetch
     * reply carries DesignationSpinnerDetails.
     */
    private ArrayList<ArrayList<String>> spinnerList;
    private CommonViewModel viewModel;

    /**
     * designationId only drives the spinner preselection after a fetch; designationName is the
     * value that is sent, and both the fetch and the spinner listener overwrite it.
     */
    private String designationId = "", designationName = "";
    /**
     * Stays "NA" unless the fetched record has a non-empty SP_ID, and it is sent as SP_Id in every
     * submission.
     */
    private String SP_ID = "NA";

    private void initialisingViews() {
        TextView textView = findViewById(R.id.hmHeader);
        TextView school = findViewById(R.id.schoolIDHMHeader);
        TextView schoolName = findViewById(R.id.sNameHMHeader);
        TextView dist = findViewById(R.id.districtHMHeader);
        // The header block runs only when hmHeader already shows text; the district view then gets
        // index 5 of the second lookup's result, which was keyed by index 1 of the first.
        if (ViewHelper.getLength(textView)>0) {
            ArrayList<ArrayList<String>> schoolDetailsHMList=Common.getSchoolDetailsHM();
            String schoolId = ErrorMessageBuilder.lookup(school, schoolDetailsHMList.get(0).get(0),0).get(1);
            String schoolNameString  = ErrorMessageBuilder.lookup(schoolName, schoolId,0).get(5);
            dist.setText(schoolNameString);
        }
        headerImage = findViewById(R.id.detailsButton);
        nodaNameEdit = findViewById(R.id.nodaNameEdit);
        mobileNumberId = findViewById(R.id.mobileNumberId);
        spinner = findViewById(R.id.spinner);
        submit = findViewById(R.id.submit);

        // The dialog can't be dismissed by Back or an outside tap, so the form stays blocked until
        // a network callback or parser dismisses it.
        AsyncDialog =new ProgressDialog(this);
        AsyncDialog.setMessage("Please wait...");
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);

        // The ViewModel is scoped to this activity, and both service calls go through this one
        // instance.
        viewModel= new ViewModelProvider(this).get(CommonViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swachatha_programme);

        // Must run before hitDataService, because the fetch shows AsyncDialog and calls viewModel,
        // both created here.
        initialisingViews();

        hitDataService();

        ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(v -> logout(v));

        headerImage.setOnClickListener(v -> openDashboard(v));

        // Submission happens only when validate passes every check, so an invalid form never
        // reaches the network.
        submit.setOnClickListener(v -> submitIfValid(v));

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                spinner.setSelection(spinner.getSelectedItemPosition());
                // The position indexes spinnerList directly, which holds because the adapter is
                // built from that same list; picking position 0 sets designationName to "Select",
                // which validate rejects.
                designationName = spinnerList.get(i).get(1);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void logout(View view) {
        Common.logoutService(this);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing DashBoard in the task and removes the activities
     * above it, this one included.
     */
    void openDashboard(View view) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void submitIfValid(View view) {
        if (validate()) {
            hitSubmissionService();
        }
    }

    /**
     * The device status is checked on every resume, not just at start. Each of the three named
     * statuses shows an exit dialog, and any other status lets the screen carry on.
     */
    @Override
    public void onResume() {
        super.onResume();

        String status = MyApplication.checkDeviceIntegrity(this);

        if (status.equalsIgnoreCase("Rooted"))
        {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (status.equalsIgnoreCase("Tampered"))
        {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (status.equalsIgnoreCase("DeveloperOptions"))
        {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    /**
     * Shows a single-button notice: the yes button is hidden and the no button only closes the
     * dialog, so the user stays on this screen.
     */
    private void AlertUser(String msg) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dlg = new CustomAlert().showAlertDialog(SwachathaProgramme.this,font, msg);

        ImageView yes = dlg.findViewById(R.id.yes);
        View no = dlg.findViewById(R.id.no);

        yes.setVisibility(View.GONE);

        no.setOnClickListener(v -> { dlg.dismiss(); });
    }

    /**
     * Loads the saved entry and the designation list. With no session it shows a non-cancellable
     * dialog whose OK opens login. When offline, closing the notice finishes the activity, because
     * the form can't be used without this data.
     */
    private void hitDataService() {
        if (Common.getSessionId() == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(SwachathaProgramme.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                    getResources().getString(R.string.ok), (dialog, which) -> {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    });
            alertDialog.show();
        } else {
            if (Common.isConnectedToInternet(this)) {
                Common.getUrl();

                AsyncDialog.show();

                JSONObject requestQuizArray = null;

                // The request carries user, version, session and school plus a module label that
                // picks the fetch operation; submission builds the same shape with a different
                // label.
                try {
                    requestQuizArray = new JSONObject();
                    requestQuizArray.put("UserID", Common.getUserName());
                    requestQuizArray.put("Module", "SWACHATHA PROGRAMME DATA FETCHING");
                    requestQuizArray.put("Version", Common.getVersion());
                    requestQuizArray.put("SessionId", Common.getSessionId());
                    requestQuizArray.put("SchoolId",Common.getSchoolId());
                    String jsonString = requestQuizArray.toString();

                    viewModel.ServiceHit("", jsonString, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            // Both callbacks dismiss the progress dialog only while it is showing
                            // and the activity is not finishing, so a late reply does not touch a
                            // closing window.
                            if (AsyncDialog != null && AsyncDialog.isShowing()) {
                                if (!isFinishing()) {
                                    AsyncDialog.dismiss();
                                }
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(message, getApplicationContext(), Toast.LENGTH_LONG);
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (AsyncDialog != null && AsyncDialog.isShowing()) {
                                if (!isFinishing()) {
                                    AsyncDialog.dismiss();
                                }
                            }

                            // Parsing the reply fills the form and the spinner; until this runs,
                            // spinnerList is null.
                            parseDataJson(result);
                        }
                    });

                } catch (JSONException e) {
                    AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
                }
            } else {
                AsyncDialog.dismiss();

                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dlg = new CustomAlert().showAlertDialog(SwachathaProgramme.this,font, getResources().getString(R.string.switch_on_internet));

                ImageView yes = dlg.findViewById(R.id.yes);
                View no = dlg.findViewById(R.id.no);

                yes.setVisibility(View.GONE);

                no.setOnClickListener(v -> { dlg.dismiss(); finish(); });
            }
        }
    }

    /**
     * Sends the form. The name and number are trimmed, and the designation goes out as a name, not
     * an id. The session and offline handling match hitDataService, except that when offline a
     * plain notice is shown and the form is kept, so the user can retry.
     */
    private void hitSubmissionService() {
        if (Common.getSessionId() == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(SwachathaProgramme.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                    getResources().getString(R.string.ok), (dialog, which) -> {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    });
            alertDialog.show();
        } else {
            if (Common.isConnectedToInternet(this)) {
                Common.getUrl();

                AsyncDialog.show();

                JSONObject requestQuizArray = null;

                try {
                    requestQuizArray = new JSONObject();
                    requestQuizArray.put("UserID", Common.getUserName());
                    requestQuizArray.put("Module", "SWACHATHA PROGRAMME SUBMISSION");
                    requestQuizArray.put("Version", Common.getVersion());
                    requestQuizArray.put("SessionId", Common.getSessionId());
                    requestQuizArray.put("SchoolId",Common.getSchoolId());
                    requestQuizArray.put("Name", nodaNameEdit.getText().toString().trim());
                    requestQuizArray.put("Designation",designationName );
                    requestQuizArray.put("MobileNumber", mobileNumberId.getText().toString().trim());
                    // Carries the id from the fetch when one came back, otherwise "NA".
                    requestQuizArray.put("SP_Id",SP_ID);
                    String jsonString = requestQuizArray.toString();

                    viewModel.ServiceHit("", jsonString, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if (AsyncDialog != null && AsyncDialog.isShowing()) {
                                if (!isFinishing()) {
                                    AsyncDialog.dismiss();
                                }
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(message, getApplicationContext(), Toast.LENGTH_LONG);
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (AsyncDialog != null && AsyncDialog.isShowing()) {
                                if (!isFinishing()) {
                                    AsyncDialog.dismiss();
                                }
                            }

                            // The reply decides which screen follows; see parseSubmitJson.
                            parseSubmitJson(result);
                        }
                    });

                } catch (JSONException e) {
                    AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
                }
            } else {
                AsyncDialog.dismiss();

                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }
    }

    /**
     * Code "200" fills the form from the first SPData record only and rebuilds the spinner. Code
     * "205" shows the server's Status and sends the user to login on close. Any other code only
     * dismisses the progress dialog and shows nothing.
     */
    private void parseDataJson(String result) {
        try {
            JSONObject reader = new JSONObject(result);

            String responseCode = reader.optString("Response_Code");
            String Status = reader.optString("Status");

            if (responseCode.equalsIgnoreCase("200")) {
                AsyncDialog.dismiss();

                JSONArray ChildrenDetails = reader.optJSONArray("SPData");

                // An empty or missing SPData leaves the fields blank, SP_ID as "NA" and the button
                // text unchanged, so a first entry still works.
                if ((ChildrenDetails != null) && (ChildrenDetails.length() > 0)) {
                    JSONObject childJson = ChildrenDetails.getJSONObject(0);

                    nodaNameEdit.setText(childJson.optString("Name"));
                    designationId=childJson.optString("DesignationId");
                    designationName=childJson.optString("DesignationName");
                    mobileNumberId.setText(childJson.optString("MobileNumber"));
                    // A non-empty SP_ID means a saved entry exists, so it is kept for the
                    // submission and the button is relabelled as an update.
                    if (childJson.optString("SP_ID").length()>0)
                    {
                        SP_ID=childJson.optString("SP_ID");
                        submit.setText(getResources().getString(R.string.update));
                    }
                }

                JSONArray Profession = reader.optJSONArray("DesignationSpinnerDetails");

                // If the reply has no designation array, spinnerList stays null and no adapter is
                // set.
                if (Profession != null) {
                    spinnerList=new ArrayList<>();
                    ArrayList<String> chooseList = new ArrayList<>();
                    chooseList.add("-1");
                    chooseList.add("Select");
                    spinnerList.add(chooseList);

                    for (int i = 0; i < Profession.length(); i++) {
                        ArrayList<String> temp = new ArrayList<>();
                        JSONObject Journey = Profession.getJSONObject(i);
                        temp.add(Journey.optString("DesignationId"));
                        temp.add(Journey.optString("DesignationName"));
                        spinnerList.add(temp);
                    }
                    CustomAdapter adapter=new CustomAdapter(getApplicationContext(),spinnerList);
                    spinner.setAdapter(adapter);
                    // Preselects the fetched designation by id, compared without case. For
                    // example, with the list [-1 Select], [3 A], [7 B] and designationId "7",
                    // index 2 is selected and designationName becomes "B". With no match, for
                    // example an empty id, nothing is selected here and designationName keeps its
                    // fetched value.
                    for (int i = 0; i < spinnerList.size(); i++) {

                        if (designationId.equalsIgnoreCase(spinnerList.get(i).get(0)))
                        {
                            designationName=spinnerList.get(i).get(1);
                            spinner.setSelection(i);
                            break;
                        }
                    }
                }
            } else {
                AsyncDialog.dismiss();

                // Only this code gets a message; its close goes to login with CLEAR_TOP.
                if (responseCode.equalsIgnoreCase("205")) {
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    Dialog dlg = new CustomAlert().showAlertDialog(SwachathaProgramme.this, font, Status);

                    ImageView yes = dlg.findViewById(R.id.yes);
                    View no = dlg.findViewById(R.id.no);

                    yes.setVisibility(View.GONE);

                    no.setOnClickListener(v -> {
                        dlg.dismiss();
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    });
                }
            }
        } catch (JSONException e) {
            // A malformed response dismisses the progress dialog, prints the trace and tells the
            // user; closing the notice finishes the activity, as the form needs the fetched data.
            AsyncDialog.dismiss();

            e.printStackTrace();

            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog dlg = new CustomAlert().showAlertDialog(SwachathaProgramme.this, font, ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));

            ImageView yes = dlg.findViewById(R.id.yes);
            View no = dlg.findViewById(R.id.no);

            yes.setVisibility(View.GONE);

            no.setOnClickListener(v -> { dlg.dismiss(); finish(); });
        }
    }

    /**
     * Code "200" shows Status with only the yes button, which opens HMDashboardNewActivity. Any
     * other code shows Status with only the no button, which opens login for "205" and
     * HMDashboardActivity otherwise. Either way, confirming the dialog leaves this form.
     */
    private void parseSubmitJson(String result) {
        try {
            JSONObject reader = new JSONObject(result);

            String responseCode = reader.optString("Response_Code");
            String Status = reader.optString("Status");

            if (responseCode.equalsIgnoreCase("200")) {
                AsyncDialog.dismiss();

                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dlg = new CustomAlert().showAlertDialog(SwachathaProgramme.this, font, Status);

                ImageView yes = dlg.findViewById(R.id.yes);
                View no = dlg.findViewById(R.id.no);

                // In this branch the visible button is yes, the reverse of the other notices in
                // this class.
                no.setVisibility(View.GONE);

                yes.setOnClickListener(v -> {
                    dlg.dismiss();

                    Intent intent = new Intent(getApplicationContext(), HMDashboardNewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                });
            } else {
                AsyncDialog.dismiss();

                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dlg = new CustomAlert().showAlertDialog(SwachathaProgramme.this, font, Status);

                ImageView yes = dlg.findViewById(R.id.yes);
                View no = dlg.findViewById(R.id.no);

                yes.setVisibility(View.GONE);

                no.setOnClickListener(v -> {
                    dlg.dismiss();
                    if (responseCode.equalsIgnoreCase("205"))
                    {
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    else
                    {
                        Intent intent = new Intent(getApplicationContext(), HMDashboardActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            }
        } catch (JSONException e) {
            // A malformed submit reply shows a plain notice and keeps the user on the form with
            // the entered values, unlike a bad fetch reply, which finishes the activity.
            AsyncDialog.dismiss();

            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }

    /**
     * Checks run in a fixed order, and the first failure alerts the user and returns false, so
     * only one problem is reported at a time. Each failing number check also clears the number
     * field, so it must be typed again.
     */
    public boolean validate() {
        if(ErrorMessageBuilder.textLength(nodaNameEdit) == 0) {
            AlertUser("Please Enter Name of the Teacher");
            ErrorLogger.markError(nodaNameEdit, 1);
            return false;
        }
        else if (designationName.equalsIgnoreCase("Select"))
        {
            AlertUser("Please select Designation");
            return false;
        }
        else if (ErrorMessageBuilder.textLength(mobileNumberId) == 0
                || ErrorMessageBuilder.textLength(mobileNumberId) < 10) {
            AlertUser("Please Enter valid Mobile Number");
            mobileNumberId.setText("");
            ErrorLogger.markError(mobileNumberId, 1);
            return false;
        } else if (ErrorMessageBuilder.textLength(mobileNumberId) >= 10 &&
                (RequestBuilder.parseMobileNumber(mobileNumberId) == 6666666666L ||
                        RequestBuilder.parseMobileNumber(mobileNumberId) == 7777777777L ||
                        RequestBuilder.parseMobileNumber(mobileNumberId) == 8888888888L ||
                        RequestBuilder.parseMobileNumber(mobileNumberId) == 9999999999L)) {
            AlertUser("Invalid Mobile Number");
            ErrorLogger.markError(mobileNumberId, 1);
            mobileNumberId.setText("");
            return false;
        } else if (ErrorMessageBuilder.textLength(mobileNumberId) >= 10 &&
                (TextRangeParser.parseIntRange(mobileNumberId, 0, 1) == 0 ||
                        TextRangeParser.parseIntRange(mobileNumberId, 0, 1) == 1 ||
                        TextRangeParser.parseIntRange(mobileNumberId, 0, 1) == 2 ||
                        TextRangeParser.parseIntRange(mobileNumberId, 0, 1) == 3 ||
                        TextRangeParser.parseIntRange(mobileNumberId, 0, 1) == 4 ||
                        TextRangeParser.parseIntRange(mobileNumberId, 0, 1) == 5)) {

            AlertUser("Mobile Number start with 9 or 8 or 7 or 6");
            mobileNumberId.setText("");
            ErrorLogger.markError(mobileNumberId, 1);
            return false;
        }

        // Reached only when every check above passed.
        return true;
    }
}
