/*
 * Receives the server's reply with the available years and months for rice receipts, an
 * Aadhaar-submitted indicator, and a response code and status. Gson fills the fields through the
 * annotated keys, and callers read them through the getters.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RiceReceiptYearMonthFetchingResponse {

    /**
     * If the reply has no MonthsList key, Gson leaves this list null rather than empty, so callers
     * must check for null before iterating. The same holds for yearsList.
     */
    @SerializedName("MonthsList")
    private ArrayList<MonthData> monthsList;
    @SerializedName("Response_Code")
    private String responseCode;
    /**
     * The indicator arrives as a String, not a boolean, so callers compare its text.
     */
    @SerializedName("IsAadhaarSubmitted")
    private String isAadhaarSubmitted;
    @SerializedName("Status")
    private String status;
    @SerializedName("YearsList")
    private ArrayList<YearData> yearsList;

    public String getIsAadhaarSubmitted() {
        return isAadhaarSubmitted;
    }

    public ArrayList<MonthData> getMonthsList() {
        return monthsList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<YearData> getYearsList() {
        return yearsList;
    }

    public void setIsAadhaarSubmitted(String isAadhaarSubmitted) {
        this.isAadhaarSubmitted = isAadhaarSubmitted;
    }

    public void setMonthsList(ArrayList<MonthData> monthsList) {
        this.monthsList = monthsList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setYearsList(ArrayList<YearData> yearsList) {
        this.yearsList = yearsList;
    }
}
