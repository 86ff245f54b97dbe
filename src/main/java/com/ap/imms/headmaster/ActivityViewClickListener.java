/*
 * Dispatches a view click to one of three activity handlers chosen by the type fixed at
 * construction, passing the stored activity and the clicked view.
 */
package com.ap.imms.headmaster;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

public final class ActivityViewClickListener implements View.OnClickListener {
    public final int type;
    public final AppCompatActivity target;

    public ActivityViewClickListener(AppCompatActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        AppCompatActivity target = this.target;
        switch (type) {
            case 0:
                SwachathaProgramme.lambda$onCreate$5((SwachathaProgramme) target, view);
                return;
            case 1:
                ToiletMaintenanceCommitteeActivity.lambda$onBackPress$8((ToiletMaintenanceCommitteeActivity) target, view);
                return;
            // Any type other than 0 or 1 lands here, so the activity must then be a VOEWAActivity
            // or the cast throws.
            default:
                VOEWAActivity.lambda$logout$6((VOEWAActivity) target, view);
                return;
        }
    }
}
