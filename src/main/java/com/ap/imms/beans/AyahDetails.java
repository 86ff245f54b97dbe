/*
 * Pairs an ayah's name and id with a confirmation status String, serialised under AyahName, AyahId
 * and ConfirmationStatus. Lists of these objects form the body of the monthly confirmation
 * submission.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class AyahDetails {

    @SerializedName("AyahName")
    private String AyahName;

    @SerializedName("AyahId")
    private String AyahID;

    /**
     * The Java name isSubmitted maps to the JSON key "ConfirmationStatus". Its value is a free
     * String, not a boolean.
     */
    @SerializedName("ConfirmationStatus")
    private String isSubmitted;

    public AyahDetails(String ayahName, String ayahID, String isSubmitted) {
        AyahName = ayahName;
        AyahID = ayahID;
        this.isSubmitted = isSubmitted;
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

    public void setAyahID(String ayahID) {
        AyahID = ayahID;
    }

    public void setAyahName(String ayahName) {
        AyahName = ayahName;
    }

    public void setIsSubmitted(String isSubmitted) {
        this.isSubmitted = isSubmitted;
    }

    @Override
    public String toString() {
        return "AyahDetails{" +
                "AyahName='" + AyahName + '\'' +
                ", AyahID='" + AyahID + '\'' +
                ", isSubmitted='" + isSubmitted + '\'' +
                '}';
    }
}
