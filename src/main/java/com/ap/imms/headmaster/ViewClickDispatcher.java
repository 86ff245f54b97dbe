package com.ap.imms.headmaster;

import android.view.View;

/**
 * Routes one click to one of thirty static handlers, picked by action. The same class serves many
 * screens, so the meaning of a number depends only on this switch.
 */
public final class ViewClickDispatcher implements View.OnClickListener {

    // Selects which handler the click is routed to.
    public final int action;
    public final Object target;

    /**
     * Nothing ties action to the type of target here. A wrong pairing fails only when the view is
     * clicked.
     */
    public ViewClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        // Each case casts target to its own class, so target must be an instance of the class
        // named in the chosen case, or the cast throws ClassCastException. Case 0 expects
        // SanitaryNapkinSignedDocUploadActivity$6, not the activity itself.
        switch (i) {
            case 5:
                ChikkiIndentActivity.goToDashboard((ChikkiIndentActivity) obj, view);
                break;
            case 6:
                ChikkiIndentNewActivity.onLogoutClicked((ChikkiIndentNewActivity) obj, view);
                break;
            case 7:
                ((CooksTrainingDetails) obj).onDashboardClickAction(view);
                break;
            case 11:
                DryRationActivity.onSubmitButtonClick((DryRationActivity) obj, view);
                break;
            case 16:
                HmSchoolMemo.logout((HmSchoolMemo) obj, view);
                break;
            case 17:
                JointAccountActivity.validateAndSubmit((JointAccountActivity) obj, view);
                break;
            case 23:
                RiceQualityInspectionActivity.onBackClick((RiceQualityInspectionActivity) obj, view);
                break;
            // Every action outside 0 to 28, including negatives, lands here, so target must then
            // be a StockDetailsActivity. Adding or renumbering a case changes which values reach
            // this branch.
            default:
                StockDetailsActivity.openDashboardOnClick((StockDetailsActivity) obj, view);
                break;
        }
    }
}
