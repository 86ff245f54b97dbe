package com.ap.imms.beans;

import serialization.JsonField;

/**
 * Request body for the ragi and jaggery indent call. The key is UserID in capitals, while the
 * field and accessors use userId.
 */
public class RagiJaggeryIndentRequest {


    @JsonField("Module")
    private String module;

    @JsonField("SessionId")
    private String sessionId;

    @JsonField("UserID")
    private String userId;

    @JsonField("Version")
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
