package com.ap.imms.fcm;

import com.ap.imms.imms.LoginActivity;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import ed.f_2;
import ed.t_2;


import java.util.concurrent.ScheduledExecutorService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Shared task callback and component factory; kind alone decides behaviour, so two instances with
 * different kinds do unrelated work.
 */
public final class FcmComponentFactory implements OnCompleteListener, f_2 {
    public final int kind;

    public FcmComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // 0 stores the FCM token from the task; any other kind passes the task to LoginActivity
        // without acting on its result.
        switch (this.kind) {
            case 0:
                MyMessagingService.onTokenReceived(task);
                break;
            default:
                LoginActivity.awaitTaskQuietly(task);
                break;
        }
    }

    @Override
    public Object h(t_2 container) {
        // 0 returns the shared scheduled executor; 1, 2 and any other value build the transport,
        // performance and sessions components.
        switch (this.kind) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 1:
                return TransportRegistrar.a(container);
            case 2:
                return FirebasePerfRegistrar.a(container);
            default:
                return FirebaseSessionsRegistrar.d(container);
        }
    }
}
