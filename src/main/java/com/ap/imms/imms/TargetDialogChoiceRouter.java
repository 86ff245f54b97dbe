/*
 * Passes a dialog button click, with the stored target cast to SplashScreen, to
 * SplashScreen.openPlayStoreUpdate.
 */
package com.ap.imms.imms;

import android.content.DialogInterface;

public final class TargetDialogChoiceRouter implements DialogInterface.OnClickListener {

    public final int selector;
    public final Object target;

    public TargetDialogChoiceRouter(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Object target = this.target;
        // With only a default branch, the selector never changes the route; a target that is not a
        // SplashScreen throws ClassCastException when the button is pressed.
        switch (selector) {
            default: {
                SplashScreen.openPlayStoreUpdate((SplashScreen) target, dialog, which);
                return;
            }
        }
    }
}
