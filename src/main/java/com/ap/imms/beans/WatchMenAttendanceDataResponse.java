/*
 * Parses the reply that lists watchmen attendance: Gson fills the two flags, the Response_Code and
 * Status strings, and a list of WatchMenAttendanceDatum entries from the matching keys.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WatchMenAttendanceDataResponse {

    /**
     * ConfirmationFlag and SubmittedFlag are strings, not booleans, so callers compare their text.
     */
    @SerializedName("ConfirmationFlag")
    private String ConfirmationFlag;

    @SerializedName("Response_Code")
    private String responseCode;

    @SerializedName("Status")
    private String status;

    @SerializedName("SubmittedFlag")
    private String submittedFlag;

    /**
     * Because of the explicit null initializer, a reply without the WatchmenAttendanceData key
     * leaves this null rather than an empty list, so iterate only after a null check.
     */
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

    /**
     * Returns the list Gson built, not a copy, so changes made through it alter this response.
     */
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
