package com.ap.imms.headmaster;

import android.content.DialogInterface;

public final class EggIndentDialogClickListener4 implements DialogInterface.OnClickListener {
    public final int kind;
    public final EggIndentNewActivity.IndentDialogHandler target;

    public EggIndentDialogClickListener4(EggIndentNewActivity.IndentDialogHandler handler, int i) {
        this.kind = i;
        this.target = handler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.kind) {
            case 0:
                EggIndentNewActivity.IndentDialogHandler.onPositiveClick(this.target, dialog, i);
                return;
            case 1:
                EggIndentNewActivity.IndentDialogHandler.onNegativeClick(this.target, dialog, i);
                return;
            default:
                EggIndentNewActivity.IndentDialogHandler.onNeutralClick(this.target, dialog, i);
                return;
        }
    }
}
