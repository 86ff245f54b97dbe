/*
 * Drives the HM attendance screens under Robolectric through the shared AppTestSupport helpers:
 * log in as hm1, start a screen, type counts into list rows, tap buttons and read back the alert
 * or notification text. The month report is read before and after each submit, so a test checks
 * the added attendance as a difference and not as an absolute count. The offline tests cut the
 * network around a submit and restore it afterwards. settle() and pick() wait for the progress
 * dialog to close before and after each spinner choice, because the spinners and lists are filled
 * from server answers.
 */
package com.ap.imms.headmaster;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The HM's class-wise daily attendance (tile 90 of HMDashboardNewActivity), its
 * enrolment update and its offline upload by the AttendanceSubmission worker; the month report
 * (tile 105); the older student-wise and class-photo attendance screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    /** Tile 90's screen with the class group chosen and its classes listed. */
    private static AttendanceNewActivity openGroup(int group) {
        AttendanceNewActivity screen = start(AttendanceNewActivity.class);
        ListView list = screen.findViewById(R.id.listView);
        // Lets the initial request finish before the buttons are checked, so their visibility
        // reflects the loaded screen.
        settle();
        // no class group chosen yet: no classes, totals or Submit/Save
        assertFalse(screen.findViewById(R.id.submitAC).isShown());
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(group);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, TIMEOUT_MS);
        return screen;
    }

    /** Types attended, meals, eggs, chikki and ragi java of a class row. */
    private static void fill(ListView list, int row, String... counts) {
        // The row is built without a convertView, and the typed values reach the screen's running
        // totals through it, as the 45 total checked below shows.
        View v = list.getAdapter().getView(row, null, list);
        // The order matches the counts argument, so each call passes five values.
        int[] ids = {R.id.attendace, R.id.meals, R.id.eggs, R.id.chikki, R.id.ragiJava};
        for (int i = 0; i < ids.length; i++) {
            set(v, ids[i], counts[i]);
        }
    }

    /**
     * Taps Submit, answers yes to the confirmation, then returns the text of the next alert.
     */
    private static String submitConfirmed(View submit) {
        submit.performClick();
        yes();
        return awaitAlert(TIMEOUT_MS);
    }

    /** Today's total attendance in the month report (tile 105), 0 when the month has none. */
    private static int attendedToday() {
        AttendanceReportActivity report = start(AttendanceReportActivity.class);
        // the month field, empty until a month is picked, says what it is for
        assertEquals("Select Month", hint(report, R.id.date));
        report.findViewById(R.id.date).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Locale.US keeps the month abbreviation in English, so it matches the text the picker
        // writes into the field.
        String month = new SimpleDateFormat("MMM-yyyy", Locale.US).format(new Date());
        TextView date = report.findViewById(R.id.date);
        waitFor(() -> date.length() > 0, TIMEOUT_MS);
        assertEquals(month, date.getText().toString());
        report.findViewById(R.id.submitBtn).performClick();
        ListView list = report.findViewById(R.id.listAR);
        settle();
        // With no list adapter the report found nothing, and the alert says so for that month.
        if (list.getAdapter() == null) {
            assertEquals("No attendance found for " + month, alertText());
            return 0;
        }
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
        // The loop starts at index 1, so the adapter's first item is never compared.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            // Each item is a list whose first element is the dd-MM-yyyy date and whose second is
            // that day's count as a string.
            List<?> row = (List<?>) list.getAdapter().getItem(i);
            if (today.equals(row.get(0))) {
                return Integer.parseInt((String) row.get(1));
            }
        }
        return 0;
    }

    @Test
    public void attendanceAboveEnrolmentRefusedThenSubmittedAndInMonthReport() {
        loginAs("hm1");
        // Reading the total first makes the final check hold even when earlier submits already
        // added attendance today.
        int before = attendedToday();
        AttendanceNewActivity screen = openGroup(1);
        ListView list = screen.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("58", text(screen, R.id.enrolTotal));
        assertEquals("Enrollment Total", labelOf(screen.findViewById(R.id.enrolTotal)));
        // the counts are typed on the number keyboard (a letter would stop the running totals' parseInt)
        assertTrue(numeric(list.getAdapter().getView(0, null, list), R.id.attendace));
        // Class 1 gets 31 attended against its cap of 30, so Submit is refused and the alert names
        // the class.
        fill(list, 0, "31", "30", "30", "30", "30");
        fill(list, 1, "20", "20", "20", "20", "20");
        screen.findViewById(R.id.submitAC).performClick();
        assertEquals("Number of students attended for class Class 1 cannot be greater than 30", alertText());
        dismiss();

        // 25 for Class 1 plus 20 for the second class gives the 45 total; the chikki column does
        // not enter that total.
        fill(list, 0, "25", "25", "25", "20", "25");
        assertEquals("45", text(screen, R.id.attendanceTotal));
        assertEquals("Attendance submitted successfully", submitConfirmed(screen.findViewById(R.id.submitAC)));
        assertEquals(before + 45, attendedToday());
    }

    @Test
    public void offlineAttendanceUploadedByTheWorkerOnceOnline() {
        loginAs("hm1");
        // The save reminder and the upload run as WorkManager workers, which need it started.
        startWorkManager();
        int before = attendedToday();
        AttendanceNewActivity screen = openGroup(2);
        ListView list = screen.findViewById(R.id.listView);
        fill(list, 0, "40", "40", "40", "40", "40");
        // 40 plus 44 gives the 84 checked at the end.
        fill(list, 1, "44", "44", "44", "44", "44");
        screen.findViewById(R.id.saveButton).performClick();
        assertEquals("Saved Successfully", alertText());
        // the SavedAttendanceNotification worker reminds of the saved classes (the attendance workers share one notification id)
        waitUntil(() -> "Please submit the saved attendance data".equals(notice()));

        // Keeps the current network info so online() can bring the same network back.
        NetworkInfo network = offline();
        assertEquals("No Internet Connection. Data will be submitted once connection is restored",
                submitConfirmed(screen.findViewById(R.id.submitAC)));
        // After a second the notification is still the reminder, which shows the upload has not
        // run yet.
        idle(1000);
        // the upload waits for the network
        assertEquals("Please submit the saved attendance data", notice());

        online(network);
        waitUntil(() -> "Attendance submitted successfully".equals(notice()));
        assertEquals(before + 84, attendedToday());
    }

    @Test
    public void enrolmentRequiredThenUpdatedAndReadBack() {
        loginAs("hm1");
        AttendanceNewActivity attendance = start(AttendanceNewActivity.class);
        attendance.findViewById(R.id.enrollemnt).performClick();
        AttendanceEnrollNewActivity screen = next(TIMEOUT_MS);
        ListView list = screen.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null, TIMEOUT_MS);
        // Five classes are listed, and index 4 is the last one, Class 9.
        assertEquals(5, list.getAdapter().getCount());
        View lastClass = list.getAdapter().getView(4, null, list);
        assertEquals("Class 9", text(lastClass, R.id.className));
        set(lastClass, R.id.attendace, "");
        assertEquals("Submit", text(screen, R.id.submitEnrollemt));
        screen.findViewById(R.id.submitEnrollemt).performClick();
        assertEquals("Please Enter Class Class 9 Enrollment", alertText());
        dismiss();

        set(lastClass, R.id.attendace, "42");
        // With Class 9 at 42, a total of 195 means the other four classes add up to 153.
        assertEquals("195", text(screen, R.id.enrolTotal));
        assertEquals("Enrollment Total", labelOf(screen.findViewById(R.id.enrolTotal)));
        assertEquals("Enrollment updated successfully", submit(screen, R.id.submitEnrollemt));

        // A new instance loads the enrolment again, so the 42 read here comes from the server and
        // not from the earlier screen.
        AttendanceEnrollNewActivity again = start(AttendanceEnrollNewActivity.class);
        ListView list2 = again.findViewById(R.id.listView);
        waitFor(() -> list2.getAdapter() != null, TIMEOUT_MS);
        View row = list2.getAdapter().getView(4, null, list2);
        assertEquals("42", text(row, R.id.attendace));
    }

    @Test
    public void olderScreensShowTheSchoolsClassesSectionsAndStudents() {
        loginAs("hm1");
        // orphan: started directly
        AttendanceActivity old = start(AttendanceActivity.class);
        ListView students = old.findViewById(R.id.listView);
        pick(old.findViewById(R.id.classSpinner), "Class 1");
        pick(old.findViewById(R.id.sectionSpinner), "A");
        waitFor(() -> students.getAdapter() != null, TIMEOUT_MS);
        View anil = students.getAdapter().getView(0, null, students);
        assertEquals("K. Anil", text(anil, R.id.studentName));
        check(anil, R.id.attended);
        assertEquals("Attendance submitted successfully", submit(old, R.id.submit));
        yes();
        // Picking the same class and section again reloads the students, so the checked box shows
        // the attendance that was stored.
        pick(old.findViewById(R.id.classSpinner), "Class 1");
        pick(old.findViewById(R.id.sectionSpinner), "A");
        waitFor(() -> students.getAdapter() != null, TIMEOUT_MS);
        assertTrue(checked(students.getAdapter().getView(0, null, students), R.id.attended));

        // started by the legacy HMDashboardActivity's students image capture
        StudentsAttendanceCaptureActivity photo = start(StudentsAttendanceCaptureActivity.class);
        pick(photo.findViewById(R.id.classSpinner), "Class 6");
        pick(photo.findViewById(R.id.sectionSpinner), "A");
        // The submit button becomes visible only after both class and section are chosen and
        // answered.
        waitUntil(() -> photo.findViewById(R.id.submitButton).getVisibility() == View.VISIBLE);
        photo.findViewById(R.id.submitButton).performClick();
        assertEquals("Please enter number of students attended", alertText());
    }

    /** Waits until the screen's request is answered (its progress dialog closed). */
    private static void settle() {
        idle(200);
        // Passes once the latest dialog is not a progress dialog, or is one that has closed.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                || !ShadowDialog.getLatestDialog().isShowing(), TIMEOUT_MS);
    }

    /** Selects the item the spinner lists (filled from the server) and waits for the answer it asks. */
    private static void pick(Spinner spinner, String item) {
        settle();
        // The item is found by its label, so the test does not depend on where the server puts it
        // in the list.
        spinner.setSelection(position(spinner, item));
        settle();
    }

    /**
     * Linear search using equals on the adapter items; returns -1 when there is no adapter or no
     * match.
     */
    private static int position(Spinner spinner, String item) {
        SpinnerAdapter a = spinner.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            if (item.equals(a.getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void olderScreenSendsNoStudentsBeforeTheyAreListedOrAfterTheClassChanges() {
        loginAs("hm1");
        AttendanceActivity old = start(AttendanceActivity.class);
        settle();
        // nothing listed yet: the submit is answered, not a crash
        assertEquals("No student details received", submit(old, R.id.submit));
        ListView students = old.findViewById(R.id.listView);
        pick(old.findViewById(R.id.classSpinner), "Class 1");
        pick(old.findViewById(R.id.sectionSpinner), "A");
        waitFor(() -> students.getAdapter() != null, TIMEOUT_MS);
        // another class, its section not chosen yet: Class 1's students are not sent as that class's
        pick(old.findViewById(R.id.classSpinner), "Class 6");
        // Changing the class clears the student list until a section is picked, so submit has
        // nothing to send.
        assertEquals("No student details received", submit(old, R.id.submit));
    }

    @Test
    public void enrolmentSubmittedOfflineAsksForTheInternet() {
        loginAs("hm1");
        AttendanceEnrollNewActivity screen = start(AttendanceEnrollNewActivity.class);
        ListView list = screen.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null, TIMEOUT_MS);
        set(list.getAdapter().getView(4, null, list), R.id.attendace, "42");
        NetworkInfo network = offline();
        try {
            // An offline enrolment submit is refused instead of being queued like attendance.
            assertEquals("Please switch on the internet and try again.", submit(screen, R.id.submitEnrollemt));
        } finally {
            // The network is restored in finally, so a failed assertion still leaves the test
            // online.
            online(network);
        }
    }
}
