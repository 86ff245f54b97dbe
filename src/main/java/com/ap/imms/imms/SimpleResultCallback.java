package com.ap.imms.imms;

import fb.c_2;

/**
 * Holds no activity reference. Kind alone picks the static handler that receives the finished
 * task.
 */
public final class SimpleResultCallback implements c_2 {

    public final int _kind;

    public SimpleResultCallback(int kind) {
        _kind = kind;
    }

    @Override
    public final void a(fb.g_2 task) {
        switch (_kind) {
            case 0: GeneralPhotoCaptureActivity.onTaskComplete(task); break;
            case 1: LoginActivity.onFcmTokenTask(task); break;
            default: TMFTrainingActivity.onTaskComplete(task); break;
        }
    }
}
