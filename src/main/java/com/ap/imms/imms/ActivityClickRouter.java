/*
 * Routes a view click to a static handler on the stored activity, chosen by kind: 5 reaches
 * NoticeBoard.onLogoutClick, and any other value, such as the 7 Youtube passes, reaches
 * Youtube.logout.
 */
package com.ap.imms.imms;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityClickRouter implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityClickRouter(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AppCompatActivity activity = this.activity;
        // Each branch casts the stored activity, so an activity that does not match its kind
        // throws ClassCastException on click.
        switch (kind) {
            case 5:
                NoticeBoard.onLogoutClick((NoticeBoard)activity, view);
                return;
            default:
                Youtube.logout((Youtube)activity, view);
        }
    }
}
