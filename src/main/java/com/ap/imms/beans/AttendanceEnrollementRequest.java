package com.ap.imms.beans;

import hf.b_2;

/**
 * Request that carries the user, module, version and session. All four values are set in the
 * constructor and each one can be replaced through its setter.
 */
public class AttendanceEnrollementRequest {
    /**
     * Argument order is userID, module, version, sessionId. All four are Strings, so swapped
     * arguments still compile.
     */
    public AttendanceEnrollementRequest(String userID, String module, String version, String sessionId) {
        this.userID = userID;
        this.module = module;
        this.version = version;
        this.sessionId = sessionId;
    }

    @b_2("UserID")
    private String userID;

    @b_2("Module")
    private String module;

    @b_2("Version")
    private String version;

    @b_2("SessionId")
    private String sessionId;

    public String getModule() {
        return module;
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

    public void setModule(String module) {
        this.module = module;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
