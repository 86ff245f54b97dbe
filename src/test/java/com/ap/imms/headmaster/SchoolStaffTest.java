/*
 * Robolectric tests that drive the headmaster's staff screens on a fixed 411x891 dp screen: worker
 * registration through the list screen's add button, Ayah and watchmen attendance with the monthly
 * confirmation, and Ayah payments. Each test logs in first. Where a screen depends on the shared
 * Common flags (module name, watchmen flag), the test sets them before opening it. The assertions
 * rely on the seeded data: one Ayah, one watchman and one payment row for the schools used.
 */
package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;
import com.ap.imms.helper.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The HM registers school staff (tiles 111/124/136), pays the Ayahs (tile 112) and captures the Ayahs' and watchmen's daily attendance. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SchoolStaffTest {

    /**
     * Starts the screen with the school id from Common and idles 1.5 s so its asynchronous loading
     * can settle before any assertion; every caller logs in first.
     */
    static <T extends Activity> T open(Class<T> type) {
        Intent intent = new Intent(app(), type).putExtra("SchoolId", Common.getSchoolId());
        T screen = start(intent);
        idle(1500);
        return screen;
    }

    @Test
    public void ayahRegisteredAsInactiveWithBankDetailsAndListed() {
        loginAs("hm1");
        // tile 124's CCH registration keeps its own labels (the Ayah ones no longer overwrite them)
        Common.setModuleName(app().getString(R.string.cch_details));
        Common.setIsWatchMen("N");
        // With the CCH module name set, the add button on the list opens a form that must still
        // carry the CCH name label.
        SanitaryWorkerRegistration cch = AppTestSupport.open(open(SanitaryWorkerDetails.class), R.id.addWorkers);
        assertEquals("CCH Name", text(cch, R.id.sanitaryWorkerNameId));
        // Both flags are set again before the Ayah list opens, because the registration form's
        // labels follow whatever Common holds at that moment.
        Common.setModuleName(app().getString(R.string.sanitary_worker_details));
        Common.setIsWatchMen("N");
        SanitaryWorkerDetails list = open(SanitaryWorkerDetails.class);
        SanitaryWorkerRegistration form = AppTestSupport.open(list, R.id.addWorkers);
        idle(500);
        // The category field stays hidden on the Ayah form, yet the category spinner still has to
        // be chosen (position 2 below).
        assertFalse(form.findViewById(R.id.categoryET).isShown());

        // With nothing filled in, the name check is the first one to fail.
        assertEquals("Please enter Ayah name", submit(form, R.id.submit));
        set(form, R.id.sanitaryWorkerName, "M. Lakshmi");
        set(form, R.id.mobileNumber, "9440012345");
        // Typed digit by digit rather than set, because the field masks the digits as they are
        // entered; this number is rejected and the one below, differing only in its last digit,
        // passes.
        type(form, R.id.aadhaarNumber, "234567890123");
        assertEquals("Please enter valid Aadhaar ID", submit(form, R.id.submit));
        set(form, R.id.aadhaarNumber, "");
        type(form, R.id.aadhaarNumber, "234567890124");
        select(form, R.id.categorySpinner, 2);
        set(form, R.id.ifscCode, "SBIN0000001");
        // The bank name is filled in asynchronously from the IFSC code, so the test waits for it.
        waitUntil(() -> text(form, R.id.bankName).length() > 0);
        assertEquals("State Bank of India", text(form, R.id.bankName));
        set(form, R.id.accountNumber, "123456789012");
        set(form, R.id.confirmAccountNumber, "123456789012");
        assertEquals("Is Active?", labelOf(form.findViewById(R.id.radioGroup)));
        // Answering "No" to "Is Active?" is what makes the row read Inactive in the list below.
        check(form, R.id.noRadio);
        pickDate(form, R.id.date);
        assertEquals("Worker details submitted successfully", submit(form, R.id.submit));

        // Reopened so the list is read back from what was saved, not from the form.
        SanitaryWorkerDetails listed = open(SanitaryWorkerDetails.class);
        assertEquals("Name S.No Mobile Number Status", text(listed, R.id.name) + " " + text(listed, R.id.sNo) + " " + text(listed, R.id.phoneNo) + " " + text(listed, R.id.activeStatus));
        ListView workers = listed.findViewById(R.id.listView);
        StringBuilder names = new StringBuilder();
        // getView with a null convertView builds every row, including rows that would be off
        // screen, and joins them as "name status;".
        for (int i = 0; i < workers.getAdapter().getCount(); i++) {
            android.view.View row = workers.getAdapter().getView(i, null, workers);
            names.append(text(row, R.id.name)).append(' ')
                    .append(text(row, R.id.activeStatus)).append(';');
        }
        // The joined text is the failure message, so a missing row shows what was listed instead.
        assertTrue(names.toString(), names.toString().contains("M. Lakshmi Inactive;"));
    }

    @Test
    public void ayahAttendanceRequiredThenSubmittedShownAndConfirmedForTheMonth() {
        loginAs("hm1");
        Common.setIsWatchMen("N");
        AyahAttendanceActivity screen = open(AyahAttendanceActivity.class);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // Waits for the single seeded Ayah row to be bound.
        waitUntil(() -> rows.getAdapter() != null && rows.getChildCount() == 1);
        assertEquals("P. Sarojini", text(rows.getChildAt(0), R.id.ayahName));
        assertEquals("Ayah ID Ayah Name Confirm Ayah Attendance", text(screen, R.id.ayahId) + " " + text(screen, R.id.ayahName) + " " + text(screen, R.id.confirmAyahAttendance));

        // Submitting with no radio checked is refused.
        assertEquals("Please capture atleast one Ayah attendance", submit(screen, R.id.submit));
        check(rows.getChildAt(0), R.id.presentRadio);
        assertEquals("Ayah attendance submitted successfully", submit(screen, R.id.submit));

        // On a fresh screen the captured day comes back checked but disabled, so attendance
        // already sent cannot be changed.
        RecyclerView again = open(AyahAttendanceActivity.class).findViewById(R.id.recyclerView);
        waitUntil(() -> again.getChildCount() == 1);
        RadioButton present = again.getChildAt(0).findViewById(R.id.presentRadio);
        assertTrue(present.isChecked());
        assertFalse(present.isEnabled());

        // The month's confirmation: the Ayah's days as captured, a salary only for days confirmed present.
        AyahConfirmationActivity confirm = AppTestSupport.open(screen, R.id.confirmAyahAttendance);
        // The Ayah spinner and its label must sit in the same parent layout.
        assertEquals(confirm.findViewById(R.id.reasonSpinner).getParent(), confirm.findViewById(R.id.reasonText).getParent());
        Spinner names = confirm.findViewById(R.id.reasonSpinner);
        // Waits for both spinner entries to load, then picks the second one.
        waitUntil(() -> names.getCount() == 2);
        select(names, 1);
        RecyclerView days = confirm.findViewById(R.id.recyclerView);
        waitUntil(() -> days.getChildCount() == 1);
        assertTrue(checked(days.getChildAt(0), R.id.presentRadio));
        // The date view is the first child of each day row.
        assertEquals(R.id.ayah_attended_date, ((android.view.ViewGroup) days.getChildAt(0)).getChildAt(0).getId());
        android.view.ViewGroup heads = confirm.findViewById(R.id.statusHeaders);
        assertEquals("Date Status", ((android.widget.TextView) heads.getChildAt(0)).getText() + " " + ((android.widget.TextView) heads.getChildAt(1)).getText());
        set(confirm, R.id.salaryEt, "5000");
        // Switching the only day to absent leaves no confirmed days, so any salary above 0 is
        // refused; here 5000 > 0.
        check(days.getChildAt(0), R.id.absentRadio);
        assertEquals("Salary to be paid cannot be more than 0", submit(confirm, R.id.submit));
        // the day the server has as present counts without being touched again
        AyahConfirmationActivity fresh = AppTestSupport.open(screen, R.id.confirmAyahAttendance);
        Spinner freshNames = fresh.findViewById(R.id.reasonSpinner);
        waitUntil(() -> freshNames.getCount() == 2);
        select(freshNames, 1);
        RecyclerView freshDays = fresh.findViewById(R.id.recyclerView);
        waitUntil(() -> freshDays.getChildCount() == 1);
        set(fresh, R.id.salaryEt, "5000");
        // On this fresh screen the day is left untouched, and the server's present mark alone
        // allows the 5000 salary.
        assertEquals("Ayah attendance confirmed successfully", submit(fresh, R.id.submit));
        assertEquals("Ayah attendance is confirmed for this month.", text(fresh, R.id.ayahAttendanceConfirmationText));
    }

    /**
     * The watchmen screens reuse the Ayah row ids; this waits for the one seeded watchman and
     * checks his name.
     */
    private static RecyclerView watchmen(Activity screen) {
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter() != null && rows.getChildCount() == 1);
        assertEquals("B. Venkatesh", text(rows.getChildAt(0), R.id.ayahName));
        return rows;
    }

    @Test
    public void watchmanListedByItsRegistrationTileThenMarkedPresentFromTheSsmsCardAndReadBack() {
        // hm3 reaches the watchmen screens through the SSMS programme card, not through the Common
        // flags.
        Activity programme = AppTestSupport.open(loginAs("hm3"), R.id.ssms);
        // their registration: the HM dashboard's tile 136, shown with the watchmen flag
        Activity dashboard = AppTestSupport.open(programme, R.id.hmModule);
        ((SearchView) dashboard.findViewById(R.id.searchView)).setQuery("Watchmen Registration", false);
        // The search query narrows the dashboard tiles to exactly one before its button is
        // clicked.
        RecyclerView tiles = dashboard.findViewById(R.id.recyclerView);
        waitUntil(() -> tiles.getAdapter().getItemCount() == 1);
        row(tiles, 0).findViewById(R.id.button).performClick();
        Activity registration = AppTestSupport.next(TIMEOUT_MS);
        ListView registered = registration.findViewById(R.id.listView);
        waitUntil(() -> registered.getAdapter() != null);
        // The registration list opened from the tile carries the watchman labels.
        assertEquals("WatchMan Name", text(registration, R.id.name));
        assertEquals("B. Venkatesh", text(registered.getAdapter().getView(0, null, registered), R.id.name));

        // Attendance is opened from the programme card, not from the dashboard tile.
        Activity screen = AppTestSupport.open(programme, R.id.watchmenAttendance);
        RecyclerView rows = watchmen(screen);
        assertEquals("Watchmen ID Watchmen Name Confirm Watchmen Attendance", text(screen, R.id.ayahId) + " " + text(screen, R.id.ayahName) + " " + text(screen, R.id.confirmAyahAttendance));
        assertEquals("Please capture atleast one Watchman attendance", submit(screen, R.id.submit));
        check(rows.getChildAt(0), R.id.presentRadio);
        assertEquals("Watchmen attendance submitted successfully", submit(screen, R.id.submit));
        yes();

        // Reopened from the card: the captured day is locked, as in the Ayah flow.
        RadioButton present = watchmen(AppTestSupport.open(programme, R.id.watchmenAttendance)).getChildAt(0).findViewById(R.id.presentRadio);
        assertTrue(present.isChecked());
        assertFalse(present.isEnabled());
    }

    /**
     * Choosing phase 1 loads the payment rows; both payment tests wait for the one seeded row.
     */
    private static RecyclerView paymentRows(AhyaPaymentDetails screen) {
        select(screen, R.id.phaseSpinner, 1);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        return rows;
    }

    @Test
    public void ayahPaymentNeedsAnAyahThenSavedForThePeriod() {
        loginAs("hm1");
        AhyaPaymentDetails screen = open(AhyaPaymentDetails.class);
        RecyclerView rows = paymentRows(screen);
        // In phase 1 the period button stays hidden and only the save button is used.
        assertFalse(screen.findViewById(R.id.submitBtn).isShown());
        // Saving with no Ayah ticked is refused.
        assertEquals("Please Select Alteast One Ayah", submit(screen, R.id.submitphoto));
        android.view.View row = row(rows, 0);
        // The tick box is the row's second child.
        assertEquals(R.id.ayah_name, ((android.view.ViewGroup) row).getChildAt(1).getId());
        // Tick the Ayah, give an amount and choose the payment mode before saving.
        check(row, R.id.ayah_name);
        set(row, R.id.amount, "3000");
        check(row, R.id.radioButton);
        assertEquals("Payment details saved successfully", submit(screen, R.id.submitphoto));

        // On reopening, the total shows the saved 3000 and the mode radio is still checked.
        AhyaPaymentDetails again = open(AhyaPaymentDetails.class);
        RecyclerView saved = paymentRows(again);
        assertEquals("3000", text(again, R.id.amount_count));
        assertEquals("Total Amount", labelOf(again.findViewById(R.id.amount_count)));
        assertTrue(checked(row(saved, 0), R.id.radioButton));
        // the period from Aug 2021 lists each Ayah's days under their heads
        select(again, R.id.phaseSpinner, 2);
        set(again, R.id.date, "08-2021");
        again.findViewById(R.id.submitBtn).performClick();
        android.view.View days = again.findViewById(R.id.linearNew);
        waitUntil(days::isShown);
        assertEquals("Ayah Name Ayah ID Working days Days attended", text(days, R.id.ayahName) + " " + text(days, R.id.ayahId) + " " + text(days, R.id.noOfWorkingDays) + " " + text(days, R.id.attendedDays));
    }

    /** The Ayah's Aadhaar as typed: a digit taken back with the delete key keeps the others, a cleared form holds none. */
    @Test
    public void ayahAadhaarKeepsItsDigitsAfterADeleteAndNoneAfterCancel() {
        loginAs("hm1");
        Common.setModuleName(app().getString(R.string.sanitary_worker_details));
        Common.setIsWatchMen("N");
        SanitaryWorkerRegistration form = AppTestSupport.open(open(SanitaryWorkerDetails.class), R.id.addWorkers);
        set(form, R.id.sanitaryWorkerName, "M. Lakshmi");
        set(form, R.id.mobileNumber, "9440012345");
        // "25" is typed, then the "5" is deleted (range 1 to 2), and the remaining eleven digits
        // are typed. The field then holds 2 followed by 34567890124, the number accepted in the
        // first test, and shows all but the last four digits masked.
        type(form, R.id.aadhaarNumber, "25");
        ((android.widget.EditText) form.findViewById(R.id.aadhaarNumber)).getText().delete(1, 2);
        type(form, R.id.aadhaarNumber, "34567890124");
        assertEquals("XXXXXXXX0124", text(form, R.id.aadhaarNumber));
        // Once the Aadhaar passes, the category check is the next to fail.
        assertEquals("Please select any Category from the list", submit(form, R.id.submit));

        // Cancel clears the form, so after name and mobile are refilled the Aadhaar check fails
        // again, this time with the "number" wording used for an empty field.
        form.findViewById(R.id.cancel).performClick();
        set(form, R.id.sanitaryWorkerName, "K. Padma");
        set(form, R.id.mobileNumber, "9440012346");
        assertEquals("Please enter valid Aadhaar number", submit(form, R.id.submit));
    }

    @Test
    public void ayahPaymentModeStaysChoosableWhenATickedRowIsShownAgain() {
        loginAs("hm1");
        AhyaPaymentDetails screen = open(AhyaPaymentDetails.class);
        RecyclerView rows = paymentRows(screen);
        check(row(rows, 0), R.id.ayah_name);
        // the ticked row is bound again, as when it scrolls back into view
        rows.getAdapter().notifyItemChanged(0);
        layout(rows);
        assertTrue(row(rows, 0).findViewById(R.id.radioButton).isEnabled());
    }
}
