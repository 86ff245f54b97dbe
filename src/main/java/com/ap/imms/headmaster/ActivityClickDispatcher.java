package com.ap.imms.headmaster;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Routes a click to a screen handler. The owner is held as AppCompatActivity and downcast per case, so it must
 * be the exact screen class named in the chosen case.
 */
public final class ActivityClickDispatcher implements View.OnClickListener {

    // Selects which handler the click is routed to.
    public final int action;
    public final AppCompatActivity activity;

    /**
     * No check ties action to the activity's class. A mismatch throws ClassCastException only when
     * the view is clicked.
     */
    public ActivityClickDispatcher(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatActivity baseActivity = this.activity;
        // Several screens appear both here and in ViewClickDispatcher with different handlers. For
        // example, DalReceiptActivity goes to onStartLocationClick here and to onReportClick
        // there, so the same number means different things in the two classes.
        switch (action) {
            case 3:
                ChikkiIndentActivity.logout((ChikkiIndentActivity) baseActivity, view);
                break;
            case 4:
                ((CooksTrainingDetails) baseActivity).onLogoutClickAction(view);
                break;
            case 10:
                DryRationActivity.onDashboardClick((DryRationActivity) baseActivity, view);
                break;
            case 15:
                JointAccountActivity.openDashBoard((JointAccountActivity) baseActivity, view);
                break;
            case 21:
                RiceQualityInspectionActivity.onNextClick((RiceQualityInspectionActivity) baseActivity, view);
                break;
            case 27:
                StockDetailsActivity.logoutOnClick((StockDetailsActivity) baseActivity, view);
                break;
            // Every action outside 0 to 28 reaches this branch and needs a SubhadinBojanDetails
            // owner.
        }
    }
}
