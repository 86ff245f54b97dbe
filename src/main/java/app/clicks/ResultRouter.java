/*
 * Receives a Play services Task completion and switches on the selector given at construction; no
 * selector triggers any work, so the task result is ignored.
 */
package app.clicks;


import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ResultRouter implements OnCompleteListener {
    public final int selector;

    public ResultRouter(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onComplete(Task result) {
        switch (selector) {
            case 0:
                // no action for this caller
                break;
        }
    }
}
