/*
 * Routes a dialog button press on the eggs receipt screen, with its button index, to one of three
 * handlers there: the dialog, alert or prompt handler, picked by mode.
 */
package com.ap.imms.headmaster;

public final class EggsReceiptDialogListener implements android.content.DialogInterface.OnClickListener {
    public final int mode;
    public final EggsReceiptActivity activity;

    public EggsReceiptDialogListener(EggsReceiptActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        // Mode 0 goes to the dialog handler and mode 1 to the alert handler. Any other value, for
        // example 2 or 9, goes to the prompt handler.
        switch (mode) {
            case 0:
                EggsReceiptActivity.onDialogClick(activity, dialog, which);
                break;
            case 1:
                EggsReceiptActivity.onAlertClick(activity, dialog, which);
                break;
            default:
                EggsReceiptActivity.onPromptClick(activity, dialog, which);
                break;
        }
    }
}
