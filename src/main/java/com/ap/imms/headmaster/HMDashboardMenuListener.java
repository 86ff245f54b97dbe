/*
 * Maps a View click on HMDashboardActivity to one of six handlers, from openChikkiIndent for
 * selector 0 through openSchoolInformation for the default. The selector is final, so each
 * instance always calls the same handler.
 */
package com.ap.imms.headmaster;

import android.view.View;

public final class HMDashboardMenuListener implements android.view.View.OnClickListener {
    public final HMDashboardActivity activity;
    public final int selector;

    public HMDashboardMenuListener(HMDashboardActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                HMDashboardActivity.openChikkiIndent(this.activity, view);
                return;
            case 1:
                HMDashboardActivity.openIncinerator(this.activity, view);
                return;
            case 2:
                HMDashboardActivity.onMenuOptionClick(this.activity, view);
                return;
            case 3:
                HMDashboardActivity.openSwachathaProgramme(this.activity, view);
                return;
            case 4:
                HMDashboardActivity.openAyahAttendanceConfirmation(this.activity, view);
                return;
            // Any selector not in 0 to 4 lands here, so an out-of-range value calls
            // openSchoolInformation rather than failing.
            default:
                HMDashboardActivity.openSchoolInformation(this.activity, view);
                return;
        }
    }
}
