package com.ap.imms.director;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import com.ap.imms.LocationDevice;
import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

/**
 * The officers' screens that NewDashboard keeps hidden, started as their cards would: school
 * information drill-down, ATR ticket (raised, resolved by the HM, reopened, closed, found under each
 * report status and date range), AI report (of a block row, reached through mandal and school, and the MDM report
 * of a school), DEO cleaning chemicals by mandal, toilet image verification (of a mandal's school, with a photo).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationDevice.class)
public class OfficerScreensTest {

    /** Screens are named, not imported, so the tests compile while a screen is left out of the build. */
    private static Activity open(String screen) {
        return start(new Intent().setClassName(app(), "com.ap.imms." + screen));
    }

    private static void pick(Spinner spinner, int position, int expectedCount) {
        waitUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == expectedCount);
        spinner.setSelection(position);
        idle(300);
    }

    private static ListView filled(Activity screen, int rows) {
        ListView list = screen.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    @Test
    public void directorDrillsDownToTheHeadmasterOfASchool() {
        loginAs("dir1");
        Activity screen = open("director.DirectorSchoolInformation");
        pick(screen.findViewById(R.id.districtSpinner), 1, 3);
        pick(screen.findViewById(R.id.mandalSpinner), 1, 3);
        pick(screen.findViewById(R.id.schoolSpinner), 1, 3);
        assertEquals("ZPHS North Riverside", text(screen, R.id.schoolName));
        assertEquals("K. Ramesh", text(screen, R.id.hmName));
        assertEquals("HM Name", labelOf(screen.findViewById(R.id.hmName)));
        pick(screen.findViewById(R.id.mandalSpinner), 2, 3); // another mandal: the school's details go
        assertTrue(!screen.findViewById(R.id.hmName).isShown());
    }

    /** Logs the user in and taps the MDM card (the module the ATR screens read). */
    private static void mdm(String user) {
        com.ap.imms.AppTestSupport.open(loginAs(user), R.id.mdm);
    }

    /** Whether the view is or holds a scroll view. */
    private static boolean scrolls(View view) {
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (scrolls(((android.view.ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return view instanceof android.widget.ScrollView;
    }

    /** The row at the position of the screen's list once it holds that many rows, as the list lays it out. */
    private static View row(Activity screen, int rows, int position) {
        ListView list = filled(screen, rows);
        return list.getAdapter().getView(position, null, list);
    }

    /** Picks the report's status and shows it: the status the one ticket's row shows. */
    private static String reported(Activity report, int status) {
        ListView list = filled(report, 1);   // "All", which the report opens with
        Object all = list.getAdapter();
        pick(report.findViewById(R.id.statusSpinner), status, 4);
        report.findViewById(R.id.submitBtn).performClick();
        waitUntil(() -> list.getAdapter() != all);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("HM Resolution", labelOf(row.findViewById(R.id.hmResolution)));
        return text(row, R.id.status);
    }

    /** The HM closes the school's one open ticket (MDM: comments, no photo), whose sheet shows the reviewer's comments. */
    private static String resolve(String reviewerComments, String comments) {
        ListView tickets = filled(open("atr.ATRHMActivity"), 1);
        tickets.performItemClick(tickets.getAdapter().getView(0, null, tickets), 0, 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(reviewerComments, text(sheet, R.id.reviewerComments));
        assertEquals("Reviewer Comments", labelOf(sheet.findViewById(R.id.reviewerComments)));
        assertEquals(0, ((ViewGroup) sheet.findViewById(R.id.linear)).getChildCount());
        set(sheet, R.id.comments, comments);
        return submit(sheet, R.id.proceed);
    }

    /** The MEO's final step on the school's one ticket the HM resolved: status "Close" (1) or "Re Open" (2). */
    private static String finalStep(int status, String comments) {
        row(open("atrFinal.ATRFinalSchoolList"), 1, 0).performClick();
        row(next(TIMEOUT_MS), 1, 0).performClick();
        Activity ticket = next(TIMEOUT_MS);
        waitUntil(() -> !text(ticket, R.id.hmComments).isEmpty());
        pick(ticket.findViewById(R.id.statusSpinner), status, 3);
        set(ticket, R.id.comments, comments);
        return submit(ticket, R.id.submitBtn);
    }

    @Test
    public void atrTicketIsRaisedResolvedReopenedAndClosed() {
        // The DEO raises a ticket on a category of the mandal's school with bad photos.
        mdm("deo1");
        View mandal = row(open("atr.ATRMandalList"), 2, 0);
        assertEquals("1", text(mandal, R.id.noOfBadSchools));
        mandal.performClick();
        View school = row(next(TIMEOUT_MS), 1, 0);
        assertEquals("School ID School Name", text(school, R.id.schoolTv) + " " + text(school, R.id.schoolNameTv));   // its values' labels
        school.performClick();
        Activity capture = next(TIMEOUT_MS);
        ListView categories = filled(capture, 2);
        // nothing in a category row takes focus, or the list would not pass a tap on the row to the screen
        assertFalse(categories.getAdapter().getView(0, null, categories).hasExplicitFocusable());
        // A category with a photo shows it in the comments dialog.
        categories.performItemClick(categories.getAdapter().getView(1, null, categories), 1, 1);
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.image) != null
                && ((android.widget.ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.image)).getDrawable() != null);
        dismiss();
        categories.performItemClick(categories.getAdapter().getView(0, null, categories), 0, 0);
        assertEquals("There is no image for this category", alert());
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        Dialog comments = shown.get(shown.size() - 2);   // shown under that notice
        assertEquals(0, ((ViewGroup) comments.findViewById(R.id.linear)).getChildCount());   // no 'Linear' placeholder
        set(comments, R.id.comments, "Toilet floor is dirty");
        assertEquals("Ticket ATR1 raised successfully", submit(comments, R.id.proceed));

        // The HM finds it opened, closes it, finds it resolved; the MEO reopens it, the HM closes it again,
        // the MEO closes it and finds it closed.
        mdm("hm1");
        assertEquals("Opened", reported(open("atrReports.ATRReportsActivity"), 1));
        assertEquals("Ticket closed successfully", resolve("", "Floor washed"));
        assertEquals("HM Resolved", reported(open("atrReports.ATRReportsActivity"), 2));

        mdm("meo1");
        assertEquals("Ticket reopened successfully", finalStep(2, "Corners still dirty"));

        mdm("hm1");
        assertEquals("Ticket closed successfully", resolve("Corners still dirty", "Corners washed too"));

        mdm("meo1");
        assertEquals("Ticket closed successfully", finalStep(1, "Clean now"));
        row(open("atrReports.ATRReportsSchoolList"), 1, 0).performClick();
        Activity report = next(TIMEOUT_MS);
        assertEquals("From Date", hint(report, R.id.fromDate));
        assertEquals("To Date", hint(report, R.id.toDate));
        assertEquals("Closed", reported(report, 3));
        // Raised today: a range up to today lists it, one that ends yesterday has none, whatever the status.
        range(report, 3, 0);
        assertEquals("Closed", reported(report, 3));
        range(report, 3, 1);
        pick(report.findViewById(R.id.statusSpinner), 0, 4);
        assertEquals("No tickets found", submit(report, R.id.submitBtn));
    }

    /** Picks the report's from and to dates, so many days before today. */
    private static void range(Activity report, int fromDaysAgo, int toDaysAgo) {
        for (int[] date : new int[][] {{R.id.fromDate, fromDaysAgo}, {R.id.toDate, toDaysAgo}}) {
            report.findViewById(date[0]).performClick();
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -date[1]);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")   // a common phone's screen, with room left for the report's list
    public void deoOpensTheAiReportOfABlockRowThroughMandalAndSchool() {
        // the DEO's (hidden) card in SSMS: mandal, school, the school's block row, the report of its student type
        com.ap.imms.AppTestSupport.open(loginAs("deo1"), R.id.ssms);
        ListView mandals = filled(open("ai.AIMandalListActivity"), 2);
        View north = mandals.getAdapter().getView(0, null, mandals);
        assertEquals("North Riverside", text(north, R.id.SchoolName));
        mandals.performItemClick(north, 0, 0);
        row(next(TIMEOUT_MS), 2, 0).performClick();
        View block = row(next(TIMEOUT_MS), 1, 0);
        assertEquals("BoysBlocks", text(block, R.id.tv_studentType));
        block.performClick();
        assertEquals("Overall Rating Good", commodeRated(next(TIMEOUT_MS)));

        // the MEO's MDM report of a school, which the school list opens for student type "NA"
        mdm("meo1");
        Activity schools = open("ai.AISchoolListActivity");
        row(schools, 2, 0).performClick();
        assertEquals(View.GONE, schools.findViewById(R.id.noData).getVisibility());
        assertEquals("AI Rating Good", commodeRated(next(TIMEOUT_MS)));
    }

    /** Picks today in the AI report and its one category listed for the student type asked; its image row's overall rating, as named. */
    private static String commodeRated(Activity report) {
        // the date field says where to pick the day; the category picker waits for the day's categories
        assertEquals("Select Date", hint(report, R.id.date));
        assertEquals(0, ((ViewGroup) report.findViewById(R.id.linear)).getChildCount());
        assertFalse(report.findViewById(R.id.spinner).isShown());
        pickDate(report, R.id.date);
        Spinner categories = report.findViewById(R.id.spinner);
        pick(categories, 1, 2);
        assertEquals("Commode", categories.getSelectedItem());
        report.findViewById(R.id.submitBtn).performClick();
        View image = row(report, 1, 0);
        assertEquals(0, ((ViewGroup) image.findViewById(R.id.linear)).getChildCount());   // no 'Linear' placeholder
        ListView images = filled(report, 1);
        waitUntil(() -> images.getChildCount() > 0);
        ShadowDialog.reset();
        tap(images.getChildAt(0).findViewById(R.id.overallRating));   // a finger's tap on the image row (its rating) opens its image
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown != null && shown.isShowing() && shown.findViewById(R.id.imageAlert) != null);
        shown.dismiss();
        return text(image, R.id.aiRatingText) + " " + text(image, R.id.overallRating);
    }

    @Test
    public void deoVerifiesASchoolsToiletWithAPhotoAndTheServerKeepsIt() {
        // the DEO's (hidden) card opens the district's mandals; a mandal's schools; the school's toilet named bad
        loginAs("deo1");
        ListView list = filled(start(new Intent().setClassName(app(), "com.ap.imms.meodeo.MandalListActivity")
                .putExtra("districtId", "501").putExtra("mandalId", "NA")), 2);
        list.getAdapter().getView(0, null, list).performClick();
        View school = list.getAdapter().getView(0, null, list);
        assertEquals("ZPHS North Riverside", text(school, R.id.listItem));
        school.performClick();
        View toilet = row(next(TIMEOUT_MS), 1, 0);
        assertEquals("Block Type", text(toilet, R.id.studentTypeTv));   // the label of the row's student type
        assertFalse(scrolls(toilet));   // a scroll view in the row would take a finger's tap from the row
        toilet.performClick();
        Activity screen = next(TIMEOUT_MS);
        // the buttons and the two answers say what they are (not 'Savebtn', nor 'Rectified' twice)
        assertEquals("Save Submit Rectified Not Rectified", String.join(" ", text(screen, R.id.savebtn), text(screen, R.id.submitbtn),
                text(screen, R.id.rectifiedRadio), text(screen, R.id.notRectifiedRadio)));
        assertEquals("", text(screen, R.id.latitudeDisplay));
        assertEquals("Please capture the toilet photo", submit(screen, R.id.submitbtn));

        // the photo from the camera screen, at the device's fix, with room on the storage
        dismiss();
        roomOnStorage();
        screen.findViewById(R.id.imageView).performClick();
        waitUntil(() -> String.valueOf(alertText()).startsWith("Accuracy has reached"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(300);
        Intent toCamera = shadowOf(screen).getNextStartedActivityForResult().intent;
        takePhoto(screen, toCamera);
        check(screen, R.id.rectifiedRadio);
        set(screen, R.id.remarks, "Floor cleaned");
        assertEquals("Do you want to submit?", submit(screen, R.id.submitbtn));
        yes();
        assertEquals("Verification submitted successfully", awaitAlert(TIMEOUT_MS));
        com.google.gson.JsonObject sent = stored("Toilet Image Verification").get(0);
        assertEquals("deo1 28000100101 BoysBlocks Block1 Toilet1 Y Floor cleaned 16.5062", String.join(" ", sent.get("UserID").getAsString(),
                sent.get("School_ID").getAsString(), sent.get("StudentType").getAsString(), sent.get("Block").getAsString(),
                sent.get("ToiletType").getAsString(), sent.get("Rectified").getAsString(), sent.get("Remarks").getAsString(),
                sent.get("Latitude").getAsString()));
        assertTrue(sent.get("Image").getAsString().length() > 1000);
    }
}
