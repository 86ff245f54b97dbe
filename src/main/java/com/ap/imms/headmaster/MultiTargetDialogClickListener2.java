package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class MultiTargetDialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiTargetDialogClickListener2(int i, Object obj) {
        kind = i;
        target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                EggIndentNewActivity.IndentDialogHandler.onAlertDialogClick((EggIndentNewActivity.IndentDialogHandler) target, dialogInterface, i);
                return;
            case 4:
                AttendanceConfirmationActivity.onAlertDialogClick((AttendanceConfirmationActivity) target, dialogInterface, i);
                return;
            case 5:
                AyahAttendanceConfirmationNewActivity.onAlertDialogClick((AyahAttendanceConfirmationNewActivity) target, dialogInterface, i);
                return;
            case 7:
                ChikkiIndentNewActivity.onAlertDialogClick((ChikkiIndentNewActivity) target, dialogInterface, i);
                return;
            case 8:
                DalReceiptActivity.onAlertDialogClick((DalReceiptActivity) target, dialogInterface, i);
                return;
            case 9:
                EggIndentNewActivity.onAlertDialogClick((EggIndentNewActivity) target, dialogInterface, i);
                return;
            case 10:
                EggIndentPhasesActivity.onAlertDialogClick((EggIndentPhasesActivity) target, dialogInterface, i);
                return;
            case 11:
                EggsReceiptActivity.onAlertDialogClick((EggsReceiptActivity) target, dialogInterface, i);
                return;
            case 12:
                HMDashboardNewActivity.onAlertDialogClick((HMDashboardNewActivity) target, dialogInterface, i);
                return;
            case 16:
                MDMRagiJaggeryIndentActivity.onAlertDialogClick((MDMRagiJaggeryIndentActivity) target, dialogInterface, i);
                return;
            case 17:
                MDMRiceIndentActivity.onAlertDialogClick((MDMRiceIndentActivity) target, dialogInterface, i);
                return;
            case 19:
                RagiJaggeryReceiptActivity.onAlertDialogClick((RagiJaggeryReceiptActivity) target, dialogInterface, i);
                return;
            case 22:
                StockDetailsActivity.onAlertDialogClick((StockDetailsActivity) target, dialogInterface, i);
                return;
            case 23:
                StockReportActivity.onAlertDialogClick((StockReportActivity) target, dialogInterface, i);
                return;
            case 26:
                TMFRepairsActivity.onAlertDialogClick((TMFRepairsActivity) target, dialogInterface, i);
                return;
        }
    }
}
