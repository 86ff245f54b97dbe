/*
 * Routes a click on DalReceiptActivity to a static handler with the activity and the clicked view.
 * Mode 0 calls onCloseClick and any other value calls onDashboardClick.
 */
package com.ap.imms.headmaster;

import android.view.View;

// Click listener for DalReceiptActivity; dispatches on mode.
public final class ReceiptClickListener implements View.OnClickListener {

    public final int mode;
    public final DalReceiptActivity activity;

    public ReceiptClickListener(DalReceiptActivity activity, int mode) {
        this.mode = mode; this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: DalReceiptActivity.onCloseClick(activity, v); break;
            default: DalReceiptActivity.onDashboardClick(activity, v); break;
        }
    }
}
