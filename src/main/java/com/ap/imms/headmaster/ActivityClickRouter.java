package com.ap.imms.headmaster;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;

import com.ap.imms.beans.Donatation_Details;

import org.json.JSONObject;

/** Click listener that forwards to the handler picked by {@code kind}, passing the stored activity, dialog and data. */
public final class ActivityClickRouter implements View.OnClickListener {
    /**
     * The three fields are untyped and each kind casts them to different types, so the constructor
     * accepts any combination. A mismatch shows up only as a ClassCastException when the view is
     * clicked.
     */
    public final Object   activity;
    public final Object   dialog;
    public final Object   data;
    public final int kind;

    public ActivityClickRouter(int kind, Object activity, Object dialog, Object data) {
        this.kind     = kind;
        this.activity = activity;
        this.dialog   = dialog;
        this.data     = data;
    }

    @Override
    public final void onClick(View v) {
        // Any kind not listed, including negative values, falls to the default and still
        // dispatches instead of being ignored.
        switch (kind) {
            case 1: ChikkiIndentActivity.onParseJsonDialogOk(
                    (ChikkiIndentActivity) activity, (Dialog) dialog, (JSONObject) data, v); break;
            case 2: DryRationActivity.onDataAlertClick(
                    (DryRationActivity) activity, (Dialog) dialog, (String) data, v); break;
            case 6: KitchenUtensilsReceiptActivity.handleFlagErrorDismiss(
                    (KitchenUtensilsReceiptActivity) activity, (Dialog) dialog, (String) data, v); break;
            case 9: ((TMFRepairsActivity) activity).onSubmitResultClick(
                    (Dialog) dialog, (String) data, v); break;
            default: VOEWAActivity.parseAlertClicked(
                    (VOEWAActivity) activity, (Dialog) dialog, (String) data, v);
        }
    }
}
