package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog-only listener like DialogCloseClickListener, but with its own numbering. The same type
 * value selects a different handler in each class, so the class and the number go together.
 */
public final class DialogPerformClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    public DialogPerformClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Dialog dialog = this.dialog;
        // Types 0–11 call handlers on inner classes and 12–27 call handlers on the activities.
        // Type 28 and any other value fall to the StockReportActivity handler.
        switch (type) {
            case 0:
                dialog.dismiss(); // AttendanceConfirmationActivity: its handler here only closes the dialog
                return;
            case 1:
                dialog.dismiss(); // AyahAttendanceActivity: its handler here only closes the dialog
                return;
            case 2:
                dialog.dismiss(); // AyahAttendanceConfirmationNewActivity: its handler here only closes the dialog
                return;
            case 3:
                dialog.dismiss(); // CooksTrainingDetails: its handler here only closes the dialog
                return;
            case 4:
                dialog.dismiss(); // DietSchoolsActivity: its handler here only closes the dialog
                return;
            case 5:
                dialog.dismiss(); // EggCBActivity: its handler here only closes the dialog
                return;
            case 6:
                dialog.dismiss(); // EggCBActivity: its handler here only closes the dialog
                return;
            case 7:
                dialog.dismiss(); // EggIndentNewActivity: its handler here only closes the dialog
                return;
            case 8:
                // Case 8 calls lambda$onSubmitFailureButtonClicked$0; its sibling $1 is reached
                // through type 2 of DialogCloseClickListener.
                dialog.dismiss(); // KitchenUtensilsReceiptActivity: its handler here only closes the dialog
                return;
            case 9:
                dialog.dismiss(); // MDMRiceReceiptActivity: its handler here only closes the dialog
                return;
            case 10:
                // Cases 10 and 11 call onFailure handlers of two different inner classes, so they
                // are not duplicates.
                dialog.dismiss(); // StudentsAttendanceCaptureActivity: its handler here only closes the dialog
                return;
            case 11:
                dialog.dismiss(); // StudentsAttendanceCaptureActivity: its handler here only closes the dialog
                return;
            case 12:
                dialog.dismiss(); // AttendanceConfirmationActivity: its handler here only closes the dialog
                return;
            case 13:
                dialog.dismiss(); // AttendanceNewActivity: its handler here only closes the dialog
                return;
            case 14:
                dialog.dismiss(); // AttendanceReportActivity: its handler here only closes the dialog
                return;
            case 15:
                dialog.dismiss(); // AyahAttendanceConfirmationNewActivity: its handler here only closes the dialog
                return;
            case 16:
                // EggCBActivity appears under types 5, 6 and 16, each with a different handler.
                dialog.dismiss(); // EggCBActivity: its handler here only closes the dialog
                return;
            case 17:
                dialog.dismiss(); // EggIndentPhasesActivity: its handler here only closes the dialog
                return;
            case 18:
                dialog.dismiss(); // EggsReceiptActivity: its handler here only closes the dialog
                return;
            case 19:
                dialog.dismiss(); // HMDashboardNewActivity: its handler here only closes the dialog
                return;
            case 20:
                dialog.dismiss(); // InspectionFeedbackActivity: its handler here only closes the dialog
                return;
            case 21:
                dialog.dismiss(); // KitchenUtensilsAvailabilityActivity: its handler here only closes the dialog
                return;
            case 22:
                dialog.dismiss(); // MDMRagiJaggeryIndentActivity: its handler here only closes the dialog
                return;
            case 23:
                dialog.dismiss(); // MDMRagiJaggeryIndentActivity: its handler here only closes the dialog
                return;
            case 24:
                dialog.dismiss(); // SanitaryNapkinReceiptActivity: its handler here only closes the dialog
                return;
            case 25:
                dialog.dismiss(); // SanitaryNapkinsActivity: its handler here only closes the dialog
                return;
            case 26:
                dialog.dismiss(); // SanitaryNapkinsDistributionActivity: its handler here only closes the dialog
                return;
            case 27:
                dialog.dismiss(); // StainlessSteelTumblerActivity: its handler here only closes the dialog
                return;
            default:
                dialog.dismiss(); // StockReportActivity: its handler here only closes the dialog
                return;
        }
    }
}
