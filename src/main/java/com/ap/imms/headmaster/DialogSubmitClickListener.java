/*
 * Dispatches a dialog button click to a submit handler chosen by type. Only types 2 and 8 act, and
 * any other type returns without doing anything.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

import org.json.JSONObject;

import retrofit2.Response;
import androidx.appcompat.app.AppCompatActivity;

public final class DialogSubmitClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object text;
    public final Object payload;

    public DialogSubmitClickListener(int type, Object target, Object text, Object payload) {
        this.type = type;
        this.target = target;
        this.text = text;
        this.payload = payload;
    }

    /**
     * This constructor stores the Dialog in payload and the String in text, which is the reverse
     * of how case 2 casts them. It therefore fits type 8 only, and type 2 needs the four-argument
     * constructor with the Dialog passed as text.
     */
    public DialogSubmitClickListener(AppCompatActivity target, Dialog payload, String text, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object payload = this.payload;
        Object text = this.text;
        Object target = this.target;
        switch (type) {
            case 2:
                DryRationActivity.onPhase3SubmitAlertClick((DryRationActivity) target, (Dialog) text, (String) payload, view);
                return;
            case 8:
                JointAccountActivity.dismissAndReloginOnBank((JointAccountActivity) target, (Dialog) payload, (String) text, view);
                return;
        }
    }
}
