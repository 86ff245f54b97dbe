/*
 * Routes a dialog button click to one of two static handlers on LoginActivity, picked by the
 * selector set in the constructor. The activity, the dialog and the index of the pressed button
 * are passed on unchanged.
 */
package com.ap.imms.imms;

import android.content.DialogInterface;

public final class ActivityDialogButtonRouter2 implements DialogInterface.OnClickListener {

    public final int selector;
    public final LoginActivity activity;

    public ActivityDialogButtonRouter2(LoginActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginActivity activity = this.activity;
        // Selector 0 selects LoginActivity.p. Every other value, negative ones included, falls
        // through to LoginActivity.u, so a click always reaches one of the two.
        switch (selector) {
            case 0: {
                LoginActivity.p(activity, dialog, which);
                return;
            }
            default: {
                LoginActivity.u(activity, dialog, which);
                return;
            }
        }
    }
}
