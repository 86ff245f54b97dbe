/*
 * Holds one donation record: donor name, donation date, number of persons, plus an id, an occasion
 * date and a status, with Gson mapping each to the key in its @SerializedName annotation. The
 * constructor fills only the first three, so the rest stay null until they are set or parsed.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class Donatation_Details {

    /**
     * Takes the date, then the name, then the person count. A swap compiles because all three are
     * Strings.
     */
    public Donatation_Details(String Donation_Date, String Donar_Name, String No_Of_Persons) {
        this.Donation_Date = Donation_Date;
        this.Donar_Name = Donar_Name;
        this.No_Of_Persons = No_Of_Persons;
    }
    @SerializedName("Donar_Name")
    private String Donar_Name;
    @SerializedName("Donation_Date")
    private String Donation_Date;
    @SerializedName("ID")
    private String id;
    private String isChecked = "";
    /**
     * Defaults to "N" only when the constructor runs. Gson finds no no-argument constructor to
     * call, so it creates parsed objects without running initializers, which leaves this field
     * null unless the JSON has the key.
     */
    @SerializedName("Is_Submitted")
    private String Is_Submitted = "N";
    @SerializedName("No_Of_Persons")
    private String No_Of_Persons;
    @SerializedName("OCCASION_DATE")
    private String ocassionDate;
    @SerializedName("Status")
    private String status;

    public String getDonar_Name() {
        return Donar_Name;
    }

    public String getDonation_Date() {
        return Donation_Date;
    }

    public String getId() {
        return id;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public String getIs_Submitted() {
        return Is_Submitted;
    }

    public String getNo_Of_Persons() {
        return No_Of_Persons;
    }

    public String getOcassionDate() {
        return ocassionDate;
    }

    public String getStatus() {
        return status;
    }

    public void setDonar_Name(String Donar_Name) {
        this.Donar_Name = Donar_Name;
    }

    public void setDonation_Date(String Donation_Date) {
        this.Donation_Date = Donation_Date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public void setIs_Submitted(String Is_Submitted) {
        this.Is_Submitted = Is_Submitted;
    }

    public void setNo_Of_Persons(String No_Of_Persons) {
        this.No_Of_Persons = No_Of_Persons;
    }

    public void setOcassionDate(String ocassionDate) {
        this.ocassionDate = ocassionDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
