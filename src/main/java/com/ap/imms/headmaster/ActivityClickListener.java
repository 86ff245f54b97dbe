/*
 * Forwards a View click to one of five activity handlers, picked by the selector fixed at
 * construction, and casts the stored activity to the type that handler takes.
 */
package com.ap.imms.headmaster;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

public final class ActivityClickListener implements android.view.View.OnClickListener {
    public final AppCompatActivity activity;
    public final int selector;

    public ActivityClickListener(AppCompatActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 7:
                DryRationActivity.onLogoutClick((DryRationActivity) this.activity, view);
                return;
            case 11:
                ((InspectionFeedbackActivity) this.activity).openDashboard(view);
                return;
            case 12:
                JointAccountActivity.logout((JointAccountActivity) this.activity, view);
                return;
            case 17:
                RiceQualityInspectionActivity.onScanClick((RiceQualityInspectionActivity) this.activity, view);
                return;
            // Any selector other than 7, 11, 12 or 17 lands here, so the activity must then be a
            // VOEWAActivity or the cast throws ClassCastException.
            default:
                VOEWAActivity.submitClicked((VOEWAActivity) this.activity, view);
                return;
        }
    }
}
