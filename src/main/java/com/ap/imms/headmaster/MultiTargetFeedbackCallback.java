/*
 * Routes a finished Play services Task to the result handler of one of four screens, chosen by the
 * kind fixed at construction. The listener holds no screen reference, so each handler is static
 * and receives only the Task.
 */
package com.ap.imms.headmaster;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public final class MultiTargetFeedbackCallback implements OnCompleteListener {
    public final int kind;

    public MultiTargetFeedbackCallback(int i) {
        this.kind = i;
    }

    @Override // callbacks.ResultCallback
    public final void onComplete(Task apiResult) {
        // Kinds 0, 1 and 2 map to the first three screens; any other value, such as 3 or -1, lands
        // on SanitaryWorkerRegistration.
        switch (this.kind) {
            case 0:
                InspectionFeedbackActivity.handleResult(apiResult);
                return;
            case 1:
                KitchenGardenNewActivity.handleResult(apiResult);
                return;
            case 2:
                MegaPTMActivity.handleResult(apiResult);
                return;
            default:
                SanitaryWorkerRegistration.handleResult(apiResult);
                return;
        }
    }
}
