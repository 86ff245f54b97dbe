package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 31: the HM records that the school has no kitchen garden (tile 97 of HMDashboardNewActivity) and reads it back. */
@RunWith(RobolectricTestRunner.class)
public class KitchenGardenTest {

    @Test
    public void availabilityIsRequiredThenNoGardenSubmittedAndReadBack() {
        loginAs("hm1");
        KitchenGardenNewActivity screen = open(KitchenGardenNewActivity.class);

        assertEquals("Please select whether Kitchen Garden is available or not", submit(screen, R.id.submit));
        dismiss();

        check(screen, R.id.kgAvailableNo);
        check(screen, R.id.landAvailableNo);
        assertEquals("Please select whether Terrace is available or not", submit(screen, R.id.submit));
        dismiss();

        check(screen, R.id.terraceAvailableNo);
        assertEquals("Kitchen garden details submitted successfully", submit(screen, R.id.submit));

        assertTrue(checked(open(KitchenGardenNewActivity.class), R.id.terraceAvailableNo));
    }
}
