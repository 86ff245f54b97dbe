/*
 * Receives a donar-details reply. Gson maps Response_Code and Status to strings and turns the
 * Donation_Details array into an ArrayList of Donatation_Details objects.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetDonarDetailsResponse {

    @SerializedName("Response_Code")
    private String Response_Code;
    @SerializedName("Status")
    private String Status;
    /**
     * The JSON key Donation_Details and the class Donatation_Details are spelled differently. Only
     * the key must match the reply: renaming the class leaves the JSON untouched, but changing the
     * key string would leave the list unfilled.
     */
    @SerializedName("Donation_Details")
    private ArrayList<Donatation_Details> donatation_detailsList;

    public ArrayList<Donatation_Details> getDonatation_detailsList() {
        return donatation_detailsList;
    }

    public String getResponse_Code() {
        return Response_Code;
    }

    public String getStatus() {
        return Status;
    }

    public void setDonatation_detailsList(ArrayList<Donatation_Details> donatation_detailsList) {
        this.donatation_detailsList = donatation_detailsList;
    }

    public void setResponse_Code(String response_Code) {
        Response_Code = response_Code;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
