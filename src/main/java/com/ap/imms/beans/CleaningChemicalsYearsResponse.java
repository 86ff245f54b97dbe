/*
 * Reply that can carry the same years in three shapes, YearsList, Years and YearsData, each in its
 * own field; Gson fills whichever keys the reply holds and leaves the others null.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CleaningChemicalsYearsResponse {

    @SerializedName("Status")
    private String status;
    /**
     * A list of objects with id and name fields, unlike the string rows under Years.
     */
    @SerializedName("YearsList")
    private ArrayList<CleaningChemicalsYearsList> yearsList;
    @SerializedName("Response_Code")
    private String responseCode;
    /**
     * The same years as [id, name] rows, read by the chemicals and Anganwadi screens.
     */
    @SerializedName("Years")
    private ArrayList<ArrayList<String>> years;
    /**
     * The same years with their descriptions, read by the tools screen.
     */
    @SerializedName("YearsData")
    private ArrayList<YearsData> yearsData;

    /**
     * Years and YearsData have no setters, so within this class they are filled only by Gson.
     */
    public ArrayList<ArrayList<String>> getYears() {
        return years;
    }

    public ArrayList<YearsData> getYearsData() {
        return yearsData;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<CleaningChemicalsYearsList> getYearsList() {
        return yearsList;
    }

    public void setYearsList(ArrayList<CleaningChemicalsYearsList> yearsList) {
        this.yearsList = yearsList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }



}
