package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class FineRiceQRCodeDetailRequest {
    /**
     * The field is qRCode, the accessors are getQRCode and setQRCode, and the JSON key is
     * "QRCode". The three spellings are independent of each other.
     */
    @SerializedName("QRCode")
    private String qRCode;

    @SerializedName("Version")
    private String version;

    public String getQRCode() {
        return qRCode;
    }

    public void setQRCode(String qRCode) {
        this.qRCode = qRCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
