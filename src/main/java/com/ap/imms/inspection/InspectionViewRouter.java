/*
 * Routes a view click to one of four actions chosen by the route code. The expected type of the
 * target depends on that code: a Dialog to dismiss, an InspectionHomeActivity to save, an
 * InspectionListActivity to log out, or an MDMMenuCapturingActivity for the dashboard.
 */
package com.ap.imms.inspection;

import android.app.Dialog;
import android.view.View;

public final class InspectionViewRouter
implements View.OnClickListener {
    public final int routeCode;
    public final Object target;

    public InspectionViewRouter(int routeCode, Object target) {
        this.routeCode = routeCode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.routeCode) {
            default: {
                MDMMenuCapturingActivity.openDashboardClick((MDMMenuCapturingActivity)this.target, view);
                return;
            }
            case 0: {
                ((Dialog)this.target).dismiss();
                return;
            }
            case 1: {
                ((InspectionHomeActivity)this.target).onSaveClicked(view);
                return;
            }
            // Code 2 falls out of the switch to the logout call below. Codes outside 0 to 2 open
            // the dashboard.
            case 2: 
        }
        InspectionListActivity.handleLogoutClick((InspectionListActivity)this.target, view);
    }
}
