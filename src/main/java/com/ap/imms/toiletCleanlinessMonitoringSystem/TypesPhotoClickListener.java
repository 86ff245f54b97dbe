/*
 * Sends a click to ToiletMonitoringTypesActivity's openDashboard or onSubmitClick, picked by the
 * mode set at construction.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.view.View;

public final class TypesPhotoClickListener implements View.OnClickListener{
    public final int mode;
    public final ToiletMonitoringTypesActivity activity;

    public TypesPhotoClickListener(ToiletMonitoringTypesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        // The header image gets mode 0 and opens the dashboard. Any other value, such as the
        // submit button's 1, starts the submit dialog.
        switch (mode) {
            case 0:
                activity.openDashboard(arg0);
                break;
            default:
                activity.onSubmitClick(arg0);
                break;
        }
    }
}
