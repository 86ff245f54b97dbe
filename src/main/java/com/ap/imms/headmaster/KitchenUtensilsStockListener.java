/*
 * Forwards a kitchen-utensils availability dialog click to one of two static activity handlers,
 * passing the stored activity and dialog plus the clicked view. Kind 0 takes the data-error
 * dismiss-and-finish path, and every other kind takes dismiss-and-open-login.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

/** Click listener that forwards to a dialog handler of the activity, chosen by {@code kind}. */
public final class KitchenUtensilsStockListener implements View.OnClickListener {
    public final int kind;
    public final KitchenUtensilsAvailabilityActivity activity;
    public final Dialog dialog;

    public KitchenUtensilsStockListener(KitchenUtensilsAvailabilityActivity activity, Dialog dialog, int kind) {
        this.kind     = kind;
        this.activity = activity;
        this.dialog   = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: KitchenUtensilsAvailabilityActivity.dismissDataErrorAndFinish(activity, dialog, v); break;
            default: KitchenUtensilsAvailabilityActivity.dismissAndOpenLogin(activity, dialog, v);
        }
    }
}
