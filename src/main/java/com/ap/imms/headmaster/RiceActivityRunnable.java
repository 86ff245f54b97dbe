package com.ap.imms.headmaster;

import androidx.appcompat.app.AppCompatActivity;

/** Runnable that calls a scanning step on the given rice activity, chosen by {@code kind}. */
public final class RiceActivityRunnable implements Runnable {
    public final int kind;
    /**
     * Stored as the base type. Every kind casts it to RiceQualityInspectionActivity, so only that
     * activity may be passed.
     */
    public final AppCompatActivity activity;

    public RiceActivityRunnable(AppCompatActivity activity, int kind) {
        this.kind     = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: RiceQualityInspectionActivity.onPauseElapsed(
                        (RiceQualityInspectionActivity) activity);
        }
    }
}
