/*
 * Forwards view clicks on ChikkiIndentPhasesActivity to one of its two static button handlers,
 * picked by the kind given at construction, so one class can serve two buttons.
 */
package com.ap.imms.headmaster;

import android.view.View;

public final class ChikkiPhasesClickListener implements View.OnClickListener {
    public final ChikkiIndentPhasesActivity activity;
    public final int kind;

    public ChikkiPhasesClickListener(ChikkiIndentPhasesActivity chikkiIndentPhasesActivity, int i) {
        this.kind = i;
        this.activity = chikkiIndentPhasesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 means the primary handler; any other kind goes to the secondary one.
        switch (this.kind) {
            case 0:
                ChikkiIndentPhasesActivity.onPrimaryButtonClick(this.activity, view);
                return;
            default:
                ChikkiIndentPhasesActivity.onSecondaryButtonClick(this.activity, view);
                return;
        }
    }
}
