package com.ap.imms.beans;

import hf.b_2;

/**
 * Immutable: every field is final and set once in the constructor, and there are no setters.
 */
public class SubmitSchoolMemoReq {

    @b_2("UserID")
    private final String userID;

    @b_2("Module")
    private final String module;

    @b_2("SessionId")
    private final String sessionId;

    @b_2("Version")
    private final String version;

    @b_2("Date")
    private final String date;

    @b_2("SchoolId")
    private final String SchoolId;

    /**
     * Six String parameters in a fixed order; swapping two, such as date and schoolId, still
     * compiles and goes unnoticed.
     */
    public SubmitSchoolMemoReq(String userID, String module, String sessionId, String version, String date, String schoolId) {
        this.userID = userID;
        this.module = module;
        this.sessionId = sessionId;
        this.version = version;
        this.date = date;
        SchoolId = schoolId;
    }

    public String getDate() {
        return date;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserID() {
        return userID;
    }

    public String getVersion() {
        return version;
    }
}
