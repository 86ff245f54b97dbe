package com.ap.imms.ai;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.ap.imms.helper.CustomAlert;
import com.ap.imms.inspection.InspectionListActivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The action depends on kind: only 0, 4 and 8 are handled, and any other kind does nothing. context
 * must be the activity class named in that case, and target must be a Dialog. A mismatch throws
 * ClassCastException only when the view is clicked.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Context context;

    public DialogClickListener(AppCompatActivity context, Object dialogue, int kind) {
        this.kind = kind;
        this.context = context;
        this.target = dialogue;
    }

    /**
     * Fixed to kind 4, which accepts any Context instead of one specific activity.
     */
    public DialogClickListener(Dialog dialogue, Context context) {
        this.kind = 4;
        this.target = dialogue;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                AIBlockListActivity.dismissAndOpenLogin((AIBlockListActivity) context, (Dialog) target, v);
                return;
            case 4:
                CustomAlert.closeDialogAndExit((Dialog) target, context, v);
                return;
            case 8:
                InspectionListActivity.handleEmptyListClose((InspectionListActivity) context, (Dialog) target, v);
                return;
        }
    }


}
