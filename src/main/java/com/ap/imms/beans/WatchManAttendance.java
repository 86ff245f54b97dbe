package com.ap.imms.beans;

import hf.b_2;

public class WatchManAttendance {
    @b_2("Date")
    private String Date;

    /**
     * The annotation reads "Status" while the field and its accessors use watchManStatus.
     */
    @b_2("Status")
    private String watchManStatus;

    public String getDate() {
        return Date;
    }

    public String getWatchManStatus() {
        return watchManStatus;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setWatchManStatus(String watchManStatus) {
        this.watchManStatus = watchManStatus;
    }
}
