package app.clicks;

import android.content.DialogInterface;

import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.GeneralPhotoCaptureActivity;
import com.ap.imms.imms.NewDashboard;
import com.ap.imms.imms.TMFTrainingActivity;
import com.ap.imms.inspection.InspectionHomeActivity;
import com.ap.imms.meodeo.CaptureActivity;
import com.ap.imms.supplierModules.SupplierDashboard;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringBlocksActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringDashboardActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringPhotosHomeActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringTypesActivity;

// Routes a dialog button click to the static handler chosen by selector.
public final class DashboardDialogClickRouter implements DialogInterface.OnClickListener {
    /**
     * No target is stored, so every handler must be static.
     */
    public final int selector;

    public DashboardDialogClickRouter(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Cases 0 and 5 only dismiss. Selectors above 12 or below 0 reach the upload-video handler
        // in the default.
        switch (selector) {
            case 0: dialog.dismiss(); break;
            case 1: DashBoard.onInnerDialogClick(dialog, which); break;
            case 2: GeneralPhotoCaptureActivity.onAlertUserClick(dialog, which); break;
            case 3: NewDashboard.onBroadcastNotificationDialogClick(dialog, which); break;
            case 4: TMFTrainingActivity.onNestedDialogClick(dialog, which); break;
            case 5: dialog.dismiss(); break;
            case 6: InspectionHomeActivity.onLocationDialogClick(dialog, which); break;
            case 7: CaptureActivity.onCreateDialogClick(dialog, which); break;
            case 8: SupplierDashboard.onNestedDialogClick(dialog, which); break;
            case 9: ToiletMonitoringBlocksActivity.onImageServiceErrorClick(dialog, which); break;
            case 10: ToiletMonitoringDashboardActivity.onUpdateDialogClick(dialog, which); break;
            case 11: ToiletMonitoringPhotosHomeActivity.onNestedDialogClick(dialog, which); break;
            // Cases 11 and 12 share a class but call different handlers, so swapping their numbers
            // changes behaviour.
            case 12: ToiletMonitoringPhotosHomeActivity.onInnerDialogClick(dialog, which); break;
            default: ToiletMonitoringTypesActivity.onUploadVideoDialogClick(dialog, which); break;
        }
    }
}
