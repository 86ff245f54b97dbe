/*
 * Receives the server's reply on watchman attendance: a response code, status text, confirmation
 * and submitted flags, and a list of WatchMenAttendanceDatum rows. Gson fills the fields by their
 * annotated keys, and callers read them through getters. Every flag is a String, so checks on it
 * compare text rather than booleans.
 */
package com.ap.imms.headmaster;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WatchMenAttendanceDataResponse {


    @SerializedName("ConfirmationFlag")
    private String ConfirmationFlag;
    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("Status")
    private String status;
    @SerializedName("SubmittedFlag")
    private String submittedFlag;

    @SerializedName("WatchmenAttendanceData")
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
