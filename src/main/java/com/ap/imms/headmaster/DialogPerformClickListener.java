package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog-only listener like DialogCloseClickListener, but with its own numbering. The same type
 * value selects a different handler in each class, so the class and the number go together.
 */
public final class DialogPerformClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    public DialogPerformClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Dialog dialog = this.dialog;
        // Types 0–11 call handlers on inner classes and 12–27 call handlers on the activities.
        // Type 28 and any other value fall to the StockReportActivity handler.
        switch (type) {
            case 0:
                AttendanceConfirmationActivity.AnonymousClass1.lambda$onFailure$5(dialog, view);
                return;
            case 1:
                AyahAttendanceActivity.AnonymousClass2.lambda$initdismissdialogbox$1(dialog, view);
                return;
            case 2:
                AyahAttendanceConfirmationNewActivity.AnonymousClass1.lambda$onFailure$9(dialog, view);
                return;
            case 3:
                CooksTrainingDetails.AnonymousClass2.lambda$onCancel$1(dialog, view);
                return;
            case 4:
                DietSchoolsActivity.AnonymousClass1.lambda$onError$3(dialog, view);
                return;
            case 5:
                EggCBActivity.AnonymousClass2.lambda$showUnableToSubmitAlertDialog$3(dialog, view);
                return;
            case 6:
                EggCBActivity.AnonymousClass3.lambda$onReceive$1(dialog, view);
                return;
            case 7:
                EggIndentNewActivity.AnonymousClass20.lambda$showPaymentSuccess$20(dialog, view);
                return;
            case 8:
                // Case 8 calls lambda$onSubmitFailureButtonClicked$0; its sibling $1 is reached
                // through type 2 of DialogCloseClickListener.
                KitchenUtensilsReceiptActivity.AnonymousClass3.lambda$onSubmitFailureButtonClicked$0(dialog, view);
                return;
            case 9:
                MDMRiceReceiptActivity.AnonymousClass2.lambda$onItemClick$2(dialog, view);
                return;
            case 10:
                // Cases 10 and 11 call onFailure handlers of two different inner classes, so they
                // are not duplicates.
                StudentsAttendanceCaptureActivity.AnonymousClass4.lambda$onFailure$0(dialog, view);
                return;
            case 11:
                StudentsAttendanceCaptureActivity.AnonymousClass6.lambda$onFailure$0(dialog, view);
                return;
            case 12:
                AttendanceConfirmationActivity.lambda$initdismissdialogDevcie$1(dialog, view);
                return;
            case 13:
                AttendanceNewActivity.lambda$setOnListenerBackPressed$5(dialog, view);
                return;
            case 14:
                AttendanceReportActivity.lambda$showdialog$5(dialog, view);
                return;
            case 15:
                AyahAttendanceConfirmationNewActivity.lambda$printAttendanceSummary$8(dialog, view);
                return;
            case 16:
                // EggCBActivity appears under types 5, 6 and 16, each with a different handler.
                EggCBActivity.lambda$resendOTPallert$7(dialog, view);
                return;
            case 17:
                EggIndentPhasesActivity.lambda$showAlert$3(dialog, view);
                return;
            case 18:
                EggsReceiptActivity.lambda$openDataShortages$3(dialog, view);
                return;
            case 19:
                HMDashboardNewActivity.lambda$onClick$1(dialog, view);
                return;
            case 20:
                InspectionFeedbackActivity.lambda$showSuccessAlert$4(dialog, view);
                return;
            case 21:
                KitchenUtensilsAvailabilityActivity.lambda$showAlertSubmit$5(dialog, view);
                return;
            case 22:
                MDMRagiJaggeryIndentActivity.lambda$showAlertSucess$7(dialog, view);
                return;
            case 23:
                MDMRagiJaggeryIndentActivity.lambda$showRjRegenerateAlert$3(dialog, view);
                return;
            case 24:
                SanitaryNapkinReceiptActivity.lambda$onCloseAfterAcknowledge$2(dialog, view);
                return;
            case 25:
                SanitaryNapkinsActivity.lambda$submitAckoff$1(dialog, view);
                return;
            case 26:
                SanitaryNapkinsDistributionActivity.lambda$onResponse$2(dialog, view);
                return;
            case 27:
                StainlessSteelTumblerActivity.lambda$showReceiptRegenerateAlert$3(dialog, view);
                return;
            default:
                StockReportActivity.lambda$showErrorDailog$2(dialog, view);
                return;
        }
    }
}
