/*
 * Asks for the mentors within one mandal and phase. It carries the mandal and phase ids together
 * with module, session, user and version strings. Callers fill it through setters before Gson
 * serializes it under the annotated keys.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class GetMentorListingRequest {

    /**
     * Both ids are plain strings with no check. One left unset stays null and, by Gson's default,
     * is omitted from the JSON.
     */
    @SerializedName("MandalId")
    private String mMandalId;
    @SerializedName("Module")
    private String mModule;
    @SerializedName("PhaseId")
    private String mPhaseId;
    @SerializedName("SessionId")
    private String mSessionId;
    @SerializedName("UserID")
    private String mUserID;
    @SerializedName("Version")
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
