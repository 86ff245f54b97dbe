/*
 * On any broadcast it receives, launches this app's own launcher activity. Any exception from
 * resolving or starting that activity is printed and swallowed, so it does not propagate out of
 * onReceive.
 */
package com.ap.imms.helper;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {
    @Override
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    public void onReceive(Context context, Intent intent) {
        try {
            Intent i = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
