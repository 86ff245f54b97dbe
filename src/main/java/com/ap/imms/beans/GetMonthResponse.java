package com.ap.imms.beans;

import hf.JsonKey;

import java.util.List;

public class GetMonthResponse {


    /**
     * The key "Dates" pairs with a field named datesList. Renaming the field leaves the key
     * unchanged.
     */
    @JsonKey("Dates")
    private List<MonthDates> datesList;
    @JsonKey("Response_Code")
    private String responseCode;
    @JsonKey("Status")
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
