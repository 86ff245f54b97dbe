/*
 * Shows an image passed as a Base64 string in the "Image" intent extra, decoding it into a bitmap
 * for a TouchImageView. onResume repeats the same device integrity check as the other screens.
 * ScaleListener keeps a pinch-zoom factor clamped between 0.1 and 10 and applies it to the view.
 */
package com.ap.imms.headmaster;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.ScaleGestureDetector;

import base.BaseActivity;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.TouchImageView;

public class ImageActivity extends BaseActivity {

    TouchImageView imageView;
    private ScaleGestureDetector scaleGestureDetector;
    /**
     * Starts at 1.0, meaning no scaling, and is shared across gestures, so zooming accumulates.
     */
    private float mScaleFactor = 1.0f;
    private String image;

    /**
     * Decodes the text with Base64.DEFAULT, then decodes the bytes with BitmapFactory. Any
     * exception is printed and yields null, and BitmapFactory also returns null for bytes that are
     * not an image, so the view may end up empty.
     */
    public Bitmap StringToBitMap(String image) {
        try {
            byte[] encodeByte = Base64.decode(image, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        imageView = findViewById(R.id.imageView);
        image = getIntent().getStringExtra("Image");
        imageView.setImageBitmap(StringToBitMap(image));
    }

    @Override
    public void onResume() {
        super.onResume();
        String tamper = MyApplication.checkDeviceIntegrity(this);
        if (tamper.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (tamper.equalsIgnoreCase("Tampered")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (tamper.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }


    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener() {
        }

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            // The factor multiplies cumulatively, then is clamped. For example, 8.0 times a
            // gesture factor of 1.5 gives 12.0, clamped to 10.0; 0.2 times 0.25 gives 0.05, raised
            // to 0.1.
            mScaleFactor *= scaleGestureDetector.getScaleFactor();
            mScaleFactor = Math.max(0.1f,
                    Math.min(mScaleFactor, 10.0f));
            imageView.setScaleX(mScaleFactor);
            imageView.setScaleY(mScaleFactor);
            return true;
        }
    }
}
