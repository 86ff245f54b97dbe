/*
 * Receives the reply to an approve-or-reject request. Gson fills only the Response_Code and Status
 * keys into the m-prefixed fields and, by default, ignores any other keys in the JSON.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class GetApproveRejectResponse {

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

    public void setResponseCode(String responseCode) {
        mResponseCode = responseCode;
    }

    public void setStatus(String status) {
        mStatus = status;
    }
}
