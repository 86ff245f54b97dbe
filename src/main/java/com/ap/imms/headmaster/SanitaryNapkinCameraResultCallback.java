/*
 * Receives the camera result for the sanitary napkin receipt screen and turns the photo saved at
 * the activity's file1 into a stamped JPEG for the activity. The image is decoded, turned upright
 * from its EXIF orientation and scaled through the activity's scaleBitmap. It is then stamped with
 * the capture time, compressed and encoded with the activity's encodeImage. The activity's
 * imageValue chooses which preview and which stored string receive the result, so imageValue and
 * file1 must be set before the camera is launched. Any exception along the way ends in a retry
 * dialog.
 */
package com.ap.imms.headmaster;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

class SanitaryNapkinCameraResultCallback implements ActivityResultCallback<ActivityResult> {
    final SanitaryNapkinReceiptActivity activity;

    public SanitaryNapkinCameraResultCallback(SanitaryNapkinReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        try {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // A successful result with no file at file1 does nothing and shows no message.
                if (activity.file1.exists()) {

                    Bitmap b = BitmapFactory.decodeFile(activity.file1.getAbsolutePath());

                    ExifInterface exif = new ExifInterface(activity.file1.getAbsolutePath());
                    // A missing orientation tag reads as 0 and, like the flip values and any other
                    // unlisted value, leaves the bitmap unrotated.
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            b = activity.rotateImage(b, 90);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_270:
                            b = activity.rotateImage(b, 270);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_180:
                            b = activity.rotateImage(b, 180);
                            break;

                        default:
                            break;
                    }
                    // Rotating first means scaleBitmap receives the upright dimensions.
                    b = activity.scaleBitmap(b, 640, 480);

                    Calendar calendar=Calendar.getInstance();
                    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd/MM/yyy HH:mm:ss", Locale.US);
                    String time=simpleDateFormat.format(calendar.getTime());

                    // Only landscape images are stamped and stored
                    if(b.getWidth()>b.getHeight()){
                        Bitmap bmp=b;
                        Canvas cV = new Canvas(bmp);
                        cV.drawBitmap(b, 0, 0, null);
                        Paint paint=new Paint(Paint.FILTER_BITMAP_FLAG);
                        Typeface tfont=paint.getTypeface();
                        paint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                        paint.setARGB(0xFF,0xFF,0xFF,0xFF);
                        Paint.FontMetrics fontMetrics=new Paint.FontMetrics();
                        float rectWidth=paint.measureText(time)+340;
                        float rectHeight=475;
                        cV.drawRect(bmp.getWidth(), rectHeight, rectWidth,rectHeight-20,paint);
                        Paint textPaint=new Paint(Paint.FILTER_BITMAP_FLAG);
                        textPaint.setARGB(0xFF,0xFF,0x0,0x0);
                        textPaint.setTextAlign(Paint.Align.CENTER);
                        textPaint.setTextSize(15f);
                        // The time is drawn in red 15 px text, centred 90 px left of the right
                        // edge, with its baseline 8 px above the bottom. For a 640 px wide image
                        // the text centre is at x = 550.
                        cV.drawText(time, bmp.getWidth()-90, bmp.getHeight()-8f, textPaint);
                        textPaint.setTextSize(15);
                        float num=bmp.getHeight()/100.5f;
                        cV.translate(num-2,bmp.getHeight());
                        cV.rotate(-90);
                        b=bmp;

                        BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), b);
                        Bitmap bmp1 = drawable.getBitmap();

                        ByteArrayOutputStream bos = new ByteArrayOutputStream();

                        // Quality 70 sets the size of the JPEG bytes that encodeImage turns into
                        // the stored value.
                        bmp1.compress(Bitmap.CompressFormat.JPEG, 70, bos);

                        byte[] imageBytes = bos.toByteArray();

                        // imageValue is compared case-insensitively. Any value other than the two
                        // known keys produces the bytes but stores nothing, and a null imageValue
                        // throws here and lands in the retry dialog.
                        if (activity.imageValue.equalsIgnoreCase("HMAcknowledgement")) {
                            activity.hmAcknowledgmentImage.setImageDrawable(new BitmapDrawable(activity.getResources(), b));
                            activity.hmAcknowledgmentImageValue = activity.encodeImage(imageBytes);
                        } else if (activity.imageValue.equalsIgnoreCase("SanitaryNapkinStack")) {
                            activity.sanitaryStackImage.setImageDrawable(new BitmapDrawable(activity.getResources(), b));
                            activity.sanitaryStackImageValue = activity.encodeImage(imageBytes);
                        }
                    }


                }

            } else {
                activity.AlertUser("Image capture failed");
            }
        } catch (Exception e) {
            e.printStackTrace();


            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            // The dialog cannot be dismissed with back or an outside tap, so OK is the only way
            // out.
            alertDialog.setCancelable(false);
            alertDialog.setMessage("Please try again...").setNegativeButton("OK", (dialog, which)->{
                dialog.dismiss();
            }) .show();
        }


    }
}
