package com.ap.imms.beans;

import hf.b_2;

/**
 * Every field is final and has no accessor, so an instance cannot change after construction.
 */
public class AyahDetailsRequest {

    @b_2("Module")
    private final String module;

    @b_2("SchoolId")
    private final String schoolId;

    @b_2("SessionId")
    private final String sessionId;
    @b_2("UserID")
    private final String userID;

    @b_2("Version")
    private final String version;
    @b_2("AyahID")
    private final String ayahID;

    public AyahDetailsRequest(String module, String schoolId, String sessionId, String userID, String version, String ayahID) {
        this.module = module;
        this.schoolId = schoolId;
        this.sessionId = sessionId;
        this.userID = userID;
        this.version = version;
        this.ayahID = ayahID;
    }
}
