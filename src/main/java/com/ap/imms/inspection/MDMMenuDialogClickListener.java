/*
 * Dialog-button callback for MDMMenuCapturingActivity that passes the activity, the dialog and the
 * pressed button to a static handler chosen by kind.
 */
package com.ap.imms.inspection;

import android.content.DialogInterface;

public final class MDMMenuDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final MDMMenuCapturingActivity activity;

    public MDMMenuDialogClickListener(MDMMenuCapturingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Kind 0 runs the service-login handler; any other value, not only 1, runs the location
        // prompt confirmation.
        switch (this.kind) {
            case 0:
                MDMMenuCapturingActivity.onHitServiceLoginClick(
                        this.activity, dialogInterface, which
                );
                break;
            default:
               MDMMenuCapturingActivity.onLocationPromptConfirm(
                         this.activity, dialogInterface, which
                );
        }
    }
}
