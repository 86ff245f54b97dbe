package com.ap.imms.Anganwadi;

import android.content.Intent;
import android.view.View;

import com.ap.imms.PDReportsActivity;
import com.ap.imms.PreDispatchGodownInspectionActivity;
import com.ap.imms.ai.AIBlockListActivity;
import com.ap.imms.ai.AIMandalListActivity;
import com.ap.imms.atr.ATRDataCaptureActivity;
import com.ap.imms.atr.ATRMandalList;
import com.ap.imms.atr.ATRSchoolList;
import com.ap.imms.atrFinal.ATRFinalDataCaptureActivity;
import com.ap.imms.atrReports.ATRReportsDistrictList;
import com.ap.imms.atrReports.ATRReportsSchoolList;
import com.ap.imms.cleaningChemicals.CleaningChemicalsDEOHomeActivity;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMEODashBoardActivity;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMandalListActivity;
import com.ap.imms.cleaningChemicals.CleaningToolsGlovesMEOActivity;
import com.ap.imms.imms.CallCenterActivity;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.DisplaySchoolMemo;
import com.ap.imms.imms.ForgotPassword;
import com.ap.imms.imms.GeneralPhotoCaptureActivity;
import com.ap.imms.imms.GenerateSchoolMemo;
import com.ap.imms.imms.NewDashBoardSearchActivity;
import com.ap.imms.imms.NotificationListActivity;
import com.ap.imms.imms.TMFTrainingActivity;
import com.ap.imms.meodeo.CaptureActivity;
import com.ap.imms.meodeo.SchoolsListActivityNew;
import com.ap.imms.supplierModules.AWCDishPatch;
import com.ap.imms.supplierModules.AWCDishPatchForm;
import com.ap.imms.supplierModules.StockAvailability;
import com.ap.imms.toiletCleanlinessMonitoringSystem.DataCaptureActivity;
import androidx.appcompat.app.AppCompatActivity;


/**
 * One click listener shared by many screens. The selector chooses which screen's static handler
 * runs. The numbers are positional, so renumbering a case sends clicks to a different screen.
 */
public final class AnganwadiOnClickDispatcher implements View.OnClickListener {
    public final int selector;
    public final AppCompatActivity target;

    /**
     * The selector must match the runtime type of baseActivity. Each case casts the target, and a
     * mismatch throws ClassCastException on the first click, not here at construction.
     */
    public AnganwadiOnClickDispatcher(AppCompatActivity baseActivity, int selector) {
        this.selector = selector;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        AppCompatActivity baseActivity = this.target;
        // Every case returns right after its handler, so no case falls through to the next.
        switch (selector) {
            case 0:
                CleaningChemicalsAnganwadiActivity.handleClick((CleaningChemicalsAnganwadiActivity) baseActivity, view);
                return;
            case 1:
                CleaningChemicalsAnganwadiDashboard.handleClick((CleaningChemicalsAnganwadiDashboard) baseActivity, view);
                return;
            case 2:
                PDReportsActivity pDReportsActivity = (PDReportsActivity) baseActivity;
                int defaultValue = PDReportsActivity.DEFAULT_VALUE;
                pDReportsActivity.getClass();
                // The Intent only takes its package from the application context. The launch goes
                // through the activity's startActivity, so it stays in the current task.
                Intent intent = new Intent(pDReportsActivity.getApplicationContext(), DashBoard.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP (0x04000000). If DashBoard is already
                // in the back stack, the activities above it are finished and that instance comes
                // forward instead of a second DashBoard being pushed.
                intent.setFlags(67108864);
                pDReportsActivity.startActivity(intent);
                return;
            case 3:
                PreDispatchGodownInspectionActivity preDispatchGodownInspectionActivity = (PreDispatchGodownInspectionActivity) baseActivity;
                int noRequest = PreDispatchGodownInspectionActivity.NO_REQUEST;
                preDispatchGodownInspectionActivity.getClass();
                // This is the same navigation as case 2, started from the godown inspection
                // screen.
                Intent intent2 = new Intent(preDispatchGodownInspectionActivity.getApplicationContext(), DashBoard.class);
                intent2.setFlags(67108864);
                preDispatchGodownInspectionActivity.startActivity(intent2);
                return;
            case 4:
                AIBlockListActivity.handleClick((AIBlockListActivity) baseActivity, view);
                return;
            case 5:
                AIMandalListActivity.handleClick((AIMandalListActivity) baseActivity, view);
                return;
            case 6:
                ATRDataCaptureActivity.handleClick((ATRDataCaptureActivity) baseActivity, view);
                return;
            case 7:
                ATRMandalList.handleClick((ATRMandalList) baseActivity, view);
                return;
            case 8:
                ATRSchoolList.handleClick((ATRSchoolList) baseActivity, view);
                return;
            case 9:
                ATRFinalDataCaptureActivity.handleClick((ATRFinalDataCaptureActivity) baseActivity, view);
                return;
            case 10:
                ATRReportsDistrictList.handleClick((ATRReportsDistrictList) baseActivity, view);
                return;
            case 11:
                ATRReportsSchoolList.handleClick((ATRReportsSchoolList) baseActivity, view);
                return;
            case 12:
                CleaningChemicalsDEOHomeActivity.handleClick((CleaningChemicalsDEOHomeActivity) baseActivity, view);
                return;
            case 13:
                CleaningChemicalsMEODashBoardActivity.handleClick((CleaningChemicalsMEODashBoardActivity) baseActivity, view);
                return;
            case 14:
                CleaningChemicalsMandalListActivity.handleClick((CleaningChemicalsMandalListActivity) baseActivity, view);
                return;
            case 15:
                CleaningToolsGlovesMEOActivity.handleClick((CleaningToolsGlovesMEOActivity) baseActivity, view);
                return;
            case 16:
                CallCenterActivity.handleClick((CallCenterActivity) baseActivity, view);
                return;
            case 17:
                DisplaySchoolMemo.handleClick((DisplaySchoolMemo) baseActivity, view);
                return;
            case 18:
                ForgotPassword.handleClick((ForgotPassword) baseActivity, view);
                return;
            case 19:
                GeneralPhotoCaptureActivity.handleClick((GeneralPhotoCaptureActivity) baseActivity, view);
                return;
            case 20:
                GenerateSchoolMemo.handleClick((GenerateSchoolMemo) baseActivity, view);
                return;
            case 21:
                NewDashBoardSearchActivity.handleClick((NewDashBoardSearchActivity) baseActivity, view);
                return;
            case 22:
                NotificationListActivity.handleClick((NotificationListActivity) baseActivity, view);
                return;
            case 23:
                TMFTrainingActivity.handleClick((TMFTrainingActivity) baseActivity, view);
                return;
            case 24:
                CaptureActivity.handleClick((CaptureActivity) baseActivity, view);
                return;
            case 25:
                SchoolsListActivityNew.handleClick((SchoolsListActivityNew) baseActivity, view);
                return;
            case 26:
                AWCDishPatch.logoutClick((AWCDishPatch) baseActivity, view);
                return;
            case 27:
                AWCDishPatchForm.handleClick((AWCDishPatchForm) baseActivity, view);
                return;
            case 28:
                StockAvailability.forwardLogoutClick((StockAvailability) baseActivity, view);
                return;
            // Any selector outside 0 to 28, negatives included, lands here. A wrong value
            // therefore surfaces as a ClassCastException against DataCaptureActivity rather than
            // being ignored.
            default:
                DataCaptureActivity.handleClick((DataCaptureActivity) baseActivity, view);
                return;
        }
    }
}
