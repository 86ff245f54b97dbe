/*
 * Turns a camera or gallery result into the photo the form submits. galleryFlag, set by the upload
 * or retake listener before launching, picks the source: "N" reads the camera's output file and
 * rotates it upright from its EXIF orientation, and "Y" resolves the picked URI to a file path.
 * The bitmap is then forced to 640×480, stamped with date-time text, shown in the upload image,
 * compressed to JPEG at quality 70 and stored Base64-encoded in imageStr, which validate() and the
 * submit request read. Any exception during this is shown in a dialog with its message.
 */
package com.ap.imms.headmaster;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class KitchenGardenNewActivityResultCallback implements ActivityResultCallback<ActivityResult> {
   final KitchenGardenNewActivity outer;

    public KitchenGardenNewActivityResultCallback(KitchenGardenNewActivity activity) {
    this.outer = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        try {
            Bitmap bitmapPhoto = null;
            Calendar c = Calendar.getInstance();
            // The stamp reads day/month/year followed by hours:minutes:seconds in US locale; the
            // camera path uses the current time.
            SimpleDateFormat dateFormatTime = new SimpleDateFormat(
                    "dd/MM/yyy HH:mm:ss", Locale.US);
            String formattedDate = dateFormatTime.format(c.getTime());
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (outer.galleryFlag.equalsIgnoreCase("N")) {
                    // If the camera file is missing, bitmapPhoto stays null, the scaling below
                    // throws, and the catch block shows the retry dialog.
                    if(outer.file1.exists()){
                        bitmapPhoto = BitmapFactory.decodeFile(outer.file1.getAbsolutePath());
                        ExifInterface exif = new ExifInterface(outer.file1.getAbsolutePath());
                        // Only the 90, 180 and 270 degree tags rotate the bitmap; any other
                        // orientation value leaves it as decoded.
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                        switch(orientation) {

                            case ExifInterface.ORIENTATION_ROTATE_90:
                                bitmapPhoto = KitchenGardenNewActivity.rotateImage(bitmapPhoto, 90);
                                break;

                            case ExifInterface.ORIENTATION_ROTATE_180:
                                bitmapPhoto = KitchenGardenNewActivity.rotateImage(bitmapPhoto, 180);
                                break;

                            case ExifInterface.ORIENTATION_ROTATE_270:
                                bitmapPhoto = KitchenGardenNewActivity.rotateImage(bitmapPhoto, 270);
                                break;
                        }
                    }
                } else if (outer.galleryFlag.equalsIgnoreCase("Y")) {
                    outer.galleryFlag = "Y";
                    Intent data = result.getData();

                    Uri selectedImage = null;

                    if (data != null) {
                        selectedImage = data.getData();
                    }

                    // For a picked image, the file's last-modified time replaces the current time
                    // in the stamp.
                    String filePath = outer.getPath(selectedImage);
                    File file1 = new File(filePath);
                    formattedDate = dateFormatTime.format(new Date(file1.lastModified()));

                    bitmapPhoto = BitmapFactory.decodeFile(filePath);
                }

                // The result is always 640×480, so width exceeds height and the stamping branch
                // below always runs.
                Bitmap resized = KitchenGardenNewActivity.scaleBitmap(bitmapPhoto, 640, 480);
                Canvas canvas = null;
                Paint paint = null;

                // Landscape images get the date and time stamped on them
                if (resized.getWidth() > resized.getHeight()) {
                    canvas = new Canvas(resized);
                    canvas.drawBitmap(resized, 0f, 0f, null);
                    paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                    paint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                    paint.setARGB(255, 255, 255, 255);
                    Paint.FontMetrics fm = new Paint.FontMetrics();

                    canvas.drawRect(resized.getWidth(), 475, paint.measureText(formattedDate) + 340, 455, paint);
                    paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                    paint.setARGB(255, 255, 0, 0);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(15);
                    // Red 15 px text centred at x = width − 90 = 550 and y = height − 8 = 472,
                    // near the bottom-right corner.
                    canvas.drawText(formattedDate, resized.getWidth() - 90, resized.getHeight() - 8, paint);

                    paint.setTextSize(15);
                    canvas.translate(resized.getHeight() / 100.5f - 2, resized.getHeight());
                    canvas.rotate(-90);

                    BitmapDrawable bmpDrawable = new BitmapDrawable(outer.getResources(), resized);

                    outer.uploadImage.setImageDrawable(new BitmapDrawable(outer.getResources(), resized));

                    outer.retakePhotoTv.setVisibility(View.VISIBLE);

                    Bitmap bitmap = bmpDrawable.getBitmap();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // JPEG at quality 70 is what gets Base64-encoded into imageStr and sent on
                    // submit.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                    byte[] imageInByte = stream.toByteArray();
                    outer.imageStr = outer.encodeImage(imageInByte);
                }
            } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
                // On cancel or failure, imageStr and the shown image keep their previous values.
                Toast.makeText(outer, "User cancelled photo capture", Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(outer, "Failed to capture photo", Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
            // Any failure while decoding, rotating, scaling or encoding ends here, and imageStr is
            // left as it was.
            e.printStackTrace();
            new AlertDialog.Builder(outer)
                    .setCancelable(false)
                    .setMessage("Please try again..." + e.getMessage())
                    .setNegativeButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                    }).show();
        }
    }
}
