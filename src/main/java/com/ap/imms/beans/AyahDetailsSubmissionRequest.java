/*
 * Immutable request that sends one ayah's details back: the identity fields, the ayah's id and
 * name, salary, attended days and the list of dated AyahAttendance entries. All fields are final
 * and have no accessors, so the constructor is the only place values are set. Gson reads them
 * reflectively when serialising.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AyahDetailsSubmissionRequest {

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

    @SerializedName("AyahID")
    private final String AyahID;

    @SerializedName("AyahAttendance")
    private final List<AyahAttendance> ayahAttendanceList;

    @SerializedName("AyahName")
    private final String ayahName;

    @SerializedName("Salary")
    private final String salary;

    @SerializedName("AttendedDays")
    private final String attendedDays;

    /**
     * Takes ten parameters, nine of them Strings, so the arguments must follow the signature's
     * order exactly. Note that ayahID comes before the list, while ayahName follows it.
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
