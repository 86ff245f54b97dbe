/*
 * Receives the months reply. Gson maps the Dates array to a List of MonthDates and fills the
 * response code and status.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMonthResponse {


    /**
     * The key is Dates, not Months. A reply without it leaves datesList null rather than empty.
     */
    @SerializedName("Dates")
    private List<MonthDates> datesList;
    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("Status")
    private String status;

    public List<MonthDates> getDatesList() {
        return datesList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public void setDatesList(List<MonthDates> datesList) {
        this.datesList = datesList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
