/*
 * Applies whatever returns through the activity's single result launcher. A scanner result puts
 * the Quantity extra into qty and into the supplied-quantity box. A camera result loads the photo
 * from activity.file1, corrects its EXIF rotation, scales it to 640 by 480 and stamps the current
 * time on it. It then shows the photo on imageBtn and stores it Base64-encoded in activity.image
 * for the later submission. The activity sets scanOrImage just before each launch, and that value
 * picks the branch here; a result other than RESULT_OK changes nothing, and any exception shows a
 * retry alert.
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

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

/**
 * Handles both scanner and camera results from the shared launcher. activity.scanOrImage selects
 * the branch.
 */
class ChikkiIndentCaptureResultCallback implements ActivityResultCallback<ActivityResult>
{
    /**
     * Screen whose fields are read (scanOrImage, file1) and written (qty, image and the views)
     * directly by this callback.
     */
    final ChikkiIndentNewActivity activity;

    public ChikkiIndentCaptureResultCallback(ChikkiIndentNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(final ActivityResult activityResult) {
        try {
            if (activityResult.getResultCode() == Activity.RESULT_OK && activity.scanOrImage.equalsIgnoreCase("SCAN")) {
                final Intent data = activityResult.getData();
                // A missing Intent gives an empty quantity, which validate later rejects with the
                // scan prompt.
                activity.qty = ((data != null) ? data.getStringExtra("Quantity") : "");
                activity.suppliedQty.setText((CharSequence) activity.qty);
            }
            else if (activityResult.getResultCode() == Activity.RESULT_OK && activity.scanOrImage.equalsIgnoreCase("IMAGE") && activity.file1.exists()) {
                // decodeFile returns null for a file it cannot read, and the scaling below then
                // throws into the catch.
                Bitmap img = BitmapFactory.decodeFile(activity.file1.getAbsolutePath());
                final ExifInterface exifInterface = new ExifInterface(activity.file1.getAbsolutePath());
                // 0 is the fallback when the tag is absent. Only the EXIF codes that call for a
                // 180, 90 or 270 degree turn are corrected; any other value leaves the bitmap as
                // decoded.
                final int orientation = exifInterface.getAttributeInt("Orientation", 0);
                if (orientation == 3) {
                    img = ChikkiIndentNewActivity.rotateImage(img, 180.0f);
                } else if (orientation == 6) {
                    img = ChikkiIndentNewActivity.rotateImage(img, 90.0f);
                } else if (orientation == 8) {
                    img = ChikkiIndentNewActivity.rotateImage(img, 270.0f);
                }
                // scaleBitmap passes a separate factor per axis (640 / width and 480 / height), so
                // the photo's aspect ratio is not kept.
                final Bitmap scaled = ChikkiIndentNewActivity.scaleBitmap(img, 640, 480);
                final Calendar instance = Calendar.getInstance();
                // With SimpleDateFormat, a year field of three letters still prints the full year;
                // Locale.US keeps the digits ASCII whatever the device language.
                final String format = new SimpleDateFormat("dd/MM/yyy HH:mm:ss", Locale.US).format(instance.getTime());
                // Only a bitmap wider than tall is stamped, shown and encoded. Otherwise imageBtn
                // and activity.image keep their earlier values.
                if (scaled.getWidth() > scaled.getHeight()) {
                    // The canvas draws into scaled itself, so the stamp becomes part of the pixels
                    // that are shown and compressed.
                    final Canvas canvas = new Canvas(scaled);
                    canvas.drawBitmap(scaled, 0.0f, 0.0f, (Paint)null);
                    final Paint paint = new Paint(2);
                    paint.getTypeface();
                    paint.setTypeface(Typeface.create("Arial", 0));
                    paint.setARGB(255, 255, 255, 255);
                    final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
                    canvas.drawRect((float) scaled.getWidth(), 475.0f, 340.0f + paint.measureText(format), 455.0f, paint);
                    final Paint paint2 = new Paint(2);
                    paint2.setARGB(255, 255, 0, 0);
                    paint2.setTextAlign(Paint.Align.CENTER);
                    paint2.setTextSize(15.0f);
                    // Text is centred 90 px left of the right edge and 8 px above the bottom,
                    // which is (550, 472) for a 640 by 480 bitmap.
                    canvas.drawText(format, (float)(scaled.getWidth() - 90), (float)(scaled.getHeight() - 8), paint2);
                    paint2.setTextSize(15.0f);
                    canvas.translate(scaled.getHeight() / 100.5f - 2.0f, (float) scaled.getHeight());
                    canvas.rotate(-90.0f);
                    activity.imageBtn.setImageDrawable(new BitmapDrawable(activity.getResources(), scaled));
                    final BitmapDrawable bitmapDrawable = new BitmapDrawable(activity.getResources(), scaled);
                    final Bitmap bitmap = bitmapDrawable.getBitmap();
                    final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
                    // Assigned last, so a failure earlier in this branch leaves the previous
                    // encoded photo in place; hitSubmitService sends this text.
                    activity.image = activity.encodeImage(byteArrayOutputStream.toByteArray());
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            new AlertDialog.Builder(activity).setCancelable(false).setMessage((CharSequence)"Please try again...")
                    .setNegativeButton((CharSequence)"OK", new MultiTaskDialogListener(0)).show();
        }
    }

    /**
     * Only closes the alert; nothing is retried, so the user starts the scan or capture again.
     */
    public static void onRetryDismissed(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
