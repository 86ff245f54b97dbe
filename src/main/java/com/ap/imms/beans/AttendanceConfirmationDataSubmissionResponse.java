/*
 * Gson target for the attendance-confirmation submission reply, holding the response code and
 * status as strings.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class AttendanceConfirmationDataSubmissionResponse {
    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("Status")
    private String status;

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Prints both fields, showing "null" for any key missing from the reply.
     */
    @Override
    public String toString() {
        return "AttendanceConfirmationDataSubmissionResponse{" +
                "responseCode='" + responseCode + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
