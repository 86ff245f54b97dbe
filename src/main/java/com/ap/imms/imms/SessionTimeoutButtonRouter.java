/*
 * Forwards a dialog button click, with the stored Youtube activity, to
 * Youtube.openLoginAfterTimeout for selector 0 or to Youtube.openLoginAfterServiceTimeout for any
 * other selector.
 */
package com.ap.imms.imms;

import android.content.DialogInterface;

public final class SessionTimeoutButtonRouter implements DialogInterface.OnClickListener {

    public final int selector;
    public final Youtube player;

    public SessionTimeoutButtonRouter(Youtube player, int selector) {
        this.selector = selector;
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Youtube player = this.player;
        // Both targets receive the same arguments, so the selector alone decides the path; for
        // example, 1 picks openLoginAfterServiceTimeout.
        switch (selector) {
            case 0: {
                Youtube.openLoginAfterTimeout(player, dialog, which);
                return;
            }
            default: {
                Youtube.openLoginAfterServiceTimeout(player, dialog, which);
                return;
            }
        }
    }
}
