/*
 * Lets one DialogInterface.OnClickListener class serve three dialog button handlers of
 * TMFTrainingActivity, choosing among them by a selector set once in the constructor. The
 * activity, the dialog and the button index are forwarded as received.
 */
package com.ap.imms.imms;

import android.content.DialogInterface;

public final class ActivityDialogClickRouter implements DialogInterface.OnClickListener {

    public final int selector;
    public final TMFTrainingActivity activity;

    public ActivityDialogClickRouter(TMFTrainingActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TMFTrainingActivity activity = this.activity;
        // Selector 0 calls F and 1 calls r. A value of 2, -1 or anything else reaches o, so an
        // unexpected selector still runs a handler rather than being ignored.
        switch (selector) {
            case 0: {
                TMFTrainingActivity.F(activity, dialog, which);
                return;
            }
            case 1: {
                TMFTrainingActivity.r(activity, dialog, which);
                return;
            }
            default: {
                TMFTrainingActivity.o(activity, dialog, which);
                return;
            }
        }
    }
}
