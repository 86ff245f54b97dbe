package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.Spinner;

import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HM records the dry ration given per class category (tile 96 of HMDashboardNewActivity). */
@RunWith(RobolectricTestRunner.class)
public class DryRationTest {

    private static DryRationActivity openPhaseOneRice() {
        // HMDashboardNewActivity's tile 96 starts the screen this way.
        DryRationActivity screen = start(DryRationActivity.class);
        Spinner phase = screen.findViewById(R.id.phaseSpinner);
        Spinner commodity = screen.findViewById(R.id.commoditySpinner);
        waitFor(() -> phase.getCount() > 1, TIMEOUT_MS);
        // the counts show only once a phase and commodity are chosen
        assertFalse(screen.findViewById(R.id.availed1).isShown());
        phase.setSelection(1);
        EditText enrol = screen.findViewById(R.id.enrol1);
        // the commodity list is filled again when the phase's answer arrives: select once it has settled
        for (int tries = 0; tries < 3 && commodity.getSelectedItemPosition() != 1; tries++) {
            waitFor(() -> commodity.getCount() > 1, TIMEOUT_MS);
            commodity.setSelection(1);
            waitFor(() -> !enrol.getText().toString().isEmpty(), TIMEOUT_MS);
            idle(500);
        }
        return screen;
    }

    @Test
    public void moreThanEnrolledRefusedThenSubmittedAndReadBack() {
        loginAs("hm1");
        DryRationActivity screen = openPhaseOneRice();
        assertEquals("58", text(screen, R.id.enrol1));
        assertEquals("Enrolled (Class 1-5)", labelOf(screen.findViewById(R.id.enrol1)));
        assertEquals("Availed (Class 9-10)", labelOf(screen.findViewById(R.id.availed3)));

        set(screen, R.id.availed1, "60");
        set(screen, R.id.availed2, "90");
        set(screen, R.id.availed3, "40");
        assertEquals("Number of students distributed for class 1-5 cannot be more than 58", submit(screen, R.id.submit));
        dismiss();

        set(screen, R.id.availed1, "55");
        assertEquals("Dry ration details submitted successfully", submit(screen, R.id.submit));

        DryRationActivity again = openPhaseOneRice();
        waitFor(() -> !text(again, R.id.availed1).isEmpty(), TIMEOUT_MS);
        assertEquals("55", text(again, R.id.availed1));
    }
}
