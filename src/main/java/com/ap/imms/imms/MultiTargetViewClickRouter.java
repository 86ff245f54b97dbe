package com.ap.imms.imms;

import android.app.Dialog;
import android.view.View;

/**
 * Same shape as TargetDialogViewClickRouter but with its own handler table, so a given selector
 * number reaches different code here.
 */
public final class MultiTargetViewClickRouter implements View.OnClickListener {

    public final int selector;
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
        // target must be the class the case casts to, and cases 2 and 4 expect different Login
        // types. Values above 5 or below 0 all reach the TMFTrainingActivity handler.
        switch (selector) {
            case 0: {
                GeneralPhotoCaptureActivity$6.a((GeneralPhotoCaptureActivity$6) target, dialog, v);
                return;
            }
            case 1: {
                GenerateSchoolMemo$2.a((GenerateSchoolMemo$2) target, dialog, v);
                return;
            }
            case 2: {
                LoginActivity$5.a((LoginActivity$5) target, dialog, v);
                return;
            }
            case 3: {
                CallCenterListActivity.k((CallCenterListActivity) target, dialog, v);
                return;
            }
            case 4: {
                LoginActivity.r((LoginActivity) target, dialog, v);
                return;
            }
            case 5: {
                NoticeBoard.j((NoticeBoard) target, dialog, v);
                return;
            }
            default: {
                TMFTrainingActivity.A((TMFTrainingActivity) target, dialog, v);
                return;
            }
        }
    }
}
