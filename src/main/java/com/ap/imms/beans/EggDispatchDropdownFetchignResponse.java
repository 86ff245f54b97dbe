/*
 * Parsed reply for the egg dispatch dropdowns: three lists of godowns, mandals and phases, plus a
 * response code and status. The entry types EggDispatchGodownsData, EggDispatchMandalsData and
 * EggDispatchPhasesData each hold an id and a name.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EggDispatchDropdownFetchignResponse {
    /**
     * A list is null when its key is absent and empty when the JSON array is empty, so callers
     * should check for both.
     */
    @SerializedName("GodownsList")
    private ArrayList<EggDispatchGodownsData> godownsList;
    /**
     * Each mandal entry also carries a GodownId, which lets a caller narrow the mandals to a
     * chosen godown.
     */
    @SerializedName("MandalsList")
    private ArrayList<EggDispatchMandalsData> mandalsList;
    @SerializedName("PhasesList")
    private ArrayList<EggDispatchPhasesData> phasesList;

    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("Status")
    private String status;

    /**
     * Getters hand out the stored list itself, so adding or removing entries through it changes
     * this response object.
     */
    public ArrayList<EggDispatchGodownsData> getGodownsList() {
        return godownsList;
    }

    public ArrayList<EggDispatchMandalsData> getMandalsList() {
        return mandalsList;
    }

    public ArrayList<EggDispatchPhasesData> getPhasesList() {
        return phasesList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public void setGodownsList(ArrayList<EggDispatchGodownsData> godownsList) {
        this.godownsList = godownsList;
    }

    public void setMandalsList(ArrayList<EggDispatchMandalsData> mandalsList) {
        this.mandalsList = mandalsList;
    }

    public void setPhasesList(ArrayList<EggDispatchPhasesData> phasesList) {
        this.phasesList = phasesList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
