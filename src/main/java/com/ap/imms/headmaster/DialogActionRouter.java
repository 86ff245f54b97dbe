/*
 * Routes a dialog button press, with its button index, to a handler on either a list adapter or an
 * activity, picked by mode.
 */
package com.ap.imms.headmaster;

public final class DialogActionRouter implements android.content.DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    /**
     * Target is typed as Object because mode 0 expects a CooksTrainingDetails adapter while modes
     * 6, 8, 14 and 15 expect activities. The caller must pair each mode with the matching class.
     */
    public DialogActionRouter(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        // Unlisted modes, such as 1 or 7, leave the press with no effect here.
        switch (mode) {
            case 0:
                ((CooksTrainingDetails.DataAdapter1) target).onCameraOptionClickAction(dialog, which);
                break;
            case 6:
                DryRationActivity.onSubmitSessionLoginClick((DryRationActivity) target, dialog, which);
                break;
            case 8:
                JointAccountActivity.goToLoginFromSubmit((JointAccountActivity) target, dialog, which);
                break;
            case 14:
                TMFActionTakenActivity.onLocationRetryConfirmed((TMFActionTakenActivity) target, dialog, which);
                break;
            case 15:
                ((TMFRepairsActivity) target).onAccuracyCaptureConfirmed(dialog, which);
                break;
        }
    }
}
