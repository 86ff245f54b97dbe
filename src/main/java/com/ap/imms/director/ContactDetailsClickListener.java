/*
 * Click listener that holds a ContactDetails screen, a dialog, a text value and an action
 * selector. On each click it passes all of these plus the clicked view to one of two static
 * ContactDetails handlers.
 */
package com.ap.imms.director;

import android.app.Dialog;
import android.view.View;

public final class ContactDetailsClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final ContactDetails details;
    public final Dialog dialog;
    public final String text;

    public ContactDetailsClickListener(ContactDetails details, Dialog dialog, String text, int action) {
        this.action = action;
        this.details = details;
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ContactDetails details = this.details;
        String text = this.text;
        Dialog dialog = this.dialog;
        // Selector 0 goes to the designation handler; every other value, including negatives, goes
        // to the district handler.
        switch (action) {
            case 0:
                ContactDetails.forwardDesignationDialogClick(details, dialog, text, view);
                return;
            default:
                ContactDetails.forwardDistrictDialogClick(details, dialog, text, view);
                return;
        }
    }
}
