/*
 * Write-only request body for submitting kitchen-shed details: availability, usability,
 * construction flags, repairs and remarks, next to the user and session values. Gson serializes it
 * under the annotated keys.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SubmitKitchenShedDetailsReq
{
    @SerializedName("UserID")
    private String userID;
    @SerializedName("Module")
    private String module;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Version")
    private String version;
    /**
     * The kitchen and construction values are Strings sent as given. This class does not check
     * flags such as Kitchen_Available and Kitchen_Usable for consistency.
     */
    @SerializedName("Kitchen_Available")
    private String Kitchen_Available;
    @SerializedName("Kitchen_Usable")
    private String Kitchen_Usable;
    @SerializedName("Constructed_In_NaduNedu")
    private String Constructed_In_NaduNedu;
    @SerializedName("Constructed_Before_NaduNedu")
    private String Constructed_Before_NaduNedu;
    /**
     * RepairsRequired and Repairs are separate JSON keys. One does not fill or clear the other.
     */
    @SerializedName("RepairsRequired")
    private String RepairsRequired;
    @SerializedName("Repairs")
    private String Repairs;
    @SerializedName("Remarks")
    private String Remarks;
    @SerializedName("Proposed_In_NaduNedu")
    private String Proposed_In_NaduNedu;

    /**
     * The twelve parameters follow the field order exactly, from userID through
     * proposed_In_NaduNedu. Keep that order if fields are added.
     */
    public SubmitKitchenShedDetailsReq(String userID, String module, String sessionId, String version, String kitchen_Available, String kitchen_Usable, String constructed_In_NaduNedu, String constructed_Before_NaduNedu, String repairsRequired, String repairs, String remarks, String proposed_In_NaduNedu)
    {
        this.userID = userID;
        this.module = module;
        this.sessionId = sessionId;
        this.version = version;
        Kitchen_Available = kitchen_Available;
        Kitchen_Usable = kitchen_Usable;
        Constructed_In_NaduNedu = constructed_In_NaduNedu;
        Constructed_Before_NaduNedu = constructed_Before_NaduNedu;
        RepairsRequired = repairsRequired;
        Repairs = repairs;
        Remarks = remarks;
        Proposed_In_NaduNedu = proposed_In_NaduNedu;
    }
}
