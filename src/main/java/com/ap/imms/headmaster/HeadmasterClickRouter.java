package com.ap.imms.headmaster;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;


/** Routes View.OnClickListener#onClick to a static method chosen by selector, passing the captured owner. */
public final class HeadmasterClickRouter implements View.OnClickListener {
    public final int selector;
    /**
     * The owner is typed as AppCompatActivity and cast per case. An owner of the wrong class for its selector
     * throws ClassCastException at click time, not at construction.
     */
    public final AppCompatActivity owner;

    public HeadmasterClickRouter(AppCompatActivity owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Each listed selector targets one activity, and any other value does nothing. The
        // numbers are stored at each construction site, so inserting or reordering a case
        // changes what those existing listeners call.
        switch (selector) {
            case 9:
                ChikkiIndentActivity.onRequestLocationClick((ChikkiIndentActivity) owner, view);
                break;
            case 10:
                ChikkiIndentNewActivity.onHeaderBackClicked((ChikkiIndentNewActivity) owner, view);
                break;
            case 12:
                ChikkiIndentPhasesNewActivity.forwardInitViewsLogout((ChikkiIndentPhasesNewActivity) owner, view);
                break;
            case 20:
                HmSchoolMemo.openDashboard((HmSchoolMemo) owner, view);
                break;
        }
    }
}
