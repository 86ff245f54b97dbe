/*
 * Serves as a month-picker date listener and as a success and failure listener for Play services
 * tasks, routing each callback to a screen handler. For task success, the mode chosen at
 * construction picks the screen. The host is cast to that screen's class.
 */
package com.ap.imms.headmaster;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ActivityResultRouter implements com.whiteelephant.monthpicker.MonthPickerDialog.OnDateSetListener, OnSuccessListener, OnFailureListener {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity host;

    public ActivityResultRouter(androidx.appcompat.app.AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    /**
     * In both listed modes the untyped result is cast to LocationSettingsResponse, so this router
     * suits only a location-settings check task.
     */
    @Override
    public void onSuccess(Object result) {
        // Only modes 1 and 2 are listed. Every other value does nothing.
        switch (mode) {
            case 1:
                ChikkiIndentActivity.onLocationSettingsSuccess((ChikkiIndentActivity) host, (LocationSettingsResponse) result);
                break;
            case 2:
                ((CooksTrainingDetails) host).onLocationSettingsSuccessAction((LocationSettingsResponse) result);
                break;
        }
    }

    /**
     * Ignores mode. Every month-and-year selection casts the host to AhyaPaymentDetails and passes
     * both values on unchanged, so any other host throws ClassCastException.
     */
    @Override
    public void onDateSet(int selectedMonth, int selectedYear) {
        ((AhyaPaymentDetails) host).onMonthYearSet(selectedMonth, selectedYear);
    }

    @Override
    public void onFailure(Exception e) {
        // No mode is listed, so a failure does nothing here.
        switch (mode) {
        }
    }
}
