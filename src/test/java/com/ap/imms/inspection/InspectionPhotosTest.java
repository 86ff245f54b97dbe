/*
 * Robolectric tests that drive the head master's MDM cards from login to what the server stores:
 * menu capturing with a per-row condition and a camera photo, parent-committee feedback with a
 * recorded video, and general photo capture. Each test first submits incomplete forms to read each
 * validation message in the order the screen checks them. It then fills the fields and feeds
 * camera or video results back to the screen. The location shadow answers fixes when told to, and
 * startWorkManager must run before a submission so queued background work actually executes. The
 * network is switched back on inside the waits so WorkManager's network constraint is met.
 */
package com.ap.imms.inspection;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.LocationDevice;
import com.ap.imms.R;
import com.ap.imms.headmaster.InspectionFeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The HM's MDM cards: parent-committee feedback with video, menu items and their photo, general photo capture. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationDevice.class)
public class InspectionPhotosTest {

    /** Waits for the worker's notice, telling WorkManager's network watch that the network is up (Robolectric does not). */
    private static void notified(String text) {
        // The active network is captured once so that online() can mark this same NetworkInfo
        // connected on every poll of the wait, even after the worker registers its network watch
        // late.
        NetworkInfo network = app().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        waitUntil(() -> {
            online(network);
            // String.valueOf turns a missing notice into "null", which fails startsWith, so the
            // wait keeps polling until the worker posts its notification.
            return String.valueOf(notice()).startsWith(text);
        });
    }

    @Test
    public void menuItemsNeedTheirConditionAndCameraPhotoThenGoInTheBackgroundWithIt() throws java.io.IOException {
        Activity programme = open(loginAs("hm1"), R.id.mdm);
        // WorkManager is started before any submission so the worker queued by the later submit
        // can run.
        startWorkManager();
        Activity menu = open(programme, R.id.mdmMenuCapturing);
        assertEquals("MDM Menu Capturing", text(menu, R.id.hmHeader));
        RecyclerView items = menu.findViewById(R.id.menuItemsRV);
        // Three rows are expected; the row indices 0 to 2 used below rely on this count.
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 3);
        // the school's MDM figures are named; the SSMS toilet blocks are not shown in MDM
        View enrolled = menu.findViewById(R.id.stuEnrolled);
        assertEquals("Students Enrolled", labelOf(enrolled));
        assertTrue(enrolled.isShown() && !menu.findViewById(R.id.boysBlocks).isShown());
        assertTrue(!row(items, 0).findViewById(R.id.spinnerLayout).isShown()); // a menu row has no empty dropdown
        set(menu, R.id.inspectionOfficerName, "K. Ramesh");
        set(menu, R.id.remarks, "Menu served");
        // The screen checks each row's condition before any photo, so the first gap reported is
        // the first row's condition.
        assertEquals("Please select the condition of Rice", submit(menu, R.id.submit));
        check(row(items, 0), R.id.goodRadio2);
        check(row(items, 1), R.id.goodRadio2);
        // Once rows 0 and 1 have a condition, the next gap is row 2's photo, so that row is the
        // one needing a camera photo.
        assertEquals("Please capture the photo of Vegetable curry", submit(menu, R.id.submit));

