/*
 * Forwards a view click to one of three static DashBoard handlers chosen by the kind fixed at
 * construction, handing over the stored DashBoard and the clicked view.
 */
package com.ap.imms.imms;

import android.view.View;

public final class DashBoardViewClickListener implements android.view.View.OnClickListener {

    public final DashBoard dashBoard;
    public final int kind;

    public DashBoardViewClickListener(DashBoard dashBoard, int i2) {
        kind = i2;
        this.dashBoard = dashBoard;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Any kind other than 0 or 1 ends in submitCookingCost.
        switch (kind) {
            case 0: DashBoard.openMdmWebsite(dashBoard, view); break;
            case 1: DashBoard.openSsms(dashBoard, view); break;
            default: DashBoard.submitCookingCost(dashBoard, view); break;
        }
    }
}
