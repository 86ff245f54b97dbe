package app.clicks;

import android.view.View;

import com.ap.imms.PDReportsActivity;
import com.ap.imms.PreDispatchGodownInspectionActivity;
import com.ap.imms.adapters.GetMenteeRequestAdapter;
import com.ap.imms.ai.AIReportActivity;
import com.ap.imms.ai.AISchoolListActivity;
import com.ap.imms.atr.ATRHMActivity;
import com.ap.imms.atrFinal.ATRFinalTicketList;
import com.ap.imms.atrReports.ATRReportsActivity;
import com.ap.imms.atrReports.ATRReportsDistrictList;
import com.ap.imms.atrReports.ATRReportsSchoolList;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMEODashBoardActivity;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMandalListActivity;
import com.ap.imms.cleaningChemicals.CleaningToolsMEOActivity;
import com.ap.imms.director.DirectorSchoolInformation;
import com.ap.imms.helper.Common;
import com.ap.imms.imms.CallCenterActivity;
import com.ap.imms.imms.ChangePassword;
import com.ap.imms.imms.ForgotPassword;
import com.ap.imms.imms.GeneralPhotoCaptureActivity;
import com.ap.imms.imms.NotificationListActivity;
import com.ap.imms.imms.SplashScreen;
import com.ap.imms.meodeo.CaptureActivity;
import com.ap.imms.supplierModules.AWCDishPatchForm;
import com.ap.imms.supplierModules.GodownActivity;
import com.ap.imms.supplierModules.StockAvailabilityForm;
import com.ap.imms.toiletCleanlinessMonitoringSystem.DataCaptureActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.Reports;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringBlocksActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringCaptureActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringCaptureListActivity;
import com.ap.imms.toiletCleanlinessMonitoringSystem.ToiletMonitoringDashboardActivity;

// Routes a view click to the handler chosen by selector, passing the stored target.
public final class ViewClickRouter implements View.OnClickListener {
    /**
     * Selector numbers are positional. Any value outside 0–28, including a negative one, falls to
     * the default and reaches ToiletMonitoringDashboardActivity, so an unknown selector is never
     * rejected.
     */
    public final int selector;
    /**
     * Must be an instance of the class that the selector's case casts to. A mismatch throws
     * ClassCastException when the view is clicked, not when the router is built.
     */
    public final Object target;

    /**
     * The selector and target are not checked against each other here. Callers must pair each
     * number with the matching owner.
     */
    public ViewClickRouter(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Existing callers depend on these fixed numbers. Renumbering or inserting a case silently
        // sends their clicks to another handler.
        switch (selector) {
            // Cases 0 and 1 ignore the clicked view and pass only the activity to the shared
            // logout service.
            case 0: Common.logoutService((PDReportsActivity) target); break;
            case 1: Common.logoutService((PreDispatchGodownInspectionActivity) target); break;
            // Case 2 expects the adapter's view holder, not an activity.
            case 2: GetMenteeRequestAdapter.MyViewHolder.onRejectClick((GetMenteeRequestAdapter.MyViewHolder) target, v); break;
            case 3: AIReportActivity.onClickingOfForwardToDashboard((AIReportActivity) target, v); break;
            case 4: AISchoolListActivity.onBtnDashboardClicked((AISchoolListActivity) target, v); break;
            case 5: ATRHMActivity.onViewClick((ATRHMActivity) target, v); break;
            case 6: ATRFinalTicketList.onViewClick((ATRFinalTicketList) target, v); break;
            case 7: ATRReportsActivity.onViewClick((ATRReportsActivity) target, v); break;
            case 8: ATRReportsDistrictList.onViewClick((ATRReportsDistrictList) target, v); break;
            case 9: ATRReportsSchoolList.onViewClick((ATRReportsSchoolList) target, v); break;
            case 10: CleaningChemicalsMEODashBoardActivity.onViewClick((CleaningChemicalsMEODashBoardActivity) target, v); break;
            case 11: CleaningChemicalsMandalListActivity.onViewClick((CleaningChemicalsMandalListActivity) target, v); break;
            case 12: CleaningToolsMEOActivity.onViewClick((CleaningToolsMEOActivity) target, v); break;
            case 13: DirectorSchoolInformation.onViewClick((DirectorSchoolInformation) target, v); break;
            case 14: CallCenterActivity.onBtnLogoutClicked((CallCenterActivity) target, v); break;
            case 15: ChangePassword.onBtnSubmitClicked((ChangePassword) target, v); break;
            case 16: ForgotPassword.onClickingOfLogin((ForgotPassword) target, v); break;
            case 17: GeneralPhotoCaptureActivity.onBtnLogoutClicked((GeneralPhotoCaptureActivity) target, v); break;
            case 18: NotificationListActivity.onBtnLogoutClicked((NotificationListActivity) target, v); break;
            case 19: SplashScreen.onAlertDialogClick((SplashScreen) target, v); break;
            case 20: CaptureActivity.onViewClick((CaptureActivity) target, v); break;
            case 21: AWCDishPatchForm.onViewClick((AWCDishPatchForm) target, v); break;
            case 22: GodownActivity.onViewClick((GodownActivity) target, v); break;
            case 23: StockAvailabilityForm.onViewClick((StockAvailabilityForm) target, v); break;
            case 24: DataCaptureActivity.onViewClick((DataCaptureActivity) target, v); break;
            case 25: Reports.onViewClick((Reports) target, v); break;
            case 26: ToiletMonitoringBlocksActivity.onViewClick((ToiletMonitoringBlocksActivity) target, v); break;
            case 27: ToiletMonitoringCaptureActivity.onViewClick((ToiletMonitoringCaptureActivity) target, v); break;
            case 28: ToiletMonitoringCaptureListActivity.onViewClick((ToiletMonitoringCaptureListActivity) target, v); break;
            // This is the default, so it also catches every selector value beyond 28.
            default: ToiletMonitoringDashboardActivity.onViewClick((ToiletMonitoringDashboardActivity) target, v); break;
        }
    }
}
