/*
 * Gson target for the mentor-submission reply, holding a response code and a status string.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SubmitMentorResponse {

    /**
     * The m-prefixed fields are read from the keys "Response_Code" and "Status". They stay null if
     * those keys are absent.
     */
    @SerializedName("Response_Code")
    private String mResponseCode;
    @SerializedName("Status")
    private String mStatus;

    public String getResponseCode() {
        return mResponseCode;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setResponseCode(String mResponseCode) {
        this.mResponseCode = mResponseCode;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

}
