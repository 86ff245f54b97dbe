/*
 * Lets screens that scan a supply's QR code run under Robolectric by shadowing Play services'
 * barcode detector and camera source, ML Kit's scanning client and a CameraX frame. Two static
 * fields are shared by all of them: the code currently held up to the camera, and the detector
 * captured from the last started camera source. Play services path: Camera.start digs the detector
 * out of the CameraSource and calls show. show posts a blank frame to that detector on the main
 * looper, and the shadowed detect answers with the held code as a QR barcode. ML Kit path:
 * getClient returns a proxy whose process call completes at once with the held code. The Resetter
 * clears both fields between tests.
 */
package com.ap.imms;

import static com.ap.imms.AppTestSupport.app;
import static com.ap.imms.AppTestSupport.start;
import static com.ap.imms.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.Collections;

/**
 * The test device's QR code reader, for the screens that scan a supply's code (on the test class:
 * {@code @Config(shadows = {BarcodeDevice.class, BarcodeDevice.Camera.class})} for Play services'
 * vision detector, {@code BarcodeDevice.Scanning.class, BarcodeDevice.CameraFrame.class} for ML Kit
 * under the CameraX stand-in). Their native detectors do not load under Robolectric: here they are
 * operational and read the code held up to the camera with {@link #show}.
 */
@Implements(BarcodeDetector.class)
public class BarcodeDevice {

    /**
     * The code in view; null means nothing is shown, so detect returns an empty array and ML Kit's
     * process returns an empty list.
     */
    private static String code;
    /**
     * Detector taken from the running camera source; null once the camera is stopped or released,
     * or after reset, in which case show only records the code.
     */
    private static Detector<?> watching;

    /** Holds the code up to the camera; a started camera source hands its detector a frame of it. */
    public static void show(String shown) {
        // Stored first so a camera started later still sees it, because Camera.start calls
        // show(code) again.
        code = shown;
        Detector<?> detector = watching;
        if (detector != null) {
            // Posted rather than called directly, so the frame is handled when the test lets the
            // main looper run. The buffer is one all-zero 300x300 NV21 image of 300 * 300 * 3 / 2
            // = 135000 bytes; its pixels are never read, because detect ignores the frame.
            new Handler(Looper.getMainLooper()).post(() -> detector.receiveFrame(new Frame.Builder()
                    .setImageData(ByteBuffer.allocate(300 * 300 * 3 / 2), 300, 300, android.graphics.ImageFormat.NV21).build()));
        }
    }

    /**
     * Scans with the screen's scan button: another phase's code is refused by the scanner screen, the
     * accepted code's result goes back to the screen.
     */
    public static void scan(Activity screen, String refused, String accepted) {
        screen.findViewById(R.id.scan).performClick();
        // The click starts the scanner for a result, and Robolectric only records that intent, so
        // the test starts the scanner screen from it itself.
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Granted before the scanner starts, so it finds the camera and storage permissions
        // already held.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity scanner = start(scan);
        SurfaceView preview = scanner.findViewById(R.id.surfaceView);
        // the preview's surface is made, as the system does once the screen shows
        for (SurfaceHolder.Callback shown : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            shown.surfaceCreated(preview.getHolder());
        }
        // The refused code goes first, and the wait checks the scanner's toast while the scanner
        // is still open; only then is the accepted code shown.
        show(refused);
        waitUntil(() -> "Please scan a valid barcode for the current phase".equals(ShadowToast.getTextOfLatestToast()));
        show(accepted);
        // Accepting a code finishes the scanner, so waiting on isFinishing means its result intent
        // is set.
        waitUntil(scanner::isFinishing);
        // Robolectric does not carry the result back across activities, so the scanner's result
        // intent is handed to the waiting screen under the original request.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
    }

    /**
     * Robolectric runs this between tests, so a code or detector from one test cannot feed frames
     * into the next.
     */
    @Resetter
    public static void reset() {
        code = null;
        watching = null;
    }

    @Implementation
    protected boolean isOperational() {
        return true;
    }

    @Implementation
    protected SparseArray<Barcode> detect(Frame frame) {
        // The frame's contents are ignored: with a code held, the array holds one QR barcode at
        // key 0, whose raw and display values are both the code.
        SparseArray<Barcode> found = new SparseArray<>();
        if (code != null) {
            Barcode barcode = new Barcode();
            barcode.format = Barcode.QR_CODE;
            barcode.rawValue = code;
            barcode.displayValue = code;
            found.put(0, barcode);
        }
        return found;
    }

