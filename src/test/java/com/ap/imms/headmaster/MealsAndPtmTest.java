/*
 * Drives head-master and junior-college form screens under Robolectric, with a tall screen
 * qualifier and the LocationDevice shadow. Most tests follow the same path: log in, open a screen,
 * provoke a validation alert, fill the fields, submit, then open a fresh instance to read the
 * saved values back. The submitted helper accepts both screens that confirm before submitting and
 * screens that submit at once. The actual-meals test also switches the network off and on, so the
 * submission waits in WorkManager and uploads later. The last two tests check that the reminder
 * notifications coexist and that the masked Aadhaar field keeps its real digits.
 */
package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.ap.imms.LocationDevice;
import com.ap.imms.R;
import com.ap.imms.helper.Verhoeff;
import com.ap.imms.jrCollegeModules.JrCollegeDashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Actual meals opted (tile 141, saved offline and uploaded by ActualMealsOptedWorker), Mega PTM
 * (tile 144), the junior-college dashboard of DashBoard, and the hidden NewDashboard cards: vendor
 * registration, stainless-steel tumblers and kitchen utensils receipt and availability.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp", shadows = LocationDevice.class)
public class MealsAndPtmTest {

    /**
     * Checks the result alert whether or not the screen confirms first. On "Do you want to
     * submit?" it answers yes and waits up to TIMEOUT_MS for the next alert, so the asserted text
     * is the outcome, not the question. It dismisses the alert so the next step starts with no
     * alert open.
     */
    private static void submitted(Object in, int button, String expected) {
        String alert = submit(in, button);
        if ("Do you want to submit?".equals(alert)) {
            yes();
            alert = awaitAlert(TIMEOUT_MS);
        }
        assertEquals(expected, alert);
        dismiss();
    }

    @Test
    public void actualMealsAboveAttendanceRefusedThenQueuedOfflineAndUploadedByTheWorker() throws Exception {
        loginAs("hm3");
        // Started before anything is enqueued, so the work queued during the offline submit can
        // run once the network returns.
        startWorkManager();
        ActualMealsOptedDetailsActivity screen = open(ActualMealsOptedDetailsActivity.class);
        RecyclerView rows = screen.findViewById(R.id.attendanceDetailsRv);
        assertEquals("Meals opted", text(screen, R.id.mealsOptedTv));
        assertEquals(0, ((android.view.ViewGroup) screen.findViewById(R.id.linear)).getChildCount());
        assertEquals("Submit", text(screen, R.id.submitAC));
        // The first child of a row's layout must be the class name.
        assertEquals(R.id.classNameValue, ((android.view.ViewGroup) row(rows, 1)).getChildAt(0).getId());
        set(row(rows, 1), R.id.actualMealsOptedCountValue, "45");
        set(row(rows, 0), R.id.actualMealsOptedCountValue, "43");
        assertEquals("95", text(screen, R.id.enrollTotalValue));
        // With 43 in row 0 the submit is refused for Class 6, because it is above the attended
        // count. Lowering row 0 to 40 below makes the counts acceptable.
        submitted(screen, R.id.submitAC, "Actual meals availed count should not be greater than the attended count for Class - Class 6");

        set(row(rows, 0), R.id.actualMealsOptedCountValue, "40");
        // The NetworkInfo returned here is kept so that online() can restore the same connection
        // later.
        NetworkInfo online = offline();
        submitted(screen, R.id.submitAC, "No Internet Connection. Data will be submitted once connection is restored");
        WorkManager work = WorkManager.getInstance(app());
        // The tag ends with the login name, hm3. get() blocks on the future, and the first
        // matching work must still be waiting, because there is no connection.
        List<WorkInfo> queued = work.getWorkInfosByTag("ActualMealsSubmissionhm3").get();
        assertEquals(WorkInfo.State.ENQUEUED, queued.get(0).getState());

        online(online);
        // Once the connection is back, the queued work runs and posts its notice; the test waits
        // for it.
        waitUntil(() -> notice() != null);
        assertEquals("Actual meals opted details submitted successfully", notice());
        ActualMealsOptedDetailsActivity again = open(ActualMealsOptedDetailsActivity.class);
        // A refresh while offline raises an alert, which is dismissed, and leaves the refresh
        // button in place. Only the online refresh loads the saved counts.
        online = offline();
        again.findViewById(R.id.refreshButton).performClick();
        dismiss();
        assertTrue(again.findViewById(R.id.refreshButton).isShown());
        online(online);
        again.findViewById(R.id.refreshButton).performClick();
        // 40 in row 0 plus 45 in row 1 gives 85, the submitted total. Once the data is read back,
        // Submit is hidden.
        waitUntil(() -> text(again, R.id.actualOptedTotalValue).equals("85"));
        assertEquals("85", text(again, R.id.actualOptedTotalValue));
        assertEquals(View.GONE, again.findViewById(R.id.submitAC).getVisibility());
    }

