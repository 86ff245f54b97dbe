/*
 * Adapts AppModule.provideAppContext to a Provider, calling the module again on each get and
 * rejecting a null context.
 */
package com.ap.imms.dagger;

import android.content.Context;

import javax.inject.Provider;

public final class AppModule_ProvideAppContextFactory implements Provider<Context> {
  private final AppModule module;

  public AppModule_ProvideAppContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static AppModule_ProvideAppContextFactory create(AppModule module) {
    return new AppModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(AppModule instance) {
    Context context = instance.provideAppContext();
    // A null from the module throws NullPointerException here instead of reaching the injected
    // classes.
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return context;
  }
}
