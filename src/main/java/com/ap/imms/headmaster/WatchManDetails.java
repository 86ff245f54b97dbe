/*
 * Carries one watchman's name, id and confirmation status, which Gson maps to WatchMenName,
 * WatchMenId and ConfirmationStatus; WatchNameResponse holds a list of these.
 */
package com.ap.imms.headmaster;

import com.google.gson.annotations.SerializedName;

public class WatchManDetails {

    @SerializedName("WatchMenName")
    private String watchManName;

    @SerializedName("WatchMenId")
    private String watchManID;

    /**
     * Despite its name, this field is a String holding whatever text arrives under
     * ConfirmationStatus, not a boolean.
     */
    @SerializedName("ConfirmationStatus")
    private String isSubmitted;

    /**
     * Sets all three fields in one step; the setters below can change each one later.
     */
    public WatchManDetails(String watchManName, String watchManID, String isSubmitted) {
        this.watchManName = watchManName;
        this.watchManID = watchManID;
        this.isSubmitted = isSubmitted;
    }

    public String getIsSubmitted() {
        return isSubmitted;
    }

    public String getWatchManID() {
        return watchManID;
    }

    public String getWatchManName() {
        return watchManName;
    }

    public void setIsSubmitted(String isSubmitted) {
        this.isSubmitted = isSubmitted;
    }

    public void setWatchManID(String watchManID) {
        this.watchManID = watchManID;
    }

    public void setWatchManName(String watchManName) {
        this.watchManName = watchManName;
    }
}
