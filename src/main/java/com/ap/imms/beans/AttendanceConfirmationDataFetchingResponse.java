/*
 * Gson target for the attendance-confirmation reply: the response code and status, the egg and
 * chikki markers, a confirmation flag and the AttendanceDatum rows. All the flags are kept as
 * strings rather than booleans, and toString renders every field for logging.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceConfirmationDataFetchingResponse {
    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("Status")
    private String status;
    /**
     * The keys are upper case, "IS_EGG" and "IS_CHIKKI". Their values are passed through unparsed,
     * so callers must compare them as text against whatever the reply sends.
     */
    @SerializedName("IS_EGG")
    private String isEgg;
    @SerializedName("IS_CHIKKI")
    private String isChikki;
    @SerializedName("ConfirmationFlag")
    private String confirmationFlag;
    /**
     * Null when the key is absent; the same AttendanceDatum type is sent back in
     * AttendanceConfirmationDataSubmissionRequest.
     */
    @SerializedName("AttendanceData")
    private List<AttendanceDatum> attendanceData = null;

    public List<AttendanceDatum> getAttendanceData() {
        return attendanceData;
    }

    public String getConfirmationFlag() {
        return confirmationFlag;
    }

    public String getIsChikki() {
        return isChikki;
    }

    public String getIsEgg() {
        return isEgg;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public void setAttendanceData(List<AttendanceDatum> attendanceData) {
        this.attendanceData = attendanceData;
    }

    public void setConfirmationFlag(String confirmationFlag) {
        this.confirmationFlag = confirmationFlag;
    }

    public void setIsChikki(String isChikki) {
        this.isChikki = isChikki;
    }

    public void setIsEgg(String isEgg) {
        this.isEgg = isEgg;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The list part comes from the list's own toString, which gives "null" when the list is absent
     * and otherwise each row's toString.
     */
    @Override
    public String toString() {
        return "AttendanceConfirmationDataFetchingResponse{" +
                "responseCode='" + responseCode + '\'' +
                ", status='" + status + '\'' +
                ", isEgg='" + isEgg + '\'' +
                ", isChikki='" + isChikki + '\'' +
                ", confirmationFlag='" + confirmationFlag + '\'' +
                ", attendanceData=" + attendanceData +
                '}';
    }
}
