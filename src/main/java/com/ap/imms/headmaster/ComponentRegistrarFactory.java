package com.ap.imms.headmaster;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Task completion listener and component factory in one; {@code kind}
 * selects which handler or factory runs.
 */
public final class ComponentRegistrarFactory
        implements OnCompleteListener, ed.f_2 {

    /**
     * One value drives both methods: the same kind picks a task handler in a and a factory in h,
     * with unrelated meanings in each.
     */
    public final int kind;

    public ComponentRegistrarFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // Kinds above 3 and negative kinds all reach the default.
        switch (kind) {
            case 0:
                CooksTrainingDetails.onStopLocationDone(task);
                return;
            case 1:
                DalReceiptActivity.ignoreLocationStop(task);
                return;
            case 2:
                EggIndentNewActivity.onStopLocationComplete(task);
                return;
            case 3:
                TMFActionTakenActivity.onLocationUpdatesStopped(task);
                return;
            default:
                TMFRepairsActivity.onLocationStopped(task);
        }
    }

    @Override
    public Object h(ed.t_2 container) {
        switch (kind) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 1:
                return FirebaseInstallationsRegistrar.a(container);
            case 2:
                Set deps = container.g(
                        ed.s_2.a(we.d_2.class));
                // Shared instance, created once under a double-checked lock.
                we.c_2 instance = we.c_2.b;
                if (instance == null) {
                    synchronized (we.c_2.class) {
                        // Read again under the lock, because another thread may have set the
                        // instance after the unlocked check. Creating a second one would replace
                        // it.
                        instance = we.c_2.b;
                        if (instance == null) {
                            instance = new we.c_2();
                            we.c_2.b = instance;
                        }
                    }
                }
                return new we.b_2(deps, instance);
            case 3:
                return FirebaseSessionsRegistrar.e(container);
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }
}
