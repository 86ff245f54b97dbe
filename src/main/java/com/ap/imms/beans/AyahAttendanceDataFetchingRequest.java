/*
 * Request body asking for the ayah attendance of one school on one date, identified by user,
 * module, session and version. Gson reads the six private fields and writes them under their
 * SerializedName keys, and toString prints the same six values for logging.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class AyahAttendanceDataFetchingRequest {

    @SerializedName("UserID")
    private String userID;

    /**
     * toString is declared before the fields it reads, which Java allows because field access does
     * not depend on declaration order.
     */
    @Override
    public String toString() {
        return "AyahAttendanceDataFetchingRequest{" +
                "userID='" + userID + '\'' +
                ", module='" + module + '\'' +
                ", date='" + date + '\'' +
                ", schoolId='" + schoolId + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", version='" + version + '\'' +
                '}';
    }

    @SerializedName("Module")
    private String module;

    /**
     * The date is sent as the caller's String without any formatting or validation.
     */
    @SerializedName("Date")
    private String date;

    @SerializedName("SchoolId")
    private String schoolId;

    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("Version")
    private String version;

    /**
     * The argument order is userID, module, date, schoolId, sessionId, version, but the submission
     * request takes sessionId before schoolId. All of these are Strings, so copying a call between
     * the two classes can silently swap those values.
     */
    public AyahAttendanceDataFetchingRequest(String userID, String module, String date, String schoolId, String sessionId, String version) {
        this.userID = userID;
        this.module = module;
        this.date = date;
        this.schoolId = schoolId;
        this.sessionId = sessionId;
        this.version = version;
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
