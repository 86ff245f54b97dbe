/*
 * Write-only request body for submitting donor meal details, with date, person count, quantity,
 * remarks, image and location. All sixteen values are fixed through the constructor and read only
 * by Gson serialization.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SubmitDonarDetailsReq {

    @SerializedName("UserID")
    private String userID;
    @SerializedName("Module")
    private String module;
    @SerializedName("SessionId")
    private String SessionId;
    @SerializedName("Version")
    private String version;
    @SerializedName("Subhadin_Bojan_Provided")
    private String Subhadin_Bojan_Provided;
    @SerializedName("Occassion_Date")
    private String Occassion_Date;
    @SerializedName("No_Of_Persons")
    private String No_Of_Persons;
    @SerializedName("Remarks")
    private String Remarks;
    @SerializedName("Donar_Name")
    private String Donar_Name;
    /**
     * The field is Donation_Date, but its JSON key is "Donated_Date". Serialization follows the
     * annotation, not the field name.
     */
    @SerializedName("Donated_Date")
    private String Donation_Date;
    @SerializedName("Qty_To_Be_Provided")
    private String Qty_To_Be_Provided;
    @SerializedName("Image")
    private String image;
    @SerializedName("Latitude")
    private String latitude;
    @SerializedName("Longitude")
    private String longitude;
    @SerializedName("Accuracy")
    private String accuracy;
    @SerializedName("ID")
    private String id;


    /**
     * The parameter order differs from the field order. donation_Date is the sixth argument and
     * occassion_Date the tenth, so a call that passes the occasion date sixth and the donation
     * date tenth swaps the two dates without any compile error.
     */
    public SubmitDonarDetailsReq(String userID, String module, String sessionId, String version, String subhadin_Bojan_Provided, String donation_Date, String no_Of_Persons, String remarks, String donar_Name, String occassion_Date, String qty_To_Be_Provided, String image, String latitude, String longitude, String accuracy, String id) {
        this.userID = userID;
        this.module = module;
        SessionId = sessionId;
        this.version = version;
        Subhadin_Bojan_Provided = subhadin_Bojan_Provided;
        Occassion_Date = occassion_Date;
        No_Of_Persons = no_Of_Persons;
        Remarks = remarks;
        Donar_Name = donar_Name;
        // Takes the sixth constructor argument, donation_Date, which is sent as "Donated_Date".
        Donation_Date = donation_Date;
        Qty_To_Be_Provided = qty_To_Be_Provided;
        this.image = image;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.id = id;
    }


}
