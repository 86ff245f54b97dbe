/*
 * Passes a click to one of two static DashBoard handlers with the stored DashBoard and the clicked
 * view. Kind 0 goes to openCallCenter and any other value to openSchoolAttendance.
 */
package com.ap.imms.imms;

import android.view.View;

public final class DashBoardTwoActionClickListener implements android.view.View.OnClickListener {

    public final DashBoard dashBoard;
    public final int kind;

    public DashBoardTwoActionClickListener(DashBoard dashBoard, int i2) {
        kind = i2;
        this.dashBoard = dashBoard;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (kind) {
            case 0: DashBoard.openCallCenter(dashBoard, view); break;
            default: DashBoard.openSchoolAttendance(dashBoard, view); break;
        }
    }
}
