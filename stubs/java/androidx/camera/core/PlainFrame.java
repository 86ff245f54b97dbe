// Part of the CameraX stand-in (not a CameraX class): the plain frame the stand-in "camera" hands
// to analyzers and capture callbacks, a small solid-grey JPEG (PlainMedia) as an ImageProxy.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;

import androidx.camera.core.impl.PlainMedia;

import java.nio.ByteBuffer;

final class PlainFrame implements ImageProxy {
    private final byte[] jpeg = PlainMedia.jpegBytes();
    private final Runnable onClose;
    private boolean closed;

    PlainFrame(Runnable onClose) {
        this.onClose = onClose;
    }

    @Override
    public void close() {
        if (!closed) {
            closed = true;
            if (onClose != null) {
                onClose.run();
            }
        }
    }

    @Override
    public int getWidth() {
        return PlainMedia.WIDTH;
    }

    @Override
    public int getHeight() {
        return PlainMedia.HEIGHT;
    }

    @Override
    public Image getImage() {
        return null;
    }

    @Override
    public ImageInfo getImageInfo() {
        return () -> 0;
    }

    @Override
    public PlaneProxy[] getPlanes() {
        return new PlaneProxy[]{() -> ByteBuffer.wrap(jpeg)};
    }

    @Override
    public Bitmap toBitmap() {
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }
}
