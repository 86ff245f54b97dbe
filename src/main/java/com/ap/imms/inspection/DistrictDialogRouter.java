/*
 * Dispatches a dialog button click by route code. It goes either to the district list's
 * session-timeout handler or to a new service call on a menu submit listener's activity.
 */
package com.ap.imms.inspection;

import android.content.DialogInterface;

public final class DistrictDialogRouter
implements DialogInterface.OnClickListener {
    public final int routeCode;
    public final Object target;

    public DistrictDialogRouter(int i, Object object) {
        this.routeCode = i;
        this.target = object;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.routeCode) {
            default: {
                InspectionDistrictListActivity.onSessionTimeoutOkClicked((InspectionDistrictListActivity)this.target, dialogInterface, i);
                return;
            }
            // Code 0 falls out of the switch and needs a MenuSubmitClickListener target. Any other
            // code needs an InspectionDistrictListActivity, or the cast throws.
            case 0: 
        }
        MenuSubmitClickListener listener = (MenuSubmitClickListener)this.target;
        listener.activity.hitService();
    }
}
