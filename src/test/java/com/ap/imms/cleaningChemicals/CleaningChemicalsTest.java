package com.ap.imms.cleaningChemicals;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 60 (the MEO's cleaning chemicals receipt, SSMS card) and 61 (an Anganwadi's cleaning chemicals, DashBoard card). */
@RunWith(RobolectricTestRunner.class)
public class CleaningChemicalsTest {

    private static void pick(Activity screen, int spinnerId, int count) {
        Spinner spinner = screen.findViewById(spinnerId);
        waitUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == count);
        spinner.setSelection(count - 1);
        idle(300);
    }

    private static RecyclerView rows(Activity screen, int count) {
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        return layout(rows);
    }

    private static RecyclerView meoChemicals(Activity programme) {
        Activity screen = open(open(programme, R.id.cleaningChemicals), R.id.cleaningChemicals);
        pick(screen, R.id.yearsSpinner, 2);
        pick(screen, R.id.phaseSpinner, 2);
        return rows(screen, 2);
    }

    @Test
    public void meoEntersTheChemicalsReceivedWithinTheIndentAndReadsThemBack() {
        Activity programme = open(loginAs("meo1"), R.id.ssms);
        RecyclerView rows = meoChemicals(programme);
        Activity screen = (Activity) rows.getContext();
        assertEquals("Please enter the number of 5 liter bottles/cans for Phenyl", submit(screen, R.id.submit));
        set(row(rows, 0), R.id.ltr5Cans, "5");
        set(row(rows, 0), R.id.ltr1cans, "10");
        set(row(rows, 1), R.id.ltr5Cans, "2");
        set(row(rows, 1), R.id.ltr1cans, "8");
        assertEquals("Received number of 5 liter bottles/cans for Phenyl should not be greater than Indent", submit(screen, R.id.submit));
        set(row(rows, 0), R.id.ltr5Cans, "3");
        assertEquals("Submitted successfully", submit(screen, R.id.submit));

        assertEquals("3", text(row(meoChemicals(programme), 0), R.id.ltr5Cans));
    }

    @Test
    public void anganwadiQuantitiesAreRequiredThenSubmittedAndReadBack() {
        Activity dashboard = open(loginAs("meo1"), R.id.anganwadi);
        Activity screen = open(dashboard, R.id.cleaningChemicals);
        pick(screen, R.id.yearsSpinner, 2);
        pick(screen, R.id.phaseSpinner, 2);
        pick(screen, R.id.anganwadiSpinner, 4);
        RecyclerView rows = rows(screen, 2);
        assertEquals("Please enter the quantity of Phenyl", submit(screen, R.id.submit));
        set(row(rows, 0), R.id.ltr5Cans, "4");
        set(row(rows, 1), R.id.ltr5Cans, "2");
        assertEquals("Submitted successfully", submit(screen, R.id.submit));

        Activity again = open(dashboard, R.id.cleaningChemicals);
        pick(again, R.id.yearsSpinner, 2);
        pick(again, R.id.phaseSpinner, 2);
        pick(again, R.id.anganwadiSpinner, 4);
        assertEquals("4", text(row(rows(again, 2), 0), R.id.ltr5Cans));
    }
}
