/*
 * Builds a request body that Gson serializes under the keys UserID, Module, Date, SessionId,
 * SchoolId, Version and WatchmenAttendanceData; the last is a list of WatchMenAttendanceDatum
 * rows. Every value comes from the single constructor, and the class has no getters.
 */
package com.ap.imms.headmaster;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WatchManAttendanceDataSubRequest {

    @SerializedName("UserID")
    private String  userID;
    @SerializedName("Module")
    private String  module;
    @SerializedName("Date")
    private String date;
    @SerializedName("SessionId")
    private String  sessionId;
    @SerializedName("SchoolId")
    private String  schoolId;
    @SerializedName("Version")
    private String  version;

    /**
     * The constructor stores the caller's list reference as given, so changes made to that list
     * before serialization show up in the JSON.
     */
    @SerializedName("WatchmenAttendanceData")
    private List<WatchMenAttendanceDatum> watchManAttendanceData;

    public WatchManAttendanceDataSubRequest(String userID, String module, String date, String sessionId,
                                            String schoolId, String version, List<WatchMenAttendanceDatum> watchManAttendanceData){
        this.userID=userID;
        this.module=module;
        this.date=date;
        this.sessionId=sessionId;
        this.schoolId=schoolId;
        this.version=version;
        this.watchManAttendanceData=watchManAttendanceData;
    }
}
