/*
 * Forwards a dialog button click to NotificationListActivity.onSessionTimeoutOkClick or to
 * SplashScreen.openChangePassword. The stored target is cast to the activity each handler expects.
 */
package com.ap.imms.imms;

import android.content.DialogInterface;

public final class TargetDialogButtonRouter implements DialogInterface.OnClickListener {

    public final int selector;
    public final Object target;

    /**
     * Takes selector before target, the reverse of the order the stored-dialog routers use.
     */
    public TargetDialogButtonRouter(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Object target = this.target;
        switch (selector) {
            // Only selector 5 reaches NotificationListActivity. A value of 0, 1 or any other value
            // goes to SplashScreen, so the target must be a SplashScreen there or the cast throws
            // ClassCastException.
            case 5: {
                NotificationListActivity.onSessionTimeoutOkClick((NotificationListActivity) target, dialog, which);
                return;
            }
            default: {
                SplashScreen.openChangePassword((SplashScreen) target, dialog, which);
                return;
            }
        }
    }
}
