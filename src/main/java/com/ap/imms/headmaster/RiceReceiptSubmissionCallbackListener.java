/*
 * Acts as both the CameraX frame analyzer and the scanned-code list click listener for the rice
 * receipt screen. It forwards each frame, and each item click with its position, to static methods
 * on the stored activity.
 */
package com.ap.imms.headmaster;

import com.ap.imms.adapters.ScannedQrCodeAdapter;
import com.ap.imms.beans.ScannedQRCode;

/** Passes camera frames and scanned-code clicks on to the receipt activity. */
public final class RiceReceiptSubmissionCallbackListener
        implements androidx.camera.core.ImageAnalysis.Analyzer, ScannedQrCodeAdapter.OnItemClickListener {
    public final RiceReceiptSubmissionActivity activity;

    public RiceReceiptSubmissionCallbackListener(RiceReceiptSubmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void analyze(androidx.camera.core.ImageProxy image) {
        // CameraX delivers no further frame until this ImageProxy is closed, so the handler has to
        // close it.
        RiceReceiptSubmissionActivity.processCameraFrame(activity, image);
    }

    @Override
    public final void onItemClick(ScannedQRCode qrCode, int position) {
        RiceReceiptSubmissionActivity.removeScannedCodeFromSheet(activity, qrCode, position);
    }
}
