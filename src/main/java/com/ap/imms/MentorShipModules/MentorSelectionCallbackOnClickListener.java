/*
 * Routes a dialog button click, with the stored Dialog and View, to goToLoginFromDialog on one of
 * two MDMMentorSelectionActivity callback classes. Type 0 selects AnonymousClass2 and every other
 * value selects AnonymousClass7. All fields are set once in the constructor, and onClick only
 * reads them.
 */
package com.ap.imms.MentorShipModules;

import android.app.Dialog;
import android.view.View;

import retrofit2.Callback;

public final class MentorSelectionCallbackOnClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Must be an instance of the class its type selects, or the cast in onClick throws
     * ClassCastException.
     */
    public final Callback callback;
    public final Dialog dialog;


    public MentorSelectionCallbackOnClickListener(Callback callback, Dialog dialog, int i) {
        this.type = i;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Dialog dialog = this.dialog;
        Callback callback = this.callback;
        switch (i) {
            case 0:
                MDMMentorSelectionActivity.AnonymousClass2.goToLoginFromDialog((MDMMentorSelectionActivity.AnonymousClass2) callback, dialog, view);
                return;
            default:
                MDMMentorSelectionActivity.AnonymousClass7.goToLoginFromDialog((MDMMentorSelectionActivity.AnonymousClass7) callback, dialog, view);
                return;
        }
    }
}
