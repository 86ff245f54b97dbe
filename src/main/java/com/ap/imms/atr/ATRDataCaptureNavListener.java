/*
 * Routes a click on one of two navigation views of ATRDataCaptureActivity to the matching static
 * handler, chosen by the caseIndex given at construction.
 */
package com.ap.imms.atr;

import android.view.View;

public final class ATRDataCaptureNavListener implements android.view.View.OnClickListener {
    public final int caseIndex;
    public final com.ap.imms.atr.ATRDataCaptureActivity activity;

    public ATRDataCaptureNavListener(com.ap.imms.atr.ATRDataCaptureActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it)
    {
        // Index 0 calls submitCommentsIfValid. Every other value falls through to openDashBoard,
        // so an unexpected index opens the dashboard.
        switch (this.caseIndex) {
            case 0:
                ATRDataCaptureActivity.submitCommentsIfValid(this.activity, it);
                break;
            default:
                ATRDataCaptureActivity.openDashBoard(this.activity, it);
        }

    }
}
