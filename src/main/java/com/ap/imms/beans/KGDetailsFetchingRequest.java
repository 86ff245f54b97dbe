/*
 * Request body for fetching KG details, holding a user id, module, version and session id. Gson
 * writes each field under its annotated key.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class KGDetailsFetchingRequest {

    /**
     * The JSON key is UserID while the field and accessors use userId. Other requests in this
     * package send the user as UserName or UserId, so the keys are not interchangeable between
     * these classes.
     */
    @SerializedName("UserID")
    private String userId;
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

    public String getUserId() {
        return userId;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
