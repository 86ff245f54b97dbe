/*
 * Routes a click to one of two static RiceReceiptSubmissionActivity handlers, passing the activity
 * stored at construction.
 */
package com.ap.imms.headmaster;

import android.view.View;

/**
 * Mode 0 calls onSubmitClick; any other value calls onBackClick.
 */
public final class RiceReceiptClickListener2 implements View.OnClickListener { public final RiceReceiptSubmissionActivity owner; public final int mode; public RiceReceiptClickListener2(RiceReceiptSubmissionActivity activity, int mode){this.mode=mode;owner=activity;} @Override public final void onClick(View v){ switch(mode){ case 0: RiceReceiptSubmissionActivity.onSubmitClick(owner, v); break; default: RiceReceiptSubmissionActivity.onBackClick(owner, v); break; } } }
