/*
 * Runs a FineRiceQRCodeDetailActivity action when executed, picked by the mode fixed at
 * construction: mode 0 shows the scan error and every other value binds the camera provider.
 */
package com.ap.imms.headmaster;

// Runnable that dispatches on mode to a FineRiceQRCodeDetailActivity action.
public final class ActivityActionRunnable implements Runnable {

    /**
     * Only 0 is tested, so any other value, such as 1 or -1, takes the camera path.
     */
    public final int mode;
    public final FineRiceQRCodeDetailActivity activity;

    public ActivityActionRunnable(FineRiceQRCodeDetailActivity activity, int mode) {
        this.mode = mode; this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: FineRiceQRCodeDetailActivity.showScanError(activity); break;
            default: FineRiceQRCodeDetailActivity.bindCameraProvider(activity); break;
        }
    }
}
