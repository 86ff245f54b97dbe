package com.ap.imms.headmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.ap.imms.AppTestSupport;
import com.ap.imms.LocationDevice;
import com.ap.imms.R;
import com.ap.imms.helper.CameraActivity;
import com.ap.imms.helper.Verhoeff;
import com.ap.imms.jrCollegeModules.JrCollegeDashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * Jobs 46 (actual meals opted, tile 141, saved offline and uploaded by ActualMealsOptedWorker), 48 (Mega PTM,
 * tile 144), 50 (the junior-college dashboard of DashBoard), and the hidden NewDashboard cards 71 (vendor
 * registration), 72 (stainless-steel tumblers) and 73 (kitchen utensils receipt and availability).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp", shadows = LocationDevice.class)
public class MealsAndPtmTest {

    private static final long T = AppTestSupport.TIMEOUT_MS;

    private static void submitted(Activity screen, int button, String expected) {
        screen.findViewById(button).performClick();
        String alert = AppTestSupport.awaitAlert(T);
        if ("Do you want to submit?".equals(alert)) {
            ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
            alert = AppTestSupport.awaitAlert(T);
        }
        assertEquals(expected, alert);
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void actualMealsAboveAttendanceRefusedThenQueuedOfflineAndUploadedByTheWorker() throws Exception {
        AppTestSupport.loginAs("hm3");
        AppTestSupport.startWorkManager();
        ActualMealsOptedDetailsActivity screen = AppTestSupport.open(ActualMealsOptedDetailsActivity.class);
        RecyclerView rows = screen.findViewById(R.id.attendanceDetailsRv);
        AppTestSupport.set(AppTestSupport.row(rows, 1), R.id.actualMealsOptedCountValue, "45");
        AppTestSupport.set(AppTestSupport.row(rows, 0), R.id.actualMealsOptedCountValue, "43");
        assertEquals("95", AppTestSupport.text(screen, R.id.enrollTotalValue));
        submitted(screen, R.id.submitAC, "Actual meals availed count should not be greater than the attended count for Class - Class 6");

        AppTestSupport.set(AppTestSupport.row(rows, 0), R.id.actualMealsOptedCountValue, "40");
        NetworkInfo online = AppTestSupport.offline();
        submitted(screen, R.id.submitAC, "No Internet Connection. Data will be submitted once connection is restored");
        WorkManager work = WorkManager.getInstance(AppTestSupport.app());
        List<WorkInfo> queued = work.getWorkInfosByTag("ActualMealsSubmissionhm3").get();
        assertEquals(WorkInfo.State.ENQUEUED, queued.get(0).getState());

        AppTestSupport.online(online);
        AppTestSupport.waitFor(() -> AppTestSupport.notice() != null, T);
        assertEquals("Actual meals opted details submitted successfully", AppTestSupport.notice());
        ActualMealsOptedDetailsActivity again = AppTestSupport.open(ActualMealsOptedDetailsActivity.class);
        again.findViewById(R.id.refreshButton).performClick();
        AppTestSupport.waitFor(() -> AppTestSupport.text(again, R.id.actualOptedTotalValue).equals("85"), T);
        assertEquals("85", AppTestSupport.text(again, R.id.actualOptedTotalValue));
        assertEquals(View.GONE, again.findViewById(R.id.submitAC).getVisibility());
    }

    @Test
    public void megaPtmNeedsTheParticipantsThenIsSubmittedAndReadBack() {
        AppTestSupport.loginAs("hm3");
        MegaPTMActivity screen = AppTestSupport.open(MegaPTMActivity.class);
        AppTestSupport.waitFor(() -> AppTestSupport.text(screen, R.id.dateOfPTMConductedTv).length() > 0, T);
        assertEquals("05-12-2026", AppTestSupport.text(screen, R.id.dateOfPTMConductedTv));
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Please enter the value for Number of participants attended for PTM", AppTestSupport.awaitAlert(T));
        ShadowDialog.getLatestDialog().dismiss();

        AppTestSupport.set(screen.getWindow().getDecorView(), R.id.noOfMembersAttendedEt, "120");
        AppTestSupport.select(screen, R.id.mealTypesSpinner, 2);
        AppTestSupport.set(screen.getWindow().getDecorView(), R.id.noOfMealsProvidedEt, "100");
        assertEquals("200", AppTestSupport.text(screen, R.id.noOfWaterGlassesUtilizedTv));

        // a photo from the camera screen, once the device's location is fixed, with room on the storage
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear(); // an earlier test's folders
        screen.findViewById(R.id.uplaodImage).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        LocationDevice.grantFineLocation();
        AppTestSupport.waitUntil(() -> String.valueOf(AppTestSupport.alertText()).startsWith("Accuracy has reached"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.idle(500);
        Intent toCamera = shadowOf(screen).getNextStartedActivityForResult().intent;
        CameraActivity camera = AppTestSupport.start(toCamera);
        camera.findViewById(R.id.capture_btn).performClick();
        AppTestSupport.idle(500);
        shadowOf(screen).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // shown stamped at 640 x 480 (the screen's request carries no photo: it is not submitted)
        Drawable photo = ((ImageView) screen.findViewById(R.id.uplaodImage)).getDrawable();
        assertEquals(640, ((BitmapDrawable) photo).getBitmap().getWidth());
        submitted(screen, R.id.submit, "Mega PTM details submitted successfully");

        MegaPTMActivity again = AppTestSupport.open(MegaPTMActivity.class);
        assertEquals("120", AppTestSupport.text(again, R.id.noOfMembersAttendedEt));
        assertFalse(again.findViewById(R.id.noOfMembersAttendedEt).isEnabled());
        assertEquals(View.GONE, again.findViewById(R.id.submit).getVisibility());
    }

    private static View module(RecyclerView modules, int position) {
        modules.scrollToPosition(position);
        AppTestSupport.waitFor(() -> modules.findViewHolderForAdapterPosition(position) != null, T);
        return modules.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.button);
    }

    @Test
    public void juniorCollegeConfirmsItsEggIndentAndOpensItsMegaPtm() {
        Activity home = AppTestSupport.loginAs("jrc1");
        assertEquals(View.GONE, home.findViewById(R.id.mdm).getVisibility());
        home.findViewById(R.id.jrCollegeMDM).performClick();
        Activity dashboard = AppTestSupport.next(T);
        assertTrue(dashboard instanceof JrCollegeDashboard);
        RecyclerView modules = dashboard.findViewById(R.id.dashboardModulesRv);
        assertEquals(11, modules.getAdapter().getItemCount());

        module(modules, 5).performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.indentsDataRV) != null, T);
        android.app.Dialog indent = ShadowDialog.getLatestDialog();
        RecyclerView phases = indent.findViewById(R.id.indentsDataRV);
        AppTestSupport.set(AppTestSupport.row(phases, 0), R.id.class1to10IndentValue, "120");
        indent.findViewById(R.id.submit_eggind).performClick();
        assertEquals("Please enter Class 11-12 indent value for Week 2", AppTestSupport.awaitAlert(T));
        ShadowDialog.getLatestDialog().dismiss();
        AppTestSupport.set(AppTestSupport.row(phases, 1), R.id.class1to10IndentValue, "130");
        indent.findViewById(R.id.submit_eggind).performClick();
        assertEquals("Indent submitted successfully", AppTestSupport.awaitAlert(T));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();

        module(modules, 5).performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != indent && ShadowDialog.getLatestDialog().findViewById(R.id.indentsDataRV) != null, T);
        View week2 = AppTestSupport.row(ShadowDialog.getLatestDialog().findViewById(R.id.indentsDataRV), 1);
        assertEquals("130", ((TextView) week2.findViewById(R.id.class1to10IndentValue)).getText().toString());
        assertFalse(week2.findViewById(R.id.class1to10IndentValue).isEnabled());
        ShadowDialog.getLatestDialog().dismiss();

