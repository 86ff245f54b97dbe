package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 17: the HM opens a phase of the egg receipt (tile 92 of HMDashboardNewActivity) and sees its allocation. */
@RunWith(RobolectricTestRunner.class)
public class EggReceiptPhasesTest {

    @Test
    public void phasesListedAndPhaseShowsTheSchoolsSupplier() {
        loginAs("hm1");
        // HMDashboardNewActivity's tile 92 starts the screen this way.
        EggIndentPhasesActivityNew phases = start(EggIndentPhasesActivityNew.class);
        RecyclerView list = phases.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0, TIMEOUT_MS);
        TextView first = list.getChildAt(0).findViewById(R.id.phase);
        assertEquals("Phase I", first.getText().toString());

        first.performClick();
        Activity receipt = next(TIMEOUT_MS);
        assertNotNull(receipt);
        assertEquals(EggIndentNewActivity.class, receipt.getClass());
        TextView supplier = receipt.findViewById(R.id.supplierName);
        waitFor(() -> !supplier.getText().toString().isEmpty(), TIMEOUT_MS);
        assertEquals("Riverside Poultry Suppliers", supplier.getText().toString());
    }
}
