package com.ap.imms.imms;

import android.view.View;

/**
 * Sends a click to one of five static NewDashboard handlers selected by the constructor's kind.
 * Each handler receives the stored dashboard and the clicked view.
 */
public final class NewDashboardTertiaryClickListener implements android.view.View.OnClickListener {

    public final NewDashboard newDashboard;
    public final int kind;

    public NewDashboardTertiaryClickListener(NewDashboard dashboard, int i2) {
        kind = i2;
        newDashboard = dashboard;
    }

    @Override
    public final void onClick(android.view.View view) {
        int i = kind;
        NewDashboard dashboard = newDashboard;
        // Kinds 0 to 3 are explicit; 4 and any other value reach openInspectionFromHm.
        switch (i) {
            case 0: NewDashboard.openAiReports(dashboard, view); break;
            case 1: NewDashboard.openStainlessSteelTumbler(dashboard, view); break;
            case 2: NewDashboard.openGenerateSchoolMemo(dashboard, view); break;
            case 3: NewDashboard.openCooksTraining(dashboard, view); break;
            default: NewDashboard.openInspectionFromHm(dashboard, view); break;
        }
    }
}
