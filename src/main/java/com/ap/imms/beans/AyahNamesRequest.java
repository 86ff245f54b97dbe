package com.ap.imms.beans;

import hf.b_2;

/**
 * Every field is final and there are no getters or setters, so the constructor fixes each value
 * and this class cannot read it back.
 */
public class AyahNamesRequest {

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

    public AyahNamesRequest(String module, String schoolId, String sessionId, String userID, String version) {
        this.module = module;
        this.schoolId = schoolId;
        this.sessionId = sessionId;
        this.userID = userID;
        this.version = version;
    }
}
