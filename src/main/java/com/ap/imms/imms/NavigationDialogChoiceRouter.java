/*
 * Routes dialog button clicks that need no activity instance to one of four static handlers,
 * selected by the integer given at construction. Only the dialog and the pressed button index are
 * passed on.
 */
package com.ap.imms.imms;

import android.content.DialogInterface;

public final class NavigationDialogChoiceRouter implements DialogInterface.OnClickListener {

    public final int selector;

    public NavigationDialogChoiceRouter(int selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 0 goes to TMFTrainingActivity$1.a, 1 to DashBoard.I and 2 to
        // GeneralPhotoCaptureActivity.n. A value of 3, or any other value, goes to
        // TMFTrainingActivity.g.
        switch (selector) {
            case 0: {
                TMFTrainingActivity$1.a(dialog, which);
                return;
            }
            case 1: {
                DashBoard.I(dialog, which);
                return;
            }
            case 2: {
                GeneralPhotoCaptureActivity.n(dialog, which);
                return;
            }
            default: {
                TMFTrainingActivity.g(dialog, which);
                return;
            }
        }
    }
}
