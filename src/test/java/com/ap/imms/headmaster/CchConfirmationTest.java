package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 14: the HM confirms the CCH count (tile 146 of HMDashboardNewActivity) and reads it back. */
@RunWith(RobolectricTestRunner.class)
public class CchConfirmationTest {

    private static CCHAttendanceConfirmation openTile() {
        // HMDashboardNewActivity's tile 146 starts the screen this way.
        CCHAttendanceConfirmation screen = start(new Intent(app(), CCHAttendanceConfirmation.class)
                .putExtra("type", "CCH"));
        waitFor(() -> !text(screen, R.id.shgName).isEmpty(), TIMEOUT_MS);
        return screen;
    }

    @Test
    public void zeroRefusedThenCountConfirmedAndReadBack() {
        loginAs("hm1");
        CCHAttendanceConfirmation screen = openTile();
        assertEquals("Lakshmi SHG", text(screen, R.id.shgName));

        set(screen, R.id.cchCount, "0");
        assertEquals("CCH count cannot be zero", submit(screen, R.id.submit));
        dismiss();

        set(screen, R.id.cchCount, "3");
        assertEquals("CCH attendance confirmed successfully", submit(screen, R.id.submit));

        CCHAttendanceConfirmation again = openTile();
        assertEquals("3", text(again, R.id.cchCount));
    }
}
