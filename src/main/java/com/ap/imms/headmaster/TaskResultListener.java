/*
 * Acts as both success and failure listener for Play services tasks and dispatches by selector to
 * a handler on one of three activities. Success is handled only for selector 4 and failure only
 * for 0 and 1, so no selector reacts to both outcomes.
 */
package com.ap.imms.headmaster;

import java.util.List;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class TaskResultListener implements OnFailureListener, OnSuccessListener {
    public final AppCompatActivity activity;
    public final int selector;

    public TaskResultListener(AppCompatActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Only 4 is listed here. Every other value does nothing.
        switch (this.selector) {
            // The result is cast to List, so the task must yield a List here.
            case 4:
                RiceQualityInspectionActivity.onScanResult((RiceQualityInspectionActivity) this.activity, (List) obj);
                return;
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        // Only 0 and 1 are listed here. Any other value does nothing.
        switch (this.selector) {
            case 0:
                ChikkiIndentActivity.onLocationSettingsFailure((ChikkiIndentActivity) this.activity, exception);
                return;
            // Here the activity must be a CooksTrainingDetails, and the call goes to an instance
            // method rather than a static one.
            case 1:
                ((CooksTrainingDetails) this.activity).onLocationSettingsFailureAction(exception);
                return;
        }
    }
}
