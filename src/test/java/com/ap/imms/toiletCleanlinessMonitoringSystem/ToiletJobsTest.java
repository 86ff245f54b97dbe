/*
 * Covers the toilet cleanliness screens: the district reports list, a headmaster's block counts
 * and data capture, and an officer's water-source survey. The survey is followed by a block photo
 * that a background worker uploads. Tests move between screens with `open`, `next` and `start`.
 * They read lists through `filled`, which waits for an adapter with an exact row count, and
 * through `rowText`, which builds a row view from the adapter. Several tests write rows straight
 * into MasterDB to set up a case. The device database outlives each test, so those rows, and a
 * changed school id, are put back in finally blocks. Results are checked on screen and in the
 * requests kept by `stored`.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ap.imms.LocationDevice;
import com.ap.imms.R;
import com.ap.imms.db.MasterDB;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** HM toilet data capture, toilet photos (a school's water source, then a block photo uploaded by TmfInspectionWorker) and the orphan TCMS reports screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationDevice.class)
public class ToiletJobsTest {

    /**
     * Returns only once the adapter is set and holds exactly `rows` entries; any other count keeps
     * it waiting until waitUntil gives up.
     */
    private static ListView filled(Activity screen, int rows) {
        ListView list = screen.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    /**
     * Builds a new row view from the adapter rather than reading an on-screen child, so rows not
     * laid out can still be read.
     */
    private static String rowText(ListView list, int row, int id) {
        return text(list.getAdapter().getView(row, null, list), id);
    }

    @Test
    public void reportsCountTheSchoolsOfTheDistrictAndMandal() {
        loginAs("deo1");
        // Started by its class name, since no screen starts the reports activity.
        Activity reports = start(new Intent().setClassName(app(),
                "com.ap.imms.toiletCleanlinessMonitoringSystem.Reports"));
        ListView list = filled(reports, 2);
        // Waits for the first row's total to reach 3, the district's schools before any mandal is
        // chosen.
        waitUntil(() -> "3".equals(rowText(list, 0, R.id.total)));
        assertEquals("Schools", rowText(list, 0, R.id.label));
        View schools = list.getAdapter().getView(0, null, list); // flag N: the good and bad counts hide, the total stays labelled
        assertEquals(View.INVISIBLE, schools.findViewById(R.id.goodBadLinear).getVisibility());
        assertTrue(schools.findViewById(R.id.goodBadLinear).findViewById(R.id.bad) != null);
        assertEquals("Total", labelOf(schools.findViewById(R.id.total)));
        Spinner mandals = reports.findViewById(R.id.mandalSpinner);
        // The mandal spinner holds three entries; choosing position 2 narrows the first row's
        // total to 1.
        waitUntil(() -> mandals.getAdapter() != null && mandals.getAdapter().getCount() == 3);
        mandals.setSelection(2);
        waitUntil(() -> "1".equals(rowText(list, 0, R.id.total)));
    }

    @Test
    public void headmasterBlockCountsAreRequiredThenTheBlocksAreSubmitted() {
        Activity programme = open(loginAs("hm1"), R.id.ssms);
        Activity blocks = open(programme, R.id.module1);
        assertTrue(numeric(blocks, R.id.et_boysBlocks) && numeric(blocks, R.id.et_girlsBlocks)); // a letter crashed Next
        set(blocks, R.id.et_boysBlocks, "");
        // With boys blocks empty, Next only shows the message; dismiss clears it before the next
        // press.
        assertEquals("Boys blocks cannot be empty", submit(blocks, R.id.nextBtn));
        dismiss();
        set(blocks, R.id.et_boysBlocks, "2");
        set(blocks, R.id.et_girlsBlocks, "1");
        // Two boys blocks and one girls block give the 2 + 1 = 3 rows that `filled` waits for
        // below.
        Activity capture = open(blocks, R.id.nextBtn);
        ListView rows = filled(capture, 3);
        // Child views exist only after layout, so the first row is read only once the list has a
        // child.
        waitUntil(() -> rows.getChildCount() > 0);
        View block = rows.getChildAt(0); // each count beside its name, the urinals beside their pan type
        // The two labels are joined into one string so a single assertion shows both.
        assertEquals("Existing western toilets / Long Pan Type", labelOf(block.findViewById(R.id.existingToilets)) + " / " + labelOf(block.findViewById(R.id.existingUrinals)));
        tap(rows.getChildAt(0)); // a row opens its edit dialog
        assertTrue(ShadowDialog.getLatestDialog() != null && numeric(ShadowDialog.getLatestDialog(), R.id.existingToilets1));
        // the urinal counts are the boxes labelled with their pan type (long pan / half commode, short pan / plain floor)
        assertEquals(R.id.existingUrinals, ((com.google.android.material.textfield.TextInputLayout) ShadowDialog.getLatestDialog()
                .findViewById(R.id.urinalType1)).getEditText().getId());
        // Submitting the capture list returns the success text.
        assertEquals("Data submitted successfully", submit(capture, R.id.submit));

        // Reopening blocks from the same programme screen shows the stored boys count of 2.
        Activity again = open(programme, R.id.module1);
        assertEquals("2", text(again, R.id.et_boysBlocks));
    }

    @Test
    public void blockCountsOfASchoolWithNoStoredRowGoOnToTheBlocks() {
        loginAs("hm1");
        // The current school id is saved so the finally block can restore it for later tests.
        String school = com.ap.imms.helper.Common.getSchoolId();
        com.ap.imms.helper.Common.setSchoolId("28000100999"); // the device holds no row for this school
        try {
            Activity blocks = start(TCMSBlocksEntryActivity.class);
            set(blocks, R.id.et_boysBlocks, "1");
            set(blocks, R.id.et_girlsBlocks, "1");
            // Next goes on to DataCaptureActivity even though the device holds no row for this
            // school.
            assertTrue(open(blocks, R.id.nextBtn) instanceof DataCaptureActivity);
        } finally {
            com.ap.imms.helper.Common.setSchoolId(school);
        }
    }

    @Test
    public void districtOfficerPicksAMandalThenOneOfItsSchoolsForToiletPhotos() {
        Activity home = open(open(loginAs("deo2"), R.id.ssms), R.id.module2);
        ListView list = filled(home, 2);
        assertEquals("", text(home, R.id.hmText) + text(home, R.id.version)); // no stray 'Hm' or 'Version' placeholder
        assertEquals("North Riverside", rowText(list, 0, R.id.SchoolName));
        list.getAdapter().getView(0, null, list).performClick();
        // Clicking the first row refills the list, again with two rows; the second row's UDISE
        // code is checked.
        assertEquals("28000100102", rowText(filled(home, 2), 1, R.id.udiseCode));
        list.getAdapter().getView(1, null, list).performClick();
        // Clicking the second school opens ExistingToiletStatusActivity, waited for up to
        // TIMEOUT_MS.
        assertTrue(next(TIMEOUT_MS) instanceof ExistingToiletStatusActivity);
    }

    @Test
    public void officerRecordsTheWaterSourceThenABlockPhotoGoesUpInTheBackground() throws Exception {
        Activity programme = open(loginAs("meo1"), R.id.ssms);
        Activity home = open(programme, R.id.module2);
        ListView schools = filled(home, 2);
        schools.getAdapter().getView(0, null, schools).performClick();
        Activity status = next(TIMEOUT_MS);
        assertEquals("ExistingToiletStatusActivity", status.getClass().getSimpleName());
        // Submitting with nothing answered stops at the first question, whether a water source is
        // available.
        assertEquals("Please Select whether water source available or not.", submit(status, R.id.submit));
        check(status, R.id.waterSourceYesRadio);
        // Answering Yes brings in the source list, and position 1 is its first real option.
        select(status, R.id.waterSourceSpinner, 1);
        assertEquals("Source of Water", labelOf(status.findViewById(R.id.waterSourceSpinner))); // the list's label sits with it
        // Each of these yes/no questions is answered No before the second submit.
        for (int id : new int[]{R.id.overHeadTankNoRadio, R.id.waterSumpNoRadio, R.id.safeDrinkingWaterNoRadio, R.id.roPlantNoRadio,
                R.id.drinkingWaterNoRadio, R.id.threePhaseConnectionNoRadio, R.id.sanitaryWorkerNoRadio}) {
            check(status, id);
        }
        assertTrue(!status.findViewById(R.id.functioningSumpRadioGroup).isShown()); // asked only of a school with a sump
        assertEquals("Successfully Submitted", submit(status, R.id.submit));

        // the school again: its blocks come from the server, none photographed today
        yes();
        // Yes on the success alert leads back to the school list, which is waited for again.
        home = next(TIMEOUT_MS);
        schools = filled(home, 2);
        schools.getAdapter().getView(0, null, schools).performClick();
        Activity dashboard = next(TIMEOUT_MS);
        // If the dashboard is not reached, the failure message includes whatever alert text is
        // showing.
        assertTrue("alert: " + alertText(), dashboard instanceof ToiletMonitoringDashboardActivity);
        // The boys blocks button opens the blocks list, and its first row is the block used below.
        ListView blocks = open(dashboard, R.id.boysBlocks).findViewById(R.id.blocksList);
        blocks.getAdapter().getView(0, null, blocks).performClick();
        Activity types = next(TIMEOUT_MS); // started last, over the capture list started with it
        assertTrue(next(TIMEOUT_MS) instanceof ToiletMonitoringCaptureListActivity);
        // The toilet button shows one toilet for this block.
        assertEquals("Toilets (1)", text(types, R.id.toiletButton));

        // the block photo: a condition, then the camera at the device's fixed location
        Activity capture = open(types, R.id.blockPhotoButton);
        assertTrue(!capture.findViewById(R.id.spinner_label).isShown() && !capture.findViewById(R.id.imageView2).isShown()); // no toilet type, one camera
        select(capture, R.id.spinner_id, 1);
        // A condition without a photo is refused with this message, which is then dismissed.
        assertEquals("Please capture image", submit(capture, R.id.saveButton));
        dismiss();
        roomOnStorage();
        capture.findViewById(R.id.imageView1).performClick();
        LocationDevice.answerFix();
        Intent camera;
        do { // what the screens started before, then the app's camera screen
            // Drains the recorded for-result launches until the camera one; if none matches, the
            // read returns null and `.intent` throws rather than looping forever.
            camera = shadowOf(capture).getNextStartedActivityForResult().intent;
        } while (!String.valueOf(camera.getComponent()).contains("helper.CameraActivity"));
        // A real 640×480 JPEG is written into each file the screen created in DCIM, so the upload
        // has image bytes to send.
        for (File shot : capture.getExternalFilesDir(Environment.DIRECTORY_DCIM).listFiles()) { // the camera's photo, in the file the screen made
            try (OutputStream out = new FileOutputStream(shot)) {
                Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // The result carries no data Intent, so the screen has to take the photo from its own
        // file.
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, null);
        TextView latitude = capture.findViewById(R.id.latitudeDisplay1);
        // The latitude display fills after the result is handled, so it is polled.
        waitUntil(() -> "16.5062".equals(latitude.getText().toString()));
        capture.findViewById(R.id.saveButton).performClick();
        // Saving a photographed condition closes the capture screen.
        assertTrue(capture.isFinishing());

        // back on the block, its saved photo goes up through TmfInspectionWorker
        startWorkManager();
        // A copy of the types screen's Intent reopens the same block, which now has a saved photo
        // and so shows its submit button.
        Activity block = start(new Intent(types.getIntent()));
        assertEquals(View.VISIBLE, block.findViewById(R.id.submitButton).getVisibility());
        block.findViewById(R.id.submitButton).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NetworkInfo network = block.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // The network is set online on every pass of the wait, until the notice reports success.
        waitUntil(() -> {
            online(network);
            return "Data Submitted Successfully".equals(notice());
        });
        // the stand-in server keeps the photo with its place, and the worker stores the server's list of what came today
        JsonObject sent = stored("TCMS IMAGE CAPTURE").get(0);
        JsonObject photo = sent.getAsJsonArray("TCMS_Details").get(0).getAsJsonObject();
        // Five fields are joined into one string so a single assertion shows any that differ.
        assertEquals("BoysBlocks Block1 BlockPhoto Good 16.5062", String.join(" ", sent.get("Category").getAsString(),
                photo.get("Block_NO").getAsString(), photo.get("Sub_Category").getAsString(), photo.get("Rating").getAsString(), photo.get("Latitude").getAsString()));
        // A real JPEG encodes to well over 1000 characters, unlike an empty image.
        assertTrue(photo.get("Image").getAsString().length() > 1000);
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
        // Dates are kept as dd-MM-yyyy, so today's three rows for this school and block are looked
        // up in that format.
        waitUntil(() -> new MasterDB(block).getToiletWBListDetails(today, "28000100101", "BoysBlocks", "Block1").size() == 3);
    }

    @Test
    public void theEleventhBlockOpensAsBlock11() {
        loginAs("hm1");
        MasterDB db = new MasterDB(app());
        // The school's current counts are kept: index 1 is passed through unchanged and index 0 is
        // restored afterwards.
        java.util.ArrayList<String> counts = db.getUdiseListDetails(null, "28000100101");
        // The boys count becomes 11, so the blocks list gains an eleventh row at position 10.
        db.updateBlockData("11", counts.get(1), "28000100101");
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
        java.util.ArrayList<java.util.ArrayList<String>> toilet = new java.util.ArrayList<>();
        // A toilet row for Block11 dated today: splitting on spaces gives 15 fields, 4 names, 7
        // NA, the date, then 3 NA.
        toilet.add(new java.util.ArrayList<>(java.util.Arrays.asList(("28000100101 BoysBlocks Block11 Toilet1 NA NA NA NA NA NA NA "
                + today + " NA NA NA").split(" "))));
        db.insertToiletWashBasinDetails(toilet);
        try {
            Activity blocks = start(new Intent(app(), ToiletMonitoringBlocksActivity.class).putExtra("schoolId", "28000100101")
                    .putExtra("genderType", "BoysBlocks"));
            ListView list = blocks.findViewById(R.id.blocksList);
            // Position 10 is the eleventh block; its click should pass blockNum Block11.
            list.getAdapter().getView(10, null, list).performClick();
            Intent types = nextIntent(TIMEOUT_MS); // started last, over the capture list
            // A missing Intent yields null and fails the assertion instead of throwing.
            assertEquals("Block11", types == null ? null : types.getStringExtra("blockNum"));
        } finally {
            // Restores the original boys count and removes the inserted toilet rows.
            db.updateBlockData(counts.get(0), counts.get(1), "28000100101");
            db.deleteToiletData();
        }
    }

    @Test
    public void anOfficersNewBlockCountsTakeDigits() {
        loginAs("meo1");
        Activity blocks = start(new Intent(app(), ToiletMonitoringBlocksActivity.class).putExtra("schoolId", "28000100101")
                .putExtra("genderType", "BoysBlocks"));
        // Each of the three count boxes must accept digits only.
        assertTrue(numeric(blocks, R.id.no_of_toilets_Et) && numeric(blocks, R.id.no_of_urinals_Et)
                && numeric(blocks, R.id.no_of_washbasins_Et)); // a letter crashed Next
    }

    @Test
    public void savedBlockCountsKeepTheBlocksExistingCounts() {
        loginAs("hm1");
        MasterDB db = new MasterDB(app());
        java.util.ArrayList<java.util.ArrayList<String>> fetched = new java.util.ArrayList<>();
        // A block fetched from the server: school, gender and block, three empty count fields, the
        // user, then six existing counts.
        fetched.add(new java.util.ArrayList<>(java.util.Arrays.asList("28000100109", "GirlsBlocks", "Block1", "", "", "", "hm1",
                "2", "3", "1", "1", "2", "1")));
        db.insertBlockDetails(fetched);
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
        // Today's entered counts 4, 5 and 2 are saved for the same block.
        db.insertToiletDetails(new java.util.ArrayList<>(java.util.Arrays.asList("28000100109", "GirlsBlocks", "Block1", "4", "5", "2", today)));
        // The result holds the new counts in positions 3 to 5 and keeps the fetched user and
        // existing counts from position 6 on.
        assertEquals(java.util.Arrays.asList("28000100109", "GirlsBlocks", "Block1", "4", "5", "2", "hm1", "2", "3", "1", "1", "2", "1"),
                db.getToiletDetails(today, "28000100109", "GirlsBlocks", "Block1", "hm1"));
    }

    @Test
    public void aLoweredBoysBlockCountLeavesTheSavedSurplusBlockOut() {
        loginAs("hm1");
        java.util.ArrayList<java.util.ArrayList<String>> saved = new java.util.ArrayList<>();
        for (String block : new String[]{"BoysBlocks Block1", "BoysBlocks Block2", "BoysBlocks Block3", "GirlsBlocks Block1"}) {
            // Each saved block row splits into 13 fields, the same layout as the fetched block
            // above.
            saved.add(new java.util.ArrayList<>(java.util.Arrays.asList(("28000200101 " + block
                    + " 1 1 1 hm1 0 0 0 1 1 1").split(" "))));
        }
        MasterDB db = new MasterDB(app());
        db.insertBlockDetails(saved);
        try {
            // The boys count drops from 3 to 2 while girls stay at 1, so Block3 is the saved block
            // left over.
            Activity capture = start(new Intent(app(), DataCaptureActivity.class).putExtra("schoolId", "28000200101")
                    .putExtra("submitFlag", "N").putExtra("boysBlocks", "2").putExtra("girlsBlocks", "1")
                    .putExtra("boysBeforeChange", "3").putExtra("girlsBeforeChange", "1"));
            assertEquals("Data submitted successfully", submit(capture, R.id.submit));
            // The last TCMSDATA request is the one this submit sent.
            JsonObject sent = stored("TCMSDATA").get(stored("TCMSDATA").size() - 1);
            assertTrue(!sent.getAsJsonArray("TCMS_Numbers").toString().contains("\"Block\":\"Block3\""));
        } finally {
            db.deleteToiletData(); // the device's database outlives the test: other tests' blocks start empty
        }
    }

    @Test
    public void aSchoolIdTypedFromAnotherMandalIsRefusedWithoutACrash() {
        Activity home = open(open(loginAs("meo1"), R.id.ssms), R.id.module2);
        filled(home, 2);
        set(home, R.id.search, "28000100201");
        try {
            assertEquals("School details not available for today", submit(home, R.id.searchbtn));
        } finally {
            // Searching stored that school's blocks on the device, so they are removed here.
            new MasterDB(app()).deleteToiletData(); // the typed school's blocks were stored on the device
        }
    }
}
