package com.ap.imms.db;

import android.content.Context;

import fi.a_2;

public final class MasterDB_Factory implements a_2<MasterDB> {
  private final a_2<Context> contextProvider;

  public MasterDB_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MasterDB get() {
    return newInstance(contextProvider.get());
  }

  public static MasterDB_Factory create(a_2<Context> contextProvider) {
    return new MasterDB_Factory(contextProvider);
  }

  public static MasterDB newInstance(Context context) {
    return new MasterDB(context);
  }
}
