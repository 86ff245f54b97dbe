/*
 * Collects, for one school, how many toilets, urinals and wash basins are working and how many
 * exist in each boys' and girls' block, then posts them to a web service and, once the reply
 * reports success, stores them in the local database. initialisingViews builds the shared
 * toiletList of 13-field block rows, either from MasterDB or from the block counts passed in the
 * Intent, and binds it to DataAdapter. Tapping a row opens showEditDialog, which checks the
 * entered counts and writes them back into that same row. The submit button runs hitService, which
 * turns every row into JSON, and parseJson handles the reply by saving the block rows, the
 * per-asset rows built by insertData and the new block counts. initialisingViews must run first,
 * because it creates masterDB, viewModel, Asyncdialog and the list that every later step reads.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import support.ExceptionHelper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.util.ViewHelper;
import app.util.ErrorLogger;
import app.util.ViewStateUtils;

import com.ap.imms.R;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.NewDashboard;
import com.google.android.material.textfield.TextInputLayout;

import base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataCaptureActivity extends BaseActivity
{

    /**
     * schoolId is the UDISE code sent to the server and written into every row; submitFlag is read
     * from the Intent but not used further here; formattedDate is filled just before each
     * submission.
     */
    private String schoolId,submitFlag,formattedDate;
    private TextView toiletType,blockNum;
    /**
     * Fields of the edit dialog; they are reassigned every time showEditDialog opens, so they
     * always point at the dialog shown most recently.
     */
    private EditText toiletsEt,urinalsEt,washBasinsEt,existingToiletsEt,existingUrinalsEt,existingWashBasinsEt,existingToiletsEt1,
            existingUrinalsEt1,existingWashBasinsEt1;
    private TextInputLayout urinalType1,urinalType2;
    private ImageView cancel,headerImage;
    private Button add,submit;
    private DataAdapter adapter;
    private ListView listView;
    private ProgressDialog Asyncdialog;
    private MasterDB masterDB;
    private ArrayList<String> userDetails = new ArrayList<>();
    /**
     * Block counts for this submission and the counts that were stored before the user changed
     * them; initialisingViews compares the two pairs to decide which block rows to add.
     */
    private int boysBlocks,girlsBlocks,boysBlockBeforeChange,girlsBlockBeforeChange;
    private CommonViewModel viewModel;
    /**
     * One row per block, read by position: 0 school id, 1 "BoysBlocks" or "GirlsBlocks", 2
     * "Block<n>", 3 to 5 working toilets, urinals and wash basins, 6 user name, 7 to 9 first-type
     * existing toilets, urinals and wash basins, 10 to 12 second-type existing ones. The adapter,
     * the edit dialog, hitService and insertData all share this one list.
     */
    private ArrayList<ArrayList<String>> toiletList = new ArrayList<>();
    Calendar calendar = Calendar.getInstance();
    /**
     * Locale.US keeps the day, month and year digits in ASCII form whatever the device locale is.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    //method to hit web service
    private void hitService()
    {
        // A null session id means the user has to log in again, so the OK button opens
        // LoginActivity with CLEAR_TOP instead of sending anything.
        if (Common.getSessionId() == null)
        {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialogInterface, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            alertDialog.show();

        }else {
            // Connectivity is checked before the progress dialog is shown, so the offline branch
            // only shows an alert.
            if (isConnectedToInternet()) {
                Common.getUrl();
                Asyncdialog.show();
                // Captured_Date is the day of submission, formatted as dd-MM-yyyy.
                formattedDate = dateFormat.format(Calendar.getInstance().getTime());
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("UserID", Common.getUserName());
                    // The password is the second entry of the user record returned by
                    // masterDB.checkUser() in initialisingViews.
                    jsonObject.put("Password", userDetails.get(1));
                    jsonObject.put("Version", Common.getVersion());
                    jsonObject.put("UDISE_Code", schoolId);
                    jsonObject.put("Captured_Date", formattedDate);
                    jsonObject.put("Module", "TCMSDATA");
                    jsonObject.put("Blocks_Boys", boysBlocks);
                    jsonObject.put("Blocks_Girls", girlsBlocks);
                    jsonObject.put("SessionId", Common.getSessionId());
                    JSONArray jsonArray = new JSONArray();
                    // Each block row becomes one object in TCMS_Numbers. Row index 6, the user
                    // name, is skipped; the request carries the user through UserID instead.
                    for (int i = 0; i < toiletList.size(); i++) {
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("Category", toiletList.get(i).get(1));
                        jsonObject1.put("Block", toiletList.get(i).get(2));
                        jsonObject1.put("Toilets_In_Block", toiletList.get(i).get(3));
                        jsonObject1.put("Urinals_In_Block", toiletList.get(i).get(4));
                        jsonObject1.put("WashBasins_In_Block", toiletList.get(i).get(5));
                        // Indexes 7 to 9 hold the first existing type and 10 to 12 the second
                        // type, matching the two sets of existing-count fields in the edit dialog.
                        jsonObject1.put("ExistingWestToilets_In_Block", toiletList.get(i).get(7));
                        jsonObject1.put("ExistingLongHUrinals_In_Block", toiletList.get(i).get(8));
                        jsonObject1.put("ExistingCeraWashBasins_In_Block", toiletList.get(i).get(9));
                        jsonObject1.put("ExistingIndToilets_In_Block", toiletList.get(i).get(10));
                        jsonObject1.put("ExistingShortPUrinals_In_Block", toiletList.get(i).get(11));
                        jsonObject1.put("ExistingCemWashBasins_In_Block", toiletList.get(i).get(12));
                        jsonArray.put(jsonObject1);
                    }
                    jsonObject.put("TCMS_Numbers", jsonArray);

                    String jsonValue = jsonObject.toString();
                    // The reply arrives through the listener. Both callbacks dismiss the progress
                    // dialog first, and only while it is showing and the activity is not
                    // finishing, so a late reply does not dismiss a dialog whose window is gone.
                    viewModel.ServiceHit("", jsonValue, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if (Asyncdialog != null) {
                                if (Asyncdialog.isShowing() && !isFinishing()) {
                                    Asyncdialog.dismiss();
                                }
                            }
                            AlertUserData(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(message, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (Asyncdialog != null) {
                                if (Asyncdialog.isShowing() && !isFinishing()) {
                                    Asyncdialog.dismiss();
                                }
                            }
                            parseJson(result);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else {
                // Offline branch: nothing is sent and the user is asked to turn on the internet.
                Asyncdialog.dismiss();
                AlertUserData("Please Turn On Internet and try again");
            }
        }
    }

    //method to initialise views
    private void initialisingViews(){

        listView = findViewById(R.id.listView);
        submit = findViewById(R.id.submit);
        // Every block-count extra must be a decimal integer string, because Integer.parseInt
        // throws otherwise, including when the extra is absent.
        boysBlocks = Integer.parseInt(getIntent().getStringExtra("boysBlocks"));
        girlsBlocks = Integer.parseInt(getIntent().getStringExtra("girlsBlocks"));
        schoolId = getIntent().getStringExtra("schoolId");
        submitFlag = getIntent().getStringExtra("submitFlag");
        boysBlockBeforeChange = Integer.parseInt(getIntent().getStringExtra("boysBeforeChange"));
        girlsBlockBeforeChange = Integer.parseInt(getIntent().getStringExtra("girlsBeforeChange"));
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        headerImage = findViewById(R.id.detailsButton);
        masterDB = new MasterDB(this);
        // userDetails is loaded here because hitService later reads the password from it.
        userDetails = masterDB.checkUser();

        // Rows saved in the database take priority; new zero-filled rows are generated only when
        // none are stored.
        toiletList = masterDB.getToiletData();
        if (toiletList.size() == 0){
            // Rows are numbered from 1 to boys+girls: the first boysBlocks rows are boys' blocks
            // and the rest are girls' blocks numbered again from 1. Example: boys 2 and girls 1
            // give BoysBlocks Block1, BoysBlocks Block2 and GirlsBlocks Block1 (3 − 2).
            for (int i = 1; i < boysBlocks+girlsBlocks+1; i++){
                ArrayList<String> listItem = new ArrayList<>();
                listItem.add(schoolId);
                if (i < boysBlocks+1){
                    listItem.add("BoysBlocks");
                }else {
                    listItem.add("GirlsBlocks");
                }
                if (i < boysBlocks+1){
                    listItem.add("Block"+i);
                }else {
                    listItem.add("Block"+(i-boysBlocks));
                }
                // Every count starts as "0", so the dialog's length check always finds text to
                // prefill and insertData's parseInt calls always see a number.
                listItem.add("0");
                listItem.add("0");
                listItem.add("0");
                // The user name at index 6 is the only non-numeric field after the block name.
                listItem.add(Common.getUserName());
                listItem.add("0");
                listItem.add("0");
                listItem.add("0");
                listItem.add("0");
                listItem.add("0");
                listItem.add("0");
                toiletList.add(listItem);
            }
        }else if ((boysBlocks+girlsBlocks) != toiletList.size()){
            // Rows numbered above the new boys or girls count are dropped.
            for (int i = toiletList.size()-1; i >= 0; i--){
                // The loop runs backwards so that removing a row does not shift the rows still to
                // be visited. Example: with stored boys' Block1 to Block3 and a new boys count of
                // 2, the Block3 row is removed because 3 > 2.
                int blockNo = Integer.parseInt(toiletList.get(i).get(2).replace("Block",""));
                boolean isBoys = toiletList.get(i).get(1).toLowerCase().contains("boy");
                if (blockNo > (isBoys ? boysBlocks : girlsBlocks)){
                    toiletList.remove(i);
                }
            }
            // New boys' rows are numbered on from the old count. Example: a change from 1 to 3
            // adds Block2 and Block3; when the count shrank, the loop condition is false and
            // nothing is added.
            if (boysBlockBeforeChange != boysBlocks){
                for (int i = boysBlockBeforeChange+1; i <= boysBlocks; i++){
                    ArrayList<String> listItem = new ArrayList<>();
                    listItem.add(schoolId);
                    listItem.add("BoysBlocks");
                    listItem.add("Block"+i);
                    listItem.add("0");
                    listItem.add("0");
                    listItem.add("0");
                    listItem.add(Common.getUserName());
                    listItem.add("0");
                    listItem.add("0");
                    listItem.add("0");
                    listItem.add("0");
                    listItem.add("0");
                    listItem.add("0");
                    toiletList.add(listItem);
                }
            }
            // Same rule for girls' blocks. Added rows go to the end of the list, after any
            // existing rows of the other category.
            if (girlsBlockBeforeChange != girlsBlocks){
                for (int i = girlsBlockBeforeChange+1; i <= girlsBlocks; i++){
                    ArrayList<String> listItem = new ArrayList<>();
                    listItem.add(schoolId);
                    listItem.add("GirlsBlocks");
                    listItem.add("Block"+i);
                    listItem.add("0");
                    listItem.add("0");
                    listItem.add("0");
                    listItem.add(Common.getUserName());
                    listItem.add("0");
                    listItem.add("0");
                    listItem.add("0");
                    listItem.add("0");
                    listItem.add("0");
                    listItem.add("0");
                    toiletList.add(listItem);
                }
            }
        }
        // The adapter holds the same list object, so edits made to toiletList show up once the
        // adapter is bound again.
        adapter = new DataAdapter(this,0,toiletList);
        listView.setAdapter(adapter);
        // viewModel is created only after the list exists, and hitService uses it for the network
        // call.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);

    }

    //Method to insert toilet details, washbasin details, urinals details, block photo to local database
    private boolean insertData(){
        boolean insertStatus;
        ArrayList<ArrayList<String>> overAllList = new ArrayList<>();
        // Expands every block into one database row per asset, each holding school id, category,
        // block name and an asset label, followed by placeholder fields.
        for (int i = 0; i < toiletList.size(); i++){
            String blockName = toiletList.get(i).get(2);
            String category =  toiletList.get(i).get(1);
            // The loops run from 1 to each count. Example: a block with 2 toilets, 0 wash basins
            // and 1 urinal gives Toilet1, Toilet2, Urinals1 and then BlockPhoto, which is 4 rows.
            for (int j = 1; j < Integer.parseInt(toiletList.get(i).get(3))+1; j++){

                ArrayList<String> assetsList = new ArrayList<>();
                assetsList.add(getIntent().getStringExtra("schoolId"));
                assetsList.add(category);
                assetsList.add(blockName);
                assetsList.add("Toilet"+j);
                assetsList.add("NA");
                assetsList.add("NA");
                assetsList.add("NA");
                assetsList.add("NA");
                assetsList.add("NA");
                assetsList.add("NA");
                assetsList.add("NA");
                assetsList.add("");
                assetsList.add("NA");
                assetsList.add("NA");
                assetsList.add("NA");
                overAllList.add(assetsList);
            }
            // Wash basins come from index 5 and are added before urinals, even though urinals sit
            // at index 4.
            for (int j = 1; j < Integer.parseInt(toiletList.get(i).get(5))+1; j++){

                ArrayList<String> assetsList = new ArrayList<>();
                assetsList.add(getIntent().getStringExtra("schoolId"));
                assetsList.add(category);
                assetsList.add(blockName);
                assetsList.add("WashBasin"+j);
                assetsList.add("NA");
                assetsList.add("NA");
                assetsList.add("NA");
                assetsList.add("NA");
                assetsList.add("NA");
                assetsList.add("NA");
                assetsList.add("NA");
                assetsList.add("");
                assetsList.add("NA");
                assetsList.add("NA");
                assetsList.add("NA");
                overAllList.add(assetsList);
            }

            // Urinal rows are labelled "Urinals<n>".
            for (int j = 1; j < Integer.parseInt(toiletList.get(i).get(4))+1; j++){

                ArrayList<String> assetsList = new ArrayList<>();
                assetsList.add(getIntent().getStringExtra("schoolId"));
                assetsList.add(category);
                assetsList.add(blockName);
                assetsList.add("Urinals"+j);
                assetsList.add("NA");
                assetsList.add("NA");
                assetsList.add("NA");
                assetsList.add("NA");
                assetsList.add("NA");
                assetsList.add("NA");
                assetsList.add("NA");
                assetsList.add("");
                assetsList.add("NA");
                assetsList.add("NA");
                assetsList.add("NA");
                overAllList.add(assetsList);
            }
            // Each block always gets exactly one BlockPhoto row, even when all of its counts are
            // zero.
            ArrayList<String> assetsList = new ArrayList<>();
            assetsList.add(getIntent().getStringExtra("schoolId"));
            assetsList.add(category);
            assetsList.add(blockName);
            assetsList.add("BlockPhoto");
            assetsList.add("NA");
            assetsList.add("NA");
            assetsList.add("NA");
            assetsList.add("NA");
            assetsList.add("NA");
            assetsList.add("NA");
            assetsList.add("NA");
            assetsList.add("");
            assetsList.add("NA");
            assetsList.add("NA");
            assetsList.add("NA");
            overAllList.add(assetsList);
        }
        // All asset rows of all blocks go to the database in one call, and its result decides
        // whether parseJson reports success.
        insertStatus = masterDB.insertToiletWashBasinDetails(overAllList);
        return insertStatus;
    }

    //method to show dialog to update block details
    private void showEditDialog(AdapterView<?> parent, View view, int position, long id)
    {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.alert_dialog);
        cancel = dialog.findViewById(R.id.cancel);
        toiletType = dialog.findViewById(R.id.toiletType);
        blockNum = dialog.findViewById(R.id.blockNum);
        toiletsEt = dialog.findViewById(R.id.toiletsEt);
        urinalsEt = dialog.findViewById(R.id.urinalsEt);
        washBasinsEt = dialog.findViewById(R.id.washBasinsEt);
        existingToiletsEt = dialog.findViewById(R.id.existingToilets);
        existingUrinalsEt = dialog.findViewById(R.id.existingUrinals);
        existingWashBasinsEt = dialog.findViewById(R.id.existingWashBasins);
        existingToiletsEt1 = dialog.findViewById(R.id.existingToilets1);
        existingUrinalsEt1 = dialog.findViewById(R.id.existingUrinals1);
        existingWashBasinsEt1 = dialog.findViewById(R.id.existingWashBasins1);
        urinalType1 = dialog.findViewById(R.id.urinalType1);
        urinalType2 = dialog.findViewById(R.id.urinalType2);
        add = dialog.findViewById(R.id.add);

        // position is the index of the tapped row, which lines up with toiletList because the
        // adapter displays that list in order.
        toiletType.setText(toiletList.get(position).get(1));
        blockNum.setText(toiletList.get(position).get(2));

        // A category containing "boy" in any case chooses the long-pan and short-pan hints; every
        // other category gets the half-commode and plain-floor hints.
        if (toiletList.get(position).get(1).toLowerCase().contains("boy")){
            urinalType1.setHint(getResources().getString(R.string.long_pan_type));
            urinalType2.setHint(getResources().getString(R.string.short_pan_type));
        }else {
            urinalType1.setHint(getResources().getString(R.string.half_commode));
            urinalType2.setHint(getResources().getString(R.string.plain_floor));
        }

        // The fields are prefilled only when the working-toilet count is non-empty, and generated
        // rows always hold "0".
        if (toiletList.get(position).get(3).length() > 0){
            toiletsEt.setText(toiletList.get(position).get(3));
            urinalsEt.setText(toiletList.get(position).get(4));
            washBasinsEt.setText(toiletList.get(position).get(5));
            existingToiletsEt.setText(toiletList.get(position).get(7));
            existingUrinalsEt.setText(toiletList.get(position).get(8));
            existingWashBasinsEt.setText(toiletList.get(position).get(9));
            existingToiletsEt1.setText(toiletList.get(position).get(10));
            existingUrinalsEt1.setText(toiletList.get(position).get(11));
            existingWashBasinsEt1.setText(toiletList.get(position).get(12));
        }
        cancel.setOnClickListener(v -> dialog.dismiss());

        // Each check stops at the first empty field, marks it and moves focus to it. The dialog
        // stays open until every check passes.
        add.setOnClickListener((View w) ->
        {
            // textLength only checks that something was typed, so a value of "0" is accepted.
            if (ViewHelper.textLength(toiletsEt) <= 0)
            {
                toiletsEt.setError("Please enter number of working toilets");
                toiletsEt.requestFocus();
            }else if (ViewHelper.textLength(urinalsEt) <= 0)
            {
                urinalsEt.setError("Please enter number of working Urinals");
                urinalsEt.requestFocus();
            }else if (ViewHelper.textLength(washBasinsEt) <= 0)
            {
                washBasinsEt.setError("Please enter number of working Wash Basins");
                washBasinsEt.requestFocus();
            }else if (ViewHelper.textLength(existingToiletsEt) <= 0)
            {
                existingToiletsEt.setError("Please enter number of existing toilets");
                existingToiletsEt.requestFocus();
            }else if (ViewHelper.textLength(existingUrinalsEt) <= 0)
            {
                existingUrinalsEt.setError("Please enter number of existing Urinals");
                existingUrinalsEt.requestFocus();
            }else if (ViewHelper.textLength(existingWashBasinsEt) <= 0)
            {
                existingWashBasinsEt.setError("Please enter number of existing Wash Basins");
                existingWashBasinsEt.requestFocus();
            }else if (ViewHelper.textLength(existingToiletsEt1) <= 0)
            {
                existingToiletsEt1.setError("Please enter number of existing toilets");
                existingToiletsEt1.requestFocus();
            }else if (ViewHelper.textLength(existingUrinalsEt1) <= 0)
            {
                existingUrinalsEt1.setError("Please enter number of existing Urinals");
                existingUrinalsEt1.requestFocus();
            }else if (ViewHelper.textLength(existingWashBasinsEt1) <= 0)
            {
                existingWashBasinsEt1.setError("Please enter number of existing Wash Basins");
                existingWashBasinsEt1.requestFocus();
            }else if ((ExceptionHelper.toInt(existingToiletsEt)+Integer.parseInt(existingToiletsEt1.getText().toString())) < ExceptionHelper.toInt(toiletsEt)){
                toiletsEt.setError("Working toilets cannot be more than existing toilets");
                toiletsEt.requestFocus();
            }else if ((ExceptionHelper.toInt(existingUrinalsEt)+Integer.parseInt(existingUrinalsEt1.getText().toString())) < ExceptionHelper.toInt(urinalsEt)){
                urinalsEt.setError("Working urinals cannot be more than existing urinals");
                urinalsEt.requestFocus();
            }else if ((ExceptionHelper.toInt(existingWashBasinsEt)+Integer.parseInt(existingWashBasinsEt1.getText().toString())) < ExceptionHelper.toInt(washBasinsEt)){
                washBasinsEt.setError("Working washbasins cannot be more than existing washbasins");
                washBasinsEt.requestFocus();
            }else
            {
                // Values are stored exactly as typed into the shared row, so hitService and
                // insertData later read these strings.
                toiletList.get(position).set(3,toiletsEt.getText().toString());
                toiletList.get(position).set(4,urinalsEt.getText().toString());
                toiletList.get(position).set(5,washBasinsEt.getText().toString());
                toiletList.get(position).set(7,existingToiletsEt.getText().toString());
                toiletList.get(position).set(8,existingUrinalsEt.getText().toString());
                toiletList.get(position).set(9,existingWashBasinsEt.getText().toString());
                toiletList.get(position).set(10,existingToiletsEt1.getText().toString());
                toiletList.get(position).set(11,existingUrinalsEt1.getText().toString());
                toiletList.get(position).set(12,existingWashBasinsEt1.getText().toString());
                // A new adapter is bound to the list so that the row shows the new values.
                adapter = new DataAdapter(this,0,toiletList);
                listView.setAdapter(adapter);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    //method to show an alert message
    public void AlertUserData(String alert)
    {
        // Shows a dialog with only the yes button, which just closes it.
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog =  new CustomAlert().showAlertDialog(this, type, alert);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        yes.setOnClickListener(v -> dialog.dismiss());
    }

    //method to parse data received from web service
    private void parseJson(String result)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(result);
            // A missing Status field becomes an empty string, which is handled by the final else
            // branch.
            String message = jsonObject.optString("Status");
            // The match is a case-insensitive "contains", so any Status text that includes
            // "success" counts as success.
            if(message.toLowerCase().contains("success"))
            {
                boolean boysDetailsInsertStatus = true,toiletDetailsInsertStatus= true,updateMasterData;
                // An empty list skips both inserts and leaves their statuses true, so only the
                // update of the block counts decides the result.
                if (toiletList.size() > 0) {
                    boysDetailsInsertStatus = masterDB.insertBlockDetails(toiletList);
                    toiletDetailsInsertStatus = insertData();
                }
                // The new boys' and girls' block counts are saved against the school, so the next
                // visit compares against these values.
                updateMasterData = masterDB.updateBlockData(String.valueOf(boysBlocks),String.valueOf(girlsBlocks),schoolId);
                // Only when all three database steps succeed is the server message shown, and its
                // button goes to NewDashboard with CLEAR_TOP.
                if(boysDetailsInsertStatus && updateMasterData && toiletDetailsInsertStatus)
                {
                    Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    Dialog dialog = new CustomAlert().showAlertDialog(this, type, message);
                    ImageView yes = dialog.findViewById(R.id.yes);
                    ImageView no = dialog.findViewById(R.id.no);
                    no.setVisibility(View.GONE);
                    yes.setOnClickListener(v -> {
                        dialog.dismiss();
                        Intent intent = new Intent(this, NewDashboard.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    });
                }
                else {
                    // The first failure in this order picks the message: block rows, then block
                    // counts, then asset rows.
                    if (!boysDetailsInsertStatus) {
                        AlertUserData("Toilet Details not inserted Properly");
                    } else if (!updateMasterData) {
                        AlertUserData("Blocks Details not updated Properly");
                    } else {
                        AlertUserData("Toilet block Details not updated Properly");
                    }
                }
            }
            else if (message.toLowerCase().contains(getResources().getString(R.string.time_out)))
            {
                // Time-out branch: only the no button stays visible, and it sends the user to
                // LoginActivity.
                Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog =  new CustomAlert().showAlertDialog(this, type, message);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> {
                    dialog.dismiss();
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                });

            }
            else {
                // Any other status text is shown to the user as it is.
                AlertUserData(message);
            }
        }
        catch (JSONException e)
        {
            // An unparseable reply is reported as a server connection error.
            e.printStackTrace();
            AlertUserData(getResources().getString(R.string.server_connection_error));
        }

    }

    //method to check internet connection
    public boolean isConnectedToInternet()
    {
        // Returns true when there is an active network that is connected or connecting; with no
        // connectivity service it returns false.
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        if (connectivity != null)
        {
            activeNetwork = connectivity.getActiveNetworkInfo();
        }
        // The null check comes first because getActiveNetworkInfo returns null when no network is
        // active.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    //adapter to show block wise toilet details
    public class DataAdapter extends ArrayAdapter<String>
    {
        /**
         * Shares the activity's toiletList. It is passed to the ArrayAdapter superclass only as a
         * context and resource 0, so the count and the views come from this field.
         */
        private final ArrayList<ArrayList<String>> list;
        LayoutInflater layoutInflater = LayoutInflater.from(DataCaptureActivity.this);
        private DataAdapter(Context context, int textViewResourceId, ArrayList<ArrayList<String>> list)
        {
            super(context, textViewResourceId);
            this.list  =list;
        }
        /**
         * The count is the size of the shared list, or 0 when the list is null or empty.
         */
        public int getCount() {

            if (list != null && this.list.size() > 0) {
                return this.list.size();
            } else {
                return 0;
            }
        }
        @NonNull
        public View getView(int position, View convertView, @Nullable ViewGroup parent) {
            ViewHolder holder = new ViewHolder();
            // A new item view is inflated on every call and the passed convertView is replaced, so
            // views are not recycled.
            convertView = layoutInflater.inflate(R.layout.capture_data_list_item,null);
            holder.toiletType = convertView.findViewById(R.id.toiletType);
            holder.blockName = convertView.findViewById(R.id.blockName);
            holder.toilets = convertView.findViewById(R.id.toilets);
            holder.urinals = convertView.findViewById(R.id.urinals);
            holder.washbasins = convertView.findViewById(R.id.waashBasins);
            holder.existingToilets = convertView.findViewById(R.id.existingToilets);
            holder.existingUrinals= convertView.findViewById(R.id.existingUrinals);
            holder.existingWashbasins= convertView.findViewById(R.id.existingWashBasins);
            holder.existingToilets1 = convertView.findViewById(R.id.existingToilets1);
            holder.existingUrinals1 = convertView.findViewById(R.id.existingUrinals1);
            holder.existingWashbasins1 = convertView.findViewById(R.id.existingWashBasins1);
            holder.urinalType1 = convertView.findViewById(R.id.urinalType1);
            holder.urinalType2 = convertView.findViewById(R.id.urinalType2);
            // The holder is attached as the view's tag but is not read back, because each call
            // builds its own holder.
            convertView.setTag(holder);
            holder.toiletType.setText(list.get(position).get(1));
            holder.blockName.setText(list.get(position).get(2));
            holder.toilets.setText(list.get(position).get(3));
            holder.urinals.setText(list.get(position).get(4));
            holder.washbasins.setText(list.get(position).get(5));
            holder.existingToilets.setText(list.get(position).get(7));
            holder.existingUrinals.setText(list.get(position).get(8));
            holder.existingWashbasins.setText(list.get(position).get(9));
            holder.existingToilets1.setText(list.get(position).get(10));
            holder.existingUrinals1.setText(list.get(position).get(11));
            holder.existingWashbasins1.setText(list.get(position).get(12));
            // The same "boy" test as the edit dialog picks which pair of urinal type labels the
            // row shows.
            if (list.get(position).get(1).toLowerCase().contains("boy")){
                holder.urinalType1.setText(getResources().getString(R.string.long_pan_type));
                holder.urinalType2.setText(getResources().getString(R.string.short_pan_type));
            }else {
                holder.urinalType1.setText(getResources().getString(R.string.half_commode));
                holder.urinalType2.setText(getResources().getString(R.string.plain_floor));
            }
            return convertView;
        }
        /**
         * Holds the row's text views while getView fills them.
         */
        public class ViewHolder
        {
            TextView toiletType,blockName,toilets,urinals,washbasins,existingToilets,existingUrinals,
                    existingWashbasins,existingToilets1,existingUrinals1,existingWashbasins1;
            TextView urinalType1,urinalType2;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout has to be set before initialisingViews, because that method looks up views in
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_capture);
        initialisingViews();
        // submit is assigned inside initialisingViews, so its listener can only be attached after
        // that call.
        submit.setOnClickListener(v -> hitService());
        findViewById(R.id.logoutButton).setOnClickListener(v -> Common.logoutService(this));
        findViewById(R.id.detailsButton).setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), DashBoard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        // A tap opens the edit dialog for the row at that position.
        listView.setOnItemClickListener((parent, view, position, id) -> showEditDialog(parent, view, position, id));
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After the state is restored, a missing or empty session sends the user back to
        // LoginActivity.
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume, a status of Rooted, Tampered or DeveloperOptions (in any case) shows an
        // exit dialog; any other status lets the screen carry on.
        String rootedStatus = MyApplication.checkDeviceIntegrity(this);
        if( rootedStatus.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this,"The device has been rooted. The application won't run on rooted devices.");
        } else if( rootedStatus.equalsIgnoreCase("Tampered") ) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this,"This app has been tampered. The application will not run");
        } else if( rootedStatus.equalsIgnoreCase("DeveloperOptions") ) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this,"Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Nothing extra is saved; the block rows are rebuilt in initialisingViews from the
        // database and the Intent.
        super.onSaveInstanceState(savedInstanceState);
    }

}
