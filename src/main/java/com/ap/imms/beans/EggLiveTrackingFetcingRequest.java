package com.ap.imms.beans;

import hf.b_2;

/**
 * All four fields start null, and each must be set through its setter before the request is used.
 */
public class EggLiveTrackingFetcingRequest {

    @b_2("Module")
    private String module;

    @b_2("SessionId")
    private String sessionId;

    @b_2("UserName")
    private String userName;

    @b_2("Version")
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
