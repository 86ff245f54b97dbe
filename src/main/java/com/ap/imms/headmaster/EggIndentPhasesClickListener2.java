/*
 * Sends a click on the egg indent phases screen to the previous-month phase-3 handler when mode is
 * 0, and to the phase-2 handler otherwise.
 */
package com.ap.imms.headmaster;

import android.view.View;

public final class EggIndentPhasesClickListener2 implements View.OnClickListener {
    public final int mode;
    public final EggIndentPhasesActivity activity;

    public EggIndentPhasesClickListener2(EggIndentPhasesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The default branch applies to every value but 0. For example, mode 1 or -5 opens phase
        // 2.
        switch (mode) {
            default:
                EggIndentPhasesActivity.onPhase2Click(activity, v);
                break;
            case 0:
                EggIndentPhasesActivity.onPrevMonthPhase3Click(activity, v);
                break;
        }
    }
}
