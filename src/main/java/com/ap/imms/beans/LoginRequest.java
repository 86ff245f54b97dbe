package com.ap.imms.beans;

import hf.b_2;

/**
 * Login payload. Unlike the receipt classes it is not Serializable. Every field starts null and
 * stays null until its setter runs.
 */
public class LoginRequest {
    @b_2("UserID")
    private String userID;
    @b_2("Password")
    private String password;
    @b_2("FcmId")
    private String fcmId;
    @b_2("Module")
    private String module;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Declared after its accessors. Field order in the source does not change behaviour in Java.
     */
    @b_2("Version")
    private String version;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFcmId() {
        return fcmId;
    }

    public void setFcmId(String fcmId) {
        this.fcmId = fcmId;
    }
}
