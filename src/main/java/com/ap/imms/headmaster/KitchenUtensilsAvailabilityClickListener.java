/*
 * Ties a kitchen-utensils availability activity and one of its dialogs to a click. It then calls a
 * static activity handler with both and the clicked view. Kind 0 routes to dismiss-and-resubmit, 1
 * to the data-alert dismiss-and-finish, and any other value to the new dashboard.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

/** Click listener that forwards to a dialog handler of the activity, chosen by {@code kind}. */
public final class KitchenUtensilsAvailabilityClickListener implements View.OnClickListener {
    public final int kind;
    public final KitchenUtensilsAvailabilityActivity activity;
    /**
     * The dialog is fixed at construction rather than taken from the clicked view, so each dialog
     * instance needs its own listener.
     */
    public final Dialog dialog;

    public KitchenUtensilsAvailabilityClickListener(KitchenUtensilsAvailabilityActivity activity, Dialog dialog, int kind) {
        this.kind     = kind;
        this.activity = activity;
        this.dialog   = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: KitchenUtensilsAvailabilityActivity.dismissAndResubmit(activity, dialog, v); break;
            case 1: KitchenUtensilsAvailabilityActivity.dismissDataAlertAndFinish(activity, dialog, v); break;
            default: KitchenUtensilsAvailabilityActivity.dismissAndOpenNewDashboard(activity, dialog, v);
        }
    }
}
