package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

import retrofit2.Callback;

/**
 * View click listener for dialog buttons that forwards to the callback handler selected by {@code kind}.
 */
public final class DialogButtonClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Typed as retrofit2.Callback, so every target here is a Callback implementation. The concrete
     * class is recovered only by the casts below.
     */
    public final Callback callback;
    public final Dialog dialog;

    /**
     * The parameter named activity is stored as callback. Argument order is callback, dialog,
     * kind.
     */
    public DialogButtonClickListener(Callback activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.callback = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View source) {
        // Kinds 0 to 28 are matched. Any other value, including negatives, runs the
        // KitchenUtensilsPhasesCallback handler, so a stray kind with another callback type
        // fails with ClassCastException only on click.
        switch (kind) {
            case 10:
                ChikkiPhaseSubmitCallback.onSubmitSuccessConfirm((ChikkiPhaseSubmitCallback) callback, dialog, source);
                break;
            case 11:
                ChikkiVoucherFlagCallback.onDownloadDialogDismiss((ChikkiVoucherFlagCallback) callback, dialog, source);
                break;
            case 12:
                ChikkiPhaseDataCallback.onFetchDialogClose((ChikkiPhaseDataCallback) callback, dialog, source);
                break;
            case 15:
                ((CooksTrainingFetchCallback) callback).onCloseClickAction(dialog, source);
                break;
            case 18:
                RottenEggSubmitCallback.dismissAndDismissSheet((RottenEggSubmitCallback) callback, dialog, source);
                break;
            case 19:
                EggVoucherFlagCallback.dismissAndFinishThird((EggVoucherFlagCallback) callback, dialog, source);
                break;
            case 20:
                EggIndentResponseCallback.invokeDismissDialogAndFinish2((EggIndentResponseCallback) callback, dialog, source);
                break;
            case 25:
                dialog.dismiss(); // HmSchoolMemo: the screen closes this dialog in an inline handler
                break;
            case 26:
                dialog.dismiss(); // InspectionFeedbackActivity: the screen closes this dialog in an inline handler
                break;
        }
    }
}
