/*
 * Holds a Gson-mapped reply with a status and response code plus string answers about the kitchen,
 * its construction relative to NaduNedu, its usability, repairs and remarks. Every field defaults
 * to null when its key is absent, and no value is parsed or checked here.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class KitchenShedDetailsRes {

    /**
     * The fields are named exactly like their JSON keys, including the capital first letter. Each
     * setter assigns, for example, Status = status, which works because Java tells the capitalized
     * field apart from the lower-case parameter.
     */
    @SerializedName("Status")
    private String Status;

    /**
     * Kitchen_Available, the three NaduNedu keys and Kitchen_Usable are flag-like strings, so
     * callers compare raw text.
     */
    @SerializedName("Kitchen_Available")
    private String Kitchen_Available;

    @SerializedName("Constructed_Before_NaduNedu")
    private String Constructed_Before_NaduNedu;

    @SerializedName("Proposed_In_NaduNedu")
    private String Proposed_In_NaduNedu;

    @SerializedName("Response_Code")
    private String Response_Code;

    @SerializedName("Constructed_In_NaduNedu")
    private String Constructed_In_NaduNedu;

    @SerializedName("Kitchen_Usable")
    private String Kitchen_Usable;

    /**
     * Repairs and RepairsRequired are separate keys with separate fields, so reading one does not
     * imply anything about the other.
     */
    @SerializedName("Repairs")
    private String Repairs;

    @SerializedName("RepairsRequired")
    private String RepairsRequired;

    @SerializedName("Remarks")
    private String Remarks;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getKitchen_Available() {
        return Kitchen_Available;
    }

    public void setKitchen_Available(String kitchen_Available) {
        Kitchen_Available = kitchen_Available;
    }

    public String getConstructed_Before_NaduNedu() {
        return Constructed_Before_NaduNedu;
    }

    public void setConstructed_Before_NaduNedu(String constructed_Before_NaduNedu) {
        Constructed_Before_NaduNedu = constructed_Before_NaduNedu;
    }

    public String getProposed_In_NaduNedu() {
        return Proposed_In_NaduNedu;
    }

    public void setProposed_In_NaduNedu(String proposed_In_NaduNedu) {
        Proposed_In_NaduNedu = proposed_In_NaduNedu;
    }

    public String getResponse_Code() {
        return Response_Code;
    }

    public void setResponse_Code(String response_Code) {
        Response_Code = response_Code;
    }

    public String getConstructed_In_NaduNedu() {
        return Constructed_In_NaduNedu;
    }

    public void setConstructed_In_NaduNedu(String constructed_In_NaduNedu) {
        Constructed_In_NaduNedu = constructed_In_NaduNedu;
    }

    public String getKitchen_Usable() {
        return Kitchen_Usable;
    }

    public void setKitchen_Usable(String kitchen_Usable) {
        Kitchen_Usable = kitchen_Usable;
    }

    public String getRepairs() {
        return Repairs;
    }

    public void setRepairs(String repairs) {
        Repairs = repairs;
    }

    public String getRepairsRequired() {
        return RepairsRequired;
    }

    public void setRepairsRequired(String repairsRequired) {
        RepairsRequired = repairsRequired;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }
}
