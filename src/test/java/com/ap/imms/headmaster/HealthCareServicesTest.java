/*
 * Logs in as hm1 and opens HealthCareServicesActivity, which must show exactly three component
 * rows. With no status chosen, Submit is refused and the alert names the first component. Checking
 * goodRadio on all three rows lets the submit succeed. A freshly opened screen then shows the last
 * row still checked.
 */
package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HM answers the health-care components (tile 101 of HMDashboardNewActivity) and reads them back. */
@RunWith(RobolectricTestRunner.class)
public class HealthCareServicesTest {

    /**
     * Each call starts a new activity, which is how the test reads the saved answers back. It
     * waits until the adapter is attached and exactly three rows are laid out, so the later
     * lookups of rows 0 to 2 exist.
     */
    private static HealthCareServicesActivity openTile() {
        HealthCareServicesActivity screen = start(HealthCareServicesActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3, TIMEOUT_MS);
        return screen;
    }

    private static RadioButton resolved(HealthCareServicesActivity screen, int row) {
        return row(screen.findViewById(R.id.recyclerView), row).findViewById(R.id.goodRadio);
    }

    @Test
    public void everyComponentNeedsAStatusThenSubmittedAndReadBack() {
        loginAs("hm1");
        HealthCareServicesActivity screen = openTile();
        assertEquals("Health care services", text(screen, R.id.hmHeader));
        assertEquals("Submit", text(screen, R.id.healthcare_submit));
        // The first child of each row's layout must be the view with id item.
        assertEquals(R.id.item, ((android.view.ViewGroup) row(screen.findViewById(R.id.recyclerView), 0)).getChildAt(0).getId());

        // Nothing is checked yet, so the alert names the question of row 0.
        assertEquals("Please select the status of Are hand-wash stations with soap available near the toilets?", submit(screen, R.id.healthcare_submit));
        dismiss();

        for (int row = 0; row < 3; row++) {
            resolved(screen, row).setChecked(true);
        }
        assertEquals("Health care details submitted successfully", submit(screen, R.id.healthcare_submit));

        // Reopening the screen shows the submitted status: row 2's goodRadio is still checked.
        assertTrue(resolved(openTile(), 2).isChecked());
    }
}
