package com.ap.imms.beans;

import hf.JsonKey;

/**
 * There is no constructor, so all six fields are null until set. The keys mix styles, such as
 * "DistrictId" and "Sub_Module", so keep each string exactly as written when renaming fields.
 */
public class GetMandalListRequest {

    @JsonKey("DistrictId")
    private String mDistrictId;
    @JsonKey("Module")
    private String mModule;
    @JsonKey("SessionId")
    private String mSessionId;
    @JsonKey("Sub_Module")
    private String mSubModule;
    @JsonKey("UserID")
    private String mUserID;
    @JsonKey("Version")
    private String mVersion;

    public String getDistrictId() {
        return mDistrictId;
    }

    public String getModule() {
        return mModule;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public String getSubModule() {
        return mSubModule;
    }

    public String getUserID() {
        return mUserID;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setDistrictId(String districtId) {
        mDistrictId = districtId;
    }

    public void setModule(String module) {
        mModule = module;
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public void setSubModule(String subModule) {
        mSubModule = subModule;
    }

    public void setUserID(String userID) {
        mUserID = userID;
    }

    public void setVersion(String version) {
        mVersion = version;
    }
}
