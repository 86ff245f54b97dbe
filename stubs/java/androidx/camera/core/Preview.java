// Stand-in for CameraX androidx.camera.core.Preview: the preview use case. The PreviewView it is
// given shows a plain colour, so nothing is streamed.
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /** Where the preview would be drawn; PreviewView hands one out. */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
