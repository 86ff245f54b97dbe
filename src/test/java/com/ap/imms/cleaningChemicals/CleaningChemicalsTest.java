package com.ap.imms.cleaningChemicals;

import static com.ap.imms.AppTestSupport.TIMEOUT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 60 (the MEO's cleaning chemicals receipt, SSMS card) and 61 (an Anganwadi's cleaning chemicals, DashBoard card). */
@RunWith(RobolectricTestRunner.class)
public class CleaningChemicalsTest {

    private static Activity open(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        Activity next = AppTestSupport.next(TIMEOUT_MS);
        assertTrue("nothing started from " + from + ", alert: " + AppTestSupport.alertText(), next != null);
        return next;
    }

    private static void pick(Activity screen, int spinnerId, int count) {
        Spinner spinner = screen.findViewById(spinnerId);
        assertTrue("alert: " + AppTestSupport.alertText(), AppTestSupport.waitFor(
                () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == count, TIMEOUT_MS));
        spinner.setSelection(count - 1);
        AppTestSupport.waitFor(() -> false, 300);
    }

    private static RecyclerView rows(Activity screen, int count) {
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        assertTrue("alert: " + AppTestSupport.alertText(), AppTestSupport.waitFor(
                () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count, TIMEOUT_MS));
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows;
    }

    private static EditText field(RecyclerView rows, int position, int id) {
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String submit(Activity screen) {
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss();
        }
        screen.findViewById(R.id.submit).performClick();
        return AppTestSupport.awaitAlert(TIMEOUT_MS);
    }

    private static RecyclerView meoChemicals(Activity programme) {
        Activity screen = open(open(programme, R.id.cleaningChemicals), R.id.cleaningChemicals);
        pick(screen, R.id.yearsSpinner, 2);
        pick(screen, R.id.phaseSpinner, 2);
        return rows(screen, 2);
    }

    @Test
    public void meoEntersTheChemicalsReceivedWithinTheIndentAndReadsThemBack() {
        Activity programme = open(AppTestSupport.loginAs("meo1"), R.id.ssms);
        RecyclerView rows = meoChemicals(programme);
        Activity screen = (Activity) rows.getContext();
        assertEquals("Please enter the number of 5 liter bottles/cans for Phenyl", submit(screen));
        field(rows, 0, R.id.ltr5Cans).setText("5");
        field(rows, 0, R.id.ltr1cans).setText("10");
        field(rows, 1, R.id.ltr5Cans).setText("2");
        field(rows, 1, R.id.ltr1cans).setText("8");
        assertEquals("Received number of 5 liter bottles/cans for Phenyl should not be greater than Indent", submit(screen));
        field(rows, 0, R.id.ltr5Cans).setText("3");
        assertEquals("Submitted successfully", submit(screen));

        assertEquals("3", field(meoChemicals(programme), 0, R.id.ltr5Cans).getText().toString());
    }

    @Test
    public void anganwadiQuantitiesAreRequiredThenSubmittedAndReadBack() {
        Activity dashboard = open(AppTestSupport.loginAs("meo1"), R.id.anganwadi);
        Activity screen = open(dashboard, R.id.cleaningChemicals);
        pick(screen, R.id.yearsSpinner, 2);
        pick(screen, R.id.phaseSpinner, 2);
        pick(screen, R.id.anganwadiSpinner, 4);
        RecyclerView rows = rows(screen, 2);
        assertEquals("Please enter the quantity of Phenyl", submit(screen));
        field(rows, 0, R.id.ltr5Cans).setText("4");
        field(rows, 1, R.id.ltr5Cans).setText("2");
        assertEquals("Submitted successfully", submit(screen));

        Activity again = open(dashboard, R.id.cleaningChemicals);
        pick(again, R.id.yearsSpinner, 2);
        pick(again, R.id.phaseSpinner, 2);
        pick(again, R.id.anganwadiSpinner, 4);
        assertEquals("4", field(rows(again, 2), 0, R.id.ltr5Cans).getText().toString());
    }
}
