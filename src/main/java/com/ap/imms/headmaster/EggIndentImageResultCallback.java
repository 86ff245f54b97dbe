/*
 * Turns the result of an activity launched from the egg indent screen into either a scanned
 * quantity or a stamped photo. A result carrying a Quantity extra sets the quantity field and
 * stops. Otherwise galleryFlag picks the camera file or a gallery picture, which is decoded,
 * turned upright and scaled, and if it is landscape it is date-stamped and saved. imageClass
 * decides which button shows the photo and which activity field keeps its encoded JPEG. Cancel and
 * failure codes show a toast, and any exception shows a retry dialog.
 */
package com.ap.imms.headmaster;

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
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

class EggIndentImageResultCallback
implements ActivityResultCallback<ActivityResult> {
    /**
     * The screen whose public fields this callback reads and overwrites directly: qty,
     * galleryFlag, file1, imageClass, the image buttons and the encoded image strings.
     */
    final EggIndentNewActivity activity;

    public EggIndentImageResultCallback(EggIndentNewActivity eggIndentNewActivity) {
        this.activity = eggIndentNewActivity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        try {
            Bitmap bitmap = null;
            Calendar c = Calendar.getInstance();
            DateFormat df2 = new SimpleDateFormat("dd/MM/yyy HH:mm:ss", Locale.US);
            // The stamp text defaults to the current time; the gallery branch later replaces it
            // with the picked file's last-modified time.
            String formattedDate = df2.format(c.getTime());
            // result.getResultCode() is the result code, result.getData() the returned intent
            if (result.getResultCode() == Activity.RESULT_OK) {
                // The scanner answers through the same launcher: its quantity is the scanned one.
                if (result.getData() != null && result.getData().hasExtra("Quantity")) {
                    // This is checked before galleryFlag, so a scan result never reaches the photo
                    // steps below.
                    this.activity.qty = result.getData().getStringExtra("Quantity");
                    this.activity.suppliedQty.setText(this.activity.qty);
                    return;
                }
                if (this.activity.galleryFlag.equalsIgnoreCase("N")) {
                    // If the camera file is missing, bitmap is still null when it reaches the
                    // scale step, and the same holds for a galleryFlag other than N or Y.
                    if (this.activity.file1.exists()) {
                        bitmap = BitmapFactory.decodeFile(this.activity.file1.getAbsolutePath());
                        ExifInterface exif = new ExifInterface(this.activity.file1.getAbsolutePath());
                        int orientation = exif.getAttributeInt("Orientation", 0);
                        // Rotate according to the EXIF orientation tag
                        switch (orientation) {
                            // Orientation values 3, 6 and 8 are the EXIF codes for 180, 90 and 270
                            // degree rotations; 0 (tag missing), 1 and the mirrored codes 2, 4, 5
                            // and 7 leave the bitmap as decoded.
                            case 3: {
                                bitmap = EggIndentNewActivity.rotateImage(bitmap, 180.0f);
                                break;
                            }
                            case 8: {
                                bitmap = EggIndentNewActivity.rotateImage(bitmap, 270.0f);
                                break;
                            }
                            case 6: {
                                bitmap = EggIndentNewActivity.rotateImage(bitmap, 90.0f);
                                break;
                            }
                        }
                    }
                } else if (this.activity.galleryFlag.equalsIgnoreCase("Y")) {
                    this.activity.galleryFlag = "Y";
                    Intent data = result.getData();
                    Uri uri = data != null ? data.getData() : null;
                    String path = this.activity.getPath(uri);
                    File f11 = new File(path);
                    // The file's modification time, not the time it was picked, becomes the stamp.
                    Date lastModDate = new Date(f11.lastModified());
                    formattedDate = df2.format(lastModDate);
                    bitmap = BitmapFactory.decodeFile(path);
                }
                // Later drawing uses pixel positions in this scaled bitmap; if it is not wider
                // than tall, the method ends after this step with nothing shown, stored or
                // reported.
                bitmap = EggIndentNewActivity.scaleBitmap(bitmap, 640, 480);
                // Only landscape images get the date stamp and are stored
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    // The Canvas draws straight into the bitmap, so the stamp becomes part of the
                    // saved JPEG; this needs a mutable bitmap.
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                    Paint paint = new Paint(2);
                    Typeface typeface = Typeface.create("Arial", 0);
                    paint.setTypeface(typeface);
                    paint.setARGB(255, 255, 255, 255);
                    Paint.FontMetrics metrics = new Paint.FontMetrics();
                    canvas.drawRect(bitmap.getWidth(), 475.0f, paint.measureText(formattedDate) + 340.0f, 455.0f, paint);
                    paint = new Paint(2);
                    paint.setARGB(255, 255, 0, 0);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(15.0f);
                    // Red 15 px text is centred on x = width - 90 with its baseline at height - 8;
                    // for a 640 by 480 bitmap that is x 550, baseline 472, within the white band
                    // from 455 to 475.
                    canvas.drawText(formattedDate, bitmap.getWidth() - 90, bitmap.getHeight() - 8, paint);
                    paint.setTextSize(15.0f);
                    canvas.translate(bitmap.getHeight() / 100.5f - 2.0f, bitmap.getHeight());
                    canvas.rotate(-90.0f);
                    BitmapDrawable bmpDrawable = new BitmapDrawable(this.activity.getResources(), bitmap);
                    // Each branch shows the stamped bitmap on its own button and stores it as a
                    // quality-70 JPEG passed through encodeImage; any other imageClass leaves both
                    // untouched.
                    if (this.activity.imageClass.equalsIgnoreCase("Class1to10")) {
                        this.activity.imageBtn.setImageDrawable(new BitmapDrawable(this.activity.getResources(), bitmap));
                        Bitmap bm = bmpDrawable.getBitmap();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bm.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                        byte[] bytearray = stream.toByteArray();
                        this.activity.image = this.activity.encodeImage(bytearray);
                    } else if (this.activity.imageClass.equalsIgnoreCase("Class11to12")) {
                        this.activity.imageBtn11to12.setImageDrawable(new BitmapDrawable(this.activity.getResources(), bitmap));
                        Bitmap bm = bmpDrawable.getBitmap();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bm.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                        byte[] bytearray = stream.toByteArray();
                        this.activity.imageFor11to12 = this.activity.encodeImage(bytearray);
                    }
                }
            } else if (result.getResultCode() == 0) {
                // A code of 0 equals Activity.RESULT_CANCELED; every other non-OK code falls
                // through to the failure toast.
                Toast.makeText(this.activity, "User cancelled photo capture", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.activity, "Failed to capture photo", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // Back presses and outside taps cannot close the dialog, so OK is the only way out;
            // the concatenation shows the text null when the exception has no message.
            new AlertDialog.Builder(this.activity).setCancelable(false).setMessage("Please try again..." + e.getMessage()).setNegativeButton("OK", new MultiTaskDialogListener(1)).show();
        }
    }

    /**
     * Matches the DialogInterface.OnClickListener signature so a button listener can forward here;
     * the button index is ignored.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dismiss(dialog, which);
    }

    private static void dismiss(DialogInterface dialog, int bat) {
        dialog.dismiss();
    }
}
