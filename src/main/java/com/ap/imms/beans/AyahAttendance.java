/*
 * One dated attendance entry for an ayah, mapping the JSON keys "Status" and "Date" onto plain
 * Strings without parsing the date.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class AyahAttendance {

    @SerializedName("Status")
    private String AyahStatus;

    @SerializedName("Date")
    private String Date;

    public String getAyahStatus() {
        return AyahStatus;
    }

    public String getDate() {
        return Date;
    }

    public void setAyahStatus(String ayahStatus) {
        AyahStatus = ayahStatus;
    }

    public void setDate(String date) {
        Date = date;
    }
}
