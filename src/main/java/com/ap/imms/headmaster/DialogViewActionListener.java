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
            case 0: CooksTrainingDetails$1.dismissDialog(dialog, v); break;
            case 1: EggCBActivity$2.dismissDataAlert(dialog, v); break;
            case 2: EggCBActivity$3.dismissSubmitAlert(dialog, v); break;
            case 3: KitchenUtensilsReceiptActivity7.dismissSubmitAlert(dialog, v); break;
            case 4: SanitaryNapkinCBActivity$5.dismissDialog(dialog, v); break;
            case 5: StudentsAttendanceCaptureActivity$4.dismissOnOkClick(dialog, v); break;
            case 6: StudentsAttendanceCaptureActivity$6.dismissOnRetryClick(dialog, v); break;
            case 7: AttendanceConfirmationActivity.dismissAlert(dialog, v); break;
            case 8: AyahAttendanceActivity.forwardWatchMenSubmitDismiss(dialog, v); break;
            case 9: ChikkiIndentActivity.dismissAlertOnClick(dialog, v); break;
            case 10: ChikkiIndentActivity.cancelSubmitDialog(dialog, v); break;
            case 11: DalDistributionReportsActivity.dismissDialog(dialog, v); break;
            case 12: DietSchoolsActivity.bridgeAlertDismiss(dialog, v); break;
            case 13: DonationsRequiredActivity.dismissAlertDialog(dialog, v); break;
            case 14: KitchenGardenCommittee.dismissDialog(dialog, v); break;
            case 15: KitchenShedDetails.dismissDialog(dialog, v); break;
            case 16: KitchenUtensilsReceiptActivity.dismissAcknowledgmentDialog(dialog, v); break;
            case 17: MDMRagiJaggeryIndentActivity.dismissAlert(dialog, v); break;
            case 18: RiceReceiptSubmissionActivity.dismissDialogAction(dialog, v); break;
            case 19: SanitaryWorkerDetails.onAlertDismiss(dialog, v); break;
            case 20: StudentsAttendanceCaptureActivity.dismissDialogOnClick(dialog, v); break;
            case 21: VendingMachineStatus.dismissDialog(dialog, v); break;
            case 22: VendorRegistrationActivity.dismissDialog(dialog, v); break;
            default: YogandhraBreakfastActivity.dismissDialog(dialog, v);
        }
    }
}