    @Implementation
    protected void release() {
    }

    /** Play services' camera source: started on a surface, it shows its detector what is in view. */
    @Implements(CameraSource.class)
    public static class Camera {
        @RealObject
        private CameraSource source;

        @Implementation
        protected CameraSource start(SurfaceHolder holder) throws IllegalAccessException {
            // Scans every declared field of CameraSource and keeps only non-null values whose
            // class is nested inside CameraSource. It then takes each Detector-typed field of such
            // an object as the watched detector; if several match, the last one read wins.
            for (Field frames : CameraSource.class.getDeclaredFields()) {
                frames.setAccessible(true);
                Object runner = frames.get(source);
                if (runner != null && runner.getClass().getEnclosingClass() == CameraSource.class) {
                    for (Field detector : runner.getClass().getDeclaredFields()) {
                        if (Detector.class.isAssignableFrom(detector.getType())) {
                            detector.setAccessible(true);
                            watching = (Detector<?>) detector.get(runner);
                        }
                    }
                }
            }
            // A code shown before the camera started reaches the detector at once; a null code
            // yields an empty detection.
            show(code);
            return source;
        }

        @Implementation
        protected void stop() {
            watching = null;
        }

        @Implementation
        protected void release() {
            watching = null;
        }
    }

    /** ML Kit's barcode scanner: finds the code held up in any frame with an image. */
    @Implements(BarcodeScanning.class)
    public static class Scanning {
        @Implementation
        protected static BarcodeScanner getClient(BarcodeScannerOptions options) {
            // Only process with an InputImage is answered, with a task already completed from the
            // code held at call time; every other method on the proxy returns null.
            return (BarcodeScanner) Proxy.newProxyInstance(BarcodeDevice.class.getClassLoader(), new Class<?>[]{BarcodeScanner.class},
                    (proxy, method, args) -> method.getName().equals("process") && args[0] instanceof InputImage
                            ? Tasks.forResult(code == null ? Collections.emptyList()
                            : Collections.singletonList(new com.google.mlkit.vision.barcode.common.Barcode(source(code))))
                            : null);
        }

        private static BarcodeSource source(String shown) {
            // Proxy for the source interface that ML Kit's public Barcode reads, so its getters
            // answer with the shown code.
            return (BarcodeSource) Proxy.newProxyInstance(BarcodeDevice.class.getClassLoader(), new Class<?>[]{BarcodeSource.class},
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getRawValue":
                            case "getDisplayValue":
                                return shown;
                            case "getRawBytes":
                                return shown.getBytes();
                            case "getBoundingBox":
                                // A fixed 300 by 300 box whose top-left corner is at (100, 100).
                                return new Rect(100, 100, 400, 400);
                            case "getFormat":
                                return com.google.mlkit.vision.barcode.common.Barcode.FORMAT_QR_CODE;
                            default:
                                // Methods returning int get 0, because a null could not be unboxed
                                // to int; all other unhandled methods return null.
                                return method.getReturnType() == int.class ? 0 : null;
                        }
                    });
        }
    }

    /** The CameraX stand-in's frame: carries its JPEG as the camera's media image. */
    @Implements(className = "androidx.camera.core.PlainFrame")
    public static class CameraFrame {
        @RealObject
        private ImageProxy frame;

        @Implementation
        protected Image getImage() {
            // The first plane's buffer holds the frame's JPEG bytes, and the same buffer object is
            // passed on as the media image's only plane.
            ByteBuffer jpeg = frame.getPlanes()[0].getBuffer();
            Image.Plane plane = new Image.Plane() {
                @Override
                public int getRowStride() {
                    // The strides are 0 because a JPEG is a compressed stream, not rows of pixels.
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return jpeg;
                }
            };
            // The image reports JPEG format and takes its size from the wrapped frame. close does
            // nothing, since the buffer belongs to the frame.
            return new Image() {
                @Override
                public int getFormat() {
                    return android.graphics.ImageFormat.JPEG;
                }

                @Override
                public int getWidth() {
                    return frame.getWidth();
                }

                @Override
                public int getHeight() {
                    return frame.getHeight();
                }

                @Override
                public long getTimestamp() {
                    return 0;
                }

                @Override
                public int getTransform() {
                    return 0;
                }

                @Override
                public int getScalingMode() {
                    return 0;
                }

                @Override
                public Plane[] getPlanes() {
                    return new Plane[]{plane};
                }

                @Override
                public void close() {
                }
            };
        }
    }
}
