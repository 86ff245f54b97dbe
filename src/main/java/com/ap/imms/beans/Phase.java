/*
 * Gson maps one phase from JSON into id, name, month and year strings and two flag strings, each
 * with a getter and setter.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class Phase {

    /**
     * The fields have package access, so any code in com.ap.imms.beans can read or write them
     * directly without going through the accessors.
     */
    @SerializedName("PhaseId")
    String PhaseId;

    @SerializedName("PhaseName")
    String PhaseName;

    @SerializedName("Month")
    String month;

    /**
     * The field flag is filled from the NextPhaseFlag key, so getFlag and setFlag read and write
     * that value.
     */
    @SerializedName("NextPhaseFlag")
    String flag;

    @SerializedName("ExpiryDateFlag")
    String expiryDateFlag;

    @SerializedName("Year")
    String year;

    public String getExpiryDateFlag() {
        return expiryDateFlag;
    }

    public String getFlag() {
        return flag;
    }

    public void setExpiryDateFlag(String expiryDateFlag) {
        this.expiryDateFlag = expiryDateFlag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getPhaseId() {
        return PhaseId;
    }

    public void setPhaseId(String phaseId) {
        PhaseId = phaseId;
    }

    public String getPhaseName() {
        return PhaseName;
    }

    public void setPhaseName(String phaseName) {
        PhaseName = phaseName;
    }

    /**
     * Prints only PhaseName and PhaseId, for example Phase{PhaseName='A', PhaseId='1'}; month,
     * year and both flags are left out, and a null field prints as null.
     */
    @Override
    public String toString() {
        return "Phase{" +
                "PhaseName='" + PhaseName + '\'' +
                ", PhaseId='" + PhaseId + '\'' +
                '}';
    }
}
