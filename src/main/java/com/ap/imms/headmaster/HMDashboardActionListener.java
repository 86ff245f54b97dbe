/*
 * Sends a View click on HMDashboardActivity to one of six static action handlers, keyed by the
 * selector given at construction. Because the target is always HMDashboardActivity, no cast is
 * needed and any selector value is valid.
 */
package com.ap.imms.headmaster;

import android.view.View;

public final class HMDashboardActionListener implements android.view.View.OnClickListener {
    public final HMDashboardActivity activity;
    public final int selector;

    public HMDashboardActionListener(HMDashboardActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                HMDashboardActivity.onActionTileClick(this.activity, view);
                return;
            case 1:
                HMDashboardActivity.onActionCardClick(this.activity, view);
                return;
            case 2:
                HMDashboardActivity.onActionButtonClick(this.activity, view);
                return;
            case 3:
                HMDashboardActivity.onActionIconClick(this.activity, view);
                return;
            case 4:
                HMDashboardActivity.onActionRowClick(this.activity, view);
                return;
            // Selector 5, and any value outside 0 to 4 including negatives, reaches
            // onActionItemClick.
            default:
                HMDashboardActivity.onActionItemClick(this.activity, view);
                return;
        }
    }
}
