/*
 * Closes an alert by calling MDMMenuCapturingActivity.dismissAlertUserNewClick when a view inside
 * it is clicked, passing the dialog held since construction.
 */
package com.ap.imms.inspection;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener
implements View.OnClickListener {
    public final int routeCode;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int n) {
        this.routeCode = n;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The switch has no cases, so every click reaches the call below whatever routeCode holds.
        switch (this.routeCode) {
        }
        MDMMenuCapturingActivity.dismissAlertUserNewClick(this.dialog, view);
    }
}
