/*
 * Sends a click on the AhyaPaymentDetails screen to the home handler when mode is 0, and to the
 * month-picker handler otherwise.
 */
package com.ap.imms.headmaster;

import android.view.View;

public final class AhyaPaymentDetailsClickListener implements View.OnClickListener {
    public final int mode;
    public final AhyaPaymentDetails activity;

    public AhyaPaymentDetailsClickListener(AhyaPaymentDetails activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            // Written first, but the default still runs only when no case matches. For example,
            // mode 1 or -1 opens the month picker.
            default:
                AhyaPaymentDetails.onMonthPickerClick(activity, v);
                break;
            case 0:
                AhyaPaymentDetails.onHomeClick(activity, v);
                break;
        }
    }
}
