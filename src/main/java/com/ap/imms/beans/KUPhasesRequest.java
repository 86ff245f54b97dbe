package com.ap.imms.beans;

import hf.b_2;

/**
 * Request for the list of phases. Unlike the other request beans it also carries IsAnganwadi and
 * Item.
 */
public class KUPhasesRequest {

    @b_2("UserID")
    private String userId;

    @b_2("Designation")
    private String designation;

    @b_2("Version")
    private String version;

    @b_2("IsAnganwadi")
    private String isAnganwadi;

    /**
     * Every new instance starts with "Kitchen Utensils", so callers need not set it. setItem
     * replaces it, and setItem(null) leaves the field null.
     */
    @b_2("Item")
    private String item = "Kitchen Utensils";

    @b_2("Year")
    private String year;

    @b_2("Module")
    private String module;

    @b_2("SessionId")
    private String sessionId;


    public String getDesignation() {
        return designation;
    }

    public String getIsAnganwadi() {
        return isAnganwadi;
    }

    public String getItem() {
        return item;
    }

    public String getModule() {
        return module;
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

    public void setIsAnganwadi(String isAnganwadi) {
        this.isAnganwadi = isAnganwadi;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setModule(String module) {
        this.module = module;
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
