/*
 * Forwards a view click to one of five static activity handlers, chosen by the integer kind fixed
 * at construction. The stored activity and the clicked view are passed along unchanged.
 */
package com.ap.imms.imms;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;


public final class ActivityNavClickListener implements android.view.View.OnClickListener {

    public final AppCompatActivity activity;
    public final int kind;

    public ActivityNavClickListener(AppCompatActivity activity, int i2) {
        kind = i2;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        int i = kind;
        AppCompatActivity activity = this.activity;
        // Kinds 0 to 3 each pick their own handler, and any other value reaches the search
        // handler. Each cast throws ClassCastException unless the stored activity is of the class
        // that branch names.
        switch (i) {
            case 0: DashBoard.openNoticeBoard((DashBoard) activity, view); break;
            case 1: DisplaySchoolMemo.onBackToDashboardClicked((DisplaySchoolMemo) activity, view); break;
            case 2: GeneralPhotoCaptureActivity.onCapturePhotoClick((GeneralPhotoCaptureActivity) activity, view); break;
            case 3: LoginActivity.onForgotPasswordClick((LoginActivity) activity, view); break;
            default: NewDashBoardSearchActivity.onSearchClick((NewDashBoardSearchActivity) activity, view); break;
        }
    }
}