        // the curry's photo from the app's camera screen, once the device's location is fixed, with room on the storage
        dismiss();
        roomOnStorage();
        row(items, 2).findViewById(R.id.imageBtn).performClick();
        // The fix is answered after the click because the click is what starts the location
        // request.
        LocationDevice.answerFix();
        Intent toCamera;
        // Other activities started for a result are skipped until the app's own camera screen
        // turns up; an empty queue makes getNextStartedActivityForResult return null and the test
        // fails.
        do {
            toCamera = shadowOf(menu).getNextStartedActivityForResult().intent;
        } while (!String.valueOf(toCamera.getComponent()).contains("helper.CameraActivity"));
        // the camera screen's capture and switch-camera buttons are told apart
        View camera = LayoutInflater.from(menu).inflate(R.layout.activity_camera, null);
        // The resource each drawable was created from is compared, so the two buttons must use
        // different images.
        assertNotEquals(shadowOf(((ImageView) camera.findViewById(R.id.capture_btn)).getDrawable()).getCreatedFromResId(),
                shadowOf(((ImageView) camera.findViewById(R.id.camera_switch_btn)).getDrawable()).getCreatedFromResId());
        takePhoto(menu, toCamera);
        // The row's button shows the photo only once it holds a bitmap 1366 pixels wide, the size
        // of the stamped image.
        waitUntil(() -> ((ImageView) row(items, 2).findViewById(R.id.imageBtn)).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) row(items, 2).findViewById(R.id.imageBtn)).getDrawable()).getBitmap().getWidth() == 1366);

        // Submitting opens a confirmation dialog, and its negative button goes on to queue the
        // upload.
        menu.findViewById(R.id.submit).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        notified("Menu details submitted successfully for School I'd 28000100101");
        // stored() returns the request bodies the server received under this name, with the first
        // submission at index 0.
        com.google.gson.JsonObject menuSent = stored("MENU CAPTURE SUBMISSION").get(0);
        assertEquals("K. Ramesh", menuSent.get("Verification_Officer").getAsString());
        assertEquals("Menu served", menuSent.get("REMARKS").getAsString());
        assertEquals(3, menuSent.getAsJsonArray("MDMCaptureDetails").size());
        // the stand-in keeps the curry's photo as the app sent it: Base64 of the stamped 1366 x 768 JPEG, with its place
        com.google.gson.JsonObject curry = menuSent.getAsJsonArray("MDMCaptureDetails").get(2).getAsJsonObject();
        // ID and latitude are joined into one string so a single assertion covers both; the
        // latitude comes from the shadow's fix.
        assertEquals("103 16.5062", curry.get("ID").getAsString() + " " + curry.get("Latitude").getAsString());
        // The MIME decoder accepts the line breaks that Android's Base64.DEFAULT inserts, which
        // the basic decoder would reject.
        java.awt.image.BufferedImage photo = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(
                java.util.Base64.getMimeDecoder().decode(curry.get("Image").getAsString())));
        assertEquals("1366x768", photo.getWidth() + "x" + photo.getHeight());

        // the menu reopened (from the device's store) and submitted offline goes once the network is back
        Activity again = start(new Intent(menu.getIntent()));
        // offline() returns the network it turned off so that online() can turn the same one back
        // on below.
        NetworkInfo network = offline();
        // The dialog record is reset so the wait below matches this submit's dialog, not the
        // earlier one.
        ShadowDialog.reset();
        again.findViewById(R.id.submit).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // Two stored bodies mean the first submission plus this offline one; the network is
        // re-marked online on each poll until the worker sends.
        waitUntil(() -> {
            online(network);
            return stored("MENU CAPTURE SUBMISSION").size() == 2;
        });
    }

    @Test
    public void feedbackNeedsCountsAndAVideoThenGoesInTheBackground() throws java.io.IOException {
        Activity programme = open(loginAs("hm1"), R.id.mdm);
        startWorkManager();
        InspectionFeedbackActivity feedback = open(programme, R.id.ParentCommitteeChildrenMeeting);
        // The video preview stays hidden until a recording is returned.
        assertEquals(View.GONE, feedback.findViewById(R.id.videoCapturing).getVisibility()); // until a video is recorded
        // Validation order: child count first, then the video check after both counts are filled.
        assertEquals("Please enter No of children", submit(feedback, R.id.submitBtn));
        set(feedback, R.id.no_of_children, "42");
        set(feedback, R.id.no_of_PCs, "7");
        assertEquals("Please record video", submit(feedback, R.id.submitBtn));

        // what the capture dialog does once the location is fixed, with room on the storage
        roomOnStorage();
        // openCamera is called directly, and its resulting activity start is read from the
        // application's started-activity queue.
        feedback.openCamera();
        Intent recording;
        // The loop ends either on the VideoActivity intent or on null when the queue is empty; the
        // next line fails in the null case.
        do {
            recording = shadowOf(app()).getNextStartedActivity();
        } while (recording != null && (recording.getComponent() == null || !recording.getComponent().getClassName().endsWith("VideoActivity")));
        assertTrue(recording != null);
        Activity video = start(recording);
        video.findViewById(R.id.startVideo).performClick();
        // The main looper runs 32 seconds of scheduled work so the recording screen's timed steps
        // take place.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        // Known bytes are written to the file passed in the "file" extra so that the upload can be
        // compared with them later.
        java.nio.file.Files.write(((java.io.File) recording.getSerializableExtra("file")).toPath(), "feedback video".getBytes());
        // The result is delivered to the feedback screen, which started the recording.
        shadowOf(feedback).receiveResult(recording, Activity.RESULT_OK, null);
        assertEquals("Data will be submitted in background", submit(feedback, R.id.submitBtn));
        yes();
        notified("Feedback submitted successfully");
        // The stored upload URL is opened and read back to prove the recorded file's bytes were
        // sent.
        try (java.io.InputStream upload = new java.net.URL(stored("feedbackVideos").get(0).get("Url").getAsString()).openStream()) {
            assertEquals("feedback video", new String(upload.readAllBytes()));
        }

        // the server's status of today's feedback brings the counts back
        InspectionFeedbackActivity again = start(new Intent(feedback.getIntent()));
        // Reopening the same screen fetches today's status; the alert is followed by the counts
        // being restored into the fields.
        assertEquals("Data is already submitted for today.", awaitAlert(TIMEOUT_MS));
        assertEquals("42", text(again, R.id.no_of_children));
        assertEquals("7", text(again, R.id.no_of_PCs));
    }

    @Test
    public void generalPhotoNeedsAPhaseDateAndImage() {
        Activity programme = open(loginAs("hm1"), R.id.mdm);
        Activity screen = open(programme, R.id.generalPhotoCapture);
        Spinner phases = screen.findViewById(R.id.phaseSpinner);
        // Two entries: a prompt at position 0 and the one phase at position 1.
        waitUntil(() -> phases.getAdapter() != null && phases.getAdapter().getCount() == 2);
        assertEquals("Phase 1", phases.getAdapter().getItem(1));
        // The messages are compared exactly as the screen words them, including the double space.
        assertEquals("Please Select  Phase", submit(screen, R.id.submit));
        select(phases, 1);
        assertEquals("Please Select  Date", submit(screen, R.id.submit));
        assertEquals("Select Date", hint(screen, R.id.date)); // where the date is picked
        set(screen, R.id.date, "17-12-2026");
        assertEquals("Please Select Atleast One Image", submit(screen, R.id.submit));

        // the camera, once the device's location is fixed, with room on the storage
        dismiss();
        roomOnStorage();
        RecyclerView images = screen.findViewById(R.id.imageRecyclerView);
        row(images, 0).findViewById(R.id.imageBtn).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        LocationDevice.answerFix();
        Intent camera = startedForResult(screen, i -> android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction()));
        // A real JPEG is written into the last file listed in the app's DCIM directory, so the
        // screen has an image to read when the result arrives.
        java.io.File[] shots = screen.getExternalFilesDir(Environment.DIRECTORY_DCIM).listFiles();
        try {
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", shots[shots.length - 1]);
        } catch (java.io.IOException e) {
            // The IOException is rethrown as an AssertionError because this test method declares
            // no checked exceptions.
            throw new AssertionError(e);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        // Two rows once the captured photo is added to the image list.
        assertEquals(2, images.getAdapter().getItemCount());
        // No background work is involved: this submit reports success at once.
        assertEquals("Photo submitted successfully", submit(screen, R.id.submit));
    }
}
