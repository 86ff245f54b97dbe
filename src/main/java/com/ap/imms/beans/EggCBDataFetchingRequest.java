/*
 * Carries the six text values that Gson writes out as a request body for the EggCB data fetch:
 * user, module, sub-module, school, session and version, each under the key named in its
 * @SerializedName.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class EggCBDataFetchingRequest {
     @SerializedName("UserID")
    private String userID;
     @SerializedName("Module")
    private String module;
     @SerializedName("SubModule")
    private String subModule;
     @SerializedName("SchoolId")
    private String schoolId;
     @SerializedName("SessionId")
    private String sessionId;
     @SerializedName("Version")
    private String version;

    /**
     * Every argument is a String, in the order userID, module, subModule, schoolId, sessionId,
     * version, so swapping two of them still compiles and sends the wrong value under a key.
     */
    public EggCBDataFetchingRequest(String userID, String module, String subModule, String schoolId, String sessionId, String version) {
        this.userID = userID;
        this.module = module;
        this.subModule = subModule;
        this.schoolId = schoolId;
        this.sessionId = sessionId;
        this.version = version;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSubModule() {
        return subModule;
    }

    public String getUserID() {
        return userID;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Setters replace values after construction, so the serialized JSON shows whatever was set
     * last before Gson writes the object.
     */
    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSubModule(String subModule) {
        this.subModule = subModule;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
