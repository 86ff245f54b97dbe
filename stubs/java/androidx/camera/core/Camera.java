// Stand-in for CameraX androidx.camera.core.Camera: the handle bindToLifecycle returns.
package androidx.camera.core;

public interface Camera {
}
