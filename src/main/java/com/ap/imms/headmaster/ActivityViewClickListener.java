package com.ap.imms.headmaster;

import android.view.View;

/**
 * Holds only the target. Each case casts it to a specific activity, so the type must match the
 * activity passed in, or the click throws ClassCastException.
 */
public final class ActivityViewClickListener implements View.OnClickListener {
    public final int type;
    public final i.c_2 target;

    public ActivityViewClickListener(i.c_2 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        i.c_2 target = this.target;
        switch (type) {
            case 0:
                SwachathaProgramme.lambda$onCreate$5((SwachathaProgramme) target, view);
                return;
            case 1:
                ToiletMaintenanceCommitteeActivity.lambda$onBackPress$8((ToiletMaintenanceCommitteeActivity) target, view);
                return;
            default:
                VOEWAActivity.lambda$logout$6((VOEWAActivity) target, view);
                return;
        }
    }
}
