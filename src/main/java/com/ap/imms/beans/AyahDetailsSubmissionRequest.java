package com.ap.imms.beans;

import hf.b_2;

import java.util.List;

/**
 * All ten fields are final and have no accessors, so the request is fixed once it is built.
 */
public class AyahDetailsSubmissionRequest {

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

    @b_2("AyahID")
    private final String AyahID;

    @b_2("AyahAttendance")
    private final List<AyahAttendance> ayahAttendanceList;

    @b_2("AyahName")
    private final String ayahName;

    @b_2("Salary")
    private final String salary;

    @b_2("AttendedDays")
    private final String attendedDays;

    /**
     * Takes ten arguments, nine of them Strings, so order matters. The attendance list is stored
     * by reference, not copied.
     */
    public AyahDetailsSubmissionRequest(String module, String schoolId, String sessionId, String userID, String version, String ayahID, List<AyahAttendance> ayahAttendanceList, String ayahName, String salary, String attendedDays) {
        this.module = module;
        this.schoolId = schoolId;
        this.sessionId = sessionId;
        this.userID = userID;
        this.version = version;
        AyahID = ayahID;
        this.ayahAttendanceList = ayahAttendanceList;
        this.ayahName = ayahName;
        this.salary = salary;
        this.attendedDays = attendedDays;
    }
}
