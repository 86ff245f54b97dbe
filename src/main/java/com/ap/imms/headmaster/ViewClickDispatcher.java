/*
 * Routes a view click to a static or instance handler on one of several screen classes, chosen by
 * action. The target is held as Object and cast in each case, so it must be an instance of that
 * case's class or a ClassCastException is thrown. The constructor takes action before target.
 */
package com.ap.imms.headmaster;

import android.view.View;

public final class ViewClickDispatcher implements View.OnClickListener {

    // Selects which handler the click is routed to.
    public final int action;
    public final Object target;

    public ViewClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 5:
                ChikkiIndentActivity.goToDashboard((ChikkiIndentActivity) target, view);
                break;
            case 6:
                ChikkiIndentNewActivity.onLogoutClicked((ChikkiIndentNewActivity) target, view);
                break;
            case 7:
                ((CooksTrainingDetails) target).onDashboardClickAction(view);
                break;
            case 11:
                DryRationActivity.onSubmitButtonClick((DryRationActivity) target, view);
                break;
            case 16:
                HmSchoolMemo.logout((HmSchoolMemo) target, view);
                break;
            case 17:
                JointAccountActivity.validateAndSubmit((JointAccountActivity) target, view);
                break;
            case 23:
                RiceQualityInspectionActivity.onBackClick((RiceQualityInspectionActivity) target, view);
                break;
            // Any action without a case, such as 0 or 8, falls through here and needs a
            // StockDetailsActivity target.
            default:
                StockDetailsActivity.openDashboardOnClick((StockDetailsActivity) target, view);
                break;
        }
    }
}
