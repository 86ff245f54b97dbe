/*
 * Routes a time-settings dialog click by route code. Code 0 closes the dialog and opens the system
 * date settings, with request code 0, from a menu submit listener's activity. Any other code calls
 * the capturing activity's openDateSettingsClick.
 */
package com.ap.imms.inspection;

import android.content.DialogInterface;
import android.content.Intent;

public final class MenuTimeDialogRouter
implements DialogInterface.OnClickListener {
    public final int routeCode;
    public final Object target;

    public MenuTimeDialogRouter(int routeCode, Object target) {
        this.routeCode = routeCode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Code 0 needs a MenuSubmitClickListener target and any other code an
        // MDMMenuCapturingActivity, or the cast throws.
        switch (this.routeCode) {
            default: {
                MDMMenuCapturingActivity.openDateSettingsClick((MDMMenuCapturingActivity)this.target, dialogInterface, i);
                return;
            }
            case 0: 
        }
        MenuSubmitClickListener listener = (MenuSubmitClickListener)this.target;
        dialogInterface.dismiss();
        listener.activity.startActivityForResult(new Intent("android.settings.DATE_SETTINGS"), 0);
    }
}
