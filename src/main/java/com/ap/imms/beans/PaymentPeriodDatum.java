/*
 * Holds one payment period pair: the display text under PaymentPeriod and its id under
 * PaymentPeriodId. Both are Strings that Gson leaves null when a key is missing, and Gson builds
 * the object through the implicit no-arg constructor.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class PaymentPeriodDatum {

    @SerializedName("PaymentPeriod")
    private String paymentPeriod;

    @SerializedName("PaymentPeriodId")
    private String paymentPeriodId;

    public String getPaymentPeriod() {
        return paymentPeriod;
    }

    public void setPaymentPeriod(String paymentPeriod) {
        this.paymentPeriod = paymentPeriod;
    }

    public String getPaymentPeriodId() {
        return paymentPeriodId;
    }

    public void setPaymentPeriodId(String paymentPeriodId) {
        this.paymentPeriodId = paymentPeriodId;
    }
}
