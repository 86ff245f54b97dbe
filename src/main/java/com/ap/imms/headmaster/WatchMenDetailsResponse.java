/*
 * Receives one watchman's details: attended day count, salary, response code, status and a list of
 * dated WatchManAttendance entries, filled by Gson from the annotated keys. Salary, attended days
 * and the list have matching slots in WatchManDetailsSubRequest, so a caller can read them here
 * and pass them on when submitting.
 */
package com.ap.imms.headmaster;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WatchMenDetailsResponse {
    /**
     * Values that look numeric arrive as Strings and must be parsed before any arithmetic.
     */
    @SerializedName("AttendedDays")
    private String attendedDays;
    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("Salary")
    private String salary;
    @SerializedName("Status")
    private String status;
    @SerializedName("WatchmenAttendance")
    private List<WatchManAttendance> watchManAttendances = null;

    public String getAttendedDays() {
        return attendedDays;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getSalary() {
        return salary;
    }

    public String getStatus() {
        return status;
    }

    public List<WatchManAttendance> getWatchManAttendances() {
        return watchManAttendances;
    }

    public void setAttendedDays(String attendedDays) {
        this.attendedDays = attendedDays;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWatchManAttendances(List<WatchManAttendance> watchManAttendances) {
        this.watchManAttendances = watchManAttendances;
    }
}
