/*
 * Routes a click to one of two static RiceReceiptSubmissionActivity handlers, passing the activity
 * stored at construction.
 */
package com.ap.imms.headmaster;

import android.view.View;

/**
 * Mode 0 calls onDateClick; any other value calls onClearClick.
 */
public final class RiceReceiptFourthClickListener implements View.OnClickListener { public final RiceReceiptSubmissionActivity owner; public final int mode; public RiceReceiptFourthClickListener(RiceReceiptSubmissionActivity activity, int mode){this.mode=mode;owner=activity;} @Override public final void onClick(View v){ switch(mode){ case 0: RiceReceiptSubmissionActivity.onDateClick(owner, v); break; default: RiceReceiptSubmissionActivity.onClearClick(owner, v); break; } } }
