/*
 * Holds the four values Gson writes as Module, SessionId, UserID and Version, each set through its
 * own setter on a default-constructed object. Under Gson's default settings, a field whose setter
 * was never called stays null and is left out of the output rather than written as null.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class NoticeBoardRequest {

    @SerializedName("Module")
    private String module;

    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("UserID")
    private String userID;

    @SerializedName("Version")
    private String version;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
