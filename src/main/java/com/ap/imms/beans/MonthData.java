/*
 * Holds one month entry from the JSON keys MonthId, MonthName and YearId, with id, display name
 * and year id kept as separate Strings. Gson fills them through the public no-arg constructor and
 * leaves absent keys null.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class MonthData {

    @SerializedName("MonthId")
    private String monthId;

    @SerializedName("MonthName")
    private String monthName;

    @SerializedName("YearId")
    private String yearId;

    public MonthData() {

    }

    public String getMonthId() {
        return monthId;
    }

    public void setMonthId(String monthId) {
        this.monthId = monthId;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getYearId() {
        return yearId;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }
}
