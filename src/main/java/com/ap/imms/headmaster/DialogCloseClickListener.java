package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that holds only a dialog, with no activity reference. Type selects which static
 * handler receives the dialog and the clicked view.
 */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    public DialogCloseClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Dialog dialog = this.dialog;
        // Types 0–19 map to the cases below; 20 and any other value, including negatives, fall to
        // the default. Callers pass these numbers at construction, so an existing number must keep
        // its mapping.
        switch (type) {
            case 0:
                EggCBActivity.AnonymousClass3.lambda$getValidationReference$2(dialog, view);
                return;
            case 1:
                InspectionFeedbackActivity.AnonymousClass4.lambda$onTMFallButtonClicked$2(dialog, view);
                return;
            case 5:
                StudentsAttendanceCaptureActivity.AnonymousClass6.lambda$onFailure$1(dialog, view);
                return;
            case 7:
                AyahAttendanceConfirmationNewActivity.lambda$PassValidationmessageToAyah$2(dialog, view);
                return;
            case 8:
                CooksTrainingDetails.onAlertCloseClickAction(dialog, view);
                return;
            case 9:
                DalReceiptActivity.lambda$onValidateOtpData$5(dialog, view);
                return;
            case 10:
                DalReceiptReportActivity.lambda$showSuccessAlert$3(dialog, view);
                return;
            case 13:
                MDMRiceIndentActivity.lambda$returnLoginAlert$3(dialog, view);
                return;
            case 14:
                MDMRiceReceiptActivity.lambda$DialogSessionExpire$5(dialog, view);
                return;
        }
    }
}
