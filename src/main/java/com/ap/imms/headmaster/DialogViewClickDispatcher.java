package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

/**
 * Routes a click to a static handler that gets only the dialog and the view. No activity reference
 * is held, so every handler must work from the Dialog alone.
 */
public final class DialogViewClickDispatcher implements View.OnClickListener {

    // Selects which handler the click is routed to.
    public final int action;
    public final Dialog dialog;

    /**
     * The dialog is the only state passed on. Every case receives the same Dialog object,
     * whichever screen created it.
     */
    public DialogViewClickDispatcher(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Dialog dialog = this.dialog;
        // Values 0 to 25 select a handler. Anything else, including negatives, falls to the
        // VOEWAActivity branch.
        switch (i) {
            case 0:
                AttendanceConfirmationActivity$1.dismissDialogOnSuccess(dialog, view);
                break;
            case 1:
                EggCBActivity$2.dismissFailureAlert(dialog, view);
                break;
            case 2:
                EggIndentNewActivity20.handleDialogClick(dialog, view);
                break;
            case 3:
                RagiJaggeryReceiptActivity$1.dismissDialogOnly(dialog, view);
                break;
            case 4:
                AttendanceEnrollNewActivity.onDismissClick(dialog, view);
                break;
            case 5:
                AyahAttendanceActivity.forwardAlertDismiss(dialog, view);
                break;
            case 6:
                AyahConfirmationActivity.dismissAlert(dialog, view);
                break;
            case 7:
                ChikkiIndentNewActivity.onAlertDismissed(dialog, view);
                break;
            case 8:
                ChikkiIndentPhasesActivity.onAlertDismiss(dialog, view);
                break;
            case 9:
                DryRationActivity.onAlertDismissClick(dialog, view);
                break;
            case 10:
                EggIndentNewActivity.dismissAlert(dialog, view);
                break;
            case 11:
                EggLiveTrackingActivity.dismissAlertDialog(dialog, view);
                break;
            case 12:
                FineRiceQRCodeDetailActivity.dismissDialog(dialog, view);
                break;
            case 13:
                HmSchoolMemo.dismissDialog(dialog, view);
                break;
            case 14:
                JointAccountActivity.dismissDialog(dialog, view);
                break;
            case 15:
                KitchenUtensilsAvailabilityActivity.dismissSubmitAlert(dialog, view);
                break;
            case 16:
                KitchenUtensilsReceiptActivity.dismissAlertDialog(dialog, view);
                break;
            case 17:
                MegaPTMActivity.dismissDialog(dialog, view);
                break;
            // Actions 18 and 19 both go to RiceReceiptSubmissionActivity but to different methods,
            // as do 23 and 24 for StainlessSteelTumblerActivity. The two numbers of each pair are
            // not interchangeable.
            case 18:
                RiceReceiptSubmissionActivity.dismissAlert(dialog, view);
                break;
            case 19:
                RiceReceiptSubmissionActivity.dismissDialog(dialog, view);
                break;
            case 20:
                SanitaryNapkinCBActivity.dismissDialog(dialog, view);
                break;
            case 21:
                SanitaryNapkinSignedDocUploadActivity.dismissDialog(dialog, view);
                break;
            case 22:
                SanitaryNapkinsReceiptPhasesActivity.dismissDialog(dialog, view);
                break;
            case 23:
                StainlessSteelTumblerActivity.dismissSupplierErrorOnClick(dialog, view);
                break;
            case 24:
                StainlessSteelTumblerActivity.dismissAlertOnClick(dialog, view);
                break;
            case 25:
                TMFRepairsActivity.dismissDialogOnClick(dialog, view);
                break;
            default:
                VOEWAActivity.dismissAlertClicked(dialog, view);
                break;
        }
    }
}
