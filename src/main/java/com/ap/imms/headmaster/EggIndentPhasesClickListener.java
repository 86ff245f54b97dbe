package com.ap.imms.headmaster;

import android.view.View;

/** Click listener that forwards to a handler of the activity, chosen by {@code kind}. */
public final class EggIndentPhasesClickListener implements View.OnClickListener {
    public final int kind;
    public final EggIndentPhasesActivity activity;

    public EggIndentPhasesClickListener(EggIndentPhasesActivity activity, int kind) {
        this.kind     = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only kind 0 selects logout. Every other value runs the previous-month phase 1 handler.
        switch (kind) {
            case 0: EggIndentPhasesActivity.onLogoutClick(activity, v); break;
            default: EggIndentPhasesActivity.onPrevMonthPhase1Click(activity, v);
        }
    }
}
