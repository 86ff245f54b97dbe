/*
 * Clicks go to one of two static ChikkiIndentPhasesActivity handlers, each given the stored owner
 * and the clicked view.
 */
package com.ap.imms.headmaster;

import android.view.View;

/** Routes View.OnClickListener#onClick to a method chosen by selector, passing the captured owner. */
public final class ChikkiPhasesClickRouter implements View.OnClickListener {
    public final int selector;
    public final ChikkiIndentPhasesActivity owner;

    public ChikkiPhasesClickRouter(ChikkiIndentPhasesActivity owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 goes to onPhase1Click. Any other value, including negatives, goes to
        // onVoucherClick, so an unexpected selector still triggers the voucher handler rather than
        // doing nothing.
        switch (selector) {
            case 0:
                ChikkiIndentPhasesActivity.onPhase1Click(owner, view);
                break;
            default:
                ChikkiIndentPhasesActivity.onVoucherClick(owner, view);
                break;
        }
    }
}
