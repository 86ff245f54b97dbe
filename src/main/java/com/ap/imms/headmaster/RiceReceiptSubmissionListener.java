/*
 * One object serves two callbacks of the rice receipt submission screen. A successful barcode task
 * hands its result list to the screen. A tap on a row of the scanned-code list passes that code
 * and its position to the screen's removal handler.
 */
package com.ap.imms.headmaster;

import com.ap.imms.adapters.ScannedQrCodeAdapter;
import com.ap.imms.beans.ScannedQRCode;

import java.util.List;
import com.google.android.gms.tasks.OnSuccessListener;

public final class RiceReceiptSubmissionListener implements ScannedQrCodeAdapter.OnItemClickListener, OnSuccessListener {
    public final RiceReceiptSubmissionActivity activity;

    public RiceReceiptSubmissionListener(RiceReceiptSubmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to a raw List, so element types are not checked at this point and any
        // mismatch surfaces only inside the handler.
        RiceReceiptSubmissionActivity.onBarcodeResult(activity, (List) result);
    }

    @Override
    public void onItemClick(ScannedQRCode item, int position) {
        RiceReceiptSubmissionActivity.removeScannedCodeItem(activity, item, position);
    }
}
