/*
 * Drives a cascading contact lookup screen. The user picks a designation, then a district and a
 * mandal depending on words in the chosen designation name, and gets a list of contacts whose
 * numbers open the dialer when tapped. Each level is fetched through CommonViewModel.ServiceHit
 * with a JSON request carrying the user, a module string, the app version and the session id. The
 * success callback hands the response to a matching parse method, which rebuilds that level's
 * backing lists and spinner adapter. Selection state lives in shared fields that later requests
 * and the row adapter read, and initialisingViews must run before any service call.
 */
package com.ap.imms.director;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.ViewStateUtils;

import support.ExceptionHelper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import base.BaseActivity;

/**
 * Spinner positions map one to one onto the rows of the matching list field. Wherever a list is
 * built, position 0 is the "Select" placeholder, so each listener treats position 0 as a reset and
 * otherwise indexes the row list with the raw position.
 */
public class ContactDetails extends BaseActivity {


    private Spinner designationSpinner, districtSpinner, mandalSpinner;
    private LinearLayout designationLayout, districtLayout, mandalLayout;
    private ImageView headerImage;
    /**
     * One blocking progress dialog is shared by all four service calls; it is created in
     * initialisingViews and dismissed by whichever callback returns.
     */
    private ProgressDialog Asyncdialog;
    /**
     * distList, mdlList and desList hold only the labels the spinners show. They are kept parallel
     * to districtList, mandalList and designationList, whose rows are [id, name] with the
     * placeholder row ["-1", "Select"] at index 0.
     */
    private ArrayList<String> distList = new ArrayList<>();
    private ArrayList<String> mdlList = new ArrayList<>();
    private ArrayList<String> desList = new ArrayList<>();
    private ArrayList<ArrayList<String>> districtList = new ArrayList<>();
    private ArrayList<ArrayList<String>> mandalList = new ArrayList<>();
    /**
     * Each row holds name, designation, mandal name and contact number in that order;
     * parseDataJson fills it and DataAdapter renders it.
     */
    private ArrayList<ArrayList<String>> userList = new ArrayList<>();
    private ArrayList<ArrayList<String>> designationList = new ArrayList<>();
    /**
     * "NA" marks a level not chosen yet. hitDataService and hitMandalService send these values as
     * they stand, so an RJD lookup goes out with DistrictId and MandalId both "NA".
     */
    private String districtId = "NA", mandalId = "NA", designation = "NA", designationName = "NA";
    private ListView listView;
    /**
     * Obtained through ViewModelProvider, so it is scoped to this activity and survives
     * configuration changes.
     */
    private CommonViewModel viewModel;
    /**
     * Builds the views, requests the designation list, then wires the three spinners so that each
     * selection drives the next request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_details);
        // Must run before hitDesignationService, which calls show() on the progress dialog and
        // ServiceHit on the view model that are both created here.
        initialisingViews();
        hitDesignationService();

        ((ImageView) findViewById(R.id.logoutButton)).setOnClickListener(view -> forwardLogoutClick(this, view));
        headerImage.setOnClickListener(view -> forwardDashboardClick(this, view));

        designationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Picking a designation clears the district and mandal ids, then chooses the next step
            // by upper-casing the name and testing for substrings; the first matching branch wins.
            // For example, "Deputy Educational Officer" contains "DEPUTY" once upper-cased, so
            // only the district row is shown and districts are fetched. A name that matches none
            // of the words fetches nothing and leaves the layouts as they are.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (i != 0) {
                    // Position i indexes designationList directly. This works because desList and
                    // designationList were built in the same order, with the placeholder at 0.
                    designation = designationList.get(i).get(0);
                    designationName = designationList.get(i).get(1);
                    districtId = "NA";
                    mandalId = "NA";
                    // RJD contacts need no area, so the contact list is requested at once with
                    // both ids still "NA".
                    if(designationName.toUpperCase().contains("RJD")) {
                        hitDataService();

                        districtLayout.setVisibility(View.GONE);
                        mandalLayout.setVisibility(View.GONE);
                    }
                    else if(designationName.toUpperCase().contains("DISTRICT") || designationName.toUpperCase().contains("DEPUTY") || designationName.toUpperCase().contains("ADS(MDM)")) {
                        districtLayout.setVisibility(View.VISIBLE);
                        mandalLayout.setVisibility(View.GONE);
                        hitDistrictService();
                    }
                    else if(designationName.toUpperCase().contains("MANDAL") || designationName.toUpperCase().contains("HEAD")) {
                        districtLayout.setVisibility(View.VISIBLE);
                        mandalLayout.setVisibility(View.VISIBLE);
                        hitDistrictService();
                    }
                }
                else{
                    // The placeholder resets everything below the designation: both lower rows and
                    // the list are hidden, and all lower lists and the contact rows are replaced
                    // with empty ones.
                    districtLayout.setVisibility(View.GONE);
                    mandalLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    districtList = new ArrayList<>();
                    distList = new ArrayList<>();
                    mandalList = new ArrayList<>();
                    mdlList = new ArrayList<>();
                    userList = new ArrayList<>();
                    listView.setAdapter(null);
                    // A single empty adapter over the fresh mdlList is shared by both lower
                    // spinners, so they show no entries until a new list arrives.
                    ArrayAdapter adapter = new ArrayAdapter(ContactDetails.this, android.R.layout.simple_list_item_1, mdlList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mandalSpinner.setAdapter(adapter);
                    districtSpinner.setAdapter(adapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The designation tests are repeated here. District-level roles go straight to the contact
        // list, while mandal and head roles first load the mandals of the chosen district.
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (i != 0) {
                    // districtList rows are [DistrictId, DistrictName]; the id at row index 0 is
                    // what later requests send.
                    districtId = districtList.get(i).get(0);
                    if(designationName.toUpperCase().contains("DISTRICT") || designationName.toUpperCase().contains("DEPUTY") || designationName.toUpperCase().contains("ADS(MDM)")) {
                        mandalLayout.setVisibility(View.GONE);
                        hitDataService();
                    } else if(designationName.toUpperCase().contains("MANDAL") || designationName.toUpperCase().contains("HEAD")) {
                        mandalLayout.setVisibility(View.VISIBLE);
                        hitMandalService();
                    }
                }
                else{
                    // Returning to the district placeholder gives both the mandal spinner and the
                    // list view an empty adapter over the new mdlList, and hides the list.
                    mandalList = new ArrayList<>();
                    mdlList = new ArrayList<>();
                    ArrayAdapter adapter = new ArrayAdapter(ContactDetails.this, android.R.layout.simple_list_item_1, mdlList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mandalSpinner.setAdapter(adapter);
                    listView.setAdapter(adapter);
                    listView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // A mandal choice is the last step. It records the id, shows the list view and requests
        // contacts filtered by district, mandal and designation.
        mandalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    mandalId = mandalList.get(i).get(0);
                    listView.setVisibility(View.VISIBLE);
                    hitDataService();

                }
                else
                    listView.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    private static void forwardLogoutClick(ContactDetails activity, View view) { activity.logout(view); }

    /**
     * Session ending is left entirely to Common.logoutService, with this activity as the context.
     */
    private void logout(View view) {
        Common.logoutService(ContactDetails.this);
    }

