/*
 * Click listener that closes the dialog it was built with when its selector is 6 or 7. Any other
 * selector leaves the dialog open and does nothing.
 */
package com.ap.imms.Anganwadi;

import com.ap.imms.imms.ui.dashboard.DashboardFragment;
import android.app.Dialog;
import android.view.View;


public final class AnganwadiDialogButtonListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int selector;

    public AnganwadiDialogButtonListener(Dialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        Dialog dialog = this.dialog;
        // Selectors 6 and 7 behave the same; both dismiss and return.
        switch (selector) {
            case 7:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
        }
    }
}
