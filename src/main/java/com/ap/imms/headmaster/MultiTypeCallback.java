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
 * One class serves six callback interfaces, and the type fixed at construction decides what each
 * method does. Each method handles only its own type values and sends every other value to its
 * default branch.
 */
public final class MultiTypeCallback implements OnCompleteListener, l1.r_2, l9.o_2.a_2, we.f_2.a_2, nd.a_2.a_3, b9.g_2 {
    @Override
    public void onComplete(Task result) {
        switch (type) {
            case 0:
                ChikkiIndentActivity.lambda$stopLocationUpdates$5(result);
                return;
            case 1:
                EggsReceiptActivity.lambda$getBatchDetails$2(result);
                return;
            default:
                RiceReceiptSubmissionActivity.lambda$autoCaptureLocation$1(result);
                return;
        }
    }

    @Override
    public Object apply_2(Object obj) {
        switch (type) {
            case 2: {
                Cursor cursor = (Cursor) obj;
                // Reads the static field so that its class is initialized.
                b9.c_2 v = l9.o_2.v;
                long value = 0;
                // Only column 0 of the first row is read. An empty cursor yields 0.
                if (cursor.moveToNext()) {
                    value = cursor.getLong(0);
                }
                return Long.valueOf(value);
            }
            case 3: {
                Cursor cursor = (Cursor) obj;
                b9.c_2 v = l9.o_2.v;
                boolean hasRows = false;
                // True when the cursor holds at least one row. The cursor is not moved.
                if (cursor.getCount() > 0) {
                    hasRows = true;
                }
                return Boolean.valueOf(hasRows);
            }
            case 4: {
                Cursor cursor = (Cursor) obj;
                b9.c_2 v = l9.o_2.v;
                ArrayList chunks = new ArrayList();
                int i = 0;
                // First pass keeps each blob and sums the lengths, so the result is allocated
                // once. For example, blobs of 3 and 5 bytes give an 8-byte array, with the second
                // blob copied at offset 3. No rows give an empty array.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    i += blob.length;
                }
                byte[] joined = new byte[i];
                int offset = 0;
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    System.arraycopy(chunk, 0, joined, offset, chunk.length);
                    offset += chunk.length;
                }
                return joined;
            }
            case 9: {
                ie.b_2 event = (ie.b_2) obj;
                yd.g_2 encoder = com.google.firebase.messaging.t_2.a;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    encoder.a(event, stream);
                } catch (IOException e) {
                    // Writing to an in-memory stream is not expected to fail.
                }
                return stream.toByteArray();
            }
            default:
                // Any other type casts obj to ve.i_2, so a type meant for another method throws
                // ClassCastException here.
                return ((ve.i_2) obj).s();
        }
    }

    @Override
    public Object c(JsonReader jsonReader) throws IOException {
        switch (type) {
            case 6:
                return nd.a_2.e(jsonReader);
            case 7:
                return nd.a_2.g(jsonReader);
            default:
                return nd.a_2.a(jsonReader);
        }
    }

    @Override
    public String d(Context context) {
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

    @Override
    public l1.q_2 i(l1.r0_2 scaleRequest) {
        l1.p_2 source = scaleRequest.e;
        // The third argument is true only when b() returns exactly 1.
        return l1.u_2.e(new l1.q_2(source.a(source.c), source.a(source.d), scaleRequest.b() == 1), scaleRequest);
    }

    public final int type;

    public MultiTypeCallback(int i) {
        this.type = i;
    }
}
