/*
 * Gson target for the payment-details reply: a response code and status, an ayah details id, and
 * three lists of AyahDatum, PaymentPeriodDatum and AyahDataNew rows. The same list types and the
 * details id are sent back by AhyaPaymentDetailsSubmissionRequest.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AhyaPaymentDetailsResponse {

    @SerializedName("Response_Code")
    private String responseCode;
    /**
     * The explicit null is the same as the default. Any of the three lists stays null when its key
     * is missing from the reply, so each list needs a null check before use.
     */
    @SerializedName("AyahData")
    private List<AyahDatum> ayahData = null;
    /**
     * Kept as a string and passed back under the submission request's own AyahDetailsId key.
     */
    @SerializedName("AyahDetailsId")
    private String ayahDetailsId;
    @SerializedName("PaymentPeriodData")
    private List<PaymentPeriodDatum> paymentPeriodData = null;
    @SerializedName("Status")
    private String status;
    @SerializedName("AyahDataNew")
    private List<AyahDataNew> ayahDataNew = null;

    public List<AyahDatum> getAyahData() {
        return ayahData;
    }

    public List<AyahDataNew> getAyahDataNew() {
        return ayahDataNew;
    }

    public String getAyahDetailsId() {
        return ayahDetailsId;
    }

    public List<PaymentPeriodDatum> getPaymentPeriodData() {
        return paymentPeriodData;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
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

    public void setPaymentPeriodData(List<PaymentPeriodDatum> paymentPeriodData) {
        this.paymentPeriodData = paymentPeriodData;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
