/*
 * Supplies MasterDB objects. get takes a Context from the wrapped provider on every call and
 * builds a new MasterDB from it. newInstance does the same for a Context given directly.
 */
package com.ap.imms.db;

import android.content.Context;

import javax.inject.Provider;

public final class MasterDB_Factory implements Provider<MasterDB> {
  private final Provider<Context> contextProvider;

  public MasterDB_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MasterDB get() {
    return newInstance(contextProvider.get());
  }

  public static MasterDB_Factory create(Provider<Context> contextProvider) {
    return new MasterDB_Factory(contextProvider);
  }

  public static MasterDB newInstance(Context context) {
    return new MasterDB(context);
  }
}
