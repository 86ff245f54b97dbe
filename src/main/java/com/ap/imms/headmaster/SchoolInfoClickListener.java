/*
 * Routes a click on a dialog's view to one of two static SchoolInformationActivity handlers,
 * chosen by kind. It passes the activity, the dialog, the JSON object held for that dialog and the
 * clicked view.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.view.View;

import org.json.JSONObject;

public final class SchoolInfoClickListener implements View.OnClickListener {

    public final int kind;
    public final SchoolInformationActivity activity;
    public final Dialog dialog;
    public final JSONObject json;

    public SchoolInfoClickListener(SchoolInformationActivity activity, Dialog dialog, JSONObject json, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.json = json;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                SchoolInformationActivity.handleParseAlertClick(activity, dialog, json, v);
                break;
            // Every kind other than 0, including negatives, runs the submit-alert handler.
            default:
                SchoolInformationActivity.handleSubmitAlertClick(activity, dialog, json, v);
                break;
        }
    }
}
