/*
 * Builds a submission body for one watchman: session identifiers, the watchman's id and name,
 * salary, attended day count, and a list of dated WatchManAttendance entries. Every field is final
 * and set once in the constructor, and there are no getters, so the object only carries values for
 * Gson to write under the keys shown.
 */
package com.ap.imms.headmaster;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WatchManDetailsSubRequest {

    @SerializedName("Module")
    private final String module;

    @SerializedName("SchoolId")
    private final String  schoolId;

    @SerializedName("SessionId")
    private final String  sessionId;

    @SerializedName("UserID")
    private final String  userID;

    @SerializedName("Version")
    private final String  version;

    @SerializedName("WatchMenID")
    private final String  watchMenId;

    @SerializedName("WatchMenName")
    private final String  watchMenName;

    /**
     * Salary and attended days are sent as Strings, so callers must format any numbers before
     * passing them in.
     */
    @SerializedName("Salary")
    private final String  salary;

    @SerializedName("AttendedDays")
    private final String  attendedDays;

    /**
     * The key WatchmenAttendance and the element type match what WatchMenDetailsResponse reads, so
     * a fetched list can be passed straight back here.
     */
    @SerializedName("WatchmenAttendance")
    private final List<WatchManAttendance> watchMenAttendanceList;

    /**
     * The parameter order differs from the field order in places, and every parameter except the
     * list is a String, so passing a value in the wrong slot still compiles.
     */
    public WatchManDetailsSubRequest(String module, String schoolId, String sessionId, String userID,
                                     String version, String watchMenId, String watchMenName, String salary,
                                     String attendedDays, List<WatchManAttendance> watchMenAttendanceList) {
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
