/*
 * Asks the server for one school's diet data on a given date: the constructor sets the user,
 * version, session, school, module and date, and Gson sends each under its annotated key. The date
 * is a plain String, so its format is whatever the caller passes.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class DietSchoolDataFetchingRequest {

    @SerializedName("Date")
    private String date;
    @SerializedName("Module")
    private String module;
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("UserID")
    private String userID;
    @SerializedName("Version")
    private String version;

    /**
     * Parameter order is userID, version, sessionId, schoolId, module, date. All six are Strings,
     * so the compiler will not catch two swapped arguments.
     */
    public DietSchoolDataFetchingRequest(String userID, String version, String sessionId, String schoolId, String module, String date) {
        this.userID = userID;
        this.version = version;
        this.sessionId = sessionId;
        this.schoolId = schoolId;
        this.module = module;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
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

    public void setDate(String date) {
        this.date = date;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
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
