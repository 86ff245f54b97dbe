/*
 * Carries a Dialog and a String, both fixed at construction, into one of two static
 * AttendanceNewActivity handlers. Each handler gets the text captured when the listener was built,
 * not a value read at click time.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

/**
 * Mode 0 calls onRemarkDialogConfirmClick; any other value calls onRemarkDialogCancelClick.
 */
public final class AttendanceDialogTextClickListener implements View.OnClickListener { public final AttendanceNewActivity owner; public final String text; public final Dialog dialog; public final int mode; public AttendanceDialogTextClickListener(AttendanceNewActivity activity, Dialog dialog, String text, int mode){this.mode=mode;owner=activity;this.dialog=dialog;this.text=text;} @Override public final void onClick(View v){ switch(mode){ case 0: AttendanceNewActivity.onRemarkDialogConfirmClick(owner, dialog, text, v); break; default: AttendanceNewActivity.onRemarkDialogCancelClick(owner, dialog, text, v); break; } } }
