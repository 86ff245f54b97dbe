/*
 * Routes a click by an integer type fixed at construction. Only type 2 does anything: it calls
 * SendNotification.forwardSubmitSuccessClick with the stored dialog. Any other type ignores the
 * click.
 */
package com.ap.imms.cleaningChemicals;

import android.app.Dialog;
import android.view.View;

import com.ap.imms.director.SendNotification;
import com.ap.imms.meodeo.CaptureActivity;
import com.ap.imms.meodeo.SchoolsListActivityNew;

import androidx.appcompat.app.AppCompatActivity;

public final class CleaningClickDispatcher implements View.OnClickListener {
    public final int type;
    public final AppCompatActivity target;
    public final Dialog dialog;

    public CleaningClickDispatcher(AppCompatActivity baseActivity, Dialog dialog, int n) {
        type = n;
        target = baseActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int n = type;
        Dialog dialog = this.dialog;
        AppCompatActivity baseActivity = target;
        switch (n) {
            case 2:
                // With type 2, target must be a SendNotification instance, or this cast throws
                // ClassCastException.
                SendNotification.forwardSubmitSuccessClick((SendNotification)baseActivity, dialog, view);
                return;
        }

    }
}
