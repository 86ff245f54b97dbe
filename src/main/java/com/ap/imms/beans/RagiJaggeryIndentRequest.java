/*
 * Holds Module, SessionId, UserID and Version for Gson to write, with the userId field going out
 * under the key UserID. Fields that are never set stay null and, under default Gson settings, are
 * left out of the JSON.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class RagiJaggeryIndentRequest {


    @SerializedName("Module")
    private String module;

    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("UserID")
    private String userId;

    @SerializedName("Version")
    private String version;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
