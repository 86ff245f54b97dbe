package com.ap.imms.headmaster;

import android.content.DialogInterface;

/**
 * Dialog click listener that forwards to the handler of the target selected by {@code kind}.
 */
public final class HeadmasterDialogClickHandler implements DialogInterface.OnClickListener {

    /**
     * Decides both the handler and the target cast. The numbers are its own: the same number in
     * HeadmasterDialogClickDispatcher selects another handler or none.
     */
    public final int kind;
    public final Object target;

    /**
     * Kind comes before target here, as in HeadmasterDialogClickDispatcher.
     */
    public HeadmasterDialogClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only kinds 4 and 5 are handled, and any other value does nothing. A target of another
        // type fails with ClassCastException on click, not at construction.
        switch (kind) {
            case 4:
                ChikkiIndentNewActivity.onCaptureConfirmed((ChikkiIndentNewActivity) target, dialog, which);
                break;
            case 5:
                ChikkiIndentPhasesNewActivity.forwardHitPhasesLogin((ChikkiIndentPhasesNewActivity) target, dialog, which);
                break;
        }
    }
}
