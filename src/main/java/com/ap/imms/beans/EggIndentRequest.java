/*
 * Request body for fetching an egg indent for one phase, month and year, together with the user,
 * module, version and session. Values come from the constructor, and setters cover every field
 * except month and year.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class EggIndentRequest {
    @SerializedName("UserID")
    private String userID;
    @SerializedName("Module")
    private String module;
    /**
     * The field name starts with a capital letter, but the JSON key comes from the annotation, so
     * it is still written as PhaseId.
     */
    @SerializedName("PhaseId")
    private String PhaseId;
    @SerializedName("Version")
    private String version;
    @SerializedName("SessionId")
    private String sessionId;
    /**
     * Month and Year are set only by the constructor and have no getters, yet Gson still writes
     * them out because it reads the fields directly.
     */
    @SerializedName("Month")
    private String month;
    @SerializedName("Year")
    private String year;

    /**
     * The arguments are in the order userID, module, phaseId, version, sessionId, month, year;
     * version and sessionId come between phaseId and the month, so swapping them still compiles.
     */
    public EggIndentRequest(String userID, String module, String phaseId, String version, String sessionId, String month, String year) {
        this.userID = userID;
        this.module = module;
        PhaseId = phaseId;
        this.version = version;
        this.sessionId = sessionId;
        this.month = month;
        this.year = year;
    }

    public String getModule() {
        return module;
    }

    public String getPhaseId() {
        return PhaseId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserID() {
        return userID;
    }

    public String getVersion() {
        return version;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPhaseId(String phaseId) {
        PhaseId = phaseId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
