/*
 * Carries the login fields sent as JSON under the keys UserID, Password, FcmId, Module and
 * Version; each accessor only reads or replaces its field.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @SerializedName("UserID")
    private String userID;
    @SerializedName("Password")
    private String password;
    @SerializedName("FcmId")
    private String fcmId;
    @SerializedName("Module")
    private String module;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Version sits below its accessors; Gson maps fields by their annotation, so where the field
     * is declared has no effect on the JSON.
     */
    @SerializedName("Version")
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
