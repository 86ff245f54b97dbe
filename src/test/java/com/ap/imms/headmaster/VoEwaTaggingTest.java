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

/** Job 35: the HM tags the village organiser (tile 102/110 of HMDashboardNewActivity) and sees it listed. */
@RunWith(RobolectricTestRunner.class)
public class VoEwaTaggingTest {

    private static VOEWAActivity openTile() {
        VOEWAActivity screen = AppTestSupport.start(new Intent(AppTestSupport.app(), VOEWAActivity.class));
        AppTestSupport.waitFor(() -> false, 1500);
        return screen;
    }

    @Test
    public void taggedIdIsRequiredMustBeAUserOfThatRoleAndIsShownAfterwards() {
        AppTestSupport.loginAs("hm1");
        VOEWAActivity screen = openTile();
        screen.findViewById(R.id.update).performClick();

        screen.findViewById(R.id.submit).performClick();
        assertEquals("Please enter the user id to be tagged", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));

        ((EditText) screen.findViewById(R.id.taggedId)).setText("ewa1");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("No VO found with the given ID", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));

        ((EditText) screen.findViewById(R.id.taggedId)).setText("vo1");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("VO tagged successfully", AppTestSupport.awaitAlert(AppTestSupport.TIMEOUT_MS));

        assertEquals("vo1 (9000000008)", ((TextView) openTile().findViewById(R.id.voDetails)).getText().toString());
    }
}
