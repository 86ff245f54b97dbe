package com.ap.imms.beans;

import hf.b_2;

import java.util.List;

public class WatchManDetailsSubRequest {

    @b_2("Module")
    private final String module;

    @b_2("SchoolId")
    private final String schoolId;

    @b_2("SessionId")
    private final String sessionId;

    @b_2("UserID")
    private final String userID;

    @b_2("Version")
    private final String version;

    @b_2("WatchMenID")
    private final String watchMenId;

    @b_2("WatchMenName")
    private final String watchMenName;

    /**
     * Salary and attended days are Strings. Nothing here parses them or checks attendedDays
     * against the size of the attendance list.
     */
    @b_2("Salary")
    private final String salary;

    @b_2("AttendedDays")
    private final String attendedDays;

    @b_2("WatchmenAttendance")
    private final List<WatchManAttendance> watchMenAttendanceList;

    /**
     * Ten parameters, nine of them Strings in a fixed order; passing salary and attendedDays the
     * other way round still compiles.
     */
    public WatchManDetailsSubRequest(String module, String schoolId, String sessionId, String userID, String version, String watchMenId, String watchMenName, String salary, String attendedDays, List<WatchManAttendance> watchMenAttendanceList) {
        this.module = module;
        this.schoolId = schoolId;
        this.sessionId = sessionId;
        this.userID = userID;
        this.version = version;
        this.watchMenId = watchMenId;
        this.watchMenName = watchMenName;
        this.salary = salary;
        this.attendedDays = attendedDays;
        this.watchMenAttendanceList = watchMenAttendanceList;
    }
}
