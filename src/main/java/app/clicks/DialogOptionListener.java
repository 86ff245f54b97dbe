package app.clicks;

import android.content.DialogInterface;

import com.ap.imms.PreDispatchGodownInspectionActivity;
import com.ap.imms.helper.Common;

/**
 * The "Camera" button of the pick-or-capture dialog that ImagePickOrDownloadListener opens for an
 * inspection photo (action 1). A camera photo needs a location fix first: the progress dialog
 * stays up while the fix is gathered, and the accuracy dialog then offers the capture.
 */
public final class DialogOptionListener implements DialogInterface.OnClickListener {

    public final Object target;
    public final int action;

    public DialogOptionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (action == 1) {
            PreDispatchGodownInspectionActivity activity = ((PreDispatchGodownInspectionActivity.ImageAdapter) target).activity;
            activity.imageSource = "N";
            activity.progressDialog.setMessage("please wait .. ");
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.show();
            // Only with permissions granted are the capture type set to "Photo" (the video link
            // leaves it at "Video") and the location request started. Otherwise progress is
            // closed and permissions are requested.
            if (Common.arePermissionGranted(activity.getApplicationContext())) {
                activity.captureType = "Photo";
                activity.startLocationButtonClick();
            } else {
                activity.progressDialog.dismiss();
                Common.requestPermissions(activity);
            }
        }
    }
}
