/*
 * Follows the same layout as the tumbler cancel listener. A dialog button press calls a
 * redirect-to-login handler on the tumbler activity with the activity, dialog and button index.
 * Kind 0 goes to the submit-error handler, and any other kind to the phases-error handler.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

/** Dialog button listener that forwards to a handler of the activity, chosen by {@code kind}. */
public final class StainlessSteelTumblerDialogListener implements DialogInterface.OnClickListener {

    public final StainlessSteelTumblerActivity activity;

    public final int kind;

    public StainlessSteelTumblerDialogListener(StainlessSteelTumblerActivity activity, int kind) {
        this.kind = kind;

        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (kind) {

            case 0:

                StainlessSteelTumblerActivity.redirectToLoginAfterSubmitError(activity, dialog, which);

                break;

            default:

                StainlessSteelTumblerActivity.redirectToLoginAfterPhasesError(activity, dialog, which);

        }

    }

}
