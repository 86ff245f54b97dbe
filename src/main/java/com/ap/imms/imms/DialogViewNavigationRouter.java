/*
 * Forwards a view click and a stored dialog to one static handler, chosen by the selector, on
 * DashBoard, GeneralPhotoCaptureActivity, MainActivity, NewDashboard or TMFTrainingActivity. Only
 * the dialog is held, not an activity instance, so each handler receives just the dialog and the
 * view.
 */
package com.ap.imms.imms;

import android.app.Dialog;
import android.view.View;

public final class DialogViewNavigationRouter implements View.OnClickListener {

    public final int selector;
    public final Dialog dialog;

    public DialogViewNavigationRouter(Dialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = this.dialog;
        // Selectors 0 to 4 map in order to DashBoard.C, DashBoard.z,
        // GeneralPhotoCaptureActivity.s, MainActivity.i and NewDashboard.D. A value of 5 or any
        // other value goes to TMFTrainingActivity.p.
        switch (selector) {
            case 0: {
                DashBoard.C(dialog, v);
                return;
            }
            case 1: {
                DashBoard.z(dialog, v);
                return;
            }
            case 2: {
                GeneralPhotoCaptureActivity.s(dialog, v);
                return;
            }
            case 3: {
                MainActivity.i(dialog, v);
                return;
            }
            case 4: {
                NewDashboard.D(dialog, v);
                return;
            }
            default: {
                TMFTrainingActivity.p(dialog, v);
                return;
            }
        }
    }
}
