/*
 * Request body carrying a user's identity, module, app version and session, serialised by Gson
 * under the keys UserID, Module, Version and SessionId. The constructor sets all four at once, and
 * the setters can change any of them before the request is sent.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class AttendanceEnrollementRequest {
    /**
     * The parameters are userID, module, version, sessionId in that order, all Strings, so swapped
     * arguments compile without error and go out under the wrong keys.
     */
    public AttendanceEnrollementRequest(String userID, String module, String version, String sessionId) {
        this.userID = userID;
        this.module = module;
        this.version = version;
        this.sessionId = sessionId;
    }

    @SerializedName("UserID")
    private String userID;

    @SerializedName("Module")
    private String module;

    @SerializedName("Version")
    private String version;

    @SerializedName("SessionId")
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
