/*
 * Turns a dialog button press on the stainless steel tumbler screen into a redirect-to-login call
 * on that activity, passing the activity, dialog and button index. Kind 0 covers the supplier
 * error, and any other kind the acknowledgement error.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

/** Dialog button listener that forwards to a handler of the activity, chosen by {@code kind}. */
public final class StainlessSteelTumblerCancelListener implements DialogInterface.OnClickListener {

    public final StainlessSteelTumblerActivity activity;

    public final int kind;

    public StainlessSteelTumblerCancelListener(StainlessSteelTumblerActivity activity, int kind) {
        this.kind = kind;

        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (kind) {

            case 0:

                StainlessSteelTumblerActivity.redirectToLoginAfterSupplierError(activity, dialog, which);

                break;

            default:

                StainlessSteelTumblerActivity.redirectToLoginAfterAckError(activity, dialog, which);

        }

    }

}
