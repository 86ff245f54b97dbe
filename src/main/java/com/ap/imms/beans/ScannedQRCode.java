package com.ap.imms.beans;

import json.JsonKey;

import java.io.Serializable;

/**
 * There is no explicit serialVersionUID, so changing the class changes its serialized identity.
 */
public class ScannedQRCode implements Serializable {
    @JsonKey("QRCode")
    private String qRCode;

    public String getQRCode() {
        return this.qRCode;
    }

    public void setQRCode(String value) {
        this.qRCode = value;
    }
}
