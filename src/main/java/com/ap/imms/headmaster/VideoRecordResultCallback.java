/*
 * Receives the result of the VideoActivity launched by openCamera. RESULT_OK plays the recording
 * through previewVideo. Cancellation or any other code shows a toast and resets the preview, the
 * size label and videoCaptured, so validate blocks submission until a new recording exists. Any
 * exception brings up a retry dialog that cannot be cancelled.
 */
package com.ap.imms.headmaster;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class VideoRecordResultCallback implements ActivityResultCallback<ActivityResult> {

    final InspectionFeedbackActivity activity;

    public VideoRecordResultCallback(InspectionFeedbackActivity activity) {
        this.activity = activity;
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        try {
            Calendar c = Calendar.getInstance();
            // Find todays date
            @SuppressLint("SimpleDateFormat") SimpleDateFormat df1 = new SimpleDateFormat("dd/MM/yyy HH:mm:ss", Locale.US);
            df1.format(c.getTime());
            int resultCode = result.getResultCode();
            // RESULT_OK relies on file2 holding the recording, since previewVideo plays that path.
            if (resultCode == Activity.RESULT_OK) {
                activity.previewVideo();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(activity.getApplicationContext(), "User cancelled video recording", Toast.LENGTH_SHORT).show();
                activity.videoCaptured = false;
                activity.videoCapturing.setVisibility(View.GONE);
                // Size is the label's placeholder text while no recording is shown.
                activity.fileSize.setText("Size");
            } else {
                Toast.makeText(activity.getApplicationContext(), "Sorry! Failed to record video", Toast.LENGTH_SHORT).show();
                activity.videoCaptured = false;
                activity.videoCapturing.setVisibility(View.GONE);
                activity.fileSize.setText("Size");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // catch the exception, show the dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(false);
            // The exception text is appended to the retry message; a null message appears as the
            // text null.
            builder.setMessage("Please try again..." + e.getMessage()).
                    setNegativeButton("OK", VideoRecordResultCallback::dismissDialog);
            builder.show();
        }
    }
}
