/*
 * Carries the four values sent to fetch Mega PTM data, SessionId, Module, UserId and Version, each
 * a String the caller sets. MegaPTMSubmissionRequest uses the same four keys, so those values can
 * be copied into both.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class MegaPTMFetchingRequest {
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Module")
    private String module;
    @SerializedName("UserId")
    private String userId;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    @SerializedName("Version")
    private String version;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
