/*
 * Builds the headmaster dashboard from the module and flags held in Common. onCreate inflates the
 * layout, and initialisingViews fills the school header and shows or hides button groups for the
 * MDM or SSMS module. On an MDM launch, a stored preference flag lets a tap-target highlight of
 * the health care services button appear once. Each button's listener records the button's label
 * through Common.setModuleName and then starts its screen with FLAG_ACTIVITY_CLEAR_TOP. Back goes
 * to NewDashboard, a restore without a session id goes to LoginActivity, and each resume runs a
 * device integrity check.
 */
package com.ap.imms.headmaster;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.NewDashboard;
import com.ap.imms.imms.NoticeBoard;

import java.util.Collections;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import androidx.appcompat.app.AppCompatActivity;

public class HMDashboardActivity extends AppCompatActivity {

    /**
     * Every one of these buttons is assigned from the layout in initialisingViews. They stay null
     * until that method runs, so any listener or visibility change must come after it.
     */
    private Button fpsStock, schoolInformation, stockReport, attendanceCapture, dalReceipt,
            studentsImageCapture, eggsCB,chikkiCB, dryRation, eggReceipt, riceIndent, attendanceReport, chikkiIndent, sanitaryWorker,
            sanitaryNapkins, noticeBoard, toiletMaintenance, jointAccount, kitchenGarden, kitchenGardenCommittee,
            swachathaProgrammeId, sanitaryWorkerPayment, incinerator, vendingMachine, ayahAttendanceConfirmation,
            attendanceConfirmation, cchAttendanceConfirmation, dietSchools, donationsReq, dalDistribution, cchDetails, healthCareServices,voEwaModule;
    private ImageView headerImage;
    /**
     * Container rows whose visibility initialisingViews switches as a whole, depending on the
     * module and flags. The reports row is hidden only in the SSMS branch.
     */
    private LinearLayout reportsLayout, linear1, linear2;

