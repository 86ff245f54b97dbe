/*
 * Passes a click inside a dialog to ToiletMaintenanceCommitteeActivity so that it can dismiss the
 * submit alert held by this listener.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

public final class ToiletDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public ToiletDialogClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only kind 0 has a case, so a listener built with any other kind ignores the click.
        switch (this.kind) {
            case 0:
                ToiletMaintenanceCommitteeActivity.dismissSubmitAlert(this.dialog, view);
                return;
        }
    }
}
