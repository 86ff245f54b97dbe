package com.ap.imms.headmaster;

import android.content.Context;
import android.database.Cursor;
import android.util.JsonReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

/**
 * One class serves several callbacks, and the type fixed at construction decides what each
 * method does. Each method handles only its own type values and sends every other value to its
 * default branch.
 */
public final class MultiTypeCallback implements OnCompleteListener {
    @Override
    public void onComplete(Task result) {
        switch (type) {
            case 0:
                ChikkiIndentActivity.onStopUpdatesCompleteWrapper(result);
                return;
            default:
                // EggsReceiptActivity and RiceReceiptSubmissionActivity register their own listeners.
                return;
        }
    }

    public String deviceType(Context context) {
        // The checks run in this order and the first match wins, so a device reporting both
        // television and watch gets "tv". A device with none of the four features gets an empty
        // string.
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        return context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
    }

    public final int type;

    public MultiTypeCallback(int type) {
        this.type = type;
    }
}
