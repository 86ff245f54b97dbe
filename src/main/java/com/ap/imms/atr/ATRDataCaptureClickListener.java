/*
 * Routes clicks from ATRDataCaptureActivity's views to one of two of its static handlers, so one
 * listener class serves both buttons; caseIndex, fixed at construction, chooses the handler.
 */
package com.ap.imms.atr;

import android.view.View;

public final class ATRDataCaptureClickListener implements android.view.View.OnClickListener {
    public final int caseIndex;
    public final com.ap.imms.atr.ATRDataCaptureActivity activity;

    public ATRDataCaptureClickListener(com.ap.imms.atr.ATRDataCaptureActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it)
    {
        // Index 0 goes to dismissImageAlert. Every other value, not only 1, goes to logout. Both
        // receive the stored activity and the clicked view.
        switch (this.caseIndex) {
            case 0:
                com.ap.imms.atr.ATRDataCaptureActivity.dismissImageAlert(this.activity, it);
                break;
            default:
                com.ap.imms.atr.ATRDataCaptureActivity.logout(this.activity, it);
        }

    }
}
