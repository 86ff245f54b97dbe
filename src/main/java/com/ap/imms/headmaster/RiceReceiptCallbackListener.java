/*
 * Serves RiceReceiptSubmissionActivity in two roles at once: as the failure listener of a Play
 * services task and as the item-click listener of the scanned QR code list. Each event is
 * forwarded, together with the activity, to its static handler.
 */
package com.ap.imms.headmaster;

import com.ap.imms.adapters.ScannedQrCodeAdapter;
import com.ap.imms.beans.ScannedQRCode;

import com.google.android.gms.tasks.OnFailureListener;

public final class RiceReceiptCallbackListener implements ScannedQrCodeAdapter.OnItemClickListener, OnFailureListener {
    public final RiceReceiptSubmissionActivity activity;

    public RiceReceiptCallbackListener(RiceReceiptSubmissionActivity riceReceiptSubmissionActivity) {
        activity = riceReceiptSubmissionActivity;
    }

    @Override // callbacks.FailureCallback
    public final void onFailure(Exception exc) {
        RiceReceiptSubmissionActivity.onScanFailure(activity, exc);
    }

    @Override // com.ap.imms.adapters.ScannedQrCodeAdapter.OnItemClickListener
    public final void onItemClick(ScannedQRCode scannedQRCode, int i) {
        RiceReceiptSubmissionActivity.onScannedCodeClick(activity, scannedQRCode, i);
    }
}
