package com.ap.imms.headmaster;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 16: the HM raises the monthly rice indent (tile 91 of HMDashboardNewActivity) and reads it back. */
@RunWith(RobolectricTestRunner.class)
public class RiceIndentTest {

    private static MDMRiceIndentActivity openTile() {
        // HMDashboardNewActivity's tile 91 starts the screen this way.
        MDMRiceIndentActivity screen = AppTestSupport.start(new Intent(AppTestSupport.app(), MDMRiceIndentActivity.class));
        AppTestSupport.waitFor(() -> false, 1500);
        return screen;
    }

    @Test
    public void closingBalanceIsRequiredThenIndentSubmittedAndReadBack() {
        AppTestSupport.loginAs("hm1");
        MDMRiceIndentActivity screen = openTile();
        assertEquals("120", ((TextView) screen.findViewById(R.id.riceConsumption1to5)).getText().toString());

        screen.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter Closing Balance", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) screen.findViewById(R.id.closingBalance)).setText("40");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Do you want to submit?", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("Rice indent submitted successfully", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));

        MDMRiceIndentActivity again = openTile();
        assertEquals("40", ((EditText) again.findViewById(R.id.closingBalance)).getText().toString());
    }
}
