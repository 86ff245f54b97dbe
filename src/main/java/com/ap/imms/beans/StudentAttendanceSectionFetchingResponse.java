/*
 * Gson target for the section-list reply: a SectionsDatum list with a response code and a status.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentAttendanceSectionFetchingResponse {
    /**
     * If the "SectionsData" key is absent, the list stays null. Check it for null before looping.
     */
    @SerializedName("SectionsData")
    private List<SectionsDatum> sectionsData = null;
    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("Status")
    private String status;

    public String getResponseCode() {
        return responseCode;
    }

    public List<SectionsDatum> getSectionsData()
    {
        return sectionsData;
    }

    public String getStatus() {
        return status;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setSectionsData(List<SectionsDatum> sectionsData) {
        this.sectionsData = sectionsData;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
