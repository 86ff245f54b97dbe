/*
 * Holds one phase record with month, year, name, id and two flags, mapped by Gson from the
 * annotated keys. The fields are public and also have getters and setters, so either route reads
 * or changes the same values. toString shows only the name and id.
 */
package com.ap.imms.imms;

import com.google.gson.annotations.SerializedName;

public class Phase {

    @SerializedName("Month")
    public String month;

    @SerializedName("NextPhaseFlag")
    public String flag;

    @SerializedName("Year")
    public String year;

    /**
     * PhaseName and PhaseId start in uppercase, so their setters assign them without this.
     */
    @SerializedName("PhaseName")
    public String PhaseName;

    @SerializedName("PhaseId")
    public String PhaseId;

    @SerializedName("ExpiryDateFlag")
    public String expiryDateFlag;

    public String getExpiryDateFlag() {
        return expiryDateFlag;
    }

    public String getFlag() {
        return flag;
    }

    public String getMonth() {
        return month;
    }

    public String getPhaseId() {
        return PhaseId;
    }

    public String getPhaseName() {
        return PhaseName;
    }

    public String getYear() {
        return year;
    }

    public void setExpiryDateFlag(String expiryDateFlag) {
        this.expiryDateFlag = expiryDateFlag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPhaseId(String phaseId) {
        PhaseId = phaseId;
    }

    public void setPhaseName(String phaseName) {
        PhaseName = phaseName;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public String toString() {
        // Leaves out month, year and both flags, so two phases with the same name and id print the
        // same.
        return "Phase{" +
                "PhaseName='" + PhaseName + '\'' +
                ", PhaseId='" + PhaseId + '\'' +
                '}';
    }
}
