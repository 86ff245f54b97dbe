/*
 * Forwards a view click on the lists screen, together with the activity, to the static
 * onDismissDialogClick handler.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.view.View;

public final class ListsOptionClickListener implements View.OnClickListener {
    public final int index;
    public final ToiletMonitoringListsActivity activity;

    public ListsOptionClickListener(ToiletMonitoringListsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The switch has only a default branch, so every index value reaches the same handler.
        switch (index) {
            default:
                ToiletMonitoringListsActivity.onDismissDialogClick(activity, view);
        }
    }
}
