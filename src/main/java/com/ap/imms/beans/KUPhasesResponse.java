/*
 * Holds a Gson-mapped reply with a status, a response code and a Phase array of PhasesData
 * elements. All three are null when their key is missing from the reply.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KUPhasesResponse {
    @SerializedName("Status")
    private String status;

    @SerializedName("Response_Code")
    private String responseCode;

    /**
     * getPhasesList returns this same list object, so an empty array and a missing key must be
     * told apart by checking for null first.
     */
    @SerializedName("Phase")
    private ArrayList<PhasesData> phasesList;

    public ArrayList<PhasesData> getPhasesList() {
        return phasesList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public void setPhasesList(ArrayList<PhasesData> phasesList) {
        this.phasesList = phasesList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
