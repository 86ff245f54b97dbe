/*
 * A Robolectric test that starts VideoCameraActivity with the extras of a video question and
 * records through the camera. It checks that a stop before the minimum duration is refused with a
 * toast, and that a later stop plus Save finishes the activity with RESULT_OK and a non-empty
 * video file. The click helper waits for Compose to idle after each press.
 */
package com.tcs.dyamicfromlib;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;

import com.tcs.dyamicfromlib.INFRA_Module.widgets.VideoCameraActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The dynamic form's video question starts VideoCameraActivity, which records through the camera and hands back the file. */
@RunWith(RobolectricTestRunner.class)
public class VideoCameraTest {

    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    @Test
    public void recordingStopsOnlyAfterTheMinimumAndIsReturnedAsAFile() {
        prepareDevice();
        // The extras VideoCaptureWithCameraXWidget sends for a question with Minimum_Length "1" and no other limits.
        Intent intent = new Intent(app(), VideoCameraActivity.class)
                .putExtra("max_duration", 30L).putExtra("min_duration", 1L)
                .putExtra("max_file_size", -1L).putExtra("is_landscape", false);
        VideoCameraActivity camera = Robolectric.buildActivity(VideoCameraActivity.class, intent).setup().get();

        click("Start Recording");
        click("Stop Recording");
        // After the early stop the recording keeps running, so the next stop in this test still
        // has something to stop.
        assertEquals("1 seconds left before you can stop", ShadowToast.getTextOfLatestToast());

        // A second later (the screen counts wall-clock seconds while its timer ticks) stopping is allowed.
        try {
            // 1100 ms leaves a margin over the one-second minimum.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // An interruption fails the test instead of being declared by the method.
            throw new AssertionError(e);
        }
        // Advances the test clock by 300 ms with frames counted, so the screen's pending timer
        // tick runs and sees the elapsed second.
        compose.getMainClock().advanceTimeBy(300, false);
        click("Stop Recording");
        ActionsKt.performClick(FindersKt.onNodeWithText(compose, "Save", false, false, false));
        compose.waitForIdle();
        assertTrue(camera.isFinishing());
        // The result intent carries the video's URI under EXTRA_VIDEO_URI; a non-empty file proves
        // that the recording was written when it stopped.
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Uri video = shadowOf(camera).getResultIntent().getParcelableExtra(VideoCameraActivity.EXTRA_VIDEO_URI);
        assertTrue(new File(video.getPath()).length() > 0);
    }

    /**
     * Waiting for idle lets recomposition and any toast settle before the caller asserts.
     */
    private void click(String description) {
        ActionsKt.performClick(FindersKt.onNodeWithContentDescription(compose, description, false, false, false));
        compose.waitForIdle();
    }
}
