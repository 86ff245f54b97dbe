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

/** Job 14: the HM confirms the CCH count (tile 146 of HMDashboardNewActivity) and reads it back. */
@RunWith(RobolectricTestRunner.class)
public class CchConfirmationTest {

    private static CCHAttendanceConfirmation openTile() {
        // HMDashboardNewActivity's tile 146 starts the screen this way.
        CCHAttendanceConfirmation screen = AppTestSupport.start(new Intent(AppTestSupport.app(), CCHAttendanceConfirmation.class)
                .putExtra("type", "CCH"));
        AppTestSupport.waitFor(() -> !((TextView) screen.findViewById(R.id.shgName)).getText().toString().isEmpty(), AppTestSupport.TIMEOUT_MS);
        return screen;
    }

    @Test
    public void zeroRefusedThenCountConfirmedAndReadBack() {
        AppTestSupport.loginAs("hm1");
        CCHAttendanceConfirmation screen = openTile();
        assertEquals("Lakshmi SHG", ((TextView) screen.findViewById(R.id.shgName)).getText().toString());

        ((EditText) screen.findViewById(R.id.cchCount)).setText("0");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("CCH count cannot be zero", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) screen.findViewById(R.id.cchCount)).setText("3");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("CCH attendance confirmed successfully", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));

        CCHAttendanceConfirmation again = openTile();
        assertEquals("3", ((EditText) again.findViewById(R.id.cchCount)).getText().toString());
    }
}
