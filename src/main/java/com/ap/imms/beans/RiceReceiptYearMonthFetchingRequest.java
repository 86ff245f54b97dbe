package com.ap.imms.beans;

import json.JsonField;

/**
 * Request for the years and months offered for rice receipt. Only these four session fields are
 * sent, and each stays null until its setter is called.
 */
public class RiceReceiptYearMonthFetchingRequest {

    @JsonField("Module")
    private String module;
    @JsonField("SessionId")
    private String sessionId;
    @JsonField("UserName")
    private String userName;
    @JsonField("Version")
    private String version;

    public String getModule() {
        return module;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserName() {
        return userName;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
