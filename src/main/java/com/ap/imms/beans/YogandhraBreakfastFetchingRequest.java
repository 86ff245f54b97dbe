/*
 * Mutable request holder in which callers set module, session id, sub-module, user name and
 * version through setters before Gson serialises it under the annotated keys. There is no
 * constructor with arguments, so any field that is never set stays null and is left out of Gson's
 * output by default.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class YogandhraBreakfastFetchingRequest {
    @SerializedName("Module")
    private String module;

    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("SubModule")
    private String subModule;

    /**
     * This request sends the user under the UserName key, not UserID.
     */
    @SerializedName("UserName")
    private String userName;

    @SerializedName("Version")
    private String version;

    public String getModule() {
        return module;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSubModule() {
        return subModule;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSubModule(String subModule) {
        this.subModule = subModule;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
