/*
 * Forwards a view click to a static handler on CleaningChemicalsDEOHomeActivity, chosen by the
 * type given at construction. Type 0 calls onDetailsClick and any other value calls
 * onApproveClick, so one class serves several buttons, each with its own code.
 */
package com.ap.imms.cleaningChemicals;

import android.view.View;

public final class CleaningDeoHomeAltClickListener implements View.OnClickListener {
    public final int type;
    public final CleaningChemicalsDEOHomeActivity activity;

    public CleaningDeoHomeAltClickListener(CleaningChemicalsDEOHomeActivity activity, int n) {
        this.type = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int n = type;
        CleaningChemicalsDEOHomeActivity cleaningChemicalsDEOHomeActivity = activity;
        switch (n) {
            default: {
                CleaningChemicalsDEOHomeActivity.onApproveClick(cleaningChemicalsDEOHomeActivity, view);
                return;
            }
            case 0:
                CleaningChemicalsDEOHomeActivity.onDetailsClick(cleaningChemicalsDEOHomeActivity, view);
        }

    }
}
