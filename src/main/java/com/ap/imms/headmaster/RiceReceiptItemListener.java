package com.ap.imms.headmaster;

import com.ap.imms.adapters.ScannedQrCodeAdapter;
import com.ap.imms.beans.ScannedQRCode;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.location.LocationSettingsResponse;

/**
 * Forwards result and scanned-code item clicks to {@link RiceReceiptSubmissionActivity}.
 */
public final class RiceReceiptItemListener implements OnSuccessListener, ScannedQrCodeAdapter.OnItemClickListener {

    /**
     * One listener serves both the result callback and list-item clicks for the same activity.
     */
    public final RiceReceiptSubmissionActivity activity;

    public RiceReceiptItemListener(RiceReceiptSubmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to LocationSettingsResponse, so any other result type throws ClassCastException
        // here.
        RiceReceiptSubmissionActivity.onLocationSettingsSuccess(activity, (LocationSettingsResponse) result);
    }

    @Override
    public void onItemClick(ScannedQRCode code, int position) {
        // Position is forwarded as given, and no range check happens here.
        RiceReceiptSubmissionActivity.removeScannedCodeFromList(activity, code, position);
    }
}
