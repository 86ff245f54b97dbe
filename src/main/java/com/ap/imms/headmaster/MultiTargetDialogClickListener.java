package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

// Dialog button listener shared by several screens; mode selects the target's handler.
public final class MultiTargetDialogClickListener implements View.OnClickListener {

    /**
     * Mode selects both the handler and the type target is cast to, so whoever builds the listener
     * must set the two together.
     */
    public final int mode;
    /**
     * Typed as Object, so a wrong target is only caught at click time, as a ClassCastException
     * from the cast in onClick.
     */
    public final Object target;
    public final Dialog dialog;

    public MultiTargetDialogClickListener(Object target, Dialog dialog, int mode) {
        this.mode = mode; this.target = target; this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any mode outside 0..28, negatives included, falls to the SanitaryNapkinsActivity handler
        // and casts target to its inner class. Numbers are positional: renumbering a case
        // redirects every listener already built with that value.
        switch (mode) {
            // Many of these targets also appear in DialogTargetClickListener under other numbers.
            // For example, ChikkiVoucherCallback is mode 10 here and mode 6
            // there, so a mode means something only together with its listener class.
            // Modes 3, 4 and 5 all target AyahAttendanceActivity, each through a different inner
            // class, so a target built for one mode cannot be reused for another.
            case 10: ChikkiVoucherCallback.onVoucherConfirm((ChikkiVoucherCallback) target, dialog, v); break;
            case 11: ChikkiPhaseDataCallback.onFetchDialogDismiss((ChikkiPhaseDataCallback) target, dialog, v); break;
            case 13: ChikkiPhasesCallback.forwardThirdResponseClose((ChikkiPhasesCallback) target, dialog, v); break;
            case 15: EggPhaseSubmitCallback.clearAndFinish((EggPhaseSubmitCallback) target, dialog, v); break;
            case 16: EggVoucherFlagCallback.dismissAndFinishFirst((EggVoucherFlagCallback) target, dialog, v); break;
            case 17: EggIndentResponseCallback.invokeDismissDialogAndFinish4((EggIndentResponseCallback) target, dialog, v); break;
            case 21: dialog.dismiss(); break; // InspectionFeedbackActivity: the screen closes this dialog in an inline handler
            case 22: dialog.dismiss(); break; // InspectionFeedbackActivity: the screen closes this dialog in an inline handler
            case 27: RiceQualitySubmitCallback.onShowScanClick((RiceQualitySubmitCallback) target, dialog, v); break;
        }
    }
}
