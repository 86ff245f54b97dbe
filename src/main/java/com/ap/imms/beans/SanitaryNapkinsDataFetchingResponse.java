/*
 * Receives the server's reply to a sanitary napkin data fetch: a response code, a status, and a
 * list of SanitaryNapkinsDatum entries, filled by Gson from the annotated keys.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SanitaryNapkinsDataFetchingResponse {

    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("Status")
    private String status;
    /**
     * The explicit null matches Java's default. If the reply has no SanitaryNapkinsData key, the
     * list stays null, so callers must check before iterating.
     */
    @SerializedName("SanitaryNapkinsData")
    private List<SanitaryNapkinsDatum> sanitaryNapkinsData = null;

    public String getResponseCode() {
        return responseCode;
    }

    public List<SanitaryNapkinsDatum> getSanitaryNapkinsData() {
        return sanitaryNapkinsData;
    }

    public String getStatus() {
        return status;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setSanitaryNapkinsData(List<SanitaryNapkinsDatum> sanitaryNapkinsData) {
        this.sanitaryNapkinsData = sanitaryNapkinsData;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
