/*
 * Carries a dialog and an extra payload into a view click handler. Selector 0 passes a Youtube
 * activity, the dialog and a Retrofit Response to Youtube.closeResponseAlert. Any other selector
 * passes a NotificationListActivity, the dialog and a String to
 * NotificationListActivity.onParseJsonErrorOkClick.
 */
package com.ap.imms.imms;

import android.app.Dialog;
import android.view.View;

import retrofit2.Response;

public final class TargetResponseViewClickRouter implements View.OnClickListener {

    public final int selector;
    public final Object target;
    public final Dialog dialog;
    /**
     * Held as Object because its type depends on the selector: a retrofit2.Response for 0 and a
     * String for every other value.
     */
    public final Object response;

    public TargetResponseViewClickRouter(Object target, Dialog dialog, Object response, int selector) {
        this.selector = selector;
        this.target = target;
        this.dialog = dialog;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        Object target = this.target;
        Dialog dialog = this.dialog;
        Object response = this.response;
        // Both target and response are cast, so each pair must match the selector; for example,
        // selector 1 with a Response payload throws ClassCastException.
        switch (selector) {
            case 0: {
                Youtube.closeResponseAlert((Youtube) target, dialog, (Response) response, v);
                return;
            }
            default: {
                NotificationListActivity.onParseJsonErrorOkClick((NotificationListActivity) target, dialog, (String) response, v);
                return;
            }
        }
    }
}
