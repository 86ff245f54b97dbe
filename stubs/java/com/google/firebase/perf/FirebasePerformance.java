// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which the
// registry does not serve: it keeps the collection switch and logs it; nothing is measured or sent.
package com.google.firebase.perf;

import android.util.Log;

public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private Boolean collectionEnabled;

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public synchronized void setPerformanceCollectionEnabled(Boolean enable) {
        collectionEnabled = enable;
        if (Boolean.TRUE.equals(enable)) {
            Log.i("FirebasePerformance", "Firebase Performance is Enabled");
        } else if (Boolean.FALSE.equals(enable)) {
            Log.i("FirebasePerformance", "Firebase Performance is Disabled");
        }
    }
}
