package com.ap.imms.beans;

import hf.b_2;

/**
 * Returns a GodownId alongside the status and response code. It is a String, stored as set.
 */
public class GodownRegSubmissionResponse {

    @b_2("Status")
    private String status;
    @b_2("Response_Code")
    private String responseCode;
    @b_2("GodownId")
    private String godownId;

    public String getGodownId() {
        return godownId;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public void setGodownId(String godownId) {
        this.godownId = godownId;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
