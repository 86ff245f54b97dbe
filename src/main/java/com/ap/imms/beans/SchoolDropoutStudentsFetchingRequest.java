package com.ap.imms.beans;

import json.JsonKey;

/**
 * All four fields are null until set, and nothing here checks them.
 */
public class SchoolDropoutStudentsFetchingRequest {
    @JsonKey("Module")
    private String module;
    @JsonKey("SessionId")
    private String sessionId;
    /**
     * The key is "UserId" with a lower-case d, unlike "UserID" in SanitaryNapkinsPhasesRequest and
     * SchoolAadhaarFetchingRequest.
     */
    @JsonKey("UserId")
    private String userId;
    @JsonKey("Version")
    private String version;

    public String getModule() {
        return this.module;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getVersion() {
        return this.version;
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
