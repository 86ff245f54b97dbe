/*
 * Routes dialog button clicks to handlers on three unrelated types: a TMFTrainingActivity list
 * adapter, ForgotPassword and GeneralPhotoCaptureActivity. The receiver is held as a plain Object
 * and cast according to the selector.
 */
package com.ap.imms.imms;

import android.content.DialogInterface;

public final class TargetDialogSpecialRouter implements DialogInterface.OnClickListener {

    public final int selector;
    public final Object target;

    public TargetDialogSpecialRouter(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Object target = this.target;
        // Selector 0 needs a TMFTrainingActivity.DataAdapter1 target, 1 needs a ForgotPassword,
        // and any other value needs a GeneralPhotoCaptureActivity. A mismatch throws
        // ClassCastException, and only on click.
        switch (selector) {
            case 0: {
                TMFTrainingActivity.DataAdapter1.a((TMFTrainingActivity.DataAdapter1) target, dialog, which);
                return;
            }
            case 1: {
                ForgotPassword.h((ForgotPassword) target, dialog, which);
                return;
            }
            default: {
                GeneralPhotoCaptureActivity.o((GeneralPhotoCaptureActivity) target, dialog, which);
                return;
            }
        }
    }
}
