/*
 * Completion callback for the topic subscription started in MyMessagingService.generateTokenId.
 * Kind 0 forwards the finished task to onTopicSubscribed; any other kind does nothing.
 */
package com.ap.imms.fcm;


import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public final class TokenTaskListener implements OnCompleteListener {
    public final int kind;

    public TokenTaskListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // 0 handles the topic subscription that MyMessagingService requests.
        switch (this.kind) {
            case 0:
                MyMessagingService.onTopicSubscribed(task);
                break;
        }
    }
}

