/*
 * Drives three headmaster confirmation screens under Robolectric: the CCH count, a day's student
 * attendance and the month's Ayah attendance. Each test logs in, enters a value the screen must
 * refuse, checks the refusal message, then submits an accepted value. It then starts a fresh
 * screen to see the stored answer come back. The attendance test first records class attendance
 * through AttendanceNewActivity, because the confirmation screen lists what was recorded for the
 * day. The helpers openTile, studentsOfToday and openAyahs build each screen's launching Intent,
 * and the first two also wait until it is ready.
 */
package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The HM confirms the CCH count (tile 103 of HMDashboardNewActivity), the day's student
 * attendance (tile 100, category "N"; tile 146 sends "HS") and the month's Ayahs (tile 117), and reads
 * each back.
 */
@RunWith(RobolectricTestRunner.class)
public class CchConfirmationTest {

    /**
     * Starts the CCH screen and waits, up to TIMEOUT_MS, until the SHG name field is filled, so
     * callers read fields only after the screen's data has arrived.
     */
    private static CCHAttendanceConfirmation openTile() {
        // HMDashboardNewActivity's tile 103 starts the screen this way.
        CCHAttendanceConfirmation screen = start(new Intent(app(), CCHAttendanceConfirmation.class)
                .putExtra("type", "CCH"));
        // A non-empty SHG name is the sign that loading has finished; reading cchCount any earlier
        // could see an empty field.
        waitFor(() -> !text(screen, R.id.shgName).isEmpty(), TIMEOUT_MS);
        return screen;
    }

    @Test
    public void zeroRefusedThenCountConfirmedAndReadBack() {
        // Each test logs in before opening a screen, because none of the helpers log in
        // themselves.
        loginAs("hm1");
        CCHAttendanceConfirmation screen = openTile();
        assertEquals("Lakshmi SHG", text(screen, R.id.shgName));
        // labelOf checks the caption shown for the field, which is separate from the value checked
        // above.
        assertEquals("SHG Name", labelOf(screen.findViewById(R.id.shgName)));
        assertEquals("School Name", text(screen, R.id.headerSchoolNameLabelTv));

        set(screen, R.id.cchCount, "0");
        // Zero is refused with its own message, and the alert is dismissed so the next submit
        // starts with no dialog open.
        assertEquals("CCH count cannot be zero", submit(screen, R.id.submit));
        dismiss();

        set(screen, R.id.cchCount, "3");
        assertEquals("CCH attendance confirmed successfully", submit(screen, R.id.submit));

        // A new instance of the screen shows that the count 3 came back on a fresh load rather
        // than staying in the old screen's field.
        CCHAttendanceConfirmation again = openTile();
        assertEquals("3", text(again, R.id.cchCount));
    }

    /** Tile 100's screen with today picked, which lists the day's class groups. */
    private static AttendanceConfirmationActivity studentsOfToday() {
        AttendanceConfirmationActivity screen = start(new Intent(app(), AttendanceConfirmationActivity.class)
                .putExtra("SchoolCategory", "N"));
        // nothing to confirm, and no egg/chikki column heads, before a date is picked
        assertFalse(screen.findViewById(R.id.submit).isShown() || screen.findViewById(R.id.eggsOptedTv).isShown());
        // The hint is checked while the field is still empty, before pickDate fills it with today.
        assertEquals("Select Date", hint(screen, R.id.date));
        pickDate(screen, R.id.date);
        return screen;
    }

    @Test
    public void dayAttendanceMealsAboveAttendedRefusedThenConfirmedAndReadBackLocked() {
        loginAs("hm1");
        // today's attendance of class 9 (tile 90), which the confirmation lists
        AttendanceNewActivity attendance = open(AttendanceNewActivity.class);
        // Spinner position 3 yields a single row, the class 9 row that the confirmation later
        // shows as 9-10.
        select(attendance, R.id.spinner, 3);
        ListView classes = attendance.findViewById(R.id.listView);
        waitUntil(() -> classes.getAdapter() != null && classes.getAdapter().getCount() == 1);
        View class9 = classes.getAdapter().getView(0, null, classes);
        // Attendance, meals, eggs, chikki and ragi java are all set to 36, so meals start equal to
        // attendance on the confirmation screen.
        for (int id : new int[]{R.id.attendace, R.id.meals, R.id.eggs, R.id.chikki, R.id.ragiJava}) {
            set(class9, id, "36");
        }
        attendance.findViewById(R.id.submitAC).performClick();
        // yes answers the prompt that submitAC raises; only after that does the success alert
        // appear.
        yes();
        assertEquals("Attendance submitted successfully", awaitAlert(TIMEOUT_MS));

        AttendanceConfirmationActivity screen = studentsOfToday();
        View row = row(screen.findViewById(R.id.recyclerView), 0);
        assertEquals("9-10", text(row, R.id.className));
        assertEquals("36", text(row, R.id.attendace));
        set(row, R.id.meals, "37");
        assertEquals("Meals availed cannot be more than students attended for 9-10 class", submit(screen, R.id.submit));
        set(row, R.id.meals, "35");
        // An accepted count first raises a warning that confirmation is final, and its positive
        // button is clicked directly to go on.
        assertEquals("Attendance once confirmed cannot be edited. Do you want to submit?", submit(screen, R.id.submit));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Attendance confirmed successfully", awaitAlert(TIMEOUT_MS));

        // Reopening today reads the confirmed row back: 35 meals, in a disabled field, with a note
        // saying the date is confirmed.
        AttendanceConfirmationActivity again = studentsOfToday();
        View back = row(again.findViewById(R.id.recyclerView), 0);
        assertEquals("35", text(back, R.id.meals));
        assertFalse(back.findViewById(R.id.meals).isEnabled());
        assertTrue(again.findViewById(R.id.note).isShown());
        assertEquals("Attendance is confirmed for this date.", text(again, R.id.note));
    }

    /** Tile 117's screen, which lists the month's Ayahs. */
    private static AyahAttendanceConfirmationNewActivity openAyahs() {
        // Launched with type Ayah and returned without a wait of its own.
        return start(new Intent(app(), AyahAttendanceConfirmationNewActivity.class).putExtra("type", "Ayah"));
    }

    @Test
    public void noAyahTickedRefusedThenAyahConfirmedAndReadBackLocked() {
        loginAs("hm1");
        AyahAttendanceConfirmationNewActivity screen = openAyahs();
        View sarojini = row(screen.findViewById(R.id.recyclerView), 0);
        assertEquals("P. Sarojini", text(sarojini, R.id.ayahName));
        // The check box's text is Confirm, and submitting with no box ticked is refused.
        assertEquals("Confirm", text(sarojini, R.id.checkBox));
        assertEquals("Please Select at least one Ayah", submit(screen, R.id.submit));
        check(sarojini, R.id.checkBox);
        assertEquals("Ayah attendance confirmed successfully", submit(screen, R.id.submit));

        // A fresh screen shows the box read back as ticked and disabled, so a confirmed Ayah
        // cannot be unticked.
        View back = row(openAyahs().findViewById(R.id.recyclerView), 0);
        assertTrue(checked(back, R.id.checkBox));
        assertFalse(back.findViewById(R.id.checkBox).isEnabled());
    }
}
