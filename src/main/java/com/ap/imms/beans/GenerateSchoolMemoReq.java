/*
 * Holds an immutable school-memo request. All five fields are final, set once by the constructor
 * and readable only through getters. Gson writes them under the keys UserID, Module, SessionId,
 * Version and Date.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class GenerateSchoolMemoReq {

    @SerializedName("UserID")
    private final String userID;
    @SerializedName("Module")
    private final String module;
    @SerializedName("SessionId")
    private final String sessionId;
    @SerializedName("Version")
    private final String version;
    /**
     * The date is a plain string, so its format is whatever the caller builds; nothing here parses
     * or checks it.
     */
    @SerializedName("Date")
    private final String date;

    public GenerateSchoolMemoReq(String userID, String module, String sessionId, String version, String date) {
        this.userID = userID;
        this.module = module;
        this.sessionId = sessionId;
        this.version = version;
        this.date = date;
    }

    public String getDate() {
        return date;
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
}
