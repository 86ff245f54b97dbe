/*
 * Parsed reply listing indent phases with a response code and a status. Gson fills phaseDetails
 * from the PhaseDetails array, one IndentPhasesData per element, in array order. The list is null
 * if the key is missing.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class IndentConfirmationDataResponse {

    @SerializedName("PhaseDetails")
    private ArrayList<IndentPhasesData> phaseDetails;
    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("Status")
    private String status;

    public ArrayList<IndentPhasesData> getPhaseDetails() {
        return phaseDetails;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public void setPhaseDetails(ArrayList<IndentPhasesData> phaseDetails) {
        this.phaseDetails = phaseDetails;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
