package com.ap.imms.inspection;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener shared by three screens. Each case casts owner, so owner must match kind: 0 needs
 * an InspectionHomeActivity, 1 a Dialog, and anything else an InspectionMandalListActivity,
 * otherwise a ClassCastException follows.
 */
public final class InspectionMultiTargetClickListener implements View.OnClickListener {

    public final int kind;

    public final Object owner;

    public InspectionMultiTargetClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
               InspectionHomeActivity.onDashboardButtonClicked(
                        (InspectionHomeActivity) this.owner, view
                );
                break;
            case 1:
               InspectionListActivity.onAlertUserDismissClick(
                        (Dialog) this.owner, view
                );
                break;
            default:
                InspectionMandalListActivity.openDashboard(
                        (InspectionMandalListActivity) this.owner, view
                );
                break;
        }
    }
}
