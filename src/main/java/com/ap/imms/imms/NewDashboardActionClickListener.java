package com.ap.imms.imms;

import android.view.View;

/**
 * Forwards a click on the NewDashboard to one of six static NewDashboard handlers, picked by the
 * kind integer fixed at construction. The stored dashboard and the clicked view are passed through
 * unchanged.
 */
public final class NewDashboardActionClickListener implements android.view.View.OnClickListener {

    public final NewDashboard newDashboard;
    public final int kind;

    public NewDashboardActionClickListener(NewDashboard dashboard, int i2) {
        kind = i2;
        newDashboard = dashboard;
    }

    @Override
    public final void onClick(android.view.View view) {
        int i = kind;
        NewDashboard dashboard = newDashboard;
        // Kinds 0 to 4 each have a handler; 5 and any other value, negatives included, go to
        // openAtrHm.
        switch (i) {
            case 0: NewDashboard.openHmDashboard(dashboard, view); break;
            case 1: NewDashboard.openContactDetails(dashboard, view); break;
            case 2: NewDashboard.openDashBoard(dashboard, view); break;
            case 3: NewDashboard.openTmfActionTaken(dashboard, view); break;
            case 4: NewDashboard.openToiletPhotos(dashboard, view); break;
            default: NewDashboard.openAtrHm(dashboard, view); break;
        }
    }
}
