package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

/**
 * One listener class serves dialog buttons on many screens. The selector decides which handler
 * runs and what type obj must have.
 */
public final class DialogActionClickListener implements android.view.View.OnClickListener {
    public final Dialog dialog;
    public final Object obj;
    public final int selector;

    /**
     * Pair obj with its selector when constructing. A mismatch is not checked here and throws
     * ClassCastException only when the button is clicked.
     */
    public DialogActionClickListener(Object obj, Dialog dialog, int i) {
        this.selector = i;
        this.obj = obj;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.obj;
        // The dialog and the clicked view are passed to every handler unchanged.
        Dialog dialog = this.dialog;
        // The same index means a different action in the other listener classes of this package.
        // Only the table in this switch gives it meaning.
        switch (this.selector) {
            case 1:
                RiceQualityFormFetchCallback.onRestartCameraClick((RiceQualityFormFetchCallback) obj, dialog, view);
                return;
            case 2:
                RiceQualitySubmitCallback.onResetScanClick((RiceQualitySubmitCallback) obj, dialog, view);
                return;
            case 13:
                DryRationActivity.onPhaseErrorDismissClick((DryRationActivity) obj, dialog, view);
                return;
            case 17:
                JointAccountActivity.dismissDialogAndFinish((JointAccountActivity) obj, dialog, view);
                return;
            case 24:
                TMFActionTakenActivity.redirectToLoginFromItemsDialog((TMFActionTakenActivity) obj, dialog, view);
                return;
            // Covers 25 and every unlisted value. A wrong selector therefore reaches
            // VendingMachineStatus and fails the cast unless obj is that activity.
        }
    }
}
