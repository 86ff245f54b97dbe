package com.ap.imms.director;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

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
    }

    @Test
    public void atrAndAiListTheMeosMandal() {
        loginAs("meo1");
        ListView atr = filled(open("atr.ATRMandalList"), 1);
        assertEquals("1", text(atr.getAdapter().getView(0, null, atr), R.id.noOfBadSchools));
        ListView ai = filled(open("ai.AIMandalListActivity"), 1);
        assertEquals("North Riverside", text(ai.getAdapter().getView(0, null, ai), R.id.SchoolName));
    }

    @Test
    public void deoSeesTheMandalsAwaitingApproval() {
        loginAs("deo1");
        Activity screen = open("cleaningChemicals.CleaningChemicalsMandalListActivity");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void toiletVerificationCannotBeSubmittedWithoutAPhoto() {
        loginAs("meo1");
        Intent intent = new Intent().setClassName(app(), "com.ap.imms.meodeo.CaptureActivity")
                .putExtra("module", "meodeo").putExtra("schoolId", "28000100101").putExtra("studentType", "Boys")
                .putExtra("blockType", "1").putExtra("toiletType", "Toilet");
        Activity screen = start(intent);
        assertEquals("Please capture the toilet photo", submit(screen, R.id.submitbtn));
    }
}
