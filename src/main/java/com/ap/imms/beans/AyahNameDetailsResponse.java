/*
 * Holds the parsed reply that lists ayah details for a month. Gson fills the private fields by the
 * JSON keys in the annotations, and callers read them through the getters, so only the annotation
 * strings must match the server.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AyahNameDetailsResponse {
    @SerializedName("Status")
    private String status;
    @SerializedName("Response_Code")
    private String responseCode;
    /**
     * The JSON key MonthYear lands in formattedDate, so this is whatever text the server sends,
     * not something formatted here.
     */
    @SerializedName("MonthYear")
    private String formattedDate;
    @SerializedName("AyahDetails")
    private List<AyahDetails> ayahNamesData = null;


    public List<AyahDetails> getAyahNamesData() {
        return ayahNamesData;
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


    public void setAyahNamesData(List<AyahDetails> ayahNamesData) {
        this.ayahNamesData = ayahNamesData;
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

    /**
     * Prints the list under the label ayahAttendanceData and leaves formattedDate out.
     */
    @Override
    public String toString() {
        return "AyahNameDetailsResponse{" +
                "responseCode='" + responseCode + '\'' +
                ", status='" + status + '\'' +
                ", ayahAttendanceData=" + ayahNamesData +
                '}';
    }
}
