/*
 * Sends a click to ToiletMonitoringTypesActivity's logout or openBlockPhoto, chosen by the mode
 * set at construction.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.view.View;

public final class TypesNavClickListener implements View.OnClickListener{
    public final int mode;
    public final ToiletMonitoringTypesActivity activity;

    public TypesNavClickListener(ToiletMonitoringTypesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        // onCreate gives mode 0 to the logout icon. Any other value, such as the 1 given to
        // blockPhotoButton, calls openBlockPhoto.
        switch (mode) {
            case 0:
                activity.logout(arg0);
                break;
            default:
                activity.openBlockPhoto(arg0);
                break;
        }
    }
}
