/*
 * Holds a server reply that Gson fills from the Response_Code, Status and TransactionId keys. A
 * key missing from the JSON leaves its field null, and with no setters callers only read the
 * fields.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class CommonResponse {

    @SerializedName("Response_Code")
    private String responseCode;

    @SerializedName("Status")
    private String status;

    @SerializedName("TransactionId")
    private String transactionId;

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
