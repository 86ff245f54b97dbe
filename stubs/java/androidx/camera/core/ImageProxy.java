// Stand-in for CameraX androidx.camera.core.ImageProxy: a frame handed to analyzers and to
// OnImageCapturedCallback. The stand-in frames are plain JPEGs (see PlainFrame).
package androidx.camera.core;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();

    /** The underlying media image; a stand-in frame has none. */
    Image getImage();

    ImageInfo getImageInfo();

    PlaneProxy[] getPlanes();

    Bitmap toBitmap();

    interface PlaneProxy {
        ByteBuffer getBuffer();
    }
}
