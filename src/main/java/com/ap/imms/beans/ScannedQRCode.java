/*
 * Wraps a single scanned QR code string under the JSON key QRCode. Implementing Serializable lets
 * Java serialization write it whole.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScannedQRCode implements Serializable {
    @SerializedName("QRCode")
    private String qRCode;

    public String getQRCode() {
        return this.qRCode;
    }

    public void setQRCode(String value) {
        this.qRCode = value;
    }
}
