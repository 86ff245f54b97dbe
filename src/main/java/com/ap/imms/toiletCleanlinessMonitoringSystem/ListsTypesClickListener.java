/*
 * Serves two screens with one view-click listener: the index chooses both the handler and the
 * concrete class that the stored AppCompatActivity is cast to.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

public final class ListsTypesClickListener implements View.OnClickListener {
    public final int index;
    public final AppCompatActivity activity;

    public ListsTypesClickListener(AppCompatActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 requires a ToiletMonitoringListsActivity; any other index requires a
        // ToiletMonitoringTypesActivity, or the cast throws ClassCastException at click time.
        switch (index) {
            case 0:
                ToiletMonitoringListsActivity.onListViewClick((ToiletMonitoringListsActivity) activity, view);
                break;
            default:
                ToiletMonitoringTypesActivity.openWashBasins((ToiletMonitoringTypesActivity) activity, view);
        }
    }
}
