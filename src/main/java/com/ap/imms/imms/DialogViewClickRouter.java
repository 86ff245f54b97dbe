/*
 * Passes a click on a view, together with the stored dialog, to Youtube.dismissAlert.
 */
package com.ap.imms.imms;

import android.app.Dialog;
import android.view.View;

public final class DialogViewClickRouter implements View.OnClickListener {

    public final int selector;
    public final Dialog dialog;

    public DialogViewClickRouter(Dialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = this.dialog;
        // The switch has only a default branch, so the selector has no effect and every instance
        // calls dismissAlert.
        switch (selector) {
            default: {
                Youtube.dismissAlert(dialog, v);
                return;
            }
        }
    }
}
