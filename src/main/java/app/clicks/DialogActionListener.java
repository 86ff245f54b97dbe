package app.clicks;

import android.app.Dialog;
import android.view.View;

import com.ap.imms.dashboard.SchoolPerformanceFragment;
import com.ap.imms.imms.NoticeBoard;
import com.ap.imms.supplierModules.AWCDishPatch;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringTypesActivity;

/**
 * Click listener for a captured {@link Dialog}: either dismisses it or passes
 * it with the clicked view to the static handler selected by {@link #action}.
 */
public final class DialogActionListener implements View.OnClickListener {

    /**
     * Every handler receives this dialog unchanged. Codes 0 and 16 only dismiss it, with no
     * handler call.
     */
    public final Dialog dialog;
    public final int action;

    public DialogActionListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0 and 16 have the same effect.
        switch (action) {
            case 11: SchoolPerformanceFragment.dismissDialog(dialog, v); break;
            case 15: NoticeBoard.dismissDialog(dialog, v); break;
            case 0:
            case 16: dialog.dismiss(); break;
            case 19: AWCDishPatch.dismissDialog(dialog, v); break;
        }
    }
}
