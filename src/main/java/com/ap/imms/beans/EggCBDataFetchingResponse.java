/*
 * Receives the reply that Gson parses for the EggCB data fetch: count, closing balance, expiry
 * flag, response code and status, all as text. Any key missing from the reply leaves its field
 * null.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class EggCBDataFetchingResponse {
    /**
     * Count and closing balance look numeric but are kept as text; callers must parse them and
     * allow for null when the key is absent.
     */
    @SerializedName("ChikkiCount")
    private String chikkiCount;
    @SerializedName("ClosingBalance")
    private String closingBalance;
    @SerializedName("IsChikkiExpired")
    private String isChikkiExpired;
    /**
     * Response_Code and Status use the same keys as the other response classes in this package, so
     * a caller can check the outcome the same way for each.
     */
    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("Status")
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
