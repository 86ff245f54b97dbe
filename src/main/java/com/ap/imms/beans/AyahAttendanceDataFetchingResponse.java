/*
 * Response body for an ayah attendance lookup: a response code, a status, submitted and
 * confirmation flags, and a list of per-ayah AyahAttendanceDatum entries. Gson fills each field
 * from its matching key. toString prints every value, including the list through List.toString.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AyahAttendanceDataFetchingResponse {
    /**
     * The key here is "Response_Code" with an underscore, unlike "ResponseCode" in
     * AyahDetailsResponse, so each response class has to keep its own spelling.
     */
    @SerializedName("Response_Code")
    private String responseCode;

    @SerializedName("Status")
    private String status;

    @SerializedName("SubmittedFlag")
    private String submittedFlag;

    @SerializedName("ConfirmationFlag")
    private String ConfirmationFlag;

    /**
     * Starts as null, so the getter returns null rather than an empty list when
     * "AyahAttendanceData" is not filled in. Callers must check before iterating.
     */
    @SerializedName("AyahAttendanceData")
    private List<AyahAttendanceDatum> ayahAttendanceData = null;

    public List<AyahAttendanceDatum> getAyahAttendanceData() {
        return ayahAttendanceData;
    }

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

    public void setAyahAttendanceData(List<AyahAttendanceDatum> ayahAttendanceData) {
        this.ayahAttendanceData = ayahAttendanceData;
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

    @Override
    public String toString() {
        return "AyahAttendanceDataFetchingResponse{" +
                "responseCode='" + responseCode + '\'' +
                ", status='" + status + '\'' +
                ", submittedFlag='" + submittedFlag + '\'' +
                ", ConfirmationFlag='" + ConfirmationFlag + '\'' +
                ", ayahAttendanceData=" + ayahAttendanceData +
                '}';
    }
}
