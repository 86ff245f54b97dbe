/*
 * Routes a click to one of two static RiceReceiptSubmissionActivity handlers, passing the activity
 * stored at construction.
 */
package com.ap.imms.headmaster;

import android.view.View;

/**
 * Mode 0 calls onHomeClick; any other value calls onRefreshClick.
 */
public final class RiceReceiptSecondClickListener implements View.OnClickListener { public final RiceReceiptSubmissionActivity owner; public final int mode; public RiceReceiptSecondClickListener(RiceReceiptSubmissionActivity activity, int mode){this.mode=mode;owner=activity;} @Override public final void onClick(View v){ switch(mode){ case 0: RiceReceiptSubmissionActivity.onHomeClick(owner, v); break; default: RiceReceiptSubmissionActivity.onRefreshClick(owner, v); break; } } }
