package com.ap.imms.beans;

import hf.b_2;

/**
 * Fields carry an m prefix that the accessors drop, so getModule reads mModule. All values start
 * null and are set one by one.
 */
public class CancelMentorRequest {

    @b_2("Module")
    private String mModule;
    @b_2("SessionId")
    private String mSessionId;
    @b_2("UserID")
    private String mUserID;
    @b_2("Version")
    private String mVersion;
    /**
     * RequestId is the only field here that no other request class in this package has.
     */
    @b_2("RequestId")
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
