/*
 * Per-ayah summary of working days against days attended, mapped from the keys AyahName, AyahId,
 * NumberofWorkingDays and NumberofDaysAttended. Both day counts stay Strings, so comparing or
 * dividing them requires parsing first.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class AyahDataNew {
    @SerializedName("AyahName")
    private String ayahName;

    @SerializedName("AyahId")
    private String ayahId;

    /**
     * The JSON key spells "Numberof" with a lowercase "of" and has to stay exactly so. The Java
     * field and its accessors use their own casing, which does not affect the wire name.
     */
    @SerializedName("NumberofWorkingDays")
    private String nUmberOfWorkingDays;

    @SerializedName("NumberofDaysAttended")
    private String numberOfDaysAttended;

    public String getAyahId() {
        return ayahId;
    }

    public String getAyahName() {
        return ayahName;
    }

    public String getNUmberOfWorkingDays() {
        return nUmberOfWorkingDays;
    }

    public String getNumberOfDaysAttended() {
        return numberOfDaysAttended;
    }

    public void setAyahId(String ayahId) {
        this.ayahId = ayahId;
    }

    public void setAyahName(String ayahName) {
        this.ayahName = ayahName;
    }

    public void setNUmberOfWorkingDays(String nUmberOfWorkingDays) {
        this.nUmberOfWorkingDays = nUmberOfWorkingDays;
    }

    public void setNumberOfDaysAttended(String numberOfDaysAttended) {
        this.numberOfDaysAttended = numberOfDaysAttended;
    }
}
