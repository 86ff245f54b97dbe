package com.ap.imms.beans;

import serialization.JsonField;

/**
 * One dated entry from JSON; Date and Date_ID are both kept as raw strings.
 */
public class MonthDates {

    @JsonField("Date")
    private String Date;

    @JsonField("Date_ID")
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
