/*
 * Records dry ration distribution for a headmaster's school. It loads the phases from the server,
 * then the commodities (departments in phase 3) of the chosen phase, then the counts already
 * saved, and it posts the edited counts back. Every request goes through viewModel.ServiceHit with
 * a JSON body carrying UserID, a Module name, Version and SessionId. Each response goes to a
 * matching parse method that checks Response_Code, where "200" means success. The phase chosen
 * sets phaseFlag, which decides whether the commodity spinner and the submit button use the normal
 * path (six class-band count fields) or the phase 3 path (a RecyclerView of named rows kept in
 * dataList). phaseList and commodityList stay index-aligned with their spinners, with a Select
 * placeholder at position 0, so a spinner position is also the index of its id.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.MiscHelpers;
import app.util.ViewHelper;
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
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All screen state lives in fields and nothing is added to the saved-instance bundle, so when the
 * activity is recreated onCreate runs again and fetches the phase list afresh.
 */
public class DryRationActivity extends AppCompatActivity {

    private ImageView headerImage;

    /**
     * note shows phase-specific text only for phases D1 and D2. The commodity label switches
     * between the commodity and department strings as the mode changes.
     */
    private TextView note,commodity;
    private Spinner phaseSpinner,commoditySpinner;
    /**
     * Enrolled and availed counts for the class bands 1-5, 6-8 and 9-10, in that order, matching
     * the Enrol1_5/Enrol6_8/Enrol9_10 and Availed1_5/Availed6_8/Availed9_10 JSON keys used by the
     * data and submission services.
     */
    private EditText enrol1,enrol2,enrol3,availed1,availed2,availed3;
    private Button submit;
    /**
     * A single progress dialog shared by every request. Each hit method shows it before sending,
     * and both the success and the error callbacks dismiss it.
     */
    private ProgressDialog AsyncDialog;
    /**
     * Each entry is [PhaseId, PhaseName], and index 0 is always ["-1", "Select"] once a list has
     * loaded. parsePhaseJson replaces the whole list on every successful response, so indexes
     * match the phase spinner's current adapter.
     */
    private ArrayList<ArrayList<String>> phaseList = new ArrayList<>();
    /**
     * Same shape as phaseList ([CommodityId, CommodityName] with a "-1" placeholder at 0).
     * parseCommodityJson rebuilds it for each phase picked.
     */
    private ArrayList<ArrayList<String>> commodityList = new ArrayList<>();
    /**
     * linear is revealed only after parseDataJson succeeds and is hidden whenever either spinner
     * goes back to Select. linear1 is hidden in phase 3 mode and shown again in normal mode,
     * opposite to the RecyclerView.
     */
    private LinearLayout linear,linear1;
    /**
     * Either "normal" or "phase3". The phase listener writes it, and the commodity listener and
     * onSubmitButtonClickImpl read it to pick the matching data, validation and submit methods.
     */
    private String phaseFlag = "normal";

