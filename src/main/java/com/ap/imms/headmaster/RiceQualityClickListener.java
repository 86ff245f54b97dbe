package com.ap.imms.headmaster;

import android.view.View;

/**
 * Type 0 runs the logout handler. Every other value runs the submit (form validation) handler,
 * so all non-zero types behave the same.
 */
public final class RiceQualityClickListener implements View.OnClickListener {
    public final int type;
    public final RiceQualityInspectionActivity activity;

    public RiceQualityClickListener(RiceQualityInspectionActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                RiceQualityInspectionActivity.onLogoutClick(activity, view);
                return;
            default:
                RiceQualityInspectionActivity.onSubmitClick(activity, view);
                return;
        }
    }
}
