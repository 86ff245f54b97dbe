/*
 * Routes a click on MDMRiceReceiptActivity to a static handler with the activity and the clicked
 * view. Mode 0 calls onHomeClick and every other value calls onSubmitClick, so an unexpected mode
 * submits.
 */
package com.ap.imms.headmaster;

import android.view.View;

// Click listener for MDMRiceReceiptActivity; dispatches on mode.
public final class MDMRiceReceiptClickListener implements View.OnClickListener {

    public final int mode;
    public final MDMRiceReceiptActivity activity;

    public MDMRiceReceiptClickListener(MDMRiceReceiptActivity activity, int mode) {
        this.mode = mode; this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: MDMRiceReceiptActivity.onHomeClick(activity, v); break;
            default: MDMRiceReceiptActivity.onSubmitClick(activity, v); break;
        }
    }
}
