/*
 * Sends every click on a dialog view to MDMMenuCapturingActivity's alert dismiss handler, together
 * with the dialog given at construction.
 */
package com.ap.imms.inspection;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final int kind;

    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The switch has only a default branch, so kind has no effect on which handler runs.
        switch (this.kind) {
            default:
               MDMMenuCapturingActivity.dismissAlertUserClick(
                         this.dialog, view
                );
        }
    }
}
