/*
 * Gson target for the actual-meals fetch reply: the per-class rows under "AttendanceDetails"
 * become ActualMealsOptedData objects, next to a response code, a status and a submitted marker,
 * all kept as strings.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ActualMealsOptedFetchingResponse {
    /**
     * Left null when the reply has no "AttendanceDetails" key, so callers must check it before
     * iterating; the setter stores the given list itself, not a copy.
     */
    @SerializedName("AttendanceDetails")
    private ArrayList<ActualMealsOptedData> actualMealsOptedDataList;
    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("Status")
    private String status;
    @SerializedName("IsSubmitted")
    private String isSubmitted;

    public ArrayList<ActualMealsOptedData> getActualMealsOptedDataList() {
        return actualMealsOptedDataList;
    }

    public String getIsSubmitted() {
        return isSubmitted;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public void setActualMealsOptedDataList(ArrayList<ActualMealsOptedData> actualMealsOptedDataList) {
        this.actualMealsOptedDataList = actualMealsOptedDataList;
    }

    public void setIsSubmitted(String isSubmitted) {
        this.isSubmitted = isSubmitted;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
