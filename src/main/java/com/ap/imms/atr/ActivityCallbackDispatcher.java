package com.ap.imms.atr;

import com.ap.imms.meodeo.CaptureActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringCaptureActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Forwards a Task to one of three static handlers chosen by caseIndex. Case 0 goes to
 * ATRHMActivity, case 1 to CaptureActivity, and every other value to
 * ToiletMonitoringCaptureActivity.
 */
public final class ActivityCallbackDispatcher implements OnCompleteListener {
    public final int caseIndex;

    public ActivityCallbackDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onComplete(Task result) {
        switch (this.caseIndex) {
            case 0:
                ATRHMActivity.ignoreLocationStop(result);
                break;
            case 1:
                CaptureActivity.onStopLocationUpdatesComplete(result);
                break;
            default:
                ToiletMonitoringCaptureActivity.onStopUpdatesComplete(result);
        }

    }
}
