/*
 * Waits for a Google Play services Task to complete. When kind is 0, it passes the finished task
 * to the cooks-training location-updates-removed handler. Any other kind returns without acting.
 */
package com.ap.imms.headmaster;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Task completion listener; {@code kind} selects which handler runs.
 */
public final class ComponentRegistrarFactory
        implements OnCompleteListener {

    public final int kind;

    public ComponentRegistrarFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // onComplete runs for success, failure and cancellation alike, so the handler receives the
        // task unchecked and has to inspect its outcome itself.
        switch (kind) {
            case 0:
                CooksTrainingDetails.onLocationUpdatesRemovedAction(task);
                return;
            default:
                // DalReceiptActivity, EggIndentNewActivity and TMFRepairsActivity register their own listeners.
        }
    }
}
