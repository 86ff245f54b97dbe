package com.ap.imms.beans;

import hf.b_2;

import java.util.List;

public class WatchMenAttendanceDataResponse {

    /**
     * ConfirmationFlag and SubmittedFlag are separate Strings, and nothing here ties one to the
     * other.
     */
    @b_2("ConfirmationFlag")
    private String ConfirmationFlag;

    @b_2("Response_Code")
    private String responseCode;

    @b_2("Status")
    private String status;

    @b_2("SubmittedFlag")
    private String submittedFlag;

    /**
     * Starts as null, not an empty list, so getWatchMenAttendanceData returns null until a list is
     * set and callers must check before iterating.
     */
    @b_2("WatchmenAttendanceData")
    private List<WatchMenAttendanceDatum> watchMenAttendanceData = null;

    public String getConfirmationFlag() {
        return ConfirmationFlag;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public String getSubmittedFlag() {
        return submittedFlag;
    }

    public List<WatchMenAttendanceDatum> getWatchMenAttendanceData() {
        return watchMenAttendanceData;
    }

    public void setConfirmationFlag(String confirmationFlag) {
        ConfirmationFlag = confirmationFlag;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubmittedFlag(String submittedFlag) {
        this.submittedFlag = submittedFlag;
    }

    public void setWatchMenAttendanceData(List<WatchMenAttendanceDatum> watchMenAttendanceData) {
        this.watchMenAttendanceData = watchMenAttendanceData;
    }
}
