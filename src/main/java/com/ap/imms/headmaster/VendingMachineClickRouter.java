/*
 * Clicks go to one of two static VendingMachineStatus handlers, each given the stored owner and
 * the clicked view.
 */
package com.ap.imms.headmaster;

import android.view.View;

/** Routes View.OnClickListener#onClick to a method chosen by selector, passing the captured owner. */
public final class VendingMachineClickRouter implements View.OnClickListener {
    public final int selector;
    public final VendingMachineStatus owner;

    public VendingMachineClickRouter(VendingMachineStatus owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 logs out. Every other value runs the submit handler, so an unknown selector
        // submits.
        switch (selector) {
            case 0:
                VendingMachineStatus.onLogoutClick(owner, view);
                break;
            default:
                VendingMachineStatus.onSubmitClick(owner, view);
                break;
        }
    }
}
