/*
 * Immutable request body that submits one watchman's salary, attended days and per-date
 * attendance. The constructor fixes all ten values, and Gson reads the final fields directly, so
 * the object never changes after creation.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WatchManDetailsSubRequest {

    @SerializedName("Module")
    private final String module;

    @SerializedName("SchoolId")
    private final String schoolId;

    @SerializedName("SessionId")
    private final String sessionId;

    @SerializedName("UserID")
    private final String userID;

    @SerializedName("Version")
    private final String version;

    @SerializedName("WatchMenID")
    private final String watchMenId;

    @SerializedName("WatchMenName")
    private final String watchMenName;

    /**
     * Salary and AttendedDays are strings, so no arithmetic or range check happens here, and
     * nothing ties AttendedDays to the number of entries in the attendance list.
     */
    @SerializedName("Salary")
    private final String salary;

    @SerializedName("AttendedDays")
    private final String attendedDays;

    @SerializedName("WatchmenAttendance")
    private final List<WatchManAttendance> watchMenAttendanceList;

    /**
     * Ten positional parameters, nine of them strings, so a swapped pair still compiles; note that
     * watchMenId comes before watchMenName.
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
