/*
 * Gson fills this from a reply that holds a list of GodownDataList entries under Godown_Data_List.
 * Alongside the list come godown name, location and registration number, verified number,
 * submitted and status text, a response code, and month, year and phase id strings. Every value
 * except the list is a String with a getter and setter.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PreDispatchStatusResponse {

    /**
     * The field is declared as ArrayList, so Gson builds an ArrayList here; it stays null when the
     * key is missing, so check it before looping.
     */
    @SerializedName("Godown_Data_List")
    private ArrayList<GodownDataList> godownDataLists;
    @SerializedName("Godown_Name")
    private String godownName;
    @SerializedName("Godown_Location")
    private String godownLocation;
    @SerializedName("Verified_Number")
    private String verifiedNumber;
    /**
     * Submitted and Status are kept as raw text; nothing here turns them into booleans or codes,
     * so each caller compares the strings itself.
     */
    @SerializedName("Submitted")
    private String submitted;
    @SerializedName("Status")
    private String status;
    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("Month")
    private String month;
    @SerializedName("Year")
    private String year;
    @SerializedName("PhaseId")
    private String phaseId;
    /**
     * This key, godownRegistrationNo, is lower camel case unlike the other keys, and it must match
     * the JSON exactly because Gson compares names case-sensitively; the Java field and accessors
     * use the shorter godownRegNum.
     */
    @SerializedName("godownRegistrationNo")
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
