/*
 * Sends DashBoard radio group check changes to DashBoard.D when the selector is 0 and to
 * DashBoard.i otherwise. The board, the group and the id of the newly checked button are passed
 * on.
 */
package com.ap.imms.imms;

import android.widget.RadioGroup;

public final class BoardRadioGroupRouter implements RadioGroup.OnCheckedChangeListener {

    public final int selector;
    public final DashBoard board;

    public BoardRadioGroupRouter(DashBoard board, int selector) {
        this.selector = selector;
        this.board = board;
    }

    /**
     * checkedId is -1 when the group's selection is cleared, and it is handed on without any check
     * here.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        DashBoard board = this.board;
        switch (selector) {
            case 0: {
                DashBoard.D(board, group, checkedId);
                return;
            }
            default: {
                DashBoard.i(board, group, checkedId);
                return;
            }
        }
    }
}
