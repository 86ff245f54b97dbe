/*
 * Forwards a view click to CleaningChemicalsMEOActivity, choosing the handler by the type fixed at
 * construction. Type 0 calls onDashboardClicked and any other value calls
 * onAcknowledgementClicked, passing the activity and the clicked view.
 */
package com.ap.imms.cleaningChemicals;

import android.view.View;

public final class CleaningMeoClickListener implements View.OnClickListener {
    public final int type;
    public final CleaningChemicalsMEOActivity activity;

    public CleaningMeoClickListener(CleaningChemicalsMEOActivity activity, int n) {
        this.type = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int n = type;
        CleaningChemicalsMEOActivity cleaningChemicalsMEOActivity = activity;
        switch (n) {
            default: {
                CleaningChemicalsMEOActivity.onAcknowledgementClicked(cleaningChemicalsMEOActivity, view);
                return;
            }
            case 0:
                CleaningChemicalsMEOActivity.onDashboardClicked(cleaningChemicalsMEOActivity, view);
        }

    }
}
