/*
 * Shows, saves and submits a water-source survey for the record whose code arrives in the "UDISE
 * CODE" intent extra. On start it asks MasterDB for a saved record; if one exists, the form is
 * filled from it and locked, and Save is hidden while Delete is shown. Radio-group listeners,
 * attached in onCreate, show or hide the follow-up questions as answers change. Save and Submit
 * both pass through validate first. Save writes the answers locally with operation "S", while
 * Submit posts them as JSON through CommonViewModel and, on a success status, rewrites the local
 * row with "U". Most alerts are kept in the shared dialog field, so the button handlers dismiss
 * whichever alert was stored there last.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import app.util.RequestBuilder;
import app.util.ErrorLogger;
import app.util.MiscHelpers;
import app.util.ViewStateUtils;
import base.BaseActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.R;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for the existing water-source answers. All of its state lives in view fields and a few
 * plain fields, and everything runs on the UI thread through click, check and response callbacks.
 */
public class ExistingToiletStatusActivity extends BaseActivity {

    private LinearLayout functioningOverHeadTankLayout;
    private RadioGroup waterSourceRadioGroup;
    private RadioButton waterSourceYes, waterSourceNo;
    private LinearLayout waterSourceSpinnerLayout;
    private Spinner waterSourceSpinner;

    private RadioGroup overHeadTankRadioGroup;
    private RadioButton overHeadTankYes, overHeadTankNo;

    private RadioGroup functioningOverHeadTankRadioGroup;
    private RadioButton functioningOverHeadTankYes, functioningOverHeadTankNo;
    private LinearLayout functioningOverHeadTankEditLayout;
    private EditText functioningOverHeadTankEdit;

    private RadioGroup waterSumpRadioGroup;
    private RadioButton waterSumpYes, waterSumpNo;

    private RadioGroup functioningSumpRadioGroup;
    private RadioButton functioningWaterSumpYes, functioningWaterSumpNo;
    private EditText functioningSumpEdit;
    private LinearLayout functioningSumpEditLayout;

    private RadioGroup runningWaterRadioGroup;
    private RadioButton runningWaterYes, runningWaterNo;
    private Spinner runningWaterSpinner;

    private RadioGroup safeDrinkingWaterRadioGroup;
    private RadioButton safeDrinkingWaterYesRadio, safeDrinkingWaterNoRadio;

    private RadioGroup roPlantRadioGroup;
    private RadioButton roPlantYesRadio, roPlantNoRadio;

    private RadioGroup drinkingWaterRadioGroup;
    private RadioButton drinkingWaterYesRadio, drinkingWaterNoRadio;

    private RadioGroup threePhaseConnectionRadioGroup;
    private RadioButton threePhaseConnectionYesRadio, threePhaseConnectionNoRadio;

    private RadioGroup sanitaryWorkerRadioGroup;
    private RadioButton sanitaryWorkerYesRadio, sanitaryWorkerNoRadio;

    /**
     * Containers for the follow-up questions. Some start hidden and are shown again by the check
     * listeners or by loadList.
     */
    private LinearLayout existingWaterSumpLayout, safeDrinkingWaterLayout, drinkingWaterLayout, threePhaseConnectionLayout, sanitaryWorkerLayout, roPlantLayout;

    private Button save, delete, submit;
    /**
     * Progress dialog built once in initializingViews and cannot be cancelled. hitService hands it
     * to the request builder, and it is dismissed when a response or error comes back, or straight
     * away when there is no network.
     */
    private ProgressDialog Asyncdialog;
    /**
     * Most recent custom alert that was stored here. The dismiss and navigation handlers close
     * whatever this field holds at the moment they run.
     */
    private Dialog dialog;
    private String url;
    /**
     * Saved record read from MasterDB for this code. When it is non-empty, loadList reads indices
     * 13 to 25, so it needs at least 26 entries or get throws IndexOutOfBoundsException.
     */
    private ArrayList<String> arrayList;
    private CommonViewModel viewModel;
    private MasterDB masterDB;
    /**
     * Key taken from the starting intent. It is used for every database read, update and delete,
     * and it is sent as UDISE_Code in the request.
     */
    private String udisecode;
    private ImageView headerImage;
    private TextView watersourceText;

