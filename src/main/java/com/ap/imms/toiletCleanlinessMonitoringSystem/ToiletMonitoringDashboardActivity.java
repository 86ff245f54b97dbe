/*
 * Dashboard for one school's toilet monitoring, whose school id arrives as the "schoolId" intent
 * extra. It loads today's boys and girls lavatory block counts from MasterDB, shows them on the
 * two block buttons, and opens the blocks screen for a gender only when its count is non-zero.
 * Inspection opens only when the toilet count equals the stored-capture count. Back navigation
 * depends on the user's designation. onResume exits the app through a dialog on a failed
 * device-integrity check, and onRestoreInstanceState sends the user to login when no session is
 * held.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.util.ViewStateUtils;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.db.MasterDB;
import com.ap.imms.headmaster.AyahAttendanceActivity;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.NewDashboard;
import com.ap.imms.inspection.InspectionHomeActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import androidx.appcompat.app.AppCompatActivity;

public class ToiletMonitoringDashboardActivity extends AppCompatActivity {
    private Button boysBlocks, girlsBlocks, inspection, ayahAttendance, watchmenAttendance;
    private MasterDB masterdb;
    private CommonSharedPreference sharedPreference;
    Date date;
    SimpleDateFormat dateFormat;
    private ImageView headerImage;
    String udisecode = "";
    /**
     * Filled by initialisingViews with today's counts: index 0 is the boys block count and index 1
     * the girls count. It starts empty so the click handlers' size checks see zero entries until
     * the load has run.
     */
    ArrayList<String> lavatoryList = new ArrayList<>();
    @Override
    public void onBackPressed() {
        // A head master ("HM", compared case-insensitively) goes back to NewDashboard. Every other
        // designation goes to the photos home screen.
        if(Common.getDesignation().equalsIgnoreCase("HM")){
            Intent intent = new Intent(getApplicationContext(), NewDashboard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }else {
            Intent intent = new Intent(getApplicationContext(), ToiletMonitoringPhotosHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toilet_monitoring_dashboard);
            // Must run before the listener setup below, because headerImage is only assigned
            // inside initialisingViews and would still be null at that call.
            initialisingViews();
        ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(v -> {
            Common.logoutService(ToiletMonitoringDashboardActivity.this);
        });
        headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), DashBoard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        boysBlocks.setOnClickListener(this::boysBlocksClick);
        girlsBlocks.setOnClickListener(this::girlsBlocksClick);
        inspection.setOnClickListener(this::inspectionClick);
        ayahAttendance.setOnClickListener(this::ayahAttendanceClick);
        watchmenAttendance.setOnClickListener(this::watchmenAttendanceClick);
    }
    private void initialisingViews() {
        boysBlocks = findViewById(R.id.boysBlocks);
        girlsBlocks = findViewById(R.id.girlsBlocks);
        inspection = findViewById(R.id.inspection);
        ayahAttendance = findViewById(R.id.ayahAttendance);
        watchmenAttendance = findViewById(R.id.watchMenAtten);
        masterdb = new MasterDB(this);
        date = new Date();
        // udisecode is reused by the inspection and attendance launches, so all of them act on the
        // school passed in here.
        udisecode = getIntent().getStringExtra("schoolId");
        // Locale.US keeps the digits ASCII whatever the device locale is, so the formatted day
        // string matches the key format the database lookup is given.
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        lavatoryList = masterdb.getUdiseListDetails(dateFormat.format(date),udisecode);
        // Labels change only when the database returned rows. A non-empty list is read at both
        // index 0 and index 1, so it is expected to hold both counts. Otherwise the layout's
        // default button text stays.
        if (lavatoryList.size()>0) {
            boysBlocks.setText("Boys Blocks (" + lavatoryList.get(0) + ")");
            girlsBlocks.setText("Girls Blocks (" + lavatoryList.get(1) + ")");
        }
        headerImage = findViewById(R.id.detailsButton);
        if(Common.getDesignation().equalsIgnoreCase("HM")){
            ayahAttendance.setVisibility(View.VISIBLE);
            sharedPreference=new CommonSharedPreference(this);
            // The preference value is null-checked before comparing, so a missing watchmen flag
            // counts the same as any non-"Y" value and hides the button.
            if(sharedPreference.getKeyWatchmenFlag()!=null&&sharedPreference.getKeyWatchmenFlag().equalsIgnoreCase("Y")){
                watchmenAttendance.setVisibility(View.VISIBLE);
            }else{
                watchmenAttendance.setVisibility(View.GONE);
            }
        }else{
            ayahAttendance.setVisibility(View.GONE);
            watchmenAttendance.setVisibility(View.GONE);
        }
        // Both attendance buttons end up hidden for every designation
        ayahAttendance.setVisibility(View.GONE);
        watchmenAttendance.setVisibility(View.GONE);
    }
    private void boysBlocksClick(View view) {
        // The count defaults to 0, so an empty list or a null or blank entry takes the "no blocks"
        // alert branch. Parsing as double accepts both "3" and "3.0".
        double boysBlocksCount=0;
        if(lavatoryList.size()>0&&lavatoryList.get(0)!=null&&lavatoryList.get(0).trim().length()>0) {
             boysBlocksCount = Double.parseDouble(lavatoryList.get(0));
        }
        if (boysBlocksCount == 0) {
            Typeface typeface= Typeface.createFromAsset(getAssets(),"fonts/times.ttf");
            CustomAlert alert=new CustomAlert();
            Dialog dialog;
            // CustomAlert returns the dialog it shows. The yes button is hidden so the only action
            // left is the no button, which dismisses it.
            dialog =alert.showAlertDialog(ToiletMonitoringDashboardActivity.this, typeface,
                    getResources().getString(R.string.no_boysBlocks));
            ImageView yesButton = dialog.findViewById(R.id.yes);
            ImageView noButton = dialog.findViewById(R.id.no);
            yesButton.setVisibility(View.GONE);
            noButton.setOnClickListener(v -> dialog.dismiss());
        } else {
            Intent intent = new Intent(getApplicationContext(), ToiletMonitoringBlocksActivity.class);
            intent.putExtra("genderType","BoysBlocks");
            intent.putExtra("schoolId",getIntent().getStringExtra("schoolId"));
            // The block count sent on comes from this activity's own "boysBlocks" intent extra,
            // not from lavatoryList. The list only decides whether navigation happens.
            intent.putExtra("noOfBlocks",getIntent().getStringExtra("boysBlocks"));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
    private void girlsBlocksClick(View view) {
        double girlsBlocksCount=0;
        // Same zero-count gate as the boys handler, reading index 1 of lavatoryList.
        if(lavatoryList.size()>0&&lavatoryList.get(1)!=null&&lavatoryList.get(1).trim().length()>0) {
            girlsBlocksCount = Double.parseDouble(lavatoryList.get(1));
        }
        if (girlsBlocksCount == 0) {
            Typeface typeface= Typeface.createFromAsset(getAssets(),"fonts/times.ttf");
            CustomAlert alert=new CustomAlert();
            Dialog dialog;
            dialog =alert.showAlertDialog(ToiletMonitoringDashboardActivity.this, typeface,
                    getResources().getString(R.string.no_girlsBlocks));
            ImageView yesButton = dialog.findViewById(R.id.yes);
            ImageView noButton = dialog.findViewById(R.id.no);
            yesButton.setVisibility(View.GONE);
            noButton.setOnClickListener(v -> dialog.dismiss());
        } else {
            Intent intent = new Intent(getApplicationContext(), ToiletMonitoringBlocksActivity.class);
            intent.putExtra("genderType","GirlsBlocks");
            intent.putExtra("schoolId",getIntent().getStringExtra("schoolId"));
            // As with boys, the forwarded count is this activity's "girlsBlocks" extra.
            intent.putExtra("noOfBlocks",getIntent().getStringExtra("girlsBlocks"));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
    private void inspectionClick(View view) {
        // Both counts are scoped to this school and the logged-in user. For example, 4 toilets
        // against 3 stored entries shows the capture reminder, and 4 against 4 opens inspection.
        int schoolTCMSsCount = masterdb.getCountOfToilets(udisecode,Common.getUserName());
        int toiletsCount = masterdb.getCountFromTCMSsStore(udisecode,Common.getUserName());
        if(schoolTCMSsCount!=toiletsCount){
            // Not cancelable, so only the OK button closes the reminder. The user stays on this
            // dashboard.
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage("Please Capture all the images before doing inspection")
                    .setNegativeButton("OK", (dialogInterface, which) -> dialogInterface.dismiss())
                    .show();
        }else {
            Intent intent = new Intent(getApplicationContext(), InspectionHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("SchoolId", udisecode);
            startActivity(intent);
        }
    }
    private void ayahAttendanceClick(View view) {
        Intent intent = new Intent(getApplicationContext(), AyahAttendanceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("SchoolId", udisecode);
        // Both attendance handlers open the same activity with the same extras. The only
        // difference is the "N" or "Y" value set on Common before launch.
        Common.setIsWatchMen("N");
        startActivity(intent);
    }
    private void watchmenAttendanceClick(View view){
        Intent intent = new Intent(getApplicationContext(), AyahAttendanceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("SchoolId", udisecode);
        Common.setIsWatchMen("Y");
        startActivity(intent);
    }

    /**
     * Returns true only on the first call for this activity's private preferences and records the
     * flag at once. commit writes synchronously, so a later call returns false even if it follows
     * immediately.
     */
    private boolean isFirstTime() {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        boolean ranBefore = preferences.getBoolean("RanBeforeAyahAttendance", false);
        if (!ranBefore) {
            // first time
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("RanBeforeAyahAttendance", true);
            editor.commit();
        }
        return !ranBefore;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A null session id or a zero session-id length both count as no session. Either one
        // restarts at LoginActivity with CLEAR_TOP instead of restoring this screen.
        if (Common.getSessionId() == null
                || ViewStateUtils.getSessionIdLength() == 0) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, so it repeats whenever the user returns to the screen.
        // Only the three listed results show an exit dialog, and any other value lets the
        // dashboard continue.
        String msg = MyApplication.checkDeviceIntegrity(ToiletMonitoringDashboardActivity.this);
        // Comparisons ignore case, so "rooted" and "ROOTED" take the same branch.
        if (msg.equalsIgnoreCase("Rooted")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(
                    ToiletMonitoringDashboardActivity.this,
                    "The device has been rooted. The application won't run on rooted devices.");
        } else if (msg.equalsIgnoreCase("Tampered")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(
                    ToiletMonitoringDashboardActivity.this,
                    "This app has been tampered. The application will not run");
        } else if (msg.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(
                    ToiletMonitoringDashboardActivity.this,
                    "Please disable Developer Options to use the app.");
        }
    }

}
