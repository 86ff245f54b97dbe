/*
 * Routes a click to one of two static RiceReceiptSubmissionActivity handlers, passing the activity
 * stored at construction.
 */
package com.ap.imms.headmaster;

import android.view.View;

/**
 * Mode 0 calls onCaptureClick; any other value calls onPreviewClick.
 */
public final class RiceReceiptThirdClickListener implements View.OnClickListener { public final RiceReceiptSubmissionActivity owner; public final int mode; public RiceReceiptThirdClickListener(RiceReceiptSubmissionActivity activity, int mode){this.mode=mode;owner=activity;} @Override public final void onClick(View v){ switch(mode){ case 0: RiceReceiptSubmissionActivity.onCaptureClick(owner, v); break; default: RiceReceiptSubmissionActivity.onPreviewClick(owner, v); break; } } }
