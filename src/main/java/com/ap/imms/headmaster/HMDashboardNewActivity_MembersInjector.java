/*
 * Gives an HMDashboardNewActivity its MasterDB: the provider passed in at construction is asked
 * once for each injectMembers call, and the result is written straight into the activity's
 * masterDB field.
 */
package com.ap.imms.headmaster;

import com.ap.imms.db.MasterDB;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HMDashboardNewActivity_MembersInjector implements MembersInjector<HMDashboardNewActivity> {
  private final Provider<MasterDB> masterDBProvider;

  public HMDashboardNewActivity_MembersInjector(Provider<MasterDB> masterDBProvider) {
    this.masterDBProvider = masterDBProvider;
  }

  public static MembersInjector<HMDashboardNewActivity> create(Provider<MasterDB> masterDBProvider) {
    return new HMDashboardNewActivity_MembersInjector(masterDBProvider);
  }

  @Override
  public void injectMembers(HMDashboardNewActivity instance) {
    injectMasterDB(instance, masterDBProvider.get());
  }

  /**
   * Static, so a caller that already holds a MasterDB can set the field without a provider.
   */
  public static void injectMasterDB(HMDashboardNewActivity instance, MasterDB masterDB) {
    instance.masterDB = masterDB;
  }
}
