/*
 * Routes a DialogInterface button press on SubhadinBojanDetails to redirectToLoginOnTimeout for
 * selector 0 or to openMemoryCardSettings otherwise, forwarding the details instance, dialog and
 * which value.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class SubhadinBojanDialogListener2 implements android.content.DialogInterface.OnClickListener {
    public final SubhadinBojanDetails details;
    public final int selector;

    public SubhadinBojanDialogListener2(SubhadinBojanDetails subhadinBojanDetails, int i) {
        this.selector = i;
        this.details = subhadinBojanDetails;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.selector) {
            case 0:
                SubhadinBojanDetails.redirectToLoginOnTimeout(this.details, dialogInterface, i);
                return;
            // Any selector other than 0 reaches this branch, not only 1.
            default:
                SubhadinBojanDetails.openMemoryCardSettings(this.details, dialogInterface, i);
                return;
        }
    }
}
