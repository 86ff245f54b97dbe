/*
 * Sets the MasterDB field of an AttendanceNewActivity from a provider, acting as Dagger's members
 * injector for that class. injectMembers takes one instance from the provider per call and passes
 * it to the static injectMasterDB, which assigns the field directly.
 */
package com.ap.imms.headmaster;

import com.ap.imms.db.MasterDB;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AttendanceNewActivity_MembersInjector implements MembersInjector<AttendanceNewActivity> {
    private final Provider<MasterDB> masterDBProvider;

    /**
     * Factory that gives the same result as calling the constructor with this provider.
     */
    public static MembersInjector<AttendanceNewActivity> create(Provider<MasterDB> masterDBProvider) {
        return new AttendanceNewActivity_MembersInjector(masterDBProvider);
    }

    public void injectMembers(com.ap.imms.headmaster.AttendanceNewActivity instance) {
        injectMasterDB(instance, this.masterDBProvider.get());
    }

    public static void injectMasterDB(com.ap.imms.headmaster.AttendanceNewActivity instance, MasterDB masterDB) {
        instance.masterDB = masterDB;
    }

    public AttendanceNewActivity_MembersInjector(Provider<MasterDB> masterDBProvider) {
        this.masterDBProvider = masterDBProvider;
    }
}
