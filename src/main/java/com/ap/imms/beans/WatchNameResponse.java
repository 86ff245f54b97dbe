/*
 * Receives the watchman names reply from JSON through Gson. It holds the response code, the status
 * text, a month-year string and the list of WatchManDetails entries. Accessors only pass values
 * through, and toString prints all four fields for logging or debugging.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WatchNameResponse {

/**
 * The Java name formattedDate maps to the MonthYear key; the value is stored exactly as it arrives
 * and nothing here reformats it.
 */
@SerializedName("MonthYear")
private String formattedDate;

@SerializedName("Response_Code")
private String responseCode;

@SerializedName("Status")
private String status;

/**
 * Null until Gson finds a WatchMenDetails key, so an absent list shows up as null rather than as
 * an empty list.
 */
@SerializedName("WatchMenDetails")
private List<WatchManDetails> watchManNamesData = null;



    public String getFormattedDate() {
        return formattedDate;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public List<WatchManDetails> getWatchManNamesData() {
        return watchManNamesData;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWatchManNamesData(List<WatchManDetails> watchManNamesData) {
        this.watchManNamesData = watchManNamesData;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, so how each entry appears depends on
        // WatchManDetails.toString; a null list prints as the word null.
        return "WatchNameResponse{" +
                "responseCode='" + responseCode + '\'' +
                ", status='" + status + '\'' +
                ", formattedDate='" + formattedDate + '\'' +
                ", watchManNamesData=" + watchManNamesData +
                '}';
    }
}
