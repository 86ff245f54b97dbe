package com.ap.imms.imms;

import android.view.View;

/**
 * Dispatches a click to one of six static NewDashboard handlers, chosen by the kind given to the
 * constructor. The listener holds only the dashboard and that kind, so buttons with different
 * actions each need their own instance.
 */
public final class NewDashboardMenuClickListener implements android.view.View.OnClickListener {
    public final NewDashboard newDashboard;
    public final int kind;

    public NewDashboardMenuClickListener(NewDashboard dashboard, int kind) {
        this.kind = kind;
        newDashboard = dashboard;
    }

    @Override
    public final void onClick(android.view.View view) {
        int kind = this.kind;
        NewDashboard dashboard = newDashboard;
        // Only kinds 0 to 4 are matched explicitly, so kind 0 reaches logout and every unmatched
        // value ends in openAtrList.
        switch (kind) {
            case 0: NewDashboard.logout(dashboard, view); break;
            case 1: NewDashboard.openDirectorSchoolInfo(dashboard, view); break;
            case 2: NewDashboard.openTmfTraining(dashboard, view); break;
            case 3: NewDashboard.openTmfRepairs(dashboard, view); break;
            case 4: NewDashboard.startDataDetailsFetch(dashboard, view); break;
            default: NewDashboard.openAtrList(dashboard, view); break;
        }
    }
}
