/*
 * Binds a DashBoard, a dialog and a message string to a view click. On a click it forwards all
 * three, plus the clicked view, to one of three static DashBoard response handlers picked by the
 * kind given at construction.
 */
package com.ap.imms.imms;

import android.app.Dialog;
import android.view.View;

public final class DashBoardDialogViewClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final DashBoard dashBoard;
    public final Dialog dialog;
    public final String message;

    public DashBoardDialogViewClickListener(DashBoard dashBoard, android.app.Dialog dialog, String str, int i2) {
        kind = i2;
        this.dashBoard = dashBoard;
        this.dialog = dialog;
        message = str;
    }

    @Override
    public final void onClick(android.view.View view) {
        int i = kind;
        DashBoard dashBoard = this.dashBoard;
        String str = message;
        android.app.Dialog dialog = this.dialog;
        // Kind 0 reaches the logout handler and kind 1 the data handler; any other value reaches
        // the HM handler.
        switch (i) {
            case 0: DashBoard.handleLogoutResponse(dashBoard, dialog, str, view); break;
            case 1: DashBoard.handleDataResponse(dashBoard, dialog, str, view); break;
            default: DashBoard.handleHmResponse(dashBoard, dialog, str, view); break;
        }
    }
}
