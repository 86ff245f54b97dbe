package com.ap.imms.inspection;

import static com.ap.imms.AppTestSupport.TIMEOUT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.AppTestSupport;
import com.ap.imms.LocationDevice;
import com.ap.imms.R;
import com.ap.imms.headmaster.InspectionFeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

/** The HM's MDM cards: job 52 (parent-committee feedback with video), 53 (menu items), 54 (general photo capture). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationDevice.class)
public class InspectionPhotosTest {

    private static Activity open(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        Activity next = AppTestSupport.next(TIMEOUT_MS);
        assertTrue("nothing started from " + from + ", alert: " + AppTestSupport.alertText(), next != null);
        return next;
    }

    private static String submit(Activity screen, int id) {
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss();
        }
        screen.findViewById(id).performClick();
        return AppTestSupport.awaitAlert(TIMEOUT_MS);
    }

    /** Waits for the worker's notice, telling WorkManager's network watch that the network is up (Robolectric does not). */
    private static boolean notified(String text) {
        NotificationManager notices = AppTestSupport.app().getSystemService(NotificationManager.class);
        ConnectivityManager cm = AppTestSupport.app().getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), validated);
        return AppTestSupport.waitFor(() -> {
            shadowOf(cm).getNetworkCallbacks().forEach(c -> c.onCapabilitiesChanged(cm.getActiveNetwork(), validated));
            return shadowOf(notices).getAllNotifications().stream()
                    .anyMatch(n -> String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)).startsWith(text));
        }, TIMEOUT_MS);
    }

    /** What the stand-in server of this test JVM keeps under a module (or table): its store, read directly. */
    private static java.util.List<com.google.gson.JsonObject> kept(String table) {
        stubs.server.StubServer server = org.robolectric.util.ReflectionHelpers.getStaticField(AppTestSupport.class, "server");
        return server.rows(table, new com.google.gson.JsonObject());
    }

    @Test
    public void menuItemsNeedTheirConditionThenGoInTheBackground() {
        Activity programme = open(AppTestSupport.loginAs("hm1"), R.id.mdm);
        OfficerJobsTest.startWorkManager();
        Activity menu = open(programme, R.id.mdmMenuCapturing);
        RecyclerView items = menu.findViewById(R.id.menuItemsRV);
        assertTrue("alert: " + AppTestSupport.alertText(), AppTestSupport.waitFor(
                () -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2, TIMEOUT_MS));
        ((EditText) menu.findViewById(R.id.inspectionOfficerName)).setText("K. Ramesh");
        ((EditText) menu.findViewById(R.id.remarks)).setText("Menu served");
        assertEquals("Please select the condition of Rice", submit(menu, R.id.submit));
        ((RadioButton) OfficerJobsTest.row(items, 0).findViewById(R.id.goodRadio2)).setChecked(true);
        ((RadioButton) OfficerJobsTest.row(items, 1).findViewById(R.id.goodRadio2)).setChecked(true);
        ShadowDialog.getLatestDialog().dismiss();
        menu.findViewById(R.id.submit).performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog, TIMEOUT_MS);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(notified("Menu details submitted successfully for School I'd 28000100101"));
        com.google.gson.JsonObject menuSent = kept("MENU CAPTURE SUBMISSION").get(0);
        assertEquals("K. Ramesh", menuSent.get("Verification_Officer").getAsString());
        assertEquals("Menu served", menuSent.get("REMARKS").getAsString());
        assertEquals(2, menuSent.getAsJsonArray("MDMCaptureDetails").size());
    }

    @Test
    public void feedbackNeedsCountsAndAVideoThenGoesInTheBackground() throws java.io.IOException {
        Activity programme = open(AppTestSupport.loginAs("hm1"), R.id.mdm);
        OfficerJobsTest.startWorkManager();
        InspectionFeedbackActivity feedback = (InspectionFeedbackActivity) open(programme, R.id.ParentCommitteeChildrenMeeting);
        assertEquals("Please enter No of children", submit(feedback, R.id.submitBtn));
        ((EditText) feedback.findViewById(R.id.no_of_children)).setText("42");
        ((EditText) feedback.findViewById(R.id.no_of_PCs)).setText("7");
        assertEquals("Please record video", submit(feedback, R.id.submitBtn));

        // what the capture dialog does once the location is fixed, with room on the storage
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        feedback.openCamera();
        Intent recording;
        do {
            recording = shadowOf(AppTestSupport.app()).getNextStartedActivity();
        } while (recording != null && (recording.getComponent() == null || !recording.getComponent().getClassName().endsWith("VideoActivity")));
        assertTrue(recording != null);
        Activity video = AppTestSupport.start(recording);
        video.findViewById(R.id.startVideo).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        java.nio.file.Files.write(((java.io.File) recording.getSerializableExtra("file")).toPath(), "feedback video".getBytes());
        shadowOf(feedback).receiveResult(recording, Activity.RESULT_OK, null);
        assertEquals("Data will be submitted in background", submit(feedback, R.id.submitBtn));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(notified("Feedback submitted successfully"));
        try (java.io.InputStream upload = new java.net.URL(kept("feedbackVideos").get(0).get("Url").getAsString()).openStream()) {
            assertEquals("feedback video", new String(upload.readAllBytes()));
        }

        // the server's status of today's feedback brings the counts back
        InspectionFeedbackActivity again = AppTestSupport.start(new Intent(feedback.getIntent()));
        assertEquals("Data is already submitted for today.", AppTestSupport.awaitAlert(TIMEOUT_MS));
        assertEquals("42", ((EditText) again.findViewById(R.id.no_of_children)).getText().toString());
        assertEquals("7", ((EditText) again.findViewById(R.id.no_of_PCs)).getText().toString());
    }

    @Test
    public void generalPhotoNeedsAPhaseDateAndImage() {
        Activity programme = open(AppTestSupport.loginAs("hm1"), R.id.mdm);
        Activity screen = open(programme, R.id.generalPhotoCapture);
        Spinner phases = screen.findViewById(R.id.phaseSpinner);
        assertTrue("alert: " + AppTestSupport.alertText(),
                AppTestSupport.waitFor(() -> phases.getAdapter() != null && phases.getAdapter().getCount() == 2, TIMEOUT_MS));
        assertEquals("Phase 1", phases.getAdapter().getItem(1));
        assertEquals("Please Select  Phase", submit(screen, R.id.submit));
        phases.setSelection(1);
        AppTestSupport.waitFor(() -> false, 300);
        assertEquals("Please Select  Date", submit(screen, R.id.submit));
        ((TextView) screen.findViewById(R.id.date)).setText("17-12-2026");
        assertEquals("Please Select Atleast One Image", submit(screen, R.id.submit));

        // the camera, once the device's location is fixed, with room on the storage
        ShadowDialog.getLatestDialog().dismiss();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear(); // an earlier test's folders
        RecyclerView images = screen.findViewById(R.id.imageRecyclerView);
        images.measure(0, 0);
        images.layout(0, 0, 1000, 2000);
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageBtn).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        LocationDevice.grantFineLocation();
        assertTrue(AppTestSupport.waitFor(() -> String.valueOf(AppTestSupport.alertText()).startsWith("Accuracy has reached"), TIMEOUT_MS));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.waitFor(() -> false, 500);
        Intent camera;
        do {
            camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        } while (!android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction()));
        java.io.File[] shots = screen.getExternalFilesDir(Environment.DIRECTORY_DCIM).listFiles();
        try {
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", shots[shots.length - 1]);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(2, images.getAdapter().getItemCount());
        assertEquals("Photo submitted successfully", submit(screen, R.id.submit));
    }
}
