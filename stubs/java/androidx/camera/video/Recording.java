// Stand-in for CameraX androidx.camera.video.Recording: a running recording. Stopping it writes a
// small plain file (PlainMedia) to the output file and reports Finalize.
package androidx.camera.video;

import android.net.Uri;

import androidx.camera.core.impl.PlainMedia;
import androidx.core.util.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class Recording {
    private final File file;
    private final Executor executor;
    private final Consumer<VideoRecordEvent> listener;
    private boolean stopped;

    Recording(File file, Executor executor, Consumer<VideoRecordEvent> listener) {
        this.file = file;
        this.executor = executor;
        this.listener = listener;
        // Start is sent at once and Status never; CameraX also sends Status events while
        // recording.
        executor.execute(() -> listener.accept(new VideoRecordEvent.Start()));
    }

    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        VideoRecordEvent.Finalize event;
        try {
            // Writes placeholder media, not camera frames.
            PlainMedia.writeVideo(file);
            event = new VideoRecordEvent.Finalize(new OutputResults(Uri.fromFile(file)), VideoRecordEvent.Finalize.ERROR_NONE, null);
        } catch (IOException e) {
            event = new VideoRecordEvent.Finalize(new OutputResults(Uri.EMPTY), VideoRecordEvent.Finalize.ERROR_UNKNOWN, e);
        }
        VideoRecordEvent.Finalize finalEvent = event;
        executor.execute(() -> listener.accept(finalEvent));
    }
}
