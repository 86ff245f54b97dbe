package com.ap.imms.beans;

import json.JsonName;

/**
 * There are no accessors. Every field is set once, in the constructor.
 */
public class SubmitDonarDetailsReq {

    @JsonName("UserID")
    private String userID;
    @JsonName("Module")
    private String module;
    @JsonName("SessionId")
    private String SessionId;
    @JsonName("Version")
    private String version;
    @JsonName("Subhadin_Bojan_Provided")
    private String Subhadin_Bojan_Provided;
    @JsonName("Occassion_Date")
    private String Occassion_Date;
    @JsonName("No_Of_Persons")
    private String No_Of_Persons;
    @JsonName("Remarks")
    private String Remarks;
    @JsonName("Donar_Name")
    private String Donar_Name;
    /**
     * The field is Donation_Date but its key is "Donated_Date". The two names differ on purpose of
     * the mapping and must be kept apart.
     */
    @JsonName("Donated_Date")
    private String Donation_Date;
    @JsonName("Qty_To_Be_Provided")
    private String Qty_To_Be_Provided;
    @JsonName("Image")
    private String image;
    @JsonName("Latitude")
    private String latitude;
    @JsonName("Longitude")
    private String longitude;
    @JsonName("Accuracy")
    private String accuracy;
    @JsonName("ID")
    private String id;


    /**
     * The parameter order differs from the field order: donation_Date is sixth and occassion_Date
     * is tenth. Both are Strings, so swapping them compiles silently.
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
        Donation_Date = donation_Date;
        Qty_To_Be_Provided = qty_To_Be_Provided;
        this.image = image;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.id = id;
    }


}
