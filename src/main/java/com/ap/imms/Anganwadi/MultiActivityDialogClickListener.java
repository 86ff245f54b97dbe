/*
 * Lets four screens share one listener class. The id picks both the handler and the type the
 * stored Object is cast to, so the creator and the id must agree or the click throws
 * ClassCastException.
 */
package com.ap.imms.Anganwadi;

import android.app.Dialog;
import android.view.View;

import com.ap.imms.PreDispatchGodownInspectionActivity;
import com.ap.imms.ai.AISchoolListActivity;
import com.ap.imms.atrFinal.ATRFinalSchoolList;
import com.ap.imms.toiletCleanlinessMonitoringSystem.Reports;

/**
 * Routes a dialog button click to the handler chosen by {@code methodId}.
 */
public final class MultiActivityDialogClickListener implements View.OnClickListener {
  public final int methodId;

  public final Object activityRef;

  public final Dialog dialogArg;

  public MultiActivityDialogClickListener(Object activity, Dialog dialog,
      int id) {
    this.methodId = id;
    activityRef = activity;
    dialogArg = dialog;
  }

  @Override
  public final void onClick(View view) {
    // Ids 2 and 4 call static handlers on their screens. Id 3, and any id not listed, reaches the
    // default branch and needs a Reports instance.
    switch (this.methodId) {
      case 1: {
        ((PreDispatchGodownInspectionActivity) activityRef).finish();
        // Id 1 finishes the godown inspection activity first and then dismisses its dialog.
        dialogArg.dismiss();
        break;
      }
      case 2: {
          AISchoolListActivity.dismissAndOpenLogin((AISchoolListActivity) activityRef, dialogArg, view);
        break;
      }
      case 4: {
        ATRFinalSchoolList.handleNoDataClose((ATRFinalSchoolList) activityRef, dialogArg, view);
        break;
      }
        default: {
          Reports.openLoginFromDialog((Reports) activityRef, dialogArg, view);
          break;
        }
    }
  }
}
