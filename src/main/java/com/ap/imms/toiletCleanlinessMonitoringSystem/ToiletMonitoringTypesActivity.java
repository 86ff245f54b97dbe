/*
 * Shows one block's three fixture categories with their counts, opens a list screen for any
 * category that has entries, opens block-photo capture, and queues upload of the block's saved
 * inspection records. onCreate builds the screen through initalizeViews, which reads today's
 * toilet details from MasterDB and then calls loadData. onResume calls loadData again, so the
 * submit button follows the saved-record count. The schoolId, genderType and blockNum extras from
 * the launching intent key every database read, child intent and upload. Submission passes through
 * a confirmation dialog and then a WorkManager job that waits for a network connection.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.work.NetworkType;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.workmanager.TmfInspectionWorker;

import app.util.ViewStateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import androidx.appcompat.app.AppCompatActivity;
import androidx.work.WorkManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.Constraints;
import androidx.work.Data;

public class ToiletMonitoringTypesActivity extends AppCompatActivity {
    private MasterDB masterdb;
    private Button toiletButton,urinalsButton,washBasinButton,blockPhotoButton,submitButton;
    private ImageView headerImage;


    /**
     * Must run before loadData and either submit path, because it assigns masterdb, date and
     * dateFormat, which they read. The date is fixed here, so later queries and uploads use the
     * day this screen was created.
     */
    private void initalizeViews() {
        toiletButton = findViewById(R.id.toiletButton);
        urinalsButton = findViewById(R.id.urinalsButton);
        washBasinButton = findViewById(R.id.washBasinButton);
        blockPhotoButton = findViewById(R.id.blockPhotoButton);
        submitButton = findViewById(R.id.submitButton);
        masterdb = new MasterDB(this);
        date = new Date();
        // Gives a zero-padded two-digit day and month and a four-digit year, joined by hyphens.
        // Locale.US keeps the digits ASCII whatever the device locale is.
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        toiletList = masterdb.getToiletDetails(dateFormat.format(date),getIntent().getStringExtra("schoolId"),getIntent().getStringExtra("genderType"),getIntent().getStringExtra("blockNum"),Common.getUserName());
        // A non-empty result is read at indexes 3, 4 and 5 for the toilet, urinal and wash-basin
        // labels, so it needs at least six entries. An empty result labels all three as 0.
        if(toiletList.size() > 0){
            toiletButton.setText("Toilets (" + toiletList.get(3) + ")");
            urinalsButton.setText("Urinals (" + toiletList.get(4) + ")");
            washBasinButton.setText("Wash Basins (" + toiletList.get(5) + ")");
        }else {
            toiletButton.setText("Toilets (0)");
            urinalsButton.setText("Urinals (0)");
            washBasinButton.setText("Wash Basins (0)");
        }
        headerImage = findViewById(R.id.detailsButton);
        loadData();
    }

    /**
     * Shows the submit button only when saved photo details exist for this school, gender type,
     * block, day and user, and puts their count in the label. For example, three saved records
     * give the submit string followed by " (3) ". With none, the button is GONE and its text is
     * reset, so an old count does not linger.
     */
    private void loadData() {
        ArrayList<String> inspectionList = new ArrayList<>();
        inspectionList = masterdb.getSavedPhotoDetails(getIntent().getStringExtra("schoolId"),getIntent().getStringExtra("genderType"),getIntent().getStringExtra("blockNum"),dateFormat.format(date),Common.getUserName());
        if (inspectionList.size() > 0) {
            submitButton.setVisibility(View.VISIBLE);
            String text = getString(R.string.submit_the_saved_data) +" ("+inspectionList.size() +") ";
            submitButton.setText(text);
        } else {
            submitButton.setVisibility(View.GONE);
            submitButton.setText(R.string.submit_the_saved_data);
        }
    }

    /**
     * Reached through TypesNavClickListener mode 0, which onCreate gives to the logout icon.
     */
    void logout(View view) {
        Common.logoutService(ToiletMonitoringTypesActivity.this);
    }

    /**
     * Reached from the header image. FLAG_ACTIVITY_CLEAR_TOP finishes the activities above
     * DashBoard when DashBoard is already in the task.
     */
    void openDashboard(View view) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Parses toiletList index 3 as a double. An empty list, a null or blank entry, or a value such
     * as "0" leaves the count at 0.0 and shows the no-toilets alert. A value such as "2" opens the
     * list screen for type Toilet, and a non-numeric entry makes parseDouble throw
     * NumberFormatException.
     */
    private void openToilets(View view) {
        double toCount = 0.0;
        if (toiletList.size()>0 && toiletList.get(3) != null && toiletList.get(3).trim().length() > 0){
            toCount = Double.parseDouble(toiletList.get(3));
        }
        if(toCount == 0.0){
            Typeface fontFamily = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            final Dialog dialog = new CustomAlert().showAlertDialog(ToiletMonitoringTypesActivity.this,fontFamily,getResources().getString(R.string.no_toilets));

            // The alert only needs acknowledging, so its yes icon is hidden and the no icon closes
            // it.
            ImageView yesImage = (ImageView) dialog.findViewById(R.id.yes);
            ImageView noImage = (ImageView) dialog.findViewById(R.id.no);
            yesImage.setVisibility(View.GONE);
            noImage.setOnClickListener(view1 -> dismissToiletAlert(dialog,view1));
        }else {
            Intent in = new Intent(this, ToiletMonitoringListsActivity.class);
            in.putExtra("type", "Toilet");
            // listCount is copied from this activity's own ToiletsCount extra, not from the
            // database count that allowed the launch.
            in.putExtra("listCount", getIntent().getStringExtra("ToiletsCount"));
            in.putExtra("schoolId", getIntent().getStringExtra("schoolId"));
            in.putExtra("genderType", getIntent().getStringExtra("genderType"));
            in.putExtra("blockNum", getIntent().getStringExtra("blockNum"));
            startActivity(in);
        }
    }

    /**
     * Same check as openToilets, but on index 4; a non-zero count opens type Urinals with the
     * UrinalsCount extra as listCount.
     */
    private void openUrinals(View view) {
        double urCount = 0.0;
        if (toiletList.size()>0 && toiletList.get(4) != null && toiletList.get(4).trim().length() > 0) {
            urCount = Double.parseDouble(toiletList.get(4));
        }
        if(urCount == 0.0){
            Typeface fontFamily = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            final Dialog dialog = new CustomAlert().showAlertDialog(ToiletMonitoringTypesActivity.this,fontFamily,getResources().getString(R.string.no_urinals));

            ImageView yesImage = (ImageView) dialog.findViewById(R.id.yes);
            ImageView noImage = (ImageView) dialog.findViewById(R.id.no);
            yesImage.setVisibility(View.GONE);
            noImage.setOnClickListener(view1 -> dismissUrinalAlert(dialog,view1));
        }else {
            Intent in = new Intent(this, ToiletMonitoringListsActivity.class);
            in.putExtra("type", "Urinals");
            in.putExtra("listCount", getIntent().getStringExtra("UrinalsCount"));
            in.putExtra("schoolId", getIntent().getStringExtra("schoolId"));
            in.putExtra("genderType", getIntent().getStringExtra("genderType"));
            in.putExtra("blockNum", getIntent().getStringExtra("blockNum"));
            startActivity(in);
        }
    }

    /**
     * Same check on index 5; a non-zero count opens type WashBasin with the WashBasinCount extra
     * as listCount.
     */
    private void openWashBasins(View view) {
        double washCount = 0.0;
        if (toiletList.size()>0 && toiletList.get(5) != null && toiletList.get(5).trim().length() > 0) {
            washCount = Double.parseDouble(toiletList.get(5));
        }
        if(washCount == 0.0){
            Typeface fontFamily = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            final Dialog dialog = new CustomAlert().showAlertDialog(ToiletMonitoringTypesActivity.this,fontFamily,getResources().getString(R.string.no_washbasins));

            ImageView yesImage = (ImageView) dialog.findViewById(R.id.yes);
            ImageView noImage = (ImageView) dialog.findViewById(R.id.no);
            yesImage.setVisibility(View.GONE);
            noImage.setOnClickListener(view1 -> dismissWashBasinAlert(dialog,view1));
        }else {
            Intent in = new Intent(this, ToiletMonitoringListsActivity.class);
            in.putExtra("type", "WashBasin");
            in.putExtra("listCount", getIntent().getStringExtra("WashBasinCount"));
            in.putExtra("schoolId", getIntent().getStringExtra("schoolId"));
            in.putExtra("genderType", getIntent().getStringExtra("genderType"));
            in.putExtra("blockNum", getIntent().getStringExtra("blockNum"));
            startActivity(in);
        }
    }

    /**
     * Reached through TypesNavClickListener mode 1. It opens capture for type BlockPhoto with the
     * three block keys, sends no listCount, and needs no count check.
     */
    void openBlockPhoto(View view) {
        Intent in = new Intent(this, ToiletMonitoringCaptureActivity.class);
        in.putExtra("type", "BlockPhoto");
        in.putExtra("schoolId", getIntent().getStringExtra("schoolId"));
        in.putExtra("genderType", getIntent().getStringExtra("genderType"));
        in.putExtra("blockNum", getIntent().getStringExtra("blockNum"));
        startActivity(in);
    }
    /**
     * Reached through TypesPhotoClickListener mode 1. When online, YES runs confirmSubmit and NO
     * only closes the dialog. When offline, the single Ok button runs confirmSubmitAndOpenBlocks,
     * so the job is queued either way.
     */
    void onSubmitClick(View view) {
        boolean isInternetPresent = Common.isConnectedToInternet(this);
        if (isInternetPresent) {
            AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(ToiletMonitoringTypesActivity.this);
            // Not cancelable, so pressing back or tapping outside cannot close the dialog; a
            // button must be chosen.
            alertDialog.setCancelable(false);
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage("Do you want to submit?");
            alertDialog.setPositiveButton("YES", (DialogInterface.OnClickListener) (dialog, which) -> {
                confirmSubmit(dialog,which);
            });
            alertDialog.setNegativeButton("NO", (DialogInterface.OnClickListener) (dialog, which) -> {
                dismissOnConfirm(dialog,which);
            });
            alertDialog.show();
        } else {
            AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(ToiletMonitoringTypesActivity.this);
            alertDialog.setCancelable(false);
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage("No Internet Connection. Data will be submitted once internet connection is restored");
            alertDialog.setPositiveButton("Ok", (DialogInterface.OnClickListener) (dialog, which) -> {
                confirmSubmitAndOpenBlocks(dialog,which);
            });

            alertDialog.show();
        }
    }


    /**
     * The NO answer queues nothing and leaves the screen as it is.
     */
    private static void dismissOnConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Starts empty and is replaced in initalizeViews; the three open methods check its size, so an
     * empty result shows their no-item alerts.
     */
    ArrayList<String> toiletList = new ArrayList<>();
    /**
     * Set once in initalizeViews and reused by loadData and both submit paths, so all of them use
     * the same formatted day.
     */
    Date date;
    SimpleDateFormat dateFormat;
    /**
     * Online path. It queues the upload with seven keys: user, session and version from Common,
     * the three block keys from the intent, and the formatted date. It then finishes this
     * activity.
     */
    private void confirmSubmit(DialogInterface dialog, int which) {
        dialog.dismiss();
        HashMap<String, Object> headerParam = new HashMap<>();
        headerParam.put("UserId", Common.getUserName());
        headerParam.put("SessionId", Common.getSessionId());
        headerParam.put("Version", Common.getVersion());
        headerParam.put("schoolId", getIntent().getStringExtra("schoolId"));
        headerParam.put("genderType", getIntent().getStringExtra("genderType"));
        headerParam.put("blockNum", getIntent().getStringExtra("blockNum"));
        headerParam.put("date",dateFormat.format(date));

        Data inputData = new Data(headerParam);
        Data.toByteArrayInternal(inputData);

        // Queue the upload; it runs only with a network connection
        WorkRequest.Builder uploadWorkRequest = new OneTimeWorkRequest.Builder(TmfInspectionWorker.class)
                .addTag("ToiletMonitoringTypesActivity")
                .setInputData(inputData);
        // WorkManager stores the queued request, so it can still run after this activity is gone.
        // The tag lets the work be looked up or cancelled by this activity's name.
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        // uploadWorkRequest is declared as the raw WorkRequest.Builder, so the result of
        // setConstraints is cast back to OneTimeWorkRequest.Builder to get a OneTimeWorkRequest
        // from build().
        OneTimeWorkRequest workRequest = ((OneTimeWorkRequest.Builder) uploadWorkRequest.setConstraints(constraintsBuilder.build())).build();
        WorkManager.getInstance(ToiletMonitoringTypesActivity.this).enqueue(workRequest);
        // Closes right after queuing; the upload runs later in TmfInspectionWorker, so no result
        // is shown on this screen.
        finish();

    }

    private static void dismissToiletAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Package-private and static because AlertDismissClickListener's default mode calls it as well
     * as openUrinals.
     */
    static void dismissUrinalAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void dismissWashBasinAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Offline path. It queues the same worker as confirmSubmit but also adds mandalId, districtId
     * and designation, ten keys in all. It then returns to the blocks screen for the same school
     * and gender type instead of calling finish.
     */
    private void confirmSubmitAndOpenBlocks(DialogInterface dialog, int which) {
        dialog.dismiss();
        HashMap<String, Object> headerParam = new HashMap<>();
        headerParam.put("UserId", Common.getUserName());
        headerParam.put("SessionId", Common.getSessionId());
        headerParam.put("Version", Common.getVersion());
        headerParam.put("schoolId", getIntent().getStringExtra("schoolId"));
        headerParam.put("genderType", getIntent().getStringExtra("genderType"));
        headerParam.put("blockNum", getIntent().getStringExtra("blockNum"));
        headerParam.put("mandalId", Common.getMandalId());
        headerParam.put("districtId",Common.getDistrictID());
        headerParam.put("date",dateFormat.format(date));
        headerParam.put("designation",Common.getDesignation());

        Data inputData = new Data(headerParam);
        Data.toByteArrayInternal(inputData);

        // Queue the upload; it runs only with a network connection
        WorkRequest.Builder uploadWorkRequest = new OneTimeWorkRequest.Builder(TmfInspectionWorker.class)
                .addTag("ToiletMonitoringTypesActivity")
                .setInputData(inputData);
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        OneTimeWorkRequest workRequest = ((OneTimeWorkRequest.Builder) uploadWorkRequest.setConstraints(constraintsBuilder.build())).build();
        WorkManager.getInstance(ToiletMonitoringTypesActivity.this).enqueue(workRequest);
        Intent i = new Intent(ToiletMonitoringTypesActivity.this, ToiletMonitoringBlocksActivity.class);
        i.putExtra("genderType", getIntent().getStringExtra("genderType"));
        i.putExtra("schoolId", getIntent().getStringExtra("schoolId"));
        // CLEAR_TOP finishes this screen and anything above the blocks screen when the blocks
        // screen is already in the task.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), ToiletMonitoringBlocksActivity.class);
        intent.putExtra("genderType", getIntent().getStringExtra("genderType"));
        intent.putExtra("schoolId", getIntent().getStringExtra("schoolId"));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toilet_monitoring_types);
        // Must come before the listener calls below, because initalizeViews assigns headerImage
        // and the buttons they use. The three category buttons get lambdas, and four controls get
        // mode-based listener classes whose mode picks the method.
        initalizeViews();
        ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(new TypesNavClickListener(this, 0));
        headerImage.setOnClickListener(new TypesPhotoClickListener(this, 0));
        toiletButton.setOnClickListener(view -> openToilets(view));
        urinalsButton.setOnClickListener(view -> openUrinals(view));
        washBasinButton.setOnClickListener(view -> openWashBasins(view));
        blockPhotoButton.setOnClickListener(new TypesNavClickListener(this, 1));
        submitButton.setOnClickListener(new TypesPhotoClickListener(this, 1));

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A null session id in Common, or a zero length from ViewStateUtils, sends the user to
        // LoginActivity, with the activities above it cleared when it is in the task.
        if(Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0){
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume rechecks device integrity, comparing the flag without regard to case. The
        // three listed values show an exit alert and skip the refresh. Any other value reloads the
        // submit button, so records saved on another screen show up on return.
        String rootFlag = MyApplication.checkDeviceIntegrity(this);
        if(rootFlag.equalsIgnoreCase("Rooted")){
            new CustomAlert().showAlertDialogToExit(this,"The device has been rooted. The application won't run on rooted devices.");
        }else if(rootFlag.equalsIgnoreCase("Tampered")){
            new CustomAlert().showAlertDialogToExit(this,"This app has been tampered. The application will not run");
        }else if(rootFlag.equalsIgnoreCase("DeveloperOptions")){
            new CustomAlert().showAlertDialogToExit(this,"Please disable Developer Options to use the app.");
        }else {
            loadData();
        }
    }
    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        // Adds nothing to the bundle; toiletList and the labels are rebuilt from the database in
        // onCreate.
        super.onSaveInstanceState(bundle);
    }
}
