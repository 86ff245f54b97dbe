/*
 * Wraps one of two RiceQualityInspectionActivity static callbacks as a Runnable, so it can be
 * posted and later run with only the activity captured at construction.
 */
package com.ap.imms.headmaster;

public final class RiceQualityInspectionRunnable implements Runnable {
    public final RiceQualityInspectionActivity activity;
    public final int selector;

    public RiceQualityInspectionRunnable(RiceQualityInspectionActivity riceQualityInspectionActivity, int selector) {
        this.selector = selector;
        this.activity = riceQualityInspectionActivity;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                RiceQualityInspectionActivity.onScanErrorToast(this.activity);
                return;
            // Every selector other than 0 calls onCameraProviderResolved.
            default:
                RiceQualityInspectionActivity.onCameraProviderResolved(this.activity);
                return;
        }
    }
}
