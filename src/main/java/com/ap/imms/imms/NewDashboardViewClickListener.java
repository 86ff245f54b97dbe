package com.ap.imms.imms;

import android.view.View;

/**
 * Forwards a click to one of seven static NewDashboard handlers, selected by the kind integer
 * given at construction. The stored dashboard and the clicked view are passed to the chosen
 * handler.
 */
public final class NewDashboardViewClickListener implements android.view.View.OnClickListener {

    public final NewDashboard newDashboard;
    public final int kind;

    public NewDashboardViewClickListener(NewDashboard dashboard, int i2) {
        kind = i2;
        newDashboard = dashboard;
    }

    @Override
    public final void onClick(android.view.View view) {
        int i = kind;
        NewDashboard dashboard = newDashboard;
        // Kinds 0 to 5 each map to their own handler; 6 and any other value, negatives included,
        // end in openKitchenUtensilsAvailability.
        switch (i) {
            case 0: NewDashboard.openFineRiceQrCode(dashboard, view); break;
            case 1: NewDashboard.openAtrFinal(dashboard, view); break;
            case 2: NewDashboard.openCleaningChemicalsMeo(dashboard, view); break;
            case 3: NewDashboard.openGeneralPhotoCapture(dashboard, view); break;
            case 4: NewDashboard.openVendorRegistration(dashboard, view); break;
            case 5: NewDashboard.openMandalOrSchoolList(dashboard, view); break;
            default: NewDashboard.openKitchenUtensilsAvailability(dashboard, view); break;
        }
    }
}
