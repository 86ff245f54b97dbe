package app.clicks;

import android.content.DialogInterface;

import com.ap.imms.atr.ATRHMActivity;
import com.ap.imms.dashboard.GraphDashBoard;
import com.ap.imms.helper.Common;
import com.ap.imms.imms.CallCenterListActivity;
import com.ap.imms.imms.ChangePassword;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.inspection.MDMMenuCapturingActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ExistingToiletStatusActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.Reports;

// Routes a dialog button click to the static handler chosen by selector.
public final class DialogClickRouter implements DialogInterface.OnClickListener {
    /**
     * There is no stored target. Every handler here is static and receives only the dialog and the
     * pressed button.
     */
    public final int selector;

    public DialogClickRouter(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Cases 0 and 1 only dismiss. Any selector outside 0–9 reaches the Reports handler in the
        // default.
        switch (selector) {
            case 0: dialog.dismiss(); break;
            case 1: dialog.dismiss(); break;
            case 2: ATRHMActivity.onNestedDialogClick(dialog, which); break;
            case 3: GraphDashBoard.onRedirectToLoginClick(dialog, which); break;
            case 4: Common.onAlertUserClick(dialog, which); break;
            case 5: CallCenterListActivity.onCallCenterDetailsDialogClick(dialog, which); break;
            case 6: ChangePassword.onSubmitDialogClick(dialog, which); break;
            case 7: DashBoard.onNestedDialogClick(dialog, which); break;
            case 8: MDMMenuCapturingActivity.onDialogClick(dialog, which); break;
            case 9: ExistingToiletStatusActivity.onFinalToiletStatusDialogClick(dialog, which); break;
            default: Reports.onPDAlertDialogClick(dialog, which); break;
        }
    }
}
