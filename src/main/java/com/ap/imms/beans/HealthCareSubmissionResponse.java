package com.ap.imms.beans;

import hf.b_2;

/**
 * Holds only a response code and status. The field names differ from the setter parameters only by
 * case, so the setters need no this.
 */
public class HealthCareSubmissionResponse {

    @b_2("Response_Code")
    private String  Response_Code;

    @b_2("Status")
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
