package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

/**
 * One listener class serves dialog buttons on many screens. The selector decides which handler
 * runs and what type target must have.
 */
public final class DialogActionClickListener implements android.view.View.OnClickListener {
    public final Dialog dialog;
    public final Object target;
    public final int selector;

    /**
     * Pair target with its selector when constructing. A mismatch is not checked here and throws
     * ClassCastException only when the button is clicked.
     */
    public DialogActionClickListener(Object target, Dialog dialog, int i) {
        this.selector = i;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog and the clicked view are passed to every handler unchanged.
        Dialog dialog = this.dialog;
        // The same index means a different action in the other listener classes of this package.
        // Only the table in this switch gives it meaning.
        switch (this.selector) {
            case 1:
                RiceQualityFormFetchCallback.onRestartCameraClick((RiceQualityFormFetchCallback) target, dialog, view);
                return;
            case 2:
                RiceQualitySubmitCallback.onResetScanClick((RiceQualitySubmitCallback) target, dialog, view);
                return;
            case 13:
                DryRationActivity.onPhaseErrorDismissClick((DryRationActivity) target, dialog, view);
                return;
            case 17:
                JointAccountActivity.dismissDialogAndFinish((JointAccountActivity) target, dialog, view);
                return;
            case 24:
                TMFActionTakenActivity.redirectToLoginFromItemsDialog((TMFActionTakenActivity) target, dialog, view);
                return;
            // Covers 25 and every unlisted value. A wrong selector therefore reaches
            // VendingMachineStatus and fails the cast unless target is that activity.
        }
    }
}
