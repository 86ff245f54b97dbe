package com.ap.imms.Anganwadi;

import android.app.Dialog;
import android.view.View;

import com.ap.imms.PreDispatchGodownInspectionActivity$ExitAlertHandler;
import com.ap.imms.ai.AISchoolListActivity;
import com.ap.imms.atr.ATRDataCaptureActivity;
import com.ap.imms.atrFinal.ATRFinalSchoolList;
import com.ap.imms.inspection.InspectionMandalListActivity;
import com.ap.imms.jrCollegeModules.JrCollegeDashboard;
import com.ap.imms.meodeo.SchoolsListActivity;
import com.ap.imms.school_dropout.SchoolDropoutStudentsActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.Reports;

/**
 * Routes a dialog button click to the handler chosen by {@code methodId}.
 */
public final class MultiActivityDialogClickListener implements View.OnClickListener {
  public final int methodId;

  /**
   * Typed Object because each id expects a different owner type. The cast in each case throws a
   * ClassCastException if the id and the object do not match.
   */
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
    switch (this.methodId) {
      case 0: {
        CleaningChemicalsAnganwadiActivity.forwardPhasesFinishSecondClick((CleaningChemicalsAnganwadiActivity) activityRef,
                dialogArg
                ,view
        );
        break;
      }
      case 1: {
        ((PreDispatchGodownInspectionActivity$ExitAlertHandler) activityRef).activity.finish();
        dialogArg.dismiss();
        break;
      }
      case 2: {
          AISchoolListActivity.dismissAndOpenLogin((AISchoolListActivity) activityRef, dialogArg, view);
        break;
      }
      case 3: {
        ATRDataCaptureActivity.forwardAddItemLambda((ATRDataCaptureActivity) activityRef,
                dialogArg
                ,view
        );
        break;
      }
      case 4: {
        ATRFinalSchoolList.failureDataAlertAction((ATRFinalSchoolList) activityRef, dialogArg, view);
        break;
      }
        case 5: {
          InspectionMandalListActivity.onItemClickAlertAction((InspectionMandalListActivity) activityRef, dialogArg, view);
            break;
        }
      case 6: {
        JrCollegeDashboard.onItemClickAlertAction((JrCollegeDashboard) activityRef, dialogArg, view);
        break;
      }
      case 7: {
        SchoolsListActivity.handleNoDataAlert((SchoolsListActivity) activityRef, dialogArg, view);
        break;
      }
        case 8: {
            SchoolDropoutStudentsActivity.onItemClickAlertAction((SchoolDropoutStudentsActivity) activityRef, dialogArg, view);
          break;
        }
        // Any id outside 0 to 8, including negative ids, falls through to Reports. A new handler
        // therefore needs its own case above this default.
        default: {
          Reports.showAlertAction((Reports) activityRef, dialogArg, view);
          break;
        }
    }
  }
}
