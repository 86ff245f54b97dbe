/*
 * One ayah's attendance entry as exchanged with the server: id, name, attendance status and a
 * submitted flag. All four are Strings under the keys AyahId, AyahName, AttendanceStatus and
 * AttendanceSubmittedFlag. The same type is used both in the fetching response and in the
 * submission request.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class AyahAttendanceDatum {
    @SerializedName("AyahId")
    private String ayahId;
    @SerializedName("AyahName")
    private String ayahName;
    @SerializedName("AttendanceStatus")
    private String attendanceStatus;
    @SerializedName("AttendanceSubmittedFlag")
    private String attendanceSubmittedFlag;

    /**
     * There is no no-argument constructor, so code that builds entries must supply all four
     * values, any of which may be null.
     */
    public AyahAttendanceDatum(String ayahId, String ayahName, String attendanceStatus, String attendanceSubmittedFlag) {
        this.ayahId = ayahId;
        this.ayahName = ayahName;
        this.attendanceStatus = attendanceStatus;
        this.attendanceSubmittedFlag = attendanceSubmittedFlag;
    }

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public String getAttendanceSubmittedFlag() {
        return attendanceSubmittedFlag;
    }

    public String getAyahId() {
        return ayahId;
    }

    public String getAyahName() {
        return ayahName;
    }

    public void setAttendanceStatus(String attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    public void setAttendanceSubmittedFlag(String attendanceSubmittedFlag) {
        this.attendanceSubmittedFlag = attendanceSubmittedFlag;
    }

    public void setAyahId(String ayahId) {
        this.ayahId = ayahId;
    }

    public void setAyahName(String ayahName) {
        this.ayahName = ayahName;
    }
}