    /**
     * Looks up every view, hides the follow-up sections, prepares the progress dialog and loads
     * any saved record. It must run after setContentView and before the listeners are attached in
     * onCreate.
     */
    private void initializingViews() {
        functioningOverHeadTankLayout = findViewById(R.id.functioningOverHeadTankLayout);
        existingWaterSumpLayout = findViewById(R.id.existingWaterSumpLayout);
        functioningSumpEditLayout = findViewById(R.id.functioningSumpEditLayout);
        functioningOverHeadTankEditLayout = findViewById(R.id.functioningOverHeadTankEditLayout);
        safeDrinkingWaterLayout = findViewById(R.id.safeDrinkingWaterLayout);
        roPlantLayout = findViewById(R.id.roPlantLayout);
        drinkingWaterLayout = findViewById(R.id.drinkingWaterLayout);
        threePhaseConnectionLayout = findViewById(R.id.threePhaseConnectionLayout);
        waterSourceSpinnerLayout = findViewById(R.id.waterSourceSpinnerLayout);
        sanitaryWorkerLayout = findViewById(R.id.sanitaryWorkerLayout);
        waterSourceYes = findViewById(R.id.waterSourceYesRadio);
        waterSourceNo = findViewById(R.id.waterSourceNoRadio);
        overHeadTankYes = findViewById(R.id.overHeadTankYesRadio);
        overHeadTankNo = findViewById(R.id.overHeadTankNoRadio);
        functioningOverHeadTankYes = findViewById(R.id.functioningOverHeadTankYesRadio);
        functioningOverHeadTankNo = findViewById(R.id.functioningOverHeadTankNoRadio);
        waterSumpYes = findViewById(R.id.waterSumpYesRadio);
        waterSumpNo = findViewById(R.id.waterSumpNoRadio);
        functioningWaterSumpYes = findViewById(R.id.functioningSumpYesRadio);
        functioningWaterSumpNo = findViewById(R.id.functioningSumpNoRadio);
        runningWaterYes = findViewById(R.id.runningWaterYesRadio);
        runningWaterNo = findViewById(R.id.runningWaterNoRadio);

        safeDrinkingWaterYesRadio = findViewById(R.id.safeDrinkingWaterYesRadio);
        safeDrinkingWaterNoRadio = findViewById(R.id.safeDrinkingWaterNoRadio);
        roPlantYesRadio = findViewById(R.id.roPlantYesRadio);
        roPlantNoRadio = findViewById(R.id.roPlantNoRadio);
        drinkingWaterYesRadio = findViewById(R.id.drinkingWaterYesRadio);
        drinkingWaterNoRadio = findViewById(R.id.drinkingWaterNoRadio);
        threePhaseConnectionYesRadio = findViewById(R.id.threePhaseConnectionYesRadio);
        threePhaseConnectionNoRadio = findViewById(R.id.threePhaseConnectionNoRadio);
        sanitaryWorkerYesRadio = findViewById(R.id.sanitaryWorkerYesRadio);
        sanitaryWorkerNoRadio = findViewById(R.id.sanitaryWorkerNoRadio);

        waterSourceSpinner = findViewById(R.id.waterSourceSpinner);
        runningWaterSpinner = findViewById(R.id.runningWaterSpinner);
        functioningOverHeadTankEdit = findViewById(R.id.functioningOverHeadTankEdit);
        functioningSumpEdit = findViewById(R.id.functioningSumpEdit);

        watersourceText = findViewById(R.id.watersourceText);

        waterSourceRadioGroup = findViewById(R.id.waterSourceRadioGroup);
        overHeadTankRadioGroup = findViewById(R.id.overHeadTankRadioGroup);
        functioningOverHeadTankRadioGroup = findViewById(R.id.functioningOverHeadTankRadioGroup);
        waterSumpRadioGroup = findViewById(R.id.waterSumpRadioGroup);
        functioningSumpRadioGroup = findViewById(R.id.functioningSumpRadioGroup);
        runningWaterRadioGroup = findViewById(R.id.runningWaterRadioGroup);
        safeDrinkingWaterRadioGroup = findViewById(R.id.safeDrinkingWaterRadioGroup);
        roPlantRadioGroup = findViewById(R.id.roPlantRadioGroup);
        drinkingWaterRadioGroup = findViewById(R.id.drinkingWaterRadioGroup);
        threePhaseConnectionRadioGroup = findViewById(R.id.threePhaseConnectionRadioGroup);
        sanitaryWorkerRadioGroup = findViewById(R.id.sanitaryWorkerRadioGroup);
        save = findViewById(R.id.save);
        delete = findViewById(R.id.delete);
        submit = findViewById(R.id.submit);
        headerImage = findViewById(R.id.detailsButton);
        masterDB = new MasterDB(this);

        // These sections stay hidden until an answer calls for them. The check listeners or
        // loadList make them visible again.
        functioningOverHeadTankLayout.setVisibility(View.GONE);
        existingWaterSumpLayout.setVisibility(View.GONE);
        waterSourceSpinnerLayout.setVisibility(View.GONE);
        runningWaterSpinner.setVisibility(View.GONE);
        functioningSumpEditLayout.setVisibility(View.GONE);
        functioningOverHeadTankEditLayout.setVisibility(View.GONE);

        // setCancelable(false) and setCanceledOnTouchOutside(false) keep the user from dismissing
        // the wait dialog while a request is running.
        Asyncdialog = new ProgressDialog(ExistingToiletStatusActivity.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        // getStringExtra returns null if the extra is missing, and that null would then be passed
        // to every MasterDB call below.
        udisecode = getIntent().getStringExtra("UDISE CODE");
        arrayList = masterDB.getSavedWaterSourceData(udisecode);
        // An empty result means nothing is saved yet, so the form stays editable. Any saved row
        // switches the screen to read-only review through loadList.
        if (arrayList.size() > 0) {
            loadList();
        }

        // The view model is scoped to this activity. It is only needed by hitService, so creating
        // it after loadList is fine.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }


    /**
     * Click handler for the "no" button of AlertUser. It closes the alert held in the dialog
     * field.
     */
    private void dismissCurrentDialog(View v) {
        dialog.dismiss();
    }

    /**
     * Negative-button handler of the session-timeout alert. FLAG_ACTIVITY_CLEAR_TOP removes any
     * activities above an existing LoginActivity in the task.
     */
    private void redirectToLogin(DialogInterface dialog, int whichButton) {
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Static so that it can serve as the OK listener of the no-internet dialog. It only closes
     * that dialog.
     */
    private static void dismissInterface(DialogInterface dialog, int value) {
        dialog.dismiss();
    }

    /**
     * Logout button handler. The whole sign-out is left to Common.logoutService.
     */
    private void logout(View v) {
        Common.logoutService(this);
    }

    /**
     * Header image handler. It returns to DashBoard, clearing any activities above it in the task.
     */
    private void openDashboard(View v) {
        Intent i = new Intent(getApplicationContext(), DashBoard.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * "yes" handler of the delete-success alert. It starts the photos home screen first and then
     * closes the alert held in the dialog field.
     */
    private void openPhotosHome(View v) {
        Intent i = new Intent(ExistingToiletStatusActivity.this, ToiletMonitoringPhotosHomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        dialog.dismiss();
    }

    /**
     * "yes" handler of the delete confirmation. It closes that prompt, removes the saved row for
     * udisecode, and then shows either a success alert or an error.
     */
    private void deleteData(View v) {
        // The confirmation prompt is dismissed before the field is overwritten by the next alert,
        // so it is not left on screen.
        dialog.dismiss();
        // Boxed Boolean: if deleteSavedData ever returned null, the unboxing in the if below would
        // throw NullPointerException.
        Boolean isDeleted = masterDB.deleteSavedData(udisecode);
        if (isDeleted) {
            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            dialog = new CustomAlert().showAlertDialog(ExistingToiletStatusActivity.this, face, "Deleted Successfully");
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);
            // The success alert offers only "yes", which leads on to the photos home screen.
            no.setVisibility(View.GONE);
            yes.setOnClickListener(this::openPhotosHome);
        } else {
            AlertUser("Unable to delete data. Please Try again.");
        }
    }

    /**
     * "no" handler of the delete confirmation. It just closes the prompt.
     */
    private void dismissDialogClick(View v) {
        dialog.dismiss();
    }

    /**
     * Delete button handler. Nothing is removed here; deletion happens only when "yes" is pressed
     * in the prompt shown.
     */
    private void confirmDelete(View v) {
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        dialog = new CustomAlert().showAlertDialog(ExistingToiletStatusActivity.this, face, "Do you want to delete?");
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        yes.setOnClickListener(this::deleteData);
        no.setOnClickListener(this::dismissDialogClick);
    }

    /**
     * Submit button handler. The request is built and sent only after every validate check passes.
     */
    private void submitValidated(View v) {
        if (validate()) {
            hitService();
        }
    }

    /**
     * Runs on any change in the water-source group. It shows the spinner and refills it with the
     * list for "Y" or "N", and changes the label to match.
     */
    private void onWaterSourceChecked(RadioGroup group, int checkedId) {
        waterSourceSpinnerLayout.setVisibility(View.VISIBLE);
        if (waterSourceYes.isChecked()) {
            watersourceText.setText(getResources().getString(R.string.source_of_water));
            // Setting a new adapter resets the spinner to its first item. Switching between Yes
            // and No therefore drops the type picked before.
            ArrayAdapter adapter = new ArrayAdapter(ExistingToiletStatusActivity.this, android.R.layout.simple_list_item_1, masterDB.getSpinnerData("Y", udisecode));
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            waterSourceSpinner.setAdapter(adapter);
        } else {
            watersourceText.setText(getResources().getString(R.string.proposed_water_source));
            ArrayAdapter adapter = new ArrayAdapter(ExistingToiletStatusActivity.this, android.R.layout.simple_list_item_1, masterDB.getSpinnerData("N", udisecode));
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            waterSourceSpinner.setAdapter(adapter);
        }
    }

    /**
     * Water-sump group listener. Answering Yes shows the functioning-sump question, clears any
     * earlier answer and reason, and hides the reason box; answering No hides both sections.
     */
    private void onExistingSumpChecked(RadioGroup group, int checkedId) {
        if (waterSumpYes.isChecked()) {
            existingWaterSumpLayout.setVisibility(View.VISIBLE);
            // Clearing both follow-up radios forces the functioning question to be answered again
            // each time the sump answer becomes Yes.
            functioningWaterSumpYes.setChecked(false);
            functioningWaterSumpNo.setChecked(false);
            functioningSumpEdit.setText("");
            if (functioningWaterSumpYes.isChecked()) {
                functioningSumpEditLayout.setVisibility(View.GONE);
            } else if (functioningWaterSumpNo.isChecked()) {
                functioningSumpEditLayout.setVisibility(View.VISIBLE);
            } else {
                functioningSumpEditLayout.setVisibility(View.GONE);
            }
        } else {
            // With No chosen, validate skips the sump follow-ups, and updateData and hitService
            // write "N" and "NA" for them.
            existingWaterSumpLayout.setVisibility(View.GONE);
            functioningSumpEditLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Running-water group listener. It only shows or hides the running-water spinner.
     */
    private void onRunningWaterChecked(RadioGroup group, int checkedId) {
        if (runningWaterYes.isChecked()) {
            runningWaterSpinner.setVisibility(View.VISIBLE);
        } else {
            runningWaterSpinner.setVisibility(View.GONE);
        }
    }

    /**
     * "yes" handler of the save-success alert. It opens the photos home screen and then closes the
     * alert.
     */
    private void openPhotosHomeAfterSave(View v) {
        Intent i = new Intent(ExistingToiletStatusActivity.this, ToiletMonitoringPhotosHomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        dialog.dismiss();
    }

    /**
     * Save button handler. It validates the form, stores it locally with operation "S", and
     * confirms the result or shows an error.
     */
    private void saveData(View v) {
        if (validate()) {
            // Nothing is sent to the server here; only the local row is written.
            boolean updated = updateData("S");
            if (updated) {
                Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                dialog = new CustomAlert().showAlertDialog(ExistingToiletStatusActivity.this, face, "Saved Successfully");
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(this::openPhotosHomeAfterSave);
            } else {
                AlertUser("Unable to save data. Please try again.");
            }
        }
    }

    /**
     * "yes" handler of the submit-success alert. It opens the photos home screen and then closes
     * the alert.
     */
    private void openPhotosHomeFromSubmit(View v) {
        Intent i = new Intent(ExistingToiletStatusActivity.this, ToiletMonitoringPhotosHomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        dialog.dismiss();
    }

    /**
     * Takes the dialog as a parameter so that a time-out alert held in a local variable, not the
     * field, can be closed before LoginActivity is opened.
     */
    private void openLoginFromDialog(Dialog dialog, View v) {
        dialog.dismiss();
        Intent i = new Intent(ExistingToiletStatusActivity.this, LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Fills the form from the saved record and locks it for review. It hides Save, shows Delete,
     * and turns off clicks on every answer radio and on the reason and spinner widgets.
     */
    private void loadList() {
        save.setVisibility(View.GONE);
        delete.setVisibility(View.VISIBLE);
        // setClickable(false) stops taps on each radio. setChecked calls below still work, so the
        // saved answers can be shown.
        waterSourceYes.setClickable(false);
        waterSourceNo.setClickable(false);
        overHeadTankYes.setClickable(false);
        overHeadTankNo.setClickable(false);
        functioningOverHeadTankYes.setClickable(false);
        functioningOverHeadTankNo.setClickable(false);
        waterSumpYes.setClickable(false);
        waterSumpNo.setClickable(false);
        functioningWaterSumpYes.setClickable(false);
        functioningWaterSumpNo.setClickable(false);
        runningWaterYes.setClickable(false);
        runningWaterNo.setClickable(false);
        safeDrinkingWaterYesRadio.setClickable(false);
        safeDrinkingWaterNoRadio.setClickable(false);
        roPlantYesRadio.setClickable(false);
        roPlantNoRadio.setClickable(false);
        drinkingWaterYesRadio.setClickable(false);
        drinkingWaterNoRadio.setClickable(false);
        threePhaseConnectionYesRadio.setClickable(false);
        threePhaseConnectionNoRadio.setClickable(false);
        sanitaryWorkerYesRadio.setClickable(false);
        sanitaryWorkerNoRadio.setClickable(false);

        functioningOverHeadTankEdit.setClickable(false);
        functioningSumpEdit.setClickable(false);
        waterSourceSpinner.setClickable(false);

        // The EditTexts and the spinner are also disabled, so their content cannot be changed
        // while they remain visible.
        functioningOverHeadTankEdit.setEnabled(false);
        functioningSumpEdit.setEnabled(false);
        waterSourceSpinner.setEnabled(false);

        // The saved record holds the water source answers from index 13 onwards
        if (arrayList.get(13).equalsIgnoreCase("Y")) {
            // The check listeners are attached in onCreate only after initializingViews returns,
            // so the setChecked calls here do not fire them. That is why this method shows the
            // follow-up layouts and fills the spinner itself.
            watersourceText.setText(getResources().getString(R.string.source_of_water));
            waterSourceYes.setChecked(true);
            waterSourceSpinnerLayout.setVisibility(View.VISIBLE);
            ArrayAdapter adapter = new ArrayAdapter(ExistingToiletStatusActivity.this, android.R.layout.simple_list_item_1, masterDB.getSpinnerData("Y", udisecode));
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            waterSourceSpinner.setAdapter(adapter);
            // The selection is found by searching a fresh copy of the same list for the saved
            // value at index 14. If the value is not in the list, indexOf gives -1.
            waterSourceSpinner.setSelection(masterDB.getSpinnerData("Y", udisecode).indexOf(arrayList.get(14)));
        } else {
            watersourceText.setText(getResources().getString(R.string.proposed_water_source));
            waterSourceNo.setChecked(true);
            waterSourceSpinnerLayout.setVisibility(View.VISIBLE);
            ArrayAdapter adapter = new ArrayAdapter(ExistingToiletStatusActivity.this, android.R.layout.simple_list_item_1, masterDB.getSpinnerData("N", udisecode));
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            waterSourceSpinner.setAdapter(adapter);
            waterSourceSpinner.setSelection(masterDB.getSpinnerData("N", udisecode).indexOf(arrayList.get(14)));
        }
        if (arrayList.get(15).equalsIgnoreCase("Y")) {
            overHeadTankYes.setChecked(true);
            // Indices 15 to 17 hold the tank answer, its functioning answer and its reason, in the
            // same order that updateData writes them at positions 2 to 4.
            functioningOverHeadTankLayout.setVisibility(View.VISIBLE);
            if (arrayList.get(16).equalsIgnoreCase("Y")) {
                functioningOverHeadTankYes.setChecked(true);
            } else {
                functioningOverHeadTankNo.setChecked(true);
                // The reason is shown only for a tank that is not functioning. For a functioning
                // tank the saved value is "NA" and is not displayed.
                functioningOverHeadTankEdit.setText(arrayList.get(17));
                functioningOverHeadTankEditLayout.setVisibility(View.VISIBLE);
            }
        } else {
            overHeadTankNo.setChecked(true);
        }
        // Indices 18 to 20 hold the sump answer, its functioning answer and its reason, in the
        // same layout as the tank block above.
        if (arrayList.get(18).equalsIgnoreCase("Y")) {
            waterSumpYes.setChecked(true);
            existingWaterSumpLayout.setVisibility(View.VISIBLE);
            if (arrayList.get(19).equalsIgnoreCase("Y")) {
                functioningWaterSumpYes.setChecked(true);
            } else {
                functioningWaterSumpNo.setChecked(true);
                functioningSumpEdit.setText(arrayList.get(20));
                functioningSumpEditLayout.setVisibility(View.VISIBLE);
            }
        } else {
            waterSumpNo.setChecked(true);
        }
        // Indices 21 to 25 are single yes/no answers, in the order safe water, RO plant, cistern,
        // three-phase connection, sanitary worker. Any value other than "Y", in any case, checks
        // No.
        if (arrayList.get(21).equalsIgnoreCase("Y")) {
            safeDrinkingWaterYesRadio.setChecked(true);
        } else {
            safeDrinkingWaterNoRadio.setChecked(true);
        }
        if (arrayList.get(22).equalsIgnoreCase("Y")) {
            roPlantYesRadio.setChecked(true);
        } else {
            roPlantNoRadio.setChecked(true);
        }
        if (arrayList.get(23).equalsIgnoreCase("Y")) {
            drinkingWaterYesRadio.setChecked(true);
        } else {
            drinkingWaterNoRadio.setChecked(true);
        }
        if (arrayList.get(24).equalsIgnoreCase("Y")) {
            threePhaseConnectionYesRadio.setChecked(true);
        } else {
            threePhaseConnectionNoRadio.setChecked(true);
        }
        if (arrayList.get(25).equalsIgnoreCase("Y")) {
            sanitaryWorkerYesRadio.setChecked(true);
        } else {
            sanitaryWorkerNoRadio.setChecked(true);
        }
    }

    /**
     * Handles the submit response. Any status containing "success", in any letter case, counts,
     * and only then is the local row rewritten with operation "U". A time-out status sends the
     * user to login; any other status text is shown to the user as it is. A response that is not
     * a JSON object prints the stack trace and shows the server connection error.
     */
    private void parseJson(String response) {

        try {
            JSONObject json = new JSONObject(response);
            String status = json.optString("Status");
            if (status.toLowerCase().contains("success")) {
                // The local row is rewritten with "U" only after the server reports success. If
                // this write fails, the server already holds the data while the local row keeps
                // its earlier operation.
                boolean isUpdated = updateData("U");
                if (isUpdated) {
                    Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    dialog = new CustomAlert().showAlertDialog(ExistingToiletStatusActivity.this, face, "Successfully Submitted");
                    ImageView yes = dialog.findViewById(R.id.yes);
                    ImageView no = dialog.findViewById(R.id.no);
                    no.setVisibility(View.GONE);
                    yes.setOnClickListener(this::openPhotosHomeFromSubmit);
                } else {
                    // Reached when the server reported success but the local update failed. The
                    // status is lowercased before the search, so this matches only if the time_out
                    // resource text is itself lowercase.
                    if (status.toLowerCase().contains(getResources().getString(R.string.time_out))) {
                        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        // A local variable, not the field, holds this alert. The lambda below
                        // closes this exact dialog, while the field keeps whatever alert was
                        // stored earlier.
                        Dialog dialog = new CustomAlert().showAlertDialog(ExistingToiletStatusActivity.this, face, status);
                        ImageView yes = dialog.findViewById(R.id.yes);
                        ImageView no = dialog.findViewById(R.id.no);
                        yes.setVisibility(View.GONE);
                        // Only "no" stays visible; it closes the alert and goes to login.
                        no.setOnClickListener(v -> openLoginFromDialog(dialog, v));
                    } else {
                        AlertUser("Failed to update in the local DataBase");
                    }
                }
            } else if (status.toLowerCase().contains(getResources().getString(R.string.time_out))) {
                Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(ExistingToiletStatusActivity.this, face, status);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> openLoginFromDialog(dialog, v));
            } else {
                AlertUser(status);
            }
        } catch (JSONException e) {
            // Unparseable responses are logged to the stack trace only. The user sees the generic
            // server connection message.
            e.printStackTrace();
            AlertUser(getResources().getString(R.string.server_connection_error));
        }
    }


    /**
     * Shows a message-only alert. It hides "yes", and "no" closes it through dismissCurrentDialog.
     */
    public void AlertUser(String msg) {
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        // Storing the alert in the field is what lets dismissCurrentDialog find it. Any later
        // alert stored in the field replaces this reference.
        dialog = new CustomAlert().showAlertDialog(ExistingToiletStatusActivity.this, face, msg);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(this::dismissCurrentDialog);
    }

    /**
     * Sends the validated answers to the server. It first checks the session and the connection,
     * builds the request JSON, and then leaves the response to the callbacks below.
     */
    public void hitService() {
        // A null session id stops the submit. A non-cancellable alert offers only OK, which leads
        // to login.
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            androidx.appcompat.app.AlertDialog alert = builder.create();
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.session_timeout));
            alert.setCancelable(false);
            alert.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    getResources().getString(R.string.ok),
                    this::redirectToLogin);
            alert.show();
        } else {
            // isConnectedToInternet also counts a network that is still connecting. The request
            // may then fail and arrive at onError.
            if (isConnectedToInternet()) {
                url = Common.getUrl();
                // The root object comes from RequestBuilder, which also receives the progress
                // dialog. The fields below are added to that object.
                JSONObject jsonRootObject = RequestBuilder.startRequest(Asyncdialog);
                try {
                    // The request always carries a one-element array named STMS_Water_Source. The
                    // empty TCMS and photo arrays, "NA" student type and WATER_SOURCE module go
                    // alongside it.
                    JSONArray waterSource = new JSONArray();
                    jsonRootObject.put("Version", Common.getVersion());
                    jsonRootObject.put("UDISE_Code", udisecode);
                    jsonRootObject.put("Module", "WATER_SOURCE");
                    jsonRootObject.put("Student_Type", "NA");
                    jsonRootObject.put("FE_Photo_Details", new JSONArray());
                    jsonRootObject.put("TCMS_Numbers", new JSONArray());
                    jsonRootObject.put("TCMS_Block_Photo", new JSONArray());
                    jsonRootObject.put("TCMS_Details", new JSONArray());
                    // The session id is read again here. The null check above has already ruled
                    // out a missing value.
                    jsonRootObject.put("SessionId", Common.getSessionId());
                    JSONObject jsonObjectWaterSource = new JSONObject();
                    // Each answer is written as "Y" or "N". A radio counts as No whenever its Yes
                    // button is not checked, which validate makes sure only happens after a real
                    // No.
                    if (waterSourceYes.isChecked()) {
                        jsonObjectWaterSource.put("Water_Source", "Y");
                    } else {
                        jsonObjectWaterSource.put("Water_Source", "N");
                    }
                    // Safe only after validate: choosing a water-source answer sets the spinner's
                    // adapter, so getSelectedItem is not null here.
                    jsonObjectWaterSource.put("Water_Source_Value", waterSourceSpinner.getSelectedItem().toString());

                    // The tank and sump blocks write "NA" as the reason whenever no reason
                    // applies, matching the local row written by updateData.
                    if (overHeadTankYes.isChecked()) {
                        jsonObjectWaterSource.put("OverHead_Tank", "Y");
                        if (functioningOverHeadTankYes.isChecked()) {
                            jsonObjectWaterSource.put("Functioning_Tank", "Y");
                            jsonObjectWaterSource.put("Reason_Tank", "NA");
                        } else {
                            jsonObjectWaterSource.put("Functioning_Tank", "N");
                            jsonObjectWaterSource.put("Reason_Tank", functioningOverHeadTankEdit.getText().toString());
                        }
                    } else {
                        jsonObjectWaterSource.put("OverHead_Tank", "N");
                        jsonObjectWaterSource.put("Functioning_Tank", "N");
                        jsonObjectWaterSource.put("Reason_Tank", "NA");
                    }

                    if (waterSumpYes.isChecked()) {
                        jsonObjectWaterSource.put("Sump_Existing", "Y");
                        if (functioningWaterSumpYes.isChecked()) {
                            jsonObjectWaterSource.put("Functioning_Sump", "Y");
                            jsonObjectWaterSource.put("Reason_Sump", "NA");
                        } else {
                            jsonObjectWaterSource.put("Functioning_Sump", "N");
                            jsonObjectWaterSource.put("Reason_Sump", functioningSumpEdit.getText().toString());
                        }
                    } else {
                        jsonObjectWaterSource.put("Sump_Existing", "N");
                        jsonObjectWaterSource.put("Functioning_Sump", "N");
                        jsonObjectWaterSource.put("Reason_Sump", "NA");
                    }

                    if (safeDrinkingWaterYesRadio.isChecked()) {
                        jsonObjectWaterSource.put("Safe_Drinking_Water", "Y");
                    } else {
                        jsonObjectWaterSource.put("Safe_Drinking_Water", "N");
                    }

                    if (roPlantYesRadio.isChecked()) {
                        jsonObjectWaterSource.put("RO_Plant", "Y");
                    } else {
                        jsonObjectWaterSource.put("RO_Plant", "N");
                    }

                    if (drinkingWaterYesRadio.isChecked()) {
                        jsonObjectWaterSource.put("Drinking_Water_Cistern", "Y");
                    } else {
                        jsonObjectWaterSource.put("Drinking_Water_Cistern", "N");
                    }

                    if (threePhaseConnectionYesRadio.isChecked()) {
                        jsonObjectWaterSource.put("Three_Phase_Connection", "Y");
                    } else {
                        jsonObjectWaterSource.put("Three_Phase_Connection", "N");
                    }

                    if (sanitaryWorkerYesRadio.isChecked()) {
                        jsonObjectWaterSource.put("Sanitary_Worker", "Y");
                    } else {
                        jsonObjectWaterSource.put("Sanitary_Worker", "N");
                    }

                    // The answers object is wrapped in an array before it is attached to the root.
                    waterSource.put(jsonObjectWaterSource);

                    jsonRootObject.put("STMS_Water_Source", waterSource);
                    // The body is serialised once here. Later changes to the views do not affect a
                    // request already sent.
                    final String body = jsonRootObject.toString();
                    // The first argument is passed as an empty string. The callbacks run after the
                    // call returns, and both close the progress dialog before doing anything else.
                    viewModel.ServiceHit("", body, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            // The progress dialog is dismissed only while it is showing and the
                            // activity is not finishing, so a late response does not touch a
                            // closing screen.
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            // The raw error text goes to ErrorLogger. The user only sees the
                            // generic message.
                            ErrorLogger.log(message, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            // All status handling, including the local "U" update, happens in
                            // parseJson.
                            parseJson(response);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Without a network the progress dialog is dismissed and a plain dialog asks the
                // user to turn on internet. Nothing is sent.
                Asyncdialog.dismiss();
                new AlertDialog.Builder(ExistingToiletStatusActivity.this)
                        .setCancelable(false)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage(
                                "Please Turn On Internet and try again")
                        .setNegativeButton("OK", ExistingToiletStatusActivity::dismissInterface)
                        .show();
            }
        }
    }

    /**
     * Reads the active network from ConnectivityManager.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
        // False when there is no active network. A network that is connected or still connecting
        // counts as true.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Inflates the layout, runs initializingViews, then attaches all listeners. This order keeps
     * the setChecked calls in loadList from triggering the check handlers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_existing_toilet_status);
        initializingViews();
        ImageView logout = findViewById(R.id.logoutButton);
        logout.setOnClickListener(this::logout);

        headerImage.setOnClickListener(this::openDashboard);

        // From here on, every change in these six groups runs its handler. The remaining groups
        // have no listener and are only read by validate, updateData and hitService.
        waterSourceRadioGroup.setOnCheckedChangeListener(this::onWaterSourceChecked);

        overHeadTankRadioGroup.setOnCheckedChangeListener(this::onOverHeadTankChecked);

        functioningOverHeadTankRadioGroup.setOnCheckedChangeListener(this::onFunctioningOverHeadTankChecked);

        waterSumpRadioGroup.setOnCheckedChangeListener(this::onExistingSumpChecked);

        functioningSumpRadioGroup.setOnCheckedChangeListener(this::onFunctioningSumpChecked);

        runningWaterRadioGroup.setOnCheckedChangeListener(this::onRunningWaterChecked);

        // Save, Delete and Submit each go through a separate handler. Save is hidden whenever
        // loadList has run.
        save.setOnClickListener(this::saveData);
        delete.setOnClickListener(this::confirmDelete);
        submit.setOnClickListener(this::submitValidated);

    }


    /**
     * Overhead-tank group listener. Yes shows the functioning question and clears any earlier
     * answer and reason; No hides the question and the reason box.
     */
    private void onOverHeadTankChecked(RadioGroup group, int checkedId) {
        if (overHeadTankYes.isChecked()) {
            functioningOverHeadTankLayout.setVisibility(View.VISIBLE);
            // Unchecking both radios and emptying the reason makes validate ask for the
            // functioning answer again after each switch to Yes.
            functioningOverHeadTankYes.setChecked(false);
            functioningOverHeadTankNo.setChecked(false);
            functioningOverHeadTankEdit.setText("");
            if (functioningOverHeadTankYes.isChecked()) {
                functioningOverHeadTankEditLayout.setVisibility(View.GONE);
            } else if (functioningOverHeadTankNo.isChecked()) {
                functioningOverHeadTankEditLayout.setVisibility(View.VISIBLE);
            } else {
                functioningOverHeadTankEditLayout.setVisibility(View.GONE);
            }
        } else {
            // With No chosen, the tank follow-ups are skipped by validate and written as "N" and
            // "NA" when saved or sent.
            functioningOverHeadTankLayout.setVisibility(View.GONE);
            functioningOverHeadTankEditLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Functioning-tank listener. Yes hides the reason box; any other state shows it.
     */
    private void onFunctioningOverHeadTankChecked(RadioGroup group, int checkedId) {
        if (functioningOverHeadTankYes.isChecked()) {
            functioningOverHeadTankEditLayout.setVisibility(View.GONE);
        } else {
            functioningOverHeadTankEditLayout.setVisibility(View.VISIBLE);
            // The reason is emptied whenever the box is shown. A reason typed earlier does not
            // survive switching from No to Yes and back.
            functioningOverHeadTankEdit.setText("");
        }
    }

    /**
     * Functioning-sump listener. It follows the same rules as the tank one: Yes hides the reason
     * box, and otherwise the box is shown and cleared.
     */
    private void onFunctioningSumpChecked(RadioGroup group, int checkedId) {
        if (functioningWaterSumpYes.isChecked()) {
            functioningSumpEditLayout.setVisibility(View.GONE);
        } else {
            functioningSumpEditLayout.setVisibility(View.VISIBLE);
            functioningSumpEdit.setText("");
        }
    }


    /**
     * After the activity is recreated from saved state, a missing session id or a zero stored
     * session length sends the user to login.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Either condition alone is enough to redirect to login.
        if ((Common.getSessionId() == null) || (ViewStateUtils.getSessionIdLength() == 0)) {
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    /**
     * Runs the device integrity check each time the screen comes to the front. Each blocking
     * status shows an exit alert, and any other value lets the screen run normally.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The result is compared without regard to case against three fixed strings: "Rooted",
        // "Tampered" and "DeveloperOptions".
        String value = MyApplication.checkDeviceIntegrity(this);
        if (value.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(
                    ExistingToiletStatusActivity.this,
                    "The device has been rooted. The application won't run on rooted devices.");
        } else if (value.equalsIgnoreCase("Tampered")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(
                    ExistingToiletStatusActivity.this,
                    "This app has been tampered. The application will not run");
        } else if (value.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(
                    ExistingToiletStatusActivity.this,
                    "Please disable Developer Options to use the app.");
        }
    }

    /**
     * Only the default state saving is done. The form answers are not put into outState here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Collects the current answers into a list and hands it to masterDB.updateWaterSource,
     * returning its result. The list holds 15 entries: 13 answers, then the operation code, then
     * udisecode.
     */
    public boolean updateData(String operation) {
        // Local list that shadows the field of the same name. The saved record used by loadList is
        // not changed here.
        ArrayList<String> arrayList = new ArrayList<>();
        if (waterSourceYes.isChecked()) {
            arrayList.add("Y");
        } else {
            arrayList.add("N");
        }
        // Entry 1 is the spinner text. Callers run validate first, so it is not "Select" and the
        // spinner has an adapter.
        arrayList.add(waterSourceSpinner.getSelectedItem().toString());
        if (overHeadTankYes.isChecked()) {
            arrayList.add("Y");
            if (functioningOverHeadTankYes.isChecked()) {
                arrayList.add("Y");
                arrayList.add("NA");
            } else {
                arrayList.add("N");
                arrayList.add(functioningOverHeadTankEdit.getText().toString());
            }
        } else {
            // A missing tank is stored as "N", "N", "NA". For example, answering No to the tank
            // and Yes to a functioning sump gives entries 2 to 7 as N, N, NA, Y, Y, NA.
            arrayList.add("N");
            arrayList.add("N");
            arrayList.add("NA");
        }
        if (waterSumpYes.isChecked()) {
            arrayList.add("Y");
            if (functioningWaterSumpYes.isChecked()) {
                arrayList.add("Y");
                arrayList.add("NA");
            } else {
                arrayList.add("N");
                arrayList.add(functioningSumpEdit.getText().toString());
            }
        } else {
            arrayList.add("N");
            arrayList.add("N");
            arrayList.add("NA");
        }
        if (safeDrinkingWaterYesRadio.isChecked()) {
            arrayList.add("Y");
        } else {
            arrayList.add("N");
        }
        if (roPlantYesRadio.isChecked()) {
            arrayList.add("Y");
        } else {
            arrayList.add("N");
        }
        if (drinkingWaterYesRadio.isChecked()) {
            arrayList.add("Y");
        } else {
            arrayList.add("N");
        }
        if (threePhaseConnectionYesRadio.isChecked()) {
            arrayList.add("Y");
        } else {
            arrayList.add("N");
        }
        if (sanitaryWorkerYesRadio.isChecked()) {
            arrayList.add("Y");
        } else {
            arrayList.add("N");
        }
        // "S" comes from saveData and "U" from parseJson after a successful submit. These two are
        // the only values passed in this class.
        arrayList.add(operation);
        arrayList.add(udisecode);
        // Whether the write succeeded is decided entirely by MasterDB. Callers show either a
        // success alert or an error based on it.
        boolean isUpdated = masterDB.updateWaterSource(arrayList);
        return isUpdated;
    }

    /**
     * Checks the answers in screen order and stops at the first gap. It shows one alert through
     * AlertUser and returns false, so the user fixes one problem at a time.
     */
    public boolean validate() {
        if (!waterSourceYes.isChecked() && !waterSourceNo.isChecked()) {
            AlertUser("Please Select whether water source available or not.");
            return false;
        } else if (waterSourceSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            AlertUser("Please Select type of Water Source");
            return false;
        } else if (!overHeadTankYes.isChecked() && !overHeadTankNo.isChecked()) {
            AlertUser("Please Select whether over head tank is available or not.");
            return false;
        } else if (overHeadTankYes.isChecked() && (!functioningOverHeadTankYes.isChecked() && !functioningOverHeadTankNo.isChecked())) {
            AlertUser("Please Select whether over head tank is functioning or not.");
            return false;
        } else if (overHeadTankYes.isChecked() && functioningOverHeadTankNo.isChecked() && MiscHelpers.textLength(functioningOverHeadTankEdit) <= 0) {
            AlertUser("Please Enter the reason for not functioning of the over head tank.");
            return false;
        } else if (!waterSumpYes.isChecked() && !waterSumpNo.isChecked()) {
            AlertUser("Please Select whether water sump is available or not.");
            return false;
        } else if (waterSumpYes.isChecked() && (!functioningWaterSumpYes.isChecked() && !functioningWaterSumpNo.isChecked())) {
            AlertUser("Please Select whether water sump is functioning or not.");
            return false;
        } else if (waterSumpYes.isChecked() && functioningWaterSumpNo.isChecked() && MiscHelpers.textLength(functioningSumpEdit) <= 0) {
            AlertUser("Please Enter the reason for not functioning of the water sump.");
            return false;
        } else if (!safeDrinkingWaterYesRadio.isChecked() && !safeDrinkingWaterNoRadio.isChecked()) {
            AlertUser("Please Select whether G.P provides safe drinking water or not.");
            return false;
        } else if (!roPlantYesRadio.isChecked() && !roPlantNoRadio.isChecked()) {
            AlertUser("Please Select whether RO plant is existing or not.");
            return false;
        } else if (!drinkingWaterYesRadio.isChecked() && !drinkingWaterNoRadio.isChecked()) {
            AlertUser("Please Select whether drinking water cistern is available or not.");
            return false;
        } else if (!threePhaseConnectionYesRadio.isChecked() && !threePhaseConnectionNoRadio.isChecked()) {
            AlertUser("Please Select whether 3 phase connection is existing or not.");
            return false;
        } else if (!sanitaryWorkerYesRadio.isChecked() && !sanitaryWorkerNoRadio.isChecked()) {
            AlertUser("Please Select whether sanitary worker available or not.");
            return false;
        }
        // Reached only when every required answer, follow-up and reason has been given.
        return true;
    }
}
