package com.ap.imms.imms;

import android.app.Dialog;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;


/**
 * Forwards a view click to a search adapter's module handler or to one of two dialog handlers.
 * Owner and value are held as Object so both constructors can share one class, and onClick casts
 * them back to the types its branch needs.
 */
public final class DialogActionClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final String name;
    public final Object value;

    /**
     * Pass 1 with a MainActivity, or another nonzero value with a NewDashboard. With 0 the adapter
     * branch would cast the dialog to String and throw ClassCastException.
     */
    public DialogActionClickListener(AppCompatActivity activity, Dialog dialog, String str, int i2) {
        kind = i2;
        owner = activity;
        value = dialog;
        name = str;
    }

    /**
     * Fixes kind at 0, so a listener built here always takes the adapter branch, which casts value
     * back to String.
     */
    public DialogActionClickListener(NewDashBoardSearchActivity.DataAdapter dataAdapter, String name, String value) {
        kind = 0;
        owner = dataAdapter;
        this.name = name;
        this.value = value;
    }

    @Override
    public final void onClick(android.view.View view) {
        String name = this.name;
        Object obj = value;
        Object s = owner;
        switch (kind) {
            case 0: NewDashBoardSearchActivity.DataAdapter.onModuleClicked((NewDashBoardSearchActivity.DataAdapter) s, name, (String) obj, view); break;
            case 1: MainActivity.onLogoutResponseClick((MainActivity) s, (Dialog) obj, name, view); break;
            default: NewDashboard.dismissAndLoginOnDataError((NewDashboard) s, (Dialog) obj, name, view); break;
        }
    }
}