    @Test
    public void megaPtmNeedsTheParticipantsThenIsSubmittedAndReadBack() {
        loginAs("hm3");
        MegaPTMActivity screen = open(MegaPTMActivity.class);
        // The date arrives after the screen opens, so the test waits for a non-empty value before
        // comparing it.
        waitUntil(() -> text(screen, R.id.dateOfPTMConductedTv).length() > 0);
        assertEquals("05-12-2026", text(screen, R.id.dateOfPTMConductedTv));
        assertEquals("Date of PTM Conducted", labelOf(screen.findViewById(R.id.dateOfPTMConductedTv)));
        // The meal-type spinner must sit directly inside mealTypeProvidedLayout.
        assertEquals(R.id.mealTypeProvidedLayout, ((View) screen.findViewById(R.id.mealTypesSpinner).getParent()).getId());
        submitted(screen, R.id.submit, "Please enter the value for Number of participants attended for PTM");

        set(screen, R.id.noOfMembersAttendedEt, "120");
        select(screen, R.id.mealTypesSpinner, 2);
        set(screen, R.id.noOfMealsProvidedEt, "100");
        assertEquals("200", text(screen, R.id.noOfWaterGlassesUtilizedTv));

        // a photo from the camera screen, once the device's location is fixed, with room on the storage
        roomOnStorage();
        screen.findViewById(R.id.uplaodImage).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The camera intent is fetched only after the location fix is answered.
        LocationDevice.answerFix();
        Intent toCamera = shadowOf(screen).getNextStartedActivityForResult().intent;
        takePhoto(screen, toCamera);
        // shown stamped at 640 x 480, submitted and read back
        Drawable photo = ((ImageView) screen.findViewById(R.id.uplaodImage)).getDrawable();
        // The photo shown on the screen is a bitmap 640 pixels wide.
        assertEquals(640, ((BitmapDrawable) photo).getBitmap().getWidth());
        submitted(screen, R.id.submit, "Mega PTM details submitted successfully");

        MegaPTMActivity again = open(MegaPTMActivity.class);
        assertEquals("120", text(again, R.id.noOfMembersAttendedEt));
        // A reopened screen carries the same image string, so the photo round-trips. Once the
        // details are submitted, the field is disabled and Submit is gone.
        assertEquals(screen.imageStr, again.imageStr);
        assertFalse(again.findViewById(R.id.noOfMembersAttendedEt).isEnabled());
        assertEquals(View.GONE, again.findViewById(R.id.submit).getVisibility());
    }

    /**
     * The clickable view of a dashboard module is the button inside its row.
     */
    private static View module(RecyclerView modules, int position) {
        return row(modules, position).findViewById(R.id.button);
    }

