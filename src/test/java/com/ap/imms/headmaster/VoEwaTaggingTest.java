package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 35: the HM tags the village organiser (tile 102/110 of HMDashboardNewActivity) and sees it listed. */
@RunWith(RobolectricTestRunner.class)
public class VoEwaTaggingTest {

    @Test
    public void taggedIdIsRequiredMustBeAUserOfThatRoleAndIsShownAfterwards() {
        loginAs("hm1");
        VOEWAActivity screen = open(VOEWAActivity.class);
        screen.findViewById(R.id.update).performClick();

        assertEquals("Please enter the user id to be tagged", submit(screen, R.id.submit));

        set(screen, R.id.taggedId, "ewa1");
        assertEquals("No VO found with the given ID", submit(screen, R.id.submit));

        set(screen, R.id.taggedId, "vo1");
        assertEquals("VO tagged successfully", submit(screen, R.id.submit));

        assertEquals("vo1 (9000000008)", text(open(VOEWAActivity.class), R.id.voDetails));
    }
}
