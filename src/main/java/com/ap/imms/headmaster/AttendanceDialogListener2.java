/*
 * Forwards a dialog button press to AttendanceNewActivity's alert handlers, passing the dialog and
 * the pressed button index along unchanged.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class AttendanceDialogListener2 implements DialogInterface.OnClickListener {
    public final AttendanceNewActivity activity;
    /**
     * Chosen at construction: 0 routes to onAlertPositiveClick, every other value to
     * onAlertNegativeClick.
     */
    public final int kind;

    public AttendanceDialogListener2(AttendanceNewActivity attendanceNewActivity, int i) {
        this.kind = i;
        this.activity = attendanceNewActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                AttendanceNewActivity.onAlertPositiveClick(this.activity, dialogInterface, i);
                return;
            default:
                AttendanceNewActivity.onAlertNegativeClick(this.activity, dialogInterface, i);
                return;
        }
    }
}
