/*
 * Turns the result of the camera or gallery intent into the stored photo for the entry dialog. The
 * camera branch (galleryFlag 'N') decodes the file written to the activity's file1 and rotates it
 * to match its EXIF orientation. The gallery branch ('Y') resolves the picked URI to a path and
 * uses the file's last-modified time as the stamp. Either picture is then forced to 640 by 480,
 * stamped in red with a date and time, shown in captureImageIv and stored in imageStr as base64
 * JPEG. A cancelled result changes nothing, and any exception, a null photo included, ends in a
 * 'Please try again...' alert.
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

class SubhadinBojanPhotoResultCallback implements ActivityResultCallback<ActivityResult> {
    final SubhadinBojanDetails outer;

    public SubhadinBojanPhotoResultCallback(SubhadinBojanDetails subhadinBojanDetails) {
        this.outer = subhadinBojanDetails;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        try {
            Calendar calendar = Calendar.getInstance();
            // The camera branch stamps the current time; the gallery branch replaces it with the
            // picked file's modification time.
            DateFormat sdf = new SimpleDateFormat("dd/MM/yyy HH:mm:ss", Locale.US);
            String convertDateTime = sdf.format(calendar.getTime());
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                Bitmap photo;
                if (outer.galleryFlag.equalsIgnoreCase("N")) {
                    if (outer.file1.exists()) {
                        photo = BitmapFactory.decodeFile(outer.file1.getAbsolutePath());
                        ExifInterface exif = new ExifInterface(outer.file1.getAbsolutePath());
                        // Only the 90, 180 and 270 orientation values turn the bitmap; undefined
                        // or normal values leave it as decoded.
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                photo = SubhadinBojanDetails.rotateImage(photo, 90);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                photo = SubhadinBojanDetails.rotateImage(photo, 180);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                photo = SubhadinBojanDetails.rotateImage(photo, 270);
                                break;
                        }
                    } else {
                        photo = null;
                    }
                } else if (outer.galleryFlag.equalsIgnoreCase("Y")) {
                    outer.galleryFlag = "Y";
                    Intent data = activityResult.getData();
                    Uri selectedImageUri = null;
                    if (data != null) {
                        selectedImageUri = data.getData();
                    }
                    // The path comes from the media store's DATA column via outer.getPath, so
                    // decodeFile reads the file directly.
                    String imagePath = outer.getPath(selectedImageUri);
                    File file = new File(imagePath);
                    convertDateTime = sdf.format(new Date(file.lastModified()));
                    photo = BitmapFactory.decodeFile(imagePath);
                } else {
                    photo = null;
                }

                // Scaling always yields 640 by 480, so the width check below holds for every
                // decoded photo. A null photo throws here and is reported by the catch block.
                photo = SubhadinBojanDetails.scaleBitmap(photo, 640, 480);

                if (photo.getWidth() > photo.getHeight()) {
                    Canvas canvas = new Canvas(photo);
                    canvas.drawBitmap(photo, 0.0f, 0.0f, null);
                    Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                    paint.getTypeface();
                    paint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                    paint.setARGB(255, 255, 255, 255);
                    new Paint.FontMetrics();
                    canvas.drawRect(photo.getWidth(), 475.0f, paint.measureText(convertDateTime) + 340.0f, 455.0f, paint);
                    Paint textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                    textPaint.setARGB(255, 255, 0, 0);
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    textPaint.setTextSize(15.0f);
                    // Red 15-pixel text is centred at x = 640 - 90 = 550 and y = 480 - 8 = 472,
                    // near the bottom-right corner.
                    canvas.drawText(convertDateTime, photo.getWidth() - 90, photo.getHeight() - 8, textPaint);
                    textPaint.setTextSize(15.0f);
                    canvas.translate(photo.getHeight() / 100.5f - 2.0f, photo.getHeight());
                    canvas.rotate(-90.0f);
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(outer.getResources(), photo);
                    outer.captureImageIv.setImageDrawable(new BitmapDrawable(outer.getResources(), photo));
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // JPEG at quality 70 is what gets Base64-encoded and sent with the submission.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                    byte[] byteArray = stream.toByteArray();
                    outer.imageStr = outer.encodeImage(byteArray);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // Every failure, such as a missing camera file or an image that cannot be decoded,
            // shows the exception message and leaves imageStr as it was.
            new AlertDialog.Builder(outer).setCancelable(false).setMessage("Please try again..." + exception.getMessage())
                    .setNegativeButton("OK", (dialogInterface, i) -> dialogInterface.dismiss()).show();
        }
    }
}
