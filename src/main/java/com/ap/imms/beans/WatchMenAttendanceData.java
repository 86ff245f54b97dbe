package com.ap.imms.beans;

import hf.b_2;

/**
 * Mutable per-watchman record. Fields are null until set, and the setters accept any value,
 * including null.
 */
public class WatchMenAttendanceData {

    @b_2("AttendanceStatus")
    private String attendanceStatus;

    @b_2("WatchMenId")
    private String watchMenId;

    @b_2("WatchMenName")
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
