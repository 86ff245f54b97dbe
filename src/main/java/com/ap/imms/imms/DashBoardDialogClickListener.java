/*
 * Forwards a dialog button press to one of three static DashBoard handlers, chosen by the kind
 * fixed at construction, passing the dialog and the pressed button index unchanged.
 */
package com.ap.imms.imms;

import android.content.DialogInterface;

public final class DashBoardDialogClickListener implements android.content.DialogInterface.OnClickListener {

    public final DashBoard dashBoard;
    public final int kind;

    public DashBoardDialogClickListener(DashBoard dashBoard, int i2) {
        kind = i2;
        this.dashBoard = dashBoard;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i2) {
        // Kinds 0 and 1 have their own handlers; every other value, negatives included, goes to
        // the session handler.
        switch (kind) {
            case 0: DashBoard.onAlertDialogClick(dashBoard, dialogInterface, i2); break;
            case 1: DashBoard.onConfirmDialogClick(dashBoard, dialogInterface, i2); break;
            default: DashBoard.onSessionDialogClick(dashBoard, dialogInterface, i2); break;
        }
    }
}
