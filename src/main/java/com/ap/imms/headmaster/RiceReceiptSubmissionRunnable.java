package com.ap.imms.headmaster;

/** Runnable that calls a step of the receipt activity, chosen by {@code kind}. */
public final class RiceReceiptSubmissionRunnable implements Runnable {
    public final int kind;
    public final RiceReceiptSubmissionActivity activity;

    public RiceReceiptSubmissionRunnable(RiceReceiptSubmissionActivity activity, int kind) {
        this.kind     = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kind 0 shows the already-scanned alert. Any other value resumes scanning, so a mistyped
        // kind still resumes scanning.
        switch (kind) {
            case 0: RiceReceiptSubmissionActivity.showAlreadyScannedAlert(activity); break;
            default: RiceReceiptSubmissionActivity.resumeScanning(activity);
        }
    }
}
