/*
 * Parsed reply to a godown registration submission: a status text, a response code and a godown
 * id. All three are Strings that Gson fills from the annotated keys, and each is null if the
 * server leaves it out.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class GodownRegSubmissionResponse {

    @SerializedName("Status")
    private String status;
    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("GodownId")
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
