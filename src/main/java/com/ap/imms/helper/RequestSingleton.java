/*
 * Keeps one Volley RequestQueue for the whole process: getInstance creates the single instance on
 * its first call, and every request passed to addToRequestQueue goes to that same queue.
 */
package com.ap.imms.helper;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.Volley;

public class RequestSingleton {
    private static RequestSingleton mInstance;
    private RequestQueue mRequestQueue;
    private static Context mCtx;

    private RequestSingleton(Context context) {
        mCtx = context;
        mRequestQueue = getRequestQueue();
    }

    /**
     * Only the first caller's context is kept, and contexts passed later are ignored; synchronized
     * stops two threads from each creating an instance.
     */
    public static synchronized RequestSingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RequestSingleton(context);
        }
        return mInstance;
    }
    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // The queue is built from the application context of the stored context, and
            // newRequestQueue starts it, so added requests begin dispatching without a further
            // call.
            mRequestQueue = Volley.newRequestQueue(mCtx.getApplicationContext());
        }
        return mRequestQueue;
    }
}
