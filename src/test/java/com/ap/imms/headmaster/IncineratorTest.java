package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.ap.imms.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HM records the incinerator (tile 115) and vending-machine (tile 116) status of HMDashboardNewActivity and reads it back. */
@RunWith(RobolectricTestRunner.class)
public class IncineratorTest {

    // The vending screen's listeners reset the reason spinner while it restores a record; as on a device, that
    // selection is reported at layout, not at once (Robolectric's default spinner reports it at once, so the
    // reset overwrites the restored reason before it is selected).
    @Before
    public void realSpinnerSelection() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void defaultSpinnerSelection() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void statusIsRequiredThenSubmittedAndReadBack() {
        loginAs("hm1");
        // HMDashboardNewActivity's tile 115 starts the screen this way.
        IncineratorActivity screen = open(IncineratorActivity.class);
        assertFalse(screen.findViewById(R.id.reasonEdit).isShown());

        assertEquals("Please select whether incinerator available or not", submit(screen, R.id.submit));

        check(screen, R.id.incineratorAvailableYesRadio);
        check(screen, R.id.incineratorInstalledYesRadio);
        check(screen, R.id.incineratorWorkingYesRadio);
        assertEquals("Incinerator details submitted successfully", submit(screen, R.id.submit));

        assertTrue(checked(open(IncineratorActivity.class), R.id.incineratorWorkingYesRadio));
    }

    @Test
    public void vendingMachineReasonIsRequiredThenSubmittedAndReadBack() {
        loginAs("hm1");
        // HMDashboardNewActivity's tile 116 starts the screen this way.
        VendingMachineStatus screen = open(VendingMachineStatus.class);
        assertFalse(screen.findViewById(R.id.reasonEdit).isShown());
        assertEquals("Vending Machine available", labelOf(screen.findViewById(R.id.vendingMcReceivedRadioGroup)));

        check(screen, R.id.vendingAvailableYesRadio);
        check(screen, R.id.vendingInstalledYesRadio);
        check(screen, R.id.vendingWorkingNoRadio);
        assertEquals("Please select the reason", submit(screen, R.id.submit));

        select(screen, R.id.reasonSpinner, 2);
        assertEquals("Vending machine details submitted successfully", submit(screen, R.id.submit));
        yes();
        assertTrue(screen.isFinishing());

        VendingMachineStatus again = open(VendingMachineStatus.class);
        assertTrue(checked(again, R.id.vendingInstalledYesRadio));
        assertTrue(checked(again, R.id.vendingWorkingNoRadio));
        assertEquals("No power connection", ((Spinner) again.findViewById(R.id.reasonSpinner)).getSelectedItem());
        assertEquals("Update", text(again, R.id.submit));
    }
}
