/*
 * Request body for assigning a mentor for a phase and mandal. It has no explicit constructor, so
 * an instance starts with every field null and is filled through the setters before Gson
 * serializes it.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SubmitMentorRequest {
    /**
     * The fields carry an m prefix, but the JSON keys are the annotated names without it, such as
     * "UserID".
     */
    @SerializedName("UserID")
    private String mUserID;
    @SerializedName("Module")
    private String mModule;
    @SerializedName("SessionId")
    private String mSessionId;
    @SerializedName("Version")
    private String mVersion;
    @SerializedName("MentorId")
    private String mMentorId;
    @SerializedName("PhaseId")
    private String mPhaseId;
    @SerializedName("MandalId")
    private String mMandalId;

    /**
     * Returns null until setMandalId has been called.
     */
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

    /**
     * The setters are the only way to fill the request. Any field left unset stays null, and a
     * default Gson instance leaves it out of the JSON.
     */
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
