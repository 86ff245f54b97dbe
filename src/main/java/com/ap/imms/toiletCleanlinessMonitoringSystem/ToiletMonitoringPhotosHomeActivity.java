/*
 * Lets a user pick a school, fetch that school's toilet blocks from the server, store them locally
 * and then open ToiletMonitoringDashboardActivity for it. A user with the DEO or DyEO designation
 * first sees a list of mandals and taps one to see its schools; every other user sees today's
 * schools at once. A school tap, or a typed id with the search button, runs getDetails, whose
 * server reply goes to parseDataJson, which calls getSubmittedData, whose reply goes to
 * parseSubmittedDataJson; each step runs only if the step before it succeeded. These steps share
 * the udisecode, districtId and mandalId fields and the one ProgressDialog, and they write the
 * chosen ids into Common before the dashboard opens. With no internet connection, getDetails can
 * still open the dashboard from rows already stored in MasterDB.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import app.util.ErrorMessageBuilder;
import app.util.MiscHelpers;
import app.util.RequestBuilder;
import app.util.ViewStateUtils;

import support.ExceptionHelper;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.NewDashboard;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its own reading of list rows is inside DataAdapter, which is an inner class so it can read and
 * replace dataList, deoFlag, text and listView directly.
 */
public class ToiletMonitoringPhotosHomeActivity extends base.BaseActivity {

