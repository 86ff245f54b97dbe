package app.clicks;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.ap.imms.PreDispatchGodownInspectionActivity;
import com.ap.imms.atrFinal.ATRFinalTicketList;
import com.ap.imms.imms.NoticeBoard;

/**
 * {@link DialogInterface.OnClickListener} that runs the handler selected by
 * {@link #action} on the captured target.
 *
 * <pre>
 *    0 = pick an image from the gallery for PreDispatchGodownInspectionActivity
 *    3 = ATRFinalTicketList                  onSessionTimeoutOk
 *   11 = NoticeBoard                         onSessionTimeoutOk
 *   other = nothing
 * </pre>
 */
public final class DialogChoiceListener implements DialogInterface.OnClickListener {

    /**
     * The target's type must match the action; the cast is checked only when the dialog button is
     * clicked.
     */
    public final Object target;
    public final int action;

    public DialogChoiceListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Codes must match the table in the class comment. Any other code does nothing.
        switch (action) {
            case 0: {
                PreDispatchGodownInspectionActivity.ImageAdapter adapter =
                        (PreDispatchGodownInspectionActivity.ImageAdapter) target;
                PreDispatchGodownInspectionActivity activity = adapter.activity;
                // A gallery pick records source "Y" and resets latitude, longitude and accuracy to
                // 0, so values from an earlier capture do not carry over.
                activity.imageSource = "Y";
                activity.latitude = 0;
                activity.longitude = 0;
                activity.accuracy = 0;
                // The pick targets MediaStore's external-storage images URI, where user photos live.
                Intent mediaIntent = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Set before launching, so the mode is already in place when the result comes
                // back.
                activity.captureMode = "GALLERY";
                activity.captureResultLauncher.launch(mediaIntent);
                break;
            }
            case 3: ATRFinalTicketList.onSessionTimeoutOk((ATRFinalTicketList) target, dialog, which); break;
            case 11: NoticeBoard.onSessionTimeoutOk((NoticeBoard) target, dialog, which); break;
        }
    }
}
