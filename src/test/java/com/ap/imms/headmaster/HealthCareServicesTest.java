package com.ap.imms.headmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 34: the HM answers the health-care components (tile 101 of HMDashboardNewActivity) and reads them back. */
@RunWith(RobolectricTestRunner.class)
public class HealthCareServicesTest {

    private static HealthCareServicesActivity openTile() {
        HealthCareServicesActivity screen = AppTestSupport.start(new Intent(AppTestSupport.app(), HealthCareServicesActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3, AppTestSupport.TIMEOUT_MS);
        return screen;
    }

    private static RadioButton resolved(HealthCareServicesActivity screen, int row) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.goodRadio);
    }

    @Test
    public void everyComponentNeedsAStatusThenSubmittedAndReadBack() {
        AppTestSupport.loginAs("hm1");
        HealthCareServicesActivity screen = openTile();

        screen.findViewById(R.id.healthcare_submit).performClick();
        assertEquals("Please select the status of Are hand-wash stations with soap available near the toilets?",
                AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));
        ShadowDialog.getLatestDialog().dismiss();

        for (int row = 0; row < 3; row++) {
            resolved(screen, row).setChecked(true);
        }
        screen.findViewById(R.id.healthcare_submit).performClick();
        assertEquals("Health care details submitted successfully", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));

        assertTrue(resolved(openTile(), 2).isChecked());
    }
}
