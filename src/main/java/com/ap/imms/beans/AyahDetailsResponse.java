/*
 * Response for a single ayah: a response code, status, salary, attended-day count and a list of
 * dated AyahAttendance entries. All scalar values stay Strings as received.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AyahDetailsResponse {

    /**
     * The key is "ResponseCode", without the underscore used in the attendance fetching response.
     */
    @SerializedName("ResponseCode")
    private String responseCode;

    @SerializedName("Status")
    private String status;

    @SerializedName("Salary")
    private String salary;

    @SerializedName("AttendedDays")
    private String attendedDays;

    /**
     * Stays null unless the JSON supplies the "AyahAttendance" key, so callers must check before
     * iterating.
     */
    @SerializedName("AyahAttendance")
    private List<AyahAttendance> ayahAttendance = null;

    public String getAttendedDays() {
        return attendedDays;
    }

    public List<AyahAttendance> getAyahAttendance() {
        return ayahAttendance;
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

    public void setAttendedDays(String attendedDays) {
        this.attendedDays = attendedDays;
    }

    public void setAyahAttendance(List<AyahAttendance> ayahAttendance) {
        this.ayahAttendance = ayahAttendance;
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
}
