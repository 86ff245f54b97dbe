/*
 * Routes a dialog button click to one of three static entry points on EggIndentResponseCallback,
 * chosen by the kind fixed at construction, and passes along the stored target, the dialog and the
 * pressed button.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class EggIndentResponseDismissListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final EggIndentResponseCallback target;

    public EggIndentResponseDismissListener(EggIndentResponseCallback handler, int kind) {
        this.kind = kind;
        this.target = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                EggIndentResponseCallback.invokeDismissAndFinish10(this.target, dialog, which);
                return;
            case 1:
                EggIndentResponseCallback.invokeDismissAndFinish11(this.target, dialog, which);
                return;
            // Any kind other than 0 or 1, negative values included, falls through to the third
            // entry point.
            default:
                EggIndentResponseCallback.invokeDismissAndFinish12(this.target, dialog, which);
                return;
        }
    }
}
