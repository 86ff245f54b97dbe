/*
 * Supplies DashBoard with its MasterDB. create wraps a Provider, and each injectMembers call
 * fetches a MasterDB from it and stores it in the instance's masterDB field through
 * injectMasterDB.
 */
package com.ap.imms.imms;

public final class DashBoard_MembersInjector implements dagger.MembersInjector<com.ap.imms.imms.DashBoard> {
    private final javax.inject.Provider<com.ap.imms.db.MasterDB> masterDBProvider;

    public DashBoard_MembersInjector(javax.inject.Provider<com.ap.imms.db.MasterDB> masterDBProvider) {
        this.masterDBProvider = masterDBProvider;
    }

    public static dagger.MembersInjector<com.ap.imms.imms.DashBoard> create(
            javax.inject.Provider<com.ap.imms.db.MasterDB> masterDBProvider) {
        return new com.ap.imms.imms.DashBoard_MembersInjector(masterDBProvider);
    }

    /**
     * Can also be called directly to set the field without going through a provider.
     */
    public static void injectMasterDB(com.ap.imms.imms.DashBoard instance, com.ap.imms.db.MasterDB masterDB) {
        instance.masterDB = masterDB;
    }

    @Override
    public void injectMembers(com.ap.imms.imms.DashBoard instance) {
        injectMasterDB(instance, masterDBProvider.get());
    }
}
