/*
 * Carries a request body with user, designation, version, anganwadi flag, item, year, module and
 * session keys, all written by Gson as strings. Item is the only field with a preset value. Every
 * other field stays null until its setter runs, and under default Gson settings a null field is
 * omitted from the output.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class KUPhasesRequest {

    @SerializedName("UserID")
    private String userId;

    @SerializedName("Designation")
    private String designation;

    @SerializedName("Version")
    private String version;

    /**
     * IsAnganwadi is a string flag, so the caller chooses its exact text, such as "Y" or "N", with
     * nothing here checking it.
     */
    @SerializedName("IsAnganwadi")
    private String isAnganwadi;

    /**
     * Item starts as "Kitchen Utensils", so a request built with the no-argument constructor sends
     * that value unless setItem replaces it. Passing null to setItem drops the key from default
     * Gson output.
     */
    @SerializedName("Item")
    private String item = "Kitchen Utensils";

    @SerializedName("Year")
    private String year;

    @SerializedName("Module")
    private String module;

    @SerializedName("SessionId")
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
