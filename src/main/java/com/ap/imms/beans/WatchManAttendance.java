/*
 * One dated attendance entry for a watchman, serialized as an object with Date and Status keys
 * inside the WatchmenAttendance list of WatchManDetailsSubRequest.
 */
package com.ap.imms.beans;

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
