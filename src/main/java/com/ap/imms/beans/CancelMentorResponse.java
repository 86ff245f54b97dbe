package com.ap.imms.beans;

import hf.b_2;

/**
 * Carries only a response code and a status; the getters drop the m prefix of the fields.
 */
public class CancelMentorResponse {

    @b_2("Response_Code")
    private String mResponseCode;
    @b_2("Status")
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
