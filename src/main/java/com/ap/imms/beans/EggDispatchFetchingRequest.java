/*
 * Request body for fetching egg dispatch questions for one godown, mandal and phase, together with
 * the module, session, user name and version. It has no constructor arguments, so every value
 * comes from a setter, and any field left unset stays null.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class EggDispatchFetchingRequest {
    /**
     * GodownId, MandalId and PhaseId use the same JSON keys as the id fields of the godown, mandal
     * and phase entry classes in this package.
     */
    @SerializedName("GodownId")
    private String godownId;
    @SerializedName("MandalId")
    private String mandalId;
    @SerializedName("Module")
    private String module;
    @SerializedName("PhaseId")
    private String phaseId;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("Version")
    private String version;

    /**
     * Getters return the values exactly as set, with no defaults.
     */
    public String getGodownId() {
        return godownId;
    }

    public String getMandalId() {
        return mandalId;
    }

    public String getModule() {
        return module;
    }

    public String getPhaseId() {
        return phaseId;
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

    public void setMandalId(String madnalId) {
        this.mandalId = madnalId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPhaseId(String phaseId) {
        this.phaseId = phaseId;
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
