/*
 * Loads one cleaning-chemical delivery record from the server, shows it as a supplier dropdown and
 * a list of chemical rows with running can totals, and sends the record back for approval.
 * onCreate sets up the views and then hitDataService posts a fetch request. parseDataJson turns
 * the reply into supplierList, chemicalsData and the totals, and DataAdapter binds chemicalsData
 * and writes every edit straight back into those same lists. Edit sets editFlag to "Y" and rebinds
 * the rows as editable, while Cancel sets it back to "N" and reloads from the server. Approve runs
 * validate and then hitSubmitService, which serialises chemicalsData, and the alert raised by
 * parseSubmitJson either sends the user to login or locks the screen.
 */
package com.ap.imms.cleaningChemicals;

import app.util.ViewHelper;

import support.ExceptionHelper;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.MultiDialogClickRouter;
import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;

import com.ap.imms.Anganwadi.AnganwadiOnClickDispatcher;
import com.ap.imms.Anganwadi.DashboardOptionClickListener;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.ai.ConfirmDialogDispatcher;
import com.ap.imms.ai.ViewClickDispatcher;
import com.ap.imms.atr.ActionClickListener;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import base.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CleaningChemicalsDEOHomeActivity extends BaseActivity {

    private Spinner supplierSpinner;
    private RecyclerView recyclerView;
    /**
     * Display names for the spinner, kept parallel to supplierList, so index 0 is always the
     * "Select" placeholder after a load.
     */
    private ArrayList<String> supplierNamesList = new ArrayList<>();
    /**
     * Each entry is [SupplierId, SupplierName], and entry 0 is ["-1", "Select"], so a spinner
     * position indexes this list directly.
     */
    private ArrayList<ArrayList<String>> supplierList = new ArrayList<>();
    /**
     * One row per chemical, all values held as strings: [0] ChemicalId, [1] ChemicalName, [2]
     * 5-litre cans, [3] 1-litre cans, [4] Remarks, [5] DEORemarks. An empty string means no count
     * was entered.
     */
    private ArrayList<ArrayList<String>> chemicalsData = new ArrayList<>();
    private TextView ltr5cansTotalText, ltr1cansTotalText, quantity5ltrTotal, quantity1ltrTotal,acknowledgementStatus;
    /**
     * Running can totals across all rows. parseDataJson rebuilds them and the adapter's watchers
     * keep them current on edits. spinnerPos is the spinner position of the saved supplier.
     */
    private int ltr5cansTotal=0, ltr1cansTotal=0, spinnerPos=0;
    /**
     * These hold their defaults until a load succeeds. editFlag is "Y" only while editing; it is
     * sent as EditFlag and read by the adapter and by validate.
     */
    private String cleaningChemicalId = "NA", approvedFlag = "N", supplierId = "NA", editFlag = "N";
    private Button approve, edit, cancel;
    /**
     * Created only by parseDataJson, and only when the reply carries a ChemicalsData array.
     */
    private DataAdapter adapter;
    /**
     * Created in initialisingViews, which must therefore run before either service call shows or
     * dismisses it.
     */
    private ProgressDialog Asyncdialog;
    private ProgressDialog Asyncdialog1;
    private CommonViewModel viewModel;

    /**
     * Shows the message in a CustomAlert with the yes button hidden, so the no button is the only
     * way out. That button is wired to DashboardOptionClickListener with code 3, and the font
     * asset is loaded again on every call.
     */
    private void AlertUser(String message){
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        final Dialog dialog = alert.showAlertDialog(this, typeface, message);
        ImageView yesBtn = dialog.findViewById(R.id.yes);
        ImageView noBtn = dialog.findViewById(R.id.no);
        yesBtn.setVisibility(View.GONE);
        noBtn.setOnClickListener(new DashboardOptionClickListener(dialog, 3));
    }

    /**
     * A missing session id stops the request and shows a non-cancelable timeout dialog whose OK
     * goes through MultiDialogClickRouter with code 9. Without a connection, the user is asked to
     * turn on internet. Otherwise a progress dialog stays up until one of the two callbacks fires.
     */
    private void hitDataService() {
        if(Common.getSessionId() == null){
            AlertDialog.Builder builder = new AlertDialog.Builder(CleaningChemicalsDEOHomeActivity.this);
            AlertDialog alertDialog = builder.create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                    getResources().getString(R.string.ok), new MultiDialogClickRouter(9,this));
            alertDialog.show();
        }else
        if (Common.isConnectedToInternet(CleaningChemicalsDEOHomeActivity.this)) {
            String serviceUrl = Common.getUrl();
            Asyncdialog.show();
            try {
                // The fetch payload names the user, designation, mandal, app version and session;
                // the Module text identifies this request.
                JSONObject jsObjectInput = new JSONObject();
                jsObjectInput.put("UserID",Common.getUserName());
                jsObjectInput.put("Module", "Cleaning Chemicals DEO Data Fetching");
                jsObjectInput.put("Designation", Common.getDesignation());
                jsObjectInput.put("MandalId", Common.getMandalId());
                jsObjectInput.put("Version", Common.getVersion());
                jsObjectInput.put("SessionId", Common.getSessionId());
                String data = jsObjectInput.toString();

                viewModel.ServiceHit("", data, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        // The dialog is dismissed only if it is still showing and the activity is
                        // not finishing, so a reply that arrives after the screen closes does not
                        // touch a dead window.
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.log(message, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        // Every successful transport reply goes to parseDataJson, which checks
                        // Response_Code itself.
                        parseDataJson(result);
                    }
                });
            } catch (JSONException e) {
                // This only catches failures while building the JSON input; no request is sent in
                // that case.
                AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
            }
        } else {
            Asyncdialog.dismiss();
            AlertUser( getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Uses the same session, connectivity and progress-dialog guards as hitDataService, but its
     * timeout dialog routes OK through ConfirmDialogDispatcher with code 7. It is only reached
     * through submitData, after validate has passed.
     */
    private void hitSubmitService() {
        if(Common.getSessionId()==null){
            AlertDialog.Builder builder = new AlertDialog.Builder(CleaningChemicalsDEOHomeActivity.this);
            AlertDialog alertDialog = builder.create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                    getResources().getString(R.string.ok), new ConfirmDialogDispatcher(7,this));
            alertDialog.show();
        }else
        if (Common.isConnectedToInternet(CleaningChemicalsDEOHomeActivity.this)) {
            String serviceUrl = Common.getUrl();
            Asyncdialog.show();

            try {
                JSONObject jsObjectInput = new JSONObject();
                jsObjectInput.put("UserID",Common.getUserName());
                jsObjectInput.put("Module", "Cleaning Chemicals DEO Data Approval");
                jsObjectInput.put("Designation", Common.getDesignation());
                jsObjectInput.put("Version", Common.getVersion());
                jsObjectInput.put("SessionId", Common.getSessionId());
                // Sends the CleaningChemicalId from the last successful load, or "NA" if none has
                // succeeded yet.
                jsObjectInput.put("CleaningChemicalId", cleaningChemicalId);
                jsObjectInput.put("EditFlag", editFlag);
                // The supplier id comes from supplierList at the spinner position. validate has
                // already rejected position 0, so the "-1" placeholder is not sent from the
                // approve path.
                jsObjectInput.put("SupplierId", supplierList.get(supplierSpinner.getSelectedItemPosition()).get(0));
                JSONArray dataArr = new JSONArray();
                // Each row sends its id, both counts, and both remark columns exactly as stored;
                // the chemical name (index 1) is not included.
                for(int i=0; i<chemicalsData.size(); i++){
                    JSONObject dataObj = new JSONObject();
                    dataObj.put("ChemicalId", chemicalsData.get(i).get(0));
                    dataObj.put("NoOfFiveLiterCans", chemicalsData.get(i).get(2));
                    dataObj.put("NoOfOneLiterCans", chemicalsData.get(i).get(3));
                    dataObj.put("Remarks", chemicalsData.get(i).get(4));
                    dataObj.put("DEORemarks", chemicalsData.get(i).get(5));
                    dataArr.put(dataObj);
                }
                jsObjectInput.put("ChemicalsData", dataArr);
                String data = jsObjectInput.toString();
                // The reply is handed to parseSubmitJson, which shows the server's Status whatever
                // the response code.
                viewModel.ServiceHit("", data, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.log(message, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseSubmitJson(result);
                    }
                });
            } catch (JSONException e) {
                AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
            }
        } else {
            Asyncdialog.dismiss();
            AlertUser( getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Looks up every view, attaches the logout and details listeners, and builds the progress
     * dialog and view model. onCreate relies on all of these existing before it calls
     * hitDataService.
     */
    private void initialisingViews() {
        supplierSpinner = (Spinner) findViewById(R.id.supplierSpinner);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        ltr5cansTotalText = (TextView) findViewById(R.id.ltr5cansTotal);
        quantity5ltrTotal = (TextView) findViewById(R.id.quantity5ltrTotal);
        ltr1cansTotalText = (TextView) findViewById(R.id.ltr1cansTotal);
        quantity1ltrTotal = (TextView) findViewById(R.id.quantity1ltrTotal);
        approve = (Button) findViewById(R.id.approve);
        edit = (Button) findViewById(R.id.edit);
        cancel = (Button) findViewById(R.id.cancel);
        acknowledgementStatus = (TextView) findViewById(R.id.acknowledgementStatus);
        // Cancel starts hidden because the screen opens in read-only mode; enableEditing swaps it
        // with Edit.
        cancel.setVisibility(View.GONE);
        ImageView details = findViewById(R.id.detailsButton);
        ImageView logout = findViewById(R.id.logoutButton);
        logout.setOnClickListener(new CleaningDeoHomeClickListener(this, 0));
        details.setOnClickListener(new CleaningDeoHomeAltClickListener(this, 0));

        Asyncdialog = new ProgressDialog(CleaningChemicalsDEOHomeActivity.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        // ViewModelProvider scoped to this activity returns the same CommonViewModel instance
        // across configuration changes.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    /**
     * Its parameters match a dialog click callback, so the timeout dialog's router can call it.
     * CLEAR_TOP removes activities stacked above an existing LoginActivity.
     */
    private void redirectToLogin(DialogInterface dialog, int which){
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void redirectToLoginAfterSubmit(DialogInterface dialog, int which){
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void logout(View v){
        Common.logoutService(this);
    }

    private void openDashboard(View v){
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Hiding Edit and showing Cancel marks editing mode. notifyDataSetChanged rebinds each row,
     * and onBindViewHolder then enables its inputs because editFlag is now "Y". This requires
     * adapter to exist, which means a load with ChemicalsData must have succeeded.
     */
    private void enableEditing(View v){
        edit.setVisibility(View.GONE);
        cancel.setVisibility(View.VISIBLE);
        editFlag = "Y";
        supplierSpinner.setEnabled(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Local edits are thrown away by reloading from the server. hitDataService leads to
     * parseDataJson, which rebuilds chemicalsData, the totals and a fresh adapter.
     */
    private void cancelEditing(View v){
        edit.setVisibility(View.VISIBLE);
        cancel.setVisibility(View.GONE);
        editFlag = "N";
        hitDataService();
    }

    private void submitData(View v){
        if(validate()){
            hitSubmitService();
        }
    }

    private static void dismissAlert(Dialog dialog, View noBtn) {
        dialog.dismiss();
    }

    /**
     * Runs after a failed fetch. Code "205" goes to login, and any other code closes this screen
     * because there is no data to show.
     */
    private void handleDataAlertClick(Dialog dialog, String responseCode, View yesBtn){
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * Code "205" goes to login. Code "200" locks the screen: all buttons are hidden, editing is
     * switched off, and rows are rebound read-only. Any other code only closes the alert and
     * leaves the current edit state as it is.
     */
    private void handleSubmitAlertClick(Dialog dialog, String responseCode, View yesBtn){
        dialog.dismiss();

        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (responseCode.equalsIgnoreCase("200")) {
            approve.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            edit.setVisibility(View.GONE);
            editFlag = "N";
            supplierSpinner.setEnabled(false);
            adapter.notifyDataSetChanged();
        }
    }

    // Entry points used by the shared click listener classes
    public static void onApproveClick(CleaningChemicalsDEOHomeActivity activity, View view) {
        activity.submitData(view);
    }

    public static void onDataSessionTimeoutClick(CleaningChemicalsDEOHomeActivity activity, DialogInterface dialog, int which) {
        activity.redirectToLogin(dialog, which);
    }

    public static void onCancelClick(CleaningChemicalsDEOHomeActivity activity, View view) {
        activity.cancelEditing(view);
    }

    public static void onAlertNoClick(Dialog dialog, View view) {
        dismissAlert(dialog, view);
    }

    public static void onDataAlertClick(CleaningChemicalsDEOHomeActivity activity, Dialog dialog, String responseCode, View view) {
        activity.handleDataAlertClick(dialog, responseCode, view);
    }

    public static void onSubmitSessionTimeoutClick(CleaningChemicalsDEOHomeActivity activity, DialogInterface dialog, int which) {
        activity.redirectToLoginAfterSubmit(dialog, which);
    }

    public static void onLogoutClick(CleaningChemicalsDEOHomeActivity activity, View view) {
        activity.logout(view);
    }

    public static void onSubmitAlertClick(CleaningChemicalsDEOHomeActivity activity, Dialog dialog, String responseCode, View view) {
        activity.handleSubmitAlertClick(dialog, responseCode, view);
    }

    public static void onEditClick(CleaningChemicalsDEOHomeActivity activity, View view) {
        activity.enableEditing(view);
    }

    public static void onDetailsClick(CleaningChemicalsDEOHomeActivity activity, View view) {
        activity.openDashboard(view);
    }

    /**
     * The supplier lists are replaced before the response code is checked, so a non-200 reply also
     * leaves them empty. On "200", the supplier and chemical arrays are each applied only if
     * present.
     */
    private void parseDataJson(String result) {
        try {
            JSONObject jsonObjectDetails = new JSONObject(result);
            String ResponseCode = jsonObjectDetails.optString("Response_Code");
            String Status = jsonObjectDetails.optString("Status");
            supplierList = new ArrayList<>();
            supplierNamesList = new ArrayList<>();
            if (ResponseCode.equalsIgnoreCase("200")) {
                cleaningChemicalId = jsonObjectDetails.optString("CleaningChemicalId");
                JSONArray supplierArr = jsonObjectDetails.optJSONArray("SupplierList");
                JSONArray chemicalsArr = jsonObjectDetails.optJSONArray("ChemicalsData");
                approvedFlag = jsonObjectDetails.optString("Approved_Flag");
                supplierId = jsonObjectDetails.optString("SupplierId");
                // The placeholder goes in first, so supplier i from the reply lands at index i+1
                // in both lists.
                ArrayList<String> defaultArr = new ArrayList<>();
                supplierNamesList.add("Select");
                defaultArr.add("-1");
                defaultArr.add("Select");
                supplierList.add(defaultArr);
                if(supplierArr!=null){
                    for(int i=0; i<supplierArr.length(); i++){
                        ArrayList<String> dataArr = new ArrayList<>();
                        dataArr.add(supplierArr.getJSONObject(i).optString("SupplierId"));
                        dataArr.add(supplierArr.getJSONObject(i).optString("SupplierName"));
                        supplierNamesList.add(supplierArr.getJSONObject(i).optString("SupplierName"));
                        supplierList.add(dataArr);
                        // Example: if SupplierId is "12" and it matches the third supplier (i =
                        // 2), spinnerPos becomes 3 because "Select" sits at 0. If nothing matches,
                        // spinnerPos keeps its earlier value, which is 0 on the first load.
                        if(supplierId.equalsIgnoreCase(supplierArr.getJSONObject(i).optString("SupplierId"))){
                            spinnerPos = i+1;
                        }
                    }

                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(
                            this, android.R.layout.simple_list_item_1, supplierNamesList
                    );
                    dataAdapter.setDropDownViewResource(
                            android.R.layout.simple_spinner_dropdown_item
                    );
                    supplierSpinner.setAdapter(dataAdapter);
                    supplierSpinner.setSelection(spinnerPos);
                    // The spinner stays locked until Edit enables it.
                    supplierSpinner.setEnabled(false);
                }
                // An approved record hides all three action buttons and shows the acknowledgement
                // text.
                if(approvedFlag.equalsIgnoreCase("Y")){
                    approve.setVisibility(View.GONE);
                    edit.setVisibility(View.GONE);
                    cancel.setVisibility(View.GONE);
                    acknowledgementStatus.setVisibility(View.VISIBLE);
                }
                if(chemicalsArr!=null){
                    chemicalsData = new ArrayList<>();
                    // Totals are rebuilt from the fresh data on every load
                    ltr5cansTotal = 0;
                    ltr1cansTotal = 0;
                    for(int i=0; i<chemicalsArr.length(); i++){
                        ArrayList<String> dataArr = new ArrayList<>();
                        dataArr.add(chemicalsArr.getJSONObject(i).optString("ChemicalId"));
                        dataArr.add(chemicalsArr.getJSONObject(i).optString("ChemicalName"));
                        String ltr5Cans = chemicalsArr.getJSONObject(i).optString("NoOfFiveLiterCans");
                        String ltr1Cans = chemicalsArr.getJSONObject(i).optString("NoOfOneLiterCans");
                        dataArr.add(ltr5Cans);
                        dataArr.add(ltr1Cans);
                        dataArr.add(chemicalsArr.getJSONObject(i).optString("Remarks"));
                        // A DEORemarks value that reads "null" is stored as empty, so the remark
                        // box starts blank and validate treats it as missing while editing.
                        if(!chemicalsArr.getJSONObject(i).optString("DEORemarks").equalsIgnoreCase("null")){
                            dataArr.add(chemicalsArr.getJSONObject(i).optString("DEORemarks"));
                        }else {
                            dataArr.add("");
                        }
                        chemicalsData.add(dataArr);
                        // Blank counts add nothing to the totals. Example: 5-litre counts "2", ""
                        // and "3" give a can total of 5 and a quantity of 25 litres.
                        if(ltr5Cans.trim().length()>0){
                            ltr5cansTotal+=Integer.parseInt(ltr5Cans.trim());
                        }
                        if(ltr1Cans.trim().length()>0){
                            ltr1cansTotal+=Integer.parseInt(ltr1Cans.trim());
                        }
                        // The totals are written inside the loop, so the last row leaves the final
                        // sums on screen. The 5-litre quantity is cans times 5, while the 1-litre
                        // quantity equals the can count.
                        ltr5cansTotalText.setText(String.valueOf(ltr5cansTotal));
                        ltr1cansTotalText.setText(String.valueOf(ltr1cansTotal));
                        quantity5ltrTotal.setText(String.valueOf(ltr5cansTotal*5));
                        quantity1ltrTotal.setText(String.valueOf(ltr1cansTotal));
                    }
                    // The adapter is created even for an empty list, so Edit and a successful
                    // submit always have one to refresh.
                    adapter = new DataAdapter();
                    // A new layout manager and adapter are attached on every load, which replaces
                    // any rows bound from earlier data.
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(CleaningChemicalsDEOHomeActivity.this);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setAdapter(adapter);
                }
            } else {

                // For a non-200 reply, Status is shown with only the no button, which is handed to
                // ActionClickListener together with the response code and code 3.
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                final Dialog dialog = alert.showAlertDialog(CleaningChemicalsDEOHomeActivity.this, typeface, Status);
                ImageView yesBtn = (ImageView) dialog.findViewById(R.id.yes);
                ImageView noBtn = (ImageView) dialog.findViewById(R.id.no);
                yesBtn.setVisibility(View.GONE);
                noBtn.setOnClickListener(new ActionClickListener(this, dialog, ResponseCode,3));

            }

        } catch (JSONException e) {
            // A reply that is not valid JSON is reported only as a toast of the parser message;
            // the progress dialog has already been dismissed.
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Status is shown for every response code, with only the yes button visible. The button passes
     * the code to ViewClickDispatcher with code 5, and handleSubmitAlertClick then decides what
     * happens.
     */
    private void parseSubmitJson(String result) {
        try {
            JSONObject jsonObjectDetails = new JSONObject(result);
            String ResponseCode = jsonObjectDetails.optString("Response_Code");
            String Status = jsonObjectDetails.optString("Status");

            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            final Dialog dialog = alert.showAlertDialog(CleaningChemicalsDEOHomeActivity.this, typeface, Status);
            ImageView yesBtn = (ImageView) dialog.findViewById(R.id.yes);
            ImageView noBtn = (ImageView) dialog.findViewById(R.id.no);
            noBtn.setVisibility(View.GONE);
            yesBtn.setOnClickListener(new ViewClickDispatcher(this, dialog, ResponseCode,5));

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Checks stop at the first failure and show an alert naming the chemical. The supplier is
     * checked first, then each row in order: 5-litre count, 1-litre count, and, only while
     * editFlag is "Y", a non-blank DEO remark. Counts are checked only for being non-empty.
     */
    private boolean validate(){
        if(supplierSpinner.getSelectedItemPosition()==0){
            AlertUser( "Please Select the supplier");
            return false;
        }else {
            for(int i=0; i<chemicalsData.size(); i++){
                // Index 2 holds the text last typed or loaded for the 5-litre count, because the
                // adapter's watcher writes it back as the user types.
                if(chemicalsData.get(i).get(2).length() == 0){
                    AlertUser("Please enter the number of 5 liter bottles/cans for "+chemicalsData.get(i).get(1));
                    return false;
                }else if(chemicalsData.get(i).get(3).length() == 0){
                    AlertUser("Please enter the number of 1 liter bottles/cans for "+chemicalsData.get(i).get(1));
                    return false;
                }else if(editFlag.equalsIgnoreCase("Y") && chemicalsData.get(i).get(5).trim().length()==0){
                    AlertUser("Please enter the remarks for "+chemicalsData.get(i).get(1));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * initialisingViews must come before hitDataService, because the request uses Asyncdialog and
     * viewModel. The button listeners are attached right after, while the reply is still pending.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cleaning_chemicals_deo_home);

        initialisingViews();
        hitDataService();
        // Edit goes through AnganwadiOnClickDispatcher with code 12, while Cancel and Approve use
        // the two CleaningDeo listeners with code 1.
        edit.setOnClickListener(new AnganwadiOnClickDispatcher(this, 12));
        cancel.setOnClickListener(new CleaningDeoHomeClickListener(this, 1));
        approve.setOnClickListener(new CleaningDeoHomeAltClickListener(this, 1));
    }

    /**
     * The device check runs on every resume, not only at creation. Each of the three named
     * statuses shows its own exit dialog, and any other status lets the screen continue.
     */
    @Override
    public void onResume() {
        super.onResume();
        String deviceStatus = MyApplication.checkDeviceIntegrity(this);
        if (deviceStatus.equalsIgnoreCase("Rooted")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (deviceStatus.equalsIgnoreCase("Tampered")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (deviceStatus.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    /**
     * Binds each chemicalsData row and writes user input straight back into that row. It also
     * adjusts the activity's running totals, so submit and validate read what is on screen.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView sno, description, quantity5ltr, quantity1ltr, meoRemarks;
            EditText ltr5Cans, ltr1Cans, deoRemarks;
            LinearLayout linear;
            // The count watchers of the last bind, removed before the next bind adds its own.
            TextWatcher ltr5Watcher, ltr1Watcher;

            public ViewHolder(View itemView) {
                super(itemView);
                sno = (TextView) itemView.findViewById(R.id.sno);
                description = (TextView) itemView.findViewById(R.id.description);
                ltr5Cans = (EditText) itemView.findViewById(R.id.ltr5Cans);
                quantity5ltr = (TextView) itemView.findViewById(R.id.quantity5ltr);
                ltr1Cans = (EditText) itemView.findViewById(R.id.ltr1cans);
                quantity1ltr = (TextView) itemView.findViewById(R.id.quantity1ltr);
                meoRemarks = (TextView) itemView.findViewById(R.id.remarks);
                deoRemarks = (EditText) itemView.findViewById(R.id.deoRemarks);
                linear = (LinearLayout) itemView.findViewById(R.id.linear);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each position is its own view type, so a holder is only ever reused for the same row,
         * and the position captured by the watchers stays correct for that holder.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public CleaningChemicalsDEOHomeActivity.DataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = ErrorMessageBuilder.inflate(parent, R.layout.cleaning_chemical_deo_list_item, parent, false);
            CleaningChemicalsDEOHomeActivity.DataAdapter.ViewHolder vh = new CleaningChemicalsDEOHomeActivity.DataAdapter.ViewHolder(itemView);
            return vh;
        }

        @Override
        public void onBindViewHolder(CleaningChemicalsDEOHomeActivity.DataAdapter.ViewHolder holder, int position) {
            ViewHelper.setSerialNumber(position, 1, holder.sno);
            holder.description.setText(chemicalsData.get(position).get(1));
            holder.ltr5Cans.setText(chemicalsData.get(position).get(2));
            holder.ltr1Cans.setText(chemicalsData.get(position).get(3));
            holder.meoRemarks.setText(chemicalsData.get(position).get(4));
            holder.deoRemarks.setText(chemicalsData.get(position).get(5));
            // Example: a stored count of "4" shows a quantity of 20. A blank count leaves the
            // quantity text as it was.
            if(chemicalsData.get(position).get(2).length()>0){
                holder.quantity5ltr.setText(String.valueOf(Integer.parseInt(chemicalsData.get(position).get(2))*5));
            }
            if(chemicalsData.get(position).get(3).length()>0){
                holder.quantity1ltr.setText(chemicalsData.get(position).get(3));
            }

            // An editFlag that is neither "Y" nor "N" leaves the fields' enabled state unchanged.
            if(editFlag.equalsIgnoreCase("Y")){
                holder.ltr5Cans.setEnabled(true);
                holder.ltr1Cans.setEnabled(true);
                holder.deoRemarks.setEnabled(true);
            } else if(editFlag.equalsIgnoreCase("N")){
                holder.ltr5Cans.setEnabled(false);
                holder.ltr1Cans.setEnabled(false);
                holder.deoRemarks.setEnabled(false);
            }

            // Copies the remark into index 5 on every change, and an emptied box stores "". That
            // keeps validate's blank-remark check and the submitted DEORemarks in step with the
            // screen.
            holder.deoRemarks.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(s.length()>0){
                        chemicalsData.get(position).set(5, s.toString());
                    }else {
                        chemicalsData.get(position).set(5, "");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Removing the previous bind's watcher first keeps one count watcher per field.
            // Without it, each rebind (for example, after Edit calls notifyDataSetChanged) would
            // adjust the total once more per keystroke.
            holder.ltr5Cans.removeTextChangedListener(holder.ltr5Watcher);
            holder.ltr5Cans.addTextChangedListener(holder.ltr5Watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // The field's current value is subtracted before the change and the new value
                    // is added after it, so the row's share of the total is replaced. Example:
                    // total 10 and the row goes from "3" to "35": 10 - 3 + 35 = 42.
                    if (s.length() > 0) {
                        ltr5cansTotal-=Integer.parseInt(holder.ltr5Cans.getText().toString());
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        // Stores the typed text in index 2 and shows the row's litres as cans
                        // times 5. An emptied field stores "" and shows 0.
                        chemicalsData.get(position).set(2, s.toString());
                        int quantity = Integer.parseInt(holder.ltr5Cans.getText().toString())*5;
                        holder.quantity5ltr.setText(String.valueOf(quantity));
                    }else {
                        chemicalsData.get(position).set(2, "");
                        holder.quantity5ltr.setText("0");
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        ltr5cansTotal+=Integer.parseInt(holder.ltr5Cans.getText().toString());
                    }
                    // The total texts are refreshed even when the field was emptied, so clearing a
                    // row drops its share from the displayed totals.
                    ltr5cansTotalText.setText(String.valueOf(ltr5cansTotal));
                    quantity5ltrTotal.setText(String.valueOf(ltr5cansTotal*5));
                }
            });

            holder.ltr1Cans.removeTextChangedListener(holder.ltr1Watcher);
            holder.ltr1Cans.addTextChangedListener(holder.ltr1Watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (s.length() > 0) {
                        // Same subtract-then-add scheme as the 5-litre watcher, applied to
                        // ltr1cansTotal.
                        ltr1cansTotal-=Integer.parseInt(holder.ltr1Cans.getText().toString());
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        // Stores the typed 1-litre count in index 3. The row's quantity text is
                        // set to the value read back from the field, and an emptied field stores
                        // "" and shows 0.
                        chemicalsData.get(position).set(3, s.toString());
                        int quantity =  ExceptionHelper.readCount(holder.ltr1Cans);
                        holder.quantity1ltr.setText(String.valueOf(quantity));
                    }else {
                        chemicalsData.get(position).set(3, "");
                        holder.quantity1ltr.setText("0");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        ltr1cansTotal+=Integer.parseInt(holder.ltr1Cans.getText().toString());
                    }
                    ltr1cansTotalText.setText(String.valueOf(ltr1cansTotal));
                    // One-litre cans need no multiplier, so the quantity total equals the can
                    // total.
                    quantity1ltrTotal.setText(String.valueOf(ltr1cansTotal));
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 when the list is null or empty, so an adapter built for an empty reply
            // shows no rows.
            if (chemicalsData != null && chemicalsData.size() > 0) {
                return chemicalsData.size();
            }
            return 0;
        }
    }
}
