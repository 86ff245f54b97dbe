/*
 * Gson fills the list from the "AttendanceData" array. The field stays null when the reply lacks
 * that key.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AttendanceEnrollementResponse {

    @SerializedName("AttendanceData")
    private List<AttendanceData> attendanceDataList;

    public List<AttendanceData> getAttendanceDataList() {
        return attendanceDataList;
    }
}
