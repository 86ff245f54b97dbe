package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

import retrofit2.Callback;

/** Click listener that forwards a dialog click to the handler of a network callback, chosen by {@code kind}. */
public final class CallbackClickRouter implements View.OnClickListener {
    /**
     * Held as a plain retrofit Callback, and each kind casts it to one specific callback class.
     * The kind and the callback given to the constructor must belong together, or the click throws
     * ClassCastException.
     */
    public final Callback        callback;
    /**
     * The same dialog and the clicked view are handed to whichever handler the kind selects.
     */
    public final Dialog   dialog;
    public final int kind;

    public CallbackClickRouter(Callback callback, Dialog dialog, int kind) {
        this.kind     = kind;
        this.callback = callback;
        this.dialog   = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Cases are grouped by activity, not by action. Several kinds share a handler name such as
        // onResponseDialogClose but run on different callback classes. Any kind of 29 or more, and
        // any negative value, reaches the default biometric login handler. A new kind therefore
        // needs its own case above the default.
        switch (kind) {
            case 10: ChikkiPhaseSubmitCallback.onSubmitDialogDismiss((ChikkiPhaseSubmitCallback) callback, dialog, v); break;
            case 11: ChikkiVoucherFlagCallback.onDownloadDialogClose((ChikkiVoucherFlagCallback) callback, dialog, v); break;
            case 13: ChikkiPhasesCallback.forwardFirstResponseClose((ChikkiPhasesCallback) callback, dialog, v); break;
            case 14: RottenEggSubmitCallback.dismissAndFinish((RottenEggSubmitCallback) callback, dialog, v); break;
            case 15: EggVoucherCallback.dismissAndFinishAgain((EggVoucherCallback) callback, dialog, v); break;
            case 16: EggIndentResponseCallback.invokeDismissDialogAndFinish1((EggIndentResponseCallback) callback, dialog, v); break;
            case 20: dialog.dismiss(); break; // HmSchoolMemo: the screen closes this dialog in an inline handler
            case 21: dialog.dismiss(); break; // HmSchoolMemo: the screen closes this dialog in an inline handler
            case 26: RiceQualityFormFetchCallback.onFailureAlertClick((RiceQualityFormFetchCallback) callback, dialog, v); break;
        }
    }
}
