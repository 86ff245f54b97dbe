package com.ap.imms.beans;

import hf.JsonKey;

/**
 * There is no constructor, so every field is null until set. Unlike GetRequestRaisedByMentee, this
 * request carries MandalId as well as PhaseId.
 */
public class GetMentorListingRequest {

    @JsonKey("MandalId")
    private String mMandalId;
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

    public String getMandalId() {
        return mMandalId;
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

    public void setMandalId(String mandalId) {
        mMandalId = mandalId;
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
