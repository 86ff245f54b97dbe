/*
 * View click callback for dialogs of MDMMenuCapturingActivity, forwarding the activity, the stored
 * dialog and the clicked view to one of two static handlers chosen by kind.
 */
package com.ap.imms.inspection;

import android.app.Dialog;
import android.view.View;

public final class MDMMenuDialogViewClickListener implements View.OnClickListener {
    public final int kind;

    public final MDMMenuCapturingActivity activity;

    public final Dialog dialog;

    public MDMMenuDialogViewClickListener(MDMMenuCapturingActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the parse-data login handler; any other value goes to the parse-JSON
        // dismiss handler.
        switch (this.kind) {
            case 0:
                MDMMenuCapturingActivity.onParseDataLoginClick(
                        this.activity, this.dialog, view
                );
                break;
            default:
               MDMMenuCapturingActivity.onParseJsonDismissClick(
                         this.activity, this.dialog, view
                );
        }
    }
}
