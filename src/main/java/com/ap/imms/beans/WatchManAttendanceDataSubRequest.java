/*
 * Request body that submits one day's attendance for a school's watchmen: the constructor sets
 * every field, and Gson serializes them directly because the class has no accessors.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WatchManAttendanceDataSubRequest {

    @SerializedName("UserID")
    private String userID;

    @SerializedName("Module")
    private String module;

    @SerializedName("Date")
    private String date;

    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("SchoolId")
    private String schoolId;

    @SerializedName("Version")
    private String version;

    /**
     * Uses the same WatchMenAttendanceDatum element type and WatchmenAttendanceData key as
     * WatchMenAttendanceDataResponse, so entries received there can be edited and sent back in
     * this list.
     */
    @SerializedName("WatchmenAttendanceData")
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
