/*
 * Dispatches a view click to TMFTrainingActivity.w for selector 0 and to TMFTrainingActivity.s for
 * any other selector, handing over the stored activity and the clicked view.
 */
package com.ap.imms.imms;

import android.view.View;

public final class ActivityViewClickRouter2 implements View.OnClickListener {

    /**
     * Final and fixed at construction, so one instance always routes to the same handler; a second
     * behaviour needs a second instance.
     */
    public final int selector;
    public final TMFTrainingActivity activity;

    public ActivityViewClickRouter2(TMFTrainingActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TMFTrainingActivity activity = this.activity;
        switch (selector) {
            case 0: {
                TMFTrainingActivity.w(activity, v);
                return;
            }
            default: {
                TMFTrainingActivity.s(activity, v);
                return;
            }
        }
    }
}
