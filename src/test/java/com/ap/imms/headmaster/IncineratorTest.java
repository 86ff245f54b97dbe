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

/** Job 40: the HM records the incinerator status (tile 115 of HMDashboardNewActivity) and reads it back. */
@RunWith(RobolectricTestRunner.class)
public class IncineratorTest {

    private static IncineratorActivity openTile() {
        // HMDashboardNewActivity's tile 115 starts the screen this way.
        Intent intent = new Intent(AppTestSupport.app(), IncineratorActivity.class);
        IncineratorActivity screen = AppTestSupport.start(intent);
        AppTestSupport.waitFor(() -> false, 1500);
        return screen;
    }

    @Test
    public void statusIsRequiredThenSubmittedAndReadBack() {
        AppTestSupport.loginAs("hm1");
        IncineratorActivity screen = openTile();

        screen.findViewById(R.id.submit).performClick();
        assertEquals("Please select whether incinerator available or not", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));

        ((RadioButton) screen.findViewById(R.id.incineratorAvailableYesRadio)).setChecked(true);
        ((RadioButton) screen.findViewById(R.id.incineratorInstalledYesRadio)).setChecked(true);
        ((RadioButton) screen.findViewById(R.id.incineratorWorkingYesRadio)).setChecked(true);
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Incinerator details submitted successfully", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));

        IncineratorActivity again = openTile();
        assertTrue(((RadioButton) again.findViewById(R.id.incineratorWorkingYesRadio)).isChecked());
    }
}
