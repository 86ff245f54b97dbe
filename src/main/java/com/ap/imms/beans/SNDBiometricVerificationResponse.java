/*
 * Receives the server's reply to a biometric verification: a response code and message, a
 * biometric status, and its description. Gson fills the fields from the annotated keys.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SNDBiometricVerificationResponse {

    @SerializedName("RESPONSE_MESSAGE")
    private String responseMessage;
    /**
     * The keys mix styles: RESPONSE_CODE and RESPONSE_MESSAGE are upper case, while bio_status and
     * biometric_status_description are lower case with underscores. Each must match the reply
     * exactly, or the field stays null.
     */
    @SerializedName("bio_status")
    private String bioStatus;
    @SerializedName("RESPONSE_CODE")
    private String responseCode;
    @SerializedName("biometric_status_description")
    private String biometricStatusDescription;


    public String getBioStatus() {
        return bioStatus;
    }

    public String getBiometricStatusDescription() {
        return biometricStatusDescription;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setBioStatus(String bioStatus) {
        this.bioStatus = bioStatus;
    }

    public void setBiometricStatusDescription(String biometricStatusDescription) {
        this.biometricStatusDescription = biometricStatusDescription;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
