/*
 * Sends a dialog button click to one of three static handlers, chosen by id. The stored Object is
 * cast to the type each handler expects. Ids 0 and 1 need a CleaningChemicalsAnganwadiActivity.
 * Every other id needs a CleaningChemicalsAnganwadiActivity$YearsCallback, and a mismatched
 * reference fails with ClassCastException at click time.
 */
package com.ap.imms.Anganwadi;

import android.app.Dialog;
import android.view.View;

/**
 * Routes a dialog button click to the handler chosen by {@code methodId}.
 */
public final class DialogActionClickListener implements View.OnClickListener {
  public final int methodId;

  /**
   * It is typed as Object so one class can carry either the activity or the years callback.
   */
  public final Object activityRef;

  public final Dialog dialogArg;

  public DialogActionClickListener(Object activity, Dialog dialog,
      int id) {
    this.methodId = id;
    activityRef = activity;
    dialogArg = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (this.methodId) {
      case 0: {
        CleaningChemicalsAnganwadiActivity.forwardPhasesRetryClick(
            (CleaningChemicalsAnganwadiActivity) activityRef,
            dialogArg,
            view
        );
        break;
      }
      case 1: {
        CleaningChemicalsAnganwadiActivity.forwardAnganwadisDismissClick(
            (CleaningChemicalsAnganwadiActivity) activityRef,
            dialogArg,
            view
        );
        break;
      }
      default: {
        CleaningChemicalsAnganwadiActivity$YearsCallback.redirectToLogin(
            (CleaningChemicalsAnganwadiActivity$YearsCallback) activityRef, dialogArg, view);
        break;
      }
    }
  }
}
