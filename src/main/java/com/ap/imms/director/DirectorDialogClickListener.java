/*
 * Click listener for a dialog tied to a DirectorSchoolInformation screen. It keeps the screen, the
 * dialog and a school name, and on each click passes them with the clicked view to one of two
 * static handlers on DirectorSchoolInformation, chosen by mode.
 */
package com.ap.imms.director;

import android.app.Dialog;
import android.view.View;

public final class DirectorDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DirectorSchoolInformation information;
    public final int mode;
    public final String schoolName;

    public DirectorDialogClickListener(DirectorSchoolInformation information, Dialog dialog, String schoolName, int mode) {
        this.mode = mode;
        this.information = information;
        this.dialog = dialog;
        this.schoolName = schoolName;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        DirectorSchoolInformation information = this.information;
        String schoolName = this.schoolName;
        Dialog dialog = this.dialog;
        // Only 0 is matched, so mode 0 goes to onDialogPrimaryClick and every other value,
        // negatives included, goes to onDialogSecondaryClick.
        switch (mode) {
            case 0:
                DirectorSchoolInformation.onDialogPrimaryClick(information, dialog, schoolName, view);
                break;
            default:
                DirectorSchoolInformation.onDialogSecondaryClick(information, dialog, schoolName, view);
                break;
        }
    }
}