    private TextView text, touch, version;
    private Button next;
    private ProgressDialog Asyncdialog;
    private EditText boysBlock_Et, girlsBlock_Et, searchtext;
    /**
     * Only udisecode, districtId, mandalId and schoolName are assigned in this class. A list tap
     * sets all four, but the search button sets only udisecode, so districtId and mandalId keep
     * whatever the last tap left in them.
     */
    private String udisecode, districtName, mandalName, villageName, schoolName, districtId, mandalId, villageId, schoolType, status;
    private ListView listView;
    /**
     * Each row of dataList is read by position: 0 is the id, 1 the name, 2 the district id, 3 the
     * mandal id, 4 the district name and 5 the mandal name. Mandal rows are bound by the same
     * adapter, so they need at least six entries too. searchList is either a filtered subset of
     * these rows or the very same list object as dataList.
     */
    private ArrayList<ArrayList<String>> dataList = new ArrayList<>(), searchList = new ArrayList<>(), waterSourceDetails;
    private DataAdapter dataAdapter;
    private MasterDB masterDB;
    private ArrayList<String> stages, lavatorycountList;
    private ImageView headerImage,searchimg;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Both counts stay "NA" until they are read from the locally stored school record.
     * searchSchool sets them back to "NA" first, so the previous school's counts are not carried
     * over.
     */
    private String noOfBoysBlocks = "NA", noOfGirlsBlocks = "NA";
    /**
     * deoFlag is "default" for schools shown directly, "mandal" while the mandal list is shown,
     * and "school" after a DEO has opened a mandal's schools. onBackPressed and DataAdapter both
     * branch on this value.
     */
    private String deoFlag = "default", designation = "";
    private LinearLayout linear;
    private TextView hmText;
    private Date date;
    private SimpleDateFormat dateFormat;
    BottomSheetBehavior behavior;
    private CommonViewModel viewModel;

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Runs after the saved state has been restored. With no session id, or a session id of
        // length zero, it starts the login screen over a cleared stack; this method does not
        // finish the current activity.
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any of the three integrity results shows a dialog for leaving the app and skips view
        // setup altogether, so the list is not loaded on that device.
        String res = MyApplication.checkDeviceIntegrity(ToiletMonitoringPhotosHomeActivity.this);
        if (res.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(
                    ToiletMonitoringPhotosHomeActivity.this,
                    "The device has been rooted. The application won't run on rooted devices.");
        } else if (res.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(ToiletMonitoringPhotosHomeActivity.this,
                    "This app has been tampered. The application will not run");
        } else if (res.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(ToiletMonitoringPhotosHomeActivity.this,
                    "Please disable Developer Options to use the app.");
        } else {
            // All view setup reruns on every resume, including the one right after onCreate. The
            // list is reloaded from the database, a DEO is put back at the mandal level, and the
            // date is replaced, while an existing progress dialog is kept.
            initialisingViews();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Returns false when the connectivity service is absent or there is no active network. A
     * network that is still connecting counts as connected.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toilet_monitoring_photos_home);
        // Views must be bound before the listeners below are attached, because they read
        // searchtext, headerImage and searchimg.
        initialisingViews();
        ImageView logout = (ImageView) findViewById(R.id.logoutButton);
        logout.setOnClickListener(v -> logout(v));
        headerImage.setOnClickListener(v -> goToDashboard(v));
        searchtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                if (cs.length() > 0) {
                    searchList = new ArrayList<>();
                    for (int i = 0; i < dataList.size(); i++) {
                        ArrayList<String> item = dataList.get(i);

                        if (item.get(0).contains(cs.toString())) {
                            searchList.add(item);
                        }
                    }
                } else {
                    // Clearing the box points searchList at dataList itself rather than a copy.
                    searchList = dataList;
                }
                // Visibility depends on dataList, not on searchList, so a search with no matches
                // shows an empty list instead of hiding it.
                if (dataList.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    // A new adapter is made on each keystroke. Its row labels still follow
                    // deoFlag, so filtering at the mandal level filters mandal ids.
                    dataAdapter = new DataAdapter(ToiletMonitoringPhotosHomeActivity.this, 0, searchList);
                    listView.setAdapter(dataAdapter);
                } else {
                    listView.setVisibility(View.GONE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        searchimg.setOnClickListener(v -> searchSchool(v));

    }
    /**
     * Binds every view, opens MasterDB, fixes today's date, fills the list and gets the view
     * model. onCreate calls it and onResume calls it again, so everything in it must be safe to
     * run twice.
     */
    private void initialisingViews() {
        searchtext = (EditText) findViewById(R.id.search);
        searchimg = (ImageView) findViewById(R.id.searchbtn);
        text = (TextView) findViewById(R.id.text);
        listView = (ListView) findViewById(R.id.listView);
        designation = Common.getDesignation();
        View bottomSheet = findViewById(R.id.bottom_sheet);
        hmText = findViewById(R.id.hmText);
        touch = findViewById(R.id.Tv);
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setHideable(true);
        linear = findViewById(R.id.linearlay);
        headerImage = findViewById(R.id.detailsButton);
        masterDB = new MasterDB(this);
        // The progress dialog is made only once, so a dialog that is already showing during a
        // request is not lost when this method runs again on resume.
        if (Asyncdialog == null) {
            Asyncdialog = new ProgressDialog(this);
        }
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        // This Date is taken once per call and formatted as day-month-year with hyphens in
        // Locale.US. Every "today" lookup in MasterDB uses that string, so a screen left open past
        // midnight keeps querying the earlier day until the next resume.
        date = new Date();
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        if (Common.getDesignation().equalsIgnoreCase("HM")) {
            linear.setVisibility(View.GONE);
        } else {
            linear.setVisibility(View.GONE);
        }
        // loadList needs masterDB, dateFormat and date, which are set just above.
        loadList();
        // ViewModelProvider returns the same CommonViewModel for this activity on every call, so
        // the second call from onResume does not replace pending requests.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);

    }
    /**
     * Uses the typed text as the school id without checking it against dataList, so any id the
     * server knows can be fetched.
     */
    private void searchSchool(View v) {
        noOfBoysBlocks = "NA";
        noOfGirlsBlocks = "NA";
        if(MiscHelpers.textLength(searchtext) > 0){
            udisecode = searchtext.getText().toString();
            getDetails();
        }else {
            Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

            // Only the "no" button is shown and it just closes the dialog.
            Dialog d = new CustomAlert().showAlertDialog(ToiletMonitoringPhotosHomeActivity.this,
                    typeFace, "Please Enter School id");
            ImageView yes = (ImageView) d.findViewById(R.id.yes);
            ImageView no = (ImageView) d.findViewById(R.id.no);
            yes.setVisibility(View.GONE);
            no.setOnClickListener(view -> closeDialog(d, view));
        }
    }
    /**
     * DEO and DyEO users get mandals and deoFlag becomes "mandal". Everyone else gets schools
     * filtered by today's date, their user name and the mandal id held in Common. When the query
     * returns no rows, no adapter is set, and the ListView keeps the adapter it already had.
     */
    private void loadList() {

        if (Common.getDesignation().equalsIgnoreCase("DEO") || Common.getDesignation().equalsIgnoreCase("DyEO")) {
            dataList = masterDB.getMandalList();
            deoFlag = "mandal";
            text.setText(getResources().getString(R.string.list_of_mandals));

        } else {
            text.setText(getResources().getString(R.string.please_select_school_id));
            dataList = masterDB.getUdiseDetails(dateFormat.format(date),Common.getUserName(), Common.getMandalId());
        }

        if (dataList.size() > 0) {
            dataAdapter = new DataAdapter(this, 0, dataList);
            listView.setAdapter(dataAdapter);
        }

    }

    @Override
    public void onBackPressed() {

        // At the school level of the DEO flow, Back returns to the mandal list and stays on this
        // screen. Everywhere else it dismisses the progress dialog and opens NewDashboard over a
        // cleared stack, without calling the superclass method.
        if (deoFlag.equalsIgnoreCase("school")) {
            dataList = masterDB.getMandalList();
            deoFlag = "mandal";
            text.setText(getResources().getString(R.string.list_of_mandals));
            if (dataList.size() > 0) {
                dataAdapter = new DataAdapter(this, 0, dataList);
                listView.setAdapter(dataAdapter);
            }
        } else {
            Asyncdialog.dismiss();
            Intent i = new Intent(getApplicationContext(), NewDashboard.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    private void logout(View view) {
        Common.logoutService(this);
    }

    private void goToDashboard(View v) {
        Intent i = new Intent(getApplicationContext(), DashBoard.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
    /**
     * Handles the reply to the "Blocks Data Fetching" request. On code "200" it turns each block
     * into one row per toilet, washbasin and urinal plus one block photo row, stores those rows
     * and the blocks, and then asks for the submitted data. Any other code shows the server's
     * Status text.
     */
    private void parseDataJson(String json1) {
        Asyncdialog.dismiss();
        try {
            JSONObject rootJsonObject = new JSONObject(json1);
            String responseCode = rootJsonObject.optString("Response_Code");
            String status = rootJsonObject.optString("Status");
            ArrayList<ArrayList<String>> blockDetails = new ArrayList<>();

            if (responseCode.equalsIgnoreCase("200")) {

                JSONArray blocksArray = rootJsonObject.optJSONArray("BlockDetails");

                if (blocksArray != null) {

                    for (int i = 0; i < blocksArray.length(); i++) {
                        // Every block record has 13 entries: 0 school id, 1 student type, 2 block,
                        // 3 toilet count, 4 urinal count, 5 washbasin count, 6 the logged-in user
                        // name, and 7 to 12 the six existing-fixture counts. insertBlockDetails
                        // receives these records in this order.
                        ArrayList<String> blockRecords = new ArrayList<>();
                        JSONObject blocksObject = blocksArray.getJSONObject(i);

                        blockRecords.add(blocksObject.optString("SchoolID"));
                        blockRecords.add(blocksObject.optString("StudentType"));
                        blockRecords.add(blocksObject.optString("Block"));
                        blockRecords.add(blocksObject.optString("NoOfToilets"));
                        blockRecords.add(blocksObject.optString("NoOfUrinals"));
                        blockRecords.add(blocksObject.optString("NoOfWashBasins"));
                        blockRecords.add(Common.getUserName());
                        blockRecords.add(blocksObject.optString("ExistingWestNoOfToilets"));
                        blockRecords.add(blocksObject.optString("ExistingLongHNoOfUrinals"));
                        blockRecords.add(blocksObject.optString("ExistingCeraNoOfWashBasins"));
                        blockRecords.add(blocksObject.optString("ExistingIndNoOfToilets"));
                        blockRecords.add(blocksObject.optString("ExistingShortPNoOfUrinals"));
                        blockRecords.add(blocksObject.optString("ExistingCemNoOfWashBasins"));

                        blockDetails.add(blockRecords);
                    }
                    //Insert data into tables if blocks exist
                }
                // Both flags start true, so a reply with no BlockDetails array, or an empty one,
                // skips the inserts and still goes on to getSubmittedData.
                boolean toiletsInserted = true;
                boolean blocksInserted = true;
                if (blockDetails.size() > 0) {
                    ArrayList<ArrayList<String>> toiletsWashbasinRecords = new ArrayList<>();
                    for (int i = 0; i < blockDetails.size(); i++) {

                        // Rows are added in a fixed order for each block: toilets, then
                        // washbasins, then urinals, then a single block photo row. Each row has 15
                        // entries: school id, student type, block, a label, then "NA" everywhere
                        // except an empty string at index 11.
                        String block = blockDetails.get(i).get(2);
                        String studentType = blockDetails.get(i).get(1);

                        // An empty count string skips that kind of fixture. A count that is not a
                        // number throws NumberFormatException, which the catch at the end turns
                        // into an alert before anything is inserted.
                        if (blockDetails.get(i).get(3).length() > 0) {

                            // The bound count+1 makes the labels run from 1 to the count. A block
                            // with NoOfToilets "2", NoOfWashBasins "1" and NoOfUrinals "" yields
                            // Toilet1, Toilet2, WashBasin1 and BlockPhoto, which is four rows.
                            for (int j = 1; j < Integer.parseInt(blockDetails.get(i).get(3)) + 1; j++) {

                                ArrayList<String> insertRecords = new ArrayList<>();
                                insertRecords.add(blockDetails.get(i).get(0));
                                insertRecords.add(studentType);
                                insertRecords.add(block);
                                insertRecords.add("Toilet" + j);
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                insertRecords.add("");
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                toiletsWashbasinRecords.add(insertRecords);
                            }
                        }

                        if (blockDetails.get(i).get(5).length() > 0) {
                            for (int j = 1; j < Integer.parseInt(blockDetails.get(i).get(5)) + 1; j++) {
                                ArrayList<String> insertRecords = new ArrayList<>();
                                insertRecords.add(blockDetails.get(i).get(0));
                                insertRecords.add(studentType);
                                insertRecords.add(block);
                                insertRecords.add("WashBasin" + j);
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                insertRecords.add("");
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                toiletsWashbasinRecords.add(insertRecords);
                            }
                        }

                        if (blockDetails.get(i).get(4).length() > 0) {
                            for (int k = 1; k < Integer.parseInt(blockDetails.get(i).get(4)) + 1; k++) {
                                ArrayList<String> insertRecords = new ArrayList<>();
                                insertRecords.add(blockDetails.get(i).get(0));
                                insertRecords.add(studentType);
                                insertRecords.add(block);
                                insertRecords.add("Urinals" + k);
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                insertRecords.add("");
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                insertRecords.add("NA");
                                toiletsWashbasinRecords.add(insertRecords);
                            }
                        }
                        // Every block gets exactly one BlockPhoto row, even when all three of its
                        // counts are empty or zero.
                        ArrayList<String> insertRecords = new ArrayList<>();
                        insertRecords.add(blockDetails.get(i).get(0));
                        insertRecords.add(studentType);
                        insertRecords.add(block);
                        insertRecords.add("BlockPhoto");
                        insertRecords.add("NA");
                        insertRecords.add("NA");
                        insertRecords.add("NA");
                        insertRecords.add("NA");
                        insertRecords.add("NA");
                        insertRecords.add("NA");
                        insertRecords.add("NA");
                        insertRecords.add("");
                        insertRecords.add("NA");
                        insertRecords.add("NA");
                        insertRecords.add("NA");
                        toiletsWashbasinRecords.add(insertRecords);

                    }
                    // Fixture rows are written before block records. Both inserts must report
                    // success; if either fails, the user is alerted and the submitted-data request
                    // is not made.
                    toiletsInserted = masterDB.insertToiletWashBasinDetails(toiletsWashbasinRecords);
                    blocksInserted = masterDB.insertBlockDetails(blockDetails);
                }
                if (toiletsInserted && blocksInserted) {
                    getSubmittedData();
                } else {
                    AlertUser("Blocks Data not inserted properly");
                }
            } else {
                // For non-200 codes the custom dialog shows Status with only the "yes" button. The
                // response code is passed along so that "205" leads to the login screen.
                Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

                Dialog d = new CustomAlert().showAlertDialog(ToiletMonitoringPhotosHomeActivity.this,
                        typeFace, status);
                ImageView yes = (ImageView) d.findViewById(R.id.yes);
                ImageView no = (ImageView) d.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(v -> closeDataErrorDialog(d, responseCode, v));

            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.buildErrorMessage(e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }

    private void goToLoginFromDetails(DialogInterface dialog, int which) {
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void goToLoginFromSubmittedData(DialogInterface dialog, int which) {
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Entry point for loading one school, using udisecode. With no session id it shows a timeout
     * dialog whose OK opens login. When online it posts the "Blocks Data Fetching" request. When
     * offline it tries to open the dashboard from local data.
     */
    private void getDetails() {

        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> goToLoginFromDetails(dialog, which));
            alertDialog.show();

        } else {
            if(Common.isConnectedToInternet(this)) {

                Common.getUrl();
                // RequestBuilder receives the progress dialog along with the request. Both
                // callbacks close it only if it is showing and the activity is not finishing,
                // which avoids touching a window that is being torn down.
                JSONObject params = RequestBuilder.buildRequest(Asyncdialog);

                try {
                    params.put("UserID", Common.getUserName());
                    params.put("SessionId", Common.getSessionId());
                    params.put("Module", "Blocks Data Fetching");
                    params.put("Version", Common.getVersion());
                    params.put("SchoolId", udisecode);

                    String jsonContent = params.toString();

                    // The reply arrives asynchronously through the view model. parseDataJson
                    // dismisses the dialog again and can show its own dialogs, so it runs only in
                    // onSuccess.
                    viewModel.ServiceHit("", jsonContent, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseDataJson(result);
                        }
                    });
                } catch (JSONException e) {
                    String msg = ErrorMessageBuilder.buildErrorMessage(e,ExceptionHelper.describe(e ), " Please try again later");
                    AlertUser(msg);
                }
            }else{
                // The offline path depends on rows stored by earlier online runs. The dashboard
                // opens only when this school has stored toilet rows and a school record for
                // today.
                int count = masterDB.getTotalToiletsCount(udisecode);
                Common.setSchoolId(udisecode);
                Common.setDistrictID(districtId);
                Common.setMandalId(mandalId);

                int totalNoOfToilets = masterDB.getCountOfToilets(udisecode, Common.getUserName());
                int submittedBlocksCount = masterDB.getCountFromTCMSsStore(udisecode, Common.getUserName());

                lavatorycountList = masterDB.getUdiseListDetails(dateFormat.format(date), udisecode);
                if (count > 0 && lavatorycountList.size() > 0) {
                    // The school record is read by position: 0 boys blocks, 1 girls blocks, 2
                    // latitude, 3 longitude, 4 distance; latitude, longitude and distance are
                    // saved in Common for later screens.
                    noOfBoysBlocks = lavatorycountList.get(0);
                    noOfGirlsBlocks = lavatorycountList.get(1);
                    Common.setSchoolLat(lavatorycountList.get(2));
                    Common.setSchoolLong(lavatorycountList.get(3));
                    Common.setSchoolDistance(lavatorycountList.get(4));
                    Intent mainFragmentIntent = new Intent(getApplicationContext(), ToiletMonitoringDashboardActivity.class);
                    mainFragmentIntent.putExtra("schoolId", udisecode);
                    mainFragmentIntent.putExtra("boysBlocks", noOfBoysBlocks);
                    mainFragmentIntent.putExtra("girlsBlocks", noOfGirlsBlocks);
                    mainFragmentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainFragmentIntent);
                }else{
                    // For an HM whose stored toilet count equals the count of submitted entries,
                    // the day is treated as finished. Every other case asks the user to turn on
                    // the internet.
                    if (totalNoOfToilets == submittedBlocksCount && Common.getDesignation().equalsIgnoreCase("HM")) {
                        AlertUser("All the data has been submitted for today");
                    }else {
                        Asyncdialog.dismiss();
                        new AlertDialog.Builder(this)
                                .setCancelable(false)
                                .setTitle(getResources().getString(R.string.app_name))
                                .setMessage("Please Turn On Internet and try again")
                                .setNegativeButton("OK", (dialog, which) -> closeDetailsAlert(dialog, which))
                                .show();
                    }
                }

            }
        }
    }

    private static void closeDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Second request of the chain, made only after the block data has been stored. It posts
     * "Submitted Blocks Data Fetching" for udisecode. Unlike getDetails, it has no offline path
     * and only asks the user to go online.
     */
    private void getSubmittedData() {

        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> goToLoginFromSubmittedData(dialog, which));
            alertDialog.show();

        } else {
            if (Common.isConnectedToInternet(this)) {

                Common.getUrl();
                // Uses the same request builder and dialog handling as getDetails; the reply is
                // passed to parseSubmittedDataJson.
                JSONObject params = RequestBuilder.buildRequest(Asyncdialog);

                try {
                    params.put("UserID", Common.getUserName());
                    params.put("SessionId", Common.getSessionId());
                    params.put("Module", "Submitted Blocks Data Fetching");
                    params.put("Version", Common.getVersion());
                    params.put("SchoolId", udisecode);

                    String jsonContent = params.toString();

                    viewModel.ServiceHit("", jsonContent, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseSubmittedDataJson(result);
                        }
                    });
                } catch (JSONException e) {
                    String msg = ErrorMessageBuilder.buildErrorMessage(e,ExceptionHelper.describe(e )," Please try again later");
                    AlertUser(msg);
                }
            } else {
                Asyncdialog.dismiss();
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("Please Turn On Internet and try again")
                        .setNegativeButton("OK", (dialog, which) -> closeSubmittedAlert(dialog, which))
                        .show();
            }
        }
        }
    private static void closeAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void closeDetailsAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void closeSubmittedAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Standard non-cancelable alert whose Ok button only dismisses it. The user stays on this
     * screen afterwards.
     */
    private void AlertUser(String msg) {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Ok", (dialog, which) -> closeAlert(dialog, which))
                .show();
    }

    /**
     * The second argument holds the response code, not a message. Only code "205" goes on to the
     * login screen after the dialog closes.
     */
    private void closeDataErrorDialog(Dialog dialog,String message, View view) {
        dialog.dismiss();
        if (message.equalsIgnoreCase("205")) {
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }


    /**
     * Same behavior as closeDataErrorDialog, used for the reply to the submitted-data request.
     */
    private void closeSubmittedDataErrorDialog(Dialog dialog,String message, View view) {
        dialog.dismiss();
        if (message.equalsIgnoreCase("205")) {
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    /**
     * Codes "200" and "203" store the submitted blocks, and "202" stores nothing; "203" and "202"
     * then open the dashboard for today, while "200" only reports the Status text. Any other code
     * shows Status in the custom dialog, and "205" there leads to login.
     */
    private void parseSubmittedDataJson(String submittedJSON) {
        Asyncdialog.dismiss();
        try {
            JSONObject submittedRootObject = new JSONObject(submittedJSON);
            String responseCode = submittedRootObject.optString("Response_Code");
            String status = submittedRootObject.optString("Status");
            ArrayList<ArrayList<String>> submittedBlocksList = new ArrayList<>();

            if (responseCode.equalsIgnoreCase("200") || responseCode.equalsIgnoreCase("203")) {
                JSONArray submitedBlocksArray = submittedRootObject.optJSONArray("SubmittedBlockDetails");
                if (submitedBlocksArray != null) {
                    for (int i = 0; i < submitedBlocksArray.length(); i++) {
                        JSONObject submittedBlockObject = submitedBlocksArray.getJSONObject(i);
                        // Each submitted record holds school id, student type, block and toilet
                        // type, in that order.
                        ArrayList<String> submittedRecord = new ArrayList<>();
                        submittedRecord.add(submittedBlockObject.optString("SchoolID"));
                        submittedRecord.add(submittedBlockObject.optString("StudentType"));
                        submittedRecord.add(submittedBlockObject.optString("Block"));
                        submittedRecord.add(submittedBlockObject.optString("ToiletType"));

                        submittedBlocksList.add(submittedRecord);
                    }



                    //insert the submitted blocks into the local database
                }
                // The insert runs even when the array is absent, in which case it receives an
                // empty list. Its result alone decides whether the flow goes on.
                boolean insertBlocks = masterDB.insertSubmittedToiletWashBasinDetails(submittedBlocksList);
                if (insertBlocks) {
                    masterDB.getCountOfToilets(udisecode, Common.getUserName());
                    masterDB.getCountFromTCMSsStore(udisecode, Common.getUserName());
                    // Common receives the school, district and mandal ids before any dashboard
                    // launch, because later screens read them from there.
                    Common.setSchoolId(udisecode);
                    Common.setDistrictID(districtId);
                    Common.setMandalId(mandalId);

                    if (responseCode.equalsIgnoreCase("203")) {
                        lavatorycountList = masterDB.getUdiseListDetails(dateFormat.format(date), udisecode);
                        // Without a school record for today the dashboard cannot get its block
                        // counts, so the user is alerted and the method returns.
                        if (lavatorycountList.isEmpty()) {
                            AlertUser("School details not available for today");
                            return;
                        }
                        noOfBoysBlocks = lavatorycountList.get(0);
                        noOfGirlsBlocks = lavatorycountList.get(1);
                        Common.setSchoolLat(lavatorycountList.get(2));
                        Common.setSchoolLong(lavatorycountList.get(3));
                        Common.setSchoolDistance(lavatorycountList.get(4));
                        Intent mainFragmentIntent = new Intent(getApplicationContext(), ToiletMonitoringDashboardActivity.class);
                        mainFragmentIntent.putExtra("schoolId", udisecode);
                        mainFragmentIntent.putExtra("boysBlocks", noOfBoysBlocks);
                        mainFragmentIntent.putExtra("girlsBlocks", noOfGirlsBlocks);
                        mainFragmentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mainFragmentIntent);
                    } else {
                        // With code "200", a Status containing "success" in any letter case
                        // becomes a fixed "already submitted" message; any other Status is shown
                        // as it is.
                        if (status.toLowerCase().contains("success")) {
                            AlertUser("Data Already Submitted for today");
                        } else {
                            AlertUser(status);
                        }
                    }
                } else {
                    AlertUser("Blocks Data not inserted properly");
                }
            } else if (responseCode.equalsIgnoreCase("202")) {
                // Code "202" opens the dashboard directly from the stored school record, without
                // inserting submitted blocks.
                Common.setSchoolId(udisecode);
                Common.setDistrictID(districtId);
                Common.setMandalId(mandalId);
                lavatorycountList = masterDB.getUdiseListDetails(dateFormat.format(date), udisecode);
                if (lavatorycountList.isEmpty()) {
                    AlertUser("School details not available for today");
                    return;
                }
                noOfBoysBlocks = lavatorycountList.get(0);
                noOfGirlsBlocks = lavatorycountList.get(1);
                Common.setSchoolLat(lavatorycountList.get(2));
                Common.setSchoolLong(lavatorycountList.get(3));
                Common.setSchoolDistance(lavatorycountList.get(4));
                Intent mainFragmentIntent = new Intent(getApplicationContext(), ToiletMonitoringDashboardActivity.class);
                mainFragmentIntent.putExtra("schoolId", udisecode);
                mainFragmentIntent.putExtra("boysBlocks", noOfBoysBlocks);
                mainFragmentIntent.putExtra("girlsBlocks", noOfGirlsBlocks);
                mainFragmentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainFragmentIntent);
            } else {
                Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

                Dialog d = new CustomAlert().showAlertDialog(ToiletMonitoringPhotosHomeActivity.this,
                        typeFace, status);
                ImageView yes = (ImageView) d.findViewById(R.id.yes);
                ImageView no = (ImageView) d.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(v -> closeSubmittedDataErrorDialog(d, responseCode, v));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.buildErrorMessage(e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }
    /**
     * Handed no items through its superclass; it overrides getCount and getView to read its own
     * list of rows. That list is the caller's object, not a copy.
     */
    public class DataAdapter extends ArrayAdapter<String> {
        LayoutInflater layoutInflater = LayoutInflater.from(ToiletMonitoringPhotosHomeActivity.this);
        ArrayList<ArrayList<String>> list;

        public DataAdapter(Context fctx,
                           int textViewResourceId, ArrayList<ArrayList<String>> list) {
            super(fctx, textViewResourceId);
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null or empty list counts as zero rows.
            if (list != null && list.size() > 0) {
                return list.size();
            } else {
                return 0;
            }

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Standard holder pattern: a new row view is inflated only when there is none to
            // recycle, and its child views are looked up once and kept in the tag.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.list_item, null);

                holder = new ViewHolder();
                holder.udice = (TextView) convertView.findViewById(R.id.udiseCode);
                holder.SchoolName = (TextView) convertView.findViewById(R.id.SchoolName);
                holder.schoolTv = (TextView) convertView.findViewById(R.id.schoolTv);
                holder.schoolNameTv = (TextView) convertView.findViewById(R.id.schoolNameTv);
                holder.districtLayout = (LinearLayout) convertView.findViewById(R.id.districtNameLayout);
                holder.mandalLayout = (LinearLayout) convertView.findViewById(R.id.mandalNameLayout);
                holder.districtName = (TextView) convertView.findViewById(R.id.districtName);
                holder.mandalName = (TextView) convertView.findViewById(R.id.mandalName);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();

            }
            // Labels are chosen from deoFlag each time a row is bound. At the mandal level the
            // district and mandal name lines are hidden, though their text is still set from
            // indexes 4 and 5.
            if (deoFlag.equalsIgnoreCase("mandal")) {
                holder.schoolTv.setText(getResources().getString(R.string.mandal_id));
                holder.schoolNameTv.setText(getResources().getString(R.string.mandal_name));
                holder.districtLayout.setVisibility(View.GONE);
                holder.mandalLayout.setVisibility(View.GONE);
            } else {
                holder.schoolTv.setText(getResources().getString(R.string.school_id));
                holder.schoolNameTv.setText(getResources().getString(R.string.school_name));
                holder.districtLayout.setVisibility(View.VISIBLE);
                holder.mandalLayout.setVisibility(View.VISIBLE);
            }
            holder.udice.setText(list.get(position).get(0));
            holder.SchoolName.setText(list.get(position).get(1));
            holder.districtName.setText(list.get(position).get(4));
            holder.mandalName.setText(list.get(position).get(5));

            // A new listener is set on every bind, so a recycled view always acts on its current
            // position. A row whose id isMasterDB's isSchoolAvailable count above zero opens
            // ExistingToiletStatusActivity instead; this test also runs on mandal rows, using the
            // mandal id.
            convertView.setOnClickListener(v -> {
                if(masterDB.isSchoolAvailable(list.get(position).get(0)) > 0){
                    Intent i = new Intent(getApplicationContext(), ExistingToiletStatusActivity.class);
                    i.putExtra("UDISE CODE", list.get(position).get(0));
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }else {
                    if (deoFlag.equalsIgnoreCase("mandal")) {
                        // Opening a mandal changes Common's mandal id even if the mandal has no
                        // schools for today. In that case the screen stays at the mandal level.
                        Common.setMandalId(list.get(position).get(0));
                        dataList = masterDB.getUdiseDetails(dateFormat.format(date), Common.getUserName(), Common.getMandalId());
                        if (dataList.size() > 0) {
                            deoFlag = "school";
                            text.setText(getResources().getString(R.string.please_select_school_id));
                            // Switching to the school level replaces dataList and the adapter
                            // together, so later searches and Back see the schools of this mandal.
                            dataAdapter = ToiletMonitoringPhotosHomeActivity.this.new DataAdapter(ToiletMonitoringPhotosHomeActivity.this, 0, dataList);
                            listView.setAdapter(dataAdapter);

                        }
                    } else {
                        // A school tap fills the selection fields from row indexes 0 to 3 and
                        // writes the ids to Common before getDetails, which relies on udisecode.
                        udisecode = list.get(position).get(0);
                        schoolName = list.get(position).get(1);
                        districtId = list.get(position).get(2);
                        mandalId = list.get(position).get(3);
                        masterDB.getTotalToiletsCount(udisecode);
                        Common.setSchoolId(udisecode);
                        Common.setDistrictID(districtId);
                        Common.setMandalId(mandalId);
                        getDetails();
                    }
                }

            });


            return convertView;
        }

        /**
         * Caches a row's child views so a recycled row is not searched again with findViewById.
         */
        public class ViewHolder {
            TextView udice, SchoolName, schoolTv, schoolNameTv, districtName, mandalName, date;
            LinearLayout districtLayout, mandalLayout;
        }
    }
}
