package com.ap.imms.beans;

import hf.b_2;

import java.util.List;

public class AyahDetailsResponse {

    /**
     * This key is "ResponseCode", while AyahAttendanceDataFetchingResponse uses "Response_Code".
     */
    @b_2("ResponseCode")
    private String responseCode;

    @b_2("Status")
    private String status;

    @b_2("Salary")
    private String salary;

    @b_2("AttendedDays")
    private String attendedDays;

    /**
     * Stays null until it is set, so callers must check for null before iterating.
     */
    @b_2("AyahAttendance")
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
