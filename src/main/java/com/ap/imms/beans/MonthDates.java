/*
 * Pairs a date string with its Date_ID from JSON; the fields keep the capitalized JSON names, so
 * the setters assign to them without needing this.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class MonthDates {

    @SerializedName("Date")
    private String Date;

    @SerializedName("Date_ID")
    private String Date_ID;

    public MonthDates() {

    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getDate_ID() {
        return Date_ID;
    }

    public void setDate_ID(String date_ID) {
        Date_ID = date_ID;
    }
}
