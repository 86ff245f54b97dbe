/*
 * Forwards a click on a view to NoticeBoard.onCloseDialogClick, passing the stored target, the
 * stored dialog and the clicked view.
 */
package com.ap.imms.imms;

import android.app.Dialog;
import android.view.View;

public final class MultiTargetViewClickRouter implements View.OnClickListener {

    public final int selector;
    /**
     * Declared as Object but must be a NoticeBoard when clicked. Otherwise the cast in onClick
     * throws ClassCastException, and the failure shows only at click time, not at construction.
     */
    public final Object target;
    public final Dialog dialog;

    public MultiTargetViewClickRouter(Object target, Dialog dialog, int selector) {
        this.selector = selector;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Object target = this.target;
        Dialog dialog = this.dialog;
        // Only NoticeBoard builds this router (selector 5).
        switch (selector) {
            default: {
                NoticeBoard.onCloseDialogClick((NoticeBoard) target, dialog, v);
                return;
            }
        }
    }
}
