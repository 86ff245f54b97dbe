/*
 * Routes view clicks to DashBoard.H, F or n by selector, passing the stored board and the clicked
 * view.
 */
package com.ap.imms.imms;

import android.view.View;

public final class BoardViewClickRouter implements View.OnClickListener {

    public final int selector;
    public final DashBoard board;

    public BoardViewClickRouter(DashBoard board, int selector) {
        this.selector = selector;
        this.board = board;
    }

    @Override
    public void onClick(View v) {
        DashBoard board = this.board;
        // 0 selects H, 1 selects F, and any other value selects n, so an out-of-range selector
        // still triggers n.
        switch (selector) {
            case 0: {
                DashBoard.H(board, v);
                return;
            }
            case 1: {
                DashBoard.F(board, v);
                return;
            }
            default: {
                DashBoard.n(board, v);
                return;
            }
        }
    }
}
