/*
 * Routes a click to one of two static handlers on AttendanceNewActivity, passing along the
 * activity stored in a final field.
 */
package com.ap.imms.headmaster;

import android.view.View;

/**
 * Mode 0 calls onSubmitClick; every other value, not only 1, calls onBackClick.
 */
public final class AttendanceClickListener implements View.OnClickListener { public final AttendanceNewActivity owner; public final int mode; public AttendanceClickListener(AttendanceNewActivity activity, int mode){this.mode=mode;owner=activity;} @Override public final void onClick(View v){ switch(mode){ case 0: AttendanceNewActivity.onSubmitClick(owner, v); break; default: AttendanceNewActivity.onBackClick(owner, v); break; } } }
