/*
 * Lets the user narrow down from district to mandal to school and then see one school's details.
 * Each level is fetched by its own JSON request sent through the shared CommonViewModel. Its
 * success callback passes the response to a parse method, which rebuilds two parallel lists: full
 * rows for lookups and names for the spinner adapter, each with a "Select" row at index 0.
 * Choosing a non-zero spinner item starts the next level's request, and choosing "Select" empties
 * the level below. Picking a school fills the detail panel from rows already loaded, and onResume
 * checks the device's integrity each time the screen returns.
 */
package com.ap.imms.director;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.ViewStateUtils;

import support.ExceptionHelper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All screen state lives in the fields below. The parse methods replace the list fields after each
 * response, and the spinner listeners read them by position.
 */
public class DirectorSchoolInformation extends base.BaseActivity {
    private Spinner districtSpinner, mandalSpinner, schoolSpinner;
    /**
     * Created once in initialisingViews. Every request shows it before sending, and both response
     * callbacks dismiss it.
     */
    private ProgressDialog Asyncdialog;
    /**
     * Full rows per level, indexed the same way as the spinner. Index 0 is the ["-1", "Select"]
     * placeholder, followed by one row per server item. District and mandal rows hold [id, name].
     * School rows hold [id, name, category, enrollment, HM name, HM contact].
     */
    private ArrayList<ArrayList<String>> districtList = new ArrayList<>(), mandalList = new ArrayList<>(),
            schoolList = new ArrayList<>();
    private final String districtId="-1", mandalId="-1", schoolId = "-1";
    private TextView schoolName, category, enrollment, hmName, hmNumber;
    /**
     * Names only, in the same order as the matching row list, used as adapter data. Each pair must
     * stay the same length so that one spinner position indexes both lists.
     */
    private ArrayList<String> distList = new ArrayList<>(), mdlList = new ArrayList<>(), sclList = new ArrayList<>();
    private LinearLayout schoolInfoLayout;
    private ImageView headerImage;
    private CommonViewModel viewModel;

