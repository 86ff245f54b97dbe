/*
 * Receives the phase list. Gson maps the PhasesList array to an ArrayList of PhasesList objects
 * alongside the response code and status.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetPhaseListingResponse {

    @SerializedName("PhasesList")
    private ArrayList<PhasesList> mPhasesList;
    @SerializedName("Response_Code")
    private String mResponseCode;
    @SerializedName("Status")
    private String mStatus;

    public ArrayList<PhasesList> getPhasesList() {
        return mPhasesList;
    }

    public String getResponseCode() {
        return mResponseCode;
    }

    public String getStatus() {
        return mStatus;
    }

    /**
     * Keeps the caller's list as it is, without copying, so the getter returns that same object.
     */
    public void setPhasesList(ArrayList<PhasesList> phasesList) {
        mPhasesList = phasesList;
    }

    public void setResponseCode(String responseCode) {
        mResponseCode = responseCode;
    }

    public void setStatus(String status) {
        mStatus = status;
    }
}
