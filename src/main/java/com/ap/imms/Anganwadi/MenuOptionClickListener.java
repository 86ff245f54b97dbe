/*
 * Uses one view click listener for dialogs on several screens, where the index stored at
 * construction picks either a screen's static handler or a plain dismiss of the dialog.
 */
package com.ap.imms.Anganwadi;

import com.ap.imms.ai.AIBlockListActivity;
import android.app.Dialog;
import android.view.View;

import com.ap.imms.atrFinal.ATRFinalDataCaptureActivity;
import com.ap.imms.imms.ui.home.HomeFragment;
import com.ap.imms.imms.ui.noticeboard.NoticeBoardFragment;
import com.ap.imms.supplierModules.EggDispatchActivity;
import com.ap.imms.workmanager.FeedbackVideoSubmissionWorker;

public final class MenuOptionClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Dialog dialog;

    public MenuOptionClickListener( Dialog dialog,int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Handled indexes are 2, 3, 10, 11, 12 and 17; any other value does nothing, so the dialog
        // stays open.
        switch (caseIndex) {
            case 3:
                ATRFinalDataCaptureActivity.onAlertDismissClick(dialog, view);
                break;
            case 10:
               int newPosition = HomeFragment.zero;;
                // Indexes 10, 11 and 12 each end by dismissing the dialog directly rather than
                // calling a screen handler.
                dialog.dismiss();
                break;
            case 11:
                int position =  NoticeBoardFragment. zero;;
                dialog.dismiss();
                break;
            case 12:
                dialog.dismiss();
                break;
            case 17:
           EggDispatchActivity.dismissDialog(dialog, view);
                break;
            case 2:
                AIBlockListActivity.dismissDialog(dialog, view);
                break;
        }

    }
}
