/*
 * Sends a View click on RagiJaggeryReceiptActivity to its logout handler for selector 0 or to
 * redirectToLoginFromSubmitJson for every other selector, passing the activity and the clicked
 * view.
 */
package com.ap.imms.headmaster;

import android.view.View;

public final class RagiJaggeryClickListener implements android.view.View.OnClickListener {
    public final RagiJaggeryReceiptActivity activity;
    public final int selector;

    public RagiJaggeryClickListener(RagiJaggeryReceiptActivity ragiJaggeryReceiptActivity, int i) {
        this.selector = i;
        this.activity = ragiJaggeryReceiptActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                RagiJaggeryReceiptActivity.logout(this.activity, view);
                return;
            // Any non-zero selector, not only 1, ends here.
            default:
                RagiJaggeryReceiptActivity.redirectToLoginFromSubmitJson(this.activity, view);
                return;
        }
    }
}
