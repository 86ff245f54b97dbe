/*
 * Forwards radio group selection changes to DashBoard.m or to ExistingToiletStatusActivity.y,
 * passing the group and the id of the newly checked button. The selector chosen when the listener
 * is created decides the target.
 */
package com.ap.imms.imms;

import android.widget.RadioGroup;

import com.ap.imms.toiletCleanlinessMonitoringSystem.ExistingToiletStatusActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class BaseRadioGroupRouter implements RadioGroup.OnCheckedChangeListener {

    public final int selector;
    public final AppCompatActivity base;

    public BaseRadioGroupRouter(AppCompatActivity activity, int i) {
        this.selector = i;
        this.base = activity;
    }

    /**
     * checkedId is -1 when the group's selection is cleared, and it reaches the handler
     * unfiltered.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        AppCompatActivity base = this.base;
        // Selector 0 casts base to DashBoard, and every other value casts it to
        // ExistingToiletStatusActivity. Pairing the wrong activity with a selector throws
        // ClassCastException on the first check change.
        switch (selector) {
            case 0: {
                DashBoard.m((DashBoard) base, group, checkedId);
                return;
            }
            default: {
                ExistingToiletStatusActivity.y((ExistingToiletStatusActivity) base, group, checkedId);
                return;
            }
        }
    }
}
