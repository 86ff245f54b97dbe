/*
 * Routes a click on a screen's logout or dashboard view to a handler on that screen, picked by the
 * mode given at construction. Unlike a switch that only ignores unknown modes, this one has a
 * default branch, so every click reaches some handler and the host must match the class for its
 * mode.
 */
package com.ap.imms.headmaster;

import android.view.View;

public final class ActivityViewClickRouter implements View.OnClickListener {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity host;

    public ActivityViewClickRouter(androidx.appcompat.app.AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Modes 0 to 6 are listed and anything else is cast to VendingMachineStatus.
        // StockReportActivity is mode 0 here, while in ActivityButtonClickRouter it is the default.
        switch (mode) {
            case 0:
                ((StockReportActivity) host).onLogoutClick(v);
                break;
            case 1:
                SubhadinBojanDetails.openDashboard((SubhadinBojanDetails) host, v);
                break;
            case 2:
                ((SwachathaProgramme) host).openDashboard(v);
                break;
            case 3:
                TMFActionTakenActivity.onLogoutClicked((TMFActionTakenActivity) host, v);
                break;
            case 4:
                ((TMFRepairsActivity) host).logout(v);
                break;
            case 5:
                ToiletMaintenanceCommitteeActivity.openDashboard((ToiletMaintenanceCommitteeActivity) host, v);
                break;
            case 6:
                VOEWAActivity.dashboardClicked((VOEWAActivity) host, v);
                break;
            // Mode 7, 42 or -1 all land here. A host that is not a VendingMachineStatus then
            // throws ClassCastException rather than being ignored.
            default:
                VendingMachineStatus.openDashboard((VendingMachineStatus) host, v);
                break;
        }
    }
}
