/*
 * Carries a request body that Gson builds from seven string fields: user, designation, version,
 * phase, module, session and year. The setters store values as given with no checks. Under default
 * Gson settings, a field left null is omitted from the JSON rather than written as null.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class KUDataRequest {

    @SerializedName("UserID")
    private String userId;

    @SerializedName("Designation")
    private String designation;

    @SerializedName("Version")
    private String version;

    /**
     * phaseId is written out under the key PhaseName, the same key that KUDataResponse and
     * KUSubmissionRequest bind to a field called phaseName.
     */
    @SerializedName("PhaseName")
    private String phaseId;

    @SerializedName("Module")
    private String module;

    @SerializedName("SessionId")
    private String sessionId;

    /**
     * Year travels as text, so a value like "2023" is sent exactly as set, with no numeric check.
     */
    @SerializedName("Year")
    private String year;

    public String getDesignation() {
        return designation;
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

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public String getYear() {
        return year;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