    @Test
    public void juniorCollegeConfirmsItsEggIndentAndOpensItsMegaPtm() {
        Activity home = loginAs("jrc1");
        // This login hides the mdm tile; the junior-college tile opens JrCollegeDashboard.
        assertEquals(View.GONE, home.findViewById(R.id.mdm).getVisibility());
        Activity dashboard = open(home, R.id.jrCollegeMDM);
        assertTrue(dashboard instanceof JrCollegeDashboard);
        RecyclerView modules = dashboard.findViewById(R.id.dashboardModulesRv);
        // Eleven modules are listed. Position 5 opens the egg-indent dialog and position 10 opens
        // Mega PTM.
        assertEquals(11, modules.getAdapter().getItemCount());

        module(modules, 5).performClick();
        // The indent dialog appears after its data loads, so the test waits until the latest
        // dialog contains indentsDataRV.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.indentsDataRV) != null);
        android.app.Dialog indent = ShadowDialog.getLatestDialog();
        RecyclerView phases = indent.findViewById(R.id.indentsDataRV);
        set(row(phases, 0), R.id.class1to10IndentValue, "120");
        // Only row 0 has a value, so the submit is refused for Week 2.
        submitted(indent, R.id.submit_eggind, "Please enter Class 11-12 indent value for Week 2");
        set(row(phases, 1), R.id.class1to10IndentValue, "130");
        assertEquals("Indent submitted successfully", submit(indent, R.id.submit_eggind));
        yes();

        module(modules, 5).performClick();
        // The test waits for a dialog other than the first one. Its row 1 must show the submitted
        // 130 and can no longer be edited.
        waitUntil(() -> ShadowDialog.getLatestDialog() != indent && ShadowDialog.getLatestDialog().findViewById(R.id.indentsDataRV) != null);
        View week2 = row(ShadowDialog.getLatestDialog().findViewById(R.id.indentsDataRV), 1);
        assertEquals("130", text(week2, R.id.class1to10IndentValue));
        assertFalse(week2.findViewById(R.id.class1to10IndentValue).isEnabled());
        dismiss();

        module(modules, 10).performClick();
        // Position 10 must start MegaPTMActivity.
        assertTrue(next(TIMEOUT_MS) instanceof MegaPTMActivity);
    }

