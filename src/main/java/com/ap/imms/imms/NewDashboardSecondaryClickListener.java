package com.ap.imms.imms;

import android.view.View;

/**
 * Sends a click to one of five static NewDashboard handlers chosen by the kind fixed at
 * construction. The stored dashboard and the clicked view are handed on unchanged.
 */
public final class NewDashboardSecondaryClickListener implements android.view.View.OnClickListener {

    public final NewDashboard newDashboard;
    public final int kind;

    public NewDashboardSecondaryClickListener(NewDashboard dashboard, int i2) {
        kind = i2;
        newDashboard = dashboard;
    }

    @Override
    public final void onClick(android.view.View view) {
        int i = kind;
        NewDashboard dashboard = newDashboard;
        // Kinds 0 to 3 are explicit; 4 and any unmatched value reach openInspectionHomeOrList.
        switch (i) {
            case 0: NewDashboard.openAtrReports(dashboard, view); break;
            case 1: NewDashboard.openCleaningChemicalsMandalList(dashboard, view); break;
            case 2: NewDashboard.openDisplaySchoolMemo(dashboard, view); break;
            case 3: NewDashboard.openAyahAttendance(dashboard, view); break;
            default: NewDashboard.openInspectionHomeOrList(dashboard, view); break;
        }
    }
}
