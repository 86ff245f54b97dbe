/*
 * Adapts an alert button press to a static AttendanceNewActivity handler, forwarding the
 * DialogInterface and button index unchanged.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

/**
 * Mode 0 calls onAlertPositiveClick; any other mode calls onAlertNegativeClick.
 */
public final class AttendanceDialogListener implements DialogInterface.OnClickListener { public final AttendanceNewActivity owner; public final int mode; public AttendanceDialogListener(AttendanceNewActivity activity, int mode){this.mode=mode;owner=activity;} @Override public final void onClick(DialogInterface d, int w){ switch(mode){ case 0: AttendanceNewActivity.onAlertPositiveClick(owner, d, w); break; default: AttendanceNewActivity.onAlertNegativeClick(owner, d, w); break; } } }
