/*
 * Asks for the phase list using only the module, session, user and version strings. Each is set
 * through its own setter, since there is no constructor with arguments, and Gson writes them under
 * Module, SessionId, UserID and Version.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class GetPhaseListingRequest {

    @SerializedName("Module")
    private String mModule;
    @SerializedName("SessionId")
    private String mSessionId;
    @SerializedName("UserID")
    private String mUserID;
    @SerializedName("Version")
    private String mVersion;

    public String getModule() {
        return mModule;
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