        module(modules, 10).performClick();
        assertTrue(AppTestSupport.next(T) instanceof MegaPTMActivity);
    }

    @Test
    public void vendorIsRegisteredOnceItsPanIsValidAndThenOfferedForUpdate() {
        AppTestSupport.loginAs("hm3");
        VendorRegistrationActivity screen = AppTestSupport.open(VendorRegistrationActivity.class);
        assertEquals("No Data Found", AppTestSupport.awaitAlert(T));
        ShadowDialog.getLatestDialog().dismiss();
        View form = screen.getWindow().getDecorView();
        AppTestSupport.set(form, R.id.vendor_name, "Sri Lakshmi Traders");
        AppTestSupport.set(form, R.id.father_husband_name, "K. Narayana");
        screen.findViewById(R.id.dateofbirth).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor(() -> AppTestSupport.text(screen, R.id.dateofbirth).length() > 0, T);
        AppTestSupport.set(form, R.id.pannumber, "ABCDE12345");
        submitted(screen, R.id.submit, "Enter valid pan number");

        AppTestSupport.set(form, R.id.pannumber, "ABCDE1234F");
        int check = 0;
        while (!Verhoeff.validateVerhoeff("23412341234" + check)) {
            check++;
        }
        String aadhaar = "23412341234" + check;
        EditText aadhaarField = screen.findViewById(R.id.aadharnumber);
        for (char c : aadhaar.toCharArray()) {
            aadhaarField.getText().append(c);
        }
        String[][] fields = {{"tannumber", "HYDS12345A"}, {"tinnumber", "37123456789"}, {"servicetaxnumber", "ABCDE1234FSD001"},
                {"address1", "2-14 Main Road"}, {"city", "Vijayawada"}, {"country", "India"}, {"state", "Andhra Pradesh"},
                {"district", "Krishna"}, {"pincode", "520001"}, {"mobile", "9876543210"}, {"phone", "9876543211"},
                {"email", "traders@example.com"}, {"bankname", "State Bank of India"}, {"ifsccode", "SBIN0000813"},
                {"accountnumber", "30012345678"}};
        for (String[] f : fields) {
            AppTestSupport.set(form, screen.getResources().getIdentifier(f[0], "id", screen.getPackageName()), f[1]);
        }
        submitted(screen, R.id.submit, "Vendor registered successfully");

        VendorRegistrationActivity again = AppTestSupport.open(VendorRegistrationActivity.class);
        assertEquals("Sri Lakshmi Traders", AppTestSupport.text(again, R.id.vendor_name));
        assertEquals(View.VISIBLE, again.findViewById(R.id.update).getVisibility());
    }

    @Test
    public void tumblersReceivedNeedTheCountThenAreSubmittedAndReadBack() {
        AppTestSupport.loginAs("hm3");
        StainlessSteelTumblerActivity screen = AppTestSupport.open(StainlessSteelTumblerActivity.class);
        AppTestSupport.select(screen, R.id.yearsSpinner, 1);
        AppTestSupport.select(screen, R.id.phaseSpinner, 1);
        submitted(screen, R.id.submit, "Please enter number of tumblers received");

        AppTestSupport.set(screen.getWindow().getDecorView(), R.id.totalCountET, "300");
        AppTestSupport.set(screen.getWindow().getDecorView(), R.id.remarksET, "Received in good condition");
        submitted(screen, R.id.submit, "Stainless steel tumblers receipt submitted successfully");

        StainlessSteelTumblerActivity again = AppTestSupport.open(StainlessSteelTumblerActivity.class);
        AppTestSupport.select(again, R.id.yearsSpinner, 1);
        AppTestSupport.select(again, R.id.phaseSpinner, 1);
        AppTestSupport.waitFor(() -> AppTestSupport.text(again, R.id.totalCountET).equals("300"), T);
        assertEquals("300", AppTestSupport.text(again, R.id.totalCountET));
    }

    @Test
    public void kitchenUtensilsReceivedAndAvailableAreSubmittedAndReadBack() {
        AppTestSupport.loginAs("hm3");
        KitchenUtensilsReceiptActivity receipt = AppTestSupport.open(KitchenUtensilsReceiptActivity.class);
        AppTestSupport.select(receipt, R.id.yearsSpinner, 1);
        RecyclerView items = receipt.findViewById(R.id.kitchenUtensilsRV);
        AppTestSupport.set(AppTestSupport.row(items, 0), R.id.receivedQty, "4");
        submitted(receipt, R.id.submit, "Please enter received quantity for Serving bucket");
        AppTestSupport.set(AppTestSupport.row(items, 1), R.id.receivedQty, "6");
        AppTestSupport.set(AppTestSupport.row(items, 2), R.id.receivedQty, "10");
        submitted(receipt, R.id.submit, "Kitchen utensils receipt submitted successfully");

        KitchenUtensilsReceiptActivity again = AppTestSupport.open(KitchenUtensilsReceiptActivity.class);
        AppTestSupport.select(again, R.id.yearsSpinner, 1);
        RecyclerView read = again.findViewById(R.id.kitchenUtensilsRV);
        assertEquals("6", ((TextView) AppTestSupport.row(read, 1).findViewById(R.id.receivedQty)).getText().toString());

        KitchenUtensilsAvailabilityActivity available = AppTestSupport.open(KitchenUtensilsAvailabilityActivity.class);
        View form = available.getWindow().getDecorView();
        AppTestSupport.set(form, R.id.alu_plate_et, "40");
        submitted(available, R.id.submit_utensils, "Please enter no.of steel plates ");
        AppTestSupport.set(form, R.id.steel_plate_et, "60");
        AppTestSupport.set(form, R.id.alu_cooking_vessels_et, "2");
        AppTestSupport.set(form, R.id.steel_cooking_vessels_et, "3");
        submitted(available, R.id.submit_utensils, "Kitchen utensils availability submitted successfully");
        assertEquals("60", AppTestSupport.text(AppTestSupport.open(KitchenUtensilsAvailabilityActivity.class), R.id.steel_plate_et));
    }
}
