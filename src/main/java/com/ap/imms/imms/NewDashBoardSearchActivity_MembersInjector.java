/*
 * Assigns the activity's masterDB field from a Provider<MasterDB>. create and the constructor only
 * store the provider. Each injectMembers call gets a MasterDB from it and writes it through
 * injectMasterDB.
 */
package com.ap.imms.imms;

import com.ap.imms.db.MasterDB;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewDashBoardSearchActivity_MembersInjector implements MembersInjector<NewDashBoardSearchActivity> {
  private final Provider<MasterDB> masterDBProvider;

  public NewDashBoardSearchActivity_MembersInjector(Provider<MasterDB> masterDBProvider) {
    this.masterDBProvider = masterDBProvider;
  }

  public static MembersInjector<NewDashBoardSearchActivity> create(
      Provider<MasterDB> masterDBProvider) {
    return new NewDashBoardSearchActivity_MembersInjector(masterDBProvider);
  }

  @Override
  public void injectMembers(NewDashBoardSearchActivity instance) {
    injectMasterDB(instance, masterDBProvider.get());
  }

  /**
   * Writes the package-visible field directly and can be called alone, without a provider.
   */
  public static void injectMasterDB(NewDashBoardSearchActivity instance, MasterDB masterDB) {
    instance.masterDB = masterDB;
  }
}