    /**
     * Shows the custom alert with the "yes" image hidden, so the "no" image is the only button,
     * and it only dismisses. Used for connection, internet and request-building errors; the screen
     * stays as it is.
     */
    private void AlertUser(String Msg) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();
        Dialog dialog = customAlert.showAlertDialog(this, font, Msg);
        ImageView dialogButton_yes = dialog.findViewById(R.id.yes);
        ImageView dialogButton_no = dialog.findViewById(R.id.no);
        dialogButton_yes.setVisibility(View.GONE);
        dialogButton_no.setOnClickListener(v -> dismissAlertDialog(dialog, v));
    }

    /**
     * Requests the district list. With no session id, a non-cancellable dialog whose only button
     * opens login is shown and nothing is sent. Without a network connection, the user is told to
     * switch it on. Otherwise the body carries user, module, version and session id, and the reply
     * goes to parseDistrictJson.
     */
    private void hitDistrictService() {
        if (Common.getSessionId() == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            // OK is placed in the negative-button slot.
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    (dialog, which) -> openLoginFromDistrict(dialog, which));
            alertDialog.show();
        } else {
            if (Common.isConnectedToInternet(DirectorSchoolInformation.this)) {
                Common.getUrl();
                // Shown before the request is built. Because it is not cancellable, the spinners
                // are blocked until a callback dismisses it.
                Asyncdialog.show();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("UserID", Common.getUserName());
                    jsonObject.put("Module", "Director District List");
                    jsonObject.put("Version", Common.getVersion());
                    jsonObject.put("SessionId", Common.getSessionId());
                    String jsonInputString = jsonObject.toString();
                    // Both callbacks first close the progress dialog, then either report an error
                    // or hand the reply to the parser.
                    viewModel.ServiceHit("", jsonInputString, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            // Dismisses only when the dialog is showing and the activity is not
                            // finishing, so a reply arriving after the user has left does not
                            // touch a window that is being torn down.
                            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                if (!DirectorSchoolInformation.this.isFinishing()) { // Check if the activity is finishing
                                    Asyncdialog.dismiss();
                                }
                            }
                            // The user sees only the generic server-error text, while the raw
                            // message goes to ErrorLogger.
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(message, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                if (!DirectorSchoolInformation.this.isFinishing()){
                                    Asyncdialog.dismiss();
                                }

                            }
                            // The dialog is closed before parsing, so any status alert raised by
                            // parseDistrictJson is not left under the progress dialog.
                            parseDistrictJson(response);
                        }
                    });
                } catch (JSONException ex) {
                    // Reached only when building the request body fails; no request is sent in
                    // that case.
                    AlertUser(ErrorMessageBuilder.build(ex, ExceptionHelper.describe(ex), " Please try again later"));

                }
            } else {
                Asyncdialog.dismiss();
                // Nothing is sent without a connection; only the switch-on-internet alert is
                // shown.
                AlertUser(getResources().getString(R.string.switch_on_internet));

            }
        }
    }

    /**
     * Requests the mandals of the district chosen in districtSpinner. It uses the same session,
     * network and callback steps as hitDistrictService, and the reply goes to parseMandalJson.
     */
    private void hitMandalService() {
        if (Common.getSessionId() == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    (dialog, which) -> openLoginFromMandal(dialog, which));
            alertDialog.show();
        } else {
            if (Common.isConnectedToInternet(DirectorSchoolInformation.this)) {
                Common.getUrl();
                Asyncdialog.show();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("UserID", Common.getUserName());
                    jsonObject.put("Module", "Director Mandal List");
                    // The spinner position indexes districtList directly, because both lists were
                    // built together with the placeholder at 0. For example, with districts A and
                    // B loaded, position 2 picks row [idB, B] and sends idB. The district listener
                    // only calls this for positions other than 0.
                    jsonObject.put("DistrictId", districtList.get(districtSpinner.getSelectedItemPosition()).get(0));
                    jsonObject.put("Version", Common.getVersion());
                    jsonObject.put("SessionId", Common.getSessionId());
                    String jsonInputString = jsonObject.toString();
                    viewModel.ServiceHit("", jsonInputString,
                            new CommonRepository.ResponseListener() {
                                @Override
                                public void onError(String message) {
                                    if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                        if (!DirectorSchoolInformation.this.isFinishing()) { // Check if the activity is finishing
                                            Asyncdialog.dismiss();
                                        }
                                    }
                                    AlertUser(getResources().getString(R.string.server_connection_error));
                                    ErrorLogger.log(message, getApplicationContext(), 1);
                                }

                                @Override
                                public void onSuccess(String response) {
                                    if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                        if (!DirectorSchoolInformation.this.isFinishing()) {
                                            Asyncdialog.dismiss();
                                        }

                                    }
                                    // Parsing runs after the dialog is closed, as in the district
                                    // flow.
                                    parseMandalJson(response);
                                }
                            });
                } catch (JSONException ex) {
                    AlertUser(ErrorMessageBuilder.build(ex, ExceptionHelper.describe(ex), " Please try again later"));
                }
            } else {
                Asyncdialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }
    }

    /**
     * Requests the schools for the chosen district and mandal. The reply goes to parseSchoolJson,
     * and each school row carries its details, so picking a school needs no further request.
     */
    private void hitSchoolService() {
        if (Common.getSessionId() == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    (dialog, which) -> openLoginFromSchool(dialog, which));
            alertDialog.show();
        } else {
            if (Common.isConnectedToInternet(DirectorSchoolInformation.this)) {
                Common.getUrl();
                Asyncdialog.show();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("UserID", Common.getUserName());
                    jsonObject.put("Module", "Director School List");
                    // Both spinners are read when the request is sent, so the ids reflect the
                    // selections at that moment.
                    jsonObject.put("DistrictId", districtList.get(districtSpinner.getSelectedItemPosition()).get(0));
                    // The mandal position indexes mandalList, which parseMandalJson built
                    // alongside the adapter now in mandalSpinner.
                    jsonObject.put("MandalId", mandalList.get(mandalSpinner.getSelectedItemPosition()).get(0));
                    jsonObject.put("Version", Common.getVersion());
                    jsonObject.put("SessionId", Common.getSessionId());
                    String jsonInputString = jsonObject.toString();
                    viewModel.ServiceHit("", jsonInputString,
                            new CommonRepository.ResponseListener() {
                                @Override
                                public void onError(String message) {
                                    if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                        if (!DirectorSchoolInformation.this.isFinishing()) { // Check if the activity is finishing
                                            Asyncdialog.dismiss();
                                        }
                                    }

                                    AlertUser(getResources().getString(R.string.server_connection_error));
                                    ErrorLogger.log(message, getApplicationContext(), 1);
                                }

                                @Override
                                public void onSuccess(String response) {
                                    if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                        if (!DirectorSchoolInformation.this.isFinishing()){
                                            Asyncdialog.dismiss();
                                        }

                                    }
                                    // The reply is parsed only after the dialog is gone, as in the
                                    // other two flows.
                                    parseSchoolJson(response);
                                }
                            });
                } catch (JSONException ex) {
                    AlertUser(ErrorMessageBuilder.build(ex, ExceptionHelper.describe(ex), " Please try again later"));
                }
            } else {
                Asyncdialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }

        }
    }

    /**
     * Binds views and creates the progress dialog and view model. This must run before
     * hitDistrictService, which uses both. The detail panel starts hidden until a school is
     * chosen.
     */
    private void initialisingViews() {
        districtSpinner = findViewById(R.id.districtSpinner);
        mandalSpinner = findViewById(R.id.mandalSpinner);
        schoolSpinner = findViewById(R.id.schoolSpinner);
        schoolName = findViewById(R.id.schoolName);
        category = findViewById(R.id.category);
        enrollment = findViewById(R.id.enrollment);
        hmName = findViewById(R.id.hmName);
        hmNumber = findViewById(R.id.hmNumber);
        schoolInfoLayout = findViewById(R.id.schoolInfoLayout);
        schoolInfoLayout.setVisibility(View.GONE);
        headerImage = findViewById(R.id.detailsButton);
        // Cancelling is disabled both for back and for outside touches, so the dialog closes only
        // through the dismiss calls in the request paths.
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        // Scoped to this activity by ViewModelProvider(this); all three levels send their requests
        // through this one instance.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    /**
     * Click handler for AlertUser's button. The view argument only matches the listener shape and
     * is not read.
     */
    private static void dismissAlertDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * OK handler for the district request's session-timeout dialog. With FLAG_ACTIVITY_CLEAR_TOP,
     * if LoginActivity is already in the task, the activities above it are removed.
     */
    private void openLoginFromDistrict(DialogInterface dialog, int which) {
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Does the same as openLoginFromDistrict, wired to the mandal request's timeout dialog.
     */
    private void openLoginFromMandal(DialogInterface dialog, int which) {
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Does the same as openLoginFromDistrict, wired to the school request's timeout dialog.
     */
    private void openLoginFromSchool(DialogInterface dialog, int which) {
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Logout is left entirely to Common, with this activity as the context.
     */
    private void logout(View view) {
        Common.logoutService(this);
    }

    /**
     * Opens DashBoard with FLAG_ACTIVITY_CLEAR_TOP, so an existing DashBoard in the task is
     * brought forward with the activities above it removed.
     */
    private void startDashboard(View view) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     * Empty text does nothing, which is the case until a school is shown.
     */
    private void dialNumber(View v) {
        if (hmNumber.getText().toString().length() > 0) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + hmNumber.getText().toString()));
            startActivity(intent);
        }
    }

    /**
     * Handles the button of a non-200 district alert. Code "205" sends the user to login. Any
     * other code finishes this screen, since without districts none of the later levels can be
     * requested.
     */
    private void onDistrictAlertDismissed(Dialog dialog, String responseCode, View v) {
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(DirectorSchoolInformation.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * A code other than "205" only closes the alert, so the screen stays open and another district
     * can be chosen.
     */
    private void onMandalAlertDismissed(Dialog dialog, String responseCode, View v) {
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(DirectorSchoolInformation.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Behaves like onMandalAlertDismissed for the school alert. Unless the code is "205", the user
     * stays and can pick another mandal.
     */
    private void onSchoolAlertDismissed(Dialog dialog, String responseCode, View v) {
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(DirectorSchoolInformation.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Replaces both district lists with new instances before checking the code. On "200" it adds
     * the placeholder and then one row per DistrictList entry; any other code shows the server's
     * Status text. For example, entries {1, A} and {2, B} give distList [Select, A, B] and
     * districtList [[-1, Select], [1, A], [2, B]].
     */
    private void parseDistrictJson(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String responseCode = object.optString("Response_Code");
            String status = object.optString("Status");
            districtList = new ArrayList<>();
            distList = new ArrayList<>();
            if (responseCode.equalsIgnoreCase("200")) {
                JSONArray districtArray = object.optJSONArray("DistrictList");
                // The placeholder goes first, so spinner position 0 is "Select" and real items
                // start at index 1 in both lists.
                ArrayList<String> list = new ArrayList<>();
                distList.add("Select");
                list.add("-1");
                list.add("Select");
                districtList.add(list);
                if (districtArray != null) {
                    // optString returns an empty string for a missing key. An entry without a name
                    // therefore still adds a row to both lists, which keeps them aligned.
                    for (int i = 0; i < districtArray.length(); i++) {
                        ArrayList<String> arrayListDistList = new ArrayList<>();
                        // getJSONObject throws JSONException when an element is not an object.
                        // That ends the loop in the catch below, with the lists only partly
                        // filled.
                        arrayListDistList.add(districtArray.getJSONObject(i).optString("DistrictId"));
                        arrayListDistList.add(districtArray.getJSONObject(i).optString("DistrictName"));
                        distList.add(districtArray.getJSONObject(i).optString("DistrictName"));
                        districtList.add(arrayListDistList);
                    }
                    // simple_list_item_1 renders the closed spinner and
                    // simple_spinner_dropdown_item the open list. The adapter is set only when
                    // DistrictList is present.
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(DirectorSchoolInformation.this, android.R.layout.simple_list_item_1, distList);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    districtSpinner.setAdapter(arrayAdapter);
                }
            } else {
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(this, font, status);
                ImageView dialogButton_yes = dialog.findViewById(R.id.yes);
                ImageView dialogButton_no = dialog.findViewById(R.id.no);
                dialogButton_yes.setVisibility(View.GONE);
                // The lambda captures responseCode, so the dismiss handler can choose between
                // login and finishing the screen.
                dialogButton_no.setOnClickListener(v -> onDistrictAlertDismissed(dialog, responseCode, v));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON lands here. The adapter set before this reply is not replaced.
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }

    /**
     * Follows the same steps as parseDistrictJson for MandalList, reading MandalId and MandalName
     * into two-field rows. The reply goes through the same "200" check and status alert.
     */
    private void parseMandalJson(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String responseCode = object.optString("Response_Code");
            String status = object.optString("Status");
            mandalList = new ArrayList<>();
            mdlList = new ArrayList<>();
            // The spinner is emptied before the code is checked. After an error code or unreadable
            // JSON it then shows no mandals from a previous district, so no school request can
            // start from it.
            mandalSpinner.setAdapter(new ArrayAdapter<String>(DirectorSchoolInformation.this, android.R.layout.simple_list_item_1, new ArrayList<String>()));
            if (responseCode.equalsIgnoreCase("200")) {
                JSONArray mandalArray =  object.optJSONArray("MandalList");
                ArrayList<String> list = new ArrayList<>();
                mdlList.add("Select");
                list.add("-1");
                list.add("Select");
                mandalList.add(list);
                if (mandalArray != null) {
                    for (int i = 0; i < mandalArray.length(); i++) {
                        ArrayList<String> arrayListMdlList = new ArrayList<>();
                        arrayListMdlList.add(mandalArray.getJSONObject(i).optString("MandalId"));
                        arrayListMdlList.add(mandalArray.getJSONObject(i).optString("MandalName"));
                        mdlList.add(mandalArray.getJSONObject(i).optString("MandalName"));
                        mandalList.add(arrayListMdlList);
                    }
                    // The adapter is built from mdlList, the same list that filled mandalList, so
                    // positions match for hitSchoolService.
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(DirectorSchoolInformation.this, android.R.layout.simple_list_item_1, mdlList);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mandalSpinner.setAdapter(arrayAdapter);
                }
            } else {
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(this, font, status);
                ImageView dialogButton_yes = dialog.findViewById(R.id.yes);
                ImageView dialogButton_no = dialog.findViewById(R.id.no);
                dialogButton_yes.setVisibility(View.GONE);
                dialogButton_no.setOnClickListener(v -> onMandalAlertDismissed(dialog, responseCode, v));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }

    /**
     * Builds six-field school rows, so the school listener can fill the detail panel with no
     * further request. The school spinner is not emptied first, so on a non-200 code its previous
     * adapter stays in place.
     */
    private void parseSchoolJson(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String responseCode = object.optString("Response_Code");
            String status = object.optString("Status");
            schoolList = new ArrayList<>();
            sclList = new ArrayList<>();
            if (responseCode.equalsIgnoreCase("200")) {
                JSONArray schoolArray =  object.optJSONArray("SchoolList");
                ArrayList<String> list = new ArrayList<>();
                sclList.add("Select");
                list.add("-1");
                list.add("Select");
                schoolList.add(list);
                if (schoolArray != null) {
                    for (int i = 0; i < schoolArray.length(); i++) {
                        ArrayList<String> arrayListSclList = new ArrayList<>();
                        arrayListSclList.add(schoolArray.getJSONObject(i).optString("SchoolId"));
                        arrayListSclList.add(schoolArray.getJSONObject(i).optString("SchoolName"));
                        sclList.add(schoolArray.getJSONObject(i).optString("SchoolName"));
                        // Fields after the name go at indexes 2 to 5, and the school listener
                        // reads them by those positions, so this order must match.
                        arrayListSclList.add(schoolArray.getJSONObject(i).optString("Category"));
                        arrayListSclList.add(schoolArray.getJSONObject(i).optString("Enrollment"));
                        arrayListSclList.add(schoolArray.getJSONObject(i).optString("HMName"));
                        arrayListSclList.add(schoolArray.getJSONObject(i).optString("HMContactNumber"));
                        schoolList.add(arrayListSclList);
                    }
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(DirectorSchoolInformation.this, android.R.layout.simple_list_item_1, sclList);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // Set only when SchoolList is present, as in the other two parsers.
                    schoolSpinner.setAdapter(arrayAdapter);
                }
            } else {
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog dialog = customAlert.showAlertDialog(this, font, status);
                ImageView dialogButton_yes = dialog.findViewById(R.id.yes);
                ImageView dialogButton_no = dialog.findViewById(R.id.no);
                dialogButton_yes.setVisibility(View.GONE);
                // The dismiss handler gets the code so that "205" can route to login.
                dialogButton_no.setOnClickListener(v -> onSchoolAlertDismissed(dialog, responseCode, v));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }

    /**
     * Order matters here. The layout must be set before initialisingViews finds views, and those
     * views must exist before hitDistrictService uses the dialog and view model. The listeners
     * then chain the levels: district leads to the mandal request, mandal to the school request,
     * and school to the detail panel.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director_school_information);
        initialisingViews();
        hitDistrictService();
        ((ImageView) findViewById(R.id.logoutButton)).setOnClickListener(v -> logout(v));
        headerImage.setOnClickListener(v -> startDashboard(v));
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any district change hides the details, since the school shown belongs to the
                // previous selection.
                schoolInfoLayout.setVisibility(View.GONE);
                if (i != 0) {
                    hitMandalService();
                } else {
                    // Choosing "Select" empties the mandal spinner instead of sending a request,
                    // so no mandals from the earlier district remain.
                    mandalList = new ArrayList<>();
                    mdlList = new ArrayList<>();
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(DirectorSchoolInformation.this, android.R.layout.simple_list_item_1, mdlList);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mandalSpinner.setAdapter(arrayAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mandalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any mandal change hides the details for the same reason.
                schoolInfoLayout.setVisibility(View.GONE);
                if (i != 0) {
                    hitSchoolService();
                } else {
                    // Choosing "Select" empties the school spinner instead of requesting schools.
                    schoolList = new ArrayList<>();
                    sclList = new ArrayList<>();
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(DirectorSchoolInformation.this, android.R.layout.simple_list_item_1, sclList);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    schoolSpinner.setAdapter(arrayAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        schoolSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the two-field placeholder row, so details are read only when i !=
                // 0. Calling get(2) on the placeholder would throw IndexOutOfBoundsException.
                if (i != 0) {
                    schoolInfoLayout.setVisibility(View.VISIBLE);
                    // Row i matches spinner position i because sclList and schoolList were filled
                    // in the same loop. For example, position 1 shows the first school's name,
                    // category, enrollment, HM name and contact.
                    schoolName.setText(schoolList.get(i).get(1));
                    category.setText(schoolList.get(i).get(2));
                    enrollment.setText(schoolList.get(i).get(3));
                    hmName.setText(schoolList.get(i).get(4));
                    hmNumber.setText(schoolList.get(i).get(5));
                } else {
                    schoolInfoLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Tapping the shown contact number opens the dialer through dialNumber.
        hmNumber.setOnClickListener(v -> dialNumber(v));
    }

    /**
     * Runs after the system restores saved view state. A missing session id, or a zero length from
     * ViewStateUtils, starts LoginActivity. This method does not finish the current activity
     * itself.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refuse to run on rooted, tampered or developer-mode devices
        String rootStatus = MyApplication.checkDeviceIntegrity(DirectorSchoolInformation.this);
        if (rootStatus.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (rootStatus.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (rootStatus.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    /**
     * Only the framework's default state is saved. The fetched lists are not put in the bundle, so
     * after recreation onCreate requests the districts again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
