/*
 * Handles a click on a view inside a Dialog shown by SanitaryNapkinCBActivity. It passes the
 * activity, the captured dialog and the view to a dismiss-and-navigate handler.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

public final class SanitaryNapkinCBClickListener implements View.OnClickListener {
    public final int mode;
    public final SanitaryNapkinCBActivity activity;
    public final Dialog dialog;

    public SanitaryNapkinCBClickListener(SanitaryNapkinCBActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 dismisses and opens login. Any other value, for example 1, dismisses and opens
        // the dashboard.
        switch (mode) {
            default:
                SanitaryNapkinCBActivity.dismissAndOpenDashboard(activity, dialog, v);
                break;
            case 0:
                SanitaryNapkinCBActivity.dismissAndOpenLogin(activity, dialog, v);
                break;
        }
    }
}
