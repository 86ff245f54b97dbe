package com.ap.imms.imms;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;


/**
 * Routes a completed Play services task, with no activity attached, to one of three static
 * handlers. Kind 0 goes to GeneralPhotoCaptureActivity, 1 to LoginActivity's FCM token handler,
 * and any other value to TMFTrainingActivity.
 */
public final class SimpleResultCallback implements OnCompleteListener {

    public final int _kind;

    public SimpleResultCallback(int kind) {
        _kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        switch (_kind) {
            case 0: GeneralPhotoCaptureActivity.onTaskComplete(task); break;
            case 1: LoginActivity.onFcmTokenTask(task); break;
            default: TMFTrainingActivity.onTaskComplete(task); break;
        }
    }
}
