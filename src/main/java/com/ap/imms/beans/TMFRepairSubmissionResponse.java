/*
 * Parsed reply to a TMF repair submission, holding only the Response_Code and Status strings that
 * Gson sets from the matching keys; either stays null when its key is missing.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class TMFRepairSubmissionResponse {

    @SerializedName("Response_Code")
    private String Response_Code;

    @SerializedName("Status")
    private String Status;

    public String getResponse_Code() {
        return Response_Code;
    }

    public String getStatus() {
        return Status;
    }

    public void setResponse_Code(String response_Code) {
        Response_Code = response_Code;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
