/*
 * Forwards a dialog button click to LoginActivity.v when the selector is 0 and to LoginActivity.k
 * otherwise. The activity captured at construction is passed along with the dialog and the index
 * of the pressed button.
 */
package com.ap.imms.imms;

import android.content.DialogInterface;

public final class ActivityDialogRouter implements DialogInterface.OnClickListener {

    public final int selector;
    public final LoginActivity activity;

    public ActivityDialogRouter(LoginActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginActivity activity = this.activity;
        // The default branch catches every non-zero selector, so the click is always delivered to
        // exactly one handler and never dropped.
        switch (selector) {
            case 0: {
                LoginActivity.v(activity, dialog, which);
                return;
            }
            default: {
                LoginActivity.k(activity, dialog, which);
                return;
            }
        }
    }
}
