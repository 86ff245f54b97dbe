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
        Dialog dialog = this.dialog;
        // Values 0 to 25 select a handler. Anything else, including negatives, falls to the
        // VOEWAActivity branch.
        switch (action) {
            case 0:
                dialog.dismiss(); // AttendanceConfirmationActivity: its handler here only closes the dialog
                break;
            case 1:
                dialog.dismiss(); // EggCBActivity: its handler here only closes the dialog
                break;
            case 2:
                dialog.dismiss(); // EggPhaseSubmitCallback: its handler here only closes the dialog
                break;
            case 3:
                dialog.dismiss(); // RagiJaggeryReceiptActivity: its handler here only closes the dialog
                break;
            case 4:
                dialog.dismiss(); // AttendanceEnrollNewActivity: its handler here only closes the dialog
                break;
            case 5:
                dialog.dismiss(); // AyahAttendanceActivity: its handler here only closes the dialog
                break;
            case 6:
                dialog.dismiss(); // AyahConfirmationActivity: its handler here only closes the dialog
                break;
            case 7:
                ChikkiIndentNewActivity.onAlertDismissed(dialog, view);
                break;
            case 8:
                dialog.dismiss(); // ChikkiIndentPhasesActivity: its handler here only closes the dialog
                break;
            case 9:
                dialog.dismiss(); // DryRationActivity: its handler here only closes the dialog
                break;
            case 10:
                dialog.dismiss(); // EggIndentNewActivity: its handler here only closes the dialog
                break;
            case 11:
                EggLiveTrackingActivity.dismissAlertDialog(dialog, view);
                break;
            case 12:
                dialog.dismiss(); // FineRiceQRCodeDetailActivity: its handler here only closes the dialog
                break;
            case 13:
                HmSchoolMemo.dismissDialog(dialog, view);
                break;
            case 14:
                JointAccountActivity.dismissDialog(dialog, view);
                break;
            case 15:
                dialog.dismiss(); // KitchenUtensilsAvailabilityActivity: its handler here only closes the dialog
                break;
            case 16:
                KitchenUtensilsReceiptActivity.dismissAlertDialog(dialog, view);
                break;
            case 17:
                dialog.dismiss(); // MegaPTMActivity: its handler here only closes the dialog
                break;
            // Actions 18 and 19 both go to RiceReceiptSubmissionActivity but to different methods,
            // as do 23 and 24 for StainlessSteelTumblerActivity. The two numbers of each pair are
            // not interchangeable.
            case 18:
                dialog.dismiss(); // RiceReceiptSubmissionActivity: its handler here only closes the dialog
                break;
            case 19:
                dialog.dismiss(); // RiceReceiptSubmissionActivity: its handler here only closes the dialog
                break;
            case 20:
                dialog.dismiss(); // SanitaryNapkinCBActivity: its handler here only closes the dialog
                break;
            case 21:
                dialog.dismiss(); // SanitaryNapkinSignedDocUploadActivity: its handler here only closes the dialog
                break;
            case 22:
                dialog.dismiss(); // SanitaryNapkinsReceiptPhasesActivity: its handler here only closes the dialog
                break;
            case 23:
                dialog.dismiss(); // StainlessSteelTumblerActivity: its handler here only closes the dialog
                break;
            case 24:
                dialog.dismiss(); // StainlessSteelTumblerActivity: its handler here only closes the dialog
                break;
            case 25:
                dialog.dismiss(); // TMFRepairsActivity: its handler here only closes the dialog
                break;
            default:
                VOEWAActivity.dismissAlertClicked(dialog, view);
                break;
        }
    }
}
