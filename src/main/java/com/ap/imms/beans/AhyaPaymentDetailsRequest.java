/*
 * Request body for fetching payment details for a payment period, serialized by Gson under the
 * keys "UserID", "Module", "SessionId", "Version" and "PaymentPeriodId".
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class AhyaPaymentDetailsRequest {

    @SerializedName("UserID")
    private String userID;
    @SerializedName("Module")
    private String module;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Version")
    private String version;
    @SerializedName("PaymentPeriodId")
    private String paymentPeriodId;

    /**
     * This is the only constructor, so every instance needs all five values up front. All five are
     * strings, so a call with the arguments out of order still compiles. The order userID, module,
     * sessionId, version, paymentPeriodId must therefore be kept by hand, and the setters allow
     * later changes.
     */
    public AhyaPaymentDetailsRequest(String userID, String module, String sessionId, String version, String paymentPeriodId) {
        this.userID = userID;
        this.module = module;
        this.sessionId = sessionId;
        this.version = version;
        this.paymentPeriodId = paymentPeriodId;
    }

    public String getModule() {
        return module;
    }

    public String getPaymentPeriodId() {
        return paymentPeriodId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserID() {
        return userID;
    }

    public String getVersion() {
        return version;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPaymentPeriodId(String paymentPeriodId) {
        this.paymentPeriodId = paymentPeriodId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
