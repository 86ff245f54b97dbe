package com.ap.imms.director;

import static com.ap.imms.AppTestSupport.TIMEOUT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The officers' screens that NewDashboard keeps hidden, started as their cards would: job 62 (school
 * information drill-down), 67 (ATR mandals), 68 (AI mandals), 74 (DEO cleaning chemicals by mandal),
 * 75 (toilet image verification needs a photo).
 */
@RunWith(RobolectricTestRunner.class)
public class OfficerScreensTest {

    /** Screens are named, not imported, so the tests compile while a screen is left out of the build. */
    private static Activity open(String screen) {
        return AppTestSupport.start(new Intent().setClassName(AppTestSupport.app(), "com.ap.imms." + screen));
    }

    private static void pick(Spinner spinner, int position, int expectedCount) {
        assertTrue("alert: " + AppTestSupport.alertText(), AppTestSupport.waitFor(
                () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == expectedCount, TIMEOUT_MS));
        spinner.setSelection(position);
        AppTestSupport.waitFor(() -> false, 300);
    }

    private static ListView filled(Activity screen, int rows) {
        ListView list = screen.findViewById(R.id.listView);
        assertTrue("alert: " + AppTestSupport.alertText(),
                AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows, TIMEOUT_MS));
        return list;
    }

    @Test
    public void directorDrillsDownToTheHeadmasterOfASchool() {
        AppTestSupport.loginAs("dir1");
        Activity screen = open("director.DirectorSchoolInformation");
        pick(screen.findViewById(R.id.districtSpinner), 1, 3);
        pick(screen.findViewById(R.id.mandalSpinner), 1, 3);
        pick(screen.findViewById(R.id.schoolSpinner), 1, 3);
        assertEquals("ZPHS North Riverside", ((TextView) screen.findViewById(R.id.schoolName)).getText().toString());
        assertEquals("K. Ramesh", ((TextView) screen.findViewById(R.id.hmName)).getText().toString());
    }

    @Test
    public void atrAndAiListTheMeosMandal() {
        AppTestSupport.loginAs("meo1");
        ListView atr = filled(open("atr.ATRMandalList"), 1);
        assertEquals("1", ((TextView) atr.getAdapter().getView(0, null, atr).findViewById(R.id.noOfBadSchools)).getText().toString());
        ListView ai = filled(open("ai.AIMandalListActivity"), 1);
        assertEquals("North Riverside", ((TextView) ai.getAdapter().getView(0, null, ai).findViewById(R.id.SchoolName)).getText().toString());
    }

    @Test
    public void deoSeesTheMandalsAwaitingApproval() {
        AppTestSupport.loginAs("deo1");
        Activity screen = open("cleaningChemicals.CleaningChemicalsMandalListActivity");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertTrue("alert: " + AppTestSupport.alertText(),
                AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, TIMEOUT_MS));
    }

    @Test
    public void toiletVerificationCannotBeSubmittedWithoutAPhoto() {
        AppTestSupport.loginAs("meo1");
        Intent intent = new Intent().setClassName(AppTestSupport.app(), "com.ap.imms.meodeo.CaptureActivity")
                .putExtra("module", "meodeo").putExtra("schoolId", "28000100101").putExtra("studentType", "Boys")
                .putExtra("blockType", "1").putExtra("toiletType", "Toilet");
        Activity screen = AppTestSupport.start(intent);
        screen.findViewById(R.id.submitbtn).performClick();
        assertEquals("Please capture the toilet photo", AppTestSupport.awaitAlert(TIMEOUT_MS));
    }
}
