/*
 * Dialog-button listener that holds a ContactDetails screen and an action selector. It forwards
 * each button press to one of the two static retry handlers on ContactDetails.
 */
package com.ap.imms.director;

import android.content.DialogInterface;

public final class ContactDetailsDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final int action;
    public final ContactDetails details;

    public ContactDetailsDialogClickListener(ContactDetails details, int action) {
        this.action = action;
        this.details = details;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        ContactDetails details = this.details;
        // Selector 0 routes to the district retry; any other value routes to the designation
        // retry, the reverse of the view-click listener's mapping.
        switch (action) {
            case 0:
                ContactDetails.forwardDistrictRetryClick(details, dialogInterface, which);
                return;
            default:
                ContactDetails.forwardDesignationRetryClick(details, dialogInterface, which);
                return;
        }
    }
}
