/*
 * Routes a view click to one of four activities' static handlers, chosen by the mode fixed at
 * construction, passing along the stored activity and the clicked view.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

public final class ActivityClickListener implements View.OnClickListener{
    public final int mode;
    public final AppCompatActivity activity;

    public ActivityClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        // Each case casts activity to its own class, so the activity given with a mode must be of
        // that class or the cast throws ClassCastException. Any mode other than 0, 1 or 2,
        // negative ones included, reaches the photos-home logout.
        switch (mode) {
            case 0:
                TCMSBlocksEntryActivity.logoutClicked((TCMSBlocksEntryActivity)activity, arg0);
                break;
            case 1:
                ToiletMonitoringBlocksActivity.onHomeClick((ToiletMonitoringBlocksActivity)activity, arg0);
                break;
            case 2:
                ToiletMonitoringListsActivity.onListsClick((ToiletMonitoringListsActivity)activity, arg0);
                break;
            default:
                ToiletMonitoringPhotosHomeActivity.logoutClick((ToiletMonitoringPhotosHomeActivity)activity, arg0);
                break;
        }
    }
}
