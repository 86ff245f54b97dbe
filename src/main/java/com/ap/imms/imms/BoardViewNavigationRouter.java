/*
 * Dispatches clicks to DashBoard.Q, u or V depending on the selector fixed in the constructor. The
 * board and the clicked view go straight to the chosen static method.
 */
package com.ap.imms.imms;

import android.view.View;

public final class BoardViewNavigationRouter implements View.OnClickListener {

    public final int selector;
    public final DashBoard board;

    public BoardViewNavigationRouter(DashBoard board, int selector) {
        this.selector = selector;
        this.board = board;
    }

    @Override
    public void onClick(View v) {
        DashBoard board = this.board;
        // Selector 0 maps to Q and 1 maps to u; anything else, such as 2 or 7, maps to V.
        switch (selector) {
            case 0: {
                DashBoard.Q(board, v);
                return;
            }
            case 1: {
                DashBoard.u(board, v);
                return;
            }
            default: {
                DashBoard.V(board, v);
                return;
            }
        }
    }
}
