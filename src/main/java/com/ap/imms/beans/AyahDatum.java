/*
 * Payment row for one ayah, with name, amount, payment mode and id read from JSON, plus a local
 * int selection marker. The amount stays a String, so computing totals requires parsing. toString
 * prints the four JSON-backed values but not the marker.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class AyahDatum {

    @SerializedName("AyahName")
    private String AyahName;

    @SerializedName("AyahAmount")
    private String AyahAmount;

    @SerializedName("PaymentMode")
    private String PaymentMode;

    @SerializedName("AyahId")
    private String AyahId;

    /**
     * This field has no SerializedName, so Gson handles it under whatever key its naming policy
     * derives from the field name. It starts at 0 and is changed only through setChecked.
     */
    private int checked;

    public String getAyahAmount() {
        return AyahAmount;
    }

    public String getAyahId() {
        return AyahId;
    }

    public String getAyahName() {
        return AyahName;
    }

    public int getChecked() {
        return checked;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public void setAyahAmount(String ayahAmount) {
        AyahAmount = ayahAmount;
    }

    public void setAyahId(String ayahId) {
        AyahId = ayahId;
    }

    public void setAyahName(String ayahName) {
        AyahName = ayahName;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }

    @Override
    public String toString() {
        return "AyahData{" +
                "AyahName='" + AyahName + '\'' +
                ", AyahAmount='" + AyahAmount + '\'' +
                ", PaymentMode='" + PaymentMode + '\'' +
                ", AyahId='" + AyahId + '\'' +
                '}';
    }
}
