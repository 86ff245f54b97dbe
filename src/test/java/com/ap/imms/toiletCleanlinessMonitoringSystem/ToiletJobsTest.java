package com.ap.imms.toiletCleanlinessMonitoringSystem;

import static com.ap.imms.AppTestSupport.TIMEOUT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ap.imms.AppTestSupport;
import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 57 (HM toilet data capture), 58 (toilet photos: an officer first records a school's water source), 59 (the orphan TCMS reports screen). */
@RunWith(RobolectricTestRunner.class)
public class ToiletJobsTest {

    private static Activity open(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        Activity next = AppTestSupport.next(TIMEOUT_MS);
        assertTrue("nothing started from " + from + ", alert: " + AppTestSupport.alertText(), next != null);
        return next;
    }

    private static ListView filled(Activity screen, int rows) {
        ListView list = screen.findViewById(R.id.listView);
        assertTrue("alert: " + AppTestSupport.alertText(),
                AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows, TIMEOUT_MS));
        return list;
    }

    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void reportsCountTheSchoolsOfTheDistrictAndMandal() {
        AppTestSupport.loginAs("deo1");
        Activity reports = AppTestSupport.start(new Intent().setClassName(AppTestSupport.app(),
                "com.ap.imms.toiletCleanlinessMonitoringSystem.Reports"));
        ListView list = filled(reports, 2);
        assertTrue(AppTestSupport.waitFor(() -> "3".equals(text(list, 0, R.id.total)), TIMEOUT_MS));
        assertEquals("Schools", text(list, 0, R.id.label));
        Spinner mandals = reports.findViewById(R.id.mandalSpinner);
        assertTrue(AppTestSupport.waitFor(() -> mandals.getAdapter() != null && mandals.getAdapter().getCount() == 3, TIMEOUT_MS));
        mandals.setSelection(2);
        assertTrue(AppTestSupport.waitFor(() -> "1".equals(text(list, 0, R.id.total)), TIMEOUT_MS));
    }

    @Test
    public void headmasterBlockCountsAreRequiredThenTheBlocksAreSubmitted() {
        Activity programme = open(AppTestSupport.loginAs("hm1"), R.id.ssms);
        Activity blocks = open(programme, R.id.module1);
        ((EditText) blocks.findViewById(R.id.et_boysBlocks)).setText("");
        blocks.findViewById(R.id.nextBtn).performClick();
        assertEquals("Boys blocks cannot be empty", AppTestSupport.awaitAlert(TIMEOUT_MS));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) blocks.findViewById(R.id.et_boysBlocks)).setText("2");
        ((EditText) blocks.findViewById(R.id.et_girlsBlocks)).setText("1");
        Activity capture = open(blocks, R.id.nextBtn);
        filled(capture, 3);
        capture.findViewById(R.id.submit).performClick();
        assertEquals("Data submitted successfully", AppTestSupport.awaitAlert(TIMEOUT_MS));

        Activity again = open(programme, R.id.module1);
        assertEquals("2", ((EditText) again.findViewById(R.id.et_boysBlocks)).getText().toString());
    }

    @Test
    public void officerRecordsTheWaterSourceOfASchoolBeforeItsToiletPhotos() {
        Activity programme = open(AppTestSupport.loginAs("meo1"), R.id.ssms);
        Activity home = open(programme, R.id.module2);
        ListView schools = filled(home, 2);
        schools.getAdapter().getView(0, null, schools).performClick();
        Activity status = AppTestSupport.next(TIMEOUT_MS);
        assertEquals("ExistingToiletStatusActivity", status.getClass().getSimpleName());
        status.findViewById(R.id.submit).performClick();
        assertEquals("Please Select whether water source available or not.", AppTestSupport.awaitAlert(TIMEOUT_MS));
        ShadowDialog.getLatestDialog().dismiss();
        ((RadioButton) status.findViewById(R.id.waterSourceYesRadio)).setChecked(true);
        Spinner sources = status.findViewById(R.id.waterSourceSpinner);
        assertTrue(AppTestSupport.waitFor(() -> sources.getAdapter() != null && sources.getAdapter().getCount() > 1, TIMEOUT_MS));
        sources.setSelection(1);
        for (int id : new int[]{R.id.overHeadTankNoRadio, R.id.waterSumpNoRadio, R.id.safeDrinkingWaterNoRadio, R.id.roPlantNoRadio,
                R.id.drinkingWaterNoRadio, R.id.threePhaseConnectionNoRadio, R.id.sanitaryWorkerNoRadio}) {
            ((RadioButton) status.findViewById(id)).setChecked(true);
        }
        status.findViewById(R.id.submit).performClick();
        assertEquals("Successfully Submitted", AppTestSupport.awaitAlert(TIMEOUT_MS));
    }
}
