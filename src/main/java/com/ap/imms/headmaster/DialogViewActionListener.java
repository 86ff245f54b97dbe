package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

/** Click listener that forwards to a dialog handler, chosen by {@code kind}. */
public final class DialogViewActionListener implements View.OnClickListener {
    /**
     * Holds the dialog that every handler receives. The listener keeps no reference to an
     * activity.
     */
    public final Dialog dialog;
    public final int kind;

    public DialogViewActionListener(Dialog dialog, int kind) {
        this.kind   = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Values 0 to 22 pick a handler, and any other kind, negatives included, runs the
        // breakfast handler. A new kind needs its own case above the default. These kind numbers
        // are unrelated to those in DialogViewClickRouter.
        switch (kind) {
            case 0: dialog.dismiss(); break; // CooksTrainingDetails: its handler here only closes the dialog
            case 1: dialog.dismiss(); break; // EggCBActivity: its handler here only closes the dialog
            case 2: dialog.dismiss(); break; // EggCBActivity: its handler here only closes the dialog
            case 3: dialog.dismiss(); break; // KitchenUtensilsSubmitCallback: its handler here only closes the dialog
            case 4: dialog.dismiss(); break; // SanitaryNapkinCBActivity: its handler here only closes the dialog
            case 5: dialog.dismiss(); break; // StudentsAttendanceCaptureActivity: its handler here only closes the dialog
            case 6: dialog.dismiss(); break; // StudentsAttendanceCaptureActivity: its handler here only closes the dialog
            case 7: dialog.dismiss(); break; // AttendanceConfirmationActivity: its handler here only closes the dialog
            case 8: dialog.dismiss(); break; // AyahAttendanceActivity: its handler here only closes the dialog
            case 9: ChikkiIndentActivity.dismissAlertOnClick(dialog, v); break;
            case 10: ChikkiIndentActivity.cancelSubmitDialog(dialog, v); break;
            case 11: dialog.dismiss(); break; // DalDistributionReportsActivity: its handler here only closes the dialog
            case 12: dialog.dismiss(); break; // DietSchoolsActivity: its handler here only closes the dialog
            case 13: dialog.dismiss(); break; // DonationsRequiredActivity: its handler here only closes the dialog
            case 14: dialog.dismiss(); break; // KitchenGardenCommittee: its handler here only closes the dialog
            case 15: dialog.dismiss(); break; // KitchenShedDetails: its handler here only closes the dialog
            case 16: KitchenUtensilsReceiptActivity.dismissAcknowledgmentDialog(dialog, v); break;
            case 17: dialog.dismiss(); break; // MDMRagiJaggeryIndentActivity: its handler here only closes the dialog
            case 18: dialog.dismiss(); break; // RiceReceiptSubmissionActivity: its handler here only closes the dialog
            case 19: dialog.dismiss(); break; // SanitaryWorkerDetails: its handler here only closes the dialog
            case 20: StudentsAttendanceCaptureActivity.dismissDialogOnClick(dialog, v); break;
            case 21: dialog.dismiss(); break; // VendingMachineStatus: its handler here only closes the dialog
            case 22: VendorRegistrationActivity.dismissDialog(dialog, v); break;
            default: YogandhraBreakfastActivity.dismissDialog(dialog, v);
        }
    }
}
