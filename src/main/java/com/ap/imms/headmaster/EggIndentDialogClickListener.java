/*
 * Routes a dialog button press to one of three static EggIndentResponseCallback handlers, chosen
 * by kind. It hands over the owning callback together with the dialog and button index.
 */
package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class EggIndentDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final EggIndentResponseCallback owner;

    public EggIndentDialogClickListener(EggIndentResponseCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                EggIndentResponseCallback.invokeDismissAndFinish1(owner, dialog, which);
                break;
            case 1:
                EggIndentResponseCallback.invokeDismissAndFinish2(owner, dialog, which);
                break;
            // Kind 2 runs here, and so does every other unmatched value, including negatives.
            default:
                EggIndentResponseCallback.invokeDismissAndFinish3(owner, dialog, which);
                break;
        }
    }
}
