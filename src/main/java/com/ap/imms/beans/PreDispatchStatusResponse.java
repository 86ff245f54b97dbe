package com.ap.imms.beans;

import serialization.JsonField;

import java.util.ArrayList;

/**
 * Pre-dispatch status reply: godown details plus a list of GodownDataList rows, all bound by the
 * annotated keys.
 */
public class PreDispatchStatusResponse {

    /**
     * Nothing here initialises the list, so it stays null unless the payload sets it; check before
     * iterating.
     */
    @JsonField("Godown_Data_List")
    private ArrayList<GodownDataList> godownDataLists;
    @JsonField("Godown_Name")
    private String godownName;
    @JsonField("Godown_Location")
    private String godownLocation;
    @JsonField("Verified_Number")
    private String verifiedNumber;
    /**
     * Kept as the payload's text; no boolean conversion is done here.
     */
    @JsonField("Submitted")
    private String submitted;
    @JsonField("Status")
    private String status;
    @JsonField("Response_Code")
    private String responseCode;
    /**
     * Month, Year and PhaseId are kept as strings as received.
     */
    @JsonField("Month")
    private String month;
    @JsonField("Year")
    private String year;
    @JsonField("PhaseId")
    private String phaseId;
    /**
     * The only lower camel case key in this class; it must stay godownRegistrationNo even though
     * the field is named godownRegNum.
     */
    @JsonField("godownRegistrationNo")
    private String godownRegNum;



    public ArrayList<GodownDataList> getGodownDataLists() {
        return godownDataLists;
    }

    public void setGodownDataLists(ArrayList<GodownDataList> godownDataLists) {
        this.godownDataLists = godownDataLists;
    }

    public String getGodownName() {
        return godownName;
    }

    public void setGodownName(String godownName) {
        this.godownName = godownName;
    }

    public String getVerifiedNumber() {
        return verifiedNumber;
    }

    public void setVerifiedNumber(String verifiedNumber) {
        this.verifiedNumber = verifiedNumber;
    }

    public String getSubmitted() {
        return submitted;
    }

    public void setSubmitted(String submitted) {
        this.submitted = submitted;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getGodownLocation() {
        return godownLocation;
    }

    public void setGodownLocation(String godownLocation) {
        this.godownLocation = godownLocation;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getPhaseId() {
        return phaseId;
    }

    public void setPhaseId(String phaseId) {
        this.phaseId = phaseId;
    }

    public String getGodownRegNum() {
        return godownRegNum;
    }

    public void setGodownRegNum(String godownRegNum) {
        this.godownRegNum = godownRegNum;
    }
}
