/*
 * Holds one watchman's attendance entry as Gson reads it from JSON, with each field bound to the
 * capitalised key in its @SerializedName annotation. The getters and setters only pass values
 * through, with no checks or conversion, so any field whose key is absent from the payload stays
 * null.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class WatchMenAttendanceDatum {
    @SerializedName("AttendanceStatus")
    private String attendanceStatus;

    /**
     * Kept as the raw string from the server; no code here decides which values count as
     * submitted.
     */
    @SerializedName("AttendanceSubmittedFlag")
    private String attendanceSubmittedFlag;

    @SerializedName("WatchMenId")
    private String watchMenId;

    @SerializedName("WatchMenName")
    private String watchMenName;

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public String getAttendanceSubmittedFlag() {
        return attendanceSubmittedFlag;
    }

    public String getWatchMenId() {
        return watchMenId;
    }

    public String getWatchMenName() {
        return watchMenName;
    }

    public void setAttendanceStatus(String attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    public void setAttendanceSubmittedFlag(String attendanceSubmittedFlag) {
        this.attendanceSubmittedFlag = attendanceSubmittedFlag;
    }

    public void setWatchMenId(String watchMenId) {
        this.watchMenId = watchMenId;
    }

    public void setWatchMenName(String watchMenName) {
        this.watchMenName = watchMenName;
    }
}
