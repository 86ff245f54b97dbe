package app.clicks;

import android.content.DialogInterface;

import com.ap.imms.atr.ATRDataCaptureActivity;
import com.ap.imms.atr.ATRHMActivity;
import com.ap.imms.inspection.InspectionHomeActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringCaptureActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringListsActivity;

// Routes a dialog button click to the static handler chosen by selector.
public final class ListDialogClickRouter implements DialogInterface.OnClickListener {
    /**
     * Handlers are static and receive only the dialog and button.
     */
    public final int selector;

    public ListDialogClickRouter(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Case 0 does nothing, and case 3 only dismisses. Any selector outside 0–5 reaches the
        // ToiletMonitoringListsActivity parse handler.
        switch (selector) {
            case 0:
                // no action for this caller
                break;
            case 1: ATRDataCaptureActivity.onNestedDialogClick(dialog, which); break;
            case 2: ATRHMActivity.onCreateDialogClick(dialog, which); break;
            case 3: dialog.dismiss(); break;
            case 4: InspectionHomeActivity.onLocationAlertClick(dialog, which); break;
            case 5: ToiletMonitoringCaptureActivity.onAddImageDialogClick(dialog, which); break;
            default: ToiletMonitoringListsActivity.onParseDataDialogClick(dialog, which); break;
        }
    }
}
