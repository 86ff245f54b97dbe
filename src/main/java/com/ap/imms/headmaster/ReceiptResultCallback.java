/*
 * Receives completion of a Play services Task and passes it to one of three static
 * stop-location-update handlers; no activity is held, so each handler gets only the Task.
 */
package com.ap.imms.headmaster;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public final class ReceiptResultCallback implements OnCompleteListener {
    public final int selector;

    public ReceiptResultCallback(int i) {
        this.selector = i;
    }

    @Override
    public final void onComplete(Task result) {
        switch (this.selector) {
            case 0:
                SanitaryNapkinReceiptActivity.ignoreLocationStop(result);
                return;
            case 1:
                SanitaryNapkinsDistributionActivity.onStopLocationUpdatesComplete(result);
                return;
            // Selector 2 and any other unlisted value reach SubhadinBojanDetails.
            default:
                SubhadinBojanDetails.onStopLocationUpdatesComplete(result);
                return;
        }
    }
}
