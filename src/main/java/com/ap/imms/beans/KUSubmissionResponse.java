package com.ap.imms.beans;

import hf.b_2;

/**
 * Result of a utensil submission: status, response code and the KitchenUtensilsId, which carries
 * the same tag as in the request.
 */
public class KUSubmissionResponse {

    @b_2("KitchenUtensilsId")
    private String kitchenUtensilsId;

    @b_2("Status")
    private String status;

    @b_2("Response_Code")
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
