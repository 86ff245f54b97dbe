package com.ap.imms.beans;

import hf.b_2;

/**
 * Request for kitchen-utensil data of one phase and year.
 */
public class KUDataRequest {

    @b_2("UserID")
    private String userId;

    @b_2("Designation")
    private String designation;

    @b_2("Version")
    private String version;

    /**
     * The field is named phaseId but its tag is "PhaseName", so the value passed to setPhaseId is
     * held under "PhaseName". Renaming the field leaves the tag unchanged.
     */
    @b_2("PhaseName")
    private String phaseId;

    @b_2("Module")
    private String module;

    @b_2("SessionId")
    private String sessionId;

    @b_2("Year")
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
