/*
 * Wraps the server's reply to a donation item request: a response code, a status and the list of
 * items parsed from the "ItemDetails" key.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DonationItemDetailsResponse {

    @SerializedName("ItemDetails")
    private List<DonationItemDetails> donationItemDetails = null;
    @SerializedName("ResponseCode")
    private String responseCode;
    @SerializedName("Status")
    private String status;

    public List<DonationItemDetails> getDonationItemDetails() {
        return donationItemDetails;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public void setDonationItemDetails(List<DonationItemDetails> donationItemDetails) {
        this.donationItemDetails = donationItemDetails;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints the list through each item's own toString.
        return "DonationItemDetailsResponse{" + "responseCode='" + responseCode + '\'' + ", status='" + status + '\'' + ", donationItemDetails=" + donationItemDetails + '}';
    }
}
