/*
 * Maps one watchman's name, attendance status and id from the JSON keys WatchMenName,
 * AttendanceStatus and WatchMenId.
 */
package com.ap.imms.headmaster;

import com.google.gson.annotations.SerializedName;

/**
 * Differs from WatchMenAttendanceDatum only in lacking AttendanceSubmittedFlag; the request and
 * response classes here use the Datum type.
 */
public class WatchMenAttendanceData {

    @SerializedName("WatchMenName")
    private String watchMenName ;
    @SerializedName("AttendanceStatus")
    private String attendanceStatus ;
    @SerializedName("WatchMenId")
    private String watchMenId ;

    public String getAttendanceStatus() {
        return attendanceStatus;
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

    public void setWatchMenId(String watchMenId) {
        this.watchMenId = watchMenId;
    }

    public void setWatchMenName(String watchMenName) {
        this.watchMenName = watchMenName;
    }
}
