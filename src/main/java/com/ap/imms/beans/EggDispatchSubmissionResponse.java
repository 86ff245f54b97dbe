/*
 * Parsed reply to an egg dispatch submission: the EggDispatchId the server returns, along with the
 * response code and status.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class EggDispatchSubmissionResponse {
    /**
     * The id is text and stays null when the reply has no EggDispatchId key, for example when it
     * carries only a code and status.
     */
    @SerializedName("EggDispatchId")
    private String eggDispatchId;
    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("Status")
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
