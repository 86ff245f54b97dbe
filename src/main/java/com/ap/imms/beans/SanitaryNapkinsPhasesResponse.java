/*
 * Gson fills this from a reply that carries a status, a response code and two separate lists, one
 * of phases and one of years. The getters return the stored ArrayList objects themselves, so a
 * caller that edits a returned list changes this object's state.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SanitaryNapkinsPhasesResponse {
    @SerializedName("Response_Code")
    private String responseCode;
    /**
     * Stays null when the JSON has no PhasesList key, because Gson leaves a missing field at its
     * default instead of creating an empty list. Check for null before iterating.
     */
    @SerializedName("PhasesList")
    private ArrayList<SanitaryNapkinsPhaseData> sanitaryNapkinsPhaseDataList;
    /**
     * Follows the same null rule as the phase list. The two lists are read independently and may
     * differ in length.
     */
    @SerializedName("YearsList")
    private ArrayList<SanitaryNapkinsYearData> sanitaryNapkinsYearDataList;
    @SerializedName("Status")
    private String status;

    public String getResponseCode() {
        return this.responseCode;
    }

    public ArrayList<SanitaryNapkinsPhaseData> getSanitaryNapkinsPhaseDataList() {
        return this.sanitaryNapkinsPhaseDataList;
    }

    public ArrayList<SanitaryNapkinsYearData> getSanitaryNapkinsYearDataList() {
        return this.sanitaryNapkinsYearDataList;
    }

    public String getStatus() {
        return this.status;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setSanitaryNapkinsPhaseDataList(ArrayList<SanitaryNapkinsPhaseData> sanitaryNapkinsPhaseDataList) {
        this.sanitaryNapkinsPhaseDataList = sanitaryNapkinsPhaseDataList;
    }

    public void setSanitaryNapkinsYearDataList(ArrayList<SanitaryNapkinsYearData> sanitaryNapkinsYearDataList) {
        this.sanitaryNapkinsYearDataList = sanitaryNapkinsYearDataList;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
