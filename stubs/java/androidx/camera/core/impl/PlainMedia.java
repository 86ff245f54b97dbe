// Part of the CameraX stand-in (not a CameraX class): what the stand-in "camera" produces, a small
// solid-grey JPEG for pictures and frames, and a small plain file for videos.
package androidx.camera.core.impl;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class PlainMedia {
    public static final int WIDTH = 640;
    public static final int HEIGHT = 480;

    private PlainMedia() {
    }

    public static byte[] jpegBytes() {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    public static void writeJpeg(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpegBytes());
        }
    }

    /** A recording from the stand-in camera: a short plain file, with no real video inside. */
    public static void writeVideo(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("stand-in camera recording " + System.currentTimeMillis() + "\n").getBytes(StandardCharsets.US_ASCII));
        }
    }
}
