package com.ap.imms.beans;

import hf.JsonKey;

/**
 * There is no constructor, so fields stay null until set. Unlike GetMentorListingRequest, this
 * request carries PhaseId but no MandalId.
 */
public class GetRequestRaisedByMentee {

    @JsonKey("Module")
    private String mModule;
    @JsonKey("PhaseId")
    private String mPhaseId;
    @JsonKey("SessionId")
    private String mSessionId;
    @JsonKey("UserID")
    private String mUserID;
    @JsonKey("Version")
    private String mVersion;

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

    public void setModule(String module) {
        mModule = module;
    }

    public void setPhaseId(String phaseId) {
        mPhaseId = phaseId;
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public void setUserID(String userID) {
        mUserID = userID;
    }

    public void setVersion(String version) {
        mVersion = version;
    }
}
