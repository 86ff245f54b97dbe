/*
 * One year option for the cleaning chemicals screens: an id and a display name, both text that
 * Gson reads from YearId and YearName.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class CleaningChemicalsYearsList {

    @SerializedName("YearId")
    private String yearId;
    @SerializedName("YearName")
    private String yearName;

    public String getYearId() {
        return yearId;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    public String getYearName() {
        return yearName;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }

}
