/*
 * Adapts a task failure listener and a scanned-code list click listener onto static methods of
 * RiceReceiptSubmissionActivity. The held activity is passed as the first argument.
 */
package com.ap.imms.headmaster;

import com.ap.imms.adapters.ScannedQrCodeAdapter;
import com.ap.imms.beans.ScannedQRCode;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Forwards failures and scanned-code item clicks to {@link RiceReceiptSubmissionActivity}.
 */
public final class RiceReceiptCallback implements OnFailureListener, ScannedQrCodeAdapter.OnItemClickListener {

    public final RiceReceiptSubmissionActivity activity;

    public RiceReceiptCallback(RiceReceiptSubmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // The exception from the failed task is handed on unchanged, with no handling here.
        RiceReceiptSubmissionActivity.onLocationSettingsFailure(activity, e);
    }

    @Override
    public void onItemClick(ScannedQRCode code, int position) {
        // The tapped code and its adapter position are passed on unchanged.
        RiceReceiptSubmissionActivity.removeScannedCodeAt(activity, code, position);
    }
}
