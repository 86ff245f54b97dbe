package com.ap.imms.beans;

import hf.b_2;

/**
 * Count, balance and expiry flag arrive as text, not numbers or booleans. Callers parse or compare
 * strings, and any field never set stays null.
 */
public class EggCBDataFetchingResponse {
    /**
     * These three fields have the same names as fields in EggCBSubmissionRequest, so values read
     * here can be handed to its constructor.
     */
    @b_2("ChikkiCount")
    private String chikkiCount;
    @b_2("ClosingBalance")
    private String closingBalance;
    @b_2("IsChikkiExpired")
    private String isChikkiExpired;
    @b_2("Response_Code")
    private String responseCode;
    @b_2("Status")
    private String status;

    public String getChikkiCount() {
        return chikkiCount;
    }

    public String getClosingBalance() {
        return closingBalance;
    }

    public String getIsChikkiExpired() {
        return isChikkiExpired;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public void setChikkiCount(String chikkiCount) {
        this.chikkiCount = chikkiCount;
    }

    public void setClosingBalance(String closingBalance) {
        this.closingBalance = closingBalance;
    }

    public void setIsChikkiExpired(String isChikkiExpired) {
        this.isChikkiExpired = isChikkiExpired;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
