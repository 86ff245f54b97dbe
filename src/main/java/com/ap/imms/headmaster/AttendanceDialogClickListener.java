/*
 * Forwards a click on a view inside a Dialog to one of three static AttendanceNewActivity
 * handlers. It passes the owning activity and the Dialog captured at construction with the clicked
 * view.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

/**
 * Mode 0 calls onDialogConfirmClick and mode 1 onDialogCancelClick; any other value falls to
 * onDialogCloseClick.
 */
public final class AttendanceDialogClickListener implements View.OnClickListener { public final AttendanceNewActivity owner; public final Dialog dialog; public final int mode; public AttendanceDialogClickListener(AttendanceNewActivity activity, Dialog dialog, int mode){this.mode=mode;owner=activity;this.dialog=dialog;} @Override public final void onClick(View v){ switch(mode){ case 0: AttendanceNewActivity.onDialogConfirmClick(owner, dialog, v); break; case 1: AttendanceNewActivity.onDialogCancelClick(owner, dialog, v); break; default: AttendanceNewActivity.onDialogCloseClick(owner, dialog, v); break; } } }
