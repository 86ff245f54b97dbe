/*
 * Receives a watchman details reply from JSON through Gson. It holds status, response code, salary
 * and attended-day count as raw strings, plus a list of WatchManAttendance entries. The accessors
 * pass values through unchanged, so the numeric-looking strings are never parsed here.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WatchMenDetailsResponse {


    @SerializedName("AttendedDays")
    private String attendedDays;

    @SerializedName("Response_Code")
    private String responseCode;

    /**
     * Salary and attended days stay strings, so any arithmetic on them has to parse them first.
     */
    @SerializedName("Salary")
    private String salary;

    @SerializedName("Status")
    private String status;

    /**
     * Starts as null and stays null when the reply has no WatchmenAttendance key, so callers must
     * check for null before iterating.
     */
    @SerializedName("WatchmenAttendance")
    private List<WatchManAttendance> watchManAttendances =null;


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
