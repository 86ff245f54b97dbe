/*
 * One secretariat, given as an id and a name read by Gson. SchoolDropoutStudentsData carries the
 * same SecretariatId key, so its value can be matched against a list of these to show a name.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SchoolDropoutSecretariatsData {
    @SerializedName("SecretariatId")
    private String secretariatId;
    @SerializedName("SecretariatName")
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
