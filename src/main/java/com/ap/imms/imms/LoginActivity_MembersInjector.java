/*
 * Sets LoginActivity's masterDB field from a Provider of MasterDB. create wraps the provider, and
 * injectMembers calls get() on each injection. The static injectMasterDB lets a caller assign a
 * MasterDB directly without a provider.
 */
package com.ap.imms.imms;

import com.ap.imms.db.MasterDB;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<MasterDB> masterDBProvider;

  public LoginActivity_MembersInjector(Provider<MasterDB> masterDBProvider) {
    this.masterDBProvider = masterDBProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<MasterDB> masterDBProvider) {
    return new LoginActivity_MembersInjector(masterDBProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectMasterDB(instance, masterDBProvider.get());
  }

  public static void injectMasterDB(LoginActivity instance, MasterDB masterDB) {
    instance.masterDB = masterDB;
  }
}
