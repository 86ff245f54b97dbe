package com.ap.imms.Anganwadi;

import android.app.Dialog;
import android.view.View;

import com.ap.imms.PreDispatchGodownInspectionActivity;
import com.ap.imms.ai.AIMandalListActivity;
import com.ap.imms.atrReports.ATRReportsActivity;
import com.ap.imms.dashboard.GraphDashBoard;
import com.ap.imms.director.ContactDetails;
import com.ap.imms.imms.ui.dashboard.DashboardFragment;
import com.ap.imms.imms.ui.youtube.YoutubeFragment;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringTypesActivity;

/**
 * Button listener for custom Dialogs. The handler receives only the dialog and the view, never the
 * screen that opened it.
 */
public final class AnganwadiDialogButtonListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int selector;

    public AnganwadiDialogButtonListener(Dialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        Dialog dialog = this.dialog;
        switch (selector) {
            case 0:
                CleaningChemicalsAnganwadiActivity.handleDialogButtonClick(dialog, view);
                return;
            case 1:
                // Cases 1, 6 and 7 only dismiss the dialog and touch no screen state.
                int noRequest = PreDispatchGodownInspectionActivity.NO_REQUEST;
                dialog.dismiss();
                return;
            case 2:
                AIMandalListActivity.handleDialogButtonClick(dialog, view);
                return;
            case 3:
                ATRReportsActivity.handleDialogButtonClick(dialog, view);
                return;
            case 4:
                GraphDashBoard.handleDialogButtonClick(dialog, view);
                return;
            case 5:
                ContactDetails.handleDialogButtonClick(dialog, view);
                return;
            case 6:
                int dashboardDefault = DashboardFragment.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            case 7:
                int youtubeDefault = YoutubeFragment.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            // Selectors 8 and above all reach ToiletMonitoringTypesActivity.
            default:
                ToiletMonitoringTypesActivity.handleDialogButtonClick(dialog, view);
                return;
        }
    }
}
