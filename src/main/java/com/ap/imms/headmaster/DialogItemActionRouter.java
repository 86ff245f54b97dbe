package com.ap.imms.headmaster;

/**
 * Same pattern as DialogActionRouter but with its own numbering. Here mode 4 is
 * ChikkiIndentPhasesActivity's No answer, while there it is Yes.
 */
public final class DialogItemActionRouter implements android.content.DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    /**
     * Mode comes first, then target.
     */
    public DialogItemActionRouter(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        // Mode 0 expects an adapter and modes 1 to 3 the nested AlertHandler objects. The rest
        // expect activities. Values 0 to 22 are listed, and anything else treats target as a
        // VendingMachineStatus.
        switch (mode) {
            case 0:
                ((CooksTrainingDetails.DataAdapter1) target).onGalleryOptionClickAction(dialog, which);
                break;
            case 4:
                ChikkiIndentPhasesActivity.onAlertNo((ChikkiIndentPhasesActivity) target, dialog, which);
                break;
            case 5:
                DalDistributionReportsActivity.onAlertDialogClick((DalDistributionReportsActivity) target, dialog, which);
                break;
            case 6:
                DalReceiptReportActivity.openLoginScreen((DalReceiptReportActivity) target, dialog, which);
                break;
            case 9:
                EggIndentNewActivity.onMemoryCardSettingsClick((EggIndentNewActivity) target, dialog, which);
                break;
            case 10:
                EggIndentPhasesActivity.onAlertYes((EggIndentPhasesActivity) target, dialog, which);
                break;
            case 11:
                InspectionFeedbackActivity.openMemoryCardSettings((InspectionFeedbackActivity) target, dialog, which);
                break;
            case 19:
                StudentsAttendanceCaptureActivity.onRetryLocationClick((StudentsAttendanceCaptureActivity) target, dialog, which);
                break;
            case 22:
                TMFRepairsActivity.startCaptureAfterSettings((TMFRepairsActivity) target, dialog, which);
                break;
        }
    }
}
