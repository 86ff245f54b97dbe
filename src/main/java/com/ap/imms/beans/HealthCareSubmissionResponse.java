/*
 * Parsed reply to the hygiene submission, carrying only a response code and a status text. Gson
 * fills both Strings from Response_Code and Status, and each is null when absent.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class HealthCareSubmissionResponse {

    @SerializedName("Response_Code")
    private String  Response_Code;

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
