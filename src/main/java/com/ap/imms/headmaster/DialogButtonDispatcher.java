/*
 * Answers an alert button press by calling a static handler chosen by mode, forwarding the dialog
 * and the pressed button index. No activity or other state is held, so each handler has only those
 * two arguments to work from.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

// Alert button listener without captured state; mode selects the static handler.
public final class DialogButtonDispatcher implements DialogInterface.OnClickListener {

    public final int mode;

    public DialogButtonDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Modes 1 to 3 and 6 to 9 have handlers; any other value, such as 0, 4, 5 or 10, only
        // closes the dialog.
        switch (mode) {
            case 1: EggIndentResponseCallback.invokeDismissDialog10(dialog, which); break;
            case 2: EggIndentResponseCallback.invokeDismissDialog11(dialog, which); break;
            case 3: EggIndentResponseCallback.invokeDismissDialog12(dialog, which); break;
            case 6: ChikkiIndentActivity.dismissDialogNoOpWrapper(dialog, which); break;
            case 7: ChikkiIndentNewActivity.onNoSpaceDismissed(dialog, which); break;
            case 8: CooksTrainingDetails.onDismissAccuracyClickAction(dialog, which); break;
            case 9: InspectionFeedbackActivity.dismissDialog(dialog, which); break;
            default: dialog.dismiss(); break; // TMFRepairsActivity: the screen closes this dialog in an inline handler
        }
    }
}
