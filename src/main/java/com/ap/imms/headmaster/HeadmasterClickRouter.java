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
        // Selectors 0 to 28 each target one activity, and 29 or any other value goes to
        // SanitaryWorkerDetails. For example, selector 5 needs an AttendanceReportActivity owner
        // and calls showMonthPickerOnClick. The numbers are stored at each construction site, so
        // inserting or reordering a case changes what those existing listeners call.
        switch (selector) {
            case 2:
                AttendanceConfirmationActivity.onConfirmClicked((AttendanceConfirmationActivity) owner, view);
                break;
            case 3:
                AttendanceEnrollNewActivity.onSubmitClick((AttendanceEnrollNewActivity) owner, view);
                break;
            case 4:
                AttendanceNewActivity.onViewClicked((AttendanceNewActivity) owner, view);
                break;
            case 5:
                AttendanceReportActivity.showMonthPickerOnClick((AttendanceReportActivity) owner, view);
                break;
            case 7:
                AyahAttendanceConfirmationNewActivity.openDashboardFromHome((AyahAttendanceConfirmationNewActivity) owner, view);
                break;
            case 9:
                ChikkiIndentActivity.onRequestLocationClick((ChikkiIndentActivity) owner, view);
                break;
            case 10:
                ChikkiIndentNewActivity.onDashboardClicked((ChikkiIndentNewActivity) owner, view);
                break;
            case 11:
                ChikkiIndentPhasesActivity.onPhase2Click((ChikkiIndentPhasesActivity) owner, view);
                break;
            case 12:
                ChikkiIndentPhasesNewActivity.forwardInitViewsLogout((ChikkiIndentPhasesNewActivity) owner, view);
                break;
            case 13:
                DalReceiptActivity.onSubmitClick((DalReceiptActivity) owner, view);
                break;
            case 15:
                EggIndentNewActivity.onDashboardButtonClick((EggIndentNewActivity) owner, view);
                break;
            case 16:
                EggIndentPhasesActivity.onNextMonthPhase1Click((EggIndentPhasesActivity) owner, view);
                break;
            case 17:
                EggIndentPhasesActivityNew.logout((EggIndentPhasesActivityNew) owner, view);
                break;
            case 18:
                FineRiceQRCodeDetailActivity.logoutUser((FineRiceQRCodeDetailActivity) owner, view);
                break;
            case 19:
                HMDashboardNewActivity.onViewClicked((HMDashboardNewActivity) owner, view);
                break;
            case 20:
                HmSchoolMemo.openDashboard((HmSchoolMemo) owner, view);
                break;
            case 25:
                MDMRagiJaggeryIndentActivity.logout((MDMRagiJaggeryIndentActivity) owner, view);
                break;
            case 26:
                MDMRiceReceiptActivity.onDeleteDataClick((MDMRiceReceiptActivity) owner, view);
                break;
        }
    }
}
