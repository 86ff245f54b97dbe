package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

/**
 * View click listener for dialog buttons that forwards to the handler selected by {@code kind}.
 */
public final class ViewClickListener implements View.OnClickListener {

    /**
     * Chooses the handler and the type that target is cast to. Kind values here mean different
     * handlers from those in DialogButtonClickListener.
     */
    public final int kind;
    public final Object target;
    public final Dialog dialog;

    /**
     * Argument order is target, dialog, kind, as in DialogButtonClickListener, but target is typed
     * Object rather than Callback.
     */
    public ViewClickListener(Object target, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Kinds 0 to 28 are matched, and any other value runs the RiceReceiptSubmissionActivity$5
        // handler. A wrong target type is caught only by the cast when the view is clicked.
        switch (kind) {
            case 8:
                ChikkiPhaseSubmitCallback.onSubmitDialogClose((ChikkiPhaseSubmitCallback) target, dialog, v);
                break;
            case 9:
                ChikkiVoucherFlagCallback.onDownloadDialogConfirm((ChikkiVoucherFlagCallback) target, dialog, v);
                break;
            case 14:
                EggVoucherCallback.dismissAndFinish((EggVoucherCallback) target, dialog, v);
                break;
            case 20:
                dialog.dismiss(); // HmSchoolMemo: the screen closes this dialog in an inline handler
                break;
            case 21:
                dialog.dismiss(); // HmSchoolMemo: the screen closes this dialog in an inline handler
                break;
            case 22:
                dialog.dismiss(); // InspectionFeedbackActivity: the screen closes this dialog in an inline handler
                break;
            case 28:
                RiceQualityFormFetchCallback.onResetScanClick((RiceQualityFormFetchCallback) target, dialog, v);
                break;
        }
    }
}
