/*
 * One year entry, an id paired with a display name, filled by Gson from the YearId and YearName
 * keys.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SanitaryNapkinsYearData {
    @SerializedName("YearId")
    private String yearId;
    @SerializedName("YearName")
    private String yearName;

    public String getYearId() {
        return this.yearId;
    }

    public String getYearName() {
        return this.yearName;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }
}
