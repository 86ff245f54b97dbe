package com.ap.imms.headmaster;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;

/**
 * Pairs a target with a second object. Type picks the static handler, and each case casts both
 * objects to the classes that handler takes.
 */
public final class ActivityDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object dialog;

    /**
     * Argument order is target, type, dialog, unlike the listeners here whose constructor ends
     * with type. A wrong class for target or dialog is not caught at construction; it shows up as
     * ClassCastException only when the view is clicked.
     */
    public ActivityDialogClickListener(Object target, int type, Object dialog) {
        this.type = type;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object dialog = this.dialog;
        Object target = this.target;
        switch (type) {
            // Cases 0–10 expect an inner-class instance as target, and cases 11 onward expect the
            // activity itself. The target passed in must match the case.
            case 0:
                SanitaryNapkinReceiptActivity.AnonymousClass2.lambda$onCloseAfterAcknowledge$0((SanitaryNapkinReceiptActivity.AnonymousClass2) target, (Dialog) dialog, view);
                return;
            case 1:
                SanitaryNapkinsActivity.AnonymousClass6.lambda$onFailure$0((SanitaryNapkinsActivity.AnonymousClass6) target, (Dialog) dialog, view);
                return;
            case 2:
                SanitaryNapkinsDistributionActivity.AnonymousClass4.lambda$onFailure$0((SanitaryNapkinsDistributionActivity.AnonymousClass4) target, (Dialog) dialog, view);
                return;
            case 3:
                SanitaryNapkinsDistributionActivity.AnonymousClass9.lambda$onResponse$0((SanitaryNapkinsDistributionActivity.AnonymousClass9) target, (Dialog) dialog, view);
                return;
            case 4:
                SanitaryNapkinsReceiptPhasesActivity.AnonymousClass2.lambda$onFailure$0((SanitaryNapkinsReceiptPhasesActivity.AnonymousClass2) target, (Dialog) dialog, view);
                return;
            case 5:
                StudentsAttendanceCaptureActivity.AnonymousClass3.lambda$onReceive$1((StudentsAttendanceCaptureActivity.AnonymousClass3) target, (Dialog) dialog, view);
                return;
            case 6:
                StudentsAttendanceCaptureActivity.AnonymousClass5.lambda$onResponse$0((StudentsAttendanceCaptureActivity.AnonymousClass5) target, (Dialog) dialog, view);
                return;
            case 7:
                SubhadinBojanDetails.AnonymousClass2.lambda$autoUploadDataOnNetworkAvailble$1((SubhadinBojanDetails.AnonymousClass2) target, (Dialog) dialog, view);
                return;
            case 8:
                SubhadinBojanDetails.AnonymousClass5.lambda$autoUploadOnNetWork$1((SubhadinBojanDetails.AnonymousClass5) target, (Dialog) dialog, view);
                return;
            case 9:
                VendorRegistrationActivity.AnonymousClass5.lambda$onResponse$1((VendorRegistrationActivity.AnonymousClass5) target, (Dialog) dialog, view);
                return;
            case 10:
                YogandhraBreakfastActivity.AnonymousClass2.lambda$ClickFinish$1((YogandhraBreakfastActivity.AnonymousClass2) target, (Dialog) dialog, view);
                return;
            case 11:
                AttendanceEnrollNewActivity.lambda$showDuplicateAlert$3((AttendanceEnrollNewActivity) target, (Dialog) dialog, view);
                return;
            case 12:
                AyahAttendanceConfirmationNewActivity.lambda$onchangeClassDialog$3((AyahAttendanceConfirmationNewActivity) target, (Dialog) dialog, view);
                return;
            case 13:
                AyahConfirmationActivity.lambda$displayAyahNamesDialog$3((AyahConfirmationActivity) target, (Dialog) dialog, view);
                return;
            case 14:
                ChikkiIndentActivity.lambda$showSubmitSuccessDialog$10((ChikkiIndentActivity) target, (Dialog) dialog, view);
                return;
            case 15:
                ((CooksTrainingDetails) target).onNoInternetCloseAction((Dialog) dialog, view);
                return;
            case 16:
                DalReceiptActivity.lambda$onServerError$17((DalReceiptActivity) target, (Dialog) dialog, view);
                return;
            case 17:
                // Here the second field is cast to DatePickerDialog.OnDateSetListener, not Dialog,
                // so type 17 must be built with a date-set listener in that slot.
                DietSchoolsActivity.lambda$DialogSessionExpire$5((DietSchoolsActivity) target, (DatePickerDialog.OnDateSetListener) dialog, view);
                return;
            case 18:
                IncineratorActivity.lambda$showDataAlert$2((IncineratorActivity) target, (Dialog) dialog, view);
                return;
            case 19:
                KitchenGardenCommittee.lambda$CreateFinjraMovingDataRequest$8((KitchenGardenCommittee) target, (Dialog) dialog, view);
                return;
            case 20:
                RagiJaggeryReceiptActivity.lambda$showDataAlertDialog$6((RagiJaggeryReceiptActivity) target, (Dialog) dialog, view);
                return;
            case 21:
                RiceReceiptSubmissionActivity.lambda$showRescanDialog$2((RiceReceiptSubmissionActivity) target, (Dialog) dialog, view);
                return;
            case 22:
                SanitaryNapkinCBActivity.lambda$showSuccessAlert$5((SanitaryNapkinCBActivity) target, (Dialog) dialog, view);
                return;
            case 23:
                SanitaryNapkinReceiptActivity.lambda$handleNo$0((SanitaryNapkinReceiptActivity) target, (Dialog) dialog, view);
                return;
            case 24:
                SanitaryWorkerDetails.lambda$sessionRenewal$1((SanitaryWorkerDetails) target, (Dialog) dialog, view);
                return;
            case 25:
                SchoolInformationActivity.lambda$onClick_assetalert$3((SchoolInformationActivity) target, (Dialog) dialog, view);
                return;
            case 26:
                StudentsAttendanceCaptureActivity.lambda$showChangeSectionDialog$4((StudentsAttendanceCaptureActivity) target, (Dialog) dialog, view);
                return;
            // Type 27 and any value not listed run the SwachathaProgramme handler.
            default:
                SwachathaProgramme.lambda$SessionExpire$1((SwachathaProgramme) target, (Dialog) dialog, view);
                return;
        }
    }
}
