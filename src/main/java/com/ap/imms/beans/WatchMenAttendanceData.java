/*
 * Per-watchman attendance record with AttendanceStatus, WatchMenId and WatchMenName keys, filled
 * by Gson through reflection or by hand through the setters.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class WatchMenAttendanceData {

    /**
     * The status is kept as the raw string from the JSON, and this class does not restrict its
     * values.
     */
    @SerializedName("AttendanceStatus")
    private String attendanceStatus;

    @SerializedName("WatchMenId")
    private String watchMenId;

    @SerializedName("WatchMenName")
    private String watchMenName;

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
