/*
 * Request body for submitting attendance enrollment details as a list of AttendanceData entries,
 * alongside user, module, version and session values. Gson serializes it.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubmitAttendanceEnrollementRequest {
    @SerializedName("UserID")
    private String userID;
    @SerializedName("Module")
    private String module;
    @SerializedName("Version")
    private String version;
    @SerializedName("SessionId")
    private String sessionId;
    /**
     * Serialized under the key "AttendanceDetails", not the field name. The null initializer is
     * always replaced by the constructor argument.
     */
    @SerializedName("AttendanceDetails")
    private List<AttendanceData> attendanceDataList = null;

    /**
     * The arguments are positional: userID, module, version, sessionId, list. Here version comes
     * before sessionId. The list reference is stored as is, so later changes to that list show up
     * when the request is serialized.
     */
    public SubmitAttendanceEnrollementRequest(String userID, String module, String version, String sessionId, List<AttendanceData> attendanceDataList) {
        this.userID = userID;
        this.module = module;
        this.version = version;
        this.sessionId = sessionId;
        this.attendanceDataList = attendanceDataList;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this request.
     */
    public List<AttendanceData> getAttendanceDataList() {
        return attendanceDataList;
    }

    public String getModule() {
        return module;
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

    public void setAttendanceDataList(List<AttendanceData> attendanceDataList) {
        this.attendanceDataList = attendanceDataList;
    }

    public void setModule(String module) {
        this.module = module;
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
