/*
 * Forwards a View click to a submit, form-hide, logout or dashboard handler on one of five
 * activities, chosen by the selector fixed at construction; the stored activity is cast to that
 * handler's type.
 */
package com.ap.imms.headmaster;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

public final class ActivityNavigationListener implements android.view.View.OnClickListener {
    public final AppCompatActivity activity;
    public final int selector;

    public ActivityNavigationListener(AppCompatActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 1:
                TMFActionTakenActivity.onSubmitClicked((TMFActionTakenActivity) this.activity, view);
                return;
            case 2:
                ((TMFRepairsActivity) this.activity).onSubmitClick(view);
                return;
            case 3:
                VOEWAActivity.hideEditFormClicked((VOEWAActivity) this.activity, view);
                return;
            case 4:
                VendorRegistrationActivity.logout((VendorRegistrationActivity) this.activity, view);
                return;
            // Values other than 1 to 4, including 0, reach the YogandhraBreakfastActivity handler,
            // so the activity must be of that type.
            default:
                YogandhraBreakfastActivity.openDashboard((YogandhraBreakfastActivity) this.activity, view);
                return;
        }
    }
}
