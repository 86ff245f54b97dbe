package com.ap.imms.beans;

import hf.b_2;

/**
 * Mutable request base with no constructor, so each field stays null until its setter runs.
 */
public class BaseRequest {
    @b_2("AppUserId")
    private String appUserId;
    @b_2("User_Name")
    private String userName;
    @b_2("Module")
    private String module;
    @b_2("SCH_Phase")
    private String schPhase;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Annotated "SessionID" with a capital D, unlike the "SessionId" used by the other requests
     * here.
     */
    @b_2("SessionID")
    private String sessionId;
    @b_2("Version")
    private String version;
    @b_2("IsSingleSignOnFlag")
    private String isSingleSignOnFlag;

    public String getSubWorkTypeCode() {
        return subWorkTypeCode;
    }

    public void setSubWorkTypeCode(String subWorkTypeCode) {
        this.subWorkTypeCode = subWorkTypeCode;
    }

    /**
     * SubWorkTypeCode and WorkTypeCode are separate fields with their own setters; setting one
     * leaves the other unchanged.
     */
    @b_2("SubWorkTypeCode")
    private String subWorkTypeCode;

    @b_2("WorkTypeCode")
    private String workTypeCode;

    public String getWorkTypeCode() {
        return workTypeCode;
    }

    public void setWorkTypeCode(String workTypeCode) {
        this.workTypeCode = workTypeCode;
    }
    public String getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public String getIsSingleSignOnFlag() {
        return isSingleSignOnFlag;
    }

    public void setIsSingleSignOnFlag(String isSingleSignOnFlag) {
        this.isSingleSignOnFlag = isSingleSignOnFlag;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getSchPhase() {
        return schPhase;
    }

    public void setSchPhase(String schPhase) {
        this.schPhase = schPhase;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVersion() {
        return version;
    }

    public void  setVersion(String version) {
        this.version = version;
    }

}
