/*
 * Routes a dialog item or button press to the matching screen or adapter action, picked by mode.
 * Target is an untyped Object that each case casts to the class it needs, so a mismatched pair
 * throws ClassCastException. Some cases call a named handler on the target. Others do their small
 * job inline: closing the dialog and screen, returning to login, or generating a voucher.
 */
package com.ap.imms.headmaster;

public final class DialogItemActionRouter implements android.content.DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public DialogItemActionRouter(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        // Only modes 0, 4, 5, 6, 9, 10, 11, 19 and 22 are handled. Any other value, such as 1 or
        // 7, does nothing.
        switch (mode) {
            case 0:
                ((CooksTrainingDetails.DataAdapter1) target).onGalleryOptionClickAction(dialog, which);
                break;
            case 4:
                // The screen's NO answer (an inline lambda there): close the dialog and the screen.
                dialog.dismiss();
                ((ChikkiIndentPhasesActivity) target).finish();
                break;
            case 5:
                // The screen's session-timeout OK (an inline lambda there): back to login.
                ((DalDistributionReportsActivity) target).startActivity(new android.content.Intent((DalDistributionReportsActivity) target, com.ap.imms.imms.LoginActivity.class).setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case 6:
                ((DalReceiptReportActivity) target).openLoginScreen(dialog, which);
                break;
            case 9:
                ((EggIndentNewActivity) target).openMemoryCardSettings(dialog, which);
                break;
            case 10:
                // The screen's YES answer (an inline listener there): generate the voucher.
                ((EggIndentPhasesActivity) target).hitVoucherFlag();
                dialog.dismiss();
                break;
            case 11:
                ((InspectionFeedbackActivity) target).openMemoryCardSettings(dialog, which);
                break;
            case 19:
                ((StudentsAttendanceCaptureActivity) target).onRetryLocationClick(dialog, which);
                break;
            case 22:
                ((TMFRepairsActivity) target).startCaptureAfterSettings(dialog, which);
                break;
        }
    }
}
