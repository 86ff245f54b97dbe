package com.ap.imms.imms;

import android.content.DialogInterface;

/**
 * Selector comes before target in the constructor.
 */
public final class TargetDialogChoiceRouter implements DialogInterface.OnClickListener {

    public final int selector;
    public final Object target;

    public TargetDialogChoiceRouter(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Object target = this.target;
        // Case 0 expects an adapter and the rest expect activities. A target of the wrong class
        // throws ClassCastException on click, and unmatched selectors reach SplashScreen.
        switch (selector) {
            case 0: {
                GeneralPhotoCaptureActivity.DataAdapter1.b((GeneralPhotoCaptureActivity.DataAdapter1) target, dialog, which);
                return;
            }
            case 1: {
                CallCenterActivity.n((CallCenterActivity) target, dialog, which);
                return;
            }
            case 2: {
                DashBoard.j((DashBoard) target, dialog, which);
                return;
            }
            case 3: {
                LoginActivity.t((LoginActivity) target, dialog, which);
                return;
            }
            case 4: {
                NewDashboard.v((NewDashboard) target, dialog, which);
                return;
            }
            default: {
                SplashScreen.p((SplashScreen) target, dialog, which);
                return;
            }
        }
    }
}
