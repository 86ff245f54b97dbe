/*
 * Checks that the tagging field appears only after Update is pressed, then the three outcomes of
 * submitting it: an empty id, the id of a user in another role, and a matching id. After the
 * successful tag, a reopened screen shows the tagged id with its mobile number.
 */
package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HM tags the village organiser (tile 102/110 of HMDashboardNewActivity) and sees it listed. */
@RunWith(RobolectricTestRunner.class)
public class VoEwaTaggingTest {

    @Test
    public void taggedIdIsRequiredMustBeAUserOfThatRoleAndIsShownAfterwards() {
        loginAs("hm1");
        VOEWAActivity screen = open(VOEWAActivity.class);
        // The id field stays hidden until Update is pressed.
        assertFalse(screen.findViewById(R.id.taggedId).isShown());
        assertEquals("Parent Committee", labelOf(screen.findViewById(R.id.parentCommittee)));
        screen.findViewById(R.id.update).performClick();
        assertTrue(screen.findViewById(R.id.taggedId).isShown());

        assertEquals("Please enter the user id to be tagged", submit(screen, R.id.submit));

        set(screen, R.id.taggedId, "ewa1");
        // "ewa1" is refused because only users of the VO role can be tagged here.
        assertEquals("No VO found with the given ID", submit(screen, R.id.submit));

        set(screen, R.id.taggedId, "vo1");
        assertEquals("VO tagged successfully", submit(screen, R.id.submit));

        // Read back on a fresh screen as the id followed by its mobile number in brackets.
        assertEquals("vo1 (9000000008)", text(open(VOEWAActivity.class), R.id.voDetails));
    }
}
