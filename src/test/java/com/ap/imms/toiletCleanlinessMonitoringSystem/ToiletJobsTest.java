package com.ap.imms.toiletCleanlinessMonitoringSystem;

import static com.ap.imms.AppTestSupport.TIMEOUT_MS;
import static com.ap.imms.AppTestSupport.open;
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
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ap.imms.AppTestSupport;
import com.ap.imms.LocationDevice;
import com.ap.imms.R;
import com.ap.imms.db.MasterDB;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubs.server.StubServer;

/** Job 57 (HM toilet data capture), 58 (toilet photos: a school's water source, then a block photo uploaded by TmfInspectionWorker), 59 (the orphan TCMS reports screen). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationDevice.class)
public class ToiletJobsTest {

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
    public void officerRecordsTheWaterSourceThenABlockPhotoGoesUpInTheBackground() throws Exception {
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

        // the school again: its blocks come from the server, none photographed today
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        home = AppTestSupport.next(TIMEOUT_MS);
        schools = filled(home, 2);
        schools.getAdapter().getView(0, null, schools).performClick();
        Activity dashboard = AppTestSupport.next(TIMEOUT_MS);
        assertTrue("alert: " + AppTestSupport.alertText(), dashboard instanceof ToiletMonitoringDashboardActivity);
        ListView blocks = open(dashboard, R.id.boysBlocks).findViewById(R.id.blocksList);
        blocks.getAdapter().getView(0, null, blocks).performClick();
        Activity types = AppTestSupport.next(TIMEOUT_MS); // started last, over the capture list started with it
        assertTrue(AppTestSupport.next(TIMEOUT_MS) instanceof ToiletMonitoringCaptureListActivity);
        assertEquals("Toilets (1)", ((TextView) types.findViewById(R.id.toiletButton)).getText().toString());

        // the block photo: a condition, then the camera at the device's fixed location
        Activity capture = open(types, R.id.blockPhotoButton);
        ((Spinner) capture.findViewById(R.id.spinner_id)).setSelection(1);
        capture.findViewById(R.id.saveButton).performClick();
        assertEquals("Please capture image", AppTestSupport.awaitAlert(TIMEOUT_MS));
        ShadowDialog.getLatestDialog().dismiss();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        capture.findViewById(R.id.imageView1).performClick();
        LocationDevice.grantFineLocation();
        assertTrue(AppTestSupport.waitFor(() -> String.valueOf(AppTestSupport.alertText()).startsWith("Accuracy has reached"), TIMEOUT_MS));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.idle(500);
        Intent camera;
        do { // what the screens started before, then the app's camera screen
            camera = shadowOf(capture).getNextStartedActivityForResult().intent;
        } while (!String.valueOf(camera.getComponent()).contains("helper.CameraActivity"));
        for (File shot : capture.getExternalFilesDir(Environment.DIRECTORY_DCIM).listFiles()) { // the camera's photo, in the file the screen made
            try (OutputStream out = new FileOutputStream(shot)) {
                Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, null);
        TextView latitude = capture.findViewById(R.id.latitudeDisplay1);
        assertTrue(AppTestSupport.waitFor(() -> "16.5062".equals(latitude.getText().toString()), TIMEOUT_MS));
        capture.findViewById(R.id.saveButton).performClick();
        assertTrue(capture.isFinishing());

        // back on the block, its saved photo goes up through TmfInspectionWorker
        AppTestSupport.startWorkManager();
        Activity block = AppTestSupport.start(new Intent(types.getIntent()));
        assertEquals(View.VISIBLE, block.findViewById(R.id.submitButton).getVisibility());
        block.findViewById(R.id.submitButton).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NetworkInfo network = block.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        AppTestSupport.waitUntil(() -> {
            AppTestSupport.online(network);
            return "Data Submitted Successfully".equals(AppTestSupport.notice());
        });
        // the stand-in server keeps the photo with its place, and the worker stores the server's list of what came today
        StubServer server = ReflectionHelpers.getStaticField(AppTestSupport.class, "server");
        JsonObject sent = server.rows("TCMS IMAGE CAPTURE", new JsonObject()).get(0);
        JsonObject photo = sent.getAsJsonArray("TCMS_Details").get(0).getAsJsonObject();
        assertEquals("BoysBlocks Block1 BlockPhoto Good 16.5062", String.join(" ", sent.get("Category").getAsString(),
                photo.get("Block_NO").getAsString(), photo.get("Sub_Category").getAsString(), photo.get("Rating").getAsString(), photo.get("Latitude").getAsString()));
        assertTrue(photo.get("Image").getAsString().length() > 1000);
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
        assertTrue(AppTestSupport.waitFor(() -> new MasterDB(block).getToiletWBListDetails(today, "28000100101", "BoysBlocks", "Block1").size() == 3, TIMEOUT_MS));
    }
}