    private static void forwardDashboardClick(ContactDetails activity, View view) { activity.openDashboard(view); }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if a DashBoard instance is already in the task, the activities
     * above it (this one included) are closed instead of a new dashboard being stacked on top.
     */
    private void openDashboard(View view){
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * There are three outcomes. With no session id, a non-cancelable alert sends the user to
     * login. With a connection, the request is posted and the progress dialog stays up until a
     * callback. Without a connection, the dialog is dismissed and the user is asked to switch on
     * the internet. The district, data and mandal service methods follow the same pattern with
     * different module strings and fields.
     */
    private void hitDesignationService() {
        // Get designation list from API
        if (Common.getSessionId() == null) {
            AlertDialog alert = new AlertDialog.Builder(ContactDetails.this).create();
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.session_timeout));
            // The alert cannot be cancelled, so the only way out is the OK button, which leads to
            // the login screen.
            alert.setCancelable(false);

            alert.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    (dialogInterface, i) -> forwardDesignationRetryClick(ContactDetails.this,dialogInterface,i));
            alert.show();
        } else if (Common.isConnectedToInternet(ContactDetails.this)) {

            Common.getUrl();
            // The dialog is shown before the request and blocks input until onError or onSuccess
            // dismisses it.
            Asyncdialog.show();
            try {
                JSONObject request = new JSONObject();
                request.put("UserID", Common.getUserName());
                // The Module value names the requested list in the request body; the four service
                // methods differ mainly in this value and in the area ids they add.
                request.put("Module", "Director Contact Designation List");
                request.put("Version", Common.getVersion());
                request.put("SessionId", Common.getSessionId());

                String jsonContent = request.toString();
                viewModel.ServiceHit("", jsonContent, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String error) {
                        // The nested checks skip the dismiss when the dialog is null, already
                        // hidden, or the activity is finishing.
                        if (Asyncdialog != null) {
                            if (Asyncdialog.isShowing()) {
                                if (!ContactDetails.this.isFinishing()) {
                                    Asyncdialog.dismiss();
                                }
                            }
                        }
                        // The user sees a generic connection message, while the raw error text is
                        // passed to ErrorLogger.
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.logError(error,getApplicationContext(),1);
                    }
                    @Override
                    public void onSuccess(String response) {
                        if (Asyncdialog!=null) {
                            if (Asyncdialog.isShowing()) {
                                if (!isFinishing()) {
                                    Asyncdialog.dismiss();
                                }
                            }
                        }
                        // The parser rebuilds designationList and desList and rebinds the
                        // designation spinner, or shows the server's Status text.
                        parseDesignationJson(response);
                    }
                });
            } catch (JSONException ex) {
                // Reached when building the request body throws; the message joins the exception's
                // description with a retry hint.
                AlertUser(ErrorMessageBuilder.compose(ex, ExceptionHelper.describe(ex), " Please try again later"));
            }
        } else {
            Asyncdialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    private static void forwardDesignationRetryClick(ContactDetails activity, DialogInterface dialog, int whichButton) { activity.redirectToLoginFromDesignation(dialog,whichButton); }

    /**
     * The dialog and button arguments are not read. The method only opens LoginActivity with
     * FLAG_ACTIVITY_CLEAR_TOP and does not finish this activity itself; the district, data and
     * mandal variants below do the same.
     */
    private void redirectToLoginFromDesignation(DialogInterface dialog, int whichButton){

        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    /**
     * Fetches the district list for the district spinner. The request carries no area ids, only
     * user, module, version and session.
     */
    private void hitDistrictService() {
        // Get district list from API
        if (Common.getSessionId() == null) {
            AlertDialog alert = new AlertDialog.Builder(ContactDetails.this).create();
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.session_timeout));
            alert.setCancelable(false);

            alert.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    (dialogInterface, i) -> forwardDistrictRetryClick(ContactDetails.this,dialogInterface,i));
            alert.show();
        } else if (Common.isConnectedToInternet(ContactDetails.this)) {

            Common.getUrl();
            Asyncdialog.show();
            try {
                JSONObject request = new JSONObject();
                request.put("UserID", Common.getUserName());
                request.put("Module", "Director Contact District Details");
                request.put("Version", Common.getVersion());
                request.put("SessionId", Common.getSessionId());

                String jsonContent = request.toString();
                viewModel.ServiceHit("", jsonContent, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String error) {
                        if (Asyncdialog != null) {
                            if (Asyncdialog.isShowing()) {
                                if (!ContactDetails.this.isFinishing()) {
                                    Asyncdialog.dismiss();
                                }
                            }
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.logError(error,getApplicationContext(),1);
                    }
                    @Override
                    public void onSuccess(String response) {
                        if (Asyncdialog!=null) {
                            if (Asyncdialog.isShowing()) {
                                if (!isFinishing()) {
                                    Asyncdialog.dismiss();
                                }
                            }
                        }
                        // parseDistrictJson replaces districtList and distList and rebinds the
                        // district spinner.
                        parseDistrictJson(response);
                    }
                });
            } catch (JSONException ex) {
                AlertUser(ErrorMessageBuilder.compose(ex, ExceptionHelper.describe(ex), " Please try again later"));
            }
        } else {
            Asyncdialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    private static void forwardDistrictRetryClick(ContactDetails activity, DialogInterface dialog, int whichButton) { activity.redirectToLoginFromDistrict(dialog,whichButton); }

    private void redirectToLoginFromDistrict(DialogInterface dialog, int whichButton){

        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    /**
     * Requests the contact rows for the current selection. The designation listener calls it for
     * RJD names, the district listener for district-level names, and the mandal listener after a
     * mandal is chosen.
     */
    private void hitDataService() {
        // Get contact details from API
        if (Common.getSessionId() == null) {
            AlertDialog alert = new AlertDialog.Builder(ContactDetails.this).create();
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.session_timeout));
            alert.setCancelable(false);

            alert.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    (dialogInterface, i) -> forwardDataRetryClick(ContactDetails.this,dialogInterface,i));
            alert.show();
        } else if (Common.isConnectedToInternet(ContactDetails.this)) {
            Common.getUrl();

            Asyncdialog.show();
            try {
                JSONObject request = new JSONObject();
                request.put("UserID", Common.getUserName());
                request.put("Module", "Director Contact Details");
                // All three filter values come from the shared selection fields, so they must be
                // set before this call; any level not chosen goes out as "NA".
                request.put("DistrictId", districtId);
                request.put("MandalId", mandalId);
                request.put("Designation", designation);
                request.put("Version", Common.getVersion());
                request.put("SessionId", Common.getSessionId());

                String jsonContent = request.toString();

                viewModel.ServiceHit("", jsonContent, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String error) {
                        if (Asyncdialog != null) {
                            if (Asyncdialog.isShowing()) {
                                if (!ContactDetails.this.isFinishing()) {
                                    Asyncdialog.dismiss();
                                }
                            }
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.logError(error,getApplicationContext(),1);
                    }
                    @Override
                    public void onSuccess(String response) {
                        if (Asyncdialog!=null) {
                            if (Asyncdialog.isShowing()) {
                                if (!isFinishing()) {
                                    Asyncdialog.dismiss();
                                }
                            }
                        }
                        // The parser fills userList and binds a DataAdapter to the list view.
                        parseDataJson(response);
                    }
                });

            } catch (JSONException ex) {
                AlertUser(ErrorMessageBuilder.compose(ex, ExceptionHelper.describe(ex), " Please try again later"));
            }
        } else {
            Asyncdialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    private static void forwardDataRetryClick(ContactDetails activity, DialogInterface dialog, int whichButton) { activity.redirectToLoginFromData(dialog,whichButton); }

    private void redirectToLoginFromData(DialogInterface dialog, int whichButton){

        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    /**
     * Loads the mandals of the current districtId. Its only caller is the district listener, after
     * a real district row has been chosen.
     */
    private void hitMandalService() {
        // Get mandal list from API
        if (Common.getSessionId() == null) {
            AlertDialog alert = new AlertDialog.Builder(ContactDetails.this).create();
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.session_timeout));
            alert.setCancelable(false);

            alert.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    (dialogInterface, i) -> forwardMandalRetryClick(ContactDetails.this,dialogInterface,i));
            alert.show();
        } else if (Common.isConnectedToInternet(ContactDetails.this)) {

            Common.getUrl();
            Asyncdialog.show();
            try {
                JSONObject request = new JSONObject();
                request.put("UserID", Common.getUserName());
                request.put("Module", "Director Contact Mandal Details");
                // The district chosen in the district spinner is the only area filter for this
                // request.
                request.put("DistrictId", districtId);
                request.put("Version", Common.getVersion());
                request.put("SessionId", Common.getSessionId());

                String jsonContent = request.toString();
                viewModel.ServiceHit("", jsonContent, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String error) {
                        if (Asyncdialog != null) {
                            if (Asyncdialog.isShowing()) {
                                if (!ContactDetails.this.isFinishing()) {
                                    Asyncdialog.dismiss();
                                }
                            }
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.logError(error,getApplicationContext(),1);
                    }
                    @Override
                    public void onSuccess(String response) {
                        if (Asyncdialog!=null) {
                            if (Asyncdialog.isShowing()) {
                                if (!isFinishing()) {
                                    Asyncdialog.dismiss();
                                }
                            }
                        }
                        parseMandalJson(response);
                    }
                });

            } catch (JSONException ex) {
                AlertUser(ErrorMessageBuilder.compose(ex, ExceptionHelper.describe(ex), " Please try again later"));
            }
        } else {
            Asyncdialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }
    private static void forwardMandalRetryClick(ContactDetails activity, DialogInterface dialog, int whichButton) { activity.redirectToLoginFromMandal(dialog,whichButton); }

    private void redirectToLoginFromMandal(DialogInterface dialog, int whichButton){

        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    /**
     * Looks up the views, hides the mandal row, seeds the designation spinner, and creates the
     * progress dialog and view model that each service call needs.
     */
    private void initialisingViews() {
        designationLayout = (LinearLayout) findViewById(R.id.designationLayout);
        districtLayout = (LinearLayout) findViewById(R.id.districtLayout);
        mandalLayout = (LinearLayout) findViewById(R.id.mandalLayout);
        designationSpinner = (Spinner) findViewById(R.id.designationSpinner);
        districtSpinner = (Spinner) findViewById(R.id.districtSpinner);
        mandalSpinner = (Spinner) findViewById(R.id.mandalSpinner);
        listView = (ListView) findViewById(R.id.listView);
        headerImage = (ImageView) findViewById(R.id.detailsButton);

        mandalLayout.setVisibility(View.GONE);

        // These placeholder labels are shown until parseDesignationJson installs the server's
        // list; designationList holds no rows until then.
        desList = new ArrayList<>();
        desList.add("Select");
        desList.add("DEO");
        desList.add("DYEO");
        desList.add("MEO");
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, desList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        designationSpinner.setAdapter(adapter);
        Asyncdialog = new ProgressDialog(ContactDetails.this);
        Asyncdialog.setMessage("Please wait...");
        // The dialog cannot be closed by the back key or by touching outside it, so only the
        // service callbacks or the offline branch close it.
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    /**
     * Response_Code "200" builds the lists; any other code shows the Status text in a custom
     * alert. optString returns an empty string for a missing key, so a body without Response_Code
     * takes the alert path.
     */
    private void parseDesignationJson(String jsonString) {
        String responseCode, status;
        try {
            JSONObject json = new JSONObject(jsonString);
            responseCode = json.optString("Response_Code");
            status = json.optString("Status");
            // Both lists are replaced before the code is checked, so after a non-200 response
            // designationList is empty.
            designationList = new ArrayList<>();
            desList = new ArrayList<>();

            if (responseCode.equalsIgnoreCase("200")) {
                JSONArray array = json.optJSONArray("DesignationList");
                ArrayList<String> arrayList0 = new ArrayList<>();
                desList.add("Select");
                // Row 0 is the placeholder ["-1", "Select"], matching desList index 0, so spinner
                // positions and row indexes line up. For example, two designations A and B in the
                // response give desList ["Select", A, B], and position 2 reads the row [idB, B].
                arrayList0.add("-1");
                arrayList0.add("Select");
                designationList.add(arrayList0);
                if (array != null) {
                    // getJSONObject throws JSONException when an element is not an object; that
                    // ends the loop and lands in the catch below.
                    for (int i = 0; i < array.length(); i++) {
                        ArrayList<String> arrayList = new ArrayList<>();

                        arrayList.add(array.getJSONObject(i).optString("DesignationId"));
                        arrayList.add(array.getJSONObject(i).optString("DesignationName"));
                        desList.add(array.getJSONObject(i).optString("DesignationName"));
                        designationList.add(arrayList);
                    }

                    // The adapter is replaced only when DesignationList is present; with a missing
                    // array the spinner keeps its previous adapter.
                    ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, desList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    designationSpinner.setAdapter(adapter);
                }
            } else {
                String showData = status;
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog alertDialog = new CustomAlert().showAlertDialog(ContactDetails.this, tf, showData);
                // CustomAlert's dialog has yes and no image buttons; hiding yes leaves a single
                // close button.
                ImageView cancelButton = (ImageView) alertDialog.findViewById(R.id.yes);
                ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                cancelButton.setVisibility(View.GONE);
                // responseCode is captured for the close handler, which decides where to go after
                // the dismiss.
                noButton.setOnClickListener(view -> onDesignationAlertClosed(alertDialog, responseCode, view));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            AlertUser(ErrorMessageBuilder.compose(ex, ExceptionHelper.describe(ex), " Please try again later"));
        }
    }

    /**
     * Code 205 leads to the login screen. Any other failure code closes this screen with finish(),
     * unlike the district, mandal and data handlers, which leave the screen open.
     */
    private void onDesignationAlertClosed(Dialog alertDialog, String responseCode, View view) {
        alertDialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * Same structure as parseDesignationJson, applied to DistrictList, with rows [DistrictId,
     * DistrictName] and labels in distList.
     */
    private void parseDistrictJson(String jsonString) {
        String responseCode, status;
        try {
            JSONObject json = new JSONObject(jsonString);
            responseCode = json.optString("Response_Code");
            status = json.optString("Status");
            districtList = new ArrayList<>();
            distList = new ArrayList<>();

            if (responseCode.equalsIgnoreCase("200")) {
                JSONArray array = json.optJSONArray("DistrictList");
                ArrayList<String> arrayList0 = new ArrayList<>();
                distList.add("Select");
                arrayList0.add("-1");
                arrayList0.add("Select");
                districtList.add(arrayList0);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        ArrayList<String> arrayList = new ArrayList<>();

                        arrayList.add(array.getJSONObject(i).optString("DistrictId"));
                        arrayList.add(array.getJSONObject(i).optString("DistrictName"));
                        distList.add(array.getJSONObject(i).optString("DistrictName"));
                        districtList.add(arrayList);
                    }

                    ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, distList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    districtSpinner.setAdapter(adapter);
                }
            } else {
                String showData = status;
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog alertDialog = new CustomAlert().showAlertDialog(ContactDetails.this, tf, showData);
                ImageView cancelButton = (ImageView) alertDialog.findViewById(R.id.yes);
                ImageView noButton = (ImageView)  alertDialog.findViewById(R.id.no);
                cancelButton.setVisibility(View.GONE);
                // The response code travels to onDistrictAlertClosed, where only 205 changes
                // screens.
                noButton.setOnClickListener(view -> onDistrictAlertClosed(alertDialog, responseCode, view));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            AlertUser(ErrorMessageBuilder.compose(ex, ExceptionHelper.describe(ex), " Please try again later"));
        }
    }

    /**
     * Codes other than 205 only dismiss the alert, leaving the selections and spinners as they
     * were.
     */
    private void onDistrictAlertClosed(Dialog alertDialog, String responseCode, View view) {
        alertDialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Unlike the designation and district parsers, this one replaces mandalList and mdlList only
     * on code 200, so a failure response keeps the previous mandal rows.
     */
    private void parseMandalJson(String jsonString) {
        String responseCode, status;
        try {
            JSONObject json = new JSONObject(jsonString);
            responseCode = json.optString("Response_Code");
            status = json.optString("Status");

            if (responseCode.equalsIgnoreCase("200")) {
                mandalList = new ArrayList<>();
                mdlList = new ArrayList<>();
                JSONArray array = json.optJSONArray("MandalList");
                ArrayList<String> arrayList0 = new ArrayList<>();
                mdlList.add("Select");
                arrayList0.add("-1");
                arrayList0.add("Select");
                mandalList.add(arrayList0);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(array.getJSONObject(i).optString("MandalId"));
                        arrayList.add(array.getJSONObject(i).optString("MandalName"));
                        mdlList.add(array.getJSONObject(i).optString("MandalName"));
                        mandalList.add(arrayList);
                    }
                    ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, mdlList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mandalSpinner.setAdapter(adapter);
                }
            } else {
                String showData = status;
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog alertDialog = new CustomAlert().showAlertDialog(ContactDetails.this, tf, showData);
                ImageView cancelButton = (ImageView) alertDialog.findViewById(R.id.yes);
                ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                cancelButton.setVisibility(View.GONE);
                noButton.setOnClickListener(view -> onMandalAlertClosed(alertDialog, responseCode, view));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            AlertUser(ErrorMessageBuilder.compose(ex, ExceptionHelper.describe(ex), " Please try again later"));
        }
    }

    private void onMandalAlertClosed(Dialog alertDialog, String responseCode, View view) {
        alertDialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Rows are [Name, Designation, MandalName, ContactNumber]. DataAdapter reads indexes 0, 2 and
     * 3 and takes the designation text from the designationName field rather than from index 1.
     */
    private void parseDataJson(String jsonString) {
        String responseCode, status;
        try {
            JSONObject json = new JSONObject(jsonString);
            responseCode = json.optString("Response_Code");
            status = json.optString("Status");
            if (responseCode.equalsIgnoreCase("200")) {
                // userList is replaced only on 200. With an empty or missing UserData array, the
                // list view is given an adapter over the new empty list.
                userList = new ArrayList<>();
                listView.setAdapter(new DataAdapter(this, 0, userList));
                JSONArray array = json.optJSONArray("UserData");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(array.getJSONObject(i).optString("Name"));
                        arrayList.add(array.getJSONObject(i).optString("Designation"));
                        arrayList.add(array.getJSONObject(i).optString("MandalName"));
                        arrayList.add(array.getJSONObject(i).optString("ContactNumber"));
                        userList.add(arrayList);

                        // A new adapter is built and set on every loop pass, and the last one
                        // covers all rows. The list is made visible here only when at least one
                        // row exists.
                        DataAdapter adapter = new DataAdapter(this, 0, userList);
                        listView.setAdapter(adapter);
                        listView.setVisibility(View.VISIBLE);
                    }

                }
            } else {
                String showData = status;
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog alertDialog = new CustomAlert().showAlertDialog(ContactDetails.this, tf, showData);
                ImageView cancelButton = (ImageView) alertDialog.findViewById(R.id.yes);
                ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                cancelButton.setVisibility(View.GONE);
                // As with the district and mandal parsers, code 205 leads to login and other codes
                // only close the alert.
                noButton.setOnClickListener(view -> onDataAlertClosed(alertDialog, responseCode, view));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            AlertUser(ErrorMessageBuilder.compose(ex, ExceptionHelper.describe(ex), " Please try again later"));
        }
    }

    private void onDataAlertClosed(Dialog alertDialog, String responseCode, View view) {
        alertDialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Shows the message in the CustomAlert dialog with the Times font from assets. The yes button
     * is hidden and the no button only dismisses, with no navigation.
     */
    private void AlertUser(String message) {
        String showData = message;
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

        Dialog alertDialog = new CustomAlert().showAlertDialog(ContactDetails.this, tf, showData);
        ImageView cancelButton = (ImageView) alertDialog.findViewById(R.id.yes);
        ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
        cancelButton.setVisibility(View.GONE);
        noButton.setOnClickListener(view -> dismissDialogClick(alertDialog, view));
    }

    /**
     * Extends ArrayAdapter<String> but passes no items to super. The rows live in list, and
     * getCount is overridden so the ListView sees list.size() rows.
     */
    public class DataAdapter extends ArrayAdapter<String> {

        LayoutInflater layoutInflater = LayoutInflater.from(ContactDetails.this);
        ArrayList<ArrayList<String>> list = new ArrayList<>();

        /**
         * resource is handed to super, but getView inflates contact_list_item on its own.
         */
        public DataAdapter(Context context, int resource, ArrayList<ArrayList<String>> list) {
            super(context, resource);
            this.list = list;

        }

        /**
         * A null or empty list yields 0 rows.
         */
        @Override
        public int getCount() {
            if ((list != null) && (list.size() > 0)) {
                return list.size();
            } else {
                return 0;
            }
        }

        /**
         * A fresh row view is inflated on every call and convertView is ignored, so each row
         * starts from the layout's defaults.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            convertView = layoutInflater.inflate(R.layout.contact_list_item, null);

            final ViewHolder holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.mandal = (TextView) convertView.findViewById(R.id.mandal);
            holder.designation = (TextView) convertView.findViewById(R.id.designation);
            holder.contactNo = (TextView) convertView.findViewById(R.id.contactNumber);
            holder.mandalName = (TextView) convertView.findViewById(R.id.mandalName);
            holder.mandalLayout = (LinearLayout) convertView.findViewById(R.id.mandalLayout);
            convertView.setTag(holder);

            holder.name.setText(list.get(position).get(0));
            // The designation text comes from the activity's designationName at the time the row
            // is drawn, not from the response row.
            holder.designation.setText(designationName);
            holder.mandal.setText(list.get(position).get(2));
            holder.contactNo.setText(list.get(position).get(3));

            // The mandal row is shown only for mandal and head designations, the same names for
            // which the listeners required a mandal choice.
            if(designationName.toUpperCase().contains("MANDAL") || designationName.toUpperCase().contains("HEAD"))
                holder.mandalLayout.setVisibility(View.VISIBLE);
            else
                holder.mandalLayout.setVisibility(View.GONE);

            // For head designations the mandal-name label is replaced by the school_name string;
            // other designations keep the layout's own text, because each row is inflated fresh.
            if(designationName.toUpperCase().contains("HEAD"))
                holder.mandalName.setText(getResources().getString(R.string.school_name));

            // Tapping a non-empty number opens the dialer with a tel: URI. ACTION_DIAL fills in
            // the number for the user to confirm rather than placing the call.
            holder.contactNo.setOnClickListener(v -> {
                if(holder.contactNo.getText().toString().length()>0) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + holder.contactNo.getText().toString()));
                    ContactDetails.this.startActivity(intent);
                }
            });


            return convertView;
        }

        public class ViewHolder {
            TextView name;
            TextView designation;
            TextView mandal;
            TextView contactNo;
            LinearLayout mandalLayout;
            TextView mandalName;
        }
    }

    /**
     * The dismiss is reached through two static hops, and the view argument is not read.
     */
    private static void dismissDialogClick(Dialog alertDialog, View view) {
        dismissAlertDialog(alertDialog, view);
    }

    private static void dismissAlertDialog(Dialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * After the activity is recreated, a null session id or a zero session length from
     * ViewStateUtils sends the user to login. The || short-circuits, so ViewStateUtils is not
     * consulted when the id is null.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if ((Common.getSessionId() == null) || (ViewStateUtils.getSessionIdLength() == 0)) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
    /**
     * The device check runs on every resume. "Rooted", "Tampered" and "DeveloperOptions", compared
     * ignoring case, each show an exit alert; any other status lets the screen continue.
     */
    @Override
    public void onResume(){
        super.onResume();

        String status = MyApplication.checkDeviceIntegrity(this);
        if (status.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(ContactDetails.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (status.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(ContactDetails.this, "This app has been tampered. The application will not run");
        } else if (status.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(ContactDetails.this, "Please disable Developer Options to use the app.");
        }

    }
    /**
     * Nothing is added to the bundle, so the selection fields and lists are not kept; after a
     * recreation, onCreate starts again from the designation request.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
