/*
 * Forwards a view click to a static handler on CleaningChemicalsDEOHomeActivity, picked by the
 * constructor's type. Type 0 calls onLogoutClick and every other value calls onCancelClick, so one
 * listener class can be attached to either button.
 */
package com.ap.imms.cleaningChemicals;

import android.view.View;

public final class CleaningDeoHomeClickListener implements View.OnClickListener {
    public final int type;
    public final CleaningChemicalsDEOHomeActivity activity;

    public CleaningDeoHomeClickListener(CleaningChemicalsDEOHomeActivity activity, int n) {
        this.type = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int n = type;
        CleaningChemicalsDEOHomeActivity cleaningChemicalsDEOHomeActivity = activity;
        switch (n) {
            default: {
                CleaningChemicalsDEOHomeActivity.onCancelClick(cleaningChemicalsDEOHomeActivity, view);
                return;
            }
            case 0:
                CleaningChemicalsDEOHomeActivity.onLogoutClick(cleaningChemicalsDEOHomeActivity, view);
        }

    }
}
