package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

// Dialog button listener shared by several screens; mode selects the target's handler.
public final class DialogTargetClickListener implements View.OnClickListener {

    /**
     * Mode fixes which type target is cast to, so mode and target have to be chosen together.
     */
    public final int mode;
    /**
     * Typed as Object, so a mismatched target surfaces only on click, as a ClassCastException.
     */
    public final Object target;
    public final Dialog dialog;

    public DialogTargetClickListener(Object target, Dialog dialog, int mode) {
        this.mode = mode; this.target = target; this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Values outside 0..28, negatives included, fall to the AyahAttendanceActivity handler.
        // Callers depend on these case numbers, so reordering or inserting cases redirects
        // listeners that already exist.
        switch (mode) {
            // Pairs with MultiTargetDialogClickListener: many targets appear in both under
            // different numbers. For example, EggIndentNewActivity.AnonymousClass22 is mode 12
            // here and mode 16 there.
            // Mode 2 expects AyahAttendanceActivity.AnonymousClass5, while the default expects the
            // AyahAttendanceActivity instance itself; the two are not interchangeable.
            case 6: ChikkiVoucherCallback.onVoucherDismiss((ChikkiVoucherCallback) target, dialog, v); break;
            case 7: ChikkiPhaseDataCallback.onFetchDialogConfirm((ChikkiPhaseDataCallback) target, dialog, v); break;
            case 10: ChikkiPhasesCallback.forwardSecondResponseClose((ChikkiPhasesCallback) target, dialog, v); break;
            case 12: EggVoucherFlagCallback.dismissAndFinishSecond((EggVoucherFlagCallback) target, dialog, v); break;
            case 13: EggIndentResponseCallback.invokeDismissDialogAndFinish3((EggIndentResponseCallback) target, dialog, v); break;
            case 20: RiceQualityFormFetchCallback.onLoginClick((RiceQualityFormFetchCallback) target, dialog, v); break;
            case 21: RiceQualitySubmitCallback.onLoginClick((RiceQualitySubmitCallback) target, dialog, v); break;
            // Mode 28 and the default take the activity instance itself rather than one of its
            // inner classes, unlike modes 0..27.
        }
    }
}
