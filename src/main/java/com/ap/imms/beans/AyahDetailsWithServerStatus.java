/*
 * Extends the AyahDetails shape with a second status value, mapping isSubmitted to
 * "ConfirmationStatus" and isSubmitted1 to "ConfirmationStatus1". The two statuses are independent
 * Strings, set together in the constructor and read separately through their getters.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class AyahDetailsWithServerStatus {

    @SerializedName("AyahName")
    private String AyahName;

    @SerializedName("AyahId")
    private String AyahID;

    @SerializedName("ConfirmationStatus")
    private String isSubmitted;

    @SerializedName("ConfirmationStatus1")
    private String isSubmitted1;

    public AyahDetailsWithServerStatus(String ayahName, String ayahID, String isSubmitted, String isSubmitted1) {
        AyahName = ayahName;
        AyahID = ayahID;
        this.isSubmitted = isSubmitted;
        this.isSubmitted1 = isSubmitted1;
    }

    public String getAyahID() {
        return AyahID;
    }

    public String getAyahName() {
        return AyahName;
    }

    public String getIsSubmitted() {
        return isSubmitted;
    }

    public String getIsSubmitted1() {
        return isSubmitted1;
    }

    public void setAyahID(String ayahID) {
        AyahID = ayahID;
    }

    public void setAyahName(String ayahName) {
        AyahName = ayahName;
    }

    public void setIsSubmitted(String isSubmitted) {
        this.isSubmitted = isSubmitted;
    }

    public void setIsSubmitted1(String isSubmitted1) {
        this.isSubmitted1 = isSubmitted1;
    }

    /**
     * Prints the name, id and first status only, so isSubmitted1 has to be logged separately when
     * it is needed.
     */
    @Override
    public String toString() {
        return "AyahDetails{" +
                "AyahName='" + AyahName + '\'' +
                ", AyahID='" + AyahID + '\'' +
                ", isSubmitted='" + isSubmitted + '\'' +
                '}';
    }
}
