/*
 * Request body for cancelling a mentor request, identified by RequestId together with the user and
 * session keys. It is built with the setters and serialized by Gson, so the m-prefixed field names
 * never reach the JSON.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class CancelMentorRequest {

    @SerializedName("Module")
    private String mModule;
    @SerializedName("SessionId")
    private String mSessionId;
    @SerializedName("UserID")
    private String mUserID;
    @SerializedName("Version")
    private String mVersion;
    /**
     * Any field left unset stays null, and the bean checks nothing, so nothing stops a request
     * going out without a RequestId.
     */
    @SerializedName("RequestId")
    private String mRequestId;

    public String getModule() {
        return mModule;
    }

    public void setModule(String mModule) {
        this.mModule = mModule;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public void setSessionId(String mSessionId) {
        this.mSessionId = mSessionId;
    }

    public String getUserID() {
        return mUserID;
    }

    public void setUserID(String mUserID) {
        this.mUserID = mUserID;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String mVersion) {
        this.mVersion = mVersion;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public void setRequestId(String mRequestId) {
        this.mRequestId = mRequestId;
    }
}
