package com.ap.imms.beans;

import hf.b_2;

public class EggDispatchSubmissionResponse {
    /**
     * The dispatch id arrives as text next to the response code and status. It stays null if never
     * set.
     */
    @b_2("EggDispatchId")
    private String eggDispatchId;
    @b_2("Response_Code")
    private String responseCode;
    @b_2("Status")
    private String status;

    public String getEggDispatchId() {
        return eggDispatchId;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public void setEggDispatchId(String eggDispatchId) {
        this.eggDispatchId = eggDispatchId;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
