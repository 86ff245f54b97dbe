/*
 * Request body for fetching mandals and godowns for godown registration, holding the user name,
 * session id, version and module. Gson writes each field under its annotated key, and unset fields
 * stay null and are omitted by default. Unlike GodownRegQuestionsFetchingRequest, it carries no
 * mandal or godown id.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class GodownRegMandalGodownFetchingRequest {

    @SerializedName("UserName")
    private String userName;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Version")
    private String version;
    @SerializedName("Module")
    private String module;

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
