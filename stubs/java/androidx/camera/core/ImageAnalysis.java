// Stand-in for CameraX androidx.camera.core.ImageAnalysis: while bound with an analyzer set, it
// hands the analyzer a plain frame (PlainFrame); as with CameraX, the next frame comes only after
// the analyzer closes the current one (here half a second later).
package androidx.camera.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;
    private static final long FRAME_INTERVAL_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Executor executor;
    private Analyzer analyzer;
    private boolean frameOut;

    ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        deliverFrame();
    }

    public void clearAnalyzer() {
        analyzer = null;
    }

    @Override
    public void setBound(boolean bound) {
        super.setBound(bound);
        deliverFrame();
    }

    private void deliverFrame() {
        Analyzer target = analyzer;
        if (!bound || target == null || frameOut) {
            return;
        }
        frameOut = true;
        executor.execute(() -> target.analyze(new PlainFrame(this::onFrameClosed)));
    }

    private void onFrameClosed() {
        frameOut = false;
        handler.postDelayed(this::deliverFrame, FRAME_INTERVAL_MS);
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
