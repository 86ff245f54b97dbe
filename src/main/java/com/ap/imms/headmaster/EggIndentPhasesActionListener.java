/*
 * Sends a click on the egg-indent phases screen to a static activity handler, with the activity
 * and the clicked view. Kind 0 goes to dashboard, 1 to phase one, and any other value to
 * previous-month phase two.
 */
package com.ap.imms.headmaster;

import android.view.View;

/** Click listener that forwards to a handler of the activity, chosen by {@code kind}. */
public final class EggIndentPhasesActionListener implements View.OnClickListener {
    public final int kind;
    public final EggIndentPhasesActivity activity;

    public EggIndentPhasesActionListener(EggIndentPhasesActivity activity, int kind) {
        this.kind     = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: EggIndentPhasesActivity.onDashboardClick(activity, v); break;
            case 1: EggIndentPhasesActivity.onPhase1Click(activity, v); break;
            default: EggIndentPhasesActivity.onPrevMonthPhase2Click(activity, v);
        }
    }
}
