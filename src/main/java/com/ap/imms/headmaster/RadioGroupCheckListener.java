/*
 * Forwards a radio group's checked change to the menu-capturing adapter's second radio-group
 * handler, along with the stored row position and view holder. The switch has only a default
 * branch, so kind is ignored.
 */
package com.ap.imms.headmaster;

import android.widget.RadioGroup;

import com.ap.imms.inspection.MDMMenuCapturingActivity;

/** Radio group listener that forwards the checked change to a handler, chosen by {@code kind}. */
public final class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * target and extra are untyped but are cast to DataAdapter1 and its ViewHolder on every
     * change. A wrong type therefore fails with ClassCastException then, not at construction.
     */
    public final Object target;
    public final Object  extra;
    public final int position;
    public final int kind;

    public RadioGroupCheckListener(int position, int kind, Object target, Object extra) {
        this.kind   = kind;
        this.target = target;
        this.extra  = extra;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            default: MDMMenuCapturingActivity.DataAdapter1.radioGroup2Changed(
                        (MDMMenuCapturingActivity.DataAdapter1) target,
                        (MDMMenuCapturingActivity.DataAdapter1.ViewHolder) extra, position, group, checkedId);
        }
    }
}
