/*
 * Receives the watchman list reply: a response code, status, a month-year string, and a list of
 * WatchManDetails entries, all filled by Gson from the annotated keys. toString joins all four
 * fields into one line.
 */
package com.ap.imms.headmaster;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WatchNameResponse {


    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("Status")
    private String status;
    /**
     * The key is MonthYear even though the field is named formattedDate; the value is kept exactly
     * as received.
     */
    @SerializedName("MonthYear")
    private String formattedDate;

    @SerializedName("WatchMenDetails")
    private List<WatchManDetails> watchManNamesData = null;

    @Override
    public String toString() {
        // The list prints through its own toString, and WatchManDetails defines none, so each
        // entry shows as a class name and hash; a null list prints as null.
        return "WatchNameResponse{" +
                "responseCode='" + responseCode + '\'' +
                ", status='" + status + '\'' +
                ", formattedDate='" + formattedDate + '\'' +
                ", watchManNamesData=" + watchManNamesData +
                '}';
    }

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
}