    private final boolean isDevicePCMode = false;
    private final boolean isForegroundModeForScanner = false;
    private final int scannerTypeSelection = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hm_dashboard);

        // This must run before the highlight and listener code below, because it assigns every
        // field they use. It also leaves healthCareServices hidden unless the module is MDM, which
        // matches the MDM condition on the highlight.
        initialisingViews();

        // The module check is evaluated first, so isFirstTime(), which records the flag as a side
        // effect, only runs on an MDM launch. The one-time highlight stays pending until the first
        // MDM launch.
        if (Common.getModule().equalsIgnoreCase("MDM") && isFirstTime()) {
            // Asks the button's parent to give focus to the button. If the parent is a scrolling
            // container, this can bring the button into view before the highlight is drawn over
            // it.
            healthCareServices.getParent().requestChildFocus(healthCareServices, healthCareServices);

            // One-time highlight of the health care services button
            TapTargetSequence sequence = new TapTargetSequence(HMDashboardActivity.this);

            // The sequence holds a single target, so a one-element array is passed. The target is
            // built with cancelable(false), so a tap outside the circle does not dismiss it.
            TapTarget[] targets = new TapTarget[1];
            // The button's own text is the highlight's title.
            TapTarget target = TapTarget.forView(healthCareServices, healthCareServices.getText())
                    .outerCircleColor(R.color.colorPrimary)
                    .outerCircleAlpha(0.96f)
                    .targetCircleColor(R.color.white)
                    .titleTextSize(16)
                    .descriptionTextSize(12)
                    .titleTextColor(R.color.white)
                    .descriptionTextColor(R.color.white)
                    .textTypeface(Typeface.SANS_SERIF)
                    .dimColor(R.color.black)
                    .drawShadow(true)
                    .cancelable(false)
                    .tintTarget(true)
                    .transparentTarget(true)
                    .targetRadius(60);
            targets[0] = target;
            // The sequence takes its targets as an array and shows them in array order; here there
            // is only the one.
            sequence.targets(targets);

            // All three callbacks are empty, so nothing runs when the step is tapped, the sequence
            // finishes or it is cancelled. The preference flag was already written by isFirstTime
            // before the highlight appeared, so a cancelled or interrupted highlight is still
            // never shown again.
            sequence.listener(new TapTargetSequence.Listener() {
                @Override
                public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {

                }

                @Override
                public void onSequenceFinish() {

                }

                @Override
                public void onSequenceCanceled(TapTarget lastTarget) {

                }
            });

            // Starts the overlay. It is called only after the targets and listener are set, so the
            // sequence begins with the health care services button.
            sequence.start();
        }

        ImageView logout = findViewById(R.id.logoutButton);
        // Logout is delegated entirely to Common.logoutService with this activity as the context.
        // The dashboard does not finish itself here.
        logout.setOnClickListener(v -> logout(v));

        // The header details image opens DashBoard. It does not set a module name first, unlike
        // most of the buttons below.
        headerImage.setOnClickListener(v -> openDashboard(v));

        attendanceReport.setOnClickListener(v -> openAttendanceReport(v));

        fpsStock.setOnClickListener(v -> openFpsStock(v));

        stockReport.setOnClickListener(v -> openStockReport(v));

        schoolInformation.setOnClickListener(v -> openSchoolInformation(v));

        attendanceCapture.setOnClickListener(v -> openAttendanceCapture(v));

        studentsImageCapture.setOnClickListener(v -> openStudentsImageCapture(v));

        attendanceConfirmation.setOnClickListener(v -> openAttendanceConfirmation(v));

        riceIndent.setOnClickListener(v -> openRiceIndent(v));

        eggReceipt.setOnClickListener(v -> openEggReceipt(v));

        eggsCB.setOnClickListener(v -> openEggCB(v));

        chikkiIndent.setOnClickListener(v -> openChikkiIndent(v));

        chikkiCB.setOnClickListener(v -> openChikkiCB(v));

        voEwaModule.setOnClickListener(v -> openVoEwa(v));

        noticeBoard.setOnClickListener(v -> openNoticeBoard(v));

        dryRation.setOnClickListener(v -> openDryRation(v));

        cchDetails.setOnClickListener(v -> openCchDetails(v));

        sanitaryWorker.setOnClickListener(v -> openSanitaryWorkerDetails(v));

        sanitaryWorkerPayment.setOnClickListener(v -> openSanitaryWorkerPayment(v));

        toiletMaintenance.setOnClickListener(v -> openToiletMaintenance(v));

        jointAccount.setOnClickListener(v -> openJointAccount(v));

        kitchenGardenCommittee.setOnClickListener(v -> openKitchenGardenCommittee(v));

        incinerator.setOnClickListener(v -> openIncinerator(v));

        donationsReq.setOnClickListener(v -> openDonationsRequired(v));

        vendingMachine.setOnClickListener(v -> openVendingMachine(v));

        swachathaProgrammeId.setOnClickListener(v -> openSwachathaProgramme(v));

        dalReceipt.setOnClickListener(v -> openDalReceipt(v));

        dalDistribution.setOnClickListener(v -> openDalDistribution(v));

        sanitaryNapkins.setOnClickListener(v -> openSanitaryNapkins(v));

        ayahAttendanceConfirmation.setOnClickListener(v -> openAyahAttendanceConfirmation(v));

        cchAttendanceConfirmation.setOnClickListener(v -> openCchAttendanceConfirmation(v));

        dietSchools.setOnClickListener(v -> openDietSchools(v));

        // This is the only button listener that does not call Common.setModuleName.
        // HealthCareServicesActivity therefore starts with whatever module name an earlier click
        // left in Common.
        healthCareServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(getApplicationContext(), HealthCareServicesActivity.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myIntent);
            }
        });

    }

    /**
     * Fills the school header and decides which buttons appear. It checks the module first ("MDM"
     * or "SSMS", case-insensitive) and then that module's flags. If the module is neither value,
     * only the default hiding done here applies, and every other view keeps the visibility it has
     * in the layout.
     */
    private void initialisingViews() {
        TextView hmHeader = findViewById(R.id.hmHeader);
        TextView schoolId = findViewById(R.id.schoolIDHMHeader);
        TextView sName = findViewById(R.id.sNameHMHeader);
        TextView district = findViewById(R.id.districtHMHeader);
        // The separate headmaster header line is always hidden and its text cleared, so only the
        // school id, name and district rows show.
        hmHeader.setVisibility(View.GONE);
        hmHeader.setText("");

        // Only the first record is used, with column 0 as the school id, column 1 as the name and
        // column 5 as the district. With an empty list the three fields keep their layout text.
        // The casts require those entries to be CharSequence values, or a ClassCastException is
        // thrown.
        if (Common.getSchoolDetailsHM().size() > 0) {
            schoolId.setText((CharSequence) Common.getSchoolDetailsHM().get(0).get(0));
            sName.setText((CharSequence) Common.getSchoolDetailsHM().get(0).get(1));
            district.setText((CharSequence) Common.getSchoolDetailsHM().get(0).get(5));
        }

        reportsLayout = (LinearLayout) findViewById(R.id.reportsLayout);

        linear1 = (LinearLayout) findViewById(R.id.linear1);
        linear2 = (LinearLayout) findViewById(R.id.linear2);

        attendanceCapture = findViewById(R.id.attendanceCapture);
        riceIndent = findViewById(R.id.riceIndent);
        eggReceipt = findViewById(R.id.eggReciept);
        attendanceReport = findViewById(R.id.dailyAttendanceReports);
        fpsStock = findViewById(R.id.fpsStockReport);
        stockReport = (Button) findViewById(R.id.stockReport);
        schoolInformation = (Button) findViewById(R.id.schoolInformation);
        voEwaModule = findViewById(R.id.voewaModule);
        chikkiIndent = findViewById(R.id.chikkiIndent);
        noticeBoard = findViewById(R.id.noticeBoard);
        dryRation = findViewById(R.id.dryRation);
        sanitaryWorker = findViewById(R.id.sanitaryWorker);
        sanitaryWorkerPayment = findViewById(R.id.sanitaryWorkerPayment);
        toiletMaintenance = findViewById(R.id.toiletMaintenance);
        jointAccount = findViewById(R.id.jointAccount);
        kitchenGarden = findViewById(R.id.kitchenGarden);
        kitchenGardenCommittee = findViewById(R.id.kitchenGardenCommittee);
        incinerator = findViewById(R.id.incinerator);
        vendingMachine = findViewById(R.id.vendingMachine);
        headerImage = (ImageView) findViewById(R.id.detailsButton);
        swachathaProgrammeId = findViewById(R.id.swachathaProgrammeId);
        dalReceipt = findViewById(R.id.dalReceipt);
        dalDistribution = findViewById(R.id.dalDistribution);

        attendanceConfirmation = findViewById(R.id.attendanceConfirmation);
        sanitaryNapkins = findViewById(R.id.sanitaryNapkins);
        eggsCB = findViewById(R.id.eggCB);
        chikkiCB = findViewById(R.id.chikkiCB);
        studentsImageCapture = findViewById(R.id.studentsImageCapture);
        donationsReq = findViewById(R.id.donationRequired);
        ayahAttendanceConfirmation = findViewById(R.id.ayahAttendanceConfirmation);
        cchAttendanceConfirmation = findViewById(R.id.cchAttendanceConfirmation);
        dietSchools = findViewById(R.id.dietSchools);
        healthCareServices = findViewById(R.id.healthCareServices);
        cchDetails = findViewById(R.id.cchDetails);

        // Both buttons start hidden, and only the MDM branch can reveal them. For example, with
        // module "SSMS" health care services stays gone, so the one-time highlight in onCreate
        // never targets a hidden view.
        dietSchools.setVisibility(View.GONE);
        healthCareServices.setVisibility(View.GONE);

        if (Common.getModule().equalsIgnoreCase("MDM")) {
            linear1.setVisibility(View.VISIBLE);
            cchAttendanceConfirmation.setVisibility(View.VISIBLE);
            healthCareServices.setVisibility(View.VISIBLE);

            // The diet schools button needs both the MDM module and a diet flag equal to "Y",
            // ignoring case. For example, "y" shows it, while "N" or any other value leaves it
            // hidden.
            if (Common.getDietFlag().equalsIgnoreCase("Y")) {
                dietSchools.setVisibility(View.VISIBLE);
            }
            // With the incinerator flag set, the second row is shown, but six of its sanitation
            // buttons are hidden. Without the flag, the whole second row is hidden.
            if (Common.getIncineratorFlag().equalsIgnoreCase("Y")) {
                linear2.setVisibility(View.VISIBLE);
                sanitaryWorker.setVisibility(View.GONE);
                sanitaryWorkerPayment.setVisibility(View.GONE);
                toiletMaintenance.setVisibility(View.GONE);
                jointAccount.setVisibility(View.GONE);
                swachathaProgrammeId.setVisibility(View.GONE);
                sanitaryNapkins.setVisibility(View.GONE);
            } else {
                linear2.setVisibility(View.GONE);
            }
        } else if (Common.getModule().equalsIgnoreCase("SSMS")) {
            // For SSMS, the second row is shown and the first row, the CCH attendance confirmation
            // button and the reports row are hidden. Swachatha and napkins are then shown or
            // hidden individually by their flags.
            linear2.setVisibility(View.VISIBLE);
            linear1.setVisibility(View.GONE);
            cchAttendanceConfirmation.setVisibility(View.GONE);
            reportsLayout.setVisibility(View.GONE);
            if (Common.isIsSwatchaFlag()) {
                swachathaProgrammeId.setVisibility(View.VISIBLE);
            } else {
                swachathaProgrammeId.setVisibility(View.GONE);
            }

            // The napkins button is shown only when the flag equals "Y", ignoring case. Any other
            // value hides it.
            if (!Common.getHMNapkinsFlag().equalsIgnoreCase("Y")) {
                sanitaryNapkins.setVisibility(View.GONE);
            } else {
                sanitaryNapkins.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Reports whether the highlight has not yet been shown, and marks it as shown in the same
     * call. The flag lives in this activity's private preferences. For example, the first call
     * reads false, writes true and returns true, and every later call reads true and returns
     * false. apply() writes asynchronously, but the in-memory preferences already hold true for
     * the next read.
     */
    private boolean isFirstTime() {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        boolean ranBefore = preferences.getBoolean("HealthCareServices", false);
        if (!ranBefore) {
            // first time
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("HealthCareServices", true);
            editor.apply();
        }
        return !ranBefore;
    }

    private void logout(View view) {
        Common.logoutService(this);
    }

    private void openDashboard(View view) {
        Intent myIntent = new Intent(getApplicationContext(), DashBoard.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    /**
     * Each open method below follows the same pattern. It stores the button's current label as the
     * module name in Common, then starts its activity with FLAG_ACTIVITY_CLEAR_TOP. That flag
     * means that if the target is already in the task, the activities above it are finished
     * instead of stacking a new copy on top.
     */
    private void openEggReceipt(View view) {
        Common.setModuleName(eggReceipt.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), EggIndentPhasesActivityNew.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    /**
     * Egg and chikki CB share EggCBActivity. Only the "module" extra tells them apart: "Eggs" here
     * and "Chikki" in openChikkiCB.
     */
    private void openEggCB(View view) {
        Common.setModuleName(eggsCB.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), EggCBActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        myIntent.putExtra("module", "Eggs");
        startActivity(myIntent);
    }

    private void openChikkiIndent(View view) {
        Common.setModuleName(chikkiIndent.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), ChikkiIndentPhasesActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    /**
     * Same target activity as openEggCB, with the label taken from the chikki CB button and
     * "Chikki" as the module extra.
     */
    private void openChikkiCB(View view) {
        Common.setModuleName(chikkiCB.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), EggCBActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        myIntent.putExtra("module", "Chikki");
        startActivity(myIntent);
    }

    private void openVoEwa(View view) {
        Common.setModuleName(voEwaModule.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), VOEWAActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    private void openNoticeBoard(View view) {
        Common.setModuleName(noticeBoard.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), NoticeBoard.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    private void openDryRation(View view) {
        Common.setModuleName(dryRation.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), DryRationActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    /**
     * Reuses SanitaryWorkerDetails and marks the request with a "UserData" extra of "CCH".
     * openSanitaryWorkerDetails starts the same activity without that extra.
     */
    private void openCchDetails(View view) {
        Common.setModuleName(cchDetails.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), SanitaryWorkerDetails.class);
        myIntent.putExtra("UserData", "CCH");
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    /**
     * Same activity as openCchDetails, but with no "UserData" extra.
     */
    private void openSanitaryWorkerDetails(View view) {
        Common.setModuleName(sanitaryWorker.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), SanitaryWorkerDetails.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    private void openSanitaryWorkerPayment(View view) {
        Common.setModuleName(sanitaryWorkerPayment.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), AhyaPaymentDetails.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    private void openAttendanceReport(View view) {
        Common.setModuleName(attendanceReport.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), AttendanceReportActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    private void openToiletMaintenance(View view) {
        Common.setModuleName(toiletMaintenance.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), ToiletMaintenanceCommitteeActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    private void openJointAccount(View view) {
        Common.setModuleName(jointAccount.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), JointAccountActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    private void openKitchenGardenCommittee(View view) {
        Common.setModuleName(kitchenGardenCommittee.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), KitchenGardenCommittee.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    private void openIncinerator(View view) {
        Common.setModuleName(incinerator.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), IncineratorActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    private void openDonationsRequired(View view) {
        Common.setModuleName(donationsReq.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), DonationsRequiredActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    private void openVendingMachine(View view) {
        Common.setModuleName(vendingMachine.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), VendingMachineStatus.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    private void openSwachathaProgramme(View view) {
        Common.setModuleName(swachathaProgrammeId.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), SwachathaProgramme.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    /**
     * Unlike the other buttons, the module name here comes from the dal_receipt1 string resource,
     * not from the button's text. The stored name can therefore differ from the label on screen.
     */
    private void openDalReceipt(View view) {
        Common.setModuleName(getResources().getString(R.string.dal_receipt1));
        Intent myIntent = new Intent(getApplicationContext(), DalReceiptActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    private void openDalDistribution(View view) {
        Common.setModuleName(dalDistribution.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), DalDistributionReportsActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    private void openSanitaryNapkins(View view) {
        Common.setModuleName(sanitaryNapkins.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), SanitaryNapkinsActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    private void openFpsStock(View view) {
        Common.setModuleName(fpsStock.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), StockDetailsActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    /**
     * Passes "Ayah" as the "type" extra. openCchAttendanceConfirmation passes "CCH" under the same
     * key, but to a different activity.
     */
    private void openAyahAttendanceConfirmation(View view) {
        Common.setModuleName(ayahAttendanceConfirmation.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), AyahAttendanceConfirmationNewActivity.class);
        myIntent.putExtra("type", "Ayah");
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    /**
     * Sets "CCH" as the "type" extra for CCHAttendanceConfirmation.
     */
    private void openCchAttendanceConfirmation(View view) {
        Common.setModuleName(cchAttendanceConfirmation.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), CCHAttendanceConfirmation.class);
        myIntent.putExtra("type", "CCH");
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    private void openDietSchools(View view) {
        Common.setModuleName(dietSchools.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), DietSchoolsActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    private void openStockReport(View view) {
        Common.setModuleName(stockReport.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), StockReportActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    private void openSchoolInformation(View view) {
        Common.setModuleName(schoolInformation.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), SchoolInformationActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    private void openAttendanceCapture(View view) {
        Common.setModuleName(attendanceCapture.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), AttendanceNewActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    private void openStudentsImageCapture(View view) {
        Common.setModuleName(studentsImageCapture.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), StudentsAttendanceCaptureActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    private void openAttendanceConfirmation(View view) {
        Common.setModuleName(attendanceConfirmation.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), AttendanceConfirmationActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    private void openRiceIndent(View view) {
        Common.setModuleName(riceIndent.getText().toString());
        Intent myIntent = new Intent(getApplicationContext(), MDMRiceIndentActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    /**
     * super is not called, so Back does not finish this activity. Instead it starts NewDashboard
     * with FLAG_ACTIVITY_CLEAR_TOP, which finishes this dashboard only if NewDashboard is already
     * lower in the same task.
     */
    @Override
    public void onBackPressed() {

        Intent myIntent = new Intent(getApplicationContext(), NewDashboard.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    /**
     * Adds nothing to the saved state. The session and module data this screen relies on are read
     * from Common, not from the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // A null or empty session id in Common after a restore sends the user to LoginActivity.
        // Both checks are needed: the null test comes first so that length() is never called on
        // null. This activity is not finished here.
        if (Common.getSessionId() == null || Common.getSessionId().length() == 0) {
            Intent myIntent = new Intent(getApplicationContext(), LoginActivity.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(myIntent);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the check repeats each
        // time the screen returns to the foreground. The result must be non-null, because
        // equalsIgnoreCase is called on it directly.
        String responseMessage = MyApplication.checkDeviceIntegrity(this);

        // Only the three responses "Rooted", "Tampered" and "DeveloperOptions", compared ignoring
        // case, show an exit alert with a matching message. Any other response leaves the
        // dashboard usable.
        if (responseMessage.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this,
                    "The device has been rooted. The application won't run on rooted devices.");
        } else if (responseMessage.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this,
                    "This app has been tampered. The application will not run");
        } else if ((responseMessage.equalsIgnoreCase("DeveloperOptions"))) {
            new CustomAlert().showAlertDialogToExit(this,
                    "Please disable Developer Options to use the app.");
        }
    }

}
