/*
 * Holds a year option read from JSON: its id, name and description under YearId, YearName and
 * YearDesc. Each is a string with only a getter.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class YearsData {

    @SerializedName("YearId")
    private String yearId;

    @SerializedName("YearName")
    private String yearName;

    @SerializedName("YearDesc")
    private String yearDesc;

    public String getYearId() {
        return yearId;
    }

    public String getYearName() {
        return yearName;
    }

    public String getYearDesc() {
        return yearDesc;
    }
}
