/*
 * Carries the user, module, session and version strings for a months request. The constructor sets
 * all four, and the setters can change any of them afterwards.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class GetMonthsRequest {

    @SerializedName("UserID")
    private String userID;
    @SerializedName("Module")
    private String module;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Version")
    private String version;

    /**
     * Has the same four-argument shape as GeneralPhotoCaptureRequest. Because every argument is a
     * String, swapping two of them still compiles and sends the wrong values without any error.
     */
    public GetMonthsRequest(String userID, String module, String sessionId, String version) {
        this.userID = userID;
        this.module = module;
        this.sessionId = sessionId;
        this.version = version;
    }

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
