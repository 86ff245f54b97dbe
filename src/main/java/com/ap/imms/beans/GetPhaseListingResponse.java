package com.ap.imms.beans;

import hf.JsonKey;

import java.util.ArrayList;

public class GetPhaseListingResponse {

    /**
     * The list under "PhasesList" is stored and returned as the same reference, never copied.
     */
    @JsonKey("PhasesList")
    private ArrayList<PhasesList> mPhasesList;
    @JsonKey("Response_Code")
    private String mResponseCode;
    @JsonKey("Status")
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
