/*
 * Pairs a year id with its display name, both filled by Gson from the YearId and YearName keys and
 * left null if those keys are missing.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class YearData {
    @SerializedName("YearId")
    private String yearId;

    @SerializedName("YearName")
    private String yearName;

    public String getYearId() {
        return yearId;
    }

    public String getYearName() {
        return yearName;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }
}
