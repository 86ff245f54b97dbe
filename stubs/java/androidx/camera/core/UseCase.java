// Stand-in for CameraX (androidx.camera:camera-core), which the registry does not serve: the base of
// the use cases the app binds. No camera device: ProcessCameraProvider tells each use case when it is
// bound, and the use cases produce plain frames and files.
package androidx.camera.core;

public abstract class UseCase {
    boolean bound;

    /** Called by ProcessCameraProvider when the use case is bound to or unbound from a lifecycle. */
    public void setBound(boolean bound) {
        this.bound = bound;
    }
}
