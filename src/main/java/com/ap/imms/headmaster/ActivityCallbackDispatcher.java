package com.ap.imms.headmaster;

import java.util.List;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * One object serves three callback interfaces. The interface it was registered under decides which
 * method runs, and action then picks the handler inside onSuccess() and onFailure().
 */
public final class ActivityCallbackDispatcher implements OnFailureListener, OnSuccessListener, com.whiteelephant.monthpicker.MonthPickerDialog.OnDateSetListener {

    // Selects which handler the callback is routed to.
    public final int action;
    public final AppCompatActivity activity;

    public ActivityCallbackDispatcher(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        AppCompatActivity baseActivity = this.activity;
        switch (action) {
            case 3:
                ((InspectionFeedbackActivity) baseActivity).onLocationSettingsSuccess((LocationSettingsResponse) result);
                break;
            default:
                TMFActionTakenActivity.onLocationSettingsSuccess((TMFActionTakenActivity) baseActivity, (LocationSettingsResponse) result);
                break;
        }
    }

    @Override
    public final void onDateSet(int selectedMonth, int selectedYear) {
        ((SanitaryNapkinsActivity) this.activity).setSelectedMonth(selectedMonth, selectedYear);
    }

    @Override
    public final void onFailure(Exception exception) {
        AppCompatActivity baseActivity = this.activity;
        // Only 0 and 6 are explicit here. Every other action, including those that onSuccess() handles,
        // routes the failure to TMFRepairsActivity.
        switch (action) {
            case 0:
                ChikkiIndentNewActivity.onLocationSettingsFailed((ChikkiIndentNewActivity) baseActivity, exception);
                break;
            default:
                ((TMFRepairsActivity) baseActivity).onLocationSettingsFailure(exception);
                break;
        }
    }
}
