package com.ap.imms.beans;

import hf.b_2;

/**
 * Uses "UserID" as its annotation string, matching HealthCareDetailsReq.
 * GetRiceQualityInspectionDetailsRequest uses "UserId", which differs only in case.
 */
public class KGDetailsFetchingRequest {

    @b_2("UserID")
    private String userId;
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
