/*
 * Turns a dialog button press into a call on AttendanceNewActivity. Each instance is bound to one
 * activity and a kind, and onClick forwards the dialog and button index to the matching static
 * handler.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class AttendanceConfirmDialogListener implements DialogInterface.OnClickListener {
    public final AttendanceNewActivity activity;
    public final int kind;

    public AttendanceConfirmDialogListener(AttendanceNewActivity attendanceNewActivity, int i) {
        this.kind = i;
        this.activity = attendanceNewActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 selects the positive handler; any other value, not just 1, falls through to the
        // negative one.
        switch (this.kind) {
            case 0:
                AttendanceNewActivity.onConfirmPositiveClick(this.activity, dialogInterface, i);
                return;
            default:
                AttendanceNewActivity.onConfirmNegativeClick(this.activity, dialogInterface, i);
                return;
        }
    }
}
