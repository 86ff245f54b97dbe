// Stand-in for the older CameraX androidx.camera.core.VideoCapture use case: recording writes a small
// plain file (PlainMedia) to the requested file when it is stopped, then reports it saved.
package androidx.camera.core;

import android.net.Uri;
import android.util.Size;

import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.PlainMedia;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class VideoCapture extends UseCase {
    public static final int ERROR_FILE_IO = 2;

    private OutputFileOptions options;
    private Executor executor;
    private OnVideoSavedCallback callback;

    VideoCapture() {
    }

    /**
     * Nothing checks that the use case is bound and nothing is written until stopRecording, unlike
     * CameraX, which writes the file while recording.
     */
    public void startRecording(OutputFileOptions options, Executor executor, OnVideoSavedCallback callback) {
        this.options = options;
        this.executor = executor;
        this.callback = callback;
    }

    public void stopRecording() {
        OutputFileOptions done = options;
        OnVideoSavedCallback cb = callback;
        options = null;
        callback = null;
        if (done == null) {
            return;
        }
        try {
            PlainMedia.writeVideo(done.file);
            executor.execute(() -> cb.onVideoSaved(new OutputFileResults(Uri.fromFile(done.file))));
        } catch (IOException e) {
            executor.execute(() -> cb.onError(ERROR_FILE_IO, e.getMessage(), e));
        }
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    public static final class Builder {
        private final MutableOptionsBundle config = new MutableOptionsBundle();

        /**
         * The resolution is ignored and every recording gives the same small file, unlike CameraX,
         * which applies the requested size.
         */
        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public MutableOptionsBundle getMutableConfig() {
            return config;
        }

        public VideoCapture build() {
            return new VideoCapture();
        }
    }
}
