package com.ap.imms.fcm;



import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Shared task callback; kind alone decides behaviour, so two instances with
 * different kinds do unrelated work.
 */
public final class FcmComponentFactory implements OnCompleteListener {
    public final int kind;

    public FcmComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // 0 stores the FCM token from the task.
        switch (this.kind) {
            case 0:
                MyMessagingService.onTokenReceived(task);
                break;
        }
    }
}

