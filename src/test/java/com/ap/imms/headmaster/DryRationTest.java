package com.ap.imms.headmaster;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 28: the HM records the dry ration given per class category (tile 96 of HMDashboardNewActivity). */
@RunWith(RobolectricTestRunner.class)
public class DryRationTest {

    private static DryRationActivity openPhaseOneRice() {
        // HMDashboardNewActivity's tile 96 starts the screen this way.
        DryRationActivity screen = AppTestSupport.start(new Intent(AppTestSupport.app(), DryRationActivity.class));
        Spinner phase = screen.findViewById(R.id.phaseSpinner);
        Spinner commodity = screen.findViewById(R.id.commoditySpinner);
        AppTestSupport.waitFor(() -> phase.getCount() > 1, AppTestSupport.TIMEOUT_MS);
        phase.setSelection(1);
        EditText enrol = screen.findViewById(R.id.enrol1);
        // the commodity list is filled again when the phase's answer arrives: select once it has settled
        for (int tries = 0; tries < 3 && commodity.getSelectedItemPosition() != 1; tries++) {
            AppTestSupport.waitFor(() -> commodity.getCount() > 1, AppTestSupport.TIMEOUT_MS);
            commodity.setSelection(1);
            AppTestSupport.waitFor(() -> !enrol.getText().toString().isEmpty(), AppTestSupport.TIMEOUT_MS);
            AppTestSupport.waitFor(() -> false, 500);
        }
        return screen;
    }

    @Test
    public void moreThanEnrolledRefusedThenSubmittedAndReadBack() {
        AppTestSupport.loginAs("hm1");
        DryRationActivity screen = openPhaseOneRice();
        assertEquals("58", ((EditText) screen.findViewById(R.id.enrol1)).getText().toString());

        ((EditText) screen.findViewById(R.id.availed1)).setText("60");
        ((EditText) screen.findViewById(R.id.availed2)).setText("90");
        ((EditText) screen.findViewById(R.id.availed3)).setText("40");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Number of students distributed for class 1-5 cannot be more than 58",
                AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) screen.findViewById(R.id.availed1)).setText("55");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Dry ration details submitted successfully", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));

        DryRationActivity again = openPhaseOneRice();
        AppTestSupport.waitFor(() -> !((EditText) again.findViewById(R.id.availed1)).getText().toString().isEmpty(), AppTestSupport.TIMEOUT_MS);
        assertEquals("55", ((EditText) again.findViewById(R.id.availed1)).getText().toString());
    }
}
