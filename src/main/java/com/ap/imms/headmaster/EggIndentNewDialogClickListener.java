/*
 * Turns a dialog button press into a call on the egg-indent response callback, passing the
 * callback, the dialog and the button index. Kinds 0 and 1 pick the fourth and fifth handlers, and
 * any other kind picks the sixth.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

/** Dialog button listener that forwards to one of the callback's handlers, chosen by {@code kind}. */
public final class EggIndentNewDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final EggIndentResponseCallback activity;

    public EggIndentNewDialogClickListener(EggIndentResponseCallback activity, int kind) {
        this.kind     = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            // which is passed on unchanged, so a handler can tell buttons apart, for example
            // BUTTON_POSITIVE (-1) from BUTTON_NEGATIVE (-2).
            case 0: EggIndentResponseCallback.invokeDismissAndFinish4(activity, dialog, which); break;
            case 1: EggIndentResponseCallback.invokeDismissAndFinish5(activity, dialog, which); break;
            default: EggIndentResponseCallback.invokeDismissAndFinish6(activity, dialog, which);
        }
    }
}
