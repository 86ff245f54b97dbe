/*
 * Dialog button clicks go to static handlers in several screens, or are dismissed or ignored here,
 * chosen by the stored selector. No owner is kept, so each target receives only the dialog and the
 * button index.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

/** Routes DialogInterface.OnClickListener#onClick to a static method chosen by selector. */
public final class DialogClickRouter implements DialogInterface.OnClickListener {
    public final int selector;

    public DialogClickRouter(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The selectors are sparse. Only 0, 1, 2, 6, 8, 9 and 15 act; every other value falls to
        // default and ignores the click. The numbers are fixed where the listeners are built, so
        // changing a case changes existing listeners.
        switch (selector) {
            case 0:
                EggIndentResponseCallback.invokeDismissDialog4(dialog, which);
                break;
            case 1:
                EggIndentResponseCallback.invokeDismissDialog5(dialog, which);
                break;
            case 2:
                EggIndentResponseCallback.invokeDismissDialog6(dialog, which);
                break;
            case 6:
                dialog.dismiss(); // TMFRepairsActivity: the screen closes this dialog in an inline handler
                break;
            case 8:
                ChikkiIndentActivity.doNothingOnClickWrapper(dialog, which);
                break;
            case 9:
                CooksTrainingDetails.onCancelClickAction(dialog, which);
                break;
            case 15:
                TMFActionTakenActivity.ignoreDialog(dialog, which);
                break;
            // Unlisted selectors also land here, so a mistyped selector produces no error, just no
            // action.
            default:
                // TMFRepairsActivity: its OK handler here does nothing.
                break;
        }
    }
}
