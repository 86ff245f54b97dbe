/*
 * Request body that submits per-ayah attendance for one school and date, with user, module,
 * session and version alongside a list of AyahAttendanceDatum entries. The list uses the same
 * element type and the same "AyahAttendanceData" key as the fetching response. Entries read from a
 * lookup can therefore be edited with their setters and placed in this request. Fields are set
 * through the constructor and can be replaced with setters before serialisation.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AyahAttendanceDataSubmissionRequest {

    @SerializedName("UserID")
    private String userID;

    @SerializedName("Module")
    private String module;

    @SerializedName("Date")
    private String date;

    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("SchoolId")
    private String schoolId;

    @SerializedName("Version")
    private String version;

    @SerializedName("AyahAttendanceData")
    private List<AyahAttendanceDatum> ayahAttendanceData;

    /**
     * Takes sessionId before schoolId, the reverse of the fetching request's order. Both are
     * Strings, so a swap compiles. The list reference is stored as given, not copied.
     */
    public AyahAttendanceDataSubmissionRequest(String userID, String module, String date, String sessionId, String schoolId, String version, List<AyahAttendanceDatum> ayahAttendanceData) {
        this.userID = userID;
        this.module = module;
        this.date = date;
        this.sessionId = sessionId;
        this.schoolId = schoolId;
        this.version = version;
        this.ayahAttendanceData = ayahAttendanceData;
    }

    public List<AyahAttendanceDatum> getAyahAttendanceData() {
        return ayahAttendanceData;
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

    public void setAyahAttendanceData(List<AyahAttendanceDatum> ayahAttendanceData) {
        this.ayahAttendanceData = ayahAttendanceData;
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

    /**
     * Prints every field, with the list shown through List.toString.
     */
    @Override
    public String toString() {
        return "AyahAttendanceDataFetchingRequest{" +
                "userID='" + userID + '\'' +
                ", module='" + module + '\'' +
                ", date='" + date + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", schoolId='" + schoolId + '\'' +
                ", version='" + version + '\'' +
                ", ayahAttendanceData=" + ayahAttendanceData +
                '}';
    }
}
