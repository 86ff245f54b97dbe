/*
 * Holds one watchman's attendance row: status, id, name and a per-row submitted flag, mapped by
 * Gson to the annotated keys. The same type appears in the response list and in the submission
 * request list, so rows read from the server can be edited with the setters and sent back.
 */
package com.ap.imms.headmaster;

import com.google.gson.annotations.SerializedName;

public class WatchMenAttendanceDatum {
    @SerializedName("AttendanceStatus")
    private String attendanceStatus ;
    @SerializedName("WatchMenId")
    private String watchMenId ;
    @SerializedName("WatchMenName")
    private String watchMenName ;
    /**
     * This is a per-row flag, separate from the response-level SubmittedFlag in
     * WatchMenAttendanceDataResponse.
     */
    @SerializedName("AttendanceSubmittedFlag")
    private String attendanceSubmittedFlag ;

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
