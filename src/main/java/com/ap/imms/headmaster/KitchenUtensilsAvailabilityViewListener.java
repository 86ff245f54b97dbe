/*
 * Gives a click on a kitchen-utensils availability dialog two routes. Kind 0 calls
 * dismiss-finish-and-open-login, and any other kind calls dismiss-submit-and-finish. Each handler
 * receives the activity, the captured dialog and the clicked view.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

/** Click listener that forwards to a dialog handler of the activity, chosen by {@code kind}. */
public final class KitchenUtensilsAvailabilityViewListener implements View.OnClickListener {
    public final int kind;
    public final KitchenUtensilsAvailabilityActivity activity;
    public final Dialog dialog;

    public KitchenUtensilsAvailabilityViewListener(KitchenUtensilsAvailabilityActivity activity, Dialog dialog, int kind) {
        this.kind     = kind;
        this.activity = activity;
        this.dialog   = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only kind 0 is matched exactly, so 1, 2 or any other number all reach the default.
        switch (kind) {
            case 0: KitchenUtensilsAvailabilityActivity.dismissFinishAndOpenLogin(activity, dialog, v); break;
            default: KitchenUtensilsAvailabilityActivity.dismissSubmitAndFinish(activity, dialog, v);
        }
    }
}
