/*
 * Routes a dialog view click to a static handler, passing the stored dialog and the clicked view.
 * The handler is chosen by the kind fixed at construction. Only kinds 1, 2, 8, 13, 19 and 23 have
 * their own case.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

/** Click listener that forwards to a dialog handler, chosen by {@code kind}. */
public final class DialogViewClickRouter implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogViewClickRouter(Dialog dialog, int kind) {
        this.kind   = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1: RottenEggSubmitCallback.dismissDialog(dialog, v); break;
            case 2: RiceQualitySubmitCallback.onDismissClick(dialog, v); break;
            case 8: ChikkiIndentPhasesNewActivity.forwardAlertUserClose(dialog, v); break;
            case 13: JointAccountActivity.dismissSuccessDialog(dialog, v); break;
            case 19: RiceQualityInspectionActivity.onAlertCloseClick(dialog, v); break;
            case 23: StockDetailsActivity.dismissDialog(dialog, v); break;
            // This default catches every unlisted kind, including 0 and negatives. A new kind
            // therefore needs its own case above, or its clicks land in the vendor-registration
            // handler.
            default: VendorRegistrationActivity.dismissSubmitDialog(dialog, v);
        }
    }
}
