/*
 * Hands a click on a view to SplashScreen.dismissAlertAndExit, with the target cast to
 * SplashScreen and the stored dialog.
 */
package com.ap.imms.imms;

import android.app.Dialog;
import android.view.View;

public final class TargetDialogViewClickRouter implements View.OnClickListener {

    public final int selector;
    public final Object target;
    public final Dialog dialog;

    public TargetDialogViewClickRouter(Object target, Dialog dialog, int selector) {
        this.selector = selector;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Object target = this.target;
        Dialog dialog = this.dialog;
        // The selector has no branch of its own here, so every instance takes this route, and
        // target must be a SplashScreen or the cast throws ClassCastException.
        switch (selector) {
            default: {
                SplashScreen.dismissAlertAndExit((SplashScreen) target, dialog, v);
                return;
            }
        }
    }
}
