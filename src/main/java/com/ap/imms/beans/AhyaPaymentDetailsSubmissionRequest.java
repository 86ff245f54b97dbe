/*
 * Request body for submitting payment details: the identifying keys of AhyaPaymentDetailsRequest
 * plus the AyahData and AyahDataNew lists and the AyahDetailsId. These are the same keys and types
 * that AhyaPaymentDetailsResponse reads, so values from a reply can be passed straight back.
 * Instances are built only through the constructor, and the setters allow later changes.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AhyaPaymentDetailsSubmissionRequest {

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
    @SerializedName("AyahData")
    private List<AyahDatum> ayahData;
    @SerializedName("AyahDataNew")
    private List<AyahDataNew> ayahDataNew;
    @SerializedName("AyahDetailsId")
    private String ayahDetailsId;

    /**
     * Argument order is userID, module, sessionId, version, paymentPeriodId, ayahData,
     * ayahDataNew, ayahDetailsId. The first five and the last are strings, so a swap among them
     * still compiles and sends wrong values. Both lists are kept by reference, so edits made to
     * them after construction are what Gson writes, and a null list is stored as is.
     */
    public AhyaPaymentDetailsSubmissionRequest(String userID, String module, String sessionId, String version, String paymentPeriodId, List<AyahDatum> ayahData, List<AyahDataNew> ayahDataNew, String ayahDetailsId) {
        this.userID = userID;
        this.module = module;
        this.sessionId = sessionId;
        this.version = version;
        this.paymentPeriodId = paymentPeriodId;
        this.ayahData = ayahData;
        this.ayahDataNew = ayahDataNew;
        this.ayahDetailsId = ayahDetailsId;
    }

    public List<AyahDatum> getAyahData() {
        return ayahData;
    }

    public List<AyahDataNew> getAyahDataNew() {
        return ayahDataNew;
    }

    public String getAyahDetailsId() {
        return ayahDetailsId;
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

    public void setAyahData(List<AyahDatum> ayahData) {
        this.ayahData = ayahData;
    }

    public void setAyahDataNew(List<AyahDataNew> ayahDataNew) {
        this.ayahDataNew = ayahDataNew;
    }

    public void setAyahDetailsId(String ayahDetailsId) {
        this.ayahDetailsId = ayahDetailsId;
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
