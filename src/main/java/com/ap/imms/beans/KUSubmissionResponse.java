/*
 * Holds the reply to a kitchen-utensils submission: a KitchenUtensilsId with a status and response
 * code, all strings and null when absent.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class KUSubmissionResponse {

    /**
     * Shares the KitchenUtensilsId key with KUDataResponse and KUSubmissionRequest, so the id
     * returned here can be compared with or reused in those.
     */
    @SerializedName("KitchenUtensilsId")
    private String kitchenUtensilsId;

    @SerializedName("Status")
    private String status;

    @SerializedName("Response_Code")
    private String responseCode;

    public String getKitchenUtensilsId() {
        return kitchenUtensilsId;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public void setKitchenUtensilsId(String kitchenUtensilsId) {
        this.kitchenUtensilsId = kitchenUtensilsId;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