    @Test
    public void vendorIsRegisteredOnceItsPanIsValidAndThenOfferedForUpdate() {
        loginAs("hm3");
        VendorRegistrationActivity screen = open(VendorRegistrationActivity.class);
        // a school without a vendor yet is offered Submit, with no error alert
        waitUntil(() -> !screen.AsyncDialog.isShowing());
        // The latest dialog is still the loading dialog, so no error alert opened after the
        // lookup.
        assertEquals(screen.AsyncDialog, ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.submit).getVisibility());
        View form = screen.getWindow().getDecorView();
        set(form, R.id.vendor_name, "Sri Lakshmi Traders");
        set(form, R.id.father_husband_name, "K. Narayana");
        // the date of birth is asked next to the names, and no stray 'Pannumber id' label stands under the form
        assertEquals("Date of Birth", hint(screen, R.id.dateofbirth));
        // The pannumberId view must show no text.
        assertEquals("", text(screen, R.id.pannumberId));
        screen.findViewById(R.id.dateofbirth).performClick();
        android.app.DatePickerDialog born = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 2 is March. The field shows 5-3-1990 unpadded, and the saved
        // record comes back as 05-03-1990.
        born.updateDate(1990, 2, 5);
        born.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> text(screen, R.id.dateofbirth).equals("5-3-1990"));
        set(form, R.id.pannumber, "ABCDE12345");
        // ABCDE12345 ends in a digit and is refused. ABCDE1234F, which ends in a letter, is then
        // accepted.
        submitted(screen, R.id.submit, "Enter valid pan number");

        set(form, R.id.pannumber, "ABCDE1234F");
        int check = 0;
        // Tries trailing digits from 0 upward until validateVerhoeff accepts the number, so the
        // Aadhaar entered passes the same check.
        while (!Verhoeff.validateVerhoeff("23412341234" + check)) {
            check++;
        }
        String aadhaar = "23412341234" + check;
        // The Aadhaar is typed key by key rather than set in one step.
        type(form, R.id.aadharnumber, aadhaar);
        String[][] fields = {{"tannumber", "HYDS12345A"}, {"tinnumber", "37123456789"}, {"servicetaxnumber", "ABCDE1234FSD001"},
                {"address1", "2-14 Main Road"}, {"city", "Vijayawada"}, {"country", "India"}, {"state", "Andhra Pradesh"},
                {"district", "Krishna"}, {"pincode", "520001"}, {"mobile", "9876543210"}, {"phone", "9876543211"},
                {"email", "traders@example.com"}, {"bankname", "State Bank of India"}, {"ifsccode", "SBIN0000813"},
                {"accountnumber", "30012345678"}};
        // The rest of the fields are found by resource name through getIdentifier and filled in.
        for (String[] f : fields) {
            set(form, screen.getResources().getIdentifier(f[0], "id", screen.getPackageName()), f[1]);
        }
        // the pincode and phone numbers are read as numbers: a letter typed there would stop the app on Submit
        type(form, R.id.mobile, "a");
        type(form, R.id.pincode, "1");
        // Neither extra keystroke changes the values: the mobile number keeps its ten digits and
        // the pincode stays 520001.
        assertEquals("9876543210 520001", text(form, R.id.mobile) + " " + text(form, R.id.pincode));
        submitted(screen, R.id.submit, "Vendor registered successfully");

        VendorRegistrationActivity again = open(VendorRegistrationActivity.class);
        assertEquals("Sri Lakshmi Traders", text(again, R.id.vendor_name));
        assertEquals("05-03-1990", text(again, R.id.dateofbirth));
        // A school that already has a vendor is offered Update.
        assertEquals(View.VISIBLE, again.findViewById(R.id.update).getVisibility());
    }

    @Test
    public void tumblersReceivedNeedTheCountThenAreSubmittedAndReadBack() {
        loginAs("hm3");
        StainlessSteelTumblerActivity screen = open(StainlessSteelTumblerActivity.class);
        // the count, remarks and Submit come with the phase chosen, not before
        assertFalse(screen.findViewById(R.id.submit).isShown() || screen.findViewById(R.id.totalCountET).isShown());
        select(screen, R.id.yearsSpinner, 1);
        select(screen, R.id.phaseSpinner, 1);
        assertTrue(screen.findViewById(R.id.submit).isShown());
        submitted(screen, R.id.submit, "Please enter number of tumblers received");

        // The letter is refused, so the box stays empty.
        type(screen, R.id.totalCountET, "x");   // the number of tumblers takes digits only
        assertEquals("", text(screen, R.id.totalCountET));
        set(screen, R.id.totalCountET, "300");
        set(screen, R.id.remarksET, "Received in good condition");
        submitted(screen, R.id.submit, "Stainless steel tumblers receipt submitted successfully");

        StainlessSteelTumblerActivity again = open(StainlessSteelTumblerActivity.class);
        select(again, R.id.yearsSpinner, 1);
        select(again, R.id.phaseSpinner, 1);
        // The saved count loads after the phase is chosen, so the test waits for it.
        waitUntil(() -> text(again, R.id.totalCountET).equals("300"));
        assertEquals("300", text(again, R.id.totalCountET));
    }

    @Test
    public void kitchenUtensilsReceivedAndAvailableAreSubmittedAndReadBack() {
        loginAs("hm3");
        KitchenUtensilsReceiptActivity receipt = open(KitchenUtensilsReceiptActivity.class);
        assertEquals("Kitchen utensils receipt", text(receipt, R.id.hmHeader));
        select(receipt, R.id.yearsSpinner, 0);
        // Year position 0 leaves Submit hidden.
        assertFalse(receipt.findViewById(R.id.submit).isShown());   // no Submit while no year is chosen
        select(receipt, R.id.yearsSpinner, 1);
        RecyclerView items = receipt.findViewById(R.id.kitchenUtensilsRV);
        // A letter in a quantity box is refused.
        type(row(items, 0), R.id.receivedQty, "x");   // a quantity takes digits only
        assertEquals("", text(row(items, 0), R.id.receivedQty));
        set(row(items, 0), R.id.receivedQty, "4");
        // Rows 1 and 2 are still empty, so the submit names a missing item.
        submitted(receipt, R.id.submit, "Please enter received quantity for Serving bucket");
        set(row(items, 1), R.id.receivedQty, "6");
        set(row(items, 2), R.id.receivedQty, "10");
        submitted(receipt, R.id.submit, "Kitchen utensils receipt submitted successfully");

        KitchenUtensilsReceiptActivity again = open(KitchenUtensilsReceiptActivity.class);
        select(again, R.id.yearsSpinner, 1);
        RecyclerView read = again.findViewById(R.id.kitchenUtensilsRV);
        assertEquals("6", text(row(read, 1), R.id.receivedQty));

        KitchenUtensilsAvailabilityActivity available = open(KitchenUtensilsAvailabilityActivity.class);
        View form = available.getWindow().getDecorView();
        // If the x is refused, the box holds 4, and the next step writes 40.
        type(form, R.id.alu_plate_et, "4x");   // a count box takes digits only (its total is summed as it is typed)
        set(form, R.id.alu_plate_et, text(form, R.id.alu_plate_et) + "0");
        // The steel-plate count is still empty, so the submit names it.
        submitted(available, R.id.submit_utensils, "Please enter no.of steel plates ");
        set(form, R.id.steel_plate_et, "60");
        set(form, R.id.alu_cooking_vessels_et, "2");
        set(form, R.id.steel_cooking_vessels_et, "3");
        submitted(available, R.id.submit_utensils, "Kitchen utensils availability submitted successfully");
        // A reopened availability screen shows the saved steel-plate count.
        assertEquals("60", text(open(KitchenUtensilsAvailabilityActivity.class), R.id.steel_plate_et));
    }

    @Test
    public void savedAttendanceAndSavedActualMealsAreBothReminded() {
        loginAs("hm1");
        startWorkManager();
        AttendanceNewActivity attendance = open(AttendanceNewActivity.class);
        android.widget.ListView classes = attendance.findViewById(R.id.listView);
        // Spinner position 2 loads the class list; the test waits until it has more than one row.
        select(attendance, R.id.spinner, 2);
        waitUntil(() -> classes.getAdapter() != null && classes.getAdapter().getCount() > 1);
        // The first two classes get 40 in each of the five columns.
        for (int i = 0; i < 2; i++) {
            View row = classes.getAdapter().getView(i, null, classes);
            for (int id : new int[]{R.id.attendace, R.id.meals, R.id.eggs, R.id.chikki, R.id.ragiJava}) {
                set(row, id, "40");
            }
        }
        assertEquals("Saved Successfully", submit(attendance, R.id.saveButton));

        ActualMealsOptedDetailsActivity meals = open(ActualMealsOptedDetailsActivity.class);
        RecyclerView rows = meals.findViewById(R.id.attendanceDetailsRv);
        set(row(rows, 0), R.id.actualMealsOptedCountValue, "40");
        set(row(rows, 1), R.id.actualMealsOptedCountValue, "45");
        // The save path asks "save?" instead of "submit?", and its result alert says the saved
        // data is not submitted automatically.
        assertEquals("Do you want to save?", submit(meals, R.id.saveButton));
        yes();
        assertEquals("Data saved successfully. This saved data won't be auto submitted", awaitAlert(TIMEOUT_MS));

        // each reminder stays: the later one does not replace the other
        android.app.NotificationManager manager = app().getSystemService(android.app.NotificationManager.class);
        // Collects the text of every posted notification into a set and waits until both reminders
        // are present, so the later one must not replace the earlier.
        waitUntil(() -> shadowOf(manager).getAllNotifications().stream().map(n -> n.extras.getString(android.app.Notification.EXTRA_TEXT))
                .collect(java.util.stream.Collectors.toSet()).containsAll(java.util.Arrays.asList("Please submit the saved attendance data",
                        "Please submit the saved data for Actual Meals Opted Details")));
    }

    @Test
    public void vendorAadhaarPastedClearedOrCorrectedKeepsItsRealDigits() {
        loginAs("hm2");
        VendorRegistrationActivity screen = open(VendorRegistrationActivity.class);
        waitUntil(() -> !screen.AsyncDialog.isShowing());
        int check = 0;
        while (!Verhoeff.validateVerhoeff("23412341234" + check)) {
            check++;
        }
        String aadhaar = "23412341234" + check;
        android.widget.EditText field = screen.findViewById(R.id.aadharnumber);
        // pasted whole at the cursor
        field.getText().insert(0, aadhaar);
        assertEquals("XXXXXXXX" + aadhaar.substring(8), text(screen, R.id.aadharnumber));
        assertEquals(aadhaar, screen.s_aadharNo);
        // emptied, then typed with a slip taken back by one backspace
        field.getText().clear();
        assertEquals("", screen.s_aadharNo);
        type(screen, R.id.aadharnumber, "27");
        // Typing 27 and then deleting the range from 1 to 2 removes the 7, leaving "2". Typing the
        // remaining digits then restores the full number.
        field.getText().delete(1, 2);
        assertEquals("2", screen.s_aadharNo);
        type(screen, R.id.aadharnumber, aadhaar.substring(1));
        assertEquals(aadhaar, screen.s_aadharNo);
    }
}
