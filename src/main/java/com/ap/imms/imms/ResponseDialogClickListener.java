package com.ap.imms.imms;

import android.app.Dialog;
import android.view.View;

import retrofit2.Response;

/**
 * Target and extra are untyped and cast for the one branch. Every kind, such as the 2 Youtube
 * passes, needs a Youtube and a String.
 */
public final class ResponseDialogClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Dialog dialog;
    public final Object extra;

    public ResponseDialogClickListener(Object target, Dialog dialog, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
        this.extra = extra;
    }

    @Override
    public final void onClick(android.view.View view) {
        Dialog dialog = this.dialog;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            default: Youtube.closeStatusAlert((Youtube) target, dialog, (String) extra, view); break;
        }
    }
}
