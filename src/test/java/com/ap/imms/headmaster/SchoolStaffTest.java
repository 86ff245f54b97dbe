package com.ap.imms.headmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;
import com.ap.imms.helper.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 36 and 37: the HM registers school staff (tiles 111/124/136), pays the Ayahs (tile 112) and captures the Ayahs' and watchmen's daily attendance. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SchoolStaffTest {

    static <T extends Activity> T open(Class<T> type) {
        Intent intent = new Intent(AppTestSupport.app(), type).putExtra("SchoolId", Common.getSchoolId());
        T screen = AppTestSupport.start(intent);
        AppTestSupport.waitFor(() -> false, 1500);
        return screen;
    }

    @Test
    public void ayahRegisteredAsInactiveWithBankDetailsAndListed() {
        AppTestSupport.loginAs("hm1");
        Common.setModuleName(AppTestSupport.app().getString(R.string.sanitary_worker_details));
        Common.setIsWatchMen("N");
        SanitaryWorkerDetails list = open(SanitaryWorkerDetails.class);
        list.findViewById(R.id.addWorkers).performClick();
        SanitaryWorkerRegistration form = AppTestSupport.next(AppTestSupport.TIMEOUT_MS);
        AppTestSupport.waitFor(() -> false, 500);

        assertEquals("Please enter Ayah name", AppTestSupport.submit(form, R.id.submit));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) form.findViewById(R.id.sanitaryWorkerName)).setText("M. Lakshmi");
        ((EditText) form.findViewById(R.id.mobileNumber)).setText("9440012345");
        AppTestSupport.type(form, R.id.aadhaarNumber, "234567890123");
        assertEquals("Please enter valid Aadhaar ID", AppTestSupport.submit(form, R.id.submit));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) form.findViewById(R.id.aadhaarNumber)).setText("");
        AppTestSupport.type(form, R.id.aadhaarNumber, "234567890124");
        ((Spinner) form.findViewById(R.id.categorySpinner)).setSelection(2);
        ((EditText) form.findViewById(R.id.ifscCode)).setText("SBIN0000001");
        AppTestSupport.waitFor(() -> ((TextView) form.findViewById(R.id.bankName)).getText().length() > 0, AppTestSupport.TIMEOUT_MS);
        assertEquals("State Bank of India", ((TextView) form.findViewById(R.id.bankName)).getText().toString());
        ((EditText) form.findViewById(R.id.accountNumber)).setText("123456789012");
        ((EditText) form.findViewById(R.id.confirmAccountNumber)).setText("123456789012");
        ((RadioButton) form.findViewById(R.id.noRadio)).setChecked(true);
        AppTestSupport.pickDate(form, R.id.date);
        assertEquals("Worker details submitted successfully", AppTestSupport.submit(form, R.id.submit));

        ListView workers = open(SanitaryWorkerDetails.class).findViewById(R.id.listView);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < workers.getAdapter().getCount(); i++) {
            android.view.View row = workers.getAdapter().getView(i, null, workers);
            names.append(((TextView) row.findViewById(R.id.name)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.activeStatus)).getText()).append(';');
        }
        assertTrue(names.toString(), names.toString().contains("M. Lakshmi Inactive;"));
    }

    @Test
    public void ayahAttendanceRequiredThenSubmittedShownAndConfirmedForTheMonth() {
        AppTestSupport.loginAs("hm1");
        Common.setIsWatchMen("N");
        AyahAttendanceActivity screen = open(AyahAttendanceActivity.class);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 1, AppTestSupport.TIMEOUT_MS);
        assertEquals("P. Sarojini", ((TextView) rows.getChildAt(0).findViewById(R.id.ayahName)).getText().toString());

        assertEquals("Please capture atleast one Ayah attendance", AppTestSupport.submit(screen, R.id.submit));
        ShadowDialog.getLatestDialog().dismiss();
        ((RadioButton) rows.getChildAt(0).findViewById(R.id.presentRadio)).setChecked(true);
        assertEquals("Ayah attendance submitted successfully", AppTestSupport.submit(screen, R.id.submit));

        RecyclerView again = open(AyahAttendanceActivity.class).findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> again.getChildCount() == 1, AppTestSupport.TIMEOUT_MS);
        RadioButton present = again.getChildAt(0).findViewById(R.id.presentRadio);
        assertTrue(present.isChecked());
        assertFalse(present.isEnabled());

        // The month's confirmation: the Ayah's days as captured, a salary only for days confirmed present.
        screen.findViewById(R.id.confirmAyahAttendance).performClick();
        AyahConfirmationActivity confirm = AppTestSupport.next(AppTestSupport.TIMEOUT_MS);
        Spinner names = confirm.findViewById(R.id.reasonSpinner);
        AppTestSupport.waitFor(() -> names.getCount() == 2, AppTestSupport.TIMEOUT_MS);
        names.setSelection(1);
        RecyclerView days = confirm.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> days.getChildCount() == 1, AppTestSupport.TIMEOUT_MS);
        assertTrue(((RadioButton) days.getChildAt(0).findViewById(R.id.presentRadio)).isChecked());
        ((EditText) confirm.findViewById(R.id.salaryEt)).setText("5000");
        assertEquals("Salary to be paid cannot be more than 0", AppTestSupport.submit(confirm, R.id.submit));
        ShadowDialog.getLatestDialog().dismiss();
        ((RadioButton) days.getChildAt(0).findViewById(R.id.absentRadio)).setChecked(true);
        ((RadioButton) days.getChildAt(0).findViewById(R.id.presentRadio)).setChecked(true);
        assertEquals("Ayah attendance confirmed successfully", AppTestSupport.submit(confirm, R.id.submit));
    }

    private static RecyclerView watchmen(Activity screen) {
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 1, AppTestSupport.TIMEOUT_MS);
        assertEquals("B. Venkatesh", ((TextView) rows.getChildAt(0).findViewById(R.id.ayahName)).getText().toString());
        return rows;
    }

    @Test
    public void watchmanListedByItsRegistrationTileThenMarkedPresentFromTheSsmsCardAndReadBack() {
        Activity programme = AppTestSupport.open(AppTestSupport.loginAs("hm3"), R.id.ssms);
        // their registration: the HM dashboard's tile 136, shown with the watchmen flag
        Activity dashboard = AppTestSupport.open(programme, R.id.hmModule);
        ((SearchView) dashboard.findViewById(R.id.searchView)).setQuery("Watchmen Registration", false);
        RecyclerView tiles = dashboard.findViewById(R.id.recyclerView);
        AppTestSupport.waitUntil(() -> tiles.getAdapter().getItemCount() == 1);
        AppTestSupport.row(tiles, 0).findViewById(R.id.button).performClick();
        ListView registered = AppTestSupport.<Activity>next(AppTestSupport.TIMEOUT_MS).findViewById(R.id.listView);
        AppTestSupport.waitUntil(() -> registered.getAdapter() != null);
        assertEquals("B. Venkatesh", AppTestSupport.text(registered.getAdapter().getView(0, null, registered), R.id.name));

        Activity screen = AppTestSupport.open(programme, R.id.watchmenAttendance);
        RecyclerView rows = watchmen(screen);
        assertEquals("Please capture atleast one Watchman attendance", AppTestSupport.submit(screen, R.id.submit));
        AppTestSupport.check(rows.getChildAt(0), R.id.presentRadio);
        assertEquals("Watchmen attendance submitted successfully", AppTestSupport.submit(screen, R.id.submit));
        AppTestSupport.yes();

        RadioButton present = watchmen(AppTestSupport.open(programme, R.id.watchmenAttendance)).getChildAt(0).findViewById(R.id.presentRadio);
        assertTrue(present.isChecked());
        assertFalse(present.isEnabled());
    }

    private static RecyclerView paymentRows(AhyaPaymentDetails screen) {
        ((Spinner) screen.findViewById(R.id.phaseSpinner)).setSelection(1);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1, AppTestSupport.TIMEOUT_MS);
        return rows;
    }

    /** The first row, laid out here: below the screen's fields the list gets no height of its own. */
    private static android.view.View firstRow(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        return rows.getChildAt(0);
    }

    @Test
    public void ayahPaymentNeedsAnAyahThenSavedForThePeriod() {
        AppTestSupport.loginAs("hm1");
        AhyaPaymentDetails screen = open(AhyaPaymentDetails.class);
        RecyclerView rows = paymentRows(screen);
        assertEquals("Please Select Alteast One Ayah", AppTestSupport.submit(screen, R.id.submitphoto));
        ShadowDialog.getLatestDialog().dismiss();
        android.view.View row = firstRow(rows);
        ((android.widget.CheckBox) row.findViewById(R.id.ayah_name)).setChecked(true);
        ((EditText) row.findViewById(R.id.amount)).setText("3000");
        ((RadioButton) row.findViewById(R.id.radioButton)).setChecked(true);
        assertEquals("Payment details saved successfully", AppTestSupport.submit(screen, R.id.submitphoto));

        AhyaPaymentDetails again = open(AhyaPaymentDetails.class);
        RecyclerView saved = paymentRows(again);
        assertEquals("3000", ((TextView) again.findViewById(R.id.amount_count)).getText().toString());
        assertTrue(((RadioButton) firstRow(saved).findViewById(R.id.radioButton)).isChecked());
    }
}
