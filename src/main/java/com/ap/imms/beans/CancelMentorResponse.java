/*
 * Reply to the mentor-cancel call, holding just the Response_Code and Status values that Gson
 * reads from the JSON; either stays null when its key is missing.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class CancelMentorResponse {

    @SerializedName("Response_Code")
    private String mResponseCode;
    @SerializedName("Status")
    private String mStatus;

    public String getResponseCode() {
        return mResponseCode;
    }

    public void setResponseCode(String mResponseCode) {
        this.mResponseCode = mResponseCode;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }
}
