/*
 * Returns the application context of the Context given at construction rather than that Context
 * itself.
 */
package com.ap.imms.dagger;

import android.content.Context;

public class AppModule {
    private Context context;

    public AppModule(Context context){
        this.context = context;
    }

    public Context provideAppContext(){
        return context.getApplicationContext();
    }
}