    private RecyclerView recyclerView;
    /**
     * Phase 3 rows as maps with "Id", "Name" and "Value". DataAdapter displays them and writes
     * edited text back into "Value", and hitPhase3SubmitService sends only Id and Value.
     */
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
    private DataAdapter adapter;
    /**
     * Created in initializeViews through ViewModelProvider, so it is scoped to this activity and
     * carries every server call made by the hit methods.
     */
    private CommonViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dry_ration);
        initializeViews();
        // Must follow initializeViews, because hitPhaseService uses AsyncDialog and viewModel,
        // which only exist once initializeViews has created them.
        this.hitPhaseService();

        ImageView logout = (ImageView) findViewById(R.id.logoutButton);
        logout.setOnClickListener(new ActivityClickListener(this,7));

        headerImage.setOnClickListener(new ActivityClickDispatcher(this,10));
        submit.setOnClickListener(new ViewClickDispatcher(11,this));

        // Phase selection loads the commodities and switches between the normal and phase 3 input
        phaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the Select placeholder added by parsePhaseJson. A Spinner also
                // reports its initial selection after an adapter is set, so this branch runs once
                // the phase list first appears.
                if(position != 0){
                    // The commodity request reads the phase spinner's current position, which is
                    // already the newly selected one. The commodity spinner is refilled only when
                    // that response arrives.
                    hitCommodityService();
                    // A PhaseId of "H3" switches to phase 3 mode: the six count fields are hidden
                    // and the per-department rows in the RecyclerView take their place.
                    if(phaseList.get(position).get(0).equalsIgnoreCase("H3")){
                        phaseFlag= "phase3";
                        linear1.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        commodity.setText(R.string.department);
                    }
                    else{
                        linear1.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        commodity.setText(R.string.commodity);
                        phaseFlag = "normal";
                        // Enrolment counts can be typed only for P1, D2 and P2. For any other
                        // normal phase the enrol fields stay disabled, so validate skips the
                        // enrolment checks and only compares the availed counts against whatever
                        // the enrol fields hold.
                        if(phaseList.get(position).get(0).equalsIgnoreCase("P1") ||
                                phaseList.get(position).get(0).equalsIgnoreCase("D2") ||
                                phaseList.get(position).get(0).equalsIgnoreCase("P2") ){
                            enrol1.setEnabled(true);
                            enrol2.setEnabled(true);
                            enrol3.setEnabled(true);
                        }
                        else{
                            enrol1.setEnabled(false);
                            enrol2.setEnabled(false);
                            enrol3.setEnabled(false);
                        }
                    }
                    // Only D1 and D2 show a note, each with its own text. Every other id, H3
                    // included, hides it. For example, picking H3 runs the phase 3 branch above
                    // and then reaches the final else here.
                    if(phaseList.get(position).get(0).equalsIgnoreCase("D1")){
                        note.setText(getResources().getText(R.string.note));
                        note.setVisibility(View.VISIBLE);
                    }
                    else if(phaseList.get(position).get(0).equalsIgnoreCase("D2")){
                        note.setText(getResources().getText(R.string.note_new));
                        note.setVisibility(View.VISIBLE);
                    }
                    else{
                        note.setVisibility(View.GONE);
                    }
                    // All six count fields are cleared on every real phase change, so counts
                    // loaded for the previous phase or commodity are not carried over.
                    enrol1.setText("");
                    enrol2.setText("");
                    enrol3.setText("");
                    availed1.setText("");
                    availed2.setText("");
                    availed3.setText("");
                }
                else{
                    // Returning to Select hides the count block and the rows and resets the
                    // commodity spinner. phaseFlag and linear1 keep whatever the last real phase
                    // set.
                    linear.setVisibility(View.GONE);
                    // If the commodity spinner was on a real item, moving it to 0 also fires its
                    // listener's position-0 branch, which hides linear again.
                    commoditySpinner.setSelection(0);
                    availed1.setText("");
                    availed2.setText("");
                    availed3.setText("");
                    commodity.setText(R.string.commodity);
                    recyclerView.setVisibility(View.GONE);
                    note.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        commoditySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the commodity Select placeholder, which has id "-1" and is never
                // sent to the server.
                if(position != 0){
                    // The mode chosen by the phase listener decides which service loads the data:
                    // the six-field service for "normal", the row service for anything else.
                    if(phaseFlag.equalsIgnoreCase("normal")) {
                        // hitDataService reads both spinner positions to build PhaseId and
                        // CommodityId. The availed fields are cleared after the request is sent.
                        hitDataService();
                        availed1.setText("");
                        availed2.setText("");
                        availed3.setText("");
                    }
                    else{
                        // The button label goes back to submit before each department load.
                        // parsePhase3DataJson changes it to update if any row returned already has
                        // a value.
                        submit.setText(R.string.submit);
                        hitPhase3DataService();
                    }
                }
                else{
                    linear.setVisibility(View.GONE);
                    availed1.setText("");
                    availed2.setText("");
                    availed3.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        String deviceFlag = MyApplication.checkDeviceIntegrity(this);
        if (deviceFlag.equalsIgnoreCase("Rooted"))
        {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        }
        else if (deviceFlag.equalsIgnoreCase("Tampered"))
        {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        }
        else if(deviceFlag.equalsIgnoreCase("DeveloperOptions")){
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    // Send the user back to login when the session is gone after a restore
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Either check is enough to redirect: a null session id from Common, or a zero length from
        // ViewStateUtils.getSessionIdLength().
        if(Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0){
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    /**
     * Fetches the phase list, which is the first request of the screen and is made from onCreate.
     * With no session id it shows a non-cancelable session-timeout alert instead of calling the
     * server. When online, the success callback hands the body to parsePhaseJson.
     */
    private void hitPhaseService() {
        if(Common.getSessionId() == null){
            AlertDialog alertDialog  = new AlertDialog.Builder(DryRationActivity.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(Dialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new DryRationDialogActionListener(this, 1));
            alertDialog.show();
        }
        else{
            if (Common.isConnectedToInternet(this)) {
                Common.getUrl();
                // Shown before the request so the non-cancelable progress dialog blocks input
                // until one of the callbacks dismisses it.
                AsyncDialog.show();
                try {
                    //Post the parameters as JSON object
                    String postBody;
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("UserID", Common.getUserName());
                    jsonObj.put("Module", "Dry Ration");
                    jsonObj.put("Version", Common.getVersion());
                    jsonObj.put("SessionId", Common.getSessionId());
                    postBody = jsonObj.toString();
                    // The first argument is an empty string for every call in this class. Only the
                    // JSON body tells the requests apart, through its Module value.
                    viewModel.ServiceHit("", postBody, new CommonRepository.ResponseListener() {
                        @Override
                        public void onSuccess(String result) {
                            // Dismissal is skipped when the dialog is already gone or the activity
                            // is finishing, so a late response does not touch a dialog whose
                            // window is being torn down.
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            parsePhaseJson(result);
                        }

                        @Override
                        public void onError(String error) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            // A failed call shows the generic server-connection message and passes
                            // the raw error to ErrorLogger with the application context.
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.logError(error,getApplicationContext(),1);
                        }

                    });
                } catch (JSONException e) {
                    // Raised only if building the JSON body fails. The message is assembled from
                    // the exception by ErrorMessageBuilder and ExceptionHelper.
                    AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
                }

            } else {
                // With no connection no request is sent. Unlike the other hit methods, this one
                // shows the switch-on-internet text through a custom dialog whose yes button is
                // hidden, leaving only the no button.
                AsyncDialog.dismiss();
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog dialog = alert.showAlertDialog(DryRationActivity.this, font, getResources().getString(R.string.switch_on_internet));
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(new DialogActionClickListener(this, dialog, 13));
            }
        }
    }

    /**
     * Loads the commodities (departments in phase 3) for the phase currently selected, and is
     * called from the phase listener on every non-placeholder pick. The success callback passes
     * the body to parseCommodityJson, which rebuilds commodityList and the commodity spinner.
     */
    private void hitCommodityService() {
        if(Common.getSessionId() == null){
            AlertDialog alertDialog  = new AlertDialog.Builder(DryRationActivity.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(Dialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok),  new DryRationDialogListener(this,1));
            alertDialog.show();
        }
        else{
            if (Common.isConnectedToInternet(this)) {
                Common.getUrl();
                AsyncDialog.show();
                try {
                    //Post the parameters as JSON object
                    String postBody;
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("UserID", Common.getUserName());
                    jsonObj.put("Module", "Dry Ration Commodity List");
                    jsonObj.put("Version", Common.getVersion());
                    // The spinner position indexes phaseList directly. With phases A and B loaded,
                    // phaseList is [Select, A, B], so position 2 sends B's PhaseId.
                    jsonObj.put("PhaseId", phaseList.get(phaseSpinner.getSelectedItemPosition()).get(0));
                    jsonObj.put("SessionId", Common.getSessionId());
                    postBody = jsonObj.toString();
                    viewModel.ServiceHit("", postBody, new CommonRepository.ResponseListener() {
                        @Override
                        public void onSuccess(String result) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            parseCommodityJson(result);
                        }

                        @Override
                        public void onError(String error) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.logError(error,getApplicationContext(),1);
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
     * Loads the saved six-field counts for the chosen phase and commodity in normal mode. The
     * success callback goes to parseDataJson, which fills the fields and reveals linear.
     */
    private void  hitDataService() {
        if(Common.getSessionId() == null){
            AlertDialog alertDialog  = new AlertDialog.Builder(DryRationActivity.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(Dialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok),  new HeadmasterDialogClickDispatcher(6,this));
            alertDialog.show();
        }
        else{
            if (Common.isConnectedToInternet(this)) {
                Common.getUrl();
                AsyncDialog.show();
                try {
                    //Post the parameters as JSON object
                    String postBody;
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("UserID", Common.getUserName());
                    jsonObj.put("Module", "Dry Ration Data");
                    jsonObj.put("Version", Common.getVersion());
                    jsonObj.put("PhaseId", phaseList.get(phaseSpinner.getSelectedItemPosition()).get(0));
                    // CommodityId comes from commodityList at the commodity spinner's position,
                    // the same index scheme as PhaseId, so both lists must still match their
                    // spinners when this runs.
                    jsonObj.put("CommodityId", commodityList.get(commoditySpinner.getSelectedItemPosition()).get(0));
                    jsonObj.put("SessionId", Common.getSessionId());
                    postBody = jsonObj.toString();
                    viewModel.ServiceHit("", postBody, new CommonRepository.ResponseListener() {
                        @Override
                        public void onSuccess(String result) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            parseDataJson(result);
                        }

                        @Override
                        public void onError(String error) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.logError(error,getApplicationContext(),1);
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
     * Phase 3 counterpart of hitDataService. It uses a different Module name, and its response
     * goes to parsePhase3DataJson, which fills dataList and the RecyclerView.
     */
    private void hitPhase3DataService() {
        if(Common.getSessionId() == null){
            AlertDialog alertDialog  = new AlertDialog.Builder(DryRationActivity.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(Dialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok),  new DryRationDialogActionListener(this,0));
            alertDialog.show();
        }
        else{
            if (Common.isConnectedToInternet(this)) {
                Common.getUrl();
                AsyncDialog.show();
                try {
                    //Post the parameters as JSON object
                    String postBody;
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("UserID", Common.getUserName());
                    jsonObj.put("Module", "Dry Ration Data Phase 3");
                    jsonObj.put("Version", Common.getVersion());
                    jsonObj.put("PhaseId", phaseList.get(phaseSpinner.getSelectedItemPosition()).get(0));
                    jsonObj.put("CommodityId", commodityList.get(commoditySpinner.getSelectedItemPosition()).get(0));
                    jsonObj.put("SessionId", Common.getSessionId());
                    postBody = jsonObj.toString();
                    viewModel.ServiceHit("", postBody, new CommonRepository.ResponseListener() {
                        @Override
                        public void onSuccess(String result) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            parsePhase3DataJson(result);
                        }

                        @Override
                        public void onError(String error) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.logError(error,getApplicationContext(),1);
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
     * Posts the six normal-mode counts and is reached only after validate passes. The response
     * goes to parseSubmitJson, which shows the server's Status message.
     */
    private void  hitSubmitService() {
        if(Common.getSessionId() == null){
            AlertDialog alertDialog  = new AlertDialog.Builder(DryRationActivity.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(Dialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok),  new DialogActionRouter(6,this));
            alertDialog.show();
        }
        else{
            if (Common.isConnectedToInternet(this)) {
                Common.getUrl();
                AsyncDialog.show();
                try {
                    //Post the parameters as JSON object
                    String postBody;
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("UserID", Common.getUserName());
                    jsonObj.put("Module", "Dry Ration Data Submission");
                    jsonObj.put("Version", Common.getVersion());
                    jsonObj.put("PhaseId", phaseList.get(phaseSpinner.getSelectedItemPosition()).get(0));
                    jsonObj.put("CommodityId", commodityList.get(commoditySpinner.getSelectedItemPosition()).get(0));
                    jsonObj.put("SessionId", Common.getSessionId());
                    // Field text is sent as typed, not converted to numbers. A disabled enrol
                    // field still sends whatever parseDataJson last put into it, for example "0"
                    // when the server had no value.
                    jsonObj.put("Enrol1_5", enrol1.getText().toString());
                    jsonObj.put("Enrol6_8", enrol2.getText().toString());
                    jsonObj.put("Enrol9_10", enrol3.getText().toString());
                    jsonObj.put("Availed1_5", availed1.getText().toString());
                    jsonObj.put("Availed6_8", availed2.getText().toString());
                    jsonObj.put("Availed9_10", availed3.getText().toString());
                    postBody = jsonObj.toString();
                    viewModel.ServiceHit("", postBody, new CommonRepository.ResponseListener() {
                        @Override
                        public void onSuccess(String result) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            parseSubmitJson(result);
                        }

                        @Override
                        public void onError(String error) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.logError(error,getApplicationContext(),1);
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
     * Posts the phase 3 rows and is reached only after validate1 passes. The rows are sent as a
     * StudentsData array built from dataList.
     */
    private void hitPhase3SubmitService() {
        if(Common.getSessionId() == null){
            AlertDialog alertDialog  = new AlertDialog.Builder(DryRationActivity.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(Dialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok),  new DryRationDialogListener(this,0));
            alertDialog.show();
        }
        else{
            if (Common.isConnectedToInternet(this)) {
                Common.getUrl();
                AsyncDialog.show();
                try {
                    //Post the parameters as JSON object
                    String postBody;
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("UserID", Common.getUserName());
                    jsonObj.put("Module", "Dry Ration Data Phase 3 Submission");
                    jsonObj.put("Version", Common.getVersion());
                    jsonObj.put("PhaseId", phaseList.get(phaseSpinner.getSelectedItemPosition()).get(0));
                    jsonObj.put("CommodityId", commodityList.get(commoditySpinner.getSelectedItemPosition()).get(0));
                    jsonObj.put("SessionId", Common.getSessionId());
                    JSONArray studentDataArray = new JSONArray();
                    // One object per row, in dataList order, with only Id and Value. Two rows
                    // valued "3" and "0" become [{"Id":…,"Value":"3"},{"Id":…,"Value":"0"}], and
                    // the Name of each row is not sent.
                    for(int i=0;i<dataList.size();i++){
                        JSONObject object = new JSONObject();
                        object.put("Id",dataList.get(i).get("Id"));
                        object.put("Value",dataList.get(i).get("Value"));
                        studentDataArray.put(object);
                    }
                    jsonObj.put("StudentsData",studentDataArray);
                    postBody = jsonObj.toString();
                    viewModel.ServiceHit("", postBody, new CommonRepository.ResponseListener() {
                        @Override
                        public void onSuccess(String result) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            parsePhase3SubmitJson(result);
                        }

                        @Override
                        public void onError(String error) {
                            if (AsyncDialog != null && AsyncDialog.isShowing() && !isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.logError(error,getApplicationContext(),1);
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
     * Turns the phase response into phaseList and the phase spinner's adapter. Any other code
     * shows the server's Status text in a dialog whose no button carries the code to its listener.
     */
    private void parsePhaseJson(String result) {
        String response_flag = "";
        try {
            JSONObject jsonObject = new JSONObject(result);
            response_flag = jsonObject.optString("Response_Code");
            String message = jsonObject.optString("Status");
            if (response_flag.equalsIgnoreCase("200")) {

                ArrayList<String> phaseNameList;
                // Replaced before the PhaseList array is looked at, so a "200" reply without that
                // array leaves phaseList empty and does not set a new adapter.
                phaseList = new ArrayList<>();
                phaseNameList = new ArrayList<>();

                JSONArray stateArray = jsonObject.optJSONArray("PhaseList");
                if (stateArray != null) {

                    // "Select" placeholder as the first entry
                    phaseNameList.add("Select");
                    // The placeholder entry keeps phaseList the same length and order as
                    // phaseNameList. With three phases returned, both lists hold four items and
                    // position n in the spinner maps to phaseList.get(n).
                    ArrayList<String> phase = new ArrayList<>();
                    phase.add("-1");
                    phase.add("Select");
                    phaseList.add(phase);
                    // Each server entry adds its PhaseId and PhaseName to phaseList and the same
                    // name to the display list. optString gives an empty string for a missing key,
                    // so a malformed entry still keeps the two lists aligned.
                    for (int i = 0; i < stateArray.length(); i++) {
                        ArrayList<String> story = new ArrayList<>();
                        story.add(stateArray.getJSONObject(i).optString("PhaseId"));
                        story.add(stateArray.getJSONObject(i).optString("PhaseName"));
                        phaseNameList.add(stateArray.getJSONObject(i).optString("PhaseName"));
                        phaseList.add(story);
                    }

                    // Setting a new adapter resets the spinner to position 0, which the phase
                    // listener handles as Select.
                    ArrayAdapter adapter = new ArrayAdapter(this,
                            android.R.layout.simple_list_item_1, phaseNameList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    phaseSpinner.setAdapter(adapter);
                }
            } else {
                // The dialog shows the server's Status text. The yes button is hidden, and the no
                // button's listener receives the response code.
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                String finalResponsePhase_flag = response_flag;
                Dialog dialog = alert.showAlertDialog(DryRationActivity.this, font, message);
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(new DryRationButtonListener(this, dialog, finalResponsePhase_flag,1));
            }
        } catch (JSONException e) {
            // A body that is not valid JSON only prints the stack trace. The progress dialog has
            // already been dismissed, so the screen stays as it was with no message to the user.
            e.printStackTrace();
        }
    }
    /**
     * Same steps as parsePhaseJson, for CommodityList. Installing the new adapter puts the
     * commodity spinner back on the Select placeholder, so data is only requested after the user
     * picks a real commodity.
     */
    private void parseCommodityJson(String result) {
        String response_flag = "";
        try {
            JSONObject jsonObject = new JSONObject(result);
            response_flag = jsonObject.optString("Response_Code");
            String message = jsonObject.optString("Status");
            if (response_flag.equalsIgnoreCase("200")) {

                ArrayList<String> commodityNameList;
                commodityList = new ArrayList<>();
                commodityNameList = new ArrayList<>();

                JSONArray stateArray = jsonObject.optJSONArray("CommodityList");
                if (stateArray != null) {

                    // "Select" placeholder as the first entry
                    commodityNameList.add("Select");
                    ArrayList<String> phase = new ArrayList<>();
                    phase.add("-1");
                    phase.add("Select");
                    commodityList.add(phase);
                    for (int i = 0; i < stateArray.length(); i++) {
                        JSONObject jsonTemp = stateArray.getJSONObject(i);
                        ArrayList<String> story = new ArrayList<>();
                        story.add(stateArray.getJSONObject(i).optString("CommodityId"));
                        story.add(stateArray.getJSONObject(i).optString("CommodityName"));
                        commodityNameList.add(stateArray.getJSONObject(i).optString("CommodityName"));
                        commodityList.add(story);
                    }

                    ArrayAdapter adapter = new ArrayAdapter(this,
                            android.R.layout.simple_list_item_1, commodityNameList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    commoditySpinner.setAdapter(adapter);
                }
            } else {
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                String finalResponsePhase_flag = response_flag;
                Dialog dialog = alert.showAlertDialog(DryRationActivity.this, font, message);
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(new DialogConfirmClickListener(this,dialog,finalResponsePhase_flag,2));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Fills the six count fields from a successful data response and then shows the count block.
     * For each key a missing or blank value becomes "0", so every field ends up holding text. For
     * example, {"Enrol1_5":"40","Availed1_5":""} gives enrol1 "40" and availed1 "0".
     */
    private void parseDataJson(String result) {
        String response_flag = "";
        try {
            JSONObject jsonObject = new JSONObject(result);
            response_flag = jsonObject.optString("Response_Code");
            String message = jsonObject.optString("Status");
            if (response_flag.equalsIgnoreCase("200")) {
                if(jsonObject.optString("Enrol1_5").trim().length() > 0){
                    enrol1.setText(jsonObject.optString("Enrol1_5"));
                }
                else{
                    enrol1.setText("0");
                }
                if(jsonObject.optString("Enrol6_8").trim().length() > 0){
                    enrol2.setText(jsonObject.optString("Enrol6_8"));
                }
                else{
                    enrol2.setText("0");
                }
                if(jsonObject.optString("Enrol9_10").trim().length() > 0){
                    enrol3.setText(jsonObject.optString("Enrol9_10"));
                }
                else{
                    enrol3.setText("0");
                }
                if(jsonObject.optString("Availed1_5").trim().length()>0){
                    availed1.setText(jsonObject.optString("Availed1_5"));
                }
                else{
                    availed1.setText("0");
                }
                if(jsonObject.optString("Availed6_8").trim().length()>0){
                    availed2.setText(jsonObject.optString("Availed6_8"));
                }
                else{
                    availed2.setText("0");
                }
                if(jsonObject.optString("Availed9_10").trim().length()>0){
                    availed3.setText(jsonObject.optString("Availed9_10"));
                }
                else{
                    availed3.setText("0");
                }
                // The count block appears only after all six fields are filled, so the user never
                // sees counts from a half-finished load.
                linear.setVisibility(View.VISIBLE);
            } else {
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                String finalResponsePhase_flag = response_flag;
                Dialog dialog = alert.showAlertDialog(DryRationActivity.this, font, message);
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(new ActivityClickRouter(2, this, dialog, finalResponsePhase_flag));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds dataList from the StudentsData array of a successful phase 3 response and rebinds
     * the RecyclerView to it. Each row keeps Id, Name and Value as strings.
     */
    private void parsePhase3DataJson(String result) {
        String response_flag = "";
        try {
            JSONObject jsonObject = new JSONObject(result);
            response_flag = jsonObject.optString("Response_Code");
            String message = jsonObject.optString("Status");
            if (response_flag.equalsIgnoreCase("200")) {
                JSONArray studentArray = jsonObject.optJSONArray("StudentsData");
                // A fresh list replaces the old one, so rows from the previous department are
                // dropped even when the reply carries no StudentsData array.
                dataList = new ArrayList<>();
                if (studentArray != null) {
                    for (int i = 0; i < studentArray.length(); i++) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("Id", studentArray.getJSONObject(i).optString("Id"));
                        map.put("Name", studentArray.getJSONObject(i).optString("Name"));
                        map.put("Value", studentArray.getJSONObject(i).optString("Value"));
                        // A single row with a non-empty Value is enough to relabel the button as
                        // update. The label is never set back to submit here, because the
                        // commodity listener resets it before each load.
                        if(studentArray.getJSONObject(i).optString("Value").length() > 0){
                            submit.setText(R.string.update);
                        }
                        dataList.add(map);
                    }
                }
                // With no rows the adapter is detached, so the list no longer shows earlier rows.
                if (dataList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter = new DataAdapter();
                    // A new adapter and layout manager are made on every load, and the new adapter
                    // reads the replaced dataList.
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    // The divider is added only while the RecyclerView has no decoration yet.
                    // Without this check, each department load would stack one more divider under
                    // every row.
                    if (recyclerView.getItemDecorationCount() == 0) {
                        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
                        recyclerView.addItemDecoration(dividerItemDecoration);
                    }
                    recyclerView.setAdapter(adapter);
                } else {
                    recyclerView.setAdapter(null);
                }
            } else {
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                String finalResponsePhase_flag = response_flag;
                Dialog dialog = alert.showAlertDialog(DryRationActivity.this, font, message);
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(new DryRationButtonListener(this, dialog, finalResponsePhase_flag,0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows the server's Status message for the normal submission whatever the response code is.
     * Only the yes button stays visible, and its listener receives the code.
     */
    private void parseSubmitJson(String result) {
        String response_flag = "";
        try {
            JSONObject jsonObject = new JSONObject(result);
            response_flag = jsonObject.optString("Response_Code");
            String message = jsonObject.optString("Status");

            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            String finalResponsePhase_flag = response_flag;
            Dialog dialog = alert.showAlertDialog(DryRationActivity.this, font, message);
            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
            ImageView no = (ImageView) dialog.findViewById(R.id.no);
            no.setVisibility(View.GONE);
            yes.setOnClickListener(new com.ap.imms.atr.ActivityDialogActionListener(this,dialog, finalResponsePhase_flag,6));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Phase 3 version of parseSubmitJson. It likewise shows the Status message for any code and
     * hands the code to the yes button's listener.
     */
    private void parsePhase3SubmitJson(String result) {
        String response_flag = "";
        try {
            JSONObject jsonObject = new JSONObject(result);
            response_flag = jsonObject.optString("Response_Code");
            String message = jsonObject.optString("Status");
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            String finalResponsePhase_flag = response_flag;
            Dialog dialog = alert.showAlertDialog(DryRationActivity.this, font, message);
            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
            ImageView no = (ImageView) dialog.findViewById(R.id.no);
            no.setVisibility(View.GONE);

            yes.setOnClickListener(new DialogSubmitClickListener(2,this,dialog,finalResponsePhase_flag));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the normal-mode form in a fixed order and stops at the first failure, showing one
     * alert at a time. It returns true only if every check passes.
     */
    private boolean validate(){
        if(phaseSpinner.getSelectedItemPosition() == 0){
            AlertUser("Please select the phase");
            return false;
        }
        else if(commoditySpinner.getSelectedItemPosition() == 0){
            AlertUser("Please select the commodity");
            return false;
        }
        else{
            // Enrolment checks apply only when the enrol fields are editable (phases P1, D2 and
            // P2). A zero result from ErrorMessageBuilder.parseIntOrZero for a band is reported
            // and focus moves to that field.
            if(enrol1.isEnabled()){
                if(ErrorMessageBuilder.parseIntOrZero(enrol1)==0){
                    AlertUser("Please Enter the number of students enrolled for class 1-5");
                    enrol1.requestFocus();
                    return false;
                }
                else if(ErrorMessageBuilder.parseIntOrZero(enrol2)==0){
                    AlertUser("Please Enter the number of students enrolled for class 6-8");
                    enrol2.requestFocus();
                    return false;
                }
                else if(ErrorMessageBuilder.parseIntOrZero(enrol3)==0){
                    AlertUser("Please Enter the number of students enrolled for class 9-10");
                    enrol3.requestFocus();
                    return false;
                }
            }
            // Each band is checked in turn: first that the availed field is not empty, then that
            // it is not above the same band's enrolment.
            if(MiscHelpers.textLength(availed1) == 0){
                AlertUser("Please enter number of students for Class 1-5");
                return false;
            }
            else if(ExceptionHelper.parseValue(availed1) > ExceptionHelper.parseValue(enrol1)){
                AlertUser("Number of students distributed for class 1-5 cannot be more than " +enrol1.getText().toString());
                return false;
            }
            else if(MiscHelpers.textLength(availed2) == 0){
                AlertUser("Please enter number of students for Class 6-8");
                return false;
            }
            else if(ExceptionHelper.parseValue(availed2) > ExceptionHelper.parseValue(enrol2)){
                AlertUser("Number of students distributed for class 6-8 cannot be more than " +enrol2.getText().toString());
                return false;
            }
            else if(MiscHelpers.textLength(availed3) == 0){
                AlertUser("Please enter number of students for Class 9-10");
                return false;
            }
            else if(ExceptionHelper.parseValue(availed3) > ExceptionHelper.parseValue(enrol3)){
                AlertUser("Number of students distributed for class 9-10 cannot be more than " +enrol3.getText().toString());
                return false;
            }
            else if(ExceptionHelper.parseValue(availed1) == 0 && ExceptionHelper.parseValue(availed2) == 0 && ExceptionHelper.parseValue(availed3) == 0){
                AlertUser("All values cannot be zero");
                return false;
            }
        }

        return true;
    }
    /**
     * Checks the phase 3 form. A phase and a department must be chosen, every row must hold a
     * value, and at least one value must be above zero.
     */
    private boolean validate1(){
        if(phaseSpinner.getSelectedItemPosition() == 0){
            AlertUser("Please select the phase");
            return false;
        }
        else if(commoditySpinner.getSelectedItemPosition() == 0){
            AlertUser("Please Select the Department");
            return false;
        }
        else{
            boolean zeroFlag = false;
            for(int i=0;i<dataList.size();i++){
                // Rows whose Value is null are skipped entirely, so they count neither as empty
                // nor as non-zero.
                if(dataList.get(i).get("Value")!=null){
                    // The first empty row stops validation, and the alert names it by its Name.
                    if(dataList.get(i).get("Value").trim().length() == 0){
                        AlertUser("Please enter "+dataList.get(i).get("Name"));
                        return false;
                    }
                    else{
                        // Trimmed text is parsed with Integer.parseInt, and any value above zero
                        // sets zeroFlag. For example, values "0" and "3" pass, while "0" and "0"
                        // lead to the all-zero alert below.
                        int value = Integer.parseInt(dataList.get(i).get("Value").trim());
                        if(value > 0){
                            zeroFlag = true;
                        }
                    }
                }
            }
            if(!zeroFlag){
                AlertUser("All the data cannot be zero");
                return false;
            }
            else{
                return true;
            }

        }

    }

    /**
     * Shows msg in the custom alert with the app's bundled times.ttf font. The buttons are
     * configured by ViewStateUtils.setupAlertButtons.
     */
    private void AlertUser(String msg){
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(DryRationActivity.this, font, msg);
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        ViewStateUtils.setupAlertButtons(yes, View.GONE, dialog, 9, no);
    }

    /**
     * Binds every view field, hides the count block and the RecyclerView until data arrives, and
     * creates the progress dialog and the view model. onCreate calls it first, because the
     * listeners and hitPhaseService depend on these fields.
     */
    private void initializeViews(){
        TextView headerHM = (TextView)findViewById(R.id.hmHeader);
        TextView schoolIDHM = (TextView)findViewById(R.id.schoolIDHMHeader);
        TextView sNameHM = (TextView)findViewById(R.id.sNameHMHeader);
        TextView districtHM = (TextView)findViewById(R.id.districtHMHeader);
        // The header block runs only when ViewHelper.getCount(headerHM) is positive. It takes
        // element 0 of the first row of Common.getSchoolDetailsHM(), passes it through
        // ErrorMessageBuilder.getElement, and uses entry 1 of that result as the key for a second
        // lookup, whose entry 5 becomes districtHM's text.
        if(ViewHelper.getCount(headerHM)>0){
            CharSequence idStr = (CharSequence) ((ArrayList) ErrorMessageBuilder.getElement(schoolIDHM,
                    (CharSequence) ((ArrayList) Common.getSchoolDetailsHM().get(0)).get(0), 0)).get(1);
            districtHM.setText((CharSequence) ((ArrayList) ErrorMessageBuilder.getElement(sNameHM, idStr, 0)).get(5));
        }
        this.enrol1 = findViewById(R.id.enrol1);
        this.enrol2 = findViewById(R.id.enrol2);
        this.enrol3 = findViewById(R.id.enrol3);
        this.availed1 = findViewById(R.id.availed1);
        this.availed2 = findViewById(R.id.availed2);
        this.availed3 = findViewById(R.id.availed3);
        this.note = findViewById(R.id.note);
        this.phaseSpinner = findViewById(R.id.phaseSpinner);
        this.commoditySpinner = findViewById(R.id.commoditySpinner);
        this.submit  = findViewById(R.id.submit);
        this.linear = findViewById(R.id.linear);
        this.linear1 = findViewById(R.id.linear1);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.headerImage = findViewById(R.id.detailsButton);
        // Both areas start hidden. linear appears only after a successful data load, and the
        // RecyclerView only after a phase 3 pick.
        linear.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        commodity = findViewById(R.id.commodity);
        // Async Dialog
        AsyncDialog = new ProgressDialog(this);
        // Neither the back button nor a touch outside closes the progress dialog, so the user
        // cannot change a spinner while a request is in flight.
        AsyncDialog.setMessage("Please wait...");
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }
    /**
     * Binds dataList rows to dry_ration_list_item views, showing each row's Name as a label and
     * its Value in an editable field. Edits are written straight back into dataList, which
     * hitPhase3SubmitService then reads.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type. RecyclerView pools holders by view type, so a
            // holder built for one row is never rebound to another row.
            return position;
        }

        @Override
        public DataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row layout is inflated through ErrorMessageBuilder.inflateView with the parent
            // and false passed through.
            View listItem = ErrorMessageBuilder.inflateView(parent, R.layout.dry_ration_list_item, parent, false);
            return new DataAdapter.ViewHolder(listItem);
        }

        @Override
        public void onBindViewHolder(DataAdapter.ViewHolder holder, int position) {
            // Setting the saved Value before the watcher is attached in the next step means this
            // initial text is not written back.
            holder.description.setText(dataList.get(position).get("Name"));
            holder.value.setText(dataList.get(position).get("Value"));
            holder.value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    // Every keystroke stores the field's full current text under "Value" for this
                    // position. Clearing the field stores "", which validate1 then reports as a
                    // missing entry.
                    if (sequence.length() > 0) {
                        dataList.get(position).put("Value",sequence.toString());
                    }
                    else{
                        dataList.get(position).put("Value","");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }

            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 when dataList is null or empty, otherwise its size.
            if (dataList != null && dataList.size() > 0)
                return dataList.size();
            else
                return 0;
        }

        /**
         * Holds the label and the editable value for one row, found once when the holder is
         * created.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView description;
            EditText value;

            public ViewHolder(View itemView) {
                super(itemView);
                this.description = itemView.findViewById(R.id.description);
                this.value = itemView.findViewById(R.id.value);
            }
        }
    }

    // Entry points called by the click listener classes

    public static void onLogoutClick(DryRationActivity dryRationActivity, View view) {
        dryRationActivity.onLogoutClickImpl(view);
    }


    public static void onSubmitButtonClick(DryRationActivity dryRationActivity, View view) {
        dryRationActivity.onSubmitButtonClickImpl(view);
    }


    public static void onCommodityAlertClick(DryRationActivity dryRationActivity, Dialog dialog, String code, View view) {
        dryRationActivity.onCommodityAlertClickImpl(dialog,code,view);
    }


    public static void onSubmitSessionLoginClick(DryRationActivity dryRationActivity, DialogInterface dialog, int which) {
        dryRationActivity.onSubmitSessionLoginClickImpl(dialog,which);
    }

    public static void onCommoditySessionLoginClick(DryRationActivity dryRationActivity, DialogInterface dialog, int which) {
        dryRationActivity.onCommoditySessionLoginClickImpl(dialog,which);
    }

    public static void onDataAlertClick(DryRationActivity dryRationActivity, Dialog dialog, String code, View view) {
        dryRationActivity.onDataAlertClickImpl(dialog,code,view);
    }

    public static void onPhaseSessionLoginClick(DryRationActivity dryRationActivity, DialogInterface dialog, int which) {
        dryRationActivity.onPhaseSessionLoginClickImpl(dialog,which);
    }

    public static void onPhaseAlertClick(DryRationActivity dryRationActivity, Dialog dialog, String code, View view) {
        dryRationActivity.onPhaseAlertClickImpl(dialog,code,view);
    }

    /**
     * Static because it needs no activity. It just dismisses the dialog it is given.
     */
    public static void dismissAlertDialog(Dialog dialog, View view) {
        dismissAlertDialogImpl(dialog, view);
    }


    public static void onDataSessionLoginClick(DryRationActivity dryRationActivity, DialogInterface dialog, int which) {
        dryRationActivity.onDataSessionLoginClickImpl(dialog,which);
    }


    public static void onDashboardClick(DryRationActivity dryRationActivity, View view) {
        dryRationActivity.onDashboardClickImpl(view);
    }


    public static void onSubmitAlertClick(DryRationActivity dryRationActivity, Dialog dialog, String code, View view) {
        dryRationActivity.onSubmitAlertClickImpl(dialog,code,view);
    }


    public static void onPhase3DataSessionLoginClick(DryRationActivity dryRationActivity, DialogInterface dialog, int which) {
        dryRationActivity.onPhase3DataSessionLoginClickImpl(dialog,which);
    }


    public static void onPhase3DataAlertClick(DryRationActivity dryRationActivity, Dialog dialog, String code, View view) {
        dryRationActivity.onPhase3DataAlertClickImpl(dialog,code,view);
    }


    public static void onPhase3SubmitSessionLoginClick(DryRationActivity dryRationActivity, DialogInterface dialog, int which) {
        dryRationActivity.onPhase3SubmitSessionLoginClickImpl(dialog,which);
    }


    public static void onPhase3SubmitAlertClick(DryRationActivity dryRationActivity, Dialog dialog, String code, View view) {
        dryRationActivity.onPhase3SubmitAlertClickImpl(dialog,code,view);
    }


    public static void onPhaseErrorDismissClick(DryRationActivity dryRationActivity, Dialog dialog, View view) {
        dryRationActivity.onPhaseErrorDismissClickImpl(dialog,view);
    }

    private static void dismissAlertDialogImpl(Dialog dialog, View x) {
        dialog.dismiss();
    }

    /**
     * Logout is delegated entirely to Common.logoutService.
     */
    private void onLogoutClickImpl(View v) { Common.logoutService(this); }

    /**
     * The mode chosen by the phase listener decides which validator and service run. With
     * phaseFlag "normal", validate must pass before hitSubmitService; with "phase3", validate1
     * must pass before hitPhase3SubmitService.
     */
    private void onSubmitButtonClickImpl(View v) {
        if(phaseFlag.equalsIgnoreCase("normal")){
            if(validate()){
                hitSubmitService();
            }
        }
        else if(phaseFlag.equalsIgnoreCase("phase3")){
            if(validate1()){
                hitPhase3SubmitService();
            }
        }
    }

    /**
     * Closes the dialog and then ends this activity.
     */
    private void onPhaseErrorDismissClickImpl(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    /**
     * This handler and the other session-login handlers below all open LoginActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, which removes the activities above an existing LoginActivity in the
     * task.
     */
    private void onPhaseSessionLoginClickImpl(DialogInterface dialog, int which) {
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void onPhase3SubmitSessionLoginClickImpl(DialogInterface dialog, int which) {
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Code "205" sends the user to LoginActivity. Code "200" resets the form, and any other code
     * only closes the dialog, leaving the entered rows in place.
     */
    private void onPhase3SubmitAlertClickImpl(Dialog dialog, String response_flag, View v) {
        dialog.dismiss();
        if (response_flag.equalsIgnoreCase("205")) {
            Intent i = new Intent(this, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        else if( response_flag.equalsIgnoreCase("200") ){
            // Moving the commodity spinner back first and then the phase spinner fires the Select
            // branches of both listeners, hiding the count block and the rows. Detaching the
            // adapter also clears the rows from the list.
            commoditySpinner.setSelection(0);
            phaseSpinner.setSelection(0);
            recyclerView.setAdapter(null);
        }
    }

    private void onDataSessionLoginClickImpl(DialogInterface dialog, int which) {
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void onSubmitSessionLoginClickImpl(DialogInterface dialog, int which) {
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void onCommoditySessionLoginClickImpl(DialogInterface dialog, int which) {
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * On "200" all six fields are cleared and both spinners go back to Select, ready for the next
     * entry. On "205" the user goes to login, and any other code only closes the dialog.
     */
    private void onSubmitAlertClickImpl(Dialog dialog, String response_flag, View v) {
        dialog.dismiss();
        if (response_flag.equalsIgnoreCase("205")) {
            Intent i = new Intent(this, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        else if( response_flag.equalsIgnoreCase("200") ){
            availed1.setText("");
            availed2.setText("");
            availed3.setText("");
            enrol1.setText("");
            enrol2.setText("");
            enrol3.setText("");
            commoditySpinner.setSelection(0);
            phaseSpinner.setSelection(0);
        }
    }

    /**
     * Any code other than "205" closes this screen.
     */
    private void onPhaseAlertClickImpl(Dialog dialog, String response_flag, View v) {
        dialog.dismiss();
        if (response_flag.equalsIgnoreCase("205")) {
            Intent i = new Intent(this, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        else{
            finish();
        }
    }

    /**
     * Only "205" leads anywhere, to login. Any other code just closes the dialog, keeping the
     * current selections.
     */
    private void onDataAlertClickImpl(Dialog dialog, String response_flag, View v) {
        dialog.dismiss();
        if (response_flag.equalsIgnoreCase("205")) {
            Intent i = new Intent(this, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    private void onPhase3DataAlertClickImpl(Dialog dialog, String response_flag, View v) {
        dialog.dismiss();
        if (response_flag.equalsIgnoreCase("205")) {
            Intent i = new Intent(this, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    private void onCommodityAlertClickImpl(Dialog dialog, String response_flag, View v) {
        dialog.dismiss();
        if (response_flag.equalsIgnoreCase("205")) {
            Intent i = new Intent(this, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    private void onPhase3DataSessionLoginClickImpl(DialogInterface dialog, int which) {
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Opens DashBoard with FLAG_ACTIVITY_CLEAR_TOP, which clears the activities above an existing
     * DashBoard in the task.
     */
    private void onDashboardClickImpl(View x) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


}
