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
                dialog.dismiss(); // EggCBActivity: its handler here only closes the dialog
                return;
            case 1:
                dialog.dismiss(); // InspectionFeedbackActivity: its handler here only closes the dialog
                return;
            case 5:
                dialog.dismiss(); // StudentsAttendanceCaptureActivity: its handler here only closes the dialog
                return;
            case 7:
                dialog.dismiss(); // AyahAttendanceConfirmationNewActivity: its handler here only closes the dialog
                return;
            case 8:
                CooksTrainingDetails.onAlertCloseClickAction(dialog, view);
                return;
            case 9:
                dialog.dismiss(); // DalReceiptActivity: its handler here only closes the dialog
                return;
            case 10:
                dialog.dismiss(); // DalReceiptReportActivity: its handler here only closes the dialog
                return;
            case 13:
                dialog.dismiss(); // MDMRiceIndentActivity: its handler here only closes the dialog
                return;
            case 14:
                dialog.dismiss(); // MDMRiceReceiptActivity: its handler here only closes the dialog
                return;
        }
    }
}
