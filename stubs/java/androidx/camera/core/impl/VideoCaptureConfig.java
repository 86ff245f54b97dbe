// Stand-in for CameraX androidx.camera.core.impl.VideoCaptureConfig: the names of the video options
// VideoActivity sets on its builder.
package androidx.camera.core.impl;

public final class VideoCaptureConfig {
    public static final String OPTION_VIDEO_FRAME_RATE = "videoFrameRate";
    public static final String OPTION_BIT_RATE = "bitRate";

    private VideoCaptureConfig() {
    }
}
