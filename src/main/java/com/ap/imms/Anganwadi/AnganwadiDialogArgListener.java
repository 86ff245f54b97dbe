/*
 * Click listener that holds a dialog and one extra argument and passes them to a static handler.
 * Selector 1 calls ATRSchoolList.dismissAndOpenLogin with the target cast to ATRSchoolList and the
 * argument cast to String; other selectors do nothing.
 */
package com.ap.imms.Anganwadi;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ap.imms.atr.ATRSchoolList;

import org.json.JSONObject;

public final class AnganwadiDialogArgListener implements View.OnClickListener {
    public final Object argument;
    public final Dialog dialog;
    public final int selector;
    public final Object target;

    public AnganwadiDialogArgListener(Object target, Dialog dialog, Object argument, int selector) {
        this.selector = selector;
        this.target = target;
        this.dialog = dialog;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        Dialog dialog = this.dialog;
        Object argument = this.argument;
        Object target = this.target;
        switch (selector) {
            case 1:
                // A target or argument of another type throws ClassCastException here instead of
                // being ignored.
                ATRSchoolList.dismissAndOpenLogin((ATRSchoolList) target, dialog, (String) argument, view);
                return;
        }
    }
}
