package com.ap.imms.fcm;

import com.ap.imms.imms.LoginActivity;
import com.ap.imms.inspection.MDMMenuCapturingActivity;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import ed.f_2;
import ed.t_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

/**
 * One class serves several Firebase callbacks; kind picks the target, so each instance must be
 * built with the kind its call site expects.
 */
public final class TokenTaskListener implements OnCompleteListener, f_2 {
    public final int kind;

    public TokenTaskListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // 0 handles a topic subscription, 1 hands the task to LoginActivity, and any other value
        // ignores a stop-location result.
        switch (this.kind) {
            case 0:
                MyMessagingService.onTopicSubscribed(task);
                break;
            case 1:
                LoginActivity.awaitTask(task);
                break;
            default:
                MDMMenuCapturingActivity.ignoreStopLocationResult(task);
                break;
        }
    }

    @Override
    public Object h(t_2 container) {
        // 0 builds the messaging component; any other kind builds the sessions component.
        switch (this.kind) {
            case 0:
                return FirebaseMessagingRegistrar.a(container);
            default:
                return FirebaseSessionsRegistrar.c(container);
        }
    }
}
