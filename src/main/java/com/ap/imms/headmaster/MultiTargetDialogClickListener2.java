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
            case 1:
                KitchenGardenNewActivity.GardenDialogHandler.onAlertDialogClick((KitchenGardenNewActivity.GardenDialogHandler) target, dialogInterface, i);
                return;
            case 2:
                MegaPTMActivity.MeetingDialogHandler.onAlertDialogClick((MegaPTMActivity.MeetingDialogHandler) target, dialogInterface, i);
                return;
            case 3:
                SubhadinBojanDetails.DetailsDialogHandler.onAlertDialogClick((SubhadinBojanDetails.DetailsDialogHandler) target, dialogInterface, i);
                return;
            case 4:
                AttendanceConfirmationActivity.onAlertDialogClick((AttendanceConfirmationActivity) target, dialogInterface, i);
                return;
            case 5:
                AyahAttendanceConfirmationNewActivity.onAlertDialogClick((AyahAttendanceConfirmationNewActivity) target, dialogInterface, i);
                return;
            case 6:
                AyahConfirmationActivity.onAlertDialogClick((AyahConfirmationActivity) target, dialogInterface, i);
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
            case 13:
                IncineratorActivity.onAlertDialogClick((IncineratorActivity) target, dialogInterface, i);
                return;
            case 14:
                KitchenGardenCommittee.onAlertDialogClick((KitchenGardenCommittee) target, dialogInterface, i);
                return;
            case 15:
                KitchenUtensilsAvailabilityActivity.onAlertDialogClick((KitchenUtensilsAvailabilityActivity) target, dialogInterface, i);
                return;
            case 16:
                MDMRagiJaggeryIndentActivity.onAlertDialogClick((MDMRagiJaggeryIndentActivity) target, dialogInterface, i);
                return;
            case 17:
                MDMRiceIndentActivity.onAlertDialogClick((MDMRiceIndentActivity) target, dialogInterface, i);
                return;
            case 18:
                MegaPTMActivity.onAlertDialogClick((MegaPTMActivity) target, dialogInterface, i);
                return;
            case 19:
                RagiJaggeryReceiptActivity.onAlertDialogClick((RagiJaggeryReceiptActivity) target, dialogInterface, i);
                return;
            case 20:
                SanitaryNapkinReceiptActivity.onAlertDialogClick((SanitaryNapkinReceiptActivity) target, dialogInterface, i);
                return;
            case 21:
                StainlessSteelTumblerActivity.onAlertDialogClick((StainlessSteelTumblerActivity) target, dialogInterface, i);
                return;
            case 22:
                StockDetailsActivity.onAlertDialogClick((StockDetailsActivity) target, dialogInterface, i);
                return;
            case 23:
                StockReportActivity.onAlertDialogClick((StockReportActivity) target, dialogInterface, i);
                return;
            case 24:
                SubhadinBojanDetails.onAlertDialogClick((SubhadinBojanDetails) target, dialogInterface, i);
                return;
            case 25:
                SwachathaProgramme.onAlertDialogClick((SwachathaProgramme) target, dialogInterface, i);
                return;
            case 26:
                TMFRepairsActivity.onAlertDialogClick((TMFRepairsActivity) target, dialogInterface, i);
                return;
            default:
                ToiletMaintenanceCommitteeActivity.onAlertDialogClick((ToiletMaintenanceCommitteeActivity) target, dialogInterface, i);
                return;
        }
    }
}
