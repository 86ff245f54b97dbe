package com.ap.imms.beans;

import hf.b_2;

public class AyahAttendance {

    /**
     * The field AyahStatus is annotated "Status", not "AyahStatus".
     */
    @b_2("Status")
    private String AyahStatus;

    @b_2("Date")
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
