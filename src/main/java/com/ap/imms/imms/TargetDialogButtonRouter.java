package com.ap.imms.imms;

import android.content.DialogInterface;

/**
 * The constructor takes selector first and target second, the reverse of the view routers.
 */
public final class DismissClickListener2 implements DialogInterface.OnClickListener {

    public final int selector;
    public final Object target;

    public DismissClickListener2(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Object target = this.target;
        // Cases 0 and 1 expect adapter instances, while cases 2 to 5 and the default expect
        // activities. target is cast when the button is pressed, not when the listener is built,
        // and any unmatched selector reaches SplashScreen.
        switch (selector) {
            case 0: {
                GeneralPhotoCaptureActivity.DataAdapter1.c((GeneralPhotoCaptureActivity.DataAdapter1) target, dialog, which);
                return;
            }
            case 1: {
                TMFTrainingActivity.DataAdapter1.c((TMFTrainingActivity.DataAdapter1) target, dialog, which);
                return;
            }
            case 2: {
                DashBoard.l((DashBoard) target, dialog, which);
                return;
            }
            case 3: {
                GeneralPhotoCaptureActivity.l((GeneralPhotoCaptureActivity) target, dialog, which);
                return;
            }
            case 4: {
                NewDashboard.k((NewDashboard) target, dialog, which);
                return;
            }
            case 5: {
                NotificationListActivity.g((NotificationListActivity) target, dialog, which);
                return;
            }
            default: {
                SplashScreen.h((SplashScreen) target, dialog, which);
                return;
            }
        }
    }
}
