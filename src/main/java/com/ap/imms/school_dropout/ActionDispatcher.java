/*
 * Passes a finished Play services Task to one of two static handlers, chosen by the integer given
 * at construction: 0 goes to the school dropout screen and any other value goes to the godown
 * screen.
 */
package com.ap.imms.school_dropout;

import com.ap.imms.supplierModules.GodownActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public final class ActionDispatcher implements OnCompleteListener {
    public final int actionType;

    public ActionDispatcher(int i) {
        this.actionType = i;
    }

    // Hands the result to the activity selected by actionType
    @Override
    public final void onComplete(Task apiResult) {
        switch (this.actionType) {
            case 0:
                SchoolDropoutStudentsActivity.onStopLocationComplete(apiResult);
                return;
            // Every value other than 0 lands here, including negative ones.
            default:
                GodownActivity.onLocationUpdatesRemoved(apiResult);
                return;
        }
    }
}
