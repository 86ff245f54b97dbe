/*
 * Shows VO, EWA and parent committee details fetched from the server and lets the user submit a
 * tagged user id for a chosen designation. initialisingViews must run first, because hitService
 * uses the progress dialog and view model it builds. hitService posts a JSON request, parseJson
 * stores the reply in vo, ewa and pc, and loadData then displays them and fills the two-entry
 * designation spinner. The update button reveals the hidden edit form, and submit checks that the
 * spinner was filled and the id is non-empty before hitSubmitService posts a second request, whose
 * reply parseSubmitJson shows in a dialog.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.MiscHelpers;
import app.util.ViewStateUtils;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import support.ExceptionHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class VOEWAActivity extends base.BaseActivity {

    private TextView schoolName;
    private TextView voDetails;
    private TextView ewaDetails;
    private TextView parentCommittee;
    private TextView designationName;
    private Spinner designationSpinner;
    private LinearLayout linearLayout;
    private EditText taggedId;
    /**
     * Backs the designation spinner. loadData swaps in a new list and builds the adapter from it,
     * so the selection listener, which reads this field, indexes the same list the spinner shows.
     */
    private ArrayList<String> spinnerList = new ArrayList<>();
    private Button submit;
    private Button cancel;
    private Button update;
    /**
     * Created once in initialisingViews and shared by both requests. It is null until then, so
     * nothing that shows it may run before that method.
     */
    private ProgressDialog Asyncdialog;
    private CommonViewModel viewModel;
    private ImageView headerImage;
    /**
     * Raw response strings kept by parseJson and written to the three detail views by loadData.
     * They stay null until a reply with code 200 arrives.
     */
    private String vo;
    private String ewa;
    private String pc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vo_ewa);
        // initialisingViews has to come before hitService, which calls Asyncdialog.show() and
        // viewModel.ServiceHit on the objects it creates.
        initialisingViews();
        hitService();

        ((ImageView) findViewById(R.id.logoutButton)).setOnClickListener(v ->
               VOEWAActivity.logoutClicked(VOEWAActivity.this, v));

        // Like every click handler here, this goes through a public static bridge at the end of
        // the class, which forwards to the matching private method.
        headerImage.setOnClickListener(v ->
               VOEWAActivity.dashboardClicked(VOEWAActivity.this, v));

        designationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Mirrors the chosen entry into designationName. position indexes spinnerList, so
                // with the list filled by loadData, position 1 shows "EWA".
                designationName.setText(spinnerList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        update.setOnClickListener(v ->
               VOEWAActivity.showEditFormClicked(VOEWAActivity.this, v));

        cancel.setOnClickListener(v ->
               VOEWAActivity.hideEditFormClicked(VOEWAActivity.this, v));

        submit.setOnClickListener(v ->
               VOEWAActivity.submitClicked(VOEWAActivity.this, v));
    }

    private void hitService() {
        // Without a session id no request is made. The non-cancelable alert's only button leads to
        // the login screen through sessionLoginClicked.
        if (Common.getSessionId() == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);

            alertDialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    getResources().getString(R.string.ok),
                    (dialog, which) -> VOEWAActivity.sessionLoginClicked(VOEWAActivity.this, dialog, which)
            );

            alertDialog.show();

        } else {
            if (isConnectedToInternet()) {
                Common.getUrl();
                // The progress dialog cannot be cancelled, so it blocks the screen until onError
                // or onSuccess dismisses it.
                Asyncdialog.show();
                try {
                    // Request body for the fetch is the user, the module name, the app version and
                    // the session id, sent as one JSON string.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("UserID", Common.getUserName());
                    jsonObject.put("Module", "VO/EWA Data");
                    jsonObject.put("Version", Common.getVersion());
                    jsonObject.put("SessionId", Common.getSessionId());

                    String stringObject = jsonObject.toString();
                    viewModel.ServiceHit("", stringObject, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            // Dismissal is skipped when the dialog is not showing or the activity
                            // is already finishing, since the reply can arrive after the user has
                            // left.
                            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                if (!VOEWAActivity.this.isFinishing()) {
                                    Asyncdialog.dismiss();
                                }
                            }
                            // Any transport error gives the user a generic server message, while
                            // the raw message goes to ErrorLogger.
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(message, getApplicationContext(), Toast.LENGTH_LONG);
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                if (!VOEWAActivity.this.isFinishing()) {
                                    Asyncdialog.dismiss();
                                }
                            }
                            // Hands the raw reply to parseJson, which either fills the screen or
                            // shows the server's status message.
                            parseJson(result);
                        }
                    });
                } catch (JSONException e) {
                    // A JSONException while building the body means no request is sent, and the
                    // user sees a message built from the exception.
                    AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
                }

            } else {
                // With no network, the alert keeps only its no button, whose click is dispatched
                // by DialogDateClickDispatcher with this activity, the code 17 and the dialog.
                Asyncdialog.dismiss();
                Typeface tfTemp = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog d = new CustomAlert().showAlertDialog(VOEWAActivity.this, tfTemp, getResources().getString(R.string.switch_on_internet));
                ImageView yesView = d.findViewById(R.id.yes);
                ImageView noView = d.findViewById(R.id.no);
                yesView.setVisibility(View.GONE);
                noView.setOnClickListener(new DialogDateClickDispatcher(this, 17, d));
            }
        }
    }

    /**
     * Makes the same session and network checks as hitService but posts the update request.
     * Callers must make sure the spinner has a selected item, which submit checks, because
     * getSelectedItem().toString() is called on it below.
     */
    private void hitSubmitService() {
        if (Common.getSessionId() == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);

            alertDialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    getResources().getString(R.string.ok),
                    (dialog, which) -> VOEWAActivity.submitSessionDialogClicked(VOEWAActivity.this, dialog, which)
            );

            alertDialog.show();

        } else {
            if (isConnectedToInternet()) {
                Common.getUrl();
                Asyncdialog.show();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("UserID", Common.getUserName());
                    // UserType is the spinner's text, "VO" or "EWA". TaggedId is the id typed in
                    // the edit form, which validate has already checked is non-empty.
                    jsonObject.put("Module", "VO/EWA Data Updating");
                    jsonObject.put("Version", Common.getVersion());
                    jsonObject.put("SessionId", Common.getSessionId());
                    jsonObject.put("UserType", designationSpinner.getSelectedItem().toString());
                    jsonObject.put("TaggedId", taggedId.getText().toString());

                    String stringObject = jsonObject.toString();
                    viewModel.ServiceHit("", stringObject, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                if (!VOEWAActivity.this.isFinishing()) {
                                    Asyncdialog.dismiss();
                                }
                            }

                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(message, getApplicationContext(), Toast.LENGTH_LONG);
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                if (!VOEWAActivity.this.isFinishing()) {
                                    Asyncdialog.dismiss();
                                }
                            }

                            // parseSubmitJson shows the server's status whatever the code, so the
                            // user sees each outcome.
                            parseSubmitJson(result);
                        }
                    });
                } catch (JSONException e) {
                    AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
                }

            } else {
                // When offline, submitting only shows an alert. The edit form stays open with its
                // input so the user can retry.
                Asyncdialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }
    }

    /**
     * Looks up every view, then sets the starting state: the edit form and its submit and cancel
     * buttons are hidden and the update button is visible.
     */
    private void initialisingViews() {
        schoolName = (TextView) findViewById(R.id.schoolName);
        voDetails = (TextView) findViewById(R.id.voDetails);
        ewaDetails = (TextView) findViewById(R.id.ewaDetails);
        parentCommittee = (TextView) findViewById(R.id.parentCommittee);
        designationName = (TextView) findViewById(R.id.designationName);
        designationSpinner = (Spinner) findViewById(R.id.designationSpinner);
        linearLayout = (LinearLayout) findViewById(R.id.linear);
        taggedId = (EditText) findViewById(R.id.taggedId);
        submit = (Button) findViewById(R.id.submit);
        update = (Button) findViewById(R.id.update);
        cancel = (Button) findViewById(R.id.cancel);
        headerImage = (ImageView) findViewById(R.id.detailsButton);

        cancel.setVisibility(View.GONE);
        submit.setVisibility(View.GONE);
        linearLayout.setVisibility(View.GONE);

        // Guards against an empty list; otherwise the school name is the first cell of the first
        // row of Common.getSchoolDetailsHM().
        if (Common.getSchoolDetailsHM().size() > 0) {
            schoolName.setText(Common.getSchoolDetailsHM().get(0).get(0));
        }

        // Neither back nor an outside touch closes it, so the user cannot act on the screen while
        // a request is in flight.
        Asyncdialog = new ProgressDialog(VOEWAActivity.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        // ViewModelProvider scopes the view model to this activity, so the same instance is
        // returned across configuration changes.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    /**
     * Shows the message in the custom alert and leaves its buttons to
     * ViewStateUtils.setUpAlertButtons, passing GONE, the dialog and 26. It is used for
     * validation, parse and network errors.
     */
    private void AlertUser(String message) {
        Typeface tfTemp = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog d = new CustomAlert().showAlertDialog(VOEWAActivity.this, tfTemp, message);
        ImageView yesView = d.findViewById(R.id.yes);
        ImageView noView = d.findViewById(R.id.no);
        ViewStateUtils.setUpAlertButtons(yesView, View.GONE, d, 26, noView);
    }

    /**
     * Closes the dialog first and then finishes the activity. This is reached through
     * sessionExitClicked.
     */
    private void exitAfterDismiss(Dialog d, View v) {
        d.dismiss();
        VOEWAActivity.this.finish();
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing login screen in the task rather
     * than stacking a new one. This method does not finish the activity explicitly.
     */
    private void redirectToLogin(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Performs the same navigation as redirectToLogin, but is reached from the fetch's session
     * alert instead of the submit's.
     */
    private void redirectToLoginFromService(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void logout(View v) {
        Common.logoutService(this);
    }

    /**
     * CLEAR_TOP brings forward an existing dashboard below this screen and clears the activities
     * above it.
     */
    private void openDashboard(View v) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * showEditForm and hideEditForm are exact inverses. The form, submit and cancel always share
     * one visibility, and update always has the opposite.
     */
    private void showEditForm(View v) {
        linearLayout.setVisibility(View.VISIBLE);
        update.setVisibility(View.GONE);
        cancel.setVisibility(View.VISIBLE);
        submit.setVisibility(View.VISIBLE);
    }

    private void hideEditForm(View v) {
        linearLayout.setVisibility(View.GONE);
        update.setVisibility(View.VISIBLE);
        cancel.setVisibility(View.GONE);
        submit.setVisibility(View.GONE);
    }

    /**
     * getSelectedItem is null until loadData has set the adapter after a successful fetch, so
     * submission is refused before then. Otherwise validate decides and shows its own alert on
     * failure.
     */
    private void submit(View v) {
        if (designationSpinner.getSelectedItem() == null) {
            AlertUser("Details are not loaded yet. Please try again later");
        } else if (validate()) {
            // Hit service
            hitSubmitService();
        }
    }

    /**
     * Handles the fetch's error dialog. Code 205 sends the user to login, and any other code,
     * including an empty one from a missing field, closes this screen since it has no data to
     * show.
     */
    private void parseAlertClick(Dialog d, String responseCode, View v) {
        d.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(VOEWAActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            VOEWAActivity.this.startActivity(intent);
        } else {
            VOEWAActivity.this.finish();
        }
    }

    /**
     * Unlike parseAlertClick, only codes 205 and 200 navigate. For any other code the dialog just
     * closes and the edit form stays for another try.
     */
    private void submitAlertClick(Dialog d, String responseCode, View v) {
        d.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(VOEWAActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            VOEWAActivity.this.startActivity(intent);
        } else if (responseCode.equalsIgnoreCase("200")) {
            VOEWAActivity.this.finish();
        }
    }

    private void loadData() {
        // A new list is built each time, so a repeated load does not append a second VO and EWA
        // pair.
        spinnerList = new ArrayList<>();
        voDetails.setText(vo);
        ewaDetails.setText(ewa);
        parentCommittee.setText(pc);

        spinnerList.add("VO");
        spinnerList.add("EWA");

        // simple_list_item_1 draws the closed spinner and simple_spinner_dropdown_item draws its
        // open list. Until the user picks, the first entry, "VO", is selected.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, spinnerList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        designationSpinner.setAdapter(arrayAdapter);

    }

    private void parseJson(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);

            // optString yields an empty string for a missing key, so a reply without Response_Code
            // falls to the else branch and shows Status.
            String responseCode = jsonObject.optString("Response_Code");
            String responseMessage = jsonObject.optString("Status");

            if (responseCode.equalsIgnoreCase("200")) {
                // These keys must match the reply exactly. A missing one shows as an empty string
                // rather than failing.
                vo = jsonObject.optString("VODetails");
                ewa = jsonObject.optString("EWADetail");
                pc = jsonObject.optString("ParentCommitee");

                loadData();
            } else {
                // For a reply other than 200, the alert keeps only its no button, routed by
                // ActivityClickRouter with 10, this activity, the dialog and the code.
                Typeface tfTemp = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog d = new CustomAlert().showAlertDialog(VOEWAActivity.this, tfTemp, responseMessage);
                ImageView yesView = d.findViewById(R.id.yes);
                ImageView noView = d.findViewById(R.id.no);
                yesView.setVisibility(View.GONE);
                noView.setOnClickListener(new ActivityClickRouter(10, this, d, responseCode));
            }
        } catch (JSONException je) {
            // Reached when result does not parse as a JSON object. The user gets a built message
            // and the screen stays as it was.
            je.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(je, ExceptionHelper.describe(je), " Please try again later"));
        }
    }

    private void parseSubmitJson(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);

            String responseCode = jsonObject.optString("Response_Code");
            String responseMessage = jsonObject.optString("Status");

            // Every parsed reply is shown, success or not. Only the yes button stays, and its
            // listener gets this activity, the dialog, the code and 13.
            Typeface tfTemp = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog d = new CustomAlert().showAlertDialog(VOEWAActivity.this, tfTemp, responseMessage);
            ImageView yesView = d.findViewById(R.id.yes);
            ImageView noView = d.findViewById(R.id.no);

            noView.setVisibility(View.GONE);
            yesView.setOnClickListener(new com.ap.imms.atr.ActivityDialogActionListener(this, d, responseCode, 13));

        } catch (JSONException je) {
            je.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(je, ExceptionHelper.describe(je), " Please try again later"));
        }
    }

    private boolean validate() {
        boolean valid = true;

        // The null check runs first, so the length is read only on real text. A zero length from
        // MiscHelpers.textLength also fails, and the alert is shown from here.
        if (taggedId.getText() == null || MiscHelpers.textLength(taggedId) == 0) {
            valid = false;
            AlertUser("Please enter the user id to be tagged");
        }

        return valid;
    }

    /**
     * Counts a network that is still connecting as connected. Returns false when the service or
     * the active network is missing.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = (connectivity != null) ? connectivity.getActiveNetworkInfo() : null;

        return info != null && info.isConnectedOrConnecting();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // When the session id is null or empty after state restore, the user is sent back to login
        // instead of staying on a screen whose requests need that id.
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing of this screen is saved. The fetched data comes back only through the request
        // made in onCreate.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, not only at start. Each of the three named statuses shows an exit
        // alert, and any other status lets the screen continue.
        String status = MyApplication.checkDeviceIntegrity(this);

        if (status.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (status.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (status.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }

    }

    /**
     * Public static bridges: each forwards its arguments to the private handler of the given
     * instance, so the lambdas and listener objects built in this class can reach it.
     */
    public static void parseAlertClicked(VOEWAActivity voEWAActivity, Dialog dialog, String s, View v) {
        voEWAActivity.parseAlertClick(dialog, s, v);
    }

    public static void submitAlertClicked(VOEWAActivity voEWAActivity, Dialog dialog, String responseCode, View v) {
        voEWAActivity.submitAlertClick(dialog, responseCode, v);
    }

    public static void submitSessionDialogClicked(VOEWAActivity voEWAActivity, DialogInterface dialog, int which) {
        voEWAActivity.redirectToLogin(dialog, which);
    }

    public static void sessionLoginClicked(VOEWAActivity voEWAActivity, DialogInterface dialog, int which) {
        voEWAActivity.redirectToLoginFromService(dialog, which);
    }

    public static void logoutClicked(VOEWAActivity voEWAActivity, View v) {
        voEWAActivity.logout(v);
    }

    public static void dashboardClicked(VOEWAActivity voEWAActivity, View v) {
        voEWAActivity.openDashboard(v);
    }

    public static void showEditFormClicked(VOEWAActivity voEWAActivity, View v) {
        voEWAActivity.showEditForm(v);
    }

    public static void hideEditFormClicked(VOEWAActivity voEWAActivity, View v) {
        voEWAActivity.hideEditForm(v);
    }

    public static void submitClicked(VOEWAActivity voEWAActivity, View v) {
        voEWAActivity.submit(v);
    }

    public static void sessionExitClicked(VOEWAActivity voEWAActivity, Dialog d, View v) {
        voEWAActivity.exitAfterDismiss(d, v);
    }

    /**
     * Only dismisses d, with no navigation. Unlike the other bridges, it needs no activity
     * instance.
     */
    public static void dismissAlertClicked(Dialog d, View v) { VOEWAActivity.dismissDialog(d, v); }

    private static void dismissDialog(Dialog d, View v) { d.dismiss(); }
}
