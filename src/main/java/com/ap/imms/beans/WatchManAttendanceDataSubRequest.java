package com.ap.imms.beans;

import hf.b_2;

import java.util.List;

/**
 * Has no getters, only the seven-argument constructor. The attendance list is stored by reference,
 * so later changes by the caller show through.
 */
public class WatchManAttendanceDataSubRequest {

    @b_2("UserID")
    private String userID;

    @b_2("Module")
    private String module;

    @b_2("Date")
    private String date;

    @b_2("SessionId")
    private String sessionId;

    @b_2("SchoolId")
    private String schoolId;

    @b_2("Version")
    private String version;

    @b_2("WatchmenAttendanceData")
    private List<WatchMenAttendanceDatum> watchManAttendanceData;

    public WatchManAttendanceDataSubRequest(String userID, String module, String date, String sessionId, String schoolId, String version, List<WatchMenAttendanceDatum> watchManAttendanceData) {
        this.userID = userID;
        this.module = module;
        this.date = date;
        this.sessionId = sessionId;
        this.schoolId = schoolId;
        this.version = version;
        this.watchManAttendanceData = watchManAttendanceData;
    }

}
