/*
 * Routes a button click to a handler on one of several activity screens, picked by the mode fixed
 * at construction. The stored host is cast to the class that mode expects, so the host passed in
 * must be of that class.
 */
package com.ap.imms.headmaster;

import android.view.View;

public final class ActivityButtonClickRouter implements View.OnClickListener {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity host;

    public ActivityButtonClickRouter(androidx.appcompat.app.AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Only modes 7, 9, 10, 17 and 23 are handled. Any other value, such as 8 or 0, falls
        // through with no effect. A listed mode with a host of the wrong class throws
        // ClassCastException.
        switch (mode) {
            case 7:
                ChikkiIndentActivity.onSubmitClick((ChikkiIndentActivity) host, v);
                break;
            case 9:
                ChikkiIndentPhasesNewActivity.forwardInitViewsDashboard((ChikkiIndentPhasesNewActivity) host, v);
                break;
            case 10:
                ((CooksTrainingDetails) host).onSubmitClickAction(v);
                break;
            case 17:
                ((InspectionFeedbackActivity) host).logOut(v);
                break;
            case 23:
                RiceQualityInspectionActivity.onDetailsClick((RiceQualityInspectionActivity) host, v);
                break;
        }
    }
}
