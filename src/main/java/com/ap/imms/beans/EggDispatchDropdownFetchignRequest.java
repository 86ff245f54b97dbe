/*
 * Request body for fetching the egg dispatch dropdown lists, built with the default constructor
 * and setters. Any field left unset stays null, and Gson leaves null fields out of the JSON by
 * default.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class EggDispatchDropdownFetchignRequest {
    @SerializedName("Module")
    private String module;
    @SerializedName("SessionId")
    private String sessionId;
    /**
     * This request identifies the user under the key UserName, whereas the EggCB requests use
     * UserID.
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

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
