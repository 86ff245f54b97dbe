/*
 * Relays a dialog button press to JointAccountActivity, handing the activity, dialog and button
 * index to a static handler chosen by kind.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class JointAccountDialogClickListener implements DialogInterface.OnClickListener {
    public final JointAccountActivity activity;
    public final int kind;

    public JointAccountDialogClickListener(JointAccountActivity jointAccountActivity, int i) {
        this.kind = i;
        this.activity = jointAccountActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only kind 0 reaches onPositiveClick, and every other kind reaches onNegativeClick, so
        // the constructor argument decides the route rather than the button pressed.
        switch (this.kind) {
            case 0:
                JointAccountActivity.onPositiveClick(this.activity, dialogInterface, i);
                return;
            default:
                JointAccountActivity.onNegativeClick(this.activity, dialogInterface, i);
                return;
        }
    }
}
