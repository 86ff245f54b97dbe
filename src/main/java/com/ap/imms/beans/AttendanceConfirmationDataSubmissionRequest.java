/*
 * Request body for submitting confirmed attendance for one school and date: the same identifying
 * keys as the fetching request plus the AttendanceDatum rows. The rows share their type with the
 * fetching reply, so they can be edited and sent back.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceConfirmationDataSubmissionRequest {


    @SerializedName("UserID")
    private String userID;
    @SerializedName("Module")
    private String module;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Version")
    private String version;
    @SerializedName("Date")
    private String date;
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("AttendanceData")
    private List<AttendanceDatum> attendanceData;
    /**
     * Has no getter or setter, so the value passed to the constructor is the one that is sent.
     */
    @SerializedName("SchCategory")
    private String schCategory;

    /**
     * Argument order is userID, module, sessionId, version, date, schoolId, attendanceData,
     * schCategory. The list is kept by reference, so changing it after construction changes the
     * body Gson writes.
     */
    public AttendanceConfirmationDataSubmissionRequest(String userID, String module, String sessionId, String version, String date, String schoolId, List<AttendanceDatum> attendanceData, String schCategory) {
        this.userID = userID;
        this.module = module;
        this.sessionId = sessionId;
        this.version = version;
        this.date = date;
        this.schoolId = schoolId;
        this.attendanceData = attendanceData;
        this.schCategory = schCategory;
    }

    public List<AttendanceDatum> getAttendanceData() {
        return attendanceData;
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

    public void setAttendanceData(List<AttendanceDatum> attendanceData) {
        this.attendanceData = attendanceData;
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
