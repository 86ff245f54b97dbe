/*
 * Forwards a dialog button press to VOEWAActivity's static handlers, along with the activity
 * instance, the dialog and the button index.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class VoewaDialogClickListener implements DialogInterface.OnClickListener {
    public final VOEWAActivity activity;
    public final int kind;

    public VoewaDialogClickListener(VOEWAActivity voewaActivity, int i) {
        this.kind = i;
        this.activity = voewaActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 takes the positive branch; any other value, including negatives, takes the
        // negative branch.
        switch (this.kind) {
            case 0:
                VOEWAActivity.onPositiveClick(this.activity, dialogInterface, i);
                return;
            default:
                VOEWAActivity.onNegativeClick(this.activity, dialogInterface, i);
                return;
        }
    }
}
