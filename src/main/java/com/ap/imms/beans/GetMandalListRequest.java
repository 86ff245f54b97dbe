/*
 * Asks for the mandal list of one district. It carries a district id plus module, sub-module,
 * session, user and version strings, set one at a time through setters because there is no
 * constructor with arguments.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class GetMandalListRequest {

    /**
     * If this is still null when the object is serialized, Gson's default leaves the DistrictId
     * key out of the JSON.
     */
    @SerializedName("DistrictId")
    private String mDistrictId;
    @SerializedName("Module")
    private String mModule;
    @SerializedName("SessionId")
    private String mSessionId;
    /**
     * The JSON key is Sub_Module, with an underscore, while the Java side uses mSubModule and
     * getSubModule.
     */
    @SerializedName("Sub_Module")
    private String mSubModule;
    @SerializedName("UserID")
    private String mUserID;
    @SerializedName("Version")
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
