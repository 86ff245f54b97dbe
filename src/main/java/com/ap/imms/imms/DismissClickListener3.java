/*
 * Routes dialog button clicks to TMFTrainingActivity.l for selector 0 and to TMFTrainingActivity.n
 * for any other selector. The activity stored at construction is passed along with the dialog and
 * the pressed button index.
 */
package com.ap.imms.imms;

import android.content.DialogInterface;

public final class DismissClickListener3 implements DialogInterface.OnClickListener {

    public final int selector;
    public final TMFTrainingActivity activity;

    public DismissClickListener3(TMFTrainingActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    /**
     * which is the index the platform reports for the pressed button or list item; it is not
     * checked here.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        TMFTrainingActivity activity = this.activity;
        switch (selector) {
            case 0: {
                TMFTrainingActivity.l(activity, dialog, which);
                return;
            }
            default: {
                TMFTrainingActivity.n(activity, dialog, which);
                return;
            }
        }
    }
}
