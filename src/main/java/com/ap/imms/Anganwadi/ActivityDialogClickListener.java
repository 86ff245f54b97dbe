/*
 * Routes clicks to one of two static handlers on CleaningChemicalsAnganwadiActivity, chosen by the
 * integer id given at construction. The activity and dialog are captured once. On each click they
 * are passed to the matching handler, together with the clicked view.
 */
package com.ap.imms.Anganwadi;

import android.app.Dialog;
import android.view.View;

/**
 * Routes a dialog button click to the handler chosen by {@code methodId}.
 */
public final class ActivityDialogClickListener implements View.OnClickListener {
  public final int methodId;

  public final CleaningChemicalsAnganwadiActivity activityRef;

  public final Dialog dialogArg;

  public ActivityDialogClickListener(CleaningChemicalsAnganwadiActivity activity, Dialog dialog,
      int id) {
    this.methodId = id;
    activityRef = activity;
    dialogArg = dialog;
  }

  @Override
  public final void onClick(View view) {
    // Only id 0 selects the phases handler. Every other id, including negative ones, falls through
    // to the submit handler.
    switch (this.methodId) {
      case 0: {
        CleaningChemicalsAnganwadiActivity.forwardPhasesLoginClick(
            activityRef,
            dialogArg
            ,view
        );
        break;
      }
      default: {
        CleaningChemicalsAnganwadiActivity.forwardSubmitLoginClick(
            activityRef,
            dialogArg
            ,view
        );
        break;
      }
    }
  }
}
