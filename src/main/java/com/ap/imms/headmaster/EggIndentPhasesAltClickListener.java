/*
 * Sends a click on the egg indent phases screen to the voucher handler when mode is 0, and to the
 * phase-3 handler for any other mode.
 */
package com.ap.imms.headmaster;

import android.view.View;

public final class EggIndentPhasesAltClickListener implements View.OnClickListener {
    public final int mode;
    public final EggIndentPhasesActivity activity;

    public EggIndentPhasesAltClickListener(EggIndentPhasesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The default sits first but is still the fallback. For example, mode 1 opens phase 3.
        switch (mode) {
            default:
                EggIndentPhasesActivity.onPhase3Click(activity, v);
                break;
            case 0:
                EggIndentPhasesActivity.onVoucherClick(activity, v);
                break;
        }
    }
}
