/*
 * Receives the result of the camera or gallery launch started by GeneralPhotoCaptureActivity and
 * turns the picked image into a stamped, Base64 JPEG row in the activity's imageList. The
 * activity's cameraOrGallery field picks the branch, and openCamera or gallery sets it just before
 * launching. The camera branch decodes the file the activity prepared in file1, and the gallery
 * branch resolves the returned content URI through getPath. The adapter is refreshed at the end,
 * and any exception along the way ends in a retry dialog instead of propagating.
 */
package com.ap.imms.imms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ap.imms.helper.Common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {

    /**
     * The activity whose fields (file1, cameraOrGallery, selectedPosition, coordinates, imageList,
     * imageAdapter) this handler reads and writes; it must be the same instance that registered
     * the handler.
     */
    final GeneralPhotoCaptureActivity activity;

    public ActivityResultHandler(GeneralPhotoCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Bitmap bitmap = null;
        Uri selectedImageUri;
        String picturePath;
        String formattedDate;

        try {
            // Camera shots are stamped with the time the result arrives; the gallery branch
            // overwrites this with the file's last-modified time.
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyy HH:mm:ss" , Locale.US);
            formattedDate = df.format(c.getTime());

            // A cancelled or failed launch changes nothing and shows no message.
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (activity.cameraOrGallery.equalsIgnoreCase("CAMERA")) {
                    // If the camera wrote nothing to file1 the bitmap stays null, so the list is
                    // left untouched.
                    if (activity.file1.exists()) {
                        activity.galleryFlag = "N";
                        bitmap = BitmapFactory.decodeFile(activity.file1.getAbsolutePath());
                        ExifInterface exif = new ExifInterface(activity.file1.getAbsolutePath());
                        // The orientation tag is read with default 0; 3, 6 and 8 are the standard
                        // EXIF codes for pixels stored rotated by 180, 90 and 270 degrees, so the
                        // image is turned upright here, and any other value leaves it as decoded.
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                        switch (orientation) {
                            case 3:
                                bitmap = GeneralPhotoCaptureActivity.rotateImage(bitmap, 180);
                                break;

                            case 6:
                                bitmap = GeneralPhotoCaptureActivity.rotateImage(bitmap, 90);
                                break;

                            case 8:
                                bitmap = GeneralPhotoCaptureActivity.rotateImage(bitmap, 270);
                                break;
                        }
                    }
                } else if (activity.cameraOrGallery.equalsIgnoreCase("GALLERY")) {
                    // A gallery pick has no location fix of its own; gallery() has already set
                    // latitude, longitude and accuracy to 0.0 before launching, and those zeros
                    // are stored with the row.
                    activity.galleryFlag = "Y";
                    Intent imageReturnedIntent = result.getData();
                    if (imageReturnedIntent != null) {
                        selectedImageUri = imageReturnedIntent.getData();
                    } else {
                        selectedImageUri = null;
                    }

                    picturePath = activity.getPath(selectedImageUri);
                    File file = new File(picturePath);
                    // Gallery images carry the file's last-modified time rather than the moment of
                    // picking.
                    formattedDate = df.format(new Date(file.lastModified()));
                    bitmap = BitmapFactory.decodeFile(picturePath);
                }

                if (bitmap != null) {

                    // The bitmap is scaled towards 640 by 480 before stamping, which the fixed
                    // text offsets below are sized for.
                    Bitmap mutableBitmap = GeneralPhotoCaptureActivity.scaleBitmap(bitmap, 640, 480);
                    // Only a result wider than tall is stamped, encoded and stored; otherwise the
                    // method ends without touching the list.
                    if (mutableBitmap.getWidth() > mutableBitmap.getHeight()) {
                        Canvas canvas = new Canvas(mutableBitmap);
                        canvas.drawBitmap(mutableBitmap, 0, 0, null);
                        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                        Typeface typeface = paint.getTypeface();
                        Typeface myTypeface = Typeface.create("Arial", typeface.NORMAL);
                        paint.setTypeface(myTypeface);
                        paint.setARGB(255, 255, 255, 255);
                        Paint.FontMetrics fm = new Paint.FontMetrics();
                        // A white band between y 455 and 475 is drawn as background for the
                        // timestamp.
                        canvas.drawRect(mutableBitmap.getWidth(), 475, paint.measureText(formattedDate) + 340, 455, paint);
                        Paint textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                        textPaint.setARGB(255, 255, 0, 0);
                        textPaint.setTextAlign(Paint.Align.CENTER);
                        textPaint.setTextSize(15);
                        // The text is centred 90 pixels from the right with its baseline 8 pixels
                        // above the bottom; on a 640 by 480 bitmap that is x 550, y 472, inside
                        // the white band.
                        canvas.drawText(formattedDate, (mutableBitmap.getWidth() - 90), mutableBitmap.getHeight() - 8, textPaint);
                        textPaint.setTextSize(15);
                        canvas.translate(mutableBitmap.getHeight() / 100.50f - 2f, mutableBitmap.getHeight());
                        canvas.rotate(-90);
                        Bitmap bmp = new BitmapDrawable(activity.getResources(), mutableBitmap).getBitmap();

                        ByteArrayOutputStream stream = new ByteArrayOutputStream();

                        // JPEG at quality 70, then Base64 through encodeImage, so StringToBitMap
                        // can decode it back for the tile.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                        byte[] byte_arr = stream.toByteArray();

                        // selectedPosition 0 is the adapter's add tile, so a new row is appended
                        // with columns 0 user name, 1 empty, 2 image, 3 "N", 4 latitude, 5
                        // longitude, 6 accuracy, 7 gallery flag; submitImage reads columns 2, 4, 5
                        // and 6.
                        if (activity.selectedPosition == 0) {
                            ArrayList<String> img = new ArrayList<String>();
                            img.add(Common.getUserName());
                            img.add("");
                            img.add(activity.encodeImage(byte_arr));
                            img.add("N");
                            img.add(String.valueOf(activity.latitude));
                            img.add(String.valueOf(activity.longitude));
                            img.add(String.valueOf(activity.accuracy));
                            img.add(activity.galleryFlag);
                            activity.imageList.add(img);
                        } else {
                            // Any other position replaces the image, coordinates and gallery flag
                            // of row selectedPosition - 1 in place, keeping columns 0, 1 and 3.
                            activity.imageList.get(activity.selectedPosition - 1).set(2, activity.encodeImage(byte_arr));
                            activity.imageList.get(activity.selectedPosition - 1).set(4, String.valueOf(activity.latitude));
                            activity.imageList.get(activity.selectedPosition - 1).set(5, String.valueOf(activity.longitude));
                            activity.imageList.get(activity.selectedPosition - 1).set(6, String.valueOf(activity.accuracy));
                            activity.imageList.get(activity.selectedPosition - 1).set(7, activity.galleryFlag);
                        }
                        // A full refresh, so the tile count and every tile's image are redrawn.
                        activity.imageAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            // The dialog cannot be cancelled by back or an outside touch; OK only dismisses it,
            // and no row is added.
            AlertDialog.Builder adb = new AlertDialog.Builder(activity);
            adb.setCancelable(false)
                    .setMessage("Please try again...")
                    .setNegativeButton("OK", ActivityResultHandler::dismissDialog)
                    .show();
        }
    }

    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
