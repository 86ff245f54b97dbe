package com.ap.imms.beans;

import hf.b_2;

import java.util.ArrayList;

/**
 * Holds indent phase records under "PhaseDetails". The list stays null if never set and is
 * returned by reference.
 */
public class IndentConfirmationDataResponse {

    @b_2("PhaseDetails")
    private ArrayList<IndentPhasesData> phaseDetails;
    @b_2("Response_Code")
    private String responseCode;
    @b_2("Status")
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
