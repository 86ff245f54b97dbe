/*
 * The reply's status, filled by Gson from the Status key alone.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class DonationsRequiredSubmissionResponse {

    @SerializedName("Status")
    private String status;

    public String getStatus() {
        return status;
    }
}
