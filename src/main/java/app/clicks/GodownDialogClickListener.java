/*
 * Handles a dialog button click for PreDispatchGodownInspectionActivity, choosing the action by a
 * selector fixed at construction.
 */
package app.clicks;

import android.content.DialogInterface;
import android.content.Intent;

import com.ap.imms.PreDispatchGodownInspectionActivity;
import com.ap.imms.imms.LoginActivity;

public final class GodownDialogClickListener implements DialogInterface.OnClickListener {
    public final int selector;
    public final PreDispatchGodownInspectionActivity activity;

    public GodownDialogClickListener(PreDispatchGodownInspectionActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (selector) {
            case 0: {
                // Selector 0 opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP, so activities above
                // an existing LoginActivity in the task are cleared rather than stacked on.
                Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }
            default:
                // Any non-zero selector shows the activity's progress dialog before starting the
                // location request, so progressDialog must already be non-null; the prompt is
                // dismissed last.
                activity.progressDialog.show();
                activity.startLocationButtonClick();
                dialog.dismiss();
                break;
        }
    }
}
