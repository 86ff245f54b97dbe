package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 40: the HM records the incinerator status (tile 115 of HMDashboardNewActivity) and reads it back. */
@RunWith(RobolectricTestRunner.class)
public class IncineratorTest {

    @Test
    public void statusIsRequiredThenSubmittedAndReadBack() {
        loginAs("hm1");
        // HMDashboardNewActivity's tile 115 starts the screen this way.
        IncineratorActivity screen = open(IncineratorActivity.class);

        assertEquals("Please select whether incinerator available or not", submit(screen, R.id.submit));

        check(screen, R.id.incineratorAvailableYesRadio);
        check(screen, R.id.incineratorInstalledYesRadio);
        check(screen, R.id.incineratorWorkingYesRadio);
        assertEquals("Incinerator details submitted successfully", submit(screen, R.id.submit));

        assertTrue(checked(open(IncineratorActivity.class), R.id.incineratorWorkingYesRadio));
    }
}
