/*
 * Mutable request holder in which module, session id, user id and version are set one by one
 * through setters and serialised by Gson under the annotated keys. Fields left unset stay null,
 * and Gson's default settings leave them out of the JSON.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class YoutubeRequest {
    @SerializedName("Module")
    private String module;

    @SerializedName("SessionId")
    private String sessionId;

    /**
     * Sent under UserID, while the breakfast request uses UserName for its user key.
     */
    @SerializedName("UserID")
    private String userID;

    @SerializedName("Version")
    private String version;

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
