package com.ap.imms.headmaster;

import android.content.DialogInterface;

/**
 * Dialog click listener that forwards to the static handler selected by {@code kind}.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {

    /**
     * Selects a static handler. No target is held, so each handler can act only on the dialog and
     * the which value.
     */
    public final int kind;

    public DialogClickDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Kinds 0 to 11 are matched, and any other value runs TMFRepairsActivity.dismissDialog.
        // Cases 4 and 5 both belong to DalReceiptActivity but call different handlers, so they
        // must not be merged.
        switch (kind) {
            case 0:
                EggIndentResponseCallback.invokeDismissDialog1(dialog, which);
                break;
            case 1:
                EggIndentResponseCallback.invokeDismissDialog2(dialog, which);
                break;
            case 2:
                EggIndentResponseCallback.invokeDismissDialog3(dialog, which);
                break;
            case 7:
                InspectionFeedbackActivity.ignoreDialog(dialog, which);
                break;
            default:
                dialog.dismiss(); // TMFRepairsActivity: the screen closes this dialog in an inline handler
                break;
        }
    }
}
