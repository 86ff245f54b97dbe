/*
 * Routes a view click to GenerateSchoolMemo.g when the selector is 0 and to GenerateSchoolMemo.h
 * otherwise, passing the stored memo activity and the clicked view.
 */
package com.ap.imms.imms;

import android.view.View;

public final class MemoViewClickRouter implements View.OnClickListener {

    public final int selector;
    public final GenerateSchoolMemo memo;

    public MemoViewClickRouter(GenerateSchoolMemo memo, int selector) {
        this.selector = selector;
        this.memo = memo;
    }

    @Override
    public void onClick(View v) {
        GenerateSchoolMemo memo = this.memo;
        // Any non-zero selector, negative values included, lands on h.
        switch (selector) {
            case 0: {
                GenerateSchoolMemo.g(memo, v);
                return;
            }
            default: {
                GenerateSchoolMemo.h(memo, v);
                return;
            }
        }
    }
}
