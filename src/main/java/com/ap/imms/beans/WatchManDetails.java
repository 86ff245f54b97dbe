/*
 * Holds one watchman's name, id and confirmation status under the JSON keys WatchMenName,
 * WatchMenId and ConfirmationStatus; it can be built through its constructor or parsed by Gson.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class WatchManDetails {
    @SerializedName("WatchMenName")
    private String watchManName;

    @SerializedName("WatchMenId")
    private String watchManID;

    /**
     * The field is named isSubmitted but maps to the ConfirmationStatus key, and it holds that
     * value as a string, not a boolean.
     */
    @SerializedName("ConfirmationStatus")
    private String isSubmitted;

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
