package com.ap.imms.beans;

import json.JsonName;

/**
 * There is no constructor, so an instance starts with every field null and is filled in through
 * the setters. Only the fields carry the m prefix; the accessor names and the keys do not.
 */
public class SubmitMentorRequest {
    @JsonName("UserID")
    private String mUserID;
    @JsonName("Module")
    private String mModule;
    @JsonName("SessionId")
    private String mSessionId;
    @JsonName("Version")
    private String mVersion;
    @JsonName("MentorId")
    private String mMentorId;
    @JsonName("PhaseId")
    private String mPhaseId;
    @JsonName("MandalId")
    private String mMandalId;

    public String getMandalId() {
        return mMandalId;
    }

    public String getMentorId() {
        return mMentorId;
    }

    public String getModule() {
        return mModule;
    }

    public String getPhaseId() {
        return mPhaseId;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public String getUserID() {
        return mUserID;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setMandalId(String mMandalId) {
        this.mMandalId = mMandalId;
    }

    public void setMentorId(String mMentorId) {
        this.mMentorId = mMentorId;
    }

    public void setModule(String mModule) {
        this.mModule = mModule;
    }

    public void setPhaseId(String mPhaseId) {
        this.mPhaseId = mPhaseId;
    }

    public void setSessionId(String mSessionId) {
        this.mSessionId = mSessionId;
    }

    public void setUserID(String mUserID) {
        this.mUserID = mUserID;
    }

    public void setVersion(String mVersion) {
        this.mVersion = mVersion;
    }
}
