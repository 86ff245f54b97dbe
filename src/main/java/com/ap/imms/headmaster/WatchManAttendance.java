/*
 * Holds one dated attendance entry, which Gson maps to and from the JSON keys Date and Status
 * through plain getters and setters.
 */
package com.ap.imms.headmaster;

import com.google.gson.annotations.SerializedName;

public class WatchManAttendance {

    @SerializedName("Date")
    private String Date;
    @SerializedName("Status")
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
