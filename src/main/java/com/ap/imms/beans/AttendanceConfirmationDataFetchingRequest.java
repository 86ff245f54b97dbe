/*
 * Request body for fetching attendance-confirmation data for one school and date, with the usual
 * user, module, session and version keys plus "SchCategory". Gson writes the annotated fields, and
 * the constructor sets all seven.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class AttendanceConfirmationDataFetchingRequest {

    @SerializedName("UserID")
    private String userID;
    @SerializedName("Module")
    private String module;
    /**
     * The date text is sent exactly as given; its format is not checked or converted here.
     */
    @SerializedName("Date")
    private String date;
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Version")
    private String version;
    @SerializedName("SchCategory")
    private String schCategory;

    /**
     * Parameters run userID, module, sessionId, version, date, schoolId, schCategory, which is not
     * the field order above. All are strings, so a misordered call compiles and sends wrong
     * values. schCategory is fixed here because it has no accessor.
     */
    public AttendanceConfirmationDataFetchingRequest(String userID, String module, String sessionId, String version, String date, String schoolId, String schCategory) {
        this.userID = userID;
        this.module = module;
        this.sessionId = sessionId;
        this.version = version;
        this.date = date;
        this.schoolId = schoolId;
        this.schCategory = schCategory;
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
