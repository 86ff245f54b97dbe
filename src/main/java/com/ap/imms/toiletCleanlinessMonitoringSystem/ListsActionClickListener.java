/*
 * Forwards a view click on the lists screen to one of two static ToiletMonitoringListsActivity
 * handlers, chosen by the index fixed at construction.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.view.View;

public final class ListsActionClickListener implements View.OnClickListener {
    public final int index;
    public final ToiletMonitoringListsActivity activity;

    public ListsActionClickListener(ToiletMonitoringListsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 means onPrimaryActionClick; every other value means onSecondaryActionClick.
        switch (index) {
            case 0:
                ToiletMonitoringListsActivity.onPrimaryActionClick(activity, view);
                break;
            default:
                ToiletMonitoringListsActivity.onSecondaryActionClick(activity, view);
        }
    }
}
