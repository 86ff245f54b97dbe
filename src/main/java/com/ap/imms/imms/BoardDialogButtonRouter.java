/*
 * Routes dialog button clicks to one of three DashBoard handlers, g, R or M, according to the
 * selector set at construction. The board, the dialog and the button index are forwarded.
 */
package com.ap.imms.imms;

import android.content.DialogInterface;

public final class BoardDialogButtonRouter implements DialogInterface.OnClickListener {

    public final int selector;
    public final DashBoard board;

    public BoardDialogButtonRouter(DashBoard board, int selector) {
        this.selector = selector;
        this.board = board;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DashBoard board = this.board;
        // Selector 0 calls g and 1 calls R. A value of 2, or any other value including a negative
        // one, falls through to M.
        switch (selector) {
            case 0: {
                DashBoard.g(board, dialog, which);
                return;
            }
            case 1: {
                DashBoard.R(board, dialog, which);
                return;
            }
            default: {
                DashBoard.M(board, dialog, which);
                return;
            }
        }
    }
}
