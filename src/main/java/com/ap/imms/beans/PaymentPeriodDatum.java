package com.ap.imms.beans;

import serialization.JsonField;

/**
 * One payment period option from JSON: a display label and its id, both kept as strings.
 */
public class PaymentPeriodDatum {

    @JsonField("PaymentPeriod")
    private String paymentPeriod;

    @JsonField("PaymentPeriodId")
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
