/*
 * Starts the photo and video capture screens with a target file and the back lens, then runs the
 * main looper so their posted work completes. The photo test expects the file to be written and
 * the screen to finish with RESULT_OK. The video tests use timed looper idling to check that
 * recording stops on its own and writes the clip only after about half a minute, including once
 * the audio permission is granted late.
 */
package com.ap.imms.imms;

import static com.ap.imms.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ap.imms.R;
import com.ap.imms.helper.CameraActivity;
import com.ap.imms.helper.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

/** The photo and video capture screens, started as the modules start them (the file to write, the lens). */
@RunWith(RobolectricTestRunner.class)
public class CaptureHelpersTest {

    /**
     * prepareDevice runs before the activity is built; setup() takes the activity through create,
     * start and resume, and idling then runs whatever it posted.
     */
    private static <T extends Activity> T open(Class<T> type, File file) {
        prepareDevice();
        T screen = Robolectric.buildActivity(type, new Intent(app(), type)
                .putExtra("file", file).putExtra("CameraFacing", "back")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void cameraWritesThePhotoToTheGivenFileAndReturns() {
        File photo = new File(app().getCacheDir(), "photo.jpg");
        CameraActivity camera = open(CameraActivity.class, photo);
        // the front/back switch does not wear the shutter's camera icon
        assertEquals(android.R.drawable.ic_menu_rotate, shadowOf(((android.widget.ImageView) camera.findViewById(R.id.camera_switch_btn))
                .getDrawable()).getCreatedFromResId());
        // The click alone must write a non-empty photo, finish the screen and return RESULT_OK.
        camera.findViewById(R.id.capture_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(photo.length() > 0);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
    }

    @Test
    public void videoRecordsAtMostThirtyOneSecondsIntoTheGivenFile() {
        File clip = new File(app().getCacheDir(), "clip.mp4");
        VideoActivity video = open(VideoActivity.class, clip);
        assertEquals(android.R.drawable.ic_menu_rotate, shadowOf(((android.widget.ImageView) video.findViewById(R.id.camera_switch_btn))
                .getDrawable()).getCreatedFromResId());
        video.findViewById(R.id.startVideo).performClick();
        // After 10 s the recording is still running and nothing is in the file yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(!video.isFinishing() && clip.length() == 0);
        // 22 more seconds brings the total to 32 s, past the limit, so the recording has stopped
        // by itself, the clip is written and the screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(22));
        assertTrue(clip.length() > 0);
        assertTrue(video.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(video).getResultCode());
    }

    @Test
    public void videoRecordsOnceTheAudioPermissionAskedForAtStartIsGranted() {
        File clip = new File(app().getCacheDir(), "granted.mp4");
        VideoActivity video = open(VideoActivity.class, clip);
        // The permission is denied before the click so that starting a recording has to ask for
        // it.
        shadowOf(app()).denyPermissions(android.Manifest.permission.RECORD_AUDIO);
        video.findViewById(R.id.startVideo).performClick();
        shadowOf(app()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // Robolectric does not answer the request itself, so the grant result for request code 104
        // is delivered by hand.
        video.onRequestPermissionsResult(104, new String[]{android.Manifest.permission.RECORD_AUDIO},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        assertTrue(clip.length() > 0);
        assertTrue(video.isFinishing());
    }
}
