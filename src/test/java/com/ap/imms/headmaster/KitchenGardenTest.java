package com.ap.imms.headmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 31: the HM records that the school has no kitchen garden (tile 97 of HMDashboardNewActivity) and reads it back. */
@RunWith(RobolectricTestRunner.class)
public class KitchenGardenTest {

    private static KitchenGardenNewActivity openTile() {
        KitchenGardenNewActivity screen = AppTestSupport.start(new Intent(AppTestSupport.app(), KitchenGardenNewActivity.class));
        AppTestSupport.waitFor(() -> false, 1500);
        return screen;
    }

    private static void check(KitchenGardenNewActivity screen, int id) {
        ((RadioButton) screen.findViewById(id)).setChecked(true);
    }

    @Test
    public void availabilityIsRequiredThenNoGardenSubmittedAndReadBack() {
        AppTestSupport.loginAs("hm1");
        KitchenGardenNewActivity screen = openTile();

        screen.findViewById(R.id.submit).performClick();
        assertEquals("Please select whether Kitchen Garden is available or not", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));
        ShadowDialog.getLatestDialog().dismiss();

        check(screen, R.id.kgAvailableNo);
        check(screen, R.id.landAvailableNo);
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Please select whether Terrace is available or not", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));
        ShadowDialog.getLatestDialog().dismiss();

        check(screen, R.id.terraceAvailableNo);
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Kitchen garden details submitted successfully", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));

        assertTrue(((RadioButton) openTile().findViewById(R.id.terraceAvailableNo)).isChecked());
    }
}
