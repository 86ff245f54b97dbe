/*
 * Handles a click on a view inside a dialog. It passes the Youtube activity, that dialog and the
 * clicked view to one of two Youtube handlers, picked by the selector.
 */
package com.ap.imms.imms;

import android.app.Dialog;
import android.view.View;

public final class AlertYesListener implements View.OnClickListener {

    public final int selector;
    public final Youtube player;
    /**
     * Both references are captured at construction, so the static handler gets the exact dialog
     * this listener was built for, not whichever one is showing.
     */
    public final Dialog dialog;

    public AlertYesListener(Youtube player, Dialog dialog, int selector) {
        this.selector = selector;
        this.player = player;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Youtube player = this.player;
        Dialog dialog = this.dialog;
        // Selector 0 goes to closeOfflineAlert; any other value goes to closeServiceOfflineAlert.
        switch (selector) {
            case 0: {
                Youtube.closeOfflineAlert(player, dialog, v);
                return;
            }
            default: {
                Youtube.closeServiceOfflineAlert(player, dialog, v);
                return;
            }
        }
    }
}
