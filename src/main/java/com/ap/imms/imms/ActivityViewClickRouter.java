package com.ap.imms.imms;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Like ActivityClickRouter but with its own numbering. Kind 4, which NoticeBoard passes, is listed,
 * and every other value, such as the 5 Youtube passes, reaches Youtube.reopenYoutube. The activity
 * must match the cast for its kind.
 */
public final class ActivityViewClickRouter implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityViewClickRouter(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AppCompatActivity activity = this.activity;
        switch (kind) {
            case 4:
                NoticeBoard.onDashboardClick((NoticeBoard)activity, view);
                return;
            default:
                Youtube.reopenYoutube((Youtube)activity, view);
        }
    }
}
