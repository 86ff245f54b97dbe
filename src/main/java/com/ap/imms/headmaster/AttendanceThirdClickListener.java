/*
 * Sends a click to one of two static AttendanceNewActivity handlers, passing the owning activity
 * held in a final field.
 */
package com.ap.imms.headmaster;

import android.view.View;

/**
 * Mode 0 calls onHomeClick; any other value calls onRefreshClick.
 */
public final class AttendanceThirdClickListener implements View.OnClickListener { public final AttendanceNewActivity owner; public final int mode; public AttendanceThirdClickListener(AttendanceNewActivity activity, int mode){this.mode=mode;owner=activity;} @Override public final void onClick(View v){ switch(mode){ case 0: AttendanceNewActivity.onHomeClick(owner, v); break; default: AttendanceNewActivity.onRefreshClick(owner, v); break; } } }
