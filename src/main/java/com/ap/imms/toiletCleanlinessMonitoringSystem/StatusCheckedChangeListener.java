package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.widget.RadioGroup;

import com.ap.imms.director.SendNotification;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Every mode, such as the 2 SendNotification passes, needs a SendNotification. Another activity
 * throws ClassCastException on the first change.
 */
public final class StatusCheckedChangeListener implements RadioGroup.OnCheckedChangeListener{
    public final AppCompatActivity activity;
    public final int mode;

    public StatusCheckedChangeListener(AppCompatActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int n) {
        switch (mode) {
            default:
                SendNotification.forwardRadioCheckedChange((SendNotification)activity, radioGroup, n);
                break;
        }
    }
}
