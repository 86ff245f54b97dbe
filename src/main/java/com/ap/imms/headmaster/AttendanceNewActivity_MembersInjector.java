package com.ap.imms.headmaster;

import com.ap.imms.db.MasterDB;

public final class AttendanceNewActivity_MembersInjector implements qh.a_2<AttendanceNewActivity> {
    private final fi.a_2<MasterDB> masterDBProvider;

    public static qh.a_2<AttendanceNewActivity> create(fi.a_2<MasterDB> masterDBProvider) {
        return new AttendanceNewActivity_MembersInjector(masterDBProvider);
    }

    /**
     * Asks the provider for a MasterDB on every injection.
     */
    public void injectMembers(com.ap.imms.headmaster.AttendanceNewActivity instance) {
        injectMasterDB(instance, this.masterDBProvider.get());
    }

    /**
     * Assigns the field directly, so AttendanceNewActivity.masterDB must not be private.
     */
    public static void injectMasterDB(com.ap.imms.headmaster.AttendanceNewActivity instance, MasterDB masterDB) {
        instance.masterDB = masterDB;
    }

    public AttendanceNewActivity_MembersInjector(fi.a_2<MasterDB> masterDBProvider) {
        this.masterDBProvider = masterDBProvider;
    }
}
