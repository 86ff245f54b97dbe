package com.ap.imms.beans;

import json.JsonKey;

/**
 * Entry of SecretariatsList. SecretariatId uses the same key as the field in
 * SchoolDropoutStudentsData, and both are plain text.
 */
public class SchoolDropoutSecretariatsData {
    @JsonKey("SecretariatId")
    private String secretariatId;
    @JsonKey("SecretariatName")
    private String secretariatName;

    public String getSecretariatId() {
        return this.secretariatId;
    }

    public String getSecretariatName() {
        return this.secretariatName;
    }

    public void setSecretariatId(String secretariatId) {
        this.secretariatId = secretariatId;
    }

    public void setSecretariatName(String secretariatName) {
        this.secretariatName = secretariatName;
    }
}
