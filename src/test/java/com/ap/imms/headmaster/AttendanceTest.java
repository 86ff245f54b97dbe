package com.ap.imms.headmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Jobs 12, 13 and 15: the HM's class-wise daily attendance (tile 90 of HMDashboardNewActivity), its
 * enrolment update and its offline upload by the AttendanceSubmission worker; the month report
 * (tile 105); the older student-wise and class-photo attendance screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    private static final long T = AppTestSupport.TIMEOUT_MS;

    /** Tile 90's screen with the class group chosen and its classes listed. */
    private static AttendanceNewActivity openGroup(int group) {
        AttendanceNewActivity screen = AppTestSupport.start(new Intent(AppTestSupport.app(), AttendanceNewActivity.class));
        ListView list = screen.findViewById(R.id.listView);
        settle();
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(group);
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, T);
        return screen;
    }

    /** Types attended, meals, eggs, chikki and ragi java of a class row. */
    private static void fill(ListView list, int row, String... counts) {
        View v = list.getAdapter().getView(row, null, list);
        int[] ids = {R.id.attendace, R.id.meals, R.id.eggs, R.id.chikki, R.id.ragiJava};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) v.findViewById(ids[i])).setText(counts[i]);
        }
    }

    private static String submitConfirmed(View submit) {
        submit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        return AppTestSupport.awaitAlert(T);
    }

    /** Today's total attendance in the month report (tile 105), 0 when the month has none. */
    private static int attendedToday() {
        AttendanceReportActivity report = AppTestSupport.start(new Intent(AppTestSupport.app(), AttendanceReportActivity.class));
        report.findViewById(R.id.date).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String month = new SimpleDateFormat("MMM-yyyy", Locale.US).format(new Date());
        TextView date = report.findViewById(R.id.date);
        AppTestSupport.waitFor(() -> date.length() > 0, T);
        assertEquals(month, date.getText().toString());
        report.findViewById(R.id.submitBtn).performClick();
        ListView list = report.findViewById(R.id.listAR);
        settle();
        if (list.getAdapter() == null) {
            assertEquals("No attendance found for " + month, AppTestSupport.alertText());
            return 0;
        }
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            List<?> row = (List<?>) list.getAdapter().getItem(i);
            if (today.equals(row.get(0))) {
                return Integer.parseInt((String) row.get(1));
            }
        }
        return 0;
    }

    @Test
    public void attendanceAboveEnrolmentRefusedThenSubmittedAndInMonthReport() {
        AppTestSupport.loginAs("hm1");
        int before = attendedToday();
        AttendanceNewActivity screen = openGroup(1);
        ListView list = screen.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("58", ((TextView) screen.findViewById(R.id.enrolTotal)).getText().toString());
        fill(list, 0, "31", "30", "30", "30", "30");
        fill(list, 1, "20", "20", "20", "20", "20");
        screen.findViewById(R.id.submitAC).performClick();
        assertEquals("Number of students attended for class Class 1 cannot be greater than 30", AppTestSupport.alertText());
        ShadowDialog.getLatestDialog().dismiss();

        fill(list, 0, "25", "25", "25", "20", "25");
        assertEquals("45", ((TextView) screen.findViewById(R.id.attendanceTotal)).getText().toString());
        assertEquals("Attendance submitted successfully", submitConfirmed(screen.findViewById(R.id.submitAC)));
        assertEquals(before + 45, attendedToday());
    }

    @Test
    public void offlineAttendanceUploadedByTheWorkerOnceOnline() {
        AppTestSupport.loginAs("hm1");
        if (!WorkManager.isInitialized()) {
            // what the library's start-up provider does in the app's process
            WorkManager.initialize(AppTestSupport.app(), new Configuration.Builder().build());
        }
        int before = attendedToday();
        AttendanceNewActivity screen = openGroup(2);
        ListView list = screen.findViewById(R.id.listView);
        fill(list, 0, "40", "40", "40", "40", "40");
        fill(list, 1, "44", "44", "44", "44", "44");
        screen.findViewById(R.id.saveButton).performClick();
        assertEquals("Saved Successfully", AppTestSupport.alertText());
        // the SavedAttendanceNotification worker reminds of the saved classes
        assertTrue(AppTestSupport.waitFor(() -> "Please submit the saved attendance data".equals(notice()), T));

        ConnectivityManager cm = AppTestSupport.app().getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("No Internet Connection. Data will be submitted once connection is restored",
                submitConfirmed(screen.findViewById(R.id.submitAC)));
        AppTestSupport.waitFor(() -> false, 1000);
        // the upload waits for the network
        assertEquals("Please submit the saved attendance data", notice());

        shadowOf(cm).setActiveNetworkInfo(online);
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(network, caps);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(network, caps);
        }
        assertTrue(AppTestSupport.waitFor(() -> "Attendance submitted successfully".equals(notice()), T));
        assertEquals(before + 84, attendedToday());
    }

    /** Text of the app's latest notification (the attendance workers share one id). */
    private static String notice() {
        List<Notification> all = shadowOf(AppTestSupport.app().getSystemService(NotificationManager.class)).getAllNotifications();
        return all.isEmpty() ? null : all.get(0).extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void enrolmentRequiredThenUpdatedAndReadBack() {
        AppTestSupport.loginAs("hm1");
        AttendanceNewActivity attendance = AppTestSupport.start(new Intent(AppTestSupport.app(), AttendanceNewActivity.class));
        attendance.findViewById(R.id.enrollemnt).performClick();
        AttendanceEnrollNewActivity screen = AppTestSupport.next(T);
        ListView list = screen.findViewById(R.id.listView);
        AppTestSupport.waitFor(() -> list.getAdapter() != null, T);
        assertEquals(5, list.getAdapter().getCount());
        View lastClass = list.getAdapter().getView(4, null, list);
        assertEquals("Class 9", ((TextView) lastClass.findViewById(R.id.className)).getText().toString());
        ((EditText) lastClass.findViewById(R.id.attendace)).setText("");
        screen.findViewById(R.id.submitEnrollemt).performClick();
        assertEquals("Please Enter Class Class 9 Enrollment", AppTestSupport.alertText());
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) lastClass.findViewById(R.id.attendace)).setText("42");
        assertEquals("195", ((TextView) screen.findViewById(R.id.enrolTotal)).getText().toString());
        screen.findViewById(R.id.submitEnrollemt).performClick();
        assertEquals("Enrollment updated successfully", AppTestSupport.awaitAlert(T));

        AttendanceEnrollNewActivity again = AppTestSupport.start(new Intent(AppTestSupport.app(), AttendanceEnrollNewActivity.class));
        ListView list2 = again.findViewById(R.id.listView);
        AppTestSupport.waitFor(() -> list2.getAdapter() != null, T);
        View row = list2.getAdapter().getView(4, null, list2);
        assertEquals("42", ((EditText) row.findViewById(R.id.attendace)).getText().toString());
    }

    @Test
    public void olderScreensShowTheSchoolsClassesSectionsAndStudents() {
        AppTestSupport.loginAs("hm1");
        // orphan: started directly
        AttendanceActivity old = AppTestSupport.start(new Intent(AppTestSupport.app(), AttendanceActivity.class));
        ListView students = old.findViewById(R.id.listView);
        pick(old.findViewById(R.id.classSpinner), "Class 1");
        pick(old.findViewById(R.id.sectionSpinner), "A");
        AppTestSupport.waitFor(() -> students.getAdapter() != null, T);
        View anil = students.getAdapter().getView(0, null, students);
        assertEquals("K. Anil", ((TextView) anil.findViewById(R.id.studentName)).getText().toString());
        ((CheckBox) anil.findViewById(R.id.attended)).setChecked(true);
        old.findViewById(R.id.submit).performClick();
        assertEquals("Attendance submitted successfully", AppTestSupport.awaitAlert(T));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        pick(old.findViewById(R.id.classSpinner), "Class 1");
        pick(old.findViewById(R.id.sectionSpinner), "A");
        AppTestSupport.waitFor(() -> students.getAdapter() != null, T);
        assertTrue(((CheckBox) students.getAdapter().getView(0, null, students).findViewById(R.id.attended)).isChecked());

        // started by the legacy HMDashboardActivity's students image capture
        StudentsAttendanceCaptureActivity photo = AppTestSupport.start(new Intent(AppTestSupport.app(), StudentsAttendanceCaptureActivity.class));
        pick(photo.findViewById(R.id.classSpinner), "Class 6");
        pick(photo.findViewById(R.id.sectionSpinner), "A");
        assertTrue(AppTestSupport.waitFor(() -> photo.findViewById(R.id.submitButton).getVisibility() == View.VISIBLE, T));
        photo.findViewById(R.id.submitButton).performClick();
        assertEquals("Please enter number of students attended", AppTestSupport.alertText());
    }

    /** Waits until the screen's request is answered (its progress dialog closed). */
    private static void settle() {
        AppTestSupport.waitFor(() -> false, 200);
        AppTestSupport.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                || !ShadowDialog.getLatestDialog().isShowing(), T);
    }

    /** Selects the item the spinner lists (filled from the server) and waits for the answer it asks. */
    private static void pick(Spinner spinner, String item) {
        settle();
        spinner.setSelection(position(spinner, item));
        settle();
    }

    private static int position(Spinner spinner, String item) {
        SpinnerAdapter a = spinner.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            if (item.equals(a.getItem(i))) {
                return i;
            }
        }
        return -1;
    }
}
