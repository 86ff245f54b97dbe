/*
 * Request body for fetching registration questions, sent through Gson with the annotated keys.
 * Besides the user name, session id, version and module, it names a mandal and a godown, which the
 * caller sets before the call. All six values are plain Strings and nothing here checks them.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class GodownRegQuestionsFetchingRequest {

    @SerializedName("UserName")
    private String userName;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Version")
    private String version;
    @SerializedName("Module")
    private String module;
    /**
     * MandalId and GodownId are the only fields that set this request apart from
     * GodownRegMandalGodownFetchingRequest.
     */
    @SerializedName("MandalId")
    private String mandalId;
    @SerializedName("GodownId")
    private String godownId;

    public String getGodownId() {
        return godownId;
    }

    public String getMandalId() {
        return mandalId;
    }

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

    public void setGodownId(String godownId) {
        this.godownId = godownId;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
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
