package com.ap.imms.beans;

import hf.b_2;

/**
 * Request bean for fetching mandal godown data. Unlike GodownRegQuestionsFetchingRequest, it
 * carries no MandalId or GodownId.
 */
public class GodownRegMandalGodownFetchingRequest {

    @b_2("UserName")
    private String userName;
    @b_2("SessionId")
    private String sessionId;
    @b_2("Version")
    private String version;
    @b_2("Module")
    private String module;

    public String getModule() {
        return module;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserName() {
        return userName;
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

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
