package com.ap.imms.imms;

import android.app.Dialog;
import android.view.View;

/**
 * Holds only a dialog. Every selector, such as the 1 NotificationListActivity passes, goes to
 * NotificationListActivity.
 */
public final class LoginDialogViewRouter implements View.OnClickListener {

    public final int selector;
    public final Dialog dialog;

    public LoginDialogViewRouter(Dialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = this.dialog;
        switch (selector) {
            default: {
                NotificationListActivity.onAlertUserDismissClick(dialog, v);
                return;
            }
        }
    }
}
