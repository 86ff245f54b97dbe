/*
 * Routes a dialog button click by route code. Code 1 goes to the inspection list's session-timeout
 * handler. Code 0 starts the login screen from a menu submit listener's activity. Any other code
 * goes to the capturing activity's data-login handler.
 */
package com.ap.imms.inspection;

import android.content.DialogInterface;
import android.content.Intent;

import com.ap.imms.imms.LoginActivity;

public final class ListDialogRouter
implements DialogInterface.OnClickListener {
    public final int routeCode;
    public final Object target;

    public ListDialogRouter(int routeCode, Object target) {
        this.routeCode = routeCode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.routeCode) {
            default: {
                MDMMenuCapturingActivity.onHitDataLoginClick((MDMMenuCapturingActivity)this.target, dialogInterface, i);
                return;
            }
            case 1: {
                InspectionListActivity.handleSessionTimeoutClick((InspectionListActivity)this.target, dialogInterface, i);
                return;
            }
            case 0: 
        }
        // Code 0 lands here and needs a MenuSubmitClickListener target. The intent is built with
        // the application context, while the listener's activity starts it.
        MenuSubmitClickListener listener = (MenuSubmitClickListener)this.target;
        Intent intent = new Intent(listener.activity.getApplicationContext(), LoginActivity.class);
        intent.setFlags(0x4000000);
        listener.activity.startActivity(intent);
    }
}
