package com.ap.imms.imms;

import android.content.DialogInterface;

import com.ap.imms.inspection.InspectionHomeActivity;
import com.ap.imms.supplierModules.GodownActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.Reports;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringCaptureActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringPhotosHomeActivity;

/**
 * Carries no target, so each handler works only from the dialog and which. The handlers span
 * several packages.
 */
public final class NavigationDialogButtonRouter implements DialogInterface.OnClickListener {

    public final int selector;

    public NavigationDialogButtonRouter(int selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cases 0 to 7 are explicit. 8 and any other unmatched value, including negatives, reach
        // ToiletMonitoringPhotosHomeActivity. Adding an explicit case 8 would take that selector
        // away from the default.
        switch (selector) {
            case 0: {
                CallCenterActivity.m(dialog, which);
                return;
            }
            case 1: {
                DashBoard.x(dialog, which);
                return;
            }
            case 2: {
                NewDashboard.M(dialog, which);
                return;
            }
            case 3: {
                TMFTrainingActivity.m(dialog, which);
                return;
            }
            case 4: {
                InspectionHomeActivity.r(dialog, which);
                return;
            }
            case 5: {
                GodownActivity.onDismissDialogClick(dialog, which);
                return;
            }
            case 6: {
                Reports.k(dialog, which);
                return;
            }
            case 7: {
                ToiletMonitoringCaptureActivity.o(dialog, which);
                return;
            }
            default: {
                ToiletMonitoringPhotosHomeActivity.m(dialog, which);
                return;
            }
        }
    }
}
